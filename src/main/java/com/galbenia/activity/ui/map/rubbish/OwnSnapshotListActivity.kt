/*
 * Shows one user's own snapshot list. City, user and header values come from the launching
 * intent's extras. The header shows the user's avatar, name and number, and a RecyclerView is
 * filled page by page. loadData requests the page held in pageIndex and appends what comes back.
 * The load-more listener raises pageIndex before each request, and a failure lowers it again.
 * Tapping an item opens HousReportListActivity with that item's id and city name, plus the same
 * userId.
 */
package com.galbenia.activity.ui.map.rubbish

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.bm.pollutionmap.bean.OwnSnapshotBean
import com.bm.pollutionmap.http.ApiMapUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.drake.serialize.intent.bundle
import com.galbenia.activity.R
import com.bm.pollutionmap.adapter.OwnSnapshotListAdapter
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.IpeOwnSnapshotListLayoutBinding

/**
 * 个人拍摄列表
 */
class OwnSnapshotListActivity : BaseActivity<IpeOwnSnapshotListLayoutBinding>() {
    //私有成员变量
    private var cityId: String by bundle()
    /**
     * userId is sent with every list request and is also forwarded to the detail screen when an
     * item is tapped.
     */
    private var userId: String by bundle()
    private var userHead: String by bundle()
    private var userName: String by bundle()
    private var number: String by bundle()

    private var mAdapter: OwnSnapshotListAdapter? = null
    /**
     * The page number that loadData sends; it starts at the first page and grows by one with each
     * load-more pull.
     */
    private var pageIndex = 1

    override fun getViewBinding(): IpeOwnSnapshotListLayoutBinding {
        return IpeOwnSnapshotListLayoutBinding.inflate(layoutInflater)
    }

    /**
     * initRecyclerView creates mAdapter here, and the click listener in initEvents can only be
     * attached once that adapter exists.
     */
    override fun initViews() {
        super.initViews()

        //设置title

        initTitle()

        //顶部View
        refreshTopView()

        //initAdapter
        initRecyclerView()
    }

    private fun initRecyclerView() {
        mAdapter = OwnSnapshotListAdapter()
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        mBinding.recyclerView.adapter = mAdapter
    }

    private fun initTitle() {
        mBinding.titlebar.titleBar.setTitleMainText(R.string.map_video_attr)
        mBinding.titlebar.titleBar.setOnLeftTextClickListener { finish() }
    }


    private fun refreshTopView() {
        ImageLoadManager.getInstance()
            .displayImage(mContext, userHead, mBinding.imageView)
        mBinding.countText.text = userName
        mBinding.titleText.text = number
    }

    override fun initEvents() {
        super.initEvents()
        //上拉加载更多
        mBinding.refreshLayout.setOnLoadMoreListener {
            pageIndex=pageIndex+1
            loadData()
        }

        // The safe call skips the listener when mAdapter is still null, so the list items would
        // not respond to taps.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val obj = adapter.getItem(position) as OwnSnapshotBean
            val intent = Intent(mContext, HousReportListActivity::class.java)

            val bundle = Bundle()

            // The item id is converted to an Int for the extras, and areaId is always passed as
            // "0".
            bundle.putInt("id",obj.id.toInt())
            bundle.putString("areaId", "0")
            bundle.putString("cityName", obj.cityName)
            bundle.putString("userId", userId)
            intent.putExtras(bundle)
            startActivity(intent)
        };
    }

    override fun loadData() {
        showProgress()
        ApiMapUtils.getOwnSnapshotList(userId,cityId,pageIndex, object : BaseV2Api.INetCallback<List<OwnSnapshotBean>>{
            // On failure the progress is closed and a pending load-more is finished as failed;
            // pageIndex steps back, so that page is requested again on the next pull.
            override fun onFail(sign: String, msg: String) {
                cancelProgress()
                if (pageIndex > 1) {
                    pageIndex = pageIndex - 1
                    mBinding.refreshLayout.finishLoadMore(false)
                }
            }

            override
            fun onSuccess(sign: String, ownSnapshotBeans: List<OwnSnapshotBean>) {
                cancelProgress()
                // A page with fewer than 20 items is taken as the last one. For example, 13 items
                // ends load-more with no more data, while exactly 20 leaves it open for another
                // pull.
                if (ownSnapshotBeans.size<20){
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()

                }else {
                    mBinding.refreshLayout.finishLoadMore()
                }
                // Results are appended to the rows already shown, so the list grows by one page
                // per successful load.
                mAdapter?.addData(ownSnapshotBeans)

            }
        })
    }
}
