/*
 * Lets the user pick industries from a server list, sorted by the first pinyin letter of each name
 * and indexed by a letter side bar, then returns the pick to the calling screen. loadData fetches
 * the list, filledData gives each entry a sort letter, and SortAdapter draws a letter caption
 * above the first entry of each letter group. A header row toggles an exclusive mode: while its
 * image is selected, multiSelect is off, item taps change nothing, and finishing returns one entry
 * with id "0". Otherwise each tap flips an entry's isSelect, and the finish button shows the
 * selected count.
 */
package com.galbenia.activity.ui.company

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.SectionIndexer
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bm.pollutionmap.bean.BrandBean
import com.bm.pollutionmap.http.ApiIndustryUtils
import com.bm.pollutionmap.http.api.BaseApi
import com.bm.pollutionmap.view.citylist.CharacterParser
import com.bm.pollutionmap.view.citylist.PinyinComparator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drake.serialize.intent.bundle
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.ActivityRegisterCompanyIndustryBinding
import com.galbenia.activity.databinding.ItemIndustryListBinding
import com.galbenia.activity.ext.linear
import com.galbenia.activity.widget.itemdecoration.DividerItemDecoration
import com.hjq.toast.ToastUtils
import com.mobile.auth.R
import java.util.Collections
import java.util.LinkedList
import java.util.Locale

class RegisterCompanyIndustryActivity : BaseActivity<ActivityRegisterCompanyIndustryBinding>() {

    /**
     * Earlier choice passed in through the bundle delegate; loadData uses it to preselect matching
     * ids, or to turn on header mode when it holds an entry with id "0".
     */
    private var preData: List<BrandBean>? by bundle()

    private val mAdapter by lazy { SortAdapter() }

    private var adapterList: MutableList<BrandBean> = LinkedList()

    private val characterParser by lazy { CharacterParser.getInstance() }

    private val pinyinComparator by lazy { PinyinComparator() }

    /**
     * Its deleteImg selected state is the flag for header mode, read by the click handlers,
     * onFinish and loadData's callback, so it must be inflated before any of them run.
     */
    private lateinit var headerBinding: ItemIndustryListBinding

    override fun getViewBinding() = ActivityRegisterCompanyIndustryBinding.inflate(layoutInflater)


    /**
     * Sets sortLetters on each given bean in place and returns them in a new list in the same
     * order; sorting happens later in loadData.
     */
    private fun filledData(list: List<BrandBean>): MutableList<BrandBean> {
        val mSortList = ArrayList<BrandBean>()
        for (i in list.indices) {
            val data = list[i]
            // One name gets a fixed pinyin instead of the parser's result.
            val pinyin: String? = if ("重庆" == list[i].name) {
                "chongqing"
            } else {
                characterParser.getPinyin(data.name)
            }
            // The key is the first pinyin character uppercased, so a pinyin starting with "b"
            // gives "B"; a null or empty pinyin falls back to "#".
            val sortString: String = if (!TextUtils.isEmpty(pinyin)) {
                pinyin!!.substring(0, 1).uppercase(Locale.getDefault())
            } else {
                "#"
            }
            // A first character outside A–Z, such as a digit, is grouped under "#", so the side
            // bar only sees letters or "#".
            if (sortString.matches(Regex("[A-Z]"))) {
                data.sortLetters = sortString.uppercase(Locale.getDefault())
            } else {
                data.sortLetters = "#"
            }
            // This name is forced into the E group whatever its pinyin gives.
            if ("鳄鱼" == list[i].name) {
                data.sortLetters = "E"
            }
            mSortList.add(data)
        }
        return mSortList
    }


