/*
 * Shows a map centred on the stored local city and plays a list of timed images as one ground
 * overlay, with a seek bar and a play/pause button. initData fetches the frames, labels five
 * seek-bar positions and starts playback once the list is non-empty. From then on the handler
 * shows one frame every 400 ms by advancing animateIndex. At the last frame, stopPlay resets state
 * and calls startPlay, so playback loops from frame 0. User drags on the seek bar post MSG_SEEK to
 * jump to a frame, and lifecycle calls are forwarded to the map view.
 */
package com.bm.pollutionmap.activity.home.air;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.GroundOverlay;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.http.ApiWeatherUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;

import java.util.List;

public class WeatherYunActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    private GroundOverlay groundOverlay;
    private LatLngBounds latLngBounds;
    private AMap aMap;
    private Marker myMarker;
    private TextureMapView mapView;
    /**
     * Starts as PLAYING even before any frames exist, so the first tap on the play button before
     * loading goes to pausePlay.
     */
    private PlayState playState = PlayState.PLAYING;
    private TextView one_tv, two_tv, three_tv, four_tv, five_tv, map_time;
    private SeekBar seekBar;
    /**
     * Index of the frame the next MSG_PLAY will show; it is also the value written to the seek
     * bar.
     */
    private int animateIndex;
    private ImageView report_play;
    /**
     * Becomes true only after a successful fetch with at least one frame; until then startPlay
     * does nothing and returns false, including when the fetch fails.
     */
    private boolean imageLoaded = false;
    private List<ApiWeatherUtils.PicsBean> picsBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_weather_yun_activity);
        // Area covered by the cloud image overlay
        LatLng southwestLatLng = new LatLng(12.7700338517, 63.8148899733);
        LatLng northeastLatLng = new LatLng(56.3833398551, 143.536486117);
        latLngBounds = new LatLngBounds.Builder().include(southwestLatLng).include(northeastLatLng).build();

        initView(savedInstanceState);
    }

    private void initView(Bundle savedInstanceState) {
        findViewById(R.id.id_yun_quan_close).setOnClickListener(view -> finish());
        one_tv = findViewById(R.id.id_one);
        two_tv = findViewById(R.id.id_two);
        three_tv = findViewById(R.id.id_three);
        four_tv = findViewById(R.id.id_four);
        five_tv = findViewById(R.id.id_five);
        seekBar = findViewById(R.id.id_seekbar);
        seekBar.setOnSeekBarChangeListener(this);
        report_play = findViewById(R.id.id_report_play);
        report_play.setOnClickListener(this);
        map_time = findViewById(R.id.id_map_update_time);

        initMap(savedInstanceState);
        initData();
    }

    private void initData() {
        ApiWeatherUtils.MinuteRainReport_Pics(new BaseApi.INetCallback<List<ApiWeatherUtils.PicsBean>>() {
            @Override
            public void onSuccess(String sign, List<ApiWeatherUtils.PicsBean> data) {
                picsBeanList = data;
                // The order of the checks decides which label a frame fills, and the end-of-list
                // check comes before i == 19. With 20 frames, index 19 is the last one, so it
                // fills five_tv and the "now" overlay and update time are never set. With 10
                // frames, index 9 fills two_tv and five_tv stays empty.
                for (int i = 0; i < data.size(); i++) {
                    ApiWeatherUtils.PicsBean picsBean = data.get(i);
                    if (i == 0) {
                        setSeekBarText(one_tv, picsBean);
                    } else if (i == 9) {
                        setSeekBarText(two_tv, picsBean);
                    } else if (i == 31) {
                        setSeekBarText(four_tv, picsBean);
                    } else if (i == data.size() - 1) {
                        setSeekBarText(five_tv, picsBean);
                    } else if (i == 19) {
                        three_tv.setText(getString(R.string.now));
                        displayGraphicOverlay(picsBean);
                        String timeString = picsBean.time;
                        int index1 = timeString.indexOf("T");
                        int index2 = timeString.indexOf("+");
                        boolean b = (index1 != -1) & (index2 != -1);
                        if (b) {
                            // A time such as "...T12:12:12+..." gives "12:12:12" between T and +,
                            // and dropping the last three characters leaves "12:12". If either
                            // marker is missing, the text is left as it was.
                            String substring = timeString.substring(index1+1, index2);
                            String substring1 = substring.substring(0, substring.length() - 3);
                            map_time.setText(substring1 + getString(R.string.update));
                        }
                    }
                }
                // Playback starts once after all frames have been read.
                if (data.size() > 0) {
                    imageLoaded = true;
                    startPlay();
                }
            }

            @Override
            public void onFail(String sign, String msg) {

            }
        });
    }

    /**
     * Uses the same T/+ cut as the frame at index 19 to put an hour:minute label under a seek-bar
     * position, leaving the label unchanged when the time string lacks either marker.
     */
    private void setSeekBarText(TextView tv,ApiWeatherUtils.PicsBean picsBean) {
        String time = picsBean.time;
        int index1 = time.indexOf("T");
        int index2 = time.indexOf("+");
        boolean b = (index1 != -1) & (index2 != -1);
        if (b) {
            String substring = time.substring(index1+1, index2);
            String substring1 = substring.substring(0, substring.length() - 3);
            tv.setText(substring1);
        }
    }

    private void initMap(Bundle savedInstanceState) {
        mapView = findViewById(R.id.map_view);
        mapView.onCreate(savedInstanceState);
        // The guard ensures the map settings, location style and marker are applied only the first
        // time a map instance is obtained.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.getUiSettings().setRotateGesturesEnabled(false);
            aMap.getUiSettings().setMyLocationButtonEnabled(false);
            aMap.setMyLocationEnabled(false);
            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.setMapLanguage(App.getInstance().getLanguage());
            MyLocationStyle locationStyle = new MyLocationStyle();
            locationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.location_marker));
            locationStyle.radiusFillColor(Color.parseColor("#20487cd3"));
            locationStyle.strokeWidth(1);
            aMap.setMyLocationStyle(locationStyle);

            CityBean localCity = PreferenceUtil.getLocalCity(this);
            // Puts the marker on the saved local city and sets the initial camera there.
            initMyMark(localCity.getLatitude(), localCity.getLongitude());
        }
    }

    private void initMyMark(double latitude, double longitude) {
        // Removes any earlier marker so that repeated calls leave a single marker on the map.
        if (myMarker != null) {
            myMarker.remove();
        }
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(new LatLng(latitude, longitude));
        markerOption.draggable(true);
        markerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.location_marker));
        myMarker = aMap.addMarker(markerOption);
        // Zoom 7.6 centred on the given point, applied with moveCamera so it jumps there without
        // animation.
        CameraPosition myCameraPosition = new CameraPosition.Builder()
                .target(new LatLng(latitude, longitude))
                .zoom(7.6f)
                .build();
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(myCameraPosition));
    }

    @Override
    public void onClick(View view) {
        int resid = view.getId();
        if (resid == R.id.ibtn_left) {
            onBackPressed();
        } else if (resid == R.id.id_report_play) {
            // The play button toggles between pausePlay and startPlay based on the current state.
            if (playState == PlayState.PLAYING) {
                pausePlay();
            } else {
                startPlay();
            }
        }
    }

    private enum PlayState {
        PLAYING, PAUSE, STOP
    }

    /**
     * Resumes from the current animateIndex after a pause, but rewinds to frame 0 after a stop. It
     * resets the label colours and posts MSG_PLAY immediately, so the first frame shows without
     * the 400 ms delay.
     */
    synchronized private boolean startPlay() {
        if (imageLoaded == false) {
            return false;
        }
        if (playState == PlayState.STOP) {
            animateIndex = 0;
        }
        setDefaultColor();
        playState = PlayState.PLAYING;
        handler.sendEmptyMessage(MSG_PLAY);
        report_play.setImageResource(R.drawable.report_stop);
        report_play.setSelected(true);
        return true;
    }

    /**
     * three_tv is left out, so the "now" label keeps whatever colour it already has.
     */
    private void setDefaultColor() {
        one_tv.setTextColor(getResources().getColor(R.color.text_color_weight));
        two_tv.setTextColor(getResources().getColor(R.color.text_color_weight));
        four_tv.setTextColor(getResources().getColor(R.color.text_color_weight));
        five_tv.setTextColor(getResources().getColor(R.color.text_color_weight));
    }

    /**
     * Removing pending MSG_PLAY stops the frame chain. animateIndex is kept, so the next startPlay
     * continues from the same frame.
     */
    synchronized private void pausePlay() {
        playState = PlayState.PAUSE;
        handler.removeMessages(MSG_PLAY);
        report_play.setImageResource(R.drawable.report_play);
        report_play.setSelected(false);
    }


    /**
     * Because it ends with startPlay, a stop is followed right away by a restart from frame 0. The
     * exception is when imageLoaded is false: startPlay then returns false and the state stays
     * STOP.
     */
    synchronized private void stopPlay() {
        playState = PlayState.STOP;
        handler.removeMessages(MSG_PLAY);
        report_play.setImageResource(R.drawable.report_play);
        report_play.setSelected(false);

        startPlay();
    }

    /**
     * Milliseconds between frames, so 40 frames take 16 seconds per cycle.
     */
    private static final int DELAY_PLAYING = 400;

    private static final int MSG_PLAY = 0;
    private static final int MSG_SEEK = 1;
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_PLAY:
                    // Each tick shows frame animateIndex, moves the seek bar and recolours labels.
                    // It then schedules the next tick, or calls stopPlay after the last frame so
                    // the loop restarts. A tick that arrives while paused, without data or with an
                    // index past the end also goes to stopPlay.
                    if (picsBeanList != null && playState == PlayState.PLAYING &&
                            animateIndex < picsBeanList.size()) {
                        ApiWeatherUtils.PicsBean picsBean = picsBeanList.get(animateIndex);
                        displayGraphicOverlay(picsBean);
                        // setProgress here is not a user change, so onProgressChanged ignores it
                        // and no MSG_SEEK is echoed back.
                        float progress = animateIndex;
                        seekBar.setProgress((int) progress);
                        updateTextColor(progress);
                        if (animateIndex < picsBeanList.size() - 1) {
                            animateIndex++;
                            sendEmptyMessageDelayed(MSG_PLAY, DELAY_PLAYING);
                        } else {
                            stopPlay();
                        }
                    } else {
                        stopPlay();
                    }
                    break;
                case MSG_SEEK:
                    // Only animateIndex is changed, and playState is left as it is. While playing,
                    // the next MSG_PLAY tick shows this frame again and carries on from there.
                    int progress = msg.arg1;
                    if (progress < picsBeanList.size()) {
                        animateIndex = progress;
                        ApiWeatherUtils.PicsBean picsBean = picsBeanList.get(animateIndex);
                        displayGraphicOverlay(picsBean);
                    }
                    break;
            }
        }
    };

    /**
     * A label turns blue once playback is strictly past its index: at progress 10, one_tv and
     * two_tv are blue but four_tv (index 31) is not. Labels only go back to the default colour in
     * setDefaultColor when playback starts.
     */
    private void updateTextColor(float progress) {
        if (progress > 0) {
            one_tv.setTextColor(getResources().getColor(R.color.title_blue));
        }
        if (progress > 9) {
            two_tv.setTextColor(getResources().getColor(R.color.title_blue));
        }
        if (progress > 31) {
            four_tv.setTextColor(getResources().getColor(R.color.title_blue));
        }
        if (progress == picsBeanList.size()-1) {
            five_tv.setTextColor(getResources().getColor(R.color.title_blue));
        }
    }

    /**
     * Writes the hour:minute of the given frame plus the "update" text into map_time, using the
     * same T/+ cut as the label code, and does nothing for a null frame.
     */
    private void updateTime(ApiWeatherUtils.PicsBean picsBean) {
        if (picsBean != null) {
            String timeString = picsBean.time;
            int index1 = timeString.indexOf("T");
            int index2 = timeString.indexOf("+");
            boolean b = (index1 != -1) & (index2 != -1);
            if (b) {
                String substring = timeString.substring(index1 + 1, index2); // 12:12:12
                String substring1 = substring.substring(0, substring.length() - 3);
                map_time.setText(substring1 + getString(R.string.update));
            }
        }
    }

    private void displayGraphicOverlay(ApiWeatherUtils.PicsBean picBean) {
        if (aMap == null) {
            return;
        }
        // The overlay is created lazily, once, over the fixed bounds from onCreate; later frames
        // only swap its image.
        if (groundOverlay == null) {
            groundOverlay = aMap.addGroundOverlay(new GroundOverlayOptions()
                    .anchor(1.0f, 1f)
                    .transparency(0.2f)
                    .positionFromBounds(latLngBounds));
        }

        // Glide loads the bitmap asynchronously with the application context, so the overlay keeps
        // showing the previous image until onResourceReady replaces it.
        Glide.with(App.getInstance())
                .asBitmap()
                .load(picBean.url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (groundOverlay != null) {
                            groundOverlay.setImage(BitmapDescriptorFactory.fromBitmap(resource));
                            Log.i("log_bitmap", "onResourceReady: ");
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears queued MSG_PLAY and MSG_SEEK messages so no frame is drawn after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        if (groundOverlay != null) {
            groundOverlay.remove();
        }
        mapView.onDestroy();
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only drags by the user post MSG_SEEK, and only once frames exist, because the MSG_SEEK
        // handler reads picsBeanList without a null check.
        if (fromUser) {
            if (picsBeanList != null && picsBeanList.size() > 0) {
                handler.sendMessage(handler.obtainMessage(MSG_SEEK, progress, 0));
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
