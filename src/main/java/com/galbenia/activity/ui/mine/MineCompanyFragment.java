/*
 * Builds the "mine" screen for a company account: a header that switches between a signed-in view
 * and a visitor view, a strip of advertisement images, two icon grids, and counters for followed
 * companies, records and brand rank. onCreateView wires the views, appends the extension layout
 * holding the two grids, and calls refreshHeaderView. refreshHeaderView re-inflates the header
 * from the stored login status and, when signed in, starts the user-info, medal, feedback-status,
 * company-statistics and record-count requests. Each request's callback writes into the views and
 * fields that initView and the header inflation set up. Results from launched screens come back
 * through onActivityResult or the settings launcher and mostly lead to another header refresh or
 * user-info fetch.
 */
package com.galbenia.activity.ui.mine;

import android.annotation.SuppressLint;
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.pollutionmap.activity.BaseFragment;
import com.bm.pollutionmap.activity.IFragmentInteractionListener;
import com.bm.pollutionmap.bean.CompanyFocusTongJiBean;
import com.bm.pollutionmap.bean.MineCommonBean;
import com.bm.pollutionmap.bean.UserCenterBean;
import com.bm.pollutionmap.browser.BrowserActivity;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.http.ApiUserUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.http.api.GetUserInfoApi;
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
import com.galbenia.activity.adapter.MinePictureAdapter;
import com.bm.pollutionmap.adapter.MyCommonAdapter;
import com.galbenia.activity.base.App;
import com.galbenia.activity.bean.MedalBean;
import com.galbenia.activity.config.AppConfig;
import com.galbenia.activity.config.WebUrl;
import com.galbenia.activity.eventbus.LiveDataBus;
import com.galbenia.activity.http.ApiShopUtils;
import com.galbenia.activity.message.MessageManager;
import com.galbenia.activity.ui.calendar.OtherUserNewCenterCalendar;
import com.galbenia.activity.ui.carbon.CarbonListSearchActivity;
import com.galbenia.activity.ui.carbon.CarbonTalkActivity;
import com.galbenia.activity.ui.company.CompanyActivationActivity;
import com.galbenia.activity.ui.login.QuickLoginActivity;
import com.galbenia.activity.ui.login.RegisterAccountActivity;
import com.bm.pollutionmap.activity.more.green.GreenDetailNewActivity;
import com.galbenia.activity.ui.mine.blueservice.GreenSelectNewActivity;
import com.galbenia.activity.ui.mine.blueservice.StatisticsActivity;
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
import com.galbenia.activity.ui.mine.enterprise.UserFocusPollutionSourceActivity;
import com.galbenia.activity.ui.mine.enterprise.UserRecordActivity;
import com.galbenia.activity.ui.mine.msgcenter.NewsCenterListActivity;
import com.galbenia.activity.ui.mine.setting.SettingsActivity;
import com.galbenia.activity.ui.mine.shop.IntegralTaskActivity;
import com.galbenia.activity.ui.mine.shop.MyMedalActivity;
import com.galbenia.activity.ui.mine.shop.ScoreShopActivity;
import com.galbenia.activity.ui.homepage.UserInfoShaiShaiActivity;
import com.galbenia.activity.utils.SpUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that handles clicks from its own views, listens for unread-message changes from
 * MessageManager and, through the BindEventBus annotation, receives Event posts in onEvent.
 */
@BindEventBus
public class MineCompanyFragment extends BaseFragment implements View.OnClickListener, MessageManager.IMessageChangeListener {

    /**
     * Request codes for startActivityForResult; onActivityResult switches on them, together with
     * the literal codes 261 and 274 used for the login and register launches.
     */
    private static final int MODIFYUSERINFO = 0;
    private static final int GETINTEGRAL = 1;
    private static final int GETFOCUS = 2;
    private static final int GETPOLLUTION = 3;
    private static final int GET_WATER = 5;
    private static final int COMPANYFEEDBACK = 6;

    ToggleButton mMoreToggleBtn;
    View mMoreContent;
    ImageView imageBackground;
    ImageView mReadTag;
    ImageView mReadRecord;
    ImageView mReadFeedback;
    ImageView mReadGca;
    RelativeLayout mHeaderLayout;
    LinearLayout mContentLayout;
    TextView mNameText, mSignText, mScore;
    TextView mFocusCompany, mCompanyBind;
    ImageView mHeaderImage;
    /**
     * The header view currently attached to mHeaderLayout; refreshHeaderView removes it before
     * inflating a replacement, so no more than one header is attached at a time.
     */
    View mHeaderView;
    private RecyclerView mRecyclerView;
    /**
     * Brand block from the last company-statistics response; the brand-detail click opens its page
     * only when this is non-null and has an id.
     */
    CompanyFocusTongJiBean.L brandInfo;
    /**
     * Current user, loaded from stored preferences in onViewCreated and replaced by each
     * successful user-info response; it is null before either happens.
     */
    UserCenterBean mUser;
    /**
     * Login status cached by refreshHeaderView; checkLogin reads this field rather than the stored
     * preference, so it reflects the state at the last refresh.
     */
    boolean isLogin;
    /**
     * Last activation dialog created, kept so setDialog can avoid opening a second one while it is
     * showing.
     */
    private Dialog mBindDialog;
    private TextView user_company_supervise;//监管企业
    private TextView user_company_online;//在线监测
    private TextView user_company_prtr;//污染转移PRTR
    private TextView brand;//品牌
    private TextView brand_industry;//品牌所属行业
    private TextView brand_rank;
    private TextView brand_score;
    private TextView brand_cati_rank;
    private TextView brand_cati_score;
    private TextView no_brand_tip;
    private ImageView feedback_red;
    private TextView gca_num;
    private TextView record_num;
    private TextView feedback_num;
    private View view_line_ti;
    private TextView tvCiti;
    private TextView tvCati;
    private View viewLine;
    private ImageView brand_img;
    private RecyclerView rvBlueServer;
    private RecyclerView rvMyDynamic;
    private RecyclerView rvImage;
    private MyCommonAdapter mBlueServerAdapter;
    private MyCommonAdapter mMyDynamicAdapter;
    private MedalListAdapter mMedalListAdapter;
    private MinePictureAdapter mPictureAdapter;

