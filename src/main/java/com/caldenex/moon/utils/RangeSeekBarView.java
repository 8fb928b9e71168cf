/*
 * Values are milliseconds on 0..absoluteMax, mapped to x across the width minus one thumb width on
 * each side. onDraw shades the selected span, draws each thumb just outside it and writes labels
 * below. A touch down picks the nearer thumb, which follows the finger until up or cancel. Neither
 * thumb can pass the other.
 */
package com.caldenex.moon.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The trimming bar: two thumbs choose a time range in ms across the video's length (setPrim, in
 * whole seconds). The listener hears the range when a thumb is released, and while it is dragged
 * if setNotifyWhileDragging(true). setStartEndTime sets the times written under the thumbs.
 */
public class RangeSeekBarView extends View {
    public enum Thumb { MIN, MAX }

    public interface OnRangeSeekBarChangeListener {
        void onRangeSeekBarValuesChanged(RangeSeekBarView bar, long minValue, long maxValue, int action,
                                         boolean isMin, Thumb pressedThumb);
    }

    private long absoluteMax;
    private long selectedMin;
    private long selectedMax;
    /**
     * startTime and endTime only feed the labels; they are separate from the selected values and
     * are shown in whole seconds.
     */
    private long startTime;
    private long endTime;
    private boolean notifyWhileDragging;
    /**
     * Null between gestures: it is set on down and cleared after the release has been reported.
     */
    private Thumb pressedThumb;
    private OnRangeSeekBarChangeListener listener;
    private final float thumbWidth = 6 * getResources().getDisplayMetrics().density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RangeSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // scaledDensity makes the 10sp labels follow the user's font scale.
        paint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** The video's length in whole seconds: the bar spans 0 to that many ms. */
    public void setPrim(int seconds) {
        // 90 seconds gives 90000 ms. The selection is shrunk to fit a shorter length; a longer one
        // leaves selectedMax where it was.
        absoluteMax = seconds * 1000L;
        selectedMin = Math.min(selectedMin, absoluteMax);
        selectedMax = Math.min(selectedMax, absoluteMax);
        invalidate();
    }

    public long getSelectedMinValue() {
        return selectedMin;
    }

    /**
     * The value is stored unclamped; toX caps where it is drawn at the right end.
     */
    public void setSelectedMinValue(long value) {
        selectedMin = value;
        invalidate();
    }

    public long getSelectedMaxValue() {
        return selectedMax;
    }

    public void setSelectedMaxValue(long value) {
        selectedMax = value;
        invalidate();
    }

    public void setStartEndTime(long start, long end) {
        startTime = start;
        endTime = end;
        invalidate();
    }

    public void setNotifyWhileDragging(boolean notify) {
        notifyWhileDragging = notify;
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        this.listener = listener;
    }

    private float toX(long value) {
        // A zero length maps every value to the left margin. Width 600 with an 18 px thumb leaves
        // 564 px, so 30000 of 60000 ms lands at 18 + 282 = 300.
        float share = absoluteMax <= 0 ? 0f : Math.min(1f, (float) value / absoluteMax);
        return thumbWidth + share * (getWidth() - 2 * thumbWidth);
    }

    private long toValue(float x) {
        float share = (x - thumbWidth) / (getWidth() - 2 * thumbWidth);
        // The inverse of toX, clamped, so a touch left of the margin gives 0; the cast truncates
        // toward zero.
        return (long) (Math.max(0f, Math.min(1f, share)) * absoluteMax);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float minX = toX(selectedMin);
        float maxX = toX(selectedMax);
        // The baseline leaves room for descent at the bottom; the bar fills the height above one
        // line of text.
        float textBottom = getHeight() - paint.descent();
        float barBottom = textBottom - paint.getTextSize();
        paint.setColor(Color.argb(0x60, 0xFF, 0x6D, 0x00));
        canvas.drawRect(minX, 0, maxX, barBottom, paint);
        paint.setColor(Color.rgb(0xFF, 0x6D, 0x00));
        // The min thumb sits left of minX and the max thumb right of maxX, so they frame the
        // shaded span rather than cover it.
        canvas.drawRect(minX - thumbWidth, 0, minX, barBottom, paint);
        canvas.drawRect(maxX, 0, maxX + thumbWidth, barBottom, paint);
        // Integer division truncates: 12999 ms prints "12s".
        canvas.drawText(startTime / 1000 + "s", minX - thumbWidth, textBottom, paint);
        String end = endTime / 1000 + "s";
        // The end label is right-aligned to the outer edge of the max thumb.
        canvas.drawText(end, maxX + thumbWidth - paint.measureText(end), textBottom, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            float x = event.getX();
            // Ties go to MIN, so when both thumbs coincide the pressed one can only move left.
            pressedThumb = Math.abs(x - toX(selectedMin)) <= Math.abs(x - toX(selectedMax)) ? Thumb.MIN : Thumb.MAX;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // A gesture whose down was not seen is consumed but changes nothing.
        if (pressedThumb == null) return true;
        long value = toValue(event.getX());
        if (pressedThumb == Thumb.MIN) {
            // Each thumb is clamped against the other, so selectedMin ≤ selectedMax holds after
            // every touch.
            selectedMin = Math.min(value, selectedMax);
        } else {
            selectedMax = Math.max(value, selectedMin);
        }
        invalidate();
        boolean released = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
        if (listener != null && (released || notifyWhileDragging)) {
            // The raw action lets the listener tell a move from a release.
            listener.onRangeSeekBarValuesChanged(this, selectedMin, selectedMax, action,
                    pressedThumb == Thumb.MIN, pressedThumb);
        }
        // Cleared only after notifying, so the release callback still names the thumb.
        if (released) pressedThumb = null;
        return true;
    }
}
