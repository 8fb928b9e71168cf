package com.yc.video.player;

/**
 * Stand-in for the yc VideoPlayer library (not served): hears the player's states, see
 * VideoPlayer for the codes.
 */
public interface OnVideoStateListener {
    void onPlayerStateChanged(int playerState);

    void onPlayStateChanged(int playState);
}