    /**
     * Built as a field so it exists from construction; the settings screen's result is delivered
     * to its callback instead of to onActivityResult.
     */
    private final StartActivityLauncher startActivityLauncher = new StartActivityLauncher(this);

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; most entries call checkLogin first, which opens the
        // login screen and stops when the cached status is signed out.
        switch (v.getId()) {
            case R.id.item_my_collect://我的收藏
                if (checkLogin()) {
                    startActivity(new Intent(getContext(), NewsCenterListActivity.class));
                }
                break;
            case R.id.item_settings:
                MobclickAgent.onEvent(getContext(), "EVENT_COUNT_SETTING");

                // When settings returns RESULT_OK, the header is rebuilt so that a sign-out or
                // profile change there is reflected here.
                startActivityLauncher.launch(new Intent(getContext(), SettingsActivity.class), (result, intent) -> {
                    if (result == Activity.RESULT_OK) {
                        refreshHeaderView();
                    }
                });
                break;
            case R.id.user_integral://积分
                MobclickAgent.onEvent(getContext(), "EVENT_COUNT_USER_INTEGRAL");
                if (checkLogin()) {
                    Intent intent = new Intent(getContext(), ScoreShopActivity.class);
                    // GETINTEGRAL results make onActivityResult refetch user info and medals and
                    // notify the host activity.
                    startActivityForResult(intent, GETINTEGRAL);
                }
                break;
            case R.id.user_feedback://反馈列表
                if (checkLogin()) {
                    String userId = PreferenceUtil.getUserId(getContext());
                    Intent intent = new Intent(getContext(), FeedBackListActivity.class);
                    intent.putExtra("userId", userId);
                    startActivity(intent);
                }
                break;
            case R.id.user_check_calendar://签到
                MobclickAgent.onEvent(getContext(), "EVENT_COUNT_USER_SIGNIN");
                if (checkLogin()) {
                    Intent intent = new Intent(getContext(), IntegralTaskActivity.class);
                    startActivityForResult(intent, GETINTEGRAL);
                }
                break;
            case R.id.user_header_img:
                MobclickAgent.onEvent(getContext(), "EVENT_COUNT_USER_HEADER");
                if (checkLogin()) {
                    Intent intent = new Intent(getContext(), UserInfoShaiShaiActivity.class);
                    // Name and avatar come from the object stored under "user_info"; if none is
                    // stored, both extras are null and only the user id is meaningful.
                    String userId = PreferenceUtil.getUserId(mContext);
                    UserCenterBean user = SpUtils.getInstance().getObject("user_info", UserCenterBean.class);
                    intent.putExtra("userId", userId);
                    intent.putExtra("name", user != null ? user.UserName : null);
                    intent.putExtra("userImage", user != null ? user.Url : null);
                    startActivity(intent);
                }
                break;
            case R.id.user_company_supervise:
                if (checkLogin()) {
                    // Reloads the stored user before reading in_id, so this case expects stored
                    // user info to exist; the result returns as COMPANYFEEDBACK, which rebuilds
                    // the header.
                    mUser = PreferenceUserUtils.getUserInfo(getContext());
                    String IndustryId = mUser.in_id;
                    String userId = PreferenceUtil.getUserId(getContext());
                    Intent intent = new Intent(getContext(), FeedBackListActivity.class);
                    intent.putExtra("userId", userId);
                    intent.putExtra("IndustryId", IndustryId);
                    startActivityForResult(intent, COMPANYFEEDBACK);
                }
                break;
            // Unlike the neighbouring cases there is no login check; mUser is null until
            // onViewCreated or a user-info response sets it, and then the tap does nothing.
            case R.id.user_company_online: {
                if (mUser == null) {
                    break;
                }
                Intent intent = new Intent(getContext(), OnlineDataTestActivity.class);
                intent.putExtra("companyId", mUser.in_id);
                startActivity(intent);
                //进入界面后清零未读数量
                MessageManager.getInstance().clearUnread();
            }
            break;
            case R.id.user_company_prtr:
                // Opens the record list only when the user is known and has a non-empty in_id;
                // otherwise the tap does nothing.
                if (mUser != null && !TextUtils.isEmpty(mUser.in_id)) {
                    Intent poText = new Intent(getContext(), UserRecordActivity.class);
                    poText.putExtra("companyId", mUser.in_id);
                    startActivity(poText);
                }
                break;
            case R.id.tv_brand_detail:
                // brandInfo is set by getCompanyTongji, so this does nothing until that response
                // has arrived with brand data.
                if (brandInfo != null) {
                    if (!TextUtils.isEmpty(brandInfo.getId())) {
                        Intent detailIntent = new Intent(getActivity(), GreenDetailNewActivity.class);
                        detailIntent.putExtra("id", brandInfo.getId());
                        startActivity(detailIntent);
                    }
                }
                break;
            case R.id.user_see_more://更多
                if (!checkLogin()) {
                    break;
                }
                MobclickAgent.onEvent(getActivity(), "EVENT_COUNT_MORE_GREEN");
                startActivity(new Intent(getActivity(), GreenSelectNewActivity.class));
                break;
            case R.id.user_focuse_company: {
                // Sends the user to login only when the stored login status is false and getMk
                // returns "0"; otherwise the followed-source list opens with the GETPOLLUTION
                // request code.
                if (!PreferenceUtil.getLoginStatus(getActivity())
                        && TextUtils.equals(PreferenceUtil.getMk(getActivity()), "0")
                        && TextUtils.equals("0", PreferenceUtil.getMk(getActivity()))) {
                    Intent intent = new Intent(getActivity(), QuickLoginActivity.class);
                    if (getActivity() != null) {
                        // This result goes to the host activity, not this fragment, because it is
                        // started through getActivity().
                        getActivity().startActivityForResult(intent, 0);
                    }
                } else {
                    UserFocusPollutionSourceActivity.startForResult(getActivity(), "TAB_ALL", GETPOLLUTION);
                }
            }
            break;
            case R.id.iv_header_vip: {
                // Reads stored user info directly and passes its id, name and avatar to the medal
                // screen.
                UserCenterBean myInfo = PreferenceUserUtils.getUserInfo(getContext());
                Intent intent2 = new Intent(mContext, MyMedalActivity.class);
                intent2.putExtra("user_id", myInfo.userId);
                intent2.putExtra("user_name", myInfo.UserName);
                intent2.putExtra("img_head", myInfo.Url);
                startActivity(intent2);
            }
            break;
            // Handles the visitor header's login view, which refreshHeaderView registers under the
            // same numeric id; 261 is also listed in onActivityResult as a code that rebuilds the
            // header.
            case 2131300243://登录
                QuickLoginActivity.start(getActivity(), true, 261);
                break;
            case R.id.tv_register://注册
                // Request code 274 is handled in onActivityResult by rebuilding the header.
                startActivityForResult(new Intent(getActivity(), RegisterAccountActivity.class), 274);
                break;
            case R.id.information_provided:
                // Opens without a login check, unlike most entries above.
                Intent toBerInfo = new Intent(mContext, InformationProvidedActivity.class);
                startActivity(toBerInfo);
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: initView fills the fields that initMoreContentView, initMessage and
        // refreshHeaderView use, and mContentLayout must exist before the extension layout is
        // appended to it.
        View view = inflater.inflate(R.layout.fragment_mine_company, container, false);
        initView(view);
        initMoreContentView();
        initMessage();
        refreshHeaderView();
        // The advertisement callbacks write to mPictureAdapter, which initRecyclerView creates on
        // the next line.
        getAdvertisement_Common();
        initRecyclerView();
        onMonitorState();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView's refreshHeaderView, so the signed-in header's name and score
        // views exist when stored user info is applied.
        mUser = PreferenceUserUtils.getUserInfo(getContext());
        updateUserInfo(mUser);
    }

