/*
 * Shows the header of a brand detail screen and handles the user's actions on it. onCreateView
 * reads the brand id and a map flag from the arguments, binds the views and click listeners, then
 * calls loadData. loadData starts two requests: one fills an industry list of companies, and the
 * brand-detail request fills the header and then chains into the score request, which builds a
 * numbered two-level list for ScoreAdapter. Follow, zan, cai, company-follow and comment actions
 * need a login, otherwise they open LoginActivity. Each action calls one API and changes the
 * shared flags, counters or list entries only in its success callback. setShare and submit cast
 * the host to GreenDetailNewActivity.
 */
package com.bm.pollutionmap.activity.more.green;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.pollutionmap.activity.BaseFragment;
import com.galbenia.activity.ui.company.CompanyDetailActivity;
import com.galbenia.activity.ui.login.LoginActivity;
import com.bm.pollutionmap.application.App;
import com.bm.pollutionmap.bean.BrandBean;
import com.bm.pollutionmap.bean.BrandScoreBean;
import com.bm.pollutionmap.bean.CompanyListBean;
import com.bm.pollutionmap.browser.BrowserActivity2;
import com.bm.pollutionmap.http.ApiCompanyUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.green.BrandAddCommentApi;
import com.bm.pollutionmap.http.api.green.BrandFollowApi;
import com.bm.pollutionmap.http.api.green.BrandPraiseApi;
import com.bm.pollutionmap.http.api.green.BrandPraiseRemoveApi;
import com.bm.pollutionmap.http.api.green.BrandRemoveFollowApi;
import com.bm.pollutionmap.http.api.green.BrandStepApi;
import com.bm.pollutionmap.http.api.green.BrandStepRemoveApi;
import com.bm.pollutionmap.http.api.green.GetBrandDetailApi;
import com.bm.pollutionmap.http.api.green.GetBrandIndustryApi;
import com.bm.pollutionmap.http.api.green.GetBrandScoresApi;
import com.bm.pollutionmap.util.DialogUtil;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.view.RoundImageView;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.galbenia.activity.R;
import com.hjq.toast.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * One onClick handles every view registered with this in onCreateView by switching on its id. The
 * score arrow and its container use openCloseListener instead, and company rows get their own
 * anonymous listeners.
 */
public class GreenDetailHeaderFragment extends BaseFragment implements View.OnClickListener {
    ImageView mBrandImage;
    RoundImageView mLogoImage;
    TextView mNameText;
    LinearLayout mTypeLayout;
    RatingBar mLevelView;
    TextView mScoreText;

    private TextView brand_detail_focus;

    private ImageView cb_focus_img;
    private TextView  cb_focus_tv;

    private ImageView cb_cai_img;
    private TextView  cb_cai_tv;

    private LinearLayout brand_zan_layout;
    private LinearLayout brand_cai_layout;
    /**
     * Starts true but is overwritten by refreshBrandDetialUI from the server value. onFocusClick
     * reads it to choose between follow and unfollow, and only the success callbacks of addFocus
     * and removeFocus change it afterwards.
     */
    public boolean isFocus = true;
    /**
     * Copied from mBrandBean.isZan and flipped only by the success callbacks of addZan and
     * removeZan, so a failed request leaves it as it was.
     */
    private boolean isZan = false;
    /**
     * Copied from mBrandBean.isStep and flipped only by the success callbacks of addStep and
     * removeStep.
     */
    private boolean isCai = false;
    RelativeLayout rltArrow;
    ImageView mOpenCloseView;
    private MyLinearLayoutGreenForListView greenForListView;
    /**
     * A flat list of score rows: each top-level row is followed by its children. loadScoreData
     * fills it, and ScoreAdapter receives this same list instance.
     */
    List<BrandScoreBean> mScoreListData;
    /**
     * Read from the "mBrandId" argument and passed to every brand request in this class.
     */
    private String mBrandId;
    /**
     * Null until the detail request succeeds. setShare hands it to the host as it is at that
     * moment.
     */
    BrandBean mBrandBean;
    /**
     * Parsed from getDing. If that string is empty, the count keeps its earlier value, which
     * starts at 0. addZan and removeZan then change it by one locally instead of reloading it.
     */
    private int     mFocusCout;
    /**
     * Parsed from getCai and changed by one in addStep and removeStep, the same way as mFocusCout.
     */
    private int     mStepCount;
    /**
     * Set to true right after any follow, zan or cai click, before the request finishes and
     * whether or not it succeeds. Nothing in this class resets it.
     */
    public boolean isOperation = false;

    private TextView brand_speak_zan;
    private TextView brand_speak_come;
    private TextView brand_speak_bad;
    private EditText brand_speak_edit;
    private TextView message_submit;
    private TextView green_index;
    private TextView brand_score_m;

    /**
     * Read from the "map" argument. Only the value 1 lets the industry section become visible.
     */
    private int map;
    private LinearLayout brand_industry_linear;

    private TextView brand_indutry_open;
    private FrameLayout brand_indutry_close;
    private LinearLayout brand_industry;
    private View line;
    private String hc;
    /**
     * The industry companies from the last successful industry response. Rows store their index as
     * a view tag, and click handlers use that index to look up the entry here. Follow changes are
     * written back into these entries.
     */
    private List<CompanyListBean.CompanyItem> list;
    private LinearLayout zh_layout;
    private LinearLayout en_layout;
    private LinearLayout brand_level_linear;
    private ImageView brand_citimaster;
    private TextView brand_score_from;
    private RelativeLayout brand_score_rela;

