/*
 * Holds typed references to the views of the activity_camera layout so callers reach them through
 * fields instead of repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or hands an already inflated hierarchy straight to
 * bind. bind looks up each view id in a fixed order, stops at the first one that is absent and
 * throws, and otherwise passes all found views to the private constructor, which stores them in
 * final fields. A returned binding therefore never holds a null view field, and getRoot hands back
 * the same root view that was bound.
 */
package com.caldenex.moon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.caldenex.moon.R;
import com.caldenex.moon.ui.view.VerticalMarquee;
import com.caldenex.moon.ui.view.ceamera.mALCamera;
import com.caldenex.moon.ui.view.seekbar.BubbleSeekBar;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.skydoves.colorpickerview.AlphaTileView;

/**
 * A view binding class for the layout activity_camera.xml.
 * This class holds references to views (via fields) and the root view.
 * It's part of the ViewBinding pattern in Android.
 */
public final class ActivityCameraBinding implements ViewBinding {
  // Root layout of activity_camera.xml
  private final RelativeLayout rootView;

  // Public final fields for direct View references
  public final LinearLayout ColorPop;
  /**
   * These view fields are public and final, so callers read them directly and none can be
   * reassigned once bind has built the instance.
   */
  public final LinearLayout MakeupPop;
  public final SeekBar MakeupSmooth;
  public final BubbleSeekBar MakeupWhite;
  public final SeekBar MakeupWhite1;
  public final LinearLayout SizePop;
  public final ImageView back;
  public final ImageView cameraAddDuration;
  public final RelativeLayout cameraAnimLayout;
  public final ImageView cameraBrush;
  public final LinearLayout cameraConfigFloatBackgroundColor;
  public final LinearLayout cameraConfigTextColor;
  public final LinearLayout cameraConfigTextSize;
  public final AlphaTileView cameraFloatBackgroundColor;
  public final SwitchMaterial cameraFontTextBold;
  public final AlphaTileView cameraFontTextColor;
  public final SwitchMaterial cameraFontTextItalic;
  public final BubbleSeekBar cameraFontTextSize;
  public final ImageView cameraIvAnim;
  public final mALCamera cameraPreview;
  public final ImageView cameraReduceDuration;
  public final ImageView cameraReset;
  public final ImageView cameraRotating;
  public final ImageView cameraSet;
  public final ImageView cameraStarting;
  public final ImageView cameraStop;
  public final VerticalMarquee cameraTextContent;
  public final LinearLayout cameraTextContentBg;
  public final ImageView iv11;
  public final ImageView iv169;
  public final ImageView iv43;
  public final ImageView ivCamera;
  public final LinearLayout linCamera;
  public final LinearLayout linMantle1;
  public final LinearLayout linMantle2;
  public final LinearLayout lvCamera;
  public final LinearLayout lvFilp;
  public final LinearLayout lvMakeup;
  public final LinearLayout lvSet;
  public final LinearLayout lvSize;
  public final Toolbar toolbar;

