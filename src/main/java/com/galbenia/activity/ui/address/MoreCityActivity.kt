/*
 * Shows a searchable, letter-indexed list of entries fetched through GetCountryCodeApi and hands
 * the tapped entry's code back to the calling screen. initViews builds the search box in the title
 * bar, creates the pinyin parser and comparator, and attaches the list, and loadData starts the
 * request. On success each entry gets a sort letter and the list is sorted, then shown and copied
 * into allList. Typing, the keyboard search action and the clear icon each rebuild adapterList
 * from allList. The side bar jumps to a letter through the adapter's SectionIndexer, and tapping a
 * row sets result 4353 and finishes.
 */
package com.galbenia.activity.ui.address

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.SectionIndexer
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bm.pollutionmap.bean.CountryCodeBean
import com.bm.pollutionmap.http.api.BaseApi
import com.bm.pollutionmap.http.api.GetCountryCodeApi
import com.bm.pollutionmap.util.DensityUtil
import com.bm.pollutionmap.util.Tools
import com.bm.pollutionmap.view.citylist.CharacterParser
import com.bm.pollutionmap.view.citylist.PinyinComparator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.AcCityListBinding
import com.galbenia.activity.databinding.IpeIndexCitySelectSearchLayoutBinding
import com.galbenia.activity.ext.setup
import com.galbenia.activity.widget.itemdecoration.DividerItemDecoration
import com.mobile.auth.R
import java.util.Collections
import java.util.Locale

class MoreCityActivity : BaseActivity<AcCityListBinding>(){
    private var characterParser: CharacterParser? = null
    private var pinyinComparator: PinyinComparator? = null

    /**
     * Lazy because SortSpaceAdapter is an inner class and needs this activity instance.
     */
    private val adapter: SortSpaceAdapter by lazy { SortSpaceAdapter() }

    /**
     * The entries currently shown. Every filter clears and refills it, and the success callback
     * replaces it.
     */
    private var adapterList: MutableList<CountryCodeBean> = mutableListOf()
    /**
     * The full sorted copy of the loaded entries. The filters read only from here, so it is never
     * narrowed by a search.
     */
    private val allList: MutableList<CountryCodeBean> = mutableListOf()

    private var provinceId: String? = null
    private var type = 0

    /**
     * Mutates each bean in place. It uppercases the first character of the name's pinyin and keeps
     * it when it is A–Z, otherwise it stores "#". For example, pinyin "beijing" gives "B". It
     * needs characterParser, which initViews sets.
     */
    private fun filledData(list: MutableList<CountryCodeBean>): MutableList<CountryCodeBean> {
        list.forEach { countryCodeBean ->
            val pinyin = characterParser!!.toPinyin(countryCodeBean.name)
            val sortString = pinyin.substring(0, 1).uppercase(Locale.getDefault())

            /*  正则表达式，判断首字母是否是英文字母 * */
            if (sortString.matches("[A-Z]".toRegex())) {
                countryCodeBean.sortLetters = sortString.uppercase(Locale.getDefault())
            } else {
                countryCodeBean.sortLetters = "#"
            }
        }
        return list
    }

    private fun getCityCode() {
        val countryCodeApi = GetCountryCodeApi()
        countryCodeApi.setCallback(object : BaseApi.INetCallback<MutableList<CountryCodeBean>>{
            override fun onFail(functionName: String?, rsp: String?) {

            }

            // Sort letters must be filled before sorting. allList is cleared first so that a
            // repeated success does not duplicate entries, and it is filled after sorting so it
            // keeps the sorted order.
            override fun onSuccess(functionName: String?, rsp: MutableList<CountryCodeBean>) {
                adapterList = filledData(rsp)
                allList.clear()
                Collections.sort(adapterList, pinyinComparator)
                adapter.setList(adapterList)
                allList.addAll(adapterList)
            }

        })
        countryCodeApi.execute()
    }

    private fun initRecyclerView(){
        mBinding.cityList.setup()
        mBinding.cityList.addItemDecoration(DividerItemDecoration(mContext, 0))
        mBinding.cityList.adapter = adapter
    }

