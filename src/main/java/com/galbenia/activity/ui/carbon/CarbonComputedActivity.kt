/*
 * Loads the emission factors once in loadData and shows each one as a row with an input box. A
 * row's footprint is its typed amount times its coefficient. Both are kept on the bean in inputStr
 * and value, so rows keep their numbers when recycled. Every edit updates that row's footprint and
 * rewrites the footer total from all beans in the adapter.
 */
package com.galbenia.activity.ui.carbon

import android.text.TextWatcher
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import com.bm.pollutionmap.http.ApiCarbonUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drake.serialize.intent.bundle
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.bean.CarbonComputedBean
import com.galbenia.activity.databinding.IpeCarbonComputedFooterLayoutBinding
import com.galbenia.activity.databinding.IpeCarbonComputedLayoutBinding
import com.hjq.toast.ToastUtils
import java.util.Locale

/**
 * Carbon calculator: the emission factors of a sub-category ("id", "imgUrl") or of a searched name
 * ("name"); each row turns the amount typed in into its footprint, and the footer adds them up.
 */
class CarbonComputedActivity : BaseActivity<IpeCarbonComputedLayoutBinding>() {

    /**
     * These defaults apply when the extra is absent: id "0", with name and imgUrl empty.
     */
    private val id by bundle("0")
    private val name by bundle("")
    private val imgUrl by bundle("")
    private lateinit var footer: IpeCarbonComputedFooterLayoutBinding

    private val adapter = object : BaseQuickAdapter<CarbonComputedBean, BaseViewHolder>(R.layout.ipe_carbon_computed_item_layout) {
        override fun convert(holder: BaseViewHolder, item: CarbonComputedBean) {
            holder.setText(R.id.tv_name, item.name)
                .setText(R.id.tv_value, item.coefficient.toString())
                .setText(R.id.tv_category_unit, item.coefficientUnit)
                .setText(R.id.tv_index_unit, item.indexUnit)
                .setText(R.id.tv_carbon_footprint, format(item.value))
            val input = holder.getView<EditText>(R.id.et_value)
            (input.tag as? TextWatcher)?.let { input.removeTextChangedListener(it) }
            // The text is restored before the new watcher is added, so binding alone never
            // recomputes the value.
            input.setText(item.inputStr)
            input.tag = input.doAfterTextChanged {
                item.inputStr = it?.toString().orEmpty()
                // Input that is not a number counts as 0. For example, "2.5" with coefficient 0.4
                // gives 1.0, shown as "1.00".
                item.value = (item.inputStr.toFloatOrNull() ?: 0f) * item.coefficient
                holder.setText(R.id.tv_carbon_footprint, format(item.value))
                // The total sums every bean, including rows off screen, as Double and then turns
                // it back into a Float. It changes only after an edit, because footer is set in
                // initViews.
                footer.text.text = getString(R.string.carbon_footprint) + " " + format(data.sumOf { b -> b.value.toDouble() }.toFloat())
            }
        }
    }

    override fun getViewBinding(): IpeCarbonComputedLayoutBinding = IpeCarbonComputedLayoutBinding.inflate(layoutInflater)

    override fun initViews() {
        super.initViews()
        // A search by name titles the page with that name; otherwise the generic title is used.
        mBinding.titlebar.titleBar.setTitleMainText(name.ifEmpty { getString(R.string.carbon_footprint) })
        mBinding.titlebar.titleBar.setOnLeftTextClickListener { finish() }
        ImageLoadManager.getInstance().displayImage(this, imgUrl, mBinding.image)
        footer = IpeCarbonComputedFooterLayoutBinding.inflate(layoutInflater)
        adapter.addFooterView(footer.root)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
    }

    override fun loadData() {
        // The third argument is always 1.
        ApiCarbonUtils.getCarbonComputed(id, name, 1, object : BaseV2Api.INetCallback<List<CarbonComputedBean>> {
            override fun onSuccess(sign: String?, data: List<CarbonComputedBean>?) {
                // The header text takes the first bean's category name. An empty or null list
                // leaves it unchanged.
                data?.firstOrNull()?.let { mBinding.text.text = it.categoryName }
                adapter.setList(data)
            }

            override fun onFail(sign: String?, msg: String?) {
                ToastUtils.show(msg)
            }
        })
    }

    /**
     * Formats to two decimals in the default locale, so some locales show a comma.
     */
    private fun format(value: Float) = String.format(Locale.getDefault(), "%.2f", value)
}
