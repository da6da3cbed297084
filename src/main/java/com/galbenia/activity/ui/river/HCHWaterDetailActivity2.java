/*
 * Shows the detail page of one monitored water body and the comments on it. onCreate reads the id
 * from the intent, then starts a detail request and a comment-list request. The detail response
 * fills a header that sits inside the comment ListView, shows or hides each labelled row by
 * whether its JSON key is empty, colours the deadline by the days left, and then starts a
 * report-detail fetch that goes to HCHWaterDetailActivity2DetailCallback. replyCommentId is state
 * shared by the dialogs and sendComment; it decides whether a post is a top-level comment ("0") or
 * a reply. Static bridge methods expose private fields and methods to helper classes that are
 * built with this activity.
 */
package com.galbenia.activity.ui.river;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.aries.ui.view.title.TitleBarView;
import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.activity.map.view.ReportListView;
import com.bm.pollutionmap.adapter.CommentAdapter;
import com.bm.pollutionmap.bean.BlackReportBean;
import com.bm.pollutionmap.bean.CommentBean;
import com.bm.pollutionmap.bean.HCHOADDetailsBean;
import com.bm.pollutionmap.bean.HchDetailBean;
import com.bm.pollutionmap.http.ApiHCHUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.hch.AddHCHCommentApi;
import com.bm.pollutionmap.http.api.hch.GetHCHCommentListApi;
import com.bm.pollutionmap.http.api.hch.GetHCHWaterDeatailApi;
import com.bm.pollutionmap.http.api.hch.GetReportListOthFollowAPI;
import com.bm.pollutionmap.http.api.hch.GetReportListOthUnFollowAPI;
import com.bm.pollutionmap.http.api.share.DeleteCommentApi;
import com.bm.pollutionmap.share.UmengLoginShare;
import com.bm.pollutionmap.util.BitmapUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.view.CustomListDialog;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.galbenia.activity.base.App;
import com.galbenia.activity.ui.common.PhotoViewActivity;
import com.galbenia.activity.ui.login.QuickLoginActivity;
import com.hjq.toast.ToastUtils;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback;
import com.kongzue.dialogx.style.MaterialStyle;
import com.mobile.auth.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles three kinds of input: taps on comment rows (onItemClick), taps on buttons (onClick) and
 * taps on map markers (onMarkerClick); each is registered in initView or setMap.
 */
