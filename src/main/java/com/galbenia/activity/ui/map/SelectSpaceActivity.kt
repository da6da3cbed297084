/*
 * Shows a list of spaces of one type and returns the one the user taps to the caller. The radio
 * group chooses a type code, and getSpace fetches that type from GetSpaceApi. It rebuilds
 * mSortList with a fixed "all" entry first, followed by the fetched spaces sorted by the initial
 * of their pinyin spelling. The adapter shows a letter header on the first row of each initial,
 * and the side bar scrolls to that row. A click returns the Space and the current tabType as
 * result extras and finishes.
 */
package com.galbenia.activity.ui.map

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.bm.pollutionmap.bean.Space
import com.bm.pollutionmap.http.api.BaseApi
import com.bm.pollutionmap.http.api.GetSpaceApi
import com.bm.pollutionmap.view.citylist.CharacterParser
import com.bm.pollutionmap.view.citylist.SpacePinyinComparator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.AcSelectSpaceBinding
import com.galbenia.activity.ext.setup
import com.galbenia.activity.widget.itemdecoration.DividerItemDecoration
import java.util.Collections
import java.util.Locale

class SelectSpaceActivity : BaseActivity<AcSelectSpaceBinding>() {

    private val mSpaceAdapter by lazy { SpaceAdapter() }
    /**
     * Set when a request starts, not when it succeeds, and sent back with the selection as the
     * "type" extra.
     */
    private var tabType = "2"
    /**
     * Backing list handed to the adapter through setList; every callback clears and rebuilds it in
     * full.
     */
    var mSortList: MutableList<Space> = ArrayList()
    var isWater: Boolean = false

    /**
     * The synthetic entry with id "0" and sort letter "*" is rebuilt on each call and put first on
     * success and failure alike, so the list is never empty. Its "*" letter makes the adapter
     * label its header HOT.
     */
    private fun getSpace(type: String) {
        tabType = type
        val mAllSpace = Space()
        mAllSpace.setId("0")
        mAllSpace.setName(getString(R.string.str_all_open_space))
        mAllSpace.setSortLetters("*")
        mAllSpace.setLatitude(30.580749)
        mAllSpace.setLongitude(112.557417)
        // Only the first argument follows the tab; the second is the same on every call.
        val api: BaseApi<List<Space>> = GetSpaceApi(type, "2")
        api.setCallback(object : BaseApi.INetCallback<List<Space>> {
            override fun onFail(sign: String, msg: String) {
                mSortList.clear()
                mSortList.add(mAllSpace)
                mSpaceAdapter.setList(mSortList)
            }
            // On failure the list is reset to the synthetic entry, so no spaces from another tab remain.
            override fun onSuccess(sign: String, spaces: List<Space>) {
                mSortList.clear()
                mSortList.add(mAllSpace)
                for (space in spaces) {
                    // This one name gets a fixed spelling instead of the parser's output, so it is
                    // filed under C.
                    val pinyin: String? = if ("重庆" == space.getName()) {
                        "chongqing"
                    } else {
                        CharacterParser.getInstance().getSpelling(space.getName())
                    }
                    if (!TextUtils.isEmpty(pinyin)) {
                        // Only the first character of the spelling counts, so "beijing" gives "B".
                        // A spelling that starts with a digit or symbol, or an empty or null one,
                        // files the space under "#".
                        val sortString = pinyin!!.substring(0, 1).uppercase(Locale.getDefault())
                        // 正则表达式，判断首字母是否是英文字母
                        if (sortString.matches("[A-Z]".toRegex())) {
                            space.setSortLetters(sortString.uppercase(Locale.getDefault()))
                        } else {
                            space.setSortLetters("#")
                        }
                    } else {
                        space.setSortLetters("#")
                    }
                }
                // 根据a-z进行排序源数据
                Collections.sort(spaces, SpacePinyinComparator())
                // The sorted spaces are appended after the synthetic entry, so it stays at index 0
                // whatever the comparator would do with "*".
                mSortList.addAll(spaces)

                mSpaceAdapter.setList(mSortList)
            }
        })
        api.execute()
    }

