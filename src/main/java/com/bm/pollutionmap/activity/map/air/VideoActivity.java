/*
 * Plays one remote video inside a layout with a title bar, using the platform VideoView with a
 * MediaController attached for playback controls. onCreate binds the views, wires the back button
 * and starts playback at once. An error listener stops playback and reports the error as handled.
 * The current playback position is written into the saved-state bundle and read back into a field
 * on restore. On a configuration change, the title bar is shown in portrait and hidden in
 * landscape, and the video's layout parameters are swapped to suit each orientation.
 */
package com.bm.pollutionmap.activity.map.air;

import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.util.Tools;
import com.galbenia.activity.R;

public class VideoActivity extends BaseActivity implements View.OnClickListener {

    private VideoView videoView;
    /**
     * Receives the playback position in milliseconds from onRestoreInstanceState and stays -1
     * until a restore happens.
     */
    int ss = -1;
    private View title_layout;
    private TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        title_layout = findViewById(R.id.title);
        videoView = (VideoView) findViewById(R.id.video);
        title = findViewById(R.id.tv_title);
        title.setText(getString(R.string.vido_title));
        findViewById(R.id.ibtn_left).setOnClickListener(VideoActivity.this);
        playVideo();
    }

    /**
     * Sets the source, then attaches the controller in both directions (view to controller and
     * controller to view) before requesting focus and starting; start may take effect only once
     * the stream has prepared.
     */
    public void playVideo() {
        Uri uri = Uri.parse("http://media.example/app/dynamic_air.m4v");
        videoView.setVideoURI(uri);
        MediaController controller = new MediaController(VideoActivity.this);
        videoView.setMediaController(controller);
        controller.setMediaPlayer(videoView);
        videoView.requestFocus();
        videoView.start();
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                videoView.stopPlayback();
                return true;
            }
        });
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key "rectangle" must match the one read in onRestoreInstanceState.
        outState.putInt("rectangle", videoView.getCurrentPosition());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        ss = savedInstanceState.getInt("rectangle");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait fills the width with a wrapped height, centred in the parent. Landscape fills
        // the height with a wrapped width, centred horizontally, and hides the title bar to free
        // the space.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            title_layout.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            if (videoView != null) {
                videoView.setLayoutParams(params);
            }
        } else {
            title_layout.setVisibility(View.GONE);
            int statusHigh = Tools.getStatusBarHeight(this);
            int heightFull = (Tools.getScreensHeight(this) - statusHigh) * 16 / 9;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            if (videoView != null) {
                videoView.setLayoutParams(params);
            }

        }
    }

    @Override
    public void onClick(View v) {
        // Only the left title button is registered with this listener, and it closes the screen.
        if (v.getId() == R.id.ibtn_left) {
            finish();
        }
    }
}
