/*
 * Lets the user pick a city (a Space) from a server list and returns it to the calling screen.
 * loadData fetches the list, gives each entry a sort letter from its pinyin spelling (A–Z, or '#'
 * otherwise), sorts it with SpacePinyinComparator and puts a fixed "popular" entry with letter '*'
 * in front. SpaceAdapter shows a catalog header only on the first row of each letter group. The
 * side bar uses the same first-row lookup to scroll, and tapping a row returns that Space under
 * the "space" extra with RESULT_OK.
 */
package com.galbenia.activity.ui.map.rubbish

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.bm.pollutionmap.bean.Space
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.http.api.Garbage_PaiHang_CitysApi
import com.bm.pollutionmap.view.citylist.CharacterParser
import com.bm.pollutionmap.view.citylist.SpacePinyinComparator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.ActivitySnapshotSelectSpaceBinding
import com.galbenia.activity.ext.setLinearLayoutManager
import com.galbenia.activity.widget.itemdecoration.DividerItemDecoration
import java.util.Collections
import java.util.Locale

class SnapshotSelectSpaceActivity : BaseActivity<ActivitySnapshotSelectSpaceBinding>() {

    /**
     * Lazy so that initRecyclerView and initEvents both work on the same adapter instance.
     */
    private val mSpaceAdapter: SpaceAdapter by lazy { SpaceAdapter() }

    private var characterParser: CharacterParser? = null
    private lateinit var pinyinComparator: SpacePinyinComparator

    override fun initViews() {
        super.initViews()
        setupWindowInsets()

        // loadData's callback dereferences characterParser with !!, so it must be assigned before
        // the city list response arrives.
        characterParser = CharacterParser.getInstance()
        pinyinComparator = SpacePinyinComparator()

        initTitleBar()
        initRecyclerView()
    }

    override fun initEvents() {
        super.initEvents()
        mSpaceAdapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.getItem(position) as Space
            val intent = Intent()
            intent.putExtra("space",data)
            setResult(Activity.RESULT_OK,intent)
            finish()
        }
        mBinding.sideBar.setTextView(mBinding.tv)
        mBinding.sideBar.setOnTouchingLetterChangedListener {
            // The touched letter's first character code is matched against each row's uppercased
            // sort letter. For example, touching "C" (code 67) scrolls to the first row whose
            // sortLetters starts with C. -1 means no city has that letter, so nothing scrolls.
            val position = mSpaceAdapter.getPositionForSection(it[0].code)
            if (position != -1) {
                mBinding.recyclerview.smoothScrollToPosition(position)
            }
        }
    }

    override fun loadData() {
        super.loadData()
        // 创建列表首项数据
        val hot = Space().apply {
            id = "0"
            name = getString(R.string.rubbish_sorting_popular_city)
            sortLetters = "*"
        }

        Garbage_PaiHang_CitysApi().apply {
            callback = object : BaseV2Api.INetCallback<MutableList<Space>> {
                override fun onAllListSuccess(s: String?, t: MutableList<Space>) {
                    for (space in t) {
                        // 重庆 gets a fixed spelling instead of the parser's result. Every other
                        // name goes through CharacterParser.
                        val pinyin = if ("重庆" == space.name) "chongqing" else characterParser!!.getSpelling(space.name)

                        if (!TextUtils.isEmpty(pinyin)) {
                            // Only the first letter of the spelling is kept. For example,
                            // "chongqing" gives "C", which matches [A-Z]. A spelling starting with
                            // a digit or symbol gives "#", and so does an empty spelling.
                            val sortString = pinyin.substring(0, 1)
                                .uppercase(Locale.getDefault())

                            if (sortString.matches(Regex("[A-Z]"))) {
                                space.sortLetters = sortString.uppercase(Locale.getDefault())
                            } else {
                                space.sortLetters = "#"
                            }
                        } else {
                            space.sortLetters = "#"
                        }
                    }
                    // Sorting happens before the header entry is inserted, so the comparator never
                    // sees '*' and the header always stays at index 0.
                    Collections.sort(t, pinyinComparator)
                    t.add(0, hot)
                    mSpaceAdapter.setList(t)
                }

                // Failures are ignored, so the list simply stays empty.
                override fun onError(s: String?, s1: String?) {

                }
            }
        }.execute()

    }

    private fun setupWindowInsets() {
        // Only the left and right system-bar insets become padding, with top and bottom set to 0.
        // The insets are returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { view, windowInsets ->
            val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, 0, systemBars.right, 0)
            windowInsets
        }
    }

    private fun initTitleBar() {
        mBinding.title.titleBar.run {
            setTitleMainText(R.string.rubbish_sorting_choose_space)
            setOnLeftTextClickListener {
                finish()
            }
        }
    }

    private fun initRecyclerView() {
        mBinding.recyclerview.setLinearLayoutManager()
        mBinding.recyclerview.addItemDecoration(DividerItemDecoration(mContext, 0))
        mBinding.recyclerview.adapter=mSpaceAdapter
    }

    override fun getViewBinding(): ActivitySnapshotSelectSpaceBinding = ActivitySnapshotSelectSpaceBinding.inflate(layoutInflater)

    class SpaceAdapter : BaseQuickAdapter<Space, BaseViewHolder>(R.layout.item_select_space_list) {

        // The catalog view first gets the name, but it is then either replaced by the group letter
        // or hidden. For example, rows with letters [*, A, A, B] show headers at positions 0, 1
        // and 3.
        override fun convert(helper: BaseViewHolder, item: Space) {
            helper.setText(R.id.tv_name, item.name)
            val tvLetter = helper.getView<TextView>(R.id.tv_catalog)
            tvLetter.text = item.name


            val position = getSortLetterAt(helper.bindingAdapterPosition)
            val section = position
            if (helper.bindingAdapterPosition == getPositionForSection(section.code)) {
                tvLetter.visibility = View.VISIBLE
                if (data[helper.bindingAdapterPosition].sortLetters == "*") {
                    tvLetter.setText(R.string.rubbish_sorting_popular_catalog)
                } else {
                    tvLetter.text = data[helper.bindingAdapterPosition].sortLetters
                }
            } else {
                tvLetter.visibility = View.GONE
            }
        }

        // Needs a non-empty sortLetters. loadData gives every entry at least one character.
        fun getSortLetterAt(position: Int): Char {
            return data[position].sortLetters[0]
        }

        // 返回首字母与指定字符相同的第一个位置，没有则返回-1
        fun getPositionForSection(sc: Int): Int {
            // The scan is linear and runs once per bound row, so binding costs grow with the list
            // size.
            for (i in 0 until itemCount) {
                val sortStr: String = data[i].sortLetters
                val firstChar = sortStr[0].uppercase(Locale.getDefault())[0]
                if (firstChar.code == sc) {
                    return i
                }
            }
            return -1
        }
    }
}
