/*
 * Lets the user pick a car model from a list passed in the intent extras, or type a custom name,
 * and returns the choice to the caller as "car_name" and "model_id" result extras. The full list
 * is shown on load. A search action narrows it by substring match on saleType, and clearing the
 * search box restores the full list. A list pick returns the bean's id, while a typed name is sent
 * from the list footer with id 0. Both paths finish the activity with RESULT_OK.
 */
package com.galbenia.activity.ui.carbon

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.hjq.toast.ToastUtils
import com.drake.serialize.intent.bundle
import com.galbenia.activity.R
import com.galbenia.activity.adapter.CarModelAdapter
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.bean.CarListBean
import com.galbenia.activity.databinding.IpeCarModelLayoutBinding
import com.galbenia.activity.databinding.IpeCarSeriesFooterLayoutBinding
import com.galbenia.activity.ext.hideSoftInput
import com.galbenia.activity.ext.setGradientBackground
import com.galbenia.activity.ext.setupLinearLayout
import com.galbenia.activity.ext.showSoftInput
import com.galbenia.activity.widget.powerspinner.internals.dpToPx

class CarModelActivity : BaseActivity<IpeCarModelLayoutBinding>() {
    override fun getViewBinding(): IpeCarModelLayoutBinding {
        return IpeCarModelLayoutBinding.inflate(layoutInflater)
    }

    private lateinit var footerViewBinding: IpeCarSeriesFooterLayoutBinding
    private var carList by bundle<ArrayList<CarListBean>>()
    private var selectName by bundle<String>(defValue = "")

    private val carListAdapter by lazy {
        CarModelAdapter()
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
        initTopView()
        initShape()
        initRecyclerView()
        initKeyboard()
    }

    private fun getFooterView(): View {
        // Inflated against coordinatorLayout for layout params only, and addFooterView attaches
        // it. This also initialises the lateinit binding, so footerViewBinding must not be touched
        // before initRecyclerView runs.
        footerViewBinding = IpeCarSeriesFooterLayoutBinding.inflate(layoutInflater, mBinding.coordinatorLayout, false)
        footerViewBinding.container.setGradientBackground {
            setCornerRadius(dpToPx(this@CarModelActivity, 2).toFloat())
            setColor(ColorStateList.valueOf(Color.parseColor("#f5f5f5")))
        }
        footerViewBinding.secondText.setOnClickListener {
            hideSoftInput(this)
            // The input is trimmed before the blank check, so whitespace-only input shows the hint
            // toast and the activity stays open.
            val inputValue = footerViewBinding.editText.text.toString().trim()
            if (inputValue.isBlank()) {
                ToastUtils.show(getString(R.string.inputHint))
            } else {
                val intent = Intent()
                intent.putExtra("car_name", inputValue)
                intent.putExtra("model_id", 0)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        return footerViewBinding.root
    }

    override fun initEvents() {
        super.initEvents()
        carListAdapter.setOnItemClickListener { adapter, _, position ->
            val carDetailsBean = adapter.getItem(position) as CarListBean
            // Unlike the footer path, this result reuses the launching intent, so the caller also
            // gets back the original extras alongside the new ones.
            intent.putExtra("car_name", carDetailsBean.saleType)
            intent.putExtra("model_id", carDetailsBean.id)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        mBinding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Only a blank box triggers anything here. Typing does not filter; filtering waits for
            // the search key or a tap on textTwo.
            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.isBlank()) {
                   carListAdapter.setList(carList)
                }
            }
        })
        // Consumes only the IME search action; other actions return false so default handling
        // proceeds.
        mBinding.searchInput.setOnEditorActionListener { view: TextView, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchCarList()
                return@setOnEditorActionListener true
            }
            false
        }
        mBinding.textTwo.setOnClickListener {
            searchCarList()
        }
    }

    override fun loadData() {
        super.loadData()
        carListAdapter.setList(carList)
    }

    private fun initKeyboard() {
        showSoftInput(mBinding.root, setPadding = true)
    }

    private fun initRecyclerView() {
        mBinding.recyclerView.apply {
            setupLinearLayout(this)
        }
        carListAdapter.addFooterView(getFooterView())
        mBinding.recyclerView.adapter = carListAdapter
    }

    private fun initShape() {
        mBinding.contentLayout.setGradientBackground {
            setColor(ContextCompat.getColorStateList(mContext, R.color.colorWhite))
            setCornerRadius(dpToPx(this@CarModelActivity, 2).toFloat())
        }
    }

    private fun initTitleBar() {
        mBinding.titlebar.titleBar.setTitleMainText(getString(R.string.car_model))
        mBinding.titlebar.titleBar.setOnLeftTextClickListener {
            finish()
        }
    }

    private fun initTopView() {
        // selectName defaults to an empty string, so without that extra only the label text shows.
        mBinding.textOne.text = getString(R.string.car_series_selected) + selectName
    }

    /**
     * Case-sensitive substring filter over the full carList, not the currently shown list. An
     * empty query matches every entry because contains("") is true. Example: the query "SUV" keeps
     * a saleType of "2.0T SUV" but not one of "suv".
     */
    private fun searchCarList() {
        val list = arrayListOf<CarListBean>()
        for (carList in carList) {
            if (carList.saleType.contains(mBinding.searchInput.text.toString())) {
                list.add(carList)
            }
        }
        // Both branches replace the shown list; an empty result clears it and also shows a
        // not-found toast.
        if (list.isNotEmpty()) {
            carListAdapter.setList(list)
        } else {
            carListAdapter.setList(list)
            ToastUtils.show(getString(R.string.not_found))
        }
        hideSoftInput(this)
    }
}
