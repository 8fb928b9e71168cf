/*
 * Binds the activity_setting layout, collecting five SwitchButton controls and four LinearLayout
 * rows by id into final fields. Both inflate overloads end in bind, and bind can also be called
 * directly on a view inflated elsewhere. An instance exists only when all nine children are found,
 * so no public field is null. A missing child stops bind with a NullPointerException that names
 * its id.
 */
package com.caldenex.moon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldenex.moon.R;
import com.kyleduo.switchbutton.SwitchButton;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * The root received by bind, cast to LinearLayout and returned as is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButton ivAudio;

  @NonNull
  public final SwitchButton ivCamera;

  @NonNull
  public final SwitchButton ivLock;

  @NonNull
  public final SwitchButton ivShake;

  @NonNull
  public final SwitchButton ivWindow;

  @NonNull
  public final LinearLayout tvCountDown;

  @NonNull
  public final LinearLayout tvFrame;

  @NonNull
  public final LinearLayout tvOrientation;

  @NonNull
  public final LinearLayout tvVideo;

  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull SwitchButton ivAudio,
      @NonNull SwitchButton ivCamera, @NonNull SwitchButton ivLock,
      @NonNull SwitchButton ivShake, @NonNull SwitchButton ivWindow,
      @NonNull LinearLayout tvCountDown, @NonNull LinearLayout tvFrame,
      @NonNull LinearLayout tvOrientation, @NonNull LinearLayout tvVideo) {
    this.rootView = rootView;
    this.ivAudio = ivAudio;
    this.ivCamera = ivCamera;
    this.ivLock = ivLock;
    this.ivShake = ivShake;
    this.ivWindow = ivWindow;
    this.tvCountDown = tvCountDown;
    this.tvFrame = tvFrame;
    this.tvOrientation = tvOrientation;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root itself because attachToParent is false. A given parent
    // still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on the first missing one, id names it for the error.
    int id;
    missingId: {
      // The checks run in field order. If both iv_lock and tv_video are absent, the error names
      // iv_lock, because it is checked first.
      id = R.id.iv_audio;
      SwitchButton ivAudio = rootView.findViewById(id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      SwitchButton ivCamera = rootView.findViewById(id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      SwitchButton ivLock = rootView.findViewById(id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_shake;
      SwitchButton ivShake = rootView.findViewById(id);
      if (ivShake == null) {
        break missingId;
      }

      id = R.id.iv_window;
      SwitchButton ivWindow = rootView.findViewById(id);
      if (ivWindow == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      LinearLayout tvCountDown = rootView.findViewById(id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_frame;
      LinearLayout tvFrame = rootView.findViewById(id);
      if (tvFrame == null) {
        break missingId;
      }

      id = R.id.tv_orientation;
      LinearLayout tvOrientation = rootView.findViewById(id);
      if (tvOrientation == null) {
        break missingId;
      }

      id = R.id.tv_video;
      LinearLayout tvVideo = rootView.findViewById(id);
      if (tvVideo == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, ivAudio, ivCamera, ivLock, ivShake,
          ivWindow, tvCountDown, tvFrame, tvOrientation, tvVideo);
    }
    // getResourceName gives package:type/name, so a missing tv_frame yields a message ending in
    // id/tv_frame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
