/*
 * Builds the "Mine" tab. The header is rebuilt whenever login state may have changed: one layout
 * when logged out, and one when logged in, which fetches the profile and medal list. Below it are
 * an advertisement carousel and two four-column shortcut grids. Each grid item is tied to its
 * click case only by its position in a hard-coded list. The header, profile and medals are
 * refreshed again after activity results, a bus event, and a "state_net" value of true. The
 * unread-message dot follows MessageManager, from registration in onCreateView until onDestroy.
 */
package com.galbenia.activity.ui.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.pollutionmap.activity.BaseFragment;
import com.bm.pollutionmap.activity.IFragmentInteractionListener;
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
import com.galbenia.activity.ui.company.CompanyAuthenticationActivity;
import com.galbenia.activity.ui.company.RegisterSuccessActivity;
import com.galbenia.activity.ui.login.QuickLoginActivity;
import com.galbenia.activity.ui.login.RegisterAccountActivity;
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
import com.galbenia.activity.ui.mine.msgcenter.NewsCenterListActivity;
import com.galbenia.activity.ui.mine.setting.SettingsActivity;
import com.galbenia.activity.ui.mine.shop.IntegralTaskActivity;
import com.galbenia.activity.ui.mine.shop.MyMedalActivity;
import com.galbenia.activity.ui.mine.shop.ScoreShopActivity;
import com.galbenia.activity.ui.homepage.UserInfoShaiShaiActivity;
import com.galbenia.activity.utils.SpUtils;
import com.hjq.toast.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 介-我的
 */

@BindEventBus
public class MineCommonFragment extends BaseFragment implements View.OnClickListener, MessageManager.IMessageChangeListener {

    /**
     * Built as a field initializer, so it exists from the fragment's construction. Only the
     * settings screen is started through it, and its callback rebuilds the header on RESULT_OK.
     */
    private final StartActivityLauncher startActivityLauncher = new StartActivityLauncher(this);

    /**
     * Request codes that onActivityResult groups into refresh rules. GETINTEGRAL is shared by the
     * sign-in task screen and the score shop, and GET_SHENHE by both company screens.
     */
    private static final int MODIFYUSERINFO = 0;
    private static final int GETINTEGRAL = 1;
    private static final int GETFOCUS = 2;
    private static final int GETPOLLUTION = 3;
    private static final int GET_WATER = 4;
    private static final int GET_SHENHE = 5;
    /**
     * The header variant currently attached to mHeaderLayout. refreshHeaderView removes it before
     * inflating the next one, so only one header sits beside the avatar at a time.
     */
    private View mHeaderView;
    private ImageView mHeaderImage;
    private RelativeLayout mHeaderLayout;
    private ImageView mReadTag;

    private RecyclerView rvImage;
    private MinePictureAdapter mPictureAdapter;

    private RecyclerView rvMyDynamic;
    private MyCommonAdapter mMyDynamicAdapter;

    private RecyclerView rvBlueServer;
    private MyCommonAdapter mBlueServerAdapter;

    /**
     * Cached copy of the stored login status, re-read only in refreshHeaderView. checkLogin and
     * onActivityResult use this cached value, not the preference itself.
     */
    private boolean isLogin;

    /**
     * These header views and the medal adapter are assigned only in the logged-in branch of
     * refreshHeaderView, so they stay null until a logged-in header has been built once.
     */
    private TextView mScore;
    private TextView mNameText;
    private RecyclerView mRecyclerView;
    private MedalListAdapter mMedalListAdapter;
    private TextView mine_company_title;