public class HCHWaterDetailActivity2 extends BaseActivity implements
        AdapterView.OnItemClickListener, View.OnClickListener, AMap.OnMarkerClickListener {

    /**
     * onCreate reads the water-body id with getStringExtra, so a launch without this extra passes
     * a null id to the detail, comment, follow, delete and comment-post requests.
     */
    public static final String EXTRA_MID = "blackWaterId";

    //评论
    private TextView emptyLabel;
    private TextView commentText;
    private ImageButton commitBtn;
    private LinearLayout lltBottom;
    private ListView listView;
    private CommentAdapter commentAdapter;
    private static final int CODE_COMMENT = 1;

    private TextureMapView mapView;
    private AMap aMap;
    /**
     * Holds every point added so far, so each new marker widens the camera fit. setMap creates it,
     * so addMapPoint works only after initView has run setMap.
     */
    private LatLngBounds.Builder newbounds;

    /**
     * 当前用户举报的点
     */
    private HashMap<String, List<HCHOADDetailsBean>> currentReportHashMap;
    // Year groups added so far; only the first one starts expanded.
    int i;
    /**
     * Created in onCreate and handed out as the same raw List through getList; this activity
     * itself never adds to it.
     */
    private List<HCHOADDetailsBean> list;

    //头部view topHeaderView
    private View rootView;
    private TitleBarView titleBarView;

    private Button btnFocus;
    private CardView report_cardView;
    private LinearLayout report_layout;
    private TextView observe;
    private TextView report;
    private TextView tv_name, tv_level, tv_location, tv_start_point, tv_end_point, tv_length, tv_area, tv_liable, tv_end_time
            , tv_observer, tv_telephone, tv_other_index, tv_plus_time, tv_deal_state
            , tv_code, tv_data_from;
    private LinearLayout imageContainer;

    private RelativeLayout imageLayout;
    private LinearLayout id_black_level_linear, black_code_linear;


    private LinearLayout tv_end_time_linear,
            tv_start_point_linear, tv_end_point_linear,
            tv_length_linear, tv_area_linear,
            tv_liable_linear, tv_telephone_linear, tv_observer_linear;
    private ImageView level_img, id_water_standard_img;

    /**
     * Filled from the detail field IsGZ and flipped only when a follow or unfollow request
     * succeeds. The button label can run ahead of it while a request is in flight.
     */
    private boolean isFocused;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initView must run before the two requests start, because their callbacks write into
        // header views and the map, and those exist only after initView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feel_water_watch_detail);
        initView();
        blackWaterId = getIntent().getStringExtra(EXTRA_MID);
        getWaterDetail(blackWaterId);
        getBlackWaterComments(blackWaterId);
        // Both collections are created after the requests are started. They are only ever read
        // through the static getters.
        list = new ArrayList<>();
        currentReportHashMap = new HashMap<>();

        // Registers the inset listener last; it pads the decor view and the bottom input bar.
        setupWindowInsets();
    }

    @Override
    public void onResume() {
        super.onResume();
        // mapView is assigned in initView, so after onCreate it is non-null. The map view's
        // lifecycle calls must be forwarded from the activity to it.
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    public static final int TYPE_REPORT = 0;

    private void setMap() {
        // Passes no saved state, so the map starts fresh each time and restores no camera
        // position.
        mapView.onCreate(null);
        aMap = mapView.getMap();
        // Rotation gestures, zoom buttons and the scale bar are turned off; pinch zoom and panning
        // are not changed here.
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setScaleControlsEnabled(false);
        // The map labels follow the language that the application object reports.
        aMap.setMapLanguage(App.getInstance().getLanguage());
        // Routes marker taps to onMarkerClick, which reads the bean stored on each marker.
        aMap.setOnMarkerClickListener(this);
        // Starts with an empty builder; the first addMapPoint call gives it its first point.
        newbounds = new LatLngBounds.Builder();
    }

    private void addMapPoint(double latitude, double longitude, HCHOADDetailsBean oadDetailsBean) {
        // 根据经纬度确定地图加载显示区域
        LatLng latLng = new LatLng(latitude, longitude);
        // Each call adds the new point and re-animates the camera so that all points so far fit,
        // with 10 px of padding. With one point the bounds collapse to that point; with two they
        // span both.
        newbounds.include(latLng);
        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(newbounds.build(), 10);
        aMap.animateCamera(cu);

        MarkerOptions markerOptions = new MarkerOptions();

        // The icon is an ImageView rendered to a bitmap by fromView; the minimum size of 48
        // dimension units gives it a size before it is laid out.
        ImageView icon = new ImageView(this);
        icon.setMinimumWidth(getResources().getDimensionPixelSize(R.dimen.x48));
        icon.setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.x48));
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);

        // Type 1 and type 2 get their own drawables. Any other type leaves markerOptions without
        // an icon, so the map's default marker is used.
        if (oadDetailsBean.getType() == 1) {
            icon.setImageResource(R.drawable.ic_tfp_tccw);
            markerOptions.icon(BitmapDescriptorFactory.fromView(icon));
        } else if (oadDetailsBean.getType() == 2) {
            icon.setImageResource(R.drawable.ic_tfp_second);
            markerOptions.icon(BitmapDescriptorFactory.fromView(icon));
        }

        markerOptions.position(latLng);
        Marker marker = aMap.addMarker(markerOptions);
        // Stores the bean on the marker; onMarkerClick casts it back to pick which detail screen
        // to open.
        marker.setObject(oadDetailsBean);
        // The map stays hidden until the first point is added.
        mapView.setVisibility(View.VISIBLE);
    }

    /**
     * Builds one report row from the half_list_hch layout. It inflates with a null parent from the
     * application context, so the caller decides the layout params. A null bean gives back the
     * empty layout.
     */
    private View getItemView(HCHOADDetailsBean oadDetailsBean) {
        View itemView = LayoutInflater.from(App.getInstance()).inflate(R.layout.half_list_hch, null);
        ImageView head_icon = itemView.findViewById(R.id.head_icon);
        TextView text_userName = itemView.findViewById(R.id.text_userName);
        TextView text_reportTime = itemView.findViewById(R.id.text_reportTime);
        TextView reportCommentTv = itemView.findViewById(R.id.reportCommentTv);
        ImageView headerImage = itemView.findViewById(R.id.itemImage);
        TextView blackLevel = itemView.findViewById(R.id.blackLevel);
        TextView themeJ = itemView.findViewById(R.id.themeJ);
        TextView themeF = itemView.findViewById(R.id.themeF);
        TextView themeW = itemView.findViewById(R.id.themeW);

        if (oadDetailsBean != null) {
            text_userName.setText(oadDetailsBean.getUserName());
            text_reportTime.setText(oadDetailsBean.getTime());
            // Puts the reply count after the localized label, for example label text followed by
            // "3".
            reportCommentTv.setText(getResources().getString(R.string.report_comment)
                    + oadDetailsBean.getReplyCount());
            // The four level fields are numeric codes turned into text by the static helpers on
            // BlackReportBean: colour, smell, rubbish and sewage, in that order.
            blackLevel.setText(BlackReportBean.getColorLevel(oadDetailsBean.getColorOrBuild()));
            themeJ.setText(BlackReportBean.getSmellLevel(oadDetailsBean.getAirOrWater()));
            themeF.setText(BlackReportBean.getRubbishLevel(oadDetailsBean.getLajiOrChanged()));
            themeW.setText(BlackReportBean.getSewageLevel(oadDetailsBean.getWushui()));

            //举报者头像
            ImageLoadManager.getInstance().loadAvatar(mContext, oadDetailsBean.getUserImage(), head_icon);

            //举报详情图片
            List<String> images = oadDetailsBean.getImages();
            // getImages must not return null here. Only the first image of the report is loaded
            // into the row.
            if (!images.isEmpty()) {
                ImageLoadManager.getInstance().loadImage(mContext, images.get(0), headerImage);
            }
        }

        return itemView;
    }

    /**
     * 监测河流详情
     */
    private void getWaterDetail(String Mid) {
        // The progress shown here is cancelled in both callbacks; onSuccess cancels it after the
        // try/catch, so it is also cancelled when parsing fails.
        showProgress();
        String userId = PreferenceUtil.getUserId(this);
        BaseApi<String> api = new GetHCHWaterDeatailApi(Mid, userId);
        api.setCallback(new BaseApi.INetCallback<String>() {

            @Override
            public void onSuccess(String tag, String value) {
                try {
                    JSONObject dataObject = new JSONObject(value);
                    // The treatment stage is read once and used three times: for the state row's
                    // visibility, for its text and for the stage icon.
                    String ZZJD = dataObject.optString("ZZJD");

                    // Each labelled row is hidden when its key is missing or empty, because
                    // optString returns an empty string for an absent key. The text views are
                    // still filled below even when their rows are hidden.
                    if (dataObject.optString("MJ").isEmpty()) {
                        tv_area_linear.setVisibility(View.GONE);
                    } else {
                        tv_area_linear.setVisibility(View.VISIBLE);
                    }

                    if (dataObject.optString("V").isEmpty()) {
                        id_black_level_linear.setVisibility(View.GONE);
                    } else {
                        id_black_level_linear.setVisibility(View.VISIBLE);
                    }

                    if (dataObject.optString("L").isEmpty()) {
                        tv_liable_linear.setVisibility(View.GONE);
                    } else {
                        tv_liable_linear.setVisibility(View.VISIBLE);
                    }

                    if (dataObject.optString("D").isEmpty()) {
                        tv_end_time_linear.setVisibility(View.GONE);
                    } else {
                        tv_end_time_linear.setVisibility(View.VISIBLE);
                    }

                    if (ZZJD.isEmpty()) {
                        tv_deal_state.setVisibility(View.GONE);
                    } else {
                        tv_deal_state.setVisibility(View.VISIBLE);
                    }

                    if (dataObject.optString("ST").isEmpty()) {
                        tv_start_point_linear.setVisibility(View.GONE);
                    } else {
                        tv_start_point_linear.setVisibility(View.VISIBLE);
                    }

                    if (dataObject.optString("ED").isEmpty()) {
                        tv_end_point_linear.setVisibility(View.GONE);
                    } else {
                        tv_end_point_linear.setVisibility(View.VISIBLE);
                    }

                    if (dataObject.optString("LEN").isEmpty()) {
                        tv_length_linear.setVisibility(View.GONE);
                    } else {
                        tv_length_linear.setVisibility(View.VISIBLE);
                    }

                    if (dataObject.optString("Phone").isEmpty()) {
                        tv_telephone_linear.setVisibility(View.GONE);
                    } else {
                        tv_telephone_linear.setVisibility(View.VISIBLE);
                    }

                    if (dataObject.optString("G").isEmpty()) {
                        tv_observer_linear.setVisibility(View.GONE);
                    } else {
                        tv_observer_linear.setVisibility(View.VISIBLE);
                    }


                    tv_name.setText(dataObject.optString("N"));

                    // Unlike the optString reads, getString throws when V is absent. The catch
                    // then skips every later step, so the rest of the header keeps its layout
                    // defaults.
                    String innerVer = dataObject.getString("V");
                    tv_level.setText(innerVer);
                    // The level text is compared with the localized "not black" string; only an
                    // exact match gets the non-black icon, and any other text gets the black one.
                    if (TextUtils.equals(innerVer, getString(R.string.not_black))) {
                        level_img.setImageResource(R.drawable.no_bright_black);
                    } else {
                        level_img.setImageResource(R.drawable.bright_black);
                    }

                    tv_liable.setText(dataObject.optString("L"));

                    String timeEnd = dataObject.optString("D");
                    tv_end_time.setText(timeEnd);

                    tv_observer.setText(dataObject.optString("G"));

                    tv_location.setText(dataObject.optString("SP"));
                    tv_start_point.setText(dataObject.optString("ST"));
                    tv_end_point.setText(dataObject.optString("ED"));
                    tv_length.setText(dataObject.optString("LEN"));
                    tv_area.setText(dataObject.optString("MJ"));
                    tv_telephone.setText(dataObject.optString("Phone"));

                    tv_data_from.setText(dataObject.optString("LY"));

                    tv_deal_state.setText(ZZJD);

                    // The code row is shown only when Code is non-empty, and its text is set only
                    // in that case.
                    String code = dataObject.optString("Code");
                    if (!TextUtils.isEmpty(code)) {
                        black_code_linear.setVisibility(View.VISIBLE);
                        tv_code.setText(code);
                    } else {
                        black_code_linear.setVisibility(View.GONE);
                    }

                    // Four fixed stage strings each select their own icon. Any other value,
                    // including an empty one, hides the icon.
                    if (TextUtils.equals("完成治理", ZZJD)) {
                        id_water_standard_img.setImageResource(R.drawable.ic_wczl);
                    } else if (TextUtils.equals("方案制定", ZZJD)) {
                        id_water_standard_img.setImageResource(R.drawable.ic_facz);
                    } else if (TextUtils.equals("治理中", ZZJD)) {
                        id_water_standard_img.setImageResource(R.drawable.ic_zlz);
                    } else if (TextUtils.equals("未启动", ZZJD)) {
                        id_water_standard_img.setImageResource(R.drawable.ic_wqd);
                    } else {
                        id_water_standard_img.setVisibility(View.GONE);
                    }

                    // "ZB" must be present and must be an array of pairs [label, value]. A missing
                    // key or a wrong type throws an exception here. An empty or null value is shown
                    // as "-".
                    JSONArray ZBarray = (JSONArray) dataObject.get("ZB");
                    // Each pair adds a newline before itself, so the text always starts with a
                    // line break. For example [["pH",7],["DO",null]] gives "\npH : 7\nDO : -".
                    String ZBTexts = "";

                    if (ZBarray.length() > 0) {
                        for (int i = 0; i < ZBarray.length(); i++) {
                            JSONArray ZBItems = (JSONArray) ZBarray.get(i);
                            // isNull covers both a JSON null and a missing second element;
                            // String.valueOf turns numbers into text, so 7.5 becomes "7.5".
                            String zbValue = ZBItems.isNull(1) ? null : String.valueOf(ZBItems.get(1));
                            ZBTexts += "\n" + ZBItems.get(0) + " : "
                                    + (Tools.isEmptyText(zbValue)
                                    ? "-" : zbValue);
                        }
                    }

                    // diff is the number of whole days until the deadline. readJsonValue turns an
                    // empty D into "-", and that case leaves diff at 0.
                    int diff = 0;
                    String endTime = readJsonValue(HCHWaterDetailActivity2.this, dataObject, "D");
                    if (!(TextUtils.isEmpty(endTime) || "-".equals(endTime))) {
                        long milliseconds = Tools.parseTimeMillis(endTime);
                        // Long division truncates toward zero: a deadline 36.9 days ahead gives
                        // 36, and one 0.5 days ahead gives 0. The day length, 86,400,000 ms, fits
                        // in an int.
                        diff = (int) ((milliseconds - System.currentTimeMillis()) / (1000 * 3600 * 24));
                    }
                    // Past deadlines give a negative diff, which is clamped to 0 so that the label
                    // never shows a negative count.
                    if (diff < 0) {
                        diff = 0;
                    }

                    // Blue is the default. The state text is compared with a fixed string first,
                    // and a match keeps blue.
                    int color = R.color.watch_blue_time_end;

                    if ("完工".equals(tv_deal_state.getText())) {
                        color = R.color.watch_blue_time_end;
                    } else {
                        // Sample picks: 400 days gives red, 200 brown, 181 brown (the second
                        // branch wins), 100 yellow, 0 blue, and 1 to 89 green.
                        if (diff >= 366) {
                            color = R.color.status_text_red;
                        } else if (diff < 366 && diff >= 180) {
                            color = R.color.status_text_brown;
                        } else if (diff < 183 && diff >= 90) {
                            color = R.color.status_text_yellow;
                        } else if (diff == 0) {
                            color = R.color.watch_blue_time_end;
                        } else {
                            color = R.color.status_text_green;
                        }
                    }

                    // The deadline and the state text share the chosen colour, and the day count
                    // inside the label below uses it too.
                    tv_end_time.setTextColor(ContextCompat.getColor(mContext, color));
                    tv_deal_state.setTextColor(ContextCompat.getColor(mContext, color));

                    // The resource string is formatted with diff. indexOf finds the first run of
                    // those digits, and three spans are placed only on that run: bold at size 50,
                    // the chosen colour, and 1.2 times enlargement.
                    String holeText = String.format(getResources().getString(R.string.observe_plus_time), diff);
                    int dayStartIndex = holeText.indexOf(String.valueOf(diff));
                    SpannableStringBuilder stringBuilder = new SpannableStringBuilder(holeText);
                    stringBuilder.setSpan(new TextAppearanceSpan(null, Typeface.BOLD, 50,
                                    null, null), dayStartIndex, dayStartIndex + String.valueOf(diff).length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    stringBuilder.setSpan(new ForegroundColorSpan(
                                    ContextCompat.getColor(mContext, color)), dayStartIndex,
                            dayStartIndex + String.valueOf(diff).length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    stringBuilder.setSpan(new RelativeSizeSpan(1.2f), dayStartIndex,
                            dayStartIndex + String.valueOf(diff).length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    tv_plus_time.setText(stringBuilder);

                    tv_other_index.setText(ZBTexts);
                    // Stores location text followed by name text; the value can also be replaced
                    // through setShareContent.
                    shareContent = tv_location.getText().toString() + tv_name.getText().toString();

                    // IsGZ equal to 1 means followed. A missing key gives 0, which counts as not
                    // followed.
                    isFocused = dataObject.optInt("IsGZ") == 1;
                    refreshFocusBtn(HCHWaterDetailActivity2.this, isFocused);

                    // optJSONArray returns null when PH is missing or is not an array;
                    // updateImages treats that as no images.
                    JSONArray imagesArr = dataObject.optJSONArray("PH");
                    refreshImages(HCHWaterDetailActivity2.this, imagesArr);
                    // getString throws if JBWaterId is missing, so the report-detail fetch below
                    // is skipped while all earlier fields stay filled.
                    String jbWaterId = dataObject.getString("JBWaterId");

                    // The report details are requested only after the main detail has been parsed,
                    // because their id comes from this response.
                    loadReportDetail(HCHWaterDetailActivity2.this, jbWaterId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                cancelProgress();

            }

            @Override
            public void onError(String tag, String errorMsg) {
                cancelProgress();
            }
        });
        api.execute();
    }

    int counter = 0;

    /**
     * Static bridge to the private getJsonValue, so a missing or empty key comes back as "-" and
     * never as an empty string.
     */
    public static String readJsonValue(HCHWaterDetailActivity2 hchWaterDetailActivity, JSONObject dataObject, String end_time) {
        return hchWaterDetailActivity.getJsonValue(dataObject, end_time);
    }

    /**
     * 获取Json值如果为空用-替代
     *
     * @param jsonObject json对象
     * @param key        json的key
     * @return 返回key对应的字符串
     */
    private String getJsonValue(JSONObject jsonObject, String key) {
        String value = jsonObject.optString(key);
        // Anything that Tools.isEmptyText treats as empty becomes "-"; other values are returned
        // unchanged.
        if (Tools.isEmptyText(value)) {
            return "-";
        }
        return value;
    }

    /**
     * This and the following static accessors hand private fields of the given activity to code
     * outside the class, such as the callback and binder classes built with this activity. Each
     * one reads or writes a field directly, with no copy or check.
     */
    public static String getBlackWaterId(HCHWaterDetailActivity2 hchWaterDetailActivity2) {
        return hchWaterDetailActivity2.blackWaterId;
    }

    public static LinearLayout getReportLayout(HCHWaterDetailActivity2 hchWaterDetailActivity2) {
        return hchWaterDetailActivity2.report_layout;
    }

    public static CardView getReportCardView(HCHWaterDetailActivity2 hchWaterDetailActivity2) {
        return hchWaterDetailActivity2.report_cardView;
    }

    public static TextView getObserve(HCHWaterDetailActivity2 hchWaterDetailActivity2) {
        return hchWaterDetailActivity2.observe;
    }

    public static TextView getReport(HCHWaterDetailActivity2 hchWaterDetailActivity2) {
        return hchWaterDetailActivity2.report;
    }

    public static TextView getEmptyLabel(HCHWaterDetailActivity2 hchWaterDetailActivity2) {
        return hchWaterDetailActivity2.emptyLabel;
    }

    public static ReportListView.OnOperateListener getItemOperateListener(HCHWaterDetailActivity2 hchWaterDetailActivity2) {
        return hchWaterDetailActivity2.itemOperateListener;
    }

    /**
     * Reads the follow state as last confirmed by the server, not the button label, which
     * focusClick changes before the reply arrives.
     */
    public static boolean isFocused(HCHWaterDetailActivity2 hchWaterDetailActivity2) {
        return hchWaterDetailActivity2.isFocused;
    }

    /**
     * Writes the follow state without touching the button; call refreshFocusBtn afterwards to
     * bring the label in line, as focusClick does.
     */
    public static void setFocused(HCHWaterDetailActivity2 hchWaterDetailActivity2, boolean focused) {
        hchWaterDetailActivity2.isFocused = focused;
    }

    public static void setShareContent(HCHWaterDetailActivity2 hchWaterDetailActivity2, String shareContent) {
        hchWaterDetailActivity2.shareContent = shareContent;
    }

    public static TextView getTvCode(HCHWaterDetailActivity2 hchWaterDetailActivity2) {
        return hchWaterDetailActivity2.tv_code;
    }

    public static LinearLayout getBlackCodeLinear(HCHWaterDetailActivity2 hchWaterDetailActivity2) {
        return hchWaterDetailActivity2.black_code_linear;
    }

    public static ImageView getIdWaterStandardImg(HCHWaterDetailActivity2 hchWaterDetailActivity2) {
        return hchWaterDetailActivity2.id_water_standard_img;
    }

    public static ImageView getLevelImg(HCHWaterDetailActivity2 hchWaterDetailActivity2) {
        return hchWaterDetailActivity2.level_img;
    }

    public static LinearLayout getTvAreaLinear(HCHWaterDetailActivity2 hchWaterDetailActivity2) {
        return hchWaterDetailActivity2.tv_area_linear;
    }

    public static LinearLayout getIdBlackLevelLinear(HCHWaterDetailActivity2 hchWaterDetailActivity2) {
        return hchWaterDetailActivity2.id_black_level_linear;
    }

    public static LinearLayout getTvLiableLinear(HCHWaterDetailActivity2 hchWaterDetailActivity2) {
        return hchWaterDetailActivity2.tv_liable_linear;
    }

    public static LinearLayout getTvEndTimeLinear(HCHWaterDetailActivity2 hchWaterDetailActivity2) {
        return hchWaterDetailActivity2.tv_end_time_linear;
    }

    public static TextView getTvDealState(HCHWaterDetailActivity2 hchWaterDetailActivity2) {
        return hchWaterDetailActivity2.tv_deal_state;
    }

    public static LinearLayout getTvStartPointLinear(HCHWaterDetailActivity2 hchWaterDetailActivity2) {
        return hchWaterDetailActivity2.tv_start_point_linear;
    }

    public static LinearLayout getTvEndPointLinear(HCHWaterDetailActivity2 hchWaterDetailActivity2) {
        return hchWaterDetailActivity2.tv_end_point_linear;
    }

    public static LinearLayout getTvLengthLinear(HCHWaterDetailActivity2 hchWaterDetailActivity2) {
        return hchWaterDetailActivity2.tv_length_linear;
    }

    public static LinearLayout getTvTelephoneLinear(HCHWaterDetailActivity2 hchWaterDetailActivity2) {
        return hchWaterDetailActivity2.tv_telephone_linear;
    }

    public static LinearLayout getTvObserverLinear(HCHWaterDetailActivity2 hchWaterDetailActivity2) {
        return hchWaterDetailActivity2.tv_observer_linear;
    }

    public static TextView getTvName(HCHWaterDetailActivity2 hchWaterDetailActivity2) {
        return hchWaterDetailActivity2.tv_name;
    }

    public static TextView getTvLevel(HCHWaterDetailActivity2 hchWaterDetailActivity2) {
        return hchWaterDetailActivity2.tv_level;
    }

    public static TextView getTvLiable(HCHWaterDetailActivity2 hchWaterDetailActivity2) {
        return hchWaterDetailActivity2.tv_liable;
    }

    public static TextView getTvEndTime(HCHWaterDetailActivity2 hchWaterDetailActivity2) {
        return hchWaterDetailActivity2.tv_end_time;
    }

    public static TextView getTvObserver(HCHWaterDetailActivity2 hchWaterDetailActivity2) {
        return hchWaterDetailActivity2.tv_observer;
    }

    public static TextView getTvLocation(HCHWaterDetailActivity2 hchWaterDetailActivity2) {
        return hchWaterDetailActivity2.tv_location;
    }

    public static TextView getTvStartPoint(HCHWaterDetailActivity2 hchWaterDetailActivity2) {
        return hchWaterDetailActivity2.tv_start_point;
    }

    public static TextView getTvEndPoint(HCHWaterDetailActivity2 hchWaterDetailActivity2) {
        return hchWaterDetailActivity2.tv_end_point;
    }

    public static TextView getTvLength(HCHWaterDetailActivity2 hchWaterDetailActivity2) {
        return hchWaterDetailActivity2.tv_length;
    }

    public static TextView getTvArea(HCHWaterDetailActivity2 hchWaterDetailActivity2) {
        return hchWaterDetailActivity2.tv_area;
    }

    public static TextView getTvTelephone(HCHWaterDetailActivity2 hchWaterDetailActivity2) {
        return hchWaterDetailActivity2.tv_telephone;
    }

    public static TextView getTvDataFrom(HCHWaterDetailActivity2 hchWaterDetailActivity2) {
        return hchWaterDetailActivity2.tv_data_from;
    }

    public static TextView getTvPlusTime(HCHWaterDetailActivity2 hchWaterDetailActivity2) {
        return hchWaterDetailActivity2.tv_plus_time;
    }

    public static TextView getTvOtherIndex(HCHWaterDetailActivity2 hchWaterDetailActivity2) {
        return hchWaterDetailActivity2.tv_other_index;
    }

    /**
     * "0" means a top-level comment. replyComment sets it to the target comment's id; the
     * comment-box tap and cancelReplyComment reset it; sendComment sends whatever it holds.
     */
    String replyCommentId = "0";

    /**
     * Static bridge to updateFocusBtn, so code outside the class can redraw the button label.
     */
    public static void refreshFocusBtn(HCHWaterDetailActivity2 hchWaterDetailActivity2, boolean isFocused) {
        hchWaterDetailActivity2.updateFocusBtn(isFocused);
    }

    /**
     * Changes only the button label; the follow state itself lives in isFocused.
     */
    private void updateFocusBtn(boolean isFocused) {
        if (isFocused) {
            btnFocus.setText(R.string.focused);
        } else {
            btnFocus.setText(R.string.not_focus);
        }
    }

    public static void refreshImages(HCHWaterDetailActivity2 hchWaterDetailActivity2, JSONArray imagesArr) {
        hchWaterDetailActivity2.updateImages(imagesArr);
    }

    /**
     * Hides the image strip for a null or empty array. Otherwise it clears old thumbnails first,
     * so a second call does not duplicate them.
     */
    private void updateImages(JSONArray imagesArr) {
        if (imagesArr == null || imagesArr.length() == 0) {
            imageLayout.setVisibility(View.GONE);
            return;
        }
        imageLayout.setVisibility(View.VISIBLE);
        int marginLeft = getResources().getDimensionPixelOffset(R.dimen.x14);
        int widthHeight = getResources().getDimensionPixelOffset(R.dimen.x87);

        imageContainer.removeAllViews();
        // Empty entries are dropped before any view is built, so click positions index the
        // filtered list. For ["a","","b"], two thumbnails appear and tapping b passes position 1.
        ArrayList<String> imagePaths = new ArrayList<>();
        for (int i = 0; i < imagesArr.length(); i++) {
            String path = imagesArr.optString(i);
            if (!TextUtils.isEmpty(path)) {
                imagePaths.add(path);
            }
        }

        for (int i = 0, size = imagePaths.size(); i < size; i++) {
            String path = imagePaths.get(i);
            final int position = i;
            ImageView imageView = new ImageView(this);
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(widthHeight, widthHeight);
            params.leftMargin = marginLeft;

            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A placeholder stays in view until the image loader replaces it.
            imageView.setImageResource(R.mipmap.ic_image_default);
            imageView.setOnClickListener(v -> {
                Intent intent = new Intent(HCHWaterDetailActivity2.this, PhotoViewActivity.class);
                // Passes the full filtered path list plus the tapped index, so the viewer opens on
                // that image and can page through the others.
                intent.putExtra("EXTRA_SHARE_IMAGES", imagePaths);
                intent.putExtra("EXTRA_POSITION", position);
                startActivity(intent);
            });

            ImageLoadManager.getInstance().loadImage(mContext, path, imageView);
            imageContainer.addView(imageView);
        }
    }

    HchDetailBean reportBean;
    /**
     * Handed out through getItemOperateListener. onOpen expands a row only when its tag holds a
     * bean; close and reply events do nothing.
     */
    private final ReportListView.OnOperateListener itemOperateListener = new ReportListView.OnOperateListener() {

        @Override
        public void onOpen(ReportListView view) {
            HCHOADDetailsBean oadDetailsBean = (HCHOADDetailsBean) view.getTag();
            if (oadDetailsBean == null) return;
            view.openContent();
        }

        @Override
        public void onClose(ReportListView view) {

        }

        @Override
        public void onReplyClick(ReportListView view) {
        }
    };


    /**
     * The result goes to detailCallback, not to a callback created here, so repeated calls share
     * one handler.
     */
    private void getReportDetail(String jbWaterId) {
        ApiHCHUtils.fetchReportDetail(PreferenceUtil.getUserId(this), jbWaterId, detailCallback);
    }

    public static void loadReportDetail(HCHWaterDetailActivity2 hchWaterDetailActivity2, String jbWaterId) {
        hchWaterDetailActivity2.getReportDetail(jbWaterId);
    }

    /**
     * Created during instance initialization, before onCreate, so at that moment it receives an
     * activity whose views are not yet bound.
     */
    BaseApi.INetCallback<HchDetailBean> detailCallback = new HCHWaterDetailActivity2DetailCallback(this);

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Follow and share need a login; a logged-out user is sent to QuickLoginActivity and the
        // action is not retried afterwards.
        if (id == R.id.btnFocus) {
            if (PreferenceUtil.getLoginStatus(this)) {
                MobclickAgent.onEvent(HCHWaterDetailActivity2.this, "EVENT_COUNT_SHARE_COMMENTS");
                focusClick();
            } else {
                Intent intent = new Intent(HCHWaterDetailActivity2.this, QuickLoginActivity.class);
                startActivity(intent);
            }
        } else if (id == R.id.comment_content) {
            if (PreferenceUtil.getLoginStatus(this)) {
                // Reset before the dialog opens, so the comment box always starts a top-level
                // comment, even after an earlier reply.
                replyCommentId = "0";
                HCHWaterDetailActivity2 activity = this;
                // The dialog content comes from the comment-input binder. Touches are not
                // intercepted, outside taps cancel the dialog, and dismissing it hides the soft
                // keyboard.
                BottomDialog commentDialog = BottomDialog.build(
                        new HCHWaterDetailActivity2CommentInputBinder(this, R.layout.layout_percenter_content))
                        .setStyle(MaterialStyle.style())
                        .setAllowInterceptTouch(false)
                        .setDialogLifecycleCallback(new DialogLifecycleCallback<BottomDialog>() {
                            @Override
                            public void onDismiss(BottomDialog dialog) {
                                hideSoftInputMethod(activity);
                            }
                        })
                        .setCancelable(true).setRootPadding(0, 0, 0, 0);

                commentDialog.show();
            } else {
                QuickLoginActivity.start(HCHWaterDetailActivity2.this, 261);
            }
        } else if (id == R.id.ic_share) {
            if (PreferenceUtil.getLoginStatus(this)) {
                MobclickAgent.onEvent(HCHWaterDetailActivity2.this, "EVENT_COUNT_SHARE_COMMENTS");
                addShareContent();
            } else {
                Intent intent = new Intent(HCHWaterDetailActivity2.this, QuickLoginActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * position is an adapter index with the headers already removed; negative values are ignored.
     * replyCommentId is set before the dialog is shown, so a post from that dialog goes out as a
     * reply to this comment.
     */
    public void replyComment(int position) {
        if (position < 0) {
            return;
        }
        CommentBean commentBean = (CommentBean) commentAdapter.getItem(position);
        replyCommentId = commentBean.id;

        HCHWaterDetailActivity2 activity = this;
        BottomDialog commentDialog = BottomDialog.build(
                        new HCHWaterDetailActivity2ReplyInputBinder(this, R.layout.layout_percenter_content, commentBean))
                .setStyle(MaterialStyle.style())
                .setAllowInterceptTouch(false)
                .setDialogLifecycleCallback(new DialogLifecycleCallback<BottomDialog>() {
                    @Override
                    public void onDismiss(BottomDialog dialog) {
                        hideSoftInputMethod(activity);
                    }
                })
                .setCancelable(true).setRootPadding(0, 0, 0, 0);

        commentDialog.show();
    }

    /**
     * On success the adapter's list is replaced as a whole, and the empty label shows only for an
     * empty result. On error the label is shown but the old list stays in the adapter.
     */
    private void getBlackWaterComments(String blackWaterId) {
        GetHCHCommentListApi api = new GetHCHCommentListApi(blackWaterId, 1);
        api.setCallback(new BaseApi.INetCallback<List<CommentBean>>() {

            @Override
            public void onSuccess(String tag, List<CommentBean> commentBeans) {
                commentAdapter.setList(commentBeans);
                emptyLabel.setVisibility(commentBeans.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(String tag, String errorMsg) {
                emptyLabel.setVisibility(View.VISIBLE);
            }
        });

        api.execute();
    }

    /**
     * 关注或取消关注
     */
    private void focusClick() {
        showProgress();
        String userId = PreferenceUtil.getUserId(this);
        BaseApi<BaseApi.Response> api;
        // The request is chosen from the state before the tap: a followed item sends the unfollow
        // request.
        if (isFocused) {
            api = new GetReportListOthUnFollowAPI(userId, blackWaterId, "1");
            updateFocusBtn(false);
        } else {
            api = new GetReportListOthFollowAPI(userId, blackWaterId, "1");
            updateFocusBtn(true);
        }

        api.setCallback(new BaseApi.INetCallback() {

            @Override
            public void onSuccess(String tag, Object o) {
                cancelProgress();
                // The toast is picked before the flip, so true here means an unfollow has just
                // succeeded.
                ToastUtils.show(isFocused ? R.string.focus_cancel_success : R.string.focus_success);
                setFocused(HCHWaterDetailActivity2.this, !isFocused);
                refreshFocusBtn(HCHWaterDetailActivity2.this, isFocused);
            }

            @Override
            public void onError(String s, String s1) {
                cancelProgress();
                ToastUtils.show(s1);
                refreshFocusBtn(HCHWaterDetailActivity2.this, isFocused);
            }

        });
        api.execute();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Two headers come before the comments: the detail header and the empty-label header. With
        // a header count of 2, a tap at position 3 is comment index 1.
        int headViewCount = listView.getHeaderViewsCount();
        if (position < headViewCount) {
            return;
        }
        //实际当前项的位置
        position -= headViewCount;
        // Taps on the footer fall at or after the adapter count and are ignored.
        if (position >= commentAdapter.getCount()) {
            return;
        }

        final int tempPosition = position;
        CommentBean commentBean = (CommentBean) commentAdapter.getItem(position);

        String userId = PreferenceUtil.getUserId(this);
        final String deleteId = commentBean.id;

        String[] items;
        // Only the author's own comments get the delete entry, so for others item 1 cannot be
        // picked.
        if (commentBean.uid.equals(userId)) {
            items = new String[]{getString(R.string.reply_sub_comment), getString(R.string.delete)};
        } else {
            items = new String[]{getString(R.string.reply_sub_comment)};
        }

        Bundle bundle = new Bundle();
        bundle.putStringArray("items", items);
        // The menu items reach the dialog through its arguments bundle, created by
        // Fragment.instantiate.
        CustomListDialog customListDialog = (CustomListDialog) Fragment.instantiate(this,
                CustomListDialog.class.getName(), bundle);


        customListDialog.show(getSupportFragmentManager(), "CustomListDialog");

        // Item 0 opens the reply dialog; item 1 deletes. The delete callback gets the adapter
        // position of the comment.
        customListDialog.setOnItemClickListener(position1 -> {

            if (position1 == 0) {
                // The reply dialog is posted to rootView's queue and opens 100 ms after the menu
                // item is tapped.
                rootView.postDelayed(() -> {
                    replyComment(tempPosition);
                }, 100);

            } else if (position1 == 1) {
                BaseApi<BaseApi.Response> deleteCommentApi = new DeleteCommentApi(
                        deleteId, userId, "3");
                deleteCommentApi.setCallback(new HCHWaterDetailActivity2DeleteCommentCallback(HCHWaterDetailActivity2.this, tempPosition));
                deleteCommentApi.execute();
            }
        });


    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Markers added without a bean return false, which leaves the tap to the map's default
        // handling.
        HCHOADDetailsBean oadDetailsBean = (HCHOADDetailsBean) marker.getObject();
        if (oadDetailsBean == null) return false;

        Intent intent;

        // Type 1 opens the report detail. Every other type opens the observation detail, and each
        // screen gets the id under its own extra key.
        if (oadDetailsBean.getType() == 1) {
            intent = new Intent(this, HCH_ReportDetailActivity.class);
            intent.putExtra("reportWaterId", String.valueOf(oadDetailsBean.getId()));
        } else {
            intent = new Intent(this, HCH_ObserveDetailActivity.class);
            intent.putExtra("Mid", String.valueOf(oadDetailsBean.getId()));
        }
        startActivity(intent);
        return true;
    }

    /**
     * Set once in onCreate from EXTRA_MID and used by every request on this screen.
     */
    private String blackWaterId;

    /**
     * Binds all views and wires the listeners. The detail header is added before the empty-label
     * header, which fixes the header count of 2 used in onItemClick. Both headers and the footer
     * are added before setAdapter.
     */
    private void initView() {
        rootView = findViewById(R.id.content_area);
        listView = findViewById(R.id.list_view);
        titleBarView = findViewById(R.id.title);
        commentText = findViewById(R.id.comment_content);
        commitBtn = findViewById(R.id.ic_share);
        lltBottom = findViewById(R.id.llt_bottom);

        commentText.setOnClickListener(this);
        commitBtn.setOnClickListener(this);

        View topHeaderView = View.inflate(mContext, R.layout.activity_blackwater_detail, null);
        listView.addHeaderView(topHeaderView);
        listView.setHeaderDividersEnabled(false);
        report_cardView = topHeaderView.findViewById(R.id.report_cardView);

        View emptyLabelView = View.inflate(mContext, R.layout.layout_empty_comment, null);
        listView.addHeaderView(emptyLabelView);
        emptyLabel = emptyLabelView.findViewById(R.id.empty_label);

        View footerView = View.inflate(mContext, R.layout.layout_list_footer, null);
        listView.addFooterView(footerView);

        report_layout = topHeaderView.findViewById(R.id.report_layout);
        observe = topHeaderView.findViewById(R.id.observe);
        report = topHeaderView.findViewById(R.id.report);

        mapView = topHeaderView.findViewById(R.id.map);
        // setMap must follow the lookup of mapView, because it calls onCreate on that view.
        setMap();

        //关注按钮
        btnFocus = topHeaderView.findViewById(R.id.btnFocus);

        tv_end_time = topHeaderView.findViewById(R.id.tv_end_time);
        tv_deal_state = topHeaderView.findViewById(R.id.tv_deal_state);
        tv_plus_time = topHeaderView.findViewById(R.id.tv_plus_time);
        tv_name = topHeaderView.findViewById(R.id.tv_name);
        tv_level = topHeaderView.findViewById(R.id.tv_level);
        tv_location = topHeaderView.findViewById(R.id.tv_location);
        tv_start_point = topHeaderView.findViewById(R.id.tv_start_point);
        tv_end_point = topHeaderView.findViewById(R.id.tv_end_point);
        tv_length = topHeaderView.findViewById(R.id.tv_length);
        tv_area = topHeaderView.findViewById(R.id.tv_area);
        tv_liable = topHeaderView.findViewById(R.id.tv_liable);
        tv_observer = topHeaderView.findViewById(R.id.tv_observer);
        tv_telephone = topHeaderView.findViewById(R.id.tv_telephone);
        tv_other_index = topHeaderView.findViewById(R.id.tv_other_index);
        tv_data_from = topHeaderView.findViewById(R.id.tv_data_from);

        imageLayout = topHeaderView.findViewById(R.id.imageLayout);
        imageContainer = topHeaderView.findViewById(R.id.imageContainer);

        id_black_level_linear = topHeaderView.findViewById(R.id.id_black_level_linear);
        tv_end_time_linear = topHeaderView.findViewById(R.id.tv_end_time_linear);
        tv_start_point_linear = topHeaderView.findViewById(R.id.tv_start_point_linear);
        tv_end_point_linear = topHeaderView.findViewById(R.id.tv_end_point_linear);
        tv_length_linear = topHeaderView.findViewById(R.id.tv_length_linear);
        tv_area_linear = topHeaderView.findViewById(R.id.tv_area_linear);
        tv_liable_linear = topHeaderView.findViewById(R.id.tv_liable_linear);
        tv_telephone_linear = topHeaderView.findViewById(R.id.tv_telephone_linear);
        tv_observer_linear = topHeaderView.findViewById(R.id.tv_observer_linear);

        level_img = topHeaderView.findViewById(R.id.level_img);
        id_water_standard_img = topHeaderView.findViewById(R.id.id_water_standard_img);

        black_code_linear = topHeaderView.findViewById(R.id.black_code_linear);
        tv_code = topHeaderView.findViewById(R.id.tv_code);

        // tv_level shares this activity's onClick, which checks only the follow, comment-box and
        // share ids.
        btnFocus.setOnClickListener(this);
        tv_level.setOnClickListener(this);

        // The adapter starts empty; getBlackWaterComments fills it.
        commentAdapter = new CommentAdapter(this, true);
        listView.setAdapter(commentAdapter);
        listView.setOnItemClickListener(this);


        titleBarView.setTitleMainText(R.string.black_water_detal);
        titleBarView.setDividerVisible(false);
        titleBarView.setOnLeftTextClickListener(view -> finish());

        // 布局底部上移（如软键盘收起）时取消回复状态
        rootView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // oldBottom is 0 on the first layout pass, so that pass is skipped. After that, a
            // taller root, for example a bottom moving from 1200 to 1800, calls
            // cancelReplyComment.
            if (oldBottom > 0) {
                if (oldBottom < bottom) {
                    cancelReplyComment();
                }
            }
        });
    }

    /** 输入框为空时取消回复，恢复为普通评论 */
    private boolean cancelReplyComment() {
        // Text left in the box keeps the reply target, so an unfinished reply is not turned into a
        // top-level comment.
        if (commentText.getText().length() > 0) {
            return false;
        }

        replyCommentId = "0";
        commentText.setHint(R.string.please_enter_comment);
        return true;
    }

    /**
     * Empty text stops with a toast and sends nothing. Otherwise the comment is posted with the
     * current replyCommentId, so it goes out as a reply when that id is not "0".
     */
    private void sendComment(String text) {
        if (TextUtils.isEmpty(text)) {
            ToastUtils.show(R.string.please_enter_comment);
            return;
        }

        showProgress("正在发布评论");
        BaseApi<BaseApi.Response> addCommentApi = new AddHCHCommentApi(blackWaterId,
                PreferenceUtil.getUserId(this), 1, replyCommentId, text);
        addCommentApi.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String tag, BaseApi.Response response) {
                cancelProgress();
                ToastUtils.show(R.string.comment_success);
                // On success the box is cleared, the keyboard hidden and the whole comment list
                // fetched again, so the new comment appears in the server's order.
                commentText.setText("");
                hideSoftInputMethod(commentText);
                refreshBlackWaterComments(HCHWaterDetailActivity2.this, blackWaterId);
            }

            @Override
            public void onError(String tag, String errorMsg) {
                cancelProgress();
                // On failure the typed text stays in the box, so the user can send it again.
                ToastUtils.show(R.string.comment_failure);
            }
        });
        addCommentApi.execute();
    }

    /**
     * Static entry into sendComment for code that holds the activity, with the same empty-text
     * check.
     */
    public static void submitComment(HCHWaterDetailActivity2 hchWaterDetailActivity2, String text) {
        hchWaterDetailActivity2.sendComment(text);
    }

    /**
     * Re-fetches the list for the given id, replacing the adapter contents.
     */
    public static void refreshBlackWaterComments(HCHWaterDetailActivity2 hchWaterDetailActivity2, String blackWaterId) {
        hchWaterDetailActivity2.getBlackWaterComments(blackWaterId);
    }

    /**
     * Static entry into addMapPoint; the map must already be set up by initView.
     */
    public static void requestAddMapPoint(HCHWaterDetailActivity2 hchWaterDetailActivity2, double latitude,
                                          double longitude, HCHOADDetailsBean oadDetailsBean) {
        hchWaterDetailActivity2.addMapPoint(latitude, longitude, oadDetailsBean);
    }

    public static View createItemView(HCHWaterDetailActivity2 hchWaterDetailActivity2, HCHOADDetailsBean oadDetailsBean) {
        return hchWaterDetailActivity2.getItemView(oadDetailsBean);
    }

    /**
     * Goes through createItemView to getItemView, so all three build the same row.
     */
    public static View buildItemView(HCHWaterDetailActivity2 hchWaterDetailActivity2, HCHOADDetailsBean oadDetailsBean) {
        return createItemView(hchWaterDetailActivity2, oadDetailsBean);
    }

    /**
     * Same path as requestAddMapPoint, one call deeper.
     */
    public static void addMarkerPoint(HCHWaterDetailActivity2 hchWaterDetailActivity2, double latitude,
                                      double longitude, HCHOADDetailsBean oadDetailsBean) {
        requestAddMapPoint(hchWaterDetailActivity2, latitude, longitude, oadDetailsBean);
    }

    public static CommentAdapter getCommentAdapter(HCHWaterDetailActivity2 hchWaterDetailActivity2) {
        return hchWaterDetailActivity2.commentAdapter;
    }

    public static TextView getCommentText(HCHWaterDetailActivity2 hchWaterDetailActivity2) {
        return hchWaterDetailActivity2.commentText;
    }

    public static HashMap<String, List<HCHOADDetailsBean>> getCurrentReportHashMap(HCHWaterDetailActivity2 hchWaterDetailActivity2) {
        return hchWaterDetailActivity2.currentReportHashMap;
    }

    /**
     * Returns the raw List created in onCreate, typed without a generic parameter.
     */
    public static List getList(HCHWaterDetailActivity2 hchWaterDetailActivity2) {
        return hchWaterDetailActivity2.list;
    }

    /**
     * Empty until the detail loads; then it holds the location text followed by the name text.
     */
    private String shareContent = "";

    /**
     * Builds the share text from the current time, formatted to the hour, then the area and level
     * texts with their label prefixes removed, then the deadline and the responsible person. It
     * captures rootView as a bitmap, saves it to the cache and opens the share board with that
     * file and a web address built from blackWaterId.
     */
    private void addShareContent() {
        String shareText = Tools.formatTime(System.currentTimeMillis() + "",
                "yyyy年MM月dd日HH点");

        // replace removes the label prefix only when the view text contains it; otherwise the text
        // is used as it is.
        shareText += "，" + tv_area.getText().toString().replace("行政区划：", "");

        shareText += mContext.getString(R.string.black_water_detal);

        shareText += tv_level.getText().toString().replace("黑臭程度：", "") + "黑臭";

        shareText += "，" + "治理期限：" + tv_end_time.getText();

        shareText += "，" + "责任人：" + tv_liable.getText() + "。";

        shareText += "#蔚蓝地图#";

        String webUrl = String.format("http://api.pollution-map.example/reportDetail-gf.html?Mid=%1s&userid=0", blackWaterId);

        // Captures the view as it is drawn now, so fields that have not loaded yet appear empty in
        // the image.
        Bitmap shareBitmap = BitmapUtils.captureView(rootView);
        String savePath = UmengLoginShare.saveBitmapToCache(mContext, shareBitmap);

        UmengLoginShare.ShowShareBoard(HCHWaterDetailActivity2.this, new File(savePath), webUrl,
                "蔚蓝地图", shareText, 2, new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        // The captured bitmap is recycled on result, on error and on cancel;
                        // onStart leaves it in place while sharing runs.
                        BitmapUtils.recycleBitmap(shareBitmap);
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        BitmapUtils.recycleBitmap(shareBitmap);
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        BitmapUtils.recycleBitmap(shareBitmap);
                    }
                });
    }

    /**
     * Side system-bar insets become padding on the decor view, and the top inset is left at 0. The
     * bottom inset goes to the input bar so it sits above the navigation bar. The insets are
     * returned as they came, so child views still receive them.
     */
    public void setupWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), (v, insets) -> {
            Insets barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());

            v.setPadding(barInsets.left, 0, barInsets.right, 0);
            lltBottom.setPadding(0, 0, 0, barInsets.bottom);
            return insets;
        });
    }
}
