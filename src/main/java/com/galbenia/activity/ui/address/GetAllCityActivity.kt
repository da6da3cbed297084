/*
 * Lists the cities of one province, sorted by the first pinyin letter, and returns the tapped city
 * to the caller. The province id comes from the intent in initDate, and loadData then reads that
 * province's cities from the database. filledData gives each city a sort letter before the cities
 * are sorted. allList keeps the full sorted list, and adapterList holds whatever is on screen. The
 * search box and the side letter bar only change or scroll the shown list. A tap sets RESULT_OK
 * with the chosen CityBean under EXTRA_RESULT and finishes.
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

import com.bm.pollutionmap.db.DatabaseInitialize
import com.bm.pollutionmap.db.entities.CityBean
import com.bm.pollutionmap.util.DensityUtil
import com.bm.pollutionmap.util.Tools
import com.bm.pollutionmap.view.citylist.CharacterParser
import com.bm.pollutionmap.view.citylist.PinyinComparator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.AcCityListBinding
import com.galbenia.activity.databinding.IpeIndexCitySelectSearchLayoutBinding
import com.galbenia.activity.ext.setLinearLayout
import com.galbenia.activity.widget.itemdecoration.DividerItemDecoration

import java.util.Collections
import java.util.LinkedList
import java.util.Locale

class GetAllCityActivity() : BaseActivity<AcCityListBinding>() {
    private lateinit var characterParser: CharacterParser

    private lateinit var pinyinComparator: PinyinComparator

    /**
     * Null when the caller passed no EXTRA_PROVINCE_ID; the database query receives it as is.
     */
    private var provinceId: String? = null

    /**
     * The rows now shown; search handlers clear and refill it from allList.
     */
    private var adapterList: MutableList<CityBean> = LinkedList()

    /**
     * The full sorted city list; it only changes in getCityData, and it stays empty until that
     * succeeds, which turns the search watcher into a no-op.
     */
    private val allList: MutableList<CityBean> = LinkedList()

    private val adapter: SortSpaceAdapter by lazy {
        SortSpaceAdapter()
    }

    override fun initDate(bundle: Bundle?) {
        super.initDate(bundle)
        provinceId = intent.getStringExtra(EXTRA_PROVINCE_ID)

    }

    /**
     * Works on the beans in place and returns the same list. For example, a name whose pinyin
     * starts with "b" gets "B", while a first character outside A–Z gets "#".
     */
    private fun filledData(list: MutableList<CityBean>): MutableList<CityBean> {
        var sortString: String
        var pinyin: String
        for (bean in list) {
            pinyin = characterParser.toPinyin(bean.name)
            sortString = pinyin.substring(0, 1).uppercase(Locale.getDefault())
            if (sortString.matches("[A-Z]".toRegex())) {
                bean.sortLetters = sortString.uppercase(Locale.getDefault())
            } else {
                bean.sortLetters = "#"
            }
        }
        return list
    }

    private fun getCityData() {
        val list = DatabaseInitialize.getInstance().cityDao().getCitiesByProvinceId(provinceId)

        // Returns without touching the list on no result, so the screen stays empty and search
        // does nothing.
        if (list.isNullOrEmpty()) return

        adapterList = filledData(list)

        allList.clear()

        // Sorting comes after filledData, since PinyinComparator orders by the sort letters it
        // sets.
        Collections.sort(adapterList, pinyinComparator)

        adapter.setList(adapterList)

        allList.addAll(adapterList)
    }

    override fun initEvents() {
        super.initEvents()
        mBinding.sideBar.setTextView(mBinding.firstText)
        mBinding.sideBar.setOnTouchingLetterChangedListener { s ->
            val position = adapter.getPositionForSection(s.elementAt(0).code)
            if (position != -1) {
                mBinding.cityList.scrollToPosition(position)
            }
        }

        adapter.setOnItemClickListener { adapter, _, position ->
            val selectCityBean = adapter.getItem(position) as CityBean

            val intent = Intent().apply {
                putExtra(EXTRA_RESULT,selectCityBean)
            }
            setResult(RESULT_OK, intent)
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

    private fun initRecyclerView() {
        mBinding.cityList.setLinearLayout()

        // The second argument is 0, the decoration's orientation, as DividerItemDecoration defines
        // it.
        mBinding.cityList.addItemDecoration(DividerItemDecoration(mContext, 0))

        mBinding.cityList.adapter = adapter
    }

    inner class SortSpaceAdapter : BaseQuickAdapter<CityBean, BaseViewHolder>(R.layout.rv_city_item_item), SectionIndexer {
        var searchKey = ""

        /**
         * Returns null, so no section labels are given; only the position and section lookups are
         * used.
         */
        override fun getSections(): Array<Any>? {
            return null
        }

        /**
         * Linear scan for the first row whose sort letter matches the character code, or -1 if no
         * row does. Because the list is sorted, that row is the top of its letter group.
         */
        override fun getPositionForSection(sectionIndex: Int): Int {
            for (i in data.indices) {
                val sortStr = data[i].sortLetters
                val firstChar = sortStr.uppercase(Locale.getDefault())[0]
                if (firstChar.code == sectionIndex) {
                    return i
                }
            }
            return -1
        }

        override fun getSectionForPosition(position: Int): Int {
            return data[position].sortLetters[0].code
        }

        /**
         * A row shows its letter header only if it is the first row of its letter group, found
         * through the same section lookup.
         */
        override fun convert(holder: BaseViewHolder, item: CityBean) {
            val title = holder.getView<TextView>(R.id.title)

            val section = getSectionForPosition(holder.bindingAdapterPosition)
            if (holder.bindingAdapterPosition == getPositionForSection(section)) {
                holder.getView<TextView>(R.id.tvWordCode).visibility = View.VISIBLE
                holder.setText(R.id.tvWordCode,item.sortLetters)
            } else {
                holder.getView<TextView>(R.id.tvWordCode).visibility = View.GONE
            }

            // searchKey starts empty, and only a non-empty value highlights the match inside the
            // name.
            if (searchKey.isNotEmpty()){
                title.text = Tools.highlightKeyword(ContextCompat.getColor(context,R.color.search_key_word_color),item.name,searchKey)
            } else {
                title.text = item.name
                holder.setText(R.id.code,item.id)
            }
        }
    }

    private fun initSearchView(mSearchBinding: IpeIndexCitySelectSearchLayoutBinding) {
        mSearchBinding.searchEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (allList.isEmpty()) return
                    // The shown list is cleared before the null check, so a null text leaves it
                    // empty.
                    adapterList.clear()

                    s ?: return
                    // Empty text hides the clear icon and brings back the full list.
                    if (s.isEmpty()) {
                        mSearchBinding.clearImage.visibility = View.GONE
                        adapterList.addAll(allList)
                        adapter.setList(adapterList)
                        return
                    }
                    mSearchBinding.clearImage.visibility = View.VISIBLE
                    for (cityBean in allList) {
                        val cityName = cityBean.name
                        // The match is a case-sensitive substring test on the raw text, with no
                        // trimming, unlike the keyboard search action below.
                        if (cityName.contains(s.toString())) {
                            adapterList.add(cityBean)
                        }
                    }
                    adapter.setList(adapterList)
                }

                override fun afterTextChanged(s: Editable?) {}
            }
        )

        mSearchBinding.searchEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                adapterList.clear()
                for (cityBean in allList) {
                    val cityName = cityBean.name
                    if (cityName.contains(mSearchBinding.searchEdit.text.toString().trim())) {
                        adapterList.add(cityBean)
                    }
                }
                adapter.setList(adapterList)
                return@setOnEditorActionListener true
            }
            false
        }

        mSearchBinding.clearImage.setOnClickListener {
            // Setting empty text also fires onTextChanged, which refills the list too.
            mSearchBinding.searchEdit.setText("")
            adapterList.clear()
            adapterList.addAll(allList)
            adapter.setList(adapterList)
        }
    }

    override fun loadData() {
        super.loadData()
        getCityData()
    }

    private fun initTitleBar() {
        // The layout is inflated with no parent, so its layout params are set by hand: full width,
        // 32dp tall, 4dp right margin.
        val searchBinding = IpeIndexCitySelectSearchLayoutBinding.inflate(this.layoutInflater,null,false)

        val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(32f))

        params.rightMargin = DensityUtil.dpToPx(4f)

        searchBinding.root.layoutParams = params

        searchBinding.searchEdit.hint = "请输入市"

        mBinding.titlebar.titleBar.addCenterAction(mBinding.titlebar.titleBar.ViewAction(searchBinding.root))

        mBinding.titlebar.titleBar.setOnLeftTextClickListener { finish() }

        initSearchView(searchBinding)
    }

    override fun getViewBinding(): AcCityListBinding = AcCityListBinding.inflate(this.layoutInflater)

    companion object {
        // The extra keys shared with callers, one for the province id given in and one for the
        // CityBean returned.
        const val EXTRA_PROVINCE_ID = "province_id"
        const val EXTRA_RESULT = "code"

    }
}
