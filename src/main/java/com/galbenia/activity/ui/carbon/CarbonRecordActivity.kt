/*
 * Shows one user's carbon records as a paged list of expandable rows, under a header with the
 * user's avatar and name, and lets the screen be shared as an image. The user id, name, avatar URL
 * and car flag come from the launching intent's extras. initViews builds the header, title bar and
 * adapter, initEvents wires load-more and tap-to-expand onto that adapter, and loadData requests
 * one page per call. pageIndex and current are the state shared across callbacks. The click
 * listener is attached through mAdapter?., so it is only set if initRecyclerView has already
 * created the adapter.
 */
package com.galbenia.activity.ui.carbon

import android.graphics.Bitmap
import android.graphics.Typeface
import android.text.style.AbsoluteSizeSpan
import android.text.style.CharacterStyle
import android.text.style.StyleSpan
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import coil.transform.CircleCropTransformation
import com.bm.pollutionmap.http.ApiCarbonUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.share.UmengLoginShare
import com.bm.pollutionmap.util.BitmapUtils
import com.drake.serialize.intent.bundle
import com.drake.spannable.addSpan
import com.drake.spannable.span.ColorSpan
import com.galbenia.activity.R
import com.galbenia.activity.adapter.CarbonRecordAdapter
import com.galbenia.activity.base.App
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.bean.CarbonBean
import com.galbenia.activity.bean.CarbonItem
import com.galbenia.activity.databinding.IpeCarbonRecordLayoutBinding
import com.galbenia.activity.ext.saveBitmap
import com.hjq.toast.ToastUtils
import java.io.File

class CarbonRecordActivity : BaseActivity<IpeCarbonRecordLayoutBinding>() {
    private val userId: String by bundle()
    private val userName: String by bundle()
    private val imgHeadUrl: String by bundle()
    /**
     * Defaults to false when the extra is absent, and picks request type "1" over "0" in loadData.
     */
    private val isCar: Boolean by bundle(false)
    private var mAdapter: CarbonRecordAdapter? = null
    /**
     * Page to request next, starting at 1, so the first loadData call fetches page 1.
     */
    private var pageIndex = 1
    /**
     * Position of the last tapped row, or -1 before any tap, used to collapse that row when
     * another one opens.
     */
    private var current = -1
    private fun initHeadView() {
        mBinding.imgHead.load(imgHeadUrl) {
            placeholder(R.mipmap.ic_default_head)
            error(R.mipmap.ic_default_head)
            fallback(R.mipmap.ic_default_head)
            transformations(CircleCropTransformation())
        }
        mBinding.tvName.text = userName
    }

    private fun initRecyclerView() {
        mAdapter = CarbonRecordAdapter()
        mBinding.rvRecord.layoutManager = LinearLayoutManager(mContext)
        mBinding.rvRecord.adapter = mAdapter
    }

    private fun initTitleBar() {
        mBinding.titleLayout.titleBar.setTitleMainText(getString(R.string.str_carbon_trade_list))
        mBinding.titleLayout.titleBar.setOnLeftTextClickListener {
            finish()
        }
        mBinding.titleLayout.titleBar.setRightTextDrawable(R.drawable.svg_share_white)
        mBinding.titleLayout.titleBar.setOnRightTextClickListener {
            onShare()
        }
    }

    private fun onShare() {
        // A null capture skips sharing entirely.
        val bitmap: Bitmap? = BitmapUtils.captureView(mBinding.root)
        bitmap?.let {
            val shareBitmap = UmengLoginShare.addShareBottomBitmap(this, it)!!
            val filePath = shareBitmap.saveBitmap(mContext)
            UmengLoginShare.ShowShareBoard(this, File(filePath), "", "", "", 1, null)
        }
        // The captured bitmap is recycled only after the share image has been built from it and
        // saved to a file.
        bitmap?.recycle()
    }

    override fun initEvents() {
        super.initEvents()
        mBinding.refreshLayout.setOnLoadMoreListener {
            // The page is advanced before the request so that onFail can step it back.
            pageIndex += 1
            loadData()
        }
        // Expand the tapped record and collapse the one expanded before it
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as CarbonItem
            // Tapping the same row again toggles it. Otherwise, for taps on row 2 then row 5, row
            // 5 opens, row 2 closes, both rows are redrawn and current becomes 5.
            if (current == position) {
                item.isShow = !item.isShow
            } else {
                if (current != -1) {
                    val lastItem = adapter.getItem(current) as CarbonItem
                    item.isShow = true
                    lastItem.isShow = false
                    mAdapter?.notifyItemChanged(current)
                } else {
                    item.isShow = true
                }
            }
            mAdapter?.notifyItemChanged(position)
            current = position
        }
    }

    override fun initViews() {
        super.initViews()
        initHeadView()
        initTitleBar()
        initRecyclerView()
    }

    override fun loadData() {
        super.loadData()
        // Request type 1 is used when isCar is set, and type 0 otherwise.
        val type = if (isCar) "1" else "0"
        ApiCarbonUtils.requestCarbonRecords(
            "2",
            userId,
            "0",
            "",
            "0",
            pageIndex,
            "",
            "1",
            type,
            "",
            "2",
            object : BaseV2Api.INetCallback<CarbonBean> {
                override fun onFail(code: String?, msg: String?) {
                    ToastUtils.show(msg)
                    // Steps the page back so the next load-more retries the same page, and never
                    // goes below 1.
                    if (pageIndex > 1) pageIndex -= 1
                    mBinding.refreshLayout.finishLoadMore(false)
                }

                override fun onSuccess(code: String?, data: CarbonBean?) {
                    data?.let { bean ->
                        var totalSpannable = getString(R.string.str_record).addSpan(
                            " ${bean.categoryNum}",
                            arrayOf<CharacterStyle>(
                                ColorSpan("#FC4C4B"),
                                AbsoluteSizeSpan(18, true),
                                StyleSpan(Typeface.BOLD)
                            )
                        )
                        // The count suffix and trailing text are added only when the app language
                        // is not English.
                        if (!App.instance.isEnglishLanguage()) {
                            totalSpannable = totalSpannable
                                .addSpan(" " + getString(R.string.str_bao_chen), ColorSpan("#FC4C4B"))
                                .addSpan(getString(R.string.evaluate_apartment_developer), ColorSpan("#999999"))
                        }
                        mBinding.tvTotal.text = totalSpannable

                        val list = bean.carbonList
                        // A page with fewer than 20 rows is treated as the last one. A full page
                        // of 20 allows one more load, and if that load returns 0 rows, loading
                        // stops there.
                        if (list.size < 20) {
                            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            mBinding.refreshLayout.finishLoadMore()
                        }
                        // Rows are appended and never cleared, so each page extends the list
                        // already shown.
                        mAdapter?.addData(list)
                    }
                }
            })
    }

    override fun getViewBinding() = IpeCarbonRecordLayoutBinding.inflate(layoutInflater)
}
