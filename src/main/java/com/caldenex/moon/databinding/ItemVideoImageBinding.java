/*
 * Holds the views of item_video_image: an ImageView, two LinearLayouts (leftLin and rightLin), and
 * time1 and time2, all under a LinearLayout root. The inflate overloads hand the new view to bind.
 * Bind looks up the five children one by one and builds the holder only when every lookup
 * succeeds. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.caldenex.moon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldenex.moon.R;

public final class ItemVideoImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout leftLin;

  @NonNull
  public final LinearLayout rightLin;

  @NonNull
  public final TextView time1;

  /**
   * time2 is bound as an ImageView while time1 is a TextView, so the two cannot be handled through
   * the same widget type.
   */
  @NonNull
  public final ImageView time2;

  private ItemVideoImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull LinearLayout leftLin, @NonNull LinearLayout rightLin, @NonNull TextView time1,
      @NonNull ImageView time2) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.leftLin = leftLin;
    this.rightLin = rightLin;
    this.time1 = time1;
    this.time2 = time2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, but attaching is done separately. A true attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_video_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoImageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run imageView, leftLin, rightLin, time_1, time_2. For example, if both rightLin and
    // time_2 are missing, id still holds rightLin when the break happens, so that is the name
    // reported.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.leftLin;
      LinearLayout leftLin = rootView.findViewById(id);
      if (leftLin == null) {
        break missingId;
      }

      id = R.id.rightLin;
      LinearLayout rightLin = rootView.findViewById(id);
      if (rightLin == null) {
        break missingId;
      }

      id = R.id.time_1;
      TextView time1 = rootView.findViewById(id);
      if (time1 == null) {
        break missingId;
      }

      id = R.id.time_2;
      ImageView time2 = rootView.findViewById(id);
      if (time2 == null) {
        break missingId;
      }

      // All five lookups passed. The cast requires the root of item_video_image to remain a
      // LinearLayout.
      return new ItemVideoImageBinding((LinearLayout) rootView, imageView, leftLin, rightLin,
          time1, time2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
