/*
 * Binds the nine required views of layout_home_2 to public final fields on a RelativeLayout root.
 * These are two RecyclerViews, a SmartRefreshLayout, a Toolbar, two TextViews, the addTo image,
 * and the animation container with its image. inflate builds the tree, and bind looks up each id
 * under that root in field order. Only when all nine are present does the private constructor
 * store them. A missing view ends binding with a NullPointerException that names the first absent
 * id.
 */
package com.caldenex.moon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class LayoutHome2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addTo;

  @NonNull
  public final RelativeLayout animLayout;

  @NonNull
  public final ImageView ivAnim;

  /**
   * Found by the same refreshLayout id that LayoutHome3Binding looks up under its own root.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView taiList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPicture;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final RecyclerView videoList;

  /**
   * The constructor is private, so bind is the only way in, and each argument arrives already
   * checked for null.
   */
  private LayoutHome2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView addTo,
      @NonNull RelativeLayout animLayout, @NonNull ImageView ivAnim,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView taiList,
      @NonNull Toolbar toolbar, @NonNull TextView tvPicture, @NonNull TextView tvVideo,
      @NonNull RecyclerView videoList) {
    this.rootView = rootView;
    this.addTo = addTo;
    this.animLayout = animLayout;
    this.ivAnim = ivAnim;
    this.refreshLayout = refreshLayout;
    this.taiList = taiList;
    this.toolbar = toolbar;
    this.tvPicture = tvPicture;
    this.tvVideo = tvVideo;
    this.videoList = videoList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHome2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches. The addView below does
    // that only on request, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_home_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHome2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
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

      // The image is looked up under iv_anim, as in LayoutHome1Binding, rather than the ivAnim id
      // of LayoutFunctionView4AnimBinding.
      id = R.id.iv_anim;
      ImageView ivAnim = rootView.findViewById(R.id.iv_anim);
      if (ivAnim == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.taiList;
      RecyclerView taiList = rootView.findViewById(R.id.taiList);
      if (taiList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvPicture;
      TextView tvPicture = rootView.findViewById(R.id.tvPicture);
      if (tvPicture == null) {
        break missingId;
      }

      id = R.id.tvVideo;
      TextView tvVideo = rootView.findViewById(R.id.tvVideo);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.videoList;
      RecyclerView videoList = rootView.findViewById(R.id.videoList);
      if (videoList == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root class throws
      // ClassCastException here, after every lookup has passed.
      return new LayoutHome2Binding((RelativeLayout) rootView, addTo, animLayout, ivAnim,
          refreshLayout, taiList, toolbar, tvPicture, tvVideo, videoList);
    }
    // If tvPicture and videoList are both absent, the break happens with id equal to
    // R.id.tvPicture. Only tvPicture is named, and videoList is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
