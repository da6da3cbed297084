/*
 * Shows one news tab in a ListView whose adapter reads the shared mList, so each change to mList
 * is followed by an adapter notification or a new adapter. The tab id and name arrive as
 * arguments. When the view is created, the list is filled from NewsDataManager's cache, and the
 * network is used only if the cache yields nothing. Pull-to-refresh reloads from the server and
 * shows a banner with the number of new items, and stopping the scroll at the bottom requests
 * more. Pinned news is kept in newsTopList and placed ahead of normal items, rows that scroll off
 * screen release their video players, and taps open a web page, a news detail page or a video
 * page.
 */
package com.bm.pollutionmap.activity.news;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.pollutionmap.activity.BaseFragment;
import com.bm.pollutionmap.activity.home.adapter.NewsItemViewAdapter;
import com.bm.pollutionmap.activity.news.NewsDataManager.OnDataLoadListener;
import com.bm.pollutionmap.bean.NewsBean;
import com.bm.pollutionmap.browser.BrowserActivity;
import com.bm.pollutionmap.http.ApiNewsUtils;
import com.bm.pollutionmap.http.ApiNewsUtils.NewsList;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.dueeeke.videoplayer.player.VideoView;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;

/**
 * A fragment representing a list of Items.
 */
public class NewsListFragment extends BaseFragment implements OnNewsItemClickListener {

    /**
     * Bundle keys that newInstance writes and onCreate reads back.
     */
    private static final String PARAMS_TAB_ID = "tab_id";
    private static final String PARAMS_TAB_NAME = "tab_name";
    private NewsItemViewAdapter mAdapter;
    private RefreshLayout mRefreshLayout;
    private ListView mListView;
    /**
     * Guard for loadData, which returns at once while this is true. It is set once cache or
     * network data fills the list, and cleared by the scroll listener before a bottom-of-list
     * load.
     */
    private boolean mDataLoaded;
    private String mTagId;
    private String mTagName;
    private final int mColumnCount = 1;
    private TextView mLoadedText;
    /**
     * True until the first pull-to-refresh, so only that first refresh can pass true as the second
     * argument of NewsDataManager.loadData.
     */
    private boolean mFirstRefresh = true;
    /**
     * The single list object the adapters are built on. It is final, so its contents change but
     * every adapter created later receives the same object.
     */
    private final NewsList mList = new NewsList();

