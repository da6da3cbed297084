/*
 * Shows a paged, single-column list of carbon share items inside a white card with 7dp rounded
 * corners. Views are built before events, so the adapter exists when the click listener is
 * attached to it. loadData fetches page 1 behind a progress dialog. Each load-more pull raises
 * pageIndex and calls getCarbonList again, which appends the new items. The network callbacks read
 * pageIndex to decide when to dismiss the progress dialog and how to step back after a failure.
 */
package com.galbenia.activity.ui.share

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bm.pollutionmap.activity.user.other.OtherUserCenterCalendar
import com.bm.pollutionmap.bean.ShareBean
import com.bm.pollutionmap.http.ApiCarbonUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.util.DensityUtil
import com.galbenia.activity.R
import com.galbenia.activity.adapter.CarbonShareListNewsAdapter
import com.galbenia.activity.base.BaseFragment
import com.galbenia.activity.bean.CarbonBean
import com.galbenia.activity.bean.CarbonItem
import com.galbenia.activity.databinding.IpeCarbonTypeListLayoutBinding
import com.galbenia.activity.ui.carbon.CarbonWaterfallActivity
import com.hjq.shape.drawable.ShapeDrawable
import com.hjq.toast.ToastUtils
import java.io.Serializable

class CarbonListFragment : BaseFragment<IpeCarbonTypeListLayoutBinding>() {
    /**
     * Created in initRecyclerView and null until then, so the null-safe calls in initEvents do
     * nothing if they run earlier.
     */
    private var adapter: CarbonShareListNewsAdapter? = null
    private var pageIndex = 1
    /**
     * Passed unchanged as the first argument of every list request; nothing in this class changes
     * it.
     */
    private var sortType = 2
    /**
     * Never changed here; it is forwarded as EXTRA_TAB_TYPE when a single item opens the user
     * calendar.
     */
    private var mTabId = "12"


    companion object {
        @JvmStatic
        fun newInstance(): CarbonListFragment {
            return CarbonListFragment()
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): IpeCarbonTypeListLayoutBinding {
        return IpeCarbonTypeListLayoutBinding.inflate(inflater, container, attachToParent)
    }

    override fun initViews() {
        super.initViews()
        ShapeDrawable().apply {
            solidColor = ContextCompat.getColor(mContext, R.color.white)
            // dip2px converts 7dp to pixels for the screen's density, so the corner radius keeps
            // the same visual size across screens.
            radius = DensityUtil.dip2px(7F)
        }.intoBackground(mBinding.rootView)
        initRecyclerView()
    }

    /**
     * 设置列表
     */
    private fun initRecyclerView() {
        adapter = CarbonShareListNewsAdapter()
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.adapter = adapter
    }

    override fun initEvents() {
        super.initEvents()
        mBinding.refreshLayout.setOnLoadMoreListener {
            // The page number is raised before the request and is rolled back in onFail, so a
            // failed page is asked for again on the next pull.
            pageIndex += 1
            getCarbonList()
        }

        adapter?.setOnItemClickListener { adapter, _, position ->
            val data = adapter.getItem(position) as CarbonItem
            // An item with more than one entry opens the waterfall for that category by name, with
            // "0" for both the type and user ids. An item with a count of 1 or less goes straight
            // to the sharing user's calendar.
            if (data.count > 1) {
                val intent = Intent(mContext, CarbonWaterfallActivity::class.java)
                intent.putExtra("name", data.name)
                intent.putExtra("type_id", "0")
                intent.putExtra("user_id", "0")
                startActivity(intent)
            } else {
                //跳转到个人详情页
                val shareData = ShareBean().apply {
                    id = data.id.toInt()
                    userName = data.userName
                    userImage = data.userHead
                    uid = data.userId
                    coverImageUrl = data.coverImg
                    carbonCategory = data.name
                    carbonCoefficient = data.xiShu
                    imgWidth = data.coverWidth
                    imgHeight = data.coverHeight
                }
                val intent = Intent(mContext, OtherUserCenterCalendar::class.java)
                intent.putExtra("EXTRA_USERID", data.userId)
                intent.putExtra("EXTRA_SHARE", shareData as Serializable)
                intent.putExtra("EXTRA_TAG", "TAG_DAY")
                intent.putExtra("EXTRA_TAB_TYPE", mTabId)
                startActivity(intent)
            }
        }
    }

    override fun loadData() {
        super.loadData()
        // The progress dialog is shown only here, and the callbacks dismiss it only while
        // pageIndex is 1.
        showProgress()
        getCarbonList()
    }

    /**
     * 获取碳分类数据
     */
    private fun getCarbonList() {
        // Every call asks for the current pageIndex with the fixed sortType, and the result is
        // appended rather than replaced, so pages build up in order.
        ApiCarbonUtils.ShareList_V4_2_Carbon_Count(
            sortType,
            pageIndex,
            "0",
            "0",
            "",
            object : BaseV2Api.INetCallback<CarbonBean> {
                override fun onSuccess(sign: String?, bean: CarbonBean?) {
                    //关闭加载弹框
                    if (pageIndex == 1) {
                        cancelProgress()
                    }

                    bean?.let {
                        // A page with fewer than 20 items is taken as the last one. For example,
                        // 12 items turns off further load-more, while exactly 20 leaves it on for
                        // the next pull.
                        if (it.carbonList.size < 20) {
                            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            mBinding.refreshLayout.finishLoadMore()
                        }
                        // The items are appended even when the page is short, so the final partial
                        // page is still shown.
                        adapter?.addData(it.carbonList)
                    }
                }

                override fun onFail(sign: String?, msg: String?) {
                    // A failed request shows the message, dismisses the first page's progress,
                    // finishes load-more as failed and steps the page number back.
                    if (pageIndex > 1) {
                        pageIndex--
                    } else {
                        cancelProgress()
                    }
                    mBinding.refreshLayout.finishLoadMore(false)
                    ToastUtils.show(msg)
                }
            })
    }
}
