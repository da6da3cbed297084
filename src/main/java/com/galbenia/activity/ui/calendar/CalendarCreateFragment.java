/*
 * Lets the user build a month, week or year share calendar and publish it. changeMode swaps a
 * child calendar fragment into calendar_frame, while gotoTime and getCalendarShareList reuse or
 * fetch each period's ShareCalendar through mDataMap. updateShareDayList then hands the days to
 * the frame and lists the days that offer several pictures under it. Choosing a picture edits the
 * day object held in the cache, so uploadImageSelected later sends those edits and
 * createCalendarShare snapshots the frame and posts the share. mCurrentDateKey links the shown
 * period to its cache entry, and tapping an empty past day starts a reissue paid for with points.
 */
package com.galbenia.activity.ui.calendar;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bm.pollutionmap.activity.BaseFragment;
import com.bm.pollutionmap.activity.calendar.MonthFragment;
import com.bm.pollutionmap.activity.calendar.WeekGridFragment;
import com.bm.pollutionmap.bean.AirBean;
import com.bm.pollutionmap.bean.ShareBean;
import com.bm.pollutionmap.bean.ShareCalendar;
import com.bm.pollutionmap.db.entities.CityBean;
import com.galbenia.activity.engineImpl.GlideEngine;
import com.galbenia.activity.engineImpl.ImageCompressEngine;
import com.bm.pollutionmap.http.ApiShareUtils;
import com.bm.pollutionmap.http.api.AddShareApi;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.http.api.GetMineScoreSumApi;
import com.bm.pollutionmap.http.api.UploadImageV2Api;
import com.bm.pollutionmap.util.DateUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.view.BaseDialog;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.bm.pollutionmap.view.list.AdapterView;
import com.bm.pollutionmap.view.list.HListView;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;
import com.galbenia.activity.ui.share.ImageRenderActivity;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.language.LanguageConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.luck.picture.lib.utils.DensityUtil;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/*日历分享编辑, 选定编辑器中选择的日历类型*/
public class CalendarCreateFragment extends BaseFragment implements ICalendarController
        , View.OnClickListener, RadioGroup.OnCheckedChangeListener, OnTimeSelectedListener {
    /** The month and week pages are the older package's; they talk to this screen through this. */
    private final com.bm.pollutionmap.activity.calendar.ICalendarController pageController =
            new com.bm.pollutionmap.activity.calendar.ICalendarController() {
                // Comments, focus, year changes and scrolling to the top all get fixed false
                // answers, the same as this fragment's own answers.
                @Override
                public boolean canComment() {
                    return false;
                }

                @Override
                public boolean canFocus() {
                    return false;
                }

                @Override
                public void changeMode(com.bm.pollutionmap.activity.calendar.CalendarMode mode, Time time) {
                    // valueOf(mode.name()) maps the older package's enum onto this one by constant
                    // name, so both enums must keep the same names. A name missing here throws
                    // IllegalArgumentException.
                    CalendarCreateFragment.this.changeMode(CalendarMode.valueOf(mode.name()), time);
                }

                @Override
                public boolean changeYear(int year) {
                    return false;
                }

                @Override
                public void gotoTime(com.bm.pollutionmap.activity.calendar.CalendarMode mode, long timeMillis) {
                    // The older frames' time jumps reach the same gotoTime as this package's
                    // frames, so both kinds share one cache and one loading path.
                    CalendarCreateFragment.this.gotoTime(CalendarMode.valueOf(mode.name()), timeMillis);
                }

                @Override
                public void gotoTime(com.bm.pollutionmap.activity.calendar.CalendarMode mode, long timeMillis, ShareBean share) {
                    CalendarCreateFragment.this.gotoTime(CalendarMode.valueOf(mode.name()), timeMillis, share);
                }

                @Override
                public void gotoTime(com.bm.pollutionmap.activity.calendar.CalendarMode mode, long timeMillis, int year) {
                }

                @Override
                public void praiseState(PraiseListener listener) {
                }

                @Override
                public boolean scrollToTop() {
                    return false;
                }
            };
    /**
     * mTime is the moment the calendar is centred on. It starts at now in onCreateView, follows
     * every gotoTime, and is what onCheckedChanged passes to changeMode, so a mode switch reopens
     * at the period last shown.
     */
    private final Time mTime = new Time();
    /**
     * mAdapter fills the ListView rows below the header with the days that have more than one
     * picture.
     */
    private SharePicAdapter mAdapter;
    private ListView mListView;
    private CalendarMode mMode;

    private EditText mDescEditText;

    private Fragment calendarFrame;
    private RadioGroup mModeRadioGroup;
    private TextView mMultiLabel;
    /**
     * mDataMap caches each fetched period under its getDataListKey key, which is a "yyyy-MM"
     * string for a month. Nothing here removes entries, so a period seen once is redrawn from
     * memory for the life of the fragment.
     */
    private Map<String, ShareCalendar> mDataMap;
    /**
     * mCurrentDateKey names the period the frame last accepted. uploadImageSelected,
     * createCalendarShare and the picture listener all find their ShareCalendar through it, and it
     * is null until a first list is accepted.
     */
    private String mCurrentDateKey;
    /**
     * mTempDate is one Date reused by getDataListKey to format month keys.
     */
    private Date mTempDate;
    private String myUserId;
    /**
     * Both formats use the default locale and time zone. formatYMD builds the request ranges and
     * also parses the "yyyy-MM-dd" dates of the picture rows.
     */
    private final SimpleDateFormat formatYMD = new SimpleDateFormat("yyyy-MM-dd");
    private final SimpleDateFormat formatYM = new SimpleDateFormat("yyyy-MM");
    private SimpleDateFormat formatMonthDay;
    /**
     * calendarList holds the day list of the last reply that was drawn for the mode shown at that
     * time.
     */
    private List<ShareCalendar.ShareDay> calendarList;
    private RadioButton button_month;
    private RadioButton button_week;
    private RadioButton button_year;
    private TextView reissueAlert;
    /**
     * numberDay is the day count of the period last computed, 28 to 31 for a month and 7 for a
     * week. The reissue alert subtracts the shared days from this total.
     */
    int numberDay;
    /**
     * score starts at 0 and is set by getMineScoreSum, and the reissue dialog compares it with 20
     * when its commit button is pressed.
     */
    private int score;

    /**
     * This screen only edits, so the controller answers are fixed: no focus, no comments and no
     * year change, and praise listeners are not kept.
     */
    @Override
    public boolean canFocus() {
        return false;
    }

    @Override
    public void praiseState(PraiseListener l) {

    }

    @Override
    public boolean changeYear(int year) {
        return false;
    }

    @Override
    public boolean canComment() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The month-day pattern comes from resources, so it is built here once the fragment can
        // read strings.
        formatMonthDay = new SimpleDateFormat(getString(R.string.formator_month_day));
        mDataMap = new HashMap<>();
        mTempDate = new Date();
        // The user id is read once here and reused for every period request and for the upload and
        // share in createCalendarShare.
        myUserId = PreferenceUtil.getUserId(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ac_create_calendar_fragment, container, false);
        // The header is inflated without a parent and added to the ListView, so the mode buttons,
        // description field and alert scroll together with the picture rows.
        View header = inflater.inflate(R.layout.layout_create_calendar_header, null);
        reissueAlert = header.findViewById(R.id.calendar_reissue_alert);
        mAdapter = new SharePicAdapter();
        mListView = view.findViewById(R.id.list_view);
        mListView.addHeaderView(header);
        // A transparent selector keeps rows from showing the list's pressed highlight.
        mListView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        mListView.setAdapter(mAdapter);
        mDescEditText = header.findViewById(R.id.calendar_desc);
        mModeRadioGroup = header.findViewById(R.id.calendar_mode_select);
        mMultiLabel = header.findViewById(R.id.calendar_multi_label);
        button_month = header.findViewById(R.id.mode_month);
        button_week = header.findViewById(R.id.mode_week);
        button_year = header.findViewById(R.id.mode_year);
        mModeRadioGroup.setOnCheckedChangeListener(this);
        // mTime starts at the current moment, so the first frame opens on the month or week of
        // today.
        mTime.set(System.currentTimeMillis());
        // The mode comes from the "mode" argument, and the screen opens in month mode when the
        // argument or its value is missing.
        if (getArguments() != null) {
            mMode = (CalendarMode) getArguments().getSerializable("mode");
        }
        if (mMode == null) {
            mMode = CalendarMode.MONTH;
        }
        // The child calendar is attached during onCreateView, so reissueAlert and the other header
        // views must already be found.
        changeMode(mMode, mTime);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListView.requestLayout();
        mListView.invalidate();
        // The point total is fetched once per view. Until its reply arrives score stays 0, and
        // reissueShare fetches it again after a reissue.
        getMineScoreSum();
    }

    /*改变日历的类型*/
    public void changeMode(CalendarMode mode, Time time) {
        mMode = mode;
        Fragment fragment;
        // A new child fragment is built on every call, including a switch to the mode already
        // shown, so the frame always starts from the time given here.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        Bundle args = new Bundle();
        // The frame receives the moment as millis, and isEdit true, in its arguments bundle.
        args.putLong("time", time.toMillis(false));
        args.putBoolean("isEdit", true);
        ((CalendarCreateActivity) getActivity()).setType(mode);
        // Each branch builds its frame, checks its own button, and shows or hides the header views
        // for that mode. Only the year branch hides the description and clears the picture rows.
        if (mode == CalendarMode.MONTH) {
            fragment = Fragment.instantiate(getActivity(), MonthFragment.class.getName(), args);
            ((MonthFragment) fragment).setOnTimeSelectedListener(this::onTimeSelected);
            // The buttons are set by hand because the mode can also arrive from a frame or from
            // the arguments, not only from a tap on the group.
            button_month.setChecked(true);
            button_week.setChecked(false);
            button_year.setChecked(false);
            reissueAlert.setVisibility(View.VISIBLE);
            mDescEditText.setVisibility(View.VISIBLE);
            reissueAlert.setVisibility(View.VISIBLE);
            mMultiLabel.setVisibility(View.VISIBLE);

        } else if (mode == CalendarMode.WEEK) {
            fragment = Fragment.instantiate(getContext(), WeekGridFragment.class.getName(), args);
            ((WeekGridFragment) fragment).setOnTimeSelectedListener(this::onTimeSelected);
            button_month.setChecked(false);
            button_week.setChecked(true);
            button_year.setChecked(false);
            reissueAlert.setVisibility(View.GONE);
            mDescEditText.setVisibility(View.VISIBLE);
            reissueAlert.setVisibility(View.VISIBLE);
            mMultiLabel.setVisibility(View.VISIBLE);
        } else if (mode == CalendarMode.YEAR) {
            fragment = Fragment.instantiate(getContext(), CreateYearCalendarFragment.class.getName(), args);
            button_month.setChecked(false);
            button_week.setChecked(false);
            button_year.setChecked(true);
            reissueAlert.setVisibility(View.GONE);
            mDescEditText.setVisibility(View.GONE);
            reissueAlert.setVisibility(View.GONE);
            mMultiLabel.setVisibility(View.GONE);
            // The year view has no per-day pictures, so the list of days with several images is
            // emptied.
            mAdapter.setList(new ArrayList<>());
        } else {
            return;
        }
        // calendarFrame is switched before the transaction runs, so updateFrame, selectedTime and
        // getCurrentYear already address the new frame.
        calendarFrame = fragment;
        // Frames of this package get this fragment as their controller, while MonthFragment and
        // WeekGridFragment from the older package get pageController. Any frame that does not
        // implement this package's ICalendarFrame must implement the older one, or the cast
        // throws.
        if (fragment instanceof ICalendarFrame) {
            ((ICalendarFrame) fragment).setICalendarController(this);
        } else {
            ((com.bm.pollutionmap.activity.calendar.ICalendarFrame) fragment).setICalendarController(pageController);
        }
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // replace removes the previous frame from calendar_frame, so only one child calendar
        // exists at a time.
        ft.replace(R.id.calendar_frame, fragment);
        ft.commit();
        // Running the transaction right away means the new frame exists before this method
        // returns, so calendarFrame can be used by the next call.
        getChildFragmentManager().executePendingTransactions();
    }

    /**
     * The year frame tracks its own year. All other frames report the current year.
     */
    public int getCurrentYear() {
        if (calendarFrame instanceof CreateYearCalendarFragment) {
            return ((CreateYearCalendarFragment) calendarFrame).getCurrentYear();
        }
        // Month and week frames report the current calendar year, whatever period they show.
        return DateUtils.getCurrentYear();
    }

    @Override
    public void gotoTime(CalendarMode mode, long timeMillie) {
        // Frames that move the calendar without a share land here, and the share argument is left
        // null.
        gotoTime(mode, timeMillie, null);
    }

    /*跳转到指定时间, 有缓存时直接显示, 否则加载该时间段的日历数据*/
    @Override
    public void gotoTime(CalendarMode mode, long timeMillie, ShareBean share) {
        // mTime is updated first so a later mode switch from the radio group reopens the calendar
        // at this moment.
        mTime.set(timeMillie);
        // The cache key is built from the stored mMode, while the alert text below is chosen by
        // the mode argument.
        String key = getDataListKey(timeMillie, mMode);
        // A cached period is shown at once with no network call. Only a miss goes to the server.
        if (mDataMap.containsKey(key)) {
            // A cached period puts its server description back into the field, replacing any text
            // typed while another period was shown.
            mDescEditText.setText(mDataMap.get(key).desc);
            // This is the same list object the cache holds, so picture choices made earlier for
            // this period are still on it.
            List<ShareCalendar.ShareDay> list = mDataMap.get(key).shareDayList;
            // mCurrentDateKey moves only when the frame accepts the list, so publishing always
            // uses the period the frame actually shows.
            if (updateShareDayList(list, timeMillie)) {
                mCurrentDateKey = key;
            }
            Calendar cal = Calendar.getInstance();/*返回基于默认时区带默认语言环境的日历*/
            cal.setTimeInMillis(timeMillie);/*设置此日历的时间*/
            if (mode == CalendarMode.MONTH) {
                // This finds the last day of the month. Setting day 1, moving to the next month,
                // then setting day 0 rolls back to the last day. For example, February 2024
                // becomes March 1, and day 0 gives February 29, so numberDay is 29.
                cal.set(Calendar.DAY_OF_MONTH, 1);
                cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) + 1);
                cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) - 1);
                // numberDay is also set on a cache hit, so the alert always counts against the
                // period just shown.
                numberDay = cal.get(Calendar.DAY_OF_MONTH);
                if (isAdded()) {
                    String showString = getString(R.string.share_reissue_alert);
                    // The alert shows how many days of the period have no share yet. For example,
                    // 31 days with 25 entries shows 6.
                    reissueAlert.setText(String.format(showString, numberDay - list.size()));
                }

            } else {
                int week = cal.get(Calendar.DAY_OF_WEEK);/*获取星期*/
                int day = cal.get(Calendar.DAY_OF_MONTH);/*获取日期*/

                // Weeks start on Monday. Calendar numbers Sunday as 1, so Sunday steps back 6 days
                // to reach its Monday.
                if (week == Calendar.SUNDAY) {
                    day = day - 6;
                    // Lenient Calendar accepts a day below 1. For example, Sunday the 3rd gives
                    // day -3, which rolls back into the previous month to the Monday six days
                    // earlier.
                    cal.set(Calendar.DAY_OF_MONTH, day);
                } else {
                    // Any other day steps back by its distance from Monday. For example, Wednesday
                    // (4) minus Monday (2) moves back 2 days.
                    cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) - (week - Calendar.MONDAY));
                }
                // This moves from Monday to the Sunday that ends the same week.
                cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) + 6);
                // A week always counts 7 days, even when it spans two months.
                numberDay = 7;
                if (isAdded()) {
                    String showString = getString(R.string.share_reissue_alert1);
                    reissueAlert.setText(String.format(showString, numberDay - list.size()));
                }

            }
        } else {
            // On a miss nothing is drawn yet. The frame, description, alert and mCurrentDateKey
            // change only when the reply comes back.
            getCalendarShareList(timeMillie, mode, key);
        }
    }

    @Override
    public void gotoTime(CalendarMode mode, long timeMillie, int year) {
    }

    /**
     * Months are keyed "yyyy-MM", and every other mode uses the system's localized date of the
     * exact day. Two days in one week therefore give two keys and are fetched and cached
     * separately.
     */
    @NonNull
    private String getDataListKey(long timeMillie, CalendarMode mode) {
        String key;
        if (mode == CalendarMode.MONTH) {
            mTempDate.setTime(timeMillie);
            key = formatYM.format(mTempDate);
        } else {
            key = android.text.format.DateUtils.formatDateTime(getContext(), timeMillie,
                    android.text.format.DateUtils.FORMAT_SHOW_DATE |
                            android.text.format.DateUtils.FORMAT_SHOW_YEAR);
        }
        return key;
    }

    /*获得日历数据列表*/
    private void getCalendarShareList(final long time, final CalendarMode mode, final String key) {
        Calendar cal = Calendar.getInstance();/*返回基于默认时区带默认语言环境的日历*/
        cal.setTimeInMillis(time);/*以以毫秒为单位的时间，即 1970 年 1 月1 日 00:00:00 GMT 的时间。*/
        String startDate;
        String endDate;
        if (mode == CalendarMode.MONTH) {
            // The month end uses the same day-0 rollover as in gotoTime. For example, a time in
            // April 2023 gives the range 2023-04-01 to 2023-04-30, and numberDay is 30.
            cal.set(Calendar.DAY_OF_MONTH, 1);
            // startDate is formatted right after the move to day 1, before the month is advanced
            // for the end date.
            startDate = formatYMD.format(cal.getTime());/*按指定的模式格式化日期*/
            cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) + 1);
            cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) - 1);
            endDate = formatYMD.format(cal.getTime());
            numberDay = cal.get(Calendar.DAY_OF_MONTH);
        } else {
            int week = cal.get(Calendar.DAY_OF_WEEK);/*获取星期*/
            int day = cal.get(Calendar.DAY_OF_MONTH);/*获取日期*/
            // The week range runs Monday to Sunday, using the same back-step as in gotoTime.
            if (week == Calendar.SUNDAY) {
                day = day - 6;
                // As in gotoTime, a Sunday early in the month rolls back into the previous month,
                // so the range can start in one month and end in the next.
                cal.set(Calendar.DAY_OF_MONTH, day);
            } else {
                cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) - (week - Calendar.MONDAY));
            }
            startDate = formatYMD.format(cal.getTime());
            cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) + 6);
            endDate = formatYMD.format(cal.getTime());
            numberDay = 7;
        }

        // The request runs asynchronously, and mode and key are captured here. The reply is
        // therefore filed under the period that was asked for, even if the user has moved on.
        ApiShareUtils.getShareListByCalendar(startDate, endDate, "0", "0",
                myUserId, 1, "1", new BaseApi.INetCallback<ShareCalendar>() {
                    @Override
                    public void onSuccess(String id, ShareCalendar result) {
                        // The result is cached before the mode check, so a reply that arrives
                        // after the user switches mode still fills the cache for later.
                        mDataMap.put(key, result);
                        // If the mode changed while the request was running, the reply is not
                        // drawn over the new calendar.
                        if (mode != mMode) {
                            return;
                        }
                        // calendarList keeps this reply's days, and the alert below subtracts
                        // their count from numberDay.
                        calendarList = result.shareDayList;
                        // The description field takes the server text, replacing what the user
                        // typed.
                        mDescEditText.setText(result.desc);
                        // getString needs an attached fragment, and the reply can arrive after the
                        // fragment is detached.
                        if (isAdded()) {
                            // The month and week alerts are separate strings, and both take the
                            // count of days without a share.
                            String showString = mode == CalendarMode.MONTH ?
                                    getString(R.string.share_reissue_alert) :
                                    getString(R.string.share_reissue_alert1);
                            // For example, a week with 5 shared days shows 2.
                            reissueAlert.setText(String.format(showString, numberDay - calendarList.size()));
                        }

                        if (updateShareDayList(calendarList, time)) {
                            mCurrentDateKey = key;
                        }
                    }

                    @Override
                    public void onFail(String id, String msg) {

                    }
                });

    }

    private boolean updateFrame(List<ShareCalendar.ShareDay> list, long time) {
        // Calls updateCalendarList on whichever frame interface calendarFrame implements and
        // returns the frame's boolean answer, which updateShareDayList treats as acceptance of the
        // list.
        return calendarFrame instanceof ICalendarFrame
                ? ((ICalendarFrame) calendarFrame).updateCalendarList(list, time)
                : ((com.bm.pollutionmap.activity.calendar.ICalendarFrame) calendarFrame).updateCalendarList(list, time);
    }

    private long selectedTime() {
        // Reads the frame's selected day through the same two-interface dispatch. The picture
        // listener and reissueShare use it to refresh the shown period.
        return calendarFrame instanceof ICalendarFrame
                ? ((ICalendarFrame) calendarFrame).getSelectedTime()
                : ((com.bm.pollutionmap.activity.calendar.ICalendarFrame) calendarFrame).getSelectedTime();
    }

    /*更新时间和相应的数据*/
    private boolean updateShareDayList(List<ShareCalendar.ShareDay> list, long time) {
        // updateResult starts false, so with no frame attached the picture rows stay as they were
        // and the caller keeps its old mCurrentDateKey.
        boolean updateResult = false;
        if (calendarFrame != null) {
            updateResult = updateFrame(list, time);
        }
        if (updateResult) {
            List<ShareCalendar.ShareDay> multiImageList = new ArrayList<>();
            for (ShareCalendar.ShareDay item : list) {
                // Only days with more than one image are listed below the calendar, because those
                // are the days where a user can pick a different picture.
                if (item.imageList != null && item.imageList.size() > 1) {
                    multiImageList.add(item);
                }
            }
            // The label over the rows shows only when at least one day offers a choice.
            if (multiImageList.size() == 0) {
                mMultiLabel.setVisibility(View.GONE);
            } else {
                mMultiLabel.setVisibility(View.VISIBLE);
            }
            // setList replaces the previous period's rows, and an empty list leaves only the
            // header.
            mAdapter.setList(multiImageList);
        }
        return updateResult;
    }

    /*发布*/
    public void uploadImageSelected() {
        // mDataMap.get returns null while mCurrentDateKey is still null or its period was never
        // fetched, and then the tap does nothing.
        ShareCalendar shareCalendar = mDataMap.get(mCurrentDateKey);
        if (shareCalendar != null) {
            List<ShareCalendar.ShareDay> shareDayList = shareCalendar.shareDayList;
            // A month calendar needs at least 21 days with shares before it can be published.
            if (mMode == CalendarMode.MONTH && shareDayList.size() < 21) {
                // Nothing is sent in this case, and the calendar stays in edit mode.
                ToastUtils.show(getResources().getString(R.string.month_ins));
                return;
            }
            List<ShareCalendar.ShareDay> shareDays = new ArrayList<>();
            for (ShareCalendar.ShareDay shareDay : shareDayList) {
                // Only days whose chosen picture was changed are sent before the share is created.
                if (shareDay.isImageChanged()) {
                    shareDays.add(shareDay);
                }
            }
            if (shareDays.size() != 0) {
                // Only the changed days are sent, together with the calendarId and tempId of the
                // cached entry.
                ApiShareUtils.addShareCalendarImageList(shareCalendar.calendarId, shareDays,
                        shareCalendar.tempId, new BaseApi.INetCallback<BaseApi.Response>() {
                            @Override
                            public void onSuccess(String id, BaseApi.Response result) {
                                // createCalendarShare runs only after the image request answers,
                                // so the share request never overlaps it.
                                createCalendarShare();
                            }

                            @Override
                            public void onFail(String id, String msg) {
                                // Publishing goes on even when saving the picture changes fails.
                                // The message is shown and the calendar share is still created.
                                ToastUtils.show(msg);
                                createCalendarShare();
                            }
                        });
            } else {
                createCalendarShare();
            }
        }
    }


    /**
     * This takes a screenshot of the calendar frame, uploads it, and then creates the share that
     * refers to the uploaded image.
     */
    private void createCalendarShare() {
        // The month frame leaves edit mode before the snapshot below, so the captured frame is
        // drawn in its non-edit state. A failed upload turns edit mode back on.
        if (mMode == CalendarMode.MONTH) {
            ((MonthFragment) calendarFrame).setIsEdit(false);
        }
        final String userId = myUserId;
        // Time, text and city are read now, before the asynchronous upload, so edits made while it
        // runs do not change what is posted.
        final String time = Tools.getCurrentTime();
        final String describe = mDescEditText.getText().toString();
        final CityBean city = PreferenceUtil.getLocalCity(getContext());
        final ShareCalendar calendar = mDataMap.get(mCurrentDateKey);
        // Without loaded data for the current key there is no calendarId or tempId to publish, so
        // the attempt stops here.
        if (calendar == null) {
            ToastUtils.show(R.string.publish_failed);
            return;
        }
        // Calendar id, start and end time and tempId are copied out of the cache entry before the
        // upload, so moving to another period meanwhile does not change them.
        final String calendarId = calendar.calendarId;
        final String startTime = calendar.startTime;
        final String endTime = calendar.endTime;
        final String tempId = calendar.tempId;
        // The air level falls back to "0" when the city has no AQI or the level is empty.
        final String aq = city.aqi != null ? city.aqi.getLevel() : "0";
        final String airLevel = TextUtils.isEmpty(aq) ? "0" : aq;
        // Only the child frame's view is captured, not the header, the description or the picture
        // rows.
        View view = calendarFrame.getView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        // The view is measured and laid out again at its current size, so getMeasuredWidth and
        // getMeasuredHeight match the drawing cache that is cut below.
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
        // 这个方法是确认该View的宽高及位置
        view.layout((int) view.getX(), (int) view.getY(), (int) view.getX()
                        + view.getMeasuredWidth(),
                (int) view.getY() + view.getMeasuredHeight());
        Bitmap shot = Bitmap.createBitmap(view.getDrawingCache(),
                0, 0,
                view.getMeasuredWidth(), view.getMeasuredHeight());
        // The bitmap is copied as a mutable ARGB_8888 image so the upload does not hold the
        // drawing cache, which is disabled right after execute.
        Bitmap copy = shot.copy(Bitmap.Config.ARGB_8888, true);
        // The upload gets the copy, and its width and height also go into the image field in
        // onSuccess.
        final UploadImageV2Api api = new UploadImageV2Api(copy, userId, false);
        api.setCallback(new BaseV2Api.INetCallback<String>() {
            @Override
            public void onSuccess(String id, String result) {
                // The image field is sent as "url@width@height". For example, a 1080 by 1500
                // snapshot gives "url@1080@1500".
                String imgs = result + "@" + copy.getWidth() + "@" + copy.getHeight();
                // The share combines the uploaded image string, the city's coordinates and names,
                // the share type 1, the air level and the calendar fields.
                AddShareApi addShareApi = new AddShareApi(userId, time, describe, "", "", imgs,
                        city.getLatitude(), city.getLongitude(),
                        city.getProvince(), city.getCityName(),
                        city.getDistrict(), 1, airLevel,
                        calendarId, startTime, endTime, describe, tempId);
                addShareApi.setCallback(new BaseApi.INetCallback<AddShareApi.AddShareResp>() {
                    @Override
                    public void onSuccess(String id, AddShareApi.AddShareResp result) {
                        MobclickAgent.onEvent(getContext(), "Event_Month_Num");
                        ToastUtils.show(R.string.publish_success);
                        cancelProgress();
                        // The activity is closed only if the fragment is still attached when the
                        // reply arrives.
                        if (isAttached()) {
                            // onBackPressed leaves this screen after a successful publish.
                            getActivity().onBackPressed();
                        }
                    }

                    @Override
                    public void onFail(String id, String msg) {
                        cancelProgress();
                        ToastUtils.show(msg);
                    }
                });
                // The share request is made only from the upload's success path, so a failed
                // upload never creates a share.
                addShareApi.execute();
            }

            @Override
            public void onFail(String id, String msg) {
                cancelProgress();
                ToastUtils.show(msg);
                // A failed upload keeps the screen and its cached data, so publishing can be tried
                // again.
                if (mMode == CalendarMode.MONTH) {
                    ((MonthFragment) calendarFrame).setIsEdit(true);
                }
            }
        });
        api.execute();
        view.setDrawingCacheEnabled(false);
        // The progress dialog is opened after execute. Every callback path above calls
        // cancelProgress.
        showProgress();

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // changeMode also calls setChecked on these buttons. Checking a button that is already
        // checked does not fire this listener again.
        switch (checkedId) {
            case R.id.mode_month:
                changeMode(CalendarMode.MONTH, mTime);
                break;
            case R.id.mode_year:
                changeMode(CalendarMode.YEAR, mTime);
                break;
            case R.id.mode_week:
                changeMode(CalendarMode.WEEK, mTime);
                break;
        }
    }

    @Override
    public void onTimeSelected(final Time time, ShareCalendar.ShareDay shareDay) {
        // Only taps that carry no ShareDay go on, and a tap that carries one returns here.
        if (shareDay != null) {
            return;
        }
        Time currentTime = new Time();
        currentTime.setToNow();/*将 Time 设置为当前系统时间。*/
        // The selected date keeps the current time of day, so the same moment is passed on to the
        // reissue flow.
        time.hour = currentTime.hour;
        time.minute = currentTime.minute;
        time.second = currentTime.second;
        final long timeMillie = time.toMillis(false);
        // Only days before today, compared by Julian day, offer a reissue. Today and later days do
        // nothing.
        if (Time.getJulianDay(timeMillie, time.gmtoff) < Time.getJulianDay(System.currentTimeMillis(), time.gmtoff)) {
            // The points are checked when the commit button is pressed, not when the dialog opens,
            // so a score that arrives in the meantime still counts.
            BaseDialog dialog = new BaseDialog(getContext()) {

                @Override
                public void onCommitClick() {
                    super.onCommitClick();
                    // A reissue needs at least 20 points. The value 20 is also written into the
                    // dialog text, so the two must change together.
                    if (score < 20) {
                        if (isAdded()) {
                            ToastUtils.show(getString(R.string.less_than_bu_shaishai_toast));
                        }
                        return;
                    }
                    // reissueShare opens the picker for the moment of the tapped day.
                    reissueShare(timeMillie);
                }
            };
            // Nothing is shown when the fragment is detached, because the dialog strings need
            // getString.
            if (isAdded()) {
                dialog.setTitle(getString(R.string.share_reissue_publish));
                // Tools.parseMonthDate formats the tapped day for the dialog content.
                String data = Tools.parseMonthDate(timeMillie);
                dialog.setContent(String.format(getString(R.string.share_reissue_publish_content), 20, data));
                dialog.show();
            }
        }
    }


    /**
     * This adapter lists the days of the period that have several images. Each row holds a
     * horizontal list of that day's pictures.
     */
    class SharePicAdapter extends BaseAdapter {
        /**
         * setList replaces list as a whole, and before the first call it is null, so getCount
         * reports 0.
         */
        List<ShareCalendar.ShareDay> list;

        public void setList(List<ShareCalendar.ShareDay> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View contentView;
            BrandHListAdapter brandHListAdapter;
            // Rows are recycled through ViewHolder. Each row's horizontal list owns one
            // BrandHListAdapter, which is fetched back from that list when the row is reused.
            if (convertView == null) {
                holder = new ViewHolder();
                // Inflating with a null parent drops the layout's root layout params, so the list
                // supplies its own.
                contentView = LayoutInflater.from(getContext()).inflate(R.layout.item_calendar_images, null);
                holder.dateText = contentView.findViewById(R.id.calendar_date);
                holder.hListView = contentView.findViewById(R.id.horizon_listview);
                holder.hListView.setSelector(new ColorDrawable(Color.TRANSPARENT));
                brandHListAdapter = new BrandHListAdapter();
                holder.hListView.setAdapter(brandHListAdapter);
                // Every row shares imageListItemListener, which finds the row's data through the
                // adapter of the list that was tapped.
                holder.hListView.setOnItemClickListener(imageListItemListener);
                contentView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
                contentView = convertView;
                brandHListAdapter = (BrandHListAdapter) holder.hListView.getAdapter();
            }
            // item.date must be "yyyy-MM-dd" for formatYMD, and it is shown with formatMonthDay,
            // whose pattern comes from resources.
            ShareCalendar.ShareDay item = list.get(position);
            try {
                // Dates arrive as "yyyy-MM-dd" and are shown in the localized month-day format. If
                // parsing fails, the row keeps the text of a recycled view.
                holder.dateText.setText(formatMonthDay.format(formatYMD.parse(item.date)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            brandHListAdapter.setList(item);
            // The adapter is set again after its data changes so the horizontal list redraws from
            // its first item.
            holder.hListView.setAdapter(brandHListAdapter);
            return contentView;
        }

        class ViewHolder {
            TextView dateText;
            HListView hListView;
        }
    }

    /**
     * Shows one day's pictures side by side, with a check mark at selectedPosition and an
     * air-level badge. imageListItemListener reads its calendarBean and selectedPosition directly
     * and changes the selection.
     */
    class BrandHListAdapter extends BaseAdapter {
        List<ShareCalendar.ShareImage> list;
        ShareCalendar.ShareDay calendarBean;
        int padding = App.getInstance().getResources().getDimensionPixelSize(com.chad.library.R.dimen.dp_10);
        /**
         * selectedPosition is the index of the checked picture, reset by setList and moved by
         * imageListItemListener.
         */
        private int selectedPosition;

        /**
         * The preselected picture is the one whose shareId and url match the day's current image.
         * Without a match it is the first picture.
         */
        public void setList(ShareCalendar.ShareDay calendarBean) {
            selectedPosition = 0;
            for (int i = 0; i < calendarBean.imageList.size(); i++) {
                ShareCalendar.ShareImage image = calendarBean.imageList.get(i);
                // The loop stops at the first match, so when the same picture appears twice the
                // earlier one is checked.
                if (calendarBean.shareId.equals(image.shareId)
                        && calendarBean.image.equals(image.url)) {
                    selectedPosition = i;
                    break;
                }
            }
            this.calendarBean = calendarBean;
            // list and calendarBean always come from the same day, so positions in list index
            // calendarBean.imageList.
            this.list = calendarBean.imageList;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Item views are inflated from the application context rather than from the
                // fragment's context.
                convertView = LayoutInflater.from(App.getInstance())
                        .inflate(R.layout.item_calendar_image, null);
            }
            // The views are looked up again on each bind, because this adapter keeps no holder.
            ImageView imageView = convertView.findViewById(R.id.calendar_image);
            ImageView picSelector = convertView.findViewById(R.id.calendar_image_check);
            TextView aqi = convertView.findViewById(R.id.calendar_air_level);
            String item = list.get(position).url;
            // Every bind sets the check state, so a recycled view never keeps a stale mark.
            picSelector.setSelected(selectedPosition == position);
            int level = list.get(position).airLevel;
            // Air level 0 means no level, so the badge is hidden. Levels 1 and up index sItems
            // starting at 0, so level 1 maps to sItems[0].
            if (level == 0) {
                aqi.setVisibility(View.GONE);
            } else {
                aqi.setVisibility(View.VISIBLE);
                aqi.setText(AirBean.sItems[level - 1].resId);
            }
            ImageLoadManager.getInstance().displaySmallImage(mContext, item, imageView);
            return convertView;
        }


    }

    /**
     * Picking a picture marks it as the day's chosen image, refreshes the calendar, and rewrites
     * the description with day counts for each air level.
     */
    private final AdapterView.OnItemClickListener imageListItemListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // parent.getAdapter gives the BrandHListAdapter of the row that was tapped, so one
            // listener serves every row.
            BrandHListAdapter listAdapter = (BrandHListAdapter) parent.getAdapter();
            // Tapping the picture that is already checked changes nothing.
            if (position == listAdapter.selectedPosition) {
                return;
            }
            int first = parent.getFirstVisiblePosition();
            // The old check mark is cleared by hand only when its row is on screen. Rows off
            // screen take the new state from selectedPosition when they are rebuilt.
            if (listAdapter.selectedPosition >= first && listAdapter.selectedPosition <= parent.getLastVisiblePosition()) {
                // getChildAt counts only visible children, hence the offset. For example, with
                // selectedPosition 5 and first 3, the old mark is child 2.
                View child = parent.getChildAt(listAdapter.selectedPosition - first);
                ImageView picSelector = child.findViewById(R.id.calendar_image_check);
                picSelector.setSelected(false);
            }
            // The index is stored before the day is changed, so a later rebind of any row shows
            // the new check.
            listAdapter.selectedPosition = position;
            ShareCalendar.ShareDay calendarBean = listAdapter.calendarBean;
            ShareCalendar.ShareImage item = calendarBean.imageList.get(position);
            ImageView picSelector = view.findViewById(R.id.calendar_image_check);
            picSelector.setSelected(true);
            //更换图片
            calendarBean.shareImage = item;
            // Without a current period the day still takes the new picture, but neither the frame
            // nor the description is refreshed.
            ShareCalendar shareCalendar = mDataMap.get(mCurrentDateKey);
            if (shareCalendar != null) {
                if (calendarFrame != null) {
                    // The frame redraws the whole cached list at its own selected day, so the
                    // calendar shows the new picture.
                    updateFrame(shareCalendar.shareDayList, selectedTime());
                }
                // levelMap counts days per air level. For example, days at levels 1, 1 and 2 give
                // level 1 a count of two and level 2 a count of one.
                Map<Integer, Integer> levelMap = new HashMap<>();
                for (ShareCalendar.ShareDay shareDay : shareCalendar.shareDayList) {
                    // A day whose picture was changed is counted by the new picture's air level.
                    // Other days use their own level.
                    int airLevel = shareDay.isImageChanged() ? shareDay.shareImage.airLevel : shareDay.airLevel;
                    // A level outside 1 to 7 is counted but never written into the text below.
                    int num = levelMap.containsKey(airLevel) ? levelMap.get(airLevel) : 0;
                    levelMap.put(airLevel, num + 1);
                }
                StringBuilder builder = new StringBuilder();
                // Levels 1 to 7 are written in fixed order and only when at least one day has that
                // level. For example, 20 good days and 3 lightly polluted days give two entries.
                if (levelMap.containsKey(1)) {
                    builder.append("优：").append(levelMap.get(1)).append("天；");
                }
                if (levelMap.containsKey(2)) {
                    builder.append("良：").append(levelMap.get(2)).append("天；");
                }
                if (levelMap.containsKey(3)) {
                    builder.append("轻度污染：").append(levelMap.get(3)).append("天；");
                }
                if (levelMap.containsKey(4)) {
                    builder.append("中度污染：").append(levelMap.get(4)).append("天；");
                }
                if (levelMap.containsKey(5)) {
                    builder.append("重度污染：").append(levelMap.get(5)).append("天；");
                }
                if (levelMap.containsKey(6)) {
                    builder.append("严重污染：").append(levelMap.get(6)).append("天；");
                }
                if (levelMap.containsKey(7)) {
                    builder.append("爆表：").append(levelMap.get(7)).append("天；");
                }
                if (isAdded()) {
                    // The format takes the number of shared days and the level summary, and the
                    // result overwrites whatever the user typed in the description.
                    String descString = String.format(getString(mMode == CalendarMode.MONTH ?
                                    R.string.calendar_create_desc_month : R.string.calendar_create_desc_week),
                            shareCalendar.shareDayList.size(), builder);
                    mDescEditText.setText(descString);
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
    }


    /**
     * This opens the picker for up to 9 images, or a photo from the camera, and passes the chosen
     * paths and the target date on to ImageRenderActivity as a reissue.
     */
    private void reissueShare(long timeMillie) {
        // 相册主题
        SelectMainStyle selectMainStyle = new SelectMainStyle();
        // The style objects only set how the picker looks, while the image limit and the camera
        // button are set on the builder below.
        selectMainStyle.setSelectNumberStyle(true);
        selectMainStyle.setPreviewSelectNumberStyle(false);
        selectMainStyle.setPreviewDisplaySelectGallery(true);
        selectMainStyle.setSelectBackground(com.mibelix.common.R.drawable.ps_default_num_selector);
        selectMainStyle.setPreviewSelectBackground(com.mibelix.common.R.drawable.ps_preview_checkbox_selector);
        selectMainStyle.setSelectNormalBackgroundResources(R.drawable.share_login_blue_shape2);
        selectMainStyle.setSelectNormalTextColor(ContextCompat.getColor(mContext, com.mibelix.common.R.color.ps_color_white));
        selectMainStyle.setSelectNormalText(mContext.getString(R.string.next_step));
        selectMainStyle.setAdapterPreviewGalleryBackgroundResource(com.mibelix.common.R.drawable.ps_preview_gallery_bg);
        selectMainStyle.setAdapterPreviewGalleryItemSize(DensityUtil.dip2px(mContext, 52));
        selectMainStyle.setPreviewSelectText(getString(com.mibelix.common.R.string.ps_select));
        selectMainStyle.setPreviewSelectTextSize(14);
        selectMainStyle.setPreviewSelectTextColor(ContextCompat.getColor(mContext, com.mibelix.common.R.color.ps_color_white));
        selectMainStyle.setPreviewSelectMarginRight(DensityUtil.dip2px(mContext, 6));
        selectMainStyle.setSelectBackgroundResources(R.drawable.share_login_blue_shape2);
        selectMainStyle.setSelectText(getString(com.mibelix.common.R.string.ps_send_num));
        selectMainStyle.setSelectTextColor(ContextCompat.getColor(mContext, com.mibelix.common.R.color.ps_color_white));
        selectMainStyle.setMainListBackgroundColor(ContextCompat.getColor(mContext, com.mibelix.common.R.color.ps_color_black));
        selectMainStyle.setCompleteSelectRelativeTop(true);
        selectMainStyle.setPreviewSelectRelativeBottom(true);
        selectMainStyle.setAdapterItemIncludeEdge(false);
        selectMainStyle.setDarkStatusBarBlack(true);


        // 头部TitleBar 风格
        TitleBarStyle titleBarStyle = new TitleBarStyle();
        titleBarStyle.setTitleBackgroundColor(ContextCompat.getColor(mContext, com.mibelix.common.R.color.ps_color_white));
        titleBarStyle.setHideCancelButton(true);
        titleBarStyle.setAlbumTitleRelativeLeft(true);
        titleBarStyle.setTitleLeftBackResource(com.mibelix.common.R.drawable.ps_ic_black_back);
        titleBarStyle.setTitleAlbumBackgroundResource(R.drawable.ps_album_gray_bg);
        titleBarStyle.setTitleDrawableRightResource(R.mipmap.icon_grey_arrow);
        titleBarStyle.setPreviewTitleLeftBackResource(com.mibelix.common.R.drawable.ps_ic_black_back);
        titleBarStyle.setTitleTextColor(ContextCompat.getColor(mContext, com.mibelix.common.R.color.ps_color_black));
        // 底部NavBar 风格
        BottomNavBarStyle bottomBarStyle = new BottomNavBarStyle();
        bottomBarStyle.setBottomPreviewNarBarBackgroundColor(ContextCompat.getColor(mContext, com.mibelix.common.R.color.ps_color_half_grey));
        bottomBarStyle.setBottomPreviewNormalText(getString(com.mibelix.common.R.string.ps_preview));
        bottomBarStyle.setBottomPreviewNormalTextColor(ContextCompat.getColor(mContext, com.mibelix.common.R.color.ps_color_9b));
        bottomBarStyle.setBottomPreviewNormalTextSize(16);
        bottomBarStyle.setCompleteCountTips(false);
        bottomBarStyle.setBottomPreviewSelectText(getString(com.mibelix.common.R.string.ps_preview_num));
        bottomBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(mContext, com.mibelix.common.R.color.ps_color_white));

        // 更多其他风格属性，详细看PictureSelectorStyle类的属性
        PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
        selectorStyle.setTitleBarStyle(titleBarStyle);
        selectorStyle.setBottomBarStyle(bottomBarStyle);
        selectorStyle.setSelectMainStyle(selectMainStyle);
        // The picker is tied to this fragment, and the chosen images arrive in onResult below.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectorUIStyle(selectorStyle)
                .setImageSpanCount(3)//每行显示个数 int
                .setLanguage(LanguageConfig.CHINESE)
                .setSelectionMode(SelectModeConfig.MULTIPLE)//多选
                .isDisplayCamera(true)//是否显示拍照按钮 true or false
                .setMaxSelectNum(9)  //最大图片选择数量设置
                .setCompressEngine(new ImageCompressEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        ArrayList<String> paths = new ArrayList<>();
                        // Each picked item adds its real path, in the order of the result list.
                        result.forEach(localMedia -> {
                            paths.add(localMedia.getRealPath());
                        });
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("is_reissue", true);
                        bundle.putLong("time", timeMillie);
                        Intent it = new Intent(mContext, ImageRenderActivity.class);
                        it.putStringArrayListExtra("select_result", paths);
                        // The paths, "Flag" and the reissue bundle with its time all travel as
                        // extras on one Intent.
                        it.putExtra("Flag", "0");
                        it.putExtras(bundle);
                        startActivity(it);

                        // After starting the render screen, the shown period and the point total
                        // are loaded again. The reissued day and the spent points may both have
                        // changed.
                        long selectedTime = selectedTime();
                        // The refresh is keyed by mMode and the frame's selected day, which need
                        // not be the reissued day.
                        String key = getDataListKey(selectedTime, mMode);
                        getCalendarShareList(selectedTime, mMode, key);
                        getMineScoreSum();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * This loads the user's point total from field "T". On a parse error or a failed request,
     * score keeps its last value, which starts at 0.
     */
    private void getMineScoreSum() {
        // The user id is read from preferences again here rather than taken from myUserId.
        String userId = PreferenceUtil.getUserId(getActivity());
        GetMineScoreSumApi api = new GetMineScoreSumApi(userId);
        api.setCallback(new BaseApi.INetCallback<String>() {
            @Override
            public void onSuccess(String id, String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    score = jsonObject.getInt("T");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String id, String msg) {
                cancelProgress();
            }
        });
        // The request is asynchronous, so score may update after the reissue dialog has opened,
        // and the dialog reads it at commit time.
        api.execute();
    }
}
