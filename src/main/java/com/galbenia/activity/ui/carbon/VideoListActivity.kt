/*
 * Screen that lists paged news items from ApiNewsUtils.JK_NewsList in a RecyclerView with
 * pull-to-refresh and load-more. pageIndex is the shared state: refresh resets it to 1, load-more
 * increments it, and the network callback reads it to decide between replacing and appending
 * adapter data, rolling it back after a failed load-more. Taps are routed by each item's isUrl
 * value to a browser, video details or news detail screen. Inline video playback is released when
 * its row detaches or the screen pauses.
 */
package com.galbenia.activity.ui.carbon

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mibelix.videoplay.JCVideoPlayer
import com.mibelix.videoplay.JCVideoPlayerManager
import com.mibelix.videoplay.JCVideoPlayerStandard
import com.bm.pollutionmap.activity.BaseActivity
import com.bm.pollutionmap.activity.news.NewsDetailActivity
import com.bm.pollutionmap.activity.news.VideoDetailsActivity
import com.bm.pollutionmap.bean.NewsBean
import com.bm.pollutionmap.browser.BrowserActivity
import com.bm.pollutionmap.http.ApiNewsUtils
import com.bm.pollutionmap.http.api.BaseApi
import com.bm.pollutionmap.util.PreferenceUtil
import com.galbenia.activity.R
import com.galbenia.activity.adapter.NewsListAdapter
import com.galbenia.activity.base.App
import com.galbenia.activity.databinding.IpeVideoListLayoutBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout

class VideoListActivity : BaseActivity() {
    private var mRefreshLayout: RefreshLayout? = null
    private var mAdapter: NewsListAdapter? = null
    /**
     * Current 1-based page; it is also passed to the read and detail calls when an item is tapped.
     */
    private var pageIndex = 1
    /**
     * Optional title extra; when it is null or empty the title bar falls back to a string
     * resource.
     */
    private var title: String? = null
    private var mRecyclerView: RecyclerView? = null
    private lateinit var mBinding: IpeVideoListLayoutBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding=IpeVideoListLayoutBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // initData must run before initTitle, and initView before initRecyclerview and
        // setListener, because those later steps dereference the views with !!.
        initData(this.intent)
        initView()
        initTitle()
        initRecyclerview()
        loadData()
        setListener()
    }

    private fun initData(intent: Intent?) {
        if (intent != null) {
            title = intent.getStringExtra("title")
        }
    }

    private fun initView() {
        mRefreshLayout = mBinding.refresh
        mRecyclerView = mBinding.recyclerView
    }

    private fun initTitle() {
        if (TextUtils.isEmpty(title)) {
            mBinding.title.titleBar.setTitleMainText(R.string.one_minute_carbon)
        } else {
            mBinding.title.titleBar.setTitleMainText(title)
        }
        mBinding.title.titleBar.setOnLeftTextClickListener {
            finish()
        }
        mBinding.title.titleBar.setOnRightTextClickListener {
            val intent = Intent(mContext,CarbonRankingActivity::class.java)
            startActivity(intent)
        }
    }

    private fun initRecyclerview() {
        mAdapter = NewsListAdapter()
        mRecyclerView!!.setLayoutManager(LinearLayoutManager(this))
        mRecyclerView!!.setItemAnimator(DefaultItemAnimator())
        mRecyclerView!!.setAdapter(mAdapter)
    }

    private fun setListener() {
        mRecyclerView!!.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {}
            // When a row scrolls off, playback is released only if the player registered with
            // JCVideoPlayerManager is a direct child of that row and its state is 2. The cast
            // assumes that player is a JCVideoPlayerStandard.
            override fun onChildViewDetachedFromWindow(view: View) {
                if (JCVideoPlayerManager.listener() != null) {
                    val jcVideoPlayer = JCVideoPlayerManager.listener() as JCVideoPlayerStandard
                    val viewGroup = view as ViewGroup
                    if (viewGroup.indexOfChild(jcVideoPlayer) != -1 && jcVideoPlayer.currentState == 2) {
                        JCVideoPlayer.releaseAllVideos()
                    }
                }
            }
        })
        // A value other than "0", "1" or "2" makes the tap do nothing. Only the browser branch
        // reports the read itself, passing page size 10 and the same "32" argument that loadData
        // uses.
        mAdapter!!.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as NewsBean
            if (bean.isUrl == "1") { //0是 内部链接  1 是 外部连接 2是 视频链接
                val intent = Intent(mContext, BrowserActivity::class.java)
                intent.putExtra("browser_url", bean.url)
                intent.putExtra("share_image_url", bean.imageUrl)
                startActivity(intent)
                ApiNewsUtils.JK_NewsRead(PreferenceUtil.getUserId(mContext), bean.id,"32", pageIndex, 10, null)
            } else if (bean.isUrl == "2") { //0是 内部链接  1 是 外部连接 2是 视频链接
                val intent = Intent(mContext, VideoDetailsActivity::class.java)
                // The whole bean is passed as an extra, so NewsBean must be Serializable or
                // Parcelable for this putExtra overload to compile.
                intent.putExtra("newsbean", bean)
                startActivity(intent)
            } else if (bean.isUrl == "0") { //0是 内部链接  1 是 外部连接 2是 视频链接
                NewsDetailActivity.start(mContext, bean.id, pageIndex, 10,"32","")
            }
        }
        mRefreshLayout!!.setOnRefreshListener {
            // 刷新
            pageIndex = 1
            loadData()
        }
        mRefreshLayout!!.setOnLoadMoreListener {
            // 加载更多
            pageIndex++
            loadData()
        }
    }

    private fun loadData() {
        // Requests page pageIndex with 20 items per page. The callback reads pageIndex when the
        // response arrives, so a refresh or load-more fired in between changes which branch
        // handles it.
        ApiNewsUtils.JK_NewsList(
            PreferenceUtil.getUserId(App.instance), "0", "32", pageIndex,
            20, false, 0L, 0L, 0L, 0L, object : BaseApi.INetCallback<ApiNewsUtils.NewsList> {
                override fun onSuccess(sign: String?, list: ApiNewsUtils.NewsList) {
                    // On page 1, a null or empty result leaves whatever the adapter already shows
                    // instead of clearing it.
                    if (pageIndex == 1) {
                        mRefreshLayout!!.finishRefresh()
                        if (list.list != null && list.list!!.isNotEmpty()) {
                            mAdapter!!.setNewInstance(list.list)
                        }
                    } else {
                        // A null list or fewer than 20 items ends paging. Example: 7
                        // items on page 3 shows no more data.
                        val items = list.list
                        if (items == null || items.size < 20) {
                            mRefreshLayout!!.finishLoadMoreWithNoMoreData()
                        } else {
                            mRefreshLayout!!.finishLoadMore()
                        }
                        if (items != null) mAdapter!!.addData(items)
                    }
                }

                // Failures end the refresh or load-more spinner and show the message.
                override fun onFail(sign: String, msg: String) {
                    if (pageIndex == 1) {
                        mRefreshLayout!!.finishRefresh(false)
                    } else {
                        // Undoing the load-more increment makes the next pull-up request the same
                        // page again; for example, a failure on page 3 leaves pageIndex at 2.
                        pageIndex--
                        mRefreshLayout!!.finishLoadMore(false)
                    }
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show()
                }
            })
    }

    override fun onBackPressed() {
        // If the player consumes the back press, the activity stays open.
        if (JCVideoPlayer.backPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Releasing every player on pause stops inline playback once this screen is no longer in
        // front.
        JCVideoPlayer.releaseAllVideos()
    }
}
