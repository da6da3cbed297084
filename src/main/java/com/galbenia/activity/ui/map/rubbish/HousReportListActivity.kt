/*
 * Shows one location's details: a header filled from an info request, a map of cover markers, and
 * a paged list of reports, where tapping a report opens ReportDetailsActivity. loadData starts
 * three independent requests: the header info, the cover points and the first list page.
 * Pull-to-refresh repeats all three, while load-more fetches only the next list page. Cover points
 * are filtered on a background HandlerThread and their images are fetched with Glide. The finished
 * MarkerOptions go back through the main-thread handler, which adds each marker and attaches its
 * bean so a marker tap can recover it.
 */
package com.galbenia.activity.ui.map.rubbish

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.bm.pollutionmap.bean.HoustInfoBean
import com.bm.pollutionmap.bean.HoustListBean
import com.bm.pollutionmap.bean.RubbishVillageCoverBean
import com.bm.pollutionmap.bean.Space
import com.bm.pollutionmap.http.ApiHousUtils
import com.bm.pollutionmap.http.ApiMapUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.util.BitmapUtils
import com.bm.pollutionmap.util.DateUtils
import com.bm.pollutionmap.util.PreferenceUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.drake.serialize.delegate.lazyField
import com.galbenia.activity.R
import com.bm.pollutionmap.adapter.HousReportListAdapter
import com.galbenia.activity.base.App
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.IpeHousDetailsListLayoutBinding

class HousReportListActivity : BaseActivity<IpeHousDetailsListLayoutBinding>(), AMap.OnMapClickListener, AMap.OnMarkerClickListener, AMap.InfoWindowAdapter {

    companion object {
        /**
         * Message code for a finished cover marker; handleMessage acts only on this value and
         * ignores all others.
         */
        private const val MSG_ADD_COVER = 3
    }

    /**
     * Values the screen is opened with, held by lazyField delegates. id keys the info, cover and
     * list requests, userId goes to the cover and list queries, areaId goes to the list query, and
     * lat/lng choose the first camera centre.
     */
    private var id: Int by lazyField(HousReportListActivitySpecialInlinedBundleDefaultClosure(null, 1))
    private var areaId: String by lazyField(HousReportListActivitySpecialInlinedBundleDefaultClosure2(null, "0"))
    private var cityName: String by lazyField(HousReportListActivitySpecialInlinedBundleDefaultClosure3(null, ""))
    private var userId: String by lazyField(HousReportListActivitySpecialInlinedBundleDefaultClosure4(null, "0"))
    private var lat: Double by lazyField(HousReportListActivitySpecialInlinedBundleDefaultClosure5(null, 0.0))
    private var lng: Double by lazyField(HousReportListActivitySpecialInlinedBundleDefaultClosure6(null, 0.0))
    /**
     * List page to fetch, starting at 1. Refresh resets it and load-more increments it before
     * requestHoustList reads it; page 1 decides whether results replace or extend reportBeans.
     */
    private var pagerIndex = 1
    /**
     * Zoom used only for the first camera position set in initMap.
     */
    private var currZoom = 17f

    private var centerLatLng: LatLng? = null
    private lateinit var aMap: AMap
    /**
     * Cover markers added by the main-thread handler; created in preInit, which handleMessage
     * relies on having run.
     */
    private var markerList: MutableList<Marker>? = null
    /**
     * Posts work to the background HandlerThread started in preInit; its looper is quit in
     * onDestroy.
     */
    private lateinit var threadHandler: Handler
    private var city: Space? = null
    /**
     * Backing list handed to mAdapter in initRecyclerView; requestHoustList clears and extends it
     * in place and then notifies the adapter.
     */
    var reportBeans: MutableList<HoustListBean> = ArrayList()
    private var mAdapter: HousReportListAdapter? = null


    override fun getViewBinding() = IpeHousDetailsListLayoutBinding.inflate(
        layoutInflater
    )

    /**
     * Creates the marker list and starts the worker thread; both must exist before the cover
     * callback in loadData posts to threadHandler.
     */
    override fun preInit() {
        super.preInit()
        markerList = ArrayList()
        val handlerThread = HandlerThread("HandlerThread")
        handlerThread.start()
        threadHandler = Handler(handlerThread.looper)
    }

    override fun initDate(savedInstanceState: Bundle?) {
        super.initDate(savedInstanceState)
        // The MapView must get onCreate with the saved state before its map is read and
        // configured; the other lifecycle calls are forwarded in onResume, onPause and onDestroy.
        mBinding.mapView.onCreate(savedInstanceState)
        aMap = mBinding.mapView.map
        //关闭默认的定位图层和地图的缩放键
        aMap.uiSettings.isRotateGesturesEnabled = false
        aMap.uiSettings.isMyLocationButtonEnabled = false
        aMap.isMyLocationEnabled = false
        aMap.uiSettings.isZoomControlsEnabled = false
        //设置多语言
        aMap.setMapLanguage(App.instance.getLanguage())
        aMap.setOnMapClickListener(this)
        aMap.setInfoWindowAdapter(this)
        aMap.setOnMarkerClickListener(this)
    }

