package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the contrarywind WheelView (not served): a plain view, as the app only holds it in a layout. */
public class WheelView extends View {
    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
