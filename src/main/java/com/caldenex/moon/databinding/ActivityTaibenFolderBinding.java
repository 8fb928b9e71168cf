/*
 * Binds the activity_taiben_folder layout, whose root is a RelativeLayout, to typed references for
 * seven required child views, among them a RecyclerView and a SmartRefreshLayout. inflate builds
 * the tree and passes it to bind. Only bind checks that each view exists and constructs the
 * instance, so code holding an instance can use every field without null checks.
 */
package com.caldenex.moon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldenex.moon.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityTaibenFolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addTo;

  @NonNull
  public final RecyclerView recyList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageButton toolbarLeftImageBack;

  @NonNull
  public final ImageView toolbarLoading;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Reached only from bind, after all seven views have been found.
   */
  private ActivityTaibenFolderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addTo,
      @NonNull RecyclerView recyList, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull Toolbar toolbar, @NonNull ImageButton toolbarLeftImageBack,
      @NonNull ImageView toolbarLoading, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.addTo = addTo;
    this.recyList = recyList;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.toolbarLeftImageBack = toolbarLeftImageBack;
    this.toolbarLoading = toolbarLoading;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaibenFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaibenFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is added to parent by addView
    // instead, which throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.activity_taiben_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaibenFolderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break leaves the block with id still holding the value of the failed lookup. Falling
    // through reaches the return, so the lines after the block run only when a view is missing.
    missingId: {
      id = R.id.addTo;
      ImageView addTo = rootView.findViewById(id);
      if (addTo == null) {
        break missingId;
      }

      id = R.id.recyList;
      RecyclerView recyList = rootView.findViewById(id);
      if (recyList == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_left_image_back;
      ImageButton toolbarLeftImageBack = rootView.findViewById(id);
      if (toolbarLeftImageBack == null) {
        break missingId;
      }

      id = R.id.toolbar_loading;
      ImageView toolbarLoading = rootView.findViewById(id);
      if (toolbarLoading == null) {
        break missingId;
      }

      id = com.rain.crow.R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException when the layout's root is not a RelativeLayout.
      return new ActivityTaibenFolderBinding((RelativeLayout) rootView, addTo, recyList,
          refreshLayout, toolbar, toolbarLeftImageBack, toolbarLoading, toolbarTitle);
    }
    // If addTo is found but recyList is not, id still holds R.id.recyList here, so that resource
    // name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
