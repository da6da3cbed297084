/*
 * Layers a thumbnail and a centred play button over the video surface and maps each state to what
 * is shown. A tap anywhere on the frame calls togglePlay.
 */
package com.mibelix.videoplay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;

/** The list player: a thumbnail with a play button over the video; a tap plays or pauses. */
public class JCVideoPlayerStandard extends JCVideoPlayer {

    public final ImageView thumbImageView;
    private final ImageView startButton;

    public JCVideoPlayerStandard(Context context) {
        this(context, null);
    }

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Added after the surface, so the thumbnail draws over the video until it is hidden.
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> togglePlay());
    }

    @Override
    protected void onStateChanged() {
        // Guards calls made before the constructor has made the views.
        if (thumbImageView == null) return;
        // Example: PREPARING keeps the thumbnail and hides the button, PAUSE shows the video with
        // the play button, and ERROR shows the thumbnail with an alert icon on the button.
        boolean showsVideo = currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PAUSE;
        thumbImageView.setVisibility(showsVideo ? GONE : VISIBLE);
        startButton.setVisibility(currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PREPARING ? GONE : VISIBLE);
        startButton.setImageResource(currentState == CURRENT_STATE_ERROR ? android.R.drawable.ic_dialog_alert : android.R.drawable.ic_media_play);
    }
}
