/*
 * Runs the brand-filtered rubbish map layer: a collapsible brand grid beside the map, village
 * markers, and a detail info window for the tapped marker. show fetches the brand list and the
 * points for the visible region. A brand tap, a search call or a finished camera move reloads the
 * points. loadPointData clears the map and requests villages inside the current bounds, filtered
 * by level, keyword and brandId. The response goes to the HandlerProvider's postWorkRunnable,
 * where addMarkerToMap builds options and sends one MSG_ADD_POINT message per point.
 * handleUIMessage then adds each marker with its item attached, and getVillageInfoWindow later
 * reads that item back. getView must inflate the binding before mBinding is used, and onDestroy
 * releases it.
 */
package com.galbenia.activity.ui.map.rubbish

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.mibelix.common.provider.handler.HandlerDelegate
import com.mibelix.common.provider.handler.HandlerProvider
import com.bm.pollutionmap.activity.map.MapAreaController
import com.galbenia.activity.ui.map.rubbish.HousReportListActivity
import com.bm.pollutionmap.bean.HoustInfoBean
import com.bm.pollutionmap.bean.Space
import com.bm.pollutionmap.bean.VillageBean
import com.bm.pollutionmap.http.api.BaseV2Api.INetCallback
import com.bm.pollutionmap.http.api.HoustInfoApi
import com.galbenia.activity.R
import com.galbenia.activity.adapter.RubbishBrandAdapter
import com.galbenia.activity.bean.BrandBean
import com.galbenia.activity.databinding.IpeRubbishBrandLayoutBinding
import com.galbenia.activity.databinding.PopRubbishVillageBinding
import com.galbenia.activity.http.ApiGarbageUtils
import com.hjq.toast.ToastUtils

/**
 * Passes itself to the HandlerProvider as delegate. handleUIMessage is where the MSG_ADD_POINT
 * messages sent through that provider are consumed.
 */
