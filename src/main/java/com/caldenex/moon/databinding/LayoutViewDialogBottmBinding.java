/*
 * Binds the layout_view_dialog_bottm layout to typed fields. The inflate overloads create the view
 * tree and hand its root to bind. bind resolves five LinearLayouts and two TextViews in a fixed
 * order and stores them with the LinearLayout root. The constructor is private and reached only
 * from bind, so every field of a returned binding refers to a view that was actually found in this
 * tree.
 */
package com.caldenex.moon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldenex.moon.R;

public final class LayoutViewDialogBottmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnCancels;

  @NonNull
  public final LinearLayout groupLayout;

  @NonNull
  public final LinearLayout moveIn;

  @NonNull
  public final LinearLayout recordings;

  @NonNull
  public final LinearLayout suspensions;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  private LayoutViewDialogBottmBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnCancels, @NonNull LinearLayout groupLayout,
      @NonNull LinearLayout moveIn, @NonNull LinearLayout recordings,
      @NonNull LinearLayout suspensions, @NonNull TextView tvDelete, @NonNull TextView tvEdit) {
    this.rootView = rootView;
    this.btnCancels = btnCancels;
    this.groupLayout = groupLayout;
    this.moveIn = moveIn;
    this.recordings = recordings;
    this.suspensions = suspensions;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewDialogBottmBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching; placing getRoot() into a hierarchy
    // is then the caller's job.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewDialogBottmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself here; addView below does it only when asked. The
    // result is that bind always receives the layout root, never the parent.
    View root = inflater.inflate(R.layout.layout_view_dialog_bottm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewDialogBottmBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step writes its id into id before searching, so after a break the variable holds
    // exactly the view that failed. For example, if move_in is absent, the first two lookups pass
    // and the error names move_in, never recordings or a later view.
    missingId: {
      id = R.id.btnCancels;
      LinearLayout btnCancels = rootView.findViewById(id);
      if (btnCancels == null) {
        break missingId;
      }

      id = R.id.groupLayout;
      LinearLayout groupLayout = rootView.findViewById(id);
      if (groupLayout == null) {
        break missingId;
      }

      // The layout id is move_in while the field is moveIn; search for the snake-case id when
      // editing the layout XML.
      id = R.id.move_in;
      LinearLayout moveIn = rootView.findViewById(id);
      if (moveIn == null) {
        break missingId;
      }

      id = R.id.recordings;
      LinearLayout recordings = rootView.findViewById(id);
      if (recordings == null) {
        break missingId;
      }

      id = R.id.suspensions;
      LinearLayout suspensions = rootView.findViewById(id);
      if (suspensions == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed, and it is stored as the value
      // getRoot returns.
      return new LayoutViewDialogBottmBinding((LinearLayout) rootView, btnCancels, groupLayout,
          moveIn, recordings, suspensions, tvDelete, tvEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
