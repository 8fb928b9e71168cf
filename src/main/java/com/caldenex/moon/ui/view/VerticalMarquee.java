package com.caldenex.moon.ui.view;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The prompter's text: while resumed it scrolls up by pixelYOffSet pixels every tick, until its
 * last line shows. It starts paused; scrollTop goes back to the first line.
 */
public class VerticalMarquee extends AppCompatTextView {
    private static final long TICK_MS = 30;
    private int pixelYOffSet = 2;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            Layout layout = getLayout();
            int end = layout == null ? 0
                    : layout.getHeight() - (getHeight() - getTotalPaddingTop() - getTotalPaddingBottom());
            if (getScrollY() < end) {
                scrollTo(0, Math.min(end, getScrollY() + pixelYOffSet));
            }
            postDelayed(this, TICK_MS);
        }
    };

    public VerticalMarquee(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getPixelYOffSet() {
        return pixelYOffSet;
    }

    public void setPixelYOffSet(int pixelYOffSet) {
        this.pixelYOffSet = pixelYOffSet;
    }

    public void resumeMarquee() {
        if (!running) {
            running = true;
            postDelayed(tick, TICK_MS);
        }
    }

    public void pauseMarquee() {
        running = false;
        removeCallbacks(tick);
    }

    /** Stops scrolling and goes back to the top. */
    public void stopMarquee() {
        pauseMarquee();
        scrollTop();
    }

    public void scrollTop() {
        scrollTo(0, 0);
    }
}
