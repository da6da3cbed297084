/*
 * Runs a keyword search over news, first showing saved search history with a hot keyword grid in
 * its header, then a paged results list. A search can start from the keyboard search action, a
 * history row (which goes through the same editor handler) or a hot keyword. Each search resets
 * the page count, moves the key to the front of the stored history, clears collected results and
 * calls searchNews. Callbacks drop answers for any key other than the current searchKey. The
 * scroll listener asks for further pages, and isShowingHistory decides whether a first page swaps
 * the history list for the results list.
 */
package com.bm.pollutionmap.activity.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.activity.home.adapter.NewsItemViewAdapter;
import com.bm.pollutionmap.activity.map.search.MapSearchHistoryAdapter;
import com.bm.pollutionmap.bean.NewsBean;
import com.bm.pollutionmap.browser.BrowserActivity;
import com.bm.pollutionmap.http.ApiNewsUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Utils;
import com.bm.pollutionmap.view.ExtraGridView;
import com.galbenia.activity.R;
import com.hjq.toast.ToastUtils;

import java.util.List;

public class NewsSearchActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, TextWatcher, TextView.OnEditorActionListener, MapSearchHistoryAdapter.OnDeleteListener {
    ListView historyListView;
    ListView newsListView;
    ExtraGridView hotKeyGridView;
    TextView emptyText;
    EditText searchEdit;
    ImageView deleteHistory;
    View headerView, hotTitleView;

    /**
     * Collects results across pages; it is cleared on each new search and given to the news
     * adapter when that adapter is first built.
     */
    private ApiNewsUtils.NewsList newsList = new ApiNewsUtils.NewsList();
    private MapSearchHistoryAdapter historyAdapter;
    private NewsItemViewAdapter newsAdapter;
    /**
     * Most recent key first; loaded from preferences, and every edit is followed by a history
     * adapter refresh and a write back to preferences.
     */
    private List<String> historyListKey;
    private String searchKey;
    /**
     * Number of pages requested so far: searchNews increments it before sending, so the first
     * request after a reset asks for page 1, and a failure steps it back.
     */
    private int pageIndex = 0;
    private final int pageSize = 10;
    /**
     * True while the history list is visible; a successful first page switches to the results list
     * only in that state.
     */
    private boolean isShowingHistory;
    /**
     * Set before each request and cleared in both callbacks, so the scroll listener never starts a
     * second page while one is pending.
     */
    private boolean isLoading;

