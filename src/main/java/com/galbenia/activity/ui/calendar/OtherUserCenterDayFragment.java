/*
 * Shows one user's shares as a time-ordered list beside a child week-strip calendar, keeping the
 * selected calendar day and the list's scroll position in step. A time picked on the week strip
 * reaches gotoTime, which either scrolls to a share already listed or clears the list and reloads
 * around that time: first a prepended page that uses the time as its start boundary, then an
 * appended page that uses it as its end boundary, then it selects the matching row.
 * Pull-to-refresh prepends and load-more appends, each bounded by the first or last listed publish
 * time. A loading flag and a generation counter shared by these paths drop replies from superseded
 * loads. Edit, delete and detail actions arrive through adapter callbacks.
 */
package com.galbenia.activity.ui.calendar;

import com.bm.pollutionmap.activity.calendar.WeekFragment;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;

import com.bm.pollutionmap.activity.BaseFragment;
import com.bm.pollutionmap.adapter.UserShareAdapter;
import com.bm.pollutionmap.bean.ShareBean;
import com.bm.pollutionmap.bean.ShareCalendar;
import com.bm.pollutionmap.http.ApiShareUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.BaseApi.INetCallback;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.http.api.share.ShareDeleteApi;
import com.bm.pollutionmap.util.DateUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.view.dialog.BaseDialog;
import com.bm.pollutionmap.view.dialog.InputDialog;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.login.QuickLoginActivity;
import com.galbenia.activity.ui.share.ShareDetailsCalendarActivity;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OtherUserCenterDayFragment extends BaseFragment implements ICalendarController, AbsListView.OnScrollListener, AdapterView.OnItemClickListener, OnTimeSelectedListener {
    /**
     * Page size for every list request; an appended page shorter than this marks the end of
     * load-more.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Shares in display order; list row r maps to index r minus the ListView header count, and
     * every load, delete and reset edits this list in place.
     */
    private final List<ShareBean> shareList = new ArrayList<>();
    private WeekFragment weekFragment;
    private ConstraintLayout cltEmpty;
    private RefreshLayout mRefreshLayout;
    private ListView listView;
    private UserShareAdapter shareAdapter;
    private NestedScrollView detailLayout;
    private Calendar calendar;
    /**
     * Set at the start of each loadData and cleared only by a reply from the current generation;
     * while it is set, refresh and load-more finish at once without requesting.
     */
    private boolean isDataLoading = false;
    private int loadGeneration = 0; // raised each time the list is cleared for a new time

    private String userId;
    private String myUserId;
    /**
     * Initially the share passed in the arguments, which decides the week's start time; gotoTime
     * replaces it with the share being jumped to, or null.
     */
    private ShareBean shareBean;
    /**
     * Anchor time set by initWeekView and gotoTime; refresh and load-more fall back to it when the
     * list is empty, and row selection measures distance from it.
     */
    private long startTimeMillis;
    /**
     * Set only by a row click; onBackPressed hides the detail layout only when this is true.
     */
    private boolean detailFromList = false;

    @Override
    public void onHide() {
        super.onHide();
        hideShareDetail();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them userId and shareBean stay null and the week strip
        // opens at the current time.
        if (getArguments() != null) {
            userId = getArguments().getString("EXTRA_USERID");
            shareBean = (ShareBean) getArguments().getSerializable("EXTRA_SHARE");
        }
        myUserId = PreferenceUtil.getUserId(getContext());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null root, so the root layout parameters in the XML are not applied
        // here.
        View view = inflater.inflate(R.layout.fragment_other_user_day2, null);

        detailLayout = view.findViewById(R.id.detailLayout);
        cltEmpty = view.findViewById(R.id.clt_empty);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        listView = view.findViewById(R.id.listView);

        shareAdapter = new UserShareAdapter(getContext());

        shareAdapter.setList(shareList);
        shareAdapter.setAdapterView(listView);
        listView.setAdapter(shareAdapter);
        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(this);
        shareAdapter.setOnDeleteListener(deleteShareListener);

        // Must run after onCreate has read shareBean, because the week strip's start time depends
        // on it.
        initWeekView();
        setListener();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with setAdapterView(listView) in onCreateView, so the adapter keeps no reference
        // to a destroyed view.
        shareAdapter.setAdapterView(null);
    }

    private final UserShareAdapter.IShareAdapterListener deleteShareListener = new UserShareAdapter.IShareAdapterListener() {
        @Override
        public void onEditClick(int position, ShareBean share) {
            // Opens an input dialog prefilled with the current description; confirming sends the
            // new text and updates only that row on success.
            new InputDialog.Builder(mContext).setTitle(mContext.getString(R.string.home_edit_share))
                    .setHint(mContext.getString(R.string.share_input_hint))
                    .setContent(share.desc).setConfirm(mContext.getString(R.string.modify_comment))
                    .setCancel(mContext.getString(R.string.cancel))
                    .setListener(new InputDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog, String content) {
                            ApiShareUtils.editShareDescription("" + share.id, share.uid, content, share.keyClear, new BaseV2Api.INetCallback<String>() {
                                @Override
                                public void onSuccess(String result, String message) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(message);
                                        // The reply body is JSON where "S" equal to "1" means
                                        // success and otherwise "M" carries the message; a body
                                        // that is not valid JSON shows nothing.
                                        if (jsonObject.optString("S").equals("1")) {
                                            ToastUtils.show(mContext.getString(R.string.modify_success));
                                            shareAdapter.upDataItem(position, content);
                                        } else {
                                            ToastUtils.show(jsonObject.optString("M"));
                                        }
                                    } catch (JSONException e) {
                                    }
                                }

                                @Override
                                public void onFailure(String errorCode, String message) {
                                    ToastUtils.show(message);
                                }
                            });
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                        }
                    }).show();
        }

        @Override
        public void onImageClick(int category, ShareBean share, int position) {
            showShareDetail(share, position);
        }


        @Override
        public void onDeleteClick(int position, ShareBean share) {
            // A logged-out user is sent to the login screen and no confirmation dialog appears.
            if (!PreferenceUtil.getLoginStatus(getContext())) {
                requireContext().startActivity(new Intent(getContext(), QuickLoginActivity.class));
            } else {
                // The current user id is read when the delete is tapped and sent as the requesting
                // user.
                String currentUserId = PreferenceUtil.getUserId(getContext());
                com.bm.pollutionmap.view.BaseDialog baseDialog = new com.bm.pollutionmap.view.BaseDialog(getContext()) {
                    @Override
                    public void onCancelClick() {
                        dismiss();
                    }

                    @Override
                    public void onCommitClick() {
                        // The dialog is dismissed before the request starts, so a second commit
                        // tap cannot come from the same dialog.
                        dismiss();
                        deleteShare(position, currentUserId, share);
                    }
                };
                baseDialog.setTitle(R.string.tips);
                baseDialog.setContent(getString(R.string.delete_share_tip));
                baseDialog.show();
            }
        }
    };

    private void initWeekView() {
        // A share spanning fewer than 7 days opens the week at its publish time; a share with
        // timeSpan 30, or no share at all, opens at the current time.
        if (shareBean != null && shareBean.timeSpan < 7) {
            startTimeMillis = DateUtils.getTimeMillis(shareBean.publishTime);
        } else {
            startTimeMillis = System.currentTimeMillis();
        }
        weekFragment = WeekFragment.instantiate(getContext(), startTimeMillis);
        weekFragment.setICalendarController(this);
        weekFragment.setOnTimeSelectedListener(this);

        // Uses the child fragment manager so the week strip lives inside this fragment; replacing
        // by tag keeps at most one week fragment in the container.
        androidx.fragment.app.FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.replace(R.id.shrinkable_content, weekFragment, WeekFragment.class.getName());
        ft.commit();
    }


    /**
     * Header-adjusted index of the first visible row, clamped to 0; written by onScroll and read
     * when scrolling stops.
     */
    int firstVisibleItem = 0;


    private View getEmptyView() {
        View body = getLayoutInflater().inflate(R.layout.empty_item, null);
        return body;
    }

    private void setListener() {
        // Ignores a refresh while a load runs and only closes the spinner. Otherwise it asks for
        // shares from one second past the first listed share, for example 10:00:00 becomes
        // 10:00:01, and prepends them.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            if (isDataLoading) {
                refreshLayout.finishRefresh();
                return;
            }
            long startTimeMillis2;
            if (!shareList.isEmpty()) {
                startTimeMillis2 = DateUtils.getTimeMillis(shareList.get(0).publishTime) + 1000;

            } else {
                startTimeMillis2 = startTimeMillis;
            }
            String startTime = DateUtils.dateTimeFormat.format(new Date(startTimeMillis2));
            loadData(startTime, "", 1, null);
        });

        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (isDataLoading) {
                refreshLayout.finishLoadMore();
                return;
            }
            long endTimeMillis2;
            // Mirrors refresh at the other end: the boundary is one second before the last listed
            // share, and the page is appended.
            if (!shareList.isEmpty()) {
                endTimeMillis2 = DateUtils.getTimeMillis(shareList.get(shareList.size() - 1).publishTime) - 1000;
            } else {
                endTimeMillis2 = startTimeMillis;
            }
            String endTime = DateUtils.dateTimeFormat.format(new Date(endTimeMillis2));
            loadData("", endTime, 0, null);
        });

    }

    /**
     * pagingType 1 prepends the page and ends the refresh; any other value appends it and ends
     * load-more, with no-more-data when the page is short. The optional callback runs after the
     * list and adapter are updated.
     */
    private void loadData(String startTime, String endTime, int pagingType, INetCallback<List<ShareBean>> callback) {
        isDataLoading = true;
        // Captured so a reply can tell whether gotoTime has cleared the list since this request
        // started.
        final int generation = loadGeneration;
        ApiShareUtils.getShareBeanList(pagingType, PAGE_SIZE, 1, userId, myUserId, startTime, endTime, new INetCallback<List<ShareBean>>() {
            @Override
            public void onSuccess(String result, List<ShareBean> shareList) {
                // A stale reply is dropped entirely, callback included, so a chained gotoTime load
                // ends when a newer gotoTime takes over.
                if (generation != loadGeneration) {
                    return;
                }
                isDataLoading = false;
                // Any successful reply, even an empty page, shows the list and hides the empty
                // view.
                listView.setVisibility(View.VISIBLE);
                cltEmpty.setVisibility(View.GONE);
                if (1 == pagingType) {
                    // The parameter shadows the field, so the field is qualified with the outer
                    // instance.
                    OtherUserCenterDayFragment.this.shareList.addAll(0, shareList);
                    mRefreshLayout.finishRefresh();
                } else {
                    OtherUserCenterDayFragment.this.shareList.addAll(shareList);
                    // A full page of 10 may have more behind it; a page of 4 turns load-more off
                    // until the next reset.
                    if (shareList.size() == PAGE_SIZE) {
                        mRefreshLayout.finishLoadMore();
                    } else {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                shareAdapter.notifyDataSetChanged();
                if (callback != null) {
                    callback.onSuccess(result, shareList);
                }
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                if (generation != loadGeneration) {
                    return;
                }
                isDataLoading = false;
                // A failure only stops the indicators; the list is left unchanged.
                if (mRefreshLayout != null) {
                    if (mRefreshLayout.isRefreshing()) {
                        mRefreshLayout.finishRefresh();
                    }
                    if (mRefreshLayout.isLoading()) {
                        mRefreshLayout.finishLoadMore();
                    }
                }
                if (callback != null) {
                    callback.onFailure(errorCode, msg);
                }
            }
        });

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Converts the row position into an index of shareList by removing header rows.
        position = position - listView.getHeaderViewsCount();
        ShareBean shareBean = shareList.get(position);
        detailFromList = true;
        showShareDetail(shareBean);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Header rows would make the index negative at the very top, so it is clamped to 0.
        this.firstVisibleItem = firstVisibleItem - listView.getHeaderViewsCount();
        if (this.firstVisibleItem < 0) {
            this.firstVisibleItem = 0;
        }
        isScrollBottom = firstVisibleItem + visibleItemCount == totalItemCount;
        isScrollTop = firstVisibleItem == 0;
    }

    boolean isScrollBottom;
    boolean isScrollTop;

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // When scrolling stops, the week strip follows the day of the first visible share. It is
        // updated only when that share's year, month or day differs from the selected day, for
        // example 3 May at 23:50 against a selected 3 May at 08:00 changes nothing.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && !shareList.isEmpty()) {
            long timeMillis = DateUtils.getTimeMillis(shareList.get(this.firstVisibleItem).publishTime);
            // Reuses the shared calendar, first for the selected time and then for the share time,
            // so the three fields are copied out in between.
            calendar = getCalendar();
            calendar.setTimeInMillis(weekFragment.getSelectedTime());
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DATE);
            calendar.setTimeInMillis(timeMillis);
            if (day != calendar.get(Calendar.DATE) || month != calendar.get(Calendar.MONTH) || year != calendar.get(Calendar.YEAR)) {
                weekFragment.setSelectedTime(timeMillis);
            }
        }
    }

    /**
     * Lazily created and shared by the scroll and selection code; each caller sets the time before
     * reading fields.
     */
    public Calendar getCalendar() {
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        return calendar;
    }

    // Selects the given share if listed; otherwise the first share of the same day,
    // or failing that the share closest to startTimeMillis.
    private void setListSelection(long startTimeMillis2, ShareBean shareBean2) {
        int position = -1;
        if (shareBean2 != null) {
            for (int i = 0; i < shareList.size(); i++) {
                ShareBean shareBean = shareList.get(i);
                if (shareBean2.id == shareBean.id) {
                    // ListView positions count header rows, so the header count is added back.
                    position = i + listView.getHeaderViewsCount();
                    listView.setSelection(position);
                    return;
                }
            }
        }
        calendar = getCalendar();
        calendar.setTimeInMillis(startTimeMillis2);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        // The scan keeps the closest share so far and stops at the first share on the same day.
        // For selected day 5 May and rows of 7 May, 5 May 20:00 and 5 May 09:00, it stops at index
        // 1; an empty list selects position 0 plus headers.
        long minInterval = Long.MAX_VALUE;
        int minPos = 0;
        for (int i2 = 0; i2 < shareList.size(); i2++) {
            ShareBean shareBean3 = shareList.get(i2);
            long timeMillis = DateUtils.getTimeMillis(shareBean3.publishTime);
            long interval = Math.abs(timeMillis - startTimeMillis);
            if (minInterval > interval) {
                minInterval = interval;
                minPos = i2;
            }
            calendar.setTimeInMillis(timeMillis);
            if (day == calendar.get(Calendar.DATE) && month == calendar.get(Calendar.MONTH) && year == calendar.get(Calendar.YEAR)) {
                position = i2;
                break;
            }
        }
        if (position == -1) {
            position = minPos;
        }
        position += listView.getHeaderViewsCount();
        listView.setSelection(position);
    }

    private void deleteShare(int position, String userId, ShareBean shareBean) {
        // The share id goes as a string; the callback is set before execute runs the request.
        BaseApi<BaseApi.Response> shareDeleteApi = new ShareDeleteApi(userId, String.valueOf(shareBean.id));
        shareDeleteApi.request(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String msg, BaseApi.Response result) {
                // The toast is skipped when the fragment is no longer attached, but the list is
                // still updated.
                if (getContext() != null)
                    ToastUtils.show(R.string.share_delete);

                // Removes the share by object equality rather than by position, then resets the
                // adapter's detail flag for that row.
                shareList.remove(shareBean);
                shareAdapter.setShowDetail((Integer) position, Boolean.FALSE);
                shareAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                ToastUtils.show(errorMsg);
            }
        });
        shareDeleteApi.execute();
    }

    private void showShareDetail(ShareBean shareBean) {
        showShareDetail(shareBean, -1);
    }

    private void showShareDetail(ShareBean shareBean, int position) {
        Intent intent = new Intent(getActivity(), ShareDetailsCalendarActivity.class);
        intent.putExtra("EXTRA_USERID", shareBean.uid);
        intent.putExtra("EXTRA_SHARE", shareBean);
        // A share with no calendar id, or id "0", opens as a day entry; otherwise timeSpan over 7
        // opens as a month and anything else as a week, so timeSpan 30 gives TAG_MONTH and 7 gives
        // TAG_WEEK.
        if (TextUtils.isEmpty(shareBean.calendarId) || "0".equals(shareBean.calendarId)) {
            intent.putExtra("EXTRA_TAG", "TAG_DAY");
        } else if (shareBean.timeSpan > 7) {
            intent.putExtra("EXTRA_TAG", "TAG_MONTH");
        } else {
            intent.putExtra("EXTRA_TAG", "TAG_WEEK");
        }
        // Request code 263 identifies this launch in a result callback.
        startActivityForResult(intent, 263);
    }

    private void hideShareDetail() {
        if (detailLayout != null) {
            // Slides the detail layout out and only at the animation's end empties it and sets it
            // GONE; it runs even when the layout is already hidden.
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_right);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    detailLayout.removeAllViews();
                    detailLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            detailLayout.startAnimation(animation);
        }
    }

    @Override
    public void praiseState(PraiseListener listener) {

    }

    /**
     * True while the detail layout is visible; canComment uses the same test.
     */
    public boolean canFocus() {
        return detailLayout != null && detailLayout.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean onBackPressed() {
        // The base class handles back first; the detail layout is hidden only when the base did
        // not consume it, the detail came from a list click and the layout is visible.
        boolean onBackPressed = super.onBackPressed();
        if (detailFromList && !onBackPressed) {
            if (detailLayout.getVisibility() == View.VISIBLE) {
                hideShareDetail();
                return true;
            }
        }
        return onBackPressed;
    }

    public boolean canComment() {
        return detailLayout != null && detailLayout.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean changeYear(int targetYear) {
        return false;
    }

    @Override
    public void gotoTime(CalendarMode mode, long timeMillis, int firstVisibleItemPisition) {
    }

    @Override
    public void gotoTime(CalendarMode mode, long startTime) {
        gotoTime(mode, startTime, null);
    }

    @Override
    public void gotoTime(CalendarMode mode, final long startTimeMillis, ShareBean shareBean2) {
        this.startTimeMillis = startTimeMillis;
        shareBean = shareBean2;
        // Fast path: a share already listed is scrolled to and the week strip is updated with no
        // request.
        if (shareBean2 != null) {
            for (int i = 0; i < shareList.size(); i++) {
                ShareBean shareBean3 = shareList.get(i);
                if (shareBean2.id == shareBean3.id) {
                    int position = i + listView.getHeaderViewsCount();
                    listView.setSelection(position);
                    weekFragment.setSelectedTime(startTimeMillis);
                    return;
                }
            }
        }
        // The counter rises before clearing, so replies to any request already in flight are now
        // stale and ignored.
        loadGeneration++;
        shareList.clear();
        shareAdapter.notifyDataSetChanged();
        // Despite its name, this string serves as the start boundary of the prepended page and as
        // the end boundary of the appended page.
        String endTime = DateUtils.dateTimeFormat.format(new Date(startTimeMillis));
        // Runs after the second, appended load, whether it succeeds or fails, to select the target
        // row and cancel progress.
        INetCallback<List<ShareBean>> listener = new INetCallback<List<ShareBean>>() {
            @Override
            public void onSuccess(String result, List<ShareBean> shareList) {
                setListSelection(OtherUserCenterDayFragment.this.startTimeMillis, shareBean2);
                cancelProgress();
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                setListSelection(OtherUserCenterDayFragment.this.startTimeMillis, shareBean2);
                cancelProgress();
            }
        };
        // The two pages are chained: the appended load starts only once the prepended one has
        // replied, whatever its outcome, so isDataLoading is never cleared early by the first
        // reply.
        loadData(endTime, "", 1, new INetCallback<List<ShareBean>>() {
            @Override
            public void onSuccess(String result, List<ShareBean> shareList) {
                loadData("", endTime, 0, listener);
                // Selects a row as soon as the first page arrives; the second page's listener
                // selects again once older shares are added.
                setListSelection(OtherUserCenterDayFragment.this.startTimeMillis, shareBean2);
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                loadData("", endTime, 0, listener);
            }
        });
        // The week strip changes at once, without waiting for either load.
        weekFragment.setSelectedTime(startTimeMillis);
    }

    public boolean scrollToTop() {
        // Reports whether the list is already at its top without scrolling it: true only when row
        // 0 is first and its top edge is at 0, or when no child view exists.
        if (listView.getFirstVisiblePosition() != 0) {
            return false;
        }
        View listViewChild = listView.getChildAt(0);

        boolean beyongTop = true;
        if (listViewChild != null) {
            beyongTop = listViewChild.getTop() == 0;
        }
        return beyongTop;
    }

    public void changeMode(CalendarMode mode, Time time) {

    }

    @Override
    public void onTimeSelected(Time time, ShareCalendar.ShareDay shareDay) {
        // time.normalize(true) yields milliseconds; a day that carries a share passes that share
        // so the list can jump straight to it.
        if (null == shareDay) {
            gotoTime(null, time.normalize(true));
        } else {
            gotoTime(null, time.normalize(true), shareDay.getShareBean());
        }
    }

}
