/*
 * Shows this month's plastic-reduction ranking as a paged list, where the first page comes from
 * loadData and each later page is requested by load-more. The shared pageIndex goes up in the
 * load-more listener and back down in the failure callback. The title bar fades from transparent
 * to solid as the app bar collapses, and its title appears only when the bar is fully collapsed.
 * Tapping a row opens OwnPlasticListActivity for that RankItem. Sharing captures the whole screen
 * as a bitmap.
 */
package com.galbenia.activity.ui.map.plastic

import android.graphics.Bitmap
import android.graphics.Color
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.mibelix.common.widget.itemdecoration.DividerItemDecoration
import com.bm.pollutionmap.http.ApiPlasticUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.share.UmengLoginShare
import com.bm.pollutionmap.util.BitmapUtils
import com.bm.pollutionmap.util.DateUtils
import com.bm.pollutionmap.util.PreferenceUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galbenia.activity.R
import com.galbenia.activity.adapter.PlasticRankingAdapter
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.bean.PlaRankBean
import com.galbenia.activity.bean.RankItem
import com.galbenia.activity.databinding.IpePlasticRankingLayoutBinding
import com.google.android.material.appbar.AppBarLayout
import com.hjq.toast.ToastUtils
import kotlin.math.abs

/**
 * 减塑观察--排行榜
 * */
class PlasticRankingActivity : BaseActivity<IpePlasticRankingLayoutBinding>() {

    /**
     * Created in initRecyclerView. initEvents attaches the item click listener through this
     * nullable reference, so the listener only takes effect if initRecyclerView has already run.
     */
    private var mAdapter: PlasticRankingAdapter? = null
    /**
     * One-based page number sent with every ranking request. It never drops below 1, because
     * onFail only decrements it when it is above 1.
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

    private fun initView() {
        val month = DateUtils.getCurrentMonth()
        // The current month from DateUtils fills the placeholder in the month_ranking format
        // string.
        mBinding.textView1.text = String.format(getString(R.string.month_ranking), month)
    }

    private fun initTitleBar() {
        mBinding.titleBarView.setOnLeftTextClickListener { finish() }
        mBinding.titleBarView.setRightTextDrawable(R.drawable.icon_share_white)
        mBinding.titleBarView.setOnRightTextClickListener { onShare() }
    }

    // 分享图片
    private fun onShare() {
        // Captures the entire root layout, including the list and app bar, as it is currently
        // drawn.
        var viewBitmap: Bitmap? = BitmapUtils.getViewBitmap(mBinding.root)
        if (viewBitmap != null) {
            // A share footer is added to the snapshot before the share board is shown with that
            // combined image.
            val bitmap = UmengLoginShare.addShareBottomBitmap(this, viewBitmap)
            UmengLoginShare.ShowShareBoard(this, bitmap, "", "", "", 1, null)
        }
        // The raw snapshot is recycled after the share board has been handed the combined bitmap.
        // The safe call makes this a no-op when capture returned null.
        viewBitmap?.recycle()
    }

    private fun initRecyclerView() {
        mAdapter = PlasticRankingAdapter()
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.addItemDecoration(DividerItemDecoration(mContext, 10))
        mBinding.recyclerView.adapter = mAdapter
    }

    override fun initEvents() {
        super.initEvents()
        mBinding.appBarLayout.addOnOffsetChangedListener { appBarLayout: AppBarLayout, i: Int ->
            if (i == 0) {
                // Offset 0 means fully expanded, so the bar gets the same blue at alpha 0 and no
                // title.
                mBinding.titleBarView.setBackgroundColor(Color.argb(0, 0x44, 0x7e, 0xde))
                mBinding.titleBarView.setTitleMainText("")
            } else if (abs(i) >= appBarLayout.totalScrollRange) {
                // Fully collapsed means the offset magnitude has reached the scroll range, so the
                // bar becomes opaque and shows the title.
                mBinding.titleBarView.setBackgroundColor(Color.argb(255, 0x44, 0x7e, 0xde))
                mBinding.titleBarView.setTitleMainText("减塑观察排行榜")
            } else {
                // i is zero or negative while collapsing, so its magnitude over the range gives an
                // alpha that rises from 0 toward 255. Halfway through a 200px range, i = -100
                // gives 255 * 0.5 = 127.
                val curtop = (255 * (abs(i) * 1f / appBarLayout.totalScrollRange)).toInt()
                mBinding.titleBarView.setBackgroundColor(Color.argb(curtop, 0x44, 0x7e, 0xde))
                mBinding.titleBarView.setTitleMainText("")
            }
        }

        // The tapped row is cast to RankItem and sent to the next screen under the "rank" extra.
        mAdapter?.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
            val data = adapter.getItem(i) as RankItem
            val intent = Intent(mContext, OwnPlasticListActivity::class.java)
            intent.putExtra("rank", data)
            startActivity(intent)
        }

        mBinding.smartRefreshLayout.setOnLoadMoreListener {
            // The page is advanced before the request, and it is rolled back if onFail runs.
            ++pageIndex
            loadData()
        }
    }

    override fun loadData() {
        super.loadData()
        // The request runs only when a local city is stored. The city itself is not passed, since
        // the first two arguments are fixed "0" values.
        val currentCity = PreferenceUtil.getLocalCity(mContext)
        if (currentCity != null) {
            ApiPlasticUtils.JianSu_GuanChaPaiHang(
                "0",
                "0",
                pageIndex,
                object : BaseV2Api.INetCallback<PlaRankBean> {
                    override fun onSuccess(sign: String, data: PlaRankBean?) {
                        data?.let {
                            // A page with fewer than 20 rows is taken as the last one and disables
                            // further load-more. A full page of 20 only ends the current
                            // load-more.
                            if (it.data.size < 20) {
                                mBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                            } else {
                                mBinding.smartRefreshLayout.finishLoadMore()
                            }
                            // Rows are appended, so pages accumulate in the adapter rather than
                            // replacing each other.
                            mAdapter?.addData(it.data)
                        }
                    }

                    override fun onFail(sign: String, msg: String) {
                        ToastUtils.show(msg)
                        // A failure on page 1 leaves pageIndex at 1, so the next load-more asks
                        // for page 2.
                        if (pageIndex > 1) {
                            --pageIndex
                        }
                        mBinding.smartRefreshLayout.finishLoadMore()
                    }
                })
        }

    }
}
