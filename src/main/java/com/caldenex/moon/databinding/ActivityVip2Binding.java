/*
 * Wraps the activity_vip2 layout, whose root is a ConstraintLayout, and exposes no child views.
 * Inflate builds the layout, optionally attaches it to a parent, and then passes the root to bind,
 * which only checks it and casts it.
 */
package com.caldenex.moon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldenex.moon.R;

public final class ActivityVip2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityVip2Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVip2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVip2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vip2, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVip2Binding bind(@NonNull View rootView) {
    // Null fails fast with a message naming the parameter, even though there are no child lookups.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be a ConstraintLayout, or ClassCastException is thrown.
    return new ActivityVip2Binding((ConstraintLayout) rootView);
  }
}
