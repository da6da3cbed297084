/*
 * Shows a list of Space entries fetched from GetSpaceApi, sorted and grouped by a leading letter,
 * and returns the tapped entry to the caller as the activity result. The list can be filtered by
 * name from a search field in the title bar, or scrolled to a letter from the side bar. loadData
 * fills allList, the full sorted set, and adapterList, the list on screen. The search listeners
 * rebuild adapterList from allList and push it into SortSpaceAdapter. The adapter is also a
 * SectionIndexer whose section is the char code of an item's first sort letter. Both the side-bar
 * jump and the per-row letter headers need items with the same letter to sit next to each other,
 * which the comparator sort provides.
 */
package com.galbenia.activity.ui.address

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.SectionIndexer
import android.widget.TextView
import com.bm.pollutionmap.bean.Space
import com.bm.pollutionmap.http.api.BaseApi
import com.bm.pollutionmap.http.api.GetSpaceApi
import com.bm.pollutionmap.util.DensityUtil
import com.bm.pollutionmap.view.citylist.CharacterParser
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.IpeAddressDataLayoutBinding
import com.galbenia.activity.databinding.IpeIndexCitySelectSearchLayoutBinding
import com.galbenia.activity.ext.setLinearLayoutManager
import com.galbenia.activity.widget.itemdecoration.DividerItemDecoration
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import java.util.LinkedList
import java.util.Locale

class MoreProvinceActivity : BaseActivity<IpeAddressDataLayoutBinding>() {

    companion object {
        const val EXTRA_RESULT = "result"
    }

    private val adapter: SortSpaceAdapter by lazy { SortSpaceAdapter() }

    /**
     * List currently handed to the adapter. loadData replaces it with a new sorted list, and the
     * search listeners clear and refill it.
     */
    private var adapterList: MutableList<Space> = LinkedList()

    /**
     * Full sorted result of the last successful load, and the source every filter reads from. It
     * stays empty until loadData succeeds.
     */
    private val allList: MutableList<Space> = LinkedList()

    /**
     * Builds new Space objects that keep only id and name, and adds a sortLetters value to each.
     * That value is the uppercased first character of the string getSelling returns for the name,
     * or "#" when that character is not A–Z. For example, a result starting with "b" gives "B",
     * and one starting with a digit gives "#".
     */
    private fun filledData(date: List<Space>): MutableList<Space> {
        val mSortList = ArrayList<Space>()
        for (i in date.indices) {
            val sortModel = Space()
            sortModel.id = date[i].id
            sortModel.name = date[i].name
            val characterParser = CharacterParser.getInstance()!!
            val pinyin = characterParser.getSelling(sortModel.name)!!
            val sortString = pinyin.substring(0, 1).uppercase(Locale.getDefault())
            if (sortString.matches("[A-Z]".toRegex())) {
                sortModel.sortLetters = sortString.uppercase(Locale.getDefault())
            } else {
                sortModel.sortLetters = "#"
            }
            mSortList.add(sortModel)
        }
        return mSortList
    }

    private fun initRecyclerView() {
        mBinding.recyclerView.setLinearLayoutManager()
        mBinding.recyclerView.addItemDecoration(
            DividerItemDecoration(mContext)
        )
        mBinding.recyclerView.adapter = adapter
    }

    /**
     * Wires the title-bar search field to filter allList by substring of name. Typing filters on
     * each change, the keyboard search action filters on the trimmed text, and the clear icon
     * restores the full list.
     */
    private fun initSearchView(b: IpeIndexCitySelectSearchLayoutBinding) {
        b.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Keystrokes before the first successful load are ignored, so an empty result is
                // not shown while data is still loading.
                if (allList.isNotEmpty()) {
                    adapterList.clear()
                    if (s != null) {
                        // Empty text restores the full sorted list and hides the clear icon. Any
                        // other text keeps only names containing it as written, untrimmed and
                        // case-sensitive.
                        if (s.isEmpty()) {
                            b.clearImage.visibility = View.GONE
                            adapterList.addAll(allList)
                            adapter.setList(adapterList)
                        } else {
                            b.clearImage.visibility = View.VISIBLE
                            for (space in allList) {
                                if (space.name.contains(s.toString())) {
                                    adapterList.add(space)
                                }
                            }
                            adapter.setList(adapterList)
                        }
                    }
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        b.searchEdit.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                adapterList.clear()
                for (space in allList) {
                    if (space.name.contains(b.searchEdit.text.toString().trim())) {
                        adapterList.add(space)
                    }
                }
                adapter.setList(adapterList)
                true
            } else {
                false
            }
        }

