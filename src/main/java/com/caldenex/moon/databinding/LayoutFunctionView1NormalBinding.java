/*
 * Binds the layout_function_view1_normal tree: a LinearLayout root holding the floatShots and
 * floatStart RelativeLayouts and an inner LinearLayout, rootLayoutN. inflate builds the tree and
 * bind resolves the three children in order floatShots, floatStart, rootLayoutN, throwing at the
 * first one absent.
 */
package com.caldenex.moon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldenex.moon.R;

public final class LayoutFunctionView1NormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout floatShots;

  @NonNull
  public final RelativeLayout floatStart;

  @NonNull
  public final LinearLayout rootLayoutN;

  private LayoutFunctionView1NormalBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout floatShots, @NonNull RelativeLayout floatStart,
      @NonNull LinearLayout rootLayoutN) {
    this.rootView = rootView;
    this.floatShots = floatShots;
    this.floatStart = floatStart;
    this.rootLayoutN = rootLayoutN;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFunctionView1NormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFunctionView1NormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's LayoutParams; attachment is done by addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_function_view1_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFunctionView1NormalBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.floatShots;
      RelativeLayout floatShots = rootView.findViewById(id);
      if (floatShots == null) {
        break missingId;
      }

      id = R.id.floatStart;
      RelativeLayout floatStart = rootView.findViewById(id);
      if (floatStart == null) {
        break missingId;
      }

      // rootLayoutN must be a LinearLayout; any other widget type under this id throws
      // ClassCastException on assignment.
      id = R.id.rootLayout_n;
      LinearLayout rootLayoutN = rootView.findViewById(id);
      if (rootLayoutN == null) {
        break missingId;
      }

      return new LayoutFunctionView1NormalBinding((LinearLayout) rootView, floatShots, floatStart,
          rootLayoutN);
    }
    // A tree that has floatShots but lacks floatStart reports floatStart here, and rootLayoutN is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
