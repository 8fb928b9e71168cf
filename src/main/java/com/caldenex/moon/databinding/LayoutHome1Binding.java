/*
 * Binds the fifteen required views of layout_home_1 to public final fields on a LinearLayout root.
 * These include a Banner, a RoundedImageView, an androidx Toolbar, five ImageViews and five
 * LinearLayouts. Creation runs inflate, then bind, then the private constructor. bind checks the
 * ids in the order the fields are declared and stops at the first gap, so a partly filled binding
 * cannot exist. The animation container and its image are found through the animLayout and iv_anim
 * ids, which LayoutHome2Binding also looks up under its own root.
 */
package com.caldenex.moon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.caldenex.moon.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;

public final class LayoutHome1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addTo;

  @NonNull
  public final RelativeLayout animLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView btSuspension;

  @NonNull
  public final ImageView btVideo;

  @NonNull
  public final ImageView goVip;

  @NonNull
  public final RoundedImageView headView;

  @NonNull
  public final LinearLayout homeClipAdd;

  @NonNull
  public final LinearLayout homeClipSegmentation;

  @NonNull
  public final LinearLayout homeClipUpsideDown;

  @NonNull
  public final LinearLayout homeClipVolume;

  @NonNull
  public final LinearLayout homeClipWhirl;

  @NonNull
  public final ImageView ivAnim;

  /**
   * Declared as the androidx Toolbar, so the view under the toolbar id must be that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvName;

  /**
   * bind is the only caller, and it passes the views in field order, each already checked for
   * null.
   */
  private LayoutHome1Binding(@NonNull LinearLayout rootView, @NonNull ImageView addTo,
      @NonNull RelativeLayout animLayout, @NonNull Banner banner, @NonNull ImageView btSuspension,
      @NonNull ImageView btVideo, @NonNull ImageView goVip, @NonNull RoundedImageView headView,
      @NonNull LinearLayout homeClipAdd, @NonNull LinearLayout homeClipSegmentation,
      @NonNull LinearLayout homeClipUpsideDown, @NonNull LinearLayout homeClipVolume,
      @NonNull LinearLayout homeClipWhirl, @NonNull ImageView ivAnim, @NonNull Toolbar toolbar,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.addTo = addTo;
    this.animLayout = animLayout;
    this.banner = banner;
    this.btSuspension = btSuspension;
    this.btVideo = btVideo;
    this.goVip = goVip;
    this.headView = headView;
    this.homeClipAdd = homeClipAdd;
    this.homeClipSegmentation = homeClipSegmentation;
    this.homeClipUpsideDown = homeClipUpsideDown;
    this.homeClipVolume = homeClipVolume;
    this.homeClipWhirl = homeClipWhirl;
    this.ivAnim = ivAnim;
    this.toolbar = toolbar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHome1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHome1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps attachment under the
    // flag's control. When the flag is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_home_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHome1Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // All fifteen lookups sit inside this labelled block, so break missingId jumps straight past
    // the constructor call to the throw below. The String local later named missingId does not
    // clash with the label, because labels have their own namespace in Java.
    missingId: {
      id = R.id.addTo;
      ImageView addTo = rootView.findViewById(R.id.addTo);
      if (addTo == null) {
        break missingId;
      }

      id = R.id.animLayout;
      RelativeLayout animLayout = rootView.findViewById(R.id.animLayout);
      if (animLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = rootView.findViewById(R.id.banner);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bt_suspension;
      ImageView btSuspension = rootView.findViewById(R.id.bt_suspension);
      if (btSuspension == null) {
        break missingId;
      }

      id = R.id.bt_video;
      ImageView btVideo = rootView.findViewById(R.id.bt_video);
      if (btVideo == null) {
        break missingId;
      }

      id = R.id.go_vip;
      ImageView goVip = rootView.findViewById(R.id.go_vip);
      if (goVip == null) {
        break missingId;
      }

      id = R.id.head_view;
      RoundedImageView headView = rootView.findViewById(R.id.head_view);
      if (headView == null) {
        break missingId;
      }

      id = R.id.home_clip_add;
      LinearLayout homeClipAdd = rootView.findViewById(R.id.home_clip_add);
      if (homeClipAdd == null) {
        break missingId;
      }

      id = R.id.home_clip_segmentation;
      LinearLayout homeClipSegmentation = rootView.findViewById(R.id.home_clip_segmentation);
      if (homeClipSegmentation == null) {
        break missingId;
      }

      id = R.id.home_clip_upsideDown;
      LinearLayout homeClipUpsideDown = rootView.findViewById(R.id.home_clip_upsideDown);
      if (homeClipUpsideDown == null) {
        break missingId;
      }

      id = R.id.home_clip_volume;
      LinearLayout homeClipVolume = rootView.findViewById(R.id.home_clip_volume);
      if (homeClipVolume == null) {
        break missingId;
      }

      id = R.id.home_clip_whirl;
      LinearLayout homeClipWhirl = rootView.findViewById(R.id.home_clip_whirl);
      if (homeClipWhirl == null) {
        break missingId;
      }

      // The animation image is looked up under iv_anim, not under the ivAnim id that
      // LayoutFunctionView4AnimBinding uses.
      id = R.id.iv_anim;
      ImageView ivAnim = rootView.findViewById(R.id.iv_anim);
      if (ivAnim == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all fifteen views were found. The cast throws ClassCastException if the
      // root given to bind is not a LinearLayout.
      return new LayoutHome1Binding((LinearLayout) rootView, addTo, animLayout, banner,
          btSuspension, btVideo, goVip, headView, homeClipAdd, homeClipSegmentation,
          homeClipUpsideDown, homeClipVolume, homeClipWhirl, ivAnim, toolbar, tvName);
    }
    // If go_vip and tvName are both missing, the break happens while id equals R.id.go_vip. The
    // message names go_vip, and the later ids, tvName included, are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
