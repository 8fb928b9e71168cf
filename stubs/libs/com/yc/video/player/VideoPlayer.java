/*
 * start() makes a MediaPlayer and release() drops it. Every state change goes through setState,
 * which stores the state and tells each listener's onPlayStateChanged; onPlayerStateChanged is
 * never called in this stub. pause, resume, seekTo and the position getters act only in the states
 * that allow them. The surface callbacks attach or detach the display while a player exists. Full
 * screen moves this view into the window's content view, and onBackPressed puts it back under its
 * old parent, at its old index, with its old layout params.
 */
package com.yc.video.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.yc.video.ui.view.BasisVideoController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the yc VideoPlayer library (not served; its players are native code): plays a file
 * with the platform MediaPlayer on a surface. Play states told to the listeners: -1 error, 0 idle,
 * 1 preparing, 2 prepared, 3 playing, 4 paused, 7 completed.
 */
public class VideoPlayer extends FrameLayout implements SurfaceHolder.Callback {
    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_COMPLETED = 7;

    private final SurfaceView surface;
    private final List<OnVideoStateListener> listeners = new ArrayList<>();
    private MediaPlayer player;
    private BasisVideoController controller;
    private String url;
    private boolean looping;
    private int state = STATE_IDLE;
    private ViewGroup normalParent;
    private ViewGroup.LayoutParams normalParams;
    private int normalIndex;

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        surface = new SurfaceView(context);
        surface.getHolder().addCallback(this);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setController(BasisVideoController controller) {
        if (this.controller != null) removeView(this.controller);
        this.controller = controller;
        if (controller != null) addView(controller);
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (player != null) player.setLooping(looping);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void addOnStateChangeListener(OnVideoStateListener listener) {
        listeners.add(listener);
    }

    private void setState(int state) {
        this.state = state;
        for (OnVideoStateListener l : new ArrayList<>(listeners)) l.onPlayStateChanged(state);
    }

    /** Prepares the url and plays it once prepared. */
    public void start() {
        if (player != null) {
            resume();
            return;
        }
        player = new MediaPlayer();
        player.setLooping(looping);
        if (surface.getHolder().getSurface() != null && surface.getHolder().getSurface().isValid()) player.setDisplay(surface.getHolder());
        player.setOnPreparedListener(mp -> {
            setState(STATE_PREPARED);
            mp.start();
            setState(STATE_PLAYING);
        });
        player.setOnCompletionListener(mp -> setState(STATE_COMPLETED));
        player.setOnErrorListener((mp, what, extra) -> {
            setState(STATE_ERROR);
            return true;
        });
        try {
            player.setDataSource(url);
            setState(STATE_PREPARING);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            setState(STATE_ERROR);
        }
    }

    public void pause() {
        if (state == STATE_PLAYING) {
            player.pause();
            setState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (state == STATE_PAUSED || state == STATE_COMPLETED) {
            player.start();
            setState(STATE_PLAYING);
        }
    }

    public void release() {
        if (player == null) return;
        player.release();
        player = null;
        setState(STATE_IDLE);
    }

    private boolean hasPicture() {
        return state == STATE_PREPARED || state == STATE_PLAYING || state == STATE_PAUSED || state == STATE_COMPLETED;
    }

    public void seekTo(long position) {
        if (hasPicture()) player.seekTo((int) position);
    }

    /** In ms; 0 before the video is prepared. */
    public long getCurrentPosition() {
        return hasPicture() ? player.getCurrentPosition() : 0;
    }

    /** In ms; 0 before the video is prepared. */
    public long getDuration() {
        return hasPicture() ? player.getDuration() : 0;
    }

    /** Moves the player over the whole screen; back (onBackPressed) puts it back. */
    public void startFullScreen() {
        if (normalParent != null) return;
        ViewGroup content = getRootView().findViewById(android.R.id.content);
        normalParent = (ViewGroup) getParent();
        normalParams = getLayoutParams();
        normalIndex = normalParent.indexOfChild(this);
        normalParent.removeView(this);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** True when it left full screen, so the press is used up. */
    public boolean onBackPressed() {
        if (normalParent == null) return false;
        ((ViewGroup) getParent()).removeView(this);
        normalParent.addView(this, normalIndex, normalParams);
        normalParent = null;
        return true;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (player != null) player.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (player != null) player.setDisplay(null);
    }
}
