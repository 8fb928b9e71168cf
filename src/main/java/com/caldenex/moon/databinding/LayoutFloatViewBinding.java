/*
 * Wraps the layout_float_view tree, which exposes no child fields, only its LinearLayout root
 * through getRoot. bind checks the root explicitly and casts it.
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

public final class LayoutFloatViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutFloatViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_float_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatViewBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only thing rejecting a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-LinearLayout root throws ClassCastException here.
    return new LayoutFloatViewBinding((LinearLayout) rootView);
  }
}
