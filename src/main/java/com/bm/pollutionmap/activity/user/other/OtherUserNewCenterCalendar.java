/*
 * Shows a user's share calendar in year, month, week or day form, plus a detail pane for one
 * share, and lets the viewer follow that user or, on their own calendar, create a calendar.
 * onCreate reads the intent, wires the views, starts an asynchronous profile request and then
 * checks a tab. Checking a tab runs onCheckedChanged, which swaps fragments through changeFragment
 * and, after a 300 ms delay, asks the visible fragment to scroll to a share's publish time or to a
 * stored time. calendarController always points at the fragment the bottom buttons and time jumps
 * act on, and lastFragmentTag names it. The launch intent doubles as mutable state: its tag and
 * share extras are rewritten and later copied into fragment arguments.
 */
package com.bm.pollutionmap.activity.user.other;

import android.app.Activity;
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.activity.BaseFragment;
import com.bm.pollutionmap.activity.calendar.CalendarCreateActivity;
import com.bm.pollutionmap.activity.calendar.CalendarMode;
import com.bm.pollutionmap.activity.calendar.ICalendarController;
import com.bm.pollutionmap.activity.function.EditCommentActivity;
import com.bm.pollutionmap.activity.function.ICommentEditor;
import com.bm.pollutionmap.activity.function.ICommentSender;
import com.bm.pollutionmap.activity.share.ShareDetailFragment;
import com.bm.pollutionmap.bean.ShareBean;
import com.bm.pollutionmap.bean.ShareCalendar;
import com.bm.pollutionmap.http.api.AddUserFocusApi;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.OtherCenterDetailApi;
import com.bm.pollutionmap.http.api.RemoveUserFocusApi;
import com.bm.pollutionmap.util.DateUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;
import com.galbenia.activity.ui.homepage.UserInfoShaiShaiActivity;
import com.galbenia.activity.ui.login.LoginActivity;
import com.galbenia.activity.ui.login.QuickLoginActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户中心日历（他人日历）
 */
public class OtherUserNewCenterCalendar extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, ICommentEditor {
    public static final String EXTRA_USERID = "EXTRA_USERID";

    /**
     * Initial tab selector. initTabBar and changeTab rewrite it in the intent, and
     * onCheckedChanged compares it with the chosen tab to decide whether the share extra stays in
     * the fragment arguments.
     */
    public static final String EXTRA_TAG = "EXTRA_TAG";
    public static final String EXTRA_TAB_TYPE = "EXTRA_TAB_TYPE";
    public static final String EXTRA_SHARE = "EXTRA_SHARE";

    /**
     * These strings are also the FragmentManager tags of the mode fragments; TAG_DETAIL tags the
     * share detail fragment in detail_layout.
     */
    public static final String TAG_YEAR = "TAG_YEAR";
    public static final String TAG_MONTH = "TAG_MONTH";
    public static final String TAG_WEEK = "TAG_WEEK";
    public static final String TAG_DAY = "TAG_DAY";
    public static final String TAG_DETAIL = "TAG_DETAIL";

    /**
     * Request code handed to EditCommentActivity.startForResult by startComment.
     */
    public static final int REQUEST_CODE_COMMENT = 1;

    private Button btnZan;
    private Button btnFocus;
    private Button btnComment;
    private TextView nameText;
    private ImageView userAvatar;
    private String userId, myUserid, userName, userImage;
    /**
     * Whether the viewer follows this user: read from the profile's "G" field, then flipped by the
     * follow and unfollow callbacks.
     */
    private boolean isFocus = false;
    /**
     * Mode of the checked tab, set in onCheckedChanged; it picks the create-calendar label and is
     * passed to CalendarCreateActivity.
     */
    private CalendarMode calendarMode;
    /**
     * Most recent detail fragment created by showDetail; the share button asks it to take the
     * share picture.
     */
    ShareDetailFragment fragment;
    private String tag, tabType;
    private String lastFragmentTag;
    /**
     * Fragment that bottom-bar state, praise, year changes and time jumps go through;
     * changeFragment, showDetail and the back-stack listener reassign it.
     */
    private ICalendarController calendarController;
    private RadioGroup mTabRadioGroup;
    /**
     * Fallback target time for the delayed jump when no share is known: the launch time at first,
     * then the time given to changeTab.
     */
    private long timeMilli;

