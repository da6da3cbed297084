/*
 * Shows a shop's detail screen. On creation it reads a company id and a form id from the launching
 * Intent, sets up two lists, and starts three separate requests. Their callbacks fill the header,
 * a collapsible list of special items and a paged list of observation entries. Each callback
 * writes only its own views, so the order in which the requests finish does not matter. The paging
 * position in pageIndex is shared by the load-more listener and the observation-list callbacks,
 * and tapping an entry opens ReductionPlasticDetailsActivity for it.
 */
package com.galbenia.activity.ui.map.plastic

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.mibelix.common.widget.itemdecoration.DividerItemDecoration
import com.bm.pollutionmap.activity.BaseActivity
import com.bm.pollutionmap.http.ApiPlasticUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.galbenia.activity.R
import com.galbenia.activity.adapter.SpecialShopAdapter
import com.galbenia.activity.adapter.UserObserveListAdapter
import com.galbenia.activity.bean.PlasticDetailsBean
import com.galbenia.activity.bean.PlasticObserveBean
import com.galbenia.activity.bean.SpecialData
import com.galbenia.activity.databinding.IpeSpecialShopDetailsLayoutBinding
import com.hjq.toast.ToastUtils

class SpecialShopDetailsActivity : BaseActivity() {
    /**
     * Stays null when the Intent lacks the extra. It is passed to the requests as it is, and
     * formId is handled the same way.
     */
    private var companyId: String? = null
    private var formId: String? = null
    private lateinit var mBinding: IpeSpecialShopDetailsLayoutBinding
    private lateinit var specialShopAdapter: SpecialShopAdapter
    private lateinit var userObserveListAdapter: UserObserveListAdapter

    /**
     * One-based page of the observation list. Page 1 decides the empty state, and later pages only
     * append and update the load-more footer.
     */
    private var pageIndex = 1

