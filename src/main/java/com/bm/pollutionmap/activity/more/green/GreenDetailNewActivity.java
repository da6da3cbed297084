/*
 * Shows one brand's detail screen for the brand id passed in the launching intent. It starts a
 * request for the brand's companies and one for the brand's detail, and only a successful detail
 * request starts the score request. The results fill the header, the category ranks, the score
 * rows and, when opened from the map, a list of company rows. The two tab fragments get the same
 * brand id through their arguments, and a refresh footer's load-more goes only to the first tab.
 * Logged-in users can follow, praise or step on the brand, follow listed companies, post quick
 * comments and share a screenshot. The follow, praise and step flags, the counts and isOperation
 * are all kept in fields, and isOperation goes back to the caller as the result on leaving.
 */
package com.bm.pollutionmap.activity.more.green;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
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

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.aries.ui.view.title.TitleBarView;
import com.bm.pollutionmap.activity.BaseActivity;
import com.galbenia.activity.ui.company.CompanyDetailActivity;
import com.bm.pollutionmap.activity.function.EditCommentActivity;
import com.bm.pollutionmap.activity.function.ICommentEditor;
import com.galbenia.activity.adapter.FragmentsAdapter;
import com.bm.pollutionmap.bean.BrandBean;
import com.bm.pollutionmap.bean.BrandScoreBean;
import com.bm.pollutionmap.bean.CompanyListBean;
import com.bm.pollutionmap.browser.BrowserActivity;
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
import com.bm.pollutionmap.share.UmengLoginShare;
import com.bm.pollutionmap.util.BitmapUtils;
import com.bm.pollutionmap.util.DialogUtil;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.view.BlueScrollView;
import com.bm.pollutionmap.view.RoundImageView;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.donkingliang.consecutivescroller.ConsecutiveViewPager2;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;
import com.galbenia.activity.ui.login.LoginActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class GreenDetailNewActivity extends BaseActivity implements View.OnClickListener, BlueScrollView.OnScrollListener, ICommentEditor {

    /**
     * Key of the boolean result extra set on back or title-left; it carries isOperation so the
     * calling screen can tell whether a follow, praise or step request was started here.
     */
    public static final String EXTRA_RESULT = "result";//返回给上一界面的结果
    /**
     * Request code that startComment passes to EditCommentActivity, so the result of that launch
     * can be told apart from the login launches, which use code 0.
     */
    public static final int REQUEST_CODE_COMMENT = 1;
    //标记从那个界面跳转
    public static final String FROM_MAP = "map";

    /**
     * Key of the string extra holding the brand id; initData stores it in type_id, and every
     * request and both tab fragments are built from that one value.
     */
    public static final String TYPE_ID = "id";

    /**
     * Green index button; tapping it opens the explanation dialog, and it is hidden for brands
     * flagged excellent.
     */
    private TextView green_index;
    private LinearLayout brand_level_linear;

    ImageView mBrandImage;
    RoundImageView mLogoImage;
    TextView mNameText;
    LinearLayout mTypeLayout;
    RatingBar mLevelView;
    TextView mScoreText;
    LinearLayout mOpenCloseView;
    RelativeLayout rltArrow;//显示隐藏的三角
    private TabLayout tabLayout;
    protected ConsecutiveViewPager2 mViewPager;
    private RecyclerView citiRecyclerView;
    /**
     * Set only in the detail request's success callback and null until then, so the share button
     * does nothing before the detail arrives, and loadScoreData falls back to the tip text if it
     * is still null.
     */
    BrandBean mBrandBean;

    /**
     * Flattened score rows shown in citiRecyclerView: each top-level item followed by its direct
     * children. It is created empty in initData and only ever appended to by loadScoreData.
     */
    List<BrandScoreBean> mScoreListData;
    /**
     * Brand id from the intent; null when the extra is absent, in which case it is still sent with
     * every request.
     */
    private String type_id;
    private TextView cb_focus_tv;
    private ImageView cb_focus_img;
    private TextView cb_cai_tv;
    private ImageView cb_cai_img;
    private EditText brand_speak_edit;
    /**
     * Whether the user follows the brand; onFocusClick reads it to choose follow or unfollow.
     * refreshBrandDetialUI overwrites it from the detail, and after that only a successful follow
     * or unfollow response changes it.
     */
    public boolean isFocus = true;
    /**
     * Praise state; loaded from the detail and flipped only when a praise or unpraise request
     * succeeds, so onZanClick always sends the opposite of the last confirmed state.
     */
    private boolean isZan = false;
    /**
     * Step state, kept the same way as isZan but for the step and unstep requests.
     */
    private boolean isCai = false;
    private TextView brand_detail_focus;
    private TextView message_submit;
    private ConsecutiveScrollerLayout liear;
    private LinearLayout brand_industry_linear;
    private LinearLayout brand_industry;
    private FrameLayout brand_indutry_close;
    private TextView brand_indutry_open;
    /**
     * Set to true as soon as any follow, praise or step request is started, whatever its reply; it
     * is sent back as the EXTRA_RESULT value when leaving.
     */
    public boolean isOperation = false;
    /**
     * Int extra under the FROM_MAP key, 0 when absent. Value 1 shows the company panel, the CATI
     * score with its label and the first green index text; any other value takes the other branch
     * in each of those places.
     */
    private int fromMap;
    private TextView brand_score_m;
    private TextView brand_score_from;
    private ImageView brand_citimaster;
    private RelativeLayout brand_score_rela;
    private RefreshLayout mRefreshLayout;
    private View line;
    /**
     * Companies from the industry request. Row views store their index in this list as a tag, so
     * the list must not be reordered or replaced while those rows are on screen.
     */
    private List<CompanyListBean.CompanyItem> list;
    private MessageWallFragment messageWallFragment;
    HistoryDynamicFragment historyDynamicFragment;
    private TitleBarView mTitleBarView;
    /**
     * Parsed from the detail's getDing value and then moved by one on each successful praise or
     * unpraise, without asking the server again.
     */
    private int mFocusCout;//关注数
    /**
     * Parsed from the detail's getCai value and then moved by one on each successful step or
     * unstep.
     */
    private int mStepCount;//反对数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Tools.setWindowStatusBarColor(this, R.color.title_blue);
        setContentView(R.layout.activity_green_detail_new);
        // The order matters: extras are read before initTabView because getFragmentList puts
        // type_id into the fragments' arguments; initView runs before the title bar, tabs and
        // listeners, which all use the views it looks up; loadData runs last so its callbacks find
        // every view set up.
        initData(getIntent());
        initView();
        initTitleBar();
        initTabView();
        setListener();
        loadData();
    }


    /**
     * Creates the empty score list before any request can append to it, then reads the brand id
     * and the map flag; with no extras type_id stays null and fromMap stays 0.
     */
    private void initData(Intent intent) {
        mScoreListData = new ArrayList<>();
        if (intent != null) {
            this.type_id = getIntent().getStringExtra(TYPE_ID);
            this.fromMap = getIntent().getIntExtra(FROM_MAP, 0);
        }
    }

    /**
     * Looks up every view this screen changes and routes the buttons to onClick; the score header
     * and its arrow use openCloseListener instead. It must run before any other method touches a
     * view field.
     */
    private void initView() {
        tabLayout = findViewById(R.id.tablayout);
        mViewPager = findViewById(R.id.view_pager);
        citiRecyclerView = findViewById(R.id.citi_rv);
        // The scroller's id comes from a library module's R class; this same layout is captured as
        // the share image in onTitleRightClick.
        liear = findViewById(com.mibelix.common.R.id.scroll_view);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mTitleBarView = findViewById(R.id.titleBar);
        brand_industry_linear = findViewById(R.id.brand_industry_linear);
        brand_industry = findViewById(R.id.id_brand_industry);
        brand_indutry_open = findViewById(R.id.id_brand_indutry_open);
        // The open and close controls both go to the same onClick case, which decides by the open
        // label's selected state.
        brand_indutry_open.setOnClickListener(this);
        brand_indutry_close = findViewById(R.id.id_brand_indutry_close);
        brand_indutry_close.setOnClickListener(this);
        findViewById(R.id.id_setting_aboutus_disclaimer).setOnClickListener(this);
        line = findViewById(R.id.id_line);
        green_index = findViewById(R.id.id_green_index_tv);
        green_index.setOnClickListener(this);
        mOpenCloseView = findViewById(R.id.llt_details);
        rltArrow = findViewById(R.id.rlt_arrow);
        brand_score_from = findViewById(R.id.brand_score_from);
        brand_score_rela = findViewById(R.id.id_brand_score_rela);
        brand_citimaster = findViewById(R.id.id_brand_citimaster);
        mOpenCloseView.setOnClickListener(openCloseListener);
        rltArrow.setOnClickListener(openCloseListener);
        mBrandImage = findViewById(R.id.brand_image);
        mLogoImage = findViewById(R.id.brand_logo);
        mNameText = findViewById(R.id.brand_name);
        mTypeLayout = findViewById(R.id.brand_category_layout);
        mLevelView = findViewById(R.id.brand_level);
        brand_level_linear = findViewById(R.id.brand_level_linear);
        mScoreText = findViewById(R.id.brand_score);
        brand_score_m = findViewById(R.id.brand_score_e);
        brand_detail_focus = findViewById(R.id.id_brand_detail_focus);
        brand_detail_focus.setOnClickListener(this);
        cb_focus_img = findViewById(R.id.cb_focus_img);
        cb_focus_tv = findViewById(R.id.cb_focus_tv);
        cb_cai_img = findViewById(R.id.cb_cai_img);
        cb_cai_tv = findViewById(R.id.cb_cai_tv);
        LinearLayout cb_focus_layout = findViewById(R.id.brand_zan_layout);
        cb_focus_layout.setOnClickListener(this);
        LinearLayout cb_cai_layout = findViewById(R.id.brand_cai_layout);
        cb_cai_layout.setOnClickListener(this);
        TextView brand_speak_zan = findViewById(R.id.id_brand_speak_zan);
        brand_speak_zan.setOnClickListener(this);
        TextView brand_speak_come = findViewById(R.id.id_brand_speak_come);
        brand_speak_come.setOnClickListener(this);
        TextView brand_speak_bad = findViewById(R.id.id_brand_speak_bad);
        brand_speak_bad.setOnClickListener(this);
        brand_speak_edit = findViewById(R.id.id_brand_speak_edit);
        message_submit = findViewById(R.id.id_brand_speak_message_submit);
        message_submit.setOnClickListener(this);
    }

    /**
     * The left button returns isOperation with RESULT_OK, the same as onBackPressed; the right
     * button shares mBrandBean, which is null until the detail request succeeds.
     */
    private void initTitleBar() {
        mTitleBarView.setTitleMainText(getString(R.string.more_green_brand_detail));
        mTitleBarView.setRightTextDrawable(R.drawable.icon_share_white);
        mTitleBarView.setOnLeftTextClickListener(clickedView -> {
            Intent intent = new Intent();
            intent.putExtra(GreenDetailNewActivity.EXTRA_RESULT, isOperation);
            setResult(RESULT_OK, intent);
            finish();
        });
        mTitleBarView.setOnRightTextClickListener(clickedView -> {
            onTitleRightClick(mBrandBean);
        });
    }

    /**
     * Builds the two pages and keeps both alive by setting the offscreen limit to the page count,
     * which is 2, so switching tabs doesn't recreate a fragment. Load-more is enabled only while
     * page 0 is current.
     */
    private void initTabView() {
        List<Fragment> fragmentList = getFragmentList();
        mViewPager.setOffscreenPageLimit(fragmentList.size());
        FragmentsAdapter fragmentsAdapter = new FragmentsAdapter(getSupportFragmentManager(), getLifecycle(), fragmentList);
        mViewPager.setAdapter(fragmentsAdapter);
        // Tab titles are looked up by position, so getTitleList must keep the same order as
        // getFragmentList: 0 is history, 1 is the message wall.
        new TabLayoutMediator(tabLayout, mViewPager.getViewPager2(), (tab, position) -> {
            tab.setText(getTitleList().get(position));
        }).attach();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Set here and again in the page callback below, so load-more follows the current
                // page whether the user taps a tab or swipes.
                mRefreshLayout.setEnableLoadMore(tab.getPosition() == 0);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                mRefreshLayout.setEnableLoadMore(position == 0);
            }
        });
    }

    /**
     * Both fragments get the same Bundle with the brand id under the key mBrandId. The instances
     * are kept in fields so setLoadData and the load-more listener can call them directly.
     */
    private List<Fragment> getFragmentList() {
        Bundle bundle = new Bundle();
        bundle.putString("mBrandId", type_id);
        List<Fragment> fragmentList = new ArrayList<>();
        historyDynamicFragment = new HistoryDynamicFragment();
        historyDynamicFragment.setArguments(bundle);
        messageWallFragment = new MessageWallFragment();
        messageWallFragment.setArguments(bundle);
        fragmentList.add(historyDynamicFragment);
        fragmentList.add(messageWallFragment);
        return fragmentList;
    }

    private List<String> getTitleList() {
        List<String> titleList = new ArrayList<>();
        titleList.add(getString(R.string.green_history_dynamic));
        titleList.add(getString(R.string.message_wall));
        return titleList;
    }

    /**
     * Starts the company and detail requests one after the other without waiting, so their
     * callbacks can come back in either order. The score request is started only from the detail's
     * success, so mBrandBean is already set when the score header is filled.
     */
    private void loadData() {
        GetBrandIndustryApi getBrandIndustryApi = new GetBrandIndustryApi(type_id, PreferenceUtil.getUserId(mContext));
        getBrandIndustryApi.setCallback(new BaseApi.INetCallback<CompanyListBean>() {
            @Override
            public void onSuccess(String tag, CompanyListBean companyListBean) {
                // The company panel is used only when fromMap is 1. With companies it inflates
                // their rows; with an empty list it turns the open label into a plain notice. For
                // any other fromMap value the panel is left as the layout defines it.
                if (fromMap == 1 && !companyListBean.getList().isEmpty()) {
                    brand_industry_linear.setVisibility(View.VISIBLE);
                    list = companyListBean.getList();
                    setIndutryLayout();
                } else if (fromMap == 1) {
                    brand_industry_linear.setVisibility(View.VISIBLE);
                    brand_indutry_open.setVisibility(View.VISIBLE);
                    // Removing the listener stops taps on the notice from running the collapse and
                    // expand toggle in onClick.
                    brand_indutry_open.setOnClickListener(null);
                    brand_indutry_open.setText(R.string.no_subordinate_enterprises);
                    brand_indutry_close.setVisibility(View.GONE);
                }

            }

            // A failed company request leaves the panel unchanged, with no message.
            @Override
            public void onFail(String tag, String message) {
            }
        });
        getBrandIndustryApi.execute();


        // Passes the user id so that the detail carries this user's follow, praise and step flags.
        GetBrandDetailApi getBrandDetailApi = new GetBrandDetailApi(type_id, PreferenceUtil.getUserId(mContext));
        getBrandDetailApi.setCallback(new BaseApi.INetCallback<BrandBean>() {
            @Override
            public void onSuccess(String tag, BrandBean brandBean) {
                mBrandBean = brandBean;
                refreshBrandDetialUI();
                loadScoreData();
            }

            // A failed detail request leaves the header empty and never starts the score request.
            @Override
            public void onFail(String tag, String message) {
            }
        });
        getBrandDetailApi.execute();
    }

    /**
     * Fetches the score items for type_id and turns the flat list into numbered two-level rows. It
     * also fills the score header, which depends on both mBrandBean and whether any rows exist. It
     * shows a progress indicator, which either callback cancels.
     */
    private void loadScoreData() {
        showProgress();
        GetBrandScoresApi mListApi = new GetBrandScoresApi(type_id);
        mListApi.setCallback(new BaseApi.INetCallback<GetBrandScoresApi.ScoreResponse>() {
            @Override
            public void onSuccess(String sign, GetBrandScoresApi.ScoreResponse response) {
                cancelProgress();
                // Each value list starts with its top-level item, and that item's children are
                // appended after it.
                Map<Integer, List<BrandScoreBean>> tempMap = new TreeMap<>();//这里选择TreeMap可以在遍历的时候按key的大小顺序去遍历
                int i = 0;
                //一级菜单放入tempMap
                for (BrandScoreBean bean : response.list) {
                    // A parent id of 0 marks a top-level item. Each one is renamed with a running
                    // number in the order it appears in the response, so the first becomes "1
                    // Name".
                    if (bean.getParentId() == 0) {
                        List<BrandScoreBean> list1 = new ArrayList<>();
                        bean.setName(++i + " " + bean.getName());
                        list1.add(0, bean);
                        tempMap.put(bean.getId(), list1);
                    }
                }
                int j = 0;
                // j counts groups in ascending id order. Worked example: top-level items id 3 ("1
                // A") and id 7 ("2 B") in that order, with ids 10 and 11 under parent 3: they
                // become "1.1 …" and "1.2 …" and sit right after A.
                for (List<BrandScoreBean> listValue : tempMap.values()) {
                    j++;
                    //二级菜单，序号拼接在一级序号之后
                    for (BrandScoreBean itemBean : new ArrayList<>(listValue)) {
                        // n restarts for each parent, so child numbers count from 1 within their
                        // group.
                        int n = 0;
                        for (BrandScoreBean bean : response.list) {
                            if (bean.getParentId() == itemBean.getId()) {
                                bean.setName(j + "." + ++n + " " + bean.getName());
                                listValue.add(bean);
                            }
                        }
                    }
                }
                // Appends the groups to the shared list in ascending parent id order, each parent
                // followed by its children.
                for (List<BrandScoreBean> listValue : tempMap.values()) {
                    mScoreListData.addAll(listValue);
                }

                // With no brand detail or no score rows, the score text becomes a bold tip with
                // vertical padding, and the second score label and the details link are hidden.
                if (mBrandBean == null || (mScoreListData != null && mScoreListData.isEmpty())) {
                    mScoreText.setText((getString(R.string.score_tip)));
                    mScoreText.setTextSize(getDimen(com.lihang.R.dimen.dp_5));
                    mScoreText.setTypeface(Typeface.DEFAULT_BOLD);
                    mScoreText.setPadding(0, getDimen(com.chad.library.R.dimen.dp_10), 0, getDimen(com.chad.library.R.dimen.dp_10));
                    brand_score_m.setVisibility(View.GONE);
                    mOpenCloseView.setVisibility(View.GONE);
                } else {
                    brand_score_m.setVisibility(View.VISIBLE);
                    mOpenCloseView.setVisibility(View.VISIBLE);
                    //等级
                    if (TextUtils.isEmpty(mBrandBean.getLevel()) || TextUtils.equals("0", mBrandBean.getLevel())) {
                        brand_level_linear.setVisibility(View.GONE);
                    } else {
                        brand_level_linear.setVisibility(View.VISIBLE);
                        mLevelView.setProgress(Integer.parseInt(mBrandBean.getLevel()));
                    }
                    //得分
                    if (fromMap == 1) {
                        mScoreText.setText(mBrandBean.getCatiScore());
                        brand_score_from.setText(getString(R.string.green_brand_performance_score_cati));
                    } else {
                        mScoreText.setText(mBrandBean.getScore());
                        brand_score_from.setText(getString(R.string.green_brand_performance_score_citi));
                    }
                }

                // A new adapter is attached each time a response arrives, and it lists the whole
                // of mScoreListData.
                CitiAdapter citiAdapter = new CitiAdapter();
                citiRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                citiRecyclerView.setAdapter(citiAdapter);
                citiAdapter.setList(mScoreListData);
            }

            @Override
            public void onFail(String sign, String msg) {
                cancelProgress();
            }
        });
        mListApi.execute();
    }

    /**
     * Inflates one row per company into brand_industry, numbered from 1, and fills either the
     * Chinese or the English block depending on the app language. Each clickable view gets its row
     * index as a tag, and its listener parses the tag back to find the company in list. Rows are
     * only added here, never removed.
     */
    private void setIndutryLayout() {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                final CompanyListBean.CompanyItem item = list.get(i);
                View view = LayoutInflater.from(mContext).
                        inflate(R.layout.layout_company_search_item, null);
                TextView id_company_sort = view.findViewById(R.id.id_company_sort);
                TextView id_company_title = view.findViewById(R.id.id_company_title);
                TextView id_company_focus = view.findViewById(R.id.id_company_focus);
                TextView id_company_adress = view.findViewById(R.id.id_company_adress);
                TextView id_company_feedback = view.findViewById(R.id.id_company_feedback);
                TextView id_company_record_year = view.findViewById(R.id.id_company_record_year);
                ImageView id_company_level_img = view.findViewById(R.id.id_company_level_img);
                TextView id_company_level_tv = view.findViewById(R.id.id_company_level_tv);
                TextView id_company_scare = view.findViewById(R.id.id_company_scare);
                ImageView img_mark = view.findViewById(R.id.img_mark);
                TextView id_company_record_zong_num = view.findViewById(R.id.id_company_record_zong_num);
                LinearLayout id_company_record_year_linear = view.findViewById(R.id.id_company_record_year_linear);
                LinearLayout id_zh_layout = view.findViewById(R.id.id_zh_layout);
                LinearLayout id_en_layout = view.findViewById(R.id.id_en_layout);
                TextView id_company_adress_en = view.findViewById(R.id.id_company_adress_en);
                ImageView id_company_level_img_en = view.findViewById(R.id.id_company_level_img_en);
                TextView id_company_level_tv_en = view.findViewById(R.id.id_company_level_tv_en);
                TextView id_company_record_year_en = view.findViewById(R.id.id_company_record_year_en);
                TextView id_company_scare_en = view.findViewById(R.id.id_company_scare_en);
                TextView id_company_feedback_en = view.findViewById(R.id.id_company_feedback_en);
                TextView id_company_record_zong_num_en = view.findViewById(R.id.id_company_record_zong_num_en);
                LinearLayout company_record_year_linear_en = view.findViewById(R.id.company_record_year_linear_en);
                // This local hides the line field of the same name; it is the row's own divider,
                // hidden on the last row.
                View line = view.findViewById(R.id.id_line);
                if (item != null) {
                    id_company_sort.setText(String.valueOf(i + 1));
                    id_company_title.setText(item.getName());
                    // The Chinese block shows the address, record, color level, feedback,
                    // record-year and score cells; the English block below shows the same fields
                    // in its own views.
                    if (!App.getInstance().isEnglishLanguage()) {
                        id_zh_layout.setVisibility(View.VISIBLE);
                        id_en_layout.setVisibility(View.GONE);
                        // Address rules: both parts empty gives "-", one part gives just that
                        // part, and both give "Province／City" joined by a full-width slash, e.g.
                        // "A／B".
                        if (TextUtils.isEmpty(item.getProvince()) && TextUtils.isEmpty(item.getCity())) {
                            id_company_adress.setText("-");
                        } else if (TextUtils.isEmpty(item.getProvince())) {
                            id_company_adress.setText(item.getCity());
                        } else if (TextUtils.isEmpty(item.getCity())) {
                            id_company_adress.setText(item.getProvince());
                        } else {
                            id_company_adress.setText(item.getProvince() + "／" + item.getCity());
                        }
                        // A record count above zero marks the row as having records and makes the
                        // record cell open CompanyDetailActivity for that company after a login
                        // check. The count must parse as an integer; zero or empty shows none and
                        // adds no listener.
                        if (!TextUtils.isEmpty(item.getRecord_num()) && Integer.parseInt(item.getRecord_num()) > 0) {
                            id_company_record_year.setText(getString(R.string.have));
                            id_company_record_year.setTextColor(ContextCompat.getColor(mContext, R.color.title_blue));
                            id_company_record_year_linear.setTag(i);
                            id_company_record_year_linear.setOnClickListener(view1 -> {
                                if (!PreferenceUtil.getLoginStatus(mContext)) {
                                    startActivityForResult(new Intent(mContext, LoginActivity.class), 0);
                                    return;
                                }
                                int position = Integer.parseInt(view1.getTag().toString());
                                CompanyListBean.CompanyItem brandsItem = list.get(position);
                                CompanyDetailActivity.start(mContext, brandsItem.getId(), brandsItem.getName());
                            });
                        } else {
                            id_company_record_year.setText(getString(R.string.none));
                        }
                        String colorLevel = item.getColorLevel();
                        // An empty or "-" color level is shown as text, so an empty one leaves the
                        // cell blank. Any other value is compared with the localized red, yellow
                        // and blue sign strings to choose one of four drawables, and anything else
                        // gets the last one.
                        if (TextUtils.isEmpty(colorLevel) || TextUtils.equals(colorLevel, "-")) {
                            id_company_level_tv.setText(colorLevel);
                            id_company_level_tv.setVisibility(View.VISIBLE);
                            id_company_level_img.setVisibility(View.GONE);
                        } else {
                            id_company_level_tv.setVisibility(View.GONE);
                            id_company_level_img.setVisibility(View.VISIBLE);
                            if (TextUtils.equals(colorLevel, getString(R.string.red_sign))) {
                                id_company_level_img.setImageResource(R.drawable.d);
                            } else if (TextUtils.equals(colorLevel, getString(R.string.yellow_sign))) {
                                id_company_level_img.setImageResource(R.drawable.c);
                            } else if (TextUtils.equals(colorLevel, getString(R.string.blue_sign))) {
                                id_company_level_img.setImageResource(R.drawable.b);
                            } else {
                                id_company_level_img.setImageResource(R.drawable.a);
                            }
                        }
                        // Feedback: "0" shows none, any other value that is not empty and not "-"
                        // shows have, and empty or "-" shows "-".
                        if (!TextUtils.isEmpty(item.isFeedBack()) && !TextUtils.equals(item.isFeedBack(), "-")) {
                            if (TextUtils.equals(item.isFeedBack(), "0")) {
                                id_company_feedback.setText(getString(R.string.none));
                            } else {
                                id_company_feedback.setText(getString(R.string.have));
                            }
                        } else {
                            id_company_feedback.setText("-");
                        }
                        if (TextUtils.isEmpty(item.getRecordYear())) {
                            id_company_record_zong_num.setText("-");
                        } else {
                            id_company_record_zong_num.setText(item.getRecordYear());
                        }
                        id_company_scare.setText(item.getScore());
                    } else {
                        id_zh_layout.setVisibility(View.GONE);
                        id_en_layout.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(item.getProvince()) && TextUtils.isEmpty(item.getCity())) {
                            id_company_adress_en.setText("-");
                        } else if (TextUtils.isEmpty(item.getProvince())) {
                            id_company_adress_en.setText(item.getCity());
                        } else if (TextUtils.isEmpty(item.getCity())) {
                            id_company_adress_en.setText(item.getProvince());
                        } else {
                            id_company_adress_en.setText(item.getProvince() + "／" + item.getCity());
                        }
                        String colorLevel = item.getColorLevel();
                        if (TextUtils.isEmpty(colorLevel) || TextUtils.equals(colorLevel, "-")) {
                            id_company_level_tv_en.setText(colorLevel);
                            id_company_level_tv_en.setVisibility(View.VISIBLE);
                            id_company_level_img_en.setVisibility(View.GONE);
                        } else {
                            id_company_level_tv_en.setVisibility(View.GONE);
                            id_company_level_img_en.setVisibility(View.VISIBLE);
                            if (TextUtils.equals(colorLevel, getString(R.string.red_sign))) {
                                id_company_level_img_en.setImageResource(R.drawable.d);
                            } else if (TextUtils.equals(colorLevel, getString(R.string.yellow_sign))) {
                                id_company_level_img_en.setImageResource(R.drawable.c);
                            } else if (TextUtils.equals(colorLevel, getString(R.string.blue_sign))) {
                                id_company_level_img_en.setImageResource(R.drawable.b);
                            } else {
                                id_company_level_img_en.setImageResource(R.drawable.a);
                            }
                        }
                        if (!TextUtils.isEmpty(item.getRecord_num()) && Integer.parseInt(item.getRecord_num()) > 0) {
                            id_company_record_year_en.setText(getString(R.string.have));
                            id_company_record_year_en.setTextColor(ContextCompat.getColor(mContext, R.color.title_blue));
                            company_record_year_linear_en.setTag(i);
                            company_record_year_linear_en.setOnClickListener(view1 -> {
                                if (!PreferenceUtil.getLoginStatus(mContext)) {
                                    startActivityForResult(new Intent(mContext, LoginActivity.class), 0);
                                    return;
                                }
                                int position = Integer.parseInt(view1.getTag().toString());
                                CompanyListBean.CompanyItem brandsItem = list.get(position);
                                CompanyDetailActivity.start(mContext, brandsItem.getId(), brandsItem.getName());
                            });
                        } else {
                            id_company_record_year_en.setText(getString(R.string.none));
                        }
                        id_company_scare_en.setText(item.getScore());
                        if (!TextUtils.isEmpty(item.isFeedBack()) && !TextUtils.equals(item.isFeedBack(), "-")) {
                            if (TextUtils.equals(item.isFeedBack(), "0")) {
                                id_company_feedback_en.setText(getString(R.string.none));
                            } else {
                                id_company_feedback_en.setText(getString(R.string.have));
                            }
                        } else {
                            id_company_feedback_en.setText("-");
                        }
                        if (TextUtils.isEmpty(item.getRecordYear())) {
                            id_company_record_zong_num_en.setText("-");
                        } else {
                            id_company_record_zong_num_en.setText(item.getRecordYear());
                        }
                    }
                    // The focus button's text, color and selected state must match what
                    // onAddIndutryFocus and onCancelIndutryFocus set after a request.
                    if (item.isFocus()) {
                        id_company_focus.setText(getString(R.string.focus_cancel));
                        id_company_focus.setTextColor(ContextCompat.getColor(mContext, R.color.color_white));
                        id_company_focus.setSelected(true);
                    } else {
                        id_company_focus.setText(getString(R.string.focus_c));
                        id_company_focus.setTextColor(ContextCompat.getColor(mContext, R.color.color_black));
                        id_company_focus.setSelected(false);
                    }

                    // The mark icon opens BrowserActivity2 on a fixed help page titled with the
                    // credit string.
                    img_mark.setOnClickListener(v -> {
                        Intent intent = new Intent(mContext, BrowserActivity2.class);
                        intent.putExtra("browser_title",
                                getString(R.string.credit));
                        intent.putExtra("browser_url", "https://www.greenchain.example/apphelp/blueMap/explain.html?type=1");
                        startActivity(intent);
                    });
                }
                // Only the last row hides its divider, so there is no line under the list.
                if (i == list.size() - 1) {
                    line.setVisibility(View.GONE);
                } else {
                    line.setVisibility(View.VISIBLE);
                }
                // The listener is attached even for a null item. At click time it requires login,
                // opening LoginActivity with request code 0 if needed, then reads the company from
                // list again and does nothing for a null entry.
                id_company_focus.setTag(i);
                id_company_focus.setOnClickListener(v -> {
                    if (!PreferenceUtil.getLoginStatus(mContext)) {
                        startActivityForResult(new Intent(mContext, LoginActivity.class), 0);
                        return;
                    }
                    final int pos = Integer.parseInt(v.getTag().toString());
                    CompanyListBean.CompanyItem indusrtyFocusBean = list.get(pos);
                    if (indusrtyFocusBean != null) {
                        if (indusrtyFocusBean.isFocus()) {
                            onCancelIndutryFocus((TextView) v, pos);
                        } else {
                            onAddIndutryFocus((TextView) v, pos);
                        }
                    }
                });
                brand_industry.addView(view);
            }
        }

    }

    /**
     * Follows the company at pos. On success it marks the list entry and restyles the tapped
     * button as followed; on failure it shows the server message and changes nothing. pos must
     * still be a valid index in list when the reply arrives.
     */
    private void onAddIndutryFocus(final TextView v, final int pos) {
        CompanyListBean.CompanyItem itemBean = list.get(pos);
        if (itemBean != null) {
            ApiCompanyUtils.GetIndustryFocus(PreferenceUtil.getUserId(mContext), itemBean.getId(), new BaseApi.INetCallback<BaseApi.Response>() {
                @Override
                public void onSuccess(String sign, BaseApi.Response response) {
                    list.get(pos).setFocus(true);
                    v.setText(getText(R.string.focus_cancel));
                    v.setTextColor(ContextCompat.getColor(mContext, R.color.color_white));
                    v.setSelected(true);
                }

                @Override
                public void onFail(String sign, String msg) {
                    ToastUtils.show(msg);
                }
            });
        }
    }

    /**
     * The reverse of onAddIndutryFocus: on success it clears the entry's flag and returns the
     * button to its unfollowed look.
     */
    private void onCancelIndutryFocus(final TextView v, final int pos) {
        CompanyListBean.CompanyItem itemBean = list.get(pos);
        if (itemBean != null) {
            ApiCompanyUtils.GetIndustryFocusCancel(PreferenceUtil.getUserId(mContext), itemBean.getId(), new BaseApi.INetCallback<BaseApi.Response>() {
                @Override
                public void onSuccess(String sign, BaseApi.Response response) {
                    list.get(pos).setFocus(false);
                    v.setText(getString(R.string.focus_c));
                    v.setTextColor(ContextCompat.getColor(mContext, R.color.color_black));
                    v.setSelected(false);

                }

                @Override
                public void onFail(String sign, String msg) {
                    ToastUtils.show(msg);
                }
            });
        }
    }

    /**
     * Copies mBrandBean into the header: counts, images, name, category ranks, follow, praise and
     * step states, and the excellent layout. getDing and getCai are parsed as integers; an empty
     * value keeps the earlier count, which is 0 on the first load.
     */
    private void refreshBrandDetialUI() {
        if (!TextUtils.isEmpty(mBrandBean.getDing())) {
            mFocusCout = Integer.parseInt(mBrandBean.getDing());
        }
        if (!TextUtils.isEmpty(mBrandBean.getCai())) {
            mStepCount = Integer.parseInt(mBrandBean.getCai());
        }
        //标题图片
        ImageLoadManager.getInstance().displayBigImage(App.getInstance().getAppContext(), mBrandBean.getImage(), mBrandImage);
        //logo图片
        ImageLoadManager.getInstance().displaySmallImage2(App.getInstance().getAppContext(), mBrandBean.getLogo(), mLogoImage);
        //名称
        if (mBrandBean != null && !TextUtils.isEmpty(mBrandBean.getName()))
            mNameText.setText(Html.fromHtml(mBrandBean.getName(), Html.FROM_HTML_MODE_LEGACY));
        //行业
        List<BrandBean.BrandDetailType> listType = mBrandBean.getCategoreis();
        // With exactly one category, the single layout with a right margin is used; with several,
        // each uses green_category_sort_two with a left margin. The container is cleared first, so
        // a repeat call doesn't add the entries twice.
        if (listType != null && !listType.isEmpty()) {
            mTypeLayout.removeAllViews();
            for (BrandBean.BrandDetailType type : listType) {
                View view;
                LinearLayout.LayoutParams params;
                if (listType.size() == 1) {
                    view = LayoutInflater.from(App.getInstance()).inflate(R.layout.green_category_sort_one, null);
                    params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.rightMargin = getResources().getDimensionPixelSize(com.chad.library.R.dimen.dp_10);
                } else {
                    view = LayoutInflater.from(mContext).inflate(R.layout.green_category_sort_two, null);
                    params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.leftMargin = getResources().getDimensionPixelSize(com.chad.library.R.dimen.dp_10);
                }
                TextView tvSort = view.findViewById(R.id.brand_sort);
                TextView tvType = view.findViewById(R.id.brand_type);
                // Category id "25" shows "--" in place of its rank; every other id shows its sort
                // value, or blank when empty.
                if (isFangDiChan(type.id)) {
                    tvSort.setText("--");
                } else {
                    tvSort.setText(TextUtils.isEmpty(type.sort) ? "" : type.sort);
                }
                tvType.setText(type.name + " " + getString(R.string.ranking_industry));
                mTypeLayout.addView(view, params);
            }
        }
        //关注
        if (mBrandBean.isFocus) {
            // The follow label and background set here must stay in step with those in addFocus
            // and removeFocus, since those callbacks redraw the same button.
            isFocus = true;
            brand_detail_focus.setText(getString(R.string.focus_cancel));
            brand_detail_focus.setBackgroundResource(R.drawable.shape_transparent_white);
        } else {
            isFocus = false;
            brand_detail_focus.setText(getString(R.string.focus));
            brand_detail_focus.setBackgroundResource(R.drawable.bg_hch_focus_circle_btn);
        }
        //点赞
        isZan = mBrandBean.isZan;
        isCai = mBrandBean.isStep;
        // Both counts are always shown; the selected icon and the highlight color show whether
        // this user has already praised or stepped.
        if (isZan) {
            cb_focus_tv.setText(String.valueOf(mFocusCout));
            cb_focus_img.setSelected(true);
            cb_focus_tv.setTextColor(ContextCompat.getColor(mContext, R.color.bg_color_yellow));
        } else {
            cb_focus_tv.setText(mFocusCout + "");
            cb_focus_img.setSelected(false);
            cb_focus_tv.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_normal));
        }
        if (isCai) {
            cb_cai_tv.setText(String.valueOf(mStepCount));
            cb_cai_img.setSelected(true);
            cb_cai_tv.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_weight));
        } else {
            cb_cai_tv.setText(mStepCount + "");
            cb_cai_tv.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_normal));
            cb_cai_img.setSelected(false);
        }
        //优秀评级
        if (mBrandBean.isExcellent) {
            // An excellent brand hides the score header, its label, the details link and the green
            // index button, and shows brand_citimaster in their place. loadScoreData runs after
            // this method and sets mOpenCloseView's visibility again based on the score rows.
            mOpenCloseView.setVisibility(View.GONE);
            brand_score_from.setVisibility(View.INVISIBLE);
            brand_score_rela.setVisibility(View.INVISIBLE);
            brand_citimaster.setVisibility(View.VISIBLE);
            mOpenCloseView.setVisibility(View.GONE);
            green_index.setVisibility(View.GONE);

        } else {
            mOpenCloseView.setVisibility(View.VISIBLE);
            brand_score_from.setVisibility(View.VISIBLE);
            brand_score_rela.setVisibility(View.VISIBLE);
            brand_citimaster.setVisibility(View.GONE);
            mOpenCloseView.setVisibility(View.VISIBLE);
            green_index.setVisibility(View.VISIBLE);
        }
    }

    /**
     * True only for the id string "25"; a null id gives false without throwing.
     */
    private boolean isFangDiChan(String id) {
        return "25".equals(id);
    }


    /**
     * Used by both the score header and its arrow. It opens BrowserActivity on a fixed detail page
     * whose query ends with type_id, titled with the brand detail string.
     */
    private final View.OnClickListener openCloseListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(mContext, BrowserActivity.class);
            intent.putExtra("browser_url", "http://www.greenchain.example/GreenSupplyChain/CITIDetailV2_other.aspx?id=" + type_id);
            intent.putExtra("browser_title", getString(R.string.more_green_brand_detail));
            startActivity(intent);
        }
    };

    /**
     * 重新加载数据
     */
    public void setLoadData() {
        // Called after a comment is posted so the message wall reloads; it does nothing if the
        // fragment was never created.
        if (messageWallFragment != null) {
            messageWallFragment.loadData();
        }
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back handling so the caller always gets RESULT_OK with the
        // isOperation flag, the same as the title bar's left button.
        Intent intent = new Intent();
        intent.putExtra(GreenDetailNewActivity.EXTRA_RESULT, isOperation);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Praise, step and follow need login; without it LoginActivity opens and no request is
            // sent. All three send the same analytics event name.
            case R.id.brand_cai_layout:
                if (PreferenceUtil.getLoginStatus(mContext)) {
                    onStepClick();
                    MobclickAgent.onEvent(mContext, "EVENT_COUNT_MORE_BRAND_PRAISE");
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.brand_zan_layout:
                if (PreferenceUtil.getLoginStatus(mContext)) {
                    onZanClick();
                    MobclickAgent.onEvent(mContext, "EVENT_COUNT_MORE_BRAND_PRAISE");
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.id_setting_aboutus_disclaimer:
                setDialog(1);
                break;
            case R.id.id_brand_detail_focus:
                if (PreferenceUtil.getLoginStatus(mContext)) {
                    onFocusClick();
                    MobclickAgent.onEvent(mContext, "EVENT_COUNT_MORE_BRAND_PRAISE");
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.id_brand_indutry_close:
            case R.id.id_brand_indutry_open:
                // The open label's selected state doubles as the collapsed flag: unselected means
                // the list is shown, so a tap collapses it, and the next tap expands it again. The
                // line field is visible only while collapsed.
                if (!brand_indutry_open.isSelected()) {
                    brand_indutry_open.setSelected(true);
                    brand_industry.setVisibility(View.GONE);
                    brand_indutry_close.setVisibility(View.GONE);
                    brand_indutry_open.setVisibility(View.VISIBLE);
                    line.setVisibility(View.VISIBLE);
                } else {
                    brand_industry.setVisibility(View.VISIBLE);
                    brand_indutry_close.setVisibility(View.VISIBLE);
                    brand_indutry_open.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                    brand_indutry_open.setSelected(false);
                }
                break;
            case R.id.id_green_index_tv:
                setDialog(2);
                break;
            case R.id.id_brand_speak_zan:
                // Each quick phrase is added to builder with a newline, and the field is then set
                // to builder's whole text. Example: tapping praise and then come leaves two lines,
                // and the field shows only phrases added since the last successful submit.
                String speak_zan = getString(R.string.brand_speak_zan) + "\n";
                builder.append(speak_zan);
                brand_speak_edit.setText(builder.toString());
                break;
            case R.id.id_brand_speak_come:
                String speak_come = getString(R.string.brand_speak_come) + "\n";
                builder.append(speak_come);
                brand_speak_edit.setText(builder.toString());
                break;
            case R.id.id_brand_speak_bad:
                String speak_bad = getString(R.string.brand_speak_bad) + "\n";
                builder.append(speak_bad);
                brand_speak_edit.setText(builder.toString());
                break;
            // Sends the trimmed field text; the TextWatcher keeps this button disabled while the
            // field is empty.
            case R.id.id_brand_speak_message_submit:
                if (PreferenceUtil.getLoginStatus(mContext)) {
                    String inputText = brand_speak_edit.getText().toString().trim();
                    submit(inputText);
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            default:
                break;
        }

    }

    /**
     * Holds the quick phrases added between successful submits; submit's success callback empties
     * it.
     */
    private final StringBuilder builder = new StringBuilder();

    //type = 1为免责声明；2为绿色指数
    private void setDialog(int type) {
        // Type 1 shows the disclaimer; any other type shows the green index text, choosing between
        // the two versions by fromMap. The bottom buttons are hidden and the window is set to 80%
        // of the screen width using integer math, e.g. 1080 px gives 864 px.
        Dialog dialog = DialogUtil.showDialog(mContext);
        dialog.show();
        TextView title = dialog.findViewById(R.id.dialog_title);
        TextView content = dialog.findViewById(R.id.dialog_content);
        if (type == 1) {
            title.setText(getString(R.string.setting_aboutus_disclaimer));
            content.setText(getString(R.string.brand_indutry_disclaimer_content));
        } else {
            title.setText(getString(R.string.green_index_title));
            if (fromMap == 1) {
                content.setText(getString(R.string.green_index_content));
            } else {
                content.setText(getString(R.string.green_index_content2));
            }

        }
        content.setGravity(Gravity.START);
        content.setLineSpacing(4f, 1.5f);
        content.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_weight));
        LinearLayout bottomLayout = dialog.findViewById(R.id.bottom_btn_layout);
        bottomLayout.setVisibility(View.GONE);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        int width = Tools.getScreensWidth(mContext);
        params.width = width * 8 / 10;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setAttributes(params);
    }

    /**
     * Posts the comment for type_id with a fixed "0" as its third argument. On success it reloads
     * the message wall, empties builder and the field, which disables the button through the
     * TextWatcher, and shows a toast; on failure it shows a fixed message and keeps the text.
     */
    private void submit(String content) {
        showProgress();
        BrandAddCommentApi mAddCommentApi = new BrandAddCommentApi(type_id, PreferenceUtil.getUserId(mContext), "0", content);
        mAddCommentApi.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String sign, BaseApi.Response response) {
                cancelProgress();
                ((GreenDetailNewActivity) mContext).setLoadData();
                builder.delete(0, builder.length());
                brand_speak_edit.setText("");
                showToast(getString(R.string.comment_success));
            }

            @Override
            public void onFail(String sign, String msg) {
                cancelProgress();
                showToast(getString(R.string.comment_fail));
            }
        });
        mAddCommentApi.execute();
    }

    @Override
    public void onScroll(int scrollY, int i) {
    }


    //关注
    private void onFocusClick() {
        // Chooses the request from the cached flag; the flag changes only in the success callback.
        // isOperation is set as soon as the request starts, whatever the reply.
        if (!isFocus) {
            addFocus();
        } else {
            removeFocus();
        }
        isOperation = true;
    }

    /**
     * Follow request. Success sets isFocus and restyles the button to match refreshBrandDetialUI's
     * followed look; failure shows the server's message. Either callback cancels the progress
     * shown after execute.
     */
    private void addFocus() {
        BrandFollowApi mOperApi = new BrandFollowApi(type_id, PreferenceUtil.getUserId(mContext));
        mOperApi.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String sign, BaseApi.Response response) {
                cancelProgress();
                isFocus = true;
                brand_detail_focus.setText(R.string.focus_cancel);
                brand_detail_focus.setBackgroundResource(R.drawable.shape_transparent_white);
                showToast(getString(R.string.focus_success));
            }

            @Override
            public void onFail(String sign, String msg) {
                cancelProgress();
                showToast(msg);
            }
        });
        mOperApi.execute();
        showProgress();
    }

    /**
     * Unfollow request; on success it returns the button to its unfollowed label and background.
     */
    private void removeFocus() {
        BrandRemoveFollowApi api = new BrandRemoveFollowApi(type_id, PreferenceUtil.getUserId(mContext));
        api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String sign, BaseApi.Response response) {
                cancelProgress();
                isFocus = false;
                brand_detail_focus.setText(R.string.focus);
                brand_detail_focus.setBackgroundResource(R.drawable.bg_hch_focus_circle_btn);
                showToast(getString(R.string.focus_cancel_success));
            }

            @Override
            public void onFail(String sign, String msg) {
                cancelProgress();
                showToast(msg);
            }
        });
        api.execute();
        showProgress();
    }

    //赞
    private void onZanClick() {
        // Same pattern as onFocusClick, choosing praise or unpraise from isZan.
        if (!isZan) {
            addZan();
        } else {
            removeZan();
        }
        isOperation = true;
    }

    /**
     * On success the praise count goes up by one locally, e.g. 12 to 13, and the icon is
     * highlighted; on failure a fixed message is shown and the count is left as it was.
     */
    private void addZan() {
        BrandPraiseApi mOperApi = new BrandPraiseApi(type_id, PreferenceUtil.getUserId(mContext));
        mOperApi.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String sign, BaseApi.Response response) {
                cancelProgress();
                isZan = true;
                showToast(getString(R.string.focus_add_success));
                mFocusCout = mFocusCout + 1;
                cb_focus_tv.setText(String.valueOf(mFocusCout));
                cb_focus_img.setSelected(true);
                cb_focus_tv.setTextColor(ContextCompat.getColor(mContext, R.color.bg_color_yellow));
            }

            @Override
            public void onFail(String sign, String msg) {
                cancelProgress();
                showToast(getString(R.string.focus_add_fail));
            }
        });
        mOperApi.execute();

        showProgress();
    }

    /**
     * On success the count goes down by one locally, e.g. 13 to 12, and the icon and color return
     * to normal.
     */
    private void removeZan() {
        BrandPraiseRemoveApi mOperApi = new BrandPraiseRemoveApi(type_id, PreferenceUtil.getUserId(mContext));
        mOperApi.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String sign, BaseApi.Response response) {
                cancelProgress();
                isZan = false;
                mFocusCout = mFocusCout - 1;
                cb_focus_tv.setText(mFocusCout + "");
                cb_focus_img.setSelected(false);
                cb_focus_tv.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_normal));
                showToast(getString(R.string.focus_remove_success));
            }

            @Override
            public void onFail(String sign, String msg) {
                cancelProgress();
                showToast(getString(R.string.focus_remove_fail));
            }
        });
        mOperApi.execute();
        showProgress();
    }

    //踩
    private void onStepClick() {
        // Same pattern as onFocusClick, choosing step or unstep from isCai.
        if (!isCai) {
            addStep();
        } else {
            removeStep();
        }
        isOperation = true;
    }

    /**
     * On success the step count goes up by one and the icon is highlighted; on failure only a
     * fixed message is shown.
     */
    private void addStep() {
        BrandStepApi mOperApi = new BrandStepApi(type_id, PreferenceUtil.getUserId(mContext));
        mOperApi.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String sign, BaseApi.Response response) {
                cancelProgress();
                isCai = true;
                showToast(getString(R.string.despise_add_success));
                mStepCount = mStepCount + 1;
                cb_cai_tv.setText(String.valueOf(mStepCount));
                cb_cai_img.setSelected(true);
                cb_cai_tv.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_weight));
            }

            @Override
            public void onFail(String sign, String msg) {
                cancelProgress();
                showToast(getString(R.string.despise_add_fail));
            }
        });
        mOperApi.execute();
        showProgress();
    }

    /**
     * On success the step count goes down by one and the normal look returns.
     */
    private void removeStep() {
        BrandStepRemoveApi mOperApi = new BrandStepRemoveApi(type_id, PreferenceUtil.getUserId(mContext));
        mOperApi.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String sign, BaseApi.Response response) {
                cancelProgress();
                isCai = false;
                mStepCount = mStepCount - 1;
                cb_cai_tv.setText(mStepCount + "");
                cb_cai_tv.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_normal));
                cb_cai_img.setSelected(false);
                showToast(getString(R.string.despise_remove_success));
            }

            @Override
            public void onFail(String sign, String msg) {
                cancelProgress();
                showToast(getString(R.string.despise_remove_fail));
            }
        });
        mOperApi.execute();
        showProgress();
    }

    /**
     * Requires login. Builds a fixed Chinese share sentence from the name with its HTML removed,
     * the score, the default category and the rank, and adds "@" plus the brand's weibo value when
     * that is not empty. A null brand, before the detail loads, does nothing.
     */
    public void onTitleRightClick(BrandBean brandBean) {
        if (!PreferenceUtil.getLoginStatus(getBaseContext())) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        if (brandBean != null) {
            StringBuilder builder = new StringBuilder();
            builder.append("＃蔚蓝地图＃显示，").append(Html.fromHtml(brandBean.getName(), Html.FROM_HTML_MODE_LEGACY).toString()).append("公司的#绿色供应链#CITI指数得分为").append(brandBean.getScore()).append("分").append("，" + "在").append(brandBean.getDefaultCategoryName()).append("行业排名第").append(brandBean.getSort()).append("。");
            if (!TextUtils.isEmpty(brandBean.weibo)) {
                builder.append("@").append(brandBean.weibo);
            }

            // The whole scroller is drawn into one bitmap; the unscaled bitmap is recycled only
            // after the scaled copy for the share board has been made.
            Bitmap bitmap = BitmapUtils.getConsecutiveScrollerLayout(liear);
            Bitmap bmpPath = UmengLoginShare.getScaleImagePath(this, bitmap);
            BitmapUtils.recycleBitmap(bitmap);
            UmengLoginShare.ShowShareBoard(this, bmpPath, "", "",
                    builder.toString(), 1, null);
        }

    }

    private void setListener() {
        // Load-more goes to the history fragment only on page 0 and passes the refresh layout so
        // that fragment can handle the footer itself.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (mViewPager.getCurrentItem() == 0 && historyDynamicFragment != null) {
                historyDynamicFragment.loadData(mRefreshLayout);
            }
        });
        mRefreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {
                // Moves the scroller's sticky offset along with the footer as it is dragged.
                liear.setStickyOffset(offset);
            }
        });
        brand_speak_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Enables the submit button and switches its background for any non-empty text,
                // and disables it again when the field is emptied, including the clear after a
                // post.
                if (!charSequence.toString().isEmpty()) {
                    message_submit.setBackgroundResource(R.drawable.brand_detail_speak_message_submit_shape_2);
                    message_submit.setEnabled(true);
                } else {
                    message_submit.setBackgroundResource(R.drawable.brand_detail_speak_message_submit_shape_1);
                    message_submit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void startComment(String magName) {
        // ICommentEditor hook: opens EditCommentActivity with the given name, using
        // REQUEST_CODE_COMMENT as the request code.
        EditCommentActivity.startForResult(this, magName, REQUEST_CODE_COMMENT);
    }
}
