/*
 * Binds layout_dialog_center_public: a LinearLayout root with a Button, a LinearLayout ll_bt, the
 * TextViews tvCancel, tvConfirm and tvSurplus, and a WheelView from the contrarywind library. The
 * inflate overloads delegate to bind. Bind checks all six children in a fixed order and returns a
 * holder only when each one resolves, so every field is non-null afterwards. It shares the
 * bt_dialog_cancel and tv_surplus ids with the bottom dialog binding, so both layouts must define
 * them.
 */
package com.caldenex.moon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldenex.moon.R;
import com.contrarywind.view.WheelView;

public final class LayoutDialogCenterPublicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btDialogCancel;

  @NonNull
  public final LinearLayout llBt;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSurplus;

  /**
   * The WheelView type comes from com.contrarywind.view, so this binding compiles only with that
   * library on the classpath.
   */
  @NonNull
  public final WheelView wheelView;

  private LayoutDialogCenterPublicBinding(@NonNull LinearLayout rootView,
      @NonNull Button btDialogCancel, @NonNull LinearLayout llBt, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvSurplus, @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.btDialogCancel = btDialogCancel;
    this.llBt = llBt;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvSurplus = tvSurplus;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogCenterPublicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogCenterPublicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params. Attaching is done by the addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dialog_center_public, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogCenterPublicBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in the order bt_dialog_cancel, ll_bt, tv_cancel, tv_confirm, tv_surplus,
    // wheelView. For example, if ll_bt and wheelView are both missing, id still holds ll_bt at the
    // break, so only ll_bt is reported.
    missingId: {
      id = R.id.bt_dialog_cancel;
      Button btDialogCancel = rootView.findViewById(id);
      if (btDialogCancel == null) {
        break missingId;
      }

      id = R.id.ll_bt;
      LinearLayout llBt = rootView.findViewById(id);
      if (llBt == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_surplus;
      TextView tvSurplus = rootView.findViewById(id);
      if (tvSurplus == null) {
        break missingId;
      }

      id = R.id.wheelView;
      // findViewById infers WheelView from the variable type. If the view under this id has
      // another class, this line throws ClassCastException instead of reaching the null check.
      WheelView wheelView = rootView.findViewById(id);
      if (wheelView == null) {
        break missingId;
      }

      // Reached only when all six children were found. The root cast throws ClassCastException if
      // the layout's top element is not a LinearLayout.
      return new LayoutDialogCenterPublicBinding((LinearLayout) rootView, btDialogCancel, llBt,
          tvCancel, tvConfirm, tvSurplus, wheelView);
    }
    // getResourceName turns the numeric id into its resource name, so the exception says which of
    // the six children is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