    override fun initEvents() {
        super.initEvents()

        mBinding.sideBar.setTextView(mBinding.letterTextview)
        //设置右侧触摸监听
        mBinding.sideBar.setOnTouchingLetterChangedListener { s ->
            //该字母首次出现的位置
            val position = mAdapter.getPositionForSection(s[0].code)
            if (position != -1) {
                mBinding.recyclerview.scrollToPosition(position)
            }
        }

        mAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                // In header mode the tap selects nothing and only resets the right text to the
                // plain finish label.
                if (!mAdapter.multiSelect) {
                    mBinding.title.titleBar.setRightText(
                        getString(R.string.finish)
                    )
                    return
                }
                // Every tap refreshes the whole list and recounts selected entries, so after three
                // are on the label reads finish(3).
                val data = adapter.getItem(i) as BrandBean
                data.isSelect = !data.isSelect
                mAdapter.notifyDataSetChanged()

                // 点击完成
                val adapters = mAdapter.data
                val selectAdapters = ArrayList<BrandBean>()
                for (adapter in adapters) {
                    if (adapter.isSelect) {
                        selectAdapters.add(adapter)
                    }
                }
                mBinding.title.titleBar.setRightText(getString(R.string.finish) + "(" + selectAdapters.size + ")")
            }
        })
        // Tapping a row body does the same toggle as its delete button, after showing a toast with
        // the position.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            ToastUtils.show("点击了$position")
            // A selected header image means header mode, the same state as multiSelect being
            // false, since both are always set together.
            if (headerBinding.deleteImg.isSelected) {
                return@setOnItemClickListener
            }
            val data = adapter.getItem(position) as BrandBean
            data.isSelect = !data.isSelect
            mAdapter.notifyDataSetChanged()

            // 点击完成
            val adapters = mAdapter.data
            val selectAdapters = ArrayList<BrandBean>()
            for (adapter1 in adapters) {
                if (adapter1.isSelect) {
                    selectAdapters.add(adapter1)
                }
            }
            mBinding.title.titleBar.setRightText(getString(R.string.finish) + "(" + selectAdapters.size + ")")
        }
    }


    override fun initViews() {
        super.initViews()

        headerBinding = ItemIndustryListBinding.inflate(layoutInflater, null, false)
        // 标题
        initTitleBar()
        // 初始化ListView列表
        initListView()
    }

    private fun initListView() {
        headerBinding.titleText.setTextColor(
            ContextCompat.getColor(
                mContext, R.color.gray_333333
            )
        )
        headerBinding.titleText.setText(R.string.last_time_register)
        // One listener serves both the image and the whole header row, so a tap anywhere on the
        // header flips the mode.
        val listener = View.OnClickListener {
            headerBinding.deleteImg.isSelected = !headerBinding.deleteImg.isSelected
            // multiSelect is kept as the inverse of the image's selected state; the full refresh
            // redraws every row's color and button from it.
            mAdapter.multiSelect = !headerBinding.deleteImg.isSelected
            mAdapter.notifyDataSetChanged()
            headerBinding.titleText.setTextColor(
                ContextCompat.getColor(
                    mContext, if (headerBinding.deleteImg.isSelected) R.color.blue_2e9dff else R.color.gray_333333
                )
            )
        }
        headerBinding.deleteImg.setOnClickListener(listener)
        headerBinding.root.setOnClickListener(listener)
        // The header takes adapter position 0, which is why convert subtracts 1 to get a data
        // index.
        mAdapter.addHeaderView(headerBinding.root)
        mBinding.recyclerview.linear()
        mBinding.recyclerview.addItemDecoration(
            DividerItemDecoration(
                mContext,
                0
            )
        )
        mBinding.recyclerview.adapter = mAdapter

    }

    private fun initTitleBar() {
        mBinding.title.titleBar.setTitleMainText(R.string.industry)
        mBinding.title.titleBar.setOnLeftTextClickListener { finish() }
        mBinding.title.titleBar.setRightText(R.string.finish)
        mBinding.title.titleBar.setOnRightTextClickListener { onFinish() }
    }

    /**
     * Returns the selected entries, possibly none, or in header mode a single bean with id "0",
     * which loadData recognizes when it comes back as preData.
     */
    private fun onFinish() {
        val adapters = ArrayList<BrandBean>()
        if (!headerBinding.deleteImg.isSelected) {
            for (adapter in mAdapter.data) {
                if (adapter.isSelect) {
                    adapters.add(adapter)
                }
            }
        } else {
            val bean = BrandBean()
            bean.id = "0"
            bean.name = getString(R.string.last_time_register)
            adapters.add(bean)
        }
        val intent = Intent()
        intent.putExtra("data", adapters)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun loadData() {
        super.loadData()
        showProgress()
        ApiIndustryUtils.getIndustryList(object : BaseApi.INetCallback<List<BrandBean>> {
            override fun onSuccess(sign: String, list: List<BrandBean>) {
                cancelProgress()
                // filledData writes sortLetters on the fetched beans themselves, so adapterList
                // and the adapter rows share the same objects.
                adapterList = filledData(list)
                // 根据a-z进行排序源数据
                Collections.sort(adapterList, pinyinComparator)
                mAdapter.setList(adapterList)
                // Preselection runs after setList, so only flags change and the range refresh
                // below redraws them.
                preData?.run {
                    for (data in this) {
                        // Each previous id is compared with every entry, so all entries sharing
                        // that id become selected.
                        if (data.id != "0") {
                            for (i in adapterList.indices) {
                                if (data.id == adapterList[i].id) {
                                    adapterList[i].isSelect = true
                                }
                            }
                        } else {
                            // An id "0" entry switches to header mode and ends the loop, so later
                            // entries in preData are ignored.
                            headerBinding.deleteImg.isSelected = true
                            mAdapter.multiSelect = false
                            break
                        }
                    }
                    mAdapter.notifyItemRangeChanged(0, mAdapter.data.size)
                }
            }

            override fun onFail(sign: String, msg: String) {
                cancelProgress()
                // 网络错误返回
                ToastUtils.show(msg)
            }
        })
    }


    /**
     * Implements SectionIndexer with sort-letter char codes as section indexes; getSections
     * returns null, so only the two position methods carry the index.
     */
    internal inner class SortAdapter :
        BaseQuickAdapter<BrandBean, BaseViewHolder>(R.layout.item_industry_list, null), SectionIndexer {
        /**
         * False in header mode, where titles turn gray and no delete button shows as selected.
         */
        var multiSelect = true

        init {
            addChildClickViewIds(R.id.delete_button)
        }

        override fun getSections(): Array<Any>? {
            return null
        }

        /**
         * Returns the first match in sorted order; an entry with empty sortLetters met before any
         * match ends the scan with -1. "#" matches section 35.
         */
        override fun getPositionForSection(sectionIndex: Int): Int {
            for (i in 0 until data.size) {
                val sortStr: String? = data[i].sortLetters
                if (TextUtils.isEmpty(sortStr)) {
                    return -1
                }
                val firstChar: Int = sortStr!!.uppercase(Locale.getDefault())[0].code
                if (firstChar == sectionIndex) {
                    return i
                }
            }
            return -1
        }

        /**
         * Gives the char code of the entry's first sort letter, e.g. 66 for "B", or -1 when it is
         * empty.
         */
        override fun getSectionForPosition(position: Int): Int {
            val sortStr: String? = data[position].sortLetters
            if (TextUtils.isEmpty(sortStr)) {
                return -1
            }
            return sortStr?.get(0)?.code ?: -1
        }

        override fun convert(holder: BaseViewHolder, item: BrandBean) {
            val alphabet = holder.getView<TextView>(R.id.alphabet)
            val title = holder.getView<TextView>(R.id.title)
            val deleteButton = holder.getView<ImageButton>(R.id.delete_button)

            val position = holder.bindingAdapterPosition
            val section = getSectionForPosition(position - 1)
            //如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
            if (holder.bindingAdapterPosition - 1 == getPositionForSection(section)) {
                alphabet.visibility = View.VISIBLE
                holder.setText(R.id.alphabet, item.sortLetters)
            } else {
                alphabet.visibility = View.GONE
            }

            title.setTextColor(
                ContextCompat.getColor(
                    mContext, if (multiSelect) R.color.blue_2e9dff else R.color.gray_333333
                )
            )
            title.text = item.name
            // A stored selection is hidden, not cleared, while multiSelect is off, so it shows
            // again when header mode is turned off.
            deleteButton.isSelected = item.isSelect && multiSelect
        }
    }
}
