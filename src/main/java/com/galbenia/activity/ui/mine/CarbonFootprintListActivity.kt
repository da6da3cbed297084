/*
 * Shows the stored user's carbon-footprint records as a paged list under a header with two counts,
 * and lets the screen be shared as an image. onCreate sets up the title bar, the list and the
 * listeners, then requests page 1. Each load-more raises pageIndex and calls loadData. The load
 * callback appends the page, sets the footer state and rewrites the header from the same response.
 * pageIndex is the state shared by the load-more listener and both callbacks, and a tapped item
 * opens either a same-kind list or a calendar, depending on its count.
 */
package com.galbenia.activity.ui.mine

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bm.pollutionmap.activity.BaseActivity
import com.bm.pollutionmap.activity.user.other.OtherUserCenterCalendar
import com.bm.pollutionmap.bean.ShareBean
import com.bm.pollutionmap.http.ApiCarbonUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.share.UmengLoginShare
import com.bm.pollutionmap.util.BitmapUtils
import com.bm.pollutionmap.util.PreferenceUtil
import com.drake.spannable.span.ColorSpan
import com.drake.spannable.replaceSpan
import com.galbenia.activity.R
import com.galbenia.activity.adapter.CarbonFootprintAdapter
import com.galbenia.activity.bean.CarbonBean
import com.galbenia.activity.bean.CarbonItem
import com.galbenia.activity.databinding.IpeCarbonFootprintListLayoutBinding
import com.galbenia.activity.ui.carbon.CarbonSameListActivity
import com.hjq.toast.ToastUtils
import kotlin.text.Regex

class CarbonFootprintListActivity  : BaseActivity() {

