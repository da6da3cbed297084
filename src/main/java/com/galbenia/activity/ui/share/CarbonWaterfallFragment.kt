/*
 * Shows a paged, two-column staggered feed of climate items for one category, picked from the tab
 * position. Refresh sets pageIndex to 1 and load-more increments it, and both then call loadData.
 * loadData fetches that page in a network scope. Page 1 replaces the adapter's list and cache, and
 * later pages are appended. Tapping an item opens the share detail screen with a ShareBean built
 * from the item. On RESULT_OK, the returned like state and count are written back into that item
 * and its row is redrawn.
 */
package com.galbenia.activity.ui.share

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bm.pollutionmap.bean.ShareBean
import com.bm.pollutionmap.util.PreferenceUtil
import com.drake.net.utils.scopeNetLife
import com.drake.serialize.intent.bundle
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.galbenia.activity.adapter.ClimateHomeWaterfallAdapter
import com.galbenia.activity.base.BaseFragment
import com.galbenia.activity.bean.ClimateItem
import com.galbenia.activity.databinding.IpeCarbonWaterfallFragmentLayoutBinding
import com.galbenia.activity.net.CarbonUtils
import com.galbenia.activity.ui.carbon.CarbonWaterfallActivity

class CarbonWaterfallFragment : BaseFragment<IpeCarbonWaterfallFragmentLayoutBinding>() {
  private val startActivityLauncher = StartActivityLauncher(this)

  /**
   * Tab index read from the fragment arguments through the bundle delegate, defaulting to 0 when
   * absent.
   */
  private var position: Int by bundle(defValue = 0)
  private val mAdapter by lazy { ClimateHomeWaterfallAdapter() }
  /**
   * One-based page number shared by the listeners and loadData; it must be set before loadData
   * runs, since loadData uses it for the request and to choose between replacing and appending.
   */
  private var pageIndex = 1
  override fun initEvents() {
    super.initEvents()
    mBinding.refreshLayout.setOnRefreshListener {
      pageIndex = 1
      loadData()
    }
    mBinding.refreshLayout.setOnLoadMoreListener {
      pageIndex++
      loadData()
    }
    // This lambda's position is the adapter row and shadows the tab-position property.
    mAdapter.setOnItemClickListener { adapter, _, position ->
      val data = adapter.getItem(position) as ClimateItem
      val shareBean = ShareBean()
      shareBean.id = data.id.toInt()
      shareBean.uid = data.userId
      shareBean.userName = data.userName
      shareBean.userImage = data.userHead
      shareBean.coverImageUrl = data.coverImg
      shareBean.carbonCategory = data.name
      shareBean.carbonCoefficient = data.xiShu
      shareBean.imgWidth = data.coverWidth
      shareBean.imgHeight = data.coverHeight
      // Only isPraise equal to 1 counts as liked; any other value becomes false.
      shareBean.isFocus = data.isPraise == 1
      shareBean.zanCount = data.praiseCount

      val intent = Intent(mContext, ShareDetailsCalendarActivity::class.java)
      intent.putExtra("EXTRA_USERID", data.userId)
      intent.putExtra("EXTRA_SHARE", shareBean)
      intent.putExtra("EXTRA_TAG", "TAG_DAY")
      intent.putExtra("EXTRA_TAB_TYPE", "12")
      // The callback changes the same ClimateItem object the adapter holds, so notifyItemChanged
      // on the row captured at click time is enough to redraw it.
      startActivityLauncher.launch(intent) { resultCode, result ->
        if (resultCode == Activity.RESULT_OK && result != null) {
          if (result.getBooleanExtra("stateFocus", false)) {
            data.isPraise = 1
          } else {
            data.isPraise = 0
          }
          // Keeps the current count when the result carries no "praiseNum" extra.
          data.praiseCount = result.getIntExtra("praiseNum", data.praiseCount)
          mAdapter.notifyItemChanged(position)
        }
      }
    }

    mAdapter.setOnItemChildClickListener { adapter, _, position ->
      val data = adapter?.getItem(position) as ClimateItem
      // Only items whose color is "Carbon_1" react to child clicks; all others are ignored.
      if (data.color == "Carbon_1") {
        val intent = Intent(mContext, CarbonWaterfallActivity::class.java)
        intent.putExtra("name", data.name)
        intent.putExtra("type_id", "0")
        intent.putExtra("user_id", "0")
        startActivity(intent)
      }
    }
  }

  override fun initViews() {
    super.initViews()
    initRecyclerView()
  }

  private fun initRecyclerView() {
    mBinding.recyclerView.layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
    mBinding.recyclerView.itemAnimator = DefaultItemAnimator()
    mBinding.recyclerView.adapter = mAdapter
  }

  override fun loadData() {
    super.loadData()
    // Maps the tab to a category code: 0 gives "-20000", 1 gives "-10000", and any other value,
    // such as 2, gives "-30000".
    val carbonType = when (position) {
      0 -> {
        "-20000"
      }

      1 -> {
        "-10000"
      }

      else -> {
        "-30000"
      }
    }
    scopeNetLife {
      val userId = PreferenceUtil.getUserId(mContext)
      val bean = CarbonUtils.getClimateData(pageIndex, userId!!, "0", carbonType, 0)
      if (pageIndex == 1) {
        // The cache is replaced only on the first page, so appended pages leave it unchanged.
        mAdapter.setCache(bean.cache)
      }
      val carbonList = bean.carbonList
      if (pageIndex == 1) {
        // A page with fewer than 20 items is treated as the last one. For example, 12 items ends
        // the refresh with no more data, so load-more stops firing.
        if (carbonList.size < 20) {
          mBinding.refreshLayout.finishRefreshWithNoMoreData()
        } else {
          mBinding.refreshLayout.finishRefresh()
        }
        // setList replaces all rows, while the load-more branch below appends with addData.
        mAdapter.setList(bean.carbonList)
      } else {
        if (carbonList.size < 20) {
          mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
          mBinding.refreshLayout.finishLoadMore()
        }
        mAdapter.addData(carbonList)
      }
    }
  }

  override fun getViewBinding(
    inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean,
  ): IpeCarbonWaterfallFragmentLayoutBinding {
    return IpeCarbonWaterfallFragmentLayoutBinding.inflate(inflater, container, attachToRoot)
  }

  companion object {
    @JvmStatic
    fun newInstance(position: Int): CarbonWaterfallFragment {
      val fragment = CarbonWaterfallFragment()
      val args = Bundle()
      args.putInt("position", position)
      fragment.arguments = args
      return fragment
    }
  }

}
