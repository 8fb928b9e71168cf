/*
 * Wraps the layout_view_dialog_delete layout, which has a CardView root holding a LinearLayout
 * group and two TextViews. Inflating feeds the root into bind. bind checks the three ids in order
 * and either builds the binding or throws naming the first absent view.
 */
package com.caldenex.moon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.caldenex.moon.R;

public final class LayoutViewDialogDeleteBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout groupLayout;

  @NonNull
  public final TextView tvDeleteComplete;

  @NonNull
  public final TextView tvRecover;

  private LayoutViewDialogDeleteBinding(@NonNull CardView rootView,
      @NonNull LinearLayout groupLayout, @NonNull TextView tvDeleteComplete,
      @NonNull TextView tvRecover) {
    this.rootView = rootView;
    this.groupLayout = groupLayout;
    this.tvDeleteComplete = tvDeleteComplete;
    this.tvRecover = tvRecover;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewDialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without container layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewDialogDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation with attachToRoot false returns the layout root itself; when attachToParent is
    // true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_view_dialog_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewDialogDeleteBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // If groupLayout is missing, the two TextView lookups are skipped entirely and the message
    // names groupLayout; later ids are reported only when every earlier one resolved.
    missingId: {
      id = R.id.groupLayout;
      LinearLayout groupLayout = rootView.findViewById(id);
      if (groupLayout == null) {
        break missingId;
      }

      id = R.id.tvDeleteComplete;
      TextView tvDeleteComplete = rootView.findViewById(id);
      if (tvDeleteComplete == null) {
        break missingId;
      }

      id = R.id.tvRecover;
      TextView tvRecover = rootView.findViewById(id);
      if (tvRecover == null) {
        break missingId;
      }

      // The root must be a CardView here; a different outermost element in the XML makes this cast
      // throw ClassCastException.
      return new LayoutViewDialogDeleteBinding((CardView) rootView, groupLayout, tvDeleteComplete,
          tvRecover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
