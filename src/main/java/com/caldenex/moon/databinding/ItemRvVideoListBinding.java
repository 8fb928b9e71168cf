/*
 * Binds the item_rv_video_list layout, which pairs a TextView for time with a nested RecyclerView.
 * Inflation goes through bind, which resolves both children by id under the LinearLayout root. The
 * RecyclerView is only exposed here, so its adapter and layout manager must be set by whoever uses
 * the binding.
 */
package com.caldenex.moon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldenex.moon.R;

public final class ItemRvVideoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final TextView tvTime;

  private ItemRvVideoListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRecord, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.rvRecord = rvRecord;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root correct layout params, and attaching stays a
    // separate step. Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_rv_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvVideoListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The RecyclerView is resolved before tv_time, so if both are missing the message reports
      // rvRecord.
      id = R.id.rvRecord;
      RecyclerView rvRecord = rootView.findViewById(id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast holds only while the root of item_rv_video_list stays a LinearLayout.
      return new ItemRvVideoListBinding((LinearLayout) rootView, rvRecord, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
