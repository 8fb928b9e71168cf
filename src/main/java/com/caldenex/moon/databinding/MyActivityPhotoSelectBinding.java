/*
 * Holds typed references for the my_activity_photo_select layout. It has a RelativeLayout root
 * with a HackyViewPager, a CheckBox, a RadioButton, a Toolbar inside a CardView, a bottom
 * RelativeLayout and a TextView. inflate builds the tree and bind resolves seven ids in order.
 * bind returns a complete binding or throws naming the first absent view.
 */
package com.caldenex.moon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.caldenex.moon.R;
import com.rain.crow.weidget.HackyViewPager;

public final class MyActivityPhotoSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  /**
   * HackyViewPager comes from the com.rain.crow.weidget package; this class only stores the view
   * found under R.id.pager.
   */
  @NonNull
  public final HackyViewPager pager;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final CardView rlToolbar;

  /**
   * A nested RelativeLayout found by id, distinct from the root, which is also a RelativeLayout
   * but is not looked up.
   */
  @NonNull
  public final RelativeLayout rllBottom;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarBtn;

  private MyActivityPhotoSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkbox, @NonNull HackyViewPager pager,
      @NonNull RadioButton radioButton, @NonNull CardView rlToolbar,
      @NonNull RelativeLayout rllBottom, @NonNull Toolbar toolbar, @NonNull TextView toolbarBtn) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.pager = pager;
    this.radioButton = radioButton;
    this.rlToolbar = rlToolbar;
    this.rllBottom = rllBottom;
    this.toolbar = toolbar;
    this.toolbarBtn = toolbarBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyActivityPhotoSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyActivityPhotoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own, so bind always sees this layout's RelativeLayout root.
    View root = inflater.inflate(R.layout.my_activity_photo_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyActivityPhotoSelectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each id is assigned before its lookup, so a break leaves id holding the failing view. For
    // example, a missing rll_bottom lets checkbox through rl_toolbar pass and then stops before
    // toolbar.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.pager;
      HackyViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = rootView.findViewById(id);
      if (radioButton == null) {
        break missingId;
      }

      // rl_toolbar, toolbar and toolbarBtn are also looked up by MyActivityPhotoPickBinding. R ids
      // are app-wide constants, and each bind searches only the tree it was given, so the two
      // bindings never see each other's views.
      id = R.id.rl_toolbar;
      CardView rlToolbar = rootView.findViewById(id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.rll_bottom;
      RelativeLayout rllBottom = rootView.findViewById(id);
      if (rllBottom == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarBtn;
      TextView toolbarBtn = rootView.findViewById(id);
      if (toolbarBtn == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a RelativeLayout.
      return new MyActivityPhotoSelectBinding((RelativeLayout) rootView, checkbox, pager,
          radioButton, rlToolbar, rllBottom, toolbar, toolbarBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
