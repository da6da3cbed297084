/*
 * Shows the list of water index entries for the index picked by `type` and scrolls it so the entry
 * for `cityId` sits near the top. `initViews` sets the title, the header label and the header
 * layout, then creates the adapter. `loadData` clears `waterBeanList`, fetches the entries and
 * passes them to the adapter through `sortAdapter`. Tapping either header reverses the same shared
 * list, flips the arrow icon and scrolls to the city again.
 */
package com.galbenia.activity.ui.map.water

import android.text.TextUtils
import android.widget.RelativeLayout
import com.bm.pollutionmap.adapter.MapWaterIndexListAdapter
import com.bm.pollutionmap.http.ApiWaterUtils
import com.bm.pollutionmap.http.api.BaseApi
import com.bm.pollutionmap.util.PreferenceUtil
import com.drake.serialize.intent.bundle
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.ActivityMapWaterIndxListBinding
import com.galbenia.activity.ext.dp2px
import java.util.Locale

class MapWaterIndexListActivity : BaseActivity<ActivityMapWaterIndxListBinding>() {

    private var cityId: String by bundle()

    private var type: Int by bundle(null, 0)

    var adapter: MapWaterIndexListAdapter? = null

    private var waterBeanList: MutableList<ApiWaterUtils.IndexClass> = ArrayList()

    private var isDecs: Boolean = true

    private var language: Boolean = true

    /**
     * Returns the index of the first entry whose cityId matches. It falls back to 0 when nothing
     * matches or the list is empty, so the list then scrolls to the top.
     */
    private fun getPostion(): Int {
        val size: Int = waterBeanList.size
        for (i in 0 until size) {
            if (TextUtils.equals(waterBeanList[i].cityId, cityId)) {
                return i
            }
        }
        return 0
    }

    private fun initListView() {
        waterBeanList = ArrayList()
        // This runs after `initTextView` in `initViews`, so `language` has already been read from
        // preferences when it is passed here.
        adapter = MapWaterIndexListAdapter(this, cityId, language)
        mBinding.listView.adapter = adapter
    }

    private fun initTextView() {
        // Any other `type` value leaves the header text as the layout defines it.
        when (type) {
            1 -> {
                mBinding.textView2.text = getString(R.string.DWC)
            }
            2 -> {
                mBinding.textView2.text = getString(R.string.DO)
            }
            3 -> {
                mBinding.textView2.text = getString(R.string.BOD)
            }
            1000 -> {
                mBinding.textView2.text = getString(R.string.hzxs)
            }
        }
        // True means the stored language is not English. When it is English, the header is given a
        // right margin and placed left of `textView2`.
        language = getLanguage()
        if (!language) {
            val param = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            param.setMargins(0, 0, dp2px(25f), 0)
            param.addRule(RelativeLayout.LEFT_OF, R.id.textView2)
            mBinding.textView2.layoutParams = param
        }
    }

    private fun initTitleBar() {
        mBinding.titlebar.titleBar.setTitleMainText(R.string.qyzsqd)
        mBinding.titlebar.titleBar.setOnLeftTextClickListener {
            finish()
        }
    }

    private fun sortAdapter() {
        adapter?.let {
            it.setList(waterBeanList)
            // Subtracting 5 leaves the matched entry about five rows below the top. For example, a
            // match at index 12 selects row 7, while a match at index 3 gives -2, which is clamped
            // to 0.
            val position: Int = getPostion() - 5
            mBinding.listView.setSelection(if (position < 0) 0 else position)
        }
    }

    private fun updatePointAdapter() {
        // Before data arrives, a tap changes neither the arrow nor `isDecs`, so the icon stays in
        // step with the list order.
        if (waterBeanList.isEmpty())
            return
        // The icon is chosen from `isDecs` before it flips, so the first tap shows the up arrow.
        if (isDecs) {
            mBinding.textView4.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.icon_arrow_up,
                0
            )
        } else {
            mBinding.textView4.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.icon_arrow_down,
                0
            )
        }
        isDecs = !isDecs

        // The list is reversed in place, so the city moves from index i to size-1-i. The scroll
        // position is therefore recomputed after the reverse.
        waterBeanList.reverse()
        adapter!!.setList(waterBeanList)
        val position: Int = getPostion() - 5
        mBinding.listView.setSelection(if (position < 0) 0 else position)
    }

    fun getLanguage(): Boolean {
        return !TextUtils.equals(PreferenceUtil.getLanguage(this), Locale.ENGLISH.language)
    }

    override fun initEvents() {
        super.initEvents()
        mBinding.textView4.setOnClickListener {
            updatePointAdapter()
        }
        mBinding.textView2.setOnClickListener {
            updatePointAdapter()
        }
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
        initTextView()
        initListView()
    }

    override fun loadData() {
        super.loadData()
        showProgress()
        // The list is cleared first because `onSuccess` appends to it rather than replacing it.
        waterBeanList.clear()
        ApiWaterUtils.getWaterIndexList(type, 1, "", object :
            BaseApi.INetCallback<List<ApiWaterUtils.IndexClass>> {
            override fun onFail(sign: String, msg: String?) {
                cancelProgress()
            }

            // The entries are appended before `sortAdapter`, so the scroll looks up the city in
            // the new data.
            override fun onSuccess(sign: String, listInfo: List<ApiWaterUtils.IndexClass>) {
                waterBeanList.addAll(listInfo)
                sortAdapter()
                cancelProgress()
            }
        })
    }

    override fun getViewBinding(): ActivityMapWaterIndxListBinding {
        return ActivityMapWaterIndxListBinding.inflate(layoutInflater)
    }
}