    @Override
    public void onDestroy() {
        // Pairs with addListener in initMessage; the listener stays registered until the fragment
        // itself is destroyed, not when its view is destroyed.
        MessageManager.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event<String> event) {
        int code = event.getCode();
        switch (code) {
            // For this event code the user info is refetched and stored; unlike getUserInfo, the
            // callback leaves mUser and the views unchanged and saves through the application
            // instance.
            case 1114112:
                if (!isAttached()) {
                    return;
                }
                String userId = PreferenceUtil.getUserId(getContext());

                // 获取最新的 userinfo
                BaseApi<UserCenterBean> api3 = new GetUserInfoApi(userId);
                api3.setCallback(new BaseApi.INetCallback<UserCenterBean>() {
                    @Override
                    public void onFail(String errorCode, String reason) {
                    }

                    @Override
                    public void onSuccess(String errorCode, UserCenterBean bean) {
                        PreferenceUtil.saveLoginStatus(App.getInstance(), Boolean.TRUE);
                        AppConfig.INSTANCE.setLogin(true);
                        PreferenceUserUtils.saveUserInfo(App.getInstance(), bean);
                        SpUtils.getInstance().putObject("user_info", bean);
                    }
                });
                api3.request();

                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because onResume follows onCreateView, the first display runs refreshHeaderView twice
        // and sends each header request twice.
        refreshHeaderView();
    }

    private void initMessage() {
        MessageManager manager = MessageManager.getInstance();
        // Registers for later unread-count changes and sets the dot once from the current count,
        // so it is correct before any change arrives.
        manager.addListener(this);
        if (manager.getUnreadCount() > 0) {
            mReadTag.setVisibility(View.VISIBLE);
        } else {
            mReadTag.setVisibility(View.GONE);
        }
    }

    private void onMonitorState() {
        // 网络恢复后刷新头部和广告
        LiveDataBus.with("state_net").observeStick(this, isConnected -> {
            if ((Boolean) isConnected) {
                refreshHeaderView();
                getAdvertisement_Common();
            }
        }, true);
    }

    private void initRecyclerView() {
        mPictureAdapter = new MinePictureAdapter();
        rvImage.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvImage.setAdapter(mPictureAdapter);
        mPictureAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The item is read before the login check, and nothing happens for a signed-out user
            // beyond the login screen opening.
            ApiUserUtils.Advertisement advertisement = mPictureAdapter.getItem(position);
            if (!checkLogin()) {
                return;
            }
            // A non-empty link is used only when the item is marked shown; otherwise the category
            // branch below can launch a screen by class name.
            if (!TextUtils.isEmpty(advertisement.getLink()) && advertisement.isShow()) {
                Intent intent = new Intent(getActivity(), BrowserActivity.class);
                if (advertisement.getLink().contains("annualReport")) {
                    CityBean cityBean = PreferenceUtil.getLocalCity(getContext());
                    if (cityBean != null && !TextUtils.isEmpty(cityBean.getCityId())) {
                        // For a link L without '?', the result is L?userid=<user id>&cityid=<city
                        // id>; if L already has a query, the parameters are joined with '&'
                        // instead.
                        StringBuilder url = new StringBuilder(advertisement.getLink().contains("?") ? advertisement.getLink() + "&userid=" : advertisement.getLink() + "?userid=");
                        url.append(PreferenceUtil.getUserId(getContext()));
                        url.append("&cityid=");
                        url.append(cityBean.getCityId());
                        intent.putExtra("browser_url", url.toString());
                    } else {
                        StringBuilder url = new StringBuilder(advertisement.getLink().contains("?") ? advertisement.getLink() + "&userid=" : advertisement.getLink() + "?userid=");
                        url.append(PreferenceUtil.getUserId(getContext()));
                        //没有获取到当前所在城市时使用默认城市
                        url.append("&cityid=33");
                        intent.putExtra("browser_url", url.toString());
                    }
                } else {
                    intent.putExtra("browser_url", advertisement.getLink());
                }
                // The title extra is given the item's image URL, as coded.
                intent.putExtra("browser_title", advertisement.getImageUrl());
                startActivity(intent);
            } else if (!TextUtils.isEmpty(advertisement.getCategory())) {
                try {
                    // The category holds a fully qualified class name loaded by reflection; if no
                    // such class exists, the exception is printed and nothing opens.
                    Class<?> claz = Class.forName(advertisement.getCategory());
                    Intent intent = new Intent(mContext, claz);
                    // A null summary yields no params. A pair without "=" has no value and is
                    // skipped.
                    if (advertisement.summary != null && !advertisement.summary.trim().isEmpty()) {
                        // A summary "a=1,b=2" gives extras a="1" and b="2"; "a=1=2" gives a="1"
                        // because only the first two split parts are used.
                        String[] paramsSp = advertisement.summary.split(",");
                        for (String s : paramsSp) {
                            String[] params = s.split("=");
                            if (params.length > 1) intent.putExtra(params[0], params[1]);
                        }
                    }
                    startActivity(intent);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initBlueServerRecyclerView() {
        mBlueServerAdapter = new MyCommonAdapter();
        // 纵向
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        rvBlueServer.setLayoutManager(layoutManager);
        rvBlueServer.setAdapter(mBlueServerAdapter);
        mBlueServerAdapter.setList(getBlueServerData());
        mBlueServerAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Positions follow the order of getBlueServerData; reordering that list without
            // updating these cases opens the wrong screen, and these entries need no login.
            switch (position) {
                //统计入口
                case 0: {
                    MobclickAgent.onEvent(getActivity(), "EVENT_COUNT_MORE_STATISTICS");
                    startActivity(new Intent(getActivity(), StatisticsActivity.class));
                    break;
                }

                case 1: {
                    Intent intent = new Intent(mContext, CarbonListSearchActivity.class);
                    intent.putExtra("position", 0);
                    startActivity(intent);
                    break;
                }

                case 2: {
                    startActivity(new Intent(mContext, CarbonTalkActivity.class));
                    break;
                }

                //地图AI
                case 3: {
                    Intent intent = new Intent(mContext, BrowserActivity.class);
                    intent.putExtra("browser_url", WebUrl.getBLUE_MAP_AI());
                    startActivity(intent);
                    break;
                }

                default:
                    break;
            }
        });
    }

    private void initDynamicRecyclerView() {
        mMyDynamicAdapter = new MyCommonAdapter();
        // 纵向
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        rvMyDynamic.setLayoutManager(layoutManager);
        rvMyDynamic.setAdapter(mMyDynamicAdapter);
        mMyDynamicAdapter.setList(getDynamicData());
        mMyDynamicAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Every entry in this grid requires login, checked once before the switch.
            if (!checkLogin()) {
                return;
            }
            Intent intent;
            // Positions 0 to 8 follow the nine entries of getDynamicData in order; a new entry
            // needs a matching case here.
            switch (position) {
                //行动日历
                case 0: {
                    MobclickAgent.onEvent(getContext(), "EVENT_COUNT_USER_HEADER_CAMERA");
                    intent = new Intent(getContext(), OtherUserNewCenterCalendar.class);
                    intent.putExtra("EXTRA_USERID", PreferenceUtil.getUserId(getContext()));
                    intent.putExtra("EXTRA_TAG", "TAG_MONTH");
                    startActivity(intent);
                    break;
                }

                case 1: {
                    startActivity(new Intent(getContext(), SnapshotRecordActivity.class));
                    break;
                }

                case 2: {
                    startActivity(new Intent(mContext, ReductionPlasticListActivity.class));
                    break;
                }

                case 3: {
                    String userId = PreferenceUtil.getUserId(mContext);
                    intent = new Intent(getContext(), ClimateActionRecordActivity.class);
                    intent.putExtra("userId", userId);
                    startActivity(intent);
                    break;
                }

                case 4: {
                    startActivity(new Intent(mContext, CarbonFootprintListActivity.class));
                    break;
                }

                case 5: {
                    startActivity(SpeciesRecordActivity.mine(mContext));
                    break;
                }

                case 6: {
                    startActivity(new Intent(getContext(), TrackListActivity.class));
                    break;
                }

                case 7: {
                    MobclickAgent.onEvent(getContext(), "EVENT_COUNT_USER_FOUL_FILTY");
                    startActivity(new Intent(getContext(), UserReportHchActivity.class));
                    break;
                }

                case 8: {
                    startActivity(new Intent(getContext(), MyFocusActivity.class));
                    break;
                }

                default:
                    break;
            }
        });
    }