        b.clearImage.setOnClickListener {
            b.searchEdit.setText("")
            adapterList.clear()
            adapterList.addAll(allList)
            adapter.setList(adapterList)
        }
    }

    override fun initEvents() {
        super.initEvents()
        mBinding.sideBar.setOnTouchingLetterChangedListener {
            // The side bar passes a letter string, and its first char's code selects the section.
            // For example, "C" gives 67, which scrolls to the first item whose sortLetters starts
            // with "C". If no item has that letter, the result is -1 and the list does not move.
            val position: Int = adapter.getPositionForSection(it[0].code)
            if (position != -1) {
                mBinding.recyclerView.scrollToPosition(position)
            }
        }
        // Returns the tapped Space under EXTRA_RESULT with RESULT_OK and closes the screen.
        adapter.setOnItemClickListener { adapter, _, position ->
            val space = adapter.getItem(position) as Space
            val intent = Intent()
            intent.putExtra(EXTRA_RESULT, space)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    private fun initTitleView() {
        // The search layout is inflated without a parent, so its layout params are set by hand:
        // full width, 32dp tall, with a 4dp right margin. It is then placed as the title bar's
        // center view.
        val b = IpeIndexCitySelectSearchLayoutBinding.inflate(layoutInflater, null, false)
        val mlp = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(32f))
        mlp.rightMargin = DensityUtil.dp2px(4f)
        b.root.layoutParams = mlp
        b.searchEdit.hint = "请输入省"
        mBinding.titleBar.titleBar.addCenterAction(mBinding.titleBar.titleBar.ViewAction(b.root))
        mBinding.titleBar.titleBar.setOnLeftTextClickListener {
            finish()
        }
        initSearchView(b)
    }

    override fun initViews() {
        super.initViews()
        initTitleView()
        initRecyclerView()
        mBinding.sideBar.setTextView(mBinding.textView)
    }

    override fun loadData() {
        super.loadData()
        val api: BaseApi<List<Space>> = GetSpaceApi("2", "2")
        api.request(object : BaseApi.INetCallback<List<Space>> {
            override fun onSuccess(sign: String, t: List<Space>) {
                cancelProgress()
                // Sorting before copying into allList means later filters keep the alphabetical
                // grouping. Clearing allList first keeps a repeated load from adding duplicates.
                adapterList = filledData(t)
                allList.clear()
                // 根据a-z进行排序
                Collections.sort(adapterList, SpacePinyinComparator())
                adapter.setList(adapterList)
                allList.addAll(adapterList)
            }

            override fun onError(sign: String, msg: String) {
                cancelProgress()
            }
        })
        api.execute()
    }

    override fun getViewBinding(): IpeAddressDataLayoutBinding {
        return IpeAddressDataLayoutBinding.inflate(layoutInflater)
    }

    inner class SpacePinyinComparator : Comparator<Space> {
        override fun compare(o1: Space, o2: Space): Int {
            // "#" always sorts after letters, and "@" always before them. filledData never
            // produces "@". Equal sort letters compare equal, so two "#" items are ordered
            // consistently with each other.
            if (o1.sortLetters == o2.sortLetters) {
                return 0
            } else if (o1.sortLetters == "@" || o2.sortLetters == "#") {
                return -1
            } else if (o1.sortLetters == "#" || o2.sortLetters == "@") {
                return 1
            } else {
                // Two ordinary letters compare as strings, so "A" sorts before "B".
                return o1.sortLetters.compareTo(o2.sortLetters)
            }
        }
    }

    inner class SortSpaceAdapter : BaseQuickAdapter<Space, BaseViewHolder>(R.layout.ipe_address_item_layout),
        SectionIndexer {
        /**
         * Linear scan that returns the index of the first item whose sortLetters begins with the
         * character of code sectionIndex, or -1 if none matches.
         */
        override fun getPositionForSection(sectionIndex: Int): Int {
            for (i in 0 until data.size) {
                val sortStr: String = data[i].sortLetters!!
                val firstChar: Char = sortStr.uppercase(Locale.getDefault())[0]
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
         * No section array is supplied. Sections are addressed only by char code through the two
         * methods above.
         */
        override fun getSections(): Array<Any>? {
            return null
        }

        override fun convert(holder: BaseViewHolder, item: Space) {
            holder.setText(R.id.title, item.name)
            // A row shows its letter header only when it is the first row of its section. For
            // example, in the sorted list A, A, B the header appears on rows 0 and 2 and is hidden
            // on row 1. The visibility is set in both branches because view holders are reused.
            val section: Int = getSectionForPosition(holder.bindingAdapterPosition)
            if (holder.bindingAdapterPosition == getPositionForSection(section)) {
                holder.getView<TextView>(R.id.catalog).visibility = View.VISIBLE
                holder.setText(R.id.catalog, item.sortLetters)
            } else {
                holder.getView<TextView>(R.id.catalog).visibility = View.GONE
            }
        }
    }
}
