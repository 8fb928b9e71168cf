package com.yc.video.ui.view;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the yc VideoPlayer library's (not served) control layer: an empty layer over the
 * picture (the app draws its own play button).
 */
public class BasisVideoController extends FrameLayout {
    public BasisVideoController(Context context) {
        super(context);
    }
}
