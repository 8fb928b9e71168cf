/*
 * Exposes the views of item_taiben: a LinearLayout found under lyt_main plus two TextViews,
 * navTitle and title. Inflation leads into bind, which resolves the children by id and constructs
 * the holder only when all three exist. Otherwise it throws a NullPointerException carrying the
 * resource name of the first missing id.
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

public final class ItemTaibenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * item is a nested LinearLayout found by lyt_main, separate from rootView, which getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final TextView navTitle;

  @NonNull
  public final TextView title;

  private ItemTaibenBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout item,
      @NonNull TextView navTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.item = item;
    this.navTitle = navTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaibenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaibenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here only supplies layout params. Attaching happens in the addView step,
    // which fails when true is passed with a null parent.
    View root = inflater.inflate(R.layout.item_taiben, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaibenBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order lyt_main, nav_title, title. id keeps the first one that is missing, for
    // the message below.
    missingId: {
      id = R.id.lyt_main;
      LinearLayout item = rootView.findViewById(id);
      if (item == null) {
        break missingId;
      }

      id = R.id.nav_title;
      TextView navTitle = rootView.findViewById(id);
      if (navTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. If the layout's top element is a different type, this
      // throws ClassCastException instead of the missing-view exception.
      return new ItemTaibenBinding((LinearLayout) rootView, item, navTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
