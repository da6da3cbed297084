/*
 * Runs a news keyword search: a history list, topped by a header of hot keywords, shows until a
 * search starts, and then a paged result list takes its place. A search can start from the
 * keyboard's search action, a hot keyword or a history row. Each of these sets page 0, moves the
 * key to the front of the stored history, empties newsList and calls searchNews. searchNews asks
 * for the next page and appends the reply. The scroll listener then asks for more pages while
 * searchKey, pageIndex, isLoading and newsList are shared across calls. initViews must inflate
 * headerView before initListView and initEvents touch it.
 */
package com.galbenia.activity.ui.home.news

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import com.bm.pollutionmap.bean.NewsBean
import com.bm.pollutionmap.browser.BrowserActivity
import com.bm.pollutionmap.http.ApiNewsUtils
import com.bm.pollutionmap.http.api.BaseApi
import com.bm.pollutionmap.util.PreferenceUtil
import com.galbenia.activity.R
import com.bm.pollutionmap.activity.map.search.MapSearchHistoryAdapter
import com.galbenia.activity.adapter.NewsItemViewAdapter
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.ActivityNewsSearchBinding
import com.bm.pollutionmap.activity.news.NewsDetailActivity
import com.galbenia.activity.databinding.ActivityNewsSearchHeaderBinding
import com.galbenia.activity.ext.hideSoftInput
import com.galbenia.activity.utils.StatusBarManager
import com.hjq.toast.ToastUtils