    /**
     * Every view field is assigned before loadData runs, so the network callbacks find their views
     * already bound. getArguments must not be null, because its values are read without a check.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Bundle bundle = getArguments();
        mBrandId = bundle.getString("mBrandId");
        map=bundle.getInt("map");
        // Created before loadData because the score callback appends to this list rather than
        // replacing it.
        mScoreListData = new ArrayList<>();
        View headerView = inflater.inflate(R.layout.layout_green_detail_head_fragment, null);

        brand_industry_linear = headerView.findViewById(R.id.brand_industry_linear);
        brand_industry = headerView.findViewById(R.id.id_brand_industry);
        brand_indutry_open = headerView.findViewById(R.id.id_brand_indutry_open);
        // The open and close controls share one case in onClick, which decides what to do from the
        // open control's selected state.
        brand_indutry_open.setOnClickListener(this);


        brand_indutry_close = headerView.findViewById(R.id.id_brand_indutry_close);
        brand_indutry_close.setOnClickListener(this);


        headerView.findViewById(R.id.id_setting_aboutus_disclaimer).setOnClickListener(this);
        line = headerView.findViewById(R.id.id_line);
        green_index = headerView.findViewById(R.id.id_green_index_tv);
        green_index.setOnClickListener(this);

        mOpenCloseView = headerView.findViewById(R.id.brand_open_close);
        rltArrow = headerView.findViewById(R.id.rlt_arrow);
        brand_score_from = headerView.findViewById(R.id.brand_score_from);
        brand_score_rela = headerView.findViewById(R.id.id_brand_score_rela);
        brand_citimaster = headerView.findViewById(R.id.id_brand_citimaster);
        // Both the arrow image and its surrounding layout toggle the score list through the same
        // listener.
        mOpenCloseView.setOnClickListener(openCloseListener);
        rltArrow.setOnClickListener(openCloseListener);

        mBrandImage = headerView.findViewById(R.id.brand_image);
        mLogoImage = headerView.findViewById(R.id.brand_logo);
        mNameText = headerView.findViewById(R.id.brand_name);
        mTypeLayout = headerView.findViewById(R.id.brand_category_layout);
        mLevelView = headerView.findViewById(R.id.brand_level);
        brand_level_linear = headerView.findViewById(R.id.brand_level_linear);
        mScoreText = headerView.findViewById(R.id.brand_score);
        brand_score_m = headerView.findViewById(R.id.brand_score_e);
        greenForListView = (MyLinearLayoutGreenForListView) headerView.findViewById(R.id.list_view);
        brand_detail_focus = headerView.findViewById(R.id.id_brand_detail_focus);
        brand_detail_focus.setOnClickListener(this);

        cb_focus_img = headerView.findViewById(R.id.cb_focus_img);
        cb_focus_tv = headerView.findViewById(R.id.cb_focus_tv);

        cb_cai_img = headerView.findViewById(R.id.cb_cai_img);
        cb_cai_tv = headerView.findViewById(R.id.cb_cai_tv);


        brand_zan_layout = headerView.findViewById(R.id.brand_zan_layout);
        brand_zan_layout.setOnClickListener(this);
        brand_cai_layout = headerView.findViewById(R.id.brand_cai_layout);
        brand_cai_layout.setOnClickListener(this);


        brand_speak_zan = headerView.findViewById(R.id.id_brand_speak_zan);
        brand_speak_zan.setOnClickListener(this);
        brand_speak_come = headerView.findViewById(R.id.id_brand_speak_come);
        brand_speak_come.setOnClickListener(this);
        brand_speak_bad = headerView.findViewById(R.id.id_brand_speak_bad);
        brand_speak_bad.setOnClickListener(this);
        brand_speak_edit = headerView.findViewById(R.id.id_brand_speak_edit);
        message_submit = headerView.findViewById(R.id.id_brand_speak_message_submit);
        message_submit.setOnClickListener(this);
        // Enables submit only while the box holds text. Typing "a" switches to shape_2 and enables
        // the button; deleting it back to empty switches to shape_1 and disables it. Text made
        // only of spaces also enables the button, and submit later trims it.
        brand_speak_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0) {

                    message_submit.setBackgroundResource(R.drawable.brand_detail_speak_message_submit_shape_2);
                    message_submit.setEnabled(true);
                } else {

                    message_submit.setBackgroundResource(R.drawable.brand_detail_speak_message_submit_shape_1);
                    message_submit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Called last so that every listener and view reference exists before any response can
        // arrive.
        loadData();


        return headerView;
    }
    /**
     * Casts the host to GreenDetailNewActivity and passes mBrandBean, which is still null if the
     * detail request has not succeeded yet.
     */
    public void setShare(){
        ((GreenDetailNewActivity)getActivity()).onTitleRightClick(mBrandBean);

    }

    /**
     * Starts two independent requests, and their responses may arrive in either order. The
     * industry response touches only the industry section. The detail response sets mBrandBean
     * first and only then starts loadScoreData, because the score rendering reads the level and
     * score from mBrandBean. Failures of both requests are ignored here.
     */
    private void loadData(){
        GetBrandIndustryApi GetBrandIndustry = new GetBrandIndustryApi(mBrandId,PreferenceUtil.getUserId(getActivity()));
        GetBrandIndustry.setCallback(new BaseApi.INetCallback<CompanyListBean>() {
            @Override
            public void onSuccess(String sign, CompanyListBean data) {
                // The section is shown only when the screen was opened with map == 1 and the list
                // has at least one company. In every other case it stays as the layout defines it.
                if (map==1&&data.getList().size()>0){
                    brand_industry_linear.setVisibility(View.VISIBLE);
                    hc = data.getHC();
                    list = data.getList();
                    // Each successful response appends a new set of rows, because setIndutryLayout
                    // adds views without clearing brand_industry.
                    setIndutryLayout();

                }
            }

            @Override
            public void onFail(String sign, String message) {

            }
        });
        GetBrandIndustry.execute();
        GetBrandDetailApi api = new GetBrandDetailApi(mBrandId, PreferenceUtil.getUserId(getActivity()));
        api.setCallback(new BaseApi.INetCallback<BrandBean>() {
            @Override
            public void onSuccess(String sign, BrandBean data) {
                mBrandBean = data;
                refreshBrandDetialUI();
                loadScoreData();
            }

            @Override
            public void onFail(String sign, String message) {

            }
        });
        api.execute();
    }

