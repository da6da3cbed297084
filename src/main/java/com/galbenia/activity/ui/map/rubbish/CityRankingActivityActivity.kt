/*
 * Shows a paged ranking of cities on a screen with a collapsing header. initViews creates the
 * adapter, and initEvents wires load-more, item taps, header fading and the back and share
 * buttons. loadData fetches one page of ranking entries at a time and appends it to the list.
 * Tapping a city opens its detail web page in the in-app browser for logged-in users and sends
 * other users to quick login. Sharing captures the whole screen as an image and opens the share
 * board with it.
 */
package com.galbenia.activity.ui.map.rubbish

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bm.pollutionmap.bean.RubbishIndexBean
import com.bm.pollutionmap.browser.BrowserActivity
import com.bm.pollutionmap.http.ApiRubbishUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.share.UmengLoginShare
import com.bm.pollutionmap.util.BitmapUtils
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.util.Utils
import com.bm.pollutionmap.adapter.RubbishIndexAdapter
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.config.WebUrl
import com.galbenia.activity.databinding.IpeCityRankingLayoutBinding
import com.galbenia.activity.ext.ImageExt
import com.galbenia.activity.ui.login.QuickLoginActivity
import com.google.android.material.appbar.AppBarLayout
import java.io.File
import kotlin.math.abs

class CityRankingActivityActivity : BaseActivity<IpeCityRankingLayoutBinding>() {

    var pageType = 56

    private var adapter: RubbishIndexAdapter? = null

    /**
     * Changes only through load-more, which increments it, and a failed request, which decrements
     * it; nothing resets it to 1, so every successful page is appended.
     */
    private var pageIndex = 1
    private var mLinearLayoutManager: LinearLayoutManager? = null
    private var current = -1

    override fun initEvents() {
        super.initEvents()
        // pageIndex is advanced before loadData, and it is rolled back when a request fails.
        mBinding.refreshLayout.setOnLoadMoreListener {
            pageIndex++
            loadData()
        }

        // The listener is attached only if initRecyclerView has already created the adapter; with
        // a null adapter this call does nothing.
        adapter?.setOnItemClickListener { adapter, view, position ->
            if (PreferenceUtil.getLoginStatus(mContext)) {
                val data: RubbishIndexBean = adapter.getItem(position) as RubbishIndexBean
                val intent = Intent(mContext, BrowserActivity::class.java)
                // The detail URL template is filled with the current user id first and the tapped
                // city's id second.
                val detailWeb = java.lang.String.format(
                    WebUrl.getCITY_DETAIL(),
                    PreferenceUtil.getUserId(mContext),
                    data.cityId
                )
                intent.putExtra("browser_url", detailWeb)
                startActivity(intent)
            } else {
                val intent = Intent(mContext, QuickLoginActivity::class.java)
                startActivity(intent)
            }
        }

        mBinding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, i: Int) {
                // An offset of 0 means the header is fully expanded, so the toolbar is transparent
                // and the large header shows. At the full scroll range the toolbar is opaque and
                // the compact title replaces the header. All three branches use the same colour
                // and change only its alpha.
                if (i == 0) {
                    mBinding.toolbar.setBackgroundColor(Color.argb(0, 68, 126, 222))
                    mBinding.collapsedTitle.visibility = View.GONE
                    mBinding.expandedHeader.visibility = View.VISIBLE
                } else if (abs(i) >= appBarLayout.totalScrollRange) {
                    mBinding.toolbar.setBackgroundColor(Color.argb(255, 68, 126, 222))
                    mBinding.collapsedTitle.visibility = View.VISIBLE
                    mBinding.expandedHeader.visibility = View.GONE
                } else {
                    // i is negative, so alpha rises as the bar collapses. For example, i = -150
                    // with a range of 300 gives 127.
                    val alpha = (abs(i).toFloat() / appBarLayout.totalScrollRange * 255.0f).toInt()
                    mBinding.toolbar.setBackgroundColor(Color.argb(alpha, 68, 126, 222))
                    mBinding.collapsedTitle.visibility = View.GONE
                    mBinding.expandedHeader.visibility = View.VISIBLE
                }
            }
        })

        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.ivShare.setOnClickListener { onShareRubbishIndex() }
    }


    private fun initRecyclerView() {
        adapter = RubbishIndexAdapter()
        mLinearLayoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.layoutManager = mLinearLayoutManager
        mBinding.recyclerView.adapter = adapter
    }

    private fun onShareRubbishIndex() {
        // The captured bitmap is recycled after the shared image has been saved; when the capture
        // returns null, nothing is shared.
        val bitmap = BitmapUtils.getViewBitmap(mBinding.root)
        bitmap?.let {
            val b = UmengLoginShare.addShareBottomBitmap(this, it)
            val fileName = ImageExt.saveBitmap(b!!, mContext)
            UmengLoginShare.ShowShareBoard(
                this,
                File(fileName),
                "",
                "",
                "",
                1,
                null
            )
        }
        bitmap?.recycle()
    }

    override fun initViews() {
        super.initViews()
        initRecyclerView()
    }

    override fun loadData() {
        super.loadData()
        // The first two arguments are fixed, so only the page number changes between requests.
        ApiRubbishUtils.loadRubbishIndex(
            "0",
            "",
            pageIndex,
            object : BaseV2Api.INetCallback<List<RubbishIndexBean>> {
                override fun onFail(sign: String, msg: String) {
                    // Unlike the case list, a failure here shows no message; it only rolls the
                    // page back and ends load-more as failed.
                    if (pageIndex > 1) pageIndex--
                    mBinding.refreshLayout.finishLoadMore(false)
                }
                override fun onSuccess(errCode: String?, date: List<RubbishIndexBean>?) {
                    date?.let {
                        // A page shorter than 20 entries is treated as the last. For example, a
                        // page of 7 disables further load-more, while a full page of 20 keeps it
                        // active; in both cases the entries are appended.
                        if (it.size < 20) {
                            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            mBinding.refreshLayout.finishLoadMore()
                        }
                        adapter?.addData(it)
                    }
                }
            })
    }

    override fun getViewBinding(): IpeCityRankingLayoutBinding {
        // The status bar is set up here, before the layout is inflated.
        Utils.setStatusBar(this, false, true)
        return IpeCityRankingLayoutBinding.inflate(layoutInflater)
    }
}
