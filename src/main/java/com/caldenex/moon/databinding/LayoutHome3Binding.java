/*
 * Binds the sixteen required views of layout_home_3 on a LinearLayout root. Among them are a
 * Banner, a SmartRefreshLayout, the rvRecord RecyclerView, a RoundedImageView, three LinearLayouts
 * and seven TextViews. As in the other bindings, inflate produces the tree, and bind must find
 * every id before the private constructor runs, so every field of a returned instance is non-null.
 * The ids are checked in the order the fields are declared, and that order decides which id an
 * error names when several are absent.
 */
package com.caldenex.moon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldenex.moon.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class LayoutHome3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RoundedImageView imageViewRecycle;

  @NonNull
  public final ImageView ivMoreRecycle;

  @NonNull
  public final LinearLayout noMore;

  @NonNull
  public final LinearLayout recycleLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRecord;

  /**
   * Declared with the base View type, so this field carries no widget-specific API; callers must
   * cast it to use anything beyond View.
   */
  @NonNull
  public final View tagViewRecycle;

  @NonNull
  public final TextView tvListMore;

  @NonNull
  public final TextView tvMoreRecy;

  @NonNull
  public final TextView tvSizeRecy;

  @NonNull
  public final TextView tvTimeRecy;

  @NonNull
  public final TextView tvTitleRecy;

  @NonNull
  public final TextView video;

  @NonNull
  public final TextView videoRecovery;

  /**
   * bind passes the sixteen children in field declaration order, so any reordering here must be
   * matched in the call near the end of bind.
   */
  private LayoutHome3Binding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull LinearLayout bottomLayout, @NonNull RoundedImageView imageViewRecycle,
      @NonNull ImageView ivMoreRecycle, @NonNull LinearLayout noMore,
      @NonNull LinearLayout recycleLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvRecord, @NonNull View tagViewRecycle, @NonNull TextView tvListMore,
      @NonNull TextView tvMoreRecy, @NonNull TextView tvSizeRecy, @NonNull TextView tvTimeRecy,
      @NonNull TextView tvTitleRecy, @NonNull TextView video, @NonNull TextView videoRecovery) {
    this.rootView = rootView;
    this.banner = banner;
    this.bottomLayout = bottomLayout;
    this.imageViewRecycle = imageViewRecycle;
    this.ivMoreRecycle = ivMoreRecycle;
    this.noMore = noMore;
    this.recycleLayout = recycleLayout;
    this.refreshLayout = refreshLayout;
    this.rvRecord = rvRecord;
    this.tagViewRecycle = tagViewRecycle;
    this.tvListMore = tvListMore;
    this.tvMoreRecy = tvMoreRecy;
    this.tvSizeRecy = tvSizeRecy;
    this.tvTimeRecy = tvTimeRecy;
    this.tvTitleRecy = tvTitleRecy;
    this.video = video;
    this.videoRecovery = videoRecovery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHome3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHome3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here, and attaching happens in the addView call below. That call throws
    // if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.layout_home_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHome3Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labelled block holds all sixteen lookups. Any break leaves id set to the failed lookup
    // and skips the constructor call, so execution falls through to the throw.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(R.id.banner);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = rootView.findViewById(R.id.bottomLayout);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.imageViewRecycle;
      RoundedImageView imageViewRecycle = rootView.findViewById(R.id.imageViewRecycle);
      if (imageViewRecycle == null) {
        break missingId;
      }

      id = R.id.ivMoreRecycle;
      ImageView ivMoreRecycle = rootView.findViewById(R.id.ivMoreRecycle);
      if (ivMoreRecycle == null) {
        break missingId;
      }

      id = R.id.no_more;
      LinearLayout noMore = rootView.findViewById(R.id.no_more);
      if (noMore == null) {
        break missingId;
      }

      id = R.id.recycleLayout;
      LinearLayout recycleLayout = rootView.findViewById(R.id.recycleLayout);
      if (recycleLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvRecord;
      RecyclerView rvRecord = rootView.findViewById(R.id.rvRecord);
      if (rvRecord == null) {
        break missingId;
      }

      // The lookup is typed as View, so this check only tests presence, and any class under the
      // tagViewRecycle id is accepted.
      id = R.id.tagViewRecycle;
      View tagViewRecycle = rootView.findViewById(R.id.tagViewRecycle);
      if (tagViewRecycle == null) {
        break missingId;
      }

      id = R.id.tvListMore;
      TextView tvListMore = rootView.findViewById(R.id.tvListMore);
      if (tvListMore == null) {
        break missingId;
      }

      id = R.id.tvMoreRecy;
      TextView tvMoreRecy = rootView.findViewById(R.id.tvMoreRecy);
      if (tvMoreRecy == null) {
        break missingId;
      }

      id = R.id.tvSizeRecy;
      TextView tvSizeRecy = rootView.findViewById(R.id.tvSizeRecy);
      if (tvSizeRecy == null) {
        break missingId;
      }

      id = R.id.tvTimeRecy;
      TextView tvTimeRecy = rootView.findViewById(R.id.tvTimeRecy);
      if (tvTimeRecy == null) {
        break missingId;
      }

      id = R.id.tvTitleRecy;
      TextView tvTitleRecy = rootView.findViewById(R.id.tvTitleRecy);
      if (tvTitleRecy == null) {
        break missingId;
      }

      id = R.id.video;
      TextView video = rootView.findViewById(R.id.video);
      if (video == null) {
        break missingId;
      }

      // This is the last check, and it runs only when the fifteen earlier ids were all found.
      id = R.id.video_recovery;
      TextView videoRecovery = rootView.findViewById(R.id.video_recovery);
      if (videoRecovery == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a root of another class throws ClassCastException
      // here, even with every child present.
      return new LayoutHome3Binding((LinearLayout) rootView, banner, bottomLayout, imageViewRecycle,
          ivMoreRecycle, noMore, recycleLayout, refreshLayout, rvRecord, tagViewRecycle, tvListMore,
          tvMoreRecy, tvSizeRecy, tvTimeRecy, tvTitleRecy, video, videoRecovery);
    }
    // If no_more and video_recovery are both missing, id holds R.id.no_more when the break
    // happens. The message names no_more, and the ten later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
