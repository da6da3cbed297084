/*
 * Shows the account page for a company-identity user and keeps it in step with the login state
 * stored in preferences. onCreateView builds the view tree in a fixed order, and refreshHeaderView
 * then swaps the header between a login/register panel and a profile panel. While logged in,
 * refreshHeaderView starts independent requests for the profile, medals, unread feedback, company
 * statistics and record counts, and each reply fills its own views. refreshHeaderView runs again
 * on every onResume, on a true network-state signal and on selected activity results. Several
 * fields are shared across methods: isLogin gates every checkLogin call, mUser supplies the
 * company id for the enterprise shortcuts, and l holds the brand entry for the green-selection
 * detail tap. Tile and banner taps open other screens by intent, and some of them return through
 * onActivityResult to reload the profile and medals.
 */
package com.bm.pollutionmap.activity.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mibelix.common.utils.SpUtils;
import com.bm.pollutionmap.activity.BaseFragment;
import com.bm.pollutionmap.activity.IFragmentInteractionListener;
import com.galbenia.activity.ui.company.CompanyActivationActivity;
import com.bm.pollutionmap.activity.more.green.GreenDetailNewActivity;
import com.bm.pollutionmap.activity.more.green.GreenSelectNewActivity;
import com.galbenia.activity.ui.mine.blueservice.StatisticsActivity;
import com.bm.pollutionmap.activity.user.other.OtherUserNewCenterCalendar;
import com.galbenia.activity.adapter.MinePictureAdapter;
import com.bm.pollutionmap.adapter.MyCommonAdapter;
import com.bm.pollutionmap.bean.CompanyFocusTongJiBean;
import com.bm.pollutionmap.bean.MineCommonBean;
import com.bm.pollutionmap.bean.UserCenterBean;
import com.bm.pollutionmap.browser.BrowserActivity;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.http.ApiUserUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.http.api.GetUserInfoApi;
import com.bm.pollutionmap.message.MessageManager;
import com.bm.pollutionmap.util.DialogUtil;
import com.bm.pollutionmap.util.PreferenceUserUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.util.event.BindEventBus;
import com.bm.pollutionmap.util.event.Event;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.dylanc.activityresult.launcher.StartActivityLauncher;
import com.galbenia.activity.R;
import com.galbenia.activity.adapter.MedalListAdapter;
import com.galbenia.activity.base.App;
import com.galbenia.activity.bean.MedalBean;
import com.galbenia.activity.config.AppConfig;
import com.galbenia.activity.eventbus.LiveDataBus;
import com.galbenia.activity.http.ApiShopUtils;
import com.galbenia.activity.ui.homepage.UserInfoShaiShaiActivity;
import com.galbenia.activity.ui.login.LoginActivity;
import com.galbenia.activity.ui.login.QuickLoginActivity;
import com.galbenia.activity.ui.login.RegisterAccountActivity;
import com.galbenia.activity.ui.mine.CarbonFootprintListActivity;
import com.galbenia.activity.ui.mine.dynamic.ClimateActionRecordActivity;
import com.galbenia.activity.ui.mine.dynamic.MyFocusActivity;
import com.galbenia.activity.ui.map.plastic.ReductionPlasticListActivity;
import com.galbenia.activity.ui.mine.dynamic.SnapshotRecordActivity;
import com.galbenia.activity.ui.map.ecology.ranking.SpeciesRecordActivity;
import com.galbenia.activity.ui.mine.dynamic.TrackListActivity;
import com.galbenia.activity.ui.mine.dynamic.UserReportHchActivity;
import com.galbenia.activity.ui.mine.enterprise.FeedBackListActivity;
import com.galbenia.activity.ui.mine.enterprise.InformationProvidedActivity;
import com.galbenia.activity.ui.mine.enterprise.OnlineDataTestActivity;
import com.galbenia.activity.ui.mine.enterprise.UserRecordActivity;
import com.galbenia.activity.ui.mine.msgcenter.NewsCenterListActivity;
import com.galbenia.activity.ui.mine.setting.SettingsActivity;
import com.galbenia.activity.ui.mine.shop.IntegralTaskActivity;
import com.galbenia.activity.ui.mine.shop.MyMedalActivity;
import com.galbenia.activity.ui.mine.shop.ScoreShopActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import com.galbenia.activity.ui.mine.enterprise.UserFocusPollutionSourceActivity;

/**
 * 企业身份页面
 */
