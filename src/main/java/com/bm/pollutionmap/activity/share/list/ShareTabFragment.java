/*
 * Shows a pager of share tabs: it fetches the tab list from the server, creates one child content
 * fragment per tab id, and loads a tab's data when its page is selected. Ordinary tabs show a
 * three-column image grid that is loaded once and then skipped until its loadedList flag is reset.
 * The tab with id "1000" instead shows a pull-up paged list of messages kept in the outer
 * fragment's mShareList, which the child reads back by position. Children reach the outer fragment
 * through getParentFragment() to load, reply and open items. Network callbacks find each child
 * through the fragments map keyed by tab id.
 */
package com.bm.pollutionmap.activity.share.list;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.activity.BaseFragment;
import com.bm.pollutionmap.activity.function.EditMessageCommentActivity;
import com.galbenia.activity.ui.login.LoginActivity;
import com.bm.pollutionmap.activity.share.sharelist.ShareDetailActivity;
import com.bm.pollutionmap.activity.share.sharelist.ShareSearchActivity;
import com.bm.pollutionmap.activity.user.other.OtherUserCenterCalendar;
import com.bm.pollutionmap.adapter.MessageAdapter;
import com.bm.pollutionmap.application.App;
import com.bm.pollutionmap.bean.ShareBean;
import com.bm.pollutionmap.bean.ShareMyMessage;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.http.ApiShareUtils;
import com.bm.pollutionmap.http.api.AddShareCommentApi_v;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.event.Event;
import com.bm.pollutionmap.util.event.EventBusUtils;
import com.bm.pollutionmap.util.spannable.ContextProvider;
import com.bm.pollutionmap.view.SquareImageView;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.bm.pollutionmap.view.refresh.PullToRefreshRecyclerView;
import com.bm.pollutionmap.view.slidetab.SlidingTabLayout2;
import com.bm.pollutionmap.view.weather.IndexGridLayout;
import com.galbenia.activity.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * onClick switches on resource ids as case labels; lint flags that when ids are not constant, and
 * this annotation silences it.
 */
