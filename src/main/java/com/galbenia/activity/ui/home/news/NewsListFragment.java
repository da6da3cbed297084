/*
 * Shows one news tab as a pull-to-refresh list whose tab id and name come from the fragment
 * arguments. onCreateView wires the views and the refresh and scroll listeners, then calls
 * loadData, which fills the list from the NewsDataManager caches first and asks the network only
 * when those are empty. Every adapter reads the shared mList; for tab "0", loadTopNews keeps
 * pinned items in newsTopList and each rebuild puts them in front of the fetched page. The
 * mDataLoaded flag gates loadData, and the scroll listener clears it at the list end to fetch
 * again. Taps open a browser, article or video screen depending on isUrl.
 */
package com.galbenia.activity.ui.home.news;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.pollutionmap.activity.BaseFragment;
import com.bm.pollutionmap.bean.NewsBean;
import com.bm.pollutionmap.browser.BrowserActivity;
import com.bm.pollutionmap.http.ApiNewsUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.dueeeke.videoplayer.player.VideoView;
import com.bm.pollutionmap.activity.news.NewsDetailActivity;
import com.galbenia.activity.R;
import com.galbenia.activity.adapter.NewsItemViewAdapter;
import com.galbenia.activity.base.App;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;

/**
 * Use the {@link NewsListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class NewsListFragment extends BaseFragment implements OnNewsItemClickListener {
    /**
     * Bundle keys shared by newInstance and onCreate; changing one side alone leaves mTagId and
     * mTagName null.
     */
    private static final String PARAMS_TAB_ID = "tab_id";
    private static final String PARAMS_TAB_NAME = "tab_name";
    private String mTagId;
    private String mTagName;
    private RefreshLayout mRefreshLayout;
    private ListView mListView;
    private NewsItemViewAdapter mAdapter;
    /**
     * True until the first pull-to-refresh, which is the only refresh allowed to pass isClear as
     * true.
     */
    private boolean mFirstRefresh = true;
    /**
     * Backing data for every adapter this fragment creates; it is changed in place, so the adapter
     * shows changes only after a notify call.
     */
    private final ApiNewsUtils.NewsList mList = new ApiNewsUtils.NewsList();
    /**
     * When true, loadData returns at once; it is set after a successful load and cleared by the
     * scroll listener at the list end.
     */
    private boolean mDataLoaded;
    private TextView mLoadedText;
    /**
     * Pinned items for tab "0"; null until loadTopNews first runs, and kept apart so each rebuild
     * can put them back ahead of the fetched page.
     */
    private ApiNewsUtils.NewsList newsTopList;

    public NewsListFragment() {
        // Required empty public constructor
    }

    private void hideUpdateTextView() {
        // Fades the banner from opaque to transparent over 500 ms; its visibility stays VISIBLE,
        // and only alpha reaches 0.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
        valueAnimator.addUpdateListener((animation)-> mLoadedText.setAlpha((Float) animation.getAnimatedValue()));
        valueAnimator.setDuration(500);
        valueAnimator.start();
    }

    /**
     * Storing the values as arguments lets them survive fragment re-creation, because onCreate
     * reads them back from there.
     */
    public static NewsListFragment newInstance(String tagId, String tagName) {
        NewsListFragment fragment = new NewsListFragment();
        Bundle args = new Bundle();
        args.putString(PARAMS_TAB_ID, tagId);
        args.putString(PARAMS_TAB_NAME, tagName);
        fragment.setArguments(args);
        return fragment;
    }

    private void setListener() {
        mRefreshLayout.setOnRefreshListener((refreshLayout) -> {
            ApiNewsUtils.NewsList temp = NewsDataManager.getInstance().getCacheData(mTagId);
            // isClear is true only on the first refresh and only when this tab's cache already
            // holds entries.
            boolean isClear = mFirstRefresh && temp != null && !temp.a.isEmpty();
            mFirstRefresh = false;

            // Pinned items are reloaded alongside the page request; both callbacks write into
            // mList, so the order in which they return decides where the pinned items end up.
            loadTopNews(true);
            NewsDataManager.getInstance().loadData(mTagId, isClear, true, false, (success, newsList) -> {
                if (newsList != null) {
                    // A fetched list as long as the one shown counts as nothing new: the toast
                    // shows, and b, c, d and mDataLoaded stay as they were, but the list is still
                    // rebuilt below.
                    if (!newsList.a.isEmpty() && newsList.a.size() == mList.a.size()) {
                        ToastUtils.show(R.string.warn_no_more_news);
                    } else {
                        // Count the fetched items that come before the first non-top item already shown
                        int newNewsCount;
                        // Example: shown [pinned T, X, Y], fetched [N1, N2, X, Y]; topNewsId
                        // becomes X and the count stops at 2. If every shown item is pinned,
                        // topNewsId stays "" and all fetched items are counted.
                        if (!mList.a.isEmpty()) {
                            String topNewsId = "";
                            for (int i = 0; i < mList.a.size(); i++) {
                                if (!mList.a.get(i).isTop) {
                                    topNewsId = mList.a.get(i).id;
                                    break;
                                }
                            }
                            newNewsCount = 0;
                            for (int i = 0; i < newsList.a.size(); i++) {
                                if (topNewsId.equals(newsList.a.get(i).id)) {
                                    break;
                                }
                                newNewsCount++;
                            }
                        } else {
                            newNewsCount = newsList.a.size();
                        }
                        // The loaded_new_news resource is formatted with the count, for example 2.
                        showUpdateTextView(String.format(mContext.getString(R.string.loaded_new_news), newNewsCount));
                        // Removing the pending callback before posting restarts the 2 second
                        // timer, so a quick second refresh isn't faded early by the first one's
                        // timer.
                        mLoadedText.removeCallbacks(hideCallback);
                        mLoadedText.postDelayed(hideCallback, 2000);
                        mList.b = newsList.b;
                        mList.d = newsList.d;
                        mList.c = newsList.c;
                        mDataLoaded = true;
                    }
                    // The rebuild always puts the pinned items first, then the fetched page.
                    mList.a.clear();
                    if (newsTopList != null) {
                        mList.a.addAll(newsTopList.a);
                    }
                    mList.a.addAll(newsList.a);
                    mAdapter.notifyDataSetInvalidated();
                    mAdapter = new NewsItemViewAdapter(getActivity(), mList, this);
                    // A new adapter over the same mList replaces the old one.
                    mListView.setAdapter(mAdapter);
                }
                // This runs even when newsList is null, so the refresh indicator always stops.
                mRefreshLayout.finishRefresh();
            });
        });
    }

    /**
     * Held in a field so that the same Runnable instance can be removed from and posted to
     * mLoadedText.
     */
    Runnable hideCallback = this::hideUpdateTextView;

    /**
     * Only tab "0" has pinned items, and without forceReload an existing newsTopList is reused.
     * Old pinned entries are removed from mList before the list is replaced, and the callback
     * inserts the new ones at index 0.
     */
    private void loadTopNews(boolean forceReload) {
        if (!"0".equals(mTagId)) {
            return;
        }
        if (!forceReload && newsTopList != null) {
            return;
        }
        if (newsTopList != null && !newsTopList.a.isEmpty()) {
            mList.a.removeAll(newsTopList.a);
        }
        // The new empty list is created before the request returns, so rebuilds done in between
        // add no pinned items.
        newsTopList = new ApiNewsUtils.NewsList();
        NewsDataManager.getInstance().loadTopData(mTagId, (message, newTopList) -> {
            if (newTopList != null) {
                newsTopList.a.addAll(newTopList.a);
                mList.a.addAll(0, newsTopList.a);
                mAdapter.notifyDataSetChanged();
            }
        });
    }


    private void showUpdateTextView(String toastText) {
        mLoadedText.setText(toastText);
        mLoadedText.setVisibility(View.VISIBLE);
        // Slides in from one toast height above its resting place while fading in, both over 300
        // ms.
        ValueAnimator v1 = ValueAnimator.ofInt(-App.getInstance().getResources().getDimensionPixelSize(R.dimen.default_toast_height), 0);
        v1.addUpdateListener((animation)-> mLoadedText.setTranslationY((Integer) animation.getAnimatedValue()));
        ValueAnimator v2 = ValueAnimator.ofFloat(0.0f, 1.0f);
        v2.addUpdateListener((animation)-> mLoadedText.setAlpha((Float) animation.getAnimatedValue()));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(v1, v2);
        animatorSet.setDuration(300);
        animatorSet.start();
    }

    /**
     * Entry used when the view is created; no progress is shown.
     */
    public void loadData() {
        loadData(false);
    }

    public void loadData(boolean showProgress) {
        if (mDataLoaded) {
            return;
        }
        // Cache first: when the list is empty, it is filled from the cached page and the
        // disk-cached pinned items. If that gives anything, the method returns without a network
        // request.
        if (mList.a.isEmpty()) {
            ApiNewsUtils.NewsList temp = NewsDataManager.getInstance().getCacheData(mTagId);
            mList.copy(temp);
            temp = NewsDataManager.getInstance().getCacheTopDisk(mTagId);
            if (temp != null ) {
                mList.a.addAll(0, temp.a);
            }
            mAdapter.notifyDataSetInvalidated();
            if (!mList.a.isEmpty()) {
                mDataLoaded = true;
                return;
            }
        }
        // Pinned items are fetched here only if none were loaded before.
        loadTopNews(false);
        NewsDataManager.getInstance().loadData(mTagId, false, false, showProgress, (message, newsList) -> {
            if (newsList != null) {
                // Warns when items came back but newsList.hasMoreData() is false.
                if (newsList.a != null && !newsList.a.isEmpty() && !newsList.hasMoreData()) {
                    ToastUtils.show(R.string.warn_no_more_news);
                }
                // The result replaces the shown list rather than being appended, and b, c and d
                // are taken from the response.
                mList.a.clear();
                if (newsTopList != null) {
                    mList.a.addAll(newsTopList.a);
                }
                mList.a.addAll(newsList.a);
                mList.b = newsList.b;
                mList.c = newsList.c;
                mList.d = newsList.d;
                mAdapter.notifyDataSetChanged();
                mDataLoaded = true;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mTagId stays null, so loadTopNews skips and the data manager receives
        // null.
        if (getArguments() != null) {
            mTagId = getArguments().getString(PARAMS_TAB_ID);
            mTagName = getArguments().getString(PARAMS_TAB_NAME);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_news_list, container, false);
        mLoadedText = view.findViewById(R.id.loaded_text);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        mListView = view.findViewById(R.id.list_view);
        // The adapter has to exist before setListener and loadData, because loadData notifies it
        // straight away.
        mAdapter = new NewsItemViewAdapter(getActivity(), mList, this);
        mListView.setAdapter(mAdapter);
        mListView.setOnScrollListener(listener);
        setListener();
        loadData();
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onListItemInteraction(NewsBean item) {
        try {
            // "1" with a non-empty url opens the browser, "0" opens the article screen and "2" the
            // video screen. Any other value only sends the analytics event, and thrown exceptions
            // are logged.
            if (!TextUtils.isEmpty(item.url) && item.isUrl.equals("1")) {
                Intent intent = new Intent(getContext(), BrowserActivity.class);
                intent.putExtra("browser_url", item.url);
                intent.putExtra("share_image_url", item.imageUrl);
                startActivity(intent);
                String userId = PreferenceUtil.getUserId(getContext());
                // Page number from the list position with pages of 10. For example, position 23
                // gives 23/10+1 = 3, and a missing item (-1) gives page 1.
                int pageIndex = mList.a.indexOf(item) / 10 + 1;
                ApiNewsUtils.JK_NewsRead(userId, item.id, mTagId, pageIndex, 10, null);
            } else if (item.isUrl.equals("0")) {
                // The article screen uses the item's own pageIndex, not its list position.
                int currentIndex = item.pageIndex;
                NewsDetailActivity.start(mContext, item.id, currentIndex, 10, mTagId, mTagName);

            }else if (item.isUrl.equals("2")){
                    Intent intent = new Intent(getContext(), VideoDetailsActivity.class);
                    intent.putExtra("newsBean", item);
                    startActivity(intent);
            }
        } catch (Exception e) {
            Log.e("log_error", "onListItemInteraction: "+e.getMessage() );
        }
        // The event is sent on every tap, including when navigation threw.
        MobclickAgent.onEvent(getContext(), "EVENT_COUNT_NEWS_DETAIL");
    }

    // Loads more at the end of the list and releases videos scrolled out of view
    AbsListView.OnScrollListener listener = new AbsListView.OnScrollListener() {

        // These hold the edge rows and edge positions from the last scroll callback, used to find
        // rows that just left the screen.
        View topView;
        View bottomView;
        int prevLast;
        int prevFirst;
        boolean scrolling;

        int firstVisible;
        int visibleCount;
        int totalCount;

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // At rest with the end visible, the guard is cleared and a load with progress starts.
            // With an empty list, 0+0 >= 0 also counts as the end.
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && isAtEnd()) {
                mDataLoaded = false;
                loadData(true);
            }
            if (scrollState == SCROLL_STATE_IDLE) {
                scrolling = false;
            } else if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                scrolling = true;
            } else if (scrollState == SCROLL_STATE_FLING) {
                scrolling = true;
            }
        }

        private boolean isAtEnd() {
            // Example: first 5, visible 10, total 15 gives 15 >= 15, so this is true.
            return firstVisible + visibleCount >= totalCount;
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                             int totalItemCount) {
            firstVisible = firstVisibleItem;
            visibleCount = visibleItemCount;
            totalCount = totalItemCount;

            // Rows are tracked only while the user drags or flings the list.
            if (scrolling) {
                // If the first position moved down, the previous top row has left the view; if the
                // last position moved up, the previous bottom row has.
                if (prevFirst < firstVisibleItem) {
                    releaseVideo(topView);
                } else if (prevLast > firstVisibleItem + visibleItemCount - 1) {
                    releaseVideo(bottomView);
                }
                prevFirst = firstVisibleItem;
                prevLast = firstVisibleItem + visibleItemCount - 1;

                // ListView children are only the visible rows, so index 0 is the top row and
                // visibleItemCount-1 the bottom row.
                topView = view.getChildAt(0);
                bottomView = view.getChildAt(visibleItemCount - 1);
            }

        }

        private void releaseVideo(View view) {
            if (view == null) {
                return;
            }
            VideoView videoView = view.findViewById(R.id.video_player);
            // A video in full screen keeps playing even after its row scrolls away.
            if (videoView != null && !videoView.isFullScreen()) {
                videoView.release();
            }
        }
    };
}
