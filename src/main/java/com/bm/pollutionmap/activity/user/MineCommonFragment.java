/*
 * Builds the "mine" tab. The top is a header that shows either the signed-in user's avatar, name,
 * points and medal row, or login and register buttons. Below it are a strip of ad pictures and two
 * grids of entries that open other screens. onCreateView wires the views, registers for
 * unread-message changes, fills the header and ads, then builds the adapters. refreshHeaderView
 * reruns whenever login may have changed: on the network-state LiveData, an EventBus code, the
 * settings result or a login result. It sets the isLogin flag, which checkLogin and most click
 * handlers test. When signed in, getUserInfo and getMedalList fetch data asynchronously and write
 * it into the header and saved preferences.
 */
package com.bm.pollutionmap.activity.user;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mibelix.common.utils.SpUtils;
import com.bm.pollutionmap.activity.BaseFragment;
import com.bm.pollutionmap.activity.IFragmentInteractionListener;
import com.galbenia.activity.ui.company.CompanyAuthenticationActivity;
import com.galbenia.activity.ui.company.RegisterSuccessActivity;
import com.bm.pollutionmap.activity.more.green.GreenSelectNewActivity;
import com.galbenia.activity.ui.mine.blueservice.StatisticsActivity;
import com.bm.pollutionmap.activity.user.other.OtherUserNewCenterCalendar;
import com.galbenia.activity.adapter.MinePictureAdapter;
import com.bm.pollutionmap.adapter.MyCommonAdapter;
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
import com.galbenia.activity.ui.mine.msgcenter.NewsCenterListActivity;
import com.galbenia.activity.ui.mine.setting.SettingsActivity;
import com.galbenia.activity.ui.mine.shop.IntegralTaskActivity;
import com.galbenia.activity.ui.mine.shop.MyMedalActivity;
import com.galbenia.activity.ui.mine.shop.ScoreShopActivity;
import com.hjq.toast.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The annotation is what lets onEvent receive EventBus posts. The class is also its own click
 * listener for the header and toolbar views, and a MessageManager listener for the unread badge.
 */
@BindEventBus
public class MineCommonFragment extends BaseFragment implements View.OnClickListener, MessageManager.IMessageChangeListener {
    /**
     * Request codes for startActivityForResult. In onActivityResult, MODIFYUSERINFO and
     * GETINTEGRAL first do extra header work, then fall through to the user-data reload that the
     * other four codes share.
     */
    private final static int MODIFYUSERINFO = 0;// 修改头像
    private final static int GETINTEGRAL = 1;
    private final static int GETFOCUS = 2;
    private final static int GETPOLLUTION = 3;
    private final static int GET_WATER = 4;
    private final static int GET_SHENHE = 5;

    /**
     * Unread badge. Its visibility follows MessageManager's count: set once in initMessage, then
     * again on each onMessageChanged callback.
     */
    private ImageView mReadTag;             //未读消息
    private ImageView mHeaderImage;

    /**
     * Content inflated by refreshHeaderView into mHeaderLayout. It is either the signed-in layout
     * or the login layout, and it is removed and replaced on each refresh, so only one is attached
     * at a time.
     */
    private View mHeaderView;               //用户信息
    private RelativeLayout mHeaderLayout;

    /**
     * mNameText and mScore belong to the signed-in header and are reassigned each time it is
     * inflated. While logged out they still point at the previous signed-in header, or stay null
     * if there never was one.
     */
    private TextView mNameText;
    private TextView mScore;
    private TextView mine_company_title;

    private RecyclerView rvBlueServer;
    private RecyclerView rvMyDynamic;
    /**
     * Medal row inside the signed-in header, not a view of the fragment layout, so it is rebound
     * on every signed-in refresh.
     */
    private RecyclerView mRecyclerView;
    private RecyclerView rvImage;

    /**
     * Login state copied from preferences at the last refreshHeaderView. checkLogin and the click
     * handlers read this copy rather than the stored value, so it only changes when the header is
     * refreshed.
     */
    private boolean isLogin;

