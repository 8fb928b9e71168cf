/*
 * Binds the layout_function_view1_small tree, whose root is a RelativeLayout rather than a
 * LinearLayout, to twelve typed child fields: ImageViews, a Chronometer, nested Relative and
 * LinearLayouts, and a plain View. bind resolves the twelve in a fixed order and throws
 * NullPointerException naming the first id not present. getRoot returns the RelativeLayout, so
 * callers of getRoot receive that type.
 */
package com.caldenex.moon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldenex.moon.R;

public final class LayoutFunctionView1SmallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any widget under clickView is accepted without a cast failure.
   */
  @NonNull
  public final View clickView;

  @NonNull
  public final ImageView endRecordSmall;

  @NonNull
  public final LinearLayout lvTime;

  @NonNull
  public final ImageView pantSmall;

  @NonNull
  public final RelativeLayout rvVideo;

  @NonNull
  public final ImageView screenShotsSmall;

  @NonNull
  public final Chronometer smallChronometer;

  @NonNull
  public final ImageView startRecordSmall;

  @NonNull
  public final ImageView videoSmall;

  @NonNull
  public final RelativeLayout videoSmallLayout;

  @NonNull
  public final LinearLayout videoTool;

  @NonNull
  public final LinearLayout videoTool2;

  private LayoutFunctionView1SmallBinding(@NonNull RelativeLayout rootView,
      @NonNull View clickView, @NonNull ImageView endRecordSmall, @NonNull LinearLayout lvTime,
      @NonNull ImageView pantSmall, @NonNull RelativeLayout rvVideo,
      @NonNull ImageView screenShotsSmall, @NonNull Chronometer smallChronometer,
      @NonNull ImageView startRecordSmall, @NonNull ImageView videoSmall,
      @NonNull RelativeLayout videoSmallLayout, @NonNull LinearLayout videoTool,
      @NonNull LinearLayout videoTool2) {
    this.rootView = rootView;
    this.clickView = clickView;
    this.endRecordSmall = endRecordSmall;
    this.lvTime = lvTime;
    this.pantSmall = pantSmall;
    this.rvVideo = rvVideo;
    this.screenShotsSmall = screenShotsSmall;
    this.smallChronometer = smallChronometer;
    this.startRecordSmall = startRecordSmall;
    this.videoSmall = videoSmall;
    this.videoSmallLayout = videoSmallLayout;
    this.videoTool = videoTool;
    this.videoTool2 = videoTool2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFunctionView1SmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without parent or attachment; the root keeps no container LayoutParams until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFunctionView1SmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false; adding to parent happens through addView below, which needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_function_view1_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFunctionView1SmallBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.clickView;
      // No type constraint applies to this lookup, so it fails only if no view with clickView's id
      // exists.
      View clickView = rootView.findViewById(id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.endRecord_small;
      ImageView endRecordSmall = rootView.findViewById(id);
      if (endRecordSmall == null) {
        break missingId;
      }

      id = R.id.lv_time;
      LinearLayout lvTime = rootView.findViewById(id);
      if (lvTime == null) {
        break missingId;
      }

      id = R.id.pant_small;
      ImageView pantSmall = rootView.findViewById(id);
      if (pantSmall == null) {
        break missingId;
      }

      id = R.id.rv_video;
      RelativeLayout rvVideo = rootView.findViewById(id);
      if (rvVideo == null) {
        break missingId;
      }

      id = R.id.screenShots_small;
      ImageView screenShotsSmall = rootView.findViewById(id);
      if (screenShotsSmall == null) {
        break missingId;
      }

      // smallChronometer must be an android.widget.Chronometer or a subclass; another widget under
      // this id throws ClassCastException here.
      id = R.id.small_chronometer;
      Chronometer smallChronometer = rootView.findViewById(id);
      if (smallChronometer == null) {
        break missingId;
      }

      id = R.id.startRecord_small;
      ImageView startRecordSmall = rootView.findViewById(id);
      if (startRecordSmall == null) {
        break missingId;
      }

      id = R.id.videoSmall;
      ImageView videoSmall = rootView.findViewById(id);
      if (videoSmall == null) {
        break missingId;
      }

      id = R.id.videoSmallLayout;
      RelativeLayout videoSmallLayout = rootView.findViewById(id);
      if (videoSmallLayout == null) {
        break missingId;
      }

      id = R.id.video_tool;
      LinearLayout videoTool = rootView.findViewById(id);
      if (videoTool == null) {
        break missingId;
      }

      id = R.id.video_tool2;
      LinearLayout videoTool2 = rootView.findViewById(id);
      if (videoTool2 == null) {
        break missingId;
      }

      // Only reached when all twelve lookups succeeded; the root must be a RelativeLayout, unlike
      // the LinearLayout roots the dialog layouts use, or this cast throws ClassCastException.
      return new LayoutFunctionView1SmallBinding((RelativeLayout) rootView, clickView,
          endRecordSmall, lvTime, pantSmall, rvVideo, screenShotsSmall, smallChronometer,
          startRecordSmall, videoSmall, videoSmallLayout, videoTool, videoTool2);
    }
    // If, say, startRecord_small is absent, the eight ids before it are found, the block breaks,
    // and the message names startRecord_small; videoSmall and later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
