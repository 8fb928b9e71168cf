/*
 * Binds the my_activity_photo_pick layout, a LinearLayout root containing nine looked-up views.
 * These are a SlidingUpPanelLayout, two RecyclerViews, a Toolbar inside a CardView, two TextViews,
 * a LinearLayout and a plain View. inflate creates the tree and passes its root to bind. bind
 * resolves the ids in a fixed order, stores each result in a final field, and throws on the first
 * id it cannot find. Callers read the fields directly instead of repeating findViewById.
 */
package com.caldenex.moon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldenex.moon.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public final class MyActivityPhotoPickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dragView;

  @NonNull
  public final TextView gallery;

  @NonNull
  public final RecyclerView galleryRcl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CardView rlToolbar;

  /**
   * Type comes from the com.sothree.slidinguppanel library; the lookup below stores whatever view
   * carries this id under that declared type.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingUpPanelLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarBtn;

  /**
   * Declared as plain View, so the lookup needs no narrower type and any widget with this id
   * satisfies it.
   */
  @NonNull
  public final View view;

  private MyActivityPhotoPickBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dragView, @NonNull TextView gallery, @NonNull RecyclerView galleryRcl,
      @NonNull RecyclerView recyclerView, @NonNull CardView rlToolbar,
      @NonNull SlidingUpPanelLayout slidingUpPanelLayout, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarBtn, @NonNull View view) {
    this.rootView = rootView;
    this.dragView = dragView;
    this.gallery = gallery;
    this.galleryRcl = galleryRcl;
    this.recyclerView = recyclerView;
    this.rlToolbar = rlToolbar;
    this.slidingUpPanelLayout = slidingUpPanelLayout;
    this.toolbar = toolbar;
    this.toolbarBtn = toolbarBtn;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyActivityPhotoPickBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyActivityPhotoPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root; attaching, if
    // requested, happens afterward by hand and then needs a non-null parent.
    View root = inflater.inflate(R.layout.my_activity_photo_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyActivityPhotoPickBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Nine lookups run in declaration order; the first null result breaks out with id still set to
    // that view's id, so exactly one name is reported even if several views are absent.
    missingId: {
      id = R.id.dragView;
      LinearLayout dragView = rootView.findViewById(id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.gallery;
      TextView gallery = rootView.findViewById(id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.gallery_rcl;
      RecyclerView galleryRcl = rootView.findViewById(id);
      if (galleryRcl == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      CardView rlToolbar = rootView.findViewById(id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.slidingUpPanelLayout;
      SlidingUpPanelLayout slidingUpPanelLayout = rootView.findViewById(id);
      if (slidingUpPanelLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarBtn;
      TextView toolbarBtn = rootView.findViewById(id);
      if (toolbarBtn == null) {
        break missingId;
      }

      // The generic View result still passes through the same null check, so a missing view id
      // fails the bind like any typed lookup.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new MyActivityPhotoPickBinding((LinearLayout) rootView, dragView, gallery, galleryRcl,
          recyclerView, rlToolbar, slidingUpPanelLayout, toolbar, toolbarBtn, view);
    }
    // getResourceName maps the failing int id back to its package:type/name string, which the
    // exception message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
