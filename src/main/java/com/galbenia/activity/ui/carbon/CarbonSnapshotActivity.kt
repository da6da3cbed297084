/*
 * Lets the user annotate one picked photo with carbon-emission watermarks, then publish it or
 * share it. The photo path from the "select_result" extra is compressed and uploaded for
 * recognition. Up to three returned candidates plus a manual-search entry fill a list, and the
 * server is asked for the carbon type of the chosen one. Type 3 fills a coefficient title, a
 * description and a related-items grid; types 1 and 4 go through car lookups and car pickers. Each
 * path draws bitmaps onto the sticker panel under the numeric ids listed in the companion object.
 * Many mutable fields act as shared state: they are written by clicks, searches, picker results
 * and network callbacks, and read when publishing. Publishing captures the marker layout to a
 * file, compresses it, uploads it and submits the record. share() captures the same layout and
 * hands it, with the text, to UmengLoginShare.
 */
package com.galbenia.activity.ui.carbon

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.media.ExifInterface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import coil.load
import coil.transform.RoundedCornersTransformation

import com.bm.pollutionmap.bean.WeatherBean
import com.bm.pollutionmap.db.entities.CityBean
import com.bm.pollutionmap.share.UmengLoginShare
import com.bm.pollutionmap.util.BitmapUtils
import com.bm.pollutionmap.util.Constant
import com.bm.pollutionmap.util.DensityUtil
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.util.Tools
import com.bm.pollutionmap.util.spannable.SimpleText
import com.drake.net.utils.scopeNetLife
import com.drake.spannable.addSpan
import com.drake.spannable.replaceSpan
import com.drake.spannable.span.CenterImageSpan
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.galbenia.activity.R
import com.galbenia.activity.adapter.CapacityAdapter
import com.galbenia.activity.adapter.CarbonAiAdapter
import com.galbenia.activity.adapter.CarbonCorrelationAdapter
import com.galbenia.activity.base.App
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.bean.CacheCarData
import com.galbenia.activity.bean.CarInfoBean
import com.galbenia.activity.bean.CarListBean
import com.galbenia.activity.bean.CarbonAiBean
import com.galbenia.activity.bean.CarbonType
import com.galbenia.activity.bean.Label
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.databinding.IpeCarbonSnapshotLayoutBinding
import com.galbenia.activity.ext.hasSoftInput
import com.galbenia.activity.ext.hideSoftInput
import com.galbenia.activity.ext.setWindowSoftInput
import com.galbenia.activity.ext.showSoftInput
import com.galbenia.activity.net.CarbonUtils
import com.galbenia.activity.net.UploadImageUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.Serializable

/**
 * @description: 碳拍摄
 */

class CarbonSnapshotActivity : BaseActivity<IpeCarbonSnapshotLayoutBinding>() {

    var pageType = 68
    /**
     * Adapter for the recognised candidates; its selectPosition is compared with -1 in
     * carbonCalculate to decide whether a capacity dialog or a coefficient marker may be shown.
     */
    private var mDiscernAdapter: CarbonAiAdapter? = null
    /**
     * Type code of the last fetchCarbonCommonPanDuan result, passed back as the last argument of
     * fetchGetCarCarbonInfo.
     */
    private var typeId: Int = 0
    /**
     * Launches CarModelActivity and CarSeriesListActivity and delivers their result code and
     * Intent to the lambdas given at launch.
     */
    private val startActivityLauncher = StartActivityLauncher(this)
    private var weatherBean: WeatherBean? = null
    private var city: CityBean? = null
    /**
     * Fuel filter for fetchGetCarCarbonInfo; taken from labelBeans on a label click and reset to 0
     * whenever a new candidate or search keyword is chosen.
     */
    private var fuelId: Int = 0
    /**
     * Model filter for fetchGetCarCarbonInfo; set from the "model_id" result of CarModelActivity
     * and reset to 0 on every new candidate, search or fuel label.
     */
    private var modelId: Int = 0
    /**
     * Starts as the first picked photo; saveWatermark later replaces it with the path of the
     * captured watermark image, so any read after publishing starts sees the new file.
     */
    private var imgPath: String = "" //图像地址
    /**
     * Location fields copied from the locally stored city in initDate; they keep their empty or
     * 0.0 defaults when no city is stored, and are sent with the upload and the submission.
     */
    private var address: String = ""
    private var province: String = ""
    private var cityName: String = ""
    private var area: String = ""
    private var lat: Double = 0.0
    private var lng: Double = 0.0
    /**
     * Photo paths from the "select_result" extra; only the first one is used.
     */
    private var result: List<String>? = null
    /**
     * Coefficient sent with the submission; server values overwrite it, and defaultWatermark
     * resets it to "0" whenever a fallback watermark is drawn.
     */
    private var carbonxishu: String = "0" //碳排放系数
    private var carbonImageAdapter: CarbonCorrelationAdapter? = null
    /**
     * Category names sent with the submission; carbonCalculate takes them from the server, and
     * updateCarInfo sets them to fixed car values.
     */
    private var className: String = ""
    private var enClassName: String = ""
    private var unit: String = "" //单位
    /**
     * Last description written into etInput; defaultWatermark writes it back into the field even
     * when called with a null content.
     */
    private var editContent: String = ""
    /**
     * Format string ending in "%s"; String.format puts a description where the %s stands, e.g. a
     * prefix "P" and "abc" give "Pabc".
     */
    private var defaultText: String = ""
    private var carbonText: String = ""
    /**
     * Picks the default car marker layout in createCarMarketBitmap and decides in refreshCarUI
     * whether carbonText is appended to the description.
     */
    private var shareType: ShareType = ShareType.CARBON
    /**
     * Name of the candidate clicked last; a click on the same name skips the state reset, and
     * publishing demands typed text while it equals the manual-search entry.
     */
    private var carbonSelectName: String = ""
    /**
     * Car models from the last updateCarInfo response, passed as a Serializable extra to
     * CarModelActivity.
     */
    private var carList: ArrayList<CarListBean> = arrayListOf()
    /**
     * True only after the car-list row is tapped; while true, updateCarInfo keeps the current
     * carList instead of replacing it with the new response.
     */
    private var isClick: Boolean = false
    /**
     * Fuel labels read by index in the label click listener to get fuelId.
     */
    var labelBeans: List<Label> = mutableListOf()
    private var carInfoId: Int = 0
    private var selectType: String = ""
    /**
     * True until the first result has set the default list selection; each branch that handles it
     * sets it to false, so the automatic selection happens once.
     */
    private var isDefaultSelect: Boolean = true
    /**
     * Keyword for every carbon and car query; set from the clicked candidate, the typed search
     * text, or picker results.
     */
    private var aiResultName: String = "" //搜索关键字
    /**
     * Recognition id taken from the first result of uploadImage and sent with the submission.
     */
    private var carAiId: String = "0"
    private var aiType: String = ""
    private var imgLat: Float = 0.0f
    private var imgLng: Float = 0.0f
    private var imgTime: String = ""
    /**
     * Photo metadata line built by getImageInfo from the file name, EXIF time and EXIF position,
     * and sent with the submission; it stays empty unless getImageInfo runs.
     */
    private var imgInfo: String = ""

