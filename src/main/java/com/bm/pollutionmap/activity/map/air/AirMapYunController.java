/*
 * Shows an animated minute-level rain layer on an AMap map, with a frame timeline and a
 * tap-for-forecast info window. show() fetches the frame list, labels the timeline and starts
 * playback. playback runs through the handler: each MSG_PLAY draws one frame with Glide into a
 * single GroundOverlay, moves the seek bar and queues the next frame. A map tap drops a marker and
 * reverse-geocodes the point. The geocode result opens the info window, whose view loads a
 * per-point rain forecast and chart. hide() and onDestroy() cancel queued frames and remove the
 * overlay.
 */
package com.bm.pollutionmap.activity.map.air;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.GroundOverlay;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.mibelix.amap.GeocodeManager;
import com.mibelix.common.widget.LineCharView;
import com.mibelix.common.widget.NoScollerSeekbar;
import com.bm.pollutionmap.activity.BaseFragment;
import com.bm.pollutionmap.activity.map.IMapTarget;
import com.bm.pollutionmap.activity.map.MapAreaController;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.browser.BrowserActivity;
import com.bm.pollutionmap.db.DatabaseInitialize;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.http.ApiWeatherUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galbenia.activity.R;

import java.util.ArrayList;
import java.util.List;

public class AirMapYunController extends MapAreaController implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener {


    /**
     * Playback mode read by the handler and the start methods. Only STOP makes startPlay rewind to
     * frame 0; PAUSE resumes from animateIndex.
     */
    enum PlayState {
        PLAYING,
        PAUSE,
        STOP
    }

    private LatLng currentLatLng;
    private AMap aMap;
    private GroundOverlay groundOverlay;
    private Marker currentMarker;
    /**
     * Fixed southwest/northeast box, built in the constructor, that every frame image is stretched
     * over.
     */
    private final LatLngBounds latLngBounds;
    private String cityName;
    private TextView one_tv;
    private TextView two_tv;
    private TextView four_tv;
    private TextView five_tv, three_tv;
    private Space space;
    private final HandlerThread handlerThread;
    /**
     * Milliseconds between two animation frames.
     */
    private static final int DELAY_PLAYING = 400;
    private static final int MSG_PLAY = 0;

    private PlayState playState = PlayState.STOP;
    /**
     * Frames from the last successful fetch; null until the first response arrives.
     */
    private List<ApiWeatherUtils.PicsBean> picsBeanList;
    private boolean isAuto = false;
    private boolean isOne = false;
    /**
     * Playback end bound: a frame advances only while animateIndex is below it. Set by setSize()
     * to the full list size, or half of it when isAuto is set.
     */
    int size = 0;

