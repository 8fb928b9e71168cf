/*
 * Holds typed references to the toolbar pieces and the web view of the activity_clause layout.
 * Both inflate methods end in bind, which looks up each view id in turn, throws on the first one
 * it cannot find, and otherwise passes the found views to the private constructor; getRoot then
 * returns the LinearLayout that bind received.
 */
package com.caldenex.moon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.caldenex.moon.R;

/**
 * A view binding class for activity_clause.xml layout.
 * This class automatically handles inflating views and binding them to fields.
 */
public final class ActivityClauseBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageButton toolbarLeftImageBack;

  @NonNull
  public final ImageView toolbarLoading;

  @NonNull
  public final TextView toolbarSubtitle;

  @NonNull
  public final ImageView toolbarSubtitleImage;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final WebView webview;

  private ActivityClauseBinding(
      @NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlToolbar,
      @NonNull Toolbar toolbar,
      @NonNull ImageButton toolbarLeftImageBack,
      @NonNull ImageView toolbarLoading,
      @NonNull TextView toolbarSubtitle,
      @NonNull ImageView toolbarSubtitleImage,
      @NonNull TextView toolbarTitle,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.rlToolbar = rlToolbar;
    this.toolbar = toolbar;
    this.toolbarLeftImageBack = toolbarLeftImageBack;
    this.toolbarLoading = toolbarLoading;
    this.toolbarSubtitle = toolbarSubtitle;
    this.toolbarSubtitleImage = toolbarSubtitleImage;
    this.toolbarTitle = toolbarTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate using LayoutInflater only.
   */
  @NonNull
  public static ActivityClauseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate into parent with optional attach-to-root flag.
   */
  @NonNull
  public static ActivityClauseBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {

    // The parent serves only for layout parameters here; attaching is left to addView below so the
    // returned root is always the layout's own root, and when attachToParent is true the parent
    // must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_clause, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the given view hierarchy to this binding class.
   */
  @NonNull
  public static ActivityClauseBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the throw after the block can name the first view that
    // was missing, in the order the lookups run here.
    int id;
    missingId:
    {
      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = rootView.findViewById(id);
      if (rlToolbar == null) {
        break missingId;
      }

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

      id = R.id.toolbar_loading;
      ImageView toolbarLoading = rootView.findViewById(id);
      if (toolbarLoading == null) {
        break missingId;
      }

      id = R.id.toolbar_subtitle;
      TextView toolbarSubtitle = rootView.findViewById(id);
      if (toolbarSubtitle == null) {
        break missingId;
      }

      id = R.id.toolbar_subtitle_image;
      ImageView toolbarSubtitleImage = rootView.findViewById(id);
      if (toolbarSubtitleImage == null) {
        break missingId;
      }

      // Unlike the other lookups, this id comes from another package's R class rather than the
      // app's own, so the view in activity_clause must carry that package's toolbar_title id for
      // the lookup to succeed.
      id = com.rain.crow.R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The root cast requires the bound view itself to be a LinearLayout; a root of any other
      // type makes bind throw ClassCastException.
      return new ActivityClauseBinding(
          (LinearLayout) rootView,
          rlToolbar,
          toolbar,
          toolbarLeftImageBack,
          toolbarLoading,
          toolbarSubtitle,
          toolbarSubtitleImage,
          toolbarTitle,
          webview
      );
    }

    // Throw NPE if a required view is missing
    throw new NullPointerException("Missing required view with ID: " +
        rootView.getResources().getResourceName(id));
  }
}
