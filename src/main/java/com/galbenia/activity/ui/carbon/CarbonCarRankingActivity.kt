/*
 * Shows a paged ranking list with a header for the current user's own entry, and lets the user
 * share a screenshot of the screen. loadData asks ApiCarbonUtils.CarbonBangDan_User for page
 * pageIndex; the first successful response with meData fills and attaches the header, and every
 * successful response appends its rows and sets the load-more state. Load-more raises pageIndex
 * before calling loadData, and a failure lowers it again. Scrolling the app bar fades in the title
 * bar, and tapping a row or the header opens CarbonRecordActivity for that user with isCar set.
 */
package com.galbenia.activity.ui.carbon

import android.content.Intent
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
import com.galbenia.activity.databinding.IpeCarbonCarRankingLayoutBinding
import com.galbenia.activity.databinding.IpeCarbonRankingHeadLayoutBinding
import com.galbenia.activity.ext.ImageExt
import com.galbenia.activity.http.ApiCarbonUtils
import com.google.android.material.appbar.AppBarLayout

import java.io.File

import kotlin.math.abs

/**
 * 用车碳排放排行榜
 */
class CarbonCarRankingActivity :
    BaseActivity<IpeCarbonCarRankingLayoutBinding>() {
    override fun getViewBinding(): IpeCarbonCarRankingLayoutBinding {
        return IpeCarbonCarRankingLayoutBinding.inflate(layoutInflater)
    }

    private var adapter: CarbonRankingAdapter? = null
    private lateinit var mBindHeadView: IpeCarbonRankingHeadLayoutBinding
    /**
     * Page number of the next or in-flight request; it starts at 1 and moves by one step at a
     * time.
     */
    private var pageIndex = 1
    /**
     * Entry taken from meData[0] and kept for the header's click handler; it stays null until a
     * response with a non-empty meData arrives.
     */
    private var headData: CarbonRank? = null
    /**
     * Cleared once the header is attached, so later pages neither rebind the header nor add it a
     * second time.
     */
    private var isFirst = true

    override fun initViews() {
        super.initViews()
        // Inflated without a parent and attached later in onSuccess; initEvents sets its click
        // listener, so this must run before initEvents or the lateinit read throws.
        mBindHeadView = IpeCarbonRankingHeadLayoutBinding.inflate(layoutInflater, null, false)

        initTitleBar()
        initRecyclerView()
    }


    private fun initRecyclerView() {
        adapter = CarbonRankingAdapter()
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
    }

    private fun initTitleBar() {
        mBinding.titleBar.setOnLeftTextClickListener { finish() }
        mBinding.titleBar.setRightTextDrawable(R.drawable.ipe_share_icon)
        mBinding.titleBar.setOnRightTextClickListener {
            onShare()
        }
    }

    private fun onShare() {
        // Captures the whole activity layout as a bitmap; if the capture is null, sharing is
        // skipped.
        val bitmap = BitmapUtils.viewToBitmap(mBinding.root)
       bitmap?.let {
           // The !! makes a null return from addShareBottomBitmap throw rather than share without
           // the added bottom part.
           val bitmap1 =
               UmengLoginShare.addShareBottomBitmap(this@CarbonCarRankingActivity, it)!!
           val path = ImageExt.saveBitmap(bitmap1, mContext)
           UmengLoginShare.ShowShareBoard(
               this@CarbonCarRankingActivity,
               File(path),
               "",
               "",
               "",
               1,
               null
           )
       }
        // Only the captured bitmap is recycled here, after the share board call returns.
        bitmap?.recycle()
    }

    override fun initEvents() {
        super.initEvents()
        // The offset i is 0 when the bar is fully expanded and becomes more negative as it
        // collapses, down to -totalScrollRange.
        mBinding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
            when {
                i == 0 -> {
                    //AppBarLayout 完全展开
                    mBinding.titleBar.setBgColor(Color.argb(0, 68, 126, 222))
                    // The title text appears only in the fully collapsed state.
                    mBinding.titleBar.setTitleMainText("")
                }
                abs(i) >= appBarLayout.totalScrollRange -> {
                    //AppBarLayout 完全折叠
                    mBinding.titleBar.setBgColor(Color.argb(255, 68, 126, 222))
                    mBinding.titleBar.setTitleMainText(getString(R.string.CarbonRanking))
                }
                else -> {
                    //AppBarLayout 处于中间状态
                    val progress = abs(i).toFloat() / appBarLayout.totalScrollRange
                    val alpha = (progress * 255).toInt()
                    mBinding.titleBar.setBgColor(Color.argb(alpha, 68, 126, 222))
                    mBinding.titleBar.setTitleMainText("")
                }
            }
        })

        mBinding.refreshLayout.setOnLoadMoreListener {
            // loadData reads pageIndex when it is called, so the page number must be raised first.
            pageIndex++
            loadData()
        }
        // This handler and the header's handler send the same four extras, with isCar always true
        // from this screen.
        adapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as CarbonRank
            val intent = Intent(mContext, CarbonRecordActivity::class.java)
            intent.putExtra("userId", item.userId)
            intent.putExtra("userName", item.userName)
            intent.putExtra("imgHeadUrl", item.imgHeadUrl)
            intent.putExtra("isCar", true)
            startActivity(intent)

        }
        mBindHeadView.root.setOnClickListener {
            // Taps before the first header bind do nothing, because headData is still null until
            // then.
            if (headData != null) {
                val intent = Intent(mContext, CarbonRecordActivity::class.java)
                intent.putExtra("userId", headData!!.userId)
                intent.putExtra("userName", headData!!.userName)
                intent.putExtra("imgHeadUrl", headData!!.imgHeadUrl)
                intent.putExtra("isCar", true)
                startActivity(intent)
            }
        }
    }

    override fun loadData() {
        super.loadData()
        ApiCarbonUtils.CarbonBangDan_User(pageIndex, "2", object :
            BaseV2Api.INetCallback<CarbonRankBean> {
            // A failed request steps pageIndex back so the same page is asked for again, and
            // finishes the load-more state.
            override fun onFail(msg: String?, requestId: String?) {
                if (pageIndex > 1) pageIndex--
                mBinding.refreshLayout.finishLoadMore(false)
            }
            override fun onSuccess(requestId: String?, responseBean: CarbonRankBean?) {
                ///加载头部数据
                if (responseBean != null) {
                    // Only the first element of meData is used, and only while isFirst is set.
                    if (!responseBean.meData.isEmpty() && isFirst) {
                        headData = responseBean.meData[0] as CarbonRank
                        if (headData != null) {
                            mBindHeadView.rankingText.text = "${headData!!.ranking} "
                            mBindHeadView.idUserTouxiang.load(headData!!.imgHeadUrl) {
                                error(R.mipmap.my_default_face_night)
                                placeholder(R.mipmap.my_default_face_night)
                                fallback(R.mipmap.my_default_face_night)
                                transformations(CircleCropTransformation())
                            }
                            mBindHeadView.nameText.text =
                                getString(R.string.friend_tick, headData!!.userName)
                            mBindHeadView.badgeImage.setImageResource(R.mipmap.pf_1)
                            mBindHeadView.ecologyText.text = headData!!.ecologyCount.toString()
                            // The header is added with addHeaderView, so it is kept apart from the
                            // data rows that addData appends to.
                            adapter?.addHeaderView(mBindHeadView.root)
                            isFirst = false
                        }
                    }
                    // A page of fewer than 20 rows, an empty one included, is treated as the
                    // last page; this assumes the server sends 20 rows per page. An empty page
                    // adds nothing.
                    if (responseBean.data.size < 20) {
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        mBinding.refreshLayout.finishLoadMore()
                    }
                    // addData appends, so rows from each page build up in the order the responses
                    // arrive; nothing here clears the list.
                    if (!responseBean.data.isEmpty()) adapter?.addData(responseBean.data)
                }
            }
        })

    }
}
