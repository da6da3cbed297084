/*
 * Shows a paged carbon ranking list under a collapsing app bar, with a header card for the current
 * user's own rank and a share button that captures the screen. initEvents needs initViews to have
 * run first: it reads the lateinit mBindHeadView, and until initRecyclerView runs, adapter is null
 * and the row click listener is never attached. loadData requests the page held in pageIndex.
 * Load-more raises that index before the call, and a failure lowers it again. The header card is
 * filled from meData of the first response that has any, and each page's rows are appended beneath
 * it.
 */
package com.galbenia.activity.ui.carbon

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import coil.transform.CircleCropTransformation
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.share.UmengLoginShare
import com.bm.pollutionmap.util.BitmapUtils
import com.galbenia.activity.R
import com.galbenia.activity.adapter.CarbonRankingAdapter
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.bean.CarbonRank
import com.galbenia.activity.bean.CarbonRankBean
import com.galbenia.activity.databinding.IpeCarbonRankingHeadLayoutBinding
import com.galbenia.activity.databinding.IpeCarbonRankingLayoutBinding
import com.galbenia.activity.ext.ImageExt
import com.galbenia.activity.http.ApiCarbonUtils
import com.google.android.material.appbar.AppBarLayout
import java.io.File
import kotlin.math.abs

class CarbonRankingActivity : BaseActivity<IpeCarbonRankingLayoutBinding>() {
    /**
     * Stays null until initRecyclerView; the safe calls in initEvents and loadData do nothing
     * while it is null.
     */
    private var adapter: CarbonRankingAdapter? = null
    /**
     * One-based page number sent with the ranking request; it is never lowered below 1.
     */
    private var pageIndex = 1
    /**
     * Inflated with no parent in initViews; its root is given to the adapter as a header view once
     * the user's row arrives.
     */
    private lateinit var mBindHeadView: IpeCarbonRankingHeadLayoutBinding

    private fun initRecyclerView() {
        adapter = CarbonRankingAdapter()
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
    }

    /**
     * Stays true until a response with non-empty meData fills the header, so the header view is
     * added only once.
     */
    private var isFirst = true
    /**
     * The current user's row shown in the header; while null, tapping the header does nothing.
     */
    private var headData: CarbonRank? = null

    private fun initTitleBar() {
        mBinding.titleBar.setOnLeftTextClickListener {
            finish()
        }
        mBinding.titleBar.setRightTextDrawable(R.drawable.ic_share)
        mBinding.titleBar.setOnRightTextClickListener {
            // Captures the whole root view; a null capture skips sharing entirely.
            val bitmap = BitmapUtils.getViewBitmap(mBinding.root)
            bitmap?.let {
                //添加分享底部图片
                val processedBitmap: Bitmap = UmengLoginShare.addShareBottomBitmap(this, bitmap)
                // The bitmap with its added footer is written to a file, and that path is handed
                // to the share board.
                val url = ImageExt.saveBitmap(processedBitmap, mContext)
                UmengLoginShare.ShowShareBoard(
                    this,
                    File(url),
                    "",
                    "",
                    "",
                    1,
                    null
                )
            }
            // The captured bitmap is recycled after the share call, so it must not be used past
            // this point.
            if (bitmap != null) {
                bitmap.recycle()
            }
        }
    }

    override fun getViewBinding(): IpeCarbonRankingLayoutBinding {
        return IpeCarbonRankingLayoutBinding.inflate(layoutInflater)
    }

    override fun initEvents() {
        super.initEvents()
        // Offset 0 means fully expanded, giving a transparent bar with no title, and full collapse
        // gives an opaque bar with the title; for example, with totalScrollRange 300 and offset
        // -150 the alpha is 127.5, truncated to 127.
        mBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (verticalOffset == 0) {
                mBinding.titleBar.setBgColor(Color.argb(0, 0x44, 0x7e, 0xde))
                mBinding.titleBar.setTitleMainText("")
            } else if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                mBinding.titleBar.setBgColor(Color.argb(255, 0x44, 0x7e, 0xde))
                mBinding.titleBar.setTitleMainText(getString(R.string.value_carbon_rank0))
            } else {
                // verticalOffset is negative here, so its magnitude gives a ratio in (0, 1) and
                // alpha rises from 0 towards 255 as the bar collapses.
                val fab = (abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange) * 255
                mBinding.titleBar.setBgColor(Color.argb(fab.toInt(), 0x44, 0x7e, 0xde))
                mBinding.titleBar.setTitleMainText("")
            }
        })
        // The index is raised before loadData so the request asks for the following page.
        mBinding.refreshLayout.setOnLoadMoreListener {
            pageIndex++
            loadData()
        }

        // Opens the record screen for the tapped row with its id, name and avatar URL as extras;
        // the header click below passes the same three extras taken from headData.
        adapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as CarbonRank
            startActivity(Intent(mContext, CarbonRecordActivity::class.java).apply {
                putExtra("userId", item.userId)
                putExtra("userName", item.userName)
                putExtra("imgHeadUrl", item.imgHeadUrl)
            })
        }
        mBindHeadView.root.setOnClickListener {
            if (headData != null) {
                startActivity(Intent(mContext, CarbonRecordActivity::class.java).apply {
                    putExtra("userId", headData!!.userId)
                    putExtra("userName", headData!!.userName)
                    putExtra("imgHeadUrl", headData!!.imgHeadUrl)
                })
            }
        }
    }

    override fun initViews() {
        super.initViews()
        mBindHeadView = IpeCarbonRankingHeadLayoutBinding.inflate(layoutInflater, null, false)
        initTitleBar()
        initRecyclerView()
    }

    override fun loadData() {
        super.loadData()
        ApiCarbonUtils.CarbonBangDan_User(pageIndex,
            "0",
            object : BaseV2Api.INetCallback<CarbonRankBean> {
                // A failed load-more finishes the load-more state and steps the page index back.
                override fun onFail(code: String?, msg: String?) {
                    if (pageIndex > 1) {
                        pageIndex--
                    }
                    mBinding.refreshLayout.finishLoadMore()
                }

                override fun onSuccess(msg: String?, data: CarbonRankBean?) {
                    data?.let {
                        // Only the first element of meData is used for the header.
                        if (data.meData.isNotEmpty() && isFirst) {
                            headData = data.meData.get(0)
                            headData?.run {
                                mBindHeadView.rankingText.text = ranking.toString()
                                // Uses the default avatar while loading, on error and when the URL
                                // is null, and crops the image to a circle.
                                mBindHeadView.idUserTouxiang.load(imgHeadUrl) {
                                    placeholder(R.mipmap.ipe_ic_user_default)
                                    error(R.mipmap.ipe_ic_user_default)
                                    fallback(R.mipmap.ipe_ic_user_default)
                                    transformations(CircleCropTransformation())
                                }
                                mBindHeadView.nameText.text =
                                    getString(R.string.value_carbon_rank, userName)
                                // The badge is the same fixed drawable whatever the data holds.
                                mBindHeadView.badgeImage.setImageResource(R.mipmap.ipe_ic_ach_3)
                                mBindHeadView.ecologyText.text = ecologyCount.toString()
                                adapter?.addHeaderView(mBindHeadView.root)
                                isFirst = false
                            }
                        }


                        // A page shorter than 20 rows, an empty one included, is taken as the
                        // last one; a full page of 20 keeps load-more enabled. An empty page adds
                        // nothing.
                        if (data.data.size < 20) {
                            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            mBinding.refreshLayout.finishLoadMore()
                        }
                        if (data.data.isNotEmpty()) adapter?.addData(data.data)
                    }
                }
            })
    }
}
