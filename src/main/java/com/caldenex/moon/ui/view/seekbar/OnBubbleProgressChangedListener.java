/*
 * Each BubbleSeekBar callback has an empty body here, so an anonymous subclass that cares only
 * about release can override getProgressOnActionUp alone while the bar's other calls do nothing.
 */
package com.caldenex.moon.ui.view.seekbar;

/** A BubbleSeekBar listener whose subclasses override only the events they need. */
public abstract class OnBubbleProgressChangedListener implements BubbleSeekBar.OnProgressChangedListener {
    /**
     * Called for down and move events; ignored by default.
     */
    @Override
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
    }

    @Override
    public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
    }

    @Override
    public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
    }
}
