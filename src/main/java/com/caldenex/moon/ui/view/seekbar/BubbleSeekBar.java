/*
 * A horizontal slider that draws a gray track, an orange filled part up to the current progress
 * and a round thumb there. Each touch maps the finger's x onto the track, clamps it into [min,
 * max], redraws and reports to the listener: down and move become onProgressChanged, while up or
 * cancel become the action-up call followed by the finally call. Apart from touch,
 * ConfigBuilder.build() is the only way min, max and progress change; the builder starts from the
 * bar's current values and writes them back.
 */
package com.caldenex.moon.ui.view.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal slider between min and max, set through getConfigBuilder(). Dragging reports
 * onProgressChanged; lifting the finger reports getProgressOnActionUp, then getProgressOnFinally.
 */
public class BubbleSeekBar extends View {
    private float min = 0f;
    private float max = 100f;
    private float progress = 0f;
    /**
     * Thumb radius of 8dp in pixels, e.g. 24 px at density 3. It also insets both track ends and
     * sets the stroke width and the measured height.
     */
    private final float radius = 8 * getResources().getDisplayMetrics().density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnProgressChangedListener onProgressChangedListener;

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Half the radius gives a 4dp track, 12 px at density 3.
        paint.setStrokeWidth(radius / 2);
        // Round caps make the track ends look rounded beside the thumb.
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Each call gives a new builder seeded from the current values, so chained setters change only
     * what they name; nothing reaches the bar until build().
     */
    public ConfigBuilder getConfigBuilder() {
        return new ConfigBuilder();
    }

    public OnProgressChangedListener getOnProgressChangedListener() {
        return onProgressChangedListener;
    }

    public void setOnProgressChangedListener(OnProgressChangedListener onProgressChangedListener) {
        this.onProgressChangedListener = onProgressChangedListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is the thumb's diameter plus vertical padding, e.g. 48 px for a 24 px radius with
        // no padding, and resolveSize still honours an exact or at-most spec.
        int height = (int) (radius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    /**
     * Both ends are inset by the radius so the thumb circle stays inside the padding at min and at
     * max.
     */
    private float trackLeft() {
        return getPaddingLeft() + radius;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - radius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // Progress maps linearly onto the track: width 1000, no padding and radius 24 give a track
        // from 24 to 976, so progress 25 of 0..100 lands at 24 + 952 × 0.25 = 262.
        float x = trackLeft() + (trackRight() - trackLeft()) * (progress - min) / (max - min);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(trackLeft(), y, trackRight(), y, paint);
        paint.setColor(Color.rgb(0xFF, 0x6D, 0x00));
        canvas.drawLine(trackLeft(), y, x, y, paint);
        // The thumb is drawn last so it covers the end of the filled line.
        canvas.drawCircle(x, y, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar does not consume the touch, so it falls through to views beneath.
        if (!isEnabled()) return false;
        float share = (event.getX() - trackLeft()) / (trackRight() - trackLeft());
        // The share is clamped to 0..1, so dragging past either end pins progress at min or max; x
        // = 500 on the 24..976 track gives share 0.5 and progress 50.
        progress = min + (max - min) * Math.max(0f, Math.min(1f, share));
        invalidate();
        OnProgressChangedListener l = onProgressChangedListener;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Stops a scrolling parent from taking over a horizontal drag once the finger is down.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // The touch is still consumed without a listener, so the drag keeps arriving here.
        if (l == null) return true;
        // The int argument is Math.round of the float, e.g. 49.6 gives 50. fromUser is true in
        // every callback sent from here.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            l.getProgressOnActionUp(this, Math.round(progress), progress);
            l.getProgressOnFinally(this, Math.round(progress), progress, true);
        } else {
            l.onProgressChanged(this, Math.round(progress), progress, true);
        }
        return true;
    }

    /** Collects max, min and progress; build() applies them to the bar. */
    public class ConfigBuilder {
        private float min = BubbleSeekBar.this.min;
        private float max = BubbleSeekBar.this.max;
        private float progress = BubbleSeekBar.this.progress;

        public ConfigBuilder min(float min) {
            this.min = min;
            return this;
        }

        public ConfigBuilder max(float max) {
            this.max = max;
            return this;
        }

        public ConfigBuilder progress(float progress) {
            this.progress = progress;
            return this;
        }

        public void build() {
            BubbleSeekBar.this.min = min;
            BubbleSeekBar.this.max = max;
            // Only progress is clamped, into the new range: min 0, max 10 and progress 15 store
            // 10.
            BubbleSeekBar.this.progress = Math.max(min, Math.min(max, progress));
            invalidate();
        }
    }

    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }
}