    /**
     * Values travel as arguments rather than constructor parameters, so they are still available
     * when the framework recreates the fragment through the empty constructor.
     */
    public static NewsListFragment newInstance(String tagId, String tagName) {
        NewsListFragment fragment = new NewsListFragment();
        Bundle args = new Bundle();
        args.putString(PARAMS_TAB_ID, tagId);
        args.putString(PARAMS_TAB_NAME, tagName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public NewsListFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mTagId stays null, and loadTopNews then returns without requesting
        // anything.
        if (getArguments() != null) {
            mTagId = getArguments().getString(PARAMS_TAB_ID);
            mTagName = getArguments().getString(PARAMS_TAB_NAME);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_list, container, false);
        mLoadedText = view.findViewById(R.id.update_text);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        mListView = view.findViewById(R.id.list_view);
        // Set the adapter
        mAdapter = new NewsItemViewAdapter(getActivity(),mList, this);
        mListView.setAdapter(mAdapter);
        mListView.setOnScrollListener(listener);
        setListener();
        // loadData must run after mAdapter is assigned, because its cache path calls
        // mAdapter.notifyDataSetInvalidated.
        loadData();
        return view;
    }

    private void setListener() {
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            NewsList cacheData = NewsDataManager.getInstance().getCacheData(mTagId);
            // Passes true only on the first refresh and only when the tab's cache holds at least
            // one item; every later refresh passes false.
            boolean mCacheData = mFirstRefresh && cacheData != null && cacheData.list.size() > 0;
            mFirstRefresh = false;
            // Forced reload of pinned news: the old pinned items leave mList and a new request
            // runs alongside the main list request.
            loadTopNews(true);
            NewsDataManager.getInstance().loadData(mTagId, mCacheData, true, false,
                    new OnDataLoadListener() {
                        @Override
                        public void onLoadFinish(String tabId, NewsList newsData) {
                            if (newsData != null) {
                                // A non-empty result the same size as what is shown counts as
                                // nothing new. A toast appears and the banner and counters are
                                // left alone, but the list is still rebuilt below.
                                if (newsData.list.size() != 0 && newsData.list.size() == mList.list.size()) {
                                    ToastUtils.show(R.string.no_more_data);
                                } else {
                                    int mCount;
                                    // New items are counted by taking the id of the first
                                    // non-pinned item now shown and counting result items until
                                    // that id appears. Example: shown items A (pinned), B, C and
                                    // result X, Y, B, C give mSaveId B and mCount 2. If B is not
                                    // in the result, every result item is counted.
                                    if (mList.list.size() > 0) {
                                        String mSaveId = "";
                                        for (int i = 0; i < mList.list.size(); i++) {
                                            if (!mList.list.get(i).isTop) {
                                                mSaveId = mList.list.get(i).id;
                                                break;
                                            }
                                        }
                                        mCount = 0;
                                        for (int i2 = 0; i2 < newsData.list.size(); i2++) {
                                            if (!mSaveId.equals(newsData.list.get(i2).id)) {
                                                mCount += 1;
                                            } else {
                                                break;
                                            }
                                        }
                                    } else {
                                        mCount = newsData.list.size();
                                    }
                                    String text = String.format(mContext.getString(R.string.news_update_count), mCount);
                                    showUpdateTextView(text);
                                    // Removing the pending hide first keeps an earlier refresh's
                                    // timer from hiding this banner before its own 2000 ms have
                                    // passed.
                                    mLoadedText.removeCallbacks(hideCallback);
                                    mLoadedText.postDelayed(hideCallback, 2000);

                                    /** 更新统计数据 */
                                    mList.total = newsData.total;
                                    mList.pageIndex = newsData.pageIndex;
                                    mList.pageSize = newsData.pageSize;
                                    mDataLoaded = true;
                                }
                                // mList is rebuilt as pinned items followed by the server result,
                                // replacing the old contents. If the pinned request has not
                                // answered yet, newsTopList is still empty, and its own callback
                                // inserts the items at the front later.
                                mList.list.clear();
                                if (newsTopList != null) {
                                    mList.list.addAll(newsTopList.list);
                                }
                                mList.list.addAll(newsData.list);
                                mAdapter.notifyDataSetInvalidated();
                                // The old adapter is invalidated and a new one is set, so the
                                // ListView rebinds every row from the rebuilt mList.
                                mAdapter = new NewsItemViewAdapter(getActivity(), mList, NewsListFragment.this);
                                mListView.setAdapter(mAdapter);
                            }
                            // Called even when newsData is null, so the refresh indicator stops
                            // whenever this callback fires.
                            mRefreshLayout.finishRefresh();
                        }
                    });
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void loadData() {
        loadData(false);
    }

    /**
     * Pinned news for the current tab. It is null until the first loadTopNews and replaced by a
     * new empty list on each forced reload.
     */
    private NewsList newsTopList;

    /**
     * With mList empty, the cache is tried first: cached normal items are copied in and cached
     * pinned items are inserted in front of them, and a non-empty result ends the call with no
     * network request. Otherwise pinned news and a page of normal news are requested, and on
     * success mList becomes the pinned items followed by the returned list.
     */
    public void loadData(final boolean loadMore) {
        if (mDataLoaded) {
            return;
        }

        // 加载缓存
        if (mList.list.size() == 0) {
            NewsList cacheData = NewsDataManager.getInstance().getCacheData(mTagId);
            mList.copy(cacheData);
            // 添加置顶新闻
            NewsList cacheTopDisk = NewsDataManager.getInstance().getCacheTopDisk(mTagId);
            if (cacheTopDisk != null) {
                mList.list.addAll(0, cacheTopDisk.list);
            }
            mAdapter.notifyDataSetInvalidated();
            if (mList.list.size() != 0) {
                mDataLoaded = true;
                return;
            }
        }

        // Not forced, so pinned news is fetched only while newsTopList is still null; later page
        // loads keep the existing pinned list.
        loadTopNews(false);
        NewsDataManager.getInstance().loadData(mTagId, false, false, loadMore, new OnDataLoadListener() {
            @Override
            public void onLoadFinish(String tabId, NewsList newsData) {
                if (newsData != null) {
                    // The toast shows only when the result has items and hasMoreData reports none
                    // left. An empty or null list shows nothing.
                    if (!(newsData.list == null || newsData.list.size() == 0 || newsData.hasMoreData())) {
                        ToastUtils.show(R.string.no_more_data);
                    }
                    mList.list.clear();
                    if (newsTopList != null) {
                        mList.list.addAll(newsTopList.list);
                    }
                    mList.list.addAll(newsData.list);
                    mList.total = newsData.total;
                    mList.pageIndex = newsData.pageIndex;
                    mList.pageSize = newsData.pageSize;
                    mAdapter.notifyDataSetChanged();
                    mDataLoaded = true;
                }
            }
        });
    }

    /**
     * 加载置顶新闻(只有tab id为"0"的页加载，其他页不显示)
     *
     * @param force 是否强制加载
     */
    private void loadTopNews(boolean force) {
        if (!"0".equals(mTagId)) {
            return;
        }

        if (!force && newsTopList != null) {
            return;
        }
        //移除置顶新闻
        if (newsTopList != null && !newsTopList.list.isEmpty()) {
            // Removal goes by equality, and the callback below inserts the same NewsBean objects
            // it adds to newsTopList into mList.
            mList.list.removeAll(newsTopList.list);
        }
        // A fresh list is created before the request, so the callback fills the current one. Its
        // front insertion puts pinned items ahead of whatever mList holds when the response
        // arrives.
        newsTopList = new NewsList();
        NewsDataManager.getInstance().loadTopData(mTagId, new OnDataLoadListener() {
            @Override
            public void onLoadFinish(String tabId, NewsList newsData) {
                if (newsData != null) {
                    newsTopList.list.addAll(newsData.list);
                    mList.list.addAll(0, newsTopList.list);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    public void updataItem(int idx) {
        int mFirst = mListView.getFirstVisiblePosition();
        int mLast = mListView.getLastVisiblePosition();
        // Positions outside the visible range are ignored, because their rows have no child view.
        if (idx >= mFirst && idx <= mLast) {
            // child views are indexed relative to the first visible position
            NewsItemViewAdapter.VideoViewHolder mHolder = (NewsItemViewAdapter.VideoViewHolder) mListView.getChildAt(idx - mFirst).getTag();

        }
    }


    // 更新视频View的状态
    AbsListView.OnScrollListener listener = new AbsListView.OnScrollListener() {

        // Values from the previous onScroll made while scrolling. The next call compares against
        // them to tell which edge row has left the screen.
        private int lastFirstVisibleItem;
        private boolean scrollFlag;
        private int lastVisibleItem;
        int firstVisibleItem;
        int visibleItemCount;
        int totalItemCount;
        private View firstView;
        private View lastView;

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // When the list stops with its last item visible, mDataLoaded is cleared so loadData
            // gets past its guard and runs with loadMore set to true.
            if (scrollState == SCROLL_STATE_IDLE && isScrollBottom()) {
                mDataLoaded = false;
                loadData(true);
            }

            // scrollFlag is true only during a drag or a fling, so onScroll tracks rows and
            // releases players only then.
            switch (scrollState) {
                case SCROLL_STATE_IDLE:
                    scrollFlag = false;
                    break;
                case SCROLL_STATE_TOUCH_SCROLL:
                    scrollFlag = true;
                    break;
                case SCROLL_STATE_FLING:
                    scrollFlag = true;
                    break;
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {
            this.firstVisibleItem = firstVisibleItem;
            this.visibleItemCount = visibleItemCount;
            this.totalItemCount = totalItemCount;
            if (scrollFlag) {
                // A larger first position means the old top row went off the top, and a smaller
                // last position means the old bottom row went off the bottom. Example: last
                // visible 8, then first 2 with a count of 5 gives a new last of 6, so lastView is
                // released.
                if (lastFirstVisibleItem < firstVisibleItem) {
                    gcView(firstView);
                } else if (lastVisibleItem > firstVisibleItem + visibleItemCount - 1) {
                    gcView(lastView);
                }
                lastFirstVisibleItem = firstVisibleItem;
                lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
                firstView = view.getChildAt(0);
                lastView = view.getChildAt(visibleItemCount - 1);
            }
        }

        // Rows without a videoPlayer view are skipped, and a player in full-screen mode is not
        // released.
        private void gcView(View view) {
            if (view != null) {
                VideoView videoPlayer = view.findViewById(R.id.videoPlayer);
                if (videoPlayer != null && !videoPlayer.isFullScreen()) {
                    videoPlayer.release();
                }
            }
        }

        private boolean isScrollBottom() {
            // True when the last visible position reaches the item count. With an empty list all
            // three values are 0, so this is also true.
            return firstVisibleItem + visibleItemCount >= totalItemCount;
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * One shared instance, posted on mLoadedText after a refresh, so removeCallbacks can cancel a
     * hide that is still pending.
     */
    Runnable hideCallback = new Runnable() {
        @Override
        public void run() {
            hideUpdateTextView();
        }
    };

    private void showUpdateTextView(String text) {
        mLoadedText.setText(text);
        mLoadedText.setVisibility(View.VISIBLE);
        // Slides the banner from minus the dp_30 dimension down to 0 while fading it from 0 to 1,
        // both over 300 ms.
        ValueAnimator translationAnim = ValueAnimator.ofInt(-App.getInstance().getResources().getDimensionPixelSize(R.dimen.dp_30), 0);
        translationAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                mLoadedText.setTranslationY(value);
            }
        });
        ValueAnimator alphaAnim = ValueAnimator.ofFloat(0, 1);
        alphaAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mLoadedText.setAlpha((float) animation.getAnimatedValue());
            }
        });
        AnimatorSet set = new AnimatorSet();
        set.playTogether(translationAnim, alphaAnim);
        set.setDuration(300);
        set.start();
    }

    /**
     * Only alpha is animated, so the banner stays VISIBLE at alpha 0 and the next show sets its
     * position and alpha again from their starting values.
     */
    private void hideUpdateTextView() {
        ValueAnimator alphaAnim = ValueAnimator.ofFloat(1, 0);
        alphaAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mLoadedText.setAlpha((float) animation.getAnimatedValue());
            }
        });
        alphaAnim.setDuration(500);
        alphaAnim.start();
    }


    @Override
    public void onListItemInteraction(NewsBean item) {
        try {
            if (!TextUtils.isEmpty(item.url) && item.isUrl.equals("1")) {//跳转网页
                Intent intent = new Intent(getContext(), BrowserActivity.class);
                intent.putExtra("browser_url", item.url);
                intent.putExtra("share_image_url",item.imageUrl);
                startActivity(intent);
                String mUserId = PreferenceUtil.getUserId(getContext());
                // Pages are taken as 10 items each: positions 0–9 give page 1 and 10–19 give page
                // 2. The position counts any pinned items at the front of mList. An item not found
                // gives -1/10+1 = 1.
                int mPage = mList.list.indexOf(item)/10 +1;
                ApiNewsUtils.JK_NewsRead(mUserId,item.id,  mTagId, mPage, 10, null);
            } else if (item.isUrl.equals("0")) {//进入新闻详情
                // The detail page receives the item's own pageIndex and a page size of 10, not a
                // page derived from the item's list position.
                int mIndex = item.pageIndex;
                NewsDetailActivity.start(getActivity(), item.id,mIndex,10, mTagId, mTagName);
            } else if (item.isUrl.equals("2")){//进入视频详情
                Intent it = new Intent(getContext(), VideoDetailsActivity.class);
                it.putExtra("newsbean",item);
                startActivity(it);
            }
        } catch (Exception e) {
            // A failure while opening the target is only printed; the analytics event below is
            // still sent.
            e.printStackTrace();
        }
        MobclickAgent.onEvent(getContext(), "EVENT_COUNT_NEWS_DETAIL");
    }

}
