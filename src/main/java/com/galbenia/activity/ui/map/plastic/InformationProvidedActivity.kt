/*
 * Collects a survey-style report: it loads a question list from the server, builds one view per
 * question inside contentLayout, and records each answer in selectResult keyed by question id,
 * while the user pins a location on an AMap map. Radio choices can show or hide linked questions;
 * questionView lets that code find views by id, and showResult lists what the last choice
 * revealed, which the submit check uses to decide which hidden required questions apply. On
 * submit, answers are joined into a marker-delimited string. If images were picked, a background
 * thread is started, and uploadImage and uploadImageList walk the picked groups one at a time,
 * compressing and uploading each image, then add the image part and call onSubmitData. The MapView
 * is driven by this activity's lifecycle callbacks, so onCreate must reach initMap before the map
 * is touched.
 */
package com.galbenia.activity.ui.map.plastic

import android.graphics.Color
import android.os.Bundle
import android.os.PersistableBundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.amap.api.location.AMapLocation
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.RegeocodeResult
import com.mibelix.amap.GeocodeManager
import com.mibelix.amap.location.LocationManager
import com.mibelix.amap.poi.PoiSearchManager
import com.mibelix.common.utils.SpUtils
import com.mibelix.common.widget.itemdecoration.DividerItemDecoration
import com.bm.pollutionmap.activity.BaseActivity
import com.galbenia.activity.widget.item.FullyGridLayoutManager
import com.galbenia.activity.widget.item.GridSpacingItemDecoration
import com.galbenia.activity.adapter.GridImageAdapter
import com.bm.pollutionmap.application.App
import com.bm.pollutionmap.bean.UserCenterBean
import com.galbenia.activity.engineImpl.GlideEngine
import com.bm.pollutionmap.http.ApiPlasticUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.http.api.UploadImageV2Api
import com.bm.pollutionmap.util.DensityUtil
import com.bm.pollutionmap.util.NetWorkUtils
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.util.Tools
import com.bm.pollutionmap.util.spannable.SimpleText
import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.dylanc.activityresult.launcher.context
import com.galbenia.activity.R
import com.galbenia.activity.adapter.PlasticAnswerAdapter
import com.galbenia.activity.adapter.PlasticAnswerHAdapter
import com.galbenia.activity.bean.Options
import com.galbenia.activity.bean.ShopBean
import com.galbenia.activity.bean.SubQuestion
import com.galbenia.activity.databinding.IpeInformationProvidedLayoutBinding
import com.galbenia.activity.databinding.IpePlasticSubInputLayoutBinding
import com.galbenia.activity.databinding.IpePlasticSubSelectLayoutBinding
import com.galbenia.activity.databinding.IpePlasticSubUnitLayoutBinding
import com.galbenia.activity.databinding.IpeShopListItemLayoutBinding
import com.galbenia.activity.databinding.IpeShopNameItemLayoutBinding
import com.galbenia.activity.databinding.IpeShopPunchClockItemCheckboxLayoutBinding
import com.galbenia.activity.databinding.IpeShopPunchClockItemCompanyPicsLayoutBinding
import com.galbenia.activity.databinding.IpeShopPunchClockItemRadioHLayoutBinding
import com.galbenia.activity.databinding.IpeShopPunchClockItemRadioLayoutBinding
import com.galbenia.activity.databinding.IpeShopPunchClockItemTextareaLayoutBinding
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.toast.ToastUtils
import com.kongqw.network.monitor.NetworkMonitorManager
import com.kongqw.network.monitor.enums.NetworkState
import com.kongqw.network.monitor.interfaces.NetworkMonitor
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia

import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.resolution

import kotlinx.coroutines.runBlocking
import java.io.File
import java.io.IOException
import java.util.concurrent.atomic.AtomicReference

import kotlin.concurrent.thread

import org.json.JSONObject

import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer

/**
 * Also the map's click listener: setUpMap registers this activity, so every tap on the map lands
 * in onMapClick.
 */
