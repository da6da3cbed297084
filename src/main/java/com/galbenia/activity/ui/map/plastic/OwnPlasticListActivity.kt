/*
 * Shows one ranked user's stores as a paged list under a header that describes that user. The user
 * comes from the launching intent. onCreate builds the title bar, header and list, shows progress
 * and requests the first page. Each later page is requested by the refresh layout's load-more
 * callback, and tapping a row opens ShopDetailsActivity. The isCup extra switches the title and
 * header label between two fixed texts, and also forces the write flag passed on row taps.
 */
package com.galbenia.activity.ui.map.plastic

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import coil.transform.CircleCropTransformation
import com.mibelix.common.widget.itemdecoration.DividerItemDecoration
import com.bm.pollutionmap.activity.BaseActivity
import com.bm.pollutionmap.http.ApiPlasticUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.share.UmengLoginShare
import com.bm.pollutionmap.util.BitmapUtils
import com.drake.serialize.intent.bundle
import com.galbenia.activity.R
import com.galbenia.activity.adapter.OwnPlasticListAdapter
import com.galbenia.activity.bean.OwnPlastic
import com.galbenia.activity.bean.OwnPlasticBean
import com.galbenia.activity.bean.RankItem
import com.galbenia.activity.databinding.IpeOwnPlasticListLayoutBinding
import com.hjq.toast.ToastUtils

class OwnPlasticListActivity : BaseActivity() {

    private lateinit var mBinding: IpeOwnPlasticListLayoutBinding
    /**
     * Null when the intent has no "rank" extra; then the header keeps its layout defaults and
     * loadData sends no request.
     */
    private var rankItem: RankItem? = null
    private var adapter: OwnPlasticListAdapter? = null
    /**
     * One-based page number sent with each request; it moves forward only after a status-1
     * response, so a failed page is asked for again on the next load-more.
     */
    private var pageIndex: Int = 1

    // Read from the launching intent's extras, false when absent
    private var isCup: Boolean by bundle(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = IpeOwnPlasticListLayoutBinding.inflate(
            layoutInflater
        )
        setContentView(mBinding.root)
        // initData must run before initHeadView and loadData, since both read rankItem and do
        // nothing while it is null.
        initData()
        initTitleBar()
        initHeadView()
        initRecyclerView()
        // setListener attaches the row click handler to the adapter, so it has to come after
        // initRecyclerView creates that adapter.
        setListener()
        showProgress()
        loadData()
    }

    private fun initTitleBar() {
        mBinding.layoutToolbar.titleBar.setTitleMainText(
            if(isCup) "自带杯门店" else getString(R.string.plastic_reduction_observation)
        )
        mBinding.layoutToolbar.titleBar.setOnLeftTextClickListener { finish() }
        mBinding.layoutToolbar.titleBar.setRightTextDrawable(R.drawable.icon_share_white)
        mBinding.layoutToolbar.titleBar.setOnRightTextClickListener { onShare() }
    }

    private fun onShare() {
        // Captures the whole root layout, header and visible rows alike, so the shared image
        // matches the screen.
        val viewBitmap = BitmapUtils.getViewBitmap(mBinding.root)
        viewBitmap?.let {
            val bitmap = UmengLoginShare.addShareBottomBitmap(this,viewBitmap)
            UmengLoginShare.ShowShareBoard(this,bitmap,"","","",1,null)
        }
        viewBitmap?.recycle()
    }

    private fun initData() {
        if (intent != null) {
            rankItem = intent.getParcelableExtra("rank")
        }
    }

    private fun initHeadView() {
        rankItem?.let {
            mBinding.mImg.load(it.headImg) {
                placeholder(R.mipmap.icon_default_user_image)
                error(R.mipmap.icon_default_user_image)
                fallback(R.mipmap.icon_default_user_image)
                transformations(CircleCropTransformation())
            }
            if(isCup){
                mBinding.tvPlasticListCountText.text = "自带杯打卡门店"
            }else{
                mBinding.tvPlasticListCountText.text = getString(R.string.store_plastic_reduction)
            }
            mBinding.tvOwnWeightText.text = it.userName
            mBinding.tvOwnNumberText.text = it.count.toString()
        }
    }

    private fun initRecyclerView() {
        adapter = OwnPlasticListAdapter()
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        mBinding.recyclerView.addItemDecoration(DividerItemDecoration(
            mContext,
            8
        ))
        mBinding.recyclerView.adapter = adapter
    }

    private fun setListener() {
        mBinding.refreshLayout.setOnLoadMoreListener { loadData() }
        adapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as OwnPlasticBean
            val detailsIntent = Intent(mContext, ShopDetailsActivity::class.java)
            // In cup mode every row gets true; otherwise only rows with a positive iCount do, so
            // iCount 0 gives false.
            val isWrite = isCup || item.iCount > 0
            detailsIntent.putExtra("form_id", item.maxId)
            detailsIntent.putExtra("company_id", item.id)
            detailsIntent.putExtra("is_write", isWrite)
            startActivity(detailsIntent)
        }
    }

    private fun loadData() {
        rankItem?.let {
            // Requests page pageIndex for the ranked user's userId; the callback runs once per
            // request.
            ApiPlasticUtils.JianSu_MenDianList(
                "0", it.userId, pageIndex, "1",
                object: BaseV2Api.INetCallback<OwnPlastic> {
                    override fun onSuccess(sign: String, data: OwnPlastic?) {
                        cancelProgress()
                        data?.let {
                            // Responses with any other status leave the list, the page index and
                            // the load-more state unchanged.
                            if (data.status == 1) {
                                // For example, a 20-row page keeps load-more enabled, while a
                                // 7-row page marks the list as complete.
                                val listSize = data.data.size
                                // fewer than a full page of 20 means nothing more to load
                                if (listSize < 20) {
                                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                                } else {
                                    mBinding.refreshLayout.finishLoadMore()
                                }
                                // addData appends, so pages accumulate in request order instead of
                                // replacing earlier rows.
                                adapter?.addData(data.data)
                                pageIndex++
                            }
                        }
                    }

                    override fun onFail(sign: String, msg: String) {
                        cancelProgress()
                        // Passing false marks this load-more as failed while keeping further
                        // loading possible.
                        mBinding.refreshLayout.finishLoadMore(false)
                        ToastUtils.show(msg)
                    }
                })
        }
    }

}
