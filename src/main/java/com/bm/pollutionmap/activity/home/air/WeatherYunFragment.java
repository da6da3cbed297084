/*
 * Shows a minute-level rain report for the saved local city as a text summary, a precipitation
 * line chart and a map animation that steps through a list of image frames stretched over a fixed
 * lat/lng box. onCreateView reads the city and builds the views and the map, then initData
 * requests the report and the frame list. When frames arrive, the seek bar labels are filled and
 * playback starts. Playback runs on a Handler: MSG_PLAY shows frame animateIndex, advances every
 * DELAY_PLAYING ms and restarts after the last frame, while MSG_SEEK jumps to a dragged position.
 * Sharing composes screen and map captures into one bitmap.
 */
package com.bm.pollutionmap.activity.home.air;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.aries.ui.view.title.TitleBarView;
import com.mibelix.common.widget.LineCharView;
import com.mibelix.common.widget.NoScollerSeekbar;
import com.bm.pollutionmap.activity.BaseFragment;
import com.galbenia.activity.ui.login.LoginActivity;
import com.bm.pollutionmap.application.App;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.http.ApiWeatherUtils;
import com.bm.pollutionmap.http.StaticField;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.share.UmengLoginShare;
import com.bm.pollutionmap.util.BitmapUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galbenia.activity.R;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

import org.andengine.entity.util.ScreenCapture;

/**
 * @aboutContent : 降雨报告
 */