    private fun initRecyclerView() {
        mBinding.recyclerView.setup()
        mBinding.recyclerView.addItemDecoration(DividerItemDecoration(mContext))
        mBinding.recyclerView.adapter = mSpaceAdapter
    }

    private fun initTitleView() {
        mBinding.titleBar.titleBar.setTitleMainText(R.string.str_select_park)
        mBinding.titleBar.titleBar.setOnLeftTextClickListener {
            finish()

        }

    }

    override fun initDate(savedInstanceState: Bundle?) {
        super.initDate(savedInstanceState)
        // With the "iswater" extra set, the third button is relabelled and requests type "0"
        // instead of "1".
        isWater = intent.getBooleanExtra("iswater", false)
        if (isWater) {
            mBinding.radioButton3.setText(getString(R.string.str_select_water))
        }
    }

    override fun initEvents() {
        super.initEvents()
        // Each change of checked button starts a fresh load for that tab's type code.
        mBinding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                mBinding.radioButton1.id -> {
                    getSpace("2")

                }

                mBinding.radioButton2.id -> {
                    getSpace("3")
                }

                mBinding.radioButton3.id -> {
                    getSpace(if (isWater) "0" else "1")
                }
            }
        }
        // The touched letter's character code is used as the section. A result of -1 means no row
        // carries that initial, and the list stays where it is.
        mBinding.sideBar.setOnTouchingLetterChangedListener { s -> //该字母首次出现的位置
            val position = mSpaceAdapter.getPositionForSection(s[0].code)
            if (position != -1) {
                mBinding.recyclerView.scrollToPosition(position)
            }
        }
        mSpaceAdapter.setOnItemClickListener { adapter, _, position ->
            val data = adapter.getItem(position) as Space
            val intent = Intent()
            intent.putExtra("space", data)
            intent.putExtra("type", tabType)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun initViews() {
        super.initViews()
        initTitleView()
        mBinding.radioGroup.check(mBinding.radioButton1.id)
        mBinding.sideBar.setTextView(mBinding.textView)
        initRecyclerView()
        // Loads type "2" directly, matching radioButton1, which was just checked above.
        getSpace("2")
    }

    override fun getViewBinding(): AcSelectSpaceBinding = AcSelectSpaceBinding.inflate(layoutInflater)

    inner class SpaceAdapter : BaseQuickAdapter<Space, BaseViewHolder>(R.layout.item_select_space) {
        override fun convert(holder: BaseViewHolder, item: Space) {
            holder.setText(R.id.textTitleName, item.getName())
            // A row shows its tag only when it is the first row with its initial. For example,
            // rows with initials *, A, A and B show tags at rows 0, 1 and 3, labelled HOT, A and
            // B.
            val section = getSectionForPosition(holder.bindingAdapterPosition)
            if (holder.bindingAdapterPosition == getPositionForSection(section)) {
                holder.getView<TextView>(R.id.tagTextView).visibility = View.VISIBLE
                if (data[holder.bindingAdapterPosition].getSortLetters() == "*") {
                    holder.setText(R.id.tagTextView, "HOT")
                } else {
                    holder.setText(R.id.tagTextView, data[holder.bindingAdapterPosition].getSortLetters())
                }
            } else {
                holder.getView<TextView>(R.id.tagTextView).visibility = View.GONE
            }
        }

        private fun getSectionForPosition(position: Int): Int {
            // The section is the character code of the row's first sort letter, for example 65 for
            // "A".
            return data[position].getSortLetters()[0].code
        }

        // Scans from the top and returns the first index whose upper-cased sort letter has this
        // code, or -1 if none does. The cost is linear in the list size, and convert calls it for
        // every bound row.
        fun getPositionForSection(section: Int): Int {
            for (i in 0 until data.size) {
                val sortStr: String = data[i].getSortLetters()!!.uppercase(Locale.getDefault())
                val firstChar = sortStr[0]
                if (firstChar.code == section) {
                    return i
                }
            }
            return -1
        }
    }
}
