/*
 * Binds the views of the activity_video_clip layout to typed, final fields so callers skip
 * repeated id lookups. Callers get an instance either from inflate or from bind. Inflate builds
 * the layout, optionally adds it to a parent, and then hands the root to bind. Bind looks up 33
 * child views by id in a fixed order and builds the binding only if every lookup succeeds.
 * Otherwise it throws, naming the first id it could not find, and the root must be a LinearLayout.
 */
package com.caldenex.moon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldenex.moon.R;
import com.caldenex.moon.ui.view.AutoRecyclerView;
import com.caldenex.moon.ui.view.seekbar.BubbleSeekBar;
import com.caldenex.moon.utils.RangeSeekBarView;
import com.yc.video.player.VideoPlayer;

/**
 * Instances exist only after bind has found every view, because the constructor is private and
 * bind is its only caller.
 */
public final class ActivityVideoClipBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, while the child views are public fields; it is the
   * same view object that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the view found under its matching id in bind, and no field is ever
   * null, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final BubbleSeekBar clipBrightnessBubbleSeekBar;

  @NonNull
  public final ImageView clipBrightnessCancel;

  @NonNull
  public final ImageView clipBrightnessSuccess;

  @NonNull
  public final BubbleSeekBar clipContrastBubbleSeekBar;

  @NonNull
  public final ImageView clipContrastCancel;

  @NonNull
  public final ImageView clipContrastSuccess;

  @NonNull
  public final LinearLayout clipHomeTools;

  @NonNull
  public final LinearLayout clipHomeToolsBrightnessItem;

  @NonNull
  public final LinearLayout clipHomeToolsContrastItem;

  @NonNull
  public final RecyclerView clipHomeToolsRecycler;

  @NonNull
  public final LinearLayout clipHomeToolsVolumeItem;

  @NonNull
  public final RangeSeekBarView clipRangeSeekBarView;

  @NonNull
  public final AutoRecyclerView clipRecycler;

  @NonNull
  public final RelativeLayout clipRecyclerItem;

  @NonNull
  public final RelativeLayout clipRlToolbar;

  @NonNull
  public final Button clipSuccess;

  @NonNull
  public final TextView clipTime;

  @NonNull
  public final Toolbar clipToolbar;

  @NonNull
  public final ImageButton clipToolbarLeftImageBack;

  @NonNull
  public final ImageView clipToolbarSubtitleImage;

  @NonNull
  public final TextView clipToolbarTitle;

  @NonNull
  public final LinearLayout clipTopAdd;

  @NonNull
  public final LinearLayout clipTopDel;

  @NonNull
  public final LinearLayout clipTopFullScreen;

  @NonNull
  public final VideoPlayer clipVideoPlayer;

  @NonNull
  public final ImageView clipVideoPlayerImage;

  @NonNull
  public final LinearLayout clipVideoPlayerItem;

  @NonNull
  public final BubbleSeekBar clipVolumeBubbleSeekBar;

  @NonNull
  public final ImageView clipVolumeCancel;

  @NonNull
  public final ImageView clipVolumeSuccess;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RelativeLayout mRecyclerViewItem;

  @NonNull
  public final RelativeLayout videoLin;

  /**
   * Stores its arguments as given without checking them, relying on bind's null checks; argument
   * order must match bind's constructor call exactly, since several parameters share a type and a
   * swap would still compile.
   */
  private ActivityVideoClipBinding(@NonNull LinearLayout rootView,
      @NonNull BubbleSeekBar clipBrightnessBubbleSeekBar, @NonNull ImageView clipBrightnessCancel,
      @NonNull ImageView clipBrightnessSuccess, @NonNull BubbleSeekBar clipContrastBubbleSeekBar,
      @NonNull ImageView clipContrastCancel, @NonNull ImageView clipContrastSuccess,
      @NonNull LinearLayout clipHomeTools, @NonNull LinearLayout clipHomeToolsBrightnessItem,
      @NonNull LinearLayout clipHomeToolsContrastItem, @NonNull RecyclerView clipHomeToolsRecycler,
      @NonNull LinearLayout clipHomeToolsVolumeItem,
      @NonNull RangeSeekBarView clipRangeSeekBarView, @NonNull AutoRecyclerView clipRecycler,
      @NonNull RelativeLayout clipRecyclerItem, @NonNull RelativeLayout clipRlToolbar,
      @NonNull Button clipSuccess, @NonNull TextView clipTime, @NonNull Toolbar clipToolbar,
      @NonNull ImageButton clipToolbarLeftImageBack, @NonNull ImageView clipToolbarSubtitleImage,
      @NonNull TextView clipToolbarTitle, @NonNull LinearLayout clipTopAdd,
      @NonNull LinearLayout clipTopDel, @NonNull LinearLayout clipTopFullScreen,
      @NonNull VideoPlayer clipVideoPlayer, @NonNull ImageView clipVideoPlayerImage,
      @NonNull LinearLayout clipVideoPlayerItem, @NonNull BubbleSeekBar clipVolumeBubbleSeekBar,
      @NonNull ImageView clipVolumeCancel, @NonNull ImageView clipVolumeSuccess,
      @NonNull RecyclerView mRecyclerView, @NonNull RelativeLayout mRecyclerViewItem,
      @NonNull RelativeLayout videoLin) {
    this.rootView = rootView;
    this.clipBrightnessBubbleSeekBar = clipBrightnessBubbleSeekBar;
    this.clipBrightnessCancel = clipBrightnessCancel;
    this.clipBrightnessSuccess = clipBrightnessSuccess;
    this.clipContrastBubbleSeekBar = clipContrastBubbleSeekBar;
    this.clipContrastCancel = clipContrastCancel;
    this.clipContrastSuccess = clipContrastSuccess;
    this.clipHomeTools = clipHomeTools;
    this.clipHomeToolsBrightnessItem = clipHomeToolsBrightnessItem;
    this.clipHomeToolsContrastItem = clipHomeToolsContrastItem;
    this.clipHomeToolsRecycler = clipHomeToolsRecycler;
    this.clipHomeToolsVolumeItem = clipHomeToolsVolumeItem;
    this.clipRangeSeekBarView = clipRangeSeekBarView;
    this.clipRecycler = clipRecycler;
    this.clipRecyclerItem = clipRecyclerItem;
    this.clipRlToolbar = clipRlToolbar;
    this.clipSuccess = clipSuccess;
    this.clipTime = clipTime;
    this.clipToolbar = clipToolbar;
    this.clipToolbarLeftImageBack = clipToolbarLeftImageBack;
    this.clipToolbarSubtitleImage = clipToolbarSubtitleImage;
    this.clipToolbarTitle = clipToolbarTitle;
    this.clipTopAdd = clipTopAdd;
    this.clipTopDel = clipTopDel;
    this.clipTopFullScreen = clipTopFullScreen;
    this.clipVideoPlayer = clipVideoPlayer;
    this.clipVideoPlayerImage = clipVideoPlayerImage;
    this.clipVideoPlayerItem = clipVideoPlayerItem;
    this.clipVolumeBubbleSeekBar = clipVolumeBubbleSeekBar;
    this.clipVolumeCancel = clipVolumeCancel;
    this.clipVolumeSuccess = clipVolumeSuccess;
    this.mRecyclerView = mRecyclerView;
    this.mRecyclerViewItem = mRecyclerViewItem;
    this.videoLin = videoLin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root without inflating anything, so repeated calls yield the same
    // LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityVideoClipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container to build layout params for the root from
    // the layout's layout_ attributes; use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachment is left false so the inflater can still build layout
    // params from it. This call then returns the inflated root itself, not the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.activity_video_clip, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so an inflated layout missing a view fails the same way as a
    // direct bind call.
    return bind(root);
  }

  /**
   * Expects rootView to be the root of activity_video_clip, or an equivalent hierarchy holding
   * every id below with matching view classes.
   */
  @NonNull
  public static ActivityVideoClipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break leaves this labeled block early and skips the return, falling through to the error
    // path with id still set to the lookup that failed. For example, if clip_time is absent, the
    // first 16 lookups succeed, id holds R.id.clip_time at the break, and the exception names that
    // resource.
    missingId: {
      id = R.id.clip_brightness_bubbleSeekBar;
      // findViewById searches rootView and its descendants and returns null when nothing matches.
      // Because the result is assigned to a typed local, a view of an unrelated class under this
      // id fails with ClassCastException rather than a missing-view error.
      BubbleSeekBar clipBrightnessBubbleSeekBar = rootView.findViewById(id);
      if (clipBrightnessBubbleSeekBar == null) {
        break missingId;
      }

      id = R.id.clip_brightness_cancel;
      ImageView clipBrightnessCancel = rootView.findViewById(id);
      if (clipBrightnessCancel == null) {
        break missingId;
      }

      id = R.id.clip_brightness_success;
      ImageView clipBrightnessSuccess = rootView.findViewById(id);
      if (clipBrightnessSuccess == null) {
        break missingId;
      }

      id = R.id.clip_contrast_bubbleSeekBar;
      BubbleSeekBar clipContrastBubbleSeekBar = rootView.findViewById(id);
      if (clipContrastBubbleSeekBar == null) {
        break missingId;
      }

      id = R.id.clip_contrast_cancel;
      ImageView clipContrastCancel = rootView.findViewById(id);
      if (clipContrastCancel == null) {
        break missingId;
      }

      id = R.id.clip_contrast_success;
      ImageView clipContrastSuccess = rootView.findViewById(id);
      if (clipContrastSuccess == null) {
        break missingId;
      }

      id = R.id.clip_home_tools;
      LinearLayout clipHomeTools = rootView.findViewById(id);
      if (clipHomeTools == null) {
        break missingId;
      }

      id = R.id.clip_home_tools_brightness_item;
      LinearLayout clipHomeToolsBrightnessItem = rootView.findViewById(id);
      if (clipHomeToolsBrightnessItem == null) {
        break missingId;
      }

      id = R.id.clip_home_tools_contrast_item;
      LinearLayout clipHomeToolsContrastItem = rootView.findViewById(id);
      if (clipHomeToolsContrastItem == null) {
        break missingId;
      }

      id = R.id.clip_home_tools_recycler;
      RecyclerView clipHomeToolsRecycler = rootView.findViewById(id);
      if (clipHomeToolsRecycler == null) {
        break missingId;
      }

      id = R.id.clip_home_tools_volume_item;
      LinearLayout clipHomeToolsVolumeItem = rootView.findViewById(id);
      if (clipHomeToolsVolumeItem == null) {
        break missingId;
      }

      id = R.id.clip_rangeSeekBarView;
      RangeSeekBarView clipRangeSeekBarView = rootView.findViewById(id);
      if (clipRangeSeekBarView == null) {
        break missingId;
      }

      id = R.id.clip_recycler;
      AutoRecyclerView clipRecycler = rootView.findViewById(id);
      if (clipRecycler == null) {
        break missingId;
      }

      id = R.id.clip_recycler_item;
      RelativeLayout clipRecyclerItem = rootView.findViewById(id);
      if (clipRecyclerItem == null) {
        break missingId;
      }

      id = R.id.clip_rl_toolbar;
      RelativeLayout clipRlToolbar = rootView.findViewById(id);
      if (clipRlToolbar == null) {
        break missingId;
      }

      id = R.id.clip_success;
      Button clipSuccess = rootView.findViewById(id);
      if (clipSuccess == null) {
        break missingId;
      }

      id = R.id.clip_time;
      TextView clipTime = rootView.findViewById(id);
      if (clipTime == null) {
        break missingId;
      }

      id = R.id.clip_toolbar;
      Toolbar clipToolbar = rootView.findViewById(id);
      if (clipToolbar == null) {
        break missingId;
      }

      id = R.id.clip_toolbar_left_image_back;
      ImageButton clipToolbarLeftImageBack = rootView.findViewById(id);
      if (clipToolbarLeftImageBack == null) {
        break missingId;
      }

      id = R.id.clip_toolbar_subtitle_image;
      ImageView clipToolbarSubtitleImage = rootView.findViewById(id);
      if (clipToolbarSubtitleImage == null) {
        break missingId;
      }

      id = R.id.clip_toolbar_title;
      TextView clipToolbarTitle = rootView.findViewById(id);
      if (clipToolbarTitle == null) {
        break missingId;
      }

      id = R.id.clip_top_add;
      LinearLayout clipTopAdd = rootView.findViewById(id);
      if (clipTopAdd == null) {
        break missingId;
      }

      id = R.id.clip_top_del;
      LinearLayout clipTopDel = rootView.findViewById(id);
      if (clipTopDel == null) {
        break missingId;
      }

      id = R.id.clip_top_fullScreen;
      LinearLayout clipTopFullScreen = rootView.findViewById(id);
      if (clipTopFullScreen == null) {
        break missingId;
      }

      id = R.id.clip_video_player;
      VideoPlayer clipVideoPlayer = rootView.findViewById(id);
      if (clipVideoPlayer == null) {
        break missingId;
      }

      id = R.id.clip_video_player_image;
      ImageView clipVideoPlayerImage = rootView.findViewById(id);
      if (clipVideoPlayerImage == null) {
        break missingId;
      }

      id = R.id.clip_video_player_item;
      LinearLayout clipVideoPlayerItem = rootView.findViewById(id);
      if (clipVideoPlayerItem == null) {
        break missingId;
      }

      id = R.id.clip_volume_bubbleSeekBar;
      BubbleSeekBar clipVolumeBubbleSeekBar = rootView.findViewById(id);
      if (clipVolumeBubbleSeekBar == null) {
        break missingId;
      }

      id = R.id.clip_volume_cancel;
      ImageView clipVolumeCancel = rootView.findViewById(id);
      if (clipVolumeCancel == null) {
        break missingId;
      }

      id = R.id.clip_volume_success;
      ImageView clipVolumeSuccess = rootView.findViewById(id);
      if (clipVolumeSuccess == null) {
        break missingId;
      }

      // The local keeps the field name as it stands; only the id spelling differs, with the layout
      // id using the mRecyclerView prefix.
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mRecyclerView_item;
      RelativeLayout mRecyclerViewItem = rootView.findViewById(id);
      if (mRecyclerViewItem == null) {
        break missingId;
      }

      // This is the last of the 33 lookups, so passing this check means every view was found and
      // construction can proceed.
      id = R.id.video_lin;
      RelativeLayout videoLin = rootView.findViewById(id);
      if (videoLin == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root class throws
      // ClassCastException here, after all child lookups have already succeeded.
      return new ActivityVideoClipBinding((LinearLayout) rootView, clipBrightnessBubbleSeekBar,
          clipBrightnessCancel, clipBrightnessSuccess, clipContrastBubbleSeekBar,
          clipContrastCancel, clipContrastSuccess, clipHomeTools, clipHomeToolsBrightnessItem,
          clipHomeToolsContrastItem, clipHomeToolsRecycler, clipHomeToolsVolumeItem,
          clipRangeSeekBarView, clipRecycler, clipRecyclerItem, clipRlToolbar, clipSuccess,
          clipTime, clipToolbar, clipToolbarLeftImageBack, clipToolbarSubtitleImage,
          clipToolbarTitle, clipTopAdd, clipTopDel, clipTopFullScreen, clipVideoPlayer,
          clipVideoPlayerImage, clipVideoPlayerItem, clipVolumeBubbleSeekBar, clipVolumeCancel,
          clipVolumeSuccess, mRecyclerView, mRecyclerViewItem, videoLin);
    }
    // Converts the numeric id of the failed lookup into its resource name, so the message shows a
    // readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null guarantees callers never receive a partly bound instance;
    // only the first missing id in lookup order is reported, even if later ones are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