    private MedalListAdapter mMedalListAdapter;
    private MyCommonAdapter mBlueServerAdapter;
    private MyCommonAdapter mMyDynamicAdapter;
    private MinePictureAdapter mPictureAdapter;

    @SuppressLint("MissingInflatedId")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_mine_new_common, container, false);

        // initView must run first, since every later step uses the views it looks up; initMessage,
        // for example, needs mine_company_title and mReadTag.
        initView(view);                 //初始化空间
        initMessage();                  //初始化消息广播
        refreshHeaderView();            //显示用户信息
        getAdvertisement_Common();      //显示广告
        initRecyclerView();
        initDynamicRecyclerView();
        initBlueServerRecyclerView();
        onMonitorState();

        return view;
    }

    /**
     * Observes the "state_net" LiveData for this fragment's lifecycle. A true value rebuilds the
     * header and requests the ads again; a false value does nothing.
     */
    private void onMonitorState() {
        LiveDataBus.with("state_net").observeStick(this, b -> {
            if ((Boolean) b) {
                refreshHeaderView();
                getAdvertisement_Common();
            }
        }, true);

    }

    /**
     * Looks up the fragment's fixed views and makes this fragment the click listener for those
     * onClick handles. The login, register and sign views get their listener later in
     * refreshHeaderView, because that content is inflated separately.
     */
    private void initView(View view) {
        // 功能区推荐
        rvImage = view.findViewById(R.id.rv_img);
        // 动态
        rvMyDynamic = view.findViewById(R.id.rv_dynamic);
        // 蓝天服务
        rvBlueServer = view.findViewById(R.id.rv_blue_service);

        mHeaderLayout = view.findViewById(R.id.user_header_layout);
        mHeaderImage = view.findViewById(R.id.user_image);
        mReadTag = view.findViewById(R.id.image_unread);
        mHeaderImage.setOnClickListener(this);

        mine_company_title = view.findViewById(R.id.id_mine_company_title);

        view.findViewById(R.id.ibtn_message).setOnClickListener(this);
        view.findViewById(R.id.ibtn_setting).setOnClickListener(this);
        view.findViewById(R.id.user_integral).setOnClickListener(this);
        view.findViewById(R.id.id_mine_common_news).setOnClickListener(this);
        view.findViewById(R.id.id_tip).setOnClickListener(this);

        RelativeLayout id_mine_common_to_company = view.findViewById(R.id.id_mine_common_to_company);
        id_mine_common_to_company.setOnClickListener(this);
    }

    /**
     * Besides setting the first badge state, this registers the fragment with the MessageManager
     * singleton, and onDestroy removes it, so the two must stay paired. In English the company
     * title uses the smaller dp_12 dimension, applied in pixel units.
     */
    private void initMessage() {
        if (App.getInstance().isEnglishLanguage()) {
            mine_company_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(R.dimen.dp_12));
        }
        MessageManager messageManager = MessageManager.getInstance();
        messageManager.addMessageListener(this);
        if (messageManager.getMessageCount() > 0) {
            mReadTag.setVisibility(View.VISIBLE);
        } else {
            mReadTag.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the 4-column grid of personal records. Click positions map by index to the order in
     * getDynamicData, so adding, removing or reordering an entry there means changing this switch
     * too. Every entry is gated by checkLogin, which opens quick login instead when signed out.
     * For example, nine entries give rows of 4, 4 and 1, and tapping the last one (position 8)
     * opens the climate record screen with the stored user id.
     */
    private void initDynamicRecyclerView() {
        mMyDynamicAdapter = new MyCommonAdapter();
        // create a new Grid Layout Manager with 4 items per row
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        rvMyDynamic.setLayoutManager(layoutManager);
        rvMyDynamic.setAdapter(mMyDynamicAdapter);
        mMyDynamicAdapter.setList(getDynamicData());
        mMyDynamicAdapter.setOnItemClickListener((adapter, view, i) -> {
            if (!checkLogin()) {
                return;
            }
            switch (i) {
                case 0:
                    MobclickAgent.onEvent(getContext(), "EVENT_COUNT_USER_HEADER_CAMERA");
                    // Passes the stored user id and the TAG_MONTH tag as extras to the user center
                    // screen.
                    Intent intent = new Intent(getContext(), OtherUserNewCenterCalendar.class);
                    intent.putExtra("EXTRA_USERID", PreferenceUtil.getUserId(getContext()));
                    intent.putExtra("EXTRA_TAG", "TAG_MONTH");
                    startActivity(intent);
                    break;
                case 1:
                    startActivity(new Intent(getContext(), SnapshotRecordActivity.class));
                    break;
                case 2:
                    startActivity(new Intent(mContext, ReductionPlasticListActivity.class));
                    break;
                case 3:
                    startActivity(new Intent(mContext, CarbonFootprintListActivity.class));
                    break;
                case 4:
                    startActivity(new Intent(getContext(), MyFocusActivity.class));
                    break;
                case 5:
                    startActivity(new Intent(getContext(), SpeciesRecordActivity.class));
                    break;
                case 6:
                    startActivity(new Intent(getContext(), TrackListActivity.class));
                    break;
                case 7:
                    MobclickAgent.onEvent(getContext(), "EVENT_COUNT_USER_FOUL_FILTY");
                    startActivity(new Intent(getContext(), UserReportHchActivity.class));
                    break;
                case 8:
                    String userId = PreferenceUtil.getUserId(mContext);
                    Intent intentClimate = new Intent(getContext(), ClimateActionRecordActivity.class);
                    intentClimate.putExtra("userId", userId);
                    startActivity(intentClimate);
                    break;
            }
        });
    }

    /**
     * The list order is the position contract for the click switch: index 0 is the calendar and
     * index 8 is climate action.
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

    /**
     * Builds a 3-column grid whose positions follow getBlueServerData. Only the third entry, the
     * help page in the in-app browser, needs login; the first two open for anyone.
     */
    private void initBlueServerRecyclerView() {
        mBlueServerAdapter = new MyCommonAdapter();
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        rvBlueServer.setLayoutManager(layoutManager);
        rvBlueServer.setAdapter(mBlueServerAdapter);
        mBlueServerAdapter.setList(getBlueServerData());
        mBlueServerAdapter.setOnItemClickListener((adapter, view, i) -> {
            switch (i) {
                case 0:
                    MobclickAgent.onEvent(getActivity(), "EVENT_COUNT_MORE_GREEN");
                    startActivity(new Intent(getActivity(), GreenSelectNewActivity.class));
                    break;
                case 1:
                    MobclickAgent.onEvent(getActivity(), "EVENT_COUNT_MORE_STATISTICS");
                    startActivity(new Intent(getActivity(), StatisticsActivity.class));
                    break;
                case 2:
                    if (!checkLogin()) {
                        return;
                    }
                    Intent intent = new Intent(mContext, BrowserActivity.class);
                    intent.putExtra("browser_url", "https://help.example/apphelp/blueMap/ai.html");
                    intent.putExtra("browser_title", getString(R.string.mine_common_customer));
                    startActivity(intent);
                    break;
            }
        });
    }

    /**
     * Mixes mContext.getString and the fragment's getString; both read the same resources while
     * the fragment is attached.
     */
    private Collection<? extends MineCommonBean> getBlueServerData() {
        List<MineCommonBean> list = new ArrayList<>();
        list.add(new MineCommonBean(mContext.getString(R.string.mine_common_blue_chose), R.drawable.mine_common_blue_chose));
        list.add(new MineCommonBean(mContext.getString(R.string.mine_common_data_statistics), R.drawable.mine_common_data_statistics));
        list.add(new MineCommonBean(getString(R.string.mine_common_customer), R.drawable.mine_common_customer));
        return list;
    }

    /**
     * Rebuilds the header from the stored login flag. The old content view is detached first, so
     * repeated calls never stack headers. Signed in, it inflates the user layout, creates a new
     * medal adapter and starts the two network requests. Signed out, it inflates the login layout
     * and resets the avatar to the default image. Either layout is then added to the right of the
     * avatar, full width and vertically centered.
     */
    private void refreshHeaderView() {//刷新登录用户信息
        if (mHeaderView != null) {
            mHeaderLayout.removeView(mHeaderView);
            mHeaderView = null;
        }

        // isLogin is assigned only here, so checkLogin reflects the state as of the latest
        // refresh.
        isLogin = PreferenceUtil.getLoginStatus(getContext());
        if (isLogin) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // Inflated with no parent because addView below attaches it with explicit
            // RelativeLayout params; layout attributes on the XML root are therefore ignored.
            mHeaderView = inflater.inflate(R.layout.layout_mine_user, null);
            mScore = mHeaderView.findViewById(R.id.user_integral);
            mNameText = mHeaderView.findViewById(R.id.user_name);
            TextView textSign = mHeaderView.findViewById(R.id.user_sign);
            mRecyclerView = mHeaderView.findViewById(R.id.recyclerView);

            // A new medal adapter is made on each refresh. getMedalList checks this field before
            // filling it, so a response that arrives late fills whichever adapter is current.
            mMedalListAdapter = new MedalListAdapter();
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            mRecyclerView.setAdapter(mMedalListAdapter);

            // Medal taps ignore the position and open the medal screen with the saved profile's
            // id, name and head image. If no profile is returned, the tap does nothing.
            mMedalListAdapter.setOnItemClickListener((adapter, view, i) -> {
                UserCenterBean userCenterBean = PreferenceUserUtils.getUserInfo(getContext());
                if (userCenterBean == null) {
                    return;
                }
                Intent intent = new Intent(mContext, MyMedalActivity.class);
                intent.putExtra("user_id", userCenterBean.userId);
                intent.putExtra("user_name", userCenterBean.UserName);
                intent.putExtra("img_head", userCenterBean.Url);

                startActivity(intent);
            });
            // This view's id is user_sign, which onClick routes to the daily points task screen.
            textSign.setOnClickListener(MineCommonFragment.this);
            String userId = PreferenceUtil.getUserId(getContext());
            getUserInfo(userId);
            getMedalList(userId);
        } else {
            mHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.layout_mine_login, null);
            mHeaderView.findViewById(R.id.user_login).setOnClickListener(this);
            mHeaderView.findViewById(R.id.user_register).setOnClickListener(this);
            mHeaderImage.setImageResource(R.mipmap.icon_default_user_image);
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.user_image);
        mHeaderLayout.addView(mHeaderView, layoutParams);
    }

    /**
     * Builds the horizontal ad strip. A tapped item either opens its content as a URL in the
     * in-app browser or, if it is not a URL but names a class, starts that class as an activity.
     */
    private void initRecyclerView() {
        mPictureAdapter = new MinePictureAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        rvImage.setLayoutManager(layoutManager);
        rvImage.setAdapter(mPictureAdapter);
        mPictureAdapter.setOnItemClickListener((adapter, view, i) -> {
            ApiUserUtils.Advertisement item = (ApiUserUtils.Advertisement) adapter.getItem(i);

            if (!checkLogin()) {
                return;
            }

            // The URL branch needs both non-empty content and the item's isUrl flag; anything else
            // falls through to the class branch.
            if (!TextUtils.isEmpty(item.getContent()) && item.isUrl()) {
                Intent intent = new Intent(getActivity(), BrowserActivity.class);
                // Report links get the user id and a city id appended. A '?' is added when
                // the link has no query yet, and '&' otherwise. For example, "a.html" becomes
                // "a.html?userid=U&cityid=C", and "a.html?x=1" becomes
                // "a.html?x=1&userid=U&cityid=C".
                if (item.getContent().contains("annualReport")) {
                    // The city id comes from the saved local city. When there is none, or its id
                    // is empty, a fixed city id is appended instead.
                    CityBean localCity = PreferenceUtil.getLocalCity(getContext());
                    if (localCity != null && !TextUtils.isEmpty(localCity.getCityId())) {
                        intent.putExtra("browser_url",
                                (item.getContent().contains("?") ? item.getContent() + "&userid=" : item.getContent() + "?userid=") +
                                        PreferenceUtil.getUserId(getContext()) + "&cityid=" +
                                        localCity.getCityId());
                    } else {
                        intent.putExtra("browser_url",
                                (item.getContent().contains("?") ? item.getContent() + "&userid=" : item.getContent() + "?userid=") + PreferenceUtil.getUserId(getContext()) + "&cityid=33");
                    }
                } else {
                    // Other links are opened as given, with no user parameters.
                    intent.putExtra("browser_url", item.getContent());
                }
                intent.putExtra("browser_title", item.getName());
                startActivity(intent);
            } else if (!TextUtils.isEmpty(item.getClazz())) {
                try {
                    String[] plist = item.params.split(",");
                    Class<?> aClass = Class.forName(item.getClazz());
                    Intent intent = new Intent(mContext, aClass);
                    // The blank check skips the loop, because splitting an empty string on a comma
                    // still yields one empty element.
                    if (!item.params.trim().isEmpty()) {
                        for (String s : plist) {
                            String[] split = s.split("=");
                            intent.putExtra(split[0], split[1]);
                        }
                    }
                    startActivity(intent);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * EventBus delivers this on the main thread. Only code 1114112 triggers a header rebuild, and
     * the isAttached guard keeps the rebuild from touching context or views once the fragment is
     * detached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event<String> event) {
        if (event.getCode() == 1114112) {
            if (isAttached()) {
                refreshHeaderView();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters from the MessageManager singleton, so no badge callbacks reach this fragment
        // after it is destroyed.
        MessageManager.getInstance().removeMessageListener(this);
        super.onDestroy();
    }

    @Override
    public void onMessageChanged(int unReadCount) {
        // Only the total unread count drives the badge: any positive count shows it and zero hides
        // it.
        mReadTag.setVisibility(unReadCount > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onMessageChanged(int messageCount, int feedBackCount, int gcaMessageCount) {

    }

    /**
     * Returns the cached flag. When it is false, it also opens quick login with argument 0.
     * Callers simply return on false, so the tapped action is not repeated after login.
     */
    private boolean checkLogin() {
        if (!isLogin) {
            QuickLoginActivity.start(getActivity(), true, 0);
        }
        return isLogin;
    }

    /**
     * Dispatches by view id. Branches that go through checkLogin stop early when signed out;
     * settings, login, register and the company tip work without login.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.user_sign) { // 每日签到
            if (!checkLogin()) {
                return;
            }
            MobclickAgent.onEvent(getContext(), "EVENT_COUNT_USER_SIGNIN");
            // Passing GETINTEGRAL means an OK result from the task screen makes onActivityResult
            // reload the header state and user data.
            startActivityForResult(new Intent(getContext(), IntegralTaskActivity.class), GETINTEGRAL);
        } else if (id == R.id.user_image) { // 点击头像
            if (!checkLogin()) {
                return;
            }
            MobclickAgent.onEvent(getContext(), "EVENT_COUNT_USER_HEADER");
            UserCenterBean userCenterBean = PreferenceUserUtils.getUserInfo(mContext);
            if (userCenterBean != null) {
                Intent intent = new Intent(getContext(), UserInfoShaiShaiActivity.class);
                intent.putExtra("userId", PreferenceUtil.getUserId(mContext));
                intent.putExtra("name", userCenterBean.UserName);
                intent.putExtra("userImage", userCenterBean.Url);
                startActivity(intent);
            }
        } else if (id == R.id.ibtn_setting) { // 设置按钮
            MobclickAgent.onEvent(getContext(), "EVENT_COUNT_SETTING");
            // Settings uses the activity-result launcher instead of a request code. An OK result
            // rebuilds the header, so any login change made there shows up here.
            startActivityLauncher.launch(new Intent(getContext(), SettingsActivity.class), (resultCode, resultData) -> {
                if (resultCode == Activity.RESULT_OK) {
                    refreshHeaderView();
                }
            });
        } else if (id == R.id.user_integral) { // 积分商城
            if (!checkLogin()) {
                return;
            }
            MobclickAgent.onEvent(getContext(), "EVENT_COUNT_USER_INTEGRAL");
            startActivityForResult(new Intent(getContext(), ScoreShopActivity.class), GETINTEGRAL);
        } else if (id == R.id.user_login) { // 登陆
            // Login and register use the literal request codes 261 and 274, which onActivityResult
            // handles by only rebuilding the header.
            QuickLoginActivity.start(getActivity(), true, 261);
        } else if (id == R.id.user_register) { // 注册
            Intent intent = new Intent(getActivity(), RegisterAccountActivity.class);
            startActivityForResult(intent, 274);
        } else if (id == R.id.id_mine_common_to_company) {
            // 企业认证
            if (!checkLogin()) {
                return;
            }
            UserCenterBean user = PreferenceUserUtils.getUserInfo(getContext());
            Intent newIntent;
            // A profile with usertype 1 and in_id "0" gets the success screen with type 1 plus a
            // toast. Any other profile, or none, gets the authentication form. Both use
            // GET_SHENHE, so user data is reloaded when they return OK.
            if (user != null && user.usertype == 1 && TextUtils.equals("0", user.in_id)) {
                newIntent = new Intent(getContext(), RegisterSuccessActivity.class);
                newIntent.putExtra("type", 1);
                startActivityForResult(newIntent, GET_SHENHE);
                ToastUtils.show("待审核");
            } else {
                newIntent = new Intent(getContext(), CompanyAuthenticationActivity.class);
                startActivityForResult(newIntent, GET_SHENHE);
            }
        } else if (id == R.id.id_tip) {
            setDialog();
        } else if (id == R.id.id_mine_common_news) {
            if (!checkLogin()) return;
            startActivity(new Intent(getContext(), NewsCenterListActivity.class));
        }
    }

    /**
     * Shows the shared dialog, then fills its title and content. Its single button, found by the
     * common btn_commit id, is relabelled confirm and only dismisses the dialog.
     */
    private void setDialog() {
        Dialog dialog = DialogUtil.showDialog(getActivity());
        dialog.show();
        ((TextView) dialog.findViewById(R.id.dialog_title)).setText(getString(R.string.alert));
        ((TextView) dialog.findViewById(R.id.dialog_content)).setText(getString(R.string.company_tip));
        Button btn_cancel = dialog.findViewById(com.mibelix.common.R.id.btn_commit);
        btn_cancel.setText(requireActivity().getString(R.string.confirm));
        btn_cancel.setOnClickListener(v -> dialog.dismiss());

    }

    private void getAdvertisement_Common() {
        // Requests the ads for ids "36,35" and replaces the strip's list on success. On failure
        // the strip is given two blank Advertisement objects, so it holds two cells instead of
        // none.
        ApiUserUtils.Advertisement_Common("36,35", new BaseApi.INetCallback<List<ApiUserUtils.Advertisement>>() {
            @Override
            public void onSuccess(String sign, List<ApiUserUtils.Advertisement> advertisementList) {
                mPictureAdapter.setList(advertisementList);
            }

            @Override
            public void onFail(String sign, String msg) {
                ApiUserUtils.Advertisement headp = new ApiUserUtils.Advertisement();
                ApiUserUtils.Advertisement am = new ApiUserUtils.Advertisement();
                List<ApiUserUtils.Advertisement> list = new ArrayList<>();
                list.add(headp);
                list.add(am);
                mPictureAdapter.setList(list);
            }
        });
    }

    /**
     * Fills the medal row only when the list is non-empty and hides it otherwise. The adapter null
     * check covers a response that arrives before any signed-in header was built. A failure leaves
     * the row unchanged.
     */
    private void getMedalList(String userId) {
        ApiShopUtils.INSTANCE.UserCenter_ScoreShop_XunZhangUserList_V1(userId, new BaseV2Api.INetCallback<List<MedalBean>>() {
            @Override
            public void onSuccess(String sign, List<MedalBean> list) {
                if (mMedalListAdapter != null) {
                    if (list.size() > 0) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        mMedalListAdapter.setList(list);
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
     * Fetches the profile. On success it saves login flags and the profile in PreferenceUtil,
     * PreferenceUserUtils and SpUtils under user_info, then paints the avatar, name and points.
     * The isAttached check comes first because the response can arrive after the fragment has left
     * its activity.
     */
    private void getUserInfo(String userId) {
        GetUserInfoApi userInfoApi = new GetUserInfoApi(userId);
        userInfoApi.setCallback(new BaseApi.INetCallback<UserCenterBean>() {
            @Override
            public void onSuccess(String sign, UserCenterBean data) {
                if (!isAttached()) return;

                PreferenceUtil.saveLoginStatus(getContext(), true);
                AppConfig.INSTANCE.setLogin(true);
                PreferenceUserUtils.saveUserInfo(getContext(), data);
                SpUtils.getInstance().putObject("user_info", data);
                RequestManager manager = Glide.with(mContext);
                ImageLoadManager.getInstance().displayHeadImageBorder(manager, data.Url, mHeaderImage, 8,
                        getResources().getColor(R.color.color_white));
                if (mNameText != null) {
                    mNameText.setText(data.name);
                }
                // The company-user flag needs a non-empty in_id that parses above zero and a true
                // isCompanyUser. For example, in_id "0" gives false, while "12" with isCompanyUser
                // true gives true.
                PreferenceUtil.setCompanyUser(getActivity(), !TextUtils.isEmpty(data.in_id) && Integer.parseInt(data.in_id) > 0 && data.isCompanyUser());
                PreferenceUtil.setSign(getContext(), data.getDes());
                // The points line is the localized points label, a full-width colon, then
                // SunValue; a SunValue of 120 shows as the label, "：" and 120.
                mScore.setText(String.format("%s：%s", getString(R.string.integral), data.SunValue));
                // The shown name depends on ngotype. "2" with an org name gives UserName@ngoname;
                // "3" with an org name formats the volunteer string with ngoname; anything else
                // shows UserName. Every branch overrides the data.name set just above.
                if ("2".equals(data.ngotype) && !TextUtils.isEmpty(data.ngoname)) {
                    if (mNameText != null) {
                        mNameText.setText(String.format("%s@%s", data.UserName, data.ngoname));
                    }
                } else {
                    if ("3".equals(data.ngotype) && !TextUtils.isEmpty(data.ngoname)) {
                        if (mNameText != null) {
                            mNameText.setText(String.format(getString(R.string.user_message_org_volunteer), data.ngoname));
                        }
                    } else {
                        if (mNameText != null) {
                            mNameText.setText(data.UserName);
                        }
                    }
                }

            }

            @Override
            public void onFail(String sign, String msg) {
                // A failure only dismisses any progress indicator; the header keeps its previous
                // values.
                cancelProgress();
            }
        });
        userInfoApi.execute();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case MODIFYUSERINFO: // 头像修改
                case GETINTEGRAL:
                    if (isAttached()) {
                        if (!isLogin) {
                            refreshHeaderView();
                        }
                    }
                    ((IFragmentInteractionListener) getActivity()).sendAction("map", 4119, null);
                    // falls through
                case GETFOCUS:
                case GETPOLLUTION:
                case GET_WATER:
                case GET_SHENHE:
                    if (isAttached()) {
                        getUserInfo(PreferenceUtil.getUserId(getContext()));
                        getMedalList(PreferenceUtil.getUserId(getContext()));
                    }
                    break;

                case 261:
                case 274:
                    refreshHeaderView();
                    break;
            }
        } else if (isAttached() && AppConfig.INSTANCE.isLogin()) {
            getUserInfo(PreferenceUtil.getUserId(getContext()));
            getMedalList(PreferenceUtil.getUserId(getContext()));
        }
    }

    /**
     * Built as a field initializer so it is registered while the fragment is constructed; the
     * Activity Result API requires registration before the fragment starts. The settings branch of
     * onClick launches through it.
     */
    private final StartActivityLauncher startActivityLauncher = new StartActivityLauncher(this);
}
