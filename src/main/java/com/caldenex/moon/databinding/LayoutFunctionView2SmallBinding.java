/*
 * Binds the layout_function_view2_small tree, a RelativeLayout root with a paintSmall ImageView
 * and a paintSmallLayout RelativeLayout. inflate builds the tree and passes it to bind, which
 * resolves paintSmall and then paintSmallLayout, and throws at the first one not found.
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

public final class LayoutFunctionView2SmallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView paintSmall;

  @NonNull
  public final RelativeLayout paintSmallLayout;

  private LayoutFunctionView2SmallBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView paintSmall, @NonNull RelativeLayout paintSmallLayout) {
    this.rootView = rootView;
    this.paintSmall = paintSmall;
    this.paintSmallLayout = paintSmallLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFunctionView2SmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFunctionView2SmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams to the inflated root; attachToParent true adds it through
    // addView, so a null parent then fails.
    View root = inflater.inflate(R.layout.layout_function_view2_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFunctionView2SmallBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.paintSmall;
      ImageView paintSmall = rootView.findViewById(id);
      if (paintSmall == null) {
        break missingId;
      }

      id = R.id.paintSmallLayout;
      RelativeLayout paintSmallLayout = rootView.findViewById(id);
      if (paintSmallLayout == null) {
        break missingId;
      }

      // Both children were found; a root that is not a RelativeLayout throws ClassCastException at
      // this cast.
      return new LayoutFunctionView2SmallBinding((RelativeLayout) rootView, paintSmall,
          paintSmallLayout);
    }
    // When both ids are absent only paintSmall is named, because the lookup stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