    /**
     * When true, the next tab change jumps to a time even if its fragment already existed;
     * onCheckedChanged clears it after scheduling the jump.
     */
    private boolean gotoTime = true;

    /**
     * Share passed in the launch intent; it decides the initial tab or opens the detail pane
     * directly.
     */
    private ShareBean share;

    /**
     * Share of the day picked through changeTab, or null; the delayed jump prefers it over the
     * share in the fragment arguments.
     */
    private ShareBean shareBean;


    /**
     * The tag extra is written only when non-empty, so an empty tag lets initTabBar choose the tab
     * from the share.
     */
    public static void start(Context context, String userId, String tag, ShareBean shareBean) {
        Intent intent = new Intent(context, OtherUserNewCenterCalendar.class);
        intent.putExtra(EXTRA_USERID, userId);
        if (!TextUtils.isEmpty(tag))
            intent.putExtra(EXTRA_TAG, tag);
        if (shareBean != null)
            intent.putExtra(EXTRA_SHARE, shareBean);
        context.startActivity(intent);
    }


    /**
     * Same extras as start, but the caller gets a result; removeFocus sets RESULT_OK with
     * "isFocus" false after an unfollow.
     */
    public static void startForResult(Activity context, String userId, String tag, ShareBean shareBean, int requestCode) {
        Intent intent = new Intent(context, OtherUserNewCenterCalendar.class);
        intent.putExtra(EXTRA_USERID, userId);
        if (!TextUtils.isEmpty(tag))
            intent.putExtra(EXTRA_TAG, tag);
        if (shareBean != null)
            intent.putExtra(EXTRA_SHARE, shareBean);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Tools.setWindowStatusBarColor(this, R.color.weather_add_city);
        setContentView(R.layout.activity_other_user_new_center_calender);
        initData(getIntent());
        // Views must exist before initTabBar, because checking a radio button runs
        // onCheckedChanged at once and it uses mTabRadioGroup and the bottom buttons.
        initView();
        // The profile arrives asynchronously, so the first updateFocusBtn call in onCheckedChanged
        // still uses the user id from the intent and isFocus false.
        getUserData();
        gotoTime = true;

        initTabBar();

    }


    private void initData(Intent intent) {
        // The viewer's own id, compared with userId to tell the own calendar from someone else's.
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
        findViewById(R.id.ibtn_back).setOnClickListener(this);
        findViewById(R.id.calendar_comment).setOnClickListener(this);
        btnZan = findViewById(R.id.calendar_zan);
        btnFocus = findViewById(R.id.btn_focus);
        btnComment = findViewById(R.id.calendar_comment);
        nameText = findViewById(R.id.user_name);
        userAvatar = findViewById(R.id.iv_avatar);
        userAvatar.setOnClickListener(this);
        mTabRadioGroup = findViewById(R.id.user_calendar_select);
        findViewById(R.id.ibtn_right_share).setVisibility(View.GONE);
        mTabRadioGroup.setOnCheckedChangeListener(this);
        btnComment.setOnClickListener(this);
        btnFocus.setOnClickListener(this);
        btnZan.setOnClickListener(this);
    }

