/*
 * Shows the detail page for one water body. onCreate reads its id from the EXTRA_MID extra, then
 * requests the detail record and the comment list. The detail response fills a list header with
 * labelled fields, a deadline countdown, photos and a follow button. Its JBWaterId starts a second
 * request whose report and observation items become map markers and year-grouped collapsible
 * lists. Comments fill the ListView below the headers: tapping one offers reply, or delete for its
 * author, and new text comes back from EditCommentActivity through onActivityResult, while shared
 * fields such as blackWaterId, isFocused and replyCommentId link these callbacks.
 */
package com.bm.pollutionmap.activity.hch;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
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
import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.activity.function.EditCommentActivity;
import com.bm.pollutionmap.activity.map.view.ReportListView;
import com.bm.pollutionmap.adapter.CommentAdapter2;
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
import com.bm.pollutionmap.view.photoview.PhotoViewActivity;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;
import com.galbenia.activity.ui.login.LoginActivity;
import com.hjq.toast.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener for buttons, list rows and map markers, so the three
 * callbacks below dispatch by view id, list position and marker payload respectively.
 */
public class HCH_WaterDetailActivity2 extends BaseActivity implements AdapterView.OnItemClickListener,
        View.OnClickListener, AMap.OnMarkerClickListener {
    /**
     * Request code passed to EditCommentActivity; onActivityResult only acts on results carrying
     * this code.
     */
    private static final int CODE_COMMENT = 1;
    /**
     * Extra key read in onCreate for this page's id, and reused when opening report or observation
     * detail pages with an item id.
     */
    public final static String EXTRA_MID = "Mid";
    private Button btnFocus;
    private ImageButton ibtn_back, ibtn_right, commitBtn;
    private TextView tv_end_time, tv_level, tv_liable, tv_observer, tv_start_point, tv_end_point, tv_length, tv_area, tv_location, tv_telephone, tv_data_from, tv_other_index, tv_name, tv_plus_time, tv_deal_state, tv_location_unit, tv_duty_job, titleText, observe, report, tv_code;
    private ListView listView;
    /**
     * Each *_linear layout wraps one label and value, so the whole row can be hidden when the
     * server sends an empty value.
     */
    private LinearLayout tv_end_time_linear, tv_deal_state_linear, tv_start_point_linear, tv_end_point_linear, tv_length_linear, tv_area_linear, tv_liable_linear, tv_telephone_linear, tv_observer_linear, tv_location_unit_linear, id_black_level_linear, report_layout, black_code_linear;
    private TextureMapView mapView;
    /**
     * Set to location text followed by name once the detail loads; addShareContent composes its
     * own text from the views instead.
     */
    private String shareContent = "";
    private RelativeLayout imageLayout;
    private LinearLayout imageContainer;
    private CardView report_cardView;
    private LayoutInflater mInflater;
    private AMap aMap;
    private TextView emptyLabel;
    private View rootView;
    private ImageView level_img, id_water_standard_img;

    /**
     * Accumulates every marker position added by addMapPoint, so the camera can be refitted to all
     * points seen so far.
     */
    private LatLngBounds.Builder newbounds;
    private CommentAdapter2 commentAdapter;
    private TextView commentText;
    /**
     * Id of the water body from the launching intent; used for comments, follow requests and the
     * share link.
     */
    private String blackWaterId;
    /**
     * Follow state from the server's IsGZ flag; focusClick flips it only after a follow or
     * unfollow request succeeds.
     */
    private boolean isFocused;
    /**
     * Copy of the latest report list; detailCallback clears and refills it on each response.
     */
    private List<HCHOADDetailsBean> list;
    /**
     * Report items keyed by the four-character year prefix of their time; the shown code only adds
     * entries to it.
     */
    private HashMap<String, List<HCHOADDetailsBean>> currentReportHashMap;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_hch_water_detial2);
        // initView must run before the requests, because it inflates the header views and creates
        // the map that the callbacks write into.
        initView();
        blackWaterId = getIntent().getStringExtra(EXTRA_MID);
        getWaterDetial(blackWaterId);
        getBlackWaterComments(blackWaterId);
        // These collections are created after the requests start; detailCallback, which uses them,
        // is only started from inside the detail response.
        list = new ArrayList<>();
        currentReportHashMap = new HashMap<>();
    }

    /**
     * Configures the map inside the list header: rotation, zoom buttons and scale bar off,
     * language from App, and this activity as marker click handler. A null bundle goes to
     * mapView.onCreate, so no saved map state is restored, and newbounds starts empty.
     */
    private void setMap() {
        //---AmapView配置代码--begin--
        mapView.onCreate(null);
        aMap = mapView.getMap();
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setScaleControlsEnabled(false);
        aMap.setMapLanguage(App.getInstance().getLanguage());
        aMap.setOnMarkerClickListener(this);
        //---AmapView配置代码--end--

        newbounds = new LatLngBounds.Builder();
    }

    /**
     * Looks up the title bar and comment bar, then inflates two list headers and one footer. The
     * first header holds every detail view and the map; the second holds the empty-comments label.
     * With two headers ahead of the comments, onItemClick has to subtract them to reach adapter
     * positions.
     */
    private void initView() {
        mInflater = LayoutInflater.from(this);
        rootView = findViewById(R.id.root_view);
        ibtn_back = (ImageButton) findViewById(R.id.ibtn_back);
        ibtn_right = (ImageButton) findViewById(R.id.ibtn_right);
        titleText = (TextView) findViewById(R.id.title);
        listView = (ListView) findViewById(R.id.listview);
        commentText = (TextView) findViewById(R.id.comment_content);
        commitBtn = (ImageButton) findViewById(R.id.btn_share);
        ibtn_back.setOnClickListener(this);
        ibtn_right.setOnClickListener(this);
        commentText.setOnClickListener(this);
        commitBtn.setOnClickListener(this);
        ibtn_right.setVisibility(View.VISIBLE);
        ibtn_right.setImageResource(R.drawable.icon_share_white);

        // Inflated with a null parent, so the root layout_ attributes in the header XML are not
        // applied against the ListView.
        View view = mInflater.inflate(R.layout.ac_black_water_detial_header2, null);
        listView.addHeaderView(view);
        listView.setHeaderDividersEnabled(false);
        report_cardView = (CardView) view.findViewById(R.id.water_reportcardView);
        View view1 = mInflater.inflate(R.layout.activity_base_comment_header2, null);
        listView.addHeaderView(view1);
        emptyLabel = (TextView) view1.findViewById(R.id.empty_label);
        View view2 = LayoutInflater.from(this).inflate(R.layout.ac_water_other_detial_bottom2, null);
        listView.addFooterView(view2);
        report_layout = (LinearLayout) view.findViewById(R.id.water_problem_list_layout);
        observe = (TextView) view.findViewById(R.id.id_black_observe);
        report = (TextView) view.findViewById(R.id.id_black_report);
        mapView = (TextureMapView) view.findViewById(R.id.map_view);
        // setMap needs mapView, so it runs right after the lookup and before any marker can be
        // added.
        setMap();
        btnFocus = (Button) view.findViewById(R.id.btn_focus);

        tv_end_time = (TextView) view.findViewById(R.id.tv_end_time);
        tv_deal_state = (TextView) view.findViewById(R.id.tv_deal_state);
        tv_plus_time = (TextView) view.findViewById(R.id.tv_plus_time);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_level = (TextView) view.findViewById(R.id.tv_level);
        tv_location = (TextView) view.findViewById(R.id.tv_location);
        tv_start_point = (TextView) view.findViewById(R.id.tv_start_point);
        tv_end_point = (TextView) view.findViewById(R.id.tv_end_point);
        tv_length = (TextView) view.findViewById(R.id.tv_length);
        tv_area = (TextView) view.findViewById(R.id.tv_area);
        tv_liable = (TextView) view.findViewById(R.id.tv_liable);
        tv_observer = (TextView) view.findViewById(R.id.tv_observer);

        tv_location_unit = (TextView) view.findViewById(R.id.tv_location_unit);
        tv_duty_job = (TextView) view.findViewById(R.id.tv_duty_job);
        tv_telephone = (TextView) view.findViewById(R.id.tv_telephone);
        tv_other_index = (TextView) view.findViewById(R.id.tv_other_index);
        tv_data_from = (TextView) view.findViewById(R.id.tv_data_from);

        imageLayout = (RelativeLayout) view.findViewById(R.id.hch_image_layout);
        imageContainer = (LinearLayout) view.findViewById(R.id.hch_image_container);
        id_black_level_linear = (LinearLayout) view.findViewById(R.id.id_black_level_linear);
        tv_end_time_linear = (LinearLayout) view.findViewById(R.id.tv_end_time_linear);
        tv_deal_state_linear = (LinearLayout) view.findViewById(R.id.tv_deal_state_linear);
        tv_start_point_linear = (LinearLayout) view.findViewById(R.id.tv_start_point_linear);
        tv_end_point_linear = (LinearLayout) view.findViewById(R.id.tv_end_point_linear);
        tv_length_linear = (LinearLayout) view.findViewById(R.id.tv_length_linear);
        tv_area_linear = (LinearLayout) view.findViewById(R.id.tv_area_linear);
        tv_location_unit_linear = (LinearLayout) view.findViewById(R.id.tv_location_unit_linear);
        tv_liable_linear = (LinearLayout) view.findViewById(R.id.tv_liable_linear);
        tv_telephone_linear = (LinearLayout) view.findViewById(R.id.tv_telephone_linear);
        tv_observer_linear = (LinearLayout) view.findViewById(R.id.tv_observer_linear);
        level_img = (ImageView) view.findViewById(R.id.tv_level_img);
        id_water_standard_img = (ImageView) view.findViewById(R.id.id_water_standard_img);
        black_code_linear = (LinearLayout) view.findViewById(R.id.id_black_code_linear);
        tv_code = (TextView) view.findViewById(R.id.tv_code);
        btnFocus.setOnClickListener(this);
        tv_level.setOnClickListener(this);

        commentAdapter = new CommentAdapter2(this, true);
        // Adapter indices start after the two headers, so they differ from the positions the
        // ListView reports.
        listView.setAdapter(commentAdapter);
        listView.setOnItemClickListener(this);

        titleText.setText(R.string.hch_detail);

        // Watches the root view's size: when its bottom edge moves down from an earlier positive
        // value, the pending reply target is dropped, but only if the comment field is empty.
        rootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // oldBottom > 0 skips the first layout pass, where the old bounds are all zero.
                if ((oldBottom > 0) && (oldBottom < bottom)) {
                    cancelReplyComment();
                }
            }
        });
    }

    /**
     * Shows leftText followed by rightText with only the leftText prefix recolored and shrunk to
     * 93%. For a five-character label the spans cover indices 0 to 5, and rightText keeps the
     * view's default style.
     */
    private void setDetailLabelText(TextView textView, String leftText, String rightText) {
        String contentTxt = leftText + rightText;
        SpannableStringBuilder builder = new SpannableStringBuilder(contentTxt);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_black_p60)), 0, leftText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new RelativeSizeSpan(0.93f), 0, leftText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }


    /**
     * Loads the record for mid with the current user id and fills the first header. A
     * JSONException from a required key (V, ZB or JBWaterId) skips the remaining steps, yet the
     * progress dialog is still dismissed after the catch.
     */
    private void getWaterDetial(String mid) {
        // Dismissed by cancelProgress in both onSuccess and onFail.
        showProgress();
        String userId = PreferenceUtil.getUserId(this);
        GetHCHWaterDeatailApi api = new GetHCHWaterDeatailApi(mid, userId);
        api.setCallback(new BaseApi.INetCallback<String>() {

            @Override
            public void onSuccess(String s, String responseBody) {
                try {
                    JSONObject json = new JSONObject(responseBody);

                    String deal_state = json.optString("ZZJD");//制止进度

                    // optString returns an empty string for an absent key, so a missing field and
                    // an empty one both hide the row.
                    tv_area_linear.setVisibility(json.optString("MJ").length() == 0 ? View.GONE : View.VISIBLE);//面积
                    id_black_level_linear.setVisibility(json.optString("V").length() == 0 ? View.GONE : View.VISIBLE);//黑臭程度
                    tv_liable_linear.setVisibility(json.optString("L").length() == 0 ? View.GONE : View.VISIBLE);//责任人
                    tv_end_time_linear.setVisibility(json.optString("D").length() == 0 ? View.GONE : View.VISIBLE);//整治期限
                    // Unlike the other rows, this hides only the text view, not its enclosing
                    // tv_deal_state_linear row.
                    tv_deal_state.setVisibility(deal_state.length() == 0 ? View.GONE : View.VISIBLE);//制止进度
                    tv_start_point_linear.setVisibility(json.optString("ST").length() == 0 ? View.GONE : View.VISIBLE);//治理起点
                    tv_end_point_linear.setVisibility(json.optString("ED").length() == 0 ? View.GONE : View.VISIBLE);//治理终点
                    tv_length_linear.setVisibility(json.optString("LEN").length() == 0 ? View.GONE : View.VISIBLE);//整治长度
                    tv_telephone_linear.setVisibility(json.optString("Phone").length() == 0 ? View.GONE : View.VISIBLE);//联系方式
                    tv_observer_linear.setVisibility(json.optString("G").length() == 0 ? View.GONE : View.VISIBLE);//监察人员

                    tv_name.setText(json.optString("N"));
                    // getString, unlike optString, throws when V is absent, which sends the rest
                    // of this method into the catch.
                    String level = json.getString("V");
                    tv_level.setText(level);
                    // Only an exact match with the hch_level_moderate string picks the light icon;
                    // every other value, empty included, gets the severe icon.
                    if ( TextUtils.equals(level,getString(R.string.hch_level_moderate) )) {
                        level_img.setImageResource(R.drawable.hch_light);
                    } else {
                        level_img.setImageResource(R.drawable.hch_severe);
                    }

                    tv_liable.setText(json.optString("L"));
                    String endTime = json.optString("D");
                    tv_end_time.setText(endTime);
                    tv_observer.setText(json.optString("G"));
                    tv_location.setText(json.optString("SP"));

                    tv_start_point.setText(json.optString("ST"));
                    tv_end_point.setText(json.optString("ED"));
                    tv_length.setText(json.optString("LEN"));
                    tv_area.setText(json.optString("MJ"));
                    tv_telephone.setText(json.optString("Phone"));
                    tv_data_from.setText(json.optString("LY"));
                    tv_deal_state.setText(deal_state);

                    String code = json.optString("Code");
                    if (!TextUtils.isEmpty(code)) {
                        black_code_linear.setVisibility(View.VISIBLE);
                        tv_code.setText(code);
                    } else {
                        black_code_linear.setVisibility(View.GONE);
                    }

                    // Four known progress strings map to status images; any other value, empty
                    // included, hides the image.
                    if (TextUtils.equals("完成治理", deal_state)) {
                        id_water_standard_img.setImageResource(R.drawable.completion_of_governance);
                    } else if (TextUtils.equals("方案制定", deal_state)) {
                        id_water_standard_img.setImageResource(R.drawable.plan_formulation);
                    } else if (TextUtils.equals("治理中", deal_state)) {
                        id_water_standard_img.setImageResource(R.drawable.in_governance);
                    } else if (TextUtils.equals("未启动", deal_state)) {
                        id_water_standard_img.setImageResource(R.drawable.no_start);
                    } else {
                        id_water_standard_img.setVisibility(View.GONE);
                    }
                    String other_idex = "";
                    // ZB must exist and be an array of pairs [name, value]. For [["pH", 7.2]] the
                    // text becomes "\npH : 7.2", and a JSON null value prints "-". Every entry
                    // starts with a newline, so the finished text begins with a line break.
                    JSONArray zbArray = (JSONArray) json.get("ZB");
                    if (zbArray.length() > 0) {
                        for (int i = 0; i < zbArray.length(); i++) {
                            JSONArray zb = (JSONArray) zbArray.get(i);
                            String zbValue = zb.isNull(1) ? null : String.valueOf(zb.get(1));
                            other_idex += "\n" + zb.get(0) + " : " + (Tools.isNull(zbValue) ? "-" : zbValue);
                        }
                    }

                    // getJsonValue turns a missing deadline into "-", which the check below treats
                    // as no deadline, leaving surplus_days at 0.
                    String limit_time = getJsonValue(json, "D");//整治期限
                    int surplus_days = 0;
                    if (limit_time != null && !TextUtils.isEmpty(limit_time) && !"-".equals(limit_time)) {

                        // Parsing is left to Tools.formatYearMonthDay; the difference is divided
                        // into whole days and truncated toward zero, so a deadline 36 hours ahead
                        // gives 1 and one 10 hours ahead gives 0.
                        long time = Tools.formatYearMonthDay(limit_time);
                        long now = System.currentTimeMillis();
                        surplus_days = (int) ((time - now) / (24 * 60 * 60 * 1000));
                    }
                    // Past deadlines clamp to 0 instead of showing negative days.
                    if (surplus_days < 0) {
                        surplus_days = 0;
                    }


                    int allColor = R.color.text_color_weight;//完工显示灰色

                    // Picks a color by remaining days unless the progress text reads exactly 完工.
                    // Examples: 400 days gives light_blue, 200 gives report_tag_little_n, 100
                    // gives color_yellow_p, 30 gives color_red_overproof, and 0 keeps the grey
                    // default. Because the 180 branch is tested first, 180 to 182 days take the
                    // blue branch.
                    if (!"完工".equals(tv_deal_state.getText())) {
                        if (surplus_days >= 366) {
                            allColor = R.color.light_blue;//>1年淡蓝色
                        } else if (surplus_days >= 180 && surplus_days < 366) {
                            allColor = R.color.report_tag_little_n;//半年以上蓝色
                        } else if (surplus_days >= 90 && surplus_days < 183) {
                            allColor = R.color.color_yellow_p;//3个月~半年黄色
                        } else if (surplus_days != 0) {
                            allColor = R.color.color_red_overproof;
                        }
                    }


                    tv_end_time.setTextColor(getResources().getColor(allColor));
                    tv_deal_state.setTextColor(getResources().getColor(allColor));

                    // The number is formatted into the surplus_days string, and the first
                    // occurrence of its digits gets bold 50px text, the chosen color and 1.2x
                    // size.
                    String surplusTxt = String.format(getResources().getString(R.string.surplus_days), surplus_days);
                    int colorStartIndex = surplusTxt.indexOf(String.valueOf(surplus_days));
                    SpannableStringBuilder ssb = new SpannableStringBuilder(surplusTxt);
                    ssb.setSpan(new TextAppearanceSpan(null, Typeface.BOLD, 50, null, null), colorStartIndex, colorStartIndex + String.valueOf(surplus_days).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    ssb.setSpan(new ForegroundColorSpan(getResources().getColor(allColor)), colorStartIndex, colorStartIndex + String.valueOf(surplus_days).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    ssb.setSpan(new RelativeSizeSpan(1.2f), colorStartIndex, colorStartIndex + String.valueOf(surplus_days).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tv_plus_time.setText(ssb);


                    tv_other_index.setText(other_idex);
                    shareContent = tv_location.getText().toString() + tv_name.getText().toString();
                    // IsGZ equal to 1 means followed; a missing key or any other value means not
                    // followed.
                    isFocused = json.optInt("IsGZ") == 1;
                    updateFocusBtn(isFocused);

                    // optJSONArray returns null when PH is absent or not an array; updateImages
                    // hides the gallery in that case.
                    JSONArray imgArray = json.optJSONArray("PH");
                    updateImages(imgArray);

                    // The report list is fetched with JBWaterId, not with the id from the intent;
                    // a missing key throws and skips this request.
                    String jbId = json.getString("JBWaterId");
                    getReportDetail(jbId);


                } catch (JSONException e) {
                    e.printStackTrace();
                }
                cancelProgress();
            }

            @Override
            public void onFail(String s, String errMsg) {
                // On failure nothing is filled in; only the progress dialog is closed.
                cancelProgress();
            }
        });
        api.execute();
    }

    private void getReportDetail(String reportId) {
        // Results are delivered to detailCallback.
        ApiHCHUtils.GetRiverDetails(PreferenceUtil.getUserId(this), reportId, detailCallback);
    }

    HchDetailBean reportBean;
    /**
     * Shows the report card and stores the items. It adds one map marker per non-null item and
     * groups the items by year, then builds one collapsible ReportListView per year inside
     * report_layout.
     */
    BaseApi.INetCallback<HchDetailBean> detailCallback = new BaseApi.INetCallback<HchDetailBean>() {

        @Override
        public void onSuccess(String sign, HchDetailBean arg) {
            report_cardView.setVisibility(View.VISIBLE);
            reportBean = arg;
            List<HCHOADDetailsBean> list_temp = arg.getList();
            list.clear();
            if (list_temp != null) {
                list.addAll(list_temp);
            }
            if (list_temp != null && list_temp.size() > 0) {
                for (int i = 0; i < list_temp.size(); i++) {
                    HCHOADDetailsBean item = list_temp.get(i);
                    // Items without data are skipped: no map marker and no year group.
                    if (item == null) {
                        continue;
                    }
                    addMapPoint(item.getLatitude(), item.getLongitude(), item);
                    String time = "";
                    String time_temp = item.getTime();
                    // The first four characters of the item time become the year key, so the time
                    // must be at least four characters long or substring throws. An item joins
                    // that year's list, which is created on first use.
                    time = time_temp.substring(0, 4);
                    if (currentReportHashMap.get(time) == null) {
                        List<HCHOADDetailsBean> time_open_list = new ArrayList<>();
                        time_open_list.add(list_temp.get(i));
                        currentReportHashMap.put(time, time_open_list);
                    } else {
                        currentReportHashMap.get(time).add(list_temp.get(i));
                    }
                }
            }
            if (arg != null) {
                // observe_num formats the observation count, report_label is joined with the
                // report count, and both end with the num string.
                observe.setText(getString(R.string.observe_num, arg.getObserveCount()) + getResources().getString(R.string.num));
                report.setText(getResources().getString(R.string.report_label) + arg.getReprotCount() + getResources().getString(R.string.num));
            }

            // HashMap iteration order, not chronological order, decides which year group is built
            // first and therefore which one starts open.
            Set<Map.Entry<String, List<HCHOADDetailsBean>>> entrySet = currentReportHashMap.entrySet();
            if (entrySet != null) {
                for (Map.Entry<String, List<HCHOADDetailsBean>> entry : entrySet) {
                    List<HCHOADDetailsBean> beanList = entry.getValue();
                    String year = entry.getKey();
                    final ReportListView blackReportListView = new ReportListView(HCH_WaterDetailActivity2.this);
                    blackReportListView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    blackReportListView.setYear(year);
                    for (int i = 0; i < beanList.size(); i++) {
                        final HCHOADDetailsBean data = beanList.get(i);
                        View itemView = getItemView(data);
                        final String id = data.getId();
                        // Every item row opens HCH_ReportDetailActivity with that item's id,
                        // whatever its type; map markers instead route by type.
                        itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(HCH_WaterDetailActivity2.this, HCH_ReportDetailActivity.class);
                                intent.putExtra(EXTRA_MID, id);
                                startActivity(intent);
                            }
                        });
                        blackReportListView.setItemView(itemView);
                    }
                    // groupIndex is a field, so only the first group this activity ever builds is
                    // opened with its arrow rotated; every later group starts collapsed.
                    if (groupIndex == 0) {
                        blackReportListView.rotateArrowImage(180);
                    } else {
                        blackReportListView.closeContent();
                    }
                    groupIndex++;
                    LinearLayout.LayoutParams layoutParams;
                    if (blackReportListView.getLayoutParams()!=null){
                        layoutParams  =new LinearLayout.LayoutParams(blackReportListView.getLayoutParams());
                    }else {
                        layoutParams =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    }
                    blackReportListView.setBackgroundColor(getResources().getColor(R.color.color_white));
                    // The tag holds that year's item list.
                    blackReportListView.setTag(beanList);
                    blackReportListView.setOnOperateListener(itemOperateListener);
                    layoutParams.setMargins(0, 0, 0, 0);
                    blackReportListView.setPadding(0, 0, 0, 0);
                    // Groups are appended to report_layout; nothing removes earlier groups first.
                    report_layout.addView(blackReportListView);
                }
            }
        }

        @Override
        public void onFail(String sign, String errMsg) {
            cancelProgress();
        }
    };
    // Only the first year group starts expanded
    int groupIndex = 0;

    public static final int TYPE_REPORT = 0;
    public static final int TYPE_GUANCHA = 1;
    /**
     * Close and reply events from a group are ignored.
     */
    private final ReportListView.OnOperateListener itemOperateListener = new ReportListView.OnOperateListener() {
        @Override
        public void onOpen(final ReportListView itemDetailView) {
            HCHOADDetailsBean bean = (HCHOADDetailsBean) itemDetailView.getTag();
            if (bean != null) {
                itemDetailView.openContent();
            }
        }

        @Override
        public void onClose(ReportListView itemDetailView) {
        }

        @Override
        public void onReplyClick(ReportListView itemDetailView) {
        }
    };

    /**
     * Inflates one report row with the application context and fills it from data; for null data
     * the row is returned with its layout defaults. BlackReportBean's static lookups turn the four
     * raw level values into their labels.
     */
    private View getItemView(HCHOADDetailsBean data) {
        View report_itemView = LayoutInflater.from(App.getInstance()).inflate(R.layout.item_black_report_item_detail2, null);
        ImageView touxiang_img = (ImageView) report_itemView.findViewById(R.id.id_report_tou);
        TextView name_text = (TextView) report_itemView.findViewById(R.id.id_report_title);
        TextView time_text = (TextView) report_itemView.findViewById(R.id.id_report_time);
        TextView hui_text = (TextView) report_itemView.findViewById(R.id.id_report_hui);
        ImageView report_item_img = (ImageView) report_itemView.findViewById(R.id.id_item_report);
        TextView color_mLeveltextView = (TextView) report_itemView.findViewById(R.id.id_item_report_color);//颜色
        TextView smell_text = (TextView) report_itemView.findViewById(R.id.id_item_report_smell);//气味
        TextView garbage_text = (TextView) report_itemView.findViewById(R.id.id_item_report_garbage);//垃圾
        TextView sewage_text = (TextView) report_itemView.findViewById(R.id.id_item_report_sewage);//污水
        if (data != null) {
            name_text.setText(data.getUserName());
            time_text.setText(data.getTime());
            // The reply count is appended after the official_reply_format2 label.
            hui_text.setText(getResources().getString(R.string.official_reply_format2) + data.getReplyCount());

            color_mLeveltextView.setText(BlackReportBean.getColorLevel(data.getColorOrBuild()));
            smell_text.setText(BlackReportBean.getSmellLevel(data.getAirOrWater()));
            garbage_text.setText(BlackReportBean.getRubbishLevel(data.getLajiOrChanged()));
            sewage_text.setText(BlackReportBean.getSewageLevel(data.getWushui()));
            ImageLoadManager.getInstance().displayHeadImage(mContext, data.getUserImage(), touxiang_img);

            List<String> reportIimage = data.getImages();
            // Only the first image becomes the thumbnail; with no images the layout's own image
            // stays.
            if (reportIimage.size() > 0) {
                ImageLoadManager.getInstance().displaySmallImage(mContext, reportIimage.get(0), report_item_img);
            }
        }
        return report_itemView;
    }

    /**
     * Adds one marker and refits the camera. Each call extends newbounds and animates to the
     * bounds of every point so far with 10px padding, so after N items the view covers all N. Type
     * 1 gets the report camera icon, type 2 the observation icon, and other types get no custom
     * icon. The bean is attached to the marker for onMarkerClick.
     */
    private void addMapPoint(double lat, double lng, HCHOADDetailsBean baseinfo) {
        LatLng chengdu = new LatLng(lat, lng);
        newbounds.include(chengdu);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(newbounds.build(), 10);
        aMap.animateCamera(cameraUpdate);//先保证2个点在同一个地图中
        MarkerOptions markerOption = new MarkerOptions();
        ImageView iconView = new ImageView(this);
        iconView.setMinimumWidth(getResources().getDimensionPixelSize(R.dimen.dp_30));
        iconView.setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.dp_30));
        iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (baseinfo.getType() == 1) {//报警
            iconView.setImageResource(R.drawable.icon_hch_camera_report);
            markerOption.icon(BitmapDescriptorFactory.fromView(iconView));
        } else if (baseinfo.getType() == 2){//观察
            iconView.setImageResource(R.drawable.icon_hch_camera_guancha);
            markerOption.icon(BitmapDescriptorFactory.fromView(iconView));
        }

        markerOption.position(chengdu);
        Marker marker = aMap.addMarker(markerOption);
        marker.setObject(baseinfo);
        // The map becomes visible only once at least one point has been added.
        mapView.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the value for param, or "-" when Tools.isNull flags it; optString already yields an
     * empty string for a missing key.
     */
    private String getJsonValue(JSONObject json, String param) {
        String returnStr = json.optString(param);
        if (Tools.isNull(returnStr)) {
            returnStr = "-";
        }
        return returnStr;
    }

    private void updateImages(JSONArray imgArray) {
        // A null or empty array hides the whole gallery.
        if (imgArray == null || imgArray.length() == 0) {
            imageLayout.setVisibility(View.GONE);
            return;
        }
        imageLayout.setVisibility(View.VISIBLE);
        int margin = getResources().getDimensionPixelOffset(R.dimen.dp_10);
        int imgWidth = getResources().getDimensionPixelOffset(R.dimen.dp_75);
        // Old thumbnails are removed first, so a repeated call does not duplicate them.
        imageContainer.removeAllViews();
        // Empty URLs are dropped before any view is built, so thumbnail index i matches index i of
        // the list handed to PhotoViewActivity: ["a","","b"] gives two thumbnails at positions 0
        // and 1.
        final ArrayList<String> images = new ArrayList<>();
        for (int i = 0; i < imgArray.length(); i++) {
            String imgUrl = imgArray.optString(i);
            if (!TextUtils.isEmpty(imgUrl)) {
                images.add(imgUrl);
            }
        }
        for (int i = 0; i < images.size(); i++) {
            String imgUrl = images.get(i);
            ImageView imageView = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imgWidth, imgWidth);
            params.leftMargin = margin;
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The placeholder shows until ImageLoadManager loads the URL.
            imageView.setImageResource(R.mipmap.icon_default_image);
            final int position = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(HCH_WaterDetailActivity2.this, PhotoViewActivity.class);
                    intent.putExtra("EXTRA_SHARE_IMAGES", images);
                    intent.putExtra("EXTRA_POSITION", position);
                    startActivity(intent);
                }
            });
            ImageLoadManager.getInstance().displaySmallImage(mContext, imgUrl, imageView);
            imageContainer.addView(imageView);
        }

    }


    /**
     * Loads comments for mId and replaces the adapter's whole list; the empty label shows when the
     * list is empty or the request fails.
     */
    private void getBlackWaterComments(String mId) {
        GetHCHCommentListApi api = new GetHCHCommentListApi(mId, 1);
        api.setCallback(new BaseApi.INetCallback<List<CommentBean>>() {
            @Override
            public void onSuccess(String s, List<CommentBean> commentBeen) {
                commentAdapter.setList(commentBeen);
                emptyLabel.setVisibility(commentBeen.size() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFail(String s, String errMsg) {
                emptyLabel.setVisibility(View.VISIBLE);
            }
        });
        api.execute();
    }

    /**
     * Empty text shows the hint toast and sends nothing. Otherwise it posts the comment with
     * replyCommentId as the parent id. On success it clears the field, hides the keyboard and
     * reloads the full comment list rather than inserting the new comment locally.
     */
    private void sendComment(String content) {
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(R.string.comment_hint);
            return;
        }

        showProgress("正在发布评论");
        // replyCommentId stays "0" unless replyComment has set a target.
        AddHCHCommentApi api = new AddHCHCommentApi(blackWaterId, PreferenceUtil.getUserId(this), 1, replyCommentId, content);
        api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String s, BaseApi.Response response) {
                cancelProgress();
                ToastUtils.show(R.string.recomment_success);
                commentText.setText("");
                hideSoftInputMethod(commentText);
                getBlackWaterComments(blackWaterId);
            }

            @Override
            public void onFail(String s, String errMsg) {
                cancelProgress();
                ToastUtils.show(R.string.recomment_failed);
            }
        });
        api.execute();
    }

    /**
     * Flips the button label before the request, choosing unfollow or follow from the current
     * isFocused. isFocused itself changes only in onSuccess, whose toast is picked from the old
     * value; onFail puts the label back from the unchanged state.
     */
    private void focusClick() {
        showProgress();
        BaseApi api;
        String uid = PreferenceUtil.getUserId(this);
        if (isFocused) {
            api = new GetReportListOthUnFollowAPI(uid, blackWaterId, "1");
            updateFocusBtn(false);
        } else {
            api = new GetReportListOthFollowAPI(uid, blackWaterId, "1");
            updateFocusBtn(true);
        }
        api.setCallback(new BaseApi.INetCallback() {

            @Override
            public void onSuccess(String s, Object o) {
                cancelProgress();
                ToastUtils.show(isFocused ? R.string.focus_cancel_success : R.string.focus_success);
                isFocused = !isFocused;
                updateFocusBtn(isFocused);
            }

            @Override
            public void onFail(String s, String errMsg) {
                cancelProgress();
                ToastUtils.show(errMsg);
                updateFocusBtn(isFocused);
            }
        });
        api.execute();
    }

    /**
     * The parameter shadows the field, so callers decide which state is shown.
     */
    private void updateFocusBtn(boolean isFocused) {
        if (isFocused) {
            btnFocus.setText(R.string.focus_cancel);
        } else {
            btnFocus.setText(R.string.focus);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_back:
                finishSelf();
                break;
            case R.id.btn_focus:
                // Follow and both share buttons need a login; without one, LoginActivity opens
                // instead. Follow and the bottom share button log the same analytics event, and
                // the title-bar share logs none.
                if (PreferenceUtil.getLoginStatus(this)) {
                    MobclickAgent.onEvent(this, "EVENT_COUNT_SHARE_COMMENTS");
                    focusClick();
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.btn_share:
                if (PreferenceUtil.getLoginStatus(this)) {
                    MobclickAgent.onEvent(this, "EVENT_COUNT_SHARE_COMMENTS");
                    addShareContent();
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.ibtn_right:
                if (PreferenceUtil.getLoginStatus(this)) {
                    addShareContent();
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.comment_content:
                if (PreferenceUtil.getLoginStatus(this)) {
                    // Tapping the comment field starts a top-level comment, so any reply target is
                    // reset before the editor opens.
                    replyCommentId = "0";
                    EditCommentActivity.startForResult(this, "", CODE_COMMENT);
                } else {
                    LoginActivity.start(this, 261);
                }
                break;
        }
    }

    /**
     * Builds the share text from the current hour, area, page title, level, deadline and liable
     * person, strips label prefixes where present, and ends with a hashtag. A snapshot of rootView
     * is the share image; it is recycled on result, error or cancel, but not on start.
     */
    private void addShareContent() {
        StringBuilder shareContentBuild = new StringBuilder();
        shareContentBuild.append(Tools.parse(System.currentTimeMillis() + "", "yyyy年MM月dd日HH点")).append("，");
        shareContentBuild.append(tv_area.getText().toString().replace("行政区划：", ""));
        shareContentBuild.append(titleText.getText());
        shareContentBuild.append(tv_level.getText().toString().replace("黑臭程度：", "") + "黑臭").append("，");
        shareContentBuild.append("治理期限：").append(tv_end_time.getText()).append("，");
        shareContentBuild.append("责任人：").append(tv_liable.getText()).append("。");
        shareContentBuild.append("#蔚蓝地图#");
        // Mid is filled with blackWaterId.
        String shareUrl = String.format("http://api.pollutionmap.example/reportDetail-gf.html?Mid=%1s&userid=0", blackWaterId);
        final Bitmap bitmap = BitmapUtils.getViewBitmap(rootView);
        UmengLoginShare.ShowShareBoard(this, bitmap, shareUrl, "蔚蓝地图", shareContentBuild.toString(), 2, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                BitmapUtils.recycleBitmap(bitmap);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                BitmapUtils.recycleBitmap(bitmap);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                BitmapUtils.recycleBitmap(bitmap);
            }
        });
    }

    /**
     * Parent comment id for the next sendComment; "0" is the value every reset sets, including the
     * one for a new top-level comment.
     */
    String replyCommentId = "0";

    /**
     * Resets the reply target and hint only when the comment field is empty, and returns whether
     * it did; text in the field keeps the pending reply.
     */
    private boolean cancelReplyComment() {
        if (commentText.getText().length() > 0) {
            return false;
        }
        replyCommentId = "0";
        commentText.setHint(R.string.comment_hint);
        return true;
    }

    /**
     * position is an adapter index already past the headers, and negative values are ignored. The
     * editor opens prefilled with reply_comment formatted with the author's name.
     */
    public void replyComment(int position) {
        if (position < 0) {
            return;
        }
        CommentBean item = (CommentBean) commentAdapter.getItem(position);
        replyCommentId = item.id;
        String content = String.format(getString(R.string.reply_comment), item.userName);
        EditCommentActivity.startForResult(this, content, CODE_COMMENT);
    }

    /**
     * Turns the list position into an adapter index by subtracting the header count, ignoring taps
     * on headers and the footer. With two headers, position 3 is comment 1. The dialog offers
     * reply to everyone, and delete only when the comment's uid equals the current user id.
     */
    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        if (position < listView.getHeaderViewsCount()) {
            return;
        }
        final int pos = position - listView.getHeaderViewsCount();
        if (pos >= commentAdapter.getCount()) {
            return;
        }
        CommentBean item = (CommentBean) commentAdapter.getItem(pos);
        final String uid = PreferenceUtil.getUserId(this);
        final String cid = item.id;
        String[] items;
        if (item.uid.equals(uid)) {
            items = new String[]{getString(R.string.reply), getString(R.string.delete)};
        } else {
            items = new String[]{getString(R.string.reply)};
        }
        Bundle arg = new Bundle();
        arg.putStringArray("items", items);
        final CustomListDialog dialog = (CustomListDialog) Fragment.instantiate(this, CustomListDialog.class.getName(), arg);
        dialog.show(getSupportFragmentManager(), "CustomListDialog");
        dialog.setOnItemClickListener(new CustomListDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (position == 0) {
                    // The reply runs 100 ms later through rootView.postDelayed rather than inside
                    // the dialog callback.
                    rootView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            replyComment(pos);
                        }
                    }, 100);
                } else if (position == 1) {
                    DeleteCommentApi api = new DeleteCommentApi(cid, uid, "3");
                    api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
                        @Override
                        public void onSuccess(String s, BaseApi.Response response) {
                            // pos was captured when the dialog opened; the entry at that index is
                            // removed locally only after the server confirms.
                            commentAdapter.getList().remove(pos);
                            commentAdapter.notifyDataSetChanged();
                            if (commentAdapter.getCount() == 0) {
                                emptyLabel.setVisibility(View.VISIBLE);
                            } else {
                                emptyLabel.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onFail(String s, String errMsg) {
                            ToastUtils.show(errMsg);
                        }
                    });
                    api.execute();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only CODE_COMMENT results are handled. OK sends the returned result text; any other
        // result code, such as a cancel, clears the reply target and restores the hint.
        if (requestCode == CODE_COMMENT) {
            if (resultCode == Activity.RESULT_OK) {
                // With RESULT_OK the returned intent is expected to be non-null and to carry the
                // text under "result".
                String comment = data.getStringExtra("result");
                sendComment(comment);
            } else {
                replyCommentId = "0";
                commentText.setHint(R.string.comment_hint);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view needs the activity's resume, pause and destroy forwarded to it; its create
        // call happens in setMap.
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }


    /**
     * Routes by the bean attached in addMapPoint: type 1 opens the report detail and every other
     * type the observation detail. Returning true consumes the tap, while a marker without a bean
     * returns false and leaves the tap to the map.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        HCHOADDetailsBean detailBean = (HCHOADDetailsBean) marker.getObject();
        if (detailBean == null) {
            return false;
        }

        if (detailBean.getType() == 1) {//报警
            Intent intent = new Intent(HCH_WaterDetailActivity2.this, HCH_ReportDetailActivity.class);
            intent.putExtra(EXTRA_MID, String.valueOf(detailBean.getId()));
            startActivity(intent);
        } else {
            Intent intent = new Intent(HCH_WaterDetailActivity2.this, HCH_ObserveDetailActivity.class);
            intent.putExtra(EXTRA_MID, String.valueOf(detailBean.getId()));
            startActivity(intent);
        }
        return true;
    }
}
