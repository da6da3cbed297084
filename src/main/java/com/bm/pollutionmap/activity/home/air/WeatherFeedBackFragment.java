/*
 * Lets the user report the current weather for the stored local city by picking one condition and
 * submitting it. Eight top images form a single-choice toggle group: picking one sets configid,
 * dims the other seven, shows its marker and turns the submit button blue, and tapping the chosen
 * image again clears everything back to configid 0. Two of the top choices open a panel of four
 * rain or four snow items, and a click on one of those overwrites configid with a finer value. On
 * creation the user's report count is fetched into a label, and submit sends configid with the
 * city's coordinates, id and weather text, then raises the shown count by one and opens a result
 * fragment.
 */
package com.bm.pollutionmap.activity.home.air;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aries.ui.view.title.TitleBarView;
import com.bm.pollutionmap.activity.BaseFragment;
import com.bm.pollutionmap.bean.WeatherBean;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.http.ApiWeatherUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.home.weather.WeatherFeedBackResultFragment;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the click listener of every clickable view in initView, so the single
 * onClick below decides what each tap does by view id.
 */
public class WeatherFeedBackFragment extends BaseFragment implements View.OnClickListener {

    /*
     天气反馈类型
     1	晴 *
     2	阴 *
     3	多云 *
     4	霾 *
     5	中雨 *
     6	中雪 *
     7	大风 *
     10	中雨 底部选择
     11	大雨 *
     12	暴雨 *

     8	雾霾
     9	小雨
     13	小雪
     14	中雪
     15	大雪
     16	雨夹雪
     */

    private TextView id_feedback_mun;
    /**
     * Raw count string from the count request, kept so a successful submit can show it plus one;
     * it stays null if that request fails or has not yet answered.
     */
    private String num;

    /**
     * The eight top condition images; each is clickable and swaps between a full drawable when
     * chosen and a dimmed one when another is chosen.
     */
    private ImageView id_weather_qing_img, id_weather_yin_img, id_weather_duoyun_img, id_weather_mai_img, id_weather_zhongyv_img, id_weather_zhongxue_img, id_weather_dafeng_img, id_weather_wu_img;


    /**
     * 用于存放按钮的状态数组
     */
    private final List<ImageView> stateList = new ArrayList<>();
    /**
     * Marker views for the eight top images, also gathered into stateList; setState keeps at most
     * one of them visible.
     */
    private ImageView id_weather_qing_img_state, id_weather_yin_img_state, id_weather_duoyun_img_state, id_weather_mai_img_state, id_weather_zhongyv_img_state, id_weather_zhongxue_img_state, id_weather_dafeng_img_state, id_weather_wu_img_state;

    /**
     * Panels holding the rain and snow sub-choices; each is made visible only while its parent top
     * image is the chosen one.
     */
    private LinearLayout id_yu_linear, id_xue_linear;
    //天气下面按钮的点击
    private LinearLayout id_xiaoyu_linear, id_zhongyu_linear, id_dayu_linear, id_baoyu_linear;
    /**
     * Clickable rows for the four snow sub-choices; together with the rain rows above they route
     * to the sub-choice cases in onClick.
     */
    private LinearLayout id_xiaoxue_linear, id_zhongxue_linear, id_daxue_linear, id_yuxue_linear;
    //条目
    private ImageView id_yun_xiaoyu_img, id_yun_zhong_img, id_yun_dayu_img, id_yun_baoyu_img;
    /**
     * Labels of the four rain sub-choices; the chosen one gets full white text, the rest the p50
     * color.
     */
    private TextView id_yun_xiaoyu_tv, id_yun_zhong_tv, id_yun_dayu_tv, id_yun_baoyu_tv;
    //条目的状态
    private ImageView id_yun_xiaoyu_state, id_yun_zhong_state, id_yun_dayu_state, id_yun_baoyu_state;

    //雪 条目
    private ImageView id_yun_xiaoxue_img, id_yun_zhongxue_img, id_yun_daxue_img, id_yun_yu_xue_img;
    /**
     * Labels of the four snow sub-choices, colored the same way as the rain labels.
     */
    private TextView id_yun_xiaoxue_tv, id_yun_zhongxue_tv, id_yun_daxue_tv, id_yun_yu_xue_tv;
    //状态
    private ImageView id_yun_xiaoxue_state, id_yun_zhongxue_state, id_yun_daxue_state, id_yun_yu_xue_state;

    /**
     * City read once when the view is created; a null value leaves the title unset and makes
     * submit send nothing.
     */
    private CityBean mCity;

    /**
     * Title bar found in initView and styled in initTitleBar.
     */
    private TitleBarView mTitleBarView;
    //用于存放雨和雪条目状态的
    private final List<ImageView> imageViewList = new ArrayList<>();
    private final List<ImageView> img_selectList = new ArrayList<>();

    /**
     * Submit button; its background is blue while a top choice is active and gray after a choice
     * is cleared.
     */
    private TextView submit;

    //config_id	反馈类型
    private int configid = 0;

    private final Map<ImageView, Boolean> stateMap = new HashMap<>();

    //用于存放每种天气状态的boolean
    private boolean qing_state = true, yin_state = true, duoyun_state = true, mai_state = true, yu_state = true, xue_state = true, feng_state = true, wu_state = true;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The order of calls matters: mCity must be loaded before initTitleBar reads it, and initView
     * must run before initData and initTitleBar because both use views it finds.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means layout attributes on the layout's root element are
        // not applied against a container.
        View view = inflater.inflate(R.layout.layout_weather_feedback_fragment, null);

        // Read only here, so a city change elsewhere is not seen until the view is created again.
        mCity = PreferenceUtil.getLocalCity(getActivity());

