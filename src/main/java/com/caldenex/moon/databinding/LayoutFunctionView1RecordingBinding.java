/*
 * Binds the layout_function_view1_recording tree: a LinearLayout root with endRecord, screenShots
 * and stopRecord RelativeLayouts, an ivCancelVideo ImageView and an inner LinearLayout,
 * rootLayoutR. bind is the single point that resolves these five children, and both inflate
 * overloads reach it, so the public fields are set only when all were found.
 */
package com.caldenex.moon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldenex.moon.R;

public final class LayoutFunctionView1RecordingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout endRecord;

  @NonNull
  public final ImageView ivCancelVideo;

  @NonNull
  public final LinearLayout rootLayoutR;

  @NonNull
  public final RelativeLayout screenShots;

  @NonNull
  public final RelativeLayout stopRecord;

  private LayoutFunctionView1RecordingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout endRecord, @NonNull ImageView ivCancelVideo,
      @NonNull LinearLayout rootLayoutR, @NonNull RelativeLayout screenShots,
      @NonNull RelativeLayout stopRecord) {
    this.rootView = rootView;
    this.endRecord = endRecord;
    this.ivCancelVideo = ivCancelVideo;
    this.rootLayoutR = rootLayoutR;
    this.screenShots = screenShots;
    this.stopRecord = stopRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFunctionView1RecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFunctionView1RecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true the root is added below, so a
    // null parent fails there.
    View root = inflater.inflate(R.layout.layout_function_view1_recording, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFunctionView1RecordingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.endRecord;
      RelativeLayout endRecord = rootView.findViewById(id);
      if (endRecord == null) {
        break missingId;
      }

      // ivCancelVideo is typed as ImageView, so a different widget under this id throws
      // ClassCastException here rather than breaking out.
      id = R.id.ivCancelVideo;
      ImageView ivCancelVideo = rootView.findViewById(id);
      if (ivCancelVideo == null) {
        break missingId;
      }

      id = R.id.rootLayout_r;
      LinearLayout rootLayoutR = rootView.findViewById(id);
      if (rootLayoutR == null) {
        break missingId;
      }

      id = R.id.screenShots;
      RelativeLayout screenShots = rootView.findViewById(id);
      if (screenShots == null) {
        break missingId;
      }

      id = R.id.stopRecord;
      RelativeLayout stopRecord = rootView.findViewById(id);
      if (stopRecord == null) {
        break missingId;
      }

      // Reached after all five lookups succeed; the root itself must be a LinearLayout for this
      // cast.
      return new LayoutFunctionView1RecordingBinding((LinearLayout) rootView, endRecord,
          ivCancelVideo, rootLayoutR, screenShots, stopRecord);
    }
    // Lookups run in order endRecord, ivCancelVideo, rootLayoutR, screenShots, stopRecord, and
    // only the first missing id is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
