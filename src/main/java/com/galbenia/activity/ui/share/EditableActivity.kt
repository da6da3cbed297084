/*
 * Runs the screen for composing a shared photo post. It seeds location fields and a default
 * weather text from the cached local city, and can send a cropped image to recognition, listing up
 * to three results plus a manual-input row that drive the description and label chips. The user
 * can also pick images in a grid and tap the map to reverse-geocode an address. Sending is a
 * callback chain: create the share, upload the labels, upload the images one by one, then show a
 * success dialog, send the description, and offer platform sharing. The fields pos, aiResultName,
 * userInput, baiKeContent and topicStr carry state between these steps.
 */
package com.galbenia.activity.ui.share

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.recyclerview.widget.LinearLayoutManager

import coil.load

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.aries.ui.view.title.TitleBarView
import com.bm.pollutionmap.bean.IdentifyBean
import com.bm.pollutionmap.bean.ShareLabel
import com.bm.pollutionmap.bean.WeatherBean
import com.bm.pollutionmap.db.entities.CityBean
import com.bm.pollutionmap.http.ApiBaiduUtils
import com.bm.pollutionmap.http.ApiShareUtils
import com.bm.pollutionmap.http.api.AddShareApi
import com.bm.pollutionmap.http.api.BaseApi
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.http.api.share.ShareDeleteApi
import com.bm.pollutionmap.http.api.share.UploadShareImageApi
import com.bm.pollutionmap.http.api.share.UploadShareLabelApi
import com.bm.pollutionmap.share.UmengLoginShare
import com.bm.pollutionmap.util.BitmapUtils
import com.bm.pollutionmap.util.NetWorkUtils
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.util.Tools
import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.drake.net.utils.scopeNetLife
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.galbenia.activity.R
import com.galbenia.activity.adapter.DiscernAdapter
import com.galbenia.activity.base.App
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.databinding.AcShareEditableBinding
import com.galbenia.activity.databinding.IpeTextRightLayoutBinding
import com.galbenia.activity.ext.getScreenWidth
import com.galbenia.activity.ext.hideSoftInput
import com.galbenia.activity.ext.showSoftInput
import com.galbenia.activity.storage.DataStoreGsonManager
import com.galbenia.activity.ui.address.SearchAroundAddressActivity
import com.galbenia.activity.ui.common.PictureSelectorActivity
import com.galbenia.activity.ui.share.list.ShareTabListActivity
import com.galbenia.activity.utils.StatusBarManager
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.util.TextInfo
import com.luck.picture.lib.entity.LocalMedia
import com.umeng.analytics.MobclickAgent
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

import java.io.File
import java.util.ArrayList
import java.util.Date