    private fun initSearchView(binding: IpeIndexCitySelectSearchLayoutBinding){
        binding.searchEdit.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Does nothing until data has loaded, so text typed early does not empty the list.
                if (!allList.isNullOrEmpty()) {
                    // The match is a case-sensitive substring test of the name against the
                    // untrimmed text.
                    adapterList.clear()
                    if (s != null) {
                        if (s.isNotEmpty()) {//搜索框有输入的时候
                            binding.clearImage.visibility = View.VISIBLE
                            allList.forEach { mCityListBean ->
                                if (mCityListBean.name.contains(s.toString())) {
                                    adapterList.add(mCityListBean)
                                }
                            }

                            adapter.setList(adapterList)

                        } else {//当搜索框删除到无的时候
                            // With the text emptied, the clear icon is hidden and the full list is
                            // restored.
                            binding.clearImage.visibility = View.GONE
                            adapterList.addAll(allList)
                            adapter.setList(adapterList)
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        // Repeats the filter using trimmed text but leaves the clear icon alone. Returning true
        // consumes only the search action.
        binding.searchEdit.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                adapterList.clear()
                allList.forEach { mCityListBean ->
                    if (mCityListBean.name.contains( binding.searchEdit.text.toString().trim())) {
                        adapterList.add(mCityListBean)
                    }
                }

                adapter.setList(adapterList)
                true
            } else false
        }

        binding.clearImage.setOnClickListener {
            // Setting empty text also fires onTextChanged, which restores the list too. The
            // explicit restore below repeats that result.
            binding.searchEdit.setText("")
            adapterList.clear()
            adapterList.addAll(allList)
            adapter.setList(adapterList)
        }
    }

    private fun initTitleBar(){
        // Inflated without a parent, so layout params are set by hand: full width, 32dp tall and a
        // 4dp right margin, each converted to pixels by DensityUtil.
        val v = IpeIndexCitySelectSearchLayoutBinding.inflate(layoutInflater, null, false)
        v.root.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            DensityUtil.dip2px(32f)).apply {
            rightMargin = DensityUtil.dip2px(4f)
        }
        v.searchEdit.hint = getString(R.string.hint_input_city_or_keywords)

        mBinding.titlebar.titleBar.addCenterAction(mBinding.titlebar.titleBar.ViewAction(v.root))

        mBinding.titlebar.titleBar.setOnLeftTextClickListener(View.OnClickListener { finish() })
        initSearchView(v)
    }

    override fun initDate(extras: Bundle?) {
        super.initDate(extras)
        // Looked up with the same key that the companion object defines.
        provinceId = intent.getStringExtra(EXTRA_PROVINCE_ID)
        type = intent.getIntExtra("type",0)
    }

    override fun initEvents() {
        super.initEvents()
        // The side bar shows the touched letter in firstText.
        mBinding.sideBar.setTextView(mBinding.firstText)
        mBinding.sideBar.setOnTouchingLetterChangedListener { s ->
            //该字母首次出现的位置
            val position = adapter.getPositionForSection(s[0].code)
            if (position != -1) {
                mBinding.cityList.scrollToPosition(position)
            }
        }
        adapter.setOnItemClickListener { adapter, _, position ->
            val item: CountryCodeBean = adapter.getItem(position) as CountryCodeBean
            val intent = Intent()
            // The caller reads the chosen code under the "code" key with result code 4353.
            intent.putExtra(EXTRA_RESULT, item.code)
            setResult(4353, intent)
            finish()
        }
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
        characterParser = CharacterParser.getInstance()
        pinyinComparator = PinyinComparator()
        initRecyclerView()
    }

    override fun loadData() {
        super.loadData()
        getCityCode()
    }



    /**
     * A section index is the char code of a sort letter rather than an index into getSections.
     */
    inner class SortSpaceAdapter: BaseQuickAdapter<CountryCodeBean, BaseViewHolder>(R.layout.item_mutil_city),
        SectionIndexer {

        var highlightText = ""

        override fun getSections(): Array<Any>? {
            return null
        }

        /**
         * A linear scan that returns the first row whose uppercased sort letter has this code, or
         * -1. On the sorted list, that row is the start of the letter group.
         */
        override fun getPositionForSection(sectionIndex: Int): Int {
            for (i in 0 until  data.size) {
                val sortStr: String = data[i].sortLetters.uppercase(Locale.getDefault())
                if (sortStr[0].code == sectionIndex) {
                    return i
                }
            }
            return -1
        }

        override fun getSectionForPosition(position: Int): Int {
            return data[position].sortLetters[0].code
        }

        override fun convert(helper: BaseViewHolder, item: CountryCodeBean) {
            val tvText = helper.getView<TextView>(R.id.title)
            // A catalog header shows only on the first row of a group. For rows with letters A, A,
            // B, the header appears at positions 0 and 2.
            val section = getSectionForPosition(helper.bindingAdapterPosition)
            //如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
            if (helper.bindingAdapterPosition == getPositionForSection(section)) {
                helper.getView<TextView>(R.id.catalog).visibility = View.VISIBLE
                helper.setText(R.id.catalog, item.sortLetters)
            } else {
                helper.getView<TextView>(R.id.catalog).visibility = View.GONE
            }

            // When highlightText is set, the name is passed to Tools.highlight along with
            // main_color and the text, and tv_code is left unset in that branch.
            if (highlightText.isNotEmpty()) {
                tvText.text = Tools.highlight(ContextCompat.getColor(mContext, R.color.main_color), item.name, highlightText)
            } else {
                tvText.text = item.name
                helper.setText(R.id.tv_code, item.id)
            }
        }
    }

    companion object {
        /**
         * EXTRA_RESULT carries the chosen entry's code back to the caller, and EXTRA_PROVINCE_ID
         * is the key initDate reads.
         */
        const val EXTRA_RESULT = "code"
        const val EXTRA_PROVINCE_ID = "province_id"
    }

    /**
     * BaseActivity exposes this binding as mBinding.
     */
    override fun getViewBinding() = AcCityListBinding.inflate(layoutInflater)
}
