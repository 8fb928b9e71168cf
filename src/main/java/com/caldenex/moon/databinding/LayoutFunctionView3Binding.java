/*
 * Binds the views of layout_function_view3 to typed final fields, so callers get a CameraView,
 * three ImageViews and a TextureView without doing their own lookups. Both inflate overloads end
 * in bind. bind searches the given root for each required id and throws at the first one it cannot
 * find; otherwise it passes every found view to the private constructor. A returned binding
 * therefore never holds a null field, and getRoot gives back the same RelativeLayout that bind
 * received.
 */
package com.caldenex.moon.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldenex.moon.R;
import com.caldenex.moon.ui.view.CameraView;

public final class LayoutFunctionView3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the app's own view class, so the view under the cameraView id must be a CameraView or
   * a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivSize;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final TextureView textureViewC;

  /**
   * The constructor is private, so instances come only from bind, whose null checks ensure each
   * argument is present before it is stored.
   */
  private LayoutFunctionView3Binding(@NonNull RelativeLayout rootView,
      @NonNull CameraView cameraView, @NonNull ImageView ivCancel, @NonNull ImageView ivSize,
      @NonNull ImageView ivSwitch, @NonNull TextureView textureViewC) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.ivCancel = ivCancel;
    this.ivSize = ivSize;
    this.ivSwitch = ivSwitch;
    this.textureViewC = textureViewC;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFunctionView3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFunctionView3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params, and attach stays false. The view is added
    // below only when attachToParent is true, which makes a non-null parent a precondition in that
    // case.
    View root = inflater.inflate(R.layout.layout_function_view3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFunctionView3Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cameraView;
      CameraView cameraView = rootView.findViewById(R.id.cameraView);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = rootView.findViewById(R.id.ivCancel);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivSize;
      ImageView ivSize = rootView.findViewById(R.id.ivSize);
      if (ivSize == null) {
        break missingId;
      }

      id = R.id.ivSwitch;
      ImageView ivSwitch = rootView.findViewById(R.id.ivSwitch);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.textureViewC;
      TextureView textureViewC = rootView.findViewById(R.id.textureViewC);
      if (textureViewC == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, so a root that is not a RelativeLayout
      // throws ClassCastException here instead of the missing-view error.
      return new LayoutFunctionView3Binding((RelativeLayout) rootView, cameraView, ivCancel,
          ivSize, ivSwitch, textureViewC);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
