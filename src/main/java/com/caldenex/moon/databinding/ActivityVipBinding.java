/*
 * Holds typed references to the views of the activity_vip layout, so callers reach them without
 * doing their own lookups. An instance comes from inflate, which inflates R.layout.activity_vip,
 * may add it to a parent and then hands the root to bind, or from bind called directly on a view
 * that is already inflated. bind looks up each required id under the root in a fixed order and
 * stops at the first one that is absent, throwing with that id's resource name. Only when every
 * lookup succeeds does it call the private constructor. Every reference is final and set once, so
 * an instance points at the same views for its whole life.
 */
package com.caldenex.moon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldenex.moon.R;

/**
 * Implements ViewBinding, whose single member is getRoot; every other view is reached through the
 * public final fields below.
 */
public final class ActivityVipBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, kept private and exposed through getRoot. bind casts
   * whatever root it receives to RelativeLayout, so a root of another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from R.id.btExchange and declared as CardView. The view under that id must be a
   * CardView or a subclass, or the assignment from findViewById in bind throws ClassCastException.
   */
  @NonNull
  public final CardView btExchange;

  @NonNull
  public final Button btnNewPurchase;

  @NonNull
  public final Button btnPurchase;

  @NonNull
  public final EditText exchangeCode;

  @NonNull
  public final TextView exchangeCodeText;

  @NonNull
  public final TextView headText;

  @NonNull
  public final LinearLayout linAgreement;

  @NonNull
  public final LinearLayout linCode;

  @NonNull
  public final LinearLayout linNewBtn;

  @NonNull
  public final LinearLayout linPrice1;

  @NonNull
  public final LinearLayout linPrice2;

  @NonNull
  public final LinearLayout linPrice3;

  @NonNull
  public final LinearLayout linWalk;

  @NonNull
  public final LinearLayout lvButton;

  @NonNull
  public final LinearLayout lvChoice;

  @NonNull
  public final LinearLayout lvRemarks;

  @NonNull
  public final TextView newDay1;

  @NonNull
  public final TextView newDay2;

  @NonNull
  public final TextView newDay3;

  @NonNull
  public final LinearLayout newLinPrice1;

  @NonNull
  public final LinearLayout newLinPrice2;

  @NonNull
  public final LinearLayout newLinPrice3;

  @NonNull
  public final TextView newPrice;

  @NonNull
  public final TextView newPrice1;

  @NonNull
  public final TextView newPrice2;

  @NonNull
  public final TextView newPrice3;

  @NonNull
  public final RelativeLayout news;

  @NonNull
  public final TextView original1;

  @NonNull
  public final TextView original2;

  @NonNull
  public final TextView original3;

  @NonNull
  public final TextView price;

  @NonNull
  public final RelativeLayout primary;

  /**
   * Field names drop the underscores of snake_case ids and capitalise the next letter:
   * R.id.rv_price fills rvPrice, and R.id.rv_rights2 fills rvRights2.
   */
  @NonNull
  public final RecyclerView rvPrice;

  @NonNull
  public final RecyclerView rvRemark;

  @NonNull
  public final RecyclerView rvRightNew;

  @NonNull
  public final RecyclerView rvRights;

  @NonNull
  public final RecyclerView rvRights2;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, so the layout must declare
   * that class under R.id.toolbar for the cast in bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageButton toolbarLeftImageBack;

  @NonNull
  public final TextView toolbarVip;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContent3;

  @NonNull
  public final TextView tvPrice1;

  /**
   * Although it shares the tv prefix with the TextView tvPrice1, this field and the matching Top
   * and Bottom fields for 2 and 3 are LinearLayout containers. They are filled from ids such as
   * R.id.tvPrice1_bottom.
   */
  @NonNull
  public final LinearLayout tvPrice1Bottom;

  @NonNull
  public final LinearLayout tvPrice1Top;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final LinearLayout tvPrice2Bottom;

  @NonNull
  public final LinearLayout tvPrice2Top;

  @NonNull
  public final TextView tvPrice3;

  @NonNull
  public final LinearLayout tvPrice3Bottom;

  @NonNull
  public final LinearLayout tvPrice3Top;

  @NonNull
  public final TextView tvRemark1;

  @NonNull
  public final TextView tvRemark2;

  @NonNull
  public final TextView tvRemark3;

  @NonNull
  public final TextView tvWalk;

  @NonNull
  public final TextView vipAgreement;

  @NonNull
  public final TextView vipAgreementNew;

  @NonNull
  public final ImageView vipImg;

  /**
   * Private, so instances come only from bind, which has already rejected every null lookup. The
   * constructor stores the references as given, with no checks of its own.
   */
  private ActivityVipBinding(@NonNull RelativeLayout rootView, @NonNull CardView btExchange,
      @NonNull Button btnNewPurchase, @NonNull Button btnPurchase, @NonNull EditText exchangeCode,
      @NonNull TextView exchangeCodeText, @NonNull TextView headText,
      @NonNull LinearLayout linAgreement, @NonNull LinearLayout linCode,
      @NonNull LinearLayout linNewBtn, @NonNull LinearLayout linPrice1,
      @NonNull LinearLayout linPrice2, @NonNull LinearLayout linPrice3,
      @NonNull LinearLayout linWalk, @NonNull LinearLayout lvButton, @NonNull LinearLayout lvChoice,
      @NonNull LinearLayout lvRemarks, @NonNull TextView newDay1, @NonNull TextView newDay2,
      @NonNull TextView newDay3, @NonNull LinearLayout newLinPrice1,
      @NonNull LinearLayout newLinPrice2, @NonNull LinearLayout newLinPrice3,
      @NonNull TextView newPrice, @NonNull TextView newPrice1, @NonNull TextView newPrice2,
      @NonNull TextView newPrice3, @NonNull RelativeLayout news, @NonNull TextView original1,
      @NonNull TextView original2, @NonNull TextView original3, @NonNull TextView price,
      @NonNull RelativeLayout primary, @NonNull RecyclerView rvPrice,
      @NonNull RecyclerView rvRemark, @NonNull RecyclerView rvRightNew,
      @NonNull RecyclerView rvRights, @NonNull RecyclerView rvRights2, @NonNull Toolbar toolbar,
      @NonNull ImageButton toolbarLeftImageBack, @NonNull TextView toolbarVip,
      @NonNull TextView tvContent1, @NonNull TextView tvContent2, @NonNull TextView tvContent3,
      @NonNull TextView tvPrice1, @NonNull LinearLayout tvPrice1Bottom,
      @NonNull LinearLayout tvPrice1Top, @NonNull TextView tvPrice2,
      @NonNull LinearLayout tvPrice2Bottom, @NonNull LinearLayout tvPrice2Top,
      @NonNull TextView tvPrice3, @NonNull LinearLayout tvPrice3Bottom,
      @NonNull LinearLayout tvPrice3Top, @NonNull TextView tvRemark1, @NonNull TextView tvRemark2,
      @NonNull TextView tvRemark3, @NonNull TextView tvWalk, @NonNull TextView vipAgreement,
      @NonNull TextView vipAgreementNew, @NonNull ImageView vipImg) {
    // These are plain one-to-one stores. Argument order must match the call in bind, and because
    // many parameters share a type, a swapped pair there would still compile but attach the wrong
    // view to a field.
    this.rootView = rootView;
    this.btExchange = btExchange;
    this.btnNewPurchase = btnNewPurchase;
    this.btnPurchase = btnPurchase;
    this.exchangeCode = exchangeCode;
    this.exchangeCodeText = exchangeCodeText;
    this.headText = headText;
    this.linAgreement = linAgreement;
    this.linCode = linCode;
    this.linNewBtn = linNewBtn;
    this.linPrice1 = linPrice1;
    this.linPrice2 = linPrice2;
    this.linPrice3 = linPrice3;
    this.linWalk = linWalk;
    this.lvButton = lvButton;
    this.lvChoice = lvChoice;
    this.lvRemarks = lvRemarks;
    this.newDay1 = newDay1;
    this.newDay2 = newDay2;
    this.newDay3 = newDay3;
    this.newLinPrice1 = newLinPrice1;
    this.newLinPrice2 = newLinPrice2;
    this.newLinPrice3 = newLinPrice3;
    this.newPrice = newPrice;
    this.newPrice1 = newPrice1;
    this.newPrice2 = newPrice2;
    this.newPrice3 = newPrice3;
    this.news = news;
    this.original1 = original1;
    this.original2 = original2;
    this.original3 = original3;
    this.price = price;
    this.primary = primary;
    this.rvPrice = rvPrice;
    this.rvRemark = rvRemark;
    this.rvRightNew = rvRightNew;
    this.rvRights = rvRights;
    this.rvRights2 = rvRights2;
    this.toolbar = toolbar;
    this.toolbarLeftImageBack = toolbarLeftImageBack;
    this.toolbarVip = toolbarVip;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvPrice1 = tvPrice1;
    this.tvPrice1Bottom = tvPrice1Bottom;
    this.tvPrice1Top = tvPrice1Top;
    this.tvPrice2 = tvPrice2;
    this.tvPrice2Bottom = tvPrice2Bottom;
    this.tvPrice2Top = tvPrice2Top;
    this.tvPrice3 = tvPrice3;
    this.tvPrice3Bottom = tvPrice3Bottom;
    this.tvPrice3Top = tvPrice3Top;
    this.tvRemark1 = tvRemark1;
    this.tvRemark2 = tvRemark2;
    this.tvRemark3 = tvRemark3;
    this.tvWalk = tvWalk;
    this.vipAgreement = vipAgreement;
    this.vipAgreementNew = vipAgreementNew;
    this.vipImg = vipImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view bind was called with, already cast to RelativeLayout at construction.
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes from the XML are
   * not resolved against any container.
   */
  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView would otherwise throw
   * NullPointerException. Passing a parent with false still lets the inflater build layout params
   * for the root.
   */
  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than parent, which is
    // the view bind needs.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    // Attaching by hand after inflation appends the root as parent's last child, using the layout
    // params the inflater produced.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing id throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds every listed id, not only a freshly inflated one.
   * findViewById searches rootView and all its descendants, so a lookup succeeds wherever its id
   * sits in the tree.
   */
  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name below.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below with break.
    // Because the block ends in a return, the code after it is reached only through a break.
    missingId: {
      // Lookups run in this fixed order, so when several ids are absent, only the earliest is
      // reported. For example, btExchange is reported before btnNewPurchase.
      id = R.id.btExchange;
      CardView btExchange = rootView.findViewById(id);
      if (btExchange == null) {
        break missingId;
      }

      id = R.id.btnNewPurchase;
      Button btnNewPurchase = rootView.findViewById(id);
      if (btnNewPurchase == null) {
        break missingId;
      }

      id = R.id.btnPurchase;
      Button btnPurchase = rootView.findViewById(id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.exchangeCode;
      EditText exchangeCode = rootView.findViewById(id);
      if (exchangeCode == null) {
        break missingId;
      }

      id = R.id.exchangeCodeText;
      TextView exchangeCodeText = rootView.findViewById(id);
      if (exchangeCodeText == null) {
        break missingId;
      }

      id = R.id.headText;
      TextView headText = rootView.findViewById(id);
      if (headText == null) {
        break missingId;
      }

      id = R.id.linAgreement;
      LinearLayout linAgreement = rootView.findViewById(id);
      if (linAgreement == null) {
        break missingId;
      }

      id = R.id.linCode;
      LinearLayout linCode = rootView.findViewById(id);
      if (linCode == null) {
        break missingId;
      }

      id = R.id.linNewBtn;
      LinearLayout linNewBtn = rootView.findViewById(id);
      if (linNewBtn == null) {
        break missingId;
      }

      id = R.id.linPrice1;
      LinearLayout linPrice1 = rootView.findViewById(id);
      if (linPrice1 == null) {
        break missingId;
      }

      id = R.id.linPrice2;
      LinearLayout linPrice2 = rootView.findViewById(id);
      if (linPrice2 == null) {
        break missingId;
      }

      id = R.id.linPrice3;
      LinearLayout linPrice3 = rootView.findViewById(id);
      if (linPrice3 == null) {
        break missingId;
      }

      id = R.id.linWalk;
      LinearLayout linWalk = rootView.findViewById(id);
      if (linWalk == null) {
        break missingId;
      }

      id = R.id.lvButton;
      LinearLayout lvButton = rootView.findViewById(id);
      if (lvButton == null) {
        break missingId;
      }

      id = R.id.lvChoice;
      LinearLayout lvChoice = rootView.findViewById(id);
      if (lvChoice == null) {
        break missingId;
      }

      id = R.id.lvRemarks;
      LinearLayout lvRemarks = rootView.findViewById(id);
      if (lvRemarks == null) {
        break missingId;
      }

      id = R.id.newDay1;
      TextView newDay1 = rootView.findViewById(id);
      if (newDay1 == null) {
        break missingId;
      }

      id = R.id.newDay2;
      TextView newDay2 = rootView.findViewById(id);
      if (newDay2 == null) {
        break missingId;
      }

      id = R.id.newDay3;
      TextView newDay3 = rootView.findViewById(id);
      if (newDay3 == null) {
        break missingId;
      }

      id = R.id.newLinPrice1;
      LinearLayout newLinPrice1 = rootView.findViewById(id);
      if (newLinPrice1 == null) {
        break missingId;
      }

      id = R.id.newLinPrice2;
      LinearLayout newLinPrice2 = rootView.findViewById(id);
      if (newLinPrice2 == null) {
        break missingId;
      }

      id = R.id.newLinPrice3;
      LinearLayout newLinPrice3 = rootView.findViewById(id);
      if (newLinPrice3 == null) {
        break missingId;
      }

      id = R.id.newPrice;
      TextView newPrice = rootView.findViewById(id);
      if (newPrice == null) {
        break missingId;
      }

      id = R.id.newPrice1;
      TextView newPrice1 = rootView.findViewById(id);
      if (newPrice1 == null) {
        break missingId;
      }

      id = R.id.newPrice2;
      TextView newPrice2 = rootView.findViewById(id);
      if (newPrice2 == null) {
        break missingId;
      }

      id = R.id.newPrice3;
      TextView newPrice3 = rootView.findViewById(id);
      if (newPrice3 == null) {
        break missingId;
      }

      id = R.id.news;
      RelativeLayout news = rootView.findViewById(id);
      if (news == null) {
        break missingId;
      }

      id = R.id.original1;
      TextView original1 = rootView.findViewById(id);
      if (original1 == null) {
        break missingId;
      }

      id = R.id.original2;
      TextView original2 = rootView.findViewById(id);
      if (original2 == null) {
        break missingId;
      }

      id = R.id.original3;
      TextView original3 = rootView.findViewById(id);
      if (original3 == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.primary;
      RelativeLayout primary = rootView.findViewById(id);
      if (primary == null) {
        break missingId;
      }

      // The lookup uses the snake_case id R.id.rv_price, while the local and the field use
      // rvPrice. Both spellings must stay in step with the layout.
      id = R.id.rv_price;
      RecyclerView rvPrice = rootView.findViewById(id);
      if (rvPrice == null) {
        break missingId;
      }

      id = R.id.rv_remark;
      RecyclerView rvRemark = rootView.findViewById(id);
      if (rvRemark == null) {
        break missingId;
      }

      id = R.id.rv_right_new;
      RecyclerView rvRightNew = rootView.findViewById(id);
      if (rvRightNew == null) {
        break missingId;
      }

      id = R.id.rv_rights;
      RecyclerView rvRights = rootView.findViewById(id);
      if (rvRights == null) {
        break missingId;
      }

      id = R.id.rv_rights2;
      RecyclerView rvRights2 = rootView.findViewById(id);
      if (rvRights2 == null) {
        break missingId;
      }

      // A view under R.id.toolbar that is not the androidx Toolbar fails here with
      // ClassCastException, not with the NullPointerException used for absent ids.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_left_image_back;
      ImageButton toolbarLeftImageBack = rootView.findViewById(id);
      if (toolbarLeftImageBack == null) {
        break missingId;
      }

      id = R.id.toolbar_vip;
      TextView toolbarVip = rootView.findViewById(id);
      if (toolbarVip == null) {
        break missingId;
      }

      id = R.id.tvContent1;
      TextView tvContent1 = rootView.findViewById(id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tvContent2;
      TextView tvContent2 = rootView.findViewById(id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tvContent3;
      TextView tvContent3 = rootView.findViewById(id);
      if (tvContent3 == null) {
        break missingId;
      }

      id = R.id.tvPrice1;
      TextView tvPrice1 = rootView.findViewById(id);
      if (tvPrice1 == null) {
        break missingId;
      }

      id = R.id.tvPrice1_bottom;
      LinearLayout tvPrice1Bottom = rootView.findViewById(id);
      if (tvPrice1Bottom == null) {
        break missingId;
      }

      id = R.id.tvPrice1_top;
      LinearLayout tvPrice1Top = rootView.findViewById(id);
      if (tvPrice1Top == null) {
        break missingId;
      }

      id = R.id.tvPrice2;
      TextView tvPrice2 = rootView.findViewById(id);
      if (tvPrice2 == null) {
        break missingId;
      }

      id = R.id.tvPrice2_bottom;
      LinearLayout tvPrice2Bottom = rootView.findViewById(id);
      if (tvPrice2Bottom == null) {
        break missingId;
      }

      id = R.id.tvPrice2_top;
      LinearLayout tvPrice2Top = rootView.findViewById(id);
      if (tvPrice2Top == null) {
        break missingId;
      }

      id = R.id.tvPrice3;
      TextView tvPrice3 = rootView.findViewById(id);
      if (tvPrice3 == null) {
        break missingId;
      }

      id = R.id.tvPrice3_bottom;
      LinearLayout tvPrice3Bottom = rootView.findViewById(id);
      if (tvPrice3Bottom == null) {
        break missingId;
      }

      id = R.id.tvPrice3_top;
      LinearLayout tvPrice3Top = rootView.findViewById(id);
      if (tvPrice3Top == null) {
        break missingId;
      }

      id = R.id.tvRemark1;
      TextView tvRemark1 = rootView.findViewById(id);
      if (tvRemark1 == null) {
        break missingId;
      }

      id = R.id.tvRemark2;
      TextView tvRemark2 = rootView.findViewById(id);
      if (tvRemark2 == null) {
        break missingId;
      }

      id = R.id.tvRemark3;
      TextView tvRemark3 = rootView.findViewById(id);
      if (tvRemark3 == null) {
        break missingId;
      }

      id = R.id.tvWalk;
      TextView tvWalk = rootView.findViewById(id);
      if (tvWalk == null) {
        break missingId;
      }

      id = R.id.vipAgreement;
      TextView vipAgreement = rootView.findViewById(id);
      if (vipAgreement == null) {
        break missingId;
      }

      id = R.id.vipAgreementNew;
      TextView vipAgreementNew = rootView.findViewById(id);
      if (vipAgreementNew == null) {
        break missingId;
      }

      id = R.id.vipImg;
      ImageView vipImg = rootView.findViewById(id);
      if (vipImg == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The cast of rootView to RelativeLayout
      // happens here, after all lookups, so a wrong root type is detected last.
      return new ActivityVipBinding((RelativeLayout) rootView, btExchange, btnNewPurchase,
          btnPurchase, exchangeCode, exchangeCodeText, headText, linAgreement, linCode, linNewBtn,
          linPrice1, linPrice2, linPrice3, linWalk, lvButton, lvChoice, lvRemarks, newDay1, newDay2,
          newDay3, newLinPrice1, newLinPrice2, newLinPrice3, newPrice, newPrice1, newPrice2,
          newPrice3, news, original1, original2, original3, price, primary, rvPrice, rvRemark,
          rvRightNew, rvRights, rvRights2, toolbar, toolbarLeftImageBack, toolbarVip, tvContent1,
          tvContent2, tvContent3, tvPrice1, tvPrice1Bottom, tvPrice1Top, tvPrice2, tvPrice2Bottom,
          tvPrice2Top, tvPrice3, tvPrice3Bottom, tvPrice3Top, tvRemark1, tvRemark2, tvRemark3,
          tvWalk, vipAgreement, vipAgreementNew, vipImg);
    }
    // id still holds the value from the failed lookup. getResourceName turns it into
    // package:type/entry form, so a missing rv_price view is reported by a name ending in
    // id/rv_price.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never holds a binding with a null field.
    // getResourceName itself throws Resources.NotFoundException if the id has no name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
