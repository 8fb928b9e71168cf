/*
 * Binds the activity_test layout to typed fields. A RelativeLayout, an ImageView, a FrameLayout, a
 * RadarView and a TextureView are found by id, while rootLayout is the root LinearLayout itself.
 * inflate and a direct call to bind go through the same checks, so a returned binding has every
 * field non-null.
 */
package com.caldenex.moon.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldenex.moon.R;
import com.caldenex.moon.ui.view.RadarView;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout animLayout;

  @NonNull
  public final ImageView ivAnim;

  @NonNull
  public final FrameLayout middleContainer;

  @NonNull
  public final RadarView radarView;

  /**
   * Holds the same object as rootView. This field is public, while rootView is reached only
   * through getRoot.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextureView textureView;

  private ActivityTestBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout animLayout,
      @NonNull ImageView ivAnim, @NonNull FrameLayout middleContainer,
      @NonNull RadarView radarView, @NonNull LinearLayout rootLayout,
      @NonNull TextureView textureView) {
    this.rootView = rootView;
    this.animLayout = animLayout;
    this.ivAnim = ivAnim;
    this.middleContainer = middleContainer;
    this.radarView = radarView;
    this.rootLayout = rootLayout;
    this.textureView = textureView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If a parent is given, the root's layout params are derived from it; attachment happens only
    // through addView below.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Only the five views found by id can break out with id set; rootLayout has no lookup.
    missingId: {
      id = R.id.anim_layout;
      RelativeLayout animLayout = rootView.findViewById(id);
      if (animLayout == null) {
        break missingId;
      }

      id = R.id.iv_anim;
      ImageView ivAnim = rootView.findViewById(id);
      if (ivAnim == null) {
        break missingId;
      }

      id = R.id.middle_container;
      FrameLayout middleContainer = rootView.findViewById(id);
      if (middleContainer == null) {
        break missingId;
      }

      id = R.id.radarView;
      RadarView radarView = rootView.findViewById(id);
      if (radarView == null) {
        break missingId;
      }

      // There is no findViewById call here: the root itself is used as rootLayout, so this value
      // cannot be null. The cast still throws ClassCastException if the root is not a
      // LinearLayout, and it does so before textureView is looked up.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.textureView;
      TextureView textureView = rootView.findViewById(id);
      if (textureView == null) {
        break missingId;
      }

      // This second cast of rootView is to the same type, so it cannot fail once the cast above
      // has succeeded.
      return new ActivityTestBinding((LinearLayout) rootView, animLayout, ivAnim, middleContainer,
          radarView, rootLayout, textureView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
