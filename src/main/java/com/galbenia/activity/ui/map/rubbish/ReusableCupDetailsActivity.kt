/*
 * Loads one shop's header and its record list as two independent requests: loadData asks for the
 * name and address by formId and companyId, and in the same call fetches the first page of records
 * by companyId alone. The mutable pageIndex ties the steps together. The load-more listener raises
 * it before calling loadRecords, page 1 replaces the adapter contents while later pages append,
 * and a failed page steps it back. Tapping a record starts ReductionPlasticDetailsActivity with
 * that record's id as form_id.
 */
package com.galbenia.activity.ui.map.rubbish

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.bm.pollutionmap.http.ApiPlasticUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.drake.serialize.intent.bundle
import com.galbenia.activity.R
import com.galbenia.activity.adapter.UserObserveListAdapter
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.bean.PlasticDetailsBean
import com.galbenia.activity.bean.PlasticObserveBean
import com.galbenia.activity.databinding.IpeReusableCupDetailsEmptyLayoutBinding
import com.galbenia.activity.databinding.IpeReusableCupDetailsHeadLayoutBinding
import com.galbenia.activity.databinding.IpeReusableCupDetailsLayoutBinding
import com.galbenia.activity.ui.map.plastic.ReductionPlasticDetailsActivity
import com.hjq.toast.ToastUtils

/**
 * A shop of the reusable-cup map ("company_id", its latest form "form_id"): its name and address,
 * then the cup records people sent there, 20 a page; a record opens the record.
 */
class ReusableCupDetailsActivity : BaseActivity<IpeReusableCupDetailsLayoutBinding>() {

    /**
     * Both extras default to an empty string when the launching intent leaves them out; formId is
     * sent only with the shop-details request.
     */
    private val formId by bundle("form_id", "")
    private val companyId by bundle("company_id", "")
    private val adapter = UserObserveListAdapter(0)
    /**
     * One-based page number shared by the load-more listener and both loadRecords callbacks.
     */
    private var pageIndex = 1

    override fun getViewBinding(): IpeReusableCupDetailsLayoutBinding = IpeReusableCupDetailsLayoutBinding.inflate(layoutInflater)

    override fun initViews() {
        super.initViews()
        mBinding.titleBar.titleBar.setTitleMainText(R.string.em_account_for_shops)
        mBinding.titleBar.titleBar.setOnLeftTextClickListener { finish() }
        // The header is inflated here but never bound to data in this class; headerWithEmptyEnable
        // keeps it shown above the empty view when there are no records.
        adapter.addHeaderView(IpeReusableCupDetailsHeadLayoutBinding.inflate(layoutInflater).root)
        adapter.setEmptyView(IpeReusableCupDetailsEmptyLayoutBinding.inflate(layoutInflater, null, false).root)
        adapter.headerWithEmptyEnable = true
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
    }

    override fun initEvents() {
        super.initEvents()
        mBinding.refreshLayout.setOnLoadMoreListener {
            pageIndex++
            loadRecords()
        }
        // The record's own id goes out as form_id, and company_id is fixed to "0" rather than this
        // shop's id.
        adapter.setOnItemClickListener { _, _, position ->
            startActivity(Intent(this, ReductionPlasticDetailsActivity::class.java)
                .putExtra("form_id", adapter.getItem(position).id)
                .putExtra("company_id", "0"))
        }
    }

    override fun loadData() {
        ApiPlasticUtils.getPlasticDetails(ReusableCupController.MENU_ID, formId, companyId, object : BaseV2Api.INetCallback<PlasticDetailsBean> {
            override fun onSuccess(sign: String?, data: PlasticDetailsBean?) {
                // Only a status of "1" fills the texts; any other status or a null body leaves the
                // layout defaults and shows no message.
                data?.takeIf { it.status == "1" }?.let {
                    mBinding.primaryText.text = it.CompanyName
                    mBinding.secondaryText.text = it.address
                }
            }

            override fun onFail(sign: String?, msg: String?) {
                ToastUtils.show(msg)
            }
        })
        // Started without waiting for the details call, so the two responses can arrive in either
        // order.
        loadRecords()
    }

    private fun loadRecords() {
        ApiPlasticUtils.getUserObserveList(ReusableCupController.MENU_ID, "0", companyId, pageIndex, "", "", object : BaseV2Api.INetCallback<List<PlasticObserveBean>> {
            override fun onSuccess(sign: String?, data: List<PlasticObserveBean>?) {
                val list = data.orEmpty()
                // For example, page 1 with 20 items replaces the list, page 2 with 20 appends to
                // 40, and page 3 with 7 appends to 47.
                if (pageIndex == 1) adapter.setList(list) else adapter.addData(list)
                // A null body counts as zero items and ends paging. A full page of exactly 20
                // still allows another pull, which may then come back empty.
                if (list.size < 20) mBinding.refreshLayout.finishLoadMoreWithNoMoreData() else mBinding.refreshLayout.finishLoadMore()
            }

            override fun onFail(sign: String?, msg: String?) {
                // If page 3 fails, the counter returns to 2, so the next pull asks for page 3
                // again; page 1 is never stepped below 1.
                if (pageIndex > 1) pageIndex--
                mBinding.refreshLayout.finishLoadMore(false)
            }
        })
    }
}