    /**
     * For each company, a search-item row is inflated and filled in either its Chinese or its
     * English half, depending on the app language. A follow button and an info icon are wired up,
     * and the row is appended to brand_industry. Index i is stored as a tag on the clickable
     * views, so later clicks can find the matching entry in list.
     */
    private void setIndutryLayout(){
        if (list!=null){
            for (int i = 0; i < list.size(); i++) {
                CompanyListBean.CompanyItem item = list.get(i);
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_company_search_item, null);

                TextView company_sort = view.findViewById(R.id.id_company_sort);
                TextView company_title = view.findViewById(R.id.id_company_title);
                TextView company_focus = view.findViewById(R.id.id_company_focus);
                TextView company_adress = view.findViewById(R.id.id_company_adress);
                TextView company_feedback = view.findViewById(R.id.id_company_feedback);
                TextView company_record_year = view.findViewById(R.id.id_company_record_year);
                ImageView company_level = view.findViewById(R.id.id_company_level_img);
                TextView company_level_tv = view.findViewById(R.id.id_company_level_tv);
                TextView company_scare = view.findViewById(R.id.id_company_scare);
                ImageView imgTanhao = view.findViewById(R.id.img_mark);
                TextView company_record_zong_num = view.findViewById(R.id.id_company_record_zong_num);

                LinearLayout company_record_year_linear = view.findViewById(R.id.id_company_record_year_linear);

                zh_layout = view.findViewById(R.id.id_zh_layout);
                en_layout = view.findViewById(R.id.id_en_layout);
                TextView company_adress_title_en = view.findViewById(R.id.id_company_adress_title_en);
                TextView company_adress_en = view.findViewById(R.id.id_company_adress_en);
                LinearLayout company_level_linear_en = view.findViewById(R.id.company_en_level_linear_en);
                ImageView company_level_img_en = view.findViewById(R.id.id_company_level_img_en);
                TextView company_level_title_en = view.findViewById(R.id.id_company_level_tv_en);
                TextView company_record_year_title_en = view.findViewById(R.id.id_company_record_year_title_en);
                TextView company_record_year_en = view.findViewById(R.id.id_company_record_year_en);

                LinearLayout company_scare_linear_en = view.findViewById(R.id.id_company_scare_linear_en);
                TextView company_scare_title_en = view.findViewById(R.id.id_company_score_title_en);
                TextView company_scare_en = view.findViewById(R.id.id_company_scare_en);

                LinearLayout company_feedback_linear_en = view.findViewById(R.id.id_company_feedback_linear_en);
                TextView company_feedback_title_en = view.findViewById(R.id.id_company_feedback_en);
                LinearLayout company_record_zong_num_linear_en = view.findViewById(R.id.id_company_record_zong_num_linear_en);
                TextView company_record_zong_num_en = view.findViewById(R.id.id_company_record_zong_num_en);
                LinearLayout company_record_year_linear_en = view.findViewById(R.id.company_record_year_linear_en);

                View line = view.findViewById(R.id.id_line);
                if (item != null) {
                    // Ranks are one-based, so the third company shows "3".
                    company_sort.setText(String.valueOf((i + 1)));
                    company_title.setText(item.getName());


                    // Only one half of the row is visible. Each language has its own set of text
                    // and image views, so a field filled here must also be filled in the other
                    // branch.
                    if (!App.getInstance().isEnglishLanguage()) {
                        zh_layout.setVisibility(View.VISIBLE);
                        en_layout.setVisibility(View.GONE);

                        // Address rule: if both parts are empty, the row shows "-". If only one
                        // part is set, it shows that part. If both are set, they are joined with a
                        // full-width slash, so a province "A" and a city "B" show as "A／B".
                        if (TextUtils.isEmpty(item.getProvince()) && TextUtils.isEmpty(item.getCity())) {
                            company_adress.setText("-");
                        } else {
                            if (TextUtils.isEmpty(item.getProvince())) {
                                company_adress.setText(item.getCity());
                            } else if (TextUtils.isEmpty(item.getCity())) {
                                company_adress.setText(item.getProvince());
                            } else {
                                String address = item.getProvince() + "／" + item.getCity();
                                company_adress.setText(address);
                            }
                        }
                        // The record number is parsed as an int; a value that is not a number
                        // makes parseInt throw. Only a count above 0 shows "have" in blue and
                        // makes the record cell clickable. A count of 0 or an empty value shows
                        // "none", and that cell gets no listener.
                        if (!TextUtils.isEmpty(item.getRecord_num()) && Integer.parseInt(item.getRecord_num()) > 0) {
                            company_record_year.setText(getString(R.string.have));
                            company_record_year.setTextColor(getResources().getColor(R.color.title_blue));
                            company_record_year_linear.setTag(i);
                            // A logged-in user opens CompanyDetailActivity with the id and name of
                            // list[tag]. Otherwise LoginActivity is started for a result with
                            // request code 0.
                            company_record_year_linear.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (PreferenceUtil.getLoginStatus(getActivity())) {
                                        int ii = Integer.parseInt(v.getTag().toString());
                                        CompanyListBean.CompanyItem item = list.get(ii);
                                        CompanyDetailActivity.start(getContext(), item.getId(), item.getName());
                                    } else {
                                        startActivityForResult(new Intent(getActivity(), LoginActivity.class), 0);
                                    }
                                }
                            });

                        } else {
                            company_record_year.setText(getString(R.string.none));

                        }

                        String colorLevel = item.getColorLevel();

                        // A real level is matched against the localized red, yellow and blue sign
                        // strings and mapped to drawables d, c and b. Any other value falls
                        // through to a. An empty level or "-" shows the raw text instead of an
                        // image.
                        if (!TextUtils.isEmpty(colorLevel) && !TextUtils.equals(colorLevel, "-")) {
                            company_level_tv.setVisibility(View.GONE);
                            company_level.setVisibility(View.VISIBLE);
                            if (TextUtils.equals(colorLevel, getString(R.string.red_sign))) {
                                company_level.setImageResource(R.drawable.d);
                            } else if (TextUtils.equals(colorLevel, getString(R.string.yellow_sign))) {
                                company_level.setImageResource(R.drawable.c);
                            } else if (TextUtils.equals(colorLevel, getString(R.string.blue_sign))) {
                                company_level.setImageResource(R.drawable.b);
                            } else {
                                company_level.setImageResource(R.drawable.a);
                            }
                        } else {
                            company_level_tv.setText(colorLevel);
                            company_level_tv.setVisibility(View.VISIBLE);
                            company_level.setVisibility(View.GONE);
                        }

                        // Feedback "0" shows "none". Any other non-empty value except "-" shows
                        // "have". An empty value or "-" shows "-".
                        if (!TextUtils.isEmpty(item.isFeedBack()) && !TextUtils.equals(item.isFeedBack(), "-")) {
                            if (TextUtils.equals(item.isFeedBack(), "0")) {
                                company_feedback.setText(getString(R.string.none));
                            } else {
                                company_feedback.setText(getString(R.string.have));
                            }
                        } else {
                            company_feedback.setText("-");
                        }

                        // The record year is shown as given, or "-" when empty.
                        if (TextUtils.isEmpty(item.getRecordYear())) {
                            company_record_zong_num.setText("-");
                        } else {
                            company_record_zong_num.setText(item.getRecordYear());
                        }
                        company_scare.setText(item.getScore());

                    } else {
                        // The English layout has its own views for address, level, record, score
                        // and feedback.
                        zh_layout.setVisibility(View.GONE);
                        en_layout.setVisibility(View.VISIBLE);

                        // Uses the same address rule as the Chinese branch, written into the
                        // English views.
                        if (TextUtils.isEmpty(item.getProvince()) && TextUtils.isEmpty(item.getCity())) {
                            company_adress_en.setText("-");
                        } else {
                            if (TextUtils.isEmpty(item.getProvince())) {
                                company_adress_en.setText(item.getCity());
                            } else if (TextUtils.isEmpty(item.getCity())) {
                                company_adress_en.setText(item.getProvince());
                            } else {
                                String address = item.getProvince() + "／" + item.getCity();
                                company_adress_en.setText(address);
                            }
                        }
                        // Uses the same level-to-drawable mapping as the Chinese branch.
                        String colorLevel = item.getColorLevel();

                        if (!TextUtils.isEmpty(colorLevel) && !TextUtils.equals(colorLevel, "-")) {
                            company_level_title_en.setVisibility(View.GONE);
                            company_level_img_en.setVisibility(View.VISIBLE);
                            if (TextUtils.equals(colorLevel, getString(R.string.red_sign))) {
                                company_level_img_en.setImageResource(R.drawable.d);
                            } else if (TextUtils.equals(colorLevel, getString(R.string.yellow_sign))) {
                                company_level_img_en.setImageResource(R.drawable.c);
                            } else if (TextUtils.equals(colorLevel, getString(R.string.blue_sign))) {
                                company_level_img_en.setImageResource(R.drawable.b);
                            } else {
                                company_level_img_en.setImageResource(R.drawable.a);
                            }
                        } else {
                            company_level_title_en.setText(colorLevel);
                            company_level_title_en.setVisibility(View.VISIBLE);
                            company_level_img_en.setVisibility(View.GONE);
                        }

                        // Uses the same record rule and click behaviour as the Chinese branch,
                        // bound to the English record cell.
                        if (!TextUtils.isEmpty(item.getRecord_num()) && Integer.parseInt(item.getRecord_num()) > 0) {
                            company_record_year_en.setText(getString(R.string.have));
                            company_record_year_en.setTextColor(getResources().getColor(R.color.title_blue));
                            company_record_year_linear_en.setTag(i);
                            company_record_year_linear_en.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (PreferenceUtil.getLoginStatus(getActivity())) {
                                        int ii = Integer.parseInt(v.getTag().toString());
                                        CompanyListBean.CompanyItem item = list.get(ii);
                                        CompanyDetailActivity.start(getContext(), item.getId(), item.getName());
                                    } else {
                                        startActivityForResult(new Intent(getActivity(), LoginActivity.class), 0);
                                    }
                                }
                            });

                        } else {
                            company_record_year_en.setText(getString(R.string.none));
                        }

                        company_scare_en.setText(item.getScore());

                        if (!TextUtils.isEmpty(item.isFeedBack()) && !TextUtils.equals(item.isFeedBack(), "-")) {
                            if (TextUtils.equals(item.isFeedBack(), "0")) {
                                company_feedback_title_en.setText(getString(R.string.none));
                            } else {
                                company_feedback_title_en.setText(getString(R.string.have));
                            }
                        } else {
                            company_feedback_title_en.setText("-");
                        }

                        if (TextUtils.isEmpty(item.getRecordYear())) {
                            company_record_zong_num_en.setText("-");
                        } else {
                            company_record_zong_num_en.setText(item.getRecordYear());
                        }
                    }


                    // The initial text, colour and selected state of the button come from the
                    // item's follow flag. The click handler below reads that flag again from list,
                    // not from the view.
                    if (item.isFocus()) {
                        company_focus.setText(getString(R.string.focus_cancel));
                        company_focus.setTextColor(getResources().getColor(R.color.color_white));
                        company_focus.setSelected(true);
                    } else {
                        company_focus.setText(getString(R.string.focus_c));
                        company_focus.setTextColor(getResources().getColor(R.color.color_black));
                        company_focus.setSelected(false);
                    }
                    // Opens BrowserActivity2 with the credit title and a fixed help page URL for
                    // every row.
                    imgTanhao.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getContext(), BrowserActivity2.class);
                            intent.putExtra("browser_title", getString(R.string.credit));
                            intent.putExtra("browser_url", "https://www.maker.example/apphelp/explain/explain.html?type=1&language=ch");
                            startActivity(intent);
                        }
                    });

                }

                // The divider is hidden only under the last row. With three companies, rows 0 and
                // 1 show it and row 2 hides it.
                if (i == list.size() - 1) {
                    line.setVisibility(View.GONE);
                } else {
                    line.setVisibility(View.VISIBLE);
                }

                // The position tag lets the handler read the current entry from list. Because the
                // success callbacks write setFocus back into that entry, a second tap sees the
                // updated state and sends the opposite request.
                company_focus.setTag(i);
                company_focus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        if (PreferenceUtil.getLoginStatus(getActivity())) {
                            int position = Integer.parseInt(v.getTag().toString());
                            CompanyListBean.CompanyItem item = list.get(position);
                            if (item != null) {
                                if (item.isFocus()) {
                                    onCancelIndutryFocus((TextView) v, position);
                                } else {
                                    onAddIndutryFocus((TextView) v, position);
                                }
                            }
                        } else {
                            startActivityForResult(new Intent(getActivity(), LoginActivity.class), 0);
                        }
                    }
                });

                // Rows are appended after whatever brand_industry already holds.
                brand_industry.addView(view);
            }
        }


    }

    /**
     * Sends the follow request for list[pos]. Only on success are the entry's flag and the
     * button's text, colour and selected state switched to followed. On failure the server message
     * is shown as a toast and nothing changes.
     */
    private void onAddIndutryFocus(final TextView v, final int pos) {
        CompanyListBean.CompanyItem item = list.get(pos);
        if (item != null) {
            ApiCompanyUtils.GetIndustryFocus(PreferenceUtil.getUserId(getActivity()), item.getId(), new BaseApi.INetCallback<BaseApi.Response>() {
                @Override
                public void onSuccess(String sign, BaseApi.Response data) {
                    list.get(pos).setFocus(true);
                    v.setText(getText(R.string.focus_cancel));
                    v.setTextColor(getResources().getColor(R.color.color_white));
                    v.setSelected(true);
                }

                @Override
                public void onFail(String sign, String message) {
                    ToastUtils.show(message);
                }
            });
        }
    }

    /**
     * Mirror of onAddIndutryFocus. On success the entry and the button return to the not-followed
     * look; on failure only the server message is shown.
     */
    private void onCancelIndutryFocus(final TextView v, final int pos) {
        CompanyListBean.CompanyItem item = list.get(pos);
        if (item != null) {
            ApiCompanyUtils.GetIndustryFocusCancel(PreferenceUtil.getUserId(getActivity()), item.getId(), new BaseApi.INetCallback<BaseApi.Response>() {
                @Override
                public void onSuccess(String sign, BaseApi.Response data) {
                    list.get(pos).setFocus(false);
                    v.setText(getString(R.string.focus_c));
                    v.setTextColor(getResources().getColor(R.color.color_black));
                    v.setSelected(false);
                }

                @Override
                public void onFail(String sign, String message) {
                    ToastUtils.show(message);
                }
            });
        }
    }


    /**
     * Copies mBrandBean into the header: the counts, the images, the name, the category chips, the
     * follow button, the zan and cai state, and the layout variant that isExcellent selects.
     * Requires mBrandBean to be non-null, because the first lines dereference it.
     */
    private void refreshBrandDetialUI() {
        // Counts are parsed only when present. An empty string keeps the earlier value, so a first
        // load shows 0.
        if (!TextUtils.isEmpty(mBrandBean.getDing())) {
            mFocusCout = Integer.parseInt(mBrandBean.getDing());
        }
        if (!TextUtils.isEmpty(mBrandBean.getCai())) {
            mStepCount = Integer.parseInt(mBrandBean.getCai());
        }
        // Images go through ImageLoadManager with mContext; the large banner and the small logo
        // use different display methods.
        ImageLoadManager.getInstance().displayBigImage(mContext, mBrandBean.getImage(), mBrandImage);
        ImageLoadManager.getInstance().displaySmallImage2(mContext, mBrandBean.getLogo(), mLogoImage);

        if (mBrandBean != null) {
            if (!TextUtils.isEmpty(mBrandBean.getName())) {
                // The name is parsed as HTML, so markup or entities in it are rendered rather than
                // shown literally.
                mNameText.setText(Html.fromHtml(mBrandBean.getName()));
            }
        }
        // The chips are rebuilt from scratch on each call. A single category uses the "one" layout
        // with a 10dp right margin. Two or more use the "two" layout, each with a 10dp left
        // margin.
        List<BrandBean.BrandDetailType> typeList = mBrandBean.getCategoreis();
        if (typeList != null && typeList.size() > 0) {
            mTypeLayout.removeAllViews();
            for (BrandBean.BrandDetailType type : typeList) {

                View view = null;
                LinearLayout.LayoutParams lp = null;
                if (typeList.size() == 1) {
                    view = LayoutInflater.from(App.getInstance()).inflate(R.layout.green_category_sort_one, null);
                    lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.rightMargin = getResources().getDimensionPixelSize(com.chad.library.R.dimen.dp_10);

                } else {
                    view = LayoutInflater.from(getActivity()).inflate(R.layout.green_category_sort_two, null);
                    lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.leftMargin = getResources().getDimensionPixelSize(com.chad.library.R.dimen.dp_10);
                }
                TextView mTypeSortText = (TextView) view.findViewById(R.id.brand_sort);
                TextView mTypeText = (TextView) view.findViewById(R.id.brand_type);
                // For the id matched by isFangDiChan, "--" replaces the rank. Otherwise a null or
                // empty rank shows as blank.
                if (isFangDiChan(type.id)) {
                    mTypeSortText.setText("--");
                } else {
                    mTypeSortText.setText(TextUtils.isEmpty(type.sort) ? "" : type.sort);
                }
                // The label is the category name, a space and the ranking_industry string.
                mTypeText.setText(type.name + " " + getString(R.string.ranking_industry));

                mTypeLayout.addView(view,lp);

            }
        }
        // The follow flag and the button's text and background are set together, so the button
        // always matches isFocus after a load.
        if (mBrandBean.isFocus)
        {
            isFocus = true;
            brand_detail_focus.setText(getString(R.string.focus_cancel));
            brand_detail_focus.setBackgroundResource(R.drawable.shape_transparent_white);
        } else {
            isFocus = false;
            brand_detail_focus.setText(getString(R.string.focus));
            brand_detail_focus.setBackgroundResource(R.drawable.bg_hch_focus_circle_btn);
        }

        // Both branches show the same count text; only the icon's selected state and the text
        // colour depend on the flag.
        isZan = mBrandBean.isZan;
        isCai = mBrandBean.isStep;
        if (isZan) {
            cb_focus_tv.setText(mFocusCout + "");
            cb_focus_img.setSelected(true);
            // getResources needs an attached fragment, so the colour is skipped when the response
            // arrives after detaching.
            if (isAdded()) {
                cb_focus_tv.setTextColor(getResources().getColor(R.color.bg_color_yellow));
            }
        } else {
            cb_focus_tv.setText(mFocusCout + "");
            cb_focus_img.setSelected(false);
            if (isAdded()) {
                cb_focus_tv.setTextColor(getResources().getColor(R.color.text_color_normal));
            }

        }
        if (isCai) {
            cb_cai_tv.setText(mStepCount + "");
            cb_cai_img.setSelected(true);
            if (isAdded()) {
                cb_cai_tv.setTextColor(getResources().getColor(R.color.text_color_weight));
            }
        } else {
            cb_cai_tv.setText(mStepCount + "");
            if (isAdded()) {
                cb_cai_tv.setTextColor(getResources().getColor(R.color.text_color_normal));
            }
            cb_cai_img.setSelected(false);
        }
        // Excellent brands hide the arrow, hide the score source and the score block with
        // INVISIBLE so their space is kept, and show the citimaster image. Other brands get the
        // reverse. loadScoreData runs after this and sets the arrow's visibility again.
        if (mBrandBean.isExcellent) {

            mOpenCloseView.setVisibility(View.GONE);
            brand_score_from.setVisibility(View.INVISIBLE);
            brand_score_rela.setVisibility(View.INVISIBLE);
            brand_citimaster.setVisibility(View.VISIBLE);
            mOpenCloseView.setVisibility(View.GONE);
        } else {
            mOpenCloseView.setVisibility(View.VISIBLE);
            brand_score_from.setVisibility(View.VISIBLE);
            brand_score_rela.setVisibility(View.VISIBLE);
            brand_citimaster.setVisibility(View.GONE);
            mOpenCloseView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An exact string comparison, so null or any other spelling of the id returns false.
     */
    private boolean isFangDiChan(String id) {//房地产排名特殊处理
        return "25".equals(id);
    }

    /**
     * Fetches the score items and turns the flat response into numbered groups: top-level rows
     * where parentId is 0, each followed by its direct children. The result is appended to
     * mScoreListData and handed to a new ScoreAdapter. A progress indicator covers the request,
     * and both callbacks cancel it.
     */
    private void loadScoreData() {
        showProgress();
        GetBrandScoresApi api = new GetBrandScoresApi(mBrandId);
        api.setCallback(new BaseApi.INetCallback<GetBrandScoresApi.ScoreResponse>() {
            @Override
            public void onSuccess(String sign, GetBrandScoresApi.ScoreResponse data) {
                cancelProgress();
                // A TreeMap keyed by each top-level id, so the groups come out in ascending id
                // order.
                Map<Integer, List<BrandScoreBean>> map = new TreeMap<>();
                int i=0;
                for (BrandScoreBean score : data.list) {
                    // Top-level names get a prefix that counts them in response order, so the
                    // first one found, "Name", becomes "1 Name".
                    if (score.getParentId() == 0) {
                        List<BrandScoreBean> list = new ArrayList<>();
                        i++;
                        score.setName(i+" "+score.getName());
                        list.add(0, score);
                        // Each group list starts with only its parent. A repeated top-level id
                        // replaces the earlier group.
                        map.put(score.getId(), list);
                    }
                }
                int k=0;
                for (List<BrandScoreBean> list : map.values()) {
                    k++;//一级编号
                    // Loops over a copy, because adding children to the live list while iterating
                    // it would throw ConcurrentModificationException. The copy holds only the
                    // parent, so only direct children are collected, never grandchildren.
                    for (BrandScoreBean score1 : new ArrayList<>(list)) {
                        int m=0;//二级编号
                        for (BrandScoreBean score2 : data.list) {
                            if (score2.getParentId() == score1.getId()) {
                                m++;
                                // Children are numbered k.m, where m restarts for each parent. The
                                // second child of the first group becomes "1.2 Name".
                                score2.setName(k+"."+m+" "+score2.getName());
                                list.add(score2);
                            }
                        }
                    }
                }
                // The groups are flattened in map order, each parent immediately followed by its
                // children.
                for (List<BrandScoreBean> score3 : map.values()) {
                    mScoreListData.addAll(score3);
                }
                // The list is already filled at this point; only the view updates that need
                // resources are skipped when the fragment is detached.
                if (!isAdded()) {
                    return;
                }



                // && binds tighter than ||, so the tip is shown when mBrandBean is null or no
                // score rows exist. In that case the score text becomes a bold tip with vertical
                // padding, and the unit label and the arrow are hidden.
                if (mBrandBean == null || mScoreListData != null && mScoreListData.size() == 0) {
                    mScoreText.setText(getString(R.string.score_tip));
                    mScoreText.setTextSize(getDimen(com.lihang.R.dimen.dp_5));
                    mScoreText.setTypeface(Typeface.DEFAULT_BOLD);
                    mScoreText.setPadding(0, getDimen(com.chad.library.R.dimen.dp_10), 0, getDimen(com.chad.library.R.dimen.dp_10));
                    brand_score_m.setVisibility(View.GONE);
                    mOpenCloseView.setVisibility(View.GONE);
                } else {
                    brand_score_m.setVisibility(View.VISIBLE);
                    mOpenCloseView.setVisibility(View.VISIBLE);
                    // The level is shown on the rating bar only when it is present and not "0";
                    // otherwise the whole level row is hidden.
                    if (!TextUtils.isEmpty(mBrandBean.getLevel()) && !TextUtils.equals("0", mBrandBean.getLevel())) {
                        brand_level_linear.setVisibility(View.VISIBLE);
                        mLevelView.setProgress(Integer.parseInt(mBrandBean.getLevel()));
                    } else {
                        brand_level_linear.setVisibility(View.GONE);
                    }
                    mScoreText.setText(mBrandBean.getScore());

                }
                // A fresh adapter is built on each response, and the custom list view is cleared
                // before the new adapter is attached.
                mAdapter = new ScoreAdapter(getContext(), mScoreListData);
                greenForListView.clearAllView();
                greenForListView.setAdapter(mAdapter);
            }

            @Override
            public void onFail(String sign, String message) {
                cancelProgress();
            }
        });
        api.execute();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Follow, zan and cai all need a login and all log the same analytics event key.
            // Without a login they start LoginActivity without asking for a result.
            case R.id.brand_cai_layout:
                if (PreferenceUtil.getLoginStatus(getActivity())) {
                    onStepClick();
                    MobclickAgent.onEvent(getContext(), "EVENT_COUNT_MORE_BRAND_PRAISE");
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.brand_zan_layout:
                if (PreferenceUtil.getLoginStatus(getActivity())) {
                    onZanClick();
                    MobclickAgent.onEvent(getContext(), "EVENT_COUNT_MORE_BRAND_PRAISE");
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.id_brand_detail_focus:
                if (PreferenceUtil.getLoginStatus(getActivity())) {
                    onFocusClick();
                    MobclickAgent.onEvent(getContext(), "EVENT_COUNT_MORE_BRAND_PRAISE");
                } else {

                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            // Both info links open the same dialog. Type 2 selects the green index text, and type
            // 1 selects the disclaimer.
            case R.id.id_green_index_tv:
                setDialog(2);
                break;
            case R.id.id_setting_aboutus_disclaimer:
                setDialog(1);
                break;
            case R.id.id_brand_indutry_open:
            case R.id.id_brand_indutry_close:
                // The open control's selected state records "collapsed". When it is unselected,
                // the tap collapses: the list and the close control are hidden, and the open
                // control and the header divider are shown. When it is selected, the tap expands
                // again. This line field is the header's divider, not the per-row one from
                // setIndutryLayout.
                if (!brand_indutry_open.isSelected()) {
                    //折叠
                    brand_indutry_open.setSelected(true);
                    brand_industry.setVisibility(View.GONE);
                    brand_indutry_close.setVisibility(View.GONE);
                    brand_indutry_open.setVisibility(View.VISIBLE);
                    line.setVisibility(View.VISIBLE);
                } else {
                    //展开
                    brand_industry.setVisibility(View.VISIBLE);
                    brand_indutry_close.setVisibility(View.VISIBLE);
                    brand_indutry_open.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                    brand_indutry_open.setSelected(false);
                }
                break;
            // Quick phrases are appended to builder, and then the whole builder replaces the edit
            // text. Tapping twice gives two lines, and anything typed by hand is overwritten.
            // setText fires the watcher, which enables submit.
            case R.id.id_brand_speak_zan://赞
                String zan = getString(R.string.brand_speak_zan) + "\n";
                builder.append(zan);
                brand_speak_edit.setText(builder.toString());
                break;
            case R.id.id_brand_speak_come://吐槽
                String come = getString(R.string.brand_speak_come) + "\n";
                builder.append(come);
                brand_speak_edit.setText(builder.toString());
                break;
            case R.id.id_brand_speak_bad://差评
                String bad = getString(R.string.brand_speak_bad) + "\n";
                builder.append(bad);
                brand_speak_edit.setText(builder.toString());
                break;
            // Sends the trimmed text. Only a logged-in user gets this far.
            case R.id.id_brand_speak_message_submit://提交
                if (PreferenceUtil.getLoginStatus(getActivity())) {
                    String content = brand_speak_edit.getText().toString().trim();
                    submit(content);
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            default:
                break;

        }
    }

    /**
     * Shows the shared dialog before looking up its views. Type 1 shows the disclaimer, and any
     * other value shows the green-index text. The button row is hidden, and the window gets a
     * transparent background at 80% of the screen width.
     */
    private void setDialog(int type) {
        Dialog commomdialog = DialogUtil.showDialog(getActivity());
        commomdialog.show();

        TextView title_tv = commomdialog.findViewById(R.id.dialog_title);
        TextView content_tv = commomdialog.findViewById(R.id.dialog_content);
        if (type == 1) {
            title_tv.setText(getString(R.string.setting_aboutus_disclaimer));
            content_tv.setText(getString(R.string.brand_indutry_disclaimer_content));
        } else {
            title_tv.setText(getString(R.string.green_index_title));
            content_tv.setText(getString(R.string.green_index_content));
        }

        content_tv.setGravity(Gravity.LEFT);
        content_tv.setLineSpacing(4f, 1.5f);
        content_tv.setTextColor(getResources().getColor(R.color.text_color_weight));
        LinearLayout bottom_btn_layout = commomdialog.findViewById(R.id.bottom_btn_layout);
        bottom_btn_layout.setVisibility(View.GONE);
        WindowManager.LayoutParams p = commomdialog.getWindow().getAttributes();  //获取对话框当前的参数值
        // Integer math: a 1080 px wide screen gives 1080 * 8 / 10 = 864 px.
        p.width = Tools.getScreensWidth(getActivity()) * 8 / 10;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        commomdialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        commomdialog.getWindow().setAttributes(p);     //设置生效
    }

    /**
     * Posts the comment for this brand and user. On success the host reloads its data through
     * setLoadData, builder is emptied and the edit box is cleared, which disables submit through
     * the watcher. On failure the text stays so the user can retry.
     */
    private void submit(String content) {
        showProgress();
        BrandAddCommentApi api = new BrandAddCommentApi(mBrandId, PreferenceUtil.getUserId(getContext()), "0", content);
        api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String sign, BaseApi.Response data) {
                cancelProgress();

                ((GreenDetailNewActivity) getActivity()).setLoadData();
                builder.delete(0, builder.length());
                brand_speak_edit.setText("");
                showToast(getString(R.string.comment_success));

            }

            @Override
            public void onFail(String sign, String message) {
                cancelProgress();


                showToast(getString(R.string.comment_fail));
            }
        });
        api.execute();
    }

    /**
     * The current isFocus value picks the request, and isOperation is set before the request
     * completes.
     */
    private void onFocusClick() {

        if (!isFocus) {//关注
            addFocus();
        } else {
            removeFocus();
        }
        isOperation = true;

    }

    /**
     * The request is started before the progress indicator is shown; both callbacks cancel it.
     * isFocus and the button change only on success. On failure the server message is shown.
     */
    private void addFocus() {
        BrandFollowApi api = new BrandFollowApi(mBrandId, PreferenceUtil.getUserId(getContext()));
        api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String sign, BaseApi.Response data) {
                cancelProgress();
                isFocus = true;
                brand_detail_focus.setText(R.string.focus_cancel);
                brand_detail_focus.setBackgroundResource(R.drawable.shape_transparent_white);
                showToast(getString(R.string.focus_success));

            }

            @Override
            public void onFail(String sign, String message) {
                cancelProgress();
                showToast(message);
            }
        });
        api.execute();
        showProgress();
    }

    /**
     * Mirror of addFocus: on success isFocus becomes false and the button returns to the follow
     * look and background.
     */
    private void removeFocus() {
        BrandRemoveFollowApi api = new BrandRemoveFollowApi(mBrandId, PreferenceUtil.getUserId(getActivity()));
        api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String sign, BaseApi.Response data) {
                cancelProgress();
                isFocus = false;
                brand_detail_focus.setText(R.string.focus);
                brand_detail_focus.setBackgroundResource(R.drawable.bg_hch_focus_circle_btn);
                showToast(getString(R.string.focus_cancel_success));
            }

            @Override
            public void onFail(String sign, String message) {
                cancelProgress();
                showToast(message);

            }
        });
        api.execute();
        showProgress();
    }

    /**
     * The current isZan value picks between adding and removing; isOperation is set at once.
     */
    private void onZanClick() {
        if (!isZan) {
            addZan();
        } else {
            removeZan();
        }
        isOperation = true;
    }

    /**
     * On success the flag is set and the count goes up by one locally: a count of 12 becomes 13
     * without reloading. The icon is selected, and the text turns yellow when attached. On failure
     * only a toast appears.
     */
    private void addZan() {
        BrandPraiseApi api = new BrandPraiseApi(mBrandId, PreferenceUtil.getUserId(getContext()));
        api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String sign, BaseApi.Response data) {
                cancelProgress();
                isZan = true;
                showToast(getString(R.string.focus_add_success));
                mFocusCout += 1;
                cb_focus_tv.setText(String.valueOf(mFocusCout));
                cb_focus_img.setSelected(true);

                if (isAdded()) {
                    cb_focus_tv.setTextColor(getResources().getColor(R.color.bg_color_yellow));
                }
            }

            @Override
            public void onFail(String sign, String message) {
                cancelProgress();
                showToast(getString(R.string.focus_add_fail));

            }
        });
        api.execute();
        showProgress();
    }

    /**
     * On success the count goes down by one, so 13 becomes 12, and the icon and colour return to
     * normal. On failure nothing changes but the toast.
     */
    private void removeZan() {
        BrandPraiseRemoveApi api = new BrandPraiseRemoveApi(mBrandId, PreferenceUtil.getUserId(getContext()));
        api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String sign, BaseApi.Response data) {
                cancelProgress();
                isZan = false;
                mFocusCout -= 1;
                cb_focus_tv.setText(mFocusCout + "");
                cb_focus_img.setSelected(false);
                if (isAdded()) {
                    cb_focus_tv.setTextColor(getResources().getColor(R.color.text_color_normal));
                }

                showToast(getString(R.string.focus_remove_success));
            }

            @Override
            public void onFail(String sign, String message) {
                cancelProgress();
                showToast(getString(R.string.focus_remove_fail));


            }
        });
        api.execute();
        showProgress();
    }

    /**
     * The current isCai value picks between adding and removing; isOperation is set at once.
     */
    private void onStepClick() {

        if (!isCai) {
            addStep();
        } else {
            removeStep();
        }
        isOperation = true;

    }

    /**
     * On success isCai is set, mStepCount goes up by one and the icon is selected. The colour
     * changes only while attached.
     */
    private void addStep() {
        BrandStepApi api = new BrandStepApi(mBrandId, PreferenceUtil.getUserId(getContext()));
        api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String sign, BaseApi.Response data) {
                cancelProgress();
                isCai = true;
                showToast(getString(R.string.despise_add_success));
                mStepCount += 1;
                cb_cai_tv.setText(String.valueOf(mStepCount));
                cb_cai_img.setSelected(true);
                if (isAdded()) {
                    cb_cai_tv.setTextColor(getResources().getColor(R.color.text_color_weight));
                }
            }

            @Override
            public void onFail(String sign, String message) {
                cancelProgress();
                showToast(getString(R.string.despise_add_fail));
            }
        });
        api.execute();
        showProgress();
    }

    /**
     * On success isCai is cleared, mStepCount goes down by one, and the colour and icon return to
     * normal.
     */
    private void removeStep() {
        BrandStepRemoveApi api = new BrandStepRemoveApi(mBrandId, PreferenceUtil.getUserId(getContext()));
        api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String sign, BaseApi.Response data) {
                cancelProgress();
                isCai = false;
                mStepCount -= 1;
                cb_cai_tv.setText(mStepCount + "");

                if (isAdded()) {
                    cb_cai_tv.setTextColor(getResources().getColor(R.color.text_color_normal));
                }
                cb_cai_img.setSelected(false);

                showToast(getString(R.string.despise_remove_success));
            }

            @Override
            public void onFail(String sign, String message) {
                cancelProgress();
                showToast(getString(R.string.despise_remove_fail));
            }
        });
        api.execute();
        showProgress();
    }

    /**
     * Public so that other code can reuse the same toast helper.
     */
    public void showToast(String message) {
        ToastUtils.show(message);
    }

    /**
     * The arrow's selected state records whether the score list is shown. Selected means visible,
     * so a tap on a selected arrow hides the list and clears the state, and a tap on an unselected
     * arrow shows it.
     */
    private final View.OnClickListener openCloseListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (mOpenCloseView.isSelected()) {
                mOpenCloseView.setSelected(false);
                greenForListView.setVisibility(View.GONE);
            } else {
                greenForListView.setVisibility(View.VISIBLE);
                mOpenCloseView.setSelected(true);
            }

        }
    };
    ScoreAdapter mAdapter;
    /**
     * Accumulates quick phrases across taps. It is cleared only after a successful submit, so
     * phrases survive a failed submit.
     */
    private final StringBuilder builder = new StringBuilder();


    /**
     * Holds the same list instance as mScoreListData, so rows are read straight from it by
     * position. Each call inflates a new row view.
     */
    class ScoreAdapter extends LinearLayoutGreenBaseAdapter {
        List<BrandScoreBean> list;

        public ScoreAdapter(Context context, List<BrandScoreBean> list) {
            super(context, list);
            this.list = list;
        }


        /**
         * Relies on the names built in loadScoreData: children carry a "k.m " prefix, so any name
         * containing a dot is styled as a child. A top-level name that already contains a dot gets
         * the child style too.
         */
        @Override
        public View getView(int position) {
            View view = LayoutInflater.from(App.getInstance()).inflate(R.layout.item_brand_score_title, null);
            TextView tv1 = (TextView) view.findViewById(R.id.brand_score_title);
            TextView tv2 = (TextView) view.findViewById(R.id.brand_score_total_score);
            LinearLayout linearLayout=(LinearLayout)view.findViewById(R.id.item_view);
            BrandScoreBean score = list.get(position);
            //在这里需要判断的是 name是不是含有. 如果是的话,,就需要背景色的变换
            if (score.getName().contains(".")){
                //如果在这个string中,就需要处理的如此,而且text也要更改一下大小,
                linearLayout.setBackgroundColor(GreenDetailHeaderFragment.this.getResources().getColor(R.color.line_light));
                // The int overload of setTextSize uses sp units, so children are drawn at 14sp and
                // top-level rows at 16sp.
                tv1.setTextSize(14);
            }else {
                linearLayout.setBackgroundColor(GreenDetailHeaderFragment.this.getResources().getColor(R.color.color_white));
                tv1.setTextSize(16);
            }
            tv1.setText(score.getName());
            tv2.setText(score.getScore());
            return view;
        }
    }

}
