package com.sothree.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for the SlidingUpPanelLayout library (served only for the old support library): its
 * main view and its panel stacked one above the other, without the sliding.
 */
public class SlidingUpPanelLayout extends LinearLayout {
    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
