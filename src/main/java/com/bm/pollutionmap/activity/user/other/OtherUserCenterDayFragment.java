/*
 * Shows another user's shares as a scrolling list under a week strip, and keeps the list and the
 * strip's selected day in step. A child WeekFragment reports day picks through onTimeSelected,
 * which calls gotoTime. gotoTime either scrolls to a share already in the list, or it clears the
 * list, fetches newer then older shares around that time, and scrolls to the best match. loadData
 * is the one path to the server and shares the backing list, the busy flag and a generation
 * counter with the pull-to-refresh and load-more handlers. When scrolling stops, the strip moves
 * to the day of the top visible share, and row or image taps open a separate calendar screen for
 * that share.
 */
package com.bm.pollutionmap.activity.user.other;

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
import com.bm.pollutionmap.activity.calendar.CalendarMode;
import com.bm.pollutionmap.activity.calendar.ICalendarController;
import com.bm.pollutionmap.activity.calendar.OnTimeSelectedListener;
import com.bm.pollutionmap.activity.calendar.WeekFragment;
import com.bm.pollutionmap.adapter.UserShareAdapter;
import com.bm.pollutionmap.bean.ShareBean;
import com.bm.pollutionmap.bean.ShareCalendar;
import com.bm.pollutionmap.http.ApiShareUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.http.api.share.ShareDeleteApi;
import com.bm.pollutionmap.util.DateUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.view.BaseDialog;
import com.bm.pollutionmap.view.dialog.InputDialog;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.login.QuickLoginActivity;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 他人中心，日视图
 */

