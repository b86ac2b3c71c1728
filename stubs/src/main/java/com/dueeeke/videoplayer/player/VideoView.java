package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for DKPlayer's VideoView (com.dueeeke.videoplayer.player): the video player view. It keeps
 * the player's state (a URL set, then preparing/playing/paused/released) and tells the state listeners
 * of each change as DKPlayer does; no media is decoded.
 */
public class VideoView<P> extends FrameLayout {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    /** DKPlayer's listener of the player's and the play state. */
    public interface OnStateChangeListener {
        void onPlayerStateChanged(int playerState);

        void onPlayStateChanged(int playState);
    }

    private final List<OnStateChangeListener> listeners = new ArrayList<>();
    private String url;
    private int playState = STATE_IDLE;

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /** Starts (or resumes) playing the URL set; without one the player reports an error. */
    public void start() {
        if (url == null || url.isEmpty()) {
            setPlayState(STATE_ERROR);
            return;
        }
        if (playState == STATE_IDLE || playState == STATE_ERROR || playState == STATE_PLAYBACK_COMPLETED) {
            setPlayState(STATE_PREPARING);
            // Both states arrive at once, with no wait for media to prepare as in DKPlayer, so
            // listeners see PREPARING, PREPARED and PLAYING within one call.
            setPlayState(STATE_PREPARED);
        }
        // STATE_PLAYBACK_COMPLETED is never set here, so a play never ends on its own as it does
        // in DKPlayer.
        setPlayState(STATE_PLAYING);
    }

    public void pause() {
        if (playState == STATE_PLAYING) setPlayState(STATE_PAUSED);
    }

    /** Plays again from the start ([resetPosition]) or from where it stopped. */
    public void replay(boolean resetPosition) {
        if (resetPosition) setPlayState(STATE_IDLE);
        start();
    }

    public void release() {
        if (playState != STATE_IDLE) setPlayState(STATE_IDLE);
    }

    public boolean isPlaying() {
        return playState == STATE_PLAYING;
    }

    public int getCurrentPlayState() {
        return playState;
    }

    public void addOnStateChangeListener(OnStateChangeListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    private void setPlayState(int state) {
        playState = state;
        for (OnStateChangeListener l : new ArrayList<>(listeners)) l.onPlayStateChanged(state);
    }
}
