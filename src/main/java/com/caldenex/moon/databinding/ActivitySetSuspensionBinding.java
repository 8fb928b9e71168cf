/*
 * Binds the activity_set_suspension layout and exposes its toolbar views and its controls as final
 * fields: seek bars, switches, color tiles, image views and a VerticalMarquee. inflate creates the
 * tree detached, adds it to a parent if asked, and passes the root to bind. bind looks up
 * thirty-two children by id in a fixed order and passes them with the root to the private
 * constructor. Construction happens only when every lookup succeeds, so all fields stay non-null
 * for the life of the binding. The first missing id ends bind with a NullPointerException that
 * names it.
 */
package com.caldenex.moon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldenex.moon.R;
import com.caldenex.moon.ui.view.VerticalMarquee;
import com.caldenex.moon.ui.view.seekbar.BubbleSeekBar;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.skydoves.colorpickerview.AlphaTileView;

public final class ActivitySetSuspensionBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; getRoot hands back this exact object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout animLayout;

  @NonNull
  public final ImageView ivAnim;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final ImageView suspensionAddDuration;

  @NonNull
  public final ImageView suspensionBrush;

  /**
   * The three suspensionConfig* fields are typed only as LinearLayout containers. Any widgets
   * inside them are reached through the containers, not through this binding.
   */
  @NonNull
  public final LinearLayout suspensionConfigFloatBackgroundColor;

  @NonNull
  public final LinearLayout suspensionConfigTextColor;

  @NonNull
  public final LinearLayout suspensionConfigTextSize;

  /**
   * One of two AlphaTileView color tiles, the other being suspensionFontTextColor. Each id must
   * sit on an AlphaTileView in the layout, or the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final AlphaTileView suspensionFloatBackgroundColor;

  /**
   * One of three BubbleSeekBar fields, with suspensionFloatWidth and suspensionFontTextSize, all
   * from the app's own seekbar package.
   */
  @NonNull
  public final BubbleSeekBar suspensionFloatHeight;

  @NonNull
  public final BubbleSeekBar suspensionFloatWidth;

  /**
   * Bold and italic are the only two SwitchMaterial fields; the layout must use SwitchMaterial, or
   * a subclass, for both ids.
   */
  @NonNull
  public final SwitchMaterial suspensionFontTextBold;

  @NonNull
  public final AlphaTileView suspensionFontTextColor;

  @NonNull
  public final SwitchMaterial suspensionFontTextItalic;

  @NonNull
  public final BubbleSeekBar suspensionFontTextSize;

  @NonNull
  public final ImageView suspensionReduceDuration;

  @NonNull
  public final ImageView suspensionReset;

  @NonNull
  public final ImageView suspensionRotating;

  @NonNull
  public final ImageView suspensionSet;

  @NonNull
  public final LinearLayout suspensionSizeLayout;

  @NonNull
  public final TextView suspensionStart;

  @NonNull
  public final ImageView suspensionStarting;

  @NonNull
  public final ImageView suspensionStop;

  @NonNull
  public final LinearLayout suspensionText;

  /**
   * An app-defined VerticalMarquee view. It is the only field of that type, so layout edits must
   * keep this class under suspension_text_content.
   */
  @NonNull
  public final VerticalMarquee suspensionTextContent;

  @NonNull
  public final LinearLayout suspensionWindowLayout;

  /**
   * This is android.widget.Toolbar, the platform class imported above, not the androidx Toolbar
   * used in the private-page binding. The layout's toolbar element must match it.
   */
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

  /**
   * Private, so instances come only from bind after all thirty-two lookups succeed. Many
   * parameters share a type, such as the ten ImageViews. Swapping two arguments of the same type
   * here or in the call from bind would still compile and would silently wire the wrong views.
   */
  private ActivitySetSuspensionBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout animLayout, @NonNull ImageView ivAnim,
      @NonNull RelativeLayout rlToolbar, @NonNull ImageView suspensionAddDuration,
      @NonNull ImageView suspensionBrush,
      @NonNull LinearLayout suspensionConfigFloatBackgroundColor,
      @NonNull LinearLayout suspensionConfigTextColor,
      @NonNull LinearLayout suspensionConfigTextSize,
      @NonNull AlphaTileView suspensionFloatBackgroundColor,
      @NonNull BubbleSeekBar suspensionFloatHeight, @NonNull BubbleSeekBar suspensionFloatWidth,
      @NonNull SwitchMaterial suspensionFontTextBold,
      @NonNull AlphaTileView suspensionFontTextColor,
      @NonNull SwitchMaterial suspensionFontTextItalic,
      @NonNull BubbleSeekBar suspensionFontTextSize,
      @NonNull ImageView suspensionReduceDuration, @NonNull ImageView suspensionReset,
      @NonNull ImageView suspensionRotating, @NonNull ImageView suspensionSet,
      @NonNull LinearLayout suspensionSizeLayout, @NonNull TextView suspensionStart,
      @NonNull ImageView suspensionStarting, @NonNull ImageView suspensionStop,
      @NonNull LinearLayout suspensionText, @NonNull VerticalMarquee suspensionTextContent,
      @NonNull LinearLayout suspensionWindowLayout, @NonNull Toolbar toolbar,
      @NonNull ImageButton toolbarLeftImageBack, @NonNull ImageView toolbarLoading,
      @NonNull TextView toolbarSubtitle, @NonNull ImageView toolbarSubtitleImage,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.animLayout = animLayout;
    this.ivAnim = ivAnim;
    this.rlToolbar = rlToolbar;
    this.suspensionAddDuration = suspensionAddDuration;
    this.suspensionBrush = suspensionBrush;
    this.suspensionConfigFloatBackgroundColor = suspensionConfigFloatBackgroundColor;
    this.suspensionConfigTextColor = suspensionConfigTextColor;
    this.suspensionConfigTextSize = suspensionConfigTextSize;
    this.suspensionFloatBackgroundColor = suspensionFloatBackgroundColor;
    this.suspensionFloatHeight = suspensionFloatHeight;
    this.suspensionFloatWidth = suspensionFloatWidth;
    this.suspensionFontTextBold = suspensionFontTextBold;
    this.suspensionFontTextColor = suspensionFontTextColor;
    this.suspensionFontTextItalic = suspensionFontTextItalic;
    this.suspensionFontTextSize = suspensionFontTextSize;
    this.suspensionReduceDuration = suspensionReduceDuration;
    this.suspensionReset = suspensionReset;
    this.suspensionRotating = suspensionRotating;
    this.suspensionSet = suspensionSet;
    this.suspensionSizeLayout = suspensionSizeLayout;
    this.suspensionStart = suspensionStart;
    this.suspensionStarting = suspensionStarting;
    this.suspensionStop = suspensionStop;
    this.suspensionText = suspensionText;
    this.suspensionTextContent = suspensionTextContent;
    this.suspensionWindowLayout = suspensionWindowLayout;
    this.toolbar = toolbar;
    this.toolbarLeftImageBack = toolbarLeftImageBack;
    this.toolbarLoading = toolbarLoading;
    this.toolbarSubtitle = toolbarSubtitle;
    this.toolbarSubtitleImage = toolbarSubtitleImage;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetSuspensionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetSuspensionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false, so the inflater returns the layout root and not the parent.
    // A non-null parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_set_suspension, parent, false);
    if (attachToParent) {
      // Attaching is done by hand. A true flag with a null parent throws NullPointerException on
      // this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetSuspensionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on the first missing one, id names it for the error.
    int id;
    missingId: {
      // The lookups run in alphabetical order of id, from anim_layout to toolbar_title. If both
      // anim_layout and toolbar_title are absent, the message names anim_layout, because the first
      // failure breaks out at once.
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

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = rootView.findViewById(id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.suspension_add_duration;
      ImageView suspensionAddDuration = rootView.findViewById(id);
      if (suspensionAddDuration == null) {
        break missingId;
      }

      id = R.id.suspension_brush;
      ImageView suspensionBrush = rootView.findViewById(id);
      if (suspensionBrush == null) {
        break missingId;
      }

      // The three config rows are fetched only as LinearLayouts, so any LinearLayout subclass
      // under these ids is accepted.
      id = R.id.suspension_config_float_background_color;
      LinearLayout suspensionConfigFloatBackgroundColor = rootView.findViewById(id);
      if (suspensionConfigFloatBackgroundColor == null) {
        break missingId;
      }

      id = R.id.suspension_config_text_color;
      LinearLayout suspensionConfigTextColor = rootView.findViewById(id);
      if (suspensionConfigTextColor == null) {
        break missingId;
      }

      id = R.id.suspension_config_text_size;
      LinearLayout suspensionConfigTextSize = rootView.findViewById(id);
      if (suspensionConfigTextSize == null) {
        break missingId;
      }

      // findViewById casts to the declared AlphaTileView. A different widget type under this id
      // throws ClassCastException here rather than breaking to the missing-id message.
      id = R.id.suspension_float_background_color;
      AlphaTileView suspensionFloatBackgroundColor = rootView.findViewById(id);
      if (suspensionFloatBackgroundColor == null) {
        break missingId;
      }

      // Height, width and font size must each be a BubbleSeekBar. A plain SeekBar under these ids
      // would fail the cast.
      id = R.id.suspension_float_height;
      BubbleSeekBar suspensionFloatHeight = rootView.findViewById(id);
      if (suspensionFloatHeight == null) {
        break missingId;
      }

      id = R.id.suspension_float_width;
      BubbleSeekBar suspensionFloatWidth = rootView.findViewById(id);
      if (suspensionFloatWidth == null) {
        break missingId;
      }

      // The bold and italic toggles are looked up as SwitchMaterial; a plain Switch would not
      // satisfy the cast.
      id = R.id.suspension_font_text_bold;
      SwitchMaterial suspensionFontTextBold = rootView.findViewById(id);
      if (suspensionFontTextBold == null) {
        break missingId;
      }

      id = R.id.suspension_font_text_color;
      AlphaTileView suspensionFontTextColor = rootView.findViewById(id);
      if (suspensionFontTextColor == null) {
        break missingId;
      }

      id = R.id.suspension_font_text_italic;
      SwitchMaterial suspensionFontTextItalic = rootView.findViewById(id);
      if (suspensionFontTextItalic == null) {
        break missingId;
      }

      id = R.id.suspension_font_text_size;
      BubbleSeekBar suspensionFontTextSize = rootView.findViewById(id);
      if (suspensionFontTextSize == null) {
        break missingId;
      }

      id = R.id.suspension_reduce_duration;
      ImageView suspensionReduceDuration = rootView.findViewById(id);
      if (suspensionReduceDuration == null) {
        break missingId;
      }

      id = R.id.suspension_reset;
      ImageView suspensionReset = rootView.findViewById(id);
      if (suspensionReset == null) {
        break missingId;
      }

      id = R.id.suspension_rotating;
      ImageView suspensionRotating = rootView.findViewById(id);
      if (suspensionRotating == null) {
        break missingId;
      }

      id = R.id.suspension_set;
      ImageView suspensionSet = rootView.findViewById(id);
      if (suspensionSet == null) {
        break missingId;
      }

      id = R.id.suspension_size_layout;
      LinearLayout suspensionSizeLayout = rootView.findViewById(id);
      if (suspensionSizeLayout == null) {
        break missingId;
      }

      id = R.id.suspension_start;
      TextView suspensionStart = rootView.findViewById(id);
      if (suspensionStart == null) {
        break missingId;
      }

      id = R.id.suspension_starting;
      ImageView suspensionStarting = rootView.findViewById(id);
      if (suspensionStarting == null) {
        break missingId;
      }

      id = R.id.suspension_stop;
      ImageView suspensionStop = rootView.findViewById(id);
      if (suspensionStop == null) {
        break missingId;
      }

      id = R.id.suspension_text;
      LinearLayout suspensionText = rootView.findViewById(id);
      if (suspensionText == null) {
        break missingId;
      }

      // Only a VerticalMarquee, or a subclass, under this id passes the typed lookup.
      id = R.id.suspension_text_content;
      VerticalMarquee suspensionTextContent = rootView.findViewById(id);
      if (suspensionTextContent == null) {
        break missingId;
      }

      id = R.id.suspension_window_layout;
      LinearLayout suspensionWindowLayout = rootView.findViewById(id);
      if (suspensionWindowLayout == null) {
        break missingId;
      }

      // Looked up as the platform Toolbar, so an androidx Toolbar under this id throws
      // ClassCastException.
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

      // This is the only id taken from a different generated R class. The title TextView must
      // carry that id, or bind stops here even though the other thirty-one views were found.
      id = com.rain.crow.R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only after all thirty-two lookups succeed. The root cast throws ClassCastException
      // if the layout's top element is not a LinearLayout.
      return new ActivitySetSuspensionBinding((LinearLayout) rootView, animLayout, ivAnim,
          rlToolbar, suspensionAddDuration, suspensionBrush, suspensionConfigFloatBackgroundColor,
          suspensionConfigTextColor, suspensionConfigTextSize, suspensionFloatBackgroundColor,
          suspensionFloatHeight, suspensionFloatWidth, suspensionFontTextBold,
          suspensionFontTextColor, suspensionFontTextItalic, suspensionFontTextSize,
          suspensionReduceDuration, suspensionReset, suspensionRotating, suspensionSet,
          suspensionSizeLayout, suspensionStart, suspensionStarting, suspensionStop,
          suspensionText, suspensionTextContent, suspensionWindowLayout, toolbar,
          toolbarLeftImageBack, toolbarLoading, toolbarSubtitle, toolbarSubtitleImage,
          toolbarTitle);
    }
    // getResourceName gives the id in package:type/name form. For example, a missing
    // suspension_stop gives a message ending in id/suspension_stop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
