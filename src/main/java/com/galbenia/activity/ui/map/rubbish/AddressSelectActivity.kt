/*
 * Lets the user pick a nearby place and hands it back to the caller. The ReportBean passed in the
 * launching intent supplies the city and coordinates for a POI search, and the results fill the
 * list. Tapping a row returns that PoiItemV2 as the "address" extra with RESULT_OK and closes the
 * screen.
 */
package com.galbenia.activity.ui.map.rubbish

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.services.core.PoiItemV2
import com.mibelix.amap.poi.PoiSearchManager
import com.drake.serialize.delegate.lazyField
import com.galbenia.activity.R
import com.galbenia.activity.adapter.AutoAddressSelectAdapter
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.bean.ReportBean
import com.galbenia.activity.databinding.IpeAddressSelectLayoutBinding
import com.hjq.toast.ToastUtils

class AddressSelectActivity : BaseActivity<IpeAddressSelectLayoutBinding>() {

    /**
     * Read from the launching intent under the key "reportBean" the first time it is used, which
     * is in loadData. If that extra is absent, ReportBeanBundleDefault throws because no fallback
     * is given.
     */
    private var reportBean: ReportBean by lazyField(ReportBeanBundleDefault())
    private val mAdapter by lazy { AutoAddressSelectAdapter() }

    override fun initViews() {
        super.initViews()

        initTitleBar()
        initRecyclerView()
    }

    override fun initEvents() {
        super.initEvents()

        // The adapter only receives PoiItemV2 rows from loadData, so the cast holds. The caller
        // reads the chosen place from the "address" extra.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val poi = adapter.getItem(position) as PoiItemV2
            val intent = Intent()
            intent.putExtra("address", poi)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun loadData() {
        super.loadData()

        val poiSearchManager = PoiSearchManager(
            mContext,
            "",
            reportBean.city,
            reportBean.lat,
            reportBean.lng,
            "141201|120000|120100|120200|120201|120202|120203|120300|120301|120302|120303|120304|11"
        )
        poiSearchManager.setOnPoiDataListener(object : PoiSearchManager.OnPoiDataListener {
            override fun onPoiData(poiItemss: ArrayList<PoiItemV2>) {
                // Each result replaces the whole list rather than appending to it.
                mAdapter.setList(poiItemss)
            }

            override fun onNoData() {
                // With no results, the list keeps whatever it showed before and only a toast
                // appears.
                ToastUtils.show("没有更多小区，如果不准确请反馈问题")
            }
        })
        poiSearchManager.startSearch()
    }

    private fun initRecyclerView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        mBinding.recyclerView.adapter = mAdapter
    }

    private fun initTitleBar() {
        mBinding.titleBar.titleBar.setOnLeftTextClickListener { finish() }
        mBinding.titleBar.titleBar.setTitleMainText(R.string.select_detailed_address)
    }

    override fun getViewBinding(): IpeAddressSelectLayoutBinding {
        return IpeAddressSelectLayoutBinding.inflate(layoutInflater)
    }
}