    private void initTabBar() {
        if (TAG_MONTH.equals(tag)) {
            mTabRadioGroup.check(R.id.mode_month);
        } else if (TAG_WEEK.equals(tag)) {
            mTabRadioGroup.check(R.id.mode_week);
        } else if (TAG_YEAR.equals(tag)) {
            mTabRadioGroup.check(R.id.mode_year);
        } else if (TAG_DAY.equals(tag)) {
            if (share != null)
                showDetail(share, false, tabType);
            else
                mTabRadioGroup.check(R.id.mode_day);
        } else {
            if (share != null) {
                // A share with no calendarId, or with rId "0", opens straight in the detail pane
                // and no tab is checked.
                if (TextUtils.isEmpty(share.calendarId) || "0".equals(share.rId)) {
                    showDetail(share, false, tabType);
                } else {
                    // The share's timeSpan picks the tab: 10 gives month and 7 gives week. Writing
                    // the tag back to the intent makes onCheckedChanged keep the share in the new
                    // fragment's arguments.
                    if (share.timeSpan > 7) {
                        getIntent().putExtra(EXTRA_TAG, TAG_MONTH);
                        mTabRadioGroup.check(R.id.mode_month);
                    } else {
                        getIntent().putExtra(EXTRA_TAG, TAG_WEEK);
                        mTabRadioGroup.check(R.id.mode_week);
                    }
                }
            } else {
                // With no tag and no share, month is the default and the tag is recorded so later
                // checks treat month as the launch tab.
                getIntent().putExtra(EXTRA_TAG, TAG_MONTH);
                mTabRadioGroup.check(R.id.mode_month);
            }
        }

        //加回栈监听
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            // Acts only once the back stack is empty, e.g. after the detail pane is popped, and
            // makes the first visible fragment the controller again; that fragment is cast to
            // ICalendarController.
            if (getSupportFragmentManager().getBackStackEntryCount() != 0) return;
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                if (fragment.isVisible()) {

                    lastFragmentTag = fragment.getTag();
                    calendarController = (ICalendarController) fragment;
                    //设置底部按钮是否可用
                    setBottomBarEnable();
                    break;
                }
            }
        });
    }

    /**
     * Fetches the viewed user's profile and fills name, avatar, id and follow state from the "H",
     * "N", "I" and "G" fields; userId is replaced by the response's "I". A failed request leaves
     * the header unchanged.
     */
    private void getUserData() {
        BaseApi.INetCallback callback = new BaseApi.INetCallback<String>() {
            @Override
            public void onSuccess(String sign, String t) {
                try {
                    JSONObject object = new JSONObject(t);
                    userImage = (String) object.opt("H");
                    userName = (String) object.opt("N");
                    userId = (String) object.opt("I");
                    // Any "G" value other than "0" counts as followed; a missing "G" makes
                    // requireNonNull throw.
                    isFocus = !"0".equals(Objects.requireNonNull(object.opt("G")).toString());//是否关注
                    nameText.setText(userName);
                    ImageLoadManager.getInstance().displayHeadImage(App.getInstance(), userImage, userAvatar);
                    updateFocusBtn(userId, isFocus, calendarMode);
                } catch (JSONException ignored) {
                }
            }

            @Override
            public void onFail(String sign, String msg) {

            }
        };
        OtherCenterDetailApi api = new OtherCenterDetailApi(myUserid, userId);
        api.setCallback(callback);
        api.execute();
    }

    /**
     * On the viewer's own calendar the button becomes a create-calendar button labelled per mode
     * and is made invisible in day mode; for other users it shows follow or unfollow with matching
     * colours and background.
     */
    public void updateFocusBtn(String userId, boolean isFocus, CalendarMode mode) {
        if (userId.equals(PreferenceUtil.getUserId(this))) {
            if (mode == CalendarMode.MONTH) {
                btnFocus.setVisibility(View.VISIBLE);
                btnFocus.setText(R.string.calendar_create_month);
            } else if (mode == CalendarMode.WEEK) {
                btnFocus.setVisibility(View.VISIBLE);
                btnFocus.setText(R.string.calendar_create_week);
            } else if (mode == CalendarMode.YEAR) {
                btnFocus.setVisibility(View.VISIBLE);
                btnFocus.setText(R.string.calendar_create_year);
            } else {
                btnFocus.setVisibility(View.INVISIBLE);
            }
        } else if (isFocus) {
            btnFocus.setText(R.string.focus_cancel);
            btnFocus.setTextColor(ContextCompat.getColor(mContext, R.color.color_white));
            btnFocus.setBackgroundResource(R.drawable.shape_transparent_white);
        } else {
            btnFocus.setText(R.string.focus);
            btnFocus.setTextColor(ContextCompat.getColor(mContext, R.color.title_blue));
            btnFocus.setBackgroundResource(R.drawable.shape_btn_white);
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ibtn_back) {
            onBackPressed();
        } else if (id == R.id.btn_focus) {
            //关注 或者 创建日历
            if (userId.equals(myUserid)) {
                Intent intent = new Intent(this, CalendarCreateActivity.class);
                intent.putExtra("mode", calendarMode);
                startActivityForResult(intent, 4385);
            } else {
                if (PreferenceUtil.getLoginStatus(this)) {
                    if (isFocus) {
                        removeFocus();
                    } else {
                        addFocus();
                    }
                } else {
                    //未登录
                    startActivity(new Intent(this, LoginActivity.class));
                }
            }
        } else if (id == R.id.calendar_comment) {

            //未登录
            if (!PreferenceUtil.getLoginStatus(App.getContext())) {
                LoginActivity.start(this, true, 0);
                return;
            }
            //评论详情
            startComment("");

        } else if (id == R.id.calendar_zan) {
            //点赞
            if (calendarController != null)
                calendarController.praiseState(new ICalendarController.PraiseListener() {
                    @Override
                    public void onPraise(boolean sync) {
                        if (sync) {
                            btnZan.setText("已点赞");
                        }
                    }

                    @Override
                    public void onUnPraise(boolean sync) {
                        if (sync) {
                            btnZan.setText("赞");
                        }

                    }
                });
        } else if (id == R.id.ibtn_right_share) {
            // Sharing requires login; the event is counted and the detail fragment, if one was
            // ever shown, takes the share picture.
            if (!PreferenceUtil.getLoginStatus(this)) {
                //未登录
                startActivity(new Intent(this, LoginActivity.class));
                return;
            }
            MobclickAgent.onEvent(this, "EVENT_COUNT_SHARE_SHARE");
            if (fragment != null)
                fragment.shareTakePicture();
        } else if (id == R.id.iv_avatar) {
            // The profile page opens only for logged-in viewers and gets the id, name and image
            // loaded by getUserData.
            if (PreferenceUtil.getLoginStatus(this)) {
                Intent intent = new Intent(this, UserInfoShaiShaiActivity.class);
                intent.putExtra("userId", userId);
                intent.putExtra("name", userName);
                intent.putExtra("userImage", userImage);
                startActivity(intent);
            } else {
                //未登录
                startActivity(new Intent(this, QuickLoginActivity.class));
            }
        }
    }

    //切换tab
    public void changeTab(String tag, final Time time, final ShareCalendar.ShareDay shareDay) {

        if (shareDay != null) {
            this.shareBean = shareDay.getShareBean();
            getIntent().putExtra(EXTRA_SHARE, shareBean);
        } else {
            shareBean = null;
            getIntent().removeExtra(EXTRA_SHARE);
        }

        // normalize(true) returns the time in epoch milliseconds, which becomes the jump target
        // when there is no share.
        timeMilli = time.normalize(true);
        gotoTime = true;

        if (TAG_MONTH.equals(tag)) {
            mTabRadioGroup.check(R.id.mode_month);
        } else if (TAG_WEEK.equals(tag)) {
            mTabRadioGroup.check(R.id.mode_week);
        } else if (TAG_DAY.equals(tag)) {
            mTabRadioGroup.check(R.id.mode_day);
        } else if (TAG_YEAR.equals(tag)) {
            mTabRadioGroup.check(R.id.mode_year);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // RadioGroup also reports the button being unchecked; only the newly checked one proceeds.
        if (!((RadioButton) group.findViewById(checkedId)).isChecked()) return;
        String tag = this.getIntent().getStringExtra(EXTRA_TAG);
        boolean executed = false;
        //设置fragment
        final Bundle bundle = new Bundle(getIntent().getExtras());
        if (checkedId == R.id.mode_month) {
            //月模式
            this.calendarMode = CalendarMode.MONTH;
            String className = OtherUserCenterCalendarFragment.class.getName();
            bundle.putSerializable("mode", CalendarMode.MONTH);
            // The share stays only when this tab is the one recorded in the intent, so switching
            // from month to week drops it from the week fragment's arguments.
            if (!TAG_MONTH.equals(tag)) {
                bundle.remove(EXTRA_SHARE);
            }
            executed = changeFragment(className, bundle, TAG_MONTH);
        } else if (checkedId == R.id.mode_week) {
            //周模式
            this.calendarMode = CalendarMode.WEEK;
            String className = OtherUserCenterCalendarFragment.class.getName();
            bundle.putSerializable("mode", CalendarMode.WEEK);
            if (!TAG_WEEK.equals(tag)) {
                bundle.remove(EXTRA_SHARE);
            }
            executed = changeFragment(className, bundle, TAG_WEEK);
        } else if (checkedId == R.id.mode_day) {
            //日模式
            this.calendarMode = CalendarMode.DAY;
            // The day fragment gets no "mode" argument, unlike the other three.
            String className = OtherUserCenterDayFragment.class.getName();
            if (!TAG_DAY.equals(tag)) {
                bundle.remove(EXTRA_SHARE);
            }
            executed = changeFragment(className, bundle, TAG_DAY);
        } else if (checkedId == R.id.mode_year) {
            //年模式
            this.calendarMode = CalendarMode.YEAR;
            String className = OtherUserCenterYearFragment.class.getName();
            bundle.putSerializable("mode", CalendarMode.YEAR);
            if (!TAG_YEAR.equals(tag)) {
                bundle.remove(EXTRA_SHARE);
            }
            executed = changeFragment(className, bundle, TAG_YEAR);
        }
        updateFocusBtn(userId, isFocus, calendarMode);
        //设置底部按钮是否可用
        setBottomBarEnable();
        //如果已经过时间同步了
        if (!gotoTime && executed) return;
        gotoTime = false;

        // The delay lets a newly added fragment finish setting up before gotoTime. The task reads
        // calendarController when it runs, not when it is posted.
        mTabRadioGroup.postDelayed(() -> {

            ShareBean shareBean = OtherUserNewCenterCalendar.this.shareBean;
            if (shareBean == null) {
                shareBean = (ShareBean) bundle.getSerializable(EXTRA_SHARE);
            }

            //有分享时跳转到分享发布的时间
            long shareTime = timeMilli;
            if (shareBean != null) {
                // A share moves the jump to its publish time; otherwise timeMilli is used.
                shareTime = DateUtils.timeToLong(shareBean.publishTime);
            }

            if (calendarController != null) {
                calendarController.gotoTime(calendarMode, shareTime, shareBean);
            }
        }, 300);

    }

    //显示详情
    public void showDetail(ShareBean shareBean, boolean addBackStack, String tabType) {
        // An image index of -1 is passed when no particular image is chosen.
        showDetail(shareBean, addBackStack, -1, tabType);
    }

    //显示详情
    public void showDetail(ShareBean shareBean, boolean addBackStack, int imageIndex, String tabType) {
        // Replaces whatever is in detail_layout with a new ShareDetailFragment. Back-stack entries
        // let the back key return to the calendar and trigger the listener set in initTabBar.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragment = ShareDetailFragment.newInstance(shareBean, imageIndex, tabType);
        transaction.replace(R.id.detail_layout, fragment, TAG_DETAIL);
        if (addBackStack) {
            transaction.addToBackStack("");
        }
        // commitAllowingStateLoss lets this run even after the activity state is saved; the detail
        // fragment then becomes the controller, so the bottom buttons follow its rules.
        transaction.commitAllowingStateLoss();
        fragment.setCommentEditor(this);
        calendarController = fragment;
        lastFragmentTag = TAG_DETAIL;
        //设置底部按钮是否可用
        setBottomBarEnable();
    }

    //隐藏详情
    public void hideDetial() {
        // Pops every back-stack entry and then removes the detail fragment; nothing happens when
        // detail_layout holds no fragment.
        FragmentManager manager = this.getSupportFragmentManager();
        Fragment detailFragment = manager.findFragmentById(R.id.detail_layout);
        if (detailFragment != null) {
            //清除所有back栈
            while (manager.getBackStackEntryCount() > 0) {
                manager.popBackStack();
            }
            manager.beginTransaction().remove(detailFragment).commit();
        }
    }

    //创建或者获取Fragment
    private boolean changeFragment(String className, Bundle bundle, String tag) {
        // Hides the previous mode fragment, or tears down the detail pane, and then shows the
        // fragment for the tag. That fragment is reused if present, else created through the
        // FragmentFactory with the bundle. Returns true only on reuse.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        BaseFragment lasterFragment = (BaseFragment) fm.findFragmentByTag(lastFragmentTag);
        // The detail fragment is not hidden like a mode fragment; hideDetial clears it along with
        // the back stack.
        if (TAG_DETAIL.equals(lastFragmentTag)) {
            hideDetial();
        } else if (lasterFragment != null) {
            transaction.hide(lasterFragment);
        }
        BaseFragment fragment = (BaseFragment) fm.findFragmentByTag(tag);
        boolean executed = false;
        if (fragment == null) {
            FragmentFactory factory = fm.getFragmentFactory();
            fragment = (BaseFragment) factory.instantiate(getClassLoader(), className);
            fragment.setArguments(bundle);
            transaction.add(com.mibelix.common.R.id.frame, fragment, tag);
            // Fragments that send comments are wired to this activity so their comment actions
            // open the shared editor.
            if (fragment instanceof ICommentSender) {
                ((ICommentSender) fragment).setCommentEditor(this);

            }
        } else {
            executed = true;
            transaction.show(fragment);//显示这个fragment
        }
        calendarController = (ICalendarController) fragment;
        lastFragmentTag = tag;
        transaction.commitAllowingStateLoss();
        // Runs the transaction right away, so the fragment is attached before setBottomBarEnable
        // and the delayed jump use it.
        fm.executePendingTransactions();
        return executed;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of calendar creation: the controller moves to the returned year, or to the
        // current year when the extra is missing.
        if (requestCode == 4385 && data != null) {
            int year = data.getIntExtra("year", DateUtils.getCurrentYear());
            if (calendarController != null) {
                calendarController.changeYear(year);
            }

        }
    }

    /**
     * 关注用户
     */
    private void addFocus() {
        // Follows the user. On success isFocus becomes true and the button switches to unfollow;
        // on failure only the progress indicator is dismissed.
        showProgress();
        AddUserFocusApi api = new AddUserFocusApi(myUserid, userId);
        api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String sign, BaseApi.Response t) {
                showToast(getString(R.string.focus_success));
                cancelProgress();
                isFocus = true;
                updateFocusBtn(userId, isFocus, calendarMode);
                new Intent().putExtra("isFocus", false);
            }

            @Override
            public void onFail(String sign, String msg) {
                cancelProgress();
            }
        });
        api.execute();
    }

    /**
     * 取消关注
     */
    private void removeFocus() {
        // Unfollows the user. On success it restyles the button and sets RESULT_OK with "isFocus"
        // false, so a caller that used startForResult can refresh its list.
        showProgress();
        RemoveUserFocusApi api = new RemoveUserFocusApi(myUserid, userId);
        api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String sign, BaseApi.Response t) {
                showToast(getString(R.string.focus_cancel_success));
                isFocus = false;
                updateFocusBtn(userId, isFocus, calendarMode);
                Intent intent = new Intent();
                intent.putExtra("isFocus", false);
                setResult(RESULT_OK, intent);
                cancelProgress();
            }

            @Override
            public void onFail(String sign, String msg) {
                cancelProgress();
            }
        });
        api.execute();
    }

    /**
     * Enables comment by the controller's canComment and praise by canFocus; with no controller
     * yet, the buttons keep their current state.
     */
    public void setBottomBarEnable() {
        if (calendarController != null) {
            btnComment.setEnabled(calendarController.canComment());
            btnZan.setEnabled(calendarController.canFocus());
        }
    }

    @Override
    public void startComment(String hintTxt) {
        // The hint text goes through to the editor unchanged; the click handler passes an empty
        // hint.
        EditCommentActivity.startForResult(this, hintTxt, REQUEST_CODE_COMMENT);
    }


}
