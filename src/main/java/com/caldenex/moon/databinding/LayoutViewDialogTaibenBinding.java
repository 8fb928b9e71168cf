/*
 * Gives typed access to the layout_view_dialog_taiben layout. Its LinearLayout root holds a
 * CardView and two TextViews. inflate builds the tree and bind resolves the three ids in sequence.
 * Any absent id stops bind with an exception naming that resource.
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

public final class LayoutViewDialogTaibenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CardView, not Button, because that is the class the lookup below stores;
   * Button-specific methods are not available on this field.
   */
  @NonNull
  public final CardView btnCancel;

  @NonNull
  public final TextView recording;

  @NonNull
  public final TextView suspension;

  private LayoutViewDialogTaibenBinding(@NonNull LinearLayout rootView,
      @NonNull CardView btnCancel, @NonNull TextView recording, @NonNull TextView suspension) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.recording = recording;
    this.suspension = suspension;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewDialogTaibenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewDialogTaibenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout root reaches bind; the parent, if any, lends layout params and is joined
    // through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_view_dialog_taiben, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewDialogTaibenBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btnCancel;
      CardView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.recording;
      TextView recording = rootView.findViewById(id);
      if (recording == null) {
        break missingId;
      }

      id = R.id.suspension;
      TextView suspension = rootView.findViewById(id);
      if (suspension == null) {
        break missingId;
      }

      // Succeeds only when all three lookups found views and the root is a LinearLayout; otherwise
      // either the throw below or a ClassCastException ends the call.
      return new LayoutViewDialogTaibenBinding((LinearLayout) rootView, btnCancel, recording,
          suspension);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
