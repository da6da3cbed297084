/*
 * Lets the user pick a hotel or shop near a given coordinate and hands the choice back via
 * LiveDataBus. initDate reads the incoming lat, lng and city code and centres a map there,
 * initViews builds the list and runs a first 50-item search, and initEvents wires paging, keyword
 * search, clearing, selection and confirm. pageIndex and keyWord are shared between the search
 * triggers and the POI callback, which either replaces the list (page 1, merged with server
 * results) or appends to it. initViews must run before initEvents, or mAdapter is still null and
 * the item click listener is never attached.
 */
package com.galbenia.activity.ui.map.plastic

import android.graphics.Color
import android.os.Bundle
import android.os.PersistableBundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.PoiItemV2
import com.mibelix.amap.poi.PoiSearchManager
import com.bm.pollutionmap.http.ApiPlasticUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.drake.serialize.intent.bundle
import com.galbenia.activity.R
import com.galbenia.activity.adapter.AddressSelectAdapter
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.IpeSelectShopLayoutBinding
import com.galbenia.activity.eventbus.LiveDataBus
import com.galbenia.activity.tools.AppTools
import com.galbenia.activity.widget.itemdecoration.DividerItemDecoration
import com.hjq.toast.ToastUtils

class SelectShopActivity: BaseActivity<IpeSelectShopLayoutBinding>() {

    /**
     * Type codes passed to PoiSearchManager: isHotel selects shopType, otherwise cup.
     */
    companion object{
        const val shopType = "10"
        const val cup = "05"
    }

    private var aMap: AMap? = null
    private var lat = 0.0
    private var lng = 0.0
    var mAdapter:AddressSelectAdapter?=null
    private var shopMarker: Marker? = null
    private var cityCode = ""
    private var pageIndex = 1
    private var keyWord = ""
    /**
     * Inflates a new view, with no parent, on every read, so each empty state gets its own
     * instance.
     */
    val emptyView: View
        get() = layoutInflater.inflate(R.layout.empty_view, null)
    /**
     * Comes from the launching intent's extras through the bundle delegate and defaults to true
     * when absent.
     */
    private val isHotel: Boolean by bundle(true)

    /**
     * Last tapped result; it is posted on confirm, and while it is null confirm only closes the
     * screen.
     */
    private var poi:PoiItemV2? = null

