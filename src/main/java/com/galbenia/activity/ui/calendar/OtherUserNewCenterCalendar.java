/*
 * Shows another user's share calendar, switching between month, week, day and year fragments from
 * a bottom radio group and laying a share detail fragment over a second container. onCreate reads
 * the intent extras, binds the views, requests the profile and follow state, then initTabBar picks
 * the first tab or the detail view. Checking a tab runs onCheckedChanged, which uses
 * changeFragment to hide the previous fragment and show or create the target. Then, after 300 ms,
 * it asks the current ICalendarController to jump to a time. lastFragmentTag and
 * calendarController track the fragment in front, while gotoTime, timeMilli and shareBean carry a
 * pending jump across tab changes.
 */
package com.galbenia.activity.ui.calendar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.jpush.client.android.R;

import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.activity.BaseFragment;
import com.bm.pollutionmap.bean.ShareBean;
import com.bm.pollutionmap.bean.ShareCalendar;
import com.bm.pollutionmap.http.api.AddUserFocusApi;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.OtherCenterDetailApi;
import com.bm.pollutionmap.http.api.RemoveUserFocusApi;
import com.bm.pollutionmap.util.DateUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.galbenia.activity.base.App;
import com.galbenia.activity.ui.login.QuickLoginActivity;
import com.galbenia.activity.ui.homepage.UserInfoShaiShaiActivity;
import com.galbenia.activity.ui.share.ShareDetailFragment;
import com.galbenia.activity.utils.StatusBarManager;
import com.umeng.analytics.MobclickAgent;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both listener interfaces itself, so every button click and every tab change comes
 * back to this activity.
 */
public class OtherUserNewCenterCalendar extends BaseActivity implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener {

    /**
     * Intent extra keys; because onCheckedChanged copies all intent extras into each tab
     * fragment's arguments, EXTRA_SHARE written to the intent later still reaches fragments
     * created afterwards.
     */
    public static final String EXTRA_USERID = "EXTRA_USERID";
    public static final String EXTRA_TAG = "EXTRA_TAG";
    public static final String EXTRA_TAB_TYPE = "EXTRA_TAB_TYPE";
    /**
     * The TAG_* strings serve twice: as EXTRA_TAG values that choose the first tab, and as
     * FragmentManager tags under which each tab fragment, and the detail fragment under
     * TAG_DETAIL, is looked up again.
     */
    public static final String TAG_WEEK = "TAG_WEEK";
    public static final String TAG_MONTH = "TAG_MONTH";
    public static final String TAG_DAY = "TAG_DAY";
    public static final String TAG_YEAR = "TAG_YEAR";
    public static final String TAG_DETAIL = "TAG_DETAIL";
    public static final int REQUEST_CODE_COMMENT = 0x1;

    public static final String EXTRA_SHARE = "EXTRA_SHARE";
    private View titleView;
    private Button btnFocus;
    private TextView nameText;
    private CalendarMode calendarMode;
    /**
     * Most recent ShareDetailFragment created by showDetail; the share click handler calls it.
     */
    ShareDetailFragment fragment;
    private String tag;
    private String tabType;
    /**
     * Share passed in at start; only initTabBar reads it, to choose between a tab and the detail
     * view.
     */
    private ShareBean share;
    private String userId;
    /**
     * Id of the logged-in user, read from preferences; comparing it with userId decides whether
     * the focus button follows users or opens calendar creation.
     */
    private String myUserid;
    private ImageView userAvatar;
    private String userImage;
    private String userName;
    /** 关注状态 */
    private boolean isFocus = false;
    /** 切换到指定时间 */
    private boolean gotoTime = true;
    /**
     * Target time for the delayed jump when no share is known; starts as the current time and is
     * replaced by changeTab.
     */
    private long timeMilli;
    private RadioGroup mTabRadioGroup;
    /**
     * Share picked through changeTab; when set it takes priority over the share in the fragment
     * bundle for the delayed jump.
     */
    private ShareBean shareBean;

    /** 上一个碎片的标签 */
    private String lastFragmentTag;
    private ICalendarController calendarController;

