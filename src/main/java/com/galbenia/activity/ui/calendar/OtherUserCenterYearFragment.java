/*
 * Shows one user's calendar for a chosen year: a child year-calendar fragment, a horizontal strip
 * of that year's entries, the avatars of users who focus on the selected entry, and a comment
 * list, with actions to comment, reply, delete comments, toggle focus, share a screenshot and
 * delete an entry. A year change arrives through changeYear or gotoTime and reaches getData.
 * getData sets the shared range fields startTime and endTime, fetches the year's entries, selects
 * the first one into rid, and calls getCalendarDetail. getCalendarDetail fetches the calendar
 * record and then starts two requests: the focus check, which chains into the member list and
 * updateFocusUsers, and the comment fetch, which ends in updateCommentList. Selecting or deleting
 * a strip entry rewrites rid and repeats getCalendarDetail, and sends, replies and deletions reuse
 * calendarId, rid and the range, so those fields must be set before any action runs.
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
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.bm.pollutionmap.view.list.HListView;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;
import com.galbenia.activity.ui.login.QuickLoginActivity;
import com.galbenia.activity.ui.share.ShareDetailsCalendarActivity;
import com.hjq.toast.ToastUtils;
import com.bm.pollutionmap.activity.calendar.YearCalendarOrentationActivity;
import com.bm.pollutionmap.activity.calendar.YearFragment;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.style.MaterialStyle;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.text.ParseException;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Acts as controller and time-selected listener for the child calendar frame, as comment sender
 * for the input dialog, and as click handler for the header buttons and comment rows.
 */
public class OtherUserCenterYearFragment extends BaseFragment implements AdapterView.OnItemClickListener, View.OnClickListener, ICalendarController, OnTimeSelectedListener, ICommentSender {
    /**
     * Id of the user whose calendar is shown, read from the EXTRA_USERID argument and sent with
     * every list, detail and range request.
     */
    protected String userId;
    /**
     * Set from the EXTRA_SHARE argument, then replaced by getData and getCalendarDetail; it is
     * null on the plain year path.
     */
    protected ShareBean mShareBean;
    /**
     * Also used as the intent extra key when an avatar opens another user's calendar.
     */
    public static final String EXTRA_USERID = "EXTRA_USERID";
    public static final String EXTRA_SHARE = "EXTRA_SHARE";
    public static final int REQUEST_CODE_COMMENT = 2;
    private ICalendarFrame calendarFrame;
    private TextView time;
    /**
     * Replaced by the "mode" argument whenever the fragment has arguments.
     */
    private CalendarMode calendarMode = CalendarMode.MONTH;
    private View rootView;
    private ListView listView;
    protected CommentAdapter commentAdapter;
    private ICommentEditor commentEditor;
    private View calender_line;

    private TextView emptyCommentLabel;

    private TextView commentCount;
    private ViewGroup commentLabelLayout;

    /**
     * Whether the logged-in user already focuses on the current entry; onFocusClick uses it to
     * choose unfavorite or favorite and flips it after a successful toggle.
     */
    private boolean isCalendarFocus;
    private View zanLayout;
    private LinearLayout zanContainer;

    private TextView zanCount;
    private TextView desc;
    private View shareBtn;
    private TextView deleteBtn;
    /**
     * Start of the shown range in millis, handed to YearFragment.instantiate and to
     * updateCalendarList in onShow.
     */
    private long startTimeMillis;
    private HListView horizonListView;
    /**
     * Total focus count from the latest member load; both updateFocusUsers and updateCommentList
     * put it into the time label.
     */
    private int mFocusCout;

    /**
     * True only when userId is non-empty and equals the stored login id; it gates the delete
     * button.
     */
    private boolean isLoginUser;
    private String myUserId;


    /**
     * Comment being replied to; null means a new top-level comment. It is cleared when the input
     * dialog closes, when a send finishes, and when the root view grows taller.
     */
    private CommentBean replyComment;

    /**
     * "0" outside the share-calendar path, then overwritten with the server's calendarId when a
     * detail request succeeds.
     */
    private String calendarId;
    /**
     * Id of the selected year entry; "-1" before any entry is loaded and again when a year has no
     * entries.
     */
    private String rid = "-1";

    /**
     * Range strings sent with every request; the year path sets them to Year-01-01 and Year-12-31.
     */
    private String startTime;
    private String endTime;
    /**
     * The same list object given to indicatorAdapter, so removing an element here also changes
     * what the strip shows.
     */
    private List<ApiShareUtils.Rili_year> indicatorList;

    /**
     * 默认 显示关注人的个数
     */
    private static final int DEFAULT_FOCUS_COUNT = 11;
    private HListImageAdapter indicatorAdapter;
    /**
     * Year last loaded by getData; strip clicks and entry deletion reuse it when refreshing the
     * calendar frame.
     */
    private int mYear;
    private LinearLayout content_linear;
    private TextView content_tv;
    /**
     * Taken from the selected entry's endTime field and passed as the "image" extra to the
     * orientation screen.
     */
    private String orientation_img;
    /**
     * Taken from the selected entry's status field and passed as the "desc" extra.
     */
    private String desc_string;
    private ImageView h_v_switch;
    private TextView calender_comment;

