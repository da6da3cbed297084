/*
 * Shows one shop's details: name and address on top, an optional question list, and a paged list
 * of user observations below. The screen reads form_id, company_id and is_write from the launching
 * Intent, then requests the shop details and the first observation page. is_write decides whether
 * the question list or the product name text is visible, and whether the detail response fills the
 * question adapter. Observation pages are appended on each pull to load more, with pageIndex as
 * the shared paging state, and tapping an observation opens its detail screen.
 */
package com.galbenia.activity.ui.map.plastic

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.bm.pollutionmap.http.ApiPlasticUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.galbenia.activity.R
import com.galbenia.activity.adapter.PlasticDetailsAdapter
import com.galbenia.activity.adapter.UserObserveListAdapter
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.bean.PlasticDetailsBean
import com.galbenia.activity.bean.PlasticObserveBean
import com.galbenia.activity.databinding.IpeShopDetailsLayoutBinding
import com.galbenia.activity.widget.itemdecoration.DividerItemDecoration
import com.hjq.toast.ToastUtils

/**
 * 商家详情：塑料地图字段结构
 */
class ShopDetailsActivity : BaseActivity<IpeShopDetailsLayoutBinding>() {

    /**
     * 详情介绍
     */
    private var mAdapter: PlasticDetailsAdapter? = null

    /**
     * 底部列表
     */
    private var userObserveListAdapter: UserObserveListAdapter? = null

    /*form_id*/
    private var formId: String? = null

    /*商家id*/
    private var companyId: String? = null
    /**
     * Page sent with each observation request; it starts at 1, is raised before each load-more
     * call and lowered again when that call fails, so a retry asks for the same page.
     */
    private var pageIndex = 1

    /*false商品浏览，true:提问界面*/
    private var isWrite = false

    override fun getViewBinding(): IpeShopDetailsLayoutBinding {
        return IpeShopDetailsLayoutBinding.inflate(layoutInflater)
    }

    /**
     * 获取详情信息
     */
    private fun requestDetail() {
        // A detail response is applied only when its status is "1"; any other status is ignored
        // without a message, while a request failure shows its message as a toast.
        ApiPlasticUtils.getPlasticDetails("2", formId, companyId, object :
            BaseV2Api.INetCallback<PlasticDetailsBean> {
            override fun onFail(sign: String?, msg: String?) {
                ToastUtils.show(msg)
            }

            override fun onSuccess(sign: String?, t: PlasticDetailsBean?) {
                t?.run {
                    if (status == "1") {
                        updateTopView(this)
                        // The question list is filled only in question mode, because initDate
                        // hides it otherwise.
                        if (isWrite) {
                            mAdapter?.setList(questions)
                        }
                    }
                }
            }
        })
    }

    /**
     * 获取用户列表
     */
    private fun loadUserList() {
        // Each page returned is appended to the adapter after earlier pages and never replaces
        // them.
        ApiPlasticUtils.getUserObserveList("2", "0", companyId, pageIndex, "", "", object :
            BaseV2Api.INetCallback<List<PlasticObserveBean>> {
            override fun onFail(sign: String?, msg: String?) {
                ToastUtils.show(msg)
                // A failed later page steps the counter back and closes the footer; a failed first
                // page only shows the toast.
                if (pageIndex > 1) {
                    pageIndex--
                    mBinding.commoditySmart.finishLoadMore()
                }
            }

            override fun onSuccess(sign: String?, t: List<PlasticObserveBean>?) {
                t?.run {
                    // The first page decides whether the list is shown at all: an empty result
                    // shows the empty text and turns load-more off.
                    if (pageIndex == 1) {
                        if (isEmpty()) {
                            // 没有数据的时候
                            mBinding.txtPrice.visibility = View.VISIBLE
                            mBinding.commoditySmart.setEnableLoadMore(false)
                            mBinding.commodityList.visibility = View.GONE
                        } else {
                            mBinding.txtPrice.visibility = View.GONE
                            // 有数据的时候
                            mBinding.commoditySmart.setEnableLoadMore(true)
                            mBinding.commodityList.visibility = View.VISIBLE
                            // A page shorter than 20 rows is treated as the last one; exactly 20
                            // rows leaves load-more open.
                            if (size < 20) {
                                mBinding.commoditySmart.finishLoadMoreWithNoMoreData()
                            } else {
                                mBinding.commoditySmart.finishLoadMore()
                            }
                            userObserveListAdapter?.addData(this)
                        }
                    } else {
                        // For example, after a full first page of 20 rows the pull asks for page
                        // 2, and if that returns 7 rows they are appended and paging ends.
                        if (size < 20) {
                            mBinding.commoditySmart.finishLoadMoreWithNoMoreData()
                        } else {
                            mBinding.commoditySmart.finishLoadMore()
                        }
                        userObserveListAdapter?.addData(this)
                    }
                }
            }
        })
    }

    /*更新顶部的商家名称和地址*/
    private fun updateTopView(model: PlasticDetailsBean) {
        mBinding.txtTheIntroduction.text = model.CompanyName
        mBinding.txtStock.text = model.address
    }

    private fun initTitleBar() {
        mBinding.title.titleBar.setTitleMainText(getString(R.string.em_account_for_shops))
        mBinding.title.titleBar.setOnLeftTextClickListener { this.finish() }
    }

    /**
     * is_write defaults to false; a missing form_id or company_id stays null and is passed to the
     * requests as null.
     */
    override fun initDate(savedInstanceState: Bundle?) {
        super.initDate(savedInstanceState)
        intent?.run {
            formId = getStringExtra("form_id")
            companyId = getStringExtra("company_id")
            isWrite = getBooleanExtra("is_write", false)
        }
        if (isWrite) {
            mBinding.dataList.visibility = View.VISIBLE
            mBinding.txtProductName.visibility = View.GONE
        } else {
            mBinding.dataList.visibility = View.GONE
            mBinding.txtProductName.visibility = View.VISIBLE
        }
    }

    /**
     * 详情介绍部分
     */
    private fun initRecyclerView() {
        mAdapter = PlasticDetailsAdapter()
        mAdapter?.setShowMarker(true)
        mBinding.dataList.layoutManager =
            LinearLayoutManager(this@ShopDetailsActivity)
        mBinding.dataList.addItemDecoration(
            DividerItemDecoration(
                mContext,
                7
            )
        )
        mBinding.dataList.adapter = mAdapter
    }

    /**
     * 底部列表
     */
    private fun initObserveRv() {
        userObserveListAdapter = UserObserveListAdapter(0)
        mBinding.commodityList.layoutManager =
            LinearLayoutManager(this)
        mBinding.commodityList.adapter = userObserveListAdapter
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
        initRecyclerView()
        initObserveRv()
    }

    override fun loadData() {
        super.loadData()
        requestDetail()
        loadUserList()
    }

    override fun initEvents() {
        super.initEvents()
        mBinding.commoditySmart.setOnLoadMoreListener {
            pageIndex++
            loadUserList()
        }
        // The safe call attaches this listener only if initViews has already created the adapter.
        userObserveListAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.getItem(position) as PlasticObserveBean
            // Passes the tapped observation's id as form_id and a fixed company_id of "0".
            val intent = Intent(mContext, ReductionPlasticDetailsActivity::class.java)
            intent.putExtra("form_id", bean.id)
            intent.putExtra("company_id", "0")
            startActivity(intent)
        }
    }
}