        // Finds every view and attaches this fragment as listener to the top images, the eight
        // sub-choice rows and submit.
        initView(view);
        // Starts the count request; its answer arrives later through the callback.
        initData();
        // Needs both mTitleBarView from initView and mCity loaded above.
        initTitleBar();
        return view;
    }

    /**
     * Asks the server for this user's report count and writes it into id_feedback_mun with the
     * R.string.ci suffix.
     */
    private void initData() {
        // User id stored in preferences; it is passed to the request as is.
        String userId = PreferenceUtil.getUserId(getActivity());
        // The callback may run after the user has left the screen, hence the isAdded check inside
        // it.
        ApiWeatherUtils.MinuteRainReport_FeedBack_Result(userId, new BaseApi.INetCallback<String>() {
            @Override
            public void onSuccess(String sign, String s) {
                // getString and view updates need an attached fragment, so a late answer after
                // detach is dropped.
                if (!isAdded()) {
                    return;
                }
                // A null body keeps the label's layout text and leaves num null, which the submit
                // path checks for.
                if (s != null) {
                    num = s;
                    // For example a body of "5" is stored in num and shown as "5" followed by the
                    // R.string.ci text.
                    id_feedback_mun.setText(s + getString(R.string.ci));
                }
            }

            // A failed request changes nothing; the label keeps its layout text and num stays
            // null.
            @Override
            public void onFail(String sign, String msg) {

            }
        });
    }

    /**
     * Looks up every view, wires click listeners and fills the two lists that setState and
     * setBottomState walk.
     */
    private void initView(View view) {
        // Label for the report count, filled by initData and updated after a successful submit.
        id_feedback_mun = view.findViewById(R.id.id_feedback_mun);

        // Each top image gets this fragment as listener right after lookup, so all eight route to
        // onClick.
        id_weather_qing_img = view.findViewById(R.id.id_weather_qing_img);
        id_weather_qing_img.setOnClickListener(this);
        id_weather_yin_img = view.findViewById(R.id.id_weather_yin_img);
        id_weather_yin_img.setOnClickListener(this);
        id_weather_duoyun_img = view.findViewById(R.id.id_weather_duoyun_img);
        id_weather_duoyun_img.setOnClickListener(this);
        id_weather_mai_img = view.findViewById(R.id.id_weather_mai_img);
        id_weather_mai_img.setOnClickListener(this);
        id_weather_zhongyv_img = view.findViewById(R.id.id_weather_zhongyv_img);
        id_weather_zhongyv_img.setOnClickListener(this);
        id_weather_zhongxue_img = view.findViewById(R.id.id_weather_zhongxue_img);
        id_weather_zhongxue_img.setOnClickListener(this);
        id_weather_dafeng_img = view.findViewById(R.id.id_weather_dafeng_img);
        id_weather_dafeng_img.setOnClickListener(this);
        id_weather_wu_img = view.findViewById(R.id.id_weather_wu_img);
        id_weather_wu_img.setOnClickListener(this);


        //天气的状态
        id_weather_qing_img_state = view.findViewById(R.id.id_weather_qing_img_state);
        // The marker views are not clickable; they are only shown or hidden by setState.
        id_weather_yin_img_state = view.findViewById(R.id.id_weather_yin_img_state);
        id_weather_duoyun_img_state = view.findViewById(R.id.id_weather_duoyun_img_state);
        id_weather_mai_img_state = view.findViewById(R.id.id_weather_mai_img_state);
        id_weather_zhongyv_img_state = view.findViewById(R.id.id_weather_zhongyv_img_state);
        id_weather_zhongxue_img_state = view.findViewById(R.id.id_weather_zhongxue_img_state);
        id_weather_dafeng_img_state = view.findViewById(R.id.id_weather_dafeng_img_state);
        id_weather_wu_img_state = view.findViewById(R.id.id_weather_wu_img_state);

        // setState compares by identity, so each marker must be in stateList for it to be hidden
        // when another is chosen; the order of adding does not matter.
        stateList.add(id_weather_qing_img_state);
        stateList.add(id_weather_yin_img_state);
        stateList.add(id_weather_duoyun_img_state);
        stateList.add(id_weather_mai_img_state);
        stateList.add(id_weather_zhongyv_img_state);
        stateList.add(id_weather_zhongxue_img_state);
        stateList.add(id_weather_dafeng_img_state);
        stateList.add(id_weather_wu_img_state);


        //下面的雨和雪
        id_yu_linear = view.findViewById(R.id.id_yu_linear);
        // Each rain sub-choice has an icon, a label and a marker; the onClick cases recolor all
        // three kinds.
        id_yun_xiaoyu_img = view.findViewById(R.id.id_yun_xiaoyu_img);
        id_yun_xiaoyu_tv = view.findViewById(R.id.id_yun_xiaoyu_tv);
        id_yun_xiaoyu_state = view.findViewById(R.id.id_yun_xiaoyu_state);

        id_yun_zhong_img = view.findViewById(R.id.id_yun_zhong_img);
        id_yun_zhong_tv = view.findViewById(R.id.id_yun_zhong_tv);
        id_yun_zhong_state = view.findViewById(R.id.id_yun_zhong_state);

        id_yun_dayu_img = view.findViewById(R.id.id_yun_dayu_img);
        id_yun_dayu_tv = view.findViewById(R.id.id_yun_dayu_tv);
        id_yun_dayu_state = view.findViewById(R.id.id_yun_dayu_state);

        id_yun_baoyu_img = view.findViewById(R.id.id_yun_baoyu_img);
        id_yun_baoyu_tv = view.findViewById(R.id.id_yun_baoyu_tv);
        id_yun_baoyu_state = view.findViewById(R.id.id_yun_baoyu_state);

        //雪
        id_xue_linear = view.findViewById(R.id.id_xue_linear);
        // The snow sub-choices follow the same icon, label and marker layout as the rain ones.
        id_yun_xiaoxue_img = view.findViewById(R.id.id_yun_xiaoxue_img);
        id_yun_xiaoxue_tv = view.findViewById(R.id.id_yun_xiaoxue_tv);
        id_yun_xiaoxue_state = view.findViewById(R.id.id_yun_xiaoxue_state);

        id_yun_zhongxue_img = view.findViewById(R.id.id_yun_zhongxue_img);
        id_yun_zhongxue_tv = view.findViewById(R.id.id_yun_zhongxue_tv);
        id_yun_zhongxue_state = view.findViewById(R.id.id_yun_zhongxue_state);

        id_yun_daxue_img = view.findViewById(R.id.id_yun_daxue_img);
        id_yun_daxue_tv = view.findViewById(R.id.id_yun_daxue_tv);
        id_yun_daxue_state = view.findViewById(R.id.id_yun_daxue_state);

        id_yun_yu_xue_img = view.findViewById(R.id.id_yun_yu_xue_img);
        id_yun_yu_xue_tv = view.findViewById(R.id.id_yun_yu_xue_tv);
        id_yun_yu_xue_state = view.findViewById(R.id.id_yun_yu_xue_state);

        //把所有状态添加list
        imageViewList.add(id_yun_xiaoyu_state);
        // Rain and snow markers share imageViewList, so choosing a snow item also resets every
        // rain marker and the other way round.
        imageViewList.add(id_yun_zhong_state);
        imageViewList.add(id_yun_dayu_state);
        imageViewList.add(id_yun_baoyu_state);
        imageViewList.add(id_yun_xiaoxue_state);
        imageViewList.add(id_yun_zhongxue_state);
        imageViewList.add(id_yun_daxue_state);
        imageViewList.add(id_yun_yu_xue_state);


        //雨的点击
        id_xiaoyu_linear = view.findViewById(R.id.id_xiaoyu_linear);
        // The whole row is the click target, not the icon inside it.
        id_xiaoyu_linear.setOnClickListener(this);
        id_zhongyu_linear = view.findViewById(R.id.id_zhongyu_linear);
        id_zhongyu_linear.setOnClickListener(this);

        id_dayu_linear = view.findViewById(R.id.id_dayu_linear);
        id_dayu_linear.setOnClickListener(this);
        id_baoyu_linear = view.findViewById(R.id.id_baoyu_linear);
        id_baoyu_linear.setOnClickListener(this);

        //雪的点击
        id_xiaoxue_linear = view.findViewById(R.id.id_xiaoxue_linear);
        // Snow rows are wired the same way; each leads to a case that sets configid from 13 to 16.
        id_xiaoxue_linear.setOnClickListener(this);
        id_zhongxue_linear = view.findViewById(R.id.id_zhongxue_linear);
        id_zhongxue_linear.setOnClickListener(this);
        id_daxue_linear = view.findViewById(R.id.id_daxue_linear);
        id_daxue_linear.setOnClickListener(this);
        id_yuxue_linear = view.findViewById(R.id.id_yuxue_linear);
        id_yuxue_linear.setOnClickListener(this);

        // Submit shares onClick with the choices and checks configid there.
        submit = view.findViewById(R.id.id_submit);
        submit.setOnClickListener(this);

        // Found here so initTitleBar can style it after this method returns.
        mTitleBarView = view.findViewById(R.id.titleBar);
    }

    /**
     * Styles the title bar and builds the title text from mCity.
     */
    private void initTitleBar() {
        // Divider off and transparent background let the title bar sit over the screen's own
        // background.
        mTitleBarView.setDividerVisible(false);
        mTitleBarView.setBackgroundColor(Color.TRANSPARENT);
        // Back finishes the whole host activity rather than leaving only this fragment.
        mTitleBarView.setOnLeftTextClickListener(v -> requireActivity().finish());
        // With no stored city the title keeps its layout text.
        if (mCity != null) {
            String s;
            // Prefers the district name and falls back to the city name when the district is empty
            // or null.
            if (TextUtils.isEmpty(mCity.getDistrict())) {
                s = mCity.getCityName();
            } else {
                s = mCity.getDistrict();
            }
            // A local city shows that name plus the street, for example district empty, city "A",
            // street "B" gives "AB"; a non-local city shows only its city name.
            mTitleBarView.setTitleMainText(mCity.isLocal() ? s + mCity.getStreet() : mCity.getCityName());
        }
    }


    /**
     * Shows the marker passed in and hides every other one in stateList; passing null hides all of
     * them, since no element equals null.
     */
    private void setState(ImageView imageView) {
        for (ImageView view : stateList) {
            // Identity check, so only the exact view object from stateList counts as a match.
            if (view == imageView) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Gives the passed sub-choice marker the report_weather_state_2 image and every other marker
     * report_weather_state_3; null sets all eight to state_3.
     */
    private void setBottomState(ImageView imageView) {
        for (ImageView view : imageViewList) {
            if (view == imageView) {
                imageView.setImageResource(R.drawable.report_weather_state_2);
            } else {
                view.setImageResource(R.drawable.report_weather_state_3);
            }
        }
    }

    /**
     * Puts each of the eight top images back on its _bg drawable, the same one it shows when
     * chosen, so nothing looks dimmed after a choice is cleared.
     */
    private void set_no_alpha() {
        id_weather_qing_img.setImageResource(R.drawable.yun_qing_bg);
        id_weather_yin_img.setImageResource(R.drawable.yun_yin_bg);
        id_weather_duoyun_img.setImageResource(R.drawable.yun_duoyun_bg);
        id_weather_mai_img.setImageResource(R.drawable.yun_mai_bg);
        id_weather_zhongyv_img.setImageResource(R.drawable.yun_yu_bg);
        id_weather_zhongxue_img.setImageResource(R.drawable.yun_xue_bg);
        id_weather_dafeng_img.setImageResource(R.drawable.yun_feng_bg);
        id_weather_wu_img.setImageResource(R.drawable.yun_wu_bg);
    }

    /**
     * Sets all eight flags true, so the next tap on any top image takes the choosing branch.
     */
    private void setSelect() {
        qing_state = true;
        yin_state = true;
        duoyun_state = true;
        mai_state = true;
        yu_state = true;
        xue_state = true;
        feng_state = true;
        wu_state = true;
    }

    /**
     * Each top image toggles: its flag true means it is not the current choice, so a tap chooses
     * it and sets its flag false, and a second tap clears all. Sub-choice rows only overwrite
     * configid and restyle the panels and never change the flags.
     */
    @Override
    public void onClick(View v) {

        // Switching on resource ids needs R.id values that are compile-time constants, since case
        // labels must be constant expressions.
        switch (v.getId()) {
            //雨 小雨
            case R.id.id_xiaoyu_linear:
                //判断字体和图标
                configid = 9;
                // Small rain: configid becomes 9, its marker is raised and all other rain and snow
                // markers are reset.
                setBottomState(id_yun_xiaoyu_state);
                // The chosen item gets its yun_ icon and every other rain and snow item gets its
                // _50 icon, so only one sub-choice looks active across both panels.
                id_yun_xiaoyu_img.setImageResource(R.drawable.yun_7);
                id_yun_zhong_img.setImageResource(R.drawable.yun_zhongyu_50);
                id_yun_dayu_img.setImageResource(R.drawable.yun_dayu_50);
                id_yun_baoyu_img.setImageResource(R.drawable.yun_baoyu_50);

                // Text colors follow the same rule: color_white for the chosen label,
                // color_white_p50 for the other seven.
                id_yun_xiaoyu_tv.setTextColor(getResources().getColor(R.color.color_white));
                id_yun_zhong_tv.setTextColor(getResources().getColor(R.color.color_white_p50));
                id_yun_dayu_tv.setTextColor(getResources().getColor(R.color.color_white_p50));
                id_yun_baoyu_tv.setTextColor(getResources().getColor(R.color.color_white_p50));

                // Snow items are restyled too, even though their panel is hidden while rain is
                // chosen, so both panels stay consistent if the user switches.
                id_yun_xiaoxue_img.setImageResource(R.drawable.yun_xiaoxue_50);
                id_yun_zhongxue_img.setImageResource(R.drawable.yun_zhongxue_50);
                id_yun_daxue_img.setImageResource(R.drawable.yun_daxue_50);
                id_yun_yu_xue_img.setImageResource(R.drawable.yun_yu_xue_50);

                id_yun_xiaoxue_tv.setTextColor(getResources().getColor(R.color.color_white_p50));
                id_yun_zhongxue_tv.setTextColor(getResources().getColor(R.color.color_white_p50));
                id_yun_daxue_tv.setTextColor(getResources().getColor(R.color.color_white_p50));
                id_yun_yu_xue_tv.setTextColor(getResources().getColor(R.color.color_white_p50));
                // The top flags stay as they were, so rain stays the chosen top image and a second
                // tap on it still clears everything.
                break;
            //雨 中雨
            case R.id.id_zhongyu_linear:
                // Middle rain sends configid 10; for example rain chosen (5) and then this row
                // gives 10 at submit.
                configid = 10;
                // Same pattern as the small rain case, with the zhong item highlighted and yun_8
                // as its icon.
                setBottomState(id_yun_zhong_state);
                id_yun_xiaoyu_img.setImageResource(R.drawable.yun_xiaoyu_50);
                id_yun_zhong_img.setImageResource(R.drawable.yun_8);
                id_yun_dayu_img.setImageResource(R.drawable.yun_dayu_50);
                id_yun_baoyu_img.setImageResource(R.drawable.yun_baoyu_50);

                id_yun_xiaoyu_tv.setTextColor(getResources().getColor(R.color.color_white_p50));
                id_yun_zhong_tv.setTextColor(getResources().getColor(R.color.color_white));
                id_yun_dayu_tv.setTextColor(getResources().getColor(R.color.color_white_p50));
                id_yun_baoyu_tv.setTextColor(getResources().getColor(R.color.color_white_p50));

                id_yun_xiaoxue_img.setImageResource(R.drawable.yun_xiaoxue_50);
                id_yun_zhongxue_img.setImageResource(R.drawable.yun_zhongxue_50);
                id_yun_daxue_img.setImageResource(R.drawable.yun_daxue_50);
                id_yun_yu_xue_img.setImageResource(R.drawable.yun_yu_xue_50);

                id_yun_xiaoxue_tv.setTextColor(getResources().getColor(R.color.color_white_p50));
                id_yun_zhongxue_tv.setTextColor(getResources().getColor(R.color.color_white_p50));
                id_yun_daxue_tv.setTextColor(getResources().getColor(R.color.color_white_p50));
                id_yun_yu_xue_tv.setTextColor(getResources().getColor(R.color.color_white_p50));
                break;
            //雨 大雨
            case R.id.id_dayu_linear:
                // Heavy rain sends configid 11, with the dayu item highlighted and every other
                // item dimmed.
                configid = 11;
                setBottomState(id_yun_dayu_state);
                id_yun_xiaoyu_img.setImageResource(R.drawable.yun_xiaoyu_50);
                id_yun_zhong_img.setImageResource(R.drawable.yun_zhongyu_50);
                id_yun_dayu_img.setImageResource(R.drawable.yun_9);
                id_yun_baoyu_img.setImageResource(R.drawable.yun_baoyu_50);

                id_yun_xiaoyu_tv.setTextColor(getResources().getColor(R.color.color_white_p50));
                id_yun_zhong_tv.setTextColor(getResources().getColor(R.color.color_white_p50));
                id_yun_dayu_tv.setTextColor(getResources().getColor(R.color.color_white));
                id_yun_baoyu_tv.setTextColor(getResources().getColor(R.color.color_white_p50));

                id_yun_xiaoxue_img.setImageResource(R.drawable.yun_xiaoxue_50);
                id_yun_zhongxue_img.setImageResource(R.drawable.yun_zhongxue_50);
                id_yun_daxue_img.setImageResource(R.drawable.yun_daxue_50);
                id_yun_yu_xue_img.setImageResource(R.drawable.yun_yu_xue_50);

                id_yun_xiaoxue_tv.setTextColor(getResources().getColor(R.color.color_white_p50));
                id_yun_zhongxue_tv.setTextColor(getResources().getColor(R.color.color_white_p50));
                id_yun_daxue_tv.setTextColor(getResources().getColor(R.color.color_white_p50));
                id_yun_yu_xue_tv.setTextColor(getResources().getColor(R.color.color_white_p50));
                break;
            //雨 暴雨
            case R.id.id_baoyu_linear:
                // Baoyu rain sends configid 12, the last of the four rain values.
                configid = 12;
                setBottomState(id_yun_baoyu_state);
                id_yun_xiaoyu_img.setImageResource(R.drawable.yun_xiaoyu_50);
                id_yun_zhong_img.setImageResource(R.drawable.yun_zhongyu_50);
                id_yun_dayu_img.setImageResource(R.drawable.yun_dayu_50);
                id_yun_baoyu_img.setImageResource(R.drawable.yun_10);

                id_yun_xiaoyu_tv.setTextColor(getResources().getColor(R.color.color_white_p50));
                id_yun_zhong_tv.setTextColor(getResources().getColor(R.color.color_white_p50));
                id_yun_dayu_tv.setTextColor(getResources().getColor(R.color.color_white_p50));
                id_yun_baoyu_tv.setTextColor(getResources().getColor(R.color.color_white));

                id_yun_xiaoxue_img.setImageResource(R.drawable.yun_xiaoxue_50);
                id_yun_zhongxue_img.setImageResource(R.drawable.yun_zhongxue_50);
                id_yun_daxue_img.setImageResource(R.drawable.yun_daxue_50);
                id_yun_yu_xue_img.setImageResource(R.drawable.yun_yu_xue_50);

                id_yun_xiaoxue_tv.setTextColor(getResources().getColor(R.color.color_white_p50));
                id_yun_zhongxue_tv.setTextColor(getResources().getColor(R.color.color_white_p50));
                id_yun_daxue_tv.setTextColor(getResources().getColor(R.color.color_white_p50));
                id_yun_yu_xue_tv.setTextColor(getResources().getColor(R.color.color_white_p50));
                break;
            //雪 小雪
            case R.id.id_xiaoxue_linear:
                // First snow sub-choice sends 13; rain items are dimmed the same way as snow items
                // are in the rain cases.
                configid = 13;
                setBottomState(id_yun_xiaoxue_state);
                id_yun_xiaoyu_img.setImageResource(R.drawable.yun_xiaoyu_50);
                id_yun_zhong_img.setImageResource(R.drawable.yun_zhongyu_50);
                id_yun_dayu_img.setImageResource(R.drawable.yun_dayu_50);
                id_yun_baoyu_img.setImageResource(R.drawable.yun_baoyu_50);

                id_yun_xiaoyu_tv.setTextColor(getResources().getColor(R.color.color_white_p50));
                id_yun_zhong_tv.setTextColor(getResources().getColor(R.color.color_white_p50));
                id_yun_dayu_tv.setTextColor(getResources().getColor(R.color.color_white_p50));
                id_yun_baoyu_tv.setTextColor(getResources().getColor(R.color.color_white_p50));

                id_yun_xiaoxue_img.setImageResource(R.drawable.yun_14);
                id_yun_zhongxue_img.setImageResource(R.drawable.yun_zhongxue_50);
                id_yun_daxue_img.setImageResource(R.drawable.yun_daxue_50);
                id_yun_yu_xue_img.setImageResource(R.drawable.yun_yu_xue_50);

                id_yun_xiaoxue_tv.setTextColor(getResources().getColor(R.color.color_white));
                id_yun_zhongxue_tv.setTextColor(getResources().getColor(R.color.color_white_p50));
                id_yun_daxue_tv.setTextColor(getResources().getColor(R.color.color_white_p50));
                id_yun_yu_xue_tv.setTextColor(getResources().getColor(R.color.color_white_p50));
                break;
            //雪   中雪
            case R.id.id_zhongxue_linear:
                // Middle snow sends 14, replacing the value 6 set when the snow top image was
                // chosen.
                configid = 14;
                setBottomState(id_yun_zhongxue_state);
                id_yun_xiaoyu_img.setImageResource(R.drawable.yun_xiaoyu_50);
                id_yun_zhong_img.setImageResource(R.drawable.yun_zhongyu_50);
                id_yun_dayu_img.setImageResource(R.drawable.yun_dayu_50);
                id_yun_baoyu_img.setImageResource(R.drawable.yun_baoyu_50);

                id_yun_xiaoyu_tv.setTextColor(getResources().getColor(R.color.color_white_p50));
                id_yun_zhong_tv.setTextColor(getResources().getColor(R.color.color_white_p50));
                id_yun_dayu_tv.setTextColor(getResources().getColor(R.color.color_white_p50));
                id_yun_baoyu_tv.setTextColor(getResources().getColor(R.color.color_white_p50));

                id_yun_xiaoxue_img.setImageResource(R.drawable.yun_xiaoxue_50);
                id_yun_zhongxue_img.setImageResource(R.drawable.yun_15);
                id_yun_daxue_img.setImageResource(R.drawable.yun_daxue_50);
                id_yun_yu_xue_img.setImageResource(R.drawable.yun_yu_xue_50);

                id_yun_xiaoxue_tv.setTextColor(getResources().getColor(R.color.color_white_p50));
                id_yun_zhongxue_tv.setTextColor(getResources().getColor(R.color.color_white));
                id_yun_daxue_tv.setTextColor(getResources().getColor(R.color.color_white_p50));
                id_yun_yu_xue_tv.setTextColor(getResources().getColor(R.color.color_white_p50));
                break;
            //雪  大雪
            case R.id.id_daxue_linear:
                // Heavy snow sends 15 and highlights the daxue item with yun_16.
                configid = 15;
                setBottomState(id_yun_daxue_state);
                id_yun_xiaoyu_img.setImageResource(R.drawable.yun_xiaoyu_50);
                id_yun_zhong_img.setImageResource(R.drawable.yun_zhongyu_50);
                id_yun_dayu_img.setImageResource(R.drawable.yun_dayu_50);
                id_yun_baoyu_img.setImageResource(R.drawable.yun_baoyu_50);

                id_yun_xiaoyu_tv.setTextColor(getResources().getColor(R.color.color_white_p50));
                id_yun_zhong_tv.setTextColor(getResources().getColor(R.color.color_white_p50));
                id_yun_dayu_tv.setTextColor(getResources().getColor(R.color.color_white_p50));
                id_yun_baoyu_tv.setTextColor(getResources().getColor(R.color.color_white_p50));

                id_yun_xiaoxue_img.setImageResource(R.drawable.yun_xiaoxue_50);
                id_yun_zhongxue_img.setImageResource(R.drawable.yun_zhongxue_50);
                id_yun_daxue_img.setImageResource(R.drawable.yun_16);
                id_yun_yu_xue_img.setImageResource(R.drawable.yun_yu_xue_50);

                id_yun_xiaoxue_tv.setTextColor(getResources().getColor(R.color.color_white_p50));
                id_yun_zhongxue_tv.setTextColor(getResources().getColor(R.color.color_white_p50));
                id_yun_daxue_tv.setTextColor(getResources().getColor(R.color.color_white));
                id_yun_yu_xue_tv.setTextColor(getResources().getColor(R.color.color_white_p50));
                break;
            //雪  雨夹雪
            case R.id.id_yuxue_linear:
                // The last snow item sends 16, the highest value onClick can set.
                configid = 16;
                setBottomState(id_yun_yu_xue_state);
                id_yun_xiaoyu_img.setImageResource(R.drawable.yun_xiaoyu_50);
                id_yun_zhong_img.setImageResource(R.drawable.yun_zhongyu_50);
                id_yun_dayu_img.setImageResource(R.drawable.yun_dayu_50);
                id_yun_baoyu_img.setImageResource(R.drawable.yun_baoyu_50);

                id_yun_xiaoyu_tv.setTextColor(getResources().getColor(R.color.color_white_p50));
                id_yun_zhong_tv.setTextColor(getResources().getColor(R.color.color_white_p50));
                id_yun_dayu_tv.setTextColor(getResources().getColor(R.color.color_white_p50));
                id_yun_baoyu_tv.setTextColor(getResources().getColor(R.color.color_white_p50));

                id_yun_xiaoxue_img.setImageResource(R.drawable.yun_xiaoxue_50);
                id_yun_zhongxue_img.setImageResource(R.drawable.yun_zhongxue_50);
                id_yun_daxue_img.setImageResource(R.drawable.yun_daxue_50);
                // Only this item's icon is switched to its yun_ drawable; the other seven keep
                // their _50 icons.
                id_yun_yu_xue_img.setImageResource(R.drawable.yun_6);

                id_yun_xiaoxue_tv.setTextColor(getResources().getColor(R.color.color_white_p50));
                id_yun_zhongxue_tv.setTextColor(getResources().getColor(R.color.color_white_p50));
                id_yun_daxue_tv.setTextColor(getResources().getColor(R.color.color_white_p50));
                id_yun_yu_xue_tv.setTextColor(getResources().getColor(R.color.color_white));
                break;


            // First top choice; it sends configid 1 unless cleared.
            case R.id.id_weather_qing_img:
                // True means qing is not the current choice, so this tap selects it.
                if (qing_state) {
                    // Overwrites any earlier value, including a sub-choice value left from rain or
                    // snow.
                    configid = 1;
                    //图片状态
                    id_weather_qing_img.setImageResource(R.drawable.yun_qing_bg);
                    // Every other top image is dimmed to its _50 drawable so only one looks
                    // chosen.
                    id_weather_yin_img.setImageResource(R.drawable.yun_yin_50);
                    id_weather_duoyun_img.setImageResource(R.drawable.yun_duoyun_50);
                    id_weather_mai_img.setImageResource(R.drawable.yun_mai_50);
                    id_weather_zhongyv_img.setImageResource(R.drawable.yun_yu_50);
                    id_weather_zhongxue_img.setImageResource(R.drawable.yun_xue_50);
                    id_weather_dafeng_img.setImageResource(R.drawable.yun_feng_50);
                    id_weather_wu_img.setImageResource(R.drawable.yun_wu_50);
                    //布局状态
                    setState(id_weather_qing_img_state);
                    // Both sub-panels are hidden, so a rain or snow panel opened before closes
                    // when switching here.
                    id_yu_linear.setVisibility(View.GONE);
                    id_xue_linear.setVisibility(View.GONE);
                    //按钮状态
                    submit.setBackgroundResource(R.drawable.feedback_button_blue);
                    //布尔全部变
                    qing_state = false;
                    // Only the chosen flag is false and all others true, so moving straight to any
                    // other top image takes one tap, not two.
                    yin_state = true;
                    duoyun_state = true;
                    mai_state = true;
                    yu_state = true;
                    xue_state = true;
                    feng_state = true;
                    wu_state = true;
                } else {
                    // Tapping the chosen image again undoes the choice: full images back, all
                    // markers hidden, configid 0, every flag true and the button gray.
                    set_no_alpha();
                    // Null hides every marker in stateList.
                    setState(null);
                    // Zero makes submit show the choose-one toast instead of sending.
                    configid = 0;
                    // Without this the next tap on any image would hit the clearing branch again.
                    setSelect();
                    // Gray tells the user that nothing is chosen.
                    submit.setBackgroundResource(R.drawable.feedback_button_gray);
                }
                break;
            // Second top choice, configid 2; same pattern as qing with the yin image full and the
            // rest dimmed.
            case R.id.id_weather_yin_img:
                // Flag true means yin is not the current choice.
                if (yin_state) {
                    // Replaces whatever value the last tap left.
                    configid = 2;
                    //图片状态
                    id_weather_qing_img.setImageResource(R.drawable.yun_qing_bg_50);
                    id_weather_yin_img.setImageResource(R.drawable.yun_yin_bg);
                    id_weather_duoyun_img.setImageResource(R.drawable.yun_duoyun_50);
                    id_weather_mai_img.setImageResource(R.drawable.yun_mai_50);
                    id_weather_zhongyv_img.setImageResource(R.drawable.yun_yu_50);
                    id_weather_zhongxue_img.setImageResource(R.drawable.yun_xue_50);
                    id_weather_dafeng_img.setImageResource(R.drawable.yun_feng_50);
                    id_weather_wu_img.setImageResource(R.drawable.yun_wu_50);
                    //布局状态
                    setState(id_weather_yin_img_state);
                    id_yu_linear.setVisibility(View.GONE);
                    id_xue_linear.setVisibility(View.GONE);
                    //按钮状态
                    submit.setBackgroundResource(R.drawable.feedback_button_blue);
                    //布尔全部变
                    qing_state = true;
                    yin_state = false;
                    duoyun_state = true;
                    mai_state = true;
                    yu_state = true;
                    xue_state = true;
                    feng_state = true;
                    wu_state = true;
                } else {
                    set_no_alpha();
                    setState(null);
                    configid = 0;
                    setSelect();
                    submit.setBackgroundResource(R.drawable.feedback_button_gray);
                }
                break;
            // Third top choice, configid 3, following the same choose or clear pattern.
            case R.id.id_weather_duoyun_img:
                if (duoyun_state) {
                    configid = 3;
                    //图片状态
                    id_weather_qing_img.setImageResource(R.drawable.yun_qing_bg_50);
                    id_weather_yin_img.setImageResource(R.drawable.yun_yin_50);
                    id_weather_duoyun_img.setImageResource(R.drawable.yun_duoyun_bg);
                    id_weather_mai_img.setImageResource(R.drawable.yun_mai_50);
                    id_weather_zhongyv_img.setImageResource(R.drawable.yun_yu_50);
                    id_weather_zhongxue_img.setImageResource(R.drawable.yun_xue_50);
                    id_weather_dafeng_img.setImageResource(R.drawable.yun_feng_50);
                    id_weather_wu_img.setImageResource(R.drawable.yun_wu_50);
                    //布局状态
                    setState(id_weather_duoyun_img_state);
                    id_yu_linear.setVisibility(View.GONE);
                    id_xue_linear.setVisibility(View.GONE);
                    //按钮状态
                    submit.setBackgroundResource(R.drawable.feedback_button_blue);
                    //布尔全部变
                    qing_state = true;
                    yin_state = true;
                    duoyun_state = false;
                    mai_state = true;
                    yu_state = true;
                    xue_state = true;
                    feng_state = true;
                    wu_state = true;
                } else {
                    set_no_alpha();
                    setState(null);
                    configid = 0;
                    setSelect();
                    submit.setBackgroundResource(R.drawable.feedback_button_gray);
                }
                break;
            // Fourth top choice, configid 4, same pattern.
            case R.id.id_weather_mai_img:
                if (mai_state) {
                    configid = 4;
                    //图片状态
                    id_weather_qing_img.setImageResource(R.drawable.yun_qing_bg_50);
                    id_weather_yin_img.setImageResource(R.drawable.yun_yin_50);
                    id_weather_duoyun_img.setImageResource(R.drawable.yun_duoyun_50);
                    id_weather_mai_img.setImageResource(R.drawable.yun_mai_bg);
                    id_weather_zhongyv_img.setImageResource(R.drawable.yun_yu_50);
                    id_weather_zhongxue_img.setImageResource(R.drawable.yun_xue_50);
                    id_weather_dafeng_img.setImageResource(R.drawable.yun_feng_50);
                    id_weather_wu_img.setImageResource(R.drawable.yun_wu_50);
                    //布局状态
                    setState(id_weather_mai_img_state);
                    id_yu_linear.setVisibility(View.GONE);
                    id_xue_linear.setVisibility(View.GONE);
                    //按钮状态
                    submit.setBackgroundResource(R.drawable.feedback_button_blue);
                    //布尔全部变
                    qing_state = true;
                    yin_state = true;
                    duoyun_state = true;
                    mai_state = false;
                    yu_state = true;
                    xue_state = true;
                    feng_state = true;
                    wu_state = true;
                } else {
                    set_no_alpha();
                    setState(null);
                    configid = 0;
                    setSelect();
                    submit.setBackgroundResource(R.drawable.feedback_button_gray);
                }
                break;
            // Rain top choice; besides the usual toggle it opens the rain panel so a finer rain
            // value can be picked.
            case R.id.id_weather_zhongyv_img:
                if (yu_state) {
                    // Stays 5 until a rain row is tapped, so submitting right away sends 5.
                    configid = 5;
                    //图片状态
                    id_weather_qing_img.setImageResource(R.drawable.yun_qing_bg_50);
                    id_weather_yin_img.setImageResource(R.drawable.yun_yin_50);
                    id_weather_duoyun_img.setImageResource(R.drawable.yun_duoyun_50);
                    id_weather_mai_img.setImageResource(R.drawable.yun_mai_50);
                    // Full rain image, while the other seven top images get their _50 drawables.
                    id_weather_zhongyv_img.setImageResource(R.drawable.yun_yu_bg);
                    id_weather_zhongxue_img.setImageResource(R.drawable.yun_xue_50);
                    id_weather_dafeng_img.setImageResource(R.drawable.yun_feng_50);
                    id_weather_wu_img.setImageResource(R.drawable.yun_wu_50);
                    //布局状态
                    setState(id_weather_zhongyv_img_state);
                    // Clears every sub-choice marker, so no marker from an earlier pick shows
                    // while configid is back at 5.
                    setBottomState(null);
                    // Opening the rain panel hides the snow panel, so only one sub-panel is ever
                    // shown.
                    id_yu_linear.setVisibility(View.VISIBLE);
                    id_xue_linear.setVisibility(View.GONE);
                    //按钮状态
                    submit.setBackgroundResource(R.drawable.feedback_button_blue);
                    //布尔全部变
                    qing_state = true;
                    yin_state = true;
                    duoyun_state = true;
                    mai_state = true;
                    // Rain row taps leave this flag false, so the next tap on the rain image still
                    // clears the choice.
                    yu_state = false;
                    xue_state = true;
                    feng_state = true;
                    wu_state = true;
                } else {
                    // Clearing rain also hides its panel; configid goes back to 0 even if a rain
                    // row had set 9 to 12.
                    set_no_alpha();
                    setState(null);
                    configid = 0;
                    setSelect();
                    submit.setBackgroundResource(R.drawable.feedback_button_gray);
                    // The snow panel is already hidden while rain is chosen, so only the rain
                    // panel needs hiding here.
                    id_yu_linear.setVisibility(View.GONE);
                }
                break;
            // Snow top choice; opens the snow panel for the four snow values, 13 to 16.
            case R.id.id_weather_zhongxue_img:
                if (xue_state) {
                    // Stays 6 until a snow row is tapped.
                    configid = 6;
                    //图片状态
                    id_weather_qing_img.setImageResource(R.drawable.yun_qing_bg_50);
                    id_weather_yin_img.setImageResource(R.drawable.yun_yin_50);
                    id_weather_duoyun_img.setImageResource(R.drawable.yun_duoyun_50);
                    id_weather_mai_img.setImageResource(R.drawable.yun_mai_50);
                    id_weather_zhongyv_img.setImageResource(R.drawable.yun_yu_50);
                    id_weather_zhongxue_img.setImageResource(R.drawable.yun_xue_bg);
                    id_weather_dafeng_img.setImageResource(R.drawable.yun_feng_50);
                    id_weather_wu_img.setImageResource(R.drawable.yun_wu_50);
                    //布局状态
                    setState(id_weather_zhongxue_img_state);
                    id_yu_linear.setVisibility(View.GONE);
                    // Shows the snow panel and hides the rain panel.
                    id_xue_linear.setVisibility(View.VISIBLE);
                    //按钮状态
                    submit.setBackgroundResource(R.drawable.feedback_button_blue);
                    //布尔全部变
                    qing_state = true;
                    yin_state = true;
                    duoyun_state = true;
                    mai_state = true;
                    yu_state = true;
                    xue_state = false;
                    feng_state = true;
                    wu_state = true;
                } else {
                    set_no_alpha();
                    setState(null);
                    configid = 0;
                    setSelect();
                    submit.setBackgroundResource(R.drawable.feedback_button_gray);
                    // Clearing snow hides its panel and drops any snow row value, since configid
                    // is set to 0 above.
                    id_xue_linear.setVisibility(View.GONE);
                }
                break;
            // Seventh top choice, configid 7, same pattern as the images without a sub-panel.
            case R.id.id_weather_dafeng_img:
                if (feng_state) {
                    configid = 7;
                    //图片状态
                    id_weather_qing_img.setImageResource(R.drawable.yun_qing_bg_50);
                    id_weather_yin_img.setImageResource(R.drawable.yun_yin_50);
                    id_weather_duoyun_img.setImageResource(R.drawable.yun_duoyun_50);
                    id_weather_mai_img.setImageResource(R.drawable.yun_mai_50);
                    id_weather_zhongyv_img.setImageResource(R.drawable.yun_yu_50);
                    id_weather_zhongxue_img.setImageResource(R.drawable.yun_xue_50);
                    id_weather_dafeng_img.setImageResource(R.drawable.yun_feng_bg);
                    id_weather_wu_img.setImageResource(R.drawable.yun_wu_50);
                    //布局状态
                    setState(id_weather_dafeng_img_state);
                    id_yu_linear.setVisibility(View.GONE);
                    id_xue_linear.setVisibility(View.GONE);
                    //按钮状态
                    submit.setBackgroundResource(R.drawable.feedback_button_blue);
                    //布尔全部变
                    qing_state = true;
                    yin_state = true;
                    duoyun_state = true;
                    mai_state = true;
                    yu_state = true;
                    xue_state = true;
                    feng_state = false;
                    wu_state = true;
                } else {
                    set_no_alpha();
                    setState(null);
                    configid = 0;
                    setSelect();
                    submit.setBackgroundResource(R.drawable.feedback_button_gray);
                }
                break;
            // Eighth top choice, configid 8, same pattern.
            case R.id.id_weather_wu_img:
                if (wu_state) {
                    configid = 8;
                    //图片状态
                    id_weather_qing_img.setImageResource(R.drawable.yun_qing_bg_50);
                    id_weather_yin_img.setImageResource(R.drawable.yun_yin_50);
                    id_weather_duoyun_img.setImageResource(R.drawable.yun_duoyun_50);
                    id_weather_mai_img.setImageResource(R.drawable.yun_mai_50);
                    id_weather_zhongyv_img.setImageResource(R.drawable.yun_yu_50);
                    id_weather_zhongxue_img.setImageResource(R.drawable.yun_xue_50);
                    id_weather_dafeng_img.setImageResource(R.drawable.yun_feng_50);
                    id_weather_wu_img.setImageResource(R.drawable.yun_wu_bg);
                    //布局状态
                    setState(id_weather_wu_img_state);
                    id_yu_linear.setVisibility(View.GONE);
                    id_xue_linear.setVisibility(View.GONE);
                    //按钮状态
                    submit.setBackgroundResource(R.drawable.feedback_button_blue);
                    //布尔全部变
                    qing_state = true;
                    yin_state = true;
                    duoyun_state = true;
                    mai_state = true;
                    yu_state = true;
                    xue_state = true;
                    feng_state = true;
                    // After this only wu_state is false, so a second tap on the wu image clears
                    // the choice.
                    wu_state = false;
                } else {
                    set_no_alpha();
                    setState(null);
                    configid = 0;
                    setSelect();
                    submit.setBackgroundResource(R.drawable.feedback_button_gray);
                }
                break;
            // Submit: needs a non-zero configid, a stored city and weather data on that city; if
            // either of the last two is missing nothing is sent and no message is shown.
            case R.id.id_submit:
                // Zero means no top image is chosen, either at start or after a choice was
                // cleared.
                if (configid == 0) {
                    // The return leaves every choice as it is.
                    Toast.makeText(getActivity(), getString(R.string.choose_one_weather), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Read at submit time, so the current stored user id is sent.
                String userId = PreferenceUtil.getUserId(getActivity());
                // With no stored city the tap does nothing.
                if (mCity != null) {
                    // Coordinates, city id and weather text all come from the city loaded in
                    // onCreateView, not from a fresh location.
                    double latitude = mCity.getLatitude();
                    double longitude = mCity.getLongitude();
                    String cityId = mCity.getCityId();
                    // Weather data held on the city object; without it the report is not sent.
                    WeatherBean weatherBean = mCity.weatherBean;
                    // Returns silently; the user gets no message for this case.
                    if (weatherBean == null) {
                        return;
                    }
                    // Localized name of the city's weather state, or an empty string when the
                    // state is null.
                    String area = weatherBean.weatherState != null ? getString(weatherBean.weatherState.getResId()) : "";
                    // Sends the current configid; an answer is handled only if the fragment is
                    // still attached.
                    ApiWeatherUtils.MinuteRainReport_FeedBack(userId, configid, latitude, longitude, cityId, area, new BaseApi.INetCallback<String>() {
                        @Override
                        public void onSuccess(String sign, String s) {
                            // Drops the answer if the user has left, since getString and the
                            // fragment switch need an attached fragment.
                            if (!isAdded()) {
                                return;
                            }
                            try {
                                // A body that is not JSON, or one without an "S" key, throws
                                // JSONException and is only printed below.
                                JSONObject jsonObject = new JSONObject(s);
                                // Status string; only "1" and "2" trigger anything, other values
                                // are ignored.
                                String s1 = jsonObject.getString("S");
                                // "1" counts as a stored report.
                                if (TextUtils.equals(s1, "1")) {
                                    // Skipped when the count request never filled num, so the
                                    // label keeps its old text.
                                    if (!TextUtils.isEmpty(num)) {
                                        // num must hold an integer string here, or parseInt throws
                                        // NumberFormatException, which the JSONException handler
                                        // does not catch; for example "5" becomes 6.
                                        int i = Integer.parseInt(num) + 1;
                                        id_feedback_mun.setText(i + getString(R.string.ci));
                                    }
                                    // The result fragment gets the value that was sent, not one
                                    // read back from the server.
                                    Bundle bundle = new Bundle();
                                    // Key "config_id" carries the submitted type, for example 11
                                    // after the dayu rain row.
                                    bundle.putInt("config_id", configid);
                                    // Hands the result fragment's class name and the bundle to
                                    // startFeedbackFragment.
                                    startFeedbackFragment(WeatherFeedBackResultFragment.class.getName(), bundle);
                                } else if (TextUtils.equals(s1, "2")) {
                                    // On "2" the server's "M" text is shown as a toast and the
                                    // choice stays, so the user can try again.
                                    ToastUtils.show(jsonObject.getString("M"));
                                }
                            } catch (JSONException e) {
                                // Parse errors are printed only, so the screen stays as it was.
                                e.printStackTrace();
                            }
                        }

                        // A failed request shows nothing and keeps the choice, so tapping submit
                        // again resends the same configid.
                        @Override
                        public void onFail(String sign, String msg) {

                        }
                    });
                }
                break;

            // Any other registered view, such as the title bar, needs no action here.
            default:
                break;
        }
    }
}