public class WeatherYunFragment extends BaseFragment
        implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    /**
     * Set once in initMap; the instructions button destroys the map and nulls this, after which
     * displayGraphicOverlay returns early.
     */
    private AMap aMap;
    private TextureMapView mapView;
    /**
     * Fixed box that every frame image is stretched over; built in onCreateView before any frame
     * can be shown.
     */
    private LatLngBounds latLngBounds;
    /**
     * Seek bar labels: one, two, four and five show the times of frames 0, 9, 31 and the last
     * frame, three shows the now string at frame 19, and updateTextColor tints them as playback
     * passes them.
     */
    private TextView one_tv;
    private TextView two_tv;
    private TextView three_tv;
    private TextView four_tv;
    private TextView five_tv;
    private NoScollerSeekbar seekBar;
    private ImageView report_play;
    private TextView map_time;
    private TitleBarView mTitleBarView;
    private TextView weather_feedback_text;
    private TextView weather_feedback_time;
    private CityBean mCity;
    /**
     * At most one marker exists, because initMyMark removes the previous one before adding a new
     * one.
     */
    private Marker myMarker;//我的位置标记

    /**
     * Null until the frame request succeeds; the play and seek paths both read it.
     */
    private List<ApiWeatherUtils.PicsBean> picsBeanList;
    /**
     * Index of the next frame to show; it goes back to 0 only when startPlay runs from the STOP
     * state.
     */
    private int animateIndex;
    LineCharView chartView;

    private static final int MSG_PLAY = 0;
    private static final int MSG_SEEK = 1;
    /**
     * Milliseconds between frames during playback.
     */
    private static final int DELAY_PLAYING = 400;

    private enum PlayState {PLAYING, PAUSE, STOP}

    /**
     * Starts as PLAYING so the performClick in initView toggles it to PAUSE, and the second
     * performClick after frames load toggles it into startPlay.
     */
    private PlayState playState = PlayState.PLAYING;

    /**
     * Gates startPlay; it turns true only after a non-empty frame list has arrived.
     */
    private boolean imageLoaded = false;
    /**
     * Created lazily on the first displayed frame and reused; each later frame only replaces its
     * image.
     */
    private GroundOverlay groundOverlay = null;
    View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in a field because shareTakePicture uses its size and captures it.
        view =inflater.inflate(R.layout.weatherfeedbackdetailfragment_layout, container, false);
        mCity = PreferenceUtil.getLocalCity(getActivity());
        // 图片的经纬度坐标
        LatLng southWest = new LatLng(12.7700338517, 63.8148899733);
        LatLng northEast = new LatLng(56.3833398551, 143.536486117);
        // Builds the box from its two corners; it is used for every frame.
        latLngBounds = new LatLngBounds.Builder().include(southWest).include(northEast).build();

        // initView must run first because the title bar, labels and play button it finds are used
        // by initTitleBar and by the callbacks started in initData.
        initView(view);
        initMap(view, savedInstanceState);
        initTitleBar();
        initData();
        return view;
    }

    private void initTitleBar() {
        mTitleBarView.setBackgroundColor(mContext.getResources().getColor(R.color.color_black_p40));
        // Back delegates to the hosting activity; share goes through onShare.
        mTitleBarView.setOnLeftTextClickListener(((v) -> getMainActivity().onBackPressed()));
        mTitleBarView.setRightTextDrawable(R.drawable.icon_title_share);
        mTitleBarView.setOnRightTextClickListener(v -> onShare());
        mTitleBarView.setDividerVisible(false);
    }

    private void onShare() {
        // Only logged-in users can share; others are sent to the login screen instead.
        if (PreferenceUtil.getLoginStatus(getActivity())) {
            ToastUtils.show(getString(R.string.caputure_screen));
            shareTakePicture();
        } else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    private void initView(View view) {
        mTitleBarView = (TitleBarView) (view.findViewById(R.id.titleBar));
        view.findViewById(R.id.id_weather_feedback_ins).setOnClickListener(this);//说明
        weather_feedback_text = (TextView) view.findViewById(R.id.id_weather_feedback_text);
        weather_feedback_time = (TextView) view.findViewById(R.id.id_weather_feedback_time);
        chartView = (LineCharView) view.findViewById(R.id.customView1);
        one_tv = (TextView) view.findViewById(R.id.id_one);
        two_tv = (TextView) view.findViewById(R.id.id_two);
        three_tv = (TextView) view.findViewById(R.id.id_three);
        four_tv = (TextView) view.findViewById(R.id.id_four);
        five_tv = (TextView) view.findViewById(R.id.id_five);
        seekBar = (NoScollerSeekbar) view.findViewById(R.id.id_seekbar);
        seekBar.setOnSeekBarChangeListener(this);
        report_play = (ImageView) view.findViewById(R.id.id_report_play);
        report_play.setOnClickListener(this);
        map_time = (TextView) view.findViewById(R.id.id_map_update_time);
        view.findViewById(R.id.id_report_quan).setOnClickListener(this);
        view.findViewById(R.id.id_yun_location).setOnClickListener(this);
        // Runs while playState is still PLAYING, so this click only pauses; startPlay could not
        // start anyway because imageLoaded is false.
        report_play.performClick();
    }

    private void initData() {
        if (mCity != null) {
            // For a local city the title is the district, or the city name when the district is
            // empty, followed by the street; otherwise it is just the city name.
            String areaName = TextUtils.isEmpty(mCity.getDistrict()) ? mCity.getCityName() : mCity.getDistrict();
            mTitleBarView.setTitleMainText(mCity.isLocal() ? areaName + mCity.getStreet() : mCity.getCityName());
            // Requests the text summary, update time and precipitation series for the city's
            // coordinates.
            ApiWeatherUtils.MinuteRainReport_Detail(mCity.getLatitude(), mCity.getLongitude(), mCity.getCityId(), new BaseApi.INetCallback<ApiWeatherUtils.RainReport>() {
                @Override
                public void onSuccess(String sign, ApiWeatherUtils.RainReport rainReport) {
                    weather_feedback_text.setText(rainReport.text.trim());
                    String update = rainReport.last_update;
                    // The time is cut between "T" and "+", then the last three characters are
                    // dropped: a value of the form "...T14:35:00+08:00" gives "14:35:00" and then
                    // "14:35".
                    int index = update.indexOf("T");
                    int index1 = update.indexOf("+");
                    // If either marker is missing, neither time view is updated.
                    if (index != -1 & index1 != -1) {
                        String time = rainReport.last_update.substring(index + 1, index1);
                        time = time.substring(0, time.length() - 3);
                        weather_feedback_time.setText(time);
                        // getString needs the fragment to be attached, so the map time label is
                        // set only while it is added.
                        if (isAdded())
                            map_time.setText(String.format("%s%s", time, getString(R.string.update)));
                    }
                    // The chart gets the series only if at least one value is above zero; an
                    // all-zero or empty series leaves the chart untouched.
                    for (Float date : rainReport.precipitation) {
                        if (date > 0) {
                            chartView.setLineDates(rainReport.precipitation);
                            break;
                        }
                    }
                }

                @Override
                public void onFail(String sign, String msg) {

                }
            });

            // Requests the ordered frame list; the position in the list is the seek bar position
            // and the animation index.
            ApiWeatherUtils.MinuteRainReport_Pics(new BaseApi.INetCallback<List<ApiWeatherUtils.PicsBean>>() {
                @Override
                public void onSuccess(String sign, List<ApiWeatherUtils.PicsBean> picsBeans) {
                    picsBeanList = picsBeans;
                    // The fixed indices are tested before the last-index case, so a last frame at
                    // index 9 or 31 fills that label instead of five_tv, and a list too short to
                    // reach an index leaves its label unchanged.
                    for (int i = 0; i < picsBeans.size(); i++) {
                        ApiWeatherUtils.PicsBean bean = picsBeans.get(i);
                        if (i == 0) {
                            setSeekBarText(one_tv, bean);
                        } else if (i == 9) {
                            setSeekBarText(two_tv, bean);
                        } else if (i == 31) {
                            setSeekBarText(four_tv, bean);
                        } else if (i == picsBeans.size() - 1) {
                            setSeekBarText(five_tv, bean);
                        } else if (i == 19) {
                            if (isAdded())
                                three_tv.setText(getString(R.string.now));
                            // Frame 19 is shown once as the initial overlay before playback
                            // begins.
                            displayGraphicOverlay(bean);
                        }
                    }
                    // Images are marked loaded and play is clicked once, after all frames have
                    // been read.
                    if (!picsBeans.isEmpty()) {
                        imageLoaded = true;
                        // playState is PAUSE here, so this click calls startPlay; animateIndex is
                        // still 0 at this point, so playback starts from the first frame.
                        report_play.performClick();
                    }

                }

                @Override
                public void onFail(String sign, String msg) {

                }
            });
        }
    }

    /**
     * 移动到我的位置
     */
    private void moveTomyLocation() {
        // The progress is shown before the permission check, so both branches cancel it.
        showProgress(getString(R.string.loading_location));
        if (XXPermissions.isGranted(mContext, Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)) {

            // startLocation and stopLocation come from the base class; the callback handles one
            // location result.
            startLocation(true, aMapLocation -> {
                cancelProgress();
                // An error code of 0 means a successful fix; on failure the marker and camera stay
                // where they are.
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                    initMyMark(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    aMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())),
                            500, null);
                }
                // Stops updates after the first result, so each tap asks for a single fix.
                stopLocation();
            });

        } else {
            cancelProgress();

            // Without location permission the saved local city's coordinates are used instead.
            CityBean cityBean = PreferenceUtil.getLocalCity(getActivity());
            if (cityBean != null) {
                initMyMark(cityBean.getLatitude(), cityBean.getLongitude());
                aMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(cityBean.getLatitude(), cityBean.getLongitude())));
            }

        }

    }

    /**
     * Parses the frame time the same way as the report time and leaves the label unchanged when
     * "T" or "+" is missing.
     */
    private void setSeekBarText(TextView tv, ApiWeatherUtils.PicsBean bean) {
        int index = bean.time.indexOf("T");
        int index1 = bean.time.indexOf("+");
        if (index != -1 & index1 != -1) {
            String time = bean.time.substring(index + 1, index1);
            time = time.substring(0, time.length() - 3);
            tv.setText(time);
        }
    }

    private void initMap(View view, Bundle savedInstanceState) {
        mapView = (TextureMapView) view.findViewById(R.id.map_view);
        // The map view must get onCreate with the saved state before getMap is used.
        mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();
            // Starts at zoom 4; initMyMark then animates to zoom 7.6 over the saved city.
            aMap.moveCamera(CameraUpdateFactory.zoomTo(4));
            aMap.getUiSettings().setRotateGesturesEnabled(false);
            aMap.getUiSettings().setMyLocationButtonEnabled(false);
            aMap.setMyLocationEnabled(false);//是否显示定位蓝点
            aMap.getUiSettings().setZoomControlsEnabled(false);//不显示缩放按钮
            aMap.setMapLanguage(App.getInstance().getLanguage());//设置地图语言
            MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.location_marker));
            myLocationStyle.radiusFillColor(Color.parseColor("#20487cd3"));
            myLocationStyle.strokeWidth(1.0f);// 设置圆形的边框粗细
            aMap.setMyLocationStyle(myLocationStyle);

            CityBean cityBean = PreferenceUtil.getLocalCity(getActivity());
            // Places the first marker at the saved local city.
            initMyMark(cityBean.getLatitude(), cityBean.getLongitude());
        }
    }

    /**
     * Replaces the single location marker with a draggable one at the given point.
     */
    private void initMyMark(double latitude, double longitude) {
        if (null != myMarker)
            myMarker.remove();

        MarkerOptions options = new MarkerOptions();
        options.position(new LatLng(latitude, longitude));
        options.draggable(true);
        options.icon(BitmapDescriptorFactory.fromResource(R.drawable.location_marker));
        myMarker = aMap.addMarker(options);

        CityBean cityBean = PreferenceUtil.getLocalCity(getActivity());
        // The camera targets the saved local city at zoom 7.6, not the coordinates passed in;
        // moveTomyLocation animates to the fix afterwards.
        CameraPosition cp = new CameraPosition.Builder().target(new LatLng(cityBean.getLatitude(), cityBean.getLongitude())).zoom(7.6f).build();// 定义一个新的经纬度
        aMap.animateCamera(CameraUpdateFactory.newCameraPosition(cp), 500, null);//再次改变视图中点并且改变比例尺
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags are handled, because the handler's own setProgress calls during playback
        // also land here with fromUser false.
        if (fromUser && picsBeanList != null && picsBeanList.size() > 0) {
            // The position goes through the handler, so seeks are handled in order with the play
            // messages.
            handler.sendMessage(handler.obtainMessage(MSG_SEEK, progress, 0));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onClick(View v) {
        // The play button toggles between pause and start, with the state taken from playState.
        if (v.getId() == R.id.id_report_play) {
            if (playState == PlayState.PLAYING) {
                pausePlay();
            } else {
                startPlay();
            }
        } else if (v.getId() == R.id.id_report_quan) {
            // Opens the full-screen view in its own activity.
            startActivity(new Intent(getActivity(), WeatherYunActivity.class));
        } else if (v.getId() == R.id.id_yun_location) {
            moveTomyLocation();
        } else if (v.getId() == R.id.id_weather_feedback_ins) {
            // Opening the instructions removes the overlay and destroys the map; with aMap null,
            // any later frame display returns early.
            startFragment(WeatherFeedBackFragment.class.getName(), null);
            if (groundOverlay != null) {
                groundOverlay.remove();
                groundOverlay = null;
            }
            mapView.onDestroy();
            aMap = null;
        }
    }

    /**
     * 分享截屏
     */
    private void shareTakePicture() {
        try {
            // Size of the fragment root; both captures and the composed bitmap use it.
            final int width = view.getWidth();
            final int height = view.getHeight();
            if (getMainActivity() != null) {
                // First captures the engine screen to a file, then takes a map screenshot in its
                // callback and combines them.
                getMainActivity().captureEngineScreen(0, 0,
                        width, height,
                        StaticField.SDCARD_PATH + "/weather_yun.png", new ScreenCapture.IScreenCaptureCallback() {
                            @Override
                            public void onScreenCaptured(final String pFilePath) {
                                try {
                                    aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {

                                        @Override
                                        public void onMapScreenShot(Bitmap bitmap) {
                                            // The composed bitmap is drawn in layers: the captured
                                            // file at the top left, the map screenshot from just
                                            // above half the height, then a capture of the
                                            // fragment view over both.
                                            Bitmap result = Bitmap.createBitmap(width, height,
                                                    Bitmap.Config.RGB_565);
                                            Bitmap bitmapfile = BitmapFactory.decodeFile(pFilePath);
                                            Canvas canvas = new Canvas(result);
                                            Paint paint = new Paint();
                                            paint.setAntiAlias(true);
                                            canvas.drawBitmap(bitmapfile, 0, 0, paint);
                                            // The map image starts dp_3 above the vertical middle
                                            // of the result.
                                            canvas.drawBitmap(bitmap, 0, height / 2 - getDimen(R.dimen.dp_3), paint);
                                            bitmapfile.recycle();
                                            bitmap.recycle();
                                            try {
                                                // Drawn last, so the view capture covers the earlier
                                                // layers wherever it is not transparent.
                                                Bitmap bitmap2 = UmengLoginShare.captureView(view, width, height);
                                                canvas.drawBitmap(bitmap2, 0, 0, paint);
                                                bitmap2.recycle();
                                                // Adds the share footer to the composed bitmap and
                                                // opens the share board with it.
                                                Bitmap shareBitmap = Tools.addShareBottomBitmap(App.getInstance(), result);
                                                realShare(shareBitmap);
                                            } catch (Throwable e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onMapScreenShot(Bitmap bitmap, int i) {
                                        }
                                    });

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    realShare(null);
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                    realShare(null);
                                }

                            }

                            @Override
                            public void onScreenCaptureFailed(String pFilePath, Exception pException) {
                                // A failed capture shows an error toast; realShare(null) opens
                                // nothing.
                                realShare(null);
                                ToastUtils.show(R.string.error_caputure_failed);
                            }
                        });
            }

        } catch (Throwable e) {
            e.printStackTrace();
            ToastUtils.show(R.string.error_caputure_failed);
        }
    }


    private void realShare(final Bitmap bitmapToshare) {
        // A null bitmap means the capture failed, so nothing is shared.
        if (bitmapToshare == null) {
            return;
        }
        // Shares the bitmap with the text from getShareText.
        UmengLoginShare.ShowShareBoard(getActivity(), bitmapToshare, "", "蔚蓝地图", getShareText(),
                1, new UMShareListener() {

                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        // The bitmap is recycled once sharing ends, whether it succeeds, fails or
                        // is cancelled.
                        BitmapUtils.recycleBitmap(bitmapToshare);
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        BitmapUtils.recycleBitmap(bitmapToshare);
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        BitmapUtils.recycleBitmap(bitmapToshare);
                    }
                });
    }

    private String getShareText() {
        // Formats the current time down to the hour with the given pattern, then appends a
        // separator.
        String timeStr = Tools.parse("" + System.currentTimeMillis(),
                "yyyy年MM月dd日HH点");
        timeStr = timeStr + "，";
        // Reads mCity, so it expects the saved city to have been loaded in onCreateView.
        String result = timeStr + mCity.getCityName() + "显示分钟级降雨内容 " + "#蔚蓝地图#";
        return result;
    }

    /**
     * Returns false and changes nothing until frames have loaded; otherwise it starts or resumes
     * playback.
     */
    private synchronized boolean startPlay() {
        if (!imageLoaded) {
            return false;
        }
        // Only a stop rewinds to the first frame; resuming from PAUSE continues at animateIndex.
        if (playState == PlayState.STOP) {
            animateIndex = 0;
        }
        // Resets the label colors, so tinting starts over on every start and every loop.
        setDefaultColor();
        playState = PlayState.PLAYING;
        // Sends the first frame message at once; later ones are delayed by the handler.
        handler.sendEmptyMessage(MSG_PLAY);
        report_play.setImageResource(R.mipmap.icon_yun_pause);
        report_play.setSelected(true);
        return true;
    }

    /**
     * Keeps animateIndex and removes the pending frame message, so startPlay resumes from the same
     * frame.
     */
    private synchronized void pausePlay() {
        playState = PlayState.PAUSE;
        handler.removeMessages(MSG_PLAY);
        report_play.setImageResource(R.mipmap.icon_yun_play);
        report_play.setSelected(false);
    }

    /**
     * Marks STOP and then calls startPlay at once, so playback loops from frame 0; it stays
     * stopped only when frames are not loaded.
     */
    private synchronized void stopPlay() {
        playState = PlayState.STOP;
        handler.removeMessages(MSG_PLAY);
        report_play.setImageResource(R.mipmap.icon_yun_play);
        report_play.setSelected(false);
        startPlay();
    }

    /**
     * Bound to the looper of the thread that builds the fragment; it drives the frame loop and
     * seeks.
     */
    private final Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_PLAY: {
                    // Shows a frame only while PLAYING and in range; otherwise it falls through to
                    // stopPlay.
                    if (picsBeanList != null && playState == PlayState.PLAYING
                            && animateIndex < picsBeanList.size()) {
                        ApiWeatherUtils.PicsBean image = picsBeanList.get(animateIndex);
                        displayGraphicOverlay(image);
                        // The index is set as the seek bar progress and passed to updateTextColor
                        // as a float.
                        float i = (float) animateIndex;
                        seekBar.setProgress((int) i);
                        updateTextColor(i);
                        // Before the last frame, the index advances and the next message is posted
                        // after DELAY_PLAYING; at the last frame, stopPlay rewinds and restarts.
                        if (animateIndex < picsBeanList.size() - 1) {
                            ++animateIndex;
                            sendEmptyMessageDelayed(MSG_PLAY, DELAY_PLAYING);
                        } else {
                            stopPlay();
                        }
                    } else {
                        stopPlay();
                    }
                    break;
                }
                // A seek moves animateIndex and shows that frame without changing playState; while
                // playing, the next MSG_PLAY continues from the new position.
                case MSG_SEEK: {
                    int pos = msg.arg1;
                    // Positions past the end of the list are ignored.
                    if (pos < picsBeanList.size()) {
                        animateIndex = pos;

                        displayGraphicOverlay(picsBeanList.get(animateIndex));
                    }
                    break;
                }
            }
        }
    };

    /**
     * Shows one frame by loading its image into the shared ground overlay.
     */
    private void displayGraphicOverlay(ApiWeatherUtils.PicsBean image) {
        if (aMap == null) {
            return;
        }
        // The overlay is added once over latLngBounds, with 0.2 transparency and an anchor of (1,
        // 1); later frames reuse it.
        if (groundOverlay == null) {
            groundOverlay = aMap.addGroundOverlay(new GroundOverlayOptions()
                    .anchor(1, 1)
                    .transparency(0.2f)
                    .positionFromBounds(latLngBounds));
        }
        // Glide loads the image asynchronously, so the overlay changes only when the bitmap is
        // delivered.
        Glide.with(App.getInstance())
                .asBitmap()
                .load(image.url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // If the overlay was removed while loading, the loaded bitmap is dropped.
                        if (groundOverlay != null) {
                            groundOverlay.setImage(BitmapDescriptorFactory.fromBitmap(resource));
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    /**
     * 判断Activity是否已销毁
     */
    public static boolean isDestroy(Activity mActivity) {
        // isDestroyed exists only from API 17, so older versions rely on the null and isFinishing
        // checks.
        if (mActivity == null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onShow() {
        super.onShow();
    }

    @Override
    public void onHide() {
        super.onHide();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // TextureMapView needs the fragment's save, resume, pause and destroy events passed to it.
        mapView.onSaveInstanceState(outState);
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
        // Drops pending frame and seek messages so the loop does not run after the fragment is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        if (groundOverlay != null) {
            groundOverlay.remove();
        }
        mapView.onDestroy();
    }

    /**
     * Turns labels blue once playback passes their frames: at index 10, one and two are blue; four
     * turns blue from index 32; five only on the last frame; three is never changed.
     */
    private void updateTextColor(float i) {
        if (!isAdded())
            return;
        if (i > 0) {
            one_tv.setTextColor(getResources().getColor(R.color.title_blue));
        }
        if (i > 9) {
            two_tv.setTextColor(getResources().getColor(R.color.title_blue));
        }
        if (i > 31) {
            four_tv.setTextColor(getResources().getColor(R.color.title_blue));
        }
        if (i == picsBeanList.size() - 1) {
            five_tv.setTextColor(getResources().getColor(R.color.title_blue));
        }
    }

    /**
     * Resets four of the labels to the default color; three keeps its color.
     */
    private void setDefaultColor() {
        if (!isAdded())
            return;
        one_tv.setTextColor(getResources().getColor(R.color.text_color_weight));
        two_tv.setTextColor(getResources().getColor(R.color.text_color_weight));
        four_tv.setTextColor(getResources().getColor(R.color.text_color_weight));
        five_tv.setTextColor(getResources().getColor(R.color.text_color_weight));
    }
}