@BindEventBus
public class MineCompanyFragment extends BaseFragment implements View.OnClickListener,
        MessageManager.IMessageChangeListener {
    /**
     * Avatar at the left of the header. The logged-out branch of refreshHeaderView resets it to
     * the default image, and updateUserInfo loads the profile image into it.
     */
    ImageView mHeaderImage;
    RelativeLayout mHeaderLayout;
    LinearLayout mContentLayout;
    /**
     * The header panel that is currently attached to mHeaderLayout. refreshHeaderView removes and
     * replaces it, so it always holds either the profile layout or the login/register layout.
     */
    View mHeaderView;
    View mMoreContent;
    /**
     * mNameText, mSignText and mScore are assigned only when the logged-in header is inflated.
     * updateUserInfo writes to the ones that belong to the latest such header.
     */
    TextView mNameText;
    TextView mSignText;
    TextView mScore;
    TextView mCompanyBind;
    TextView mFocusCompany;
    ImageView mReadTag;
    ImageView mReadRecord;
    ImageView mReadGca;
    ImageView mReadFeedback;
    /**
     * A snapshot of the stored login status, taken on each refreshHeaderView. checkLogin reads
     * only this snapshot, so it reflects the last refresh and not the live preference value.
     */
    boolean isLogin;
    ImageView imageBackground;
    ToggleButton mMoreToggleBtn;
    /**
     * The profile the company shortcuts read in_id from. It is set from preferences when the view
     * is created, on each successful getUserInfo reply, on request code 0, and again when the
     * company feedback entry is tapped.
     */
    UserCenterBean mUser;
    private RecyclerView rvImage;
    /**
     * Horizontal medal list inside the logged-in header. It is rebound to a new adapter on every
     * refresh.
     */
    private RecyclerView mRecyclerView;
    private MedalListAdapter mMedalListAdapter;
    private TextView user_company_supervise;
    private TextView user_company_online;
    private TextView user_company_prtr;
    private TextView record_num;
    private TextView gca_num;
    private TextView feedback_num;
    private ImageView feedback_red;
    /**
     * The launcher is built as a field so it exists from construction. The settings button uses it
     * to receive that screen's result code.
     */
    private final StartActivityLauncher startActivityLauncher = new StartActivityLauncher(this);

    private RecyclerView rvBlueServer;
    private RecyclerView rvMyDynamic;

    private ImageView brand_img;
    private TextView no_brand_tip;
    private TextView brand;
    private TextView brand_score;
    private TextView brand_rank;
    private TextView brand_cati_score;
    private TextView brand_cati_rank;
    private TextView brand_industry;
    /**
     * The brand entry from the last company-statistics reply. It stays null until that reply
     * arrives, and until then the green-selection detail tap does nothing.
     */
    CompanyFocusTongJiBean.L l;

    private View viewLine;
    private MinePictureAdapter mPictureAdapter;
    private MyCommonAdapter mBlueServerAdapter;
    private MyCommonAdapter mMyDynamicAdapter;
    private TextView tvCiti;
    private TextView tvCati;
    private View view_line_ti;
    /**
     * The most recent activation dialog. setDialog checks it so that only one dialog is shown at a
     * time.
     */
    private Dialog mBindDialog;

    /**
     * 收到事件后刷新缓存的用户信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event<String> event) {
        // Only an event carrying this exact code is handled, and every other Event<String> posted
        // on the bus is ignored.
        if (event.getCode() != 1114112) return;
        // getContext is needed for the user id, so nothing runs once the fragment is detached.
        if (!isAttached()) return;
        String userId = PreferenceUtil.getUserId(getContext());
        // Refreshes only the stored profile and login flags and leaves every view unchanged. The
        // page shows the new data the next time updateUserInfo reads it. A failed request leaves
        // the stored values as they were.
        GetUserInfoApi api = new GetUserInfoApi(userId);
        api.setCallback(new BaseApi.INetCallback<UserCenterBean>() {
            @Override
            public void onSuccess(String sign, UserCenterBean user) {
                // The application instance is used here rather than the fragment context, so these
                // writes still work if the fragment detaches before the reply arrives.
                PreferenceUtil.saveLoginStatus(App.getInstance(), true);
                AppConfig.INSTANCE.setLogin(true);
                PreferenceUserUtils.saveUserInfo(App.getInstance(), user);
                SpUtils.getInstance().putObject("user_info", user);

            }

            @Override
            public void onFail(String sign, String msg) {

            }
        });
        api.execute();
    }

    /**
     * Android recreates fragments through a public no-argument constructor, so this one must stay.
     */
    public MineCompanyFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The calls below run in a required order. initView must come first because every later
        // step uses the fields it sets: mContentLayout for the extra content, mReadTag for
        // messages, and mHeaderLayout and mHeaderImage for the header.
        View root = inflater.inflate(R.layout.fragment_mine_company, container, false);
        initView(root);
        initMoreContentView();
        initMessage();
        refreshHeaderView();
        getAdvertisement_Common();
        initRecyclerView();
        onMonitorState();
        return root;
    }

    private void onMonitorState() {
        // Each time the bus delivers a value, a true value reloads the header and the banners, and
        // a false value is ignored. The cast assumes the bus always carries a Boolean. Observation
        // is tied to this fragment's lifecycle.
        LiveDataBus.with("state_net").observeStick(this, netConnection -> {
            if ((Boolean) netConnection) {
                refreshHeaderView();
                getAdvertisement_Common();
            }
        }, true);
    }


    private void initView(View root) {
        rvImage = root.findViewById(R.id.rv_img);
        imageBackground = root.findViewById(R.id.iv_ava_backgournd);
        mHeaderLayout = root.findViewById(R.id.user_header_layout);
        mHeaderImage = root.findViewById(R.id.user_image);
        mReadTag = root.findViewById(R.id.image_unread);
        mReadRecord = root.findViewById(R.id.image_record_unread);
        mReadFeedback = root.findViewById(R.id.image_feedback_unread);
        mReadGca = root.findViewById(R.id.image_gca_unread);
        mContentLayout = root.findViewById(R.id.content_layout);
        feedback_red = root.findViewById(R.id.btn_feedback_runread);
        mHeaderImage.setOnClickListener(this);
        TextView id_home = root.findViewById(R.id.id_home);
        // In English the home label is hidden.
        if (App.getInstance().isEnglishLanguage()) {
            id_home.setVisibility(View.GONE);
        }
        user_company_supervise = root.findViewById(R.id.id_user_company_supervise);
        user_company_online = root.findViewById(R.id.id_user_company_online);
        user_company_prtr = root.findViewById(R.id.id_user_company_prtr);
        // In English the three statistics labels get a small left padding and fixed top and bottom
        // padding, taken from dimension resources. The right padding is zero.
        if (App.getInstance().isEnglishLanguage()) {
            int left = getResources().getDimensionPixelSize(R.dimen.dp_3);
            int top = getResources().getDimensionPixelSize(R.dimen.dp_17);
            int bottom = getResources().getDimensionPixelSize(R.dimen.dp_12);
            user_company_supervise.setPadding(left, top, 0, bottom);
            user_company_online.setPadding(left, top, 0, bottom);
            user_company_prtr.setPadding(left, top, 0, bottom);
        }
        brand_img = root.findViewById(R.id.id_brand_img);
        no_brand_tip = root.findViewById(R.id.id_no_brand_tip);
        brand = root.findViewById(R.id.id_brand);
        brand_score = root.findViewById(R.id.id_brand_score);
        brand_rank = root.findViewById(R.id.id_brand_rank);
        brand_cati_score = root.findViewById(R.id.tv_cati_score);
        brand_cati_rank = root.findViewById(R.id.tv_cati_rank);
        view_line_ti = root.findViewById(R.id.view_line_ti);
        tvCiti = root.findViewById(R.id.tv_citi);
        tvCati = root.findViewById(R.id.tv_cati);
        brand_industry = root.findViewById(R.id.id_brand_industry);
        viewLine = root.findViewById(R.id.view_line);
        mCompanyBind = root.findViewById(R.id.user_company_bind);
        mFocusCompany = root.findViewById(R.id.user_company_subscribe);
        record_num = root.findViewById(R.id.user_company_record_num);
        gca_num = root.findViewById(R.id.user_company_gca_num);
        feedback_num = root.findViewById(R.id.user_company_feedback_num);
        root.findViewById(R.id.id_mine_common_member).setOnClickListener(this);
        root.findViewById(R.id.id_mine_common_news).setOnClickListener(this);
        root.findViewById(R.id.user_integral).setOnClickListener(this);
        root.findViewById(R.id.ibtn_message).setOnClickListener(this);
        root.findViewById(R.id.ibtn_setting).setOnClickListener(this);
        root.findViewById(R.id.user_company_record).setOnClickListener(this);
        root.findViewById(R.id.user_company_feedback).setOnClickListener(this);
        root.findViewById(R.id.user_company_gca).setOnClickListener(this);
        root.findViewById(R.id.user_company_subscribe_layout).setOnClickListener(this);
        root.findViewById(R.id.user_green_selector).setOnClickListener(this);
        root.findViewById(R.id.id_user_green_selector_detail).setOnClickListener(this);
        root.findViewById(R.id.user_my_feedback).setOnClickListener(this);
        root.findViewById(R.id.tv_mine_plastic).setOnClickListener(this);

    }


    /**
     * 初始化留言
     */
    private void initMessage() {
        // 初始化未读消息
        MessageManager m = MessageManager.getInstance();
        // Registers for unread-count changes. onDestroy removes the same listener, and the two
        // calls must stay paired.
        m.addMessageListener(this);
        // Sets the tag's initial state from the current count. After that, onMessageChanged keeps
        // it up to date.
        int messageCount = m.getMessageCount();
        if (messageCount > 0) {
            mReadTag.setVisibility(View.VISIBLE);
        } else {
            mReadTag.setVisibility(View.GONE);
        }
    }

    /**
     * 是否有未读反馈消息
     */
    private void getNeedReadCount(String userid) {
        // 是否有未读的报告问题反馈消息
        ApiUserUtils.feedBack_NeedReadCount(userid, new BaseApi.INetCallback<String>() {
            @Override
            public void onSuccess(String sign, String data) {
                // The reply must be a JSON object with integer keys "S" and "T". If a key is
                // missing or the text is not JSON, JSONException is thrown and printed, and the
                // indicator stays unchanged.
                JSONObject jsonObjecty = null;
                int ret = 0;
                int total = 0;
                try {
                    jsonObjecty = new JSONObject(data);
                    ret = jsonObjecty.getInt("S");
                    total = jsonObjecty.getInt("T");
                    if (ret == 1 && total > 0) {
                        feedback_red.setVisibility(View.GONE);
                    } else {
                        feedback_red.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFail(String sign, String msg) {

            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated runs after onCreateView, so the header views already exist. The stored
        // profile fills them straight away, before any network reply, and also seeds mUser for the
        // company shortcuts.
        UserCenterBean userInfo = PreferenceUserUtils.getUserInfo(getContext());
        updateUserInfo(mUser = userInfo);
    }

    /**
     * 设置更多内容区域
     */
    private void initMoreContentView() {
        // The layout is inflated without a parent, so the layout params are given explicitly.
        // Passing the current child count as the index appends it after all existing children.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_mine_company_more, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mContentLayout.addView(contentView, mContentLayout.getChildCount(), params);
        mMoreContent = contentView;
        rvMyDynamic = contentView.findViewById(R.id.rv_dynamic);

        rvBlueServer = contentView.findViewById(R.id.rv_blue_service);
        initDynamicRecyclerView();
        initBlueServerRecyclerView();
    }

    private void initDynamicRecyclerView() {
        mMyDynamicAdapter = new MyCommonAdapter();
        // Four columns for nine tiles gives three rows, with the last row holding one tile.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        rvMyDynamic.setLayoutManager(gridLayoutManager);
        rvMyDynamic.setAdapter(mMyDynamicAdapter);
        mMyDynamicAdapter.setList(getDynamicData());
        // Positions index into the list built by getDynamicData, so reordering that list means
        // reordering these cases as well. Every tile here needs a login first.
        mMyDynamicAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!checkLogin()) {
                return;
            }
            switch (position) {
                case 0:
                    //日历
                    MobclickAgent.onEvent(getContext(), "EVENT_COUNT_USER_HEADER_CAMERA");
                    // Opens the calendar for the current user, with the month tag set.
                    Intent intentCalendar = new Intent(getContext(), OtherUserNewCenterCalendar.class);
                    intentCalendar.putExtra("EXTRA_USERID", PreferenceUtil.getUserId(getContext()));
                    intentCalendar.putExtra("EXTRA_TAG", "TAG_MONTH");
                    startActivity(intentCalendar);
                    break;
                case 1:
                    Intent intentReduction = new Intent(getContext(), SnapshotRecordActivity.class);
                    startActivity(intentReduction);
                    break;
                case 2:
                    //减塑
                    Intent intentPlastic = new Intent(mContext, ReductionPlasticListActivity.class);
                    startActivity(intentPlastic);
                    break;
                case 3:
                    //碳足迹
                    Intent intent = new Intent(mContext, CarbonFootprintListActivity.class);
                    startActivity(intent);
                    break;
                case 4:
                    Intent intentFocus = new Intent(getContext(), MyFocusActivity.class);
                    startActivity(intentFocus);
                    break;
                case 5:
                    Intent species = new Intent(getContext(), SpeciesRecordActivity.class);
                    startActivity(species);
                    break;
                case 6:
                    Intent intentTrack = new Intent(getContext(), TrackListActivity.class);
                    startActivity(intentTrack);
                    break;
                case 7:
                    MobclickAgent.onEvent(getContext(), "EVENT_COUNT_USER_FOUL_FILTY");
                    Intent intentFilty = new Intent(getContext(), UserReportHchActivity.class);
                    startActivity(intentFilty);
                    break;
                case 8:
                    //气候行动
                    String userId = PreferenceUtil.getUserId(mContext);
                    Intent intentActionRecord = new Intent(getContext(), ClimateActionRecordActivity.class);
                    intentActionRecord.putExtra("userId", userId);
                    startActivity(intentActionRecord);
                    break;
            }
        });
    }

    /**
     * The order of this list is the contract with the click switch above. For example, index 3 is
     * the carbon footprint tile and opens CarbonFootprintListActivity.
     */
    private Collection<? extends MineCommonBean> getDynamicData() {
        List<MineCommonBean> list = new ArrayList<>();
        list.add(new MineCommonBean(getString(R.string.mine_common_calendar), R.drawable.mine_common_calendar));
        list.add(new MineCommonBean(getString(R.string.rb_category), R.mipmap.icon_mine_camera));
        list.add(new MineCommonBean(getString(R.string.plastic), R.mipmap.mine_common_plastic));
        list.add(new MineCommonBean(getString(R.string.carbon_footptint), R.mipmap.mine_carbon_footprint));
        list.add(new MineCommonBean(getString(R.string.focus), R.drawable.mine_common_follow));
        list.add(new MineCommonBean(getString(R.string.species), R.mipmap.mine_species));
        list.add(new MineCommonBean(getString(R.string.track), R.drawable.icon_track));
        list.add(new MineCommonBean(getString(R.string.user_supervise_hch), R.mipmap.icon_user_supervise_hch));
        list.add(new MineCommonBean(getString(R.string.climate_action), R.mipmap.mine_climate_action));
        return list;
    }

    private void initBlueServerRecyclerView() {
        mBlueServerAdapter = new MyCommonAdapter();
        // Three columns for the two service tiles, so the third column stays empty.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        rvBlueServer.setLayoutManager(gridLayoutManager);
        rvBlueServer.setAdapter(mBlueServerAdapter);
        mBlueServerAdapter.setList(getBlueServerData());
        mBlueServerAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The statistics tile opens without a login. The assistant tile checks the login
            // first.
            switch (position) {
                case 0:
                    //数据统计
                    MobclickAgent.onEvent(getActivity(), "EVENT_COUNT_MORE_STATISTICS");
                    Intent intent = new Intent(getActivity(), StatisticsActivity.class);
                    startActivity(intent);
                    break;
                case 1:
                    //蓝小智
                    if (!checkLogin()) {
                        return;
                    }
                    Intent intentCustomer = new Intent(mContext, BrowserActivity.class);
                    // Opens the assistant help page in the in-app browser, titled with the same
                    // string as the tile label.
                    intentCustomer.putExtra("browser_url", "https://www.maker.example/apphelp/blueMap/ai.html");
                    intentCustomer.putExtra("browser_title", getString(R.string.mine_common_customer));
                    startActivity(intentCustomer);
                    break;
            }
        });
    }

    /**
     * The order of this list must match the indices in the click switch of
     * initBlueServerRecyclerView.
     */
    private Collection<? extends MineCommonBean> getBlueServerData() {
        List<MineCommonBean> list = new ArrayList<>();
        list.add(new MineCommonBean(getString(R.string.mine_common_data_statistics), R.drawable.mine_common_data_statistics));
        list.add(new MineCommonBean(getString(R.string.mine_common_customer), R.drawable.mine_common_customer));
        return list;
    }


    @Override
    public void onResume() {
        // Rebuilds the header on every resume, so a login or logout made on another screen shows
        // up here. This also re-sends all the header requests and may show the activation dialog
        // again.
        super.onResume();
        refreshHeaderView();
    }

    private void refreshHeaderView() {
        // Removes the previous panel first, so repeated refreshes never stack two headers.
        if (mHeaderView != null) {
            mHeaderLayout.removeView(mHeaderView);
            mHeaderView = null;
        }
        isLogin = PreferenceUtil.getLoginStatus(getContext());
        if (isLogin) {
            // Inflated without a parent. The layout params are applied when the panel is added at
            // the end of this method.
            mHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.layout_mine_user, null);
            mScore = mHeaderView.findViewById(R.id.user_integral);
            mNameText = mHeaderView.findViewById(R.id.user_name);
            mSignText = mHeaderView.findViewById(R.id.user_sign);
            mSignText.setOnClickListener(this);
            mRecyclerView = mHeaderView.findViewById(R.id.recyclerView);
            // A new adapter is created on every refresh. getMedalList reads the fields when its
            // reply arrives, so the reply fills whichever adapter is current at that time.
            mMedalListAdapter = new MedalListAdapter();
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            mRecyclerView.setAdapter(mMedalListAdapter);
            mMedalListAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Reads the stored profile at tap time. If no profile has been stored, the tap is
                // ignored.
                UserCenterBean userInfo = PreferenceUserUtils.getUserInfo(getContext());
                if (userInfo == null) {
                    return;
                }
                Intent intent = new Intent(mContext, MyMedalActivity.class);
                intent.putExtra("user_id", userInfo.userId);
                intent.putExtra("user_name", userInfo.UserName);
                intent.putExtra("img_head", userInfo.Url);
                startActivity(intent);
            });
            // The five requests do not use each other's results, and each reply updates only its
            // own views.
            String userId = PreferenceUtil.getUserId(getContext());
            getUserInfo(userId);
            getMedalList(userId);
            getNeedReadCount(userId);
            getCompanyTongji(userId);
            getRecordTongji(userId);
            // A need-bind value of 0 shows the activation dialog on every refresh while the user
            // is logged in and no activation dialog is already showing. That includes each
            // onResume until the stored value changes.
            if (PreferenceUtil.getNeedBind(getContext()) == 0) {
                setDialog();
            }
        } else {
            // The logged-out panel offers login and register buttons, and the avatar returns to
            // the default image.
            mHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.layout_mine_login, null);
            mHeaderView.findViewById(R.id.user_login).setOnClickListener(this);
            mHeaderView.findViewById(R.id.user_register).setOnClickListener(this);
            mHeaderImage.setImageResource(R.mipmap.icon_default_user_image);

        }
        // The panel fills the width to the right of the avatar and is centred vertically.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.RIGHT_OF, R.id.user_image);
        if (mHeaderLayout != null) {
            mHeaderLayout.addView(mHeaderView, params);
        }
    }

    /**
     * 轮播图图片
     */
    private void initRecyclerView() {
        // Horizontal banner list. Its items come from getAdvertisement_Common.
        mPictureAdapter = new MinePictureAdapter();
        rvImage.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        rvImage.setAdapter(mPictureAdapter);
        mPictureAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The item is read before the login check, so a tap while logged out only opens the
            // login screen.
            ApiUserUtils.Advertisement item = mPictureAdapter.getItem(position);
            if (!checkLogin()) {
                return;
            }
            // An item is handled in one of two ways. Non-empty content marked as a URL opens in
            // the browser. Otherwise, a non-empty class name is launched as an activity.
            if (!TextUtils.isEmpty(item.getContent()) && item.isUrl()) {
                Intent intent = new Intent(getActivity(), BrowserActivity.class);
                // Annual-report links are rebuilt with the user id and a city id. For example,
                // user "u1" with a stored local city id "12" gives the query userid=u1&cityid=12.
                // If no city or city id is stored, a fixed city id is used instead.
                if (item.getContent().startsWith("http://www.maker.example/apphelp/annualReport/")) {
                    CityBean city = PreferenceUtil.getLocalCity(getContext());
                    if (city != null && !TextUtils.isEmpty(city.getCityId())) {
                        String url = "http://www.maker.example/apphelp/annualReport/index.html?userid=" + PreferenceUtil.getUserId(getContext()) + "&cityid=" + city.getCityId();
                        intent.putExtra("browser_url", url);
                    } else {
                        intent.putExtra("browser_url", "http://www.maker.example/apphelp/annualReport/index.html?userid=" + PreferenceUtil.getUserId(getContext()) + "&cityid=" + "33");
                    }
                } else {
                    intent.putExtra("browser_url", item.getContent());
                }
                intent.putExtra("browser_title", item.getName());
                startActivity(intent);
            } else {
                if (!TextUtils.isEmpty(item.getClazz())) {
                    try {
                        // The class name comes from the advertisement data. If no such class
                        // exists, the exception is printed and the tap opens nothing.
                        Class<?> clazz = Class.forName(item.getClazz());
                        Intent intent = new Intent(mContext, clazz);
                        // params is a comma-separated list of key=value pairs, each put as a
                        // string extra. For example "a=1,b=2" gives extras a→"1" and b→"2". A
                        // blank or null params string adds no extras, and a pair without "=" is
                        // skipped.
                        if (item.params != null && !item.params.trim().isEmpty()) {
                            String[] params = item.params.split(",");
                            for (String s : params) {
                                String[] split = s.split("=");
                                // Only the first two pieces of a pair are used. For example,
                                // "k=v=w" puts k→"v".
                                if (split.length > 1) intent.putExtra(split[0], split[1]);
                            }
                        }
                        startActivity(intent);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void getAdvertisement_Common() {
        // The position list is sent as one comma-separated string, and the reply replaces the
        // whole banner list.
        ApiUserUtils.Advertisement_Common("36,35", new BaseApi.INetCallback<List<ApiUserUtils.Advertisement>>() {
            @Override
            public void onSuccess(String sign, List<ApiUserUtils.Advertisement> data) {
                mPictureAdapter.setList(data);
            }

            @Override
            public void onFail(String sign, String msg) {
                // On failure the banner gets two default-constructed items, so the list shows two
                // slots instead of none.
                ApiUserUtils.Advertisement advertisement = new ApiUserUtils.Advertisement();
                ApiUserUtils.Advertisement advertisement1 = new ApiUserUtils.Advertisement();
                List<ApiUserUtils.Advertisement> list = new ArrayList<>();
                list.add(advertisement);
                list.add(advertisement1);
                mPictureAdapter.setList(list);
            }
        });
    }

    private void getCompanyTongji(final String userId) {
        ApiUserUtils.GetIndustry_Industry_GZ_Industries_V3_TongJi(userId,
                new BaseApi.INetCallback<CompanyFocusTongJiBean>() {
                    @Override
                    public void onSuccess(String sign, CompanyFocusTongJiBean data) {
                        // getString needs an attached fragment, so a reply that arrives after
                        // detach is dropped.
                        if (isAttached()) {
                            if (data != null) {
                                mFocusCompany.setText(data.getTotal());
                                user_company_supervise.setText(getString(R.string.user_company_supervise) + " " + data.getRecordCount());
                                user_company_online.setText(getString(R.string.user_company_online) + " " + data.getCb());
                                user_company_prtr.setText(getString(R.string.user_company_prtr) + " " + data.getPRTR());

                                // Stored before any view work, so the detail tap can use the id
                                // even when the rank block is hidden.
                                l = data.getL();
                                if (l != null) {
                                    // Loads the brand image when a URL is present, and otherwise
                                    // shows a bundled factory drawable.
                                    if (!TextUtils.isEmpty(l.getImg())) {
                                        ImageLoadManager.getInstance().displayImage(mContext, l.getImg(), brand_img);
                                    } else {
                                        brand_img.setImageResource(R.drawable.bank_factory);
                                    }
                                    // A non-empty rank decides between the two layouts. With a
                                    // rank, the brand, score, industry and rank rows are filled
                                    // and shown. With an empty rank, the rank views are hidden and
                                    // the no-promoted-brand tip is shown.
                                    if (!TextUtils.isEmpty(l.getRank())) {
                                        brand.setText(l.getBrand());
                                        brand_score.setText(l.getScore());
                                        brand_industry.setText(l.getIndustry());
                                        brand_rank.setVisibility(View.VISIBLE);
                                        // Ranks are shown with a prefix. For example, rank "5" is
                                        // shown as "NO.5".
                                        brand_rank.setText("NO." + l.getRank());
                                        brand_cati_rank.setText("NO." + l.getCatiRank());
                                        brand_cati_score.setText(l.getCatiScore());
                                        viewLine.setVisibility(View.VISIBLE);
                                        no_brand_tip.setVisibility(View.GONE);
                                        brand.setVisibility(View.VISIBLE);
                                        view_line_ti.setVisibility(View.VISIBLE);
                                        tvCati.setVisibility(View.VISIBLE);
                                        tvCiti.setVisibility(View.VISIBLE);
                                    } else {
                                        brand_rank.setVisibility(View.GONE);
                                        brand_cati_score.setVisibility(View.GONE);
                                        brand_cati_rank.setVisibility(View.GONE);
                                        no_brand_tip.setVisibility(View.VISIBLE);
                                        no_brand_tip.setText(getString(R.string.no_promote_brand));
                                        viewLine.setVisibility(View.GONE);
                                        brand.setVisibility(View.GONE);
                                        view_line_ti.setVisibility(View.GONE);
                                        tvCati.setVisibility(View.GONE);
                                        tvCiti.setVisibility(View.GONE);
                                    }
                                }

                            }
                        }
                    }

                    @Override
                    public void onFail(String sign, String msg) {

                    }
                });
    }


    /**
     * 获取文件提交，反馈统计
     */
    private void getRecordTongji(final String userId) {
        ApiUserUtils.GetIndustry_Industry_GL_Industries_V3_TongJi(userId,
                new BaseApi.INetCallback<ApiUserUtils.RecordBean>() {
                    @Override
                    public void onSuccess(String sign, ApiUserUtils.RecordBean data) {
                        if (data != null) {
                            record_num.setVisibility(View.VISIBLE);
                            gca_num.setVisibility(View.VISIBLE);
                            feedback_num.setVisibility(View.VISIBLE);
                            // Counts are shown as plain integers. A count above 99 gets 2 dp of
                            // left and right padding, converted by Tools.dip2px: 120 adds the
                            // padding, while 99 keeps the layout padding.
                            record_num.setText(String.format("%d", data.getRc()));
                            gca_num.setText(String.format("%d", data.getZx()));
                            feedback_num.setText(String.format("%d", data.getFk()));
                            if (data.getRc() > 99) {
                                // The left padding falls back to the application context when the
                                // fragment has no activity.
                                record_num.setPadding(Tools.dip2px(getActivity() != null ? getActivity() : App.getInstance(), 2), 0, Tools.dip2px(getActivity(), 2), 0);
                            }
                            if (data.getZx() > 99) {
                                gca_num.setPadding(Tools.dip2px(getActivity() != null ? getActivity() : App.getInstance(), 2), 0, Tools.dip2px(getActivity(), 2), 0);
                            }
                            if (data.getFk() > 99) {
                                feedback_num.setPadding(Tools.dip2px(getActivity() != null ? getActivity() : App.getInstance(), 2), 0, Tools.dip2px(getActivity(), 2), 0);
                            }
                        }
                    }

                    @Override
                    public void onFail(String sign, String msg) {

                    }
                });

    }

    @Override
    public void onDestroy() {
        // Removes the listener added in initMessage, so the shared manager stops calling back into
        // this fragment after it is destroyed.
        MessageManager.getInstance().removeMessageListener(this);
        super.onDestroy();
    }

    @Override
    public void onMessageChanged(int count) {
        // Called with the new unread count. Any count above zero shows the tag.
        mReadTag.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * The per-category counts are not used on this page.
     */
    @Override
    public void onMessageChanged(int recordCount, int feedBackCount, int gcaCount) {

    }


    private void setDialog() {
        // Returns early while a previous activation dialog is still showing, so repeated refreshes
        // show only one dialog.
        if (mBindDialog != null && mBindDialog.isShowing()) {
            return;
        }
        // The dialog is built by DialogUtil, and its commit button is looked up by an id from the
        // common library's layout. The button's text is replaced with the activation label.
        final Dialog dialog = DialogUtil.showDialog(getActivity());
        mBindDialog = dialog;
        dialog.show();
        Button btnCommit = (Button) dialog.findViewById(com.mibelix.common.R.id.btn_commit);
        btnCommit.setText(getActivity() != null ? getActivity().getString(R.string.activation)
                : App.getInstance().getString(R.string.activation));
        // Commit closes the dialog and opens company activation. If the dialog is closed any other
        // way, it returns on the next refresh while the stored need-bind value is still 0.
        btnCommit.setOnClickListener(view -> {
            dialog.dismiss();
            Intent intent = new Intent(getContext(), CompanyActivationActivity.class);
            startActivity(intent);
        });
    }

    /**
     * Uses the cached isLogin from the last header refresh. When it is false, this opens the login
     * screen as a side effect and returns false, and the callers then stop.
     */
    private boolean checkLogin() {
        if (!isLogin) {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
        }
        return isLogin;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Dispatches on the id of the tapped view. Only views given this fragment as their
        // listener arrive here.
        switch (v.getId()) {
            case R.id.ibtn_setting:
                MobclickAgent.onEvent(getContext(), "EVENT_COUNT_SETTING");
                // Settings runs through the launcher. A RESULT_OK from it rebuilds the header from
                // the stored login state.
                startActivityLauncher.launch(new Intent(getContext(), SettingsActivity.class), (resultCode, data) -> {
                    if (resultCode == Activity.RESULT_OK) {
                        refreshHeaderView();
                    }
                });
                break;
            case R.id.id_mine_common_news:
                //如果还没有登录
                if (!checkLogin()) {
                    return;
                }
                intent = new Intent(getContext(), NewsCenterListActivity.class);
                startActivity(intent);
                break;
            case R.id.id_user_green_selector_detail:
                // Works only after getCompanyTongji has stored a brand entry with a non-empty id.
                if (l != null && !TextUtils.isEmpty(l.getId())) {
                    Intent selectNewDetailActivity = new Intent(getActivity(), GreenDetailNewActivity.class);
                    selectNewDetailActivity.putExtra("id", l.getId());
                    startActivity(selectNewDetailActivity);
                }
                break;
            case R.id.tv_medal_num:
                UserCenterBean user = PreferenceUserUtils.getUserInfo(getContext());
                intent = new Intent(mContext, MyMedalActivity.class);
                intent.putExtra("user_id", user.userId);
                intent.putExtra("user_name", user.UserName);
                intent.putExtra("img_head", user.Url);
                startActivity(intent);
                break;
            case R.id.tv_mine_plastic:
                intent = new Intent(mContext, InformationProvidedActivity.class);
                startActivity(intent);
                break;
            case R.id.user_company_feedback:
                //企业反馈
                if (!checkLogin()) {
                    return;
                }
                String userId = PreferenceUtil.getUserId(getContext());
                // Re-reads the stored profile so the company id is current. Request code 6 equals
                // COMPANYFEEDBACK, and a RESULT_OK for it rebuilds the header.
                mUser = PreferenceUserUtils.getUserInfo(getContext());
                String companyId = mUser.in_id;
                intent = new Intent(getContext(), FeedBackListActivity.class);
                intent.putExtra("userId", userId);
                intent.putExtra("IndustryId", companyId);
                startActivityForResult(intent, 6);
                break;
            case R.id.user_company_gca:
                //在线监测数据
                // mUser is null until a profile is stored or loaded, and then the tap does nothing.
                if (mUser == null) {
                    break;
                }
                intent = new Intent(getContext(), OnlineDataTestActivity.class);
                intent.putExtra("companyId", mUser.in_id);
                startActivity(intent);
                // Clears the monitoring unread count once the screen has been opened.
                MessageManager.getInstance().resetMessageGCAUnreadCount();
                break;
            case R.id.user_company_record:
                //排放申报
                if (mUser != null && !TextUtils.isEmpty(mUser.in_id)) {
                    Intent recordIntent = new Intent(getContext(), UserRecordActivity.class);
                    recordIntent.putExtra("companyId", mUser.in_id);
                    startActivity(recordIntent);
                }
                break;
            case R.id.user_company_subscribe_layout:
                //用户关注页面
                boolean loginStatus = PreferenceUtil.getLoginStatus(getActivity());
                String mk = PreferenceUtil.getMk(getActivity());
                if (!loginStatus && TextUtils.equals(mk, "0")
                        && TextUtils.equals("0", PreferenceUtil.getMk(getActivity()))) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    if (getActivity() != null) {
                        getActivity().startActivityForResult(intent, 0);
                    }
                    return;
                }
                UserFocusPollutionSourceActivity.startForResult(getActivity(), "TAB_ALL", GETPOLLUTION);
                break;
            case R.id.user_green_selector:
                if (!checkLogin()) {
                    return;
                }
                //跳转到绿色选择
                MobclickAgent.onEvent(getActivity(), "EVENT_COUNT_MORE_GREEN");
                Intent selectNewActivity = new Intent(getActivity(), GreenSelectNewActivity.class);
                startActivity(selectNewActivity);
                break;
            case R.id.user_image:
                MobclickAgent.onEvent(getContext(), "EVENT_COUNT_USER_HEADER");
                //如果还没有登录
                if (!checkLogin()) {
                    return;
                }
                intent = new Intent(getContext(), UserInfoShaiShaiActivity.class);
                String userId1 = PreferenceUtil.getUserId(mContext);
                // The display name and avatar come from the profile cached under "user_info". If
                // that profile is absent, both extras are null.
                UserCenterBean user1 = SpUtils.getInstance().getObject("user_info", UserCenterBean.class);
                intent.putExtra("userId", userId1);
                intent.putExtra("name", user1 != null ? user1.UserName : null);
                intent.putExtra("userImage", user1 != null ? user1.Url : null);
                startActivity(intent);
                break;
            case R.id.user_integral:
                //积分商城
                MobclickAgent.onEvent(getContext(), "EVENT_COUNT_USER_INTEGRAL");
                if (!checkLogin()) {
                    return;
                }
                intent = new Intent(getContext(), ScoreShopActivity.class);
                // GETINTEGRAL returning RESULT_OK reloads the profile and medals and notifies the
                // host activity.
                startActivityForResult(intent, GETINTEGRAL);
                break;
            case R.id.user_login:
                // Request code 261 matches the case in onActivityResult that rebuilds the header
                // on RESULT_OK.
                QuickLoginActivity.start(getActivity(), true, 261);
                break;
            case R.id.user_register:
                // Request code 274 is handled the same way as 261.
                startActivityForResult(new Intent(getActivity(), RegisterAccountActivity.class), 274);
                break;
            case R.id.user_my_feedback:
                //我的反馈
                if (!checkLogin()) {
                    return;
                }
                String userId2 = PreferenceUtil.getUserId(getContext());
                intent = new Intent(getContext(), FeedBackListActivity.class);
                intent.putExtra("userId", userId2);
                startActivity(intent);
                break;
            case R.id.user_sign:
                //签到
                MobclickAgent.onEvent(getContext(), "EVENT_COUNT_USER_SIGNIN");
                if (!checkLogin()) {
                    return;
                }
                intent = new Intent(getContext(), IntegralTaskActivity.class);
                // The sign-in task screen shares GETINTEGRAL with the points shop, so it gets the
                // same reload when it returns.
                startActivityForResult(intent, GETINTEGRAL);
                break;
        }
    }

    /**
     * 获取我的勋章列表
     */
    private void getMedalList(String userId) {
        // Fills the medal row in the logged-in header. An empty list hides the row, and a
        // non-empty list shows it and replaces the adapter's items.
        ApiShopUtils.INSTANCE.UserCenter_ScoreShop_XunZhangUserList_V1(userId, new BaseV2Api.INetCallback<List<MedalBean>>() {
            @Override
            public void onSuccess(String sign, List<MedalBean> rows) {
                // The adapter exists only after a logged-in refresh, so a reply that arrives
                // before one is ignored.
                if (mMedalListAdapter != null) {
                    if (!rows.isEmpty()) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        mMedalListAdapter.setList(rows);
                    } else {
                        mRecyclerView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFail(String sign, String msg) {

            }
        });
    }


    /**
     * 获取用户中心用户信息
     *
     * @param uid 用户Id
     */
    private void getUserInfo(final String uid) {
        // On success, the reply becomes mUser and is saved to both preference stores. The login
        // flags are set, the header is refreshed, and the profile description is saved as the
        // sign. Failures are ignored.
        final GetUserInfoApi api = new GetUserInfoApi(uid);
        api.setCallback(new BaseApi.INetCallback<UserCenterBean>() {
            @Override
            public void onSuccess(String sign, final UserCenterBean user) {
                // Dropped after detach, because each following step needs getContext.
                if (!isAttached()) return;
                MineCompanyFragment.this.mUser = user;
                PreferenceUtil.saveLoginStatus(getContext(), true);
                AppConfig.INSTANCE.setLogin(true);
                PreferenceUserUtils.saveUserInfo(getContext(), user);
                SpUtils.getInstance().putObject("user_info", user);
                updateUserInfo(user);
                PreferenceUtil.setSign(getContext(), user.getDes());
            }

            @Override
            public void onFail(String sign, String msg) {
            }
        });
        api.execute();
    }


    /**
     * 更新显示用户信息
     */
    private void updateUserInfo(UserCenterBean t) {
        // A null profile leaves every view unchanged.
        if (t == null) {
            return;
        }
        // The company name replaces the title only when it is non-empty. Otherwise the title keeps
        // its previous text.
        if (!TextUtils.isEmpty(t.getCompanyName())) {
            mNameText.setText(t.getCompanyName());
        }
        // The avatar URL is saved even when it is empty, and only a non-empty URL is loaded into
        // the image below.
        PreferenceUtil.saveTouxiang(getContext(), t.Url);
        // Joins the points label and value with a full-width colon. For example, a label "Points"
        // and a value "120" give "Points：120".
        mScore.setText(String.format("%s：%s", getString(R.string.integral), t.SunValue));
        if (!TextUtils.isEmpty(t.Url)) {
            RequestManager with = Glide.with(mContext);
            // Loads the avatar with a white border, passing 8 as the border argument.
            ImageLoadManager.getInstance().displayHeadImageBorder(with, t.Url, mHeaderImage, 8, getResources().getColor(R.color.color_white));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is handled before the result check, so the stored profile is reloaded
        // whatever the result code is.
        if (requestCode == 0) {
            UserCenterBean t = PreferenceUserUtils.getUserInfo(getContext());
            updateUserInfo(mUser = t);
            return;
        }
        // Every other request code reacts only to RESULT_OK.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case 261:
            case 274:
            // Login (261), register (274) and company feedback (6) all rebuild the header, which
            // re-reads the login state and re-sends the header requests.
            case COMPANYFEEDBACK:
                refreshHeaderView();
                break;
            case GET_WATER: {
                if (isAttached()) {
                    String userId = PreferenceUtil.getUserId(getContext());
                    getUserInfo(userId);
                    String userId1 = PreferenceUtil.getUserId(getContext());
                    getMedalList(userId1);
                }
                break;
            }
            case GETINTEGRAL: {
                if (isAttached()) {
                    String userId = PreferenceUtil.getUserId(getContext());
                    getUserInfo(userId);
                    String userId1 = PreferenceUtil.getUserId(getContext());
                    getMedalList(userId1);
                }
                // The cast assumes the host activity implements IFragmentInteractionListener. The
                // action is sent to the "map" target with a fixed code.
                IFragmentInteractionListener listener = (IFragmentInteractionListener) getActivity();
                if (listener != null) {
                    listener.sendAction("map", 4112, null);
                }
                break;
            }
            case GETFOCUS:
            // GETFOCUS and GETPOLLUTION share the GET_WATER handling: reload the profile and the
            // medal list while attached.
            case GETPOLLUTION: {
                if (isAttached()) {
                    String userId = PreferenceUtil.getUserId(getContext());
                    getUserInfo(userId);
                    String userId1 = PreferenceUtil.getUserId(getContext());
                    getMedalList(userId1);
                }
                break;
            }
        }
    }

    /**
     * Request codes for onActivityResult. Their values must stay distinct from each other and from
     * the literals 261 and 274, because that method switches on all of them, and 0 is handled
     * before the switch.
     */
    private static final int MODIFYUSERINFO = 0;// 修改用户资料
    private static final int GETINTEGRAL = 1;// 查看积分规则返回
    private static final int GETFOCUS = 2;// 查看个人或企业关注
    private static final int GETPOLLUTION = 3;// 查看关注的污染源
    private static final int GET_WATER = 5;//关注缺水区域
    private static final int COMPANYFEEDBACK = 6;// 企业反馈

}
