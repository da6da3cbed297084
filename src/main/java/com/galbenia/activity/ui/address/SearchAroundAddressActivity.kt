/*
 * Lets the user pick an address near the local city stored in preferences. It runs asynchronous
 * AMap POI searches around that city's coordinates and shows the returned page in AddressAdapter.
 * A search starts when the screen is set up, when the input is cleared, and on the keyboard's
 * search action, and results arrive through onPoiSearched. Tapping a row finishes with a result
 * Intent carrying a "type" code and an "address" string. The first and last rows are shown and
 * returned as special entries, not as the POI items they hold.
 */
package com.galbenia.activity.ui.address

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.poisearch.PoiResultV2
import com.amap.api.services.poisearch.PoiSearchV2
import com.bm.pollutionmap.db.entities.CityBean
import com.bm.pollutionmap.util.PreferenceUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.AcSearchAddressBinding
import com.galbenia.activity.ext.hideSoftInput

class SearchAroundAddressActivity : BaseActivity<AcSearchAddressBinding>(), PoiSearchV2.OnPoiSearchListener {

    /**
     * Loaded in initViews before the first search. doSearch and the row-click handler dereference
     * it with !!, so it must be non-null by then.
     */
    private var mLocalCity: CityBean? = null

    private val adapter: AddressAdapter by lazy { AddressAdapter() }

    /**
     * Trimmed text from the last keyboard search action. An empty value means a nearby search with
     * no keyword.
     */
    private var keyWord: String = ""

    /**
     * Page index sent with the query. A new search resets it to 0, and a load-more call advances
     * it by one.
     */
    private var pageNumber: Int = 0

    private var dis: Int = 2000

    /**
     * Builds a distance-sorted, 10-per-page query for keyWord within the local city, bounded by a
     * circle around the city's latitude and longitude. It then starts the search asynchronously.
     * If the search object cannot be created or started, the error is only printed and the list
     * stays as it was.
     */
    private fun doSearch(isLoadMore: Boolean) {
        pageNumber = if (isLoadMore) pageNumber + 1 else 0
        val query = PoiSearchV2.Query(
            keyWord,
            "地名地址信息|风景名胜",
            mLocalCity!!.cityName
        )
        query.pageSize = 10
        query.pageNum = pageNumber
        query.isDistanceSort = true
        try {
            val poiSearch = PoiSearchV2(this, query)
            poiSearch.setOnPoiSearchListener(this)
            // Wider search radius when a keyword is given
            dis = if (TextUtils.isEmpty(keyWord)) 2000 else 50000
            poiSearch.bound = PoiSearchV2.SearchBound(
                LatLonPoint(
                    mLocalCity!!.latitude,
                    mLocalCity!!.longitude
                ), dis, true
            )
            poiSearch.searchPOIAsyn()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun initListView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.adapter = adapter
    }

    private fun initTitleBar() {
        mBinding.titleBar.titleBar.setTitleMainText(R.string.ipe_name_14)
        mBinding.titleBar.titleBar.setOnLeftTextClickListener { finish() }
    }

    override fun initEvents() {
        super.initEvents()
        mBinding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Clearing the field reruns the keyword-less nearby search. Typing other text
                // starts no search until the keyboard search action.
                if (s.toString().isEmpty()) {
                    keyWord = ""
                    doSearch(false)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        mBinding.editText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideSoftInput(this)
                keyWord = mBinding.editText.text.toString().trim{it <= ' '}
                doSearch(false)
                true
            } else {
                false
            }
        }
        adapter.setOnItemClickListener{adapter, view, position ->
            val item = adapter.getItem(position) as PoiItemV2
            val intent = Intent()
            // Position 0 is checked first, so in a one-row list that row returns the city. Rows
            // between the first and last return their POI's city name joined to its title.
            if (position == 0) {
                intent.putExtra("type", RESULT_TYPE_CITY)
                intent.putExtra("address", mLocalCity!!.cityName)
            } else if (position == adapter.data.size - 1) {
                intent.putExtra("type", RESULT_TYPE_NULL)
                intent.putExtra("address", getString(R.string.ipe_name_21))
            } else if (position > 0) {
                intent.putExtra("type", RESULT_TYPE_ADDRESS)
                val address = item.cityName + item.title
                intent.putExtra("address", address)
            }
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun initViews() {
        super.initViews()
        mLocalCity = PreferenceUtil.getLocalCity(this)
        initTitleBar()
        initListView()
        doSearch(false)
    }

    override fun onPoiItemSearched(item: PoiItemV2?, code: Int) {
    }

    /**
     * Each successful page replaces the whole list. A failed search or a null result leaves the
     * previous rows on screen.
     */
    override fun onPoiSearched(result: PoiResultV2?, code: Int) {
        if (code == AMapException.CODE_AMAP_SUCCESS && result != null && result.pois != null) {
            adapter.setList(result.pois)
        }
    }

    /**
     * Any child activity that finishes with RESULT_OK has its data passed straight through as this
     * screen's result, and this screen then closes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data)
            finish()
        }
    }

    override fun getViewBinding(): AcSearchAddressBinding {
        return AcSearchAddressBinding.inflate(layoutInflater)
    }

    /**
     * Values sent under the "type" extra to tell the caller which kind of row was picked.
     */
    companion object {
        const val RESULT_TYPE_ADDRESS = 3

        const val RESULT_TYPE_CITY = 2

        const val RESULT_TYPE_NULL = 1
    }

    inner class AddressAdapter : BaseQuickAdapter<PoiItemV2, BaseViewHolder>(R.layout.ipe_address_data_item_layout) {
        override fun convert(holder: BaseViewHolder, item: PoiItemV2) {
            // Row 0 shows the local city name with the position icon and no description, but only
            // when that name is non-empty. The last row shows a fixed string, and every other row
            // shows the POI title and snippet.
            if (holder.bindingAdapterPosition == 0) {
                if (!TextUtils.isEmpty(mLocalCity?.cityName)) {
                    holder.setText(R.id.tv_title, mLocalCity?.cityName)
                    holder.setImageResource(R.id.iv_icon, R.drawable.ic_position_dark)
                    holder.getView<TextView>(R.id.tv_desc).visibility = View.GONE
                }
            } else if (holder.bindingAdapterPosition == data.size - 1) {
                holder.setText(R.id.tv_title, R.string.ipe_name_21)
                holder.getView<TextView>(R.id.tv_desc).visibility = View.GONE
            } else {
                holder.setText(R.id.tv_title, item.title)
                holder.setText(R.id.tv_desc, item.snippet)
                // The description is made visible again because a reused holder may come from a
                // first or last row that hid it.
                holder.getView<TextView>(R.id.tv_desc).visibility = View.VISIBLE
            }
        }
    }
}
