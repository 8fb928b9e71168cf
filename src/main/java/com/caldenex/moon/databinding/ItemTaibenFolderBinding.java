/*
 * Binds item_taiben_folder: a LinearLayout root, an inner LinearLayout under lyt_main, and a
 * TextView under text. Both inflate overloads pass through bind, which resolves children in that
 * order and throws naming the first one not found. It shares the lyt_main id with the item_taiben
 * binding, so each layout defines its own view under that id.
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

public final class ItemTaibenFolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final TextView text;

  private ItemTaibenFolderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout item,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.item = item;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaibenFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaibenFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation. When attachToParent is true, the
    // addView below attaches the view and requires the parent to be non-null.
    View root = inflater.inflate(R.layout.item_taiben_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaibenFolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // lyt_main is checked first, so when both children are absent the error names lyt_main
      // rather than text.
      id = R.id.lyt_main;
      LinearLayout item = rootView.findViewById(id);
      if (item == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // Both lookups succeeded here. The cast to LinearLayout throws if the layout's root element
      // is of another type.
      return new ItemTaibenFolderBinding((LinearLayout) rootView, item, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