    override fun initEvents() {
        super.initEvents()
        // Refresh restarts from page 1 and reloads the header, covers and list, while load-more
        // fetches only the following list page.
        mBinding.refreshLayout.setOnRefreshListener {
            pagerIndex = 1
            loadData()
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            pagerIndex++
            requestHoustList()
        }
        // Opens the tapped report's details with the item's own id, user id and city; the cast
        // assumes each adapter item is a HoustListBean.
        mAdapter!!.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, _: View?, i: Int ->
            val reportBean = adapter.getItem(i) as HoustListBean
            val intent = Intent(this@HousReportListActivity, ReportDetailsActivity::class.java)
            val bundle = Bundle()
            bundle.putString("reportId", reportBean.getId())
            bundle.putString("userId", reportBean.getUserId())
            bundle.putString("cityName", reportBean.getCityName())
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
        initRecyclerView()
        initMap()
    }

    private fun initTitleBar() {
        mBinding.titleBar.titleBar.setTitleMainText(cityName)
        mBinding.titleBar.titleBar.setOnLeftTextClickListener { finish() }
    }

    private fun initRecyclerView() {
        mAdapter = HousReportListAdapter(reportBeans)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        mBinding.recyclerView.adapter = mAdapter
    }


    private fun initMap() {
        // Falls back to the stored local city when none is set; it may still be null, and then no
        // city marker is drawn.
        if (city == null) {
            city = PreferenceUtil.getLocalCity(this)
        }
        // Both coordinates must be positive to count as given, so the 0.0 default falls back to
        // the city; for example, lat 31.2 with lng 0.0 also uses the city.
        if (lat > 0 && lng > 0) {
            centerLatLng = LatLng(lat, lng)
        } else if (city != null) {
            centerLatLng = LatLng(city!!.getLatitude(), city!!.getLongitude())
        }
        val cameraPosition: CameraPosition =
            CameraPosition.Builder().target(centerLatLng).zoom(currZoom).build()
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
        // The home marker always sits on the city's coordinates, even when the camera was centred
        // on the given lat/lng.
        if (city != null) {
            initMyMark(city!!.getLatitude(), city!!.getLongitude())
        }
    }

    /**
     * Adds a draggable marker with no attached object, so onMarkerClick treats it as the
     * own-position marker and returns early.
     */
    private fun initMyMark(latitude: Double, longitude: Double) {
        val markerOptions = MarkerOptions()
        markerOptions.position(LatLng(latitude, longitude))
        markerOptions.draggable(true)
        val mAmapAMapLocation2 = BitmapDescriptorFactory.fromResource(R.drawable.icon_home_add_rubbish)
        markerOptions.icon(mAmapAMapLocation2)
        aMap.addMarker(markerOptions)
    }

    override fun onResume() {
        super.onResume()
        mBinding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mBinding.mapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.mapView.onDestroy()
        // Guarded because threadHandler is lateinit; quitting the looper stops the worker thread
        // and drops any queued cover work.
        if (::threadHandler.isInitialized) threadHandler.looper.quit()
    }

    override fun onMapClick(latLng: LatLng) {}
    override fun getInfoWindow(marker: Marker): View? {
        return null
    }

    override fun getInfoContents(marker: Marker): View? {
        return null
    }