    private ImageButton cleanBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBar(this, true, false);
        setContentView(R.layout.activity_news_search);
        initView();
    }

    private void initView() {
        findViewById(R.id.ibtn_cancel).setOnClickListener(this);
        cleanBtn = findViewById(R.id.ibtn_clean);
        cleanBtn.setOnClickListener(this);
        historyListView = (ListView) findViewById(R.id.history_list_view);
        newsListView = (ListView) findViewById(R.id.news_list_view);
        searchEdit = (EditText) findViewById(R.id.et_search);
        emptyText = (TextView) findViewById(R.id.empty_text);
        init();
    }

    public void init() {
        // The header holds the hot keywords and the clear-history button; as a list header it
        // shifts history row positions, which onItemClick corrects for.
        headerView = LayoutInflater.from(this).inflate(R.layout.activity_news_search_header, null);
        hotTitleView = headerView.findViewById(R.id.search_hot);
        deleteHistory = headerView.findViewById(R.id.delete_search_history);
        hotKeyGridView = headerView.findViewById(R.id.search_hot_grid);
        historyListView.setOnItemClickListener(this);
        newsListView.setOnItemClickListener(this);
        newsListView.setOnScrollListener(listener);
        searchEdit.addTextChangedListener(this);
        searchEdit.setOnEditorActionListener(this);

        historyListKey = PreferenceUtil.getNewsSearchKeyHistory(this);
        historyAdapter = new MapSearchHistoryAdapter(this);
        historyAdapter.setOnDeleteListener(this);
        historyAdapter.setList(historyListKey);
        historyListView.addHeaderView(headerView);
        historyListView.setAdapter(historyAdapter);

        emptyText.setText(R.string.no_more_data);
        emptyText.setVisibility(View.GONE);
        deleteHistory.setOnClickListener(this);

        showHistoryView();
        loadHotKey();
    }

    private void showHistoryView() {
        historyListView.setVisibility(View.VISIBLE);
        newsListView.setVisibility(View.GONE);
        emptyText.setVisibility(View.GONE);
        isShowingHistory = true;
    }

    private void showNewsView() {
        historyListView.setVisibility(View.GONE);
        newsListView.setVisibility(View.VISIBLE);
        isShowingHistory = false;

        // The adapter is built lazily, the first time results are shown; both search callbacks
        // reach showNewsView before using it.
        if (newsAdapter == null) {
            newsAdapter = new NewsItemViewAdapter(this, newsList, null);
            newsListView.setAdapter(newsAdapter);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_cancel:
                finish();
                break;
            case R.id.ibtn_clean:
                // Emptying the field hides the clean button through afterTextChanged; collected
                // results stay in newsList but are hidden.
                searchEdit.setText("");
                showHistoryView();
                break;
            case R.id.delete_search_history:
                // Empties the list in place and stores the empty list.
                historyListKey.clear();
                historyAdapter.notifyDataSetChanged();
                PreferenceUtil.putNewsSearchKeyHistory(this, historyListKey);
                break;
        }
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, NewsSearchActivity.class);
    }

    public void initIntentParams() {
        getIntent();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public void afterTextChanged(Editable s) {
        // The clean button is shown only while the field holds text.
        if (s.length() == 0) {
            cleanBtn.setVisibility(View.GONE);
        } else {
            cleanBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Blank or whitespace-only input shows a hint and starts no search.
            if (TextUtils.isEmpty(v.getText().toString().trim())) {
                showToast(getString(R.string.hint_search_key));
                return false;
            }
            hideSoftInputMethod(v);
            String text = searchEdit.getText().toString().trim();
            pageIndex = 0;
            searchKey = text;

            newsList.list.clear();
            newsList.total = 0;
            // Removing before inserting at 0 moves an existing key to the front without
            // duplicating it, e.g. [a, b, c] searched for b becomes [b, a, c].
            historyListKey.remove(searchKey);
            historyListKey.add(0, searchKey);
            historyAdapter.notifyDataSetChanged();
            PreferenceUtil.putNewsSearchKeyHistory(this, historyListKey);
            searchNews(searchKey);
            showProgress();
        }
        return false;
    }

    private void searchNews(final String key) {
        isLoading = true;
        // The pre-increment makes pageIndex equal the page being requested, e.g. 0 after a reset
        // becomes 1.
        ApiNewsUtils.JK_NewsListSearch("0", "0", ++pageIndex, pageSize, key, new BaseApi.INetCallback<ApiNewsUtils.NewsList>() {
            @Override
            public void onSuccess(String sign, ApiNewsUtils.NewsList data) {
                isLoading = false;
                // A late reply for an older key is ignored, so switching searches never mixes
                // results; isLoading is still cleared first so paging is not blocked.
                if (isFinishing() || !TextUtils.equals(key, searchKey)) return;
                cancelProgress();
                if (isShowHistory() && pageIndex == 1) {
                    showNewsView();
                }
                newsList.list.addAll(data.list);
                // A full page keeps the server total; a short page sets the total to what is
                // already collected, which stops paging. E.g. 10 then 4 items gives total 14, and
                // 14 < 14 is false.
                newsList.total = data.list.size() == pageSize ? data.total : newsList.list.size();
                newsList.pageIndex = data.pageIndex;
                newsList.pageSize = data.pageSize;

                newsAdapter.setKeyword(key);
                newsAdapter.notifyDataSetChanged();
                // With no rows, the "no more data" text replaces the list.
                newsListView.setEmptyView(emptyText);
            }

            @Override
            public void onFail(String sign, String errorMsg) {
                isLoading = false;
                if (!TextUtils.equals(key, searchKey)) return;
                ToastUtils.show(errorMsg);
                cancelProgress();
                showNewsView();
                // A failed request steps pageIndex back so the same page is asked for again. Only a
                // failed first page drops the results and shows the empty state.
                pageIndex--;
                if (pageIndex == 0) {
                    newsList.list.clear();
                    newsList.total = 0;
                }
                newsAdapter.setKeyword(key);
                newsAdapter.notifyDataSetChanged();
                newsListView.setEmptyView(emptyText);
            }
        });
    }

    private void loadHotKey() {
        ApiNewsUtils.JK_NewsSearchKey(new BaseApi.INetCallback<List<String>>() {
            @Override
            public void onSuccess(String sign, final List<String> data) {
                // Each hot keyword cell gets a gray outlined background on top of the default text
                // row.
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(NewsSearchActivity.this, android.R.layout.simple_list_item_1) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        View v = super.getView(position, convertView, parent);
                        v.setBackgroundResource(R.drawable.shape_stroke_rect_gray);
                        return v;
                    }
                };
                adapter.addAll(data);
                hotKeyGridView.setAdapter(adapter);

                hotKeyGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Mirrors the editor search path without the blank check or keyboard
                        // hiding; setting the text also shows the clean button.
                        pageIndex = 0;
                        searchKey = data.get(position);
                        searchEdit.setText(searchKey);
                        historyListKey.remove(searchKey);
                        historyListKey.add(0, searchKey);
                        historyAdapter.notifyDataSetChanged();
                        PreferenceUtil.putNewsSearchKeyHistory(NewsSearchActivity.this, historyListKey);
                        newsList.list.clear();
                        newsList.total = 0;
                        searchNews(searchKey);
                        showProgress();
                    }
                });
            }

            @Override
            public void onFail(String sign, String errorMsg) {
                // Without hot keywords the section title is hidden.
                hotTitleView.setVisibility(View.GONE);
            }
        });
    }

    private boolean isShowHistory() {
        return isShowingHistory;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent == historyListView) {
            // Taps on the header are ignored; e.g. with one header, row 1 maps to history index 0.
            if (position < historyListView.getHeaderViewsCount()) return;
            position = position - historyListView.getHeaderViewsCount();
            String key = historyListKey.get(position);
            searchEdit.setText(key);
            // Runs the same search path as the keyboard action, with no key event.
            onEditorAction(searchEdit, EditorInfo.IME_ACTION_SEARCH, null);
        } else if (parent == newsListView) {
            position = position - newsListView.getHeaderViewsCount();
            NewsBean bean = newsList.list.get(position);
            // isUrl "1" with a non-empty url opens the browser, "0" opens the detail page and "2"
            // opens the video page; "1" without a url, or any other value, does nothing.
            if (bean.isUrl.equals("1") && !TextUtils.isEmpty(bean.url)) {
                Intent intent = new Intent(this, BrowserActivity.class);
                intent.putExtra("browser_url", bean.url);
                intent.putExtra("share_image_url", bean.imageUrl);
                startActivity(intent);
                // Records the read with no callback, so its result is not handled.
                ApiNewsUtils.JK_NewsRead(PreferenceUtil.getUserId(this), bean.id, "0", 0, 10, null);
            } else if (bean.isUrl.equals("0")){
                NewsDetailActivity.start(this, bean.id, 0, 0, "0", "");
            } else if(bean.isUrl.equals("2")){
                startActivity(new Intent(this, VideoDetailsActivity.class).putExtra("newsbean", bean));
            }
        }
    }

    @Override
    public void onDelete(int position) {
        // position is an index into the history list as the adapter reports it, with no header
        // offset applied.
        historyListKey.remove(position);
        historyAdapter.notifyDataSetChanged();
        PreferenceUtil.putNewsSearchKeyHistory(this, historyListKey);
    }

    // Loads the next page once scrolling stops at the bottom of the list.
    AbsListView.OnScrollListener listener = new AbsListView.OnScrollListener() {
        // onScrollStateChanged gets no item counts, so the latest ones from onScroll are kept
        // here.
        int firstVisibleItem, visibleItemCount, totalItemCount;

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Acts only when scrolling stops with the last row visible, no page is loading and more
            // results remain.
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && isScrollBottom()
                    && !isLoading && newsList.list.size() < newsList.total) {
                searchNews(searchKey);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            this.firstVisibleItem = firstVisibleItem;
            this.visibleItemCount = visibleItemCount;
            this.totalItemCount = totalItemCount;
        }

        private boolean isScrollBottom() {
            // True when the last row is visible, e.g. first 5 plus 6 visible against 11 total; an
            // empty list also counts, but then the size-under-total check in onScrollStateChanged
            // fails.
            return firstVisibleItem + visibleItemCount >= totalItemCount;
        }
    };
}