    private void initView(View view) {
        rvImage = view.findViewById(R.id.rv_item_image);
        imageBackground = view.findViewById(R.id.user_background_view);
        mHeaderLayout = view.findViewById(R.id.user_header_container);
        mHeaderImage = view.findViewById(R.id.user_header_img);
        mReadTag = view.findViewById(R.id.iv_point_read);
        mReadRecord = view.findViewById(R.id.iv_need_read_ti);
        mReadFeedback = view.findViewById(R.id.iv_feedback);
        mReadGca = view.findViewById(R.id.iv_need_read_gca);
        mContentLayout = view.findViewById(R.id.perfect_toggle);
        feedback_red = view.findViewById(R.id.feedback_red);

        mHeaderImage.setOnClickListener(this);
        TextView mLogo = view.findViewById(R.id.tv_title);
        // The title logo is hidden for English.
        if (App.getInstance().isEnglishLanguage()) {
            mLogo.setVisibility(View.GONE);
        }
        //监管企业
        user_company_supervise = view.findViewById(2131297662);
        //在线监测
        user_company_online = view.findViewById(2131297660);
        //污染转移
        user_company_prtr = view.findViewById(2131297661);
        // In English the three company-statistic labels get extra left, top and bottom padding
        // from dimension resources, with no right padding.
        if (App.getInstance().isEnglishLanguage()) {
            int left = getResources().getDimensionPixelSize(R.dimen.cp_dp_30);
            int top = getResources().getDimensionPixelSize(R.dimen.cp_dp_15);
            int bottom = getResources().getDimensionPixelSize(R.dimen.cp_dp_11);
            user_company_supervise.setPadding(left, top, 0, bottom);
            user_company_online.setPadding(left, top, 0, bottom);
            user_company_prtr.setPadding(left, top, 0, bottom);
        }
        //品牌
        brand_img = view.findViewById(R.id.item_brand_img);
        //未绑定品牌的提示
        no_brand_tip = view.findViewById(R.id.no_brand_tip);
        brand = view.findViewById(R.id.tv_brand);
        brand_score = view.findViewById(R.id.item_brand_stpe1_des);
        brand_rank = view.findViewById(R.id.item_brand_stpe1_right);
        brand_cati_score = view.findViewById(R.id.item_brand_stpe3_center);
        brand_cati_rank = view.findViewById(R.id.item_brand_stpe3_right);
        view_line_ti = view.findViewById(R.id.view_line_ti);
        tvCiti = view.findViewById(R.id.tv_brand3);
        tvCati = view.findViewById(R.id.tv_brand2);
        //品牌行业
        brand_industry = view.findViewById(R.id.item_brand_des);
        //品牌下方的分割线
        viewLine = view.findViewById(R.id.view_line);
        mCompanyBind = view.findViewById(R.id.company_info_bind);
        mFocusCompany = view.findViewById(R.id.text_focus_company);
        record_num = view.findViewById(R.id.record_num);
        gca_num = view.findViewById(R.id.gca_num);
        feedback_num = view.findViewById(R.id.feedback_num);
        // Each view registered here reaches onClick; a view whose id has no case there falls into
        // the empty default branch.
        view.findViewById(R.id.item_settings).setOnClickListener(this);
        view.findViewById(R.id.item_my_collect).setOnClickListener(this);
        view.findViewById(2131297532).setOnClickListener(this);
        view.findViewById(R.id.user_integral).setOnClickListener(this);
        view.findViewById(2131297273).setOnClickListener(this);
        //监管企业
        view.findViewById(R.id.user_company_supervise).setOnClickListener(this);
        //在线监测
        view.findViewById(R.id.user_company_online).setOnClickListener(this);
        //污染检测
        view.findViewById(R.id.user_company_prtr).setOnClickListener(this);
        //关注企业
        view.findViewById(R.id.user_focuse_company).setOnClickListener(this);
        //更多
        view.findViewById(R.id.user_see_more).setOnClickListener(this);
        //  反馈列表
        view.findViewById(R.id.user_feedback).setOnClickListener(this);
        //品牌详情
        view.findViewById(R.id.tv_brand_detail).setOnClickListener(this);
        //资料填写
        view.findViewById(R.id.information_provided).setOnClickListener(this);
    }

