/*
 * Drives an animated air-quality layer on an AMap map. It fetches a time series of overlay images
 * for the selected index and stretches each frame over one ground overlay. It steps through the
 * frames on a Handler while keeping a seek bar and a time label in sync. A map tap queries the
 * index value at that point for the current frame, then reverse-geocodes the spot to title an info
 * window. Wind direction for the map-centre city follows each frame from a cached history, or from
 * live weather. User report (bobao) lists are processed on a background HandlerThread and come
 * back to the Handler as messages that add markers only while the controller is showing.
 */
package com.bm.pollutionmap.activity.map.air;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.GroundOverlay;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.VisibleRegion;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bm.pollutionmap.activity.map.IMapTarget;
import com.bm.pollutionmap.activity.map.MapAreaController;
import com.bm.pollutionmap.bean.AirBean;
import com.bm.pollutionmap.bean.AirLevel;
import com.bm.pollutionmap.bean.BobaoBean;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.bean.WeatherBean;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.http.ApiMapUtils;
import com.bm.pollutionmap.http.ApiWeatherUtils;
import com.bm.pollutionmap.http.ApiWeatherUtils.WindDirect;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.GetWeatherInfoByCityIdApi;
import com.bm.pollutionmap.http.api.GetWeiLanArcGISImagesDateApi.ImageDate;
import com.bm.pollutionmap.http.api.GetWeiLanArcGISImagesDateApi.ImageResponse;
import com.bm.pollutionmap.http.api.GetWeiLanIndexFromArcGISApi;
import com.bm.pollutionmap.http.api.GetWeiLanIndexFromArcGISApi.IndexValue;
import com.bm.pollutionmap.util.BitmapUtils;
import com.bm.pollutionmap.util.DateUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.util.UIUtils;
import com.bm.pollutionmap.view.WeiLanDateSeekBar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;
import com.galbenia.activity.ui.map.air.AirMapFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class AirMapDynamicController extends MapAreaController implements OnClickListener, OnSeekBarChangeListener, GeocodeSearch.OnGeocodeSearchListener {
    /**
     * STOP makes the next start rewind to frame 0; PAUSE makes it resume at the current
     * animateIndex.
     */
    private enum PlayState {
        PLAYING, PAUSE, STOP
    }

    private final LayoutInflater mInflater;

    /**
     * Set by show and cleared by hide. The marker-adding paths on both threads check it, so
     * markers fetched after hiding are dropped.
     */
    private boolean isShowing;

    /**
     * Pattern with three %s slots, filled in order with a frame's name, the index key and its
     * isnew value. It is static, so each successful image list load replaces the base for every
     * instance.
     */
    private static String sImageUrl = "http://map-images.example/%s_%s_%s.png";

    /**
     * Created on the first displayed frame and then reused, with only its image swapped per frame.
     * It is set to null whenever removed, so the next frame creates a new one.
     */
    private GroundOverlay groundOverlay;

    /**
     * 回放播放按钮;
     */
    private ImageButton playBtn;
    /**
     * 回放时显示的时间
     */
    private TextView overlayTime;
    /**
     * 拖动条
     */
    private WeiLanDateSeekBar seekBar;

    /**********************geocode**************************************************/
    private GeocodeSearch geocoderSearch;
    //经纬度转地址
    private RegeocodeQuery mapClickQuery;

    private Marker myMarker;

    //--------------wind-------------
    private final LatLngBounds latLngBounds;
    /**
     * Emptied only in removeGroundOverlay, which removes each marker from the map before clearing
     * the map.
     */
    private final Map<String, Marker> windMarkerMap;
    /**
     * Maps a city id to a map from frame date to wind direction. A key with a null value marks a
     * history request in flight, so getWindHistoryByCity neither refetches nor reads it.
     */
    private final Map<String, Map<String, WindDirect>> windHisotryMap;

    private PlayState playState;
    /**
     * Play state saved when the user starts dragging the seek bar, and restored when the drag
     * ends.
     */
    PlayState prePlayState;

    /**
     * Frame index the seek bar reports as the current time, stored on each load.
     */
    private int nowIndex;

    private final AirMapFragment fragment;

    private AMap aMap;
    /**
     * Maps the filter's display name to the index key used in image URLs and value queries. The
     * SO2, NO2 and O3 names come from string resources, so the lookup matches the current locale's
     * text.
     */
    private final Map<String, String> indexMap;
    /**
     * Current index key, stored lower-cased by initGroundOverlay; for example PM2_5 becomes pm2_5.
     */
    private String index = "aqi";
    /**
     * Name from the last filter call, used to skip a reload when the same filter is picked again.
     */
    private String zhishuDynamic;

    /**
     * Parses frame dates of the form yyyyMMddHH; hourFormat renders them as a short weekday plus
     * hour and minute in the default locale.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHH");
    private final SimpleDateFormat hourFormat = new SimpleDateFormat("E HH:mm");

    private final Space city;

    private AppCompatTextView tvStatistics;

    /**
     * Markers added for report items; clearBobaoMap removes them from the map and empties the
     * list.
     */
    private final List<Marker> bobaoMarkerList;
    private final List<BobaoBean> allBobaoList;
    private ImageView bobao_map_icon;

    /**
     * Worker thread on which fetched report lists are processed and marker icons are built, so
     * that work stays off the thread that owns handler. It is quit in onDestroy.
     */
    private final HandlerThread handlerThread;
    private final Handler threadHandler;
    /**
     * Area id from the latest setBobaoPoint bean; it starts empty.
     */
    private String currentBoBaoCId = "";
    /**
     * Area id the last report fetch was made for. clearBobaoMap resets it to an empty string, so
     * the next setBobaoPoint fetches again even for the same area.
     */
    private String lastBoBaoCityId;
    private Marker mPreBobaoMarker;
    /**
     * Ids of areas whose bird or water reports were already fetched. It is checked before the
     * request and again on the worker thread, so each area is added once until clearBobaoMap
     * empties the set.
     */
    private final Set<String> idsBoBaoList;

    /**
     * Message codes for handler: MSG_PLAY advances playback, MSG_SEEK jumps to the frame in arg1,
     * and CODE_ADD_MAP_MARKER adds the report marker carried in the message.
     */
    private static final int MSG_PLAY = 0;
    private static final int MSG_SEEK = 1;
    private static final int CODE_ADD_MAP_MARKER = 3;
    /**
     * Checked both before a marker message is sent and when it is handled. Each successful report
     * fetch except the world-view one sets it back to true.
     */
    private boolean addMarker = true;
    private TextView tvWind;
    private ImageView ivWind;
    /**
     * Marker dropped at the last map tap. Its object becomes the queried IndexValue and its title
     * the geocoded place name.
     */
    private Marker clickMarker;
    /**
     * Delay between frames during playback; forecast frames stay twice as long, 800 ms.
     */
    private static final int DELAY_PLAYING = 400;
    private static final int DELAY_PLAYING_FORECAST = DELAY_PLAYING * 2;
    /**
     * Index of the frame in use. During playback it already points at the next frame, because
     * MSG_PLAY increments it after displaying a frame.
     */
    private int animateIndex;
    /**
     * Set once a frame list arrives; startPlay refuses to run before that.
     */
    private boolean imageLoaded;
    /**
     * Frames for the current index, in seek bar order. It is null until loaded and is reset to
     * null when the index changes.
     */
    private List<ImageDate> imageDateList;
    /**
     * City at the map centre whose wind is shown; only refreshWindHistoryData replaces it.
     */
    private Space mapCenterCity;
    /**
     * Seek bar position of the current-time frame from the last load; hide returns the bar to it.
     */
    private float defaultProgress = 0.0F;
    /**
     * Polygon level and report type from the previous setBobaoPoint call. They are compared
     * against the new values before being updated at the end of that call.
     */
    private int currentLevel;
    private String currentType;

    /**
     * Runs on the looper of the thread that constructs the controller. Frame display, seek bar
     * updates and marker additions requested from the worker thread all happen there.
     */
    private final Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Jumps to the frame index the seek bar computed. Out-of-range values are ignored,
                // and the play state is left unchanged.
                case MSG_SEEK:
                    int arg1 = msg.arg1;
                    if (arg1 < imageDateList.size()) {
                        animateIndex = arg1;
                        ImageDate imageDate = imageDateList.get(animateIndex);
                        displayGraphicOverlay(imageDate);
                        updateControllerUI(imageDateList.get(animateIndex).date);
                    }
                    break;
                case MSG_PLAY:
                    // Playback continues only while the state is PLAYING. A missing list, or an
                    // index past the last frame, ends it as STOP, so the next start begins at
                    // frame 0.
                    if (imageDateList == null) {
                        stopPlay();
                        break;
                    }
                    if (playState != PlayState.PLAYING) {
                        stopPlay();
                        break;
                    }

                    if (animateIndex >= imageDateList.size()) {
                        stopPlay();
                        break;
                    }

                    ImageDate imageDate = imageDateList.get(animateIndex);
                    displayGraphicOverlay(imageDate);
                    updateControllerUI(imageDate.date);

                    // Maps the frame index onto the bar with integer arithmetic: with max 100,
                    // index 3 and 25 frames, 300 / 24 gives 12.
                    float progress = ((seekBar.getMax() * animateIndex) / (imageDateList.size() - 1));
                    seekBar.setProgress((int) progress);
                    // The index is incremented after the frame is shown, so the next tick shows
                    // the following frame; forecast frames get the longer delay.
                    if (animateIndex < imageDateList.size()) { // 继续遍历
                        if (imageDate.isForecast() || imageDateList.get(animateIndex).isForecast()) {
                            animateIndex++;
                            sendEmptyMessageDelayed(MSG_PLAY, DELAY_PLAYING_FORECAST);
                        } else {
                            animateIndex++;
                            sendEmptyMessageDelayed(MSG_PLAY, DELAY_PLAYING);
                        }
                    } else { // 复位停止
                        stopPlay();
                    }
                    break;
                case CODE_ADD_MAP_MARKER:
                    // Report markers are added here, on the handler's thread. A message still
                    // queued after hide, or arriving while addMarker is false, is discarded.
                    if (!isShowing) {//不显示时，不添加波报图标；
                        return;
                    }
                    if (!addMarker) {
                        return;
                    } else {
                        if (msg.obj instanceof BobaoBean) {
                            BobaoBean bobaoBean = (BobaoBean) msg.obj;
                            Bundle data = msg.getData();
                            if (data != null) {
                                try {
                                    // The options were built on the worker thread and passed
                                    // through the Bundle. The bean is attached to the marker so
                                    // that getInfoWindow and onMarkerClick can recognise report
                                    // markers.
                                    MarkerOptions options = data.getParcelable("markeroptions");
                                    Marker addMarker = aMap.addMarker(options);
                                    addMarker.setObject(bobaoBean);
                                    addMarker.setTitle("a");
                                    bobaoMarkerList.add(addMarker);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public AirMapDynamicController(Context context, AirMapFragment fragment, AMap aMap, Space bean) {
        super(context);
        this.fragment = fragment;
        this.aMap = aMap;
        this.city = bean;
        mInflater = LayoutInflater.from(context);
        // Fixed corners of the box that every frame image is stretched over.
        LatLng southwest = new LatLng(10.289688560000005, 73.36194508);
        LatLng northeast = new LatLng(58.2061676, 135.19842412);
        latLngBounds = new LatLngBounds.Builder().include(southwest).include(northeast).build();
        windMarkerMap = new HashMap<>();
        windHisotryMap = new HashMap<>();
        // Reverse-geocode results for both map taps and the map centre come back to
        // onRegeocodeSearched on this controller.
        try {
            geocoderSearch = new GeocodeSearch(context);
            geocoderSearch.setOnGeocodeSearchListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        indexMap = new HashMap<>();
        indexMap.put("AQI", "aqi");
        indexMap.put("PM2.5", "PM2_5");
        indexMap.put("PM10", "PM10");
        indexMap.put("CO", "CO");
        indexMap.put(context.getString(R.string.text_SO2), "SO2");
        indexMap.put(context.getString(R.string.text_NO2), "NO2");
        indexMap.put(context.getString(R.string.text_O3), "O3");

        // Playback begins stopped, so the first start plays from frame 0. The empty
        // lastBoBaoCityId lets the first in-China setBobaoPoint with a non-empty area id fetch
        // reports.
        playState = PlayState.STOP;
        lastBoBaoCityId = "";
        bobaoMarkerList = new ArrayList<>();
        allBobaoList = new ArrayList<>();
// 开启一个线程来刷新玩玩互动
        handlerThread = new HandlerThread("HandlerThread");
        handlerThread.start();
        threadHandler = new Handler(handlerThread.getLooper());
        idsBoBaoList = new HashSet<>();
    }

    @Override
    public void onViewCreated(View view) {

    }

    @Override
    public View getView(LayoutInflater context) {
        // The view is inflated once and reused across show and hide.
        if (rootView != null) {
            return rootView;
        }
        if (context == null) {
            return null;
        }

        rootView = context.inflate(R.layout.layout_air_map_dynimac_controller, null);
        //加图层、位置、卫星切换；
        rootView.findViewById(R.id.img_location).setOnClickListener(this);
        tvWind = rootView.findViewById(R.id.air_map_wind_direct_text);
        ivWind = rootView.findViewById(R.id.air_map_wind_direct_image);
        overlayTime = rootView.findViewById(R.id.air_map_time);
        // add progressBar
        playBtn = rootView.findViewById(R.id.ibtn_play);
        seekBar = (WeiLanDateSeekBar) rootView.findViewById(R.id.air_progress_bar);
        seekBar.setOnSeekBarChangeListener(this);
        playBtn.setOnClickListener(this);

        tvStatistics = rootView.findViewById(R.id.tv_statistics);
        tvStatistics.setOnClickListener(this);

        // Shows wind for the starting city. refreshWindHistoryData picks live weather when no
        // frames are loaded or the last frame is shown.
        refreshWindHistoryData(city);
        return rootView;
    }

    /**
     * Removes the current overlay. When the lower-cased key differs from the current one, it drops
     * the frame list so frames of the old index are neither shown nor queried before the new list
     * arrives. It fetches nothing itself.
     */
    public void initGroundOverlay(String index) {
        if (groundOverlay != null) {
            groundOverlay.remove();
            groundOverlay = null;
        }
        index = index.toLowerCase();
        if (!this.index.equals(index)) {
            this.imageDateList = null;
            this.index = index;
        }
    }

    public void removeGroundOverlay() {
        // Pausing first removes pending ticks, which would otherwise create a new overlay in
        // displayGraphicOverlay right after this removal.
        pausePlay();
        if (groundOverlay != null) {
            groundOverlay.remove();
            groundOverlay = null;
        }
        for (Marker m : windMarkerMap.values()) {
            m.remove();
        }
        windMarkerMap.clear();
    }

    public void show(ViewGroup parent, String index) {
        // isShowing is set first so that report markers fetched from now on are accepted. The
        // overlay reset stores the index that loadArcGISImages then requests.
        isShowing = true;
        initGroundOverlay(index);
        super.show(parent);
        loadArcGISImages();
        // The label names the type a tap switches to: on the normal map it offers satellite, and
        // on satellite it offers the 2D map.
        if (aMap.getMapType() == AMap.MAP_TYPE_NORMAL) {
            tvStatistics.setSelected(true);
            tvStatistics.setText(context.getString(R.string.map_satellite));
        } else {
            tvStatistics.setSelected(false);
            tvStatistics.setText(context.getString(R.string.map_two_d));
        }
    }


    @Override
    public void hide() {
        // Order matters. Clearing isShowing makes queued marker messages and worker-thread adds
        // drop out. stopPlay sets STOP so the next play starts at frame 0, and the bar returns to
        // the current-time position.
        super.hide();
        isShowing = false;
        removeGroundOverlay();
        clearBobaoMap();
        aMap.clear(true);
        stopPlay();
        seekBar.setProgress((int) defaultProgress);
    }

    @Override
    public void onDestroy() {
        // Nulling aMap makes displayGraphicOverlay return early. quitSafely lets tasks that are
        // already due run, but drops delayed report tasks that are not yet due.
        super.onDestroy();
        if (groundOverlay != null) groundOverlay.remove();
        aMap = null;
        allBobaoList.clear();
        bobaoMarkerList.clear();
        idsBoBaoList.clear();
        handlerThread.quitSafely();
    }

    @Override
    public void onClick(View v) {
        // The play button toggles: any non-playing state starts playback, and playing pauses it.
        if (v.getId() == R.id.ibtn_play) {
            if (playState != PlayState.PLAYING) { // 当前未播放状态，开始播放
                startPlay();
            } else {
                pausePlay();
            }
        } else if (v.getId() == R.id.img_location) {
            fragment.updateLocation();
        } else if (v.getId() == R.id.tv_statistics) {
            if (aMap.getMapType() == AMap.MAP_TYPE_NORMAL) {
                aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
                tvStatistics.setSelected(false);
                tvStatistics.setText(context.getString(R.string.map_two_d));
            } else {
                aMap.setMapType(AMap.MAP_TYPE_NORMAL);
                tvStatistics.setSelected(true);
                tvStatistics.setText(context.getString(R.string.map_satellite));
            }
        }

    }


    /**
     * Returns false and changes nothing until frames have loaded. Only STOP rewinds to frame 0;
     * from PAUSE playback resumes at animateIndex. The first tick is sent with no delay.
     */
    private synchronized boolean startPlay() {
        if (!imageLoaded) return false;
        if (playState == PlayState.STOP) {
            animateIndex = 0;
        }
        playState = PlayState.PLAYING; // 更新状态
        handler.sendEmptyMessage(MSG_PLAY);
        playBtn.setImageResource(R.mipmap.icon_yun_pause);

        return true;
    }

    /**
     * Removing the queued MSG_PLAY messages is what halts the loop; PAUSE keeps animateIndex for
     * resuming.
     */
    private synchronized void pausePlay() {
        playState = PlayState.PAUSE; // 更新状态
        handler.removeMessages(MSG_PLAY);
        playBtn.setImageResource(R.mipmap.icon_yun_play);
    }

    /**
     * Same as pausePlay except that it sets STOP, so the next startPlay rewinds to frame 0.
     */
    private synchronized void stopPlay() {
        playState = PlayState.STOP; // 更新状态
        handler.removeMessages(MSG_PLAY);
        playBtn.setImageResource(R.mipmap.icon_yun_play);
    }

    /**
     * 获取图层图片数据
     */
    public void loadArcGISImages() {
        // The fetch uses the current index; the progress indicator is dismissed on both success
        // and failure.
        if (fragment != null) fragment.showProgress();
        ApiMapUtils.GetArcGISImages(index, new BaseApi.INetCallback<ImageResponse>() {
            @Override
            public void onSuccess(String sign, ImageResponse response) {
                // Every later frame URL is built from this base, so it is replaced before any
                // frame is displayed.
                sImageUrl = response.url + "/%s_%s_%s.png";
                imageLoaded = true;
                imageDateList = response.list;
                // A single forecast frame switches the seek bar into forecast mode; nothing here
                // switches it back.
                for (ImageDate imageDate : imageDateList) {
                    if (imageDate.isForecast()) {
                        seekBar.setForcast(true);
                    }
                }

                seekBar.setDate(imageDateList);
                // The bar decides which frame is "now", and both the playback position and the
                // saved default progress start there. With max 100, now-index 20 and 25 frames,
                // 2000 / 24 gives 83.
                nowIndex = seekBar.getNowIndex();
                animateIndex = nowIndex;
                // 拖动条滑动到当前时间对应的位置
                float progress = ((seekBar.getMax() * animateIndex) / (imageDateList.size() - 1));
                defaultProgress = progress;
                seekBar.setProgress((int) progress);
                int size = imageDateList.size();
                if (size > 0) {
                    displayGraphicOverlay(imageDateList.get(animateIndex));
                    updateControllerUI(imageDateList.get(animateIndex).date);
                }
                if (fragment != null) fragment.cancelProgress();
            }

            @Override
            public void onFail(String sign, String msg) {
                if (fragment != null) fragment.cancelProgress();
            }
        });
    }


    // 显示对应时间点的图层覆盖物
    private void displayGraphicOverlay(@NonNull ImageDate imageDate) {
        if (aMap == null) return;
        // 创建覆盖物
        if (groundOverlay == null) {
            groundOverlay = aMap.addGroundOverlay(new GroundOverlayOptions()
                    .anchor(1, 1)
                    .transparency((float) 0.2)
                    .positionFromBounds(latLngBounds));
        }

        // Fills the pattern with the frame name, index key and isnew, then replaces any {0} with
        // the frame's tag when the tag is non-empty.
        String url = String.format(sImageUrl, imageDate.name, index, imageDate.isnew);
        if (!TextUtils.isEmpty(imageDate.tag)) {
            url = url.replace("{0}", imageDate.tag);
        }
        Glide.with(getContext()).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                try {
                    if (groundOverlay != null)
                        groundOverlay.setImage(BitmapDescriptorFactory.fromBitmap(resource));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags post a seek; the setProgress calls made during playback do not. Progress
        // maps back with integer division: progress 50, max 100 and 25 frames give 50 * 24 / 100 =
        // 12.
        if (fromUser) {
            if (imageDateList != null && imageDateList.size() > 0) {
                int tempindex = (progress * (imageDateList.size() - 1)) / seekBar.getMax();
                handler.sendMessage(handler.obtainMessage(MSG_SEEK, tempindex, 0));
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Dragging suspends ticks and remembers the previous state; the state becomes PAUSE only
        // if it was PLAYING.
        prePlayState = playState;
        if (playState == PlayState.PLAYING) playState = PlayState.PAUSE;
        handler.removeMessages(MSG_PLAY);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Restores the state from before the drag. If it was PLAYING, playback resumes from the
        // frame sought to. Otherwise the state ends as PAUSE, so a bar moved while stopped later
        // resumes from there instead of rewinding.
        playState = prePlayState;
        if (playState != PlayState.PLAYING) {
            pausePlay();
        } else if (imageDateList != null && imageDateList.size() > 0) {
            startPlay();
        }
    }


    @Override
    public boolean onMarkerClick(Marker marker) {
        // Report markers are remembered so the next map tap can hide their info window, and a tap
        // on myMarker re-queries its value. Returning false leaves the map's own marker click
        // handling in place.
        if (marker.getObject() instanceof BobaoBean) { // 玩玩互动覆盖物;
            // 保留上一次选择的poi item
            mPreBobaoMarker = marker;
        } else if (myMarker != null && marker.getId().equals(myMarker.getId())) {
            myMarker = marker;
            clickMarker = marker;
            getArcGISValue(marker.getPosition());
        }
        return false;
    }


    @Override
    public void onMapClick(final LatLng clickLatLng) {
        // Info windows close on every tap. A new marker and query are made only when frames exist
        // and playback is not running. The old tap marker is removed before that check, so a tap
        // during playback just clears it.
        if (myMarker != null && myMarker.isInfoWindowShown()) {
            myMarker.hideInfoWindow();
        }
        if (mPreBobaoMarker != null) {
            mPreBobaoMarker.hideInfoWindow();
        }
        if (imageDateList == null || imageDateList.size() <= 0) {
            return;
        }
        if (clickMarker != null) {
            clickMarker.hideInfoWindow();
            clickMarker.remove();
        }
        if (playState == PlayState.PLAYING || animateIndex >= imageDateList.size()) {
            return;
        }

        // The dp_25 dimension sizes the square icon view that is rendered into the marker bitmap.
        int iconSize = context.getResources().getDimensionPixelSize(R.dimen.dp_25);
        MarkerOptions options = new MarkerOptions();
        options.position(clickLatLng);
        options.icon(BitmapDescriptorFactory.fromView(createMarkerView(iconSize, R.drawable.icon_weilanindex_map_click)));
        clickMarker = aMap.addMarker(options);
        getArcGISValue(clickLatLng);
    }


    // 根据时间点、经纬度获取要素值
    private void getArcGISValue(final LatLng latLng) {
        // Queries the value for the frame at animateIndex. A frame tagged idwimageforcast is a
        // forecast: timeb becomes the part of its name before the first underscore, and time is
        // reformatted from yyyyMMddHH with DateUtils.format_Date. For other frames both carry the
        // raw date, which is also sent if parsing fails.
        if (imageDateList == null) return;
        String time;
        time = imageDateList.get(animateIndex).date;
        final String isnew = imageDateList.get(animateIndex).isnew;
        boolean isForcast = "idwimageforcast".equals(imageDateList.get(animateIndex).tag);
        String timeb = time;
        if (isForcast) {
            String[] split = imageDateList.get(animateIndex).name.split("_");
            timeb = split[0];
            try {
                Date date = this.dateFormat.parse(time);
                time = DateUtils.format_Date.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        getIndexByPositionAndTime(isForcast, index, time, timeb, isnew, latLng, new BaseApi.INetCallback<GetWeiLanIndexFromArcGISApi.IndexValue>() {
            @Override
            public void onSuccess(String sign, IndexValue response) {
                // The result goes on whichever tap marker exists when it arrives; if that marker
                // was closed meanwhile, nothing happens. The stored query lets onRegeocodeSearched
                // tell this lookup from a map-centre one by identity, searching within 1000 m.
                if (clickMarker == null) {
                    return;
                }
                clickMarker.setObject(response);
                LatLonPoint mylatLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
                mapClickQuery = new RegeocodeQuery(mylatLonPoint, 1000, GeocodeSearch.AMAP);
                geocoderSearch.getFromLocationAsyn(mapClickQuery);
            }

            @Override
            public void onFail(String sign, String msg) {
            }
        });
    }

    @Override
    public View getInfoWindow(final Marker marker) {
        // A report marker gets a fresh popup view filled by the fragment, and the tap marker gets
        // the value card. Any other marker returns null.
        if (marker.getObject() instanceof BobaoBean) {// 玩玩互动推送
            View view = mInflater.inflate(R.layout.pop_bobao, null);
            if (fragment != null) {
                fragment.setBoBaoView(marker, view);
            }
            return view;
        } else if (clickMarker != null && marker.getId().equals(clickMarker.getId())) {
            return getClickMarkerInfoWindow(marker);
        }
        return null;
    }

    private View getClickMarkerInfoWindow(final Marker marker) {
        // Builds the tap card from the IndexValue stored on the marker; without one, only the
        // title is set.
        IndexValue object = (IndexValue) marker.getObject();
        View view = LayoutInflater.from(context).inflate(R.layout.layout_weilanindex_marker_click, null);
        TextView tvTitle = (TextView) view.findViewById(com.drake.net.R.id.title);
        TextView tvValue = (TextView) view.findViewById(R.id.aqi_label);
        String indexName = getIndexShowName(index);
        String indexUnit = getIndexUnitName(index);

        if (object != null) {
            // The value is rounded both to pick the level and to print it. For AQI with value 79.6
            // and level text L, the text is "AQI 80  L" (the unit is empty). The colour span
            // starts at 4, after the name and its space, so only the number, unit and level take
            // the level colour.
            AirLevel mLevel = AirBean.findAItem(getIndexLevelName(index), (int) Math.round(object.value));
            String indexPollutionString = context.getString(mLevel.resId);
            String contentText = String.format("%s %d %s %s", indexName, Math.round(object.value), indexUnit, indexPollutionString);
            SpannableStringBuilder style = new SpannableStringBuilder(contentText);
            style.setSpan(new ForegroundColorSpan(mLevel.color), indexName.length() + 1, contentText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvValue.setText(style);
        }
        tvTitle.setText(marker.getTitle());

        // Closing removes the tap marker from the map unless it is myMarker, and forgets both
        // references.
        view.findViewById(R.id.btn_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                clickMarker.hideInfoWindow();
                if (myMarker == null || !clickMarker.getId().equals(myMarker.getId())) {
                    clickMarker.remove();
                }
                clickMarker = null;
                myMarker = null;
            }
        });
        return view;
    }


    /**
     * Display name for the index key, compared case-insensitively because the stored key is
     * lower-cased. Every key other than PM2_5 and O3 shows as AQI.
     */
    private String getIndexShowName(String index) {
        if ("PM2_5".equalsIgnoreCase(index)) {
            return "PM2.5";
        }
        if ("O3".equalsIgnoreCase(index)) {
            return context.getString(R.string.text_O3);
        }
        return "AQI";
    }


    /**
     * PM2_5 and O3 use the home_ug resource; every other key has no unit, which leaves a double
     * space in the card text.
     */
    private String getIndexUnitName(String index) {
        if ("PM2_5".equalsIgnoreCase(index)) {
            return context.getString(R.string.home_ug);
        }
        if ("O3".equalsIgnoreCase(index)) {
            return context.getString(R.string.home_ug);
        }
        return "";
    }

    /**
     * Key for AirBean.findAItem: aqi stays lower-case and other keys are upper-cased, so pm2_5
     * becomes PM2_5.
     */
    private String getIndexLevelName(String index) {
        if ("aqi".equals(index)) {
            return "aqi";
        } else {
            return index.toUpperCase();
        }
    }


    /**
     * Square ImageView at the given pixel size, turned into a marker icon by
     * BitmapDescriptorFactory.fromView.
     */
    private View createMarkerView(int dimensionPixelSize, int resID) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ScaleType.FIT_CENTER);
        imageView.setImageResource(resID);
        imageView.setLayoutParams(new LayoutParams(dimensionPixelSize, dimensionPixelSize));
        return imageView;
    }


    // 根据坐标、时间点、要素名，查找要素值
    private void getIndexByPositionAndTime(boolean isForcast, String index, String time, String timeb, String isnew, LatLng latLng, BaseApi.INetCallback<IndexValue> callback) {
        // Builds and runs one value request; the callback receives the IndexValue or a failure.
        GetWeiLanIndexFromArcGISApi api = new GetWeiLanIndexFromArcGISApi(isForcast, index, time, timeb, isnew, latLng.latitude, latLng.longitude);
        api.setCallback(callback);
        api.execute();
    }


    @Override
    public void setBobaoPoint(Space bean, int polygonType, boolean first, boolean ischina, boolean bobao, String bobaoType) {
        // Order matters. The area id is taken from the new bean, and stale markers are cleared if
        // the level, the type or the first flag changed. currentLevel and currentType are updated
        // only at the end, so the checks below still compare against the previous call.
        super.setBobaoPoint(bean, polygonType, first, ischina, bobao, bobaoType);
        if (bean != null) {
            currentBoBaoCId = bean.getId();
        }
        // 恢复 bobaoType 时候，需要重新获取一次波报
        if (currentLevel != polygonType || first || !TextUtils.equals(currentType, bobaoType)) {
            clearBobaoMap();
        }

        if (ischina) {
            // Fetches only when the area or the level changed. clearBobaoMap empties
            // lastBoBaoCityId, so after a clear the same area is fetched again.
            if (!lastBoBaoCityId.equals(currentBoBaoCId) || currentLevel != polygonType) {
                lastBoBaoCityId = currentBoBaoCId;
                // Level 3 loads reports province-wide with id 0, level 1 loads by city, and level
                // 2 by province id. Type 1 uses the plain report request, types 18, 2 and 6 use
                // the bird/water request, and other types fetch nothing.
                if (polygonType == 3) {
                    if (bobao) {
                        if (TextUtils.equals(bobaoType, "1")) {
                            getBobao_prvience("0");
                        } else if (TextUtils.equals(bobaoType, "18") || TextUtils.equals(bobaoType, "2") || TextUtils.equals(bobaoType, "6")) {
                            getBirdBobao_prvience("0", bobaoType);
                        }
                    } else {
                        clearBobaoMap();
                    }
                } else if (bobao) {
                    if (polygonType == 1) {
                        if (TextUtils.equals(bobaoType, "1")) {
                            getBobao(lastBoBaoCityId, 0, 0, 0, 0);
                        } else if (TextUtils.equals(bobaoType, "18") || TextUtils.equals(bobaoType, "2") || TextUtils.equals(bobaoType, "6")) {
                            getBirdBobao(lastBoBaoCityId, 0, 0, 0, 0, bobaoType);
                        }
                    } else if (polygonType == 2) {
                        if (TextUtils.equals(bobaoType, "1")) {
                            getBobao_prvience(lastBoBaoCityId);
                        } else if (TextUtils.equals(bobaoType, "18") || TextUtils.equals(bobaoType, "2") || TextUtils.equals(bobaoType, "6")) {
                            getBirdBobao_prvience(lastBoBaoCityId, bobaoType);
                        }
                    }
                } else {
                    clearBobaoMap();
                }
            }
        }
        // Outside China only type 1 is loaded, for the currently visible map rectangle.
        // lastBoBaoCityId plays no part here, so each such call requests again.
        if (!ischina && bobao) {
            if (TextUtils.equals(bobaoType, "1")) {
                setWorldBoBao();
            }
        }
        currentLevel = polygonType;
        currentType = bobaoType;
    }

    private void setWorldBoBao() {
        // Requests reports inside the visible region's south-west and north-east corners. The list
        // is processed on the worker thread after 400 ms; removing queued add messages first drops
        // markers from an earlier batch that have not been added yet.
        VisibleRegion visibleRegion = aMap.getProjection().getVisibleRegion();
        ApiMapUtils.getBobao("0", "0", "0", visibleRegion.latLngBounds.southwest.latitude, visibleRegion.latLngBounds.southwest.longitude, visibleRegion.latLngBounds.northeast.latitude,
                visibleRegion.latLngBounds.northeast.longitude, new BaseApi.INetCallback<List<BobaoBean>>() {
                    @Override
                    public void onSuccess(String sign, final List<BobaoBean> list) {
                        threadHandler.postDelayed(() -> {
                            allBobaoList.addAll(list);
                            handler.removeMessages(CODE_ADD_MAP_MARKER);
                            addBoBaoMarkersToMap(list, CODE_ADD_MAP_MARKER);
                        }, 400);
                    }

                    @Override
                    public void onFail(String sign, String msg) {

                    }
                });
    }

    private void getBobao_prvience(String cityId) {
        // Province-level plain reports, with the same worker-thread hand-off as setWorldBoBao;
        // addMarker is re-enabled on success.
        ApiMapUtils.getBobao_prvience("0", cityId, new BaseApi.INetCallback<List<BobaoBean>>() {
            @Override
            public void onSuccess(String sign, final List<BobaoBean> list) {
                addMarker = true;
                threadHandler.postDelayed(() -> {
                    allBobaoList.addAll(list);
                    handler.removeMessages(CODE_ADD_MAP_MARKER);
                    addBoBaoMarkersToMap(list, CODE_ADD_MAP_MARKER);
                }, 400);
            }

            @Override
            public void onFail(String sign, String msg) {

            }
        });
    }

    private void getBobao(String lastBoBaoCityId, double lt, double bt, double rt, double rb) {
        // Sends the signed-in user id, or 0 when none is stored, with the city id; setBobaoPoint
        // passes 0 for all four bounds.
        String userId1 = PreferenceUtil.getUserId(context);
        PreferenceUtil.getLocalCity(context);
        String userId = userId1 == null ? "0" : userId1;

        ApiMapUtils.getBobao(userId, lastBoBaoCityId, "0", lt, bt, rt, rb, new BaseApi.INetCallback<List<BobaoBean>>() {
            @Override
            public void onSuccess(String sign, final List<BobaoBean> list) {
                addMarker = true;
                threadHandler.postDelayed(() -> {
                    allBobaoList.addAll(list);
                    handler.removeMessages(CODE_ADD_MAP_MARKER);
                    addBoBaoMarkersToMap(list, CODE_ADD_MAP_MARKER);
                }, 400);
            }

            @Override
            public void onFail(String sign, String msg) {

            }
        });
    }

    private void getBirdBobao_prvience(final String pid, final String type) {
        // 该区域已经获取过波报数据了
        if (idsBoBaoList.contains(pid)) {
            return;
        }
        ApiMapUtils.getBirdBobao_prvience("0", pid, type, "-183", new BaseApi.INetCallback<List<BobaoBean>>() {
            @Override
            public void onSuccess(String sign, final List<BobaoBean> list) {
                addMarker = true;
                threadHandler.postDelayed(() -> {
                    if (!idsBoBaoList.contains(pid)) {
                        if (TextUtils.equals("18", type)) {
                            allBobaoList.addAll(list);
                            handler.removeMessages(CODE_ADD_MAP_MARKER);
                            addBoBaoMarkersToMap(list, CODE_ADD_MAP_MARKER);
                        } else if (TextUtils.equals("2", type) || TextUtils.equals(type, "6")) {
                            allBobaoList.addAll(list);
                            handler.removeMessages(CODE_ADD_MAP_MARKER);
                            addWaterBoBaoMarkerToMap(list, CODE_ADD_MAP_MARKER, type);
                        }
                        idsBoBaoList.add(pid);
                    }
                }, 400);
            }

            @Override
            public void onFail(String sign, String msg) {

            }
        });
    }

    private void getBirdBobao(final String cid, double lt, double bt, double rt, double rb, final String type) {
        //点击的城市已经获取过波报数据了
        if (idsBoBaoList.contains(cid)) {
            return;
        }
        String userId1 = PreferenceUtil.getUserId(context);
        PreferenceUtil.getLocalCity(context);
        String userId = userId1 == null ? "0" : userId1;

        ApiMapUtils.getBirdBobao(userId, cid, "0", lt, bt, rt, rb, userId, type, "-183", new BaseApi.INetCallback<List<BobaoBean>>() {
            @Override
            public void onSuccess(String sign, final List<BobaoBean> list) {
                addMarker = true;
                threadHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!idsBoBaoList.contains(cid)) {
                            if (TextUtils.equals(type, "18")) {
                                allBobaoList.addAll(list);
                                handler.removeMessages(CODE_ADD_MAP_MARKER);
                                addBoBaoMarkersToMap(list, CODE_ADD_MAP_MARKER);
                            } else if (TextUtils.equals(type, "2") || TextUtils.equals(type, "6")) {
                                allBobaoList.addAll(list);
                                handler.removeMessages(CODE_ADD_MAP_MARKER);
                                addWaterBoBaoMarkerToMap(list, CODE_ADD_MAP_MARKER, type);
                            }
                            idsBoBaoList.add(cid);
                        }
                    }
                }, 400);
            }

            @Override
            public void onFail(String sign, String msg) {

            }
        });
    }


    private void addBoBaoMarkersToMap(List<BobaoBean> list, int code) {
        // Runs on the worker thread; isShowing is checked once, before the loop. The list is
        // reversed in place. Entries missing position or image are skipped, and each remaining one
        // starts an image load that ends in a marker message.
        if (!isShowing) {//不显示时，不添加波报图标；
            return;
        }
        Collections.reverse(list);
        for (int i = 0; i < list.size(); i++) {
            BobaoBean poi = list.get(i);
            if (poi == null
                    || poi.getLat() == null
                    || poi.getLng() == null
                    || poi.getImg() == null) {
                continue;
            }
            setBoBaoIcon(poi, code);
        }
    }

    private void addWaterBoBaoMarkerToMap(List<BobaoBean> list, int code, String type) {
        // Checks isShowing on every item, so hiding midway stops the remaining water markers.
        Collections.reverse(list);
        for (int i = 0; i < list.size(); i++) {
            if (!isShowing) {//不显示时，不添加波报图标；
                return;
            }
            BobaoBean poi = list.get(i);
            if (poi == null
                    || poi.getLat() == null
                    || poi.getLng() == null
                    || poi.getImg() == null) {
                continue;
            }
            setWaterBoBaoIcon(poi, code, type);
        }
    }

    private void setWaterBoBaoIcon(BobaoBean poi, int code, String type) {
        View inflate = mInflater.inflate(R.layout.layout_tv_qi, null);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.img);
        // Type 2 picks red or blue by isRed, and any other type is always red. The options travel
        // in the message Bundle to handler, which adds the marker 20 ms later.
        if (TextUtils.equals(type, "2")) {
            if (poi != null && poi.isRed()) {
                imageView.setImageResource(R.drawable.map_air_red_photo);
            } else {
                imageView.setImageResource(R.drawable.map_air_blue_photo);
            }
        } else {
            imageView.setImageResource(R.drawable.map_air_red_photo);
        }
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(new LatLng(poi.getLat(), poi.getLng()));
        markerOptions.icon(BitmapDescriptorFactory.fromView(inflate));
        Message message = Message.obtain();
        Bundle bundle = new Bundle();
        bundle.putParcelable("markeroptions", markerOptions);
        message.what = code;
        message.obj = poi;
        message.setData(bundle);
        if (addMarker) {
            handler.sendMessageDelayed(message, 20);
        }
    }

    private void setBoBaoIcon(final BobaoBean poi, final int code) {
        // Loads the report image with Glide, crops it to a circle and places it in the marker
        // layout. The marker message is sent only if addMarker is still true when the image is
        // ready.
        Glide.with(context).asBitmap().load(poi.getImg()).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull final Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                Bitmap circleBitmap = BitmapUtils.getCircleBitmap(resource);
                View inflate = mInflater.inflate(R.layout.bobao_map_marker_icon, null);
                bobao_map_icon = (ImageView) inflate.findViewById(R.id.id_bobao_map_icon);
                bobao_map_icon.setImageBitmap(circleBitmap);
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(new LatLng(poi.getLat(), poi.getLng()));
                markerOptions.icon(BitmapDescriptorFactory.fromView(inflate));
                Message message = Message.obtain();
                Bundle bundle = new Bundle();
                bundle.putParcelable("markeroptions", markerOptions);
                message.what = code;
                message.obj = poi;
                message.setData(bundle);
                if (addMarker) {
                    handler.sendMessageDelayed(message, 20);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }


    @Override
    public void clearBobaoMap() {
        // Removes the report markers and resets both dedupe keys, so later setBobaoPoint and bird
        // fetches request again; allBobaoList is left as it is.
        for (Marker marker : bobaoMarkerList) {
            marker.remove();
        }
        bobaoMarkerList.clear();
        lastBoBaoCityId = "";
        idsBoBaoList.clear();
    }

    /**
     * 设定当前城市
     */
    @Override
    public void setSpace(Space bean, int polygonType, boolean citylevel) {
        // After the parent updates the area, reverse-geocodes the camera centre. The result
        // reaches the city branch of onRegeocodeSearched because this query is not mapClickQuery.
        super.setSpace(bean, polygonType, citylevel);
        CameraPosition camera = aMap.getCameraPosition();
        float zoom = camera.zoom;
        LatLonPoint latLonPoint = new LatLonPoint(camera.target.latitude, camera.target.longitude);
        RegeocodeQuery mapCenterQuery = new RegeocodeQuery(latLonPoint, 1000, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(mapCenterQuery);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        if (rCode != AMapException.CODE_AMAP_SUCCESS || regeocodeResult == null) {
            return;
        }
        if (regeocodeResult.getRegeocodeAddress() == null) {
            return;
        }
        // The tap query is matched by identity. It titles the tap marker with city plus township,
        // or with the district when the township is empty, then opens the info window. Any other
        // result is treated as the map centre and used to refresh wind.
        if (mapClickQuery == regeocodeResult.getRegeocodeQuery() && clickMarker != null) {
            if (!TextUtils.isEmpty(regeocodeResult.getRegeocodeAddress().getTownship())) {
                String townshipName = regeocodeResult.getRegeocodeAddress().getCity() + regeocodeResult.getRegeocodeAddress().getTownship();
                clickMarker.setTitle(townshipName);
            } else {
                clickMarker.setTitle(regeocodeResult.getRegeocodeAddress().getDistrict());
            }
            clickMarker.showInfoWindow();
            return;
        }

        String cityName = regeocodeResult.getRegeocodeAddress().getCity();
        if (TextUtils.isEmpty(cityName)) { //当前城市为直辖市或特别行政区时；
            cityName = regeocodeResult.getRegeocodeAddress().getProvince(); //province就为北京、上海
        }
        // Removes every 市, 区 and 县 character, not only a suffix, before the lookup; for example
        // 成都市 becomes 成都. An unknown name leaves the wind display as it is.
        cityName = cityName.replace("市", "").replace("区", "").replace("县", "");
        CityBean cityBean = App.getInstance().findCityByName(cityName);
        if (cityBean == null) {
            return;
        }
        refreshWindHistoryData(cityBean);
    }

    /**
     * Shows live wind from the city's weather; a failure clears the wind display.
     */
    private void getWindNewByCity(String cityId) {
        GetWeatherInfoByCityIdApi api = new GetWeatherInfoByCityIdApi(cityId);
        api.setCallback(new BaseApi.INetCallback<WeatherBean>() {
            @Override
            public void onSuccess(String sign, WeatherBean response) {
                setWindImageDegree(response.wind);
            }

            @Override
            public void onFail(String sign, String msg) {
                setWindImageDegree(null);
            }
        });
        api.execute();
    }

    public void refreshWindHistoryData(Space cityBean) {
        // Returns unchanged when given null before any centre city exists, or when the city equals
        // the current centre. Otherwise the city becomes the centre. With no frames, or the last
        // frame shown, live weather is used; otherwise the history for the current frame.
        if ((cityBean == null || mapCenterCity != null)
                && (mapCenterCity == null || TextUtils.equals(Objects.requireNonNull(cityBean).getId(), mapCenterCity.getId()))) {
            return;
        }

        mapCenterCity = cityBean;
        if (imageDateList == null || imageDateList.size() == 0 || animateIndex == imageDateList.size() - 1) {
            getWindNewByCity(cityBean.getId());
        } else {
            getWindHistoryByCity(cityBean.getId());
        }
    }

    private void getWindHistoryByCity(final String cityId) {
        // Serves cached history for the current frame; a null entry means a request is in flight,
        // so nothing is shown or requested. Otherwise a null placeholder is stored before the
        // request so repeated calls don't refetch, and it is removed on failure to allow a retry.
        if (windHisotryMap.containsKey(cityId)) {
            if (windHisotryMap.get(cityId) != null && imageDateList != null && animateIndex < imageDateList.size()) {
                String date = imageDateList.get(animateIndex).date;
                WindDirect windDirect = Objects.requireNonNull(windHisotryMap.get(cityId)).get(date);
                setWindImageDegree(windDirect != null ? windDirect.directName : null);
            }
            return;
        }

        windHisotryMap.put(cityId, null);
        ApiWeatherUtils.GetWindDirectHistory(cityId, new BaseApi.INetCallback<Map<String, WindDirect>>() {
            @Override
            public void onSuccess(String sign, Map<String, WindDirect> response) {
                windHisotryMap.put(cityId, response);
                // The result is applied only when animateIndex is before the last frame.
                if (imageDateList != null && imageDateList.size() - 1 > animateIndex) {
                    String date = imageDateList.get(animateIndex).date;
                    WindDirect windDirect = Objects.requireNonNull(windHisotryMap.get(cityId)).get(date);
                    setWindImageDegree(windDirect != null ? windDirect.directName : null);
                }
            }


            @Override
            public void onFail(String sign, String msg) {
                windHisotryMap.remove(cityId);
            }
        });
    }


    private void setWindImageDegree(String windDirectName) {
        // An empty name hides the arrow and shows the no-data text. A name with a string resource
        // shows that resource, and any other name shows the raw text.
        if (TextUtils.isEmpty(windDirectName)) {
            ivWind.setVisibility(View.GONE);
            tvWind.setText(R.string.data_none);
            return;
        }
        ivWind.setVisibility(View.VISIBLE);
        int windResId = UIUtils.getWindResId(windDirectName);
        if (windResId != 0) {
            tvWind.setText(windResId);
        } else {
            tvWind.setText(windDirectName);
        }

        // The arrow rotates over 300 ms from its current rotation to the degree for the name; the
        // animation is skipped when it is already there.
        float targetDegree = UIUtils.getWeatherWindDegreeByWindText(windDirectName);
        float startDegree = ivWind.getRotation();
        if (targetDegree == startDegree) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(startDegree, targetDegree);
        animator.setDuration(300);
        animator.addUpdateListener(animation -> ivWind.setRotation((Float) animation.getAnimatedValue()));
        animator.start();
    }


    private void updateControllerUI(String date) {
        // Called for each displayed frame. It shows the centre city's wind for that frame date, or
        // requests its history when uncached; an in-flight entry leaves the display unchanged. It
        // then sets the time label.
        if (mapCenterCity != null) {
            if (windHisotryMap.containsKey(mapCenterCity.getId())) {
                Map<String, WindDirect> directMap = windHisotryMap.get(mapCenterCity.getId());
                if (directMap != null) {
                    WindDirect windDirect = directMap.get(date);
                    if (windDirect != null) {
                        setWindImageDegree(windDirect.directName);
                    } else {
                        setWindImageDegree(null);
                    }
                }
            } else {
                setWindImageDegree(null);
                getWindHistoryByCity(mapCenterCity.getId());
            }
        }
        try {

            // A date with an underscore keeps only the part after the first one before being
            // parsed as yyyyMMddHH. A parse failure leaves the previous label.
            if (date.contains("_")) {
                date = date.substring(date.indexOf("_") + 1);
            }
            Date temp = dateFormat.parse(date);
            this.overlayTime.setText(hourFormat.format(temp));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void mapAreaShare(IMapTarget.OnMapShareContentAddedListener shareListener) {
        super.mapAreaShare(shareListener);
        // The share text starts with the current time formatted as year, month, day and hour,
        // followed by a fixed caption. It is passed to the listener together with a fixed link.
        String time = System.currentTimeMillis() + "";
        String date = Tools.parse(time, "yyyy年MM月dd日HH点") + "，";
        String content = date + "#蔚蓝地图# 48小时空气质量变化详见：";
        String url = "http://share.example/PhoneShare/Share.aspx";
        shareListener.onUrlComplete(content, url);
    }

    @Override
    public void filter(String name) {
        super.filter(name);
        // Picking the same name again does nothing. Otherwise the name is mapped to its index key,
        // the overlay is reset, and the frames for that key are loaded.
        if (name.equals(zhishuDynamic)) {
            return;
        }
        String index = indexMap.get(name);
        zhishuDynamic = name;
        initGroundOverlay(index);
        loadArcGISImages();
    }
}
