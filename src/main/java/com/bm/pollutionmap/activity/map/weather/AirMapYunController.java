/*
 * Animates a sequence of timed rain image frames as a semi-transparent ground overlay stretched
 * over a fixed latitude/longitude box on the map, with a seek bar, time labels and a play/pause
 * button. show clears any old overlay and requests the frame list. The success callback labels the
 * seek bar, draws frame 20 and starts playback from frame 12. Playback is a chain of delayed
 * MSG_PLAY messages on a Handler bound to the creating thread's looper; each message advances the
 * shared animateIndex up to the bound kept in size, and seek-bar drags post MSG_SEEK to the same
 * Handler. hide and onDestroy stop the chain and remove the overlay.
 */
package com.bm.pollutionmap.activity.map.weather;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.GroundOverlay;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.bm.pollutionmap.activity.BaseFragment;
import com.bm.pollutionmap.activity.map.IMapTarget;
import com.bm.pollutionmap.activity.map.MapAreaController;
import com.bm.pollutionmap.bean.BobaoBean;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.browser.BrowserActivity;
import com.bm.pollutionmap.http.ApiWeatherUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.GetWeiLanArcGISImagesDateApi;
import com.bm.pollutionmap.util.Tools;
import com.galbenia.activity.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

public class AirMapYunController extends MapAreaController implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    private static String sImageUrl = "http://images.example/%s_%s_%s.png";
    /**
     * Stays true until the first setSize call, so only the first playback run is limited to half
     * of the frames.
     */
    private boolean isAuto = true;
    /**
     * Built once in the constructor from two corner points; every frame is stretched over this
     * box.
     */
    LatLngBounds latLngBounds;
    private TextView one_tv, five_tv, two_tv, three_tv, four_tv, overlayTime, map_time;
    private SeekBar seekBar;
    private ImageButton imgTuLi;
    private LinearLayout mapWindLayout;
    private ImageView ivWind, report_play;
    private TextView tvWind;
    private Marker myMarker;
    private Map<String, Marker> windMarkerMap;
    private GeocodeSearch geocoderSearch;
    private String cityName;
    private BaseFragment fragment;
    private AMap aMap;
    private HandlerThread handlerThread;
    private Handler threadHandler;
    /**
     * setSpace compares levelType against this value to choose the country-wide label over the
     * space's own name.
     */
    private static final int CODE_ADD_MAP_MARKER = 3;


    /**
     * 风向气场图
     */
    private RegeocodeQuery mapClickQuery;
    private Marker clickMarker;
    private LayoutInflater mInflater;
    private Map<String, Map<String, ApiWeatherUtils.WindDirect>> windHisotryMap;
    private List<GetWeiLanArcGISImagesDateApi.ImageDate> imageDateList;
    private Space city;
    private Map<String, String> indexMap;
    private List<BobaoBean> allBobaoList;
    private List<ApiWeatherUtils.PicsBean> picsBeanList;

    /**
     * 降雨分布图
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHH");
    private SimpleDateFormat hourFormat = new SimpleDateFormat("E HH:mm");
    private GroundOverlay groundOverlay;
    /**
     * Index of the frame being shown. The play loop, seek messages and show all read and write it,
     * and pausing keeps it, so the next start resumes from it.
     */
    private int animateIndex;
    private PlayState playState = PlayState.STOP;
    /**
     * Set once a non-empty frame list arrives; starOnetPlay and startPlay return false until then.
     */
    private boolean imageLoaded;
    /**
     * Milliseconds between two frames in the play loop.
     */
    private static final int DELAY_PLAYING = 400;
    private static final int DELAY_PLAYING_FORECAST = 800;
    private static final int MSG_PLAY = 0;
    private static final int MSG_SEEK = 1;

    public AirMapYunController(Context context, BaseFragment fragment, AMap aMap, Space city) {
        super(context);
        this.fragment = fragment;
        this.aMap = aMap;
        this.city = city;
        mInflater = LayoutInflater.from(context);
        // The bounds are built by including both corners, so the box spans from this south-west
        // point to the north-east one below.
        LatLng sw = new LatLng(12.7700338517, 63.8148899733);
        LatLng ne = new LatLng(56.3833398551, 143.536486117);
        latLngBounds = new LatLngBounds.Builder().include(sw).include(ne).build();


        // start must run before getLooper, which returns null for a thread that is not alive;
        // onDestroy quits this thread.
        handlerThread = new HandlerThread("HandlerThread");
        handlerThread.start();
        threadHandler = new Handler(handlerThread.getLooper());
    }


    private enum PlayState {
        PLAYING, PAUSE, STOP;
    }

    /**
     * 初始化ui
     */
    @Override
    public View getView(LayoutInflater inflater) {
        // The view is inflated once and cached, so later calls return the same view; with no
        // cached view, a null inflater yields null.
        if (rootView != null) return rootView;
        if (inflater == null) return null;
        rootView = inflater.inflate(R.layout.layout_air_map_yun_controller, null);
        one_tv = (TextView) rootView.findViewById(R.id.id_one);
        two_tv = (TextView) rootView.findViewById(R.id.id_two);
        three_tv = (TextView) rootView.findViewById(R.id.id_three);
        four_tv = (TextView) rootView.findViewById(R.id.id_four);
        five_tv = (TextView) rootView.findViewById(R.id.id_five);
        seekBar = (SeekBar) rootView.findViewById(R.id.id_seekbar);
        imgTuLi = (ImageButton) rootView.findViewById(R.id.img_weather_tuli);
        // Listeners are attached here, so seek and click callbacks only arrive after getView has
        // run.
        seekBar.setOnSeekBarChangeListener(this);
        report_play = (ImageView) rootView.findViewById(R.id.id_report_play);
        report_play.setOnClickListener(this);
        imgTuLi.setOnClickListener(this);
        map_time = (TextView) rootView.findViewById(R.id.id_map_update_time);

        return rootView;
    }

    /**
     * 清除已有的气象图层
     */
    public void initGroundOverlay(String longMap) {
        // Removing and nulling the overlay makes the next displayGraphicOverlay add a fresh one.
        if (groundOverlay != null) {
            groundOverlay.remove();
            groundOverlay = null;
        }
    }

    public void removeGroundOverlay() {
        // Pausing first removes pending MSG_PLAY messages; otherwise the next frame would re-add
        // an overlay through displayGraphicOverlay right after it was removed.
        pausePlay();
        if (groundOverlay != null) {
            groundOverlay.remove();
            groundOverlay = null;
        }
    }

    public void show(ViewGroup vg, String longMap) {
        initGroundOverlay(longMap);
        super.show(vg);
        // The request is asynchronous, so the rewind check below still sees the list from the
        // previous load.
        loadArcGISImages();
        // If the last run ended on the final frame, the position is rewound. For example, with 40
        // frames and animateIndex 39, playback returns to 0 and the play button and labels are
        // reset.
        if (picsBeanList != null && animateIndex == (picsBeanList.size() - 1)) {
            animateIndex = 0;
            seekBar.setProgress(0);
            report_play.setSelected(false);
            setDefaultColor();
        }


    }

    /**
     * 下载降雨分布图
     */
    private void loadArcGISImages() {
        ApiWeatherUtils.MinuteRainReport_Pics(new BaseApi.INetCallback<List<ApiWeatherUtils.PicsBean>>() {
            @Override
            public void onSuccess(String str, List<ApiWeatherUtils.PicsBean> picsBeanList) {
                // Results that arrive after hide or onDestroy are dropped; onDestroy sets aMap to
                // null.
                if (!isShowing() || aMap == null) return;
                AirMapYunController.this.picsBeanList = picsBeanList;
                // The maximum equals the frame count, so progress can reach one past the last
                // index; MSG_SEEK ignores that value.
                seekBar.setMax(picsBeanList.size());
                // The else-if order decides the labels. With 33 frames, index 32 is also the last
                // one and goes to four_tv, so five_tv stays unset. With 21 frames, index 20 is the
                // last one, so it is labelled in five_tv and no overlay is drawn.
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
                        // The text between 'T' and '+' is taken and its last three characters are
                        // dropped. For example, ...T14:05:00+08:00 slices to 14:05:00 and leaves
                        // 14:05.
                        String sTime = picsBean.time;
                        int indexTime = sTime.indexOf("T");
                        int indexUtc = sTime.indexOf("+");
                        if ((indexTime != -1) & (indexUtc != -1)) {
                            String substring = sTime.substring(indexTime + 1, indexUtc);
                            String time = substring.substring(0, substring.length() - 3);
                            map_time.setText(time + getString(R.string.update));
                        }
                    }

                    // Set inside the loop, so the flag stays false when the list is empty.
                    imageLoaded = true;

                }
                // With 40 frames, setSize sets size to 20 on this first call, and playback shows
                // frames 12 through 20. The index 12 is only used if the state is STOP.
                setSize();
                starOnetPlay(12);

            }

            @Override
            public void onFail(String error, String msg) {

            }
        });
    }

    private void setSeekBarText(TextView tv, ApiWeatherUtils.PicsBean picsBean) {

        // Uses the same slicing as the update-time label; if either marker is missing, tv keeps
        // its old text.
        int indexTime = picsBean.time.indexOf("T");
        int indexUtc = picsBean.time.indexOf("+");
        if ((indexTime != -1) & (indexUtc != -1)) {
            String ss = picsBean.time.substring(indexTime + 1, indexUtc);
            String timeText = ss.substring(0, ss.length() - 3);
            tv.setText(timeText);
        }
    }


    @Override
    public void hide() {
        super.hide();
        // removeGroundOverlay runs after the stop and pauses, so the state ends as PAUSE. The next
        // starOnetPlay then resumes at the current animateIndex instead of using its argument.
        handler.removeMessages(MSG_PLAY);
        stopCompletePlay();
        removeGroundOverlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // quitSafely exists from API 18 onward; older devices fall back to quit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
            handlerThread.quitSafely();
        else
            handlerThread.quit();
        stopCompletePlay();
        if (groundOverlay != null) groundOverlay.remove();
        // With aMap null, late network callbacks and displayGraphicOverlay return early.
        aMap = null;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags post seeks; the play loop's own setProgress calls pass fromUser false.
        // Seeking does not change playState.
        if (fromUser) {
            if (picsBeanList != null && picsBeanList.size() > 0) {
                handler.sendMessage(handler.obtainMessage(MSG_SEEK, progress, 0));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_report_play:
                if (playState == PlayState.PLAYING)
                    pausePlay();
                else {
                    // The first press after a pause plays from the midpoint when the state is
                    // STOP. By then isAuto is false, so setSize has already widened the run to all
                    // frames.
                    if (isOnePlay) {
                        setSize();
                        if (picsBeanList != null)
                            starOnetPlay(picsBeanList.size() / 2);
                        isOnePlay = false;
                    } else {
                        setSize();
                        startPlay();
                    }
                }
                break;
            case R.id.img_weather_tuli://展示雷达图说明页面
                Intent mIntent = new Intent(getContext(), BrowserActivity.class);
                // Opens the radar help page in BrowserActivity through the "browser_url" extra.
                mIntent.putExtra("browser_url", "http://www.maps.example/apphelp/radarChart/index.html");
                getContext().startActivity(mIntent);
                break;

        }
    }

    /**
     * The last index the play loop advances animateIndex to before it ends a run.
     */
    int size = 0;
    /**
     * Lets only the first run that ends at the half-way bound stop fully instead of looping.
     */
    private boolean isOne = true;
    private boolean isOnePlay = true;

    private void setSize() {
        if (picsBeanList == null) return;
        // This value is always replaced by one of the branches below. With 40 frames, the first
        // call gives 20 and later calls give 40.
        size = picsBeanList.size();
        if (isAuto) {
            size = picsBeanList.size() / 2;//首次播放只到一半
        } else {
            size = picsBeanList.size();//之后播放全部
        }

        isAuto = false;
    }

    private synchronized boolean starOnetPlay(int index) {
        // Works like startPlay, except that from STOP it starts at the given index. It posts
        // MSG_PLAY with no delay.
        if (!imageLoaded)
            return false;
        if (playState == PlayState.STOP) {
            animateIndex = index;
        }
        setDefaultColor();

        playState = PlayState.PLAYING;
        handler.sendEmptyMessage(MSG_PLAY);
        report_play.setImageResource(R.drawable.report_stop);
        report_play.setSelected(true);//播放按钮选中
        return true;
    }

    /**
     * 开始播放
     */
    private synchronized boolean startPlay() {
        if (!imageLoaded)
            return false;
        // From STOP it rewinds to frame 0; from PAUSE it resumes at animateIndex.
        if (playState == PlayState.STOP) {
            animateIndex = 0;
        }
        setDefaultColor();

        playState = PlayState.PLAYING;
        handler.sendEmptyMessage(MSG_PLAY);
        report_play.setImageResource(R.drawable.report_stop);
        report_play.setSelected(true);//播放按钮选中
        return true;
    }

    private synchronized void pausePlay() {
        // animateIndex is kept, so the next start resumes where playback paused.
        playState = PlayState.PAUSE;
        handler.removeMessages(MSG_PLAY);
        report_play.setImageResource(R.drawable.report_play);
        report_play.setSelected(false);
    }

    private synchronized void stopCompletePlay() {
        // Leaves the state at STOP without restarting, so the next startPlay rewinds to 0.
        playState = PlayState.STOP;
        handler.removeMessages(MSG_PLAY);
        report_play.setImageResource(R.drawable.report_play);
        report_play.setSelected(false);
    }

    private synchronized void stopPlay() {
        playState = PlayState.STOP;
        handler.removeMessages(MSG_PLAY);
        report_play.setImageResource(R.drawable.report_play);
        report_play.setSelected(false);
        // Restarting right after stopping turns the end of a run into a loop from frame 0. If no
        // frames have loaded, startPlay returns false and nothing plays.
        startPlay();
    }


    /**
     * Created during field initialisation, so it handles messages on the looper of the thread that
     * built the controller; all seek-bar, label and overlay updates run there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SEEK:
                    int progress = msg.arg1;
                    // onProgressChanged checks that the list is non-empty before posting a seek. A
                    // progress equal to the seek bar maximum is ignored.
                    if (progress < picsBeanList.size()) {
                        animateIndex = progress;
                        displayGraphicOverlay(picsBeanList.get(animateIndex));
                    }
                    break;

                case MSG_PLAY:
                    if (picsBeanList == null) {
                        stopPlay();
                        return;
                    }
                    if (playState != PlayState.PLAYING) {
                        stopPlay();
                        return;
                    }
                    // Trace with 40 frames: the first run shows frames 12 to 20, then isOne makes
                    // it stop. Later runs use size 40. After frame 39 the index becomes 40, which
                    // fails this check, and stopPlay restarts the run at 0.
                    if (animateIndex < picsBeanList.size()) {
                        ApiWeatherUtils.PicsBean picsBean = picsBeanList.get(animateIndex);

                        displayGraphicOverlay(picsBean);
                        float progress1 = animateIndex;
                        seekBar.setProgress((int) progress1);
                        updateTextColor(progress1);
                        if (animateIndex < size) {
                            animateIndex++;
                            sendEmptyMessageDelayed(MSG_PLAY,
                                    DELAY_PLAYING);

                        } else {
                            // Only a first run bounded at half the list stops for good; every
                            // other end of a run restarts playback.
                            if (isOne && size == picsBeanList.size() / 2) {
                                stopCompletePlay();
                                isOne = false;
                            } else
                                stopPlay();
                        }
                    } else {
                        stopPlay();
                    }
                    break;
            }
        }
    };

    private void displayGraphicOverlay(final ApiWeatherUtils.PicsBean pic) {

        if (aMap == null) return;
        // The overlay is added once with 0.2 transparency over the fixed bounds; later frames only
        // swap its image.
        if (groundOverlay == null) {
            groundOverlay = aMap.addGroundOverlay(new GroundOverlayOptions()
                    .anchor(1, 1)
                    .transparency(0.2f)
                    .positionFromBounds(latLngBounds));
        }

        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheOnDisk(true).cacheInMemory(true).build();

        // The bitmap is loaded asynchronously and cached in memory and on disk, so replayed frames
        // load from the cache.
        ImageLoader.getInstance().loadImage(pic.url, options, new ImageLoadingListener() {
            @Override

            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // hide removes and nulls the overlay, so a bitmap that arrives afterwards is
                // dropped.
                if (groundOverlay != null)
                    groundOverlay.setImage(BitmapDescriptorFactory.fromBitmap(loadedImage));

            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });
    }

    /**
     * The thresholds follow the label indexes 0, 10, 32 and the last index; three_tv is never
     * recoloured. At progress 15, for example, one_tv and two_tv turn blue.
     */
    private void updateTextColor(float progress) {
        if (progress > 0)
            one_tv.setTextColor(getResources().getColor(R.color.title_blue));
        if (progress > 9)
            two_tv.setTextColor(getResources().getColor(R.color.title_blue));

        if (progress > 31)
            four_tv.setTextColor(getResources().getColor(R.color.title_blue));
        if (progress == picsBeanList.size() - 1)
            five_tv.setTextColor(getResources().getColor(R.color.title_blue));
    }

    private void setDefaultColor() {
        // Resets the same four labels that updateTextColor highlights.
        one_tv.setTextColor(getResources().getColor(R.color.text_color_weight));

        two_tv.setTextColor(getResources().getColor(R.color.text_color_weight));

        four_tv.setTextColor(getResources().getColor(R.color.text_color_weight));

        five_tv.setTextColor(getResources().getColor(R.color.text_color_weight));

    }


    @Override
    public void onViewCreated(View view) {

    }


    private void updateTime(ApiWeatherUtils.PicsBean picsBean) {
        // A null bean leaves the label unchanged.
        if (picsBean != null) {
            String sTime = picsBean.time;
            int indexTime = sTime.indexOf("T");
            int indexUtc = sTime.indexOf("+");
            if ((indexTime != -1) & (indexUtc != -1)) {
                String substring = sTime.substring(indexTime + 1, indexUtc);
                String time = substring.substring(0, substring.length() - 3);
                map_time.setText(time + getString(R.string.update));
            }
        }
    }

    @Override
    public void setSpace(Space bean, int levelType, boolean mapLayerUsable, boolean mapLayerable) {
        super.setSpace(bean, levelType, mapLayerUsable);
        // For this level type the country-wide label is used. Otherwise the space's name is used,
        // and the previous name is kept when bean is null.
        if (levelType == CODE_ADD_MAP_MARKER) {
            cityName = getString(R.string.all_country);
        } else {
            if (bean != null) {
                cityName = bean.getName();
            }
        }
    }

    @Override
    public void mapAreaShare(IMapTarget.OnMapShareContentAddedListener l) {
        // The share text is the current time, formatted by Tools.parse with a year-month-day-hour
        // pattern, then the city name if one is set, then fixed text. A null listener receives
        // nothing.
        String timeStr = Tools.parse(System.currentTimeMillis() + "", "yyyy年MM月dd日HH点") + "，";
        StringBuilder sBuilder = new StringBuilder();
        sBuilder.append(timeStr);
        if (cityName != null) {
            sBuilder.append(cityName);
        }
        sBuilder.append("显示分钟级降雨内容 #蔚蓝地图#");
        if (l != null) {
            l.onContentComplete(sBuilder.toString());
        }
    }
}