    /**
     * @param context 上下文
     * @param userId  用户id
     * @param tag     标签
     * @param publish
     */
    public static void start(Context context, String userId, String tag, ShareBean publish) {
        Intent intent = new Intent(context, OtherUserNewCenterCalendar.class);
        intent.putExtra(EXTRA_USERID, userId);
        if (!TextUtils.isEmpty(tag)) {
            intent.putExtra(EXTRA_TAG, tag);
        }
        if (publish != null) {
            intent.putExtra(EXTRA_SHARE, publish);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarManager.setStatusBarDarkFont(this, false);
        setContentView(R.layout.activity_other_user_newcenter_calendar);

        // The order matters: views must be bound before the insets listener and the network
        // callback touch them. initTabBar comes last because checking a radio button fires
        // onCheckedChanged at once, which needs the intent data and views.
        initData(getIntent());
        initView();
        setupWindowInsets();
        getUserData();

        // Setting this forces the first tab selection to schedule a jump even if its fragment
        // already exists.
        gotoTime = true;
        initTabBar();
    }

    public void setupWindowInsets() {
        // The decor view keeps only the side insets; the top inset pads the title bar and the
        // bottom inset pads the tab bar, so the frames between them are not padded vertically.
        ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), (v, insets) -> {
            Insets inset = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(inset.left, 0, inset.right, 0);
            mTabRadioGroup.setPadding(inset.left, 0, inset.right, inset.bottom);
            titleView.setPadding(inset.left, inset.top, inset.right, 0);
            return insets;
        });
    }

    /**
     * 用户关注数据
     */
    private void getUserData() {
        BaseApi.INetCallback<String> netCallback = new BaseApi.INetCallback<String>() {
            @Override
            public void onFail(String code, String message) {
            }

            @Override
            public void onSuccess(String code, String response) {
                try {
                    JSONObject result = new JSONObject(response);
                    // H，N，I, G, 头像, 昵称, ID, 是否关注(0未关注1已关注)
                    userImage = (String) result.opt("H");
                    userName = (String) result.opt("N");
                    userId = (String) result.opt("I");
                    Object focusValue = result.opt("G");
                    Objects.requireNonNull(focusValue);
                    // Any value other than "0" counts as followed, for example "1" gives true; a
                    // numeric 0 also gives false, because toString yields "0".
                    isFocus = !"0".equals(focusValue.toString());
                    nameText.setText(userName);
                    ImageLoadManager.getInstance().loadImage(App.getInstance(), userImage, userAvatar);
                    updateFocusBtn(userId, isFocus, calendarMode);
                } catch (JSONException e) {
                }
            }
        };
        // Viewer is the logged-in user and target is userId; the follow state only affects the
        // screen once this answer arrives.
        BaseApi<String> api = new OtherCenterDetailApi(myUserid, userId);
        api.setCallback(netCallback);
        api.request();
    }

    private void initData(Intent intent) {
        // Read even when the intent is null, so the self-check always has a value.
        myUserid = PreferenceUtil.getUserId(this);
        if (intent != null) {
            userId = getIntent().getStringExtra(EXTRA_USERID);
            tag = getIntent().getStringExtra(EXTRA_TAG);
            tabType = getIntent().getStringExtra(EXTRA_TAB_TYPE);
            share = (ShareBean) getIntent().getSerializableExtra(EXTRA_SHARE);
            timeMilli = System.currentTimeMillis();
        }
    }

    private void initView() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        titleView = findViewById(R.id.titleView);
        btnFocus = findViewById(R.id.btn_focus);
        nameText = findViewById(R.id.name_text);
        userAvatar = findViewById(R.id.user_avatar);
        userAvatar.setOnClickListener(this);
        mTabRadioGroup = findViewById(R.id.tab_bar_radio_group);
        findViewById(R.id.iv_share).setVisibility(View.GONE);
        mTabRadioGroup.setOnCheckedChangeListener(this);
        btnFocus.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.btn_focus) {
            // On one's own calendar the button opens CalendarCreateActivity with the current mode,
            // and the year it returns is handled in onActivityResult under request code 4385.
            if (userId.equals(myUserid)) {
                Intent intent = new Intent(this, CalendarCreateActivity.class);
                intent.putExtra("mode", calendarMode);
                startActivityForResult(intent, 4385);
            } else {
                // Without login the login screen opens and the follow state is left as it is.
                if (PreferenceUtil.getLoginStatus(this)) {
                    if (isFocus) {
                        removeFocus();
                    } else {
                        addFocus();
                    }
                } else {
                    startActivity(new Intent(this, QuickLoginActivity.class));
                }
            }
        } else if (id == R.id.iv_share) {
            if (!PreferenceUtil.getLoginStatus(this)) {
                startActivity(new Intent(this, QuickLoginActivity.class));
                return;
            }
            MobclickAgent.onEvent(this, "EVENT_COUNT_SHARE_SHARE");
            if (fragment != null) {
                fragment.shareTakePicture();
            }
        } else if (id == R.id.user_avatar) {
            if (PreferenceUtil.getLoginStatus(this)) {
                Intent intent = new Intent(this, UserInfoShaiShaiActivity.class);
                intent.putExtra("userId", userId);
                intent.putExtra("name", userName);
                intent.putExtra("userImage", userImage);
                startActivity(intent);
            } else {
                startActivity(new Intent(this, QuickLoginActivity.class));
            }
        }
    }

    /**
     * 关注
     */
    private void addFocus() {
        // The progress dialog is cancelled in both callbacks, so a failed request does not leave
        // it showing.
        showProgress();
        BaseApi<BaseApi.Response> api = new AddUserFocusApi(myUserid, userId);
        api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onFail(String code, String message) {
                cancelProgress();
            }

            @Override
            public void onSuccess(String code, BaseApi.Response response) {
                showToast(getString(R.string.focus_success));
                cancelProgress();
                isFocus = true;
                // Re-styles the button through updateFocusBtn rather than editing it directly, so
                // the same rules apply as at load time.
                updateFocusBtn(userId, isFocus, calendarMode);
                Intent data = new Intent();
                data.putExtra("isFocus", false);
            }
        });
        api.request();
    }

    /**
     * 取消关注
     */
    private void removeFocus() {
        showProgress();
        BaseApi<BaseApi.Response> api = new RemoveUserFocusApi(myUserid, userId);
        api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onFail(String code, String message) {
                cancelProgress();
            }

            @Override
            public void onSuccess(String code, BaseApi.Response response) {
                showToast(getString(R.string.focus_cancel));
                isFocus = false;
                updateFocusBtn(userId, isFocus, calendarMode);
                Intent data = new Intent();
                data.putExtra("isFocus", false);
                // Reports isFocus=false as a RESULT_OK result to whichever activity started this
                // one for a result.
                setResult(RESULT_OK, data);
                cancelProgress();
            }
        });
        api.request();
    }

    /**
     * Stores the chosen day's share both in shareBean and in the intent extras, or clears both,
     * because tab fragments get their arguments from the intent. The time is kept in milliseconds,
     * and gotoTime is set so the next tab check jumps even to an existing fragment. A tag that
     * matches none of the four checks no tab.
     */
    public void changeTab(String tag, Time time, ShareCalendar.ShareDay day) {
        if (day != null) {
            shareBean = day.getShareBean();
            getIntent().putExtra(EXTRA_SHARE, shareBean);
        } else {
            shareBean = null;
            getIntent().removeExtra(EXTRA_SHARE);
        }
        timeMilli = time.normalize(true);
        gotoTime = true;
        if (TAG_MONTH.equals(tag)) {
            mTabRadioGroup.check(R.id.btn_month);
        } else if (TAG_WEEK.equals(tag)) {
            mTabRadioGroup.check(R.id.btn_week);
        } else if (TAG_DAY.equals(tag)) {
            mTabRadioGroup.check(R.id.btn_day);
        } else if (TAG_YEAR.equals(tag)) {
            mTabRadioGroup.check(R.id.btn_year);
        }
    }

    /**
     * Chooses the first screen. An explicit month, week or year tag checks that tab. The day tag
     * with a share opens the detail view without a back-stack entry. With no tag, a share that has
     * a calendarId and an rId other than "0" opens month when timeSpan > 7 (10 gives month) or
     * week otherwise (7 gives week). Any other share opens the detail view, and no share opens
     * month.
     */
    private void initTabBar() {
        if (TAG_MONTH.equals(tag)) {
            mTabRadioGroup.check(R.id.btn_month);
        } else if (TAG_WEEK.equals(tag)) {
            mTabRadioGroup.check(R.id.btn_week);
        } else if (TAG_YEAR.equals(tag)) {
            mTabRadioGroup.check(R.id.btn_year);
        } else if (TAG_DAY.equals(tag)) {
            if (share != null) {
                showDetail(share, false, tabType);
            } else {
                mTabRadioGroup.check(R.id.btn_day);
            }
        } else {
            if (share != null) {
                if (!TextUtils.isEmpty(share.calendarId) && !"0".equals(share.rId)) {
                    if (share.timeSpan > 7) {
                        // EXTRA_TAG is rewritten before checking, so onCheckedChanged keeps
                        // EXTRA_SHARE in the bundle for this tab.
                        getIntent().putExtra(EXTRA_TAG, TAG_MONTH);
                        mTabRadioGroup.check(R.id.btn_month);
                    } else {
                        getIntent().putExtra(EXTRA_TAG, TAG_WEEK);
                        mTabRadioGroup.check(R.id.btn_week);
                    }
                } else {
                    showDetail(share, false, tabType);
                }
            } else {
                getIntent().putExtra(EXTRA_TAG, TAG_MONTH);
                mTabRadioGroup.check(R.id.btn_month);
            }
        }
        // 回退栈清空后，以当前可见的碎片作为日历控制器
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (fragmentManager.getBackStackEntryCount() == 0) {
                for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                    if (fragment.isVisible()) {
                        lastFragmentTag = fragment.getTag();
                        calendarController = (ICalendarController) fragment;
                        break;
                    }
                }
            }
        });
    }

    /**
     * @param tag      碎片类名
     * @param bundle   参数
     * @param backward 目标碎片标签
     * @return 目标碎片是否已存在
     */
    private boolean changeFragment(String tag, Bundle bundle, String backward) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        BaseFragment fragment = (BaseFragment) supportFragmentManager
                .findFragmentByTag(lastFragmentTag);
        if (TAG_DETAIL.equals(lastFragmentTag)) {
            hideDetial();
        } else if (fragment != null) {
            transaction.hide(fragment);
        }
        BaseFragment backwardFragment = (BaseFragment) supportFragmentManager
                .findFragmentByTag(backward);
        boolean ishas = false;
        if (backwardFragment == null) {
            // The class is loaded through the app's class loader.
            backwardFragment = (BaseFragment) supportFragmentManager.getFragmentFactory()
                    .instantiate(getClassLoader(), tag);
            backwardFragment.setArguments(bundle);
            transaction.add(R.id.frame, backwardFragment, backward);
        } else {
            transaction.show(backwardFragment);
            ishas = true;
        }
        calendarController = (ICalendarController) backwardFragment;
        lastFragmentTag = backward;
        transaction.commitAllowingStateLoss();
        // Runs the transaction now, so the controller's fragment is attached before the delayed
        // jump reaches it.
        supportFragmentManager.executePendingTransactions();
        return ishas;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The listener fires for the new selection; the isChecked test limits the work to a button
        // that is actually checked.
        RadioButton radioButton = group.findViewById(checkedId);
        boolean isChanged = false;
        if (radioButton.isChecked()) {
            // EXTRA_SHARE survives only for the tab named by EXTRA_TAG: with EXTRA_TAG=TAG_WEEK,
            // choosing month removes the share from the month fragment's bundle.
            String tag = getIntent().getStringExtra(EXTRA_TAG);
            Bundle bundle = new Bundle(getIntent().getExtras());
            String name;
            if (checkedId == R.id.btn_month) {
                calendarMode = CalendarMode.MONTH;
                name = OtherUserCenterCalendarFragment.class.getName();
                bundle.putSerializable("mode", calendarMode);
                if (!TAG_MONTH.equals(tag)) {
                    bundle.remove(EXTRA_SHARE);
                }
                isChanged = changeFragment(name, bundle, TAG_MONTH);
            } else if (checkedId == R.id.btn_week) {
                calendarMode = CalendarMode.WEEK;
                name = OtherUserCenterCalendarFragment.class.getName();
                bundle.putSerializable("mode", calendarMode);
                if (!TAG_WEEK.equals(tag)) {
                    bundle.remove(EXTRA_SHARE);
                }
                isChanged = changeFragment(name, bundle, TAG_WEEK);
            } else if (checkedId == R.id.btn_day) {
                // The day tab puts no "mode" into its bundle, unlike the other three.
                calendarMode = CalendarMode.DAY;
                name = OtherUserCenterDayFragment.class.getName();
                if (!TAG_DAY.equals(tag)) {
                    bundle.remove(EXTRA_SHARE);
                }
                isChanged = changeFragment(name, bundle, TAG_DAY);
            } else if (checkedId == R.id.btn_year) {
                calendarMode = CalendarMode.YEAR;
                name = OtherUserCenterYearFragment.class.getName();
                bundle.putSerializable("mode", calendarMode);
                if (!TAG_YEAR.equals(tag)) {
                    bundle.remove(EXTRA_SHARE);
                }
                isChanged = changeFragment(name, bundle, TAG_YEAR);
            }
            updateFocusBtn(userId, isFocus, calendarMode);
            // The jump is skipped only for an already existing fragment when no jump was
            // requested. A newly created fragment always gets one, as does any fragment after
            // changeTab or onCreate. Clearing gotoTime afterwards lets later switches to existing
            // tabs keep their position.
            if (!gotoTime && isChanged) {
                return;
            }
            gotoTime = false;
            // The runnable reads shareBean, timeMilli and calendarController after the 300 ms
            // delay, not when the tab was tapped; a share's publishTime, converted by DateUtils,
            // replaces timeMilli.
            mTabRadioGroup.postDelayed(() -> {
                ShareBean share = shareBean;
                if (share == null) {
                    share = (ShareBean) bundle.getSerializable(EXTRA_SHARE);
                }
                long timeMills = timeMilli;
                if (share != null) {
                    timeMills = DateUtils.toTimeMillis(share.publishTime);
                }
                if (calendarController != null) {
                    calendarController.gotoTime(calendarMode, timeMills, share);
                }
            }, 300);
        }
    }

    /**
     * @param share        分享
     * @param addToStack   添加堆栈
     * @param scrollOffset 滚动补偿
     * @param type         类型
     */
    public void showDetail(ShareBean share, boolean addToStack, int scrollOffset, String type) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragment = ShareDetailFragment.newInstance(share, scrollOffset, type);
        transaction.replace(R.id.frame_detail, fragment, TAG_DETAIL);
        if (addToStack) {
            transaction.addToBackStack("");
        }
        transaction.commitAllowingStateLoss();
        calendarController = fragment;
        lastFragmentTag = TAG_DETAIL;
    }

    /**
     * @param share 分享
     * @param b     是否添加堆栈
     * @param type  类型
     */
    public void showDetail(ShareBean share, boolean b, String type) {
        // -1 is passed as the scroll offset when the caller gives none.
        showDetail(share, b, -1, type);
    }

    /**
     * Compares against the stored id at call time. For one's own calendar the button becomes a
     * month, week or year calendar label, and for DAY or a null mode, for example while the detail
     * view is shown before any tab, it is hidden. For other users it shows followed or
     * not-followed text, colour and background.
     */
    public void updateFocusBtn(String userId, boolean isFocus, CalendarMode mode) {
        if (userId.equals(PreferenceUtil.getUserId(this))) {
            if (mode == CalendarMode.MONTH) {
                btnFocus.setVisibility(View.VISIBLE);
                btnFocus.setText(R.string.label_month_calendar);
            } else if (mode == CalendarMode.WEEK) {
                btnFocus.setVisibility(View.VISIBLE);
                btnFocus.setText(R.string.label_week_calendar);
            } else if (mode == CalendarMode.YEAR) {
                btnFocus.setVisibility(View.VISIBLE);
                btnFocus.setText(R.string.label_year_calendar);
            } else {
                btnFocus.setVisibility(View.INVISIBLE);
            }
        } else {
            if (isFocus) {
                btnFocus.setText(R.string.already_focus);
                btnFocus.setTextColor(ContextCompat.getColor(mContext, R.color.btn_focused));
                btnFocus.setBackgroundResource(R.drawable.round_rectangle_focus);
            } else {
                btnFocus.setText(R.string.add_focus);
                btnFocus.setTextColor(ContextCompat.getColor(mContext, R.color.btn_cancel_focused));
                btnFocus.setBackgroundResource(R.drawable.round_rectangle_cancel_focus);
            }
        }
    }

    /**
     * Only acts when a fragment sits in frame_detail. It first pops every back-stack entry
     * synchronously, then removes that fragment with an ordinary asynchronous commit.
     */
    public void hideDetial() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment f = fragmentManager.findFragmentById(R.id.frame_detail);
        if (f != null) {
            while (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStackImmediate();
            }
            fragmentManager.beginTransaction().remove(f).commit();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The resultCode is not checked; any result with data for 4385 forwards its year,
        // defaulting to the current year, to the current controller.
        if (requestCode == 4385 && data != null) {
            int year = data.getIntExtra("year", DateUtils.getCurrentYear());

            if (calendarController != null) {
                calendarController.changeYear(year);
            }
        }
    }
}
