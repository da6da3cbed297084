/*
 * A frame holding a SurfaceView that plays one url through a MediaPlayer created anew on each
 * start. setUp picks the url, and togglePlay moves between preparing, playing and paused.
 * MediaPlayer callbacks move the state on to playing, completed or error, and every change goes
 * through setState so the subclass can redraw. The static JCVideoPlayerManager.current records
 * which player owns a MediaPlayer; prepare releases that one first, so at most one plays.
 */
package com.mibelix.videoplay;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

/**
 * A video view playing one url through MediaPlayer. Only one plays at a time: starting one
 * releases the one playing before (JCVideoPlayerManager keeps it).
 */
public abstract class JCVideoPlayer extends FrameLayout {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPARING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    public interface OnPlayerListener {
        default void onPrepared() {
        }

        default void onStart() {
        }

        default void onPause() {
        }

        default void onCompletion() {
        }

        default void onAutoCompletion() {
        }

        default void onError() {
        }
    }

    /**
     * Changed here only through setState, so onStateChanged runs on each change.
     */
    public int currentState = CURRENT_STATE_NORMAL;
    public String url;
    protected final SurfaceView surfaceView;
    private MediaPlayer player;
    private OnPlayerListener listener;

    public JCVideoPlayer(Context context) {
        this(context, null);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The surface can be created after prepare or destroyed while playing. These callbacks
        // attach or detach it, so video goes only to a live surface.
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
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
        });
    }

    /** The video to play; screen is the window mode (0: in the list), objects the title. */
    public boolean setUp(String url, int screen, Object... objects) {
        // Example: player A playing "u1" gets setUp("u1") and returns false, leaving playback
        // untouched; setUp("u2") releases A, stores the new url and returns true.
        if (this == JCVideoPlayerManager.listener() && url != null && url.equals(this.url)) return false;
        if (this == JCVideoPlayerManager.current) releaseAllVideos();
        this.url = url;
        // Back to NORMAL, so onStateChanged redraws for a video not yet started.
        setState(CURRENT_STATE_NORMAL);
        return true;
    }

    public void setOnPlayerListener(OnPlayerListener listener) {
        this.listener = listener;
    }

    protected void setState(int state) {
        currentState = state;
        onStateChanged();
    }

    /** Lets the subclass show the controls that fit the state. */
    protected abstract void onStateChanged();

    /** Starts, pauses or resumes, as the state calls for. */
    protected void togglePlay() {
        if (currentState == CURRENT_STATE_PLAYING) {
            player.pause();
            setState(CURRENT_STATE_PAUSE);
            if (listener != null) listener.onPause();
        } else if (currentState == CURRENT_STATE_PAUSE) {
            player.start();
            setState(CURRENT_STATE_PLAYING);
            if (listener != null) listener.onStart();
        } else if (currentState != CURRENT_STATE_PREPARING && url != null) {
            prepare();
        }
    }

    private void prepare() {
        // Frees whichever player owned a MediaPlayer, this one included, before this one takes
        // over.
        releaseAllVideos();
        JCVideoPlayerManager.current = this;
        player = new MediaPlayer();
        setState(CURRENT_STATE_PREPARING);
        player.setOnPreparedListener(mp -> {
            if (listener != null) listener.onPrepared();
            mp.start();
            setState(CURRENT_STATE_PLAYING);
            if (listener != null) listener.onStart();
        });
        player.setOnCompletionListener(mp -> {
            setState(CURRENT_STATE_AUTO_COMPLETE);
            if (listener != null) {
                listener.onCompletion();
                listener.onAutoCompletion();
            }
        });
        // Returning true marks the error handled, so MediaPlayer does not also call the completion
        // listener.
        player.setOnErrorListener((mp, what, extra) -> {
            setState(CURRENT_STATE_ERROR);
            if (listener != null) listener.onError();
            return true;
        });
        try {
            SurfaceHolder holder = surfaceView.getHolder();
            // Without a valid surface yet, surfaceCreated attaches it later.
            if (holder.getSurface() != null && holder.getSurface().isValid()) player.setDisplay(holder);
            player.setDataSource(url);
            // Returns at once; playing starts in the prepared listener. If setDataSource throws,
            // this player stays current with its MediaPlayer until the next releaseAllVideos.
            player.prepareAsync();
        } catch (Exception e) {
            setState(CURRENT_STATE_ERROR);
            if (listener != null) listener.onError();
        }
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        setState(CURRENT_STATE_NORMAL);
    }

    /** Stops and frees the video that is playing, if any. */
    public static void releaseAllVideos() {
        JCVideoPlayer current = JCVideoPlayerManager.current;
        // The owner is read and cleared first; its release then frees the MediaPlayer and resets
        // its state to NORMAL.
        JCVideoPlayerManager.current = null;
        if (current != null) current.release();
    }

    /** Whether a back press was used up by the player (leaving full screen); there is none here. */
    public static boolean backPress() {
        return false;
    }
}