    /**
     * Only cover markers carry a RubbishVillageCoverBean, set in handleMessage, and any other
     * object or none returns false without navigating. Details open with userId "0" and this
     * screen's cityName, not per-item values.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        val `object` = marker.getObject()
        // 自己位置的标记没有附带数据
        val bean = `object` as? RubbishVillageCoverBean ?: return false
        val intent = Intent(this@HousReportListActivity, ReportDetailsActivity::class.java)
        val bundle = Bundle()
        bundle.putString("reportId", bean.getId())
        bundle.putString("userId", "0")
        bundle.putString("cityName", cityName)
        intent.putExtras(bundle)
        startActivity(intent)
        return false
    }

    /**
     * 主线程消息
     */
    private val handler: Handler = object : Handler(Looper.myLooper()!!) {
        // Bound to the looper current while the activity is constructed, the main thread, so
        // addMarker runs there. The bundle carries the MarkerOptions built in setCoverMarker, and
        // msg.obj carries the bean, which setObject links to the marker for onMarkerClick;
        // failures are only printed.
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_ADD_COVER -> try {
                    val markerOptions = msg.getData()
                        .getParcelable<MarkerOptions>("markeroptions")
                    val marker = aMap.addMarker(markerOptions)
                    marker.setObject(msg.obj)
                    markerList!!.add(marker)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                else -> {}
            }
            super.handleMessage(msg)
        }
    }


    override fun loadData() {
        super.loadData()
        // The three requests run independently; failures of the info and cover requests are
        // ignored, and the header updates only when the response status is "1".
        ApiHousUtils.getHoustInfo(id, object : BaseV2Api.INetCallback<HoustInfoBean> {
            override fun onFail(sign: String, massage: String?) {

            }

            override fun onSuccess(sign: String, t: HoustInfoBean) {
                if (t.getS() == "1") {
                    updateTopView(t)
                }
            }

        })

        // Cover query with zeros for the four numeric arguments and "0" for the next two, plus
        // userId and id as text.
        ApiMapUtils.getRubbishVillageCover(
            0.0,
            0.0,
            0.0,
            0.0,
            "0",
            "0",
            userId,
            id.toString(),
            object : BaseV2Api.INetCallback<List<RubbishVillageCoverBean>> {
                override fun onFail(sign: String, massage: String?) {

                }

                override fun onSuccess(sign: String, t: List<RubbishVillageCoverBean>) {
                    // Posting moves the duplicate scan and the Glide requests onto the worker
                    // thread created in preInit.
                    threadHandler.post { addMarkerPointsCoverToMap(t) }
                }
            })

        requestHoustList()
    }

    private fun requestHoustList() {
        showProgress()
        // Requests page pagerIndex with a page size of 15, the same number the callbacks use to
        // detect the last page.
        ApiHousUtils.getHoustList(userId, "0", areaId, id, pagerIndex, 15, object : BaseV2Api.INetCallback<List<HoustListBean>> {
            // On failure the refresh or load-more state is finished as unsuccessful.
            override fun onFail(sign: String, massage: String?) {
                cancelProgress()
                if (pagerIndex == 1) {
                    mBinding.refreshLayout.finishRefresh(false)
                } else {
                    mBinding.refreshLayout.finishLoadMore(false)
                }
            }

            override fun onSuccess(sign: String, t: List<HoustListBean>) {
                cancelProgress()
                // A page shorter than 15 ends paging: for example, page 2 with 7 items calls
                // finishLoadMoreWithNoMoreData, while 15 items keep load-more available. Page 1
                // clears the old items first, so a refresh replaces them.
                if (!t.isEmpty()) {
                    if (pagerIndex == 1) {
                        reportBeans.clear()
                        if (t.size < 15) {
                            mBinding.refreshLayout.finishRefreshWithNoMoreData()
                        } else {
                            mBinding.refreshLayout.finishRefresh()
                        }
                    } else {
                        if (t.size < 15) {
                            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            mBinding.refreshLayout.finishLoadMore()
                        }
                    }
                    reportBeans.addAll(t)
                    mAdapter!!.notifyDataSetChanged()
                } else {
                    // An empty page ends paging without touching reportBeans, so after a refresh
                    // the earlier items stay displayed.
                    if (pagerIndex == 1) {
                        mBinding.refreshLayout.finishRefreshWithNoMoreData()
                    } else {
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
            }
        })
    }

    /**
     * 把封面标记添加到地图，跳过已有的位置
     */
    private fun addMarkerPointsCoverToMap(list: List<RubbishVillageCoverBean>) {
        try {
            // Takes one snapshot of the markers on screen; a cover whose exact coordinates match
            // one of them is skipped. Markers from this same list are added later through Glide
            // and the handler, so they are not in the snapshot.
            val allMarkers = aMap.getMapScreenMarkers()
            // Items where either coordinate equals 0.0 are skipped entirely.
            for ((i, rubbishVillageCoverBean) in list.withIndex()) {
                val latitude = rubbishVillageCoverBean.lat
                val longitude = rubbishVillageCoverBean.lng

                //跳过没有坐标的点
                if (latitude != 0.0 && longitude != 0.0) {
                    // Only an item 0 with both coordinates non-zero moves the camera; otherwise
                    // the camera stays where initMap put it.
                    if (i == 0) {
                        aMap.moveCamera(CameraUpdateFactory.changeLatLng(LatLng(latitude, longitude)))
                    }
                    var isdup = false
                    for (j in allMarkers.indices) {
                        val tempMarker = allMarkers[j]
                        val tempLatlng = tempMarker.position
                        // Compares doubles exactly, so a position differing in any digit counts as
                        // new.
                        if (tempLatlng == null || tempLatlng.latitude != latitude || tempLatlng.longitude != longitude) {
                            continue
                        } else {
                            isdup = true
                            break
                        }
                    }
                    if (isdup) {
                        continue
                    }
                    val reportBean = rubbishVillageCoverBean
                    setCoverMarker(reportBean)
                }
            }
        } catch (ex: Exception) {
            // Any exception ends processing of the remaining items; it is printed and logged.
            ex.printStackTrace()
            Log.i("log_error", "addMarkerPointsCoverToMap: $ex")
        }
    }

    private fun setCoverMarker(reportBean: RubbishVillageCoverBean) {
        // A cover without an image URL never gets a marker.
        if (TextUtils.isEmpty(reportBean.getImgUrl())) {
            return
        }
        // Glide delivers the bitmap in onResourceReady, where the marker icon is built from a
        // layout holding the photo and an optional result badge.
        Glide.with(mContext).asBitmap().load(reportBean.getImgUrl()).into(object : CustomTarget<Bitmap>() {
            override fun onLoadCleared(placeholder: Drawable?) {}
            @SuppressLint("InflateParams")
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                val bm = BitmapUtils.convertBitmap(resource)
                val inflater = LayoutInflater.from(this@HousReportListActivity)
                val v = inflater.inflate(R.layout.recyclerview_cover_main_rubbish_layout, null)
                val smImg = v.findViewById<ImageView>(R.id.sm_img)
                val iv_main_shape = v.findViewById<ImageView>(R.id.iv_main_shape)
                //显示结果图标
                if (reportBean.isIstj) {
                    iv_main_shape.visibility = View.VISIBLE
                    if (TextUtils.equals(reportBean.getIsfl(), "1")) {
                        iv_main_shape.setImageResource(R.drawable.icon_result_garbage)
                    } else if (TextUtils.equals(reportBean.getIsfl(), "2")) {
                        iv_main_shape.setImageResource(R.drawable.icon_result_rubbish)
                    } else if (TextUtils.equals(reportBean.getIsfl(), "3")) {
                        iv_main_shape.setImageResource(R.drawable.icon_result_invalid)
                    } else if (TextUtils.equals(reportBean.getIsfl(), "4")) {
                        iv_main_shape.setImageResource(R.drawable.icon_result_quick)
                    }
                } else {
                    iv_main_shape.visibility = View.GONE
                }
                smImg.setImageBitmap(bm)
                val markerOptions = MarkerOptions()
                markerOptions.position(LatLng(reportBean.getLat(), reportBean.getLng()))
                // fromView renders the view into the icon, so the view must be fully filled before
                // this call.
                markerOptions.icon(BitmapDescriptorFactory.fromView(v))
                val msg = Message.obtain()
                val bundle = Bundle()
                bundle.putParcelable("markeroptions", markerOptions)
                msg.what = MSG_ADD_COVER
                msg.obj = reportBean
                msg.setData(bundle)
                // handleMessage adds the marker itself after a 20 ms delay.
                handler.sendMessageDelayed(msg, 20)
            }
        })
    }

    /**
     * Fills the header from the info response; it is called only when the response status is "1".
     */
    private fun updateTopView(data: HoustInfoBean) {
        mBinding.headerText.setText(data.getName())
        mBinding.nameText.setText(data.getAddress())
        val fl = data.getIsFL()
        if (fl != null) {
            // Each hashCode branch is confirmed by string equality, so only exactly "1" to "4"
            // load a tag, and any other value or null leaves the image as it was. The isDestroyed
            // check skips loading once the activity is gone.
            when (fl.hashCode()) {
                49 -> if (fl == "1") {
                    if (!isDestroyed()) {
                        mBinding.imageView.load(R.drawable.tag_garbage) {

                        }
                    }
                }

                50 -> if (fl == "2") {
                    if (!isDestroyed()) {
                        mBinding.imageView.load(R.drawable.tag_rubbish) {

                        }
                    }
                }

                51 -> if (fl == "3") {
                    if (!isDestroyed()) {
                        mBinding.imageView.load(R.drawable.tag_invalid) {

                        }
                    }
                }

                52 -> if (fl == "4") {
                    if (!isDestroyed()) {
                        mBinding.imageView.load(R.drawable.tag_quick) {

                        }
                    }
                }
            }
        }
        // Both lines come from string-resource formats and are parsed as HTML, so the formats may
        // carry markup around the inserted values.
        val c = Html.fromHtml(String.format(getString(R.string.huost_report_c), data.getC()), Html.FROM_HTML_MODE_LEGACY)
        mBinding.timeText.setText(c)
        val fls = Html.fromHtml(String.format(getString(R.string.huost_report_fl), data.getFL(), data.getWFL()), Html.FROM_HTML_MODE_LEGACY)
        mBinding.addressText.setText(fls)
        // An empty add time shows "--" instead of a formatted date.
        if (!TextUtils.isEmpty(data.getAddtime())) {
            mBinding.valueText.setText(String.format(getString(R.string.detail_houst_jd), DateUtils.formatDate(data.getAddtime())))
        } else {
            mBinding.valueText.setText("--")
        }
    }
}