    /**
     * Builds a new PoiSearchManager for each call from the current cityCode, lat, lng and type,
     * and reads pageIndex when the search is sent, so callers set pageIndex first.
     */
    private fun getShopList(keyword:String,pageSize:Int) {
        val type = if(isHotel){
            shopType
        }else{
            cup
        }
        PoiSearchManager(
            this,
            keyword, cityCode, lat, lng,
            type
        ).run {
            setOnPoiDataListener(object : PoiSearchManager.OnPoiDataListener {
                override fun onPoiSearched(poiItems: ArrayList<PoiItemV2>) {
                    // Page 1 goes through loadData, which adds server results before replacing the
                    // list. Later pages are appended directly.
                    if (pageIndex == 1) {
                        loadData(poiItems)
                    } else {
                        // 15 matches the page size used by load-more, so a short page (for example
                        // 9 items) means no more pages. A full page of 15 leaves paging open.
                        if (poiItems.size < 15) {
                            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            mBinding.refreshLayout.finishLoadMore()
                        }
                        mAdapter?.addData(poiItems)
                    }
                }

                override fun onPoiSearchFailed() {
                    if (isHotel) {
                        ToastUtils.show(
                            getString(
                                com.mibelix.base.R.string.lbase_the_hotel_tips_title
                            )
                        )
                    }
                    // Failure also closes paging with no more data, and only a new keyword search
                    // resets it.
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            })
            searchPoi(pageIndex, pageSize, isHotel)
        }
    }

    private fun initMap(savedInstanceState: Bundle?) {
        mBinding.mapView.onCreate(savedInstanceState)
        if (aMap == null) {
            aMap = mBinding.mapView.map
            setUpMap()
        }
    }

    /**
     * Only the shop-icon marker is kept in shopMarker so it can be removed when the selection
     * changes. The location marker from setUpMap stays for the life of the map.
     */
    private fun initMyMark(lat:Double,lng:Double,icon:Int) {
        val markerOptions = MarkerOptions()
        markerOptions.position(LatLng(lat, lng))
        markerOptions.draggable(true)
        markerOptions.icon(BitmapDescriptorFactory.fromResource(icon))
        if(icon==R.mipmap.maker_shop_icon){
            shopMarker = aMap?.addMarker(markerOptions)
        }else{
            aMap?.addMarker(markerOptions)
        }
        val cameraPosition = CameraPosition.Builder()
            .target(LatLng(lat, lng)).zoom(17f).build()
        aMap?.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
    }

    private fun initRecyclerView() {
        mAdapter = AddressSelectAdapter()
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        mBinding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                mContext,
                0
            )
        )
        mBinding.recyclerView.adapter = mAdapter
        // Load-more stays off for the initial 50-item list and is enabled only by a keyword
        // search.
        mBinding.refreshLayout.setEnableLoadMore(false)
    }

    private fun initTitleBar(){
        mBinding.titleBar.titleBar.apply {
            setTitleMainText(getString(R.string.icon_select_hotel_title))
            setOnLeftTextClickListener {
                AppTools.hideSoftKeyboard(mBinding.searchInput)
                finish()
            }
        }
    }

    /**
     * Requests server shops for the current lat, lng and keyWord and adds them after the POI
     * items. If the merged list is empty, an empty view is shown. A null result leaves the list as
     * it was, and a failure only shows the message.
     */
    private fun loadData(poiItems: java.util.ArrayList<PoiItemV2>) {
        ApiPlasticUtils.getNearbyShops(lat, lng, keyWord, object : BaseV2Api.INetCallback<java.util.ArrayList<PoiItemV2>> {
            override fun onFail(code: String, msg: String) {
                ToastUtils.show(msg)
            }

            override fun onSuccess(code: String, result: java.util.ArrayList<PoiItemV2>?) {
                result?.let {
                    poiItems.addAll(it)
                    if (poiItems.size == 0) {
                        mAdapter?.setList(null)
                        mAdapter?.setEmptyView(emptyView)
                        return
                    }
                    mAdapter?.setNewInstance(poiItems)
                }
            }
        })
    }

    private fun setUpMap() {
        aMap?.let { map->
            map.uiSettings?.let {
                it.isZoomControlsEnabled = false
                it.isRotateGesturesEnabled = false
                it.isTiltGesturesEnabled = false
                it.isMyLocationButtonEnabled = false
            }
            map.isMyLocationEnabled = false
            // Marks the intent coordinates, so lat and lng must be read before initMap runs.
            initMyMark(lat,lng,R.mipmap.icon_map_my_location)
        }
    }

    override fun getViewBinding() = IpeSelectShopLayoutBinding.inflate(layoutInflater)

    override fun initDate(savedInstanceState: Bundle?) {
        super.initDate(savedInstanceState)
        intent?.let {
            lat = it.getDoubleExtra("lat",0.0)
            lng = it.getDoubleExtra("lng",0.0)
            // A missing city_code extra becomes the text "null" through the string template.
            cityCode = "${it.getStringExtra("city_code")}"
        }
        initMap(savedInstanceState)
    }

    override fun initEvents() {
        super.initEvents()
        mBinding.refreshLayout.setOnLoadMoreListener {
            // Incremented before searching so the callback sees a page other than 1 and appends.
            pageIndex++
            getShopList(keyWord,15)
        }
        // Setting the title into the input fires afterTextChanged, but the text is non-empty, so
        // no reset happens. The button is enabled and the shop marker is moved to the tapped item.
        mAdapter?.setOnItemClickListener { adapter, _, position ->
            val poiItem = adapter.getItem(position) as PoiItemV2
            mBinding.searchInput.setText(poiItem.title)
            poi = poiItem
            mBinding.button.isEnabled = true
            mBinding.button.setBackgroundColor(Color.parseColor("#437EDE"))
            mAdapter?.setSelectedPosition(position)
            shopMarker?.remove()
            initMyMark(poiItem.latLonPoint.latitude,poiItem.latLonPoint.longitude,R.mipmap.maker_shop_icon)
        }
        mBinding.searchInput.setOnEditorActionListener(object: TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // A new keyword search clears the no-more-data flag, enables paging and restarts
                // from page 1 with 15 items per page.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    mBinding.refreshLayout.resetNoMoreData()
                    mBinding.refreshLayout.setEnableLoadMore(true)
                    keyWord = "${mBinding.searchInput.text}"
                    pageIndex = 1
                    getShopList(keyWord,15)
                    AppTools.hideSoftKeyboard(mBinding.searchInput)
                    return true
                }
                return false
            }

        })
        mBinding.searchInput.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Clearing the input returns to the unpaged 50-item list, clears the highlight,
                // disables the button and removes the shop marker.
                if(s.isEmpty()){
                    mBinding.refreshLayout.setEnableLoadMore(false)
                    pageIndex = 1
                    keyWord = ""
                    mAdapter?.setSelectedPosition(-1)
                    getShopList(keyWord,50)
                    mBinding.button.isEnabled = false
                    mBinding.button.setBackgroundColor(Color.parseColor("#33437EDE"))
                    shopMarker?.remove()
                }
            }

        })

        mBinding.button.setOnClickListener {
            poi?.let {
                // Listeners on the shop_address channel receive the chosen PoiItemV2 before the
                // screen closes.
                LiveDataBus.with("shop_address").postData(it)
            }
            finish()
        }
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
        initRecyclerView()
        getShopList(keyWord,50)
    }

    /**
     * The MapView does not follow the activity lifecycle by itself, so each callback is forwarded
     * to it.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBinding.mapView.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mBinding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.mapView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        mBinding.mapView.onSaveInstanceState(outState)
    }

}