    /**
     * Tracks whether activityList is expanded. A true value goes with a visible list and
     * activityLabel rotated to 180 degrees.
     */
    private var isOpen = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = IpeSpecialShopDetailsLayoutBinding.inflate(layoutInflater)
        setContentView(mBinding!!.getRoot())
        // Must run before loadData because all three requests read companyId, and requestDetail
        // also reads formId.
        initData(intent)
        initTitleBar()
        // Both adapters are created here and must exist before setListener. A click listener is
        // registered on userObserveListAdapter, and reading an uninitialised lateinit property
        // throws.
        initRecyclerView()
        initObserveRv()
        setListener()
        loadData()
    }

    private fun initData(intent: Intent?) {
        intent?.let {
            companyId = it.getStringExtra("company_id")
            formId = it.getStringExtra("form_id")
        }
    }

    private fun initTitleBar() {
        mBinding!!.title.titleBar.setTitleMainText(getString(R.string.shop_details))
        mBinding!!.title.titleBar.setOnLeftTextClickListener { this@SpecialShopDetailsActivity.finish() }
    }

    private fun initRecyclerView() {
        specialShopAdapter = SpecialShopAdapter()
        mBinding!!.activityList.layoutManager = LinearLayoutManager(this)
        mBinding!!.activityList.addItemDecoration(DividerItemDecoration(mContext, 7))
        mBinding!!.activityList.adapter = specialShopAdapter
    }

    private fun initObserveRv() {
        userObserveListAdapter = UserObserveListAdapter(0)
        mBinding!!.goodsList.layoutManager = LinearLayoutManager(this)
        mBinding!!.goodsList.adapter = userObserveListAdapter
    }

    private fun setListener() {
        mBinding!!.businessContent.setOnLoadMoreListener {
            // The page number is raised before the request and is lowered again in onFail, so a
            // failed request retries that page on the next load-more.
            pageIndex++
            loadUserList()
        }
        // Opens the tapped entry, passing its id as form_id and a fixed company_id of "0".
        userObserveListAdapter.setOnItemClickListener { adapter, _, i ->
            val bean = adapter.getItem(i) as PlasticObserveBean
            val intent =
                Intent(
                    mContext,
                    ReductionPlasticDetailsActivity::class.java
                )
            intent.putExtra("form_id", bean.id)
            intent.putExtra("company_id", "0")
            startActivity(intent)
        }
        // Flips between a collapsed state (list GONE, arrow at 0) and an expanded state (list
        // VISIBLE, arrow at 180). isOpen records which state is current.
        mBinding!!.businessLayout.setOnClickListener {
            if (isOpen) {
                mBinding!!.activityLabel.rotation = 0f
                isOpen = false
                mBinding!!.activityList.visibility = View.GONE
            } else {
                mBinding!!.activityLabel.rotation = 180f
                isOpen = true
                mBinding!!.activityList.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The three requests start back to back and do not wait on each other.
     */
    private fun loadData() {
        requestDetail()
        loadDetailsContent()
        loadUserList()
    }

    private fun requestDetail() {
        // The header changes only when data is non-null and status is "1". Any other reply is
        // ignored without a message, and only onFail shows a toast.
        ApiPlasticUtils.JianSu_Detail("2", formId, companyId, object :
            BaseV2Api.INetCallback<PlasticDetailsBean?> {
            override fun onSuccess(sign: String?, data: PlasticDetailsBean?) {
                data?.let {
                    if (it.status == "1") {
                        updataTopView(it)
                    }
                }
            }

            override fun onFail(sign: String?, msg: String?) {
                ToastUtils.show(msg)
            }
        })
    }

    private fun updataTopView(data: PlasticDetailsBean) {
        mBinding!!.tvBusinessName.text = data.CompanyName
        mBinding!!.tvBusinessTel.text = data.address
    }

    private fun loadDetailsContent() {
        ApiPlasticUtils.JianSu_Industry_Special(companyId, object :
            BaseV2Api.INetCallback<SpecialData?> {
            override fun onSuccess(sign: String?, data: SpecialData?) {
                data?.let {
                    // setList replaces the adapter contents, so a repeated load shows the new list
                    // rather than adding to it.
                    if (it.status == "1") {
                        mBinding!!.tvBusinessHead1.text = it.title
                        specialShopAdapter.setList(it.listData)
                    }
                }
            }

            override fun onFail(sign: String?, msg: String?) {
                ToastUtils.show(msg)
            }
        })
    }

    /**
     * Pages hold 20 entries, and a shorter page marks the end. For example, a first page of 20
     * enables load-more and calls finishLoadMore. A second page of 7 then calls
     * finishLoadMoreWithNoMoreData, which stops further loading.
     */
    private fun loadUserList() {
        ApiPlasticUtils.JianSu_GuanChaList("2", "0", companyId, pageIndex, object :
            BaseV2Api.INetCallback<MutableList<PlasticObserveBean>?> {
            override fun onSuccess(
                sign: String?,
                data: MutableList<PlasticObserveBean>?
            ) {
                data?.let {
                    if (pageIndex == 1) {
                        // An empty first page shows tvDiscount, hides goodsList and turns
                        // load-more off, so the footer never asks for page 2.
                        if (it.isEmpty()) {
                            mBinding!!.tvDiscount.visibility = View.VISIBLE
                            mBinding!!.businessContent.setEnableLoadMore(false)
                            mBinding!!.goodsList.visibility = View.GONE
                        } else {
                            mBinding!!.tvDiscount.visibility = View.GONE
                            mBinding!!.businessContent.setEnableLoadMore(true)
                            mBinding!!.goodsList.visibility = View.VISIBLE
                            if (it.size < 20) {
                                mBinding!!.businessContent.finishLoadMoreWithNoMoreData()
                            } else {
                                mBinding!!.businessContent.finishLoadMore()
                            }
                            userObserveListAdapter.addData(it)
                        }
                    } else {
                        // Later pages skip the empty check. An empty later page counts as shorter
                        // than 20 and ends paging.
                        if (it.size < 20) {
                            mBinding!!.businessContent.finishLoadMoreWithNoMoreData()
                        } else {
                            mBinding!!.businessContent.finishLoadMore()
                        }
                        userObserveListAdapter.addData(it)
                    }
                }
            }

            override fun onFail(sign: String?, msg: String?) {
                ToastUtils.show(msg)
                // Only a failed later page is rolled back and its loading footer closed. A failed
                // first page keeps pageIndex at 1 and changes no views.
                if (pageIndex > 1) {
                    pageIndex--
                    mBinding!!.businessContent.finishLoadMore()
                }
            }

        })
    }
}