    /**
     * Page number sent with each request, starting at 1; only page 1 can switch the screen to its
     * empty state.
     */
    private var pageIndex = 1
    /**
     * Nullable and assigned only in initRecyclerView, so calls made through it before that point
     * silently do nothing.
     */
    private var adapter: CarbonFootprintAdapter? = null
    private lateinit var mBinding: IpeCarbonFootprintListLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = IpeCarbonFootprintListLayoutBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initTitleBar()
        initRecyclerView()
        // Must come after initRecyclerView, because the item click listener is registered through
        // adapter, which is null until then.
        setListener()
        loadData()
    }

    /**
     * 初始化标题栏
     */
    private fun initTitleBar() {
        mBinding.titleBar.setTitleMainText(getString(R.string.carbon_footprint))
        mBinding.titleBar.setOnLeftTextClickListener { finish() }

        // 设置右上角分享按钮
        mBinding.titleBar.setRightTextDrawable(R.drawable.icon_share_white)
        mBinding.titleBar.setOnRightTextClickListener { onShare() }
    }

    private fun onShare() {
        // The whole content view is captured as a bitmap; if none is produced, nothing is shared
        // and no message is shown.
        BitmapUtils.getViewBitmap(mBinding.root)?.let {
            UmengLoginShare.ShowShareBoard(
                this, UmengLoginShare.addShareBottomBitmap(this, it), "", "", "", 1, null
            )
            it.recycle()
        }
    }

    private fun initRecyclerView() {
        adapter = CarbonFootprintAdapter()
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.adapter = adapter
    }

    private fun setListener() {
        mBinding.refreshLayout.setOnLoadMoreListener {
            // The page is raised before the request and is rolled back when the request fails,
            // so a failed page is asked for again on the next load-more.
            pageIndex++
            loadData()
        }

        adapter?.setOnItemClickListener { adapter, _, i ->
            val item = adapter.getItem(i) as CarbonItem
            // 数量大于1进入同类列表，否则进入日历
            if (item.count > 1) {
                val intent = Intent(mContext, CarbonSameListActivity::class.java)
                // The item name is sent both as name and as airesult, and type_id is fixed to 0.
                intent.putExtra("name", item.name)
                intent.putExtra("user_id", item.userId)
                intent.putExtra("type_id", "0")
                intent.putExtra("airesult", item.name)
                startActivity(intent)
            } else {
                // Only the calendar path builds a ShareBean, which carries the item's user, cover
                // image with its size, category name and coefficient.
                val shareBean = ShareBean()
                shareBean.id = item.id.toInt()
                shareBean.userName = item.userName
                shareBean.userImage = item.userHead
                shareBean.uid = item.userId
                shareBean.coverImageUrl = item.coverImg
                shareBean.carbonCategory = item.name
                shareBean.carbonCoefficient = item.xiShu
                shareBean.imgWidth = item.coverWidth
                shareBean.imgHeight = item.coverHeight
                val intent = Intent(mContext, OtherUserCenterCalendar::class.java)
                intent.putExtra("EXTRA_USERID", item.userId)
                intent.putExtra("EXTRA_SHARE", shareBean)
                intent.putExtra("EXTRA_TAG", "TAG_DAY")
                intent.putExtra("EXTRA_TAB_TYPE", "12")
                startActivity(intent)
            }
        }
    }

    private fun loadData() {
        // The progress shown here is dismissed in both onSuccess and onFail.
        showProgress()
        val userId = PreferenceUtil.getUserId(mContext)
        // Only pageIndex and userId change between calls; the other arguments are the same for
        // every request.
        ApiCarbonUtils.ShareList_V4_2_Carbon_Count(
            2, pageIndex, userId, "0", "", object : BaseV2Api.INetCallback<CarbonBean> {

                override fun onSuccess(sign: String, bean: CarbonBean?) {
                    cancelProgress()

                    // A null bean leaves the list, footer and header as they were, though the
                    // progress is already gone.
                    if (bean != null) {
                        val list = bean.carbonList
                        if (pageIndex == 1) {
                            // Only an empty first page counts as having no records: the header
                            // block is hidden, the empty view set and load-more turned off. An
                            // empty later page just ends paging through the size check below.
                            if (list.isEmpty()) {
                                mBinding.cltTop.visibility = View.GONE
                                adapter?.setEmptyView(getEmptyView())
                                mBinding.refreshLayout.setEnableLoadMore(false)
                            } else {
                                // 当加载的数据不足一页时，禁止上拉加载更多
                                if (list.size < 20) {
                                    // With a page size of 20, a first page of 12 items means no
                                    // further page exists; exactly 20 keeps load-more on, and a
                                    // later short or empty page ends it.
                                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                                } else {
                                    mBinding.refreshLayout.finishLoadMore()
                                }
                                adapter?.addData(list)
                            }
                        } else {
                            // 当加载的数据不足一页时，禁止上拉加载更多
                            if (list.size < 20) {
                                mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                            } else {
                                mBinding.refreshLayout.finishLoadMore()
                            }
                            adapter?.addData(list)
                        }

                        // Runs for every non-null response, including an empty first page, so the
                        // two counts always follow the latest response.
                        initHeadView(bean)
                    }
                }

                // After a failure the load-more footer is finished as failed and the page index
                // goes back to the last page that loaded.
                override fun onFail(sign: String, msg: String?) {
                    cancelProgress()
                    if (pageIndex > 1) {
                        pageIndex--
                    }
                    mBinding.refreshLayout.finishLoadMore(false)
                    ToastUtils.show(msg)
                }
            }
        )
    }

    private fun getEmptyView(): View {
        // Inflated without a parent, so the layout's root layout parameters are not applied.
        val view: View = layoutInflater.inflate(R.layout.ipe_carbon_footprint_empty_layout, null)
        return view
    }

    private fun initHeadView(bean: CarbonBean) {
        val cateContent = String.format("拍摄类型 %d 种", bean.categoryNum)
        val numContent = String.format("拍摄次数 %d 次", bean.cameraNum)

        // Spans the text equal to categoryNum; for 3, the single "3" in the formatted string
        // becomes red, 18dp and bold italic.
        mBinding.tvCameraCategory.text =
            cateContent.replaceSpan(
                "${bean.categoryNum}"
            ) {
                arrayOf<Any>(ColorSpan("#FC4C4B"), AbsoluteSizeSpan(18, true), StyleSpan(Typeface.BOLD_ITALIC))
            }

        mBinding.tvCameraNum.text =
            numContent.replaceSpan(
                Regex("[\\d]")
            ) {
                arrayOf<Any>(ColorSpan("#FC4C4B"), AbsoluteSizeSpan(18, true), StyleSpan(Typeface.BOLD_ITALIC))
            }
    }
}