import kotlin.math.abs

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class EditableActivity : BaseActivity<AcShareEditableBinding>(), AMap.OnMapClickListener {

    /**
     * aMap stays null until initMap takes it from the map view. clickMarker holds the one
     * user-placed marker, so the next map tap can remove it before adding a new one.
     */
    private var aMap: AMap? = null
    private var clickMarker: Marker? = null
    /**
     * These start from the cached local city, are overwritten by each map tap, and are sent with
     * the share. onSendShare zeroes them when they exactly equal its fixed default coordinate, and
     * that change persists for later attempts.
     */
    private var lat = 0.0
    private var lng = 0.0

    /**
     * Index of the last clicked recognition row. It starts at 0, the row getAIResult preselects,
     * and is set to -1 when a second tap on the same row collapses its content.
     */
    private var pos = 0

    /**
     * Cached local city. Its id becomes the label id sent to recognition (or "0" if absent), and
     * its aqi and weather values feed the default text and the publish parameters.
     */
    private var city: CityBean? = null

    /**
     * All four come from the local city. Only address is refreshed by reverse geocoding after a
     * map tap; province, cityName and area keep their local-city values for publishing.
     */
    private var address: String = ""
    private var province: String = ""
    private var cityName: String = ""
    private var area: String = ""

    /**
     * When non-empty after the intent is read, initDate uploads this image for recognition.
     */
    private var cropImagePath: String? = null              //剪切的数据
    /**
     * The adapter's setData stores this same list object, so deletions in the grid change it
     * directly. It is also the list that is uploaded and shared. mImagePath gets the same
     * additions and removals by index, and its size limits how many more images the picker may
     * return.
     */
    private var mSelectPath: ArrayList<String> = ArrayList()  //图片sd地址 上传使用
    private var mImagePath: ArrayList<String> = ArrayList()  //已经选择图片地址
    /**
     * Index in mSelectPath whose upload is flagged as the cover; share() clamps it to the last
     * index.
     */
    private var mCoverIndex = 0
    /**
     * Labels chosen by the user. The chip click handler stops at three, and uploadShareLabel trims
     * the list to its first three in place. allLabel caches the full label list; while it is
     * empty, updateDefaultLabel fetches it first.
     */
    private var mSelectedLabel = ArrayList<ShareLabel>()
    private var allLabel = ArrayList<ShareLabel>()              //所有的
    private val mDiscernAdapter by lazy { DiscernAdapter() }
    /**
     * Description text that is appended to the post and share text when the checkbox is checked.
     * It is filled either from a recognition result's description or from the manual-input box.
     */
    private var baiKeContent = ""
    /**
     * When true, publishing uses reissueTime, formatted with Tools.dateFormat, for every date
     * argument instead of the current time.
     */
    private var isReissue = false //是否是重新发布的
    private var reissueTime: Long = 0 //重新发布的时间
    private var isBobao = false //直播报告

    /**
     * setShareAIContent sets aiResultName and clears userInput; the input watcher does the
     * opposite. So at most one is non-empty, and that one prefixes the share text and is sent by
     * modifyDescribe.
     */
    private var aiResultName = ""
    private var userInput = ""

    /**
     * Set when the share SDK starts sending to WEIXIN. onRestart runs before onResume, so on
     * returning from the other app it still sees true and finishes the screen; onResume then
     * clears it.
     */
    private var isSharing = false //是否处于分享状态

    // 定义地址
    private var addressType = 0

    /**
     * Topic text returned by the publish response; it is appended to the text shared to platforms.
     */
    private var topicStr = ""

    // 在构造函数或属性区域定义 Launcher
    private val startActivityLauncher = StartActivityLauncher(this)

    /**
     * Inflates the layout binding; mBinding used throughout the activity is this binding.
     */
    override fun getViewBinding(): AcShareEditableBinding {
        return AcShareEditableBinding.inflate(layoutInflater)
    }

    /**
     * Order matters: generatedParams fills lat/lng before initMap centres the camera on them, and
     * the intent is read before cropImagePath is checked.
     */
    override fun initDate(savedInstanceState: Bundle?) {
        super.initDate(savedInstanceState)
        //初始化默认数据
        generatedParams()
        //初始化下secondIntent的数据
        initializeIntentData()
        //如果上个页面有截图 就用图片做AI识别
        if (!TextUtils.isEmpty(cropImagePath)) {
            uploadImage(cropImagePath!!)
        }
        initMap(savedInstanceState)
    }


    override fun initEvents() {
        super.initEvents()
        // Opens the address search with the current address and type. A RESULT_OK with data
        // updates the type and the label; a RESULT_OK with null data finishes this screen.
        mBinding.addressLayout.setOnClickListener { _ ->
            val intent = Intent(this, SearchAroundAddressActivity::class.java)
            intent.putExtra("address", address)
            intent.putExtra("type", addressType)
            startActivityLauncher.launch(intent) { resultCode, data ->
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        val name = data.getStringExtra("address")
                        addressType = data.getIntExtra("type", 0)
                        // Only the TextView changes here; the address field keeps its value.
                        // Publishing reads the TextView text, so the chosen name is still what
                        // gets sent.
                        updateAddress(name)
                    } else {
                        finish()
                    }
                }
            }
        }

        mBinding.etShareText.setOnClickListener { _ ->
            //友盟统计 编辑框点击
            MobclickAgent.onEvent(baseContext, "EVENT_COUNT_SHARE_ADD_TEXT")
        }
        // The Done key hides the keyboard and consumes the event; other actions return false so
        // default handling continues.
        mBinding.etInputCategory.setOnEditorActionListener { _, i, _ ->
            if (i == EditorInfo.IME_ACTION_DONE) {
                hideSoftInput(this)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        //输入框的监听
        mBinding.etInputCategory.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Keeps the preview, counter and recognition state in step with the manual-input box
            // on each change.
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                //输入框没有显示#如果没有文字 显示隐藏
                if (s.isEmpty()) {
                    mBinding.tvBaikeContent.text = ""
                    mBinding.baikeContentLayout.visibility = View.GONE
                    mBinding.tvInputCount.visibility = View.GONE
                    mBinding.etInputCategory.setPadding(
                        getDimen(R.dimen.dimen_16),
                        getDimen(R.dimen.dimen_16), getDimen(
                            R.dimen.dimen_16
                        ), getDimen(R.dimen.dimen_16)
                    )
                    baiKeContent = ""
                    aiResultName = ""
                    userInput = ""
                } else {
                    // Non-empty input widens the bottom padding to 29dp to leave room for the
                    // counter; for example, 12 characters shows "12/100". The text is mirrored
                    // into the plain-text preview and baiKeContent.
                    mBinding.etInputCategory.setPadding(
                        getDimen(R.dimen.dimen_16),
                        getDimen(R.dimen.dimen_16), getDimen(
                            R.dimen.dimen_16
                        ), getDimen(R.dimen.dimen_29)
                    )
                    mBinding.tvInputCount.visibility = View.VISIBLE
                    mBinding.tvInputCount.text = "${s.length}/100"
                    mBinding.baikeContentLayout.visibility = View.VISIBLE

                    mBinding.tvBaikeContentImgText.visibility = View.GONE
                    mBinding.tvBaikeContent.visibility = View.VISIBLE
                    mBinding.tvBaikeContent.text = s.toString()

                    //赋值给百科内容
                    baiKeContent = s.toString()

                    //RecyclerView 显示选中片段
                    mDiscernAdapter.setSelectPosition(3)
                    aiResultName = ""
                    userInput = s.toString()
                }

            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        //其他布局
        mBinding.zhs.setOnClickListener {
            // Tapping the scroll area hides the keyboard, only when isKeyboardVisible reports it
            // open.
            if (isKeyboardVisible(mBinding.root)) {
                hideSoftInput(this)
            }
        }

        //其他布局。滑动隐藏键盘
        mBinding.zhs.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (abs((scrollY - oldScrollY).toDouble()) > 0) {

                if (isKeyboardVisible(mBinding.root)) {
                    hideSoftInput(
                        this
                    )
                }


            }
        })
    }


    /**
     * 初始化默认数据
     */
    private fun generatedParams() {
        // With no cached city nothing is filled, so lat/lng stay 0.0, the strings stay empty, and
        // the share text stays blank.
        val localCity = PreferenceUtil.getLocalCity(this)
        city = localCity
        if (localCity != null) {
            lat = localCity.latitude
            lng = localCity.longitude
            province = localCity.province
            cityName = localCity.cityName
            area = localCity.district
            address = localCity.address

            updateAddress(address)
            // isReissue is still at its default here because initializeIntentData runs after this
            // method in initDate.
            mBinding.etShareText.setText(defaultWeather())
        }
    }

    /**
     * 默认的分享文字：时间、城市、天气和空气质量
     */
    private fun defaultWeather(): String {
        // For a reissued share the default text is empty, so the user's own text is not replaced
        // by a generated one.
        if (isReissue) {
            return ""
        }
        // runBlocking holds the calling thread until the data store emits its first weather value.
        // Any exception is printed and turned into null, which skips the weather segment.
        val weatherBean: WeatherBean? = runBlocking {
            try {
                DataStoreGsonManager(mContext).weatherFlow().first()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        // The text is a fixed prefix, then the current time, then segments joined by "，". For
        // example, temp "25" gives "，25℃", humidity "60" gives "，湿度60%", and then wind speed, wind
        // direction and air quality follow, each only when non-blank or present.
        val builder = StringBuilder()
        builder.append("#清风环境#实景。")
        builder.append(Tools.formatTime("" + System.currentTimeMillis(), "yyyy年MM月dd日HH点"))
        val city = this.city
        if (city != null) {
            if (!TextUtils.isEmpty(cityName)) {
                builder.append("，")
                builder.append(cityName)
                builder.append("，")
                if (weatherBean != null) {
                    builder.append(weatherBean.weatherState.getName())
                    if (!weatherBean.currentTemp.isBlank()) {
                        builder.append("，")
                        builder.append(weatherBean.currentTemp)
                        builder.append("℃")
                    }
                    if (!weatherBean.humidity.isBlank()) {
                        builder.append("，")
                        builder.append("湿度")
                        builder.append(weatherBean.humidity)
                        builder.append("%")
                    }
                    if (!weatherBean.windspeed.isBlank()) {
                        builder.append("，")
                        builder.append(getString(R.string.wind_speed))
                        builder.append(weatherBean.windspeed)
                    }
                    if (!weatherBean.wind.isBlank()) {
                        builder.append("，")
                        builder.append("风向")
                        builder.append(weatherBean.wind)
                    }
                    builder.append("，")
                }
                // The air-quality text comes from aqi.findAItem(), whose mapping is defined on the
                // aqi type.
                val aqi = city.aqi
                if (aqi != null) {
                    builder.append("空气质量")
                    builder.append(aqi.findAItem().text)
                }
            }
            // The closing "。" is added whenever a city exists, even when cityName is empty and no
            // segments were appended.
            builder.append("。")
        }
        return builder.toString()
    }

    /**
     * 初始化secondIntent的数据
     */
    private fun initializeIntentData() {
        // Missing extras fall back to empty lists, false or 0. The keys are the same strings as
        // the companion constants.
        val intent = intent
        mImagePath = intent?.getStringArrayListExtra("select_image_source") ?: arrayListOf()
        mSelectPath =
            intent?.getStringArrayListExtra("EXTRA_SAVED_IMAGE_PATH") ?: arrayListOf()
        cropImagePath = intent?.getStringExtra("crop_image_path")

        isBobao = intent?.getBooleanExtra("tab_label_bobao", false) ?: false
        mCoverIndex = intent?.getIntExtra("select_cover_index", 0) ?: 0
        isReissue = intent?.getBooleanExtra("is_reissue", false) ?: false

        reissueTime = intent?.getLongExtra("time", 0) ?: 0
    }

    /**
     * 更新地址
     */
    private fun updateAddress(address: String?) {
        // Both null and "" show the unknown-address string, which onSendShare later maps back to
        // an empty address.
        if (TextUtils.isEmpty(address)) {
            mBinding.tvAddress.setText(resources.getString(R.string.share_address_nuknown))
        } else {
            mBinding.tvAddress.text = address
        }
    }

    /**
     * 初始化表格控件
     */
    private fun initGridView() {

        // Hands mSelectPath to the adapter by reference. The add tile is the position equal to
        // mSelectPath.size, which is why a click there opens the picker.
        mImageAdapter.setData(mSelectPath)
        mBinding.gridView.adapter = mImageAdapter
        mBinding.gridView.onItemLongClickListener = null
        mBinding.gridView.setOnItemClickListener { _, _, i, _ ->
            //添加图片
            if (i == mSelectPath.size) {
                startCaptureImage()
            }
        }

        // Cell height depends on the grid's measured width, so the height is computed on the first
        // layout with a non-zero height. The listener removes itself so this runs only once; later
        // changes call updateGridViewHeight directly.
        mBinding.gridView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                val height = bottom - top
                if (height > 0) {
                    mBinding.gridView.removeOnLayoutChangeListener(this)
                    updateGridViewHeight()
                }
            }
        })
    }

    /**
     * 更新表格高度
     */
    private fun updateGridViewHeight() {
        // Cells are square and the count includes the add tile. For example, 990 px of inner width
        // over 3 columns gives 330 px cells; a count of 4 needs 4/3 + 1 = 2 rows, so 660 px plus
        // vertical padding.
        val numColumns = mBinding.gridView.numColumns
        val count: Int = mImageAdapter.count
        val width =
            (mBinding.gridView.width - mBinding.gridView.paddingLeft - mBinding.gridView.paddingRight) / numColumns
        val height = width * (count / numColumns + (if (count % numColumns == 0) 0 else 1))
        mBinding.gridView.layoutParams.height = height + mBinding.gridView.paddingTop + mBinding.gridView.paddingBottom
        mBinding.gridView.requestLayout()
    }

    /**
     * Lazy, so initGridView can use it even though this property is declared after that method.
     */
    private val mImageAdapter: ImageAdapter by lazy {
        ImageAdapter()
    }

    /**
     * 表格适配器
     */
    inner class ImageAdapter : BaseAdapter() {
        var paths: ArrayList<String> = ArrayList()
        override fun getCount(): Int {

            // For example, 5 paths give 6 items, the last being the add tile; 9 or more give
            // exactly the path count and no tile.
            return if (paths.size < DEFAULT_IMAGE_COUNT) { //但是选择的图片数目 小于最大数
                paths.size + 1
            } else if (paths.size == DEFAULT_IMAGE_COUNT) {  //当图片数目 等于最大数时
                paths.size
            } else paths.size

        }

        override fun getItem(i: Int): Any {
            // Only valid for image positions; the add tile's index equals paths.size and has no
            // path.
            return paths[i]
        }

        override fun getItemId(i: Int): Long {
            return i.toLong()
        }

        /**
         * Views are reused through the holder stored in the tag, so every bind resets background,
         * scale type and image.
         */
        override fun getView(i: Int, convertView: View?, viewGroup: ViewGroup): View {
            var view = convertView
            val viewholder: Viewholder
            if (view == null) {
                view = View.inflate(
                    mContext,
                    R.layout.item_share_img_layout,
                    null
                )
                viewholder = Viewholder(view)
                view.tag = viewholder
            } else {
                viewholder = view.tag as Viewholder
            }

            // The delete listener is rebound on every bind so it captures this position. Deletion
            // is refused when one image is left. Otherwise the same index is removed from paths
            // (which is mSelectPath) and from mImagePath, and then the grid height is recomputed.
            viewholder.deleteButton.setOnClickListener {
                if (paths.size == 1) {
                    ToastUtils.show(R.string.edit_keep_one_photo)
                    return@setOnClickListener
                }
                paths.removeAt(i)
                mImagePath.removeAt(i)
                notifyDataSetChanged()
                updateGridViewHeight()
            }

            // The add tile hides delete and cover views and shows the upload icon stretched on a
            // grey background.
            if (i == paths.size) { //标识为 添加图片按钮
                viewholder.deleteButton.visibility = View.GONE
                viewholder.cover.visibility = View.GONE
                viewholder.image.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_f5
                    )
                )
                viewholder.image.scaleType = ImageView.ScaleType.FIT_XY
                ImageLoadManager.getInstance().loadResource(
                    mContext,
                    R.drawable.ic_upload_es_picture,
                    viewholder.image
                )
            } else if (i == 0) {
                viewholder.image.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
                viewholder.image.scaleType = ImageView.ScaleType.CENTER_CROP
                ImageLoadManager.getInstance()
                    .loadFile(mContext, File(paths[i]), viewholder.image)
            } else {
                //设置图片
                viewholder.image.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_f5
                    )
                )
                viewholder.image.scaleType = ImageView.ScaleType.CENTER_CROP
                ImageLoadManager.getInstance()
                    .loadFile(mContext, File(paths[i]), viewholder.image)
            }
            return view
        }

        //设置图片数据
        fun setData(list: ArrayList<String>?) {
            paths = list ?: ArrayList()
            notifyDataSetChanged()
        }

        inner class Viewholder(view: View) {
            val image: ImageView = view.findViewById(R.id.share_edit_image)
            val deleteButton: View = view.findViewById(R.id.share_button_delete_item)

            val cover: View = view.findViewById(R.id.item_cover)
        }
    }


    /**
     * 启动选择图片
     */
    private fun startCaptureImage() {
        // The picker may return only the remaining slots; for example, with 3 already chosen,
        // maxSelectNum is 9 - 3 = 6. The sandbox flag is the opposite of AppConfig.isShare.
        val intent = Intent(mContext, PictureSelectorActivity::class.java)
        // 最多9张
        intent.putExtra("maxSelectNum", 9 - mImagePath.size)
        //是否沙盒模式 重要
        if (AppConfig.isShare) {
            intent.putExtra("isSandbox", false)
        } else {
            intent.putExtra("isSandbox", true)
        }
        startActivityLauncher.launch(intent) { resultCode, data ->
            if (resultCode == RESULT_OK) {
                // Each returned LocalMedia contributes its realPath and is added to both lists.
                // setData then rebinds the same list and the height is recomputed. Null data
                // leaves everything unchanged.
                data?.let { data ->
                    // 使用推荐的新版本方法
                    val list = IntentCompat.getParcelableArrayListExtra(data, "imgList", LocalMedia::class.java)
                        ?.map { it.realPath }
                        ?: ArrayList()

                    if (list.isNotEmpty()) {
                        mSelectPath.addAll(list)
                        mImagePath.addAll(list)
                    }

                    mImageAdapter.setData(mSelectPath)
                    updateGridViewHeight()
                }
            }
        }

    }

    /**
     * No callback is set, so the result of the delete request is not observed.
     */
    private fun deleteShare(shareId: String) {
        val ShareDeleteApi = ShareDeleteApi(PreferenceUtil.getUserId(this), shareId)
        ShareDeleteApi.execute()

    }

    /**
     * 更新标签的值
     * @param defaultLabels
     */
    private fun updateDefaultLabel(defaultLabels: Array<String>) {

        if (allLabel.isEmpty()) {
            loadAllTag(defaultLabels)
            return
        }
        addTagView(allLabel, defaultLabels)

    }


    /**
     * 生成marker
     */
    private fun createMarkerView(radius: Int): View {
        // Builds a square image view whose side is the given size in pixels; onMapClick passes
        // 27dp.
        val markerImageView = ImageView(this)
        markerImageView.scaleType = ImageView.ScaleType.FIT_CENTER
        markerImageView.setImageResource(R.drawable.location_maker)
        val layoutParams = ViewGroup.LayoutParams(radius, radius)
        markerImageView.layoutParams = layoutParams
        return markerImageView
    }

    /**
     * The map view must receive onCreate with the saved state before its map is used. The camera
     * starts at lat/lng, zoom 15, which is 0,0 when no local city was cached.
     */
    private fun initMap(savedInstanceState: Bundle?) {
        //获取地图控件引用
        mBinding.zdMap.onCreate(savedInstanceState)
        aMap = mBinding.zdMap.map
        if (aMap != null) {
            val settings = aMap!!.uiSettings
            settings.isRotateGesturesEnabled = false
            settings.isMyLocationButtonEnabled = false
            aMap!!.isMyLocationEnabled = false
            settings.isZoomControlsEnabled = false
            aMap!!.setMapLanguage(App.instance.getLanguage())
            aMap!!.setOnMapClickListener(this)
            aMap!!.moveCamera(
                CameraUpdateFactory.newCameraPosition(
                    CameraPosition.Builder()
                        .target(LatLng(lat, lng))
                        .zoom(15f)
                        .build()
                )
            )
        }
    }

    /**
     * 地图点击
     */
    override fun onMapClick(latLng: LatLng) {
        if (clickMarker != null) {
            clickMarker!!.remove()
        }

        lat = latLng.latitude
        lng = latLng.longitude

        val dimensionPixelSize: Int = resources.getDimensionPixelSize(R.dimen.dimen_27)
        val markerOption = MarkerOptions()
        markerOption.position(latLng)
        markerOption.icon(BitmapDescriptorFactory.fromView(createMarkerView(dimensionPixelSize)))

        clickMarker = aMap?.addMarker(markerOption)
        getAddress(latLng.latitude, latLng.longitude)
    }

    //请求地址信息
    private fun getAddress(latitude: Double, longitude: Double) {
        try {
            val geocoderSearch = GeocodeSearch(this)
            //注册地址信息查询结果监听
            geocoderSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
                override fun onRegeocodeSearched(result: RegeocodeResult, rCode: Int) {
                    address = getRegeocodeSearchResult(result, rCode)
                    if (TextUtils.isEmpty(address)) {
                        mBinding.tvAddress.text =
                            resources.getString(R.string.share_address_nuknown)
                    } else {
                        mBinding.tvAddress.text = address
                    }
                }

                override fun onGeocodeSearched(result: GeocodeResult, rCode: Int) {

                }
            })
            //坐标点信息查询条件设置
            val latLonPoint = LatLonPoint(latitude, longitude)
            val query = RegeocodeQuery(latLonPoint, 1000f, "autonavi")
            geocoderSearch.getFromLocationAsyn(query)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //解析地址信息
    private fun getRegeocodeSearchResult(regeocodeResult: RegeocodeResult?, rCode: Int): String {
        return if (rCode == AMapException.CODE_AMAP_SUCCESS && regeocodeResult != null) {
            //查询出结果
            if (regeocodeResult.regeocodeAddress == null) {
                ""
            } else {
                val address = regeocodeResult.regeocodeAddress
                address.formatAddress
            }
        } else {
            ""
        }
    }

    /**
     * 初始化AI
     */
    private fun initRVAIView() {
        // Row clicks fall into three branches: the manual-input row, a repeat tap that collapses,
        // or a new result that shows its content.
        mBinding.rvDiscern.layoutManager = LinearLayoutManager(mContext)
        mBinding.rvDiscern.adapter = mDiscernAdapter
        mDiscernAdapter.setOnItemClickListener { adapter, _, position ->
            val bean: IdentifyBean = adapter.getItem(position) as IdentifyBean
            //选择adapter的 被点击的颜色
            mDiscernAdapter.setClickPosition(position)

            // The manual-input row is matched by its display name. It opens the keyboard and input
            // box and clears previews and baiKeContent. If it was already the last clicked row,
            // the keyboard is hidden right after being shown; either way pos ends as this
            // position.
            if (TextUtils.equals(bean.getName(), getString(R.string.share_text_input))) {
                showSoftInput(mBinding.etInputCategory)
                mBinding.inputCategoryLayout.visibility = View.VISIBLE
                mBinding.baikeContentLayout.visibility = View.GONE
                mBinding.tvBaikeContent.text = ""
                mBinding.tvBaikeContentImgText.text = ""
                mBinding.etInputCategory.setText("")
                mBinding.alBaikeLayout.visibility = View.GONE
                baiKeContent = ""
                //点击第3个 输入框获取焦点
                if (pos == position) {
                    hideSoftInput(this)
                    pos = -1
                }
                aiResultName = ""
                userInput = ""
                pos = position
                return@setOnItemClickListener
            }

            //更新标签
            updateDefaultLabel(bean.getLabelId())

            //隐藏键盘
            hideSoftInput(this@EditableActivity)

            //如果再次点击第一个 说明要隐藏说明
            if (pos == position) {
                mBinding.tvBaikeContent.text = ""
                mBinding.tvBaikeContentImgText.text = ""
                mBinding.baikeContentLayout.visibility = View.GONE
                mBinding.alBaikeLayout.visibility = View.GONE
                aiResultName = ""
                userInput = ""
                pos = -1
                return@setOnItemClickListener
            }

            //显示子
            mBinding.alBaikeLayout.visibility = View.VISIBLE
            mBinding.baikeContentLayout.visibility = View.VISIBLE
            mBinding.inputCategoryLayout.visibility = View.GONE
            setShareAIContent(bean)
            pos = position
        }
    }

    /**
     * 隐藏和显示百科
     * @param bol
     */
    private fun showAndHideBaiKe(bol: Boolean) {

        if (bol) {
            mBinding.baikeContentLayout.visibility = View.VISIBLE
            mBinding.alBaikeLayout.visibility = View.VISIBLE
        } else {
            mBinding.baikeContentLayout.visibility = View.GONE
            mBinding.alBaikeLayout.visibility = View.GONE
        }
    }

    /**
     * 用来控制受否显示图片和字体
     * @param b
     */
    private fun showTextAndImg(b: Boolean) {
        if (b) {
            mBinding.tvAlBaikeImgText.visibility = View.VISIBLE
            mBinding.tvBaikeContentImgText.visibility = View.VISIBLE
            mBinding.tvAlBaikeContent.visibility = View.GONE
            mBinding.tvBaikeContent.visibility = View.GONE
        } else {
            mBinding.tvAlBaikeImgText.visibility = View.GONE
            mBinding.tvBaikeContentImgText.visibility = View.GONE
            mBinding.tvAlBaikeContent.visibility = View.VISIBLE
            mBinding.tvBaikeContent.visibility = View.VISIBLE
        }
    }

    /**
     * 标题栏
     */
    private fun initTitleBar() {
        mBinding.zt.titleBar.setTitleMainTextColor(Color.parseColor("#000000"))
        mBinding.zt.titleBar.setTitleMainText(R.string.share_real_scene)
        mBinding.zt.titleBar.setBackgroundResource(android.R.color.white)
        mBinding.zt.titleBar.setLeftTextDrawableTint(Color.parseColor("#000000"))
        mBinding.zt.titleBar.setStatusBarLightMode(true)
        mBinding.zt.titleBar.setOnLeftTextClickListener {
            onCallback()
        }
        val inflate = IpeTextRightLayoutBinding.inflate(layoutInflater, null, false)
        inflate.textView.setText(R.string.send)

        val viewAction: TitleBarView.ViewAction =
            mBinding.zt.titleBar.ViewAction(inflate.root) { v: View? ->
                onSendShare()
            }
        mBinding.zt.titleBar.addRightAction(viewAction)

    }

    /**
     * Builds the title bar, grid and recognition list, then installs the back-press callback.
     */
    override fun initViews() {
        super.initViews()
        StatusBarManager.setLightMode(this, true)
        initTitleBar()
        initGridView()
        initRVAIView()

        //拦截返回
        onBackPressedCallback()
    }

    /**
     * 退出的备案
     */
    private fun onBackPressedCallback() {
        // On the first back press the callback disables itself and re-dispatches. The press then
        // reaches the default handling and finishes the screen without the confirm dialog, and the
        // callback is not re-enabled.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    isEnabled = false
                    this@EditableActivity.onBackPressedDispatcher.onBackPressed()
                }
            })
    }

    /**
     * 返回退出
     */
    private fun onCallback() {
        // Confirming dismisses the dialog and finishes the screen; the cancel button only closes
        // the dialog.
        MessageDialog.show(
            getString(R.string.share_text),
            getString(R.string.share_are_you_sure)
        )
            .setCancelButton(R.string.share_no_tips)
            .setBackgroundColor(Color.parseColor("#ffffff"))
            .setOkButton(
                R.string.share_ok
            ) { dialog, v ->
                dialog?.dismiss()
                finish()
                true
            }
            .setOkTextInfo(TextInfo().setFontColor(Color.parseColor("#ff9529")))
            .setCancelTextInfo(TextInfo().setFontColor(Color.parseColor("#333333")))
            .setRadius(2f)

    }

    private fun getAIResult(imgUrl: String) {
        // Sends the uploaded image URL with the city id (or "0") and the current coordinates.
        val labelId = city?.id ?: "0"
        ApiBaiduUtils.getIdentifyResult(
            imgUrl, "1", labelId, lat, lng,
            object : BaseV2Api.INetCallback<ArrayList<IdentifyBean?>> {
                // On failure, labels fall back to id "1", the share text is reset to the default
                // weather text, and the recognition area is hidden.
                override fun onFail(sign: String, errMsg: String?) {
                    val arrayOf = arrayOf("1")
                    updateDefaultLabel(arrayOf)
                    mBinding.etShareText.setText(defaultWeather())
                    showAndHideBaiKe(false)
                    showTextAndImg(false)
                    mBinding.discernLayout.visibility = View.GONE
                    cancelProgress()
                }

                // On success, up to the first three results are kept and a manual-input row with
                // label id "19" is appended. For example, 5 results give 4 rows with input at
                // index 3. Empty data gives only the input row, so its "19" labels are applied.
                override fun onSuccess(sign: String, data: ArrayList<IdentifyBean?>) {
                    cancelProgress()
                    // 最多取前3个识别结果
                    val beans = ArrayList<IdentifyBean?>()
                    if (data.size > 3) {
                        val subList = data.subList(0, 3)
                        beans.addAll(subList)
                    } else {
                        beans.addAll(data)
                    }

                    if (data.isEmpty()) {
                        showAndHideBaiKe(false)
                        showTextAndImg(false)
                        mBinding.discernLayout.visibility = View.GONE
                    } else {
                        //显示默认的label
                        setShareAIContent(data[0]!!)
                    }
                    //添加输入框
                    val bean = IdentifyBean()
                    bean.setName(getString(R.string.share_text_input))
                    bean.setSimilarity("")
                    bean.setLabelId(arrayOf("19"))
                    beans.add(bean)

                    // Row 0 is highlighted and its labels applied as if it were clicked. pos is
                    // not changed here and keeps its value.
                    mDiscernAdapter.setSelectPosition(0)
                    mDiscernAdapter.setList(beans)

                    //模拟点击更新标签
                    updateDefaultLabel(beans[0]!!.getLabelId())
                }
            }
        )
    }

    /**
     * Wraps str by measured width and appends it to stringBuilder. Widths are summed at 16dp; once
     * the sum exceeds four times bookPagerAdapter, the text is cut after the next "。" at or after
     * that character, and the piece is trimmed and ended with a newline. The remaining text is
     * trimmed and appended at the end. The return value is the whole builder, including any prefix
     * the caller had already added.
     */
    private fun getCharWidth(
        str: String,
        bookPagerAdapter: Int,
        stringBuilder: StringBuilder
    ): String {
        val charLength = str.length
        val paint = Paint()
        var textSize = Tools.dip2px(this, 16)
        paint.textSize = textSize.toFloat()
        val widths = FloatArray(charLength)
        paint.getTextWidths(str, widths)
        var precedingCharCount = 0f
        var lastCount = 0
        for (k in 0 until charLength) {
            precedingCharCount += widths[k]
            // For example, with bookPagerAdapter 1000 the cut happens once the running width
            // passes 4000 px.
            if (precedingCharCount > bookPagerAdapter * 4) {
                // indexOf returns -1 when no "。" follows, so this becomes 0. In that case, or when
                // it is not past lastCount, the rest is appended and the loop stops.
                val indexOf = str.indexOf("。", k) + 1
                if (indexOf > lastCount) {
                    val substring = str.substring(lastCount, indexOf)
                    val length = substring.length
                    // This loop trims characters <= ' ' from both ends, as String.trim does. i
                    // ends at the first kept character and endTrim at the last.
                    var isTrim1 = false
                    var i = 0
                    var endTrim = length - 1
                    while (i <= endTrim) {
                        val startCh =
                            substring[if (!isTrim1) i else endTrim]
                        val isStartTrim = startCh <= ' '
                        if (isTrim1) {
                            if (!isStartTrim) break
                            endTrim--
                        } else if (!isStartTrim) {
                            isTrim1 = true
                        } else {
                            i++
                        }
                    }
                    stringBuilder.append(substring.subSequence(i, endTrim + 1).toString() + "\n")
                    precedingCharCount = 0f
                    lastCount = indexOf
                } else {
                    val substring = str.substring(lastCount, charLength)
                    val length = substring.length
                    var isTrim1 = false
                    var i = 0
                    var endTrim = length - 1
                    while (i <= endTrim) {
                        val startCh =
                            substring[if (!isTrim1) i else endTrim]
                        val isStartTrim = startCh <= ' '
                        if (isTrim1) {
                            if (!isStartTrim) break
                            endTrim--
                        } else if (!isStartTrim) {
                            isTrim1 = true
                        } else {
                            i++
                        }
                    }
                    stringBuilder.append(
                        substring.subSequence(i, endTrim + 1).toString()
                    )
                    // The break exits before the final-character block, so the tail is not
                    // appended twice.
                    break
                }
            }
            // Appends whatever remains after the last cut. If a cut ended exactly at the string's
            // end, this appends an empty piece.
            if (k == charLength - 1) {
                val substring = str.substring(lastCount, charLength)
                val length = substring.length
                var isTrim1 = false
                var i = 0
                var endTrim = length - 1
                while (i <= endTrim) {
                    val startCh =
                        substring[if (!isTrim1) i else endTrim]
                    val isStartTrim = startCh <= ' '
                    if (isTrim1) {
                        if (!isStartTrim) break
                        endTrim--
                    } else if (!isStartTrim) {
                        isTrim1 = true
                    } else {
                        i++
                    }
                }
                val end = endTrim + 1
                stringBuilder.append(substring.subSequence(i, end).toString())
            }
        }
        return stringBuilder.toString()
    }

    /**
     * 拼接百科内容并按宽度换行
     * @param str
     * @return
     */
    private fun getBaikeContent(str: String): String {
        val stringBuilder = StringBuilder()
        if (str.contains("\uD83C\uDF0F")) {
            val split = str.split("\uD83C\uDF0F".toRegex()).dropLastWhile { it.isEmpty() }
            val array: Array<String> = split.toTypedArray()
            if (array.isNotEmpty()) {
                val labelPrint = array[0]
                stringBuilder.append(labelPrint)
            }

            // Only the first two parts are used; any text after a second marker is dropped.
            return if (array.size > 1) {
                val contentStr = "\uD83C\uDF0F${array[1]}"
                val width: Int = getScreenWidth(this) -
                        Tools.dip2px(this, 15) * 2
                //根据paint 返回的比例测量内容
                getCharWidth(contentStr, width, stringBuilder)
            } else {
                defaultWeather()
            }
        }
        // Without the marker, the input is discarded and the default weather text is returned.
        return defaultWeather()
    }

    /**
     * 发布分享
     */
    private fun onSendShare() {
        // Stops before showing progress when offline, so no dialog is left open.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            ToastUtils.show(R.string.no_network)
            return
        }
        //进度
        showProgress(getString(R.string.sharing), false)

        val userId = PreferenceUtil.getUserId(this)
        val date = Tools.getCurrentTime()
        var sharetext = mBinding.etShareText.text.toString()

        // 开启百科分享
        if (mBinding.checkBox.isChecked) {
            // trimIndent removes the common indentation and the blank first and last lines. For
            // example, "hello" and "desc" become "hello", a blank line, then the marker followed
            // by "desc".
            if (!TextUtils.isEmpty(baiKeContent)) {
                // 播报后面的话
                sharetext = """
     $sharetext
     
     🌏$baiKeContent
     """.trimIndent()
            }
        }

        if (TextUtils.isEmpty(sharetext)) {
            sharetext = ""
        }
        // Publishes the address shown on screen, mapping the unknown placeholder to "".
        val address = mBinding.tvAddress.text.toString().trim()
        val fullAddress: String = if (TextUtils.equals(address, resources.getString(R.string.share_address_nuknown))) {
            ""
        } else {
            address
        }
        // Without an aqi level both values default to "1"; without a current temperature the
        // sentinel "-1000" is sent.
        var aqiLevel = "1"
        var aqi = "1"
        val aqiBean = city?.aqi
        if (aqiBean != null) {
            if (!TextUtils.isEmpty(aqiBean.level)) {
                aqiLevel = aqiBean.level
                aqi = aqiBean.getAQI()
            }
        }
        var temp = "-1000"
        val weatherBean = city?.weatherBean
        if (weatherBean != null) {
            if (weatherBean.currentTemp.isNotBlank()) {
                temp = weatherBean.currentTemp
            }
        }

        // 默认坐标不上传
        if (lat == 39.90403 && lng == 116.407525) {
            lat = 0.0
            lng = 0.0
        }

        // Both branches build the same request except for the dates. A reissue uses its own time
        // for all three date arguments, while a normal post uses Tools.getCurrentTime().
        if (isReissue) {
            //重新发布的需要单独做用户时间
            val date1 = Tools.dateFormat.format(Date(reissueTime))
            val add: BaseApi<AddShareApi.AddShareResp> = AddShareApi(
                userId,
                date1,
                sharetext,
                "",
                fullAddress,
                "",
                lat, lng,
                province,
                cityName,
                area,
                0,
                aqiLevel,
                "0", date1, date1, "", "0",
                "", isReissue, "", "", isBobao, aqi, temp, ""
            )
            add.setCallback(object : BaseApi.INetCallback<AddShareApi.AddShareResp> {
                override fun onFail(sign: String, errMsg: String?) {
                    //取消进度
                    cancelProgress()
                    if (errMsg != null) {
                        ToastUtils.show(errMsg)
                    }
                }

                // Keeps the returned topic for later sharing, records the analytics event, and
                // continues to labels using the new share id.
                override fun onSuccess(
                    sign: String,
                    data: AddShareApi.AddShareResp
                ) {
                    val weiBoHuaTi = data.WeiBoHuaTi
                    topicStr = weiBoHuaTi
                    MobclickAgent.onEvent(
                        this@EditableActivity,
                        "Event_Commit_picNum"
                    )
                    val shareId = data.shareid
                    uploadShareLabel(shareId)
                }
            })
            add.execute()
        } else {
            //正常发布
            val add: BaseApi<AddShareApi.AddShareResp> = AddShareApi(
                userId,
                date,
                sharetext,
                "",
                fullAddress,
                "",
                lat, lng,
                province,
                cityName,
                area,
                0,
                aqiLevel,
                "0", date, date, "", "0",
                "", isReissue, "", "", isBobao, aqi, temp, ""
            )
            add.setCallback(object : BaseApi.INetCallback<AddShareApi.AddShareResp> {
                // Failure stops the chain here, and nothing has been created yet for this attempt.
                override fun onFail(sign: String, errMsg: String?) {
                    //取消进度
                    cancelProgress()
                    if (errMsg != null) {
                        ToastUtils.show(errMsg)
                    }
                }

                override fun onSuccess(
                    sign: String,
                    data: AddShareApi.AddShareResp
                ) {
                    val weiBoHuaTi = data.WeiBoHuaTi
                    topicStr = weiBoHuaTi
                    MobclickAgent.onEvent(
                        this@EditableActivity,
                        "Event_Commit_picNum"
                    )
                    val shareId = data.shareid
                    uploadShareLabel(shareId)
                }
            })
            add.execute()
        }

    }


    //上传分享的标签
    private fun uploadShareLabel(shareId: String) {
        // With no labels chosen the chain goes straight to images.
        if (mSelectedLabel.isEmpty()) {
            uploadShareImage(0, shareId)
            return
        }
        // More than three labels are cut to the first three in place, which also changes the chip
        // selection state.
        if (mSelectedLabel.size > 3) {
            val shares: ArrayList<ShareLabel> = ArrayList()
            for (i in 0..2) {
                shares.add(mSelectedLabel[i])
            }
            mSelectedLabel.clear()
            mSelectedLabel.addAll(shares)
        }
        val uploadShareLabelApi: BaseApi<BaseApi.Response> = UploadShareLabelApi(
            shareId,
            mSelectedLabel
        )
        // Label failure does not abort: both outcomes continue with the first image.
        uploadShareLabelApi.setCallback(object : BaseApi.INetCallback<BaseApi.Response> {
            override fun onFail(sign: String, errMsg: String) {
                uploadShareImage(0, shareId)
            }

            override fun onSuccess(sign: String, data: BaseApi.Response) {
                uploadShareImage(0, shareId)
            }
        })
        uploadShareLabelApi.execute()
    }

    /**
     * Uploads images one at a time, each success calling this method with the next index. For
     * example, with 5 images the progress shows "1/5" to "5/5". Once the index reaches the list
     * size (immediately when there are no images), the success path runs.
     */
    private fun uploadShareImage(startIndex: Int, shareID: String) {
        if (startIndex < mSelectPath.size) {
            val origin: String = mSelectPath[startIndex]
            val isCover = startIndex == mCoverIndex
            showProgress((startIndex + 1).toString() + "/" + mSelectPath.size)

            // 先压缩到本地
            var writeFilePath = mSelectPath[startIndex]

            // 如果 writeFilePath 以file:// 开头 那么就截取掉file:// 这段
            if (writeFilePath.startsWith("file://")) {
                writeFilePath = writeFilePath.replace("file://", "")
            }
            //压缩图片
            writeFilePath = BitmapUtils.compressImage(writeFilePath, null, MAX_IMAGE_SIZE)


            val uploadShareImageApi: BaseV2Api<String> = UploadShareImageApi(
                PreferenceUtil.getUserId(this),
                shareID,
                writeFilePath, Tools.getCurrentTime(), isCover
            )

            val _path = writeFilePath
            uploadShareImageApi.setCallback(object : BaseV2Api.INetCallback<String> {
                override fun onSuccess(
                    sign: String,
                    data: String
                ) {
                    uploadShareImage(startIndex + 1, shareID)
                    //如果压缩后的地址和本地不一致 说明存在本地压缩 用完删除压缩图片
                    if (origin != _path) {
                        File(_path).delete()
                    }
                }

                // Any failed image stops the chain, shows the error, and asks the server to delete
                // the share created earlier.
                override fun onFail(sign: String, errMsg: String?) {
                    cancelProgress()
                    if (errMsg != null) {
                        ToastUtils.show(errMsg)
                    }
                    //上传失败 需要将服务器上的分享删除
                    deleteShare(shareID)

                    if (origin != _path) {
                        File(_path).delete()
                    }

                }
            })
            uploadShareImageApi.execute()
        } else {
            // The success tip opens the platform share dialog when dismissed. The description
            // update is sent at the same time, not after the dialog.
            cancelProgress()
            TipDialog.show(
                getString(R.string.share_release_succeed),
                WaitDialog.TYPE.SUCCESS
            )
                .setDialogLifecycleCallback(object : DialogLifecycleCallback<WaitDialog>() {
                    override fun onDismiss(dialog: WaitDialog) {
                        super.onDismiss(dialog)
                        showShare()
                    }
                })
            modifyDescribe(shareID)
        }
    }


    private fun modifyDescribe(shareId: String) {
        // Sends whichever of aiResultName and userInput is set for the new share.
        ApiShareUtils.modifyShareDescribe(
            shareId,
            aiResultName,
            userInput,
            EditableActivityModifyDescribeClosure()
        )
    }


    /**
     * 展示分享
     */
    private fun showShare() {

        // The dialog cannot be cancelled. Close and cancel both finish with a result, while a
        // platform button closes it only after its app check passes.
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.layout_share_dialog) {
            override fun onBind(dialog: CustomDialog, v: View) {
                val close_button = v.findViewById<ImageView>(R.id.close_button)
                close_button.setOnClickListener {
                    finishWithResult()
                    dialog.dismiss()
                }
                val share_cancel = v.findViewById<TextView>(R.id.share_cancel)
                share_cancel.setOnClickListener {
                    finishWithResult()
                    dialog.dismiss()
                }

                val share_bottom_weiBo = v.findViewById<LinearLayout>(R.id.linearLayout_weibo)
                val share_bottom_weiXin =
                    v.findViewById<LinearLayout>(R.id.share_bottom_weiXin)
                val share_bottom_pengYouQuan =
                    v.findViewById<LinearLayout>(R.id.share_bottom_pengYouQuan)
                val share_bottom_kongJian =
                    v.findViewById<LinearLayout>(R.id.share_bottom_kongJian)
                share_bottom_weiBo.setOnClickListener {
                    if (UMShareAPI.get(mContext).isInstall(
                            this@EditableActivity,
                            SHARE_MEDIA.SINA
                        )
                    ) {
                        shareToSina()
                        dialog.dismiss()
                    } else {
                        ToastUtils.show(R.string.share_dialog_sina)
                    }
                }
                share_bottom_weiXin.setOnClickListener {
                    if (UMShareAPI.get(mContext).isInstall(
                            this@EditableActivity,
                            SHARE_MEDIA.WEIXIN
                        )
                    ) {
                        shareToWeiXin()
                        dialog.dismiss()
                    } else {
                        ToastUtils.show(R.string.share_dialog_weixin)
                    }
                }
                // The friends-circle option uses the WEIXIN install check, and the space option
                // uses the QQ check.
                share_bottom_pengYouQuan.setOnClickListener {
                    if (UMShareAPI.get(mContext).isInstall(
                            this@EditableActivity,
                            SHARE_MEDIA.WEIXIN
                        )
                    ) {
                        shareToWeiChat()
                        dialog.dismiss()
                    } else {
                        ToastUtils.show(R.string.share_dialog_weixin)
                    }
                }
                share_bottom_kongJian.setOnClickListener {
                    if (UMShareAPI.get(mContext).isInstall(
                            this@EditableActivity,
                            SHARE_MEDIA.QQ
                        )
                    ) {
                        shareToQQZone()
                        dialog.dismiss()
                    } else {
                        ToastUtils.show(R.string.share_dialog_qq)
                    }
                }
            }
        }).setCancelable(false).setMaskColor(Color.parseColor("#A6000000"))
    }

    private fun shareToSina() {
        // Each platform helper shows a toast and then calls share with its media type.
        Toast.makeText(this, R.string.share_choice_weibo, Toast.LENGTH_SHORT).show()
        share(SHARE_MEDIA.SINA)
    }

    private fun shareToWeiXin() {
        Toast.makeText(this, R.string.share_choice_weixin, Toast.LENGTH_SHORT).show()
        /**
         * 如果有安装微信应用，则调用微信sdk
         */
        share(SHARE_MEDIA.WEIXIN)
    }

    private fun shareToWeiChat() {
        Toast.makeText(this, R.string.share_choice_weixin_circle, Toast.LENGTH_SHORT).show()
        /**
         * 如果有安装微信应用，则调用微信sdk
         */
        share(SHARE_MEDIA.WEIXIN_CIRCLE)
    }

    private fun shareToQQZone() {
        Toast.makeText(this, R.string.share_choice_qq, Toast.LENGTH_SHORT).show()
        share(SHARE_MEDIA.QZONE)
    }

    /**
     * 分享
     */
    private fun share(share_media: SHARE_MEDIA) {
        // With the checkbox on and a description present, the text plus marker and description is
        // wrapped by getBaikeContent; otherwise the edit text is used as-is.
        var shareText = ""

        // 开启百科分享
        if (mBinding.checkBox.isChecked) {
            if (!TextUtils.isEmpty(baiKeContent)) {
                // 播报后面的话
                val sharetext = " " + mBinding.etShareText.text + " 🌏" + baiKeContent + " "
                shareText = getBaikeContent(sharetext.trimIndent())
            } else {
                shareText = mBinding.etShareText.text.toString()
            }
        } else {
            shareText = mBinding.etShareText.text.toString()
        }

        // The recognition name, or failing that the manual input, is prefixed with "。"; for
        // example, name "X" and text "T" give "X。T".
        if (!TextUtils.isEmpty(aiResultName)) {
            shareText = aiResultName + "。" + shareText
        } else if (!TextUtils.isEmpty(userInput)) {
            shareText = userInput + "。" + shareText
        }

        var cover = ""
        if (TextUtils.isEmpty(cover)) {
            // The cover comes from mSelectPath at mCoverIndex, or the last image when images were
            // deleted past it. The full mSelectPath list is shared, not just the cover.
            cover = mSelectPath[minOf(mCoverIndex, mSelectPath.size - 1)]
        }
        if (!TextUtils.isEmpty(cover)) {
            // The whole mSelectPath list is shared with the topic text appended.
            UmengLoginShare.shareTextAndImage(this, mSelectPath, shareText + topicStr, share_media, false,
                object : UMShareListener {
                    override fun onStart(platform: SHARE_MEDIA) {
                        // Only WEIXIN sets the flag, so onRestart finishes the screen on return
                        // from that app.
                        if (platform == SHARE_MEDIA.WEIXIN) {

                            isSharing = true
                        }
                    }

                    // Shows the credit toast and starts the lifecycle-scoped block before
                    // finishing.
                    override fun onResult(platform: SHARE_MEDIA) {
                        ToastUtils.show(R.string.share_get_credit)

                        this@EditableActivity.scopeNetLife(block = EditableActivityShareOnResultClosure1x1())

                        finishWithResult()
                    }

                    override fun onError(platform: SHARE_MEDIA, t: Throwable) {
                        finishWithResult()
                    }

                    override fun onCancel(platform: SHARE_MEDIA) {
                        finishWithResult()
                    }
                })
        }
    }

    private fun finishWithResult() {
        // When AppConfig.tabIndex is 0 the list screen is not opened. In all cases the result code
        // 277 is set before finishing.
        if (AppConfig.tabIndex == 0) {

        } else {
            goToIntent()
        }
        setResult(277)
        finish()
    }

    private fun goToIntent() {
        // Opens the share list screen with fixed arguments.
        val intent = ShareTabListActivity.createIntent(this, "1", "实景", false, null)
        startActivity(intent)
    }


    /**
     * 根据标签的id 来更新标签选择
     * @param allTag
     * @param defaultTag
     */
    private fun addTagView(allTag: List<ShareLabel>, defaultTag: Array<String>) {
        //清理
        mBinding.labelContainer.removeAllViews()
        mBinding.selectedLabelContainer.removeAllViews()
        mSelectedLabel.clear()
        var i = 0
        val l = allTag.size
        while (i < l) {
            val textView = TextView(this)
            textView.text = allTag[i].name
            textView.gravity = Gravity.CENTER
            textView.textSize = 11f
            val i1 = resources.getDimensionPixelSize(R.dimen.dimen_70)
            val i2 = resources.getDimensionPixelSize(R.dimen.dimen_27)
            textView.minWidth = i1
            textView.minHeight = i2
            textView.setBackgroundResource(R.drawable.app_bg_grey_select)
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.black))
            val finalI: Int = i
            // Taps on an already selected label do nothing, and a fourth label is refused with a
            // toast. A new selection turns the text blue and adds a chip.
            textView.setOnClickListener {
                if (mSelectedLabel.contains(allTag[finalI])) { //已经选择
                } else if (mSelectedLabel.size >= 3) { //限制3个
                    Toast.makeText(
                        this,
                        getString(R.string.share_tag_choice_max),
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    //选择
                    if (!textView.isSelected) {
                        textView.isSelected = true
                        textView.setTextColor(Color.parseColor("#064CFC"))
                        selectLabel(allTag[finalI], finalI)
                    }
                }
            }
            //添加
            mBinding.labelContainer.addView(textView)
            i++
        }

        //选择已有的标签
        mBinding.labelContainer.postDelayed({
            for (prepos in allTag.indices) {
                val label = allTag[prepos]
                for (id in defaultTag) {
                    if (id == "" + label.id) {
                        mBinding.labelContainer.getChildAt(prepos).performClick()
                    }
                }
            }
        }, 200)
    }

    /**
     * A failure leaves the cache empty, so the next updateDefaultLabel fetches again.
     */
    private fun loadAllTag(defaultTag: Array<String>) {
        ApiShareUtils.getShareLabelList(
            "0",
            "0",
            false,
            object : BaseV2Api.INetCallback<List<ShareLabel>> {
                override fun onFail(sign: String, errMsg: String?) {

                }

                override fun onSuccess(sign: String, data: List<ShareLabel>) {
                    allLabel.addAll(data)
                    addTagView(data, defaultTag)
                }
            })
    }

    /**
     * 选中手动输入的标签id
     * @param label
     * @param pos
     */
    private fun selectLabel(label: ShareLabel, pos: Int) {
        // Adds the label and a removable chip. Removing the chip drops the label, unselects the
        // source chip at pos, and sets its colour to black_2E.
        mSelectedLabel.add(label)
        @SuppressLint("InflateParams") val view = View.inflate(
            mContext,
            R.layout.item_share_label_select,
            null
        )
        val name = view.findViewById<TextView>(R.id.label_name)
        val delete = view.findViewById<ImageView>(R.id.label_delete)
        name.text = label.name
        delete.setOnClickListener {
            mSelectedLabel.remove(label) //移除
            mBinding.selectedLabelContainer.removeView(view)
            mBinding.labelContainer.getChildAt(pos).isSelected = false
            val inputTagText =
                mBinding.labelContainer.getChildAt(pos) as TextView
            inputTagText.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.black_2E
                )
            )
        }
        mBinding.selectedLabelContainer.addView(view)
    }

    /**
     * 通过封装的统一设置控件的百科内容
     *
     * @param data
     */
    private fun setShareAIContent(data: IdentifyBean) {
        // Choosing a recognition result replaces any manual input.
        aiResultName = data.getName()
        userInput = ""

        //对封装的对控件的显示进行控制
        if (TextUtils.isEmpty(data.getDescribe())) {
            //百科库里边没有识别到任何东西
            showAndHideBaiKe(false)
            mBinding.tvAlBaikeContent.text = ""
            mBinding.tvBaikeContent.text = ""
            mBinding.tvAlBaikeImgText.text = ""
            mBinding.tvBaikeContentImgText.text = ""
            baiKeContent = ""
        } else {
            showAndHideBaiKe(true)

            //是否显示图片和字体
            if (TextUtils.isEmpty(data.getImgUrl())) {
                showTextAndImg(false)
                mBinding.tvAlBaikeContent.text = Tools.formatText(data.getDescribe())
                mBinding.tvBaikeContent.text = Tools.formatText(data.getDescribe())
            } else {
                showTextAndImg(true)
                mBinding.tvAlBaikeImgText.setTextColor(ContextCompat.getColor(mContext, R.color.black_2E))
                mBinding.tvAlBaikeImgText.text = Tools.formatText(data.getDescribe())
                mBinding.tvBaikeContentImgText.setTextColor(ContextCompat.getColor(mContext, R.color.black_2E))
                mBinding.tvBaikeContentImgText.text = Tools.formatText(data.getDescribe())

                // 两张百科图片
                mBinding.idAlBaikeImg.load(data.getImgUrl())
                mBinding.idBaikeContentImg.load(data.getImgUrl())
            }

            //百科内容
            baiKeContent = Tools.formatText(data.getDescribe())
        }
    }


    /**
     * Forwards resume to the map view and clears the sharing flag after onRestart has had a chance
     * to read it.
     */
    override fun onResume() {
        super.onResume()
        mBinding.zdMap.onResume()
        isSharing = false
    }

    override fun onRestart() {
        super.onRestart()
        if (isSharing) {
            isSharing = false
            finishWithResult()
        }
    }

    /**
     * The map view needs pause and destroy forwarded from the activity.
     */
    override fun onPause() {
        super.onPause()
        mBinding.zdMap.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.zdMap.onDestroy()
        // Releases the share helper bound to this activity.
        UmengLoginShare.release(this)
    }

    /**
     * Sends the user id as the token. A non-empty URL in the response triggers recognition, while
     * an empty one leaves the progress dialog for later steps.
     */
    private fun uploadImage(cropImagePath: String) {
        val token = PreferenceUtil.getUserId(applicationContext)
        showProgress(getString(R.string.share_uploading))
        ApiBaiduUtils.uploadIdentifyImage(
            cropImagePath, token, object : BaseV2Api.INetCallback<String> {

                override fun onFail(sign: String, errMsg: String?) {
                    showAndHideBaiKe(false)
                    mBinding.discernLayout.visibility = View.GONE
                    cancelProgress()
                }

                override fun onSuccess(sign: String, data: String) {

                    if (!TextUtils.isEmpty(data)) {
                        //请求AI
                        getAIResult(data)
                    }
                }

            })
    }

    /**
     * Treats the keyboard as open when more than 20% of the root height lies below the visible
     * frame. For example, root 2000 px with bottom 1200 gives 800 > 400, so true; bottom 1900
     * gives 100, so false.
     */
    private fun isKeyboardVisible(rootView: View): Boolean {
        val r = Rect()
        rootView.getWindowVisibleDisplayFrame(r)
        val heightDiff = rootView.rootView.height - r.bottom
        return heightDiff > rootView.rootView.height * 0.2
    }

    companion object {
        /**
         * Passed to BitmapUtils.compressImage as the size limit for each uploaded image.
         */
        const val MAX_IMAGE_SIZE = 200

        // 最大数
        const val DEFAULT_IMAGE_COUNT = 9

        // extra
        const val EXTRA_CACHE_KEY = "cache_key" // activity cache key

        const val EXTRA_REISSUE = "is_reissue"
        const val EXTRA_TIME = "time"
        const val EXTRA_SAVED_IMAGE_PATH = "EXTRA_SAVED_IMAGE_PATH"
        const val EXTRA_CROP_IMG_PATH = "crop_image_path"
        const val EXTRA_TAB_LABEL_BOBAO = "tab_label_bobao"
    }
}