class NewsSearchActivity : BaseActivity<ActivityNewsSearchBinding>(),
    AdapterView.OnItemClickListener, MapSearchHistoryAdapter.OnDeleteListener {

    /**
     * Keys are edited in place, and each edit is followed by notifyDataSetChanged and a save to
     * preferences, so the visible list and the stored list stay in step.
     */
    private var historyListKey: MutableList<String?>? = null
    /**
     * Set while the history list is visible; onSuccess reads it to switch to the results only on
     * the first page.
     */
    private var isShowHistory = false
    private var searchKey: String? = null
    /**
     * Holds the number of the last page asked for. searchNews increments it before the request, so
     * after a reset to 0 the first request is page 1.
     */
    private var pageIndex = 0
    /**
     * Stops the scroll listener from starting a second page load while one is still running.
     */
    private var isLoading = false
    /**
     * Gathers every page of the current search. The results adapter is built over this same
     * object, so clearing it empties the shown list.
     */
    private val newsList = ApiNewsUtils.NewsList()

    private val pageSize = 10
    /**
     * Inflated in initViews and added to the history list as its header, so the hot keyword grid
     * scrolls with the history rows.
     */
    private lateinit var headerView: ActivityNewsSearchHeaderBinding
    private var newsAdapter: NewsItemViewAdapter? = null
    private var historyAdapter: MapSearchHistoryAdapter? = null

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, NewsSearchActivity::class.java)
        }

    }

    /**
     * The header is added before the adapter is set. The empty text stays hidden here and is
     * attached as the results' empty view only once a search reply arrives.
     */
    private fun initListView() {
        mBinding.secondListView.setOnScrollListener(listener)
        historyListKey = PreferenceUtil.getNewsSearchKeyHistory(this)
        historyAdapter = MapSearchHistoryAdapter(this)
        historyAdapter!!.setOnDeleteListener(this)
        historyAdapter?.setList(historyListKey)
        mBinding.listView.addHeaderView(headerView.root)
        mBinding.listView.adapter = historyAdapter
        mBinding.emptyLayout.textView.setText(R.string.search_pollution_empty)
        mBinding.emptyLayout.textView.visibility = View.GONE
        showHistoryView()
    }

    // Loads the next page once the list has been scrolled to its end.
    var listener: AbsListView.OnScrollListener = object : AbsListView.OnScrollListener {
        private var firstVisibleItem = 0
        private var visibleItemCount = 0
        private var totalItemCount = 0

        // For example, with first 5, visible 5 and total 10, 5 + 5 >= 10 gives true, so the end of
        // the list is on screen.
        private val isLastItemVisible: Boolean
            get() = firstVisibleItem + visibleItemCount >= totalItemCount

        override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
            // The check runs only when scrolling comes to rest, not on every onScroll frame, and
            // only while no page is loading and more results remain.
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                val last = isLastItemVisible
                // newsList.total is set in onSuccess so that it equals the loaded count once a
                // short page arrives, which ends further loading.
                if (last && !isLoading && newsList.list.size < newsList.total) {
                    searchNews(searchKey)
                }
            }
        }

        override fun onScroll(
            view: AbsListView,
            firstVisibleItem: Int,
            visibleItemCount: Int,
            totalItemCount: Int
        ) {
            this.firstVisibleItem = firstVisibleItem
            this.visibleItemCount = visibleItemCount
            this.totalItemCount = totalItemCount
        }
    }

    /**
     * If the hot keywords fail to load, only the tv1 label is hidden. On success, each keyword
     * becomes a cell of the header grid.
     */
    private fun loadHotKey() {
        ApiNewsUtils.getHotSearchKeys(object : BaseApi.INetCallback<List<String>> {
            override fun onFail(sign: String, msg: String) {
                headerView.tv1.visibility = View.GONE
            }

            override fun onSuccess(sign: String, list: List<String>) {
                val adapter: ArrayAdapter<String> = object : ArrayAdapter<String>(
                    this@NewsSearchActivity,
                    android.R.layout.simple_list_item_1
                ) {
                    override fun getView(
                        position: Int,
                        convertView: View?,
                        parent: ViewGroup
                    ): View {
                        val view = super.getView(position, convertView, parent)
                        view.setBackgroundResource(R.drawable.bg_home_category_hot)
                        return view
                    }
                }
                adapter.addAll(list)
                headerView.gridView.adapter = adapter
                // Runs the same reset, history update and fetch as searchAction, but takes the key
                // from the keyword list instead of the edit text. The keyboard is not hidden here.
                headerView.gridView.onItemClickListener =
                    AdapterView.OnItemClickListener { adapterView, view, position, l ->
                        pageIndex = 0
                        searchKey = list[position]
                        mBinding.editText.setText(searchKey)
                        historyListKey?.remove(searchKey)
                        historyListKey?.add(0, searchKey)
                        historyAdapter?.notifyDataSetChanged()
                        PreferenceUtil.putNewsSearchKeyHistory(this@NewsSearchActivity,historyListKey)
                        newsList.list.clear()
                        newsList.total = 0
                        searchNews(searchKey)
                        showProgress()
                    }
            }
        })
    }

    override fun initEvents() {
        super.initEvents()
        mBinding.textView.setOnClickListener {
            finish()
        }
        // Clears the text and goes back to history; newsList and the results adapter are left as
        // they are.
        mBinding.imageButton.setOnClickListener(View.OnClickListener {
            mBinding.editText.setText("")
            showHistoryView()
        })
        mBinding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // The clear button shows only while the field holds text.
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    if (s.isEmpty()) {
                        mBinding.imageButton.visibility = View.GONE
                    } else {
                        mBinding.imageButton.visibility = View.VISIBLE
                    }
                }
            }
        })
        // The listener returns false in every case, so the editor's default handling of the action
        // still runs. An empty or blank entry only shows a toast.
        mBinding.editText.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val searchWord = v.text.toString().trim { it <= ' ' }
                if (TextUtils.isEmpty(searchWord)) {
                    ToastUtils.show(getString(R.string.home_search_null))
                    return@OnEditorActionListener false
                }
                hideSoftInput(this)
                val searchKey = mBinding.editText.text.toString().trim { it <= ' ' }
                pageIndex = 0
                this.searchKey = searchKey
                newsList.list.clear()
                newsList.total = 0
                // Removing and then inserting at 0 moves a repeated key to the front instead of
                // listing it twice: with [a, b, c], searching b gives [b, a, c].
                historyListKey?.remove(this.searchKey)
                historyListKey?.add(0, this.searchKey)
                historyAdapter?.notifyDataSetChanged()
                PreferenceUtil.putNewsSearchKeyHistory(this,historyListKey)
                searchNews(this.searchKey)
                showProgress()
            }
            false
        })
        // Clears all stored keys at once, both in memory and in preferences.
        headerView.imageView.setOnClickListener {
            historyListKey?.clear()
            historyAdapter?.notifyDataSetChanged()
            PreferenceUtil.putNewsSearchKeyHistory(this,historyListKey)
        }
        mBinding.listView.onItemClickListener = this
        mBinding.secondListView.onItemClickListener = this
    }

    /**
     * Only the passed key is checked for emptiness, while the search itself uses the edit text.
     * onItemClick puts the history key into the edit text first, so the two match.
     */
    private fun searchAction(searchKey: String?) {
        if (TextUtils.isEmpty(searchKey)) {
            ToastUtils.show(getString(R.string.home_search_null))
            return
        }
        hideSoftInput(this)
        val key = mBinding.editText.text.toString().trim { it <= ' ' }
        pageIndex = 0
        this.searchKey = key

        newsList.list.clear()
        newsList.total = 0
        historyListKey?.remove(this.searchKey)
        historyListKey?.add(0, this.searchKey)
        historyAdapter?.notifyDataSetChanged()
        PreferenceUtil.putNewsSearchKeyHistory(this,historyListKey)
        searchNews(this.searchKey)
        showProgress()
    }

    /**
     * The key is captured per request. Each callback compares it with the current searchKey, so a
     * reply that belongs to an older search is dropped.
     */
    private fun searchNews(key: String?) {
        isLoading = true
        ApiNewsUtils.getNewsList(
            "0",
            "0",
            ++pageIndex,
            pageSize,
            key,
            object : BaseApi.INetCallback<ApiNewsUtils.NewsList> {
                override fun onFail(sign: String, msg: String) {
                    isLoading = false
                    if (key != searchKey) {
                        return
                    }
                    ToastUtils.show(msg)
                    cancelProgress()
                    showNewsView()
                    // On failure pageIndex steps back so the same page is asked for again. If the
                    // first page failed, the empty view is attached, so the list shows the empty
                    // text; results of earlier pages are kept.
                    pageIndex--
                    if (pageIndex == 0) {
                        newsList.list.clear()
                        newsList.total = 0
                    }
                    newsAdapter?.setKeyword(key)
                    newsAdapter?.notifyDataSetChanged()
                    mBinding.secondListView.emptyView = mBinding.emptyLayout.textView
                }

                override fun onSuccess(sign: String, list: ApiNewsUtils.NewsList) {
                    isLoading = false
                    // The reply can arrive after the activity is finishing, or after a search with
                    // another key. Touching views or the adapter then is skipped.
                    if (isFinishing || key != searchKey) {
                        return
                    }
                    cancelProgress()
                    // When history is showing and this is the first page, the view switches to the
                    // results, which also creates the adapter on first use.
                    if (isShowHistory && pageIndex == 1) {
                        showNewsView()

                    }
                    newsList.list.addAll(list.list)
                    // With pageSize 10, a full page of 10 keeps the server total, for example 35.
                    // A short page of 4 after 20 loaded sets the total to 24, the loaded size, so
                    // the scroll check stops. An empty first page gives 0, and the empty view
                    // shows.
                    newsList.total = if (list.list.size == pageSize) list.total else newsList.list.size
                    newsList.pageCount = list.pageCount
                    newsList.currentPage = list.currentPage
                    newsAdapter?.setKeyword(key)
                    newsAdapter?.notifyDataSetChanged()
                    mBinding.secondListView.emptyView = mBinding.emptyLayout.textView
                }
            })
    }

    /**
     * The empty text is hidden here because the results list, whose empty view it is, is hidden
     * too.
     */
    private fun showHistoryView() {
        mBinding.listView.visibility = View.VISIBLE
        mBinding.secondListView.visibility = View.GONE
        mBinding.emptyLayout.textView.visibility = View.GONE
        isShowHistory = true
    }

    /**
     * The adapter is created only once and reused. Later searches refill newsList and call
     * notifyDataSetChanged.
     */
    private fun showNewsView() {
        mBinding.listView.visibility = View.GONE
        mBinding.secondListView.visibility = View.VISIBLE
        isShowHistory = false
        if (newsAdapter == null) {
            newsAdapter = NewsItemViewAdapter(this, newsList, null)
            mBinding.secondListView.adapter = newsAdapter
        }
    }

    override fun initViews() {
        super.initViews()
        headerView = ActivityNewsSearchHeaderBinding.inflate(layoutInflater, null, false)
        StatusBarManager.setDarkStatusBarText(this, true)
        initListView()
    }

    override fun loadData() {
        super.loadData()
        loadHotKey()
    }

    /**
     * The position indexes historyListKey directly, so it is expected without the header offset.
     */
    override fun onDelete(position: Int) {
        historyListKey?.removeAt(position)
        historyAdapter?.notifyDataSetChanged()
        PreferenceUtil.putNewsSearchKeyHistory(this,historyListKey)
    }

    /**
     * Rows in the history list are shifted by the header, and a tap on the header row itself is
     * ignored. In the results, isUrl decides the target: "1" with a url opens the browser and
     * sends a getNewsDetail request with no callback. "0" opens the detail screen, and "2" opens
     * the video screen with the whole bean. Any other value does nothing.
     */
    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        if (parent == mBinding.listView) {
            if (position < mBinding.listView.headerViewsCount) {
                return
            }
            val currentPosition = position - mBinding.listView.headerViewsCount
            val historyKey = historyListKey!![currentPosition]
            mBinding.editText.setText(historyKey)
            searchAction(mBinding.editText.text.toString())
        } else if (parent == mBinding.secondListView) {
            val currentPosition = position - mBinding.secondListView.headerViewsCount
            val info = newsList.list[currentPosition] as NewsBean
            if (info.isUrl == "1" && !TextUtils.isEmpty(info.url)) {
                val intent = Intent(this, BrowserActivity::class.java)
                intent.putExtra("browser_url", info.url)
                intent.putExtra("share_image_url", info.imageUrl)
                startActivity(intent)
                ApiNewsUtils.getNewsDetail(
                    PreferenceUtil.getUserId(this),
                    info.id,
                    "0",
                    0,
                    10,
                    null
                )
            } else if (info.isUrl == "0") {
                NewsDetailActivity.start(this@NewsSearchActivity, info.id, 0, 0, "0", "")
            } else if (info.isUrl == "2") {
                startActivity(
                    Intent(
                        this@NewsSearchActivity,
                        VideoDetailsActivity::class.java
                    ).putExtra("newsBean", info)
                )
            }
        }
    }

    /**
     * Inflated by the base class as the activity's layout; mBinding refers to it throughout.
     */
    override fun getViewBinding(): ActivityNewsSearchBinding {
        return ActivityNewsSearchBinding.inflate(layoutInflater)
    }
}
