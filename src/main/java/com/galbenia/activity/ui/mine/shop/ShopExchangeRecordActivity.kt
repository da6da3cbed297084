/*
 * Lists the current user's points-shop exchanges and opens ShopExchangeDetailsActivity for a
 * tapped row. initRecyclerView creates mAdapter, and initEvents attaches the click listener to it.
 * loadData fetches the list for the stored user id and hands it to the adapter.
 */
package com.galbenia.activity.ui.mine.shop

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.util.AppManager
import com.bm.pollutionmap.util.PreferenceUtil
import com.galbenia.activity.R
import com.galbenia.activity.adapter.ExchangeRecordAdapter
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.bean.ExchangeBean
import com.galbenia.activity.databinding.IpeShopExchangeRecordLayoutBinding
import com.galbenia.activity.http.ApiShopUtils
import com.galbenia.activity.widget.itemdecoration.DividerItemDecoration
import com.hjq.toast.ToastUtils

class ShopExchangeRecordActivity:BaseActivity<IpeShopExchangeRecordLayoutBinding>() {
    private var mAdapter: ExchangeRecordAdapter? = null

    override fun getViewBinding(): IpeShopExchangeRecordLayoutBinding {
       return IpeShopExchangeRecordLayoutBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
        initRecyclerView()
    }

    override fun initEvents() {
        super.initEvents()
        // Because of the safe call on mAdapter, the listener is attached only if initRecyclerView
        // has already run. The tapped row's id is passed to the details screen as the "id" extra.
        mAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as ExchangeBean
            val intent = Intent(mContext,ShopExchangeDetailsActivity::class.java)
            intent.putExtra("id",item.id)
            startActivity(intent)
        }
    }

    override fun loadData() {
        super.loadData()
        // The !! throws if PreferenceUtil has no user id. A failure is shown as a toast, and a
        // null list leaves the current rows in place.
        ApiShopUtils.UserCenter_ScoreShop_DuiHuanLists(PreferenceUtil.getUserId(mContext)!!,object :BaseV2Api.INetCallback<List<ExchangeBean>>{
            override fun onFailure(code: String?, msg: String?) {
                ToastUtils.show(msg)
            }

            override fun onSuccess(code: String?, msg: List<ExchangeBean>?) {
                msg?.let { mAdapter?.setList(it) }
            }

        })
    }

    private fun initRecyclerView(){
        mAdapter = ExchangeRecordAdapter()
        mBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(mContext)
            addItemDecoration(DividerItemDecoration(mContext,LinearLayoutManager.VERTICAL))
            adapter = mAdapter
        }
    }

    private fun initTitleBar(){
        mBinding.title.titleBar.setTitleMainText(getString(R.string.exchange_record))
        mBinding.title.titleBar.setOnLeftTextClickListener {
            // Before finishing, back also closes any GoodsOrderActivity and GoodsDetailsActivity
            // that AppManager tracks, so those screens do not reappear after leaving the record
            // list.
            AppManager.getInstance().finishActivity(GoodsOrderActivity::class.java)
            AppManager.getInstance().finishActivity(GoodsDetailsActivity::class.java)
            finish()
        }
    }
}
