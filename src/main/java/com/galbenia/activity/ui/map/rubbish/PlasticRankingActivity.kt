/*
 * Shows a paged ranking for plastic-reduction observations under a collapsing header, with the
 * current day placed in the header text. The adapter starts empty, and each successful page, the
 * first included, is appended to it. Load-more requests the next pageIndex, and a failed page is
 * rolled back with a toast. Fetching happens only while a local city is stored, although the
 * request always passes "0" for both of its leading arguments. Tapping a row opens the detail list
 * with the whole RankItem, and share sends a screenshot of the screen.
 */
package com.galbenia.activity.ui.map.rubbish

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import com.bm.pollutionmap.http.ApiPlasticUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.share.UmengLoginShare
import com.bm.pollutionmap.util.BitmapUtils
import com.bm.pollutionmap.util.DateUtils
import com.bm.pollutionmap.util.PreferenceUtil
import com.galbenia.activity.R
import com.galbenia.activity.adapter.PlasticRankingAdapter
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.bean.PlaRankBean
import com.galbenia.activity.bean.RankItem
import com.galbenia.activity.databinding.IpePlasticRankingLayoutBinding
import com.galbenia.activity.ext.ImageExt
import com.galbenia.activity.widget.itemdecoration.DividerItemDecoration
import com.google.android.material.appbar.AppBarLayout
import com.hjq.toast.ToastUtils
import java.io.File
import kotlin.math.abs

class PlasticRankingActivity : BaseActivity<IpePlasticRankingLayoutBinding>() {
    private var mAdapter: PlasticRankingAdapter? = null
    /**
     * One-based page number. Load-more increments it, and onError decrements it when it is above
     * 1.
     */
    private var pageIndex = 1

    override fun getViewBinding(): IpePlasticRankingLayoutBinding {
        return IpePlasticRankingLayoutBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
        initView()
        initRecyclerView()
    }

    override fun initEvents() {
        super.initEvents()
        // The title text appears only in the fully collapsed state; both other branches clear it.
        mBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (verticalOffset == 0) {
                mBinding.titleBarView.setBackgroundColor(Color.argb(0, 68, 126, 222))
                mBinding.titleBarView.setTitleMainText("")
            } else if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                mBinding.titleBarView.setBackgroundColor(Color.argb(255, 68, 126, 222))
                mBinding.titleBarView.setTitleMainText("减塑观察排行榜")
            } else {
                // The title stays blank until the bar is fully collapsed. Example with a range of
                // 300 and an offset of -150: the alpha works out to 0.5 * 255, which is 127.
                val abs = ((-verticalOffset / appBarLayout.totalScrollRange.toFloat()) * 255).toInt()
                mBinding.titleBarView.setBackgroundColor(Color.argb(abs, 68, 126, 222))
                mBinding.titleBarView.setTitleMainText("")
            }
        })
        // The tapped RankItem is passed whole as the "rankItem" extra.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val rankItem = adapter.getItem(position) as RankItem
            val intent = Intent(mContext, OwnPlasticListActivity::class.java)
            intent.putExtra("rankItem", rankItem)
            startActivity(intent)
        }
        mBinding.smartRefreshLayout.setOnLoadMoreListener { refreshLayout ->
            pageIndex++
            loadData()
        }
    }

    private fun initView() {
        // Fills the plastic_look format string with the value from DateUtils.getCurrentDay().
        mBinding.textView1.text = String.format(getString(R.string.plastic_look), DateUtils.getCurrentDay())
    }

    private fun initTitleBar() {
        mBinding.titleBarView.setOnLeftTextClickListener { finish() }
        mBinding.titleBarView.setRightTextDrawable(R.drawable.map_sharred_icon_bg)
        mBinding.titleBarView.setOnRightTextClickListener { onShare() }
    }

    private fun initRecyclerView() {
        mAdapter = PlasticRankingAdapter()
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        // Adds dividers between rows, built with the value 10.
        mBinding.recyclerView.addItemDecoration(DividerItemDecoration(mContext, 10))
        mBinding.recyclerView.adapter = mAdapter
    }

    override fun loadData() {
        super.loadData()
        // The stored city is only tested for presence, and its contents are not used in the
        // request.
        if (PreferenceUtil.getLocalCity(mContext) != null) {
            ApiPlasticUtils.getPlasticRanking("0", "0", pageIndex, object : BaseV2Api.INetCallback<PlaRankBean> {
                override fun onError(sign: String?, msg: String?) {
                    // On failure the server message is shown as a toast and the load-more footer
                    // is finished so the same page can be asked for again.
                    if (pageIndex > 1) pageIndex--
                    mBinding.smartRefreshLayout.finishLoadMore(false)
                    ToastUtils.show(msg)
                }

                override fun onSuccess(sign: String?, bean: PlaRankBean?) {
                    if (bean != null) {
                        val data = bean.data
                        // Fewer than 20 rows is taken as the last page and stops further
                        // load-more.
                        if (data.size < 20) {
                            mBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            mBinding.smartRefreshLayout.finishLoadMore()
                        }
                        // Always appends, because this screen never replaces or clears the list.
                        mAdapter?.addData(data)
                    }
                }
            })
        }
    }

    private fun onShare() {
        // The root view is captured, a bottom strip is added, and the image is saved to a file for
        // the share board, the same way as on the personal ranking screen.
        val captureView: Bitmap? = BitmapUtils.captureView(mBinding.root)
        if (captureView != null) {
            val shareBitmap = UmengLoginShare.addShareBottomBitmap(this, captureView)
            val shareUrl: String = ImageExt.saveToFile(shareBitmap!!, mContext)
            UmengLoginShare.ShowShareBoard(this, File(shareUrl), "", "",
                    "", 1, null)
        }
        captureView?.recycle()
    }
}
