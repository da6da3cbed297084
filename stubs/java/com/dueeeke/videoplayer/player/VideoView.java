// Plain stand-in for DKPlayer (com.dueeeke), a video player whose decoders can't run here: a FrameLayout that keeps the url and shows its controller (thumbnail) but plays nothing.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dueeeke.videocontroller.StandardVideoController;

public class VideoView extends FrameLayout {
    private String mUrl;
    private StandardVideoController<?> mVideoController;

    public VideoView(Context pContext) {
        super(pContext);
    }

    public VideoView(Context pContext, AttributeSet pAttrs) {
        super(pContext, pAttrs);
    }

    public void setUrl(String pUrl) {
        mUrl = pUrl;
    }

    public void setVideoController(StandardVideoController<?> pVideoController) {
        if (mVideoController != null) {
            removeView(mVideoController);
        }
        mVideoController = pVideoController;
        if (pVideoController != null) {
            addView(pVideoController, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * In this stub start, pause, resume and release do nothing, while DKPlayer plays, pauses,
     * resumes and frees the player.
     */
    public void start() {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void release() {
    }

    public boolean isFullScreen() {
        return false;
    }
}
