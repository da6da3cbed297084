/*
 * Shows a paged ranking of corporations that grows on each pull-up. The load-more listener and the
 * request callbacks share pageIndex: it is raised before each request and lowered on failure. Each
 * successful page is appended to the adapter, and a page with fewer than 15 entries marks the end
 * of the list. Tapping a row opens CorporationMemberActivity with that corporation as the extra
 * "corporation".
 */
package com.galbenia.activity.ui.map.ecology.ranking

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bm.pollutionmap.bean.CorporationBean
import com.bm.pollutionmap.http.ApiShareRankingUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.adapter.CorporationRankingAdapter
import com.galbenia.activity.base.BaseFragment
import com.galbenia.activity.databinding.IpeCorporationRankingLayoutBinding

class CorporationRankingFragment: BaseFragment<IpeCorporationRankingLayoutBinding>() {

  companion object {
    fun newInstance() = CorporationRankingFragment()
  }

  private val mAdapter by lazy { CorporationRankingAdapter() }
  /**
   * 1-based page number, changed only by the load-more listener and the failure callback.
   */
  private var pageIndex = 1

  private fun initRecyclerView() {
    mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
    mBinding.recyclerView.adapter = mAdapter
  }

  override fun initEvents() {
    super.initEvents()
    // 上拉加载
    mBinding.refreshLayout.setOnLoadMoreListener {
      pageIndex++
      loadData()
    }
    // 查看单位成员
    mAdapter.setOnItemClickListener { adapter, _, position ->
      val corporation = adapter.getItem(position) as CorporationBean
      val intent = Intent(mContext, CorporationMemberActivity::class.java)
      // The key matches the bundle-delegated property in CorporationMemberActivity, which reads it
      // back.
      intent.putExtra("corporation", corporation)
      startActivity(intent)
    }
  }

  override fun initViews() {
    super.initViews()
    initRecyclerView()
  }

  override fun loadData() {
    super.loadData()
    ApiShareRankingUtils.loadCorporationRanking(pageIndex, object : BaseV2Api.INetCallback<List<CorporationBean>> {
      // A failed request leaves the list as it is; the page number steps back so the same page is
      // asked for again, and the load-more state is reset.
      override fun onFail(sign: String, msg: String) {
        if (pageIndex > 1) {
          pageIndex--
        }
        // Unlike the member list, no failure flag is passed here.
        mBinding.refreshLayout.finishLoadMore()
      }

      override fun onSuccess(sign: String, bean: List<CorporationBean>) {
        // A full page is 15 rows. For example, 9 rows stops further pull-ups, while 15 leaves
        // paging open.
        if (bean.size < 15) {
          mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
          mBinding.refreshLayout.finishLoadMore()
        }
        mAdapter.addData(bean)
      }
    })
  }

  override fun getViewBinding(
    inflater: LayoutInflater,
    container: ViewGroup?,
    attachToRoot: Boolean
  ): IpeCorporationRankingLayoutBinding =
      IpeCorporationRankingLayoutBinding.inflate(layoutInflater, container, attachToRoot)

}
