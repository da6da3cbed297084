/*
 * Shows climate action shares in a two-column staggered grid and pages through them as the user
 * pulls to load more. Each pull raises pageIndex and calls loadData again, which fetches that page
 * for the saved user id and appends it to the adapter. Tapping a card opens the sharing user's
 * calendar, while tapping a child view inside the card opens the list for that card's action type.
 */
package com.galbenia.activity.ui.share

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bm.pollutionmap.activity.user.other.OtherUserCenterCalendar
import com.bm.pollutionmap.bean.ShareBean
import com.bm.pollutionmap.util.PreferenceUtil
import com.drake.net.utils.scopeNetLife
import com.galbenia.activity.adapter.ClimateHomeWaterfallAdapter
import com.galbenia.activity.base.BaseFragment
import com.galbenia.activity.bean.ClimateItem
import com.galbenia.activity.databinding.IpeClimateTypeListLayoutBinding
import com.galbenia.activity.net.CarbonUtils
import com.galbenia.activity.ui.carbon.ClimateSingleListActivity
import java.io.Serializable

class ClimateFragment : BaseFragment<IpeClimateTypeListLayoutBinding>() {
    private var mAdapter: ClimateHomeWaterfallAdapter? = null
    /**
     * Starts at 1. loadData reads it both for the request and to decide whether to hand the cache
     * key to the adapter.
     */
    private var pageIndex = 1


    companion object {
        @JvmStatic
        fun newInstance(): ClimateFragment {
            return ClimateFragment()
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): IpeClimateTypeListLayoutBinding {
        return IpeClimateTypeListLayoutBinding.inflate(inflater, container, attachToParent)
    }

    override fun initViews() {
        super.initViews()
        //瀑布流
        initRecyclerView()
    }

    /**
     * 设置相册排版
     */
    private fun initRecyclerView() {
        mAdapter = ClimateHomeWaterfallAdapter()
        // Two columns with vertical scrolling let cards of different heights pack into a waterfall
        // layout.
        mBinding.recyclerView.layoutManager =
            StaggeredGridLayoutManager(
                2,
                StaggeredGridLayoutManager.VERTICAL
            )
        mBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        mBinding.recyclerView.adapter = mAdapter
    }

    override fun initEvents() {
        super.initEvents()
        mBinding.refreshLayout.setOnLoadMoreListener {
            pageIndex += 1
            loadData()
        }

        // Item clicks open the calendar with the tab type fixed to "12". Child clicks, handled
        // below, open the per-action-type list with user id "0".
        mAdapter?.setOnItemClickListener { adapter, _, position ->
            val data = adapter.getItem(position) as ClimateItem
            val shareData = ShareBean().apply {
                id = data.id.toInt()
                uid = data.userId
                userName = data.userName
                userImage = data.userHead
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
            intent.putExtra("EXTRA_TAB_TYPE", "12")
            startActivity(intent)
        }
        mAdapter?.setOnItemChildClickListener { adapter, _, position ->
            //跳转气候改变详情
            val data = adapter.getItem(position) as ClimateItem
            val intent = Intent(mContext, ClimateSingleListActivity::class.java)
            intent.putExtra("userId", "0")
            intent.putExtra("actionTypeId", data.actionTypeId)
            startActivity(intent)
        }
    }

    override fun loadData() {
        super.loadData()
        // scopeNetLife runs the request in a coroutine scope bound to the fragment's lifecycle, so
        // the code after the fetch runs only once the page has arrived.
        scopeNetLife {
            // The user id is read from preferences on each call, so every page uses the value that
            // is current at that moment.
            val userId = PreferenceUtil.getUserId(mContext)
            val dataBean = CarbonUtils.fetchClimateActionHomeList(
                pageIndex,
                userId,
                "0",
                "-10000",
                0
            ).apply {
                // Only the first page's cache value is given to the adapter; later pages leave the
                // adapter's key as it was.
                if (pageIndex == 1) {
                    mAdapter?.setCacheKey(cache)
                }
            }

            val fetchList = dataBean.carbonList
            // The same page-size rule as the carbon list applies. Fewer than 20 items, such as 7,
            // ends load-more with no more data, while 20 keeps it on.
            if (fetchList.size < 20) {
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                mBinding.refreshLayout.finishLoadMore()
            }
            mAdapter?.addData(dataBean.carbonList)
        }
    }
}
