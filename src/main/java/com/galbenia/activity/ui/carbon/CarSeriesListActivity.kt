/*
 * Shows the car series for the brand passed in the carInfo extra and returns the user's choice to
 * the caller through setResult. initViews sets the header text, the title bar, the list with its
 * typed-entry footer, and keyboard handling. loadData fills the adapter from
 * CarbonUtils.getCarSeries inside a lifecycle-bound network scope. A tapped row ends the screen
 * with RESULT_OK and selectName, while a typed name ends it with result code 333 and the
 * input_name and brandName extras, so the caller can tell the two cases apart by result code.
 */
package com.galbenia.activity.ui.carbon

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View

import com.drake.net.utils.scopeNetLife
import com.drake.serialize.intent.bundle
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.bean.CarList
import com.galbenia.activity.databinding.IpeCarSeriesFooterLayoutBinding
import com.galbenia.activity.databinding.IpeCarSeriesListLayoutBinding
import com.galbenia.activity.ext.hideSoftInput
import com.galbenia.activity.ext.init
import com.galbenia.activity.ext.setGradientBackground
import com.galbenia.activity.ext.setWindowSoftInput
import com.galbenia.activity.net.CarbonUtils
import com.galbenia.activity.widget.powerspinner.internals.dp2Px
import com.hjq.toast.ToastUtils

/**
 * Description:车系列表页面
 */
class CarSeriesListActivity : BaseActivity<IpeCarSeriesListLayoutBinding>() {
    override fun getViewBinding(): IpeCarSeriesListLayoutBinding {
        return IpeCarSeriesListLayoutBinding.inflate(layoutInflater)
    }

    /**
     * Brand text read from the launching intent's carInfo extra; it labels the page, is the query
     * for getCarSeries and is sent back as brandName.
     */
    private val carInfo: String by bundle(defaultValue = "")
    private val mAdapter: CarSeriesAdapter by lazy {
        CarSeriesAdapter()
    }
    private lateinit var footerViewBinding: IpeCarSeriesFooterLayoutBinding

    /**
     * Each read inflates a new footer and replaces footerViewBinding, so the click handler reads
     * the edit text of the most recent footer; initRecyclerView reads this property once.
     */
    private val footerView: View
        get() {
            footerViewBinding = IpeCarSeriesFooterLayoutBinding.inflate(
                layoutInflater,
                mBinding.root,
                false
            )
            footerViewBinding.container.setGradientBackground {
                cornerRadius = dp2Px(2).toFloat()
                color = ColorStateList.valueOf(Color.parseColor("#f5f5f5"))
            }
            footerViewBinding.secondText.setOnClickListener {
                hideSoftInput()
                val editStr = footerViewBinding.editText.text.toString().trim()
                // Blank or whitespace-only input is refused with a toast and the screen stays
                // open; the trimmed text is what gets returned.
                if (editStr.isNotBlank()) {
                    val intent = Intent()
                    intent.putExtra("input_name", editStr)
                    intent.putExtra("brandName", carInfo)
                    setResult(333, intent)
                    finish()
                } else {
                    ToastUtils.show(getString(R.string.error_car_input))
                }
            }
            return footerViewBinding.root
        }

    override fun initViews() {
        super.initViews()
        mBinding.text.text = getString(R.string.carSeries) + carInfo
        initTitleBar()
        initRecyclerView()
        initKeyboard()
    }

    override fun initEvents() {
        super.initEvents()
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val carList = adapter.getItem(position) as CarList
            val intent = Intent().apply {
                putExtra(
                    "selectName",
                    carList.name
                )
            }
            setResult(RESULT_OK, intent)
            finish()
        }
    }


    private fun initKeyboard() {
        setWindowSoftInput(float = mBinding.root, setPadding = true)
    }

    private fun initRecyclerView() {
        mBinding.recyclerView.init()
        // BaseQuickAdapter keeps footer views apart from the data list, so the setList call in
        // loadData replaces only the rows and leaves this entry footer in place.
        mAdapter.addFooterView(footerView)
        mBinding.recyclerView.adapter = mAdapter
    }

    private fun initTitleBar() {
        mBinding.titlebar.titleBar.setTitleMainText(getString(R.string.GiveUp))// 標題
        mBinding.titlebar.titleBar.setOnLeftTextClickListener {
            finish()
        }
    }

    override fun loadData() {
        super.loadData()
        // 在页面生命周期作用域内请求车系列表
        scopeNetLife {
            val list = CarbonUtils.getCarSeries(carInfo)
            mAdapter.setList(list.data)
        }
    }

}
