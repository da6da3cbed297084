/*
 * Shows a paged list of WetTopbean items fetched for the stored user ID, refreshed by pull-down
 * and extended by load-more on one refresh layout. indexPage is the shared state: refresh sets it
 * to 1, load-more increments it, and loadData reads it both to request that page and to decide
 * whether the result replaces or extends the list and which finish call ends the gesture. Tapping
 * an item opens ObserveReportActivity, and the title bar's right button captures the screen for
 * sharing.
 */
package com.galbenia.activity.ui.map.ecology

import android.content.Intent
import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import com.bm.pollutionmap.bean.WetTopbean
import com.bm.pollutionmap.http.ApiWaterUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.share.UmengLoginShare
import com.bm.pollutionmap.util.BitmapUtils
import com.bm.pollutionmap.util.PreferenceUtil
import com.galbenia.activity.adapter.WetTopAdapter
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.ActivityWetTopBinding
import com.galbenia.activity.ext.saveToFile
import android.widget.Toast
import java.io.File

class WetTopActivity : BaseActivity<ActivityWetTopBinding>() {
    /**
     * Page number sent to getWetTopList; the value 1 means the result replaces the whole list.
     */
    private var indexPage = 1
    private val adapter by lazy { WetTopAdapter() }

    private fun initRecyclerView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
    }

    private fun initTitleBar() {
        mBinding.title.titleBar.setOnLeftTextClickListener { finish() }
        mBinding.title.titleBar.setDividerVisible(false)
        mBinding.title.titleBar.setBackgroundColor(Color.TRANSPARENT)
        mBinding.title.titleBar.setRightTextDrawable(2131232058)
        mBinding.title.titleBar.setOnRightTextClickListener { onShare() }
    }

    private fun onShare() {
        // Captures the root view as a bitmap; when createBitmapFromView returns null, nothing is
        // shared.
        BitmapUtils.createBitmapFromView(mBinding.root)?.let {
            // The !! throws if no bitmap comes back after the bottom strip is added.
            val bitmap = UmengLoginShare.addShareBottomBitmap(this, it)!!
            // The bitmap is written to a file because the share board is given a File built from
            // this path.
            val path = bitmap.saveToFile(mContext)
            UmengLoginShare.ShowShareBoard(this@WetTopActivity, File(path), "", "", "", 1, null)
        }
    }

    override fun initEvents() {
        super.initEvents()
        mBinding.refreshLayout.setOnRefreshListener {
            // Reset before loadData so the callback treats the result as page 1 and replaces the
            // list.
            indexPage = 1
            loadData()
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            // Incremented before loadData, so the request asks for the next page, for example 2
            // after the first load.
            indexPage++
            loadData()
        }
        adapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.getItem(position) as WetTopbean
            val intent = Intent(mContext, ObserveReportActivity::class.java)
            // The item's id is passed as an Integer extra under the key "guijiid".
            intent.putExtra("guijiid", Integer.valueOf(bean.id))
            startActivity(intent)
        }
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
        initRecyclerView()
    }

    override fun loadData() {
        super.loadData()
        val userId = PreferenceUtil.getUserId(this)
        ApiWaterUtils.getWetTopList(indexPage, userId, "", object : BaseV2Api.INetCallback<List<WetTopbean>> {
            // On failure the refresh or load-more is finished and the message is shown.
            override fun onFail(sign: String, msg: String) {
                // Uses the same indexPage test as onSuccess to end whichever gesture started the
                // request.
                if (indexPage == 1) {
                    mBinding.refreshLayout.finishRefresh()
                } else {
                    mBinding.refreshLayout.finishLoadMore()
                }
                Toast.makeText(this@WetTopActivity, msg, Toast.LENGTH_SHORT).show()
            }

            override fun onSuccess(sign: String, t: List<WetTopbean>?) {
                // A null list finishes neither the refresh nor the load-more.
                t?.let {
                    // A page with fewer than 20 items is the last one
                    if (indexPage == 1) {
                        // For example, 12 items on page 1 end the refresh with no more data
                        // marked, while 20 items leave load-more open.
                        if (it.size < 20) {
                            mBinding.refreshLayout.finishRefreshWithNoMoreData()
                        } else {
                            mBinding.refreshLayout.finishRefresh()
                        }
                        adapter.setList(it)
                    } else {
                        if (it.size < 20) {
                            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            mBinding.refreshLayout.finishLoadMore()
                        }
                        // Later pages are appended after the items already shown.
                        adapter.addData(it)
                    }
                }
            }
        })
    }

    override fun getViewBinding(): ActivityWetTopBinding = ActivityWetTopBinding.inflate(layoutInflater)

}
