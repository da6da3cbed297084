/*
 * Shows a paged list of carbon items, 20 per request, fetched by
 * `ApiCarbonUtils.getCarbonSameList` and filtered by the `name`, `userId` and `typeId` values read
 * from the launching intent. `initViews` builds the title bar and the RecyclerView. `initEvents`
 * wires load-more and item clicks. The click listener is attached through `adapter?`, so it only
 * takes effect if `initRecycleView` has already run. Each load-more raises `pageIndex` and calls
 * `loadData`, whose callback appends the page and closes the load-more state.
 */
package com.galbenia.activity.ui.carbon

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bm.pollutionmap.bean.ShareBean
import com.bm.pollutionmap.http.ApiCarbonUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.util.PreferenceUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.drake.serialize.intent.bundle
import com.galbenia.activity.R
import com.galbenia.activity.adapter.CarbonSameListAdapter
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.bean.CarbonBean
import com.galbenia.activity.bean.CarbonItem
import com.galbenia.activity.databinding.IpeCarbonSameListLayoutBinding
import com.galbenia.activity.ui.share.ShareDetailsCalendarActivity
import com.hjq.toast.ToastUtils

class CarbonSameListActivity : BaseActivity<IpeCarbonSameListLayoutBinding>() {
    /**
     * Page number sent with each request; it starts at 1, so the first `loadData` asks for page 1.
     */
    private var pageIndex = 1
    private var adapter: CarbonSameListAdapter? = null
    /**
     * Filter values come from the intent extras through the `bundle` delegate, falling back to ""
     * or "0" when an extra is absent.
     */
    private var name: String by bundle("")
    private var userId: String by bundle("0")
    private var typeId: String by bundle("0")

    override fun getViewBinding(): IpeCarbonSameListLayoutBinding
        = IpeCarbonSameListLayoutBinding.inflate(layoutInflater)

    private fun initRecycleView() {
        adapter = CarbonSameListAdapter()
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.adapter = adapter
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
        initRecycleView()
    }

    private fun initTitleBar() {
        mBinding.titleBarLayout.titleBar.setTitleMainText(getString(R.string.ipe_carbon_exchange_content_tip))
        mBinding.titleBarLayout.titleBar.setOnLeftTextClickListener { finish() }
    }

    override fun initEvents() {
        super.initEvents()
        mBinding.refreshLayout.setOnLoadMoreListener {
            // The page is raised before the request is sent. A failed request lowers it
            // again, so the next load-more asks for the same page.
            pageIndex++
            loadData()
        }
        // Copies the clicked `CarbonItem` into a `ShareBean` and opens it in
        // `ShareDetailsCalendarActivity` with the day tag and tab type "12".
        adapter?.setOnItemClickListener { rv: BaseQuickAdapter<*, *>, _: View, position: Int ->
            val bean = rv.getItem(position) as CarbonItem
            val share = ShareBean()
            share.id = bean.id.toInt()
            share.uid = bean.userId
            share.userName = bean.userName
            share.userImage = bean.userHead
            share.coverImageUrl = bean.coverImg
            share.carbonCategory = bean.name
            share.carbonCoefficient = bean.xiShu
            share.imgWidth = bean.coverWidth
            share.imgHeight = bean.coverHeight
            val intent = Intent(mContext, ShareDetailsCalendarActivity::class.java)
            intent.putExtra("EXTRA_USERID", bean.userId)
            intent.putExtra("EXTRA_SHARE", share)
            intent.putExtra("EXTRA_TAG", "TAG_DAY")
            intent.putExtra("EXTRA_TAB_TYPE", "12")
            startActivity(intent)
        }
    }

    override fun loadData() {
        super.loadData()
        // Sends the current user's id from preferences, then the filters and the page, with the
        // page size "20" that the size check in `onSuccess` relies on.
        ApiCarbonUtils.getCarbonSameList(
            PreferenceUtil.getUserId(mContext), userId, name, typeId,
            pageIndex, "20", "0", 0, object : BaseV2Api.INetCallback<CarbonBean?> {
                override fun onSuccess(code: String, bean: CarbonBean?) {
                    cancelProgress()
                    bean?.let {
                        // A short page means the server has nothing further. For example, 13 items
                        // disables load-more for good, while a full 20 leaves it open for the next
                        // page.
                        if (it.carbonList.size < 20) {
                            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            mBinding.refreshLayout.finishLoadMore()
                        }
                        // Each page is appended, never replaced; pageIndex is never reset (a
                        // failed page only steps it back to be asked again), so this list is
                        // built to accumulate results.
                        adapter?.addData(it.carbonList)
                    }
                }

                override fun onFail(code: String, msg: String) {
                    cancelProgress()
                    // Stepping back never goes below page 1. For example, a failed page 3 leaves
                    // `pageIndex` at 2, so the next load-more asks for page 3 again.
                    if (pageIndex > 1) pageIndex--
                    mBinding.refreshLayout.finishLoadMore()
                    ToastUtils.show(msg)
                }
            })
    }
}