public class OtherUserCenterDayFragment extends BaseFragment
        implements ICalendarController, AbsListView.OnScrollListener,
                   AdapterView.OnItemClickListener, OnTimeSelectedListener {

    /**
     * Number of shares asked for per request; a load-more reply holding exactly this many means
     * older shares may still exist.
     */
    private static final int PAGE_SIZE = 10;

    private ListView listView;
    private ConstraintLayout cltEmpty;
    private UserShareAdapter shareAdapter;
    /**
     * Backing list handed to the adapter once in onCreateView. It is changed in place (cleared,
     * prepended, appended, shrunk) with the adapter notified afterwards, so it must stay the same
     * list object.
     */
    private final List<ShareBean> shareList = new ArrayList<>();
    /**
     * Set when a request starts and cleared only by a reply of the current generation; refresh and
     * load-more gestures made while it is set are finished at once, so paging requests do not
     * overlap.
     */
    private boolean isDataLoading = false; // 数据是否正在加载
    /**
     * Each request captures this value at start; a reply arriving after gotoTime has bumped it is
     * dropped, so shares for a previously selected day cannot land in the freshly cleared list.
     */
    private int loadGeneration = 0; // 每次清空列表重新加载时递增
    private NestedScrollView detailLayout;
    /**
     * Read by onBackPressed to decide whether Back closes the detail layer; set by row clicks.
     */
    private boolean detailFromList = false; // 是否是由List点击显示的详情
    private ShareBean shareBean;
    private String userId;
    private String myUserId; // 当前的uid
    private RefreshLayout mRefreshLayout;
    /**
     * Time the list is anchored to: the day being shown, and the starting bound for refresh and
     * load-more while the list is empty.
     */
    private long startTimeMillis;
    private WeekFragment weekFragment;
    private Calendar calendar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Both arguments are optional; with no share given, the week strip opens on the
            // current time.
            userId = getArguments().getString("EXTRA_USERID");
            shareBean = (ShareBean) getArguments().getSerializable("EXTRA_SHARE");
        }
        // Id of the signed-in viewer, sent with every list request alongside the viewed user's id.
        myUserId = PreferenceUtil.getUserId(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_other_user_calendar_day, null);
        detailLayout = rootView.findViewById(com.galbenia.activity.R.id.detail_frame);
        cltEmpty = rootView.findViewById(R.id.clt_empty);
        mRefreshLayout = rootView.findViewById(R.id.refreshLayout);
        listView = rootView.findViewById(R.id.list_view);
        shareAdapter = new UserShareAdapter(getContext());
        // The adapter holds the same list reference, so later edits to shareList only need
        // notifyDataSetChanged.
        shareAdapter.setList(shareList);
        shareAdapter.setAdapterView(listView);
        listView.setAdapter(shareAdapter);
        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(this);
        shareAdapter.setOnDeleteListener(deleteShareListener);
        // The week strip is placed as a child fragment into this layout's calendar frame, so this
        // must run after inflation.
        initWeekView();
        setListener();
        return rootView;
    }

    private void initWeekView() {
        // 初始化最上面的周视图
        if (shareBean != null && shareBean.timeSpan < 7) {
            startTimeMillis = DateUtils.timeToLong(shareBean.publishTime);
        } else {
            startTimeMillis = System.currentTimeMillis();
        }
        weekFragment = WeekFragment.instantiate(getContext(), startTimeMillis);
        // The strip calls back into this fragment both as calendar controller and as day-selection
        // listener.
        weekFragment.setICalendarController(this);
        weekFragment.setOnTimeSelectedListener(this);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.replace(R.id.calendar_frame, weekFragment, WeekFragment.class.getName());
        transaction.commit();
    }

    @Override
    public void onHide() {
        super.onHide();
        // Leaving the page also fades out any open detail layer.
        hideShareDetail();
    }

    /**
     * 显示树洞详情
     */
    private void showShareDetail(ShareBean share) {
        showShareDetail(share, -1);
    }

    /**
     * 显示树洞详情
     */
    private void showShareDetail(ShareBean share, int pIndex) {
        // Opens the share in a separate calendar activity and picks its tab from the share: an
        // empty or "0" calendar id gives the day tab. Otherwise a span over 7 days gives the month
        // tab, and up to 7 (exactly 7 included) gives the week tab.
        Intent intent = new Intent(getActivity(), OtherUserCenterCalendar.class);
        intent.putExtra("EXTRA_USERID", share.uid);
        intent.putExtra("EXTRA_SHARE", share);
        if (TextUtils.isEmpty(share.calendarId) || "0".equals(share.calendarId)) {
            // 非日志树洞
            intent.putExtra("EXTRA_TAG", "TAG_DAY");
        } else {
            if (share.timeSpan > 7) {
                intent.putExtra("EXTRA_TAG", "TAG_MONTH");
            } else {
                intent.putExtra("EXTRA_TAG", "TAG_WEEK");
            }
        }
        startActivityForResult(intent, 0x107);
    }

    private void hideShareDetail() {
        if (detailLayout != null) {
            // The detail layer is emptied and hidden only when the fade ends, so it stays visible
            // during the animation. Afterwards the host's bottom bar is re-enabled when the host
            // is OtherUserNewCenterCalendar.
            Animation animation = AnimationUtils.loadAnimation(getContext(), com.galbenia.activity.R.anim.alpha_out);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    detailLayout.removeAllViews();
                    detailLayout.setVisibility(View.GONE);
                    if (getActivity() != null && getActivity() instanceof OtherUserNewCenterCalendar) {
                        ((OtherUserNewCenterCalendar) getActivity()).setBottomBarEnable();
                    }
                }
            });
            detailLayout.startAnimation(animation);
        }
   }

    @Override
    public boolean onBackPressed() {
        boolean backed = super.onBackPressed();
        // Back closes the detail layer only if it was opened from a row tap, the base class did
        // not consume the press, and the layer is showing; otherwise the press passes on.
        if (detailFromList && !backed && detailLayout.getVisibility() == View.VISIBLE) {
            // 由【列表】进入详情，此时返回应当仅关闭详情界面
            hideShareDetail();
            backed = true;
        }
        return backed;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unhooks the ListView from the adapter, because the field outlives the destroyed view.
        shareAdapter.setAdapterView(null);
    }

    /**
     * The day view is fixed, so mode and year changes requested through the controller are
     * ignored.
     */
    @Override
    public void changeMode(CalendarMode mode, Time time) {
        // 日视图不能切换到周视图和月视图
    }

    @Override
    public boolean changeYear(int year) {
        // 日视图不能切换年视图
        return false;
    }

    @Override
    public void gotoTime(CalendarMode mode, long timeMillie) {
        gotoTime(mode, timeMillie, null);
    }

    /**
     * Anchors on timeMillie and remembers the share to focus. If that share is loaded, the list
     * jumps to it. Otherwise the list is cleared and two requests chain: newer shares from that
     * time are prepended first, then older shares up to that time are appended. The second reply
     * triggers the final scroll and closes the progress.
     */
    @Override
    public void gotoTime(CalendarMode mode, long timeMillie, ShareBean shareBean) {
        startTimeMillis = timeMillie;
        this.shareBean = shareBean;
        if (shareBean != null) {
            for (int index = 0; index < shareList.size(); index++) {
                ShareBean share = shareList.get(index);
                // Shares are matched by id, and the index is shifted past header rows: a match at
                // index 2 with one header selects position 3.
                if (shareBean.id == share.id) {
                    // 当前已有树洞信息，直接跳转过去即可
                    int selectIndex = index + listView.getHeaderViewsCount();
                    listView.setSelection(selectIndex);
                    weekFragment.setSelectedTime(timeMillie);
                    return;
                }
            }
        }
        // 清空并重新加载数据
        loadGeneration++;
        shareList.clear();
        shareAdapter.notifyDataSetChanged();
        // The same formatted time is the begin bound of the newer request and the end bound of the
        // older one.
        String time = DateUtils.formatSimpleDate.format(new Date(timeMillie));
        BaseApi.INetCallback<List<ShareBean>> callback = new BaseApi.INetCallback<List<ShareBean>>() {
            @Override
            public void onSuccess(String sign, List<ShareBean> list) {
                // 列表中定位到某一Item
                setListSelection(startTimeMillis, shareBean);
                cancelProgress();
            }

            @Override
            public void onFail(String sign, String msg) {
                // 列表中定位到某一Item
                setListSelection(startTimeMillis, shareBean);
                cancelProgress();
            }
        };
        loadData(time, "", 1, new BaseApi.INetCallback<List<ShareBean>>() {
            @Override
            public void onSuccess(String sign, List<ShareBean> list) {
                // Selection runs here with only the newer half loaded, and again once the older
                // half arrives, so the list settles on the final match.
                loadData("", time, 0, callback);
                // 列表中定位到某一Item
                setListSelection(startTimeMillis, shareBean);
            }

            @Override
            public void onFail(String sign, String msg) {
                // A failed newer request still goes on to fetch the older half, so the list can
                // still fill.
                loadData("", time, 0, callback);
            }
        });
        // The strip moves to the chosen day immediately, before any reply arrives.
        weekFragment.setSelectedTime(timeMillie);
    }

    /**
     * Scrolls to the given share if it is loaded. Otherwise it scrolls to the first share
     * published on the same calendar day as timeMillie, or failing that to the share nearest in
     * time. Example: with shares 2 days, 1 day and 3 hours before the target and only the last on
     * that day, the scan stops at index 2. An empty list selects the first row after the headers.
     */
    private void setListSelection(long timeMillie, ShareBean shareBean) {
        if (shareBean != null) {
            for (int index = 0; index < shareList.size(); index++) {
                ShareBean share = shareList.get(index);
                if (shareBean.id == share.id) {
                    // 当前已有树洞信息，直接跳转过去即可
                    int selectIndex = index + listView.getHeaderViewsCount();
                    listView.setSelection(selectIndex);
                    return;
                }
            }
        }
        int selectIndex = 0;
        // The shared Calendar serves as scratch and is overwritten inside the loop, so the
        // target's year, month and day are read out first.
        calendar =  getCalendar();
        calendar.setTimeInMillis(timeMillie);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        long minDifference = Long.MAX_VALUE;
        for (int index = 0; index < shareList.size(); index++) {
            ShareBean share = shareList.get(index);
            long shareTime = DateUtils.timeToLong(share.publishTime);
            // Distance is taken from startTimeMillis; both callers pass that same value as
            // timeMillie.
            long difference = Math.abs(shareTime - startTimeMillis);
            if (minDifference > difference) {
                minDifference = difference;
                selectIndex = index;
            }
            calendar.setTimeInMillis(shareTime);
            int shareDay = calendar.get(Calendar.DAY_OF_MONTH);
            int shareMonth = calendar.get(Calendar.MONTH);
            int shareYear = calendar.get(Calendar.YEAR);
            if (day == shareDay && month == shareMonth && year == shareYear) {
                // 与选中日期同一天的树洞
                selectIndex = index;
                break;
            }
        }
        selectIndex += listView.getHeaderViewsCount();
        listView.setSelection(selectIndex);
    }

    @Override
    public void gotoTime(CalendarMode mode, long timeMillie, int year) {
        // 日视图
    }

    @Override
    public boolean canComment() {
        // Comment and focus actions are offered only while the detail layer is visible.
        return detailLayout != null && detailLayout.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean canFocus() {
        return detailLayout != null && detailLayout.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean scrollToTop() {
        // True only when adapter position 0 is first visible and its top edge sits at 0, or when
        // no row is laid out yet; a partly scrolled first row returns false.
        if (listView.getFirstVisiblePosition() != 0) {
            // 列表不是处于顶部Item
            return false;
        }
        View topView = listView.getChildAt(0);
        if (topView == null || topView.getTop() == 0) {
            // 如果列表从top=0处开始显示，说明列表已显示在顶部
            return true;
        }
        return false;
    }

    @Override
    public void praiseState(PraiseListener listener) {
        // 不支持点赞
    }

    private void setListener() {
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // A gesture that arrives during another request is finished at once, without sending a
            // new request.
            if (isDataLoading) {
                refreshLayout.finishRefresh();
                return;
            }
            // 向上加载更新的树洞
            long timeMillie = startTimeMillis;
            if (shareList.size() > 0) {
                ShareBean comment = shareList.get(0);
                // Pull-down asks for shares newer than the top row, starting one second after its
                // publish time; with an empty list it starts from startTimeMillis.
                timeMillie = DateUtils.timeToLong(comment.publishTime) + 1000;
            }
            String time = DateUtils.formatSimpleDate.format(new Date(timeMillie));
            // No callback is passed, so paging never moves the list selection.
            loadData(time, "", 1, null);
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (isDataLoading) {
                refreshLayout.finishLoadMore();
                return;
            }
            // 向下加载更早的树洞
            long timeMillie = startTimeMillis;
            if (shareList.size() > 0) {
                ShareBean comment = shareList.get(shareList.size() - 1);
                // Load-more asks for shares ending one second before the bottom row's publish
                // time.
                timeMillie = DateUtils.timeToLong(comment.publishTime) - 1000;
            }
            String time = DateUtils.formatSimpleDate.format(new Date(timeMillie));
            loadData("", time, 0, null);
        });
    }

    /**
     * 网络请求，获取用户的树洞列表
     *
     * @param beginTime 起始时间
     * @param endTime   截止时间
     * @param _tag      1|加载更新的树洞（插入列表头部），0|加载更早的树洞（追加到列表尾部）
     */
    private void loadData(String beginTime, String endTime, int _tag,
                          BaseApi.INetCallback<List<ShareBean>> _callback) {
        isDataLoading = true;
        final int generation = loadGeneration;
        // The page number is always 1; paging moves through the time bounds instead, with
        // beginTime set for newer shares and endTime for older ones, and the unused bound passed
        // as an empty string.
        ApiShareUtils.getShareListForUser(_tag, PAGE_SIZE, 1, userId, myUserId, beginTime, endTime, new BaseApi.INetCallback<List<ShareBean>>() {
            @Override
            public void onSuccess(String sign, List<ShareBean> list) {
                // Stale replies return early and leave isDataLoading for the current request to
                // clear.
                if (generation != loadGeneration) {
                    return;
                }
                isDataLoading = false;
                // Any successful reply, even an empty one, hides the empty-state view and shows
                // the list.
                listView.setVisibility(View.VISIBLE);
                cltEmpty.setVisibility(View.GONE);
                // Newer results go to the head. Older results are appended and decide whether
                // load-more stays open: a page of exactly 10 keeps it open, while 4 items ends it
                // with no more data.
                if (1 == _tag) {
                    shareList.addAll(0, list);
                    mRefreshLayout.finishRefresh();
                } else {
                    shareList.addAll(list);
                    if (list.size() == PAGE_SIZE) {
                        mRefreshLayout.finishLoadMore();
                    } else {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                shareAdapter.notifyDataSetChanged();
                if (_callback != null) {
                    _callback.onSuccess(sign, list);
                }
            }

            @Override
            public void onFail(String sign, String msg) {
                if (generation != loadGeneration) {
                    return;
                }
                isDataLoading = false;
                // On failure only the running indicator is closed; the list and the empty view are
                // left as they were.
                if (mRefreshLayout != null) {
                    if (mRefreshLayout.isRefreshing()) {
                        mRefreshLayout.finishRefresh();
                    }
                    if (mRefreshLayout.isLoading()) {
                        mRefreshLayout.finishLoadMore();
                    }
                }
                if (_callback != null) {
                    _callback.onFail(sign, msg);
                }
            }
        });
    }

    private View getEmptyView() {
        View emptyView = getLayoutInflater().inflate(R.layout.ipe_carbon_footprint_empty_layout, null);
        return emptyView;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // When scrolling stops, the strip follows the top visible share. If that share's year,
        // month or day differs from the strip's selected day, the strip moves to the share's time.
        // Scrolling within one day leaves the selection alone.
        if (scrollState == SCROLL_STATE_IDLE) {
            // 滚动停止，判断最上面的item对应的时间
            if (!shareList.isEmpty()) {
                // firstVisibleItem is already corrected for header rows by onScroll.
                ShareBean shareBean = shareList.get(firstVisibleItem);
                long time = DateUtils.timeToLong(shareBean.publishTime);
                calendar =  getCalendar();
                calendar.setTimeInMillis(weekFragment.getSelectedTime());
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                calendar.setTimeInMillis(time);
                int destDay = calendar.get(Calendar.DAY_OF_MONTH);
                int destMonth = calendar.get(Calendar.MONTH);
                int destYear = calendar.get(Calendar.YEAR);
                if (day != destDay || month != destMonth || year != destYear) {
                    // 目标时间，不是当前选中时间
                    weekFragment.setSelectedTime(time);
                }
            }
        }
    }

    /**
     * Lazily creates the one Calendar shared by selection and scroll handling; each caller sets
     * its time before reading fields.
     */
    public Calendar getCalendar() {
        if (null == calendar) {
            calendar = Calendar.getInstance();
        }
        return calendar;
    }

    /**
     * Index into shareList of the first visible row, kept by onScroll as the adapter position
     * minus header rows, clamped at 0 so that a visible header maps to the first share.
     */
    int firstVisibleItem = 0;
    boolean isScrollBottom;
    boolean isScrollTop;
    @Override
    public void onScroll(AbsListView view, int pFirstVisibleItem, int visibleItemCount, int totalItemCount) {
        firstVisibleItem = pFirstVisibleItem - listView.getHeaderViewsCount();
        if (firstVisibleItem < 0) {
            firstVisibleItem = 0;
        }
        // At the bottom when the last visible row is the last adapter row; at the top when adapter
        // position 0 is first visible.
        isScrollBottom = pFirstVisibleItem + visibleItemCount == totalItemCount;
        isScrollTop = pFirstVisibleItem == 0;
    }

    private final UserShareAdapter.IShareAdapterListener deleteShareListener = new UserShareAdapter.IShareAdapterListener() {
        @Override
        public void onDeleteClick(int position, ShareBean shareBean) {
            // Deleting needs a signed-in user; otherwise the login screen opens and nothing more
            // happens.
            if (!PreferenceUtil.getLoginStatus(getContext())) {
                requireContext().startActivity(new Intent(getContext(), QuickLoginActivity.class));
                return;
            }
            // The viewer's stored id is read before the confirmation dialog opens and is used for
            // the delete request.
            String userId = PreferenceUtil.getUserId(getContext());
            BaseDialog dialog = new BaseDialog(getContext()) {
                @Override
                public void onCommitClick() {
                    dismiss();
                    OtherUserCenterDayFragment.this.deleteShare(position, userId, shareBean);
                }

                @Override
                public void onCancelClick() {
                    dismiss();
                }
            };
            dialog.setTitle(R.string.delete);
            dialog.setContent(getString(R.string.share_delete_confirm));
            dialog.show();
        }

        @Override
        public void onImageClick(int position, ShareBean share, int imgIndex) {
            // Image taps open the same detail screen as row taps but leave detailFromList
            // unchanged.
            showShareDetail(share, imgIndex);
        }

        @Override
        public void onEditClick(int position, ShareBean shareBean) {
            new InputDialog.Builder(mContext)
                    .setTitle(mContext.getString(R.string.content)) //标题
                    .setHint(mContext.getString(R.string.input_content)).setContent(shareBean.desc)
                    .setConfirm(mContext.getString(R.string.submit))
                    .setCancel(mContext.getString(com.mibelix.common.R.string.cancel))
                    .setListener(new InputDialog.OnListener() {
                        @Override
                        public void onConfirm(com.bm.pollutionmap.view.dialog.BaseDialog dialog, String content) {
                            // Sends the edited text with the share's id, owner and key. A JSON
                            // reply whose S field is "1" updates the adapter row at position in
                            // place. Any other S shows the server's M message, and a reply that
                            // cannot be parsed is ignored.
                            ApiShareUtils.Share_EditDes(shareBean.id + "", shareBean.uid, content, shareBean.keyClear, new BaseV2Api.INetCallback<String>() {
                                @Override
                                public void onSuccess(String sign, String result) {
                                    try {
                                        JSONObject resultObject = new JSONObject(result);
                                        String S = resultObject.optString("S");
                                        if (S.equals("1")) {
                                            ToastUtils.show(mContext.getString(R.string.modify_succeed));
                                            shareAdapter.upDataItem(position, content);
                                        } else {
                                            ToastUtils.show(resultObject.optString("M"));
                                        }
                                    } catch (JSONException ignored) {
                                    }
                                }

                                @Override
                                public void onFail(String sign, String msg) {
                                    ToastUtils.show(msg);
                                }
                            });

                        }

                        @Override
                        public void onCancel(com.bm.pollutionmap.view.dialog.BaseDialog dialog) {
                        }
                    }).show();
        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // ListView positions include header rows, so they are shifted before indexing shareList.
        int _position = position - listView.getHeaderViewsCount();
        ShareBean shareBean = shareList.get(_position);
        detailFromList = true;
        showShareDetail(shareBean);
    }

    /**
     * 日期选择监听
     */
    @Override
    public void onTimeSelected(Time time, ShareCalendar.ShareDay shareDay) {
        if (shareDay == null) {
            // normalize(true) yields the selected day in epoch milliseconds. A day that carries a
            // share passes that share so the list can focus it rather than the nearest item.
            gotoTime(null, time.normalize(true));
        } else {
            gotoTime(null, time.normalize(true), shareDay.getShareBean());
        }
    }

    private void deleteShare(int position, String myUid, ShareBean shareBean) {
        ShareDeleteApi api = new ShareDeleteApi(myUid, String.valueOf(shareBean.id));
        api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String sign, BaseApi.Response object) {
                // The toast is shown only while the fragment is still attached to a context.
                if (getContext() != null) {
                    ToastUtils.show(R.string.delete_success);
                }
                // On success the share is removed from the backing list with remove(Object), and
                // the row's expanded state at that position is reset before redrawing. A failed
                // delete leaves the list unchanged and shows the message.
                List<ShareBean> list = shareList;
                list.remove(shareBean);
                shareAdapter.setShowDetail(position, false);
                shareAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String sign, String msg) {
                ToastUtils.show(msg);
            }
        });
        api.execute();
    }
}
