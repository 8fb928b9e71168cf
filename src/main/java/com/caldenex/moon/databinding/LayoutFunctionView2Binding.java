/*
 * Binds the layout_function_view2 tree, a RelativeLayout root holding a FrameLayout container, an
 * inner LinearLayout, an androidx RecyclerView, a TouchView from the app's own ui.view package and
 * five ImageViews. Both inflate overloads end in bind, which looks up the nine children in order
 * and throws NullPointerException naming the first one absent, so every public field is set when a
 * binding is returned.
 */
package com.caldenex.moon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldenex.moon.R;
import com.caldenex.moon.ui.view.TouchView;

public final class LayoutFunctionView2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout middleContainer;

  @NonNull
  public final LinearLayout rootLayout2View;

  @NonNull
  public final RecyclerView rvColor;

  /**
   * Typed as the app's TouchView, so the layout must declare that class, or a subclass of it,
   * under touchView.
   */
  @NonNull
  public final TouchView touchView;

  @NonNull
  public final ImageView v2Camera;

  @NonNull
  public final ImageView v2Cancel;

  @NonNull
  public final ImageView v2Clear;

  @NonNull
  public final ImageView v2Color;

  @NonNull
  public final ImageView v2Paint;

  private LayoutFunctionView2Binding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout middleContainer, @NonNull LinearLayout rootLayout2View,
      @NonNull RecyclerView rvColor, @NonNull TouchView touchView, @NonNull ImageView v2Camera,
      @NonNull ImageView v2Cancel, @NonNull ImageView v2Clear, @NonNull ImageView v2Color,
      @NonNull ImageView v2Paint) {
    this.rootView = rootView;
    this.middleContainer = middleContainer;
    this.rootLayout2View = rootLayout2View;
    this.rvColor = rvColor;
    this.touchView = touchView;
    this.v2Camera = v2Camera;
    this.v2Cancel = v2Cancel;
    this.v2Clear = v2Clear;
    this.v2Color = v2Color;
    this.v2Paint = v2Paint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFunctionView2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container LayoutParams and stays detached until the
    // caller adds getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFunctionView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false; the manual addView below requires parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_function_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFunctionView2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.middleContainer;
      FrameLayout middleContainer = rootView.findViewById(id);
      if (middleContainer == null) {
        break missingId;
      }

      id = R.id.rootLayout2View;
      LinearLayout rootLayout2View = rootView.findViewById(id);
      if (rootLayout2View == null) {
        break missingId;
      }

      id = R.id.rvColor;
      // rvColor must be an androidx RecyclerView. Any other widget under rvColor throws
      // ClassCastException at this assignment.
      RecyclerView rvColor = rootView.findViewById(id);
      if (rvColor == null) {
        break missingId;
      }

      id = R.id.touchView;
      // A view under touchView that is not a TouchView fails with ClassCastException here instead
      // of reaching the missing-id branch.
      TouchView touchView = rootView.findViewById(id);
      if (touchView == null) {
        break missingId;
      }

      // The five ImageView lookups from here on run in the order camera, cancel, clear, color,
      // paint, which decides which id is reported if several are absent.
      id = R.id.v2_camera;
      ImageView v2Camera = rootView.findViewById(id);
      if (v2Camera == null) {
        break missingId;
      }

      id = R.id.v2_cancel;
      ImageView v2Cancel = rootView.findViewById(id);
      if (v2Cancel == null) {
        break missingId;
      }

      id = R.id.v2_clear;
      ImageView v2Clear = rootView.findViewById(id);
      if (v2Clear == null) {
        break missingId;
      }

      id = R.id.v2_color;
      ImageView v2Color = rootView.findViewById(id);
      if (v2Color == null) {
        break missingId;
      }

      id = R.id.v2_paint;
      ImageView v2Paint = rootView.findViewById(id);
      if (v2Paint == null) {
        break missingId;
      }

      // All nine children were found; the root must be a RelativeLayout for this cast.
      return new LayoutFunctionView2Binding((RelativeLayout) rootView, middleContainer,
          rootLayout2View, rvColor, touchView, v2Camera, v2Cancel, v2Clear, v2Color, v2Paint);
    }
    // For a tree lacking v2_clear, middleContainer through v2_cancel succeed, the block breaks,
    // and the message names v2_clear; v2_color and v2_paint are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
