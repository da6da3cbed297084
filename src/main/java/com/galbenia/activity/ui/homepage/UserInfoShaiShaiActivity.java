/*
 * Shows a user's profile page: a header with avatar, name, signature and three counts, a
 * horizontal medal strip, and a three-page pager of profile fragments under a collapsing app bar.
 * onCreate reads the user id and name from the launching intent first, because the header layout,
 * the fragment arguments and all four network requests depend on them. The follow button's state
 * is kept in two fields: an int mirrored from the server, and a boolean that goes back to the
 * caller in the "data" result extra when the page is closed. Network callbacks and an event-bus
 * subscription fill in or refresh the views after the screen is built.
 */
package com.galbenia.activity.ui.homepage;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.mibelix.common.utils.ShapeUtils;
import com.mibelix.common.utils.SpUtils;
import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.activity.user.userinfoshaishai.InfoFragment;
import com.bm.pollutionmap.activity.user.userinfoshaishai.PhotoFragment;
import com.bm.pollutionmap.activity.user.userinfoshaishai.WetlandFragment;
import com.bm.pollutionmap.bean.UserCenterBean;
import com.bm.pollutionmap.http.ApiUserUtils;
import com.bm.pollutionmap.http.api.AddUserFocusApi;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.http.api.GetUserInfoApi2;
import com.bm.pollutionmap.http.api.OtherCenterDetailApi;
import com.bm.pollutionmap.http.api.RemoveUserFocusApi;
import com.bm.pollutionmap.util.DensityUtil;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Utils;
import com.bm.pollutionmap.util.event.BindEventBus;
import com.bm.pollutionmap.util.event.Event;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.galbenia.activity.R;
import com.galbenia.activity.adapter.MedalListAdapter;
import com.galbenia.activity.bean.MedalBean;
import com.galbenia.activity.http.ApiShopUtils;
import com.galbenia.activity.ui.login.LoginActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

