/*
 * Binds one item of the my_item_photo_pick layout: a RelativeLayout root with a CheckBox, a
 * GalleryImageView and three TextViews. inflate creates the tree and bind fills the fields. One
 * field is the root itself rather than a found child, so only five ids are checked for presence.
 */
package com.caldenex.moon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldenex.moon.R;
import com.rain.crow.weidget.GalleryImageView;

public final class MyItemPhotoPickBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final GalleryImageView imageView;

  /**
   * Refers to the same object as rootView and getRoot(); it is taken from the root by a cast, not
   * by id lookup.
   */
  @NonNull
  public final RelativeLayout photoPickRl;

  @NonNull
  public final TextView txvDuration;

  @NonNull
  public final TextView txvIsGif;

  @NonNull
  public final TextView txvLongChart;

  private MyItemPhotoPickBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkbox,
      @NonNull GalleryImageView imageView, @NonNull RelativeLayout photoPickRl,
      @NonNull TextView txvDuration, @NonNull TextView txvIsGif, @NonNull TextView txvLongChart) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.imageView = imageView;
    this.photoPickRl = photoPickRl;
    this.txvDuration = txvDuration;
    this.txvIsGif = txvIsGif;
    this.txvLongChart = txvLongChart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyItemPhotoPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyItemPhotoPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false lets the item take the parent's layout params
    // without being added. Attaching is done by hand only when requested, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.my_item_photo_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyItemPhotoPickBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.imageView;
      GalleryImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // No lookup or null check here: the root view already is this element, so the cast is the
      // only way this step can fail, with ClassCastException rather than the missing-view
      // exception.
      RelativeLayout photoPickRl = (RelativeLayout) rootView;

      id = R.id.txv_duration;
      TextView txvDuration = rootView.findViewById(id);
      if (txvDuration == null) {
        break missingId;
      }

      id = R.id.txv_isGif;
      TextView txvIsGif = rootView.findViewById(id);
      if (txvIsGif == null) {
        break missingId;
      }

      id = R.id.txv_long_chart;
      TextView txvLongChart = rootView.findViewById(id);
      if (txvLongChart == null) {
        break missingId;
      }

      // rootView is cast a second time, so the rootView and photoPickRl fields hold the same
      // RelativeLayout.
      return new MyItemPhotoPickBinding((RelativeLayout) rootView, checkbox, imageView, photoPickRl,
          txvDuration, txvIsGif, txvLongChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
