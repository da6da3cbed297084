/*
 * Shows one user's calendar for a whole year. A child year calendar sits beside a horizontal strip
 * of that year's entries, with the selected entry's description, the users who liked it and its
 * comments. Loading starts in getData, reached through gotoTime or changeYear. It fetches the
 * year's entries, selects the first, pushes it to the calendar frame and the strip, then
 * getCalendarDetail chains the like-state, liker and comment requests. Tapping a strip cell,
 * deleting an entry, liking or commenting changes the held calendarId and rid and re-runs part of
 * that chain. The requests read these fields and the startTime/endTime range, so those must be set
 * before a request fires.
 */
package com.bm.pollutionmap.activity.user.other;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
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
import com.bm.pollutionmap.activity.calendar.CalendarMode;
import com.bm.pollutionmap.activity.calendar.ICalendarController;
import com.bm.pollutionmap.activity.calendar.ICalendarFrame;
import com.bm.pollutionmap.activity.calendar.OnTimeSelectedListener;
import com.bm.pollutionmap.activity.calendar.YearCalendarOrentationActivity;
import com.bm.pollutionmap.activity.calendar.YearFragment;
import com.bm.pollutionmap.activity.function.EditCommentActivity;
import com.bm.pollutionmap.activity.function.ICommentEditor;
import com.bm.pollutionmap.activity.function.ICommentSender;
import com.bm.pollutionmap.adapter.CommentAdapter;
import com.bm.pollutionmap.bean.CommentBean;
import com.bm.pollutionmap.bean.ShareBean;
import com.bm.pollutionmap.bean.ShareCalendar;
import com.bm.pollutionmap.bean.ShareCalendar.ShareDay;
import com.bm.pollutionmap.bean.UserInfo;
import com.bm.pollutionmap.http.ApiShareUtils;
import com.bm.pollutionmap.http.ApiShareUtils.Rili_year;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.share.DeleteCommentApi;
import com.bm.pollutionmap.share.UmengLoginShare;
import com.bm.pollutionmap.util.BitmapUtils;
import com.bm.pollutionmap.util.DateUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.view.BaseDialog;
import com.bm.pollutionmap.view.CustomListDialog;
import com.bm.pollutionmap.view.DialogJubao;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.bm.pollutionmap.view.list.HListView;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;
import com.galbenia.activity.ui.login.LoginActivity;
import com.hjq.toast.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Acts as the child calendar's controller and time-selection listener and as the comment sender,
 * so the year fragment and the comment editor both call back into this fragment.
 */
