/*
 * Shows the members of one corporation, received through the intent bundle, as a list that pages
 * in on pull-up. loadData requests page pageIndex for the corporation's id and appends each result
 * to the adapter. The first page also fills in the member count. A page with fewer than 15 entries
 * ends paging. Tapping a member opens SpeciesRecordActivity with that member, and the share button
 * captures the whole screen as an image and opens the share board. With no corporation in the
 * bundle, the header stays empty and no request is made.
 */
package com.galbenia.activity.ui.map.ecology.ranking

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.bm.pollutionmap.bean.CorporationBean
import com.bm.pollutionmap.bean.PersonageBean
import com.bm.pollutionmap.http.ApiShareRankingUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.share.UmengLoginShare
import com.bm.pollutionmap.util.BitmapUtils
import com.drake.serialize.intent.bundle
import com.galbenia.activity.R
import com.bm.pollutionmap.adapter.CorporationMemberAdapter
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.IpeCorporationMemberLayoutBinding
import com.galbenia.activity.ext.ImageExt
import java.io.File

class CorporationMemberActivity : BaseActivity<IpeCorporationMemberLayoutBinding>() {

  /**
   * Read lazily from the intent extras. CorporationRankingFragment puts the bean under
   * "corporation", the same name as this property.
   */
  private var corporation: CorporationBean? by bundle()
  private val mAdapter by lazy { CorporationMemberAdapter() }

  /**
   * 1-based. Pull-up raises it before requesting, and a failed request lowers it again, so it
   * always names the last page that loaded.
   */
  private var pageIndex = 1

  private fun initHeadView() {
    corporation?.let { it ->
      mBinding.textOne.text = it.name
    }
  }

  private fun initRecyclerView() {
    mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
    mBinding.recyclerView.adapter = mAdapter
  }

  private fun initTitleBar() {
    mBinding.titlebar.titleBar.setTitleMainText(getString(R.string.string_title_species_record))
    // 左侧返回
    mBinding.titlebar.titleBar.setOnLeftTextClickListener { finish() }
    // 右侧分享
    mBinding.titlebar.titleBar.setRightTextDrawable(R.drawable.ic_share_2)
    mBinding.titlebar.titleBar.setOnRightTextClickListener {
      onShare()
    }
  }

  private fun onShare() {
    // Captures the root view, so the shared image shows the header, the count and the list rows
    // currently on screen.
    val srcBitmap = BitmapUtils.getViewBitmap(mBinding.root)
    if (srcBitmap != null) {
      // If addShareBottomBitmap returns null, nothing is shared.
      val shareBitmap = UmengLoginShare.addShareBottomBitmap(this, srcBitmap)
      if (shareBitmap != null) {
        val path = ImageExt.saveBitmap(shareBitmap, mContext)
        UmengLoginShare.ShowShareBoard(this, File(path), "", "", "", 1, null)
      }
    }
    // Freed after the share image has been saved to a file, and also when either bitmap step
    // returned null.
    srcBitmap?.recycle()
  }

  override fun initEvents() {
    super.initEvents()
    // 上拉加载
    mBinding.refreshLayout.setOnLoadMoreListener {
      // Raised before loadData, so after the first page a pull-up asks for page 2.
      pageIndex++
      loadData()
    }
    // 点击个人记录
    mAdapter.setOnItemClickListener { adapter, _, position ->
      val member = adapter.getItem(position) as PersonageBean.PersonageItem
      val intent = Intent(mContext, SpeciesRecordActivity::class.java)
      intent.putExtra("personage", member)
      startActivity(intent)
    }
  }

  override fun initViews() {
    super.initViews()
    initTitleBar()
    initHeadView()
    initRecyclerView()
  }

  override fun loadData() {
    super.loadData()
    corporation?.let {
      ApiShareRankingUtils.loadPersonageRanking(pageIndex, "${it.id}", object : BaseV2Api.INetCallback<PersonageBean> {
        override fun onFail(sign: String, msg: String) {
          // A failed page is requested again on the next pull-up.
          if (pageIndex > 1) {
            pageIndex--
          }
          // Passing false ends the load-more state as unsuccessful.
          mBinding.refreshLayout.finishLoadMore(false)
        }

        override fun onSuccess(sign: String, bean: PersonageBean) {
          // The member count is taken only from the first page's response.
          if (pageIndex == 1) {
            mBinding.textTwo.text = String.format(getString(R.string.string_format_mem_corporation_member), bean.personNumber)
          }
          // 15 is treated as a full page. For example, 12 rows means no more data. Exactly 15
          // allows another pull-up, and an empty next page then ends paging.
          if (bean.datas.size < 15) {
            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
          } else {
            mBinding.refreshLayout.finishLoadMore()
          }
          // Rows are only appended and never cleared, so the list keeps every page loaded so far.
          mAdapter.addData(bean.datas)
        }
      })
    }
  }

  override fun getViewBinding(): IpeCorporationMemberLayoutBinding =
    IpeCorporationMemberLayoutBinding.inflate(layoutInflater)

}