class InformationProvidedActivity : BaseActivity(), AMap.OnMapClickListener {
    /**
     * Root view of every question and sub-question built by loadData or addSubListViewData, each
     * with its id set to the question id. The show and hide code in onOk and onCancel scans this
     * list and matches views by that id.
     */
    private val questionView= arrayListOf<View>()
    private var locationMarker: Marker? = null
    /**
     * Answer per question id: a String for text, number and spinner fields, the option key (Int)
     * for radio questions, and the sum of picked keys for checkboxes. Being a linked map, it keeps
     * insertion order, and that order is the order the answer string is built on submit.
     */
    private val selectResult= linkedMapOf<Int,Any>()
    /**
     * Holds the ShopBean and SubQuestion items that the most recent radio choice in onOk made
     * visible, plus the questions not linked to that radio. The submit check treats a hidden
     * required question as required only if it is found here.
     */
    private val showResult= arrayListOf<Any>()
    /**
     * Every question returned by loadData, including types that get no view; the submit checks
     * loop over this list.
     */
    private val allQuestion= arrayListOf<ShopBean>()
    /**
     * Picked images per pics-question id. The methods of this class only read it, to decide
     * whether submit must upload images and whether a pics question counts as answered.
     */
    val imgResult= linkedMapOf<Int,MutableList<LocalMedia>>()
    /**
     * Working copy of imgResult for one submit: uploadImage takes its first entry and removes it,
     * so each group is uploaded once.
     */
    private val copyImgResult= linkedMapOf<Int,MutableList<LocalMedia>>()
    /**
     * Text part of the submitted answer, rebuilt from selectResult on each submit click.
     */
    private val questionBuilder= java.lang.StringBuilder()
    /**
     * Image part of the submitted answer: uploadImageList writes a question key and the answer
     * marker at the start of a group and the question marker at its end.
     */
    val imgBuilder= java.lang.StringBuilder()
    /**
     * Final string passed to the submit request: questionBuilder alone, or questionBuilder
     * followed by imgBuilder when images were uploaded.
     */
    private var answerStr:String?=null
    private var userCenter:UserCenterBean?=null
    /**
     * Shared full-width, wrap-height layout params used for every question and sub-question view
     * added to a container.
     */
    val params_2 = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
    )
    lateinit var mBinding:IpeInformationProvidedLayoutBinding
    /**
     * Index of the image group being uploaded; uploadImageList moves on with count + 1 after the
     * last image of a group.
     */
    private var count:Int=0
    /**
     * The region fields and address are sent unchanged with the submission; lat and lng are set by
     * a map tap, a geocode result or a location fix.
     */
    var province:String?= null
    var city: String? = null
    var area: String? = null
    var lat:Double=0.0
    var lng:Double=0.0
    var address:String?=null
    var cityCode: String? =null//高德 API 的 cityCode
    private var aMap: AMap? = null

    /**
     * Null until location permission is granted and requestAddress runs; the network listener
     * therefore restarts location only after that.
     */
    var locationManager: LocationManager? = null

    /**
     * Order matters: the binding must be set before anything reads mBinding, and initMap must run
     * before requestAddress or a map tap can touch aMap.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding=IpeInformationProvidedLayoutBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initData()
        initView()
        initMap(savedInstanceState)
        initTitleBar()
        setListener()
        // Questions are loaded only when there is a connection and contentLayout is still empty;
        // otherwise onNetWorkStateChange loads them once the network comes back.
        if (NetWorkUtils.isConnected(context)) {
            if (mBinding.contentLayout.childCount == 0) {
                loadData()
            }
        }else{
            ToastUtils.show(getString(R.string.no_net))
        }
        // With both location permissions already granted, location starts at once; otherwise the
        // request callback starts it on grant.
        if (XXPermissions.isGranted(mContext,Permission.ACCESS_FINE_LOCATION,Permission.ACCESS_COARSE_LOCATION)) {
            requestAddress()
        } else {
            requestPermission(Permission.ACCESS_FINE_LOCATION,Permission.ACCESS_COARSE_LOCATION)
        }
    }

    /**
     * 申请权限
     */
    private fun requestPermission(vararg permission: String) {
        // Asks for the given permissions; on grant the location request starts, on denial only a
        // toast is shown and the map keeps no fix.
        XXPermissions.with(mContext)
            .permission(*permission)
            .request(object : OnPermissionCallback {
                // Runs on any grant callback, so requestAddress may be reached even when only some
                // of the permissions were granted.
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    requestAddress()
                }
                override fun onDenied(permissions: List<String?>, never: Boolean) {
                    ToastUtils.show(R.string.no_location)
                }
            })
    }

    /**
     * 网络变化监听
     */
    @NetworkMonitor
    fun onNetWorkStateChange(networkState: NetworkState) {
        if (networkState == NetworkState.NONE) {
            ToastUtils.show(getString(R.string.no_net))
        } else {
            // The empty-container check keeps a reconnect from adding a second copy of the
            // question views.
            if (mBinding.contentLayout.childCount == 0) {
                loadData()
            }
            // Restarts an already created location request so a fix can be taken over the new
            // connection.
            locationManager?.apply {
                onStopLocation()
                startLocation()
            }
        }
    }

    private fun initData() {
        // Reads the cached user record; it stays null when nothing is stored, and initView and
        // onSubmitData both allow for that.
        userCenter = SpUtils.getInstance().getObject("user_info", UserCenterBean::class.java)
    }

    private fun initView() {
        userCenter?.apply {
            // Shows the user's company only when a cached user record exists.
            mBinding.statusText.text=company
        }
    }

    /**
     * The MapView must get onCreate with the saved state before its map object is read; the null
     * check keeps setUpMap to a single run.
     */
    private fun initMap(savedInstanceState: Bundle?) {
        mBinding.mapView.onCreate(savedInstanceState)
        if (aMap == null) {
            aMap = mBinding.mapView.map
            setUpMap()
        }
    }

    /**
     * The point is stored in lat/lng for the submit. Any earlier marker is removed first, so the
     * map only ever shows one chosen point. The camera then moves to it at zoom 16.
     */
    fun initMyMark(lat:Double,lng:Double){
        // The point is stored before anything is drawn, so the submit uses it even if the map
        // calls below do nothing visible.
        this.lat=lat
        this.lng=lng
        locationMarker?.remove()
        // Marker size comes from the dp_25 dimension, so it scales with screen density.
        val locationMarkerSize = resources.getDimensionPixelSize(R.dimen.dp_25)
        val options = MarkerOptions().position(LatLng(lat, lng))
        options.draggable(true)
        options.icon(BitmapDescriptorFactory.fromView(createMarkerView(locationMarkerSize, R.drawable.icon_edit_map_click)))
        locationMarker = aMap!!.addMarker(options)
        val cp = CameraPosition.Builder().target(LatLng(lat, lng)).zoom(16f).build()
        aMap!!.animateCamera(CameraUpdateFactory.newCameraPosition(cp))
    }

    /**
     * Builds a square ImageView of the given pixel size; BitmapDescriptorFactory.fromView turns it
     * into the marker icon.
     */
    private fun createMarkerView(size: Int, imgRes: Int): View {
        val view = ImageView(this)
        view.scaleType = ImageView.ScaleType.FIT_CENTER
        view.setImageResource(imgRes)
        view.layoutParams = ViewGroup.LayoutParams(size, size)
        return view
    }

    /**
     * Turns off the zoom buttons, rotate and tilt gestures and the built-in location layer, so the
     * only location shown is the marker set by initMyMark.
     */
    private fun setUpMap() {
        aMap?.apply {
            val uiSettings: UiSettings? = this.uiSettings
            //隐藏缩放按钮
            uiSettings?.isZoomControlsEnabled = false
            //禁用旋转手势
            uiSettings?.isRotateGesturesEnabled = false
            //禁用倾斜手势
            uiSettings?.isTiltGesturesEnabled = false
            //是否显示定位按钮
            uiSettings?.isMyLocationButtonEnabled = false
            //是否可触发定位并显示定位层
            isMyLocationEnabled = false
            //设置地图语言
            setMapLanguage(App.getInstance().language)
            // After this, taps on the map call onMapClick.
            setOnMapClickListener(this@InformationProvidedActivity)
        }

    }


    /**
     * A tap both moves the marker and fills the address field, so lat, lng and the shown address
     * describe the same point.
     */
    override fun onMapClick(point: LatLng?) {
        point?.apply {
            initMyMark(point.latitude,point.longitude)
            initGeoCode(latitude,longitude)
        }
    }

    /**
     * Reverse geocodes the point with a 1000 radius and writes the formatted address into the
     * input field; errors are ignored and the field keeps its text.
     */
    private fun initGeoCode(lat:Double,lng:Double){
        GeocodeManager(mContext).onStartRegeocoding(
            LatLonPoint(lat, lng), 1000, "autonavi",
            object : GeocodeManager.OnReGeocodeSearchListener {
                override fun onError(p0: Int) {}
                override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult) {
                    mBinding.inputField.setText(regeocodeResult.regeocodeAddress.formatAddress)
                }
            })
    }

    /**
     * Forward geocodes typed text within cityCode and moves the marker to the first match; with no
     * match or an error the marker and lat/lng stay where they were.
     */
    private fun initGeoCode(address:String,cityCode: String?){
        GeocodeManager(mContext).onStartGeocoding(address,cityCode,object : GeocodeManager.OnGeocodeSearchListener{
            override fun onError(p0: Int) {}
            override fun onGeocodeSearched(geocodeSearch: GeocodeResult?) {
                geocodeSearch?.apply {
                    // An empty or null result list ends here without moving the marker.
                    val geocodeAddress = this.geocodeAddressList?.firstOrNull() ?: return
                    initMyMark(geocodeAddress.latLonPoint.latitude, geocodeAddress.latLonPoint.longitude)
                }
            }
        })
    }

    private fun initTitleBar() {
        // The left title text closes the screen without saving anything.
        mBinding.titlebar.titleBar.setTitleMainText(getString(R.string.info_input))
        mBinding.titlebar.titleBar.setOnLeftTextClickListener { view: View? -> finish() }
    }

    private fun setListener() {
        mBinding.inputField.setOnEditorActionListener(object : TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the keyboard search action geocodes the typed address; other editor actions
                // fall through to the default handling.
                if (actionId== EditorInfo.IME_ACTION_SEARCH) {
                    initGeoCode(mBinding.inputField.text.toString(),cityCode)
                    return true
                }
                return false
            }
        })
        // Submit: clears both builders, copies imgResult, rejects the form on the first missing or
        // malformed required answer, builds the answer string, then either submits at once or
        // starts the image upload.
        mBinding.actionButton.setOnClickListener {
            //清空字符串builder
            questionBuilder.clear()
            imgBuilder.clear()
            //copy图片集合
            copyImgResult.putAll(imgResult)
            //必填与必填文本检测
            for (bean in allQuestion) {
                if (bean.isMust==1){
                    // With no answers at all, the first required question in the list fails at
                    // once, whatever its type or visibility.
                    if (selectResult.isEmpty()){
                        ToastUtils.show("请输入"+bean.title)
                        return@setOnClickListener
                    }else{
                        if (!selectResult.containsKey(bean.id)){
                            // A missing answer is reported when the question is shown from the
                            // start or is in showResult, meaning it was shown by a linked choice.
                            // Questions that were never shown are skipped. A sublist is checked
                            // through its sub-questions, and picked pictures are in imgResult.
                            if (bean.type!="sublist"&&(bean.type!="pics"||imgResult[bean.id].isNullOrEmpty())){
                                if (bean.joinId==0||showResult.any { it is ShopBean&&it.id==bean.id }){
                                    when(bean.type){
                                        "input","num","phone","email","float","textarea"->{
                                            ToastUtils.show("请输入"+bean.title)
                                            return@setOnClickListener
                                        }
                                        "pics"->{
                                            ToastUtils.show("请至少选择一张图片")
                                            return@setOnClickListener
                                        }
                                        else->{
                                            ToastUtils.show("请选择"+bean.title)
                                            return@setOnClickListener
                                        }
                                    }
                                }
                            }
                        }
                        // Sub-questions are checked for every required parent, even one answered
                        // above, because a sublist parent is never stored in selectResult itself.
                        if (bean.subQuestion.isNotEmpty()){
                            for (subBean in bean.subQuestion) {
                                if (subBean.isMust==1){
                                    if (!selectResult.containsKey(subBean.id)){
                                        // The && binds before ||: a sub-question is required when
                                        // both it and its parent start visible, or when the last
                                        // radio choice revealed it.
                                        if (bean.joinId==0&&subBean.joinId==0||showResult.any { it is SubQuestion&&it.id==subBean.id }){
                                            when(subBean.type){
                                                "input","num","phone","email","float"->{
                                                    ToastUtils.show("请输入"+subBean.title)
                                                    return@setOnClickListener
                                                }
                                                else->{
                                                    ToastUtils.show("请选择"+subBean.title)
                                                    return@setOnClickListener
                                                }
                                            }
                                        }
                                    }else{
                                        // Answered phone and email sub-questions are also checked
                                        // for format; only addSubViewData stores these types, and
                                        // it stores Strings.
                                        when(subBean.type){
                                            "phone"->{
                                                    val selectStr=selectResult[subBean.id] as String
                                                    if (!Tools.isPhone(selectStr)){
                                                        ToastUtils.show("请检查"+subBean.title+"是否填写正确")
                                                        return@setOnClickListener
                                                    }
                                            }
                                            "email"->{
                                                    val selectStr=selectResult[subBean.id] as String
                                                    if (!Tools.isEmail(selectStr)){
                                                        ToastUtils.show("请检查"+subBean.title+"是否填写正确")
                                                        return@setOnClickListener
                                                    }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            //判断subList是否被选中
            for (bean in allQuestion) {
                if (bean.subQuestion.isNotEmpty()){
                    for (subBean in bean.subQuestion) {
                        if (subBean.isMust==1){
                            if (!selectResult.containsKey(subBean.id)){
                                if (bean.joinId==0&&subBean.joinId==0||showResult.any { it is SubQuestion&&it.id==subBean.id }){
                                    when(subBean.type){
                                        "input","num","phone","email","float"->{
                                            ToastUtils.show("请输入"+subBean.title)
                                            return@setOnClickListener
                                        }
                                        else->{
                                            ToastUtils.show("请选择"+subBean.title)
                                            return@setOnClickListener
                                        }
                                    }
                                }
                            }else{
                                when(subBean.type){
                                    "phone"->{
                                        // The type check lets a non-String value for a phone or
                                        // email id pass without a format test instead of failing
                                        // the cast.
                                        if (selectResult[subBean.id] is String){
                                            val selectStr=selectResult[subBean.id] as String
                                            if (!Tools.isPhone(selectStr)){
                                                ToastUtils.show("请检查"+subBean.title+"是否填写正确")
                                                return@setOnClickListener
                                            }
                                        }
                                    }
                                    "email"->{
                                        if (selectResult[subBean.id] is String){
                                            val selectStr=selectResult[subBean.id] as String
                                            if (!Tools.isEmail(selectStr)){
                                                ToastUtils.show("请检查"+subBean.title+"是否填写正确")
                                                return@setOnClickListener
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            //拼接结果字符串
            for ((key, value) in selectResult) {
                questionBuilder.append(key).append("((##--***answer***--##))").append(value).append("((##--***question***--##))")
            }
            // The progress dialog stays until onSubmitData's callback or showImgBad closes it.
            showProgress(getString(R.string.in_the_report))
            // With no picked images the request goes out now; otherwise the upload runs on a new
            // thread, since compression blocks the thread it runs on.
            if (imgResult.isEmpty()) {
                answerStr=questionBuilder.toString()
                onSubmitData()
            } else {
                //开始上传图片
                thread(block = InformationProvidedActivitySetListenerClosure2x4(this))
            }
        }
    }

    /**
     * Uploads the next image group or, once index reaches the number of groups, submits. It always
     * takes the first entry left in copyImgResult, so index only counts progress and does not pick
     * the group.
     */
    fun uploadImage(index:Int){
        if (index<imgResult.size){
            count=index
            // The break means at most one group is started per call; the next one starts when
            // uploadImageList finishes the current group.
            val iterator=copyImgResult.iterator()
            while (iterator.hasNext()){
                val (key,value)=iterator.next()
                uploadImageList(0,value,key)
                copyImgResult.remove(key)
                break
            }
        }else{
            // The submit is posted to the UI thread because this branch is reached from the upload
            // thread or an upload callback.
            this.runOnUiThread {
                // The image part follows the text part, so the server gets text answers first,
                // then one entry per image question.
                answerStr=questionBuilder.toString()+imgBuilder
                onSubmitData()
            }
        }
    }

    /**
     * Uploads the images of one group one by one: index is the image position in imgUrls and key
     * is the question id. Each upload's callback is handed index, imgUrls and key so the next
     * image can follow.
     */
    fun uploadImageList(index:Int,imgUrls:List<LocalMedia>,key:Int){
        // The key and answer marker are written only for the first image, so each group appears
        // once in imgBuilder.
        if (index==0){
            imgBuilder.append(key).append("((##--***answer***--##))")
        }
        if (index<imgUrls.size){
            val path=imgUrls[index].realPath
            val userId=PreferenceUtil.getUserId(this@InformationProvidedActivity)
            // Holds the compressed file so it can be read after the blocking call and passed to
            // the upload callback.
            val compressedImage = AtomicReference<File?>()
            try {
                compressedImage.set(
                    runBlocking {
                        // Images are scaled to within 1280 by 720 and saved at quality 50 before
                        // upload.
                        Compressor.compress(this@InformationProvidedActivity, File(path)) { resolution(1280, 720); quality(50) }
                    })
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // A failed compression leaves the holder null: a toast is shown, the progress dialog
            // closed, and the upload chain stops, so nothing is submitted.
            if (compressedImage.get()==null){
                showImgBad()
                return
            }
            // The compressed file is uploaded for the current user; the callback gets the file
            // holder, this activity and the position, so it can continue with the next image.
            UploadImageV2Api(compressedImage.get()!!.absolutePath,userId,false).apply {
                setCallback(InformationProvidedActivityUploadImageListClosure(compressedImage,this@InformationProvidedActivity,index,imgUrls,key))
                execute()
            }
        }else{
            //结尾符号
            imgBuilder.append("((##--***question***--##))")
            uploadImage(count+1)
        }
    }

    /**
     * Shown from background threads, so both the toast and closing the progress dialog are posted
     * to the UI thread.
     */
    private fun showImgBad(){
        this.runOnUiThread {
            ToastUtils.show(getString(R.string.img_bad))
            cancelProgress()
        }
    }

    /**
     * Sends the report with the user's in_id (null when no user record is cached), region,
     * address, pinned coordinates and answerStr.
     */
    private fun onSubmitData(){
        val userId=PreferenceUtil.getUserId(this)
        ApiPlasticUtils.JianSu_SubMit("1",userCenter?.in_id,userId, "",province, city, area, address,lat,lng ,answerStr,"",object :BaseV2Api.INetCallback<String>{
            override fun onSuccess(sign: String, stringData: String?) {
                // The reply is read as JSON: S equal to 1 shows the message and closes the screen,
                // S equal to 2 shows the message and keeps the form open, and any other S closes
                // only the progress dialog.
                val objString=if (stringData!=null) JSONObject(stringData) else null
                objString?.apply {
                    if (optString("S")=="1") {
                        ToastUtils.show(optString("M"))
                        finish()
                    }else if (optString("S")=="2") {
                        ToastUtils.show(optString("M"))
                    }
                }
                cancelProgress()
            }

            override fun onFail(sign: String, msg: String?) {
                ToastUtils.show(msg)
                // Clearing the builders on failure leaves nothing stale; the next submit click
                // rebuilds both anyway.
                questionBuilder.clear()
                imgBuilder.clear()
                cancelProgress()
            }
        })
    }



    /**
     * Fetches the questions and builds a view for each known type in list order, each visible only
     * when its joinId is 0, meaning it does not depend on another answer. Questions of any other
     * type are kept in allQuestion but get no view.
     */
    private fun loadData() {
        ApiPlasticUtils.JianSu_Questions("1",object :BaseV2Api.INetCallback<MutableList<ShopBean>>{
            override fun onSuccess(sign: String, data: MutableList<ShopBean>?) {
                data?.apply {
                    // All returned questions are kept for the submit check, even ones of types
                    // that get no view.
                    allQuestion.addAll(this)
                    for (bean in this) {
                        when(bean.type){
                            "checkbox"->{
                                val checkboxView= IpeShopPunchClockItemCheckboxLayoutBinding.inflate(layoutInflater,mBinding.root,false)
                                // The view id is the question id; onOk and onCancel rely on this
                                // to find the view to show or hide.
                                checkboxView.root.id=bean.id
                                if (bean.joinId==0)
                                    checkboxView.root.visibility=View.VISIBLE
                                else
                                    checkboxView.root.visibility=View.GONE
                                mBinding.contentLayout.addView(checkboxView.root,params_2)
                                questionView.add(checkboxView.root)
                                addCheckBoxViewData(bean,checkboxView)
                            }
                            "input"->{
                                val shopNameView= IpeShopNameItemLayoutBinding.inflate(layoutInflater,mBinding.root,false)
                                shopNameView.root.id=bean.id
                                if (bean.joinId==0)
                                    shopNameView.root.visibility=View.VISIBLE
                                else
                                    shopNameView.root.visibility=View.GONE
                                mBinding.contentLayout.addView(shopNameView.root,params_2)
                                questionView.add(shopNameView.root)
                                addInputViewData(bean,shopNameView)
                            }
                            "radio"->{
                                val radioView= IpeShopPunchClockItemRadioLayoutBinding.inflate(layoutInflater,mBinding.root,false)
                                radioView.root.id=bean.id
                                if (bean.joinId==0)
                                    radioView.root.visibility=View.VISIBLE
                                else
                                    radioView.root.visibility=View.GONE
                                mBinding.contentLayout.addView(radioView.root,params_2)
                                questionView.add(radioView.root)
                                // Radio questions get the whole question list so a choice can find
                                // the questions linked to it by joinId.
                                addRadioViewData(bean,radioView,data)
                            }
                            "radio_h"->{
                                val radioView= IpeShopPunchClockItemRadioHLayoutBinding.inflate(layoutInflater,mBinding.root,false)
                                radioView.root.id=bean.id
                                if (bean.joinId==0)
                                    radioView.root.visibility=View.VISIBLE
                                else
                                    radioView.root.visibility=View.GONE
                                mBinding.contentLayout.addView(radioView.root,params_2)
                                questionView.add(radioView.root)
                                addRadioHViewData(bean,radioView,data)
                            }
                            "pics"->{
                                val companyPicsView= IpeShopPunchClockItemCompanyPicsLayoutBinding.inflate(layoutInflater,mBinding.root,false)
                                companyPicsView.root.id=bean.id
                                if (bean.joinId==0)
                                    companyPicsView.root.visibility=View.VISIBLE
                                else
                                    companyPicsView.root.visibility=View.GONE
                                mBinding.contentLayout.addView(companyPicsView.root,params_2)
                                questionView.add(companyPicsView.root)
                                addPicsViewData(bean,companyPicsView)
                            }
                            "textarea"->{
                                val textareaView= IpeShopPunchClockItemTextareaLayoutBinding.inflate(layoutInflater,mBinding.root,false)
                                textareaView.root.id=bean.id
                                if (bean.joinId==0)
                                    textareaView.root.visibility=View.VISIBLE
                                else
                                    textareaView.root.visibility=View.GONE
                                mBinding.contentLayout.addView(textareaView.root,params_2)
                                questionView.add(textareaView.root)
                                addTextAreaViewData(bean,textareaView)
                            }
                            "sublist"->{
                                val listView= IpeShopListItemLayoutBinding.inflate(layoutInflater,mBinding.root,false)
                                listView.root.id=bean.id
                                if (bean.joinId==0)
                                    listView.root.visibility=View.VISIBLE
                                else
                                    listView.root.visibility=View.GONE
                                mBinding.contentLayout.addView(listView.root,params_2)
                                questionView.add(listView.root)
                                addSubListViewData(bean,listView)
                            }
                        }
                    }
                }

            }

            override fun onFail(sign: String, msg: String?) {
                ToastUtils.show(msg)
            }

        })
    }

    /**
     * The question title, or, when mustTip is set, the title and tip with the tip in 17 sp bold.
     * The tip colour is parsed only when one is given, so a blank mustColor does not fail here.
     */
    private fun titleWithTip(shopBean: ShopBean): CharSequence {
        if (shopBean.mustTip.isBlank()) return shopBean.title
        val text = SimpleText.from(shopBean.title + "  " + shopBean.mustTip)
            .first(shopBean.mustTip).size(17).bold()
        if (!shopBean.mustColor.isBlank())
            text.textColor2(Color.parseColor(shopBean.mustColor))
        return text
    }

    /**
     * Text question: any non-blank text is stored as the answer, and the extra view is shown only
     * when trType is "3".
     */
    private fun addInputViewData(shopBean: ShopBean, view: IpeShopNameItemLayoutBinding) {
        view.text.text = titleWithTip(shopBean)
        if (shopBean.trType == "3") {
            view.view.visibility = View.VISIBLE
        } else {
            view.view.visibility = View.GONE
        }
        view.editText.hint=shopBean.placeHolder
        view.editText.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Blank text is no answer: clearing a field removes its earlier value.
                if (p0.toString().isNotBlank()){
                    selectResult[shopBean.id] = p0.toString()
                }else{
                    selectResult.remove(shopBean.id)
                }
            }
            override fun afterTextChanged(p0: Editable?) {
            }
        })
    }

    /**
     * Builds the sub-question views inside the sublist container; sub-question types other than
     * select, num, float, input, phone and email get no view. The parent itself never stores an
     * answer.
     */
    private fun addSubListViewData(shopBean: ShopBean, view: IpeShopListItemLayoutBinding) {
        view.text.text = titleWithTip(shopBean)
        if (shopBean.trType == "3") {
            view.view.visibility = View.VISIBLE
        } else {
            view.view.visibility = View.GONE
        }
        for (subBean in shopBean.subQuestion) {
            when(subBean.type){
                "select"->{
                    val subSelectView= IpePlasticSubSelectLayoutBinding.inflate(layoutInflater,mBinding.root,false)
                    // Sub-question views go into questionView too, so onOk can show or hide them
                    // by id.
                    subSelectView.root.id=subBean.id
                    if (subBean.joinId==0)
                        subSelectView.root.visibility=View.VISIBLE
                    else
                        subSelectView.root.visibility=View.GONE
                    view.container.addView(subSelectView.root,params_2)
                    questionView.add(subSelectView.root)
                    addSubSelectViewData(subBean,subSelectView)
                }
                "num","float"->{
                    val subNumberView= IpePlasticSubUnitLayoutBinding.inflate(layoutInflater,mBinding.root,false)
                    subNumberView.root.id=subBean.id
                    if (subBean.joinId==0)
                        subNumberView.root.visibility=View.VISIBLE
                    else
                        subNumberView.root.visibility=View.GONE
                    view.container.addView(subNumberView.root,params_2)
                    questionView.add(subNumberView.root)
                    addSubNumberViewData(subBean,subNumberView)
                }
                "input","phone","email"->{
                    val subNameView= IpePlasticSubInputLayoutBinding.inflate(layoutInflater,mBinding.root,false)
                    subNameView.root.id=subBean.id
                    if (subBean.joinId==0)
                        subNameView.root.visibility=View.VISIBLE
                    else
                        subNameView.root.visibility=View.GONE
                    view.container.addView(subNameView.root,params_2)
                    questionView.add(subNameView.root)
                    addSubViewData(subBean, subNameView)
                }
            }
        }

    }

    /**
     * The keyboard follows the type: float allows a decimal point, num digits only, and any other
     * type gets TYPE_NULL.
     */
    private fun addSubNumberViewData(subQuestion: SubQuestion, subView:IpePlasticSubUnitLayoutBinding) {
        subView.textView1.text=subQuestion.title
        subView.textView2.text=subQuestion.unit
        when(subQuestion.type){
            "float"->{
                subView.editText.inputType=InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            }
            "num"->{
                subView.editText.inputType=InputType.TYPE_CLASS_NUMBER
            }
            else ->{
                subView.editText.inputType=InputType.TYPE_NULL
            }
        }
        subView.editText.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Numbers are stored as typed text, not parsed; blank text removes the answer.
                if (p0.toString().isNotBlank()){
                    selectResult[subQuestion.id] = p0.toString()
                }else{
                    selectResult.remove(subQuestion.id)
                }
            }
            override fun afterTextChanged(p0: Editable?) {

            }
        })
    }
    /**
     * Fills the spinner with each option's value text and stores the chosen text, not the option
     * key, as the answer.
     */
    private fun addSubSelectViewData(subQuestion: SubQuestion, subView: IpePlasticSubSelectLayoutBinding) {
        subView.textView.text=subQuestion.title
        val years= arrayListOf<String>()
        subQuestion.options.forEach(){
            years.add(it.value)
        }
        subView.powerSpinnerView.setItems(years)
        subView.powerSpinnerView.hint=subQuestion.placeHolder
        // Once an item is picked, the spinner offers no way to clear the stored answer.
        subView.powerSpinnerView.setOnSpinnerItemSelectedListener<String> { _, _, _, newItem ->
            selectResult[subQuestion.id]=newItem
        }
    }

    /**
     * Sets a phone or email keyboard for those types; input keeps the layout's own type, and any
     * non-blank text is stored.
     */
    private fun addSubViewData(subQuestion: SubQuestion, subView: IpePlasticSubInputLayoutBinding) {
        subView.textView.text=subQuestion.title
        subView.editText.hint=subQuestion.placeHolder
        when(subQuestion.type){
            "phone"->{
                subView.editText.inputType=InputType.TYPE_CLASS_PHONE
            }
            "email"->{
                subView.editText.inputType=InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            }
        }
        subView.editText.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (p0.toString().isNotBlank()){
                    selectResult[subQuestion.id] = p0.toString()
                }else{
                    selectResult.remove(subQuestion.id)
                }
            }
            override fun afterTextChanged(p0: Editable?) {

            }
        })
    }


    /**
     * Single-choice list: tapping the checked option cancels it, tapping another checks it. Both
     * paths can change which linked questions are visible.
     */
    private fun addRadioViewData(shopBean: ShopBean,radioView:IpeShopPunchClockItemRadioLayoutBinding,data:MutableList<ShopBean>) {
        radioView.label.text = titleWithTip(shopBean)
        if (shopBean.trType == "3") {
            radioView.line.visibility = View.VISIBLE
        } else {
            radioView.line.visibility = View.GONE
        }
        val adapter= PlasticAnswerAdapter(shopBean.options)
        radioView.list.layoutManager=LinearLayoutManager(mContext)
        radioView.list.adapter=adapter
        // The tip row is shown only when a tip is set.
        if (shopBean.tip.isBlank()){
            radioView.value.visibility=View.GONE
        }else{
            radioView.value.visibility=View.VISIBLE
            radioView.value.text=shopBean.tip
        }
        radioView.value.setOnClickListener {
            // The full image opens only when tipImg is set. A tip without an image does nothing
            // when tapped.
            shopBean.tipImg?.let { showFullDialog("",it) }
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            val model=adapter.getItem(position) as Options
            if (model.isCheck) {
                onCancel(model,shopBean,data)
            } else {
                onOk(model,shopBean,data)
            }
            // The whole list is refreshed because onOk also unchecks the other options.
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * 横向单选题的数据与点击事件
     */
    private fun addRadioHViewData(shopBean: ShopBean,radioView:IpeShopPunchClockItemRadioHLayoutBinding,data:MutableList<ShopBean>) {
        // Same behaviour as the vertical radio, in a horizontal list.
        radioView.label.text = titleWithTip(shopBean)
        if (shopBean.trType == "3") {
            radioView.icon.visibility = View.VISIBLE
        } else {
            radioView.icon.visibility = View.GONE
        }
        val adapter= PlasticAnswerHAdapter(shopBean.options)
        radioView.list.layoutManager=LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false)
        radioView.list.addItemDecoration(DividerItemDecoration(mContext,9))
        radioView.list.adapter=adapter
        if (shopBean.tip.isBlank()){
            radioView.value.visibility=View.GONE
        }else{
            radioView.value.visibility=View.VISIBLE
            radioView.value.text=shopBean.tip
        }
        radioView.value.setOnClickListener {
            shopBean.tipImg?.let { showFullDialog("",it) }
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            val model=adapter.getItem(position) as Options
            if (model.isCheck) {
                onCancel(model,shopBean,data)
            } else {
                onOk(model,shopBean,data)
            }
            adapter.notifyDataSetChanged()
        }
    }
    /**
     * Multiple-choice list: picks and cancels update the sum stored for the question. Checkbox
     * answers never show or hide linked questions.
     */
    private fun addCheckBoxViewData(shopBean: ShopBean, radioView: IpeShopPunchClockItemCheckboxLayoutBinding) {
        radioView.text.text = titleWithTip(shopBean)
        val adapter= PlasticAnswerAdapter(shopBean.options)
        if (shopBean.trType == "3") {
            radioView.view.visibility = View.VISIBLE
        } else {
            radioView.view.visibility = View.GONE
        }
        radioView.recyclerView.layoutManager=LinearLayoutManager(mContext)
        radioView.recyclerView.adapter=adapter
        val selectSub= mutableListOf<Int>()//多选的集合
        adapter.setOnItemClickListener { adapter, view, position ->
            val model=adapter.getItem(position) as Options
            if (model.isCheck) {
                onCheckBoxCancel(model,shopBean,selectSub)
            } else {
                onCheckBoxOk(model,shopBean,selectSub)
            }
            adapter.notifyDataSetChanged()
        }

    }
    /**
     * CheckBox选择方式取消
     */
    private fun onCheckBoxCancel(option:Options,shopBean: ShopBean,selectSub:MutableList<Int>){
        // The answer is the sum of the remaining picked keys: with keys 1, 2 and 4 picked the
        // stored value is 7, and cancelling 2 leaves 5.
        var sumInt = 0
        option.isCheck = false
        // 把该选项对应的key从集合移除
        if (selectSub.contains(option.key)) {
            selectSub.remove(option.key)
        }
        // Cancelling the last pick removes the answer, so a required checkbox question is again
        // reported as missing.
        if (selectSub.isEmpty()) {
            if (selectResult.containsKey(shopBean.id))
                selectResult.remove(shopBean.id)
        } else {
            // 把该选项对应的key从集合移除
            selectSub.remove(option.key)
            for (i in selectSub) {
                sumInt += i
            }
            selectResult[shopBean.id] = sumInt
        }
    }
    /**
     * CheckBox选择方式
     */
    private fun onCheckBoxOk(option: Options,shopBean: ShopBean,selectSub:MutableList<Int>){
        // Checks the option and stores the new sum: picking 4 after 1 stores 5.
        option.isCheck=true
        selectSub.add(option.key)
        var sumInt = 0
        for (i in selectSub){
            sumInt+=i
        }
        selectResult[shopBean.id] = sumInt
    }


    /**
     * 取消选项(单选题的点击)
     */
    private fun onCancel(option:Options,shopBean: ShopBean,data:MutableList<ShopBean>?){
        // Removes the radio answer. If no option of this question is still checked, each question
        // linked to it whose joinType shares a bit with the cancelled key is hidden.
        var flag=false//是否还有选中的选项
        option.isCheck=false
        if (selectResult.containsKey(shopBean.id))
            selectResult.remove(shopBean.id)
        for (i in shopBean.options){
            if (i.isCheck){
               flag=true
            }
        }
        if (!flag&&data!=null){
            for (i in  data){
                // Bit test example: a linked question with joinType 6 and a cancelled key of 2
                // gives 6 and 2 equal to 2, so it is hidden; a key of 1 gives 0 and leaves it
                // alone.
                if (i.joinId==shopBean.id&&(i.joinType and option.key)>0) {
                    for (j in  questionView){
                        if (j.id==i.id)
                            j.visibility=View.GONE
                    }
                }
            }
        }
    }

    /**
     * 选择选项(单选题的点击)
     */
    private fun onOk(option:Options,shopBean: ShopBean,data:MutableList<ShopBean>?){
        // showResult is rebuilt on every pick, so it reflects only the latest radio choice on any
        // question.
        showResult.clear()
        // Single choice: all options are unchecked before the tapped one is checked.
        for (i in shopBean.options){
            i.isCheck=false
        }
        option.isCheck=true
        // The radio answer is the chosen option's key.
        selectResult[shopBean.id]=option.key
        //下一个问题的显示和隐藏
        shopBean.apply {
            // Only questions flagged with isChuFaJoin equal to 1 change the visibility of others.
            if (isChuFaJoin==1) {
                if (data!=null){
                    for (i in  data){
                        if (i.joinId==shopBean.id){
                            // A linked question is shown when its joinType shares a bit with the
                            // key: joinType 5 shows for keys 1 and 4, not for 2. Otherwise it is
                            // hidden.
                            if ((i.joinType and option.key)>0) {
                                for (j in  questionView){
                                    if (j.id==i.id) {
                                        j.visibility=View.VISIBLE
                                       showResult.add(i)

                                        for (subBean in i.subQuestion) {
                                            //说明显示
                                            if ((subBean.joinType and option.key)>0) {
                                                for (subView in questionView){
                                                    if (subView.id==subBean.id){
                                                        subView.visibility=View.VISIBLE
                                                        showResult.add(subBean)
                                                    }
                                                }
                                            }else{
                                                for (subView in questionView){
                                                    if (subView.id==subBean.id){
                                                        subView.visibility=View.GONE
                                                    }
                                                }
                                            }
                                        }
                                    }

                                }
                            }else{
                                for (j in  questionView){
                                    if (j.id==i.id)
                                        j.visibility=View.GONE
                                }
                            }
                        }else{
                            // Each question not linked to this radio is also added to showResult.
                            showResult.add(i)
                        }
                    }

                }
            }
        }
    }


    /**
     * 大图显示
     */
    private fun showFullDialog(tips: String,imgPath:String){
        // Opens a dialog with the tip text and the image at imgPath; tapping the close view
        // dismisses it.
        AnyLayer.dialog(mContext)
            .contentView(R.layout.ipe_dialog_fullscreen_layout)
            .onInitialize { layer: Layer ->
                val tvTips = layer.getView<TextView>(R.id.tv_tips)
                val imgTipIcon = layer.getView<ImageView>(R.id.img_tip_icon)
                tvTips!!.text=tips
                ImageLoadManager.getInstance().displayImage(mContext,imgPath,imgTipIcon)
            }
            .onClickToDismiss(R.id.img_close)
            .show()
    }


    /**
     * Image question: a three-column grid with 8 dp spacing and delete buttons. Tapping add opens
     * the gallery for images, with camera output written to the app's files directory.
     */
    private fun addPicsViewData(shopBean: ShopBean,picView: IpeShopPunchClockItemCompanyPicsLayoutBinding) {
        picView.text.text = titleWithTip(shopBean)
        if (shopBean.trType == "3") {
            picView.view.visibility = View.VISIBLE
        } else {
            picView.view.visibility = View.GONE
        }
        val manager = FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false)
        picView.recyclerView.setLayoutManager(manager)
        picView.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(3, DensityUtil.dip2px(mContext,8f), false)
        )
        val adapter = GridImageAdapter(mContext)
        // One list per question, shared by the picker result handler and this question's adapter.
        val selectList = mutableListOf<LocalMedia>()
        adapter.setOnAddPicClickListener {
             PictureSelector.create(mContext)
                 .openGallery(SelectMimeType.ofImage())
                 .setImageEngine(GlideEngine.createGlideEngine())
                 .setOutputCameraDir(mContext.filesDir.absolutePath)
                 .forResult(InformationProvidedActivityAddPicsViewDataClosure1x1(selectList, adapter, this@InformationProvidedActivity, shopBean))

        }
        adapter.isShowDelete(true)
        picView.recyclerView.setAdapter(adapter)
    }


    /**
     * Long text question: any non-blank text is stored as the answer, blank text removes it, and
     * the extra line is shown only when trType is "3".
     */
    private fun addTextAreaViewData(shopBean: ShopBean,view: IpeShopPunchClockItemTextareaLayoutBinding) {
        view.label.text = titleWithTip(shopBean)
        if (shopBean.trType == "3") {
            view.line.visibility = View.VISIBLE
        } else {
            view.line.visibility = View.GONE
        }
        view.input.hint=shopBean.placeHolder
        view.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (p0.toString().isNotBlank()){
                    selectResult[shopBean.id] = p0.toString()
                }else{
                    selectResult.remove(shopBean.id)
                }
            }
            override fun afterTextChanged(p0: Editable?) {}
        })
    }

    /**
     * Creates a new LocationManager on each call. A fix sets lat and lng and starts a nearby
     * search with the current cityCode, whose result handler gets this activity and the fix.
     */
    private fun requestAddress(){
        locationManager= LocationManager(mContext)
        locationManager?.setLanguage(App.getInstance().language)
        locationManager?.setOnLocationListener(object : LocationManager.OnLocationListener{
            override fun success(mAMapLocation: AMapLocation) {
                mAMapLocation.apply {
                    lat=latitude
                    lng=longitude
                    PoiSearchManager(this@InformationProvidedActivity,"",cityCode,lat,lng,SelectShopActivity.shopType).apply {
                        setOnPoiDataListener(InformationProvidedActivityRequestAddressSuccessClosure1x1(this@InformationProvidedActivity,mAMapLocation))
                        startPoiSearch()
                    }
                }
            }
            override fun error(code: Int, info: String) {
                // On a location error the request is stopped, so no further fixes arrive until
                // onNetWorkStateChange restarts it.
                locationManager!!.onStopLocation()
                ToastUtils.show(R.string.local_fail)
            }
        })
        // The manager is added as a lifecycle observer, so it gets this activity's lifecycle
        // events.
        lifecycle.addObserver(locationManager!!)
    }

    override fun onResume() {
        super.onResume()
        // The map SDK needs the MapView to get the activity's resume and pause calls to run and
        // stop rendering.
        mBinding.mapView.onResume()
    }
    override fun onPause() {
        super.onPause()
        mBinding.mapView.onPause()
    }


    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        // Saves the map's state into the same bundle that onCreate later hands to the MapView.
        mBinding.mapView.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        //在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
        mBinding.mapView.onDestroy()
        // Stops network-state callbacks to this activity, so onNetWorkStateChange cannot run after
        // destruction.
        NetworkMonitorManager.getInstance().unregister(this)
    }
}