    enum class ShareType {
        CARBON, CAR, LOCAL_CAR
    }

    override fun getViewBinding(): IpeCarbonSnapshotLayoutBinding {
        return IpeCarbonSnapshotLayoutBinding.inflate(layoutInflater)
    }

    /**
     * Replaces AppConfig.cacheCarData with a new empty CacheCarData on every start, then reads the
     * photo and the cached city into the fields the later steps use.
     */
    override fun initDate(savedInstanceState: Bundle?) {
        super.initDate(savedInstanceState)
        AppConfig.cacheCarData = CacheCarData()
        intent?.let {
            //获取选择的照片
            result = intent.getStringArrayListExtra("select_result")
            // A missing extra leaves result null, and toString on a null receiver gives the text
            // "null"; an empty list makes first() throw.
            imgPath = result?.first().toString()
        }

        // A null city leaves the location fields at their defaults, and makes getCarbonType skip
        // its request and uploadImage skip the recognition call.
        city = PreferenceUtil.getLocalCity(this)
        city?.let {
            address = it.address
            province = it.province
            cityName = it.cityName
            area = it.district
            lat = it.latitude
            lng = it.longitude
        }
        weatherBean = city?.weatherBean
        carbonText = getString(R.string.carbon_content_des)
        defaultText = getString(R.string.carbon_easy_check) + "%s"
    }