@SuppressLint("NonConstantResourceId")
public class ShareTabFragment extends BaseFragment implements ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * Passed as the second argument of every grid tab's list request; with the grid's three
     * columns, nine items fill three rows.
     */
    public static final int DEFAULT_SIZE = 9;
    public static final int IMAGE_SIZE = 190;
    SlidingTabLayout2 pageIndicator;
    ViewPager viewPager;
    ShareTargetPagerAdapter pagerAdapter;
    private ImageView et_search;
    /**
     * Child fragments keyed by tab id. The pager adapter fills it lazily in getItem, the list
     * callbacks look children up here, and onDestroyView empties it.
     */
    private final HashMap<String, ShareTabContentFragment> fragments = new HashMap<>();
    /**
     * Server tab list. A pager position is an index into this list, and each successful
     * getShareTab replaces the whole list.
     */
    private List<ApiShareUtils.ShareTab> tabs;
    /**
     * Title view of the last selected tab, kept so its size and colour can be restored when
     * another tab is selected.
     */
    private TextView preTabView;
    /**
     * Per tab id, whether that tab's data has loaded. A true entry makes getShareList skip the
     * request for grid tabs, getShareTab resets entries already present to false, and refreshData
     * clears the map.
     */
    private Map<String, Boolean> loadedList;
    /**
     * Per tab id, the "Key" string from the last successful grid response, returned for the
     * current tab by getCacheKey.
     */
    private Map<String, String> cacheKeyMap;

    private ITabChangeListener listener;
    private ShareFragment shareFragment;
    /**
     * Messages shown in the "1000" tab. The same list instance is handed to the child's adapter,
     * so child positions index straight into it.
     */
    private List<ShareMyMessage> mShareList;

    private int type;
    private int sortType;
    /**
     * Message page number: reset to 1 on a full reload, raised on load-more, and lowered again
     * when a load-more fails or comes back empty.
     */
    int pageindex = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These maps are built once per fragment instance, so they outlive view recreation;
        // onDestroyView clears neither loadedList nor cacheKeyMap.
        mShareList = new ArrayList<>();
        loadedList = new HashMap<>();
        cacheKeyMap = new HashMap<>();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_share_hot, container, false);
        viewPager = view.findViewById(R.id.view_pager);
        pageIndicator = view.findViewById(R.id.tabpage_indicator);
        et_search = view.findViewById(R.id.et_search);
        et_search.setOnClickListener(this);
        // Empty until the server answers, so the adapter reports zero pages at first.
        tabs = new ArrayList<>();
        pagerAdapter = new ShareTargetPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.dp_10));
        pageIndicator.setDividerColors(Color.WHITE);
        // Indicator thickness of 2 dp converted to pixels, e.g. 6 px at density 3.
        pageIndicator.setSelectedIndicatorThickness((int) (2 * getResources().getDisplayMetrics().density));
        pageIndicator.setOnPageChangeListener(this);
        pageIndicator.setShowTabCount(10);
        // The first time the root view's bottom grows, the pager height is fixed at three times
        // the dp_160 height ImageAdapter gives each cell, so three grid rows fit. The listener
        // then removes itself, so this runs only once per view.
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (bottom - oldBottom > 0) {
                    ViewGroup.LayoutParams params = viewPager.getLayoutParams();
                    params.height = getDimen(R.dimen.dp_160) * 3;
                    viewPager.requestLayout();
                    view.removeOnLayoutChangeListener(this);
                }
            }
        });
        // Unread count is fetched on view creation here and again on every onShow.
        shareWall_MyMessageCount();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration is what lets onRefreshTab receive events.
        EventBusUtils.register(this);
        getShareTab();
    }

    /**
     * Runs on the main thread, so it may touch views. An event with this code reloads the whole
     * tab list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshTab(Event event) {
        if (event.getCode() == 5592405) {
            getShareTab();
        }
    }

    @Override
    public void onShow() {
        super.onShow();
        shareWall_MyMessageCount();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void setTabChangeListener(ITabChangeListener listener) {
        this.listener = listener;
    }

    public void setShareFragment(ShareFragment shareFragment) {
        this.shareFragment = shareFragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Selecting a page loads its data, clears the unread markers on a tab tagged "Me", moves the
     * highlight from the previous title to this one, and tells the listener the new tab id.
     */
    @Override
    public void onPageSelected(int position) {
        if (tabs == null || tabs.size() == 0) {
            return;
        }
        // The id is captured now, so the delayed load below uses this position's tab even if tabs
        // is replaced in the meantime.
        final String tabId = tabs.get(position).id;
        viewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                getShareList(tabId, false);
            }
        }, 200);
        // The tab strip's view for this position. On the "Me" tab, the child with id 1000 is its
        // red badge, and the main activity's unread marker is hidden as well.
        RelativeLayout tabView_relative = (RelativeLayout) pageIndicator.getTabView(position);
        if ((tabView_relative != null) && TextUtils.equals((String) tabView_relative.getTag(), "Me")) {
            TextView red = tabView_relative.findViewById(1000);
            if (red != null) {
                red.setVisibility(View.INVISIBLE);
            }
            if (getMainActivity() != null) {
                getMainActivity().message_unread.setVisibility(View.GONE);
            }
        }
        // The title text is looked up inside the tab view using the page position as its view id.
        TextView tabView = (TextView) tabView_relative.findViewById(position);
        try {
            if (preTabView != null) {
                // Only a resource lookup failure is caught here, and it just leaves the previous
                // title's style unchanged.
                preTabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(R.dimen.font_size_medium));
                preTabView.setTextColor(mContext.getResources().getColor(R.color.text_color_normal));
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(R.dimen.size_middle));
        tabView.setTextColor(App.getInstance().getResources().getColor(R.color.color_black_p80));
        preTabView = tabView;
        if (listener != null) {
            listener.onTabChange(tabId);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Does nothing when the user is not logged in. Otherwise, if the reply has S equal to 1 and a
     * positive C, C is set as the indicator's red message count and the indicator is bound to the
     * pager again. Parse errors are printed and failures are ignored.
     */
    private void shareWall_MyMessageCount() {
        Boolean loginStatus = PreferenceUtil.getLoginStatus(getActivity());
        if (!loginStatus) {
            return;
        }
        ApiShareUtils.shareWall_MyMessageCount(PreferenceUtil.getUserId(getActivity()), new BaseApi.INetCallback<String>() {
            @Override
            public void onSuccess(String sign, String s) {
                if (!TextUtils.isEmpty(s)) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        // getInt throws JSONException when a key is absent; the catch below
                        // swallows it, leaving the badge unchanged.
                        if (jsonObject.getInt("S") == 1) {
                            int C = jsonObject.getInt("C");
                            if (C > 0 && pageIndicator != null) {
                                pageIndicator.setRedMessage(C);
                                pageIndicator.setViewPager(viewPager);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFail(String sign, String msg) {

            }
        });
    }

    /**
     * The search icon is the only view using this listener; it opens the search screen.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_search:
                Intent intent = new Intent(getContext(), ShareSearchActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * One page of the pager. Its layout is chosen by tab id: a message list for "1000", otherwise
     * an image grid. Either way the data is pushed in by the outer fragment through setMessage or
     * setData.
     */
    public static class ShareTabContentFragment extends BaseFragment implements AdapterView.OnItemClickListener,
            PullToRefreshBase.OnRefreshListener2<RecyclerView>, View.OnClickListener, MessageAdapter.RecyclerItemReplyClickListener {
        public static final int REQUEST_CODE_COMMENT = 0x1111;
        private static final String ARG_TAB_ID = "TAB_ID";
        private static final String ARG_TAB_NAME = "TAB_NAME";
        private String mTabId;
        private String mTabName;
        private IndexGridLayout gridLayout;
        private ImageAdapter adapter;
        MessageAdapter messageAdapter;
        /**
         * The message being replied to. onItemReplyClick sets it and sendComment reads it once the
         * editor returns.
         */
        ShareMyMessage message;
        public PullToRefreshRecyclerView mPullRecyclerView;
        public RecyclerView mRecyclerView;
        /**
         * Touch state for telling a tap from a drag in the message list: the Y position at touch
         * down and whether the finger has moved far enough.
         */
        public boolean isMove = false;
        public float currentY = 0;
        public float moveY = 0;
        private ShareFragment shareFragment;

        /**
         * Tab id and name go into the arguments bundle, so a fragment recreated by the system
         * still knows its tab.
         */
        public static ShareTabContentFragment newInstance(String tabId, String name) {
            ShareTabContentFragment fragment = new ShareTabContentFragment();
            Bundle args = new Bundle();
            args.putString(ARG_TAB_ID, tabId);
            args.putString(ARG_TAB_NAME, name);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (getArguments() != null) {
                mTabId = getArguments().getString(ARG_TAB_ID);
                mTabName = getArguments().getString(ARG_TAB_NAME);
            }
        }

        /**
         * Only a successful return from the comment editor posts a reply, using the text from the
         * "result" extra.
         */
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_COMMENT) {
                String content = data.getStringExtra("result");
                sendComment(content);
            }
        }

        /**
         * Empty text shows the hint toast, and no selected message does nothing. Otherwise the
         * comment is posted for the selected message's post, comment and commenter as the current
         * user. The result is only reported by toast; the list is not reloaded.
         */
        public void sendComment(String s) {
            if (TextUtils.isEmpty(s)) {
                ToastUtils.show(R.string.comment_hint);
                return;
            }
            if (message == null) {
                return;
            }
            ((BaseActivity) getContext()).showProgress();
            AddShareCommentApi_v api = new AddShareCommentApi_v(message.getTieziId(), PreferenceUtil.getUserId(getContext()), message.getCommentId(), message.getCommentUserId(), s);
            api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
                @Override
                public void onSuccess(String sign, BaseApi.Response t) {
                    ((BaseActivity) getContext()).cancelProgress();
                    ToastUtils.show(R.string.publish_success);
                }

                @Override
                public void onFail(String sign, String msg) {
                    ((BaseActivity) getContext()).cancelProgress();
                    ToastUtils.show(R.string.publish_failed);
                }
            });
            api.execute();
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Message tab: a vertical list that only pulls from the end, so pull-down refresh does
            // nothing and pull-up loads the next page.
            if (TextUtils.equals(mTabId, "1000")) {//我的消息
                View view = inflater.inflate(R.layout.layout_share_tab_fragment_my_list, container, false);
                mPullRecyclerView = view.findViewById(R.id.recycler_view);
                mPullRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                mPullRecyclerView.setOnRefreshListener(this);
                mRecyclerView = mPullRecyclerView.getRefreshableView();
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                mLayoutManager.setOrientation(RecyclerView.VERTICAL);
                mRecyclerView.setLayoutManager(mLayoutManager);
                messageAdapter = new MessageAdapter(getActivity(), new ArrayList<>());
                messageAdapter.setOnItemReplyClickListener(this);
                mRecyclerView.setAdapter(messageAdapter);
                // Tap detection. ACTION_DOWN records Y, and any move more than 10 px either way
                // marks a drag. ACTION_UP without a drag opens the adapter's current pos. For
                // example, down at 200 and up at 205 is a tap, while moving to 215 is a drag.
                // Returning false lets the list keep scrolling normally.
                mRecyclerView.setOnTouchListener((v, event) -> {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        currentY = event.getY();
                        isMove = false;
                    } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        float deltaY = event.getY() - currentY;
                        if (deltaY > 10 || deltaY < -10) {
                            isMove = true;
                        }
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {

                        if (!isMove) {//没有移动
                            onItemClick(messageAdapter.pos);
                        }
                    }
                    if (shareFragment != null) {
                        shareFragment.getmPullScrollView();
                    }
                    return false;
                });
                return view;
            } else {
                View view = inflater.inflate(R.layout.fragment_share_tab_content, container, false);
                gridLayout = view.findViewById(R.id.grid_layout);
                // Three columns to match DEFAULT_SIZE, giving three rows of nine items.
                gridLayout.setColumnCount(3);
                gridLayout.setOnItemClickListener(this);
                gridLayout.setNeedDividerLine(false);
                adapter = new ImageAdapter(getActivity());

                gridLayout.setAdapter(adapter);
                return view;
            }
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (position == adapter.getCount() - 1) {//点击更多
                if (PreferenceUtil.getLoginStatus(getContext())) {
                    if (TextUtils.equals("300", mTabId)) {
                        Intent intent = new Intent(getActivity(), ShareDetailActivity.class);
                        intent.putExtra("userId", "0");
                        intent.putExtra("Id", "0");
                        intent.putExtra("tabid", mTabId);
                        intent.putExtra("tabname", mTabName);
                        startActivityForResult(intent, 0x107);
                    } else {
                        boolean showOnlyOne = "400".equals(mTabId);
                        String tagName = showOnlyOne ? "TAG_TIME" : null;
                        Intent intent = ShareTabListActivity.createIntent(getActivity(), mTabId, mTabName, showOnlyOne, tagName);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }
            } else {
                ShareBean bean = adapter.getList().get(position);
                Intent intent = new Intent(getActivity(), OtherUserCenterCalendar.class);
                intent.putExtra("EXTRA_USERID", bean.uid);
                intent.putExtra("EXTRA_SHARE", bean);
                intent.putExtra("EXTRA_TAG", "TAG_DAY");
                intent.putExtra("EXTRA_TAB_TYPE", mTabId);
                startActivityForResult(intent, 0x107);
            }
        }

        public void setShareFragment(ShareFragment shareFragment) {
            this.shareFragment = shareFragment;
        }

        /**
         * Only grid tabs create adapter, so on the message tab this does nothing; setMessage
         * likewise does nothing on grid tabs.
         */
        public void setData(List<ShareBean> shareList) {
            if (adapter != null) {
                adapter.setData(shareList);
            }
        }

        public void setMessage(List<ShareMyMessage> shareMyMessageList) {
            if (messageAdapter != null) {
                messageAdapter.setData(shareMyMessageList);
            }
        }

        @Override
        public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

        }

        /**
         * Pull-up asks the outer fragment for the next message page; getShareList raises pageindex
         * for this.
         */
        @Override
        public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
            if (getParentFragment() instanceof ShareTabFragment) {
                ((ShareTabFragment) getParentFragment()).getShareList("1000", true);
            }
        }

        /**
         * Reloads the message list from its first page.
         */
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.id_look_message_more:
                    if (getParentFragment() instanceof ShareTabFragment) {
                        ((ShareTabFragment) getParentFragment()).getShareList("1000", false);
                    }
                    break;
            }
        }

        /**
         * Reads the tapped message from the outer fragment's list. The user's own comment is
         * ignored. The trailing look-more placeholder triggers a check request; only if that
         * returns messages does the outer fragment reload page one. Any other message opens the
         * reply editor, whose text comes back through onActivityResult.
         */
        @Override
        public void onItemReplyClick(View itemView, int position) {
            if (getParentFragment() == null) throw new AssertionError();
            if (((ShareTabFragment) getParentFragment()).mShareList != null) {
                message = ((ShareTabFragment) getParentFragment()).mShareList.get(position);
                if (TextUtils.equals(message.getCommentUserId(), PreferenceUtil.getUserId(getContext()))) {
                    return;
                } else if (TextUtils.equals(message.getCommentUserName(), getString(R.string.look_message_more))) {
                    ApiShareUtils.shareWall_MyMessage(PreferenceUtil.getUserId(getActivity()), "1", 1, new BaseApi.INetCallback<List<ShareMyMessage>>() {
                        @Override
                        public void onSuccess(String sign, List<ShareMyMessage> shareMyMessageList) {
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                cancelProgress();
                                if (shareMyMessageList != null && shareMyMessageList.size() == 0) {
                                    if (isAdded()) {
                                        ToastUtils.show(getResources().getString(R.string.message_reply_no));
                                    }
                                    return;
                                } else {
                                    ((ShareTabFragment) getParentFragment()).getShareList("1000", false);
                                }
                            }
                        }

                        @Override
                        public void onFail(String sign, String msg) {
                        }
                    });
                } else {
                    // The editor hint is the reply_comment3 string formatted with the commenter's
                    // name.
                    String hint = String.format(getString(R.string.reply_comment3), message.getCommentUserName());
                    EditMessageCommentActivity.startForResult(this, hint, REQUEST_CODE_COMMENT);
                }
            }
        }

        /**
         * Tap on a message row. Positions beyond the outer list are ignored. The calendar page of
         * the message's poster opens with a ShareBean built from the post id. An entry without a
         * post id opens nothing, and a non-numeric id makes Integer.parseInt throw.
         */
        public void onItemClick(int adapterPosition) {
            if (getParentFragment() == null) throw new AssertionError();
            if (((ShareTabFragment) getParentFragment()).mShareList != null) {
                if (adapterPosition < ((ShareTabFragment) getParentFragment()).mShareList.size()) {
                    ShareMyMessage shareMyMessage = ((ShareTabFragment) getParentFragment()).mShareList.get(adapterPosition);
                    if (shareMyMessage != null) {
                        Intent intent = new Intent(getContext(), OtherUserCenterCalendar.class);
                        intent.putExtra("EXTRA_USERID", shareMyMessage.getShaishaiUserId());
                        intent.putExtra("EXTRA_TAG", "TAG_MONTH");
                        ShareBean shareBean = new ShareBean();
                        if (!TextUtils.isEmpty(shareMyMessage.getTieziId())) {
                            shareBean.id = Integer.parseInt(shareMyMessage.getTieziId());
                            shareBean.uid = shareMyMessage.getShaishaiUserId();
                            intent.putExtra("EXTRA_SHARE", shareBean);
                            startActivityForResult(intent, 0x107);
                        }
                    }
                }
            }
        }

        /**
         * Grid adapter. Each cell is an image dp_160 high inside a FrameLayout, and the last cell
         * also gets a dark overlay with a "more" label.
         */
        class ImageAdapter extends BaseAdapter {

            Context context;
            int padding = 0;
            int imageHeight;
            List<ShareBean> mList;

            public ImageAdapter(Context context) {
                this.context = context;
                padding = (int) (2 * getResources().getDisplayMetrics().density);
                imageHeight = getResources().getDimensionPixelSize(R.dimen.dp_160);
            }

            public List<ShareBean> getList() {
                return mList;
            }

            /**
             * A null list becomes an empty one, so getCount and getView never see null after the
             * first call.
             */
            public void setData(List<ShareBean> list) {
                if (list != null) {
                    mList = list;
                } else {
                    mList = new ArrayList<>();
                }
                notifyDataSetChanged();
            }

            @Override
            public int getCount() {
                return mList == null ? 0 : mList.size();
            }

            @Override
            public Object getItem(int position) {
                return mList.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                FrameLayout frameLayout;
                ImageView imageView;
                // New cells are built here, and the overlay is added only if this cell is the last
                // one when first built. Recycled cells reuse child 0 as the image.
                if (convertView == null) {
                    frameLayout = new FrameLayout(context);

                    imageView = new ImageView(context);
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageHeight);
                    lp.gravity = Gravity.CENTER;
                    frameLayout.addView(imageView, lp);

                    if (position == getCount() - 1) {
                        ImageView bg = new ImageView(context);
                        bg.setBackgroundColor(getResources().getColor(R.color.color_black_p40));
                        FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        frameLayout.addView(bg, lp1);

                        TextView textView = new TextView(context);
                        textView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_share_see_more, 0, 0);
                        textView.setTextColor(Color.WHITE);
                        textView.setText(R.string.message_more);
                        textView.setGravity(Gravity.CENTER);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                        FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        lp2.gravity = Gravity.CENTER;
                        frameLayout.addView(textView, lp2);
                    }
                } else {
                    frameLayout = (FrameLayout) convertView;
                    imageView = (ImageView) frameLayout.getChildAt(0);
                }
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                final ShareBean bean = mList.get(position);
                // The image is loaded only when the URL differs from the one tagged on the view,
                // so rebinding the same item does not reload it. The tag is cleared before the
                // load and set after it.
                if (!bean.coverImageUrl.equals(imageView.getTag())) {
                    imageView.setTag(null);
                    ImageLoadManager.getInstance().displayBigImage(ContextProvider.context,
                            bean.coverImageUrl, imageView);
                    imageView.setTag(bean.coverImageUrl);
                }
                return frameLayout;
            }
        }
    }

    /**
     * On success the tab list is replaced and the loaded flags of tab ids seen before are reset to
     * false. The adapter is set again so the pager rebuilds its pages, and the indicator is
     * rebound. The pager then jumps to the first tab's defaultIndex. A failure shows the server
     * message.
     */
    public void getShareTab() {
        ApiShareUtils.getShareTab(PreferenceUtil.getUserId(getActivity()), new BaseApi.INetCallback<List<ApiShareUtils.ShareTab>>() {
            @Override
            public void onSuccess(String sign, List<ApiShareUtils.ShareTab> shareTabs) {
                tabs = shareTabs;
                for (int i = 0; i < tabs.size(); i++) {
                    if (loadedList.containsKey(tabs.get(i).id)) {
                        loadedList.put(tabs.get(i).id, false);
                    }
                }
                viewPager.setAdapter(pagerAdapter);
                pageIndicator.setViewPager(viewPager);
                int index = Integer.parseInt(shareTabs.get(0).defaultIndex);
                viewPager.setCurrentItem(index);
                // Keeps every page alive offscreen, so each child stays created and its entry in
                // fragments keeps a view for the callbacks.
                viewPager.setOffscreenPageLimit(shareTabs.size());
                // setCurrentItem raises no selection event when the index is already current, e.g.
                // 0 on first load. Calling onPageSelected directly after 400 ms makes sure the
                // default tab is styled and loaded, with its load starting about 600 ms after the
                // tabs arrive.
                viewPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onPageSelected(index);
                    }
                }, 400);
            }

            @Override
            public void onFail(String sign, String msg) {
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * Two paths. Tab "1000" fetches messages paged by pageindex, replacing the list or appending
     * to it. Every other tab is a grid that loads page one once, until loadedList is reset. Both
     * look up the child in fragments by tab id when the reply arrives.
     */
    private void getShareList(final String tabId, final boolean isLoderMore) {
        if (TextUtils.equals("1000", tabId)) {//我的消息
            if (isLoderMore) {
                pageindex++;
            } else {
                pageindex = 1;
            }
            // When unread messages are flagged on a load that is not a load more, the flag is
            // cleared first and the request asks with "0"; the list is replaced and a trailing
            // entry named with the look-more text is appended, which a reply click on it later
            // uses to fetch the rest.
            if (App.message_unread && !isLoderMore) {
                App.message_unread = false;
                ApiShareUtils.shareWall_MyMessage(PreferenceUtil.getUserId(getActivity()), "0", 1, new BaseApi.INetCallback<List<ShareMyMessage>>() {
                    @Override
                    public void onSuccess(String sign, List<ShareMyMessage> shareMyMessageList) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            cancelProgress();
                            // The unread response replaces the list and gets a trailing
                            // placeholder named with the look-more text.
                            if (mShareList.size() > 0) {
                                mShareList.clear();
                            }
                            ShareMyMessage shareMyMessage = new ShareMyMessage();
                            shareMyMessage.setCommentUserName(getString(R.string.look_message_more));
                            shareMyMessageList.add(shareMyMessage);
                            ShareTabContentFragment fragment = fragments.get(tabId);
                            mShareList.addAll(shareMyMessageList);
                            fragment.setShareFragment(shareFragment);
                            fragment.setMessage(mShareList);
                            loadedList.put(tabId, true);
                        }
                    }

                    @Override
                    public void onFail(String sign, String msg) {

                    }
                });
            } else {
                ApiShareUtils.shareWall_MyMessage(PreferenceUtil.getUserId(getActivity()), "1", pageindex, new BaseApi.INetCallback<List<ShareMyMessage>>() {
                    @Override
                    public void onSuccess(String sign, List<ShareMyMessage> shareMyMessageList) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            cancelProgress();
                            ShareTabContentFragment fragment = fragments.get(tabId);
                            // Ends the pull indicator whether the page has data or not.
                            fragment.mPullRecyclerView.onRefreshComplete();
                            //判断数据有无
                            if (shareMyMessageList != null && shareMyMessageList.size() == 0) {
                                if (pageindex != 1) {
                                    pageindex--;
                                    if (isAdded()) {
                                        ToastUtils.show(getResources().getString(R.string.message_reply_no));
                                    }
                                    return;
                                } else {
                                    ShareMyMessage shareMyMessage = new ShareMyMessage();
                                    shareMyMessage.setCommentUserName(getString(R.string.not_data));
                                    shareMyMessageList.add(shareMyMessage);
                                }
                            }
                            // A full reload replaces the list, while load-more appends to it.
                            if (!isLoderMore) {
                                mShareList.clear();
                            }
                            mShareList.addAll(shareMyMessageList);
                            fragment.setShareFragment(shareFragment);
                            fragment.setMessage(mShareList);
                            loadedList.put(tabId, true);
                        }
                    }

                    @Override
                    public void onFail(String sign, String msg) {
                        // Only load-more raised pageindex, so only it rolls back.
                        if (isLoderMore) {
                            pageindex--;
                        }
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            ShareTabContentFragment fragment = fragments.get(tabId);
                            fragment.mPullRecyclerView.onRefreshComplete();
                        }
                    }
                });
            }
        } else {
            // Grid tabs load once. A true flag skips the request until getShareTab or refreshData
            // resets it.
            Boolean loaded = loadedList.get(tabId);
            if (loaded != null && loaded) {
                return;
            }
            // Coordinates stay 0 when no local city is stored. The tab id itself is parsed as the
            // numeric type sent with the request.
            double lat = 0;
            double lon = 0;
            int sortType = 2;
            int type = Integer.parseInt(tabId);
            CityBean localCity = PreferenceUtil.getLocalCity(getActivity());
            if (localCity != null) {
                lat = localCity.getLatitude();
                lon = localCity.getLongitude();
            }
            String userId = PreferenceUtil.getUserId(getActivity());

            BaseApi.INetCallback<Map<String, Object>> netCallback = new BaseApi.INetCallback<Map<String, Object>>() {
                @Override
                public void onSuccess(String sign, Map<String, Object> outDto) {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        cancelProgress();
                        ShareTabContentFragment fragment = fragments.get(tabId);
                        // The response map's "List" entry is cast unchecked to share beans, and
                        // its "Key" is stored for getCacheKey.
                        fragment.setData((List<ShareBean>) outDto.get("List"));
                        loadedList.put(tabId, true);
                        cacheKeyMap.put(tabId, outDto.get("Key").toString());
                    }
                }

                @Override
                public void onFail(String sign, String msg) {
                    ToastUtils.show(msg);
                    cancelProgress();
                }
            };
            ApiShareUtils.getShareList4_1(sortType, DEFAULT_SIZE, 1, "0", userId, lat, lon, type, "0", "", "", "0", "1", netCallback);
            // Progress is shown after the request is issued; either callback dismisses it.
            showProgress();
        }
    }

    public interface ITabChangeListener {
        void onTabChange(String tabId);
    }

    /**
     * Returns "0" before any tabs exist; otherwise the id at the pager's current position.
     */
    public String getTabId() {
        if (tabs == null || tabs.size() == 0) {
            return "0";
        }
        return tabs.get(viewPager.getCurrentItem()).id;
    }

    /**
     * Null when the current tab has not yet loaded successfully.
     */
    public String getCacheKey() {
        return cacheKeyMap.get(getTabId());
    }

    /**
     * Children and tabs are dropped with the view. The kept loadedList entries are reset by the
     * next getShareTab, so every tab reloads after the view is recreated.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        fragments.clear();
        tabs.clear();
    }

    /**
     * Without tabs, fetches them; otherwise clears every loaded flag and reloads the current tab,
     * and the other tabs reload when next selected.
     */
    public void refreshData() {
        if (tabs == null || tabs.size() == 0) {
            getShareTab();
        } else {
            loadedList.clear();
            getShareList(getTabId(), false);
        }
    }

    /**
     * Pager adapter that serves pages from the fragments map, so each tab id keeps one child
     * instance that the list callbacks can reach.
     */
    class ShareTargetPagerAdapter extends FragmentStatePagerAdapter {

        private final FragmentManager mFragmentManager;

        public ShareTargetPagerAdapter(FragmentManager fm) {
            super(fm);
            mFragmentManager = fm;
        }

        @Override
        public Fragment getItem(int position) {
            String tabId = tabs.get(position).id;
            String tagName = tabs.get(position).name;
            // An instance already mapped for this id is reused; otherwise a new one is created and
            // stored.
            ShareTabContentFragment value = fragments.get(tabs.get(position).id);
            if (value != null) {
                return value;
            }
            ShareTabContentFragment content = ShareTabContentFragment.newInstance(tabId, tagName);
            fragments.put(tabId, content);
            return content;
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @Nullable
        @Override
        public Parcelable saveState() {
            // Returning null means the adapter saves no page state, so nothing is restored from
            // the FragmentManager on recreation.
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).name;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // When the fragment the base class returns is not the mapped one, the mapped instance
            // is added to the container at once and returned. This keeps the page shown the same
            // one the callbacks update.
            Fragment obj = (Fragment) super.instantiateItem(container, position);
            ShareTabContentFragment value = fragments.get(tabs.get(position).id);
            if (obj == value) {
                return obj;
            }
            mFragmentManager.beginTransaction().add(container.getId(), value).commitNowAllowingStateLoss();
            return value;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            Fragment fragment = (Fragment) object;
            // Mapped fragments go through normal removal, while any other fragment is removed
            // immediately in its own transaction.
            if (fragments.containsValue(fragment)) {
                super.destroyItem(container, position, object);
            } else {
                mFragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
            }
        }
    }
}