class BrandController(context: Context, private var fragment: RubbishMapFragment) :
    MapAreaController(context), HandlerDelegate {
    /**
     * Marker whose info window is currently open; a map tap or the window's close button resets it
     * to null.
     */
    private var currentMarket: Marker? = null
    /**
     * When true, an empty result shows a toast, and a non-empty result animates the camera to fit
     * all returned points.
     */
    private var isUseForSearch = false  //标识是否是用于搜索
    /**
     * Sent with every point request. A brand tap sets it to that brand's id, and tapping the
     * selected brand again restores this starting value.
     */
    private var brandId: Int = 10000000
    private var level: Int = 3    //构建地图传递的Leve
    private var keyword: String = ""
    private var isOpen = true
    /**
     * Position of the selected brand, or -1 for none; kept equal to the adapter's currentIndex.
     */
    private var currentIndex = -1
    /**
     * Throws if read before getView inflates the binding or after onDestroy clears it.
     */
    private val mBinding get() = _binding!!
    private var _binding: IpeRubbishBrandLayoutBinding? = null
    private var provider: HandlerProvider? = HandlerProvider("work", this)
    private var mAdapter: RubbishBrandAdapter? = null

    init {
        mAdapter = RubbishBrandAdapter()
    }

    /**
     * Returns the cached rootView on later calls, so the binding is inflated and the toggle
     * listener wired only once; the inflater argument is not used.
     */
    override fun getView(inflater: LayoutInflater?): View {
        rootView?.let {
            return it
        }
        _binding = IpeRubbishBrandLayoutBinding.inflate(fragment.layoutInflater)
        rootView = mBinding.root
        setListener()
        return rootView!!
    }

    override fun onViewCreated(view: View?) {
    }

    /**
     * Keeps mapLevel so later point requests use the level the area was built with.
     */
    override fun setSpace(space: Space?, mapLevel: Int, isQU: Boolean) {
        super.setSpace(space, mapLevel, isQU)
        level = mapLevel
    }

    /**
     * Every show re-fetches both the brand list and the points for the region visible at that
     * moment.
     */
    override fun show(parent: ViewGroup?) {
        super.show(parent)
        loadBrandData()
        loadPointData()
    }

    /**
     * Only stores the values. They take effect on the next loadPointData, from show, a camera move
     * or a brand tap.
     */
    fun setSearchParams(searchKey: String, isUserSearch: Boolean) {
        this.keyword = searchKey
        this.isUseForSearch = isUserSearch
    }

    /**
     * Same as setSearchParams but also replaces level and reloads at once.
     */
    fun search(level: Int, searchKey: String, isUserSearch: Boolean) {
        this.keyword = searchKey
        this.isUseForSearch = isUserSearch
        this.level = level
        loadPointData()
    }

    /**
     * 加载左侧品牌数据
     */
    private fun loadBrandData() {
        ApiGarbageUtils.Garbage_Map_BrandList(object : INetCallback<List<BrandBean>?> {
            override fun onSuccess(sign: String?, data: List<BrandBean>?) {
                // The _binding check keeps initRecyclerView from hitting mBinding's !! when the
                // view is not inflated or was released in onDestroy.
                data?.run { if (_binding != null) initRecyclerView(this) }
            }

            override fun onFail(sign: String?, msg: String?) {
                msg?.run { ToastUtils.show(msg) }
            }
        })
    }

    private fun loadPointData() {
        // Existing markers go first, so each reload shows only the latest response.
        aMap.clear(true)
        // Only villages inside what the user currently sees are requested, using its southwest and
        // northeast corners.
        val visibleRegion = aMap.projection.visibleRegion
        val southwest = visibleRegion.latLngBounds.southwest
        val northeast = visibleRegion.latLngBounds.northeast
        ApiGarbageUtils.GetGarbage_XiaoQu_Map(
            southwest.latitude, southwest.longitude, northeast.latitude, northeast.longitude,
            "0", "0", "0", level, keyword, brandId, object : INetCallback<VillageBean?> {
                override fun onSuccess(sign: String?, data: VillageBean?) {
                    data?.let { date ->
                        provider?.run {
                            postWorkRunnable {
                                // A search with no results stops here with a toast; a normal load
                                // with an empty list just adds nothing.
                                if (isUseForSearch && date.list.isEmpty()) {
                                    ToastUtils.show(context.getString(R.string.no_related_data_found))
                                    return@postWorkRunnable
                                }
                                addMarkerToMap(date.list)
                            }
                        }
                    }
                }

                override fun onFail(sign: String?, msg: String?) {
                    msg?.let { ToastUtils.show(it) }
                }

            })
    }

    /**
     * isfl 0 没有数据， 11 绿色餐厨，12 红色其他，13 黄色改进，14 蓝色基础
     * 添加点
     */
    private fun addMarkerToMap(list: List<VillageBean.Item>) {
        for (data in list) {
            // Any other code, such as "0", hits continue, so that item gets no marker; the camera
            // fit below still includes it because it walks the whole list.
            val descriptor = when (data.isIsfl()) {
                "11" -> BitmapDescriptorFactory.fromResource(R.mipmap.meal_green)// 绿色餐厨
                "12" -> BitmapDescriptorFactory.fromResource(R.mipmap.meal_red)//  红色其他
                "13" -> BitmapDescriptorFactory.fromResource(R.mipmap.meal_yellow)//黄色改进
                "14" -> BitmapDescriptorFactory.fromResource(R.mipmap.meal_blue)//  蓝色基础，
                else -> continue
            }
            val latLng = LatLng(data.lat, data.lng)
            val markerOptions = MarkerOptions()
                .position(latLng)
                .title("point")
                .icon(descriptor)
                .snippet("point")
                .anchor(0.5f, 1.1f)
            // obj carries the item itself. handleUIMessage attaches it to the marker, and
            // getVillageInfoWindow casts it back.
            val message = Message.obtain()
            message.what = MSG_ADD_POINT //点坐标
            message.obj = data
            val bundle = Bundle()
            bundle.putParcelable("marker_options", markerOptions)
            message.data = bundle
            provider?.run { sendUIMessage(message) }
        }
        if (isUseForSearch) {
            val builder = LatLngBounds.Builder()
            for (item in list) {
                builder.include(LatLng(item.lat, item.lng));
            }
            val newLatLngBounds = builder.build()
            // 移动地图，所有marker自适应显示。LatLngBounds与地图边缘100像素的填充区域
            Handler(Looper.getMainLooper()).post {
                aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(newLatLngBounds, 100))
            }
        }

    }

    override fun handleUIMessage(msg: Message?) {
        when (msg?.what) {
            MSG_ADD_POINT -> {
                // Reads the options under the same "marker_options" key addMarkerToMap used.
                val option = msg.data.getParcelable<MarkerOptions>("marker_options")
                val marker = aMap.addMarker(option)
                marker.`object` = msg.obj
            }
        }
    }

    /**
     * 初始化列表
     */
    private fun initRecyclerView(data: List<BrandBean>) {
        // Half the brand count rounded up, minimum 1, so a vertical grid fills two rows. For
        // example, 7 brands give 4 columns (rows of 4 and 3), 6 give 3, and 0 gives 1.
        val spanCount = maxOf(1, if (data.size % 2 != 0) data.size / 2 + 1 else data.size / 2)
        mBinding.recyclerView.layoutManager =
            GridLayoutManager(context, spanCount, GridLayoutManager.VERTICAL, false)
        mBinding.recyclerView.adapter = mAdapter
        // Tapping a new brand selects it and filters by its id. Tapping the selected brand again
        // clears the selection and brandId. Either way the points reload.
        mAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as BrandBean
            aMap.clear(true)
            if (currentIndex != position) {
                brandId = item.id
                mAdapter?.currentIndex = position
                val count = mAdapter?.data?.size ?: 7
                // The whole range is refreshed so the previously highlighted item also redraws. 7
                // is only used when the adapter has no data list.
                mAdapter?.notifyItemRangeChanged(0, count)
                currentIndex = position
                loadPointData()
            } else {
                mAdapter?.currentIndex = -1
                currentIndex = -1
                mAdapter?.notifyItemChanged(position)
                brandId = 10000000
                loadPointData()
            }
        }
        mAdapter?.setList(data)
    }

    /**
     * Collapsing slides cltMenu left by the grid's width, and expanding moves it back to 0. The
     * arrow icon flips to show which way the next tap will go.
     */
    private fun setListener() {
        mBinding.imgOpen.setOnClickListener {
            if (isOpen) { //收起品牌列表
                isOpen = false
                mBinding.cltMenu.animate().translationX(-mBinding.recyclerView.width.toFloat())
                mBinding.imgOpen.setImageResource(R.mipmap.sdg_arrow_right)
            } else { //展开品牌列表
                isOpen = true
                mBinding.cltMenu.animate().translationX(0f)
                mBinding.imgOpen.setImageResource(R.mipmap.sdg_arrow_left)
            }
        }
    }

    override fun onMapClick(latLng: LatLng?) {
        super.onMapClick(latLng)
        // Turning the move flag back on lets onCameraChangeFinish reload points again after a
        // marker tap had paused it.
        setMove(true)
        if (currentMarket != null) {
            if (currentMarket!!.isInfoWindowShown) {
                currentMarket?.hideInfoWindow()
            }
        }
        currentMarket = null
    }

    override fun onMarkerClick(marker: Marker?): Boolean {
        currentMarket = marker
        // Pauses reloading so the camera animation to the marker does not end in loadPointData
        // clearing the map and removing this marker and its window.
        setMove(false)
        aMap.animateCamera(CameraUpdateFactory.changeLatLng(currentMarket?.position))
        currentMarket?.showInfoWindow()
        // Returning true consumes the tap.
        return true
    }


    override fun getInfoWindow(marker: Marker): View {
        return getVillageInfoWindow(marker)
    }

    private fun getVillageInfoWindow(marker: Marker): View {
        // Markers added in handleUIMessage carry this item; a marker without one would fail this
        // cast.
        val item = marker.`object` as VillageBean.Item
        val mBinding = PopRubbishVillageBinding.inflate(fragment.layoutInflater, null, false)
        // 加载小区详情
        val api = HoustInfoApi(item.id)
        // Captured by both callbacks: the detail response writes it, and the tap handler reads it
        // at click time, so it stays empty until the response arrives.
        var spacename = ""
        api.setCallback(object : INetCallback<HoustInfoBean> {
            override fun onSuccess(sign: String?, date: HoustInfoBean?) {
                date?.let {
                    spacename = it.spacename
                    mBinding.idTitle.text = it.name
                    mBinding.idGeneralReportMun.text = String.format("%s次上报", it.c)
                    mBinding.tvLatestReportTime.text = it.addtime
                    // Codes "1" to "4" each pick a logo, label and colour; any other code leaves
                    // the layout defaults. Each uses the "case" label only when v_case is
                    // non-blank and parses above zero. For example, "1" with v_case "3" gives
                    // classified_case, while "0" or blank gives classified.
                    when (it.isFL) {
                        "1" -> {
                            mBinding.idLogo.setImageResource(R.drawable.village_w_c_y)
                            val v_case = item.v_case
                            if (v_case.isNullOrBlank().not()) {
                                if (Integer.parseInt(v_case) > 0) {
                                    mBinding.idFl.text = getString(R.string.classified_case)
                                } else {
                                    mBinding.idFl.text = getString(R.string.classified)
                                }
                            } else {
                                mBinding.idFl.text = getString(R.string.classified)
                            }
                            mBinding.idFl.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.village_blue
                                )
                            )
                        }
                        "2" -> {
                            mBinding.idLogo.setImageResource(R.drawable.village_w_c_w)
                            val v_case = item.v_case
                            if (v_case.isNullOrBlank().not()) {
                                if (Integer.parseInt(v_case) > 0) {
                                    mBinding.idFl.text = getString(R.string.unclassified_case)
                                } else {
                                    mBinding.idFl.text = getString(R.string.unclassified)
                                }
                            } else {
                                mBinding.idFl.text = getString(R.string.unclassified)
                            }
                            mBinding.idFl.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.not_implemented
                                )
                            )
                        }
                        "3" -> {
                            mBinding.idLogo.setImageResource(R.drawable.village_c_w_g)
                            val v_case = item.v_case
                            if (v_case.isNullOrBlank().not()) {
                                if (Integer.parseInt(v_case) > 0) {
                                    mBinding.idFl.text = getString(R.string.improved_case)
                                } else {
                                    mBinding.idFl.text = getString(R.string.improved)
                                }
                            } else {
                                mBinding.idFl.text = getString(R.string.improved)
                            }
                            mBinding.idFl.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.village_yellow
                                )
                            )
                        }
                        "4" -> {
                            mBinding.idLogo.setImageResource(R.drawable.village_green_case)
                            val v_case = item.v_case
                            if (v_case.isNullOrBlank().not()) {
                                if (Integer.parseInt(v_case) > 0) {
                                    mBinding.idFl.text = getString(R.string.basic_case)
                                } else {
                                    mBinding.idFl.text = getString(R.string.basic_classified)
                                }
                            } else {
                                mBinding.idFl.text = getString(R.string.basic_classified)
                            }
                            mBinding.idFl.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.village_green
                                )
                            )
                        }
                    }
                }
            }

            override fun onFail(sign: String?, msg: String?) {
                msg?.let { ToastUtils.show(it) }
            }

        })
        api.execute()
        // Hides the open window and forgets the marker, like a map tap, but leaves the move flag
        // unchanged.
        mBinding.ibtnClose.setOnClickListener {
            if (currentMarket != null) {
                if (currentMarket!!.isInfoWindowShown) {
                    currentMarket?.hideInfoWindow()
                }
            }
            currentMarket = null
        }
        // Tapping the window opens the village's report list with its id, coordinates, the fetched
        // spacename as cityName and a fixed areaid of "0".
        mBinding.root.setOnClickListener {
            val intent = Intent(context, HousReportListActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("id", item.id)
            bundle.putString("areaid", "0")
            bundle.putString("cityName", spacename)
            bundle.putDouble("lat", item.lat)
            bundle.putDouble("lng", item.lng)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
        return mBinding.root
    }

    override fun onCameraChangeFinish(position: CameraPosition?) {
        super.onCameraChangeFinish(position)
        // Reloads only while the move flag is on, which is from a map tap until the next marker
        // tap.
        if (isMove()) {
            aMap.clear(true)
            loadPointData()
        }
    }

    override fun hide() {
        super.hide()
        // Hiding the layer also removes its markers from the shared map.
        aMap.clear(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the binding. Later mBinding reads would throw, which is why loadBrandData
        // checks _binding.
        _binding = null
    }

    companion object {
        /**
         * The what code for marker messages, matched in handleUIMessage.
         */
        const val MSG_ADD_POINT = 1
    }
}