    private void refreshHeaderView() {
        // Removing the old header first keeps the layout from stacking headers across repeated
        // refreshes.
        if (mHeaderView != null) {
            mHeaderLayout.removeView(mHeaderView);
            mHeaderView = null;
        }

        // Stored so checkLogin and the click handlers use the same status that chose this header.
        isLogin = PreferenceUtil.getLoginStatus(getContext());

        if (isLogin) {
            // Inflated without a parent; layout params are attached when it is added to
            // mHeaderLayout below. mScore, mNameText and mRecyclerView point into this new header
            // after each refresh.
            mHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.view_user_header_user, null);
            mScore = mHeaderView.findViewById(R.id.user_integral);
            mNameText = mHeaderView.findViewById(R.id.user_name);
            mSignText = mHeaderView.findViewById(R.id.user_check_calendar);
            mSignText.setOnClickListener(this);

            mRecyclerView = mHeaderView.findViewById(R.id.user_tag_recyclerview);
            mMedalListAdapter = new MedalListAdapter();
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            mRecyclerView.setAdapter(mMedalListAdapter);
            // Tapping any medal opens the medal screen for the stored user; nothing happens if no
            // user info is stored.
            mMedalListAdapter.setOnItemClickListener((adapter, view, position) -> {
                UserCenterBean myInfo = PreferenceUserUtils.getUserInfo(getContext());
                if (myInfo == null) {
                    return;
                }
                Intent intent = new Intent(mContext, MyMedalActivity.class);
                intent.putExtra("user_id", myInfo.userId);
                intent.putExtra("user_name", myInfo.UserName);
                intent.putExtra("img_head", myInfo.Url);
                startActivity(intent);
            });

            String userId = PreferenceUtil.getUserId(getContext());

            // Each signed-in refresh sends these five requests; their callbacks fill the header
            // and the counters independently, in whatever order they return.
            getUserInfo(userId);
            getMedalList(userId);
            getNeedReadCount(userId);
            getCompanyTongji(userId);
            getRecordTongji(userId);
            // A need-bind value of 0 shows the activation dialog on every refresh while none is
            // showing, including each onResume, until that stored value changes.
            if (PreferenceUtil.getNeedBind(getContext()) == 0) {
                setDialog();
            }

        } else {
            // The visitor header only offers login and register; the avatar is reset to the
            // default company image.
            mHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.view_user_header_visitor, null);
            mHeaderView.findViewById(2131300243).setOnClickListener(this);
            mHeaderView.findViewById(R.id.tv_register).setOnClickListener(this);
            mHeaderImage.setImageResource(R.mipmap.company_default_avatar);
        }
        // Places the header to the right of the avatar, centred vertically, filling the remaining
        // width.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.RIGHT_OF, R.id.user_header_img);
        // When mHeaderLayout is null the header is built but not attached.
        if (mHeaderLayout != null) {
            mHeaderLayout.addView(mHeaderView, params);
        }
    }

    private void setDialog() {
        // Returns early while the previous dialog is still on screen.
        if (mBindDialog != null && mBindDialog.isShowing()) {
            return;
        }
        final Dialog dialog = DialogUtil.createDialog(getActivity());
        mBindDialog = dialog;
        dialog.show();
        ((TextView) dialog.findViewById(R.id.info_title)).setText(R.string.activation_title);
        ((TextView) dialog.findViewById(R.id.info_info)).setText(R.string.activation_info);
        Button btn_ok = dialog.findViewById(R.id.btn_ok);
        // Falls back to the application instance for the string when the fragment has no activity.
        btn_ok.setText((getActivity() != null ? getActivity() : App.getInstance()).getString(R.string.confirmYes));
        btn_ok.setOnClickListener(view -> {
            // The dialog is dismissed before the activation screen is opened.
            dialog.dismiss();
            startActivity(new Intent(getContext(), CompanyActivationActivity.class));
        });
    }

    private void getUserInfo(String userId) {
        BaseApi<UserCenterBean> api = new GetUserInfoApi(userId);
        api.setCallback(new BaseApi.INetCallback<UserCenterBean>() {
            @Override
            public void onFail(String errorCode, String reason) {
            }

            @Override
            public void onSuccess(String errorCode, UserCenterBean bean) {
                // Skips the update once the fragment is detached, since the steps below need its
                // context and views.
                if (!isAttached()) {
                    return;
                }
                // Saves the fresh user in the field, both preference stores and the login flags,
                // then redraws the header from it.
                mUser = bean;
                PreferenceUtil.saveLoginStatus(getContext(), Boolean.TRUE);
                AppConfig.INSTANCE.setLogin(true);
                PreferenceUserUtils.saveUserInfo(getContext(), bean);
                SpUtils.getInstance().putObject("user_info", bean);
                updateUserInfo(bean);
            }
        });
        api.request();
    }

    private void getMedalList(String userId) {
        ApiShopUtils.INSTANCE.UserCenter_ScoreShop_XunZhangUserList_V1(userId, new BaseV2Api.INetCallback<List<MedalBean>>() {
            @Override
            public void onFail(String errorCode, String reason) {

            }

            @Override
            public void onSuccess(String errorCode, List<MedalBean> data) {
                // The adapter exists only after a signed-in header has been inflated; an empty
                // list hides the medal row instead of showing an empty strip.
                if (mMedalListAdapter != null) {
                    if (!data.isEmpty()) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        mMedalListAdapter.setList(data);
                    } else {
                        mRecyclerView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void getAdvertisement_Common() {
        ApiUserUtils.getAdvertisements("36,35", new BaseApi.INetCallback<List<ApiUserUtils.Advertisement>>() {
            @Override
            public void onFail(String s, String s1) {
                // On failure the strip is filled with two default-constructed entries so it still
                // holds two items.
                List<ApiUserUtils.Advertisement> data = new ArrayList<>();
                ApiUserUtils.Advertisement ad1 = new ApiUserUtils.Advertisement();
                ApiUserUtils.Advertisement ad2 = new ApiUserUtils.Advertisement();
                data.add(ad1);
                data.add(ad2);
                mPictureAdapter.setList(data);
            }

            @Override
            public void onSuccess(String s, List<ApiUserUtils.Advertisement> advertisements) {
                mPictureAdapter.setList(advertisements);
            }
        });
    }

    private void getNeedReadCount(String userId) {
        ApiUserUtils.fetchUserFeedbackStatus(userId, new BaseApi.INetCallback<String>() {
            @Override
            public void onFail(String s, String s1) {
            }

            @Override
            public void onSuccess(String s, String s1) {
                try {
                    // Reads integers S and T; a missing key or malformed text throws
                    // JSONException, which is printed and leaves feedback_red as it was.
                    JSONObject jsonObject = new JSONObject(s1);
                    int S = jsonObject.getInt("S");
                    int T = jsonObject.getInt("T");
                    if (S == 1 && T > 0) {
                        feedback_red.setVisibility(View.GONE);
                    } else {
                        feedback_red.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void getCompanyTongji(String userId) {
        ApiUserUtils.fetchCompanyFocusStats(userId, new BaseApi.INetCallback<CompanyFocusTongJiBean>() {
            @Override
            public void onFail(String s, String s1) {
            }

            @Override
            public void onSuccess(String s, CompanyFocusTongJiBean companyFocusTongJiBean) {
                // Ignores responses that arrive after detach or with no body.
                if (!isAttached() || companyFocusTongJiBean == null) {
                    return;
                }
                mFocusCompany.setText(companyFocusTongJiBean.getTotal());
                user_company_supervise.setText(getString(R.string.regulatorys) + " " + companyFocusTongJiBean.getRecordCount());
                user_company_online.setText(getString(R.string.ambient_air) + " " + companyFocusTongJiBean.getCb());
                user_company_prtr.setText(getString(R.string.pollution_transfer) + " " + companyFocusTongJiBean.getPRTR());
                // A null brand block leaves the brand views as they were from the layout or an
                // earlier response.
                brandInfo = companyFocusTongJiBean.getL();
                if (brandInfo != null) {
                    if (!TextUtils.isEmpty(brandInfo.getImg())) {
                        ImageLoadManager.getInstance().loadImage(mContext, brandInfo.getImg(), brand_img);
                    } else {
                        brand_img.setImageResource(R.drawable.ic_brand);
                    }

                    // An empty rank is treated as having no brand: rank, score and divider views
                    // are hidden and the no-brand tip is shown.
                    if (TextUtils.isEmpty(brandInfo.getRank())) {
                        brand_rank.setVisibility(View.GONE);
                        brand_cati_score.setVisibility(View.GONE);
                        brand_cati_rank.setVisibility(View.GONE);
                        no_brand_tip.setVisibility(View.VISIBLE);
                        no_brand_tip.setText(getString(R.string.cp_no_brand_success));
                        viewLine.setVisibility(View.GONE);

                        brand.setVisibility(View.GONE);

                        view_line_ti.setVisibility(View.GONE);
                        tvCati.setVisibility(View.GONE);
                        tvCiti.setVisibility(View.GONE);

                    } else {
                        brand.setText(brandInfo.getBrand());
                        brand_score.setText(brandInfo.getScore());
                        brand_industry.setText(brandInfo.getIndustry());
                        brand_rank.setVisibility(View.VISIBLE);
                        // Ranks are shown with a "NO." prefix, so a rank of "12" displays as
                        // "NO.12".
                        brand_rank.setText("NO." + brandInfo.getRank());
                        brand_cati_rank.setText("NO." + brandInfo.getCatiRank());
                        brand_cati_score.setText(brandInfo.getCatiScore());
                        viewLine.setVisibility(View.VISIBLE);
                        no_brand_tip.setVisibility(View.GONE);

                        brand.setVisibility(View.VISIBLE);


                        view_line_ti.setVisibility(View.VISIBLE);
                        tvCati.setVisibility(View.VISIBLE);
                        tvCiti.setVisibility(View.VISIBLE);
                    }


                }
            }
        });
    }

    private void getRecordTongji(String userId) {
        ApiUserUtils.fetchUserRecordCounts(userId, new BaseApi.INetCallback<ApiUserUtils.RecordBean>() {
            @Override
            public void onFail(String s, String s1) {

            }

            @Override
            public void onSuccess(String s, ApiUserUtils.RecordBean recordBean) {
                // A null body leaves the three counters hidden or unchanged.
                if (recordBean == null) {
                    return;
                }
                record_num.setVisibility(View.VISIBLE);
                gca_num.setVisibility(View.VISIBLE);
                feedback_num.setVisibility(View.VISIBLE);
                // record_num shows getZx, gca_num shows getFk and feedback_num shows getRc, in
                // that pairing.
                record_num.setText(String.format("%d", recordBean.getZx()));
                gca_num.setText(String.format("%d", recordBean.getFk()));
                feedback_num.setText(String.format("%d", recordBean.getRc()));
                // Counts above 99 have three or more digits, for example 100, and get 2dp of
                // horizontal padding on the badge.
                if (recordBean.getZx() > 99) {
                    record_num.setPadding(Tools.dipToPx(getActivity() != null ? getActivity() : App.getInstance(), 2), 0, Tools.dipToPx(getActivity(), 2), 0);
                }
                if (recordBean.getFk() > 99) {
                    gca_num.setPadding(Tools.dipToPx(getActivity() != null ? getActivity() : App.getInstance(), 2), 0, Tools.dipToPx(getActivity(), 2), 0);
                }
                if (recordBean.getRc() > 99) {
                    feedback_num.setPadding(Tools.dipToPx(getActivity() != null ? getActivity() : App.getInstance(), 2), 0, Tools.dipToPx(getActivity(), 2), 0);
                }
            }
        });
    }

    private void updateUserInfo(UserCenterBean bean) {
        // Needs mNameText and mScore from the signed-in header that refreshHeaderView inflates; a
        // null bean leaves the header unchanged.
        if (bean == null) {
            return;
        }
        String name = bean.getCompanyName();
        // An empty company name keeps whatever text the name view already shows.
        if (!TextUtils.isEmpty(name)) {
            mNameText.setText(name);
        }

        // Joins the label and SunValue with a full-width colon, e.g. label "Score" and value 120
        // give "Score：120".
        mScore.setText(String.format("%s\uff1a%s", getString(R.string.cp_script_score), bean.SunValue));
        // The avatar is loaded only when an image URL exists; otherwise the current image stays.
        if (!TextUtils.isEmpty(bean.Url)) {
            RequestManager glide = Glide.with(mContext);
            ImageLoadManager.getInstance().loadHeaderImage(glide, bean.Url, mHeaderImage, 8, ContextCompat.getColor(mContext, R.color.cp_btn_white));
        }
    }

    @Override
    public void onMessageChanged(int industryId, int isRead, int count) {
    }

    @Override
    public void onMessageChanged(int count) {
        // Shows the unread dot for any positive count and hides it at zero.
        mReadTag.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // MODIFYUSERINFO is handled before the result-code check, so stored user info is reapplied
        // even when that screen was cancelled.
        if (requestCode == MODIFYUSERINFO) {
            mUser = PreferenceUserUtils.getUserInfo(getContext());
            updateUserInfo(mUser);
            return;
        }

        // Every other request code needs RESULT_OK to take effect.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            // These codes refresh only user info and medals, and only while attached, since both
            // calls read the context.
            case GETPOLLUTION:
            case GETFOCUS:
            case GET_WATER:
                if (!isAttached()) {
                    return;
                }
                getUserInfo(PreferenceUtil.getUserId(getContext()));
                getMedalList(PreferenceUtil.getUserId(getContext()));
                break;
            case GETINTEGRAL: {
                if (isAttached()) {
                    getUserInfo(PreferenceUtil.getUserId(getContext()));
                    getMedalList(PreferenceUtil.getUserId(getContext()));
                }
                // The host activity must implement IFragmentInteractionListener for this cast; it
                // is told about the change through sendAction even when the fragment is detached.
                IFragmentInteractionListener listener = (IFragmentInteractionListener) getActivity();
                if (listener != null) {
                    listener.sendAction("map", 4112, null);
                }
                break;
            }
            case COMPANYFEEDBACK:
            // 261 and 274 are the codes used by the login and register launches in onClick, and
            // COMPANYFEEDBACK by the supervised-company list; all rebuild the header.
            case 261:
            case 274: {
                refreshHeaderView();
                break;
            }
            default:
                break;
        }
    }

    private boolean checkLogin() {
        // Opens the login screen and returns false when the cached status is signed out; callers
        // stop on false.
        if (!isLogin) {
            startActivity(new Intent(getContext(), QuickLoginActivity.class));
            return false;
        }
        return true;
    }

    /**
     * Order matches the position cases in initBlueServerRecyclerView; getString requires the
     * fragment to be attached, which holds when it is called from onCreateView.
     */
    private Collection<? extends MineCommonBean> getBlueServerData() {
        List<MineCommonBean> list = new ArrayList<>();
        list.add(new MineCommonBean(getString(R.string.title_statistics), R.drawable.ic_statistics));
        list.add(new MineCommonBean(getString(R.string.mine_database), R.mipmap.mine_database));
        list.add(new MineCommonBean(getString(R.string.wp_caref_supplier), R.mipmap.supplier_btn));
        list.add(new MineCommonBean(getString(R.string.str_green_ai_dt), R.drawable.ic_blue_map));
        return list;
    }

    /**
     * Nine entries whose order matches the position cases 0 to 8 in initDynamicRecyclerView.
     */
    private Collection<? extends MineCommonBean> getDynamicData() {
        List<MineCommonBean> list = new ArrayList<>();
        list.add(new MineCommonBean(getString(R.string.cp_calendar), R.drawable.ic_calendar));  //日历
        list.add(new MineCommonBean(getString(R.string.cp_msg_snapshot), R.mipmap.snap_shot_normal));  //环保随手拍
        list.add(new MineCommonBean(getString(R.string.cp_list_reduce_plastic), R.mipmap.ic_mine_jian));  //减塑行动
        list.add(new MineCommonBean(getString(R.string.cp_mine_climate_action), R.mipmap.ic_mine_qihou));  //低碳环保
        list.add(new MineCommonBean(getString(R.string.carbon_footprint_en), R.mipmap.icon_carbon_footprint));  //碳足迹
        list.add(new MineCommonBean(getString(R.string.bd_species_record), R.mipmap.ic_jianlu));  //识物记录
        list.add(new MineCommonBean(getString(R.string.environment_track), R.drawable.track_hui));  //环境行迹
        list.add(new MineCommonBean(getString(R.string.mine_void_filthy), R.mipmap.ic_clean_report));  //清洁报告
        list.add(new MineCommonBean(getString(R.string.my_attention), R.drawable.my_focus_icon));  // 我的关注
        return list;
    }

    private void initMoreContentView() {
        // The extension layout is appended as the last child of mContentLayout and holds both
        // grids, so the grid fields are set only after this inflation.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.cp_layout_mine_extend, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mContentLayout.addView(view, mContentLayout.getChildCount(), params);
        mMoreContent = view;
        //环保动态
        rvMyDynamic = view.findViewById(R.id.rv_content);
        //蓝服务
        rvBlueServer = view.findViewById(R.id.rv_blue_server);
        // Both grids need rvMyDynamic and rvBlueServer, found just above, before their adapters
        // and layout managers are set.
        initDynamicRecyclerView();
        initBlueServerRecyclerView();
    }

}