    @Override
    public void onMessageChanged(int msgCount) {
        // Called by MessageManager with the total unread count. Any count above zero shows the
        // dot; zero or a negative count hides it.
        mReadTag.setVisibility(msgCount > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * The per-type counts are not used here; only the total count above drives the unread dot.
     */
    @Override
    public void onMessageChanged(int noticeCount, int commentCount, int zanCount) {

    }

    /**
     * 初始化轮播图
     */
    private void initRecyclerView() {
        // Sets up the carousel as a horizontal, non-reversed list. Its items arrive later from
        // getAdvertisement_Common.
        mPictureAdapter = new MinePictureAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        rvImage.setLayoutManager(manager);
        rvImage.setAdapter(mPictureAdapter);

        // Every tap requires login first. A tapped item then opens either its web link or an
        // activity named by its category, and the link takes priority when both are present.
        mPictureAdapter.setOnItemClickListener((adapter, view, position) -> {
            ApiUserUtils.Advertisement advertisement = (ApiUserUtils.Advertisement) adapter.getItem(position);

            if (!checkLogin()) {
                return;
            }

            // The link is followed only when it is non-empty and the item is flagged to show.
            // Otherwise control falls through to the category branch below.
            if (!TextUtils.isEmpty(advertisement.getLink()) && advertisement.isShow()) {
                Intent intent = new Intent(getActivity(), BrowserActivity.class);

                // Links containing "annualReport" get the user id and city id appended as query
                // parameters, after a "?", or after "&" when the link already has a "?".
                if (advertisement.getLink().contains("annualReport")) {
                    // With a stored city, "x/annualReport?a=1" becomes
                    // "x/annualReport?a=1&userid=U&cityid=C", where U is the stored user id and C
                    // is the stored city id.
                    CityBean cityBean = PreferenceUtil.getLocalCity(getContext());
                    if (cityBean != null && !TextUtils.isEmpty(cityBean.getCityId())) {
                        String linkUrl = advertisement.getLink().contains("?")
                                ? advertisement.getLink() + "&userid="
                                + PreferenceUtil.getUserId(getContext())
                                + "&cityid=" + cityBean.getCityId()
                                : advertisement.getLink() + "?userid="
                                + PreferenceUtil.getUserId(getContext())
                                + "&cityid=" + cityBean.getCityId();
                        intent.putExtra("browser_url", linkUrl);
                    } else {
                        // With no stored city, or a city whose id is empty, a fixed city id is
                        // appended in the same "?"/"&" pattern as above.
                        String linkUrl = advertisement.getLink().contains("?") ?
                                advertisement.getLink() + "&userid=" + PreferenceUtil.getUserId(getContext()) + "&cityid=33"
                                : advertisement.getLink() + "?userid=" + PreferenceUtil.getUserId(getContext()) + "&cityid=33";
                        intent.putExtra("browser_url", linkUrl);
                    }
                } else {
                    intent.putExtra("browser_url", advertisement.getLink());
                }
                // Sharing is enabled for every advertisement page. The browser title extra
                // receives the item's image URL value.
                intent.putExtra("browser_show_share", true);
                intent.putExtra("browser_title", advertisement.getImageUrl());
                startActivity(intent);
                // Returning here keeps a link item from also launching its category activity.
                return;
            }

            // The category is treated as a fully qualified class name and loaded by reflection.
            // The summary carries comma-separated key=value pairs that become string extras, so
            // "a=1,b=2" adds a→"1" and b→"2". An unknown class name is caught and printed, and
            // nothing opens.
            if (!TextUtils.isEmpty(advertisement.getCategory())) {
                try {
                    String titles = advertisement.summary;
                    String[] split = titles.split(",");
                    Class<?> table1Paper = Class.forName(advertisement.getCategory());
                    Intent intent = new Intent(mContext, table1Paper);
                    // The summary is trimmed before the emptiness check, so a summary of only
                    // spaces adds no extras.
                    if (!advertisement.summary.trim().isEmpty()) {
                        //空字符串 length 不是0
                        for (String s : split) {
                            String[] strings = s.split("=");
                            // Only the first two pieces of each pair are used: "k=v=w" puts k→"v".
                            // Each pair must contain "=" to supply a value.
                            intent.putExtra(strings[0], strings[1]);
                        }
                    }
                    startActivity(intent);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment layout is inflated without attaching it to the container, because the
        // framework attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_mine_common, container, false);
        // Runs first because every later step reads views found here: the unread dot, the company
        // title, the header layout and the three lists.
        initView(view);
        initMessage();
        refreshHeaderView();
        getAdvertisement_Common();

        initRecyclerView();
        initDynamicRecyclerView();
        initBlueServerRecyclerView();

        // Subscribed last, after the adapters exist, since a network value of true reloads the
        // header and the advertisements.
        onMonitorState();
        return view;
    }

    /**
     * 获取我的轮播图
     */
    private void getAdvertisement_Common() {

        // Two advertisement type codes are sent as one comma-joined string.
        String types = "36" + "," + "35";
        ApiUserUtils.getAdvertisements(types, new BaseApi.INetCallback<List<ApiUserUtils.Advertisement>>() {
            @Override
            public void onFail(String code, String msg) {
                // On failure the carousel still gets two entries built with the default
                // constructor, so it shows two slots instead of an empty strip.
                ApiUserUtils.Advertisement e = new ApiUserUtils.Advertisement();
                ApiUserUtils.Advertisement e1 = new ApiUserUtils.Advertisement();
                List<ApiUserUtils.Advertisement> advertisements = new ArrayList<>();
                advertisements.add(e);
                advertisements.add(e1);

                mPictureAdapter.setList(advertisements);
            }

            @Override
            public void onSuccess(String code, List<ApiUserUtils.Advertisement> advertisementList) {
                // A successful response replaces the whole carousel list.
                mPictureAdapter.setList(advertisementList);
            }
        });

    }


    /**
     * 初始化功能区
     */
    private void initDynamicRecyclerView() {
        mMyDynamicAdapter = new MyCommonAdapter();
        // Four items per row. With the nine entries from getDynamicData, this gives rows of 4, 4
        // and 1.
        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        rvMyDynamic.setLayoutManager(manager);
        rvMyDynamic.setAdapter(mMyDynamicAdapter);
        mMyDynamicAdapter.setList(getDynamicData());

        // Every item requires login. The position is the index into getDynamicData, so adding or
        // reordering entries there means updating this switch to match.
        mMyDynamicAdapter.setOnItemClickListener((adapter, view, position) -> {

            if (!checkLogin()) return;

            // Covers indices 0 to 8; any other position does nothing.
            switch (position) {
                case 0:
                    // Records an analytics event before opening the calendar for the current user
                    // in month mode.
                    MobclickAgent.onEvent(getContext(), "EVENT_COUNT_USER_HEADER_CAMERA");
                    Intent intent = new Intent(getContext(), OtherUserNewCenterCalendar.class);
                    intent.putExtra("EXTRA_USERID", PreferenceUtil.getUserId(getContext()));
                    intent.putExtra("EXTRA_TAG", "TAG_MONTH");
                    startActivity(intent);
                    break;
                case 1:
                    Intent in = new Intent(getContext(), SnapshotRecordActivity.class);
                    startActivity(in);
                    break;
                case 2:
                    Intent intent1 = new Intent(mContext, ReductionPlasticListActivity.class);
                    startActivity(intent1);
                    break;
                case 3:
                    // The climate record screen receives the user id explicitly as an extra, read
                    // from preferences at tap time.
                    String userId = PreferenceUtil.getUserId(mContext);
                    Intent intent5 = new Intent(getContext(), ClimateActionRecordActivity.class);
                    intent5.putExtra("userId", userId);
                    startActivity(intent5);
                    break;
                case 4:
                    Intent intent2 = new Intent(mContext, CarbonFootprintListActivity.class);
                    startActivity(intent2);
                    break;
                case 5:
                    // The species record screen builds its own intent through its static mine
                    // factory.
                    startActivity(SpeciesRecordActivity.mine(mContext));
                    break;
                case 6:
                    Intent intent3 = new Intent(getContext(), TrackListActivity.class);
                    startActivity(intent3);
                    break;
                case 7:
                    // Records an analytics event before opening the report screen.
                    MobclickAgent.onEvent(getContext(), "EVENT_COUNT_USER_FOUL_FILTY");
                    Intent intent6 = new Intent(getContext(), UserReportHchActivity.class);
                    startActivity(intent6);
                    break;
                case 8:
                    Intent intent7 = new Intent(getContext(), MyFocusActivity.class);
                    startActivity(intent7);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * 初始化我的蓝管
     */
    private void initBlueServerRecyclerView() {
        mBlueServerAdapter = new MyCommonAdapter();
        // Four columns as well; the five service entries fill one row of four and a second row of
        // one.
        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        rvBlueServer.setLayoutManager(manager);
        rvBlueServer.setAdapter(mBlueServerAdapter);
        mBlueServerAdapter.setList(getBlueServerData());

        // Unlike the dynamic grid, these items open without a login check. Positions follow the
        // order in getBlueServerData.
        mBlueServerAdapter.setOnItemClickListener((adapter, view, position) -> {
            switch (position) {
                case 0:
                    // Records an analytics event before opening the green selection screen.
                    MobclickAgent.onEvent(getActivity(), "EVENT_COUNT_MORE_GREEN");
                    startActivity(new Intent(getActivity(), GreenSelectNewActivity.class));
                    break;
                case 1:
                    // Records an analytics event before opening the statistics screen.
                    MobclickAgent.onEvent(getActivity(), "EVENT_COUNT_MORE_STATISTICS");
                    startActivity(new Intent(getActivity(), StatisticsActivity.class));
                    break;
                case 2:
                    Intent intent = new Intent(mContext, CarbonListSearchActivity.class);
                    // Passes position 0 to the carbon search list.
                    intent.putExtra("position", 0);
                    startActivity(intent);
                    break;
                case 3:
                    Intent intent2 = new Intent(mContext, CarbonTalkActivity.class);
                    startActivity(intent2);
                    break;
                case 4:
                    // 蓝II
                    Intent intent1 = new Intent(mContext, BrowserActivity.class);
                    // The page address comes from WebUrl, and the title reuses the label shown on
                    // the grid tile.
                    intent1.putExtra("browser_url", WebUrl.getBLUE_MAP_AI());
                    intent1.putExtra("browser_title", getString(R.string.mine_common_blue_ii));
                    startActivity(intent1);
                    break;

            }
        });
    }

    /**
     * List order is the contract with the blue-service click switch. For example, index 4 is the
     * blue II tile, handled by case 4.
     */
    private Collection<? extends MineCommonBean> getBlueServerData() {
        List<MineCommonBean> mineCommonBeans = new ArrayList<>();
        mineCommonBeans.add(new MineCommonBean(mContext.getString(R.string.mine_common_green), R.drawable.ic_mine_common_green));
        mineCommonBeans.add(new MineCommonBean(mContext.getString(R.string.mine_statistics), R.drawable.ic_mine_statistics));
        mineCommonBeans.add(new MineCommonBean(getString(R.string.mine_common_saver), R.drawable.ic_mine_saver));
        mineCommonBeans.add(new MineCommonBean(getString(R.string.mine_common_product_life), R.drawable.ic_mine_manufactory));

        mineCommonBeans.add(new MineCommonBean(mContext.getString(R.string.mine_common_blue_ii), R.drawable.ic_mine_common_blue_ii));
        return mineCommonBeans;
    }

    /**
     * Nine entries whose indices match the dynamic-grid switch. For example, index 4 is the carbon
     * footprint tile and opens CarbonFootprintListActivity.
     */
    private Collection<? extends MineCommonBean> getDynamicData() {
        List<MineCommonBean> mineCommonBeans = new ArrayList<>();
        mineCommonBeans.add(new MineCommonBean(getString(R.string.mine_common_my_calendar), R.drawable.ic_mine_common_my_calendar));
        mineCommonBeans.add(new MineCommonBean(getString(R.string.mine_common_report_the_scene), R.drawable.ic_report_the_scene));
        mineCommonBeans.add(new MineCommonBean(getString(R.string.mine_common_reduction_for_plastic), R.drawable.ic_mine_footprint));
        mineCommonBeans.add(new MineCommonBean(getString(R.string.mine_common_my_climate), R.drawable.ic_mine_climate_action));
        mineCommonBeans.add(new MineCommonBean(getString(R.string.app_name_small_carbon_footprint), R.drawable.ic_mine_carbon_footprint));
        mineCommonBeans.add(new MineCommonBean(getString(R.string.mine_common_report_species), R.drawable.ic_report_blue));
        mineCommonBeans.add(new MineCommonBean(getString(R.string.ui_track_title), R.drawable.ic_mine_common_track));
        mineCommonBeans.add(new MineCommonBean(getString(R.string.ui_title_public_question), R.drawable.ic_report_filthy));
        mineCommonBeans.add(new MineCommonBean(getString(R.string.mine_common_my_focus), R.drawable.ic_tag_focus));
        return mineCommonBeans;
    }


    /**
     * Looks up the fixed views that live outside the swappable header and routes their taps to
     * onClick.
     */
    private void initView(View view) {
        rvImage = view.findViewById(R.id.rv_image);
        rvMyDynamic = view.findViewById(R.id.rv_my_dynamic);
        rvBlueServer = view.findViewById(R.id.rv_blue_server);
        mHeaderLayout = view.findViewById(R.id.mine_species_header);
        mHeaderImage = view.findViewById(R.id.mine_species_img);
        mReadTag = view.findViewById(R.id.imgTag);

        // The avatar sits in the fixed layout, not in the swappable header, so it keeps this
        // listener across header rebuilds.
        mHeaderImage.setOnClickListener(this);
        mine_company_title = view.findViewById(R.id.tv_headerTitle);
        view.findViewById(R.id.img_msg).setOnClickListener(this);
        view.findViewById(R.id.img_set).setOnClickListener(this);
        view.findViewById(R.id.mine_species_score).setOnClickListener(this);
        view.findViewById(R.id.mine_species_license).setOnClickListener(this);
        view.findViewById(R.id.mine_species_moreMedal).setOnClickListener(this);
        //公司
        view.findViewById(R.id.rl_company_title).setOnClickListener(this);
    }

    private void initMessage() {
        // In English the company title font is reduced to a smaller pixel size, taken from a
        // dimension resource.
        if (App.getInstance().isEnglishLanguage()) {
            mine_company_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(R.dimen.font_small_11));
        }
        MessageManager manager = MessageManager.getInstance();
        // Registers for unread-count changes; onDestroy removes this listener. The current count
        // is applied right after registering, so the dot is correct before the first change
        // arrives.
        manager.addMessageChangeListener(this);
        if (manager.getUnreadCount() > 0) {
            mReadTag.setVisibility(View.VISIBLE);
        } else {
            mReadTag.setVisibility(View.GONE);
        }
    }

    /**
     * 用户在此页面登录完成以后改变UI
     */
    private void refreshHeaderView() {
        // Detaches the previous header before inflating a new one, so repeated refreshes do not
        // stack headers.
        if (mHeaderView != null) {
            mHeaderLayout.removeView(mHeaderView);
            mHeaderView = null;
        }

        // Re-reads the login status from preferences on every refresh; this is the only place
        // isLogin is assigned.
        isLogin = PreferenceUtil.getLoginStatus(getContext());

        if (isLogin) {
            // The logged-in header shows nickname, sign-in entry, score and a horizontal medal
            // strip. Its texts and medals are filled asynchronously by the two requests started
            // below.
            mHeaderView = View.inflate(mContext, R.layout.layout_mine_header_hook, null);
            mScore = mHeaderView.findViewById(R.id.mine_species_score);
            mNameText = mHeaderView.findViewById(R.id.mine_species_nick);
            TextView mSignText = mHeaderView.findViewById(R.id.mine_species_sign);
            mRecyclerView = mHeaderView.findViewById(R.id.mine_my_medal_rv);
            mMedalListAdapter = new MedalListAdapter();
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            mRecyclerView.setAdapter(mMedalListAdapter);

            mMedalListAdapter.setOnItemClickListener((adapter, view, position) -> {
                // getUserInfo may return null here; like the avatar click in onClick, nothing opens
                // until the profile is cached.
                UserCenterBean entity = PreferenceUserUtils.getUserInfo(getContext());
                if (entity == null) {
                    return;
                }
                Intent intent = new Intent(mContext, MyMedalActivity.class);
                intent.putExtra("user_id", entity.userId);
                intent.putExtra("user_name", entity.UserName);
                intent.putExtra("img_head", entity.Url);
                startActivity(intent);
            });

            // The sign-in text is handled by the mine_species_sign case in onClick.
            mSignText.setOnClickListener(this);
            String userId = PreferenceUtil.getUserId(getContext());
            // Both requests use the stored user id. Their callbacks fill the name, score, avatar
            // and medals once they arrive.
            getUserInfo(userId);
            //获取勋章
            getMedalList(userId);
        } else {
            // The logged-out header only offers login and register. Their onClick cases start
            // requests 261 and 274, which onActivityResult answers by rebuilding this header.
            mHeaderView = View.inflate(mContext, R.layout.layout_mine_header, null);
            mHeaderView.findViewById(R.id.mine_species_login).setOnClickListener(this);
            mHeaderView.findViewById(R.id.mine_species_register).setOnClickListener(this);
            //默认自定义头像
            mHeaderImage.setImageResource(R.drawable.userinfo_default);
        }

        // 1.创建组件参数对象，该对象继承关系同组件
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 2.设置对齐规则
        // 竖直居中
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        // 添加到头像的右侧
        params.addRule(RelativeLayout.RIGHT_OF, R.id.mine_species_img);
        // 3.给要加到的组件参数对象添加父容器
        mHeaderLayout.addView(mHeaderView, params);
    }

    /**
     * 获取勋章列表
     */
    private void getMedalList(String userId) {
        // A failure is ignored, so the medal strip keeps whatever it showed before.
        ApiShopUtils.INSTANCE.UserCenter_ScoreShop_XunZhangUserList_V1(userId, new BaseV2Api.INetCallback<List<MedalBean>>() {
            @Override
            public void onFail(String code, String msg) {

            }

            @Override
            public void onSuccess(String code, List<MedalBean> dataList) {
                // Guards against a response arriving before any logged-in header has created the
                // adapter.
                if (mMedalListAdapter != null) {
                    // An empty list hides the strip rather than showing an empty row; the adapter
                    // keeps its previous items while hidden.
                    if (!dataList.isEmpty()) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        mMedalListAdapter.setList(dataList);
                    } else {
                        mRecyclerView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * 检查用户是否登录
     */
    private boolean checkLogin() {
        // Uses the cached isLogin flag. When it is false, the quick login screen opens, and the
        // returned false tells the caller to stop.
        if (!isLogin) {
            QuickLoginActivity.start(getActivity(), true, 0);
        }
        return isLogin;
    }

    @Override
    public void onClick(View v) {
        // Dispatches taps from the fixed views and from whichever header is attached. Header ids
        // only arrive when that header variant is present.
        switch (v.getId()) {
            case R.id.mine_species_img:
                // After the login check, the profile screen opens only when cached user info
                // exists; otherwise the tap does nothing beyond the analytics event.
                if (!checkLogin()) return;

                MobclickAgent.onEvent(getContext(), "EVENT_COUNT_USER_HEADER");
                UserCenterBean entity = PreferenceUserUtils.getUserInfo(mContext);
                if (entity != null) {
                    Intent intent = new Intent(getContext(), UserInfoShaiShaiActivity.class);
                    intent.putExtra("userId", PreferenceUtil.getUserId(mContext));
                    intent.putExtra("name", entity.UserName);
                    intent.putExtra("userImage", entity.Url);
                    startActivity(intent);
                }
                break;
            case R.id.img_set:
                MobclickAgent.onEvent(getContext(), "EVENT_COUNT_SETTING");
                // Launched through the result launcher instead of a request code. RESULT_OK
                // rebuilds the header from the stored login status.
                startActivityLauncher.launch(new Intent(getContext(), SettingsActivity.class), (resultCode, intent) -> {
                    if (resultCode == Activity.RESULT_OK) {
                        refreshHeaderView();
                    }
                });
                break;
            case R.id.mine_species_license:
                if (!checkLogin()) return;
                startActivity(new Intent(getContext(), NewsCenterListActivity.class));
                break;
            case R.id.mine_species_sign://每日签到
                if (!checkLogin()) return;
                MobclickAgent.onEvent(getContext(), "EVENT_COUNT_USER_SIGNIN");
                // The sign-in task and the score shop share GETINTEGRAL, so RESULT_OK from either
                // reloads the profile and medals and notifies the host activity.
                startActivityForResult(new Intent(getContext(), IntegralTaskActivity.class), GETINTEGRAL);
                break;
            case R.id.mine_species_score://积分
                if (!checkLogin()) return;
                MobclickAgent.onEvent(getContext(), "EVENT_COUNT_USER_INTEGRAL");
                startActivityForResult(new Intent(getContext(), ScoreShopActivity.class), GETINTEGRAL);
                break;
            case R.id.mine_species_login://登录
                // Request code 261 is one of the two codes onActivityResult answers by rebuilding
                // the header.
                QuickLoginActivity.start(getActivity(), true, 261);
                break;
            case R.id.mine_species_register://注册
                // Started from the fragment with request code 274, so its result comes back to
                // onActivityResult here.
                startActivityForResult(new Intent(getActivity(), RegisterAccountActivity.class), 274);
                break;
            case R.id.mine_species_moreMedal:
                // Shows the tip dialog built in setDialog.
                setDialog();
                break;
            case R.id.rl_company_title://我的公司
                if (!checkLogin()) return;
                UserCenterBean entity1 = PreferenceUserUtils.getUserInfo(getContext());
                // A user of type 1 whose in_id is "0" gets the pending screen with type 1 and a
                // "待审核" toast. Anyone else, including a user with no cached info, gets the
                // authentication screen. Both paths use GET_SHENHE, so a RESULT_OK reloads the
                // profile.
                if (entity1 != null && entity1.usertype == 1 && TextUtils.equals("0", entity1.in_id))
                {
                    Intent intent = new Intent(getContext(), RegisterSuccessActivity.class);
                    intent.putExtra("type",1);
                    startActivityForResult(intent, GET_SHENHE);
                    ToastUtils.show("待审核");
                } else {
                    startActivityForResult(new Intent(getContext(), CompanyAuthenticationActivity.class), GET_SHENHE);
                }

                break;
        }
    }

    /**
     * 用户退出
     */
    private void setDialog() {
        // Shows a tip dialog, sets its title and second text from string resources, and relabels
        // the cancel button, whose tap only dismisses the dialog.
        final Dialog dialog = DialogUtil.createTipDialog(getActivity());
        dialog.show();
        TextView textView = dialog.findViewById(R.id.dialog_title);
        textView.setText(getString(R.string.mine_common_loginout_content));

        TextView textView1 = dialog.findViewById(R.id.tv_sureName);
        textView1.setText(getString(R.string.mine_common_loginout_retain));
        Button btnCancel = dialog.findViewById(R.id.btn_cancel);
        btnCancel.setText(requireActivity().getString(R.string.mine_common_sure));
        btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
            return;
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 用户登录以后，改变顶部头像部分
        if (resultCode == Activity.RESULT_OK) {
            // Codes 261 and 274 rebuild the header, which starts its own profile and medal fetch.
            // MODIFYUSERINFO and GETINTEGRAL fall through into the shared refresh used by the
            // remaining codes.
            switch (requestCode) {
                case 261:
                case 274:
                    refreshHeaderView();
                    break;
                case MODIFYUSERINFO:
                case GETINTEGRAL:
                    // Skipped when detached, because getContext would no longer resolve.
                    if (isAttached()) {
                        // If the cached flag still says logged out, the header is rebuilt first,
                        // so the score and name views exist before the profile arrives.
                        if (!isLogin) {
                            refreshHeaderView();
                        }
                        getUserInfo(PreferenceUtil.getUserId(getContext()));
                        getMedalList(PreferenceUtil.getUserId(getContext()));
                    }
                    ((IFragmentInteractionListener) getActivity()).sendAction("map", 4119, null);
                    // 继续执行下面的刷新
                case GETFOCUS:
                case GET_WATER:
                case GETPOLLUTION:
                case GET_SHENHE:
                    if (isAttached()) {
                        getUserInfo(PreferenceUtil.getUserId(getContext()));
                        getMedalList(PreferenceUtil.getUserId(getContext()));
                    }
            }
        } else {
            // Any non-OK result still reloads the profile and medals when AppConfig reports a
            // login. This branch checks AppConfig, not the cached isLogin field.
            if (isAttached() && AppConfig.INSTANCE.isLogin()) {
                getUserInfo(PreferenceUtil.getUserId(getContext()));
                getMedalList(PreferenceUtil.getUserId(getContext()));
            }
        }
    }

    /**
     * Fetches the profile and applies it to the header. On success it also writes the login flag
     * and profile to the stores the click handlers read later.
     */
    private void getUserInfo(final String userId) {
        BaseApi<UserCenterBean> api = new GetUserInfoApi(userId);
        api.setCallback(new BaseApi.INetCallback<UserCenterBean>() {
            @Override
            public void onFail(String code, String msg) {
                // A failed fetch only dismisses the progress indicator; the header keeps its
                // current content.
                cancelProgress();
            }

            @Override
            public void onSuccess(String code, final UserCenterBean value) {

                // The response can arrive after the fragment has detached. Returning early avoids
                // using a missing context.
                if (!isAttached()) {
                    return;
                }

                // A successful fetch marks the user logged in, both in preferences and in
                // AppConfig.
                PreferenceUtil.saveLoginStatus(getContext(), true);
                AppConfig.INSTANCE.setLogin(true);
                // The same profile is saved twice: once where the click handlers read it through
                // PreferenceUserUtils, and once as an object under the key "user_info".
                PreferenceUserUtils.saveUserInfo(getContext(), value);
                SpUtils.getInstance().putObject("user_info", value);
                RequestManager manager = Glide.with(mContext);
                // Loads the avatar as a rounded image with an 8 value and a theme colour, through
                // a request manager tied to the fragment's context.
                ImageLoadManager.getInstance()
                        .loadRoundImage(manager
                                , value.Url
                                , mHeaderImage
                                , 8
                                , ContextCompat.getColor(mContext, R.color.font_theme_60A4F0));
                if (mNameText != null) {
                    mNameText.setText(value.name);
                }
                // The company flag needs a non-empty in_id above zero and isCompanyUser(). For
                // example, "12" with isCompanyUser true gives true, while "0" gives false.
                PreferenceUtil.setCompanyUser(getActivity(), !TextUtils.isEmpty(value.in_id) && Integer.parseInt(value.in_id) > 0 && value.isCompanyUser());
                // Formats the score as label, a full-width colon, then SunValue, such as "积分：120".
                mScore.setText(String.format("%s：%s", getString(R.string.mine_common_score), value.SunValue));
                // Chooses the display name. Type "2" with an organisation name shows
                // "UserName@ngoname", type "3" formats the name into a string resource, and
                // everything else shows UserName alone.
                if ("2".equals(value.ngotype) && !TextUtils.isEmpty(value.ngoname)) {
                    if (mNameText != null) {
                        mNameText.setText(String.format("%s@%s", value.UserName, value.ngoname));
                    }
                } else if ("3".equals(value.ngotype) && !TextUtils.isEmpty(value.ngoname)) {
                    if (mNameText != null) {
                        mNameText.setText(String.format(getString(R.string.mine_action_ngo), value.ngoname));
                    }
                } else {
                    if (mNameText != null) {
                        mNameText.setText(value.UserName);
                    }
                }
            }
        });
        // Starts the request; all header updates happen later in the callback.
        api.execute();
    }

    @Override
    public void onDestroy() {
        // Removes the listener registered in initMessage, so MessageManager stops calling this
        // fragment once it is destroyed.
        MessageManager.getInstance().removeMessageChangeListener(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so the header can be rebuilt directly. Only one event code is
     * acted on, and only while attached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event<String> evt) {
        switch (evt.getCode()) {
            case 1114112:
                if (isAttached()) {
                    refreshHeaderView();
                }
                break;
        }
    }

    /**
     * Observes the "state_net" bus channel with this fragment as lifecycle owner. Each true value
     * rebuilds the header and reloads the advertisements; false values are ignored.
     */
    private void onMonitorState() {
        LiveDataBus.with("state_net")
                .observeStick(this, aBoolean -> {
                    if ((Boolean) aBoolean) {
                        // 联网情况下，刷新界面
                        refreshHeaderView();
                        getAdvertisement_Common();
                    }
                }, true);
    }
}
