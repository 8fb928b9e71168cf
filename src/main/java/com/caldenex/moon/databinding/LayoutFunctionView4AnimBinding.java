/*
 * Wraps layout_function_view4_anim in a binding that exposes its RelativeLayout root, an inner
 * RelativeLayout and an ImageView. inflate builds the tree and passes it to bind. bind constructs
 * the binding only when both ids resolve beneath that root; otherwise it throws an exception
 * naming the absent id.
 */
package com.caldenex.moon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldenex.moon.R;

/**
 * Binding for layout_function_view4_anim. The animLayout id is also bound by the
 * home layouts, each under its own root.
 */
public final class LayoutFunctionView4AnimBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout animLayout;

  @NonNull
  public final ImageView ivAnim;

  private LayoutFunctionView4AnimBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout animLayout, @NonNull ImageView ivAnim) {
    this.rootView = rootView;
    this.animLayout = animLayout;
    this.ivAnim = ivAnim;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFunctionView4AnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFunctionView4AnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so the inflater never adds the view itself.
    // With attachToParent true and a null parent, the failure happens at that call.
    View root = inflater.inflate(R.layout.layout_function_view4_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFunctionView4AnimBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.animLayout;
      RelativeLayout animLayout = rootView.findViewById(R.id.animLayout);
      if (animLayout == null) {
        break missingId;
      }

      id = R.id.ivAnim;
      ImageView ivAnim = rootView.findViewById(R.id.ivAnim);
      if (ivAnim == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of any other class throws ClassCastException
      // even though both children were found.
      return new LayoutFunctionView4AnimBinding((RelativeLayout) rootView, animLayout, ivAnim);
    }
    // If animLayout is absent, id still holds R.id.animLayout, so the message names it and ivAnim
    // is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