    /**
     * Logged-in users get an analytics event and a top-level comment input (position -1); everyone
     * else is sent to the quick login screen.
     */
    private final View.OnClickListener onCommentListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (PreferenceUtil.getLoginStatus(getContext())) {
                MobclickAgent.onEvent(getContext(), "EVENT_COUNT_SHARE_COMMENTS");
                replyComment(-1);
            } else {
                startActivity(new Intent(getContext(),  QuickLoginActivity.class));
            }
        }
    };
    /**
     * Passed to hideSoftInputMethod when the comment dialog is dismissed.
     */
    EditText et;

    /**
     * The static access* helpers let companion classes, such as the comment menu listener and
     * input binder, reach private members of a given fragment instance.
     */
    public static void accessDeleteShareComment(OtherUserCenterYearFragment fragment, CommentBean bean) {
        fragment.deleteShareComment(bean);
    }

    public static void accessDeleteCalendarComment(OtherUserCenterYearFragment fragment, CommentBean bean) {
        fragment.deleteCalendarComment(bean);
    }

    public static View accessRootView(OtherUserCenterYearFragment fragment) {
        return fragment.rootView;
    }

    /**
     * Routes to deleteShareComment, the same as accessDeleteShareComment.
     */
    public static void accessDeleteComment(OtherUserCenterYearFragment fragment, CommentBean bean) {
        fragment.deleteShareComment(bean);
    }

    public static void accessReplyComment(OtherUserCenterYearFragment fragment, int position) {
        fragment.replyComment(position);
    }

    /**
     * Ignores the fragment and returns a new Handler on the main looper on each call.
     */
    public static android.os.Handler accessHandler(OtherUserCenterYearFragment fragment) {
        return new android.os.Handler(android.os.Looper.getMainLooper());
    }

    /**
     * Reads the login id before the arguments so isLoginUser can compare userId against it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myUserId = PreferenceUtil.getUserId(getContext());
        if (getArguments() != null) {
            userId = getArguments().getString(EXTRA_USERID);
            mShareBean = (ShareBean) getArguments().getSerializable(EXTRA_SHARE);

            calendarMode = (CalendarMode) getArguments().getSerializable("mode");
            isLoginUser = !TextUtils.isEmpty(userId) && userId.equals(myUserId);
        }
    }

    /**
     * Inflates the layout, picks the starting time, and mounts the child year calendar before
     * returning the view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.mcalendar_calendar_yearcalendarview, container, false);
        initView(contentView);

        // For a share calendar the range comes from the bean's start and end strings. Otherwise
        // the start is now and startTime and endTime stay unset until getData runs.
        if (isShareCalendar(mShareBean)) {
            calendarId = mShareBean.calendarId;
            startTimeMillis = parseTimeMillis(mShareBean.calendarStartTime);
            long endTimeMillis = parseTimeMillis(mShareBean.calendarEndTime);
            startTime = DateUtils.DATE_FORMAT.format(startTimeMillis);
            endTime = DateUtils.DATE_FORMAT.format(endTimeMillis);
        } else {
            calendarId = "0";
            this.startTimeMillis = System.currentTimeMillis();
        }
        // The fragment's own arguments, including "mode", are passed on to the child year
        // calendar.
        calendarFrame = YearFragment.instantiate(getContext(), startTimeMillis,
                getArguments());
        calendarFrame.setICalendarController(this);
        calendarFrame.setOnTimeSelectedListener(this);
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.replace(R.id.layout_calendar, (Fragment) calendarFrame,
                YearFragment.class.getName());
        ft.commit();
        // Runs the replace at once, so the child fragment is attached before this method returns
        // and calendarFrame can be used from the first callback.
        fm.executePendingTransactions();


        return contentView;
    }

    /**
     * canComment and canFocus always return true, so comments and focus are never blocked here.
     */
    public boolean canComment() {
        return true;
    }

    public void cancelComment() {
        replyComment = null;
    }

    public void setCommentEditor(ICommentEditor editor) {
        this.commentEditor = editor;
    }

    public boolean canFocus() {
        return true;
    }

    /**
     * Looks up every view once and wires the adapters and listeners. The list header holds
     * content_linear and h_v_switch, so list positions are offset by the header count in
     * onItemClick and replyComment.
     */
    private void initView(View contentView) {
        rootView = contentView.findViewById(R.id.content_view);
        listView = contentView.findViewById(R.id.comment_list);
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.mcalendar_calendar_commenttitleview, null);
        // Added before setAdapter, because older ListView versions only accept header views before
        // an adapter is set.
        listView.addHeaderView(headerView);
        commentAdapter = new CommentAdapter(getContext(), false);
        listView.setAdapter(commentAdapter);
        listView.setOnItemClickListener(this);
        indicatorAdapter = new HListImageAdapter();
        horizonListView = contentView.findViewById(R.id.horizonListView);
        horizonListView.setOnItemClickListener(imageIndicatorItemListener);
        horizonListView.setAdapter(indicatorAdapter);
        calender_line = contentView.findViewById(R.id.calender_line);
        emptyCommentLabel = contentView.findViewById(R.id.empty_tip);
        commentLabelLayout = contentView.findViewById(R.id.comment_label);
        desc = contentView.findViewById(R.id.desc_tv);
        time = contentView.findViewById(R.id.time_tv);
        deleteBtn = contentView.findViewById(R.id.delete_btn);
        shareBtn = contentView.findViewById(R.id.share_btn);
        zanCount = contentView.findViewById(R.id.zan_count);
        commentCount = contentView.findViewById(R.id.comment_count);
        commentCount.setOnClickListener(this);
        zanLayout = contentView.findViewById(R.id.zan_layout);
        zanContainer = contentView.findViewById(R.id.zanContainer);
        zanCount.setOnClickListener(this);
        shareBtn.setOnClickListener(this);
        deleteBtn.setOnClickListener(this);


        content_linear = headerView.findViewById(R.id.content_linear);
        h_v_switch = headerView.findViewById(R.id.h_v_switch);
        h_v_switch.setOnClickListener(this);
        // When the root's bottom edge moves down from a positive earlier value, for example from
        // 1200 to 1800 px as the layout regains height, the pending reply target is dropped. The
        // first layout, where oldBottom is 0, is ignored.
        rootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (oldBottom > 0 && oldBottom < bottom) {
                    replyComment = null;
                }
            }
        });
    }

    /**
     * Only the overload that takes a year loads data; this overload and the share-bean overload do
     * nothing.
     */
    @Override
    public void gotoTime(CalendarMode mode, long timeMillis) {

    }

    @Override
    public void gotoTime(CalendarMode mode, long timeMillis, ShareBean bean) {

    }

    @Override
    public void gotoTime(CalendarMode mode, long timeMillis, int Year) {
        // Passes a null bean, so this route always takes the year branch of getData.
        getData(mode, timeMillis, null, Year);
    }

    @Override
    public boolean changeYear(int year) {
        // Time is passed as 0 because the year branch builds its range from the year alone. The
        // method returns false after the load has started.
        gotoTime(CalendarMode.YEAR, 0, year);
        return false;
    }

    public void changeMode(CalendarMode mode, Time time) {

    }

    /**
     * Needs a non-null bean with a non-empty calendarStartTime. The end time is not checked, and
     * parseTimeMillis falls back to the current time if it is empty.
     */
    private boolean isShareCalendar(ShareBean shareBean) {
        return shareBean != null && !TextUtils.isEmpty(shareBean.calendarStartTime);
    }

    /**
     * Two paths: a share-calendar bean fixes the range from its own dates and loads detail and the
     * share list, while any other bean loads the whole year Year-01-01 to Year-12-31 and its entry
     * strip.
     */
    public void getData(CalendarMode mode, long timeMillis, ShareBean bean, int Year) {
        if (isShareCalendar(bean)) {
            mShareBean = bean;
            calendarId = mShareBean.calendarId;
            startTimeMillis = parseTimeMillis(mShareBean.calendarStartTime);
            long endTimeMillis = parseTimeMillis(mShareBean.calendarEndTime);
            startTime = DateUtils.DATE_FORMAT.format(startTimeMillis);
            endTime = DateUtils.DATE_FORMAT.format(endTimeMillis);
            // Year 0 is passed because the share path does not use the year.
            getCalendarDetail(mShareBean, 0);

            getShareCalendarList(mShareBean.rId);
        } else {
            // The comment list is cleared and the delete button hidden before the request, so
            // nothing from the previous year stays visible while loading.
            mShareBean = null;
            calendarId = "0";
            String str = Year + "-01-01";

            String str1 = Year + "-12-31";


            startTime = str;
            endTime = str1;
            mYear = Year;
            updateCommentList(null);
            deleteBtn.setVisibility(View.GONE);
            ApiShareUtils.getRiliYearList(calendarId, userId, "1", str, str1, new BaseApi.INetCallback<List<ApiShareUtils.Rili_year>>() {
                @Override
                public void onFail(String code, String msg) {
                    // On failure, detail is still loaded with the current rid, which may still
                    // belong to the previously loaded year.
                    getCalendarDetail(null, Year);
                }

                @Override
                public void onSuccess(String code, List<ApiShareUtils.Rili_year> yearList) {
                    // An empty year list clears the grid and hides the header content and the
                    // orientation switch. rid goes back to its initial value, while orientation_img
                    // and desc_string keep their previous values in that case.
                    if (yearList.size() == 0) {
                        rid = "-1";
                        calendarFrame.updateYearCalendarList(null, "" + Year);
                        content_linear.setVisibility(View.GONE);
                        h_v_switch.setVisibility(View.GONE);
                    } else {
                        content_linear.setVisibility(View.VISIBLE);
                        h_v_switch.setVisibility(View.VISIBLE);
                    }
                    // Stored even when empty, so later strip operations work on this year's list.
                    indicatorList = yearList;
                    // The first entry becomes the selection: its id becomes rid, its endTime the
                    // orientation image, and its status the description.
                    if (yearList.size() > 0) {
                        rid = yearList.get(0).id;
                        orientation_img = yearList.get(0).endTime;
                        desc_string = yearList.get(0).status;
                        calendarFrame.updateYearCalendarList(yearList.get(0), "" + Year);
                    }
                    getCalendarDetail(null, Year);
                    // Index 0 is always valid here, because an empty list takes
                    // updateImageIndicatorList's hide branch, which does not index the list.
                    updateImageIndicatorList(yearList, 0);
                }
            });
        }

    }

    /**
     * Reuses the range fields and chooses ids from the bean on the share path or from the fields
     * otherwise. mShareBean is overwritten with the argument, so the year path leaves it null.
     */
    private void getCalendarDetail(final ShareBean bean, final int Year) {
        mShareBean = bean;
        final String rid, calendarId;
        if (isShareCalendar(bean)) {
            rid = mShareBean.rId;
            calendarId = mShareBean.calendarId;
        } else {
            rid = this.rid;
            calendarId = this.calendarId;
        }
        ApiShareUtils.getShareCalendar(startTime, endTime, rid, calendarId, userId, 1, "0", new BaseApi.INetCallback<ShareCalendar>() {
            @Override
            public void onFail(String code, String errorMsg) {

                // On failure the locally chosen ids are used for the focus state and the comments.
                getCalendarIsFocusedAndList(myUserId, String.valueOf(calendarId), String.valueOf(rid));
                getCalendarComments(calendarId, rid, false, startTime, endTime);
            }

            @Override
            public void onSuccess(String code, ShareCalendar shareCalendar) {
                // On success the server's calendarId replaces the field, so later sends, deletions
                // and focus toggles use it.
                OtherUserCenterYearFragment.this.calendarId = shareCalendar.calendarId;
                getCalendarIsFocusedAndList(myUserId, shareCalendar.calendarId, String.valueOf(rid));
                getCalendarComments(shareCalendar.calendarId, String.valueOf(rid), false, startTime, endTime);

            }
        });
    }

    private void getShareCalendarList(final String rId) {
        BaseApi.INetCallback<Map<String, Object>> callback = new BaseApi.INetCallback<Map<String, Object>>() {
            @Override
            public void onFail(String code, String errorMsg) {

            }

            @Override
            public void onSuccess(String code, Map<String, Object> map) {
                List<ShareBean> list = (List<ShareBean>) map.get("list");
                // 查找当前分享日历在列表中的位置
                for (int i = 0; i < list.size() && !list.get(i).rId.equals(rId); i++) {
                }
            }
        };
        // Uses the calendarId, startTime and endTime set by getData just before this call.
        ApiShareUtils.getRiliShareList(calendarId, userId, "1", startTime, endTime, callback);
    }

    /**
     * Never throws: an empty string gives the current time. A result of 0 from
     * DateUtils.parseMillis counts as failure and is retried with DATE_FORMAT, and if that also
     * fails the current time is returned.
     */
    private long parseTimeMillis(String time) {
        if (TextUtils.isEmpty(time)) {
            return System.currentTimeMillis();
        } else {
            long tmp = DateUtils.parseMillis(time);
            if (tmp == 0) {
                try {
                    return DateUtils.DATE_FORMAT.parse(time).getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                return System.currentTimeMillis();
            } else {
                return tmp;
            }
        }

    }

    /**
     * In MONTH mode the range runs from the 1st to the last day of the month. Any other mode gives
     * a Monday-to-Sunday week. Both results are written to startTimeMillis, startTime and endTime.
     */
    private void recalculateTime(CalendarMode mode, long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        if (mode == CalendarMode.MONTH) {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            startTimeMillis = calendar.getTimeInMillis();
            startTime = DateUtils.DATE_FORMAT.format(calendar.getTime());
            // Moving to next month and then to day 0 relies on Calendar's lenient rollover. For a
            // time in April, the start is April 1 and the end rolls back to April 30.
            calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 1);
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 1);
            endTime = DateUtils.DATE_FORMAT.format(calendar.getTime());
            return;
        }
        // 周从星期一开始
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONDAY is 2, so a Wednesday (4) moves back 2 days to Monday. Sunday (1) is the
        // only day before Monday, so it moves back 6. A day below 1 rolls into the previous month.
        if (dayOfWeek == Calendar.SUNDAY) {
            dayOfMonth -= 6;
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        } else {
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - (dayOfWeek - 2));
        }
        startTimeMillis = calendar.getTimeInMillis();
        startTime = DateUtils.DATE_FORMAT.format(calendar.getTime());
        // Monday plus 6 days gives Sunday, the inclusive end of the week.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 6);
        endTime = DateUtils.DATE_FORMAT.format(calendar.getTime());
    }

    /**
     * When the strip has entries and a selection, the calendar is reloaded with rid "0" and the
     * current range. On success the frame's days are refreshed and the selection is cleared to -1.
     */
    @Override
    public void onShow() {
        super.onShow();
        if (indicatorAdapter != null && indicatorAdapter.getCount() != 0 && indicatorAdapter.getSelectedIndex() >= 0) {
            mShareBean = null;
            deleteBtn.setVisibility(View.GONE);
            ApiShareUtils.getShareCalendar(startTime, endTime, "0", calendarId, userId, 1, "0", new BaseApi.INetCallback<ShareCalendar>() {
                @Override
                public void onFail(String code, String errorMsg) {

                }

                @Override
                public void onSuccess(String code, ShareCalendar shareCalendar) {
                    calendarFrame.updateCalendarList(shareCalendar.shareDayList, startTimeMillis);
                    indicatorAdapter.setSelectedIndex(-1);
                    indicatorAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Ignores its argument; it shows the delete button only to the calendar's own user and does
     * nothing once detached.
     */
    public void updateShareBean(ShareBean bean) {
        if (!isAttached()) {
            return;
        }

        deleteBtn.setVisibility(isLoginUser  ? View.VISIBLE : View.GONE);
    }

    /**
     * The entry's status is rendered as HTML; an empty status hides the description. The delete
     * button here also needs a share-calendar bean, so in the strip click, updateShareBean runs
     * afterwards and its rule decides.
     */
    private void updateDesc(ApiShareUtils.Rili_year rili_year) {
        if (!isAttached()) {
            return;
        }
        if (!TextUtils.isEmpty(rili_year.status)) {
            desc.setText(Html.fromHtml(rili_year.status));
            desc.setVisibility(View.VISIBLE);
        } else {
            desc.setVisibility(View.GONE);
        }
        deleteBtn.setVisibility(isLoginUser && isShareCalendar(mShareBean) ? View.VISIBLE : View.GONE);
    }

    /**
     * For a non-empty list, selectedIndex must be a valid index, because the list is read at that
     * index. A null or empty list hides the strip and its divider, empties the adapter, hides
     * delete and clears the time label.
     */
    public void updateImageIndicatorList(List<ApiShareUtils.Rili_year> indicatorList, int selectedIndex) {
        if (indicatorList != null && indicatorList.size() > 0) {
            horizonListView.setVisibility(View.VISIBLE);
            calender_line.setVisibility(View.VISIBLE);
            indicatorAdapter.updateItems(indicatorList, selectedIndex);
            horizonListView.requestLayout();
            horizonListView.invalidate();
            ApiShareUtils.Rili_year shareBean = indicatorList.get(selectedIndex);
            if (shareBean != null) {

                updateDesc(shareBean);
            }
        } else {
            horizonListView.setVisibility(View.GONE);
            calender_line.setVisibility(View.GONE);
            if (indicatorAdapter != null) {
                indicatorAdapter.updateItems(null, 0);
            }

            deleteBtn.setVisibility(View.GONE);

            time.setText("");
        }
    }

    /**
     * 更新聚焦状态
     */
    public void updateCalendarFocus(boolean zan) {

        // The selected state of the like label shows whether the current user focuses on the
        // entry.
        zanCount.setSelected(zan);
    }

    /**
     * 更新聚焦头像列表, 需要考虑聚焦人数大于指定个数的情况
     *
     * @param infos 关注人列表
     * @param count 关注人个数
     */
    public void updateFocusUsers(List<UserInfo> infos, int count) {
        // 列表为空, 隐藏点赞布局
        if (infos == null || infos.size() == 0) {
            zanLayout.setVisibility(View.GONE);
            zanCount.setText(getString(R.string.qring_get_like));
        } else {
            zanLayout.setVisibility(View.VISIBLE);
            zanContainer.removeAllViews();

            this.mFocusCout = count;
            zanCount.setText(getString(R.string.qring_get_like) + mFocusCout);
            String time = "";
            if (mShareBean != null) {
                // Keeps the share bean's like count in step with the loaded total.
                mShareBean.zanCount = mFocusCout;
                time = DateUtils.formatPublishTime(mShareBean.publishTime);
            }
            // The label is filled with the publish time (empty without a share bean), the focus
            // total and the current comment count.
            String timeFormat = String.format(getString(R.string.share_day_time), time, mFocusCout,
                    commentAdapter.getCount());
            this.time.setText(timeFormat);

            PreferenceUtil.getUserId(getContext());
            // 按 DEFAULT_FOCUS_COUNT 个头像计算头像间距

            float densityD = getResources().getDisplayMetrics().density;
            // Avatars are 27 dp. At density 3 that is 81 px.
            int size = (int) (27 * densityD);
            LinearLayout.LayoutParams lp;
            ImageView image;
            TextView focusIcon;
            RelativeLayout.LayoutParams focusLp = (RelativeLayout.LayoutParams) zanLayout.getLayoutParams();
            int width = getResources().getDisplayMetrics().widthPixels;
            int offsetWidth = width - focusLp.leftMargin - focusLp.rightMargin -
                    zanLayout.getPaddingLeft() - zanLayout.getPaddingRight();
            offsetWidth -= size * DEFAULT_FOCUS_COUNT;
            // Spacing example: width 1080, margins and padding 60, size 81, so offsetWidth is 1020
            // - 891 = 129 and space is 129 / 10 = 12 px. If 11 avatars do not fit, space is
            // negative and the avatars overlap.
            int space = offsetWidth / (DEFAULT_FOCUS_COUNT - 1);

            for (int i = 0; i< infos.size(); i++) {
                final int uid = infos.get(i).getId();
                String url = infos.get(i).getAvatarUrl();

                image = new ImageView(getContext());
                lp = new LinearLayout.LayoutParams(size, size);
                if (i != 0) {
                    lp.leftMargin = space;
                }
                image.setLayoutParams(lp);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setImageResource(R.mipmap.ic_default_avatar);
                // The default avatar stays if the url is empty or while the image loads.
                if (!TextUtils.isEmpty(url)) {
                    ImageLoadManager.getInstance().loadAvatar(App.getContext(), url, image);
                }
                // 最后一个头像上显示剩余的关注人数
                if (i == (infos.size() - 1) && count > infos.size()) {
                    FrameLayout frameLayout = new FrameLayout(getContext());
                    frameLayout.addView(image);

                    Shape shape = new OvalShape();
                    shape.resize(size, size);
                    ShapeDrawable shapeDrawable = new ShapeDrawable(shape);
                    shapeDrawable.getPaint().setColor(Color.parseColor("#a0437ede"));
                    shapeDrawable.setBounds(0, 0, size, size);
                    focusIcon = new TextView(getContext());
                    focusIcon.setBackground(shapeDrawable);
                    focusIcon.setTextColor(Color.WHITE);
                    focusIcon.setGravity(Gravity.CENTER);
                    focusIcon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                    // Capped at 99 with a "+" prefix: a total of 150 with 10 shown gives 140,
                    // shown as "+99", while a total of 15 gives "5".
                    int num = Math.min(count - infos.size(), 99);
                    focusIcon.setText((num == 99 ? "+" : "") + num);

                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size);
                    frameLayout.addView(focusIcon, layoutParams);
                    // The frame takes the avatar's layout params, so it keeps the same left
                    // margin.
                    zanContainer.addView(frameLayout, lp);
                } else {
                    image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                // 跳转聚焦人的日历界面
                                Intent intent = new Intent(getContext(),  ShareDetailsCalendarActivity.class);
                                // The user id is sent as a string under EXTRA_USERID, and the day
                                // tab is requested.
                                intent.putExtra(EXTRA_USERID, String.valueOf(uid));
                                intent.putExtra("EXTRA_TAG","TAG_DAY");
                                startActivity(intent);
                        }
                    });
                    zanContainer.addView(image);
                }
            }
        }
    }

    /**
     * A date picked in the year grid switches the host to its day tab, but only when the host is
     * OtherUserNewCenterCalendar.
     */
    @Override
    public void onTimeSelected(Time selectedTime, ShareCalendar.ShareDay shareDay) {
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof OtherUserNewCenterCalendar) {
            ((OtherUserNewCenterCalendar) activity).changeTab("TAG_DAY",selectedTime, shareDay);
        }
    }


    /**
     * 查询当前用户是否已关注该日历, 并获取关注人列表
     *
     * @param userId
     * @param calendarId
     * @param rid
     */
    private void getCalendarIsFocusedAndList(String userId, String calendarId, String rid) {
        ApiShareUtils.checkRiliResult(userId, calendarId, rid, new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onFail(String code, String errorMsg) {
                getCalendarFocusList(calendarId, rid);
            }

            @Override
            public void onSuccess(String code, BaseApi.Response response) {
                isCalendarFocus = response.IsSuccess == 1;

                updateCalendarFocus(isCalendarFocus);

                getCalendarFocusList(calendarId, rid);
            }
        });
    }

    /**
     * Reads "total" through toString, so a missing key or a non-numeric value throws in the
     * callback. Results that arrive after detaching are dropped.
     */
    private void getCalendarFocusList(String calendarId, String rid) {
        ApiShareUtils.getRiliMembers(calendarId, rid, new BaseApi.INetCallback<Map<String, Object>>() {
            @Override
            public void onFail(String code, String errorMsg) {
            }

            @Override
            public void onSuccess(String code, Map<String, Object> map) {
                if (!isAttached()) {
                    return;
                }
                int total = Integer.parseInt(map.get("total").toString());
                List<UserInfo> list = (List<UserInfo>) map.get("list");
                updateFocusUsers(list, total);
            }
        });
    }

    /**
     * 查询日历的评论列表
     *
     * @param calendarId
     * @param rid
     * @param reset
     * @param startTime
     * @param endTime
     */
    private void getCalendarComments(final String calendarId, final String rid, boolean reset, final String startTime,
                                     final String endTime) {

        ApiShareUtils.getRiliCommentsByRange(calendarId, rid, reset, startTime, endTime, new BaseApi.INetCallback<List<CommentBean>>() {
            @Override
            public void onFail(String code, String errorMsg) {

            }

            @Override
            public void onSuccess(String code, List<CommentBean> comments) {
                if (!isAttached()) {
                    return;
                }
                updateCommentList(comments);
            }
        });
    }

    /**
     * A null or empty list shows the empty label. The comment count and the time label are
     * recomputed from the adapter, with the focus total taken from the last member load.
     */
    public void updateCommentList(List<CommentBean> comments) {
        commentAdapter.setList(comments);

        if (comments != null && comments.size() > 0) {
            emptyCommentLabel.setVisibility(View.GONE);
        } else {
            emptyCommentLabel.setVisibility(View.VISIBLE);
        }

        commentCount.setText(getString(R.string.team_week_1) + commentAdapter.getCount());
        String time = "";
        if (mShareBean != null) {
            time = DateUtils.formatPublishTime(mShareBean.publishTime);
        }
        String timeFormat = String.format(getString(R.string.share_day_time), time, mFocusCout,
                commentAdapter.getCount());
        this.time.setText(timeFormat);
    }


    /**
     * Dispatches by view id: the comment count opens the input, the like count toggles focus,
     * share and delete check login or ask for confirmation, and the switch opens the orientation
     * screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.comment_count:
                startComment("");
                break;
            case R.id.zan_count:
                // The listener passed here has empty callbacks; the toggle itself updates the
                // focus state and the avatar row.
                praiseState(new PraiseListener() {
                    @Override
                    public void onPraiseSuccess(boolean zan) {

                    }

                    @Override
                    public void onPraiseFail(boolean zan) {

                    }
                });
                break;
            case R.id.share_btn:
                if (PreferenceUtil.getLoginStatus(getContext())) {
                    MobclickAgent.onEvent(getContext(), "EVENT_COUNT_SHARE_SHARE");
                    shareTakePicture();
                } else {
                    startActivity(new Intent(getContext(),  QuickLoginActivity.class));
                }
                break;
            case R.id.delete_btn:
                // The entry is deleted only after the user confirms, and the dialog is dismissed
                // first.
                BaseDialog dialog = new BaseDialog(getContext()) {

                    @Override
                    public void onCancelClick() {
                        dismiss();
                    }

                    @Override
                    public void onCommitClick() {
                        dismiss();
                        deleteShareCalendar(mShareBean);
                    }
                };
                dialog.setTitle(R.string.delete);
                dialog.setContent(getString(R.string.calendar_delete_remind));
                dialog.show();
                break;
            case R.id.h_v_switch:
                // Opens the orientation screen with the selected entry's image and description.
                Intent i = new Intent(getActivity(), YearCalendarOrentationActivity.class);
                i.putExtra("image", orientation_img);
                i.putExtra("desc", desc_string);
                startActivity(i);
                break;
        }
    }

    /**
     * Deletes the entry identified by calendarId and rid for the logged-in user. On success the
     * selected strip item is removed and the selection is clamped: with 3 items and index 2
     * selected, 2 items remain and the index becomes 1. A list that becomes empty gives index -1
     * and hides the strip.
     */
    private void deleteShareCalendar(ShareBean bean) {
        ApiShareUtils.getRiliTypeList(calendarId, rid, myUserId, "1", startTime, endTime, new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onFail(String code, String errorMsg) {
                ToastUtils.show(errorMsg);
            }

            @Override
            public void onSuccess(String code, BaseApi.Response response) {
                ToastUtils.show(R.string.calendar_delete_success);
                int selectedIndex = indicatorAdapter.getSelectedIndex();
                if (selectedIndex >= 0 && selectedIndex < indicatorList.size()) {
                    indicatorList.remove(selectedIndex);
                }
                if (selectedIndex >= indicatorList.size()) {
                    selectedIndex = indicatorList.size() - 1;
                }
                updateImageIndicatorList(indicatorList, selectedIndex);
                // With an item still present, it becomes the selection for rid, the orientation
                // image and the year grid before detail reloads.
                if (selectedIndex >= 0) {
                    ApiShareUtils.Rili_year bean = indicatorList.get(selectedIndex);
                    rid = bean.id;
                    orientation_img = bean.endTime;
                    calendarFrame.updateYearCalendarList(bean, "" + mYear);

                    getCalendarDetail(null, mYear);
                } else {
                    getCalendarDetail(null, mYear);
                }

            }
        });

    }

    /**
     * Unfavorites when already focused, otherwise favorites. After success the flag flips locally
     * and the member list is reloaded. On failure only a toast is shown and the flag stays.
     */
    public void onFocusClick(final PraiseListener listener) {
        BaseApi.INetCallback<BaseApi.Response> callback
                = new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onFail(String code, String errorMsg) {
                ToastUtils.show(errorMsg);
            }

            @Override
            public void onSuccess(String code, BaseApi.Response response) {
                isCalendarFocus = !isCalendarFocus;

                updateCalendarFocus(isCalendarFocus);
                ApiShareUtils.getRiliMembers(calendarId, rid, new BaseApi.INetCallback<Map<String, Object>>() {
                    @Override
                    public void onFail(String code, String errorMsg) {
                    }

                    @Override
                    public void onSuccess(String code, Map<String, Object> map) {
                        if (!isAttached()) {
                            return;
                        }
                        int total = Integer.parseInt(map.get("total").toString());
                        List<UserInfo> list = (List<UserInfo>) map.get("list");
                        updateFocusUsers(list, total);
                    }
                });
            }
        };
        if (isCalendarFocus) {
            ApiShareUtils.unfavoriteRiliItem(myUserId, calendarId, rid, callback);
        } else {
            ApiShareUtils.favoriteRiliItem(myUserId, calendarId, rid, callback);
        }
    }

    /**
     * Scrolls nothing; returns true only when the first row is visible and its top is at 0, or
     * when the list has no children.
     */
    public boolean scrollToTop() {
        if (listView.getFirstVisiblePosition() != 0) {
            return false;
        }
        View firstView = listView.getChildAt(0);
        if (firstView == null || firstView.getTop() == 0) {
            return true;
        }
        return false;
    }

    /**
     * Takes an adapter position that excludes headers, or -1 for a top-level comment. The hint
     * names the replied-to user. Afterwards the list jumps to that comment, e.g. position 3 with
     * one header calls setSelection(4).
     */
    private void replyComment(int position) {
        if (position >= 0) {
            replyComment = (CommentBean) commentAdapter.getItem(position);
        } else {
            replyComment = null;
        }
        String hint = replyComment == null ? getString(R.string.comment_default) : String.format(getString(R.string.comment_replay_feed), replyComment.userName);
        startComment(hint);
        if (position != -1) {
            int headerCount = listView.getHeaderViewsCount();
            listView.setSelection(position + headerCount);
        }
    }


    /**
     * Converts the list position to an adapter position; a tap on the header gives a negative
     * value and is ignored.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final int adapterPosition = position - listView.getHeaderViewsCount();
        if (adapterPosition < 0) {
            return;
        }
        final CommentBean comment = (CommentBean) commentAdapter.getItem(adapterPosition);

        final String userId = PreferenceUtil.getUserId(getContext());
        final String commentId = comment.id;
        String[] items;
        // Delete is offered only for comments whose uid equals the stored login id; every other
        // comment offers reply alone.
        if (comment.uid.equals(userId)) {
            items = new String[]{getString(R.string.reply), getString(R.string.delete)};
        } else {
            items = new String[]{getString(R.string.reply)};
        }
        Bundle argument = new Bundle();
        argument.putStringArray("items", items);
        CustomListDialog dialog = (CustomListDialog) Fragment.instantiate(getContext(), CustomListDialog.class.getName(), argument);
        dialog.show(getFragmentManager(), "CustomListDialog");
        // The menu listener gets the adapter position and comment, and uses the static access
        // helpers for reply and delete.
        dialog.setOnItemClickListener(new OtherUserCenterYearFragmentCommentMenuListener(this, adapterPosition, comment));

    }

    /**
     * On success the comment is removed from the adapter's list and that list is rendered again,
     * which also updates the counts and the empty label.
     */
    private void deleteShareComment(final CommentBean comment) {
        String userId = PreferenceUtil.getUserId(getContext());
        BaseApi<BaseApi.Response> api = new DeleteCommentApi(comment.id, userId, "1");
        api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onFail(String code, String errorMsg) {
            }

            @Override
            public void onSuccess(String code, BaseApi.Response response) {
                commentAdapter.getList().remove(comment);
                updateCommentList(commentAdapter.getList());
            }
        });
        api.request();
    }

    /**
     * The request depends on the body type: calendar comments go through getRiliDetail with
     * calendarId and rid, and any other comment goes through getWallDayDetail with its bodyId.
     * Success handling is the same for both.
     */
    private void deleteCalendarComment(final CommentBean comment) {

        String userId = PreferenceUtil.getUserId(getContext());
        BaseApi.INetCallback<BaseApi.Response> callback = new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onFail(String code, String errorMsg) {
            }

            @Override
            public void onSuccess(String code, BaseApi.Response response) {
                commentAdapter.getList().remove(comment);
                updateCommentList(commentAdapter.getList());
            }
        };
        if (comment.bodyType == CommentBean.BODY_TYPE_CALENDAR) {
            ApiShareUtils.getRiliDetail(userId, comment.id, calendarId, rid, startTime, endTime, callback);
        } else {
            ApiShareUtils.getWallDayDetail(userId, comment.bodyId, comment.id, calendarId, startTime, endTime, callback);
        }
    }

    @Override
    public void sendComment(String comment) {
        onSendCommentClick(comment);
    }

    @Override
    public void praiseState(final PraiseListener listener) {
        onFocusClick(listener);
    }

    /**
     * Empty text shows a toast and sends nothing, and replyComment is kept. Otherwise the parent
     * id is "0" for a new comment, the replied comment's id for calendar comments, or bodyId plus
     * id for any other body type. Success refetches the comment list, and both outcomes clear
     * replyComment.
     */
    private void onSendCommentClick(String content) {
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(R.string.input_cant_null);
            return;
        }

        BaseApi.INetCallback<BaseApi.Response> callback
                = new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onFail(String code, String errorMsg) {
                replyComment = null;
            }

            @Override
            public void onSuccess(String code, BaseApi.Response response) {

                // 提交评论后刷新列表
                getCalendarComments(calendarId, rid, false, startTime, endTime);

                replyComment = null;
            }
        };

        String userId = PreferenceUtil.getUserId(getContext());
        // calendarId and rid are captured when sending, so a selection change during the request
        // does not alter what is sent.
        String calendarId = this.calendarId;
        String rid = this.rid;

        if (replyComment == null) {
            ApiShareUtils.replyRiliComment(userId, calendarId, rid, "0", content, startTime, endTime, callback);
        } else if (replyComment.bodyType == CommentBean.BODY_TYPE_CALENDAR) {
            ApiShareUtils.replyRiliComment(userId, calendarId, rid, replyComment.id, content, startTime, endTime, callback);
        } else {
            ApiShareUtils.replyShareWallComment(userId, replyComment.bodyId, calendarId, rid, replyComment.id, content, startTime, endTime, callback);
        }
    }


    /**
     * Selecting a strip entry changes rid, the orientation image and the description, redraws the
     * year grid for mYear, reloads detail, focus and comments, and refreshes the description and
     * delete button.
     */
    com.bm.pollutionmap.view.list.AdapterView.OnItemClickListener imageIndicatorItemListener = new com.bm.pollutionmap.view.list.AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(com.bm.pollutionmap.view.list.AdapterView parent, View view, int position, long id) {
            indicatorAdapter.setSelectedIndex(position);
            indicatorAdapter.notifyDataSetChanged();
            ApiShareUtils.Rili_year shareBean = indicatorList.get(position);
            rid = shareBean.id;
            orientation_img = shareBean.endTime;
            desc_string = shareBean.status;
            calendarFrame.updateYearCalendarList(shareBean, "" + mYear);
            getCalendarDetail(null, mYear);
            updateDesc(shareBean);

            updateShareBean(null);
        }

    };

    /**
     * Inner adapter for the entry strip, so it can reach the fragment's context, resources and the
     * strip listener. A selectedIndex of -1 means no entry is selected, and a null item list
     * counts as empty.
     */
    public class HListImageAdapter extends BaseAdapter {
        public List<ApiShareUtils.Rili_year> items;
        public int selectedIndex;


        public int getSelectedIndex() {
            return selectedIndex;
        }

        public void setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
        }


        /**
         * Keeps the caller's list object itself and resets the selection in one step before
         * redrawing.
         */
        public void updateItems(List<ApiShareUtils.Rili_year> data, int selectedIndex) {
            this.items = data;
            this.selectedIndex = selectedIndex;

            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            if (items != null) {
                return items.size();
            } else {
                return 0;
            }
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses convertView when given. The entry's startTime field is passed as the image
         * source, and the selected position gets a solid background color.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.mcalendar_calendar_item_image_calendar, null);
            }
            ImageView image = convertView.findViewById(R.id.image);
            image.setTag(position);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            String name = items.get(position).startTime;
            ImageLoadManager.getInstance().loadImage(App.getContext(), name, image);

            if (position == selectedIndex) {
                convertView.setBackgroundColor(getResources().getColor(R.color.indicator_label_selected));
            } else {
                convertView.setBackgroundResource(R.drawable.calendar_bg_image_indicator);
            }
            // Image taps are passed to imageIndicatorItemListener with the position used for both
            // position and id.
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imageIndicatorItemListener.onItemClick(horizonListView, v, position, position);
                }
            });
            return convertView;
        }
    }

    /**
     * 弹出评论输入框
     */
    public void startComment(String t) {
        OtherUserCenterYearFragment fragment = this;
        BottomDialog.build(new OtherUserCenterYearFragmentCommentInputBinder(this, R.layout.mcalendar_activity_comment_input, t))
                .setStyle(MaterialStyle.style())
                .setAllowInterceptTouch(false)
                .setCancelable(true)
                .setRootPadding(0, 0, 0, 0)
                .setDialogLifecycleCallback(new com.kongzue.dialogx.interfaces.DialogLifecycleCallback<BottomDialog>() {
                    @Override
                    public void onDismiss(BottomDialog dialog1) {
                        fragment.hideSoftInputMethod(fragment.et);
                        fragment.cancelComment();
                    }
                }).show();
    }


    /**
     * Uses the description as share text, or a timestamped default when it is empty. The content
     * layout is captured as a bitmap, a bottom strip is added, the result is saved to a cache
     * file, and the file and text go to the share board.
     */
    public void shareTakePicture() {
        String sharetext = desc.getText().toString();

        if (TextUtils.isEmpty(sharetext)) {
            String publishTime = Tools.formatMillis("" + System.currentTimeMillis(), "yyyy年MM月dd日HH点");
            sharetext = publishTime + "，分享#蔚蓝地图#上一个蔚蓝日历。";
        }
        int perScreen = 2;
        Bitmap day_report_bg = BitmapUtils.captureLinearLayout((LinearLayout) rootView.findViewById(R.id.linear_layout), perScreen);
        Bitmap bitmap = UmengLoginShare.addShareBottomBitmap(getActivity(), day_report_bg);
        String filepath = UmengLoginShare.saveBitmapToCache(mContext, bitmap);
        File saveFile = new File(filepath);
        // Only the captured bitmap is recycled here, after the combined bitmap has been built and
        // saved.
        day_report_bg.recycle();
        UmengLoginShare.ShowShareBoard(getActivity(), saveFile, "", "", sharetext, 1, null);
    }
}
