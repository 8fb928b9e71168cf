/*
 * Maps the layout_view_dialog_bottm_recy layout, whose root is a CardView, onto fields for two
 * LinearLayout groups, two RecyclerViews, an item container and a TextView. The inflate overloads
 * produce the tree, and bind resolves each id once. The resolved views are held in final fields
 * for the life of the binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldenex.moon.R;

public final class LayoutViewDialogBottmRecyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final LinearLayout lvFolder;

  @NonNull
  public final LinearLayout lvTaiBen;

  @NonNull
  public final RecyclerView recyFolder;

  @NonNull
  public final RecyclerView recyTaiBen;

  @NonNull
  public final TextView text;

  private LayoutViewDialogBottmRecyBinding(@NonNull CardView rootView, @NonNull LinearLayout item,
      @NonNull LinearLayout lvFolder, @NonNull LinearLayout lvTaiBen,
      @NonNull RecyclerView recyFolder, @NonNull RecyclerView recyTaiBen, @NonNull TextView text) {
    this.rootView = rootView;
    this.item = item;
    this.lvFolder = lvFolder;
    this.lvTaiBen = lvTaiBen;
    this.recyFolder = recyFolder;
    this.recyTaiBen = recyTaiBen;
    this.text = text;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewDialogBottmRecyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewDialogBottmRecyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so the value passed to bind is always the
    // CardView root of this layout.
    View root = inflater.inflate(R.layout.layout_view_dialog_bottm_recy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewDialogBottmRecyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it with
    // break; only the return at its end leaves the method normally. The label and the String
    // declared later share a name, but Java keeps labels and variables in separate namespaces.
    missingId: {
      id = R.id.item;
      LinearLayout item = rootView.findViewById(id);
      if (item == null) {
        break missingId;
      }

      id = R.id.lvFolder;
      LinearLayout lvFolder = rootView.findViewById(id);
      if (lvFolder == null) {
        break missingId;
      }

      id = R.id.lvTaiBen;
      LinearLayout lvTaiBen = rootView.findViewById(id);
      if (lvTaiBen == null) {
        break missingId;
      }

      id = R.id.recyFolder;
      RecyclerView recyFolder = rootView.findViewById(id);
      if (recyFolder == null) {
        break missingId;
      }

      id = R.id.recyTaiBen;
      RecyclerView recyTaiBen = rootView.findViewById(id);
      if (recyTaiBen == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // Casting to CardView means the layout's outermost element must be a CardView, even though
      // bind accepts any View.
      return new LayoutViewDialogBottmRecyBinding((CardView) rootView, item, lvFolder, lvTaiBen,
          recyFolder, recyTaiBen, text);
    }
    // findViewById searches the root and all its descendants, so each id only has to exist
    // somewhere in this tree. getResourceName turns the int id into a package:type/name string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
