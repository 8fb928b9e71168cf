/*
 * Binds layout_dialog_bottom_public: a Button, a RecyclerView and a TextView under a LinearLayout
 * root. The inflate overloads pass the new view to bind, which finds the three children in order.
 * Bind throws a NullPointerException naming the first missing one. The RecyclerView is only
 * exposed, so filling it with an adapter is left to the code holding the binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldenex.moon.R;

public final class LayoutDialogBottomPublicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btDialogCancel is typed as a Button, so it carries Button behaviour such as click handling and
   * text.
   */
  @NonNull
  public final Button btDialogCancel;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvSurplus;

  private LayoutDialogBottomPublicBinding(@NonNull LinearLayout rootView,
      @NonNull Button btDialogCancel, @NonNull RecyclerView rvList, @NonNull TextView tvSurplus) {
    this.rootView = rootView;
    this.btDialogCancel = btDialogCancel;
    this.rvList = rvList;
    this.tvSurplus = tvSurplus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogBottomPublicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogBottomPublicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. The addView step does, and it throws when true is
    // passed without a parent.
    View root = inflater.inflate(R.layout.layout_dialog_bottom_public, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogBottomPublicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is bt_dialog_cancel, rv_list, tv_surplus. If, say, rv_list and tv_surplus are
      // both absent, the message names rv_list.
      id = R.id.bt_dialog_cancel;
      Button btDialogCancel = rootView.findViewById(id);
      if (btDialogCancel == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_surplus;
      TextView tvSurplus = rootView.findViewById(id);
      if (tvSurplus == null) {
        break missingId;
      }

      // Every child was found at this point. The cast to LinearLayout throws ClassCastException if
      // the layout root changes type.
      return new LayoutDialogBottomPublicBinding((LinearLayout) rootView, btDialogCancel, rvList,
          tvSurplus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
