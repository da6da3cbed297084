/*
 * Shows a searchable, letter-indexed list of the areas under one city and returns the tapped entry
 * to the caller. initDate reads the city id and type from the intent, and initViews relies on that
 * type to load either from the local city table (type > 0) or over the network. Both loaders pass
 * raw entries through filledData, which gives each one a first-letter key from its pinyin, then
 * sort them with SpacePinyinComparator and push them to the adapter. allList keeps the full sorted
 * set and adapterList holds what is shown: search text filters one into the other, and the side
 * bar scrolls to the first row whose key matches the touched letter.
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

import com.bm.pollutionmap.bean.Space
import com.bm.pollutionmap.db.DatabaseInitialize
import com.bm.pollutionmap.db.entities.CityBean
import com.bm.pollutionmap.http.api.BaseApi
import com.bm.pollutionmap.http.api.GetDistrictApi
import com.bm.pollutionmap.util.DensityUtil
import com.bm.pollutionmap.view.citylist.CharacterParser
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.AcCityListBinding
import com.galbenia.activity.databinding.IpeIndexCitySelectSearchLayoutBinding
import com.galbenia.activity.ext.vertical
import com.galbenia.activity.widget.itemdecoration.DividerItemDecoration

import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import java.util.LinkedList
import java.util.Locale

class MoreDistrictActivity : BaseActivity<AcCityListBinding>() {
    /**
     * Each section is identified by the character code of a row's first sort letter, so 'B' is
     * section 66. Lookups therefore need no section array, and getSections can return null.
     */
    inner class SortSpaceAdapter : BaseQuickAdapter<Space, BaseViewHolder>(R.layout.position_item),
        SectionIndexer {

        override fun getSections(): Array<Any>? {
            return null
        }


        override fun convert(holder: BaseViewHolder, item: Space) {
            // The letter header appears only on the first row of its section. That row is the only
            // one where its own section code maps back to its own position, so a sorted list gets
            // one header per letter.
            val section = getSectionForPosition(holder.bindingAdapterPosition)
            if (holder.bindingAdapterPosition == getPositionForSection(section)) {
                holder.getView<TextView>(R.id.letter).visibility = View.VISIBLE
                holder.setText(R.id.letter, item.sortLetters)
            } else {
                holder.getView<TextView>(R.id.letter).visibility = View.GONE
            }
            holder.setText(com.mobile.auth.R.id.title, item.name)
        }

        /**
         * Scans rows in order and returns the first one whose key starts with the given code. It
         * returns -1 when no row matches, and the side bar listener checks for that value.
         */
        override fun getPositionForSection(sectionIndex: Int): Int {
            for (i in 0 until itemCount) {
                val fruit = data[i]
                val sortStr = fruit.sortLetters!!.uppercase(Locale.getDefault())
                if (sortStr[0].code == sectionIndex) {
                    return i
                }
            }
            return -1
        }


        override fun getSectionForPosition(position: Int): Int {
            return data[position].sortLetters[0].code
        }
    }


    /**
     * 根据ASCII值来排序
     */
    inner class SpacePinyinComparator : Comparator<Space> {
        /**
         * Equal keys are 0, "@" sorts before everything and "#" after everything, and anything
         * else uses plain string order. For example, "#" against "A" falls through to the third
         * branch and returns 1, so "#" rows end up last.
         */
        override fun compare(o1: Space, o2: Space): Int {
            if (o1.sortLetters == o2.sortLetters) {
                return 0
            } else if (o1.sortLetters == "@" || o2.sortLetters == "#") {
                return -1
            } else if (o1.sortLetters == "#" || o2.sortLetters == "@") {
                return 1
            } else {
                return o1.sortLetters.compareTo(o2.sortLetters)
            }
        }
    }

    private var characterParser: CharacterParser? = null

    private var pinyinComparator: SpacePinyinComparator? = null

    private var cityId: String? = null
    private var type = 0

    private val adapter: SortSpaceAdapter by lazy { SortSpaceAdapter() }

    /**
     * Holds the rows currently shown. Loaders replace it, and the search handlers clear and refill
     * it from allList.
     */
    private var adapterList: MutableList<Space> = LinkedList()

    /**
     * Holds the full sorted set and is the source for every filter and reset. An empty allList
     * disables live filtering.
     */
    private val allList: MutableList<Space> = LinkedList()


    /**
     * 为ListView填充数据
     *
     * @return list
     */
    private fun filledData(data: List<Space>): MutableList<Space> {
        // Builds new Space objects that copy only id and name, so other fields of the input are
        // dropped. The key is the uppercased first pinyin character: a name whose pinyin starts
        // with "chaoyang" gets "C", and anything that is not A to Z gets "#". characterParser must
        // already be set.
        val mSortList: MutableList<Space> = ArrayList()
        for (i in data.indices) {
            val space = Space()
            space.id = data[i].id
            space.name = data[i].name
            // 汉字转换成拼音
            val pinyin = characterParser!!.getPinyin(space.name)
            val sortString = pinyin!!.substring(0, 1).uppercase(Locale.getDefault())
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]".toRegex())) {
                space.sortLetters = sortString.uppercase(Locale.getDefault())
            } else {
                space.sortLetters = "#"
            }
            mSortList.add(space)
        }
        return mSortList
    }


    /**
     * 从数据库获取更多一级区域
     */
    private fun getDBSpace() {
        val list =
            DatabaseInitialize.getInstance().cityDao().getCitiesByParentId(cityId) as List<CityBean>
        for (city in list) {
            val space = Space()
            space.id = city.cityId
            space.name = city.cityName
            allList.add(space)
        }

        // allList first serves as the raw list for filledData, which copies it.
        cancelProgress()
        adapterList = filledData(allList)
        // This clear must come after filledData has read allList, so that allList ends up holding
        // only the sorted copies.
        allList.clear()
        Collections.sort(adapterList, pinyinComparator)
        adapter.setList(adapterList)

        //allList只放原始数据
        allList.addAll(adapterList)
    }


    /**
     * 从网络获取一级区域
     */
    private fun getSpace() {
        val getSpaceApi = GetDistrictApi(cityId)
        getSpaceApi.setCallback(object :
            BaseApi.INetCallback<List<Space>> {
            override fun onFail(api: String?, msg: String?) {
                // On failure the progress indicator is hidden and the list stays empty, so live
                // search does nothing.
                cancelProgress()
            }

            override fun onSuccess(api: String?, data: List<Space>) {
                cancelProgress()
                adapterList = filledData(data) // 为Listview填充数据
                // allList is cleared before it is refilled, so a second successful response
                // replaces the rows instead of appending duplicates.
                allList.clear()
                Collections.sort(
                    adapterList,
                    pinyinComparator
                ) // 根据Ascall值排序
                adapter.setList(adapterList)
                allList.addAll(adapterList)
            }
        })
        getSpaceApi.request()
    }


    private fun initRecyclerView() {
        mBinding.cityList.vertical()
        mBinding.cityList.addItemDecoration(
            DividerItemDecoration(
                mContext,
                0
            )
        )
        mBinding.cityList.adapter = adapter
    }


    private fun initSearchView(b: IpeIndexCitySelectSearchLayoutBinding) {

        /**
         * 根据输入框输入值的改变来过滤搜索
         */
        b.searchEdit.addTextChangedListener(object : TextWatcher {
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
                // When the text is empty, the full list is restored and the clear icon is hidden.
                // Otherwise rows are kept by case-sensitive substring match on the name: typing
                // "区" keeps every name that contains it.
                if (!allList.isEmpty()) {
                    adapterList.clear()
                    if (s != null) {
                        if (s.isEmpty()) {
                            b.clearImage.visibility = View.GONE
                            adapterList.addAll(allList)
                            adapter.setList(adapterList)
                            return
                        }
                        b.clearImage.visibility = View.VISIBLE
                        for (space in allList) {
                            val name = space.name
                            if (name.contains(s.toString(), ignoreCase = false)) {
                                adapterList.add(space)
                            }
                        }
                        adapter.setList(adapterList)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        b.searchEdit.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                adapterList.clear()
                for (space in allList) {
                    val name = space.name
                    // Unlike live filtering, the search key trims the input and does not check
                    // allList first. An empty allList simply shows nothing.
                    if (name.contains(b.searchEdit.text.toString().trim(), ignoreCase = false)) {
                        adapterList.add(space)
                    }
                }
                adapter.setList(adapterList)
                return@setOnEditorActionListener true
            }
            false
        }

        b.clearImage.setOnClickListener {
            // Setting empty text also triggers onTextChanged, which restores the full list and
            // hides the icon. The lines below then set the same full list again.
            b.searchEdit.setText("")
            adapterList.clear()
            adapterList.addAll(allList)
            adapter.setList(adapterList)
        }
    }


    private fun initTitleBar() {
        // The search box is inflated separately and placed in the centre of the title bar. It
        // fills the width at 32dp high, with a 4dp right margin.
        val searchViewBinding = IpeIndexCitySelectSearchLayoutBinding.inflate(layoutInflater, null, false)
        val layoutParams =
            ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dpToPx(32f)
            )
        layoutParams.rightMargin = DensityUtil.dpToPx(4f)
        searchViewBinding.root.layoutParams = layoutParams
        searchViewBinding.searchEdit.hint = getString(R.string.input_scenic_spot)
        mBinding.titlebar.titleBar.addCenterAction(mBinding.titlebar.titleBar.ViewAction(searchViewBinding.root))

        //自定义动作
        mBinding.titlebar.titleBar.setOnLeftTextClickListener {
            finish()
        }

        initSearchView(searchViewBinding)
    }

    override fun initDate(savedInstance: Bundle?) {
        super.initDate(savedInstance)
        cityId = intent.getStringExtra(EXTRA_CITY_ID)
        // The default of 0 selects the network loader and the Space result form.
        type = intent.getIntExtra(EXTRA_TYPE, 0)
    }

    override fun initEvents() {
        super.initEvents()
        mBinding.sideBar.setTextView(mBinding.firstText)
        mBinding.sideBar.setOnTouchingLetterChangedListener { sideText ->
            val section = sideText[0].code
            // The touched letter's character code matches the adapter's section keys. A result of
            // -1 means no row starts with that letter, so the list does not move.
            val position = adapter.getPositionForSection(section)
            if (position != -1) {
                mBinding.cityList.scrollToPosition(position)
            }
        }

        adapter.setOnItemClickListener { adapter1, _, position ->
            val item: Space = adapter1.getItem(position) as Space
            val intent = Intent()
            // When type > 0, the result is a CityBean built from the row's id and name; otherwise
            // it is the Space itself. Callers must read the form that matches the type they sent.
            if (type > 0) {
                val cityBean = CityBean()
                cityBean.cityId = item.id
                cityBean.cityName = item.name
                intent.putExtra(EXTRA_RESULT, cityBean)
            } else {
                intent.putExtra(EXTRA_RESULT, item)
            }
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
        // The parser and comparator are assigned before either loader runs, because filledData and
        // the sort both use them.
        characterParser  = CharacterParser.getInstance()
        pinyinComparator = SpacePinyinComparator()
        initRecyclerView()
        if (type > 0) {
            getDBSpace()
        } else {
            getSpace()
        }
    }

    override fun getViewBinding(): AcCityListBinding  = AcCityListBinding.inflate(layoutInflater)


    companion object {
        const val EXTRA_TYPE: String = "type"
        const val EXTRA_CITY_ID: String = "cityId"
        const val EXTRA_RESULT: String = "result"
    }
}