    /**
     * Sets up insets, title bar, photo, lists and back handling, then asks for the media-location
     * and image permissions that reading EXIF needs.
     */
    override fun initViews() {
        super.initViews()
        val rootView = mBinding.root
        setupWindowInsets(rootView)
        initTitleBar()
        initImageView()
        initRecyclerView()
        initGridRecyclerView()
        onCallback()
        XXPermissions.with(mContext)
            .permission(Permission.ACCESS_MEDIA_LOCATION, Permission.READ_MEDIA_IMAGES)
            .request(object : OnPermissionCallback {
                // getImageInfo runs whenever onGranted is called, whatever the all flag says;
                // without a grant imgInfo stays empty.
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    getImageInfo()
                }
            })
    }

    /**
     * Reads GPS and time from the photo's EXIF and joins them with the file name. Example: "a.jpg"
     * with no EXIF time and no GPS gives "a.jpg__0.0_0.0", because imgTime stays "" and both
     * coordinates stay 0.0.
     */
    private fun getImageInfo() {
        val latLong = FloatArray(2)
        val exifInterface = ExifInterface(imgPath)
        // getLatLong returns false and leaves the array untouched when the photo has no GPS tags,
        // so imgLat and imgLng keep 0.0.
        if (exifInterface.getLatLong(latLong)) {
            imgLat = latLong[0]
            imgLng = latLong[1]
        }
        val dateTime = exifInterface.getAttribute(ExifInterface.TAG_DATETIME)
        dateTime?.apply {
            // Spaces in the EXIF date-time become underscores, so the time stays one token inside
            // the underscore-joined imgInfo.
            imgTime = dateTime.replace(" ", "_")
        }
        imgInfo = "${File(imgPath).name}_${imgTime}_${imgLat}_${imgLng}"
    }

    /**
     * On SDK levels above TIRAMISU, the bottom bar is padded by the system-bar bottom inset; on
     * older levels it gets a fixed dp_30 padding.
     */
    private fun setupWindowInsets(rootView: View) {
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { view: View, windowInsets: WindowInsetsCompat ->
            val insets: Insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                mBinding.cltBottom.setPadding(0, 0, 0, insets.bottom)
            } else {
                mBinding.cltBottom.setPadding(0, 0, 0, getDimen(R.dimen.dp_30))
            }
            // The root's padding is cleared and the insets are returned unconsumed, so child views
            // still receive them.
            view.setPadding(0, 0, 0, 0)
            windowInsets
        }
    }

    /**
     * post defers the work until imgCarbon has been laid out, so stickerParams copies a real size;
     * the fingertip marker is then added 100 ms later at the top right under id 5.
     */
    private fun addFingertipMarket() {
        mBinding.imgCarbon.post {
            stickerParams()
            Handler(Looper.myLooper()!!).postDelayed({
                mBinding.stickerPanel.addBitImageTopRight(createFingertipMarketBitmap(), 5)
            }, 100)
            mBinding.stickerPanel.setHideRectAndBit(false)
        }
    }

    /**
     * Adds the generic default marker under id 1 after the sticker panel is sized, and hides the
     * tip image.
     */
    private fun addDefaultMarket() {
        mBinding.imgCarbon.post {
            stickerParams()
            Handler(Looper.myLooper()!!).postDelayed({
                mBinding.imgTips.visibility = View.GONE
                mBinding.stickerPanel.addBitImage(createCarMarketBitmap(), 1, true)
                mBinding.stickerPanel.setHideRectAndBit(false)
            }, 100)
        }
    }

    /**
     * Electric cars get a bottom-left marker under id 7; other cars get the default car marker at
     * bottom centre under id 1, and the tip image is lifted above it.
     */
    private fun addDefaultCarMarket(isEvCar: Boolean) {
        mBinding.imgCarbon.post {
            stickerParams()
            Handler(Looper.myLooper()!!).postDelayed({
                mBinding.imgTips.visibility = View.VISIBLE
                if (isEvCar) {
                    mBinding.stickerPanel.addBottomLeftBitImage(createEvCarMarketBitmap(), 7)
                } else {
                    mBinding.stickerPanel.addBottomCenterBitImage(createCarMarketBitmap(), 1)
                    val height = mBinding.stickerPanel.getCurrentItem(1).dstRect.height()
                    val params = mBinding.imgTips.layoutParams as ConstraintLayout.LayoutParams
                    params.setMargins(
                        0,
                        0,
                        0,
                        DensityUtil.pxToDp(height) + DensityUtil.pxToDp(height) / 3
                    )
                    mBinding.imgTips.layoutParams = params
                }
                mBinding.stickerPanel.setHideRectAndBit(false)
            }, 100)
        }
    }

    /**
     * The left button ends the screen with RESULT_OK; the right button publishes, unless manual
     * search is selected and no category text has been typed.
     */
    private fun initTitleBar() {
        mBinding.title.titleBar.setTitleMainText(getString(R.string.carbon_calculate))
        mBinding.title.titleBar.setOnLeftTextClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }
        mBinding.title.titleBar.setRightText(getString(R.string.publish))
        mBinding.title.titleBar.setOnRightTextClickListener {
            if (mBinding.etInputCategory.text.toString()
                    .isBlank() && carbonSelectName == getString(R.string.me_search)
            ) {
                ToastUtils.show(R.string.intput_category)
                return@setOnRightTextClickListener
            }
            onSendCarbonShare()
        }
    }

    /**
     * The back callback sets RESULT_OK, then disables itself so the dispatcher's onBackPressed
     * reaches the default handling instead of calling this callback again.
     */
    private fun onCallback() {
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                setResult(Activity.RESULT_OK)
                this.isEnabled = false
                onBackPressedDispatcher.onBackPressed()
            }
        }
        onBackPressedDispatcher.addCallback(
            this,
            onBackPressedCallback
        )
    }

    /**
     * Publishes the annotated photo: it captures the marker layout, compresses and uploads it,
     * then submits the upload's path and size with location, air-quality, weather, coefficient and
     * recognition fields.
     */
    private fun onSendCarbonShare() {
        showProgress(getString(R.string.sharing))
        scopeNetLife {
            // Selection frames and the tip image are hidden before saveWatermark captures the
            // layout, so they are not part of the saved image.
            mBinding.stickerPanel.setHideRectAndBit(false)
            if (mBinding.imgTips.visibility == View.VISIBLE) {
                mBinding.imgTips.visibility = View.GONE
            }
            saveWatermark()
            // This local path is the compressed copy; it shadows the field, which saveWatermark
            // has just pointed at the uncompressed capture.
            val imgPath =
                BitmapUtils.scaleBitmapByByte(imgPath, null, 200) //压缩图片
            val bean = UploadImageUtils.fetchUpLoadImage(
                AppConfig.userId,
                File(imgPath)
            )
            val userId = PreferenceUtil.getUserId(mContext)
            val currentTime = Tools.getCurrentTime()
            val title = mBinding.etInput.text.toString()
            val level: String
            val aqi: String
            // Without a cached AQI level, both level and aqi are sent as "1"; the city is
            // dereferenced with !! here.
            if (city!!.aqi == null || TextUtils.isEmpty(city!!.aqi.level)) {
                level = "1"
                aqi = "1"
            } else {
                level = city!!.aqi.level
                aqi = city!!.aqi.aqi
            }
            // Without cached weather, the temperature is sent as "-1000".
            val temperature = if (weatherBean == null) {
                "-1000"
            } else {
                weatherBean!!.currentTemp
            }
            CarbonUtils.fetchCarbonSubmit(
                userId,
                currentTime,
                title,
                address,
                lat,
                lng,
                province,
                cityName,
                area,
                level,
                bean.path,
                aqi,
                temperature,
                bean.width,
                bean.height,
                carbonxishu,
                className,
                enClassName,
                unit,
                aiResultName,
                aiType,
                carInfoId,
                carAiId,
                imgInfo
            )
        }.catch(CarbonSnapshotActivityOnSendCarbonShareClosure2).finally {
            // finally runs after both success and failure; the success tip is shown only when the
            // submission completed, i.e. the block ended without an error (it is null).
            cancelProgress()
            if (it == null) {
                TipDialog.show(
                    getString(R.string.publish_success),
                    WaitDialog.TYPE.SUCCESS
                ).setDialogLifecycleCallback(CarbonSnapshotActivityOnSendCarbonShareClosure3x1(this@CarbonSnapshotActivity))
            }
        }
    }

    /**
     * Loads the picked photo with Coil; a corner radius of 0f keeps the corners square.
     */
    private fun initImageView() {
        mBinding.imgCarbon.load(imgPath) {
            transformations(RoundedCornersTransformation(0f))
        }
    }

    /**
     * Uses a vertical list for candidates. Choosing a different candidate resets the car filters
     * and removes stickers 2, 3, 4, 6 and 7, keeping the default (1) and fingertip (5) markers.
     */
    private fun initRecyclerView() {
        mDiscernAdapter = CarbonAiAdapter()
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.adapter = mDiscernAdapter
        mDiscernAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as CarbonAiBean
            if (carbonSelectName != bean.name) {
                mDiscernAdapter?.setSelectPosition(position)
                fuelId = 0
                modelId = 0
                selectType = ""
                isClick = false
                hideSoftInput(this)
                mBinding.stickerPanel.deleteSticker(2, 3, 4, 6, 7)
            }
            // The manual-search entry shows the input row and keyboard and waits for a typed
            // search; any other entry hides the row and queries the carbon type for that entry's
            // name and type.
            if (TextUtils.equals(
                    bean.name,
                    getString(R.string.me_search)
                )
            ) {
                mBinding.cltEt.visibility = View.VISIBLE
                editContent = carbonText
                showSoftInput(mBinding.etInputCategory)
            } else {
                mBinding.cltEt.visibility = View.GONE
                mBinding.etInputCategory.setText("")
                aiResultName = bean.name
                aiType = bean.type
                getCarbonType(bean.type)
            }
            // Updated last, so the comparison above still sees the previous choice; clicking the
            // same entry again re-runs the query without resetting state.
            carbonSelectName = bean.name
        }
    }

    /**
     * The layout manager is left unset here; setupGrid installs a grid with one column per item
     * once data arrives.
     */
    private fun initGridRecyclerView() {
        carbonImageAdapter = CarbonCorrelationAdapter()
        mBinding.rvImg.adapter = carbonImageAdapter
    }


    /**
     * Wires the keyboard handling, the search actions, sticker touches, scrolling, the car-model
     * picker and the fuel labels.
     */
    override fun initEvents() {
        super.initEvents()
        setWindowSoftInput(
            float = mBinding.scrollerLayout,
            setPadding = true
        ) {
            // When the keyboard closes, focus leaves the category field.
            if (!this.hasSoftInput()) {
                mBinding.etInputCategory.clearFocus()
            }
        }

        mBinding.etInputCategory.setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            // Only the keyboard search action is consumed; it runs the same reset and query as the
            // search button but does not scroll to the top.
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // EditorInfo.IME_ACTION_SEARCH is the keyboard search key.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!mBinding.etInputCategory.text.toString().isBlank()) {
                        fuelId = 0
                        modelId = 0
                        selectType = ""
                        isClick = false
                        hideSoftInput(this@CarbonSnapshotActivity)
                        aiResultName = mBinding.etInputCategory.text.toString()
                        // An empty entity type is sent for typed searches, since no recognised
                        // type belongs to them.
                        getCarbonType("")
                    } else {
                        ToastUtils.show(R.string.intput_category)
                    }
                    return true
                }
                return false
            }
        })


        mBinding.tvSearch.setOnClickListener {
            if (!mBinding.etInputCategory.text.toString().isBlank()) {
                fuelId = 0
                modelId = 0
                selectType = ""
                isClick = false
                hideSoftInput(this@CarbonSnapshotActivity)
                aiResultName = mBinding.etInputCategory.text.toString()
                getCarbonType("")
                // Scrolls back to the top so the photo and its new watermark are in view.
                mBinding.scrollerLayout.smoothScrollTo(0, 0)
            } else {
                ToastUtils.show(R.string.intput_category)
            }
        }

        // While a finger is on the sticker panel, the parent is told not to intercept, so dragging
        // a sticker does not scroll the page; ACTION_UP gives scrolling back.
        mBinding.stickerPanel.setOnTouchListener { v, event ->
            if ((v != null) && v.id == R.id.sticker_panel) {
                v.parent.requestDisallowInterceptTouchEvent(true)
                if (event != null
                    && event.action == MotionEvent.ACTION_UP
                ) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            // Any touch hides the tip image, and ACTION_DOWN shows the selection frame; returning
            // false leaves the event to the panel's own handling.
            mBinding.imgTips.visibility = View.GONE
            if (event.action == MotionEvent.ACTION_DOWN) {
                mBinding.stickerPanel.setHideRectAndBit(true)
            }
            false
        }

        // Scrolling more than 100 px down hides the sticker selection frame.
        mBinding.scrollerLayout.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY > 100) {
                mBinding.stickerPanel.setHideRectAndBit(false)
            }
        }

        // Opens the car-model picker with the current keyword and list; isClick is set first so
        // the reload that follows keeps the list the user picked from.
        mBinding.lltCarList.setOnClickListener {
            isClick = true
            val intent = Intent(mContext, CarModelActivity::class.java)
            intent.putExtra("selectName", aiResultName)
            intent.putExtra("carList", carList as Serializable)
            startActivityLauncher.launch(intent) { code, result ->
                if (code == Activity.RESULT_OK) {
                    selectType = result?.getStringExtra("car_name") ?: ""
                    modelId = result?.getIntExtra("model_id", 0) ?: 0
                    // The picked model id also becomes carInfoId; updateCarInfo then overwrites
                    // carInfoId with the id from its response.
                    carInfoId = modelId
                    updateCarInfo()
                }
            }
        }

        // A fuel label switches the fuel filter, clears the model choice, and lets updateCarInfo
        // replace carList again.
        mBinding.label.setOnLabelClickListener { index, view, data ->
            isClick = false
            fuelId = labelBeans[index].id
            selectType = ""
            modelId = 0
            updateCarInfo()
        }
    }


    /**
     * Data loading starts with the photo upload and recognition, which then chains into the first
     * carbon-type query.
     */
    override fun loadData() {
        super.loadData()
        uploadImage()
    }

    /**
     * Asks the server how to treat aiResultName. Type 3 goes to the general coefficient path, type
     * 1 to the car path, and type 4 to the car-series picker. Other types only update typeId. With
     * no city, nothing is requested and nothing changes.
     */
    private fun getCarbonType(type: String) {
        scopeNetLife {
            val carbonType = if (city == null) {
                null
            } else {
                CarbonUtils.fetchCarbonCommonPanDuan(
                    current = aiResultName,
                    AppConfig.userId,
                    province = province,
                    city = city!!.cityName,
                    entity_type = type
                )
            }
            carbonType?.let {
                typeId = carbonType.type
                when (it.type) {
                    //通用
                    3 -> {
                        mBinding.tvTipsContent2.visibility = View.GONE
                        mBinding.tvStar2.visibility = View.GONE
                        addDefaultMarket()
                        shareType = ShareType.CARBON
                        mBinding.imgTips.visibility = View.GONE
                        // The sticker removal runs now, while addDefaultMarket adds its new id-1
                        // marker after a post and 100 ms, so that marker survives the removal.
                        mBinding.stickerPanel.deleteSticker(1, 5, 7)
                        if (mBinding.lltCar.visibility == View.VISIBLE) {
                            mBinding.lltCar.visibility = View.GONE
                        }
                        if (mBinding.lltCarList.visibility == View.VISIBLE) {
                            mBinding.lltCarList.visibility = View.GONE
                        }
                        carbonCalculate(it)
                    }

                    //汽车
                    1 -> {
                        // On the first car result the first candidate is marked selected; the car
                        // path then reloads car info and fuel labels for the keyword.
                        if (isDefaultSelect) {
                            mDiscernAdapter?.setSelectPosition(0)
                            isDefaultSelect = false
                        }
                        selectType = ""
                        modelId = 0
                        shareType = ShareType.CAR
                        addFingertipMarket()
                        updateCarInfo()
                        fetchFuelInfo(aiResultName)
                        mBinding.tvStar2.visibility = View.VISIBLE
                        mBinding.tvTipsContent2.visibility = View.VISIBLE
                    }

                    //指尖低碳
                    4 -> {
                        mBinding.tvTipsContent2.visibility = View.VISIBLE
                        mBinding.tvStar2.visibility = View.VISIBLE
                        modelId = 0
                        fuelId = 0
                        selectType = ""
                        addFingertipMarket()
                        // The first type-4 result only uses up the default-selection flag; later
                        // type-4 results open CarSeriesListActivity with the brand name.
                        if (isDefaultSelect) {
                            isDefaultSelect = false
                        } else {
                            shareType = ShareType.CAR
                            val intent = Intent(mContext, CarSeriesListActivity::class.java)
                            intent.putExtra("carInfo", carbonType.brandName)
                            startActivityLauncher.launch(intent) { code, result ->
                                isClick = false
                                if (code == Activity.RESULT_OK) {
                                    aiResultName = result?.getStringExtra("selectName") ?: ""
                                    fetchFuelInfo(aiResultName)
                                    updateCarInfo()
                                } else if (code == 333) {
                                    stickerParams()
                                    val inputName = result?.getStringExtra("input_name") ?: ""
                                    val brandName = result?.getStringExtra("brandName") ?: ""
                                    aiResultName = brandName + inputName
                                    updateCarInfo(inputName, brandName)
                                }
                            }
                        }
                    }
                }
            }
        }.catch {
            // A failed query falls back to an empty watermark for the current keyword, with
            // carbonText as the description.
            defaultWatermark("", aiResultName)
        }
    }

    /**
     * Runs the fuel-info request for selectName in a lifecycle-bound network scope.
     */
    private fun fetchFuelInfo(selectName: String) {
        scopeNetLife(block = CarbonSnapshotActivityFetchFuelInfoClosure(selectName, this))
    }

    /**
     * 获取车辆碳排放型号
     */
    private fun updateCarInfo(inputName: String = "", brandName: String = "") {
        // Loads car carbon data for the keyword and the fuel, model and type filters. It then
        // resets the car stickers and redraws them: the default car marker at once, the car info
        // marker through refreshCarUI, and, for electric cars, an extra marker under id 6. A null
        // response changes nothing.
        scopeNetLife {
            val carbonType =
                CarbonUtils.fetchGetCarCarbonInfo(aiResultName, fuelId, 0, "", modelId, typeId)
            carbonType?.let { itBean ->
                if (itBean.carList.isNotEmpty()) {
                    // The list is only replaced when the request did not come from the car-list
                    // picker; the isClick flag itself is left as it was.
                    if (!isClick) {
                        carList.clear()
                        carList.addAll(itBean.carList)
                        isClick = false
                    }
                    mBinding.lltCarList.visibility = View.VISIBLE
                } else {
                    mBinding.lltCarList.visibility = View.GONE
                }
                carInfoId = itBean.carinfoId
                unit = itBean.XiShuUnit
                carbonxishu = itBean.xiShu
                className = "汽车"
                enClassName = "car"
                // Removes every car-related sticker, id 1 included, before the new markers are
                // added, so repeated loads do not stack markers.
                mBinding.stickerPanel.deleteSticker(2, 3, 4, 6, 7, 1)
                addDefaultCarMarket(itBean.ranliaotypeId == "1")
                refreshCarUI(selectType, itBean, inputName, brandName)
                if (itBean.ranliaotypeId == "1") {
                    // The electric-car marker goes in after 500 ms; the tip image is then lifted
                    // above it using the same height-plus-a-third margin as the default car
                    // marker.
                    mBinding.imgCarbon.postDelayed({
                        stickerParams()
                        mBinding.stickerPanel.addBottomCenterBitImage(
                            createCarEvMarketBitmap(),
                            6
                        )
                        val height = mBinding.stickerPanel.getCurrentItem(6).dstRect.height()
                        val params = mBinding.imgTips.layoutParams as ConstraintLayout.LayoutParams
                        params.setMargins(
                            0,
                            0,
                            0,
                            DensityUtil.pxToDp(height) + DensityUtil.pxToDp(height) / 3
                        )
                        mBinding.imgTips.layoutParams = params
                        mBinding.stickerPanel.setHideRectAndBit(false)
                    }, 500)
                }
            }
        }
    }

    /**
     * Inflates the electric-car marker and measures it with UNSPECIFIED specs, so it takes its
     * natural size; it is then laid out at that size and drawn into an ARGB_8888 bitmap of the
     * same size.
     */
    private fun createCarEvMarketBitmap(): Bitmap {
        val marketView = layoutInflater.inflate(R.layout.ipe_carbon_car_ev_marker_layout, null)
        val spec = View.MeasureSpec.makeMeasureSpec(
            /* size = */ 0,
            /* mode = */ View.MeasureSpec.UNSPECIFIED
        )
        marketView.measure(spec, spec)
        marketView.layout(0, 0, marketView.measuredWidth, marketView.measuredHeight)
        val bitmap =
            Bitmap.createBitmap(
                marketView.measuredWidth,
                marketView.measuredHeight,
                Bitmap.Config.ARGB_8888
            )
        val canvas = Canvas(bitmap)
        marketView.draw(canvas)
        return bitmap
    }

    /**
     * Fills the title, the description and the grid from a car response, and schedules the car
     * marker under id 2 to be added 500 + 100 ms later.
     */
    private fun refreshCarUI(
        selectName: String,
        itBean: CarInfoBean,
        inputName: String = "",
        brandName: String = ""
    ) {
        // titleDes arrives Base64-encoded; the coefficient text inside the decoded title is given
        // its own span.
        val unitPrice: String = Tools.base64ToString(itBean.titleDes)
        val span: CharSequence =
            unitPrice.replaceSpan(itBean.xiShu, false, CarbonSnapshotActivityRefreshCarUITitleStrClosure)
        // For cars the decoded description fills defaultText alone. Otherwise a full stop ("." in
        // English, "。" otherwise) and carbonText follow it: with description "abc" in English, the
        // %s receives "abc." followed by carbonText.
        val des = if (shareType == ShareType.CAR) {
            String.format(defaultText, Tools.base64ToString(itBean.des))
        } else {
            String.format(
                defaultText,
                Tools.base64ToString(itBean.des) + (if (App.instance.isEnglishLanguage()) "." else "。") + carbonText
            )
        }
        editContent = des
        mBinding.etInput.setText(editContent)
        mBinding.tvCarbonTitle.text = span
        try {
            mBinding.imgCarbon.postDelayed({
                stickerParams()
                Handler(Looper.myLooper()!!).postDelayed({
                    // Without a typed name, results other than type 3 get the full car marker, and
                    // type 3 gets a name-only marker from carInfo; a typed name always gets the
                    // name-only marker with its brand.
                    val bitmap = if (inputName.isBlank()) {
                        if (itBean.type != 3) {
                            createCarMarketBitmap(
                                selectName,
                                itBean.xiShu,
                                itBean.carInfo
                            )
                        } else {
                            createEmptyMarketBitmap(itBean.carInfo, false, brandName)
                        }
                    } else {
                        createEmptyMarketBitmap(inputName, false, brandName)
                    }
                    mBinding.stickerPanel.addBitImage(bitmap, true, true, 2)
                }, 100)
            }, 500)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

        // Related sub-items fill the grid with one column each; without them the three default
        // tips are shown.
        if (itBean.subData.isNotEmpty()) {
            setupGrid(itBean.subData.size)
            carbonImageAdapter?.setList(itBean.subData)
        } else {
            defaultData()
        }
    }

    /**
     * Clearing the layout manager before setting a new one rebuilds the grid with a span count
     * equal to the item count; GridLayoutManager rejects a count of 0.
     */
    private fun setupGrid(size: Int) {
        mBinding.rvImg.layoutManager = null
        val gridLayoutManager = GridLayoutManager(mContext, size)
        mBinding.rvImg.layoutManager = gridLayoutManager
    }

    /**
     * Compresses the photo, uploads it, sends the uploaded path for recognition, and fills the
     * candidate list with the results. Any failure, including an empty result list (where it[0]
     * throws), lands in the catch and shows only the manual-search entry.
     */
    private fun uploadImage() {
        scopeNetLife {
            var data: ArrayList<CarbonAiBean>? = null
            val userId = PreferenceUtil.getUserId(applicationContext)
            //压缩图片
            val imgFile = com.galbenia.activity.utils.BitmapUtils.compressImageFile1(
                mContext,
                File(imgPath),
                500
            )
            //上传数据
            val path = UploadImageUtils.fetchUpLoadAiImage(
                userId,
                imgFile
            ).path
            // The progress dialog appears only after the image upload returns, and covers just the
            // recognition call.
            showProgress(getString(R.string.img_identify))
            //上传图片地址
            city?.cityId?.let {
                data = UploadImageUtils.fetchUpLoadCarBonUrl(
                    cityId = it,
                    imagePath = path,
                    enterType = "1",
                    lat = lat,
                    lng = lng,
                    userId = userId
                )
            }
            cancelProgress()
            data?.let {
                carAiId = it[0].carAiId
                // At most three recognised entries are kept, and the manual-search entry is
                // appended, so the list holds up to four rows.
                val list = it.take(3).toMutableList()
                list.add(
                    CarbonAiBean(
                        name = getString(R.string.me_search),
                        similarity = "",
                        type = "",
                        baikeLink = "",
                        imgUrl = "",
                        describe = "",
                        isSelect = false,
                        carAiId = "0",
                        labelType = ""
                    )
                )
                mDiscernAdapter?.setList(list)
                // The first entry becomes the keyword and is queried at once, without a click.
                aiResultName = list[0].name
                aiType = list[0].type
                getCarbonType(list[0].type)
            }
        }.catch {
            defaultCarbonData()
        }.finally {
            cancelProgress()
        }
    }

    /**
     * Fallback list with only the manual-search entry, plus an empty watermark: blank content sets
     * the description to carbonText, and a blank keyword adds no marker.
     */
    private fun defaultCarbonData() {
        val bean = CarbonAiBean(
            getString(R.string.me_search),
            "",
            "",
            "",
            "",
            "",
            false,
            "0",
            ""
        )
        mDiscernAdapter?.setList(java.util.ArrayList<CarbonAiBean>().apply {
            add(bean)
        })
        defaultWatermark("", "")
    }

    /**
     * 分享弹窗
     */
    fun showShare() {
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.ipe_edit_share_dialog_layout) {
            override fun onBind(dialog: CustomDialog, v: View) {

                val mImgClose = v.findViewById<ImageView>(R.id.img_close)
                mImgClose.setOnClickListener {
                    this@CarbonSnapshotActivity.finish()
                    dialog.dismiss()
                }
                v.findViewById<TextView>(R.id.tv_not_share).setOnClickListener {
                    this@CarbonSnapshotActivity.finish()
                    dialog.dismiss()
                }

                val mLltSina = v.findViewById<LinearLayout>(R.id.llt_sina)
                val mLltWeiXin = v.findViewById<LinearLayout>(R.id.llt_weichat)
                val mLltCircle = v.findViewById<LinearLayout>(R.id.llt_circle)
                val mLltQQ = v.findViewById<LinearLayout>(R.id.llt_qq)
                mLltSina.setOnClickListener {
                    val isInstall = UMShareAPI.get(mContext).isInstall(
                        this@CarbonSnapshotActivity,
                        SHARE_MEDIA.SINA
                    )
                    if (isInstall) {
                        shareToSina()
                        dialog.dismiss()
                    } else {
                        ToastUtils.show(R.string.please_install_weibo)
                    }
                }
                mLltWeiXin.setOnClickListener {
                    if (UMShareAPI.get(mContext).isInstall(
                            this@CarbonSnapshotActivity,
                            SHARE_MEDIA.WEIXIN
                        )
                    ) {
                        shareToWeiXin()
                        dialog.dismiss()
                    } else {
                        ToastUtils.show(R.string.please_install_wechat)
                    }
                }
                mLltCircle.setOnClickListener {
                    if (UMShareAPI.get(mContext).isInstall(
                            this@CarbonSnapshotActivity,
                            SHARE_MEDIA.WEIXIN
                        )
                    ) {
                        shareToWeiChat()
                        dialog.dismiss()
                    } else {
                        ToastUtils.show(R.string.please_install_wechat)
                    }
                }
                mLltQQ.setOnClickListener {
                    if (UMShareAPI.get(mContext).isInstall(
                            this@CarbonSnapshotActivity,
                            SHARE_MEDIA.QQ
                        )
                    ) {
                        shareToQQZone()
                        dialog.dismiss()
                    } else {
                        ToastUtils.show(R.string.please_install_qq)
                    }
                }


            }
        }).setCancelable(false).setMaskColor(Color.parseColor("#A6000000"))
    }

    /**
     * 碳排计算
     */
    private fun carbonCalculate(data: CarbonType) {
        try {
            stickerParams()
            if (data.status == 1) {

                unit = data.coefficientUnit
                carbonxishu = data.coefficient
                className = data.className
                enClassName = data.enClassName

                //截取冒号后的描述
                val des = data.des.substringAfter("：")

                editContent = getString(R.string.carbon_easy_check) + des + carbonText
                mBinding.etInput.setText(editContent)
                setupGrid(data.correlation.size)
                carbonImageAdapter?.setList(data.correlation)

                val carbonType =
                    SimpleText.from(data.prefix)
                val carbonValue = String.format("%s", data.coefficient)
                // Only the first occurrence of the coefficient inside the prefix text is styled,
                // at 18, bold and title_blue.
                carbonType.first(carbonValue).size(18).bold().textColor(
                    R.color.title_blue
                )
                mBinding.tvCarbonTitle.text = carbonType

                // When guiGe has entries, the capacity dialog adds the marker instead, and only if
                // a candidate is selected; either way, the default-selection flag is used up here.
                if (data.guiGe.isNotEmpty()) {
                    if (mDiscernAdapter?.selectPosition != -1) {
                        showCapacityDialog(data.guiGe)
                    }
                    isDefaultSelect = false
                } else {
                    if (isDefaultSelect) {
                        mDiscernAdapter?.setSelectPosition(0)
                        isDefaultSelect = false
                    }
                }
                if (mDiscernAdapter?.selectPosition != -1 && data.guiGe.isEmpty()) {
                    Handler(Looper.myLooper()!!).postDelayed({
                        mBinding.stickerPanel.addBitImage(
                            createMarketBitmap(data.name, data.shuiYin, data.coefficient, data.coefficientUnit),
                            true, true,
                            3
                        )
                    }, 500)
                }
            } else if (data.status == -1) {
                unit = ""
                defaultWatermark(data.msg, aiResultName)
                if (isDefaultSelect) {
                    mDiscernAdapter?.setSelectPosition(0)
                    isDefaultSelect = false
                }
            } else if (data.status == -2) {
                ToastUtils.show(data.msg)
                if (isDefaultSelect) {
                    mDiscernAdapter?.setSelectPosition(0)
                    isDefaultSelect = false
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            if (isDefaultSelect) {
                mDiscernAdapter?.setSelectPosition(0)
                isDefaultSelect = false
            }
        }
    }

    /**
     * Lets the user pick a capacity; the "none" option is appended to the very list passed in.
     * Closing the dialog, or picking "none", draws the empty watermark with a no-data description.
     * A real choice draws its carbon marker under id 3 and takes its text, title, grid,
     * coefficient and name.
     */
    private fun showCapacityDialog(capacities: ArrayList<CarbonType.Capacity>) {
        capacities.add(CarbonType.Capacity(getString(R.string.al_all_no)))
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.ipe_carbon_capacity_layout) {

            override fun onBind(dialog: CustomDialog?, v: View?) {
                val capacityAdapter = CapacityAdapter()
                val recyclerView = v?.findViewById<RecyclerView>(R.id.recyclerView)
                val closeImg = v?.findViewById<ImageView>(R.id.img_close)
                closeImg?.setOnClickListener {
                    unit = ""
                    val content = String.format(
                        getString(R.string.no_carbon_des), aiResultName, aiResultName
                    )
                    defaultWatermark(content, aiResultName)
                    dialog?.dismiss()
                }

                recyclerView?.layoutManager = LinearLayoutManager(mContext)
                recyclerView?.adapter = capacityAdapter
                capacityAdapter.setList(capacities)

                capacityAdapter.setOnItemClickListener { adapter, view, position ->
                    val bean = adapter.getItem(position) as CarbonType.Capacity
                    capacityAdapter.setSelectPosition(position)
                    if (bean.name == getString(R.string.al_all_no)) {
                        unit = ""
                        val content = String.format(
                            getString(R.string.no_carbon_des), aiResultName, aiResultName
                        )
                        defaultWatermark(content, aiResultName)
                        // The dialog closes 200 ms after the tap.
                        Handler(mainLooper).postDelayed({
                            dialog?.dismiss()
                        }, 200)
                    } else {
                        // Previous marker stickers are cleared before the chosen capacity's marker
                        // is added 500 ms later.
                        mBinding.stickerPanel.deleteSticker(2, 3, 4, 6, 7)
                        Handler(Looper.myLooper()!!).postDelayed({
                            mBinding.stickerPanel.addBitImage(
                                createMarketBitmap(
                                    bean.name,
                                    bean.shuiYin,
                                    bean.xiShu,
                                    bean.xiShuUnit
                                ), true, true,3
                            )
                        }, 500)
                        editContent = getString(R.string.carbon_easy_check) + bean.des + carbonText
                        mBinding.etInput.setText(editContent)
                        val carbonType = SimpleText.from(bean.qianZhui)
                        val carbonValue = String.format("%s", bean.xiShu)
                        carbonType.first(carbonValue).size(18).bold().textColor(
                            R.color.title_blue
                        )
                        mBinding.tvCarbonTitle.text = carbonType

                        // correlation is dereferenced with !! to size the grid.
                        setupGrid(bean.correlation!!.size)
                        carbonImageAdapter?.setList(bean.correlation)
                        carbonxishu = bean.xiShu
                        aiResultName = bean.name
                        Handler(mainLooper).postDelayed({
                            dialog?.dismiss()
                        }, 200)
                    }
                }
            }
        }).setCancelable(false).setMaskColor(Color.parseColor("#A6000000"))
    }

    /**
     * Shows the fallback state: removes the marker stickers, zeroes the coefficient and resets the
     * grid. Null content keeps the previous editContent; blank content gives carbonText; otherwise
     * the content fills defaultText and carbonText follows. A non-blank keyword adds a name-only
     * marker under id 4 after 500 ms.
     */
    private fun defaultWatermark(content: String?, keyWord: String) {
        mBinding.stickerPanel.deleteSticker(2, 3, 4, 6, 7)
        carbonxishu = "0"
        if (content != null) {
            val carContent = if (content.isBlank()) {
                carbonText
            } else {
                String.format(defaultText, content) + carbonText
            }
            editContent = carContent
        }
        mBinding.etInput.setText(editContent)
        defaultData()
        if (!keyWord.isBlank()) {
            Handler(Looper.myLooper()!!).postDelayed({
                mBinding.stickerPanel.addBitImage(
                    createEmptyMarketBitmap(
                        keyWord,
                        false
                    ), true, true,4
                )
            }, 500)
        }
    }

    /**
     * Fallback grid: the how-to-reduce title and three fixed tips (cycling, lights off, sorting
     * waste) with local images, in three columns.
     */
    private fun defaultData() {
        mBinding.tvCarbonTitle
            .text = getString(R.string.how_to_reduce)
        val bean1 = CarbonType.ItemBean(
            "",
            getString(R.string.cycle),
            R.mipmap.carbon_cycle
        )
        val bean2 = CarbonType.ItemBean(
            "",
            getString(R.string.turn_off_lights),
            R.mipmap.carbon_light_off
        )
        val bean3 = CarbonType.ItemBean(
            "",
            getString(R.string.garbage_sorting_des),
            R.mipmap.carbon_rubbish
        )
        val items: java.util.ArrayList<CarbonType.ItemBean> = arrayListOf()
        items.add(bean1)
        items.add(bean2)
        items.add(bean3)
        setupGrid(items.size)
        carbonImageAdapter?.setList(items)
    }

    /**
     * Gives the sticker panel exactly imgCarbon's pixel size, so the stickers line up with the
     * photo; the MATCH_PARENT values in the constructor are overwritten, and the size is only
     * right once imgCarbon has been laid out.
     */
    private fun stickerParams() {
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        params.width = mBinding.imgCarbon.width
        params.height = mBinding.imgCarbon.height
        mBinding.stickerPanel.layoutParams = params
    }

    /**
     * 保存水印
     */
    private fun saveWatermark() {
        val bitmap = BitmapUtils.shotView(mBinding.cltMarker)
        val imgName = "/watermark_" + System.currentTimeMillis() + ".jpg"
        imgPath = Constant.CACHE_IMAGE_PATH + File.separator + imgName
        BitmapUtils.savaBitmap2SDCard(bitmap, File(imgPath), false)
    }

    /**
     * 重新生成车辆水印
     */
    private fun createCarMarketBitmap(name: String, xiShu: String, carInfo: String): Bitmap {
        val rootView = layoutInflater.inflate(R.layout.ipe_car_marker_layout, null)
        val mTvCategoryName = rootView.findViewById<TextView>(R.id.tv_category_name)
        var newName = name
        // replace removes every occurrence: name "Brand Model" with carInfo "Brand" leaves "
        // Model".
        if(name.contains(carInfo)){
             newName = name.replace(carInfo,"")
        }

        // The appended literal "image" is drawn as the 45 by 54 footprint icon by CenterImageSpan,
        // and the model name follows on a new line in bold 12sp.
        val showCategoryName = carInfo.replaceSpan(carInfo, false, CarbonSnapshotActivityCreateCarMarketBitmapShowTextClosure)
            .addSpan("image", CenterImageSpan(this, R.mipmap.carbon_foot).setDrawableSize(45, 54).setMarginHorizontal(8))
            .addSpan("\n" + newName, arrayOf(StyleSpan(Typeface.BOLD), AbsoluteSizeSpan(12, true)))
        mTvCategoryName.text = showCategoryName
        val mTvCarbonUnit = rootView.findViewById<TextView>(R.id.tv_carbon_unit)
        val carbonUnit = getString(R.string.average_carbon_emissions)
        val showCarbonUnit = carbonUnit.addSpan(
            xiShu,
            arrayOf(AbsoluteSizeSpan(18, true), StyleSpan(Typeface.BOLD))
        ).addSpan("gCO2e/km", arrayOf(AbsoluteSizeSpan(16, true), StyleSpan(Typeface.NORMAL)))
        mTvCarbonUnit.text = showCarbonUnit
        val w = View.MeasureSpec.makeMeasureSpec(
            mBinding.imgCarbon.width,
            View.MeasureSpec.AT_MOST
        )
        val h = View.MeasureSpec.makeMeasureSpec(
            mBinding.imgCarbon.height,
            View.MeasureSpec.AT_MOST
        )
        // The view is measured twice, bounded AT_MOST by the photo's size; the last layout and the
        // bitmap use the final measured size.
        rootView.measure(w, h)
        rootView.layout(0, 0, w, h)
        rootView.measure(w, h)
        rootView.layout(0, 0, rootView.measuredWidth, rootView.measuredHeight)
        val bitmap = Bitmap.createBitmap(
            rootView.measuredWidth,
            rootView.measuredHeight, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        rootView.draw(canvas)
        return bitmap
    }

    /**
     * 重新生成碳排放水印
     */
    private fun createMarketBitmap(
        name: String,
        shuiYin: String,
        xiShu: String,
        unit: String
    ): Bitmap {
        val rootView = layoutInflater.inflate(R.layout.ipe_carbon_marker_layout, null)
        val mTvCategoryName = rootView.findViewById<TextView>(R.id.tv_category_name)
        mTvCategoryName.text = name
        val mTvCarbonUnit = rootView.findViewById<TextView>(R.id.tv_carbon_unit)
        if (shuiYin.isNotBlank()) {
            val carbonType =
                SimpleText.from(shuiYin)
            val carbonValue = String.format("%s", xiShu)
            carbonType.first(carbonValue).textColor(
                R.color.color_white
            ).size(22).bold()
                .last(unit).size(16).textColor(R.color.color_white)
            mTvCarbonUnit.text = carbonType
        }
        val w = View.MeasureSpec.makeMeasureSpec(
            mBinding.imgCarbon.width,
            View.MeasureSpec.AT_MOST
        )
        val h = View.MeasureSpec.makeMeasureSpec(
            mBinding.imgCarbon.height,
            View.MeasureSpec.AT_MOST
        )
        rootView.measure(w, h)
        rootView.layout(0, 0, w, h)
        rootView.measure(w, h)
        rootView.layout(0, 0, rootView.measuredWidth, rootView.measuredHeight)
        val bitmap = Bitmap.createBitmap(
            rootView.measuredWidth,
            rootView.measuredHeight, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        rootView.draw(canvas)
        return bitmap
    }

    /**
     * 重新生成input水印
     */
    private fun createEmptyMarketBitmap(name: String, isSelect: Boolean, brandName: String = ""): Bitmap {
        val rootView = layoutInflater.inflate(R.layout.ipe_carbon_marker_layout2, null)
        val mTvCategoryName = rootView.findViewById<TextView>(R.id.tv_category_name)
        if (isSelect) {
            rootView.findViewById<LinearLayout>(R.id.llt_top).visibility = View.GONE
        } else {
            rootView.findViewById<LinearLayout>(R.id.llt_top).visibility = View.VISIBLE

        }
        mTvCategoryName.text = brandName + name
        val mTvCarbonUnit = rootView.findViewById<TextView>(R.id.tv_carbon_unit)
        mTvCarbonUnit.text = getString(R.string.carbon_footprint_published)
        val w = View.MeasureSpec.makeMeasureSpec(
            0,
            View.MeasureSpec.UNSPECIFIED
        )
        val h = View.MeasureSpec.makeMeasureSpec(
            0,
            View.MeasureSpec.UNSPECIFIED
        )
        rootView.measure(w, h)
        rootView.layout(0, 0, rootView.measuredWidth, rootView.measuredHeight)
        val bitmap = Bitmap.createBitmap(
            rootView.measuredWidth,
            rootView.measuredHeight, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        rootView.draw(canvas)
        return bitmap
    }

    /**
     * 重新生成default车辆水印
     */
    private fun createCarMarketBitmap(): Bitmap {
        val rootView = if (shareType == ShareType.CARBON) {
            layoutInflater.inflate(R.layout.ipe_carbon_car_marker_layout, null)
        } else {
            layoutInflater.inflate(R.layout.ipe_carbon_car_new_marker_layout, null)
        }
        val w = View.MeasureSpec.makeMeasureSpec(
            0,
            View.MeasureSpec.UNSPECIFIED
        )
        val h = View.MeasureSpec.makeMeasureSpec(
            0,
            View.MeasureSpec.UNSPECIFIED
        )
        rootView.measure(w, h)
        rootView.layout(0, 0, rootView.measuredWidth, rootView.measuredHeight)
        val bitmap = Bitmap.createBitmap(
            rootView.measuredWidth,
            rootView.measuredHeight, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        rootView.draw(canvas)
        return bitmap
    }

    /**
     * Default electric-car marker at its natural size, used as the bottom-left sticker with id 7.
     */
    private fun createEvCarMarketBitmap(): Bitmap {
        val rootView =
            layoutInflater.inflate(R.layout.ipe_carbon_car_ev_default_marker_layout, null)
        val w = View.MeasureSpec.makeMeasureSpec(
            0,
            View.MeasureSpec.UNSPECIFIED
        )
        val h = View.MeasureSpec.makeMeasureSpec(
            0,
            View.MeasureSpec.UNSPECIFIED
        )
        rootView.measure(w, h)
        rootView.layout(0, 0, rootView.measuredWidth, rootView.measuredHeight)
        val bitmap = Bitmap.createBitmap(
            rootView.measuredWidth,
            rootView.measuredHeight, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        rootView.draw(canvas)
        return bitmap
    }

    /**
     * 重新生成指尖低碳水印
     */
    private fun createFingertipMarketBitmap(): Bitmap {
        val rootView =
            layoutInflater.inflate(R.layout.share_marker_fingertip2, null)
        val mBgImage = rootView.findViewById<ImageView>(R.id.bg_share_img)
        mBgImage.setImageResource(R.mipmap.water_mark_finger)
        val w = View.MeasureSpec.makeMeasureSpec(
            0,
            View.MeasureSpec.UNSPECIFIED
        )
        val h = View.MeasureSpec.makeMeasureSpec(
            0,
            View.MeasureSpec.UNSPECIFIED
        )
        rootView.measure(w, h)
        rootView.layout(0, 0, rootView.measuredWidth, rootView.measuredHeight)
        val bitmap = Bitmap.createBitmap(
            rootView.measuredWidth,
            rootView.measuredHeight, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        rootView.draw(canvas)
        return bitmap
    }

    /**
     * Each platform helper shows its sync toast and then calls share with its SHARE_MEDIA value;
     * the timeline helper uses WEIXIN_CIRCLE and the QQ helper uses QZONE.
     */
    private fun shareToSina() {
        ToastUtils.show(R.string.share_sync_to_weibo)
        share(SHARE_MEDIA.SINA)
    }

    private fun shareToWeiXin() {
        ToastUtils.show(R.string.share_sync_to_wechat)
        share(SHARE_MEDIA.WEIXIN)
    }

    private fun shareToWeiChat() {
        ToastUtils.show(R.string.share_sync_to_wechat_timeline)
        share(SHARE_MEDIA.WEIXIN_CIRCLE)
    }

    private fun shareToQQZone() {
        ToastUtils.show(R.string.share_sync_to_qzone)
        share(SHARE_MEDIA.QZONE)
    }

    /**
     * 压缩 Bitmap 的大小，确保其不超过指定的大小（KB）。
     * @param bitmap 要压缩的 Bitmap 对象
     * @param maxSize 最大大小，单位为 KB
     * @return 压缩后的 Bitmap 对象
     */
    private fun compressBitmap(bitmap: Bitmap, maxSize: Int = 250): Bitmap {
        val baos = ByteArrayOutputStream()
        var quality = 100
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos)
        while (baos.toByteArray().size > maxSize * 1024 && quality > 10) {
            baos.reset()
            quality -= 10
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos)
        }
        return BitmapFactory.decodeByteArray(
            baos.toByteArray(),
            0,
            baos.toByteArray().size
        )
    }

    /**
     * Captures the marker layout, compresses it, and shares it with the description text; result,
     * error and cancel all finish the screen, and only result shows a success toast.
     */
    fun share(platform: SHARE_MEDIA) {
        val markBitmap = BitmapUtils.getViewBitmap(mBinding.cltMarker)
        val compressedMarkBitmap = compressBitmap(markBitmap)
        UmengLoginShare.shareTextAndImage(
            this,
            compressedMarkBitmap,
            mBinding.etInput.text.toString(),
            platform,
            false,
            object : UMShareListener {
                override fun onResult(shareMedia: SHARE_MEDIA) {
                    ToastUtils.show(getString(R.string.share_success))
                    finish()
                }

                override fun onError(shareMedia: SHARE_MEDIA, throwable: Throwable) {
                    finish()
                }

                override fun onCancel(shareMedia: SHARE_MEDIA) {
                    finish()
                }

                override fun onStart(shareMedia: SHARE_MEDIA) {
                }
            }
        )
    }

    /**
     * The ids the calls above pass as number literals to the sticker panel: for example, 3 is the
     * carbon marker and 7 the bottom-left electric-car marker.
     */
    companion object {
        const val sticker_default_id = 1
        const val sticker_car_id = 2
        const val sticker_carbon_id = 3
        const val sticker_carbon_default_id = 4
        const val sticker_fingertip_id = 5
        const val sticker_car_ev_id = 6
        const val sticker_bottom_left_id = 7
    }
}
