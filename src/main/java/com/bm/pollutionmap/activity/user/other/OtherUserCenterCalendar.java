/*
 * Shows one user's calendar screen: a profile header with a follow button, a detail area and a
 * bottom bar with comment, like and share buttons. onCreate reads the launch extras, asks the
 * server for the header data, and shows a ShareDetailFragment at once if a share came with the
 * intent. The calendarController field holds whichever fragment counts as current; showDetail,
 * changeFragment and the back-stack listener set it, and the like button, setBottomBarEnable,
 * comment results and the delayed gotoTime read it. The month, week and day selectors open
 * OtherUserNewCenterCalendar instead of swapping fragments here. Follow changes call the add or
 * remove API and set RESULT_OK for the caller.
 */
package com.bm.pollutionmap.activity.user.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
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
import com.bm.pollutionmap.view.RoundImageView;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.homepage.UserInfoShaiShaiActivity;
import com.galbenia.activity.ui.login.QuickLoginActivity;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class OtherUserCenterCalendar extends BaseActivity implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener, ICommentEditor {

    /**
     * These tags name fragments in the fragment manager and also travel as the EXTRA_TAG value;
     * initData maps them to a CalendarMode.
     */
    public static final String TAG_DETAIL = "TAG_DETAIL";
    public static final String TAG_MONTH = "TAG_MONTH";
    public static final String TAG_WEEK = "TAG_WEEK";
    public static final String TAG_DAY = "TAG_DAY";
    /**
     * Intent extra keys. EXTRA_SHARE carries a Serializable ShareBean, and EXTRA_TAB_TYPE is
     * passed on to ShareDetailFragment.newInstance.
     */
    public static final String EXTRA_USERID = "EXTRA_USERID";
    public static final String EXTRA_SHARE = "EXTRA_SHARE";
    public static final String EXTRA_TAG = "EXTRA_TAG";
    public static final String EXTRA_TAB_TYPE = "EXTRA_TAB_TYPE";
    /**
     * Request code for EditCommentActivity; onActivityResult passes its result on to the current
     * controller if that controller is an ICommentSender.
     */
    public static final int REQUEST_CODE_COMMENT = 1;
    private static final int PAGE_SIZE = 20;
    /**
     * The last ShareDetailFragment built by showDetail; the share button calls shareTakePicture on
     * it and does nothing while it is still null.
     */
    ShareDetailFragment fragment;
    /**
     * Share from the launch intent. It picks the first like-button label and, when not null, the
     * detail shown in onCreate.
     */
    ShareBean share = null;
    private String userId;
    private String userName;
    private String userImage;
    private RoundImageView userAvatar;
    private TextView nameText;
    /**
     * Tag of the fragment treated as current. changeFragment hides that fragment, or tears down
     * the detail when the tag is TAG_DETAIL.
     */
    private String lastFragmentTag;
    /**
     * Current fragment seen as a calendar controller; null until showDetail, changeFragment or the
     * back-stack listener sets it, and every use checks for null first.
     */
    private ICalendarController calendarController;
    /**
     * Set once in initData from the launch tag; it picks the follow-button text, the mode sent to
     * CalendarCreateActivity and the mode passed to gotoTime.
     */
    private CalendarMode calendarMode;
    private Button mode_month;
    private Button mode_week;
    private Button mode_day;
    private int titleMaxHeight;
    private Button btnFocus;
    private Button btnComment;
    private Button btnZan;
    private String tabType;
    /**
     * Whether the viewing user follows the shown user. It comes from the "G" field, from the
     * profile screen's result, or from a successful follow or unfollow call.
     */
    private boolean isFocus = false;
    /**
     * Share of the day last picked through changeTab; null before that and after a day with no
     * share. The mode buttons forward it to the next activity.
     */
    private ShareBean shareBean;
    private RadioGroup mTabRadioGroup;
    private String myUserid;
    /**
     * Fallback target time for gotoTime when there is no share. It starts as the clock time in
     * onCreate and changeTab replaces it.
     */
    private long timeMilli;
    private boolean gotoTime = true;

    /**
     * Adds the tag only when it is non-empty and the share only when it is non-null, so initData
     * then sees no tag (DAY mode) and no share (no detail at start).
     */
    public static void start(Context context, String userId, String tag, ShareBean share) {
        Intent intent = new Intent(context, OtherUserCenterCalendar.class);
        intent.putExtra(EXTRA_USERID, userId);
        if (!TextUtils.isEmpty(tag)) {
            intent.putExtra(EXTRA_TAG, tag);
        }
        if (share != null) {
            intent.putExtra(EXTRA_SHARE, share);
        }
        context.startActivity(intent);

    }

    /**
     * Same extras as start, but the caller gets a result; this screen sets RESULT_OK after a
     * successful follow or unfollow.
     */
    public static void startForResult(Activity activity, String userId, String tag, ShareBean share, int requestCode) {
        Intent intent = new Intent(activity, OtherUserCenterCalendar.class);
        intent.putExtra(EXTRA_USERID, userId);
        if (!TextUtils.isEmpty(tag)) {
            intent.putExtra(EXTRA_TAG, tag);
        }
        if (share != null) {
            intent.putExtra(EXTRA_SHARE, share);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters below: initView must bind the views before getUserData's callback writes
        // to nameText and btnFocus, and before showDetail calls setBottomBarEnable, which touches
        // btnComment and btnZan.
        super.onCreate(savedInstanceState);
        Tools.setWindowStatusBarColor(OtherUserCenterCalendar.this, R.color.weather_add_city);
        myUserid = PreferenceUtil.getUserId(this);
        initData(getIntent());
        timeMilli = System.currentTimeMillis();
        setContentView(R.layout.activity_other_user_calendar);
        initView();
        getUserData();
        gotoTime = true;
        if (share != null) {
            showDetail(share, false);
        }
        // Once the back stack is empty again, the first visible fragment in getFragments order
        // becomes the current controller. Each fragment visible at that point must implement
        // ICalendarController, or the cast throws ClassCastException.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {

            @Override
            public void onBackStackChanged() {
                int backStackCount = getSupportFragmentManager().getBackStackEntryCount();
                if (backStackCount != 0) {
                    return;
                }
                List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
                for (Fragment fragment : fragmentList) {
                    if (fragment.isVisible()) {
                        lastFragmentTag = fragment.getTag();
                        calendarController = (ICalendarController) fragment;
                        setBottomBarEnable();
                        break;
                    }
                }
            }
        });
    }

    /**
     * Tag to mode, for example: "TAG_MONTH" gives MONTH, "TAG_WEEK" gives WEEK, and "TAG_DAY", any
     * other string or no tag at all give DAY.
     */
    private void initData(Intent intent) {
        if (intent != null) {
            userId = intent.getStringExtra(EXTRA_USERID);
            String lastFragmentTag = intent.getStringExtra(EXTRA_TAG);
            calendarMode = TAG_MONTH.equals(lastFragmentTag) ? CalendarMode.MONTH : TAG_WEEK.equals(lastFragmentTag) ? CalendarMode.WEEK : CalendarMode.DAY;
            tabType = intent.getStringExtra(EXTRA_TAB_TYPE);
            // The share is read from getIntent() instead of the intent parameter; onCreate passes
            // the same object, so both give the same result.
            share = (ShareBean) getIntent().getSerializableExtra(EXTRA_SHARE);
        }
    }

    private void initView() {
        findViewById(R.id.ibtn_back).setOnClickListener(this);
        findViewById(R.id.calendar_comment).setOnClickListener(this);
        btnZan = (Button) findViewById(R.id.calendar_zan);
        // A null share takes the else branch, so the button starts with share_liked unless a share
        // with isFocus true was passed.
        if (share != null && share.isFocus) {
            btnZan.setText(R.string.share_like);
        } else {
            btnZan.setText(R.string.share_liked);
        }
        btnFocus = (Button) findViewById(R.id.btn_focus);
        btnComment = (Button) findViewById(R.id.calendar_comment);
        nameText = (TextView) findViewById(R.id.user_name);
        userAvatar = (RoundImageView) findViewById(R.id.iv_avatar);
        userAvatar.setOnClickListener(this);
        mTabRadioGroup = (RadioGroup) findViewById(R.id.user_calendar_select);

        findViewById(R.id.ibtn_right_share).setOnClickListener(this);

        btnComment.setOnClickListener(this);
        btnFocus.setOnClickListener(this);
        btnZan.setOnClickListener(this);

        mode_month = (Button) findViewById(R.id.mode_month);
        mode_month.setOnClickListener(this);
        mode_week = (Button) findViewById(R.id.mode_week);
        mode_week.setOnClickListener(this);
        mode_day = (Button) findViewById(R.id.mode_day);
        mode_day.setOnClickListener(this);


    }

    /**
     * Asks OtherCenterDetailApi for the shown user's header using the viewer's id and the shown
     * id. On success it fills the name, avatar and follow state; on failure nothing changes and
     * the header stays blank.
     */
    private void getUserData() {
        BaseApi.INetCallback<String> inetCallback = new BaseApi.INetCallback<String>() {
            @Override
            public void onSuccess(String sign, String t) {
                try {
                    JSONObject object = new JSONObject(t);
                    userImage = (String) object.opt("H");
                    userName = (String) object.opt("N");
                    // The id from the server's "I" field replaces the one from the intent, and
                    // later follow calls and mode intents use it.
                    userId = (String) object.opt("I");
                    // Any "G" value whose string form is not "0" counts as followed: 1 gives true
                    // and 0 gives false.
                    isFocus = !"0".equals((object.opt("G")).toString());
                    nameText.setText(userName);

                    // The avatar is only loaded while the activity is not destroyed, since the
                    // image loader is given this activity.
                    if (!isDestroy(OtherUserCenterCalendar.this)) {
                        ImageLoadManager.getInstance().displayHeadImage(OtherUserCenterCalendar.this, userImage, userAvatar);
                    }
                    updateFocusBtn(userId, isFocus, calendarMode);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String sign, String msg) {

            }
        };
        OtherCenterDetailApi otherCenterDetailApi = new OtherCenterDetailApi(myUserid, userId);
        otherCenterDetailApi.setCallback(inetCallback);
        otherCenterDetailApi.execute();
    }

    /**
     * Shown user is the logged-in user: the button becomes a create-calendar entry in month or
     * week mode and turns INVISIBLE (keeping its space) in day mode. Anyone else: follow or
     * unfollow styling by isFocus. userId must not be null here.
     */
    public void updateFocusBtn(String userId, boolean isFocus, CalendarMode calendarMode) {
        if (userId.equals(PreferenceUtil.getUserId(this))) {
            if (calendarMode == CalendarMode.MONTH) {
                btnFocus.setVisibility(View.VISIBLE);
                btnFocus.setText(R.string.calendar_create_month);
            } else if (calendarMode == CalendarMode.WEEK) {
                btnFocus.setVisibility(View.VISIBLE);
                btnFocus.setText(R.string.calendar_create_week);
            } else {
                btnFocus.setVisibility(View.INVISIBLE);
            }
            return;
        }
        if (isFocus) {
            btnFocus.setText(R.string.focus_cancel);
            btnFocus.setTextColor(getResources().getColor(R.color.color_white));
            btnFocus.setBackgroundResource(R.drawable.shape_transparent_white);
        } else {
            btnFocus.setText(R.string.focus);
            btnFocus.setTextColor(getResources().getColor(R.color.title_blue));
            btnFocus.setBackgroundResource(R.drawable.shape_btn_white);
        }
    }

    @Override
    public void onClick(View v) {
        // Login is checked per case. Comment, avatar, share and following another user need it;
        // the mode buttons, back and like do not.
        switch (v.getId()) {
            case R.id.ibtn_back:
                onBackPressed();
                break;

            // The three mode buttons do the same thing with different tags: open
            // OtherUserNewCenterCalendar with the tag, the shown user id and shareBean, which may
            // be null.
            case R.id.mode_month:
                Intent intent_month = new Intent(this, OtherUserNewCenterCalendar.class);
                intent_month.putExtra(EXTRA_TAG, TAG_MONTH);
                intent_month.putExtra(EXTRA_USERID, userId);
                intent_month.putExtra(EXTRA_SHARE, shareBean);
                startActivity(intent_month);
                break;
            case R.id.mode_week:
                Intent intent_week = new Intent(this, OtherUserNewCenterCalendar.class);
                intent_week.putExtra(EXTRA_TAG, TAG_WEEK);
                intent_week.putExtra(EXTRA_USERID, userId);
                intent_week.putExtra(EXTRA_SHARE, shareBean);
                startActivity(intent_week);
                break;

            case R.id.mode_day:
                Intent intent_day = new Intent(this, OtherUserNewCenterCalendar.class);
                intent_day.putExtra(EXTRA_TAG, TAG_DAY);
                intent_day.putExtra(EXTRA_USERID, userId);
                intent_day.putExtra(EXTRA_SHARE, shareBean);
                startActivity(intent_day);
                break;

            case R.id.calendar_comment:
                // Without login the comment button opens quick login and stops there; with login
                // the editor opens with an empty hint.
                if (!PreferenceUtil.getLoginStatus(mContext)) {
                    QuickLoginActivity.start(this, true, 0);
                    return;
                }
                startComment("");
                break;

            case R.id.iv_avatar:
                if (!PreferenceUtil.getLoginStatus(this)) {
                    startActivity(new Intent(this, QuickLoginActivity.class));
                    return;
                }
                // The profile screen is opened with request code 0x1101; onActivityResult reads
                // its "data" boolean back as the new follow state.
                Intent detailIntent = new Intent(this, UserInfoShaiShaiActivity.class);
                detailIntent.putExtra("userId", userId);
                detailIntent.putExtra("name", userName);
                detailIntent.putExtra("userImage", userImage);
                startActivityForResult(detailIntent, 0x1101);
                break;

            case R.id.btn_focus:
                // The own-profile check comes before the login check, so the create-calendar path
                // opens even without a stored login; for other users the current isFocus picks
                // unfollow or follow.
                if (userId.equals(myUserid)) {
                    Intent intent = new Intent(this, CalendarCreateActivity.class);
                    intent.putExtra("mode", calendarMode);
                    startActivity(intent);
                } else if (!PreferenceUtil.getLoginStatus(this)) {
                    startActivity(new Intent(this, QuickLoginActivity.class));
                } else {
                    if (isFocus) {
                        removeFocus();
                    } else {
                        addFocus();
                    }
                }

                break;

            case R.id.calendar_zan:
                if (calendarController != null) {
                    // The like state comes from the current controller. Each callback changes the
                    // label and color only when its isPraise argument is true; a false argument
                    // leaves the button as it was.
                    calendarController.praiseState(new ICalendarController.PraiseListener() {
                        @Override
                        public void onPraise(boolean isPraise) {
                            if (isPraise) {
                                btnZan.setText(R.string.share_like);
                                btnZan.setTextColor(ContextCompat.getColor(mContext, R.color.carbon_blue));
                            }
                        }

                        @Override
                        public void onUnPraise(boolean isPraise) {
                            if (isPraise) {
                                btnZan.setText(R.string.share_liked);
                                btnZan.setTextColor(ContextCompat.getColor(mContext, R.color.text_black_white));
                            }
                        }
                    });
                }
                break;

            case R.id.ibtn_right_share:
                if (!PreferenceUtil.getLoginStatus(this)) {
                    startActivity(new Intent(this, QuickLoginActivity.class));
                    return;
                }
                // The analytics event is counted before the share; when no detail fragment exists,
                // nothing is shared.
                MobclickAgent.onEvent(this, "EVENT_COUNT_SHARE_SHARE");
                if (fragment != null) {
                    fragment.shareTakePicture();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Stores the picked day's share, or clears it, both in the field and in this activity's
     * intent, so onCheckedChanged's copy of the extras agrees. normalize(true) gives epoch
     * milliseconds for the time. It then checks the matching radio button, and an unknown tag
     * checks none.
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
            mTabRadioGroup.check(R.id.mode_month);
        } else if (TAG_WEEK.equals(tag)) {
            mTabRadioGroup.check(R.id.mode_week);
        } else if (TAG_DAY.equals(tag)) {
            mTabRadioGroup.check(R.id.mode_day);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The checked id is looked up inside the group, and the method stops unless that button is
        // actually checked.
        RadioButton button = (RadioButton) group.findViewById(checkedId);
        if (!button.isChecked()) {
            return;
        }
        String tag = getIntent().getStringExtra(EXTRA_TAG);
        // Copies the intent extras now, so the delayed task below reads EXTRA_SHARE as it was at
        // this moment. The intent needs extras; start and startForResult always add EXTRA_USERID.
        final Bundle bundle = new Bundle(getIntent().getExtras());
        switch (checkedId) {
            case R.id.mode_day:
                Intent intent_day = new Intent(this, OtherUserNewCenterCalendar.class);
                intent_day.putExtra(EXTRA_TAG, TAG_DAY);
                intent_day.putExtra(EXTRA_USERID, userId);
                intent_day.putExtra(EXTRA_SHARE, shareBean);
                startActivity(intent_day);

                break;
            case R.id.mode_month:
                Intent intent_month = new Intent(this, OtherUserNewCenterCalendar.class);
                intent_month.putExtra(EXTRA_TAG, TAG_MONTH);
                intent_month.putExtra(EXTRA_USERID, userId);
                intent_month.putExtra(EXTRA_SHARE, shareBean);
                startActivity(intent_month);
                break;
            case R.id.mode_week:
                Intent intent_week = new Intent(this, OtherUserNewCenterCalendar.class);
                intent_week.putExtra(EXTRA_TAG, TAG_WEEK);
                intent_week.putExtra(EXTRA_USERID, userId);
                intent_week.putExtra(EXTRA_SHARE, shareBean);
                startActivity(intent_week);
                break;

        }
        // After the launch, the follow button and bottom bar are refreshed for the current mode
        // and controller.
        updateFocusBtn(userId, isFocus, calendarMode);
        setBottomBarEnable();
        // Saves the flag in a local and clears the field, so only the first check change after
        // onCreate or changeTab sees it as true.
        final boolean gotoTime = this.gotoTime;
        this.gotoTime = false;
        // Runs 300 ms later on the radio group's handler and reads the fields at that time.
        // Example: with shareBean null and a snapshot share whose publishTime converts to T,
        // gotoTime gets T; with no share anywhere it gets timeMilli.
        mTabRadioGroup.postDelayed(new Runnable() {
            @Override
            public void run() {
                ShareBean shareBean;
                if (OtherUserCenterCalendar.this.shareBean != null) {
                    shareBean = OtherUserCenterCalendar.this.shareBean;
                } else {
                    shareBean = (ShareBean) bundle.getSerializable(EXTRA_SHARE);
                }
                long time;
                if (shareBean != null) {
                    time = DateUtils.timeToLong(shareBean.publishTime);
                } else {
                    time = timeMilli;
                }
                if (calendarController != null) {
                    calendarController.gotoTime(calendarMode, time, shareBean);
                }
            }
        }, 300);


    }

    /**
     * Shows the detail with image index -1, passed unchanged to ShareDetailFragment.newInstance.
     */
    public void showDetail(ShareBean share, boolean addBackStack) {
        showDetail(share, addBackStack, -1);
    }

    /**
     * Builds a new ShareDetailFragment each time and replaces what is in detail_layout under
     * TAG_DETAIL. The back-stack entry, with an empty name, is added only when asked.
     */
    public void showDetail(ShareBean share, boolean addBackStack, int currentImageIndex) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragment = ShareDetailFragment.newInstance(share, currentImageIndex, tabType);
        transaction.replace(R.id.detail_layout, fragment, TAG_DETAIL);
        if (addBackStack) {
            transaction.addToBackStack("");
        }
        // commitAllowingStateLoss lets this run even after the state is saved; a change made then
        // is lost if the activity is restored.
        transaction.commitAllowingStateLoss();
        // The editor, controller and tag are set on the new instance right after commit is
        // scheduled, so they do not wait for the fragment to be attached.
        fragment.setCommentEditor(this);
        calendarController = fragment;
        lastFragmentTag = TAG_DETAIL;
        setBottomBarEnable();
    }

    /**
     * When a fragment is in detail_layout, it pops every back-stack entry at once, one by one, and
     * then removes the fragment found before the pops in a new committed transaction.
     */
    public void hideDetial() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment detail = fragmentManager.findFragmentById(R.id.detail_layout);
        if (detail != null) {
            while (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStackImmediate();
            }
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(detail).commit();
        }
    }

    /**
     * Hides the current fragment (or tears down the detail when it is current), then shows the
     * fragment with the given tag or adds a new one built from className and bundle. It returns
     * true when the fragment already existed and false when it was just made.
     */
    private boolean changeFragment(int resId, String className, Bundle bundle, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        BaseFragment lastFragment = (BaseFragment) fragmentManager.findFragmentByTag(lastFragmentTag);
        // hideDetial runs its own pops and transaction before this transaction is committed.
        if (TAG_DETAIL.equals(lastFragmentTag)) {
            hideDetial();
        } else {
            if (lastFragment != null) {
                transaction.hide(lastFragment);
            }
        }

        boolean ret = false;
        // The target must be both a BaseFragment and an ICalendarController, because both casts
        // are made on it.
        BaseFragment fragment = (BaseFragment) fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = (BaseFragment) Fragment.instantiate(this, className, bundle);
            transaction.add(resId, fragment, tag);
            // Only newly made fragments get this activity as comment editor; fragments being shown
            // again keep the editor set when they were added.
            if (fragment instanceof ICommentSender) {
                ((ICommentSender) fragment).setCommentEditor(this);
            }
        } else {
            transaction.show(fragment);
            ret = true;
        }
        calendarController = (ICalendarController) fragment;
        lastFragmentTag = tag;
        // executePendingTransactions makes the switch happen before this method returns, so
        // callers see the fragment in place.
        transaction.commit();
        fragmentManager.executePendingTransactions();
        return ret;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A comment result goes to the controller only when it is an ICommentSender: RESULT_OK
        // sends the "result" text, and any other code cancels the comment.
        if (requestCode == REQUEST_CODE_COMMENT) {
            if (calendarController != null && calendarController instanceof ICommentSender) {
                if (resultCode == RESULT_OK) {
                    String content = data.getStringExtra("result");
                    ((ICommentSender) calendarController).sendComment(content);
                } else {
                    ((ICommentSender) calendarController).cancelComment();
                }
            }
        }
        // The profile screen's "data" boolean, false when missing, becomes the follow state. The
        // styling is set here directly, without the own-profile check that updateFocusBtn makes.
        if (requestCode == 0x1101 && data != null) {
            isFocus = data.getBooleanExtra("data", false);
            if (isFocus) {
                btnFocus.setText(R.string.focus_cancel);
                btnFocus.setTextColor(getResources().getColor(R.color.color_white));
                btnFocus.setBackgroundResource(R.drawable.shape_transparent_white);

            } else {
                btnFocus.setText(R.string.focus);
                btnFocus.setTextColor(getResources().getColor(R.color.title_blue));
                btnFocus.setBackgroundResource(R.drawable.shape_btn_white);

            }
        }
    }

    /**
     * Shows progress, then asks the server to follow the shown user. On success the flag, button
     * and activity result are updated; on failure only the progress is hidden and the state stays
     * the same.
     */
    private void addFocus() {
        showProgress();
        AddUserFocusApi addUserFocusApi = new AddUserFocusApi(myUserid, userId);
        addUserFocusApi.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String sign, BaseApi.Response t) {
                showToast(getString(R.string.focus_success));
                cancelProgress();
                isFocus = true;
                updateFocusBtn(userId, isFocus, calendarMode);
                setResult(RESULT_OK);
            }

            @Override
            public void onFail(String sign, String msg) {
                cancelProgress();
            }
        });
        addUserFocusApi.execute();
    }

    /**
     * Does the same steps as addFocus for unfollowing, clearing isFocus on success.
     */
    private void removeFocus() {
        showProgress();
        BaseApi.INetCallback<BaseApi.Response> inetCallback = new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String sign, BaseApi.Response t) {
                showToast(getString(R.string.focus_cancel_success));
                isFocus = false;
                updateFocusBtn(userId, isFocus, calendarMode);
                setResult(RESULT_OK);
                cancelProgress();

            }

            @Override
            public void onFail(String sign, String msg) {
                cancelProgress();
            }
        };
        RemoveUserFocusApi removeUserFocusApi = new RemoveUserFocusApi(myUserid, userId);
        removeUserFocusApi.setCallback(inetCallback);
        removeUserFocusApi.execute();

    }

    /**
     * Comment and like are enabled from the controller's canComment and canFocus. While there is
     * no controller, both buttons keep whatever state they had.
     */
    public void setBottomBarEnable() {
        Log.d("wyh", "lastTag = " + lastFragmentTag + ", " + calendarController);
        if (calendarController != null) {
            btnComment.setEnabled(calendarController.canComment());
            btnZan.setEnabled(calendarController.canFocus());
        }
    }

    /**
     * Entry point used by fragments that got this activity as their comment editor. The editor's
     * result comes back in onActivityResult under REQUEST_CODE_COMMENT and goes to the current
     * controller.
     */
    @Override
    public void startComment(String hint) {
        EditCommentActivity.startForResult(this, hint, REQUEST_CODE_COMMENT);
    }
}
