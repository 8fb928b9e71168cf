/*
 * Binds the layout_function_view1 tree, exposing its LinearLayout root and one RelativeLayout
 * child, floatStart. Both inflate overloads inflate the layout and pass it to bind, which fails if
 * floatStart is absent.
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

public final class LayoutFunctionView1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout floatStart;

  private LayoutFunctionView1Binding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout floatStart) {
    this.rootView = rootView;
    this.floatStart = floatStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFunctionView1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFunctionView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false is always given to the inflater; with true, the view is added by hand
    // below and parent must not be null.
    View root = inflater.inflate(R.layout.layout_function_view1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFunctionView1Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.floatStart;
      RelativeLayout floatStart = rootView.findViewById(id);
      if (floatStart == null) {
        break missingId;
      }

      // floatStart was found; the root must itself be a LinearLayout for this cast to succeed.
      return new LayoutFunctionView1Binding((LinearLayout) rootView, floatStart);
    }
    // The only id that can be reported here is floatStart, the single lookup above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
