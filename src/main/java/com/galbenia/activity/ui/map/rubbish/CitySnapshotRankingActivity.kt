/*
 * Shows a city's districts in a title-bar picker and a paged ranking of villages for the chosen
 * district. The city id and name come from the launching intent, and loadData fetches the district
 * list, fills the picker, binds the first district and loads its first page. Picking another
 * district and loading more both go through loadDistrictData, which reads the shared pageIndex, so
 * pageIndex and currentDistrictId must be set before each call. Tapping a village opens its report
 * list.
 */
package com.galbenia.activity.ui.map.rubbish

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.style.StyleSpan
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.util.DensityUtil
import com.drake.spannable.addSpan
import com.drake.spannable.setSpan
import com.drake.spannable.span.ColorSpan
import com.galbenia.activity.R
import com.galbenia.activity.adapter.CitySnapshotChildRankingAdapter
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.bean.HousingBean
import com.galbenia.activity.bean.VillageItem
import com.galbenia.activity.databinding.IpeCitySnapshotRankingLayoutBinding
import com.galbenia.activity.http.ApiGarbageUtils
import com.galbenia.activity.widget.picker.SingleOptionsPicker

class CitySnapshotRankingActivity : BaseActivity<IpeCitySnapshotRankingLayoutBinding>() {
    /**
     * Created in initRecyclerView, so it stays null until initViews runs.
     */
    private var adapter: CitySnapshotChildRankingAdapter? = null
    private var cityId: String? = null
    private var cityName: String? = null
    private var optionsView: SingleOptionsPicker<HousingBean>? = null
    /**
     * District list behind the picker; refilled on each loadVillageData call.
     */
    private val villages = ArrayList<HousingBean>()
    /**
     * Page of the current district's village list, starting at 1. It goes up on load-more, back to
     * 1 when a district is picked, and down again after a failed load-more.
     */
    private var pageIndex = 1
    /**
     * District that load-more pages through. It stays empty until the district list arrives and is
     * set again on each picker selection.
     */
    private var currentDistrictId = ""

    override fun getViewBinding(): IpeCitySnapshotRankingLayoutBinding = IpeCitySnapshotRankingLayoutBinding.inflate(layoutInflater)

    override fun initDate(savedInstanceState: Bundle?) {
        super.initDate(savedInstanceState)
        intent?.apply {
            // Either extra may be missing; a null cityId makes loadVillageData skip its request.
            cityId = getStringExtra("city_id")
            cityName = getStringExtra("city_name")
        }
    }

    override fun initEvents() {
        super.initEvents()
        mBinding.refreshLayout.setOnLoadMoreListener {
            // The page is advanced before loading because loadDistrictData sends the current
            // pageIndex.
            pageIndex++
            loadDistrictData(currentDistrictId)
        }

        // The adapter is null until initRecyclerView has run, so this listener is attached only if
        // initViews has already been called.
        adapter?.setOnItemClickListener { adapter, _, position ->
            (adapter.getItem(position) as VillageItem).let { item ->
                val intent = Intent(mContext, HousReportListActivity::class.java)
                val bundle = Bundle()
                // The village id is passed as an Int, and areaId is fixed to "0".
                bundle.putInt("id", item.villageId.toInt())
                bundle.putString("areaId", "0")
                bundle.putString("cityName", cityName)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
        initRecyclerView()
        // The picker is built after the title bar, whose center click shows it; until then that
        // click does nothing.
        initOptionPicker()
    }

    override fun loadData() {
        super.loadData()
        loadVillageData()
    }

    private fun initRecyclerView() {
        adapter = CitySnapshotChildRankingAdapter()
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.adapter = adapter
    }

    private fun bindDistrict(district: HousingBean) {
        mBinding.title.titleBar.setTitleMainText(district.districtName)
        // district name in bold, followed by the highlighted report count
        mBinding.tv1.text = district.districtName.setSpan(StyleSpan(Typeface.BOLD))
            .addSpan("(")
            .addSpan("${district.count}", arrayOf(StyleSpan(Typeface.BOLD), ColorSpan("#E95A53")))
            .addSpan("个小区上报）")
    }

    private fun initTitleBar() {
        mBinding.title.titleBar.apply {
            setOnLeftTextClickListener { finish() }
            setOnCenterClickListener { optionsView?.show() }
            // Puts the dropdown icon 8dp to the right of the center title text.
            getTextView(Gravity.CENTER).compoundDrawablePadding = DensityUtil.dp2px(8f)
            getTextView(Gravity.CENTER).setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.mipmap.xiala_ic, 0
            )
        }
    }

    private fun initOptionPicker() {
        // On selection, paging restarts: the district is bound, pageIndex goes back to 1 and the
        // no-more-data flag is cleared before page 1 of the new district is requested. The picker
        // then keeps the chosen position selected.
        optionsView = SingleOptionsPicker<HousingBean>(this, getPickerViewText = {
            it.districtName
        }, onOptionsSelect = { options1: Int, item: HousingBean ->
            bindDistrict(item)
            pageIndex = 1
            mBinding.refreshLayout.setNoMoreData(false)
            currentDistrictId = item.districtId
            loadDistrictData(item.districtId)
            optionsView?.setSelectOptions(options1)
        })
    }

    private fun loadVillageData() {
        // Cleared before the request so a repeated call does not add the new districts to the old
        // ones.
        villages.clear()
        cityId?.let { id ->
            ApiGarbageUtils.Garbage_XiaoQu_List_AreaList(id, object : BaseV2Api.INetCallback<List<HousingBean?>?> {
                override fun onSuccess(msg: String?, any: List<HousingBean?>?) {
                    (any as List<HousingBean>?)?.apply {
                        villages.addAll(this)
                        optionsView?.setPicker(villages)
                        // With an empty list the picker is left empty and no village page is
                        // loaded.
                        if (isNotEmpty()) {
                            currentDistrictId = this[0].districtId
                            bindDistrict(this[0])
                            optionsView?.setSelectOptions(0)
                            loadDistrictData(this[0].districtId)
                        }
                    }
                }

                override fun onFail(reason: String?, msg: String?) {

                }

            })
        }
    }


    private fun loadDistrictData(districtId: String) {
        ApiGarbageUtils.Garbage_XiaoQu_List_AreaXiaoQuList(districtId, "", pageIndex, object : BaseV2Api.INetCallback<List<VillageItem>?> {
            override fun onSuccess(msg: String?, any: List<VillageItem>?) {
                any?.apply {
                    // a page shorter than 30 items means there is nothing more to load
                    if (pageIndex == 1) {
                        if (size < 30) {
                            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            mBinding.refreshLayout.finishLoadMore()
                        }
                        adapter?.setList(this)
                    } else {
                        if (size < 30) {
                            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            mBinding.refreshLayout.finishLoadMore()
                        }
                        adapter?.addData(this)
                    }
                }
            }

            override fun onFail(reason: String?, msg: String?) {
                // Undoes the increment from the load-more listener so the next attempt asks for
                // the same page again; page 1 never drops below 1.
                if (pageIndex > 1) pageIndex--
                mBinding.refreshLayout.finishLoadMore(false)
            }

        })

    }

}
