/*
 * Shows a bottom sheet with one wheel whose contents come from a network request. setCompanyList
 * records the type and starts the company or business type request; on success it ends the
 * caller's progress, fills the wheel and shows the dialog, while on failure it only ends the
 * progress. The cancel and confirm buttons read the same type to decide which listener method to
 * call.
 */
package com.galbenia.activity.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.bm.pollutionmap.bean.AuthenIndustryBean
import com.bm.pollutionmap.bean.CompanyBeanName
import com.bm.pollutionmap.http.api.BaseApi
import com.bm.pollutionmap.http.api.GetCompanyNameApi
import com.bm.pollutionmap.http.api.GetCompanyTypeApi
import com.bm.pollutionmap.view.wheel.ArrayWheelAdapter
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.DialogSpacePickerBinding

/**
 * A bottom picker wheel for company registration: type 0 lists the companies found for a name in a city (with
 * a last entry "以上企业不是我" for none of them), type 1 the business types. It shows itself once its list has
 * loaded and ends the progress shown by the activity that asked. Confirming reports the item under the wheel;
 * cancelling a company search reports that nothing was chosen.
 */
class DialogCompanyNamePicker(context: Context) : Dialog(context, R.style.DialogBottom) {

    interface OnSpaceChangedListener {
        fun onCompanySelected(authenIndustryBean: AuthenIndustryBean)
        fun onNothingSelected(companyPicker: DialogCompanyNamePicker)
        fun onTypeSelected(spacePicker: GetCompanyTypeApi.TypeBean)
    }

    private val binding = DialogSpacePickerBinding.inflate(layoutInflater)
    private var listener: OnSpaceChangedListener? = null
    private var type = 0
    private var companies: ArrayWheelAdapter<AuthenIndustryBean>? = null
    private var types: ArrayWheelAdapter<GetCompanyTypeApi.TypeBean>? = null

    init {
        setContentView(binding.root)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The layout has three wheels; only the province wheel is used, and it is not cyclic, so
        // the list has ends.
        binding.cityPickerView.visibility = View.GONE
        binding.districtPickerView.visibility = View.GONE
        binding.provincePickerView.setCyclic(false)
        binding.btnCancel.setOnClickListener {
            // For a company search, cancel does not dismiss; onNothingSelected receives the dialog
            // so the listener can close it. Any other type just closes.
            if (type == 0) listener?.onNothingSelected(this) else dismiss()
        }
        binding.btnCommit.setOnClickListener {
            dismiss()
            // The item under the wheel is read after dismissing; if there is no adapter or it
            // returns no item, nothing is reported.
            val index = binding.provincePickerView.currentItem
            if (type == 0) companies?.getItem(index)?.let { listener?.onCompanySelected(it) }
            else types?.getItem(index)?.let { listener?.onTypeSelected(it) }
        }
    }

    /**
     * The title goes to the layout's title view, not the window title.
     */
    override fun setTitle(title: CharSequence?) {
        binding.title.text = title
    }

    fun setOnSpaceChangeListener(listener: OnSpaceChangedListener?) {
        this.listener = listener
    }

    fun setCompanyList(type: Int, activity: Context, cityId: String?, userId: String?, name: String?, code: String?) {
        this.type = type
        // The progress ends only when the caller is a BaseActivity; for any other context this
        // does nothing.
        val done = { (activity as? BaseActivity<*>)?.cancelProgress() }
        if (type == 0) {
            val api = GetCompanyNameApi(userId, name, cityId)
            api.setCallback(object : BaseApi.INetCallback<List<CompanyBeanName>> {
                override fun onSuccess(sign: String?, list: List<CompanyBeanName>?) {
                    done()
                    // Each found company becomes an item with its id and name, and the entry with
                    // id "0" always comes last, so three results give four items and an empty or
                    // null result gives that entry alone.
                    val items = list.orEmpty().map { AuthenIndustryBean().apply { id = it.id; this.name = it.name } } +
                            AuthenIndustryBean().apply { id = "0"; this.name = "以上企业不是我" }
                    companies = object : ArrayWheelAdapter<AuthenIndustryBean>(context, items.toTypedArray()) {
                        // The wheel shows each item's name, or an empty string when it has none.
                        override fun getItemText(index: Int): CharSequence = getItem(index)?.name.orEmpty()
                    }
                    binding.provincePickerView.setViewAdapter(companies)
                    show()
                }

                override fun onFail(sign: String?, msg: String?) {
                    done()
                }
            })
            api.execute()
        } else {
            val api = GetCompanyTypeApi()
            api.setCallback(object : BaseApi.INetCallback<List<GetCompanyTypeApi.TypeBean>> {
                override fun onSuccess(sign: String?, list: List<GetCompanyTypeApi.TypeBean>?) {
                    done()
                    types = ArrayWheelAdapter(context, list.orEmpty().toTypedArray())
                    binding.provincePickerView.setViewAdapter(types)
                    show()
                }

                override fun onFail(sign: String?, msg: String?) {
                    done()
                }
            })
            api.execute()
        }
    }
}
