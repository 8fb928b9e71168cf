/*
 * Binds layout_classic_footer, whose root is a ClassicLoadMoreFooterView rather than a plain
 * layout. The binding exposes an ImageView, a ProgressBar and a TextView within it. The inflate
 * overloads call bind, which resolves the three children in order and throws naming the first
 * absent one. getRoot hands back the footer view with its own type, so callers can use its methods
 * without casting.
 */
package com.caldenex.moon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldenex.moon.R;
import com.caldenex.moon.ui.view.ClassicLoadMoreFooterView;

public final class LayoutClassicFooterBinding implements ViewBinding {
  @NonNull
  private final ClassicLoadMoreFooterView rootView;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView tvLoadMore;

  private LayoutClassicFooterBinding(@NonNull ClassicLoadMoreFooterView rootView,
      @NonNull ImageView ivSuccess, @NonNull ProgressBar progressbar,
      @NonNull TextView tvLoadMore) {
    this.rootView = rootView;
    this.ivSuccess = ivSuccess;
    this.progressbar = progressbar;
    this.tvLoadMore = tvLoadMore;
  }

  @Override
  @NonNull
  public ClassicLoadMoreFooterView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClassicFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClassicFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. When attachToParent is true, the addView below
    // attaches the footer and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_classic_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClassicFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in the order ivSuccess, progressbar, tvLoadMore. id keeps the first missing one
      // for the error message.
      id = R.id.ivSuccess;
      ImageView ivSuccess = rootView.findViewById(id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.tvLoadMore;
      TextView tvLoadMore = rootView.findViewById(id);
      if (tvLoadMore == null) {
        break missingId;
      }

      // The root must be a ClassicLoadMoreFooterView. Any other root type throws
      // ClassCastException here.
      return new LayoutClassicFooterBinding((ClassicLoadMoreFooterView) rootView, ivSuccess,
          progressbar, tvLoadMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