  /**
   * Private constructor for binding views.
   */
  private ActivityCameraBinding(
      RelativeLayout rootView,
      LinearLayout ColorPop,
      LinearLayout MakeupPop,
      SeekBar MakeupSmooth,
      BubbleSeekBar MakeupWhite,
      SeekBar MakeupWhite1,
      LinearLayout SizePop,
      ImageView back,
      ImageView cameraAddDuration,
      RelativeLayout cameraAnimLayout,
      ImageView cameraBrush,
      LinearLayout cameraConfigFloatBackgroundColor,
      LinearLayout cameraConfigTextColor,
      LinearLayout cameraConfigTextSize,
      AlphaTileView cameraFloatBackgroundColor,
      SwitchMaterial cameraFontTextBold,
      AlphaTileView cameraFontTextColor,
      SwitchMaterial cameraFontTextItalic,
      BubbleSeekBar cameraFontTextSize,
      ImageView cameraIvAnim,
      mALCamera cameraPreview,
      ImageView cameraReduceDuration,
      ImageView cameraReset,
      ImageView cameraRotating,
      ImageView cameraSet,
      ImageView cameraStarting,
      ImageView cameraStop,
      VerticalMarquee cameraTextContent,
      LinearLayout cameraTextContentBg,
      ImageView iv11,
      ImageView iv169,
      ImageView iv43,
      ImageView ivCamera,
      LinearLayout linCamera,
      LinearLayout linMantle1,
      LinearLayout linMantle2,
      LinearLayout lvCamera,
      LinearLayout lvFilp,
      LinearLayout lvMakeup,
      LinearLayout lvSet,
      LinearLayout lvSize,
      Toolbar toolbar) {
    // Each argument was already checked non-null by bind, the only caller of this private
    // constructor, so the assignments need no checks of their own.
    this.rootView = rootView;
    this.ColorPop = ColorPop;
    this.MakeupPop = MakeupPop;
    this.MakeupSmooth = MakeupSmooth;
    this.MakeupWhite = MakeupWhite;
    this.MakeupWhite1 = MakeupWhite1;
    this.SizePop = SizePop;
    this.back = back;
    this.cameraAddDuration = cameraAddDuration;
    this.cameraAnimLayout = cameraAnimLayout;
    this.cameraBrush = cameraBrush;
    this.cameraConfigFloatBackgroundColor = cameraConfigFloatBackgroundColor;
    this.cameraConfigTextColor = cameraConfigTextColor;
    this.cameraConfigTextSize = cameraConfigTextSize;
    this.cameraFloatBackgroundColor = cameraFloatBackgroundColor;
    this.cameraFontTextBold = cameraFontTextBold;
    this.cameraFontTextColor = cameraFontTextColor;
    this.cameraFontTextItalic = cameraFontTextItalic;
    this.cameraFontTextSize = cameraFontTextSize;
    this.cameraIvAnim = cameraIvAnim;
    this.cameraPreview = cameraPreview;
    this.cameraReduceDuration = cameraReduceDuration;
    this.cameraReset = cameraReset;
    this.cameraRotating = cameraRotating;
    this.cameraSet = cameraSet;
    this.cameraStarting = cameraStarting;
    this.cameraStop = cameraStop;
    this.cameraTextContent = cameraTextContent;
    this.cameraTextContentBg = cameraTextContentBg;
    this.iv11 = iv11;
    this.iv169 = iv169;
    this.iv43 = iv43;
    this.ivCamera = ivCamera;
    this.linCamera = linCamera;
    this.linMantle1 = linMantle1;
    this.linMantle2 = linMantle2;
    this.lvCamera = lvCamera;
    this.lvFilp = lvFilp;
    this.lvMakeup = lvMakeup;
    this.lvSet = lvSet;
    this.lvSize = lvSize;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root view of this binding.
   */
  @Override
  public RelativeLayout getRoot() {
    // Returns the exact view that was passed to bind, typed as RelativeLayout because bind casts
    // it to that type before construction.
    return rootView;
  }

  /**
   * Inflates the layout and returns a new binding instance.
   */
  public static ActivityCameraBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToParent false, the layout is inflated standalone, so the
    // inflater has no parent from which to build layout parameters for the root.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout with optional parent and attachment to root.
   */
  public static ActivityCameraBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create fitting layout parameters for the root, but
    // attachToRoot stays false so that inflate returns the layout's own root rather than the
    // parent; attaching is done separately with addView.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    // attachToParent true requires a non-null parent, since addView is then called on it; the view
    // is added after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view still throws even though the root has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * Binds the view hierarchy and maps views to binding fields.
   */
  public static ActivityCameraBinding bind(View rootView) {
    // id always holds the resource id of the lookup in progress, so when a lookup fails and
    // control breaks out of the labeled block, the throw at the end can name exactly that view.
    int id;
    // The labeled block is a single exit for every failed lookup: any null result breaks to the
    // throw after the block, and only a run where every view is found reaches the return inside
    // it. Lookups run in a fixed order, so when several views are absent only the first in this
    // order is reported; for example, if both back and toolbar are missing, the message names
    // back.
    missingId: {
      id = R.id.ColorPop;
      // findViewById searches the root and its descendants; its generic result is cast to the
      // declared variable type on assignment, so a view with this id but an incompatible class
      // makes bind throw ClassCastException instead of the NullPointerException below.
      LinearLayout ColorPop = rootView.findViewById(id);
      if (ColorPop == null) break missingId;

      id = R.id.MakeupPop;
      LinearLayout MakeupPop = rootView.findViewById(id);
      if (MakeupPop == null) break missingId;

      id = R.id.MakeupSmooth;
      SeekBar MakeupSmooth = rootView.findViewById(id);
      if (MakeupSmooth == null) break missingId;

      id = R.id.MakeupWhite;
      // MakeupWhite must be a BubbleSeekBar in the layout, while MakeupWhite1 at the next lookup
      // only has to be a SeekBar; each variable's declared type is the one the matching layout
      // element has to satisfy.
      BubbleSeekBar MakeupWhite = rootView.findViewById(id);
      if (MakeupWhite == null) break missingId;

      id = R.id.MakeupWhite1;
      SeekBar MakeupWhite1 = rootView.findViewById(id);
      if (MakeupWhite1 == null) break missingId;

      id = R.id.SizePop;
      LinearLayout SizePop = rootView.findViewById(id);
      if (SizePop == null) break missingId;

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) break missingId;

      id = R.id.camera_add_duration;
      ImageView cameraAddDuration = rootView.findViewById(id);
      if (cameraAddDuration == null) break missingId;

      id = R.id.camera_animLayout;
      RelativeLayout cameraAnimLayout = rootView.findViewById(id);
      if (cameraAnimLayout == null) break missingId;

      id = R.id.camera_brush;
      ImageView cameraBrush = rootView.findViewById(id);
      if (cameraBrush == null) break missingId;

      id = R.id.camera_config_float_background_color;
      LinearLayout cameraConfigFloatBackgroundColor = rootView.findViewById(id);
      if (cameraConfigFloatBackgroundColor == null) break missingId;

      id = R.id.camera_config_text_color;
      LinearLayout cameraConfigTextColor = rootView.findViewById(id);
      if (cameraConfigTextColor == null) break missingId;

      id = R.id.camera_config_text_size;
      LinearLayout cameraConfigTextSize = rootView.findViewById(id);
      if (cameraConfigTextSize == null) break missingId;

      id = R.id.camera_float_background_color;
      AlphaTileView cameraFloatBackgroundColor = rootView.findViewById(id);
      if (cameraFloatBackgroundColor == null) break missingId;

      id = R.id.camera_font_text_bold;
      SwitchMaterial cameraFontTextBold = rootView.findViewById(id);
      if (cameraFontTextBold == null) break missingId;

      id = R.id.camera_font_text_color;
      AlphaTileView cameraFontTextColor = rootView.findViewById(id);
      if (cameraFontTextColor == null) break missingId;

      id = R.id.camera_font_text_italic;
      SwitchMaterial cameraFontTextItalic = rootView.findViewById(id);
      if (cameraFontTextItalic == null) break missingId;

      id = R.id.camera_font_text_size;
      BubbleSeekBar cameraFontTextSize = rootView.findViewById(id);
      if (cameraFontTextSize == null) break missingId;

      id = R.id.camera_ivAnim;
      ImageView cameraIvAnim = rootView.findViewById(id);
      if (cameraIvAnim == null) break missingId;

      id = R.id.camera_preview;
      mALCamera cameraPreview = rootView.findViewById(id);
      if (cameraPreview == null) break missingId;

      id = R.id.camera_reduce_duration;
      ImageView cameraReduceDuration = rootView.findViewById(id);
      if (cameraReduceDuration == null) break missingId;

      id = R.id.camera_reset;
      ImageView cameraReset = rootView.findViewById(id);
      if (cameraReset == null) break missingId;

      id = R.id.camera_rotating;
      ImageView cameraRotating = rootView.findViewById(id);
      if (cameraRotating == null) break missingId;

      id = R.id.camera_set;
      ImageView cameraSet = rootView.findViewById(id);
      if (cameraSet == null) break missingId;

      id = R.id.camera_starting;
      ImageView cameraStarting = rootView.findViewById(id);
      if (cameraStarting == null) break missingId;

      id = R.id.camera_stop;
      ImageView cameraStop = rootView.findViewById(id);
      if (cameraStop == null) break missingId;

      id = R.id.camera_text_content;
      VerticalMarquee cameraTextContent = rootView.findViewById(id);
      if (cameraTextContent == null) break missingId;

      id = R.id.camera_text_content_bg;
      LinearLayout cameraTextContentBg = rootView.findViewById(id);
      if (cameraTextContentBg == null) break missingId;

      // The field names iv11, iv169 and iv43 come from the ids iv_11, iv_169 and iv_43 with the
      // underscore dropped, so renaming one of these ids in the layout means renaming the matching
      // lookup and field in step.
      id = R.id.iv_11;
      ImageView iv11 = rootView.findViewById(id);
      if (iv11 == null) break missingId;

      id = R.id.iv_169;
      ImageView iv169 = rootView.findViewById(id);
      if (iv169 == null) break missingId;

      id = R.id.iv_43;
      ImageView iv43 = rootView.findViewById(id);
      if (iv43 == null) break missingId;

      id = R.id.ivCamera;
      ImageView ivCamera = rootView.findViewById(id);
      if (ivCamera == null) break missingId;

      id = R.id.linCamera;
      LinearLayout linCamera = rootView.findViewById(id);
      if (linCamera == null) break missingId;

      id = R.id.linMantle1;
      LinearLayout linMantle1 = rootView.findViewById(id);
      if (linMantle1 == null) break missingId;

      id = R.id.linMantle2;
      LinearLayout linMantle2 = rootView.findViewById(id);
      if (linMantle2 == null) break missingId;

      id = R.id.lvCamera;
      LinearLayout lvCamera = rootView.findViewById(id);
      if (lvCamera == null) break missingId;

      id = R.id.lvFilp;
      LinearLayout lvFilp = rootView.findViewById(id);
      if (lvFilp == null) break missingId;

      id = R.id.lvMakeup;
      LinearLayout lvMakeup = rootView.findViewById(id);
      if (lvMakeup == null) break missingId;

      id = R.id.lvSet;
      LinearLayout lvSet = rootView.findViewById(id);
      if (lvSet == null) break missingId;

      id = R.id.lvSize;
      LinearLayout lvSize = rootView.findViewById(id);
      if (lvSize == null) break missingId;

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) break missingId;

      // The root is cast to RelativeLayout, so bind also requires the passed view itself to be a
      // RelativeLayout, not just to contain the views. The arguments must follow the constructor's
      // parameter order exactly, since many neighbouring parameters share a type and a swap would
      // still compile.
      return new ActivityCameraBinding(
          (RelativeLayout) rootView,
          ColorPop,
          MakeupPop,
          MakeupSmooth,
          MakeupWhite,
          MakeupWhite1,
          SizePop,
          back,
          cameraAddDuration,
          cameraAnimLayout,
          cameraBrush,
          cameraConfigFloatBackgroundColor,
          cameraConfigTextColor,
          cameraConfigTextSize,
          cameraFloatBackgroundColor,
          cameraFontTextBold,
          cameraFontTextColor,
          cameraFontTextItalic,
          cameraFontTextSize,
          cameraIvAnim,
          cameraPreview,
          cameraReduceDuration,
          cameraReset,
          cameraRotating,
          cameraSet,
          cameraStarting,
          cameraStop,
          cameraTextContent,
          cameraTextContentBg,
          iv11,
          iv169,
          iv43,
          ivCamera,
          linCamera,
          linMantle1,
          linMantle2,
          lvCamera,
          lvFilp,
          lvMakeup,
          lvSet,
          lvSize,
          toolbar);
    }
    // Reached only through a break, so id holds the first missing view's id; getResourceName turns
    // it into the package:type/entry form, for example a name ending in id/camera_stop when that
    // view is absent. If the id has no resource name, getResourceName itself throws
    // Resources.NotFoundException instead.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
