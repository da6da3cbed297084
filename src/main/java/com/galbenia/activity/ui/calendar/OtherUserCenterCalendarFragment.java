/*
 * Shows one user's calendar of shares for a month or a week, with a strip of share cover images,
 * the share description, the users who focused it, and its comments. onCreateView takes the
 * starting range from the ShareBean argument, or from the current time, and embeds a child
 * calendar frame that calls back into gotoTime and onTimeSelected. gotoTime either loads one share
 * (getCalendarDetail plus getShareCalendarList) or works out a new range with recalculateTime,
 * fetches that range's share list and then its detail. getCalendarDetail chains the calendar days,
 * the focus state, the focus user list and the comments. These steps share mutable state
 * (calendarId, startTime/endTime, mShareBean, indicatorList, replyComment, mFocusCout) that server
 * callbacks overwrite as they arrive, and replyComment decides what the next sent comment answers.
 */
package com.galbenia.activity.ui.calendar;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.Shape;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bm.pollutionmap.activity.BaseFragment;
import com.bm.pollutionmap.activity.function.ICommentEditor;
import com.bm.pollutionmap.activity.function.ICommentSender;
import com.bm.pollutionmap.adapter.CommentAdapter;
import com.bm.pollutionmap.bean.CommentBean;
import com.bm.pollutionmap.bean.ShareBean;
import com.bm.pollutionmap.bean.ShareCalendar;
import com.bm.pollutionmap.bean.UserInfo;
import com.bm.pollutionmap.http.ApiShareUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.share.DeleteCommentApi;
import com.bm.pollutionmap.share.UmengLoginShare;
import com.bm.pollutionmap.util.BitmapUtils;
import com.bm.pollutionmap.util.DateUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.view.BaseDialog;
import com.bm.pollutionmap.view.CustomListDialog;
import com.bm.pollutionmap.view.RoundImageView;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.bm.pollutionmap.view.list.HListView;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.login.LoginActivity;
import com.hjq.toast.ToastUtils;
import com.bm.pollutionmap.activity.calendar.MonthFragment;
import com.bm.pollutionmap.activity.calendar.WeekGridFragment;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.style.MaterialStyle;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.text.ParseException;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * 另一个用户 个人热力图  ，地图分享图
 */

