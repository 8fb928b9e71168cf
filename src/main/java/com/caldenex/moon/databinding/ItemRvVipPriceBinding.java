/*
 * Wraps the item_rv_vip_price layout: a LinearLayout root and four TextViews named purchase,
 * tvContent, tvPrice and tvRemark. Callers reach bind either directly with an already inflated
 * view or through an inflate overload. Bind resolves the four children in a fixed order and either
 * returns a complete holder or throws for the first absent id. Every field is final and non-null
 * once construction succeeds.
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

public final class ItemRvVipPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * purchase is typed as a TextView, so click handling or text set on it goes through TextView
   * APIs.
   */
  @NonNull
  public final TextView purchase;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRemark;

  private ItemRvVipPriceBinding(@NonNull LinearLayout rootView, @NonNull TextView purchase,
      @NonNull TextView tvContent, @NonNull TextView tvPrice, @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.purchase = purchase;
    this.tvContent = tvContent;
    this.tvPrice = tvPrice;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvVipPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvVipPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, layout params come from it, but attaching happens only through the addView
    // below. Attaching with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_rv_vip_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvVipPriceBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order (purchase, title, tvPrice, tvRemark) decides which id is reported when
    // several views are missing. id holds the first one not found.
    missingId: {
      id = R.id.purchase;
      TextView purchase = rootView.findViewById(id);
      if (purchase == null) {
        break missingId;
      }

      // tvContent is backed by the id title, not an id matching its field name.
      id = R.id.title;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      // Reaching this return means all four lookups found a view. The root is cast to
      // LinearLayout, which throws if the layout's top element changes type.
      return new ItemRvVipPriceBinding((LinearLayout) rootView, purchase, tvContent, tvPrice,
          tvRemark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
