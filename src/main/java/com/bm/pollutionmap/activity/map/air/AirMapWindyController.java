/*
 * Shows an animated wind and air-quality map inside a WebView, either a China page driven frame by
 * frame from native controls or a world page with no controls. A radio selector picks the page;
 * once the China page finishes loading, a frame list is fetched, the seek bar is filled, and each
 * frame's image URL is pushed into page JavaScript through callJSFunction. Playback runs on a
 * Handler that reposts MSG_PLAY to itself, while playState, animateIndex and imageDateList are
 * shared by the play button, the seek bar listeners and the handler. getView must run before show,
 * hide or any network callback, since those touch the views it binds.
 */
package com.bm.pollutionmap.activity.map.air;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.bm.pollutionmap.activity.BaseFragment;
import com.bm.pollutionmap.activity.map.MapAreaController;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.http.ApiMapUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.http.api.GetWeiLanIndexFromArcGISApi;
import com.bm.pollutionmap.util.DateUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.view.WeiLanWindSeekBar;
import com.galbenia.activity.R;
import com.galbenia.activity.bean.ForecastBean;
import com.galbenia.activity.bean.ForecastData;
import com.galbenia.activity.http.ApiWeatherUtils;
import com.galbenia.activity.ui.map.air.AirMapFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AirMapWindyController extends MapAreaController implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Sent as the index name to the frame request and placed in the middle slot of every frame
     * image URL.
     */
    private final String index = "aqi";

    private RadioGroup windySelector;

    /**
     * Static, so it is shared by all instances; a successful frame load replaces it with the
     * server's base URL plus the same three-slot pattern.
     */
    private static String sImageUrl = "http://images.example/%s_%s_%s.png";
    /**
     * Milliseconds each observed frame stays on screen; forecast frames use the longer delay
     * below.
     */
    private static final int DELAY_PLAYING = 600;
    private static final int DELAY_PLAYING_FORECAST = 1000;
    private static final int MSG_PLAY = 0;
    private static final int MSG_SEEK = 1;
    private static final int MSG_TO_START = 2;
    /**
     * Matches the date strings in ForecastData, which are parsed with it for the time label and
     * the forecast value query.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHH");
    private final SimpleDateFormat hourFormat = new SimpleDateFormat("E HH:mm");

    private LinearLayout mapWindLayout;

    /**
     * Position of the current frame in imageDateList, moved by playback, seeking and the reset
     * message.
     */
    private int animateIndex;
    private TextView overlayTime;

    private ViewGroup controlLayout;

    private WeiLanWindSeekBar seekBar;
    private ImageButton playBtn;

    private List<ForecastData> imageDateList;
    /**
     * Set only after a successful frame load; until then startPlay refuses to run.
     */
    private boolean imageLoaded;

    /**
     * Seek bar position of the current-time frame, kept so hide can move the bar back to it.
     */
    private float defaultProgress = 0;
    private final BaseFragment fragment;
    private final WebView windyWebView;
    private final AMap aMap;
    /**
     * Caches the China page URL after the first fetch so later selections reload it without
     * another request.
     */
    private String windyUrl = null;

    private enum PlayState {
        PLAYING, PAUSE, STOP
    }

    private PlayState playState = PlayState.STOP;
    private final Space city;

    /**
     * A null WebView skips all setup, but most other methods use windyWebView without checking it.
     */
    public AirMapWindyController(Context context, BaseFragment fragment, AMap aMap, WebView windyWebView, Space city) {
        super(context);
        this.fragment = fragment;
        this.windyWebView = windyWebView;
        this.aMap = aMap;
        this.city = city;
        if (windyWebView != null) {
            initWebView(windyWebView);
            // The same object serves as the page client and as the JavaScript interface, so page
            // scripts reach its annotated methods as bm.methodName.
            BrowserAndroidClient client = new BrowserAndroidClient(fragment.getActivity());
            windyWebView.addJavascriptInterface(client, "bm");
            windyWebView.setWebViewClient(client);
        }
    }

    /**
     * On success the URL is cached and loaded. A failure is ignored and windyUrl stays null, so
     * the next China selection requests it again.
     */
    public void getUrl() {
        ApiMapUtils.getWindyUrl(new BaseApi.INetCallback<String>() {
            @Override
            public void onSuccess(String sign, String obj) {
                windyUrl = obj;
                windyWebView.loadUrl((obj));
            }

            @Override
            public void onFail(String sign, String msg) {

            }
        });
    }

    /**
     * Starts the frame load and marker after each China page load, and exposes callbacks to page
     * script.
     */
    class BrowserAndroidClient extends WebViewClient {
        Activity context;

        public BrowserAndroidClient(Activity context) {
            this.context = context;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Each finished load of the China page starts a new frame request, so reloading the
            // page also refreshes the frame list.
            if (windySelector.getCheckedRadioButtonId() == R.id.windy_china) {
                loadArcGISImages();
                setLocationMarker();
            }
        }

        /**
         * Only runs when a local city is saved in preferences. The marker goes on that city, while
         * the center is set to a fixed coordinate pair.
         */
        private void setLocationMarker() {
            CityBean cityBean = PreferenceUtil.getLocalCity(getContext());
            if (cityBean != null) {
                double lat = cityBean.getLatitude();
                double lon = cityBean.getLongitude();
                callJSFunction("setMarker", lat, lon);
                callJSFunction("setCenter", 39.90403, 116.407525);
            }
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
            // Cancelling means a page with a certificate error is not loaded.
            handler.cancel();
            windyWebView.getSettings().setJavaScriptEnabled(true);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        /**
         * Callable from page script; the bodies are empty, so such calls have no native effect.
         */
        @JavascriptInterface
        public void getCenterLocation(double lat, double lon) {

        }

        @JavascriptInterface
        public void onCenterChanged(double lat, double lon) {

        }

        @JavascriptInterface
        public void onClickLocation(double lat, double lon) {

        }

    }

    private static final String URL_WINDY_WORLD = "https://maps.example/apphelp/windMap/global.html";
    private static final String URL_WINDY_CHINA = "http://maps.example/apphelp/wind/index.html";

    /**
     * Turns on JavaScript and DOM storage for the map pages, allows pinch zoom without on-screen
     * buttons, and disables the cache so every load goes to the network.
     */
    private void initWebView(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(true);  //支持缩放
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        webView.requestFocus();
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setMapTrackballToArrowKeys(false);
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returning false leaves every key event to the WebView's default handling.
                return false;
            }
        });
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Downloads are not saved here; the URL is handed to whatever app handles
                // ACTION_VIEW.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
            }
        });
        webView.setVerticalScrollbarOverlay(true);
        webView.setWebChromeClient(new WebChromeClient());
    }

    /**
     * Made without a Looper argument, so it runs on the thread that builds the controller.
     * MSG_PLAY reposts itself to form the animation loop; stopPlay and pausePlay end it by
     * removing pending MSG_PLAY messages.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_PLAY:
                    // After the last frame animateIndex equals the list size, so the next MSG_PLAY
                    // lands in the else branch and stops; startPlay from STOP then restarts at 0.
                    if (imageDateList != null
                            && playState == PlayState.PLAYING
                            && animateIndex < imageDateList.size()) {
                        ForecastData temp = imageDateList.get(animateIndex);
                        displayGraphicOverlay(temp);
                        updateControllerUI(temp.getDate());
                        // Integer arithmetic before the float cast: with max 100, animateIndex 3
                        // and 11 frames, 100*3/10 gives 30.
                        float p = seekBar.getMax() * animateIndex / (imageDateList.size() - 1);
                        seekBar.setProgress((int) p);//同步进度条
                        if (animateIndex < imageDateList.size()) {
                            //预报帧延长绘制时间
                            if ((temp.isForecast() || imageDateList.get(animateIndex).isForecast())) {
                                animateIndex++; //是预报
                                this.sendEmptyMessageDelayed(MSG_PLAY, DELAY_PLAYING_FORECAST);
                            } else {//不是预报
                                animateIndex++;
                                this.sendEmptyMessageDelayed(MSG_PLAY, DELAY_PLAYING);
                            }
                        } else {
                            //数据已经播放到末尾,停止播放,重置播放位置
                            stopPlay();
                            this.sendEmptyMessageDelayed(MSG_TO_START, 2000);
                        }
                    } else {
                        stopPlay();
                        return;
                    }
                    break;
                case MSG_SEEK:
                    // arg1 carries the frame index computed in onProgressChanged; indexes at or
                    // beyond the list size are ignored.
                    int i = msg.arg1;
                    if (i < imageDateList.size()) {
                        animateIndex = i;
                        displayGraphicOverlay(imageDateList.get(animateIndex));
                        updateControllerUI(imageDateList.get(animateIndex).getDate());
                    }
                    break;
                case MSG_TO_START:
                    // Puts the bar, image and time label back on the first frame.
                    animateIndex = 0;
                    float p = seekBar.getMax() * animateIndex / (imageDateList.size() - 1);
                    seekBar.setProgress((int) p);//同步进度条
                    displayGraphicOverlay(imageDateList.get(animateIndex));
                    updateControllerUI(imageDateList.get(animateIndex).getDate());
                    break;
            }
        }
    };

    @Override
    public View getView(LayoutInflater inflater) {
        // The view is built once and reused on later calls.
        if (rootView != null) {
            return rootView;
        }

        if (inflater == null) {
            return null;
        }

        rootView = inflater.inflate(R.layout.layout_air_map_windy_controller, null);
        mapWindLayout = (LinearLayout) rootView.findViewById(R.id.air_map_wind_layout);
        overlayTime = (TextView) rootView.findViewById(R.id.air_map_time);
        // Inflates the layout once and binds the play button, seek bar and selector to this
        // controller as their listener.
        rootView.findViewById(R.id.windy_selector).setVisibility(View.VISIBLE);
        playBtn = (ImageButton) rootView.findViewById(R.id.ibtn_play);
        seekBar = (WeiLanWindSeekBar) rootView.findViewById(R.id.air_progress_bar);
        seekBar.setOnSeekBarChangeListener(this);
        playBtn.setOnClickListener(this);

        // The wind layout is always hidden in this controller.
        mapWindLayout.setVisibility(View.GONE);

        controlLayout = rootView.findViewById(R.id.air_map_controller_layout);

        windySelector = rootView.findViewById(R.id.windy_selector);
        windySelector.setOnCheckedChangeListener(this);

        return rootView;
    }

    @Override
    public void onViewCreated(View view) {
    }

    /**
     * Switching pages first loads empty data so the old page is cleared before the new one starts.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.windy_china:
                controlLayout.setVisibility(View.VISIBLE);
                overlayTime.setVisibility(View.VISIBLE);
                windyWebView.loadData("", "", "");
                // When the China page finishes, onPageFinished fetches the frames.
                if (windyUrl != null) {
                    windyWebView.loadUrl(windyUrl);
                } else {
                    getUrl();
                }
                ((AirMapFragment) fragment).setBlueLogoBottom(getDimen(R.dimen.dp_65));
                ((AirMapFragment) fragment).isVisiable(View.VISIBLE);

                break;
            case R.id.windy_world:
                // The world page has no frames, so the native play controls and time label are
                // hidden.
                controlLayout.setVisibility(View.GONE);
                overlayTime.setVisibility(View.GONE);
                windyWebView.loadData("", "", "");
                windyWebView.loadUrl(URL_WINDY_WORLD);
                ((AirMapFragment) fragment).isVisiable(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void show(ViewGroup parent) {
        super.show(parent);
        // Makes the WebView visible and sets the fragment's extra views to match the selected
        // page.
        windyWebView.setVisibility(View.VISIBLE);
        if (windySelector.getCheckedRadioButtonId() == R.id.windy_world) {
            ((AirMapFragment) fragment).isVisiable(View.INVISIBLE);
        } else {
            ((AirMapFragment) fragment).setBlueLogoBottom(getDimen(R.dimen.dp_65));
            ((AirMapFragment) fragment).isVisiable(View.VISIBLE);
        }
        // With no frames yet, the China option is checked and onCheckedChanged is left to load the
        // page; once frames exist, the China page is reloaded directly here.
        if (imageDateList == null) {
            windySelector.check(R.id.windy_china);
        } else {
            if (windySelector.getCheckedRadioButtonId() == R.id.windy_china) {
                controlLayout.setVisibility(View.VISIBLE);
                overlayTime.setVisibility(View.VISIBLE);
                windyWebView.loadData("", "", "");
                if (windyUrl != null) {
                    windyWebView.loadUrl(windyUrl);
                } else {
                    getUrl();
                }
                ((AirMapFragment) fragment).setBlueLogoBottom(getDimen(R.dimen.dp_65));
                ((AirMapFragment) fragment).isVisiable(View.VISIBLE);
            }
        }
    }

    @Override
    public void hide() {
        // Playback stops and the bar returns to the current-time frame. A programmatic setProgress
        // has fromUser false, so no MSG_SEEK is sent and animateIndex is left as is.
        super.hide();
        windyWebView.setVisibility(View.GONE);
        stopPlay();
        seekBar.setProgress((int) defaultProgress);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onClick(View v) {
        // The play button toggles between pausing and starting.
        switch (v.getId()) {
            case R.id.ibtn_play:
                //如果正在播放
                if (playState == PlayState.PLAYING) {
                    //暂停播放
                    pausePlay();
                } else {
                    //开始播放
                    startPlay();
                }
                break;
            default:
                break;
        }
    }

    //开始播放
    private synchronized boolean startPlay() {
        // Does nothing until loadArcGISImages has succeeded.
        if (!imageLoaded) return false;

        //当播放停止时,从第一个播放
        if (playState == PlayState.STOP) {
            // Only a stopped player restarts from frame 0; a paused one resumes at animateIndex.
            animateIndex = 0;
        }
        playState = PlayState.PLAYING;
        // A pending reset to the first frame is dropped so it cannot jump the bar while playback
        // is running.
        handler.removeMessages(MSG_TO_START);
        this.handler.sendEmptyMessage(MSG_PLAY);
        playBtn.setImageResource(R.mipmap.icon_yun_pause);
        return true;
    }

    //暂停播放
    private synchronized void pausePlay() {
        // Unlike STOP, PAUSE keeps animateIndex, so the next startPlay resumes from the same
        // frame.
        playState = PlayState.PAUSE;
        handler.removeMessages(MSG_PLAY);
        playBtn.setImageResource(R.mipmap.icon_yun_play);
    }

    //停止播放
    private synchronized void stopPlay() {
        playState = PlayState.STOP;
        handler.removeMessages(MSG_PLAY);
        playBtn.setImageResource(R.mipmap.icon_yun_play);
    }

    /**
     * Shows the fragment's progress indicator for the request and cancels it on both success and
     * failure.
     */
    public void loadArcGISImages() {
        if (fragment != null) {
            fragment.showProgress();
        }
        ApiWeatherUtils.INSTANCE.GetWeiLanZhiShu_V5_0(index, new BaseV2Api.INetCallback<ForecastBean>() {
            @Override
            public void onSuccess(String sign, ForecastBean obj) {
                // Replaces the static image URL pattern with the base returned by the server.
                sImageUrl = obj.getUrl() + "/%s_%s_%s.png";
                imageLoaded = true;
                imageDateList = obj.getList();
                setArcgisImages();
                if (fragment != null) {
                    fragment.cancelProgress();
                }
            }

            @Override
            public void onFail(String sign, String msg) {
                if (fragment != null) {
                    fragment.cancelProgress();
                }
            }
        });
    }

    /**
     * Index of the current-time frame as reported by the seek bar after its dates are set.
     */
    private int nowIndex;

    //设置图片数据
    private void setArcgisImages() {

        List<String> times = new ArrayList<>();
        //设置SeekBar数据
        for (ForecastData data : imageDateList) {
            times.add(data.getDate());
            if (data.isForecast()) {
                // If any frame is a forecast, the seek bar's forecast mode is turned on.
                seekBar.setForcast(true);
            }
        }
        seekBar.setDate(imageDateList);

        //将当前时间赋值给当前时间记录
        animateIndex = nowIndex = seekBar.getNowIndex();

        // Guarded so a single frame does not divide by zero: with 25 frames, max 100 and now index
        // 12, 100*12/24 gives 50.
        float p = defaultProgress = imageDateList.size() > 1 ? seekBar.getMax() * animateIndex / (imageDateList.size() - 1) : 0;
        seekBar.setProgress((int) p);//同步进度条
        //显示实况图片
        if (imageDateList.size() > 0) {
            displayGraphicOverlay(imageDateList.get(animateIndex));
            //更新时间
            updateControllerUI(imageDateList.get(animateIndex).getDate());
        }
    }

    private void displayGraphicOverlay(ForecastData forecastData) {
        // Fills the pattern with timestamp, index and isnew in that order; a non-empty tag then
        // replaces any {0} placeholder.
        String forecastWindUrl = String.format(sImageUrl, forecastData.getTimestamp(), index, forecastData.getIsnew());
        if (!TextUtils.isEmpty(forecastData.getTag()))
            forecastWindUrl = forecastWindUrl.replace("{0}", forecastData.getTag());
        // The page receives the image URL and the yyyyMMddHH date with "00" appended.
        callJSFunction("setWindMap", forecastWindUrl, (forecastData.getDate() + "00"));

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && imageDateList != null && imageDateList.size() > 0) {
            // Maps bar position back to a frame: progress 45, max 100 and 11 frames give 45*10/100
            // = 4.
            int pos = (progress * (imageDateList.size() - 1)) / seekBar.getMax();
            handler.sendMessage(handler.obtainMessage(MSG_SEEK, pos, 0));
        }
    }

    PlayState prePlayState;

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Dragging halts the animation but remembers whether it was playing, so the player can
        // resume on release.
        prePlayState = playState;
        if (prePlayState == PlayState.PLAYING) {
            playState = PlayState.PAUSE;
        }
        handler.removeMessages(MSG_PLAY);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // A player that was not playing ends as PAUSE even if it was STOP, so a later play starts
        // at the frame the user dragged to.
        playState = prePlayState;
        if (playState != PlayState.PLAYING) {
            pausePlay();
        } else if (imageDateList != null && imageDateList.size() > 0) {
            startPlay();
        }
    }

    /**
     * Queries the value at a point for the current frame. Forecast frames are marked by their tag.
     */
    private void getArcGISValue(final LatLng latLng) {
        if (imageDateList == null) return;
        String date = imageDateList.get(animateIndex).getDate();
        String isNew = imageDateList.get(animateIndex).getIsnew();
        boolean isForcast = "idwimageforcast".equals(imageDateList.get(animateIndex).getTag());
        String arcGisTime = date;
        if (isForcast) {
            // For forecast frames the query time is the first underscore-separated part of the
            // timestamp, and the display date is reformatted with DateUtils.format_Date.
            arcGisTime = imageDateList.get(animateIndex).getTimestamp().split("_")[0];
            //arcGisTime 为模型起报时间(第一段时间戳)
            //date为预报显示时间
            try {
                Date d = dateFormat.parse(date);
                date = DateUtils.format_Date.format(d);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        getIndexByPositionAndTime(isForcast, index, date, arcGisTime, isNew, latLng,
                new BaseApi.INetCallback<GetWeiLanIndexFromArcGISApi.IndexValue>() {
                    @Override
                    public void onSuccess(String sign, GetWeiLanIndexFromArcGISApi.IndexValue indexValue) {
                        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
                    }

                    @Override
                    public void onFail(String sign, String msg) {

                    }
                });
    }

    /**
     * Builds a square ImageView of resolution by resolution pixels holding the given drawable.
     */
    private View createMarkerView(int resolution, int textResId) {
        ImageView markerText = new ImageView(context);
        markerText.setScaleType(ImageView.ScaleType.FIT_CENTER);

        markerText.setImageResource(textResId);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(resolution, resolution);
        markerText.setLayoutParams(params);
        return markerText;
    }

    private void getIndexByPositionAndTime(boolean isForcast, String index, String date, String arcGisTime, String isNew,
                                           LatLng latLng, BaseApi.INetCallback<GetWeiLanIndexFromArcGISApi.IndexValue> callback) {
        // The API call runs with the given values and reports the result through the callback.
        GetWeiLanIndexFromArcGISApi api = new GetWeiLanIndexFromArcGISApi(isForcast, index, date, arcGisTime, isNew, latLng.latitude, latLng.longitude);
        api.setCallback(callback);
        api.execute();
    }

    /**
     * Shows the frame date as a weekday and time; on a parse failure the label keeps its old text.
     */
    private void updateControllerUI(String date) {
        try {
            Date d = dateFormat.parse(date);
            overlayTime.setText(hourFormat.format(d));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * One builder shared by all calls to callJSFunction and cleared at the start of each.
     */
    private StringBuilder stringBuilder = new StringBuilder();

    /**
     * Builds a javascript: call from the arguments: setMarker with 30.5 and 120.1 becomes
     * javascript:setMarker(30.5, 120.1); while String arguments are wrapped in single quotes.
     */
    private void callJSFunction(final String jsName, Object... objects) {
        stringBuilder.setLength(0);
        stringBuilder.append("javascript:").append(jsName).append("(");
        for (int i = 0; i < objects.length; i++) {
            // 字符串参数转义引号和反斜杠,避免破坏脚本
            if (objects[i] instanceof String)
                stringBuilder.append("'").append(objects[i].toString().replace("\\", "\\\\").replace("'", "\\'")).append("'");
            else stringBuilder.append(objects[i].toString());
            if (i != objects.length - 1)
                stringBuilder.append(", ");
        }
        stringBuilder.append(");");
        // Runs the script in the current page with no result callback, so a missing page function
        // fails silently.
        windyWebView.evaluateJavascript(stringBuilder.toString(), null);

    }

}
