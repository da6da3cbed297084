/*
 * Shows a paged, pull-to-refresh list of news items, some with inline video, under a title taken
 * from the launching intent. onCreate binds the layout, sets the title bar and the list, starts
 * the first load and then attaches the listeners. loadData serves the first load, refresh and
 * load-more alike, and the shared pageIndex decides whether the response replaces the list or is
 * appended to it. Inline playback is released when the playing row leaves the window and when the
 * activity pauses, and back presses go to the player first.
 */
package com.galbenia.activity.ui.share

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
import com.bm.pollutionmap.application.App
import com.bm.pollutionmap.bean.NewsBean
import com.bm.pollutionmap.browser.BrowserActivity
import com.bm.pollutionmap.http.ApiNewsUtils
import com.bm.pollutionmap.http.api.BaseApi
import com.bm.pollutionmap.util.PreferenceUtil
import com.galbenia.activity.R
import com.galbenia.activity.adapter.NewsListAdapter
import com.galbenia.activity.databinding.IpeVideoListLayoutBinding
import com.galbenia.activity.ui.carbon.CarbonRankingActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout

import java.io.Serializable

class VideoListActivity : BaseActivity() {
    private lateinit var mBinding: IpeVideoListLayoutBinding
    private lateinit var mRefreshLayout: RefreshLayout
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mAdapter: NewsListAdapter
    /**
     * Optional "title" extra; when it is null or empty the title bar shows a fixed string resource
     * instead.
     */
    private var title: String? = null
    /**
     * Shared by loadData and both refresh-layout listeners; the value 1 makes the next response
     * replace the adapter contents instead of appending to them.
     */
    private var pageIndex = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = IpeVideoListLayoutBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initData(intent)
        initView()
        initTitle()
        initRecyclerview()
        loadData()
        setListener()
    }

    private fun initData(intent: Intent?) {
        intent?.let {
            title = it.getStringExtra("title")
        }
    }

    private fun initView() {
        mRefreshLayout = mBinding.refresh
        mRecyclerView = mBinding.recyclerView
    }

    private fun initTitle() {
        if (TextUtils.isEmpty(title)) mBinding.title.titleBar.setTitleMainText(R.string.one_minute_carbon) else mBinding.title.titleBar.setTitleMainText(
            title)
        mBinding.title.titleBar.setOnLeftTextClickListener { finish() }
        mBinding.title.titleBar.setOnRightTextClickListener {
            startActivity(Intent(mContext,
                CarbonRankingActivity::class.java))
        }
    }

    private fun initRecyclerview() {
        mAdapter = NewsListAdapter()
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.itemAnimator = DefaultItemAnimator()
        mRecyclerView.adapter = mAdapter
    }

    private fun setListener() {
        // When a row leaves the window, playback is released only if that row directly contains
        // the player registered with JCVideoPlayerManager and that player is playing; other rows
        // detaching leave the video running.
        mRecyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewDetachedFromWindow(view: View) {
                if (JCVideoPlayerManager.listener() != null) {
                    val jcVideoPlayer: JCVideoPlayerStandard =
                        JCVideoPlayerManager.listener() as JCVideoPlayerStandard
                    // state 2: playing
                    if ((view as ViewGroup).indexOfChild(jcVideoPlayer) != -1 && jcVideoPlayer.currentState == 2) {
                        JCVideoPlayer.releaseAllVideos()
                    }
                }
            }

            override fun onChildViewAttachedToWindow(view: View) {}
        })
        // isUrl is compared as a string, and a value other than "0", "1" or "2" makes the tap do
        // nothing.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val news = adapter.getItem(position) as NewsBean
            if (news.isUrl == "1") {   //网址跳转webview
                val intent2 = Intent(mContext, BrowserActivity::class.java)
                intent2.putExtra("browser_url", news.url)
                intent2.putExtra("share_image_url", news.imageUrl)
                startActivity(intent2)
                // Only the browser branch reports the read from this screen, and it passes no
                // callback, so the outcome is not handled here.
                ApiNewsUtils.JK_NewsRead(PreferenceUtil.getUserId(mContext),
                    news.id,
                    "32",
                    pageIndex,
                    10,
                    null)
            } else if (news.isUrl == "2") {   //视频跳转新闻视频详情
                val intent3 = Intent(mContext, VideoDetailsActivity::class.java)
                intent3.putExtra("newsbean", news as Serializable)
                startActivity(intent3)
            } else if (news.isUrl == "0") {   //内容跳转新闻详情
                NewsDetailActivity.start(mContext, news.id, pageIndex, 10, "32", "")
            }
        }
        // Refresh goes back to page 1 so that the response replaces the list instead of being
        // appended.
        mRefreshLayout.setOnRefreshListener {
            pageIndex = 1
            loadData()
        }
        mRefreshLayout.setOnLoadMoreListener {
            // The index is raised before the request and lowered again in onFail, which also
            // finishes the load-more footer.
            pageIndex++
            loadData()
        }
    }

    private fun loadData() {
        // The same request serves the first load, refresh and load-more; only pageIndex differs
        // between them, always with 20 rows per page.
        ApiNewsUtils.JK_NewsList(PreferenceUtil.getUserId(App.getInstance()),
            "0",
            "32",
            pageIndex,
            20,
            false,
            0,
            0,
            0,
            0,
            object : BaseApi.INetCallback<ApiNewsUtils.NewsList> {
                override fun onSuccess(sign: String?, l: ApiNewsUtils.NewsList) {
                    // On page 1 a null or empty list keeps the rows already shown, because
                    // setNewInstance runs only for a non-empty list; for example, a refresh that
                    // returns 0 items only stops the spinner.
                    if (pageIndex == 1) {
                        mRefreshLayout.finishRefresh()
                        l.list?.let {
                            if (it.size > 0) {
                                mAdapter.setNewInstance(l.list)
                            }
                        }
                    } else {
                        // Pages are requested 20 rows at a time; a null list or fewer than 20
                        // rows ends paging.
                        val items = l.list
                        if (items == null || items.size < 20) mRefreshLayout.finishLoadMoreWithNoMoreData() else mRefreshLayout.finishLoadMore()
                        if (items != null) mAdapter.addData(items)
                    }
                }

                override fun onFail(sign: String, msg: String) {
                    // A failed refresh leaves the index at 1. A failed load-more lowers it, for
                    // example from 3 back to 2, so the next load-more asks for page 3 again.
                    if (pageIndex == 1) {
                        mRefreshLayout.finishRefresh(false)
                    } else {
                        pageIndex--
                        mRefreshLayout.finishLoadMore(false)
                    }
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show()
                }
            })
    }


    /**
     * A true result from JCVideoPlayer.backPress means the player took the press, so the activity
     * stays open.
     */
    override fun onBackPressed() {
        if (JCVideoPlayer.backPress()) {
            return
        }
        super.onBackPressed()
    }

    /**
     * Any video still playing is released whenever the activity leaves the foreground, not only
     * when its row scrolls away.
     */
    override fun onPause() {
        super.onPause()
        JCVideoPlayer.releaseAllVideos()
    }
}