@BindEventBus
public class UserInfoShaiShaiActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Intent extra keys read in initData(Intent); USERID and USERNAME are also copied into the
     * Bundle handed to the pager fragments.
     */
    public static final String USERID = "userId";
    public static final String USERNAME = "name";
    public static final String USERIMAGE = "userImage";
    public static final String ISFOCUS = "isfocus";
    private String userId;
    private String name;
    private String image;
    private TextView name_tv, sign_tv, focus_num, haishai_num, zan_num;
    private ImageView touxiang, chat, focus;
    private ImageView imgBack;
    private ConstraintLayout titleBar;
    private TextView tvTitle;
    private TextView tv_edit_resources;
    private AppBarLayout mAppBarLayout;
    protected ViewPager2 mViewPager;
    private TabLayout tabLayout;
    private TabLayoutMediator mMediator;
    private static final String TAB_INFO = "info";
    private static final String TAB_PHOTO = "photo";
    private static final String TAB_POST = "post";
    private RecyclerView mRecyclerView;
    private MedalListAdapter mMedalListAdapter;

    /**
     * Follow state as last reported by the server, a follow request or another screen: 1 means
     * followed, and -1 means no answer has arrived yet; onClick branches on this value.
     */
    private int is_focus = -1;
    /**
     * Boolean form of the follow state. It starts from the ISFOCUS extra, is kept in step with
     * is_focus, and is returned to the caller on close.
     */
    private boolean is_focuss;
    /**
     * A single Bundle instance that is set as the arguments of every pager fragment, so it must be
     * filled before the pager creates its first page.
     */
    Bundle bundle = new Bundle();

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        Utils.setStatusBar(this, false, true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info_shai_shai);
        // Must run before the other init steps, since initHeadView, the fragment arguments and
        // every request read userId or the bundle.
        initData(getIntent());
        initView();
        initTitleBar();
        initHeadView();
        initTabLayout();
        // The no-argument overload, which sends the counts and profile requests; it differs from
        // the intent-reading overload above.
        initData();
        initRvMedal();
        setListener();
        getIsFocus();
        // Four requests go out here (counts, profile, follow state, medals), and their callbacks
        // may arrive in any order.
        loadData();
    }

    private void initData(Intent intent) {
        if (intent != null) {
            userId = getIntent().getStringExtra(USERID);
            name = getIntent().getStringExtra(USERNAME);
            image = getIntent().getStringExtra(USERIMAGE);
            is_focuss = getIntent().getBooleanExtra(ISFOCUS, false);
            bundle.putString(USERID, userId);
            bundle.putString(USERNAME, name);
        }
    }

    private void initView() {
        titleBar = findViewById(R.id.titleBar);
        imgBack = findViewById(R.id.img_back);
        tvTitle = findViewById(R.id.tv_title_name);
        mAppBarLayout = findViewById(R.id.app_bar);
        tv_edit_resources = findViewById(R.id.tv_edit_resources);
        // Builds the edit button's rounded outlined background through ShapeUtils; the dp values
        // are converted to pixels first so the shape scales with screen density.
        GradientDrawable createRectangleDrawable = ShapeUtils.createRectangleDrawable(getResources().getColor(R.color.color_white), getResources().getColor(R.color.color_black1), 2, DensityUtil.dip2px(20));
        tv_edit_resources.setPadding(DensityUtil.dip2px(10), DensityUtil.dip2px(5), DensityUtil.dip2px(10), DensityUtil.dip2px(5));
        tv_edit_resources.setBackground(createRectangleDrawable);
        tv_edit_resources.setOnClickListener(this);
        touxiang = findViewById(R.id.id_userinfo_touxiang);
        name_tv = findViewById(R.id.id_userinfo_name);
        sign_tv = findViewById(R.id.id_userinfo_sign);
        focus_num = findViewById(R.id.id_userinfo_focus_num);
        haishai_num = findViewById(R.id.id_userinfo_shaishai_num);
        zan_num = findViewById(R.id.id_userinfo_zan_num);
        chat = findViewById(R.id.id_userinfo_add_chat);
        chat.setOnClickListener(this);
        focus = findViewById(R.id.id_userinfo_add_focus);
        focus.setOnClickListener(this);
        tabLayout = findViewById(R.id.tabLayout);
        mViewPager = findViewById(R.id.viewPager);
        mRecyclerView = findViewById(R.id.recyclerView);
    }

    private void initTitleBar() {
        imgBack.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("data", is_focuss);
            // The caller reads the follow state from the "data" extra.
            // This is the same as in onBackPressed.
            setResult(RESULT_OK, intent);
            finish();
        });
        tvTitle.setText(R.string.homepage);
    }

    private void initHeadView() {
        // The edit button is shown only when the profile belongs to the logged-in user; a null
        // userId always takes the other-user branch. The chat button is hidden in both branches.
        if (userId != null && TextUtils.equals(PreferenceUtil.getUserId(UserInfoShaiShaiActivity.this), userId)) {
            chat.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the follow button's space in the header layout.
            focus.setVisibility(View.INVISIBLE);
            tv_edit_resources.setVisibility(View.VISIBLE);
        } else {
            chat.setVisibility(View.GONE);
            focus.setVisibility(View.VISIBLE);
            tv_edit_resources.setVisibility(View.GONE);
        }
    }

    private void initTabLayout() {
        //ViewPager 相关设置
        mViewPager.setOffscreenPageLimit(-1);
        mViewPager.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                Fragment fragment;
                // Position 0 is the info page and 1 the photo page; every other position, which
                // can only be 2 given getItemCount, is the third page.
                if (position == 0) {
                    fragment = new InfoFragment();
                } else if (position == 1) {
                    fragment = new PhotoFragment();
                } else {
                    fragment = new WetlandFragment();
                }
                // Every fragment receives the same Bundle object, holding the profile's userId and
                // name.
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getItemCount() {
                // Must match the three branches of createFragment and the length of TITLES, or the
                // tab title lookup would go out of range.
                return 3;
            }
        });

        //给TabLayout添加对应的Title
        final String[] TITLES = new String[]{getString(R.string.info),
                getString(R.string.photo), getString(R.string.track)};

        // Each tab gets an inflated custom view instead of plain text, so the title colour comes
        // from the ColorStateList built below.
        mMediator = new TabLayoutMediator(tabLayout, mViewPager, (tab, position) -> {
            View inflate = getLayoutInflater().inflate(R.layout.ipe_rubbish_tabview_layout, null);
            TextView titleView = inflate.findViewById(R.id.tv_rubbish_title);
            // ColorStateList picks the first state set that matches, and the empty set matches
            // every state, so it must stay last; otherwise selected tabs would also take the
            // default colour.
            int[][] states = new int[][]{
                    new int[]{android.R.attr.state_selected},//选中
                    new int[]{} //默认
            };

            //按照上面的状态set对应的颜色
            int[] colors = new int[]{Color.parseColor("#437EDE"), Color.parseColor("#1A1A1A")};

            ColorStateList colorStateList = new ColorStateList(states, colors);
            titleView.setText(TITLES[position]);
            titleView.setTextColor(colorStateList);
            tab.setCustomView(inflate);
        });
        // Without attach the TabLayout gets no tabs and does not follow page changes.
        mMediator.attach(); //这一行代码一定要加
        // Opens on the photo page; this runs after attach so the selected tab follows the page.
        mViewPager.setCurrentItem(1);
    }

    private void initRvMedal() {
        mMedalListAdapter = new MedalListAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mRecyclerView.setAdapter(mMedalListAdapter);
    }

    private void setListener() {
        // verticalOffset is 0 when the app bar is fully expanded and becomes negative as it
        // collapses, down to minus the total scroll range.
        mAppBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            if (verticalOffset == 0) {
                // Fully expanded: the title bar is transparent and its title hidden, so the header
                // shows through.
                titleBar.setBackgroundColor(Color.argb(00, 68, 126, 222));
                tvTitle.setVisibility(View.GONE);
            } else {
                // Fully collapsed, when the offset magnitude reaches the scroll range, the bar
                // turns opaque and the title appears.
                if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    titleBar.setBackgroundColor(Color.argb(255, 68, 126, 222));
                    tvTitle.setVisibility(View.VISIBLE);
                } else {
                    int alpha = (int) (255 - ((float) verticalOffset / (float) appBarLayout.getTotalScrollRange()) * 255);
                    titleBar.setBackgroundColor(Color.argb(alpha, 68, 126, 222));
                    tvTitle.setVisibility(View.GONE);

                }
            }
        });
    }

    /**
     * 刷新用户信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshUserInfo(Event event) {
        // Only this event code causes a refresh; the profile is read back from the object stored
        // under "user_info" and painted the same way as in the GetUserInfoApi2 callback.
        if (event.getCode() == 1114112) {
            UserCenterBean user = SpUtils.getInstance().getObject("user_info", UserCenterBean.class);
            if (user != null) {
                // An empty description keeps the signature that is already shown.
                if (!TextUtils.isEmpty(user.des)) {
                    sign_tv.setText(user.des);
                }
                name_tv.setText(user.getUserName());
                ImageLoadManager.getInstance().displayHeadImage(getBaseContext(), user.Url, touxiang);
            }
        }
    }

    private void getIsFocus() {
        BaseApi.INetCallback<String> callback = new BaseApi.INetCallback<String>() {
            @Override
            public void onSuccess(String sign, String t) {
                // The follow state comes from field "G" of the response. For example, "1" sets
                // is_focus to 1, is_focuss to true and the filled icon; "0" gives false and the
                // hollow icon. An empty value leaves both fields and the icon as they were.
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    String is_focus_result = jsonObject.opt("G").toString();
                    if (!TextUtils.isEmpty(is_focus_result)) {
                        is_focus = Integer.parseInt(is_focus_result);
                        if (1 == is_focus) {
                            is_focuss = true;
                            focus.setImageResource(R.drawable.quanzi_focused);
                        } else {
                            is_focuss = false;
                            focus.setImageResource(R.drawable.quanzi_focus);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String sign, String msg) {

            }
        };
        // The first id is the logged-in user and the second the profile owner; the response
        // describes the relation between them.
        OtherCenterDetailApi api = new OtherCenterDetailApi(PreferenceUtil.getUserId(this), userId);
        api.setCallback(callback);
        api.execute();

    }


    private void initData() {

        ApiUserUtils.user_Center_V2_GZ(userId, new BaseApi.INetCallback<String>() {
            @Override
            public void onSuccess(String sign, String json) {
                try {
                    // All three counts are read before any is displayed, so a missing key throws
                    // JSONException and leaves all three views unchanged.
                    JSONObject uc = new JSONObject(json);
                    String Uc = uc.getString("Uc");
                    String Sc = uc.getString("Sc");
                    String Zc = uc.getString("Zc");

                    focus_num.setText(Uc);
                    haishai_num.setText(Sc);
                    zan_num.setText(Zc);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String sign, String msg) {

            }
        });

        GetUserInfoApi2 api = new GetUserInfoApi2(userId);
        api.setCallback(new BaseApi.INetCallback<UserCenterBean>() {
            @Override
            public void onSuccess(String sign, UserCenterBean user) {
                // A null user leaves the header as laid out; an empty description does not
                // overwrite the signature view.
                if (user != null) {
                    if (!TextUtils.isEmpty(user.des)) {
                        sign_tv.setText(user.des);
                    }
                    name_tv.setText(user.getUserName());
                    ImageLoadManager.getInstance().displayHeadImage(getBaseContext(), user.Url, touxiang);
                }
            }

            @Override
            public void onFail(String sign, String msg) {

            }
        });
        api.execute();
    }

    private void addFocus() {
        showProgress();
        // The request is sent only when a profile id is known.
        if (userId != null) {
            AddUserFocusApi api = new AddUserFocusApi(PreferenceUtil.getUserId(this), userId);
            api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
                @Override
                public void onSuccess(String sign, BaseApi.Response t) {
                    cancelProgress();
                    showToast(getString(R.string.focus_success));
                    // Both fields change together, so the next tap goes to removeFocus and the
                    // caller receives true on close.
                    is_focus = 1;
                    is_focuss = true;
                    focus.setImageResource(R.drawable.quanzi_focused);
                }

                @Override
                public void onFail(String sign, String msg) {
                    // On failure only the progress indicator is dismissed; the follow state and
                    // icon stay as they were.
                    cancelProgress();
                }
            });
            api.execute();
        }
    }

    public void removeFocus() {
        showProgress();
        if (userId != null) {
            RemoveUserFocusApi api = new RemoveUserFocusApi(PreferenceUtil.getUserId(this), userId);
            api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
                @Override
                public void onSuccess(String sign, BaseApi.Response t) {
                    showToast(getString(R.string.focus_cancel_success));
                    // Setting 0 rather than -1 still routes the next tap to addFocus, since only 1
                    // leads to removal.
                    is_focus = 0;
                    is_focuss = false;
                    focus.setImageResource(R.drawable.quanzi_focus);
                    cancelProgress();
                }

                @Override
                public void onFail(String sign, String msg) {
                    cancelProgress();
                }
            });
            api.execute();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For this request code the follow state is taken from "extra_is_focus". Any value other
        // than 1, including the -1 default when the extra is absent, shows the not-followed icon.
        if (requestCode == 4354) {
            // A result without an Intent keeps the current state.
            if (null != data) {
                is_focus = data.getIntExtra("extra_is_focus", -1);
                if (1 == is_focus) {
                    is_focuss = true;
                    focus.setImageResource(R.drawable.quanzi_focused);
                } else {
                    is_focuss = false;
                    focus.setImageResource(R.drawable.quanzi_focus);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // Uses the same "data" extra as the back arrow, so both exit paths report the follow
        // state.
        intent.putExtra("data", is_focuss);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.id_userinfo_add_focus) {
            // A user who is not logged in goes to the login screen with request code 0, which
            // onActivityResult here does not match, so the follow state is unchanged on return.
            if (!PreferenceUtil.getLoginStatus(this)) {
                Intent intent = new Intent(this, LoginActivity.class);
                startActivityForResult(intent, 0);
            } else {
                // Only a confirmed 1 removes the follow; -1 (state not loaded yet) or 0 sends a
                // follow request.
                if (1 == is_focus) {
                    removeFocus();
                } else {
                    addFocus();
                }
            }
        } else if (v.getId() == R.id.tv_edit_resources) {
            // Reached only on the user's own profile, because initHeadView shows this button only
            // there.
            startActivity(new Intent(mContext, EditResourcesActivity.class));
        }
    }

    private void loadData() {
        // Loads the profile owner's medals into the horizontal strip set up in initRvMedal.
        ApiShopUtils.INSTANCE.UserCenter_ScoreShop_XunZhangUserList_V1(userId, new BaseV2Api.INetCallback<List<MedalBean>>() {
            @Override
            public void onSuccess(String sign, List<MedalBean> medalListBeans) {
                // A null list leaves the adapter's current items in place.
                if (null != medalListBeans)
                    mMedalListAdapter.setList(medalListBeans);
            }

            @Override
            public void onFail(String sign, String msg) {

            }
        });
    }
}