public class OtherUserCenterYearFragment extends BaseFragment implements AdapterView.OnItemClickListener,
        View.OnClickListener, ICalendarController, OnTimeSelectedListener, ICommentSender {
    /**
     * Argument key for the calendar owner's id; it is also the intent extra used when a liker
     * avatar opens that user's calendar.
     */
    public static final String EXTRA_USERID = "EXTRA_USERID";
    /**
     * Argument key for a serialized ShareBean; when it carries a calendar start time, the first
     * range and calendarId come from that share instead of the current time.
     */
    public static final String EXTRA_SHARE = "EXTRA_SHARE";

    /**
     * 是否是当前登录用户自己的日历
     */
    private boolean isLoginUser;
    private TextView deleteBtn;
    /**
     * Read once in onCreate and used as the acting user for like, unlike, like-state and
     * delete-calendar requests.
     */
    private String myUserId;
    /**
     * Owner of the displayed calendar, taken from EXTRA_USERID; it stays null when the fragment
     * has no arguments.
     */
    protected String userId;
    /**
     * Selected share, if any; getCalendarDetail(null, ...) and onShow reset it to null, and
     * updateDesc shows delete only while it holds a calendar share.
     */
    protected ShareBean mShareBean;
    protected CommentAdapter commentAdapter;
    private ViewGroup commentLabelLayout;

    /**
     * Child year fragment created in onCreateView; it draws the calendar and calls back through
     * ICalendarController and OnTimeSelectedListener.
     */
    private ICalendarFrame calendarFrame;
    /**
     * 删除时，需要用作请求
     */
    private String calendarId;
    /**
     * Anchor time given to the child calendar at creation and again in onShow; it is the current
     * time when no share calendar was passed.
     */
    private long startTimeMillis;
    /**
     * Query range as text, sent with the list, comment and delete requests; getData sets it to a
     * whole year, and it stays null until then when no share calendar was passed.
     */
    private String startTime;
    private String endTime;
    /**
     * Id of the selected year entry, or "-1" when the year has none; getData, a strip tap and a
     * successful entry delete replace it.
     */
    private String rid = "-1";//默认的
    /**
     * Passed as the "image" extra to the landscape activity; it is set together with rid.
     */
    private String orientation_img;//横屏幕显示大图片
    /**
     * Passed as the "desc" extra to the landscape activity; getData and a strip tap set it with
     * rid.
     */
    private String desc_string;
    /**
     * Overwritten in onCreate from the "mode" argument, which gives null when arguments exist but
     * that key is absent.
     */
    private CalendarMode calendarMode = CalendarMode.MONTH;

    private ListView listView;
    private HListView horizonListView;
    private View rootView;
    private TextView emptyCommentLabel;
    private TextView zanCount;
    private TextView commentCount;
    private View zanLayout;
    private LinearLayout zanContainer;
    private View calender_line;
    private TextView calender_comment;
    private View shareBtn;
    private TextView desc;
    private TextView time;
    private DialogJubao jubaoDialog;
    /**
     * Whether the login user has liked the selected entry. It is set from the server in
     * getCalendarIsFocusedAndList and flipped after a like or unlike succeeds, and it decides
     * which of those two requests onFocusClick sends.
     */
    private boolean isCalendarFocus;
    /**
     * Comment being replied to, or null for a top-level comment; it is cleared after a send, a
     * cancel, or when the root view's bottom edge grows.
     */
    private CommentBean replyComment;
    private ICommentEditor commentEditor;
    /**
     * Number of avatar slots the liker row is sized for; gaps are computed so this many avatars
     * span the screen width.
     */
    private static final int DEFAULT_FOCUS_COUNT = 11;

    /**
     * Adapter of the entry strip; its selectedPosition marks the highlighted cell, with -1 meaning
     * none.
     */
    private HListImageAdapter indicatorAdapter;
    /**
     * Entries from the last successful year load; the strip adapter holds this same list, so
     * removals here show after the adapter is notified.
     */
    private List<Rili_year> indicatorList;

    /**
     * Request code for the comment editor; onActivityResult acts only on this code.
     */
    public static final int REQUEST_CODE_COMMENT = 2;

    private ImageView h_v_switch;
    private LinearLayout content_linear;
    private TextView content_tv;

    /**
     * Starts a top-level comment when logged in and opens login otherwise; replyComment(-1) drops
     * any pending reply target.
     */
    private final View.OnClickListener onCommentListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (PreferenceUtil.getLoginStatus(getContext())) {
                MobclickAgent.onEvent(getContext(), "EVENT_COUNT_SHARE_COMMENTS");
                replyComment(-1);
            } else {
                startActivity(new Intent(getContext(), LoginActivity.class));
            }
        }
    };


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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_other_user_center, container, false);
        initView(rootView);
        // A share calendar supplies the calendarId and a start/end range; otherwise calendarId is
        // "0", the anchor is now, and the range waits for getData.
        if (isShareCalendar(mShareBean)) {
            calendarId = mShareBean.calendarId;
            startTimeMillis = parseTimeMillis(mShareBean.calendarStartTime);
            long endTimeMillis = parseTimeMillis(mShareBean.calendarEndTime);
            startTime = DateUtils.formatYMD.format(startTimeMillis);
            endTime = DateUtils.formatYMD.format(endTimeMillis);
        } else {
            calendarId = "0";
            startTimeMillis = System.currentTimeMillis();
        }

        this.calendarFrame = YearFragment.instantiate(getContext(), startTimeMillis);
        this.calendarFrame.setICalendarController(this);
        this.calendarFrame.setOnTimeSelectedListener(this);
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.replace(R.id.calendar_frame, (Fragment) calendarFrame, YearFragment.class.getName());
        transaction.commit();
        // Runs the commit at once, so calendarFrame is attached before this method returns and can
        // accept the first calendar update.
        fragmentManager.executePendingTransactions();
        return rootView;
    }

    @Override
    public void onShow() {
        super.onShow();
        if (this.indicatorAdapter != null && indicatorAdapter.getCount() != 0 && indicatorAdapter.selectedPosition >= 0) {
            mShareBean = null;
            deleteBtn.setVisibility(View.GONE);
            ApiShareUtils.getShareListByCalendar(startTime, endTime, "0", calendarId, userId, 1, "0",
                    new BaseApi.INetCallback<ShareCalendar>() {
                        @Override
                        public void onSuccess(String sign, ShareCalendar shareCalendar) {
                            // The day list comes back for the held calendarId and owner and
                            // redraws the child calendar from startTimeMillis.
                            calendarFrame.updateCalendarList(shareCalendar.shareDayList, startTimeMillis);
                            indicatorAdapter.selectedPosition = -1;
                            indicatorAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onFail(String sign, String message) {

                        }
                    });
        }

    }

    /**
     * Finds the views and wires their clicks. The header holding the entry content and the
     * landscape switch sits above the comments, so list positions are offset by the header count.
     */
    private void initView(View rootView) {
        this.rootView = rootView.findViewById(R.id.root_layout);
        listView = (ListView) rootView.findViewById(R.id.list_view);
        @SuppressLint("InflateParams") View header = LayoutInflater.from(getContext()).inflate(R.layout.layout_other_user_center_msg_year_header, null);
        listView.addHeaderView(header);
        commentAdapter = new CommentAdapter(getContext(), false);
        listView.setAdapter(commentAdapter);
        listView.setOnItemClickListener(this);

        indicatorAdapter = new HListImageAdapter();
        horizonListView = (HListView) rootView.findViewById(R.id.horizon_listview);
        horizonListView.setOnItemClickListener(imageIndicatorItemListener);
        horizonListView.setAdapter(indicatorAdapter);

        calender_line = rootView.findViewById(R.id.id_calender_line);
        emptyCommentLabel = (TextView) rootView.findViewById(R.id.share_comment_empty_label);
        commentLabelLayout = (ViewGroup) rootView.findViewById(R.id.share_comment_label_layout);
        desc = (TextView) rootView.findViewById(R.id.share_desc);
        time = (TextView) rootView.findViewById(R.id.share_time);
        deleteBtn = (TextView) rootView.findViewById(R.id.share_calendar_delete);
        shareBtn = rootView.findViewById(R.id.share_btn_share);
        zanCount = (TextView) rootView.findViewById(R.id.share_zan_count);
        commentCount = (TextView) rootView.findViewById(R.id.share_comment_count);
        commentCount.setOnClickListener(this);
        zanLayout = rootView.findViewById(R.id.layout_zan_user);
        zanContainer = (LinearLayout) rootView.findViewById(R.id.zan_container);
        zanCount.setOnClickListener(this);
        shareBtn.setOnClickListener(this);
        deleteBtn.setOnClickListener(this);

        content_linear = (LinearLayout) header.findViewById(R.id.id_linear);
        h_v_switch = (ImageView) header.findViewById(R.id.id_h_v_switch);
        h_v_switch.setOnClickListener(this);

        // Drops the pending reply when the root view's bottom grows after it has been laid out,
        // e.g. from 700 to 1200; the first layout, with oldBottom 0, is ignored.
        this.rootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (oldBottom > 0 && oldBottom < bottom) {
                    replyComment = null;
                }
            }
        });
    }


    /**
     * Treats a share as a calendar share only when it is non-null with a non-empty start time;
     * this check chooses between share-range and whole-year loading.
     */
    private boolean isShareCalendar(ShareBean share) {
        return share != null && !TextUtils.isEmpty(share.calendarStartTime);
    }

    /**
     * Tries DateUtils.timeToLong first and treats a result of 0 as a failure, then falls back to
     * the formatYMD pattern; empty input or a parse error both yield the current time.
     */
    private long parseTimeMillis(String timeString) {
        long time = System.currentTimeMillis();
        if (TextUtils.isEmpty(timeString)) {
            return time;
        }
        time = DateUtils.timeToLong(timeString);
        if (time == 0) {
            try {
                time = DateUtils.formatYMD.parse(timeString).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
                time = System.currentTimeMillis();
            }
        }
        return time;
    }

    public void updateShareBean(ShareBean share) {
        // Skipped once detached; otherwise the delete button follows isLoginUser alone.
        if (!isAttached()) {
            return;
        }
        if (isLoginUser) {
            deleteBtn.setVisibility(View.VISIBLE);
        } else {
            deleteBtn.setVisibility(View.GONE);
        }
    }


    public void updateCalendarFocus(boolean isFocus) {
        // The like count's selected state shows whether the login user liked the entry.
        zanCount.setSelected(isFocus);
    }

    /**
     * 显示图片指示器
     */
    public void updateImageIndicatorList(List<Rili_year> moodList, int position) {
        // A non-empty list shows the strip, highlights position and fills the description from
        // that entry. A null or empty list hides the strip and divider, clears the adapter, hides
        // delete and blanks the summary.
        if (moodList != null && moodList.size() != 0) {
            horizonListView.setVisibility(View.VISIBLE);
            calender_line.setVisibility(View.VISIBLE);
            indicatorAdapter.setList(moodList, position);
            horizonListView.requestLayout();
            horizonListView.invalidate();
            // position must index into the list; deleteShareCalendar clamps its index before
            // calling this.
            Rili_year share_year = moodList.get(position);
            if (share_year != null) {
                updateDesc(share_year);
            }
        } else {
            horizonListView.setVisibility(View.GONE);
            calender_line.setVisibility(View.GONE);
            if (indicatorAdapter != null) {
                indicatorAdapter.setList(null, 0);
            }
            deleteBtn.setVisibility(View.GONE);
            time.setText("");
        }
    }

    /**
     * 更新集合
     */
    public void updateCommentList(List<CommentBean> commentList) {
        // A null list is handed to the adapter too, and the empty label shows for null or empty.
        commentAdapter.setList(commentList);
        if (commentList == null || commentList.size() <= 0) {
            emptyCommentLabel.setVisibility(View.VISIBLE);
        } else {
            emptyCommentLabel.setVisibility(View.GONE);
        }
        // The count is read from the adapter after setList, so it matches the rows on screen.
        commentCount.setText(getString(R.string.comment) + commentAdapter.getCount());
        String shareTime = mShareBean != null ? DateUtils.convertTimeToFormat(mShareBean.publishTime) : "";
        // The summary combines the publish time, the liker total from the last updateFocusUsers (0
        // before any) and the comment count.
        String msg = String.format(getString(R.string.share_detail_numbers), shareTime, mFocusCout, commentAdapter.getCount());
        time.setText(msg);
    }

    /**
     * Total likers from the last non-empty liker list; an empty list leaves it unchanged.
     */
    private int mFocusCout;

    /**
     * 更新放大镜
     */
    public void updateFocusUsers(List<UserInfo> resultList, int totalCount) {
        // With no likers the row hides and the label loses its number; this returns before
        // mFocusCout or the summary change.
        if (resultList == null || resultList.size() == 0) {
            zanLayout.setVisibility(View.GONE);
            zanCount.setText(getString(R.string.share_tie_zan));
            return;
        }
        zanLayout.setVisibility(View.VISIBLE);
        // Old avatars are removed because this runs again after every like toggle.
        zanContainer.removeAllViews();
        mFocusCout = totalCount;
        zanCount.setText(getString(R.string.share_tie_zan) + mFocusCout);
        String shareTime = "";
        if (mShareBean != null) {
            mShareBean.zanCount = mFocusCout;
            shareTime = DateUtils.convertTimeToFormat(mShareBean.publishTime);
        }
        String msg = String.format(getString(R.string.share_detail_numbers), shareTime, mFocusCout, commentAdapter.getCount());
        time.setText(msg);
        PreferenceUtil.getUserId(getContext());
        // Avatar size is 27dp converted to pixels with the screen density.
        int imageWidth = (int) (27 * getResources().getDisplayMetrics().density);
        RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) zanLayout.getLayoutParams();
        int maginWidth = getResources().getDisplayMetrics().widthPixels //总宽度
                - layout.leftMargin //左间距
                - layout.rightMargin //右间距
                - zanLayout.getPaddingLeft() //左padding
                - zanLayout.getPaddingRight() //右padding
                - (imageWidth * DEFAULT_FOCUS_COUNT); //头像宽度
        // Spread over ten gaps: width 1080, margins 30 and 30, no padding and density 3 give 81px
        // avatars, so 1080 - 60 - 891 = 129 and each gap is 12px after integer division.
        maginWidth /= DEFAULT_FOCUS_COUNT - 1;
        for (int i = 0; i < resultList.size(); i++) {
            UserInfo userInfo = resultList.get(i);
            final int id = userInfo.getId();
            String mimg = userInfo.getAvatarUrl();
            ImageView image = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageWidth, imageWidth);
            // The first avatar gets no left margin, so n avatars use n - 1 gaps.
            if (i != 0) {
                params.leftMargin = maginWidth;
            }
            image.setLayoutParams(params);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setImageResource(R.mipmap.icon_default_image);
            // The default image stays when the avatar URL is empty.
            if (!TextUtils.isEmpty(mimg)) {
                ImageLoadManager.getInstance().displayHeadImage(App.getContext(), mimg, image);
            }
            // 最后一个头像，且总数超过显示数量时，叠加显示剩余人数
            if (i == resultList.size() - 1 && mFocusCout > resultList.size()) {
                // The last avatar is wrapped with a round count label laid over it, and this path
                // sets no click listener.
                FrameLayout frameLayout = new FrameLayout(getContext());
                frameLayout.addView(image);

                OvalShape mShape = new OvalShape();
                mShape.resize(imageWidth, imageWidth);
                ShapeDrawable mDrawable = new ShapeDrawable(mShape);
                Paint paint = mDrawable.getPaint();
                paint.setColor(Color.parseColor("#a0437ede"));
                mDrawable.setBounds(0, 0, imageWidth, imageWidth);

                //圆角文本视图
                TextView textView = new TextView(getContext());
                textView.setBackground(mDrawable);
                textView.setTextColor(Color.WHITE);
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                // The remainder is capped at 99 and then prefixed with a plus: total 150 with 10
                // shown gives "+99", exactly 99 remaining also gives "+99", and total 15 gives
                // "5".
                int count = Math.min(mFocusCout - resultList.size(), 99);
                textView.setText((count == 99 ? "+" : "") + count);
                frameLayout.addView(textView, new FrameLayout.LayoutParams(imageWidth, imageWidth));
                // Added with the same params, so the wrapped avatar keeps its size and gap.
                zanContainer.addView(frameLayout, params);
            } else {
                // Any other avatar opens that user's calendar on the day tab, passing the liker's
                // id as EXTRA_USERID.
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), OtherUserCenterCalendar.class);
                        intent.putExtra(EXTRA_USERID, String.valueOf(id));
                        intent.putExtra("EXTRA_TAG", "TAG_DAY");
                        startActivity(intent);
                    }
                });
                // The image already carries its params from setLayoutParams, so it keeps the gap.
                zanContainer.addView(image);
            }
        }
    }


    @Override
    public void onClick(View v) {
        // The like count toggles the like; what is shown comes from the callbacks inside
        // onFocusClick, not from this listener.
        switch (v.getId()) {
            case R.id.share_zan_count:
                praiseState(new PraiseListener() {
                    @Override
                    public void onPraise(boolean success) {
                    }

                    @Override
                    public void onUnPraise(boolean success) {
                    }
                });
                break;
            case R.id.share_comment_count:
                // Opens the editor with an empty hint and leaves replyComment unchanged.
                startComment("");
                break;
            case R.id.share_btn_share:
                // Sharing requires login; without it the login screen opens.
                boolean myStatus = PreferenceUtil.getLoginStatus(getContext());
                if (myStatus) {
                    MobclickAgent.onEvent(getContext(), "EVENT_COUNT_SHARE_SHARE");
                    shareTakePicture();
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.share_calendar_delete:
                // The entry is deleted only after the user confirms in the dialog.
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
                dialog.setContent(getString(R.string.share_delete_confirm));
                dialog.show();

                break;
            case R.id.id_h_v_switch:
                // Opens the landscape view with the selected entry's image and description.
                Intent intent = new Intent(getActivity(), YearCalendarOrentationActivity.class);
                intent.putExtra("image", orientation_img);
                intent.putExtra("desc", desc_string);
                startActivity(intent);
                break;
        }
    }

    public void startComment(String hint) {
        // The text comes back through onActivityResult with this request code.
        EditCommentActivity.startForResult(this, hint, REQUEST_CODE_COMMENT);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result, including backing out of the editor, cancels the pending reply.
        switch (requestCode) {
            case REQUEST_CODE_COMMENT:
                if (resultCode == Activity.RESULT_OK) {
                    sendComment(data.getStringExtra("result"));
                } else {
                    cancelComment();
                }
                break;
        }
    }


    /**
     * 删除日历日记
     */
    private void deleteShareCalendar(final ShareBean shareBean) {
        // Deletes the selected entry by calendarId and rid as the login user, within the held
        // range.
        ApiShareUtils.deleteShareCalendar(calendarId, rid, myUserId, "1", startTime, endTime, new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String sign, BaseApi.Response Response) {
                ToastUtils.show(R.string.delete_success);
                // Removes the highlighted entry and selects the one that slid into its place, or
                // the new last one: deleting index 2 of 3 leaves two entries and index 1; deleting
                // the only entry gives -1 and hides the strip.
                int index = indicatorAdapter.selectedPosition;
                if (index >= 0 && index < indicatorList.size()) {
                    indicatorList.remove(index);
                }
                if (index >= indicatorList.size()) {
                    index = indicatorList.size() - 1;
                }
                updateImageIndicatorList(indicatorList, index);
                // While an entry remains, rid and the landscape image follow it and the calendar
                // is redrawn before details reload; otherwise the details reload with rid
                // unchanged.
                if (index >= 0) {
                    Rili_year rili = indicatorList.get(index);
                    rid = rili.id;
                    orientation_img = rili.orientation_img;
                    calendarFrame.updateYearCalendarList(rili, mYear + "");
                    getCalendarDetail(null, mYear);
                } else {
                    getCalendarDetail(null, mYear);
                }
            }

            @Override
            public void onFail(String sign, String message) {
                ToastUtils.show(message);
            }
        });
    }

    /**
     * 收藏与取消收藏日历
     */
    public void onFocusClick(PraiseListener listener) {
        // Shared by like and unlike. On success it flips the local flag, then refetches likers so
        // the avatars and counts match the server, skipping that update once detached; a failure
        // only shows the message.
        BaseApi.INetCallback callback = new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String sign, BaseApi.Response response) {
                isCalendarFocus = !isCalendarFocus;
                updateCalendarFocus(isCalendarFocus);
                ApiShareUtils.getCalendarFocusList(calendarId, rid, new BaseApi.INetCallback<Map<String, Object>>() {
                    @Override
                    public void onSuccess(String sign, Map<String, Object> resultMap) {
                        if (!isAttached()) {
                            return;
                        }
                        int totalCount = Integer.parseInt(resultMap.get("total").toString());
                        List<UserInfo> resultList = (List<UserInfo>) resultMap.get("list");
                        updateFocusUsers(resultList, totalCount);
                    }

                    @Override
                    public void onFail(String sign, String message) {
                    }
                });
            }

            @Override
            public void onFail(String sign, String message) {
                ToastUtils.show(message);
            }
        };
        // The held flag picks the request, removing the like when set and adding one otherwise,
        // both for the selected calendarId and rid.
        if (isCalendarFocus) {
            ApiShareUtils.removePraiseCalendar(myUserId, calendarId, rid, callback);
        } else {
            ApiShareUtils.praiseCalendar(myUserId, calendarId, rid, callback);
        }
    }

    /**
     * 截取页面生成图片后分享
     */
    public void shareTakePicture() {
        // Uses the shown description, or a generated line built around the current time when it is
        // empty.
        String msg = this.desc.getText().toString();
        if (TextUtils.isEmpty(msg)) {
            msg = "" + Tools.parse(System.currentTimeMillis() + "", "yyyy年MM月dd日HH点") + "，" + "分享#蔚蓝地图#上一个蔚蓝日历。";
        }
        LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.ll);
        // The layout with id ll is drawn to a bitmap and a footer image is added; the source
        // bitmap is recycled only after the combined one exists.
        Bitmap layoutBitmap = BitmapUtils.getLinearLayoutPosBitmap(layout, 2);
        Bitmap map = UmengLoginShare.addShareBottomBitmap(getActivity(), layoutBitmap);
        layoutBitmap.recycle();
        UmengLoginShare.ShowShareBoard(getActivity(), map, "", "", msg, 1, null);
    }

    /**
     * 点击评论
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // Header rows are skipped by subtracting the header count, so a tap on the header gives a
        // negative pos and returns.
        final int pos = position - listView.getHeaderViewsCount();
        if (pos < 0) {
            return;
        }
        final CommentBean comment = (CommentBean) commentAdapter.getItem(pos);
        String myId = PreferenceUtil.getUserId(getContext());
        String commentId = comment.id;
        String[] items;

        // Delete is offered only on the login user's own comments, so the dialog lists one or two
        // choices.
        if (comment.uid.equals(myId)) {
            items = new String[]{getString(R.string.reply), getString(R.string.delete)};
        } else {
            items = new String[]{getString(R.string.reply)};
        }
        Bundle args = new Bundle();
        args.putStringArray("items", items);
        CustomListDialog mENListDialog = (CustomListDialog) Fragment.instantiate(getContext(), CustomListDialog.class.getName(), args);
        mENListDialog.show(getFragmentManager(), "CustomListDialog");
        mENListDialog.setOnItemClickListener(new CustomListDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int positioin) {
                if (positioin == 0) {
                    // Reply is posted to the root view to run 100 ms later rather than straight
                    // from the dialog callback.
                    rootView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            replyComment(pos);
                        }
                    }, 100);

                } else if (positioin == 1) {
                    // Comments on the calendar itself use the calendar delete path; any other
                    // comment uses the plain comment delete.
                    if (comment.bodyType == CommentBean.BODY_TYPE_CALENDAR) {
                        deleteCalendarComment(comment);
                    } else {
                        deleteShareComment(comment);
                    }
                }
            }
        });
    }

    @Override
    public boolean scrollToTop() {
        // True only when the first row is visible and either flush with the top or no child is
        // laid out.
        int firstVisiblePosition = listView.getFirstVisiblePosition();
        if (firstVisiblePosition != 0) {
            return false;
        }
        View child = listView.getChildAt(0);
        if (child == null || child.getTop() == 0) {
            return true;
        }
        return false;
    }


    /**
     * 动态切换日历图片
     */
    com.bm.pollutionmap.view.list.AdapterView.OnItemClickListener imageIndicatorItemListener = new com.bm.pollutionmap.view.list.AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(com.bm.pollutionmap.view.list.AdapterView<?> parent, View view, int position, long id) {

            // Highlights the tapped entry, makes it the held rid, redraws the calendar for mYear,
            // reloads likers and comments, and refreshes the description and delete button.
            indicatorAdapter.selectedPosition = position;
            indicatorAdapter.notifyDataSetChanged();
            Rili_year rili = indicatorList.get(position);
            rid = rili.id;
            orientation_img = rili.orientation_img;
            desc_string = rili.desc;
            calendarFrame.updateYearCalendarList(rili, mYear + "");
            // Passing null here also clears mShareBean, so updateDesc hides delete afterwards.
            getCalendarDetail(null, mYear);
            updateDesc(rili);
            updateShareBean(null);
        }
    };
    /**
     * Year from the last whole-year getData, 0 until then; strip taps and deletes redraw the
     * calendar with it.
     */
    private int mYear;

    @Override
    public boolean changeYear(int year) {
        gotoTime(CalendarMode.YEAR, 0, year);
        return false;
    }

    @Override
    public void praiseState(final PraiseListener listener) {
        // Delegates to onFocusClick, which toggles the like for the selected entry.
        onFocusClick(listener);
    }


    /**
     * 回复评论
     */
    private void replyComment(int position) {
        // position is an adapter index without the header; -1 means a top-level comment with the
        // plain hint, otherwise the hint names the replied user.
        if (position >= 0) {
            replyComment = (CommentBean) commentAdapter.getItem(position);
        } else {
            replyComment = null;
        }
        if (replyComment == null) {
            startComment(getString(R.string.comment_hint));
        } else {
            String hint = String.format(getString(R.string.reply_comment), replyComment.userName);
            startComment(hint);
        }
        // Scrolls the replied comment into view, shifted by the header count.
        if (position != -1) {
            int headerCount = listView.getHeaderViewsCount();
            listView.setSelection(position + headerCount);
        }
    }

    /**
     * 获取日历图片，当前用户对日历操作进行标记: 是否追赞该日历;
     */
    private void getCalendarDetail(final ShareBean share, final int year) {
        // The share passed in replaces mShareBean, so a null argument clears it.
        mShareBean = share;
        // A calendar share supplies its own rid and calendarId; otherwise the held fields are
        // used.
        final String rid = isShareCalendar(share) ? share.rId : OtherUserCenterYearFragment.this.rid;
        final String calendarId = isShareCalendar(share) ? share.calendarId : OtherUserCenterYearFragment.this.calendarId;
        ApiShareUtils.getShareListByCalendar(startTime, endTime, rid, calendarId, userId, 1, "0", new BaseApi.INetCallback<ShareCalendar>() {
            @Override
            public void onSuccess(String sign, ShareCalendar share) {
                // The calendarId returned by the server replaces the held one before likes and
                // comments load.
                OtherUserCenterYearFragment.this.calendarId = share.calendarId;
                getCalendarIsFocusedAndList(myUserId, share.calendarId, String.valueOf(rid));
                getCalendarComments(share.calendarId, String.valueOf(rid), false, startTime, endTime);
            }

            @Override
            public void onFail(String sign, String message) {
                // On failure, likes and comments still load, using the ids resolved before the
                // request.
                getCalendarIsFocusedAndList(myUserId, String.valueOf(calendarId), String.valueOf(rid));
                getCalendarComments(calendarId, rid, false, startTime, endTime);
            }
        });

    }

    /**
     * 获取日历是否被当前用户追赞，点击放大镜
     */
    private void getCalendarIsFocusedAndList(String theUserId, final String calendarId, final String rid) {
        // IsSuccess == 1 means liked; the liker list loads whether this check succeeds or fails.
        ApiShareUtils.getCalendarIsPraised(theUserId, calendarId, rid, new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String sign, BaseApi.Response Response) {
                OtherUserCenterYearFragment.this.isCalendarFocus = Response.IsSuccess == 1;
                updateCalendarFocus(isCalendarFocus);
                getCalendarFocusList(calendarId, rid);
            }

            @Override
            public void onFail(String sign, String message) {
                getCalendarFocusList(calendarId, rid);
            }
        });
    }

    /**
     * 获取点赞列表集合
     */
    private void getCalendarFocusList(String calendarId, String rid) {
        ApiShareUtils.getCalendarFocusList(calendarId, rid, new BaseApi.INetCallback<Map<String, Object>>() {
            // total is converted with toString and parsed as an int before updating the liker row.
            @Override
            public void onSuccess(String sign, Map<String, Object> resultMap) {
                // Dropped once detached, since updateFocusUsers reads resources and touches views.
                if (!isAttached()) {
                    return;
                }
                int totalCount = Integer.parseInt(resultMap.get("total").toString());
                List<UserInfo> resultList = (List<UserInfo>) resultMap.get("list");
                updateFocusUsers(resultList, totalCount);
            }

            @Override
            public void onFail(String sign, String message) {
            }
        });
    }

    /**
     * 获取分享列表用作截断显示
     *
     * @param rId 我的分享的id
     */
    private void getShareCalendarList(final String rId) {
        BaseApi.INetCallback callback = new BaseApi.INetCallback<Map<String, Object>>() {
            @Override
            public void onSuccess(String sign, Map<String, Object> resultMap) {
                List<ShareBean> shareList = (List<ShareBean>) resultMap.get("list");
                for (int i = 0; i < shareList.size(); i++) {
                    if (shareList.get(i).rId.equals(rId)) {
                        break;
                    }
                }
            }

            @Override
            public void onFail(String sign, String message) {
            }
        };
        // Requests the calendar's shares for the held calendarId, owner and range.
        ApiShareUtils.getCalendarList(calendarId, userId, "1", startTime, endTime, callback);
    }

    /**
     * 获取日历评论
     */
    private void getCalendarComments(final String calendarId, final String rid, final boolean isAll, final String startTime, final String endTime) {
        // Every caller in this class passes isAll as false; results are dropped once detached.
        ApiShareUtils.getCalendarYearComments(calendarId, rid, isAll, startTime, endTime, new BaseApi.INetCallback<List<CommentBean>>() {
            @Override
            public void onSuccess(String sign, List<CommentBean> resultList) {
                if (!isAttached()) {
                    return;
                }
                updateCommentList(resultList);
            }

            @Override
            public void onFail(String sign, String message) {
            }
        });
    }

    /**
     * 发送评论
     */
    private void onSendCommentClick(final String content) {
        // Empty text is refused with a toast before any request is made.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(R.string.please_input_comment);
            return;
        }
        // Both outcomes clear the reply target; success reloads comments for the held calendarId
        // and rid.
        BaseApi.INetCallback callback = new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String sign, BaseApi.Response Response) {
                getCalendarComments(calendarId, rid, false, startTime, endTime);
                replyComment = null;
            }

            @Override
            public void onFail(String sign, String message) {
                replyComment = null;
            }
        };
        String myId = PreferenceUtil.getUserId(getContext());
        String rid = OtherUserCenterYearFragment.this.rid;
        // With no reply target a top-level comment is sent with parent "0"; a reply to a calendar
        // comment passes that comment's id, and a reply to a share's comment also passes the
        // share's bodyId.
        if (replyComment == null) {
            ApiShareUtils.sendCalendarYearComment(myId, calendarId, rid, "0", content, startTime, endTime, callback);
        } else if (replyComment.bodyType == CommentBean.BODY_TYPE_CALENDAR) {
            ApiShareUtils.sendCalendarYearComment(myId, calendarId, rid, replyComment.id, content, startTime, endTime, callback);
        } else {
            ApiShareUtils.sendCalendarYearShareComment(myId, replyComment.bodyId, calendarId, rid, replyComment.id, content, startTime, endTime, callback);
        }
    }


    /**
     * 删除日历评论或分享下的评论
     */
    private void deleteCalendarComment(final CommentBean comment) {
        String theUserId = PreferenceUtil.getUserId(getContext());
        BaseApi.INetCallback callback = new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String sign, BaseApi.Response Response) {
                // The deleted comment is removed from the adapter's own list rather than
                // refetched, then updateCommentList refreshes the empty label and counts.
                commentAdapter.getList().remove(comment);
                updateCommentList(commentAdapter.getList());
            }

            @Override
            public void onFail(String sign, String message) {
            }
        };
        // Calendar comments are deleted with calendarId and rid; others go through their share's
        // bodyId.
        if (comment.bodyType == CommentBean.BODY_TYPE_CALENDAR) {
            ApiShareUtils.deleteYearCalendarComment(theUserId, comment.id, calendarId, rid, startTime, endTime, callback);
        } else {
            ApiShareUtils.deleteCalendarShareComment(theUserId, comment.bodyId, comment.id, calendarId, startTime, endTime, callback);
        }

    }

    /**
     * 删除分享下的评论
     */
    private void deleteShareComment(final CommentBean comment) {
        String theUserId = PreferenceUtil.getUserId(getContext());
        // The plain comment delete takes the comment id, the login id and "1"; on success the row
        // is removed locally.
        DeleteCommentApi api = new DeleteCommentApi(comment.id, theUserId, "1");
        api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {

            @Override
            public void onSuccess(String sign, BaseApi.Response Response) {
                commentAdapter.getList().remove(comment);
                updateCommentList(commentAdapter.getList());
            }

            @Override
            public void onFail(String sign, String message) {
            }
        });
        api.execute();
    }

    @Override
    public void gotoTime(CalendarMode calendarMode, long timeMillie) {

    }

    @Override
    public void gotoTime(CalendarMode calendarMode, long timeMillie, ShareBean share) {

    }

    @Override
    public void changeMode(CalendarMode mode, Time time) {
    }

    @Override
    public void gotoTime(CalendarMode calendarMode, long timeMillie, int year) {
        // Loads the whole given year, with no share.
        getData(calendarMode, timeMillie, null, year);
    }

    /**
     * With a calendar share it loads that share's range and details. Otherwise it loads the year's
     * entries, selects the first and loads its details.
     */
    public void getData(CalendarMode mode, long timeMillie, ShareBean share, final int year) {
        if (isShareCalendar(share)) {
            mShareBean = share;
            calendarId = share.calendarId;
            startTimeMillis = parseTimeMillis(mShareBean.calendarStartTime);
            long endTimeMillis = parseTimeMillis(mShareBean.calendarEndTime);
            startTime = DateUtils.formatYMD.format(startTimeMillis);
            endTime = DateUtils.formatYMD.format(endTimeMillis);
            // 获取单个日历详情
            getCalendarDetail(mShareBean, 0);
            // 获取分享截断集合
            getShareCalendarList(share.rId);
        } else {
            mShareBean = null;
            calendarId = "0";
            // The range is the whole calendar year as text, e.g. 2021 gives "2021-01-01" to
            // "2021-12-31".
            String year_ = year + "-01-01";
            String year2 = year + "-12-31";
            startTime = year_;
            endTime = year2;
            mYear = year;
            // Comments and delete are cleared before the request, so the previous year's data is
            // not shown while it loads.
            updateCommentList(null);
            deleteBtn.setVisibility(View.GONE);
            ApiShareUtils.getRiLi_NianLi_DanRiLi_V4_0(calendarId, userId, "1", year_, year2, new BaseApi.INetCallback<List<Rili_year>>() {
                @Override
                public void onSuccess(String sign, List<Rili_year> rili_yearlist) {
                    // An empty year resets rid to "-1", clears the calendar's entry and hides the
                    // header content and the landscape switch.
                    if (rili_yearlist.size() == 0) {
                        rid = "-1";
                        calendarFrame.updateYearCalendarList(null, year + "");
                        content_linear.setVisibility(View.GONE);
                        h_v_switch.setVisibility(View.GONE);
                    } else {
                        content_linear.setVisibility(View.VISIBLE);
                        h_v_switch.setVisibility(View.VISIBLE);
                    }
                    indicatorList = rili_yearlist;
                    if (rili_yearlist != null && rili_yearlist.size() > 0) {
                        rid = rili_yearlist.get(0).id;
                        orientation_img = rili_yearlist.get(0).orientation_img;
                        desc_string = rili_yearlist.get(0).desc;
                        calendarFrame.updateYearCalendarList(rili_yearlist.get(0), year + "");
                    }
                    // Details load even with no entries, using the initial rid; a failed list
                    // request uses whatever rid is held.
                    getCalendarDetail(null, year);
                    // Position 0 highlights the first entry; an empty list hides the strip
                    // instead.
                    updateImageIndicatorList(rili_yearlist, 0);
                }

                @Override
                public void onFail(String sign, String message) {
                    getCalendarDetail(null, year);
                }
            });
        }
    }

    /**
     * Strip adapter over the year's entries; selectedPosition decides which cell gets the
     * highlight background.
     */
    class HListImageAdapter extends BaseAdapter {

        List<Rili_year> list;
        private int selectedPosition;

        /**
         * Sets the highlight and the list together, then redraws the strip.
         */
        public void setList(List<Rili_year> list, int position) {
            selectedPosition = position;
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return list != null ? list.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Cells are inflated once and reused; the image is reloaded on every bind.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_share_indicator_image, null);
            }
            ImageView imageView = (ImageView) convertView.findViewById(R.id.imageview);
            imageView.setTag(position);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            String homeUrl = list.get(position).vertical_img;
            ImageLoadManager.getInstance().displayBigImage(App.getContext(), homeUrl, imageView);
            if (position == selectedPosition) {
                convertView.setBackgroundColor(getResources().getColor(R.color.title_blue));
            } else {
                convertView.setBackgroundResource(R.drawable.icon_indicator);
            }
            // The image itself takes the tap and forwards it to imageIndicatorItemListener,
            // passing the position as the id.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imageIndicatorItemListener.onItemClick(horizonListView, v, position, position);
                }
            });
            return convertView;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

    }


    private void recalculateTime(CalendarMode mode, long timeMillie) {
        // Month mode runs from the 1st to the day before the next month's 1st, e.g. 15 March gives
        // 1 to 31 March. Other modes use a Monday-start week, e.g. Wednesday the 10th gives Monday
        // the 8th to Sunday the 14th.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillie);
        if (mode == CalendarMode.MONTH) {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            startTimeMillis = calendar.getTimeInMillis();
            startTime = DateUtils.formatYMD.format(calendar.getTime());
            // Calendar is lenient, so month 12 rolls into the next year and day 0 becomes the
            // previous month's last day.
            calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 1);
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 1);
            endTime = DateUtils.formatYMD.format(calendar.getTime());

        } else {
            int weekday = calendar.get(Calendar.DAY_OF_WEEK);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // 以周一作为一周的开始
            if (weekday == Calendar.SUNDAY) {
                // Sunday counts as the week's last day, so the week starts six days earlier.
                calendar.set(Calendar.DAY_OF_MONTH, day - 6);
            } else {
                calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - (weekday - Calendar.MONDAY));
            }
            startTimeMillis = calendar.getTimeInMillis();
            startTime = DateUtils.formatYMD.format(calendar.getTime());

            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 6);
            endTime = DateUtils.formatYMD.format(calendar.getTime());
        }
    }

    @Override
    public boolean canComment() {
        return true;
    }

    @Override
    public boolean canFocus() {
        return true;
    }

    @Override
    public void cancelComment() {
        // Dropping the target makes the next send a top-level comment.
        replyComment = null;
    }

    @Override
    public void sendComment(String content) {
        // Goes through onSendCommentClick, which refuses empty text.
        onSendCommentClick(content);
    }

    @Override
    public void setCommentEditor(ICommentEditor editor) {
        this.commentEditor = editor;
    }

    @Override
    public void onTimeSelected(Time time, ShareDay shareDay) {
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof OtherUserNewCenterCalendar) {
            ((OtherUserNewCenterCalendar) activity).changeTab("TAG_DAY", time, shareDay);
        }
    }

    private void updateDesc(Rili_year share_year) {
        // Skipped once detached; the description is rendered as HTML and hidden when empty.
        if (!isAttached()) {
            return;
        }
        if (!TextUtils.isEmpty(share_year.desc)) {
            desc.setText(Html.fromHtml(share_year.desc));
            desc.setVisibility(View.VISIBLE);
        } else {
            desc.setVisibility(View.GONE);
        }
        // Delete shows only for the calendar's owner while a calendar share is selected.
        if (isLoginUser && isShareCalendar(mShareBean)) {
            deleteBtn.setVisibility(View.VISIBLE);
        } else {
            deleteBtn.setVisibility(View.GONE);
        }
    }
}
