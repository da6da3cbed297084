/*
 * Lists the stored user's snapshot reports page by page and opens a report's details when one is
 * tapped, while the title bar shares a picture of the screen. onCreate reads the user id once,
 * then sets up the title bar, the list and the listeners before loading page 1. Each load-more
 * raises pageIndex and calls loadData, whose success callback appends the page and marks the
 * footer as finished or as having no more data. This screen shows no progress indicator and no
 * empty view.
 */
package com.galbenia.activity.ui.mine

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.bm.pollutionmap.activity.BaseActivity
import com.bm.pollutionmap.activity.map.rubbish.ReportDetailsActivity
import com.bm.pollutionmap.http.ApiHousUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.share.UmengLoginShare
import com.bm.pollutionmap.util.BitmapUtils
import com.bm.pollutionmap.util.PreferenceUtil
import com.galbenia.activity.R
import com.galbenia.activity.adapter.SnapshotRecordAdapter
import com.galbenia.activity.bean.SnapshotRecordBean
import com.galbenia.activity.databinding.IpeSnapshotRecordLayoutBinding
import com.hjq.toast.ToastUtils

class SnapshotRecordActivity : BaseActivity() {

    /**
     * Read once in onCreate and reused for every page request.
     */
    var userId: String? = null
    /**
     * Raised by the load-more listener before each later request; onFail leaves it unchanged.
     */
    var pageIndex = 1
    lateinit var mBinding: IpeSnapshotRecordLayoutBinding
    /**
     * Being lateinit, it must be set by initRecyclerView before setListener uses it, otherwise an
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var adapter: SnapshotRecordAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = IpeSnapshotRecordLayoutBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        userId = PreferenceUtil.getUserId(mContext)
        initTitleBar()
        initRecyclerView()
        setListener()
        loadData()
    }

    /**
     * 初始化标题栏
     */
    private fun initTitleBar() {
        mBinding.titleBar.titleBar.setTitleMainText(getString(R.string.snapshot_record))
        mBinding.titleBar.titleBar.setOnLeftTextClickListener { finish() }

        // 设置右上角分享按钮
        mBinding.titleBar.titleBar.setRightTextDrawable(R.drawable.icon_share_white)
        mBinding.titleBar.titleBar.setOnRightTextClickListener { onShare() }
    }

    private fun initRecyclerView() {
        adapter = SnapshotRecordAdapter()
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        mBinding.recyclerView.adapter = adapter
    }

    private fun setListener() {
        mBinding.refreshLayout.setOnLoadMoreListener {
            pageIndex++
            loadData()
        }

        adapter.setOnItemClickListener { adapter, _, i ->
            var bean = adapter.getItem(i) as SnapshotRecordBean
            // The report id, its owner's user id and its city name are put in a Bundle and added
            // to the intent as extras.
            startActivity(Intent(mContext, ReportDetailsActivity::class.java).apply {
                var bundle = Bundle()
                bundle.putString("reportId", bean.id)
                bundle.putString("userId", bean.userId)
                bundle.putString("cityName", bean.cityName)
                putExtras(bundle)
            })
        }
    }

    private fun loadData() {
        ApiHousUtils.Garbage_List_UserCenter(userId, pageIndex,
            object : BaseV2Api.INetCallback<List<SnapshotRecordBean>> {
                override fun onSuccess(sign: String?, data: List<SnapshotRecordBean>?) {
                    // A null list changes neither the adapter nor the footer.
                    data?.let {
                        // 当加载的数据不足一页时，禁止上拉加载更多
                        if (it.size < 20) {
                            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            mBinding.refreshLayout.finishLoadMore()
                        }

                        // addData appends, so pages build up in the order their responses arrive.
                        adapter.addData(it)
                    }
                }

                // A failed request shows a toast and finishes the load-more footer.
                override fun onFail(sign: String?, msg: String?) {
                    mBinding.refreshLayout.finishLoadMore()
                    ToastUtils.show(msg)
                }
            })
    }

    private fun onShare() {
        // Same capture-and-share as the carbon list; if no bitmap is produced, the tap does
        // nothing.
        BitmapUtils.getViewBitmap(mBinding.root)?.let {
            UmengLoginShare.ShowShareBoard(
                this, UmengLoginShare.addShareBottomBitmap(this, it), "", "", "", 1, null
            )
            it.recycle()
        }
    }
}