    /**
     * Runs on the looper of the thread that creates this controller, so frame drawing and seek bar
     * updates happen there. MSG_PLAY advances the animation; what 1 jumps to the frame in arg1
     * after a user drag.
     */
    private final Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_PLAY:
                    if (picsBeanList != null) {
                        // With 40 frames and size 40, indices 0 to 39 are drawn. After index 39
                        // animateIndex becomes 40, this check fails and stopPlay() restarts from
                        // 0, so playback loops.
                        if (playState == PlayState.PLAYING && animateIndex < picsBeanList.size()) {
                            ApiWeatherUtils.PicsBean picsBean = picsBeanList.get(animateIndex);
                            displayGraphicOverlay(picsBean);
                            seekBar.setProgress(animateIndex);
                            updateTextColor(animateIndex);
                            if (animateIndex < size) {
                                animateIndex = animateIndex + 1;
                                sendEmptyMessageDelayed(MSG_PLAY, DELAY_PLAYING);
                            } else {
                                // Ends without restarting only when isOne is set and the bound is
                                // half the list; every other end goes through stopPlay(), which
                                // starts again.
                                if (isOne && size == picsBeanList.size() / 2) {
                                    stopCompletePlay();
                                    isOne = false;
                                } else {
                                    stopPlay();
                                }
                            }
                        } else {
                            stopPlay();
                        }
                    } else {
                        stopPlay();
                    }
                    break;
                case 1:
                    int act = msg.arg1;
                    // The seek bar max equals the list size, so dragging fully right gives a
                    // progress one past the last index; this check drops it.
                    if (act < picsBeanList.size()) {
                        animateIndex = act;
                        displayGraphicOverlay(picsBeanList.get(animateIndex));
                    }
                    break;
            }
        }
    };
    private final BaseFragment fragment;
    private ImageView report_play;
    private int animateIndex;
    private NoScollerSeekbar seekBar;
    private RegeocodeAddress mRegeocodeAddress;
    private boolean imageLoaded;
    String address = null;
    private TextView map_time;


    /**
     * Stores the map and host fragment and builds the overlay bounds. It also starts a handler
     * thread, which onDestroy() quits.
     */
    public AirMapYunController(Context context, BaseFragment fragment, AMap aMap, Space space) {
        super(context);
        this.fragment = fragment;
        this.aMap = aMap;
        LatLng southwestLatLng = new LatLng(12.77003385170, 63.8148899733);
        LatLng northeastLatLng = new LatLng(56.38333985510, 143.536486117);
        latLngBounds = new LatLngBounds.Builder()
                .include(southwestLatLng)
                .include(northeastLatLng)
                .build();
        handlerThread = new HandlerThread("HandlerThread");
        handlerThread.start();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            if (picsBeanList != null && picsBeanList.size() > 0) {
                // Only user drags are forwarded, so setProgress calls from the animation don't
                // re-enter the handler.
                handler.sendMessage(handler.obtainMessage(1, progress, 0));
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public View getView(LayoutInflater inflater) {
        if (rootView != null) {
            return rootView;
        }

        if (inflater == null) {
            return null;
        }

        rootView = inflater.inflate(R.layout.layout_air_map_yun_controller, null);

        one_tv = rootView.findViewById(R.id.id_one);
        two_tv = rootView.findViewById(R.id.id_two);
        three_tv = rootView.findViewById(R.id.id_three);
        four_tv = rootView.findViewById(R.id.id_four);
        five_tv = rootView.findViewById(R.id.id_five);
        seekBar = rootView.findViewById(R.id.id_seekbar);
        ImageButton img = rootView.findViewById(R.id.img_weather_tuli);
        seekBar.setOnSeekBarChangeListener(this);
        report_play = rootView.findViewById(R.id.id_report_play);
        report_play.setOnClickListener(this);

        img.setOnClickListener(this);
        map_time = rootView.findViewById(R.id.id_map_update_time);
        return rootView;
    }

    /**
     * Pauses before removing, so no queued frame draws into an overlay that is going away.
     */
    public void removeGroundOverlay() {
        pausePlay();
        if (groundOverlay != null) {
            groundOverlay.remove();
            groundOverlay = null;
        }
    }

    /**
     * Drops any old overlay so the next frame creates a fresh one, then fetches frames. The reset
     * below reads the list from the previous fetch, because the new one arrives asynchronously.
     */
    public void show(ViewGroup rootView, Marker currentMarker, Space space) {
        this.space = space;
        this.currentMarker = currentMarker;
        initGroundOverlay();
        super.show(rootView);
        loadArcGISImages();
        if (picsBeanList != null) {
            if (animateIndex == picsBeanList.size() - 1) {
                animateIndex = 0;
                seekBar.setProgress(0);
                report_play.setSelected(false);
                setDefaultColor();

            }
        }
    }

    private void loadArcGISImages() {
        // The result is ignored if the panel was hidden or the map released while the request ran.
        ApiWeatherUtils.MinuteRainReport_Pics(new BaseApi.INetCallback<List<ApiWeatherUtils.PicsBean>>() {
            @Override
            public void onSuccess(String sign, List<ApiWeatherUtils.PicsBean> result) {
                if (!isShowing() || aMap == null) return;
                List<ApiWeatherUtils.PicsBean> picsBeanList = result;
                AirMapYunController.this.picsBeanList = picsBeanList;
                // Labels the timeline: index 0, 10, 32 and the last index get their time, and
                // index 20 is marked as now. Index 20 is also drawn at once and its time becomes
                // the update stamp. Earlier branches win, so with exactly 11 frames index 10 fills
                // two_tv and five_tv stays unset.
                seekBar.setMax(picsBeanList.size());
                for (int i = 0; i < picsBeanList.size(); i++) {
                    ApiWeatherUtils.PicsBean picsBean = picsBeanList.get(i);
                    if (i == 0) {
                        setSeekBarText(one_tv, picsBean);
                    } else if (i == 10) {
                        setSeekBarText(two_tv, picsBean);
                    } else if (i == 32) {
                        setSeekBarText(four_tv, picsBean);
                    } else if (i == picsBeanList.size() - 1) {
                        setSeekBarText(five_tv, picsBean);
                    } else if (i == 20) {
                        three_tv.setText(getString(R.string.now));
                        displayGraphicOverlay(picsBean);
                        String time = picsBean.time;
                        int tIndex = time.indexOf("T");
                        int smbIndex = time.indexOf("+");
                        boolean iscontaints = smbIndex != -1 & tIndex != -1;
                        if (iscontaints) {
                            // A time such as ...T14:35:00+08:00 gives 14:35:00 between T and +,
                            // and dropping the last three characters leaves 14:35.
                            String timeText = time.substring(tIndex + 1, smbIndex);
                            String dateTime = timeText.substring(0, timeText.length() - 3);
                            map_time.setText(String.format("%s%s", dateTime, getString(R.string.update)));
                        }
                    }
                    // Set on each iteration, so an empty result leaves the flag unchanged and
                    // startPlay() stays gated.
                    imageLoaded = true;
                }
                setSize();
                startPlay();
            }

            @Override
            public void onFail(String sign, String msg) {

            }
        });
    }

    private void setSeekBarText(TextView textView, ApiWeatherUtils.PicsBean picsBean) {
        // Uses the same trimming as the update stamp. A time lacking T or + leaves the label
        // untouched.
        int tIndex = picsBean.time.indexOf("T");
        int smbIndex = picsBean.time.indexOf("+");
        boolean iscontainsWeCHAT = smbIndex != -1 & tIndex != -1;
        String timeText;
        if (iscontainsWeCHAT) {
            timeText = picsBean.time.substring(tIndex + 1, smbIndex);
            String dateTime = timeText.substring(0, timeText.length() - 3);
            textView.setText(dateTime);
        }
    }

    @Override
    public void hide() {
        super.hide();
        handler.removeMessages(MSG_PLAY);
        stopCompletePlay();
        removeGroundOverlay();
        currentLatLng = null;
        if (currentMarker != null && currentMarker.isInfoWindowShown()) {
            currentMarker.hideInfoWindow();
        }
        currentMarker = null;
    }

    @Override
    public void onViewCreated(View view) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handlerThread.quitSafely();
        stopCompletePlay();
        currentLatLng = null;
        if (groundOverlay != null) groundOverlay.remove();
        currentMarker = null;
        aMap = null;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.id_report_play) {
            if (playState == PlayState.PLAYING) {
                pausePlay();
            } else {
                // isOnePlay chooses a start at the middle frame; otherwise startPlay() begins at 0
                // or resumes a pause.
                if (isOnePlay) {
                    setSize();
                    if (picsBeanList != null) {
                        starOnetPlay(picsBeanList.size() / 2);
                    }
                    isOnePlay = false;
                } else {
                    setSize();
                    startPlay();
                }
            }
        } else if (id == R.id.img_weather_tuli) {
            // Opens the legend help page in the in-app browser through the browser_url extra.
            Intent intent = new Intent(getContext(), BrowserActivity.class);
            intent.putExtra("browser_url", "http://www.maker.example/apphelp/radarChart/index.html");
            getContext().startActivity(intent);
        }
    }

    private void setSize() {
        // When isAuto is set the bound is half the list (40 frames give 20). The flag is then
        // cleared, so the halving applies to one run only.
        if (picsBeanList != null) {
            size = picsBeanList.size();
            if (isAuto) {
                size = picsBeanList.size() / 2;
            } else {
                size = picsBeanList.size();
            }
            isAuto = false;
        }
    }

    private boolean isOnePlay = false;

    /**
     * Same as startPlay() but begins at the given index when stopped, and shows the report_stop
     * icon.
     */
    private synchronized void starOnetPlay(int index) {
        // Frames must have arrived at least once; before that, play requests are ignored.
        if (!imageLoaded) return;
        if (playState == PlayState.STOP) {
            animateIndex = index;
        }
        setDefaultColor();
        playState = PlayState.PLAYING;
        handler.sendEmptyMessage(MSG_PLAY);
        report_play.setImageResource(R.drawable.report_stop);
        report_play.setSelected(true);
    }

    private synchronized void startPlay() {
        // Resets label colors, switches to PLAYING and sends one MSG_PLAY; the handler then chains
        // the rest of the frames.
        if (!imageLoaded) return;
        if (playState == PlayState.STOP) {
            animateIndex = 0;
        }
        setDefaultColor();
        playState = PlayState.PLAYING;
        handler.sendEmptyMessage(MSG_PLAY);
        report_play.setImageResource(R.mipmap.icon_yun_pause);
        report_play.setSelected(true);
    }

    private synchronized void pausePlay() {
        // Removing the queued MSG_PLAY is what halts the chain; animateIndex stays put for
        // resuming.
        playState = PlayState.PAUSE;
        handler.removeMessages(MSG_PLAY);
        report_play.setImageResource(R.mipmap.icon_yun_play);
        report_play.setSelected(false);
    }

    private synchronized void stopCompletePlay() {
        // Same as stopPlay() but without restarting, so the animation rests at its last frame.
        playState = PlayState.STOP;
        handler.removeMessages(MSG_PLAY);
        report_play.setImageResource(R.mipmap.icon_yun_play);
        report_play.setSelected(false);
    }

    private synchronized void stopPlay() {
        // Setting STOP first makes the startPlay() call rewind animateIndex to 0, which loops the
        // animation.
        playState = PlayState.STOP;
        handler.removeMessages(MSG_PLAY);
        report_play.setImageResource(R.mipmap.icon_yun_play);
        report_play.setSelected(false);
        startPlay();
    }

    private void displayGraphicOverlay(ApiWeatherUtils.PicsBean mapServerImage) {
        // Creates the overlay lazily on first use with 20% transparency over latLngBounds, then
        // loads the frame bitmap with Glide into it.
        if (aMap == null) return;
        if (groundOverlay == null) {
            groundOverlay = aMap.addGroundOverlay(new GroundOverlayOptions().anchor(1, 1)
                    .transparency(0.2f).positionFromBounds(latLngBounds));
        }

        // Loading is skipped once the fragment is detached or its activity destroyed, though the
        // overlay may already exist.
        if (fragment == null || !fragment.isAdded() || fragment.requireActivity().isDestroyed()
                || fragment.getActivity().isDestroyed()) {
            return;
        }
        Glide.with(context)
                .asBitmap()
                .load(mapServerImage.url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super
                            Bitmap> transition) {
                        // The overlay can be removed by hide() or show() while the image loads,
                        // hence the check.
                        if (groundOverlay != null)
                            groundOverlay.setImage(BitmapDescriptorFactory.fromBitmap(resource));
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    public void initGroundOverlay() {
        if (groundOverlay != null) {
            groundOverlay.remove();
            groundOverlay = null;
        }
    }

    private void updateTextColor(float act) {
        // Highlights labels the animation has passed: one_tv from index 1, two_tv from 10, four_tv
        // from 32, five_tv on the last frame. three_tv is never recolored.
        if (act > 0) {
            one_tv.setTextColor(getResources().getColor(R.color.title_blue));
        }
        if (act > 9) {
            two_tv.setTextColor(getResources().getColor(R.color.title_blue));
        }
        if (act > 31) {
            four_tv.setTextColor(getResources().getColor(R.color.title_blue));
        }
        if (act == picsBeanList.size() - 1) {
            five_tv.setTextColor(getResources().getColor(R.color.title_blue));
        }
    }

    private void setDefaultColor() {
        // Resets the four labels that updateTextColor() highlights.
        one_tv.setTextColor(getResources().getColor(R.color.text_color_weight));
        two_tv.setTextColor(getResources().getColor(R.color.text_color_weight));
        four_tv.setTextColor(getResources().getColor(R.color.text_color_weight));
        five_tv.setTextColor(getResources().getColor(R.color.text_color_weight));
    }

    @Override
    public void setSpace(final Space space, final int mapLevel, final boolean
            isQU, final boolean isChina) {
        super.setSpace(space, mapLevel, isQU);
        // Level 3 uses the all-country name; otherwise the space name, keeping the previous name
        // when space is null.
        if (mapLevel == 3) {
            cityName = getString(R.string.all_country);
        } else {
            if (space != null) cityName = space.getName();
        }
        this.space = space;

    }


    @Override
    public void mapAreaShare(IMapTarget.OnMapShareContentAddedListener callback) {
        // The current time, formatted to the hour, starts the share text; the city name follows
        // only when known.
        String time = Tools.parse(System.currentTimeMillis() + "", "yyyy年MM月dd日HH点");
        StringBuilder sb = new StringBuilder();
        sb.append(time).append("，");
        if (cityName != null) {
            sb.append(cityName);
        }
        sb.append("显示分钟级降雨内容 #蔚蓝地图#");

        if (null != callback) {
            callback.onContentComplete(sb.toString());
        }
    }

    private String currentCityName;

    @Override
    public void onMapClick(LatLng latLng) {
        super.onMapClick(latLng);
        // The tapped point is kept so the info window queries the forecast there instead of at the
        // space's coordinates.
        currentLatLng = latLng;
        if (currentMarker != null && currentMarker.isInfoWindowShown()) {
            currentMarker.hideInfoWindow();
        }
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.icon(BitmapDescriptorFactory.fromView(createMarkerView(1, R.drawable.location_marker)));
        // The new marker replaces currentMarker; the info window for it opens later from the
        // geocode callback.
        currentMarker = aMap.addMarker(markerOptions);
        aMap.animateCamera(CameraUpdateFactory.changeLatLng(latLng), 500, null);
        getAddressInfo(latLng);
    }


    private void getAddressInfo(LatLng latLng) {
        // Reverse-geocodes within a 1000 radius. On success it builds "city+district township" for
        // the info window title.
        new GeocodeManager(getContext()).onStartRegeocoding(new LatLonPoint(latLng.latitude,
                        latLng.longitude), 1000, "autonavi",
                new GeocodeManager.OnReGeocodeSearchListener() {
                    @Override
                    public void onRegeocodeSearched(RegeocodeResult geocodeResult) {
                        mRegeocodeAddress = geocodeResult.getRegeocodeAddress();

                        currentCityName = mRegeocodeAddress.getCity();

                        address = mRegeocodeAddress.getCity()
                                + mRegeocodeAddress.getDistrict() + " "
                                + mRegeocodeAddress.getTownship();


                        // Showing the info window makes the map call getInfoWindow(), which builds
                        // the forecast view; with no city name the window stays closed.
                        if (!TextUtils.isEmpty(mRegeocodeAddress.getCity())&& currentMarker != null) {
                            currentMarker.showInfoWindow();
                        }
                    }

                    @Override
                    public void onError(int error) {
                        // Falls back to the space name so the title still has text.
                        address = space.getName();
                    }
                });
    }

    private View createMarkerView(int width, int imgResId) {
        // A square image whose side is width, drawn into the marker icon bitmap.
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageResource(imgResId);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(width, width));
        return imageView;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return getCloudView();
    }

    private String cityId;
    private double lat;
    private double lng;

    private View getCloudView() {

        LayoutInflater inflater = LayoutInflater.from(context);
        View infoWindow2 =
                inflater.inflate(R.layout.ipe_cloud_windowinfo_layout, null);

        RelativeLayout rlt_bottom = infoWindow2.findViewById(R.id.rlt_bottom);
        final TextView tvAddresss = infoWindow2.findViewById(R.id.tv_title_address);
        final TextView tvContent = infoWindow2.findViewById(R.id.tv_forecast_content);
        final LineCharView lineView = infoWindow2.findViewById(R.id.lineView);
        ImageView btnClose = infoWindow2.findViewById(R.id.btn_close);
        cityId = space.getId();
        lat = space.getLatitude();
        lng = space.getLongitude();
        // This overwrites the geocoded city, so the city lookup below searches by the space's
        // name.
        currentCityName = space.getName();

        //取消按钮点击事件
        btnClose.setOnClickListener(view -> {
            if (currentMarker != null) {
                currentMarker.hideInfoWindow();
            }
        });

        if (null != currentLatLng) {
            lat = currentLatLng.latitude;
            lng = currentLatLng.longitude;
        }
        // Matches a stored city by name to get the id for the forecast request; with no match the
        // fixed id "33" is sent.
        CityBean bean = DatabaseInitialize.getAppDatabase().cityDao().findCityLikeNameSearch(currentCityName);
        if (bean != null) {
            cityId = bean.getCityId();
        } else {
            cityId = "33";
        }
        // Uses the geocoded address when present, else the saved local city's name, district and
        // street.
        if (!TextUtils.isEmpty(address)) {
            tvAddresss.setText(address);
        } else {
            CityBean localCity = PreferenceUtil.getLocalCity(getContext());
            tvAddresss.setText(String.format("%s%s %s", localCity.getCityName(), localCity.getDistrict(), localCity.getStreet()));
        }

        getLineCharData(lat, lng, cityId, tvContent, lineView, rlt_bottom, bean);
        return infoWindow2;
    }

    private void getLineCharData(double lat, double lng, String cityId, final TextView tvContent,
                                 final LineCharView lineView, RelativeLayout rlt_bottom, CityBean bean) {
        ApiWeatherUtils.MinuteRainReport_Detail(lat, lng, cityId, new BaseApi.INetCallback<ApiWeatherUtils.RainReport>() {
            @Override
            public void onSuccess(String sign, ApiWeatherUtils.RainReport result) {
                // The forecast text is shown as returned, trimmed.
                tvContent.setText(result.text.trim());
                List<Float> precipitation = result.precipitation;
                List<Float> floatSumList = new ArrayList<>();
                // Stops at the first positive value: the whole series goes to the chart and
                // floatSumList gets that one value. For [0, 0, 0.3, ...] the chart is filled and
                // shown; an all-zero or empty series hides the chart row.
                for (float data : precipitation) {
                    if (data > 0) {
                        lineView.setLineDates(result.precipitation);
                        floatSumList.add(data);
                        break;
                    }
                }
                if (floatSumList.size() > 0) {
                    rlt_bottom.setVisibility(View.VISIBLE);
                } else {
                    rlt_bottom.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(String sign, String msg) {

            }
        });
    }
}