public class OtherUserCenterCalendarFragment extends BaseFragment implements AdapterView.OnItemClickListener,
        View.OnClickListener, ICalendarController, OnTimeSelectedListener, ICommentSender {
    public final static int REQUEST_CODE_COMMENT = 2;

    /**
     * Argument keys read in onCreate: EXTRA_SHARE optionally carries a ShareBean that preselects a
     * share, and EXTRA_USERID the id of the user whose calendar is shown.
     */
    public static final String EXTRA_SHARE = "EXTRA_SHARE";
    public static final String EXTRA_USERID = "EXTRA_USERID";

    /**
     * Avatar slot count used only to space focus avatars in updateFocusUsers: the row width is
     * split into 11 icons and 10 equal gaps.
     */
    private static final int DEFAULT_FOCUS_COUNT = 11;

    /**
     * Currently selected share, or null while the whole month or week range is shown;
     * getCalendarDetail overwrites it with whatever it is asked to load.
     */
    protected ShareBean mShareBean;

    /**
     * userId is the owner of the shown calendar, while myUserId is the logged-in user read once in
     * onCreate; focus, visit and delete calls send one or the other.
     */
    protected String userId;
    private String myUserId;

    private ICommentEditor commentEditor;

    /**
     * Server id of the calendar for the current range; "0" until a list or calendar response
     * supplies the real value, and then reused by comment, focus and list requests.
     */
    private String calendarId;

    /**
     * Range bounds formatted with DateUtils.DATE_FORMAT; endTime is the last day of the range
     * (inclusive), and startTimeMillis is passed to the calendar frame when redrawing days.
     */
    private String startTime;
    private String endTime;
    private long startTimeMillis;

    private ListView listView;
    private View rootView;
    private HListView horizonListView;
    private View calender_line;

    /**
     * Defaults to MONTH, but onCreate replaces it with the "mode" argument whenever arguments
     * exist.
     */
    private CalendarMode calendarMode = CalendarMode.MONTH;

    protected CommentAdapter commentAdapter;

    EditText et;

    /**
     * True only when the shown owner is the logged-in user; it gates the delete button in
     * updateShareBean.
     */
    private boolean isLoginUser;

    private TextView time, desc;
    private TextView deleteBtn;
    private View shareBtn;

    private LinearLayout zanContainer;

    private TextView zanCount, commentCount;
    private View zanLayout;

    /**
     * Whether the logged-in user has focused the current calendar; set from getCalendarIsFocused,
     * flipped after a successful toggle, and read by onFocusClick to choose focus or cancel.
     */
    private boolean isCalendarFocus;

    /**
     * Total focus count from the last focus list response; both updateFocusUsers and
     * updateCommentList format it into the time label.
     */
    private int mFocusCout;
    private TextView emptyCommentLabel;

    private ICalendarFrame calendarFrame;

    /**
     * indicatorAdapter holds the same list object as indicatorList, so the removal in
     * deleteShareCalendar changes what the adapter shows before updateImageIndicatorList redraws
     * it.
     */
    private HListImageAdapter indicatorAdapter;

    private List<ShareBean> indicatorList;

    /**
     * Share id sent in place of a real rId whenever no share calendar is selected.
     */
    private final String rid = "0";

    /**
     * Comment the next sent message replies to, or null for a top-level comment; cleared after
     * each send, when the comment dialog is dismissed, and when the root view grows back in
     * height.
     */
    private CommentBean replyComment;

    public OtherUserCenterCalendarFragment() {
        // Required empty public constructor

    }

    /**
     * A ShareBean counts as a share calendar only when it carries a non-empty calendarStartTime; a
     * null bean yields false.
     */
    private boolean isShareCalendar(ShareBean shareBean) {
        return shareBean != null && !TextUtils.isEmpty(shareBean.calendarStartTime);
    }

    /**
     * Tries DateUtils.parseMillis first and treats a 0 result as failure, then falls back to
     * DateUtils.DATE_FORMAT; an empty string or an unparseable value both fall back to the current
     * time, so no ParseException leaves this method.
     */
    private long parseTimeMillis(String timeStr) {
        if (TextUtils.isEmpty(timeStr)) {
            return System.currentTimeMillis();
        } else {
            long time = DateUtils.parseMillis(timeStr);
            if (time == 0) {
                try {
                    time = DateUtils.DATE_FORMAT.parse(timeStr).getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                    time = System.currentTimeMillis();
                }
            }
            return time;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myUserId = PreferenceUtil.getUserId(getContext());

        Bundle args = getArguments();
        if (args != null) {
            userId = getArguments().getString(EXTRA_USERID);
            mShareBean = (ShareBean) getArguments().getSerializable(EXTRA_SHARE);

            calendarMode = (CalendarMode) getArguments().getSerializable("mode");

            // Compares the ids with equals, so an empty or missing EXTRA_USERID leaves isLoginUser
            // false.
            isLoginUser = !TextUtils.isEmpty(userId) && userId.equals(myUserId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_disease_calendar, container, false);
        initView(view);

        // A preselected share fixes the range; its bounds are parsed and re-formatted with
        // DATE_FORMAT so startTime and endTime use the same format as ranges from recalculateTime.
        if (isShareCalendar(mShareBean)) {
            calendarId = mShareBean.calendarId;
            startTimeMillis = parseTimeMillis(mShareBean.calendarStartTime);
            long endTimeMillis = parseTimeMillis(mShareBean.calendarEndTime);

            startTime = DateUtils.DATE_FORMAT.format(startTimeMillis);
            endTime = DateUtils.DATE_FORMAT.format(endTimeMillis);
        } else {
            // Without a share, startTime and endTime stay null, so the first plain gotoTime never
            // matches the old bounds and always sends its requests.
            calendarId = "0";
            startTimeMillis = System.currentTimeMillis();
        }

        // Only MONTH and WEEK build a frame; both are created at startTimeMillis so the first page
        // shows the share's range or the current date.
        switch (calendarMode) {
            case MONTH:
                calendarFrame = MonthFragment.instantiate(getContext(), startTimeMillis);
                break;
            case WEEK:
                calendarFrame = WeekGridFragment.instantiate(getContext(), startTimeMillis);
                break;
            default:
                break;
        }
        // After these registrations the child frame drives this fragment: navigating calls
        // gotoTime and picking a day calls onTimeSelected.
        calendarFrame.setICalendarController(this);
        calendarFrame.setOnTimeSelectedListener(this);

        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // Both modes use the MonthFragment class name as the fragment tag.
        ft.replace(R.id.calendar_container, (Fragment) calendarFrame, MonthFragment.class.getName());
        ft.commit();
        // Runs the transaction at once so the child frame is attached before the view is returned.
        fm.executePendingTransactions();

        return view;
    }

    private void initView(View view) {
        rootView = view.findViewById(R.id.root_view);
        listView = (ListView) view.findViewById(R.id.comment_list_view);
        // The header is inflated without a parent and added to the comment list, so it scrolls
        // with the comments and shifts every list position by getHeaderViewsCount().
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_calendar_header, null);
        listView.addHeaderView(headerView);

        commentAdapter = new CommentAdapter(getContext(), false);

        listView.setAdapter(commentAdapter);
        listView.setOnItemClickListener(this);

        indicatorAdapter = new HListImageAdapter();
        horizonListView = (HListView) view.findViewById(R.id.indicator_image_list);
        // Row clicks go through imageIndicatorItemListener; HListImageAdapter.getView forwards
        // clicks on the image itself to the same listener.
        horizonListView.setOnItemClickListener(imageIndicatorItemListener);
        horizonListView.setAdapter(indicatorAdapter);


        calender_line = view.findViewById(R.id.calender_line);


        emptyCommentLabel = (TextView) view.findViewById(R.id.empty_comment_label);

        desc = (TextView) view.findViewById(R.id.share_desc);
        time = (TextView) view.findViewById(R.id.time);
        deleteBtn = (TextView) view.findViewById(R.id.delete_btn);
        shareBtn = view.findViewById(R.id.share_btn);
        zanCount = (TextView) view.findViewById(R.id.zan_count);
        commentCount = (TextView) view.findViewById(R.id.comment_count);
        commentCount.setOnClickListener(this);
        zanLayout = view.findViewById(R.id.zan_layout);
        zanContainer = (LinearLayout) view.findViewById(R.id.zan_container);

        zanCount.setOnClickListener(this);

        shareBtn.setOnClickListener(this);

        deleteBtn.setOnClickListener(this);

        // When the root's bottom grows from a previous positive value (for example 1200 to 1900),
        // the reply target is dropped so the next comment is top-level; the first layout pass,
        // with oldBottom 0, is ignored.
        rootView.addOnLayoutChangeListener((View v, int left, int top, int right,
                                            int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) -> {
            if (oldBottom > 0 && oldBottom < bottom) {
                replyComment = null;
            }
        });
    }

    @Override
    public boolean changeYear(int year) {

        return false;
    }

    public void changeMode(CalendarMode mode, Time time) {
    }

    @Override
    public void gotoTime(CalendarMode mode, long timeMillis, int index) {
    }

    @Override
    public void gotoTime(CalendarMode mode, long timeMillis) {
        // Passing a null share sends this overload down the plain range branch.
        gotoTime(mode, timeMillis, null);
    }

    @Override
    public void gotoTime(CalendarMode mode, long timeMillis, ShareBean shareBean) {
        // Share branch: the range comes from the share itself, then its detail and the range's
        // image list load in parallel, and the list response selects the image whose rId matches
        // this share.
        if (isShareCalendar(shareBean)) {


            mShareBean = shareBean;
            calendarId = mShareBean.calendarId;
            startTimeMillis = parseTimeMillis(mShareBean.calendarStartTime);
            long endTimeMillis = parseTimeMillis(mShareBean.calendarEndTime);

            startTime = DateUtils.DATE_FORMAT.format(startTimeMillis);
            endTime = DateUtils.DATE_FORMAT.format(endTimeMillis);

            getCalendarDetail(mShareBean);
            getShareCalendarList(mShareBean.rId);
        } else {
            // Plain branch: any selected share is dropped. For a new range calendarId is reset to
            // "0" until the server returns the real id.
            mShareBean = null;

            // The old bounds are kept so that navigating inside the same month or week returns
            // early without clearing the comments, the calendar id or sending requests.
            String oldStartTime = startTime;
            String oldEndTime = endTime;
            // Rewrites startTimeMillis, startTime and endTime for the month or week that contains
            // timeMillis.
            recalculateTime(mode, timeMillis);
            if (startTime.equals(oldStartTime) && endTime.equals(oldEndTime)) {
                return;
            }
            calendarId = "0";
            // The header is blanked right away, so stale comments and text from the previous range
            // are not shown while the new range loads.
            updateCommentList(null);
            desc.setText("");
            desc.setVisibility(View.GONE);
            deleteBtn.setVisibility(View.GONE);
            // Requests the range's share list with calendarId "0"; on success it stores the
            // returned calendarId and list, shows the images with no selection (-1), and loads the
            // range detail, while on failure the detail loads with calendarId still "0".
            ApiShareUtils.getShareCalendarList(calendarId, userId, "1", startTime, endTime, new BaseApi.INetCallback<Map<String, Object>>() {
                @Override
                public void success(String tag, Map<String, Object> data) {
                    calendarId = (String) data.get("calendarId");
                    indicatorList = (List<ShareBean>) data.get("list");
                    updateImageIndicatorList(indicatorList, -1);
                    getCalendarDetail(null);
                }

                @Override
                public void fail(String tag, String msg) {
                    getCalendarDetail(null);
                }
            });
        }
    }

    /**
     * Works on a lenient java.util.Calendar, so out-of-range day or month values roll into
     * neighbouring months or years; the time of day in timeMillis is kept in startTimeMillis.
     */
    private void recalculateTime(CalendarMode mode, long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        if (mode == CalendarMode.MONTH) {

            // Month: moving to day 1 first means that adding a month can't skip one; for day 17 of
            // a 31-day month, start is day 1, the next month's day 1 follows, and day 0 rolls back
            // to day 31.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            startTimeMillis = calendar.getTimeInMillis();
            startTime = DateUtils.DATE_FORMAT.format(calendar.getTime());

            // In December this sets month 12, which the lenient calendar turns into January of the
            // next year.
            calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 1);

            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 1);

        } else {

            // Weeks run Monday to Sunday: Calendar.SUNDAY is 1 and MONDAY is 2, so a Wednesday (4)
            // moves back 4 - 2 = 2 days, and a Sunday moves back 6 days.
            int firstWeek = Calendar.MONDAY;
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
            int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
            if (dayOfWeek == Calendar.SUNDAY) {//常数的顺序，从左往又依此为SUNDAY，MONDAY等等
                // A Sunday on day 3 gives day -3, which the calendar rolls back into the previous
                // month.
                dayOfMonth -= 6;
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            } else {
                int deltaDay = dayOfWeek - firstWeek;
                calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - deltaDay);
            }

            startTimeMillis = calendar.getTimeInMillis();
            startTime = DateUtils.DATE_FORMAT.format(calendar.getTime());

            dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
            // The end is the start plus 6 days (the Sunday), and it may land in the next month.
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth + 6);
        }
        endTime = DateUtils.DATE_FORMAT.format(calendar.getTime());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The focus counter toggles focus through praiseState, which ignores the listener and
        // calls onFocusClick; this path does no login check.
        if (id == R.id.zan_count) {
            praiseState(new PraiseListener() {
                @Override
                public void onFail(boolean isFocus) {

                }

                @Override
                public void onSuccess(boolean isFocus) {

                }
            });

        } else if (id == R.id.delete_btn) {
            // Delete acts only while a share is selected, and it runs after a confirmation dialog
            // whose commit calls deleteShareCalendar.
            if (mShareBean != null) {
                BaseDialog deleteDialog = new BaseDialog(getContext()) {
                    @Override
                    public void onCommitClick() {
                        dismiss();

                        //删除(分享图片  )
                        deleteShareCalendar(mShareBean);
                    }

                    @Override
                    public void onCancelClick() {
                        dismiss();
                    }
                };
                deleteDialog.setTitle(R.string.delete);
                deleteDialog.setContent(getString(R.string.delete_calendar_tips));
                deleteDialog.show();
            }

        } else if (id == R.id.share_btn) {
            // Sharing needs a logged-in user; otherwise the login screen opens and nothing is
            // shared.
            if (PreferenceUtil.getLoginStatus(getContext())) {
                MobclickAgent.onEvent(getContext(), "EVENT_COUNT_SHARE_SHARE");
                shareTakePicture();
            } else {
                startActivity(new Intent(getContext(), LoginActivity.class));
            }
        } else if (id == R.id.comment_count) {
            // Opens the comment input with an empty label and leaves replyComment unchanged.
            startComment("");
        }
    }

    /**
     * Only a share calendar can be deleted; the request carries the share's calendarId, rId, the
     * logged-in user and the share's own bounds.
     */
    private void deleteShareCalendar(ShareBean shareBean) {
        if (!isShareCalendar(shareBean)) {
            return;
        }
        ApiShareUtils.deleteShareCalendar(shareBean.calendarId, shareBean.rId, myUserId, "1", shareBean.calendarStartTime,
                shareBean.calendarEndTime, new BaseApi.INetCallback<BaseApi.Response>() {
                    @Override
                    public void success(String tag, BaseApi.Response response) {
                        ToastUtils.show(R.string.delete_calendar_success);
                        // On success the selected image is removed and the selection moves to the
                        // last item when it falls off the end: with 3 items and index 2 deleted,
                        // index 1 is selected; if the only item goes, the selection becomes -1 and
                        // the whole range is loaded instead.
                        int currentSelect = indicatorAdapter.selectedPosition;
                        if (currentSelect >= 0 && currentSelect < indicatorList.size()) {
                            indicatorList.remove(currentSelect);
                        }
                        if (currentSelect >= indicatorList.size()) {
                            currentSelect = indicatorList.size() - 1;
                        }


                        updateImageIndicatorList(indicatorList, currentSelect);
                        if (currentSelect >= 0) {
                            ShareBean first = indicatorList.get(currentSelect);
                            getCalendarDetail(first);
                        } else {
                            getCalendarDetail(null);
                        }
                    }

                    @Override
                    public void fail(String tag, String msg) {

                    }
                });
    }

    /**
     * With a login, starts a top-level comment through replyComment(-1); otherwise it opens the
     * login screen.
     */
    private final View.OnClickListener onCommentListener = v -> {
        if (PreferenceUtil.getLoginStatus(getContext())) {
            MobclickAgent.onEvent(getContext(), "EVENT_COUNT_SHARE_COMMENTS");
            replyComment(-1);
        } else {
            startActivity(new Intent(getContext(), LoginActivity.class));
        }
    };

    @Override
    public void sendComment(String message) {
        onSendCommentClick(message);
    }

    /**
     * An empty message only shows a toast and sends nothing.
     */
    private void onSendCommentClick(String message) {
        if (TextUtils.isEmpty(message)) {
            ToastUtils.show(R.string.comment_empty_tips);
            return;
        }
        // The share's rId is used when a share is selected, otherwise "0"; captured now so the
        // refresh after success reloads the same target.
        String currentRid = mShareBean != null ? mShareBean.rId : rid;
        BaseApi.INetCallback<BaseApi.Response> callback = new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void success(String tag, BaseApi.Response response) {
                // Only the success path reloads the first page of comments, but both outcomes
                // clear the reply target.
                getCalendarComments(calendarId, currentRid, false, startTime, endTime);
                replyComment = null;
            }

            @Override
            public void fail(String tag, String msg) {
                replyComment = null;
            }
        };
        // This local id is the logged-in sender, and it hides the userId field that holds the
        // calendar owner.
        String userId = PreferenceUtil.getUserId(getContext());

        // Parent id "0" marks a top-level calendar comment; replies to calendar-type comments pass
        // the parent's id, and other replies go to the share comment endpoint with the parent's
        // bodyId.
        if (replyComment == null) {
            ApiShareUtils.sendCalendarComment(userId, calendarId, currentRid, "0", message, startTime, endTime, callback);
        } else {

            //私信
            if (replyComment.bodyType == CommentBean.BODY_TYPE_CALENDAR) {
                ApiShareUtils.sendCalendarComment(userId, calendarId, currentRid, replyComment.id, message, startTime, endTime, callback);
            }
            //回复分享内容
            else {
                ApiShareUtils.sendShareComment(userId, replyComment.bodyId, calendarId, currentRid, replyComment.id, message, startTime, endTime, callback);
            }

        }
    }

    /**
     * A null or empty list shows the empty label; both the comment count and the header time label
     * are derived from commentAdapter.getCount() after setList.
     */
    public void updateCommentList(List<CommentBean> commentList) {//加载评论
        try {
            commentAdapter.setList(commentList);

            if (commentList == null || commentList.isEmpty()) {
                emptyCommentLabel.setVisibility(View.VISIBLE);

            } else {
                emptyCommentLabel.setVisibility(View.GONE);

            }


            // Any exception raised while updating is printed and swallowed, which can leave the
            // labels partly updated.
            commentCount.setText(getString(R.string.comment_count_label) + commentAdapter.getCount());

            String prefix = "";
            if (mShareBean != null) {
                prefix = DateUtils.formatTime(mShareBean.publishTime);
            }
            // The time label combines the share's formatted publish time (empty for a whole
            // range), the focus total and the comment count.
            String content = String.format(getString(R.string.diseasee_time), prefix, mFocusCout, commentAdapter.getCount());
            time.setText(content);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //需要发送请求的方法
    private void getCalendarComments(String calendarId, String shareRqaId, boolean isLoadMore, String startTime, String endTime) {

        // Responses that arrive after the fragment has detached are dropped, and a failure leaves
        // the current list in place.
        ApiShareUtils.getCalendarComments(calendarId, shareRqaId, isLoadMore, startTime, endTime, new BaseApi.INetCallback<List<CommentBean>>() {
            @Override
            public void success(String tag, List<CommentBean> commentList) {
                if (!isAttached()) {
                    return;
                }
                updateCommentList(commentList);

            }

            @Override
            public void fail(String tag, String msg) {
            }
        });
    }

    public void setCommentEditor(ICommentEditor commentEditor) {
        this.commentEditor = commentEditor;
    }

    /**
     * Both capability checks return true unconditionally.
     */
    public boolean canComment() {
        return true;
    }

    public boolean canFocus() {
        return true;
    }

    public void cancelComment() {
        replyComment = null;
    }

    public void startComment(String label) {

        // The binder receives this fragment and the label for the input; on dismiss the keyboard
        // for et is hidden and the reply target is cleared, so a reply that was started but not
        // sent does not carry over.
        BottomDialog.build(new OtherUserCenterCalendarFragmentCommentInputBinder(this, R.layout.fragment_sitcomments, label))
                .setStyle(MaterialStyle.style()).setAllowInterceptTouch(false).setCancelable(true)
                .setRootPadding(0, 0, 0, 0)

                .setDialogLifecycleCallback(new com.kongzue.dialogx.interfaces.DialogLifecycleCallback<BottomDialog>() {
                    @Override
                    public void onDismiss(BottomDialog dialog) {
                        hideSoftInputMethod(et);
                        cancelComment();
                    }
                }).show();

    }

    @Override
    public void onItemClick(final AdapterView<?> adapterView, View view, int position, final long id) {
        // Position 0 is the header, so list positions are shifted down by the header count before
        // indexing the adapter.
        int index = position - listView.getHeaderViewsCount();
        if (index < 0) {//header view
            return;
        }
        CommentBean comment = (CommentBean) commentAdapter.getItem(index);
        String loginUserId = PreferenceUtil.getUserId(getContext());
        String[] items;
        // Only comments whose uid equals the logged-in user get the delete item, so choice 1
        // exists only for the user's own comments.
        if (comment.uid.equals(loginUserId)) {//自己的评论
            items = new String[]{getString(R.string.reply), getString(R.string.delete)};
        } else {
            items = new String[]{getString(R.string.reply)};
        }
        Bundle bundle = new Bundle();
        bundle.putStringArray("items", items);

        CustomListDialog dialog = (CustomListDialog) Fragment.instantiate(getContext(), CustomListDialog.class.getName(), bundle);
        dialog.show(getFragmentManager(), "CustomListDialog");
        dialog.setOnItemClickListener(which -> {
            if (which == 0) {
                // The reply dialog opens 100 ms later through rootView's message queue rather than
                // inside the list dialog's click callback.
                rootView.postDelayed(() -> replyComment(index), 100);
            } else if (which == 1) {//删除评论

                // The comment's bodyType decides which delete endpoint is used.
                if (comment.bodyType == CommentBean.BODY_TYPE_CALENDAR) {//私信
                    deleteCalendarComment(comment);
                } else {
                    deleteShareComment(comment);

                }
            }
        });
    }

    //删除私信
    private void deleteCalendarComment(CommentBean comment) {
        // On success the comment is removed from the adapter's own list and the header counts are
        // recomputed; this sends share id "0" for calendar-type comments.
        String userId = PreferenceUtil.getUserId(getContext());
        BaseApi.INetCallback<BaseApi.Response> callback = new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void success(String tag, BaseApi.Response response) {
                commentAdapter.getList().remove(comment);
                updateCommentList(commentAdapter.getList());
            }

            @Override
            public void fail(String tag, String msg) {

            }
        };
        String rid = "0";
        if (comment.bodyType == CommentBean.BODY_TYPE_CALENDAR) {
            ApiShareUtils.deleteCalendarComment(userId, comment.id, calendarId, rid, startTime, endTime, callback);
        } else {
            ApiShareUtils.deleteCalendarShareComment(userId, comment.bodyId, comment.id, calendarId, startTime, endTime, callback);
        }
    }

    //删除分享内容评论
    private void deleteShareComment(CommentBean comment) {
        String userId = PreferenceUtil.getUserId(getContext());

        // Share comments are deleted by comment id through DeleteCommentApi, and on success are
        // removed locally in the same way as calendar comments.
        BaseApi<BaseApi.Response>  api = new DeleteCommentApi(comment.id, userId, "1");
        api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void success(String tag, BaseApi.Response response) {
                commentAdapter.getList().remove(comment);
                updateCommentList(commentAdapter.getList());
            }

            @Override
            public void fail(String tag, String msg) {

            }
        });
        api.request();
    }

    private void replyComment(int positon) {

        // An index of 0 or more sets the reply target, while -1 makes the next message a top-level
        // comment and uses the generic label.
        if (positon >= 0) {
            replyComment = (CommentBean) commentAdapter.getItem(positon);
        } else {
            replyComment = null;
        }
        startComment(replyComment == null ? getString(R.string.comment_edit_label) : String.format(getString(R.string.reply_label), replyComment.userName));

        // Scrolls the list so the comment being answered sits at the top, adding the header count
        // back to the adapter index.
        if (positon != -1) {
            int headerCount = listView.getHeaderViewsCount();
            listView.setSelection(positon + headerCount);
        }
    }

    @Override
    public void praiseState(PraiseListener praiseListener) {
        onFocusClick();
    }

    public void shareTakePicture() {
        // Without a description, the share text is built from the current hour plus fixed text.
        String content = desc.getText().toString();
        if (TextUtils.isEmpty(content)) {
            content = Tools.formatMillis(System.currentTimeMillis() + "", "yyyy年MM月dd日HH点") + "，分享#蔚蓝地图#上一个蔚蓝日历。";
        }

        // The calendar container is rendered to a bitmap, scaled, and saved to the cache; the
        // unscaled bitmap is recycled once the file exists, and the share board then receives that
        // file.
        View view = rootView.findViewById(R.id.calendar_container);
        Bitmap img = BitmapUtils.createViewBitmap(view);
        Bitmap imagePath11 = UmengLoginShare.getScaleImagePath(getContext(), img);
        String imgPath = UmengLoginShare.saveBitmapToCache(mContext, imagePath11);
        BitmapUtils.recycleBitmap(img);

        UmengLoginShare.ShowShareAddScoreBoard(getActivity(), new File(imgPath), "", "蔚蓝地图", content, true, 1, null);
    }


    /**
     * Sends cancel when already focused and focus otherwise; only a successful response flips
     * isCalendarFocus and reloads the focus list, so a failure leaves the button as it was.
     */
    public void onFocusClick() {

        BaseApi.INetCallback<BaseApi.Response> callback = new BaseApi.INetCallback<BaseApi.Response>() {

            @Override
            public void success(String tag, BaseApi.Response data) {
                isCalendarFocus = !isCalendarFocus;
                updateCalendarFocus(isCalendarFocus);

                String currentRid = isShareCalendar(mShareBean) ? mShareBean.rId : rid;
                //2 获取关注列表
                ApiShareUtils.getCalendarFocusList(calendarId, currentRid, new BaseApi.INetCallback<Map<String, Object>>() {

                    @Override
                    public void success(String tag, Map<String, Object> map) {
                        if (!isAttached()) {
                            return;
                        }

                        int total = Integer.parseInt(map.get("total").toString());
                        List<UserInfo> commentList = (List<UserInfo>) map.get("list");

                        updateFocusUsers(commentList, total);
                    }

                    @Override
                    public void fail(String tag, String msg) {

                    }
                });
            }

            @Override
            public void fail(String tag, String msg) {

            }
        };

        String currentRid = rid;
        if (isShareCalendar(mShareBean)) {
            currentRid = mShareBean.rId;
        }
        if (isCalendarFocus) {
            ApiShareUtils.cancelFocusCalendar(myUserId, calendarId, currentRid, callback);

        } else {
            ApiShareUtils.focusCalendar(myUserId, calendarId, currentRid, callback);
        }

    }

    /**
     * Mirrors the state into the selected share so it is still there if that bean is shown again.
     */
    public void updateCalendarFocus(boolean isFocus) {
        zanCount.setSelected(isFocus);

        if (mShareBean != null) {
            mShareBean.isFocus = isFocus;
        }
    }

    @Override
    public void onShow() {
        super.onShow();
        // Runs only while an image is selected: the share is deselected and the whole range's days
        // are refetched with rid "0", then the image selection is cleared; the description,
        // comments and focus list are not reloaded here.
        if (indicatorAdapter != null && indicatorAdapter.getCount() != 0 &&
                indicatorAdapter.selectedPosition >= 0) {
            mShareBean = null;
            deleteBtn.setVisibility(View.GONE);

            ApiShareUtils.getShareCalendar(startTime, endTime, rid, calendarId, userId, 1, "0", new BaseApi.INetCallback<ShareCalendar>() {
                @Override
                public void success(String tag, ShareCalendar calendarShare) {
                    calendarFrame.updateCalendarList(calendarShare.shareDayList, startTimeMillis);
                    //取消对图片的一次选中
                    indicatorAdapter.selectedPosition = -1;
                    indicatorAdapter.notifyDataSetChanged();
                }

                @Override
                public void fail(String tag, String msg) {
                }
            });
        }
    }

    /**
     * Selects the tapped image and loads that share's detail; indicatorList must already hold the
     * list that the adapter is showing.
     */
    com.bm.pollutionmap.view.list.AdapterView.OnItemClickListener imageIndicatorItemListener = new com.bm.pollutionmap.view.list.AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(com.bm.pollutionmap.view.list.AdapterView parent, View view, int position, long id) {
            indicatorAdapter.selectedPosition = position;
            indicatorAdapter.notifyDataSetChanged();

            ShareBean shareBean = indicatorList.get(position);
            getCalendarDetail(shareBean);
        }
    };

    @Override
    public void onTimeSelected(Time selectedTime, ShareCalendar.ShareDay shareDay) {
        FragmentActivity activity = getActivity();
        // Only a host of type OtherUserNewCenterCalendar switches to its day tab for the picked
        // day; any other host ignores the selection.
        if (activity instanceof OtherUserNewCenterCalendar) {
            ((OtherUserNewCenterCalendar) activity).changeTab("TAG_DAY", selectedTime, shareDay);
        }
    }

    private void getCalendarDetail(ShareBean shareBean) {//加载个人分享图片相关
        // Replaces the selection first, so a null share means the whole range from now on.
        mShareBean = shareBean;
        String shareRid = "0";
        String shareCalendarId = calendarId;
        // A share calendar uses its own rId and calendarId; otherwise "0" and the current
        // calendarId identify the range.
        if (isShareCalendar(shareBean)) {
            shareRid = shareBean.rId;
            shareCalendarId = shareBean.calendarId;
        }

        String currentRid = shareRid;
        String currentCalendarId = shareCalendarId;
        // Records the visit without a callback, so its result is not checked.
        ApiShareUtils.visitCalendar(userId, currentCalendarId, currentRid, null);

        //  获取 指定 月份的 日历数据
        ApiShareUtils.getShareCalendar(startTime, endTime, currentRid, currentCalendarId, userId, 1, "0", new BaseApi.INetCallback<ShareCalendar>() {
            @Override
            public void success(String tag, ShareCalendar calendarShare) {//指定月份的日历

                // On success the frame's days are redrawn and calendarId takes the response's
                // value; the focus lookup uses the requested id, while comments use the returned
                // one.
                calendarFrame.updateCalendarList(calendarShare.shareDayList, startTimeMillis);
                calendarId = calendarShare.calendarId;

                //2 获取关注列表
                getCalendarIsFocusedAndList(myUserId, String.valueOf(currentCalendarId), String.valueOf(currentRid));
                // 3 获取评论列表
                getCalendarComments(calendarShare.calendarId, currentRid, false, startTime, endTime);

                //更新头部信息
                if (shareBean != null) {
                    shareBean.desc = calendarShare.desc;
                    shareBean.calendarId = calendarShare.calendarId;

                    shareBean.uid = calendarShare.userId;
                    shareBean.userName = calendarShare.userName;
                    shareBean.userImage = calendarShare.userImage;

                    // Writing the current range into the share keeps isShareCalendar true for it
                    // and ties later delete requests to these bounds.
                    shareBean.calendarStartTime = startTime;
                    shareBean.calendarEndTime = endTime;

                    updateShareBean(shareBean);
                }
            }

            @Override
            public void fail(String tag, String msg) {
                // On failure the focus state and comments still load, using the ids from the
                // request.
                getCalendarIsFocusedAndList(myUserId, String.valueOf(currentCalendarId), String.valueOf(currentRid));
                getCalendarComments(currentCalendarId, currentRid, false, startTime, endTime);
            }
        });

    }

    //通过调用看是否为关注日历接口 也能获取 当前日历的点赞人列表
    private void getCalendarIsFocusedAndList(String userId, String calendarId, String shareRqaId) {
        // IsSuccess == 1 means focused, and any other value means not focused; the focus user list
        // is requested whether this call succeeds or fails.
        ApiShareUtils.getCalendarIsFocused(userId, calendarId, shareRqaId, new BaseApi.INetCallback<BaseApi.Response>() {

            @Override
            public void success(String tag, BaseApi.Response data) {
                BaseApi.Response response = data;
                isCalendarFocus = (response.IsSuccess == 1);

                updateCalendarFocus(isCalendarFocus);

                //获取关注列表
                getCalendarFocusList(calendarId, shareRqaId);
            }

            @Override
            public void fail(String tag, String msg) {
                //获取关注列表
                getCalendarFocusList(calendarId, shareRqaId);
            }
        });
    }

    //获取点赞用户
    private void getCalendarFocusList(String calendarId, String shareRqaId) {
        // total is parsed from the map's "total" entry via toString, and the user list is cast
        // from "list"; responses after the fragment has detached are ignored.
        ApiShareUtils.getCalendarFocusList(calendarId, shareRqaId, new BaseApi.INetCallback<Map<String, Object>>() {

            @Override
            public void success(String tag, Map<String, Object> map) {
                if (!isAttached()) {
                    return;
                }

                int total = Integer.parseInt(map.get("total").toString());
                List<UserInfo> commentList = (List<UserInfo>) map.get("list");
                updateFocusUsers(commentList, total);
            }

            @Override
            public void fail(String tag, String msg) {

            }
        });
    }

    // 加载分享图片列表，并选中 rid 对应的图片
    private void getShareCalendarList(String shareRid) {
        // Selects the image whose rId equals shareRid; when none matches, index 0 is selected, and
        // the list is stored in indicatorList for click handling.
        BaseApi.INetCallback<Map<String, Object>> callback = new BaseApi.INetCallback<Map<String, Object>>() {
            @Override
            public void success(String tag, Map<String, Object> map) {
                List<ShareBean> list = (List<ShareBean>) map.get("list");
                indicatorList = list;
                int selectedPosition = 0;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).rId.equals(shareRid)) {
                        selectedPosition = i;
                        break;
                    }
                }
                updateImageIndicatorList(list, selectedPosition);
            }

            @Override
            public void fail(String tag, String msg) {

            }
        };
        ApiShareUtils.getShareCalendarList(calendarId, userId, "1", startTime, endTime, callback);
    }

    /**
     * mFocusCout and the labels always take the new total; an empty or null list then hides
     * zanLayout.
     */
    public void updateFocusUsers(List<UserInfo> docmtnUserList, int total) {

        zanLayout.setVisibility(View.VISIBLE);
        zanContainer.removeAllViews();

        mFocusCout = total;
//         添加 关注用户名称列表头像
        zanCount.setText(getString(R.string.zan_count_label) + mFocusCout);

        String prefix = "";
        if (mShareBean != null) {
            mShareBean.zanCount = mFocusCout;
            prefix = DateUtils.formatTime(mShareBean.publishTime);
        }
        String content = String.format(getString(R.string.diseasee_time), prefix, mFocusCout, commentAdapter.getCount());
        time.setText(content);
        if (docmtnUserList == null || docmtnUserList.isEmpty()) {
            zanLayout.setVisibility(View.GONE);
            return;
        }

        String loginUserId = PreferenceUtil.getUserId(getContext());

        // With density 3 an icon is 81 px; on a 1080 px screen with no margins or padding, 1080 -
        // 11 * 81 = 189 px remain, giving gaps of 189 / 10 = 18 px.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int iconSize = (int) (27 * metrics.density);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) zanLayout.getLayoutParams();
        int availableWidth = metrics.widthPixels - params.leftMargin - params.rightMargin - zanLayout.getPaddingLeft()
                - zanLayout.getPaddingRight() - iconSize * DEFAULT_FOCUS_COUNT;
        int padding = availableWidth / (DEFAULT_FOCUS_COUNT - 1);
        for (int i = 0; i < docmtnUserList.size(); i++) {
            UserInfo user = docmtnUserList.get(i);
            final int userid = user.getId();
            final String avatarUrl = user.getAvatarUrl();
            RoundImageView avatarView = new RoundImageView(getContext());
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(iconSize, iconSize);

            // Only the first avatar has no left gap; the same params are also used for the framed
            // last avatar.
            if (i != 0) {
                params2.leftMargin = padding;
            }
            avatarView.setLayoutParams(params2);

            avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            avatarView.setImageResource(R.mipmap.default_user);
            if (!TextUtils.isEmpty(avatarUrl)) {
                ImageLoadManager.getInstance().loadImage(mContext, avatarUrl, avatarView);
            }
            // When the list holds fewer users than the total, the last avatar gets a round overlay
            // showing how many more there are instead of a click handler.
            if (i == docmtnUserList.size() - 1 && mFocusCout > docmtnUserList.size()) {//未加载完全加在最后一个人头像、边框

                FrameLayout layout = new FrameLayout(getContext());
                layout.addView(avatarView);//头像

                // 创建一个形状，这里是椭圆形
                Shape shape = new OvalShape();
                shape.resize(iconSize, iconSize); // 设置大小

// 创建一个ShapeDrawable对象，并设置形状
                ShapeDrawable shapeDrawable = new ShapeDrawable(shape);

// 设置填充颜色

                shapeDrawable.getPaint().setColor(Color.parseColor("#a0437ede"));

                shapeDrawable.setBounds(0, 0, iconSize, iconSize);

                TextView tv = new TextView(getContext());
                tv.setBackground(shapeDrawable);
                tv.setTextColor(Color.WHITE);
                tv.setGravity(Gravity.CENTER);

                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);

                // The extra count is capped at 99, and "+" appears only at the cap: a total of 15
                // with 10 users shows "5", and a total of 250 shows "+99".
                int count = Math.min(mFocusCout - docmtnUserList.size(), 99);
                tv.setText((count == 99 ? "+" : "") + count);

                FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(iconSize, iconSize);
                layout.addView(tv, frameParams);

                zanContainer.addView(layout, params2);
            } else {
                avatarView.setOnClickListener((View v) -> {
                    // Tapping the avatar of the owner already shown does nothing; any other avatar
                    // opens that user's calendar on the month tab.
                    if (TextUtils.equals(userId, String.valueOf(userid))) {
                        return;
                    }
                    Intent intent = new Intent(getContext(), OtherUserNewCenterCalendar.class);
                    intent.putExtra("EXTRA_USERID", String.valueOf(userid));
                    intent.putExtra("EXTRA_TAG", "TAG_MONTH");
                    startActivity(intent);
                });
                zanContainer.addView(avatarView);
            }

        }
    }

    /**
     * Reports, without scrolling, whether the list is at its very top: the first visible item is
     * position 0 and its view's top is 0, or no child view exists.
     */
    public boolean scrollToTop() {
        int firstVisibleItem = listView.getFirstVisiblePosition();
        if (firstVisibleItem != 0) {
            return false;
        }
        View firstVisibleItemView = listView.getChildAt(0);
        if (firstVisibleItemView == null || firstVisibleItemView.getTop() == 0) {
            return true;
        }
        return false;
    }

    public void updateImageIndicatorList(List<ShareBean> list, int selectedPosition) {
        // A non-empty list shows the strip and its divider with the given selection, where -1
        // selects nothing.
        if (list != null && !list.isEmpty()) {
            horizonListView.setVisibility(View.VISIBLE);
            calender_line.setVisibility(View.VISIBLE);
            indicatorAdapter.updateItems(list, selectedPosition);
            horizonListView.requestLayout();
            horizonListView.invalidate();
            return;
        }
        // A null or empty list hides the strip and divider, empties the adapter, and clears the
        // header's description, time text and delete button.
        horizonListView.setVisibility(View.GONE);
        calender_line.setVisibility(View.GONE);
        if (indicatorAdapter != null) {
            indicatorAdapter.updateItems(null, 0);
        }
        desc.setVisibility(View.GONE);
        deleteBtn.setVisibility(View.GONE);
        desc.setText("");
        time.setText("");
    }

    /**
     * Ignored after the fragment has detached; otherwise the bean must be non-null because its
     * fields are read directly.
     */
    public void updateShareBean(ShareBean shareBean) {
        if (!isAttached()) {
            return;
        }
        mShareBean = shareBean;

        zanCount.setSelected(mShareBean.isFocus);

        if (!TextUtils.isEmpty(mShareBean.desc)) {
            desc.setText(Html.fromHtml(mShareBean.desc, 0));

            desc.setVisibility(View.VISIBLE);
        } else {
            desc.setVisibility(View.GONE);

        }

        // Delete is shown only to the calendar's owner, and only while a share calendar is
        // selected.
        deleteBtn.setVisibility(isLoginUser && isShareCalendar(mShareBean) ? View.VISIBLE : View.GONE);

        String strContent = String.format(getString(R.string.diseasee_time), DateUtils.formatTime(mShareBean.publishTime), mFocusCout, commentAdapter.getCount());
        time.setText(strContent);
    }

    /**
     * Cover image strip; selectedPosition marks the highlighted image, and -1 means none is
     * highlighted.
     */
    public class HListImageAdapter extends BaseAdapter {

        public List<ShareBean> items;
        public int selectedPosition;

        public void updateItems(List<ShareBean> items, int selectedPosition) {
            this.items = items;
            this.selectedPosition = selectedPosition;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            if (items != null) {
                return items.size();
            }
            return 0;

        }

        @Override
        public Object getItem(int position) {
            // Assumes items is non-null; getCount returns 0 for a null list, so the strip does not
            // ask for items then.
            return items.get(position);

        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_disease_layout_imgitem, null);
            }

            final ImageView imgView = (ImageView) convertView.findViewById(R.id.recommend_patient_img);
            imgView.setTag(position);

            imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            String imageUrl = items.get(position).coverImageUrl;
            ImageLoadManager.getInstance().loadImage(mContext, imageUrl, imgView);

            // Only the selected image gets the selected colour, and every other row resets to the
            // normal background, which matters because convertView is reused.
            if (position == selectedPosition) {

                convertView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.selected));
            } else {
                convertView.setBackgroundResource(R.drawable.orange_button_bg);
            }
            // Clicks on the image are forwarded with position as both position and id, so tapping
            // the image selects it just as a row click does.
            imgView.setOnClickListener((View v) -> {
                imageIndicatorItemListener.onItemClick(horizonListView, v, position, position);
            });

			return convertView;
        }

    }


}
