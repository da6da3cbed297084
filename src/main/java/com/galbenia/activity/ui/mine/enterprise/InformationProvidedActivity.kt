/*
 * Shows a questionnaire loaded from the server next to a map for picking a location, checks the
 * answers and submits them together with the chosen point and any picked pictures. loadDatas
 * inflates one view per question, with the question id as view id, and the add…ViewData methods
 * wire each view so that edits and choices land in selectResult and picked pictures in imgResult.
 * Radio choices in onOk and onCancel show or hide dependent questions by the bitmask in joinType,
 * and onOk records what it revealed in showResult, which the submit checks read. On submit,
 * answers are joined into questionBuilder, and pictures are uploaded one question at a time
 * through uploadImage and uploadImageList into imgBuilder. onSubmitData then sends the combined
 * string with lat and lng, which map taps, geocode hits and location fixes keep current.
 */
package com.galbenia.activity.ui.mine.enterprise

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.PersistableBundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import coil.Coil
import coil.request.ImageRequest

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
import com.bm.pollutionmap.bean.UserCenterBean
import com.bm.pollutionmap.http.ApiPlasticUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.util.DensityUtil
import com.bm.pollutionmap.util.NetWorkUtils
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.util.Tools
import com.bm.pollutionmap.util.spannable.SimpleText
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.galbenia.activity.R
import com.galbenia.activity.adapter.GridImageAdapter
import com.galbenia.activity.adapter.PlasticAnswerAdapter
import com.galbenia.activity.adapter.PlasticAnswerHAdapter
import com.galbenia.activity.base.App
import com.galbenia.activity.base.BaseActivity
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
import com.galbenia.activity.permission.PermissionDescription
import com.galbenia.activity.permission.PermissionInterceptor
import com.galbenia.activity.ui.common.PictureSelectorActivity
import com.galbenia.activity.utils.SpUtils
import com.galbenia.activity.widget.item.FullyGridLayoutManager
import com.galbenia.activity.widget.item.GridSpacingItemDecoration
import com.galbenia.activity.widget.itemdecoration.DividerItemDecoration
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import com.hjq.toast.ToastUtils
import com.luck.picture.lib.entity.LocalMedia

import kotlin.concurrent.thread

import kotlinx.coroutines.launch

import org.json.JSONObject

import per.goweii.layer.core.ktx.onClickToDismiss
import per.goweii.layer.core.ktx.onInitialize
import per.goweii.layer.dialog.DialogLayer
import per.goweii.layer.dialog.ktx.backgroundDimDefault
import per.goweii.layer.dialog.ktx.cancelableOnClickKeyBack
import per.goweii.layer.dialog.ktx.cancelableOnTouchOutside
import per.goweii.layer.dialog.ktx.contentView

/**
 * Map taps arrive through OnMapClickListener, which setUpMap registers with this activity as the
 * listener.
 */
class InformationProvidedActivity : BaseActivity<IpeInformationProvidedLayoutBinding>(),
    AMap.OnMapClickListener {

    /**
     * Map controller, taken from the MapView once in initMap. initMyMark dereferences it with !!,
     * so no marker can be placed before initMap has run.
     */
    private var aMap: AMap? = null

    /**
     * Built as a field during construction, so it is in place before any picture question's add
     * tile launches the picker.
     */
    private val startActivityLauncher = StartActivityLauncher(this)

    /**
     * Saved user profile read in initData. Its company fills the status text and its in_id goes
     * with the submit. It stays null when nothing is saved, and both uses allow for that.
     */
    private var userCenter: UserCenterBean? = null

    /**
     * Every inflated question and sub-question root, each with its view id set to its question's
     * id. onOk and onCancel find the views to show or hide by matching these ids only, so a
     * sub-question and a top-level question sharing an id would both be toggled.
     */
    private val questionView = mutableListOf<View>()

    /**
     * Answers keyed by question or sub-question id. Text fields store their String, spinners the
     * chosen option's value, radios the chosen option's key and checkboxes the sum of the checked
     * keys. Blank text or a cancelled choice removes the entry. As a LinkedHashMap it keeps
     * first-insertion order, which becomes the order of the submitted string.
     */
    private val selectResult = mutableMapOf<Int, Any>()

    /**
     * Questions and sub-questions that the latest radio choice counted as shown. onOk clears it on
     * every call, so only the most recent choice on any radio question is reflected. Validation
     * treats a dependent required question as active only when it is listed here.
     */
    private val showResult = arrayListOf<Any>()

    /**
     * The single chosen-location marker. initMyMark removes it before adding the next one, so at
     * most one is on the map.
     */
    private var locationMarker: Marker? = null

    /**
     * All top-level questions from the successful load, in server order. Both submit checks walk
     * this list.
     */
    private val allQuestion = arrayListOf<ShopBean>()

    /**
     * Picked pictures per picture-question id. Each picker result replaces the question's list as
     * a whole.
     */
    private val imgResult = mutableMapOf<Int, List<LocalMedia>>()

    /**
     * Upload queue, filled from imgResult on each submit. Each uploadImage step takes one entry
     * from it and removes that entry.
     */
    private val copyImgResult = mutableMapOf<Int, List<LocalMedia>>()

    /**
     * Text part of the answer string, one id and answer pair per selectResult entry, rebuilt on
     * each submit.
     */
    private val questionBuilder = StringBuilder()

    /**
     * Picture part of the answer string. It is built during the upload chain and appended after
     * questionBuilder's content.
     */
    val imgBuilder = StringBuilder()

    /**
     * Final string handed to submitAnswer. It is set just before each call to onSubmitData.
     */
    private var answerStr: String? = null

    /**
     * Index of the picture question now uploading. uploadImageList calls uploadImage(count + 1)
     * once that question's list is done.
     */
    private var count = 0

    /**
     * One LayoutParams instance, full width and content height. It is passed for every question
     * and sub-question view, and params_2 returns this same object.
     */
    private val params = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

    /**
     * Created in requestAddress, which also adds it as an observer of this activity's lifecycle.
     */
    var locationManager: LocationManager? = null

    /**
     * province, city, area and address are sent unchanged by onSubmitData. Inside this class they
     * are only read, never assigned.
     */
    var province: String? = null

    var city: String? = null

    var area: String? = null

    var address: String? = null

    /**
     * Chosen point sent with the submit, updated by initMyMark and by each location fix. Both
     * values stay 0.0 until one of those runs.
     */
    var lat: Double = 0.0

    var lng: Double = 0.0

    /**
     * City restriction for the forward geocode started from the search field. It is passed
     * unchanged, null included.
     */
    var cityCode: String? = null

    /**
     * The question title, or, when mustTip is set, the title and tip with the tip in 17 sp bold.
     * The color is applied only when mustColor is not blank, since parseColor throws on an empty
     * string.
     */
    private fun titleWithTip(bean: ShopBean): CharSequence {
        if (bean.mustTip.isBlank()) return bean.title
        // Example: title "Size" with tip "(required)" becomes "Size  (required)", and only the tip
        // part is enlarged, bolded and, if a color is given, colored.
        val simpleText: SimpleText = SimpleText.from(bean.title + "  " + bean.mustTip)
        simpleText.mark(bean.mustTip).size(17).bold()
        if (bean.mustColor.isNotBlank()) {
            simpleText.color(Color.parseColor(bean.mustColor))
        }
        return simpleText
    }

    private fun addCheckBoxViewData(
        bean: ShopBean,
        binding: IpeShopPunchClockItemCheckboxLayoutBinding
    ) {
        binding.text.text = titleWithTip(bean)
        val adapter = PlasticAnswerAdapter(bean.options)
        // The icon shows only for trType "3". Every question builder in this class applies the
        // same rule to its own icon view.
        if (bean.trType == "3") {
            binding.image.visibility = View.VISIBLE
        } else {
            binding.image.visibility = View.GONE
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.adapter = adapter
        // Checked keys for this question alone. The click listener below holds the list, so each
        // checkbox question keeps its own.
        val resultList = mutableListOf<Int>()
        // A tap toggles the tapped option: a checked one is cancelled and an unchecked one added.
        // The whole list is then redrawn so the check marks follow Options.isCheck.
        adapter.setOnItemClickListener { baseQuickAdapter, _, i ->
            val data: Options = baseQuickAdapter.getItem(i) as Options
            if (data.isCheck) {
                onCheckBoxCancel(data, bean, resultList)
            } else {
                onCheckBoxOk(data, bean, resultList)
            }
            adapter.notifyDataSetChanged()
        }
    }

    private fun addInputViewData(bean: ShopBean, binding: IpeShopNameItemLayoutBinding) {
        binding.text.text = titleWithTip(bean)
        if (bean.trType == "3") {
            binding.image.visibility = View.VISIBLE
        } else {
            binding.image.visibility = View.GONE
        }
        binding.editText.hint = bean.placeHolder
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Blank text is no answer: clearing the field removes the earlier value.
                if (charSequence.toString().isNotBlank()) {
                    // The value is stored on every keystroke, so the map always holds the field's
                    // current text.
                    selectResult[bean.id] = charSequence.toString()
                } else {
                    selectResult.remove(bean.id)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun addPicsViewData(
        bean: ShopBean,
        binding: IpeShopPunchClockItemCompanyPicsLayoutBinding
    ) {
        binding.text.text = titleWithTip(bean)
        if (bean.trType == "3") {
            binding.image.visibility = View.VISIBLE
        } else {
            binding.image.visibility = View.GONE
        }
        // Three columns with 8 dp spacing and at most three pictures, which matches the
        // maxSelectNum given to the picker.
        val manager = FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                3, DensityUtil.dp2px(mContext, 8f),
                false
            )
        )
        val adapter = GridImageAdapter(mContext)
        adapter.setSelectMax(3)
        //设置监听
        adapter.setOnAddPicClick {
            val intent = Intent(mContext, PictureSelectorActivity::class.java)
            intent.putExtra("maxSelectNum", 3)
            intent.putExtra("selectedData", ArrayList(imgResult[bean.id].orEmpty()))
            // The picker starts from this question's own pictures: imgResult keeps each result
            // under its question id, in the list that the question's grid shows and removes from.
            startActivityLauncher.launch(intent) { resultCode: Int, data: Intent? ->
                if (resultCode == RESULT_OK) {
                    // A cancelled picker, a missing Intent or a missing imgList leaves both the
                    // grid and imgResult unchanged.
                    if (data != null) {
                        val list: ArrayList<LocalMedia>? = IntentCompat.getParcelableArrayListExtra(
                            data,
                            "imgList",
                            LocalMedia::class.java
                        )
                        if (list != null) {
                            adapter.setData(list)
                            adapter.notifyDataSetChanged()
                            imgResult[bean.id] = list
                        }
                    }
                }
            }
        }
        adapter.setShowAddItem(true)
        binding.recyclerView.adapter = adapter
    }

    private fun addRadioHViewData(
        bean: ShopBean,
        binding: IpeShopPunchClockItemRadioHLayoutBinding,
        questionList: List<ShopBean>
    ) {
        binding.label.text = titleWithTip(bean)
        if (bean.trType == "3") {
            binding.icon.visibility = View.VISIBLE
        } else {
            binding.icon.visibility = View.GONE
        }
        // Options are laid out in one horizontal row. Selection, tip and dependents work as in
        // addRadioViewData.
        val adapter = PlasticAnswerHAdapter(bean.options)
        binding.list.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        binding.list.addItemDecoration(DividerItemDecoration(mContext, 9))
        binding.list.adapter = adapter
        // The tip line shows only when tip is not blank. Tapping it opens tipImg in the image
        // dialog with an empty title.
        if (bean.tip.isBlank()) {
            binding.value.visibility = View.GONE
        } else {
            binding.value.visibility = View.VISIBLE
            binding.value.text = bean.tip
        }
        binding.value.setOnClickListener { showFullDialog("", bean.tipImg) }

        // Tapping the checked option clears the answer through onCancel. Tapping another option
        // selects it through onOk, which also unchecks the rest. questionList is the whole loaded
        // list, searched for questions that depend on this one.
        adapter.setOnItemClickListener { baseQuickAdapter, _, i ->
            val data: Options = baseQuickAdapter.getItem(i) as Options
            if (data.isCheck) {
                onCancel(data, bean, questionList)
            } else {
                onOk(data, bean, questionList)
            }
            adapter.notifyDataSetChanged()
        }
    }

    private fun addRadioViewData(
        bean: ShopBean, binding: IpeShopPunchClockItemRadioLayoutBinding,
        questionList: List<ShopBean>
    ) {
        binding.label.text = titleWithTip(bean)
        if (bean.trType == "3") {
            binding.icon.visibility = View.VISIBLE
        } else {
            binding.icon.visibility = View.GONE
        }
        // Options are listed vertically. The tip line and the tap handling match
        // addRadioHViewData.
        val adapter = PlasticAnswerAdapter(bean.options)
        binding.list.layoutManager = LinearLayoutManager(mContext)
        binding.list.adapter = adapter
        if (bean.tip.isBlank()) {
            binding.value.visibility = View.GONE
        } else {
            binding.value.visibility = View.VISIBLE
            binding.value.text = bean.tip
        }
        binding.value.setOnClickListener { showFullDialog("", bean.tipImg) }

        adapter.setOnItemClickListener { baseQuickAdapter, _, i ->
            val data: Options = baseQuickAdapter.getItem(i) as Options
            if (data.isCheck) {
                onCancel(data, bean, questionList)
            } else {
                onOk(data, bean, questionList)
            }
            adapter.notifyDataSetChanged()
        }
    }

    private fun addSubListViewData(bean: ShopBean, binding: IpeShopListItemLayoutBinding) {
        binding.text.text = titleWithTip(bean)
        if (bean.trType == "3") {
            binding.image.visibility = View.VISIBLE
        } else {
            binding.image.visibility = View.GONE
        }
        // Each sub-question is inflated into this question's container according to its type;
        // other types get no view. A nonzero joinId makes the view start hidden, and every view
        // joins questionView so that onOk can toggle it by id.
        for (subQuestion in bean.subQuestion) {
            when (subQuestion.type) {
                "select" -> {
                    val subBinding = IpePlasticSubSelectLayoutBinding.inflate(
                        layoutInflater,
                        mBinding.root,
                        false
                    )
                    subBinding.root.id = subQuestion.id
                    if (subQuestion.joinId == 0) {
                        subBinding.root.visibility = View.VISIBLE
                    } else {
                        subBinding.root.visibility = View.GONE
                    }
                    binding.container.addView(subBinding.root, params)
                    questionView.add(subBinding.root)
                    addSubSelectViewData(subQuestion, subBinding)
                }
                "num", "float" -> {
                    val subBinding = IpePlasticSubUnitLayoutBinding.inflate(
                        layoutInflater,
                        mBinding.root,
                        false
                    )
                    subBinding.root.id = subQuestion.id
                    if (subQuestion.joinId == 0) {
                        subBinding.root.visibility = View.VISIBLE
                    } else {
                        subBinding.root.visibility = View.GONE
                    }
                    binding.container.addView(subBinding.root, params)
                    questionView.add(subBinding.root)
                    addSubNumberViewData(subQuestion, subBinding)
                }
                "email", "input", "phone" -> {
                    val subBinding = IpePlasticSubInputLayoutBinding.inflate(
                        layoutInflater,
                        mBinding.root,
                        false
                    )
                    subBinding.root.id = subQuestion.id
                    if (subQuestion.joinId == 0) {
                        subBinding.root.visibility = View.VISIBLE
                    } else {
                        subBinding.root.visibility = View.GONE
                    }
                    binding.container.addView(subBinding.root, params)
                    questionView.add(subBinding.root)
                    addSubViewData(subQuestion, subBinding)
                }
            }
        }
    }

    private fun addSubNumberViewData(subQuestion: SubQuestion, binding: IpePlasticSubUnitLayoutBinding) {
        binding.textView1.text = subQuestion.title
        binding.textView2.text = subQuestion.unit
        // "float" accepts digits with a decimal point, and "num" accepts digits only.
        when (subQuestion.type) {
            "float" -> {
                binding.editText.inputType =
                    InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER
            }
            "num" -> {
                binding.editText.inputType = InputType.TYPE_CLASS_NUMBER
            }
            else -> {
                binding.editText.inputType = InputType.TYPE_NULL
            }
        }
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                if (charSequence.toString().isNotBlank()) {
                    selectResult[subQuestion.id] = charSequence.toString()
                } else {
                    selectResult.remove(subQuestion.id)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun addSubSelectViewData(subQuestion: SubQuestion, subBinding: IpePlasticSubSelectLayoutBinding) {
        subBinding.textView.text = subQuestion.title
        val dataList = arrayListOf<String>()
        for (option in subQuestion.options) {
            dataList.add(option.value)
        }
        // The spinner lists the option values. The chosen value itself, not the option's key,
        // becomes the answer, and nothing in this class removes it once chosen.
        subBinding.powerSpinnerView.setItems(dataList)
        subBinding.powerSpinnerView.hint = subQuestion.placeHolder
        subBinding.powerSpinnerView.setOnSpinnerItemSelectedListener<String> { _, _, _, newItem ->
            selectResult[subQuestion.id] = newItem
        }
    }

    private fun addSubViewData(subQuestion: SubQuestion, binding: IpePlasticSubInputLayoutBinding) {
        binding.textView.text = subQuestion.title
        binding.editText.hint = subQuestion.placeHolder
        // "phone" and "email" set matching keyboards, while "input" keeps the input type set in
        // the layout.
        when (subQuestion.type) {
            "phone" -> {
                binding.editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_CLASS_PHONE
            }
            "email" -> {
                binding.editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            }
        }
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                if (charSequence.toString().isNotBlank()) {
                    selectResult[subQuestion.id] = charSequence.toString()
                } else {
                    selectResult.remove(subQuestion.id)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun addTextAreaViewData(bean: ShopBean, binding: IpeShopPunchClockItemTextareaLayoutBinding) {
        binding.label.text = titleWithTip(bean)
        if (bean.trType == "3") {
            binding.icon.visibility = View.VISIBLE
        } else {
            binding.icon.visibility = View.GONE
        }
        binding.input.hint = bean.placeHolder
        binding.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                if (charSequence.toString().isNotBlank()) {
                    selectResult[bean.id] = charSequence.toString()
                } else {
                    selectResult.remove(bean.id)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun createMarkerView(size: Int, imageResId: Int): View {
        // Builds the marker icon as a square ImageView, size pixels on each side.
        // BitmapDescriptorFactory.fromView in initMyMark renders it to a bitmap.
        val vMarker = ImageView(this)
        vMarker.scaleType = ImageView.ScaleType.FIT_CENTER
        vMarker.setImageResource(imageResId)
        vMarker.layoutParams = ViewGroup.LayoutParams(size, size)
        return vMarker
    }


    private fun initData() {
        // Reads the profile stored under "user_info", giving null when none is stored.
        userCenter = SpUtils.getInstance().getObject("user_info", UserCenterBean::class.java)
    }

    private fun initGeoCode(latitude: Double, longitude: Double) {
        val geocoderManager = GeocodeManager(mContext)
        // Reverse-geocodes the point and writes the formatted address into the search field. The
        // other arguments are passed as they are, and an error is ignored, leaving the field
        // unchanged.
        geocoderManager.regeocode(
            LatLonPoint(latitude, longitude), 1000,
            "autonavi", object : GeocodeManager.OnReGeocodeSearchListener {
                override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult) {
                    mBinding.inputField.setText(regeocodeResult.regeocodeAddress.formatAddress)
                }

                override fun onError(errorCode: Int) {

                }
            }
        )
    }

    private fun initMap(savedInstanceState: Bundle?) {
        // The MapView must get onCreate with the saved state before getMap is used. The null check
        // lets setUpMap run only once.
        mBinding.mapView.onCreate(savedInstanceState)
        //初始化地图控制器对象
        if (aMap == null) {
            aMap = mBinding.mapView.getMap()
            setUpMap()
        }
    }

    fun initMyMark(
        latitude: Double,
        longitude: Double
    ) {
        // The point is stored in lat/lng for the submit.
        lat = latitude
        lng = longitude
        // Removing the previous marker first keeps exactly one marker on the map.
        locationMarker?.remove()

        // The icon size comes from the mapIconSmall_size dimension. The marker is draggable, and
        // the camera animates to the point at zoom 16.
        val mx = resources.getDimensionPixelSize(R.dimen.mapIconSmall_size)
        val options = MarkerOptions()
        options.position(LatLng(latitude, longitude))
        options.draggable(true)
        options.icon(BitmapDescriptorFactory.fromView(createMarkerView(mx, R.drawable.qiye_icon)))
        aMap!!.run {
            locationMarker = addMarker(options)
            val cameraPos = CameraPosition.Builder()
            //设置经纬度
                .target(LatLng(latitude, longitude))
            //设置缩放级别
                .zoom(16f)
                .build()
            //更新最新状态
            animateCamera(CameraUpdateFactory.newCameraPosition(cameraPos))
        }
    }

    private fun initTitleBar() {
        mBinding.titlebar.titleBar.setTitleMainText(getString(R.string.exhibit_stand_information))
        // The left title text closes the screen without saving anything that was entered.
        mBinding.titlebar.titleBar.setOnLeftTextClickListener {
            finish()
        }
    }

    private fun initView() {
        // Only the company name is taken from the profile. Without a profile the status text keeps
        // the value from the layout.
        if (userCenter != null) {
            mBinding.statusText.text = userCenter!!.company
        }
    }

    private fun loadDatas() {
        // Requests the question set with "1" as its argument. An error only shows the server
        // message and leaves the form empty.
        ApiPlasticUtils.getQuestions("1", object : BaseV2Api.INetCallback<List<ShopBean>> {
            override fun onError(code: String?, msg: String?) {
                ToastUtils.show(msg)
            }

            override fun onSuccess(code: String?, data: List<ShopBean>?) {
                // Each loaded question is appended to allQuestion. If its type is one of those
                // below, it is also inflated into contentLayout with its id as view id; other
                // types stay in allQuestion but get no view. A nonzero joinId marks a question
                // that depends on another one, so it starts hidden.
                if (data != null) {
                    allQuestion.addAll(data)
                    for (bean in data) {
                        when (bean.type) {
                            "sublist" -> {
                                val binding = IpeShopListItemLayoutBinding.inflate(layoutInflater, mBinding.root, false)
                                binding.root.id = bean.id
                                if (bean.joinId == 0) {
                                    binding.root.visibility = View.VISIBLE
                                } else {
                                    binding.root.visibility = View.GONE
                                }
                                mBinding.contentLayout.addView(binding.root, params_2)
                                questionView.add(binding.root)
                                addSubListViewData(bean, binding)
                            }
                            "textarea" -> {
                                val binding = IpeShopPunchClockItemTextareaLayoutBinding.inflate(layoutInflater, mBinding.root, false)
                                binding.root.id = bean.id
                                if (bean.joinId == 0) {
                                    binding.root.visibility = View.VISIBLE
                                } else {
                                    binding.root.visibility = View.GONE
                                }
                                mBinding.contentLayout.addView(binding.root, params_2)
                                questionView.add(binding.root)
                                addTextAreaViewData(bean, binding)
                            }
                            "pics" -> {
                                val binding = IpeShopPunchClockItemCompanyPicsLayoutBinding.inflate(layoutInflater, mBinding.root, false)
                                binding.root.id = bean.id
                                if (bean.joinId == 0) {
                                    binding.root.visibility = View.VISIBLE
                                } else {
                                    binding.root.visibility = View.GONE
                                }
                                mBinding.contentLayout.addView(binding.root, params_2)
                                questionView.add(binding.root)
                                addPicsViewData(bean, binding)
                            }
                            "input" -> {
                                val binding = IpeShopNameItemLayoutBinding.inflate(layoutInflater, mBinding.root, false)
                                binding.root.id = bean.id
                                if (bean.joinId == 0) {
                                    binding.root.visibility = View.VISIBLE
                                } else {
                                    binding.root.visibility = View.GONE
                                }
                                mBinding.contentLayout.addView(binding.root, params_2)
                                questionView.add(binding.root)
                                addInputViewData(bean, binding)
                            }
                            "radio" -> {
                                val binding = IpeShopPunchClockItemRadioLayoutBinding.inflate(layoutInflater, mBinding.root, false)
                                binding.root.id = bean.id
                                if (bean.joinId == 0) {
                                    binding.root.visibility = View.VISIBLE
                                } else {
                                    binding.root.visibility = View.GONE
                                }
                                mBinding.contentLayout.addView(binding.root, params_2)
                                questionView.add(binding.root)
                                // Radio questions get the full loaded list so that onOk and
                                // onCancel can find the questions that depend on them.
                                addRadioViewData(bean, binding, data)
                            }
                            "radio_h" -> {
                                val binding = IpeShopPunchClockItemRadioHLayoutBinding.inflate(layoutInflater, mBinding.root, false)
                                binding.root.id = bean.id
                                if (bean.joinId == 0) {
                                    binding.root.visibility = View.VISIBLE
                                } else {
                                    binding.root.visibility = View.GONE
                                }
                                mBinding.contentLayout.addView(binding.root, params_2)
                                questionView.add(binding.root)
                                addRadioHViewData(bean, binding, data)
                            }
                            "checkbox" -> {
                                val binding = IpeShopPunchClockItemCheckboxLayoutBinding.inflate(layoutInflater, mBinding.root, false)
                                binding.root.id = bean.id
                                if (bean.joinId == 0) {
                                    binding.root.visibility = View.VISIBLE
                                } else {
                                    binding.root.visibility = View.GONE
                                }
                                mBinding.contentLayout.addView(binding.root, params_2)
                                questionView.add(binding.root)
                                addCheckBoxViewData(bean, binding)
                            }
                        }
                    }
                }
            }

        })
    }

    /**
     * Unchecks the option and drops the answer. When no option is left checked, it hides each
     * question whose joinId is this question and whose joinType shares a bit with the cancelled
     * key; showResult is left as it is. Example: cancelling key 2 hides a dependent with joinType
     * 6, since 6 contains bit 2, but not one with joinType 1.
     */
    private fun onCancel(data: Options, bean: ShopBean, questionList: List<ShopBean>?) {
        data.isCheck = false
        if (selectResult.containsKey(bean.id)) {
            selectResult.remove(bean.id)
        }
        var isCheck = false
        for (option in bean.options) {
            if (option.isCheck) {
                isCheck = true
            }
        }
        if (!isCheck && questionList != null) {
            //清除
            for (shopBean in questionList) {
                if (shopBean.joinId == bean.id && (shopBean.joinType and data.key) > 0) {
                    for (view in questionView) {
                        if (view.id == shopBean.id) {
                            view.visibility = View.GONE
                        }
                    }
                }
            }
        }

    }

    /**
     * Removes the key from this question's list. With no keys left the answer is dropped;
     * otherwise it becomes the sum of the keys still listed. Example: keys 1, 2 and 4 checked give
     * 7, and cancelling 2 stores 5.
     */
    private fun onCheckBoxCancel(data: Options, bean: ShopBean, resultList: MutableList<Int>) {
        data.isCheck = false
        if (resultList.contains(data.key)) {
            resultList.remove(data.key)
        }
        if (resultList.isEmpty()) {
            if (selectResult.containsKey(bean.id)) {
                selectResult.remove(bean.id)
            }
        } else {
            //剔除当前删除的数据
            resultList.remove(data.key)
            var sum = 0
            for (i in resultList) {
                sum += i
            }
            selectResult[bean.id] = sum
        }
    }

    /**
     * Adds the key and stores the sum of all checked keys. When the keys are distinct powers of
     * two, the sum equals their bitwise OR; for example, 1 and 4 give 5.
     */
    private fun onCheckBoxOk(data: Options, bean: ShopBean, resultList: MutableList<Int>) {
        data.isCheck = true
        //添加单选id
        resultList.add(data.key)
        //求和
        var sum = 0
        for (i in resultList) {
            sum += i
        }
        //添加结果
        selectResult[bean.id] = sum
    }

    /**
     * Makes the tapped option the only checked one and stores its key as this question's answer.
     */
    private fun onOk(data: Options, bean: ShopBean, questionList: List<ShopBean>?) {
        showResult.clear()
        for (option in bean.options) {
            option.isCheck = false
        }
        data.isCheck = true
        selectResult[bean.id] = data.key
        // Dependents are updated only for questions with isChuFaJoin 1. A question that depends on
        // this one is shown and added to showResult when its joinType shares a bit with the key,
        // and is hidden otherwise. The sub-questions of a shown dependent are then shown or hidden
        // by their own joinType against the same key. Example: key 4 shows a dependent with
        // joinType 5 and hides one with joinType 2.
        if (bean.isChuFaJoin == 1 && questionList != null) {
            for (shopBean in questionList) {
                if (shopBean.joinId == bean.id) {
                    //单选选了触发
                    if ((shopBean.joinType and data.key) > 0) {
                        for (view in questionView) {
                            if (view.id == shopBean.id) {
                                view.visibility = View.VISIBLE
                                showResult.add(shopBean)
                                //循环子问题
                                for (subQuestion in shopBean.subQuestion) {
                                    if ((subQuestion.joinType and data.key) > 0) {
                                        for (view1 in questionView) {
                                            if (view1.id == subQuestion.id) {
                                                view1.visibility = View.VISIBLE
                                                showResult.add(subQuestion)
                                            }
                                        }
                                    } else {
                                        for (view1 in questionView) {
                                            if (view1.id == subQuestion.id) {
                                                view1.visibility = View.GONE
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        for (view in questionView) {
                            if (view.id == shopBean.id) {
                                view.visibility = View.GONE
                            }
                        }
                    }
                } else {
                    // Questions not tied to this one are added to showResult as well, so they
                    // count as shown during validation.
                    showResult.add(shopBean)
                }
            }
        }
    }

    private fun onSubmitData() {
        // The stored user id is sent as the token, in the same call as the answer string, the
        // point and the region fields.
        val token = PreferenceUtil.getUserId(this)
        ApiPlasticUtils.submitAnswer(
            "1", userCenter?.in_id, token, "", province, city, area, address,
            lat, lng, answerStr, "",
            object : BaseV2Api.INetCallback<String> {
                // On failure both builders are cleared and the progress dialog is closed, so the
                // next tap rebuilds the answer string from scratch.
                override fun onError(code: String?, msg: String?) {
                    ToastUtils.show(msg)
                    questionBuilder.clear()
                    imgBuilder.clear()
                    cancelProgress()
                }
                // The reply is read as JSON. S "1" shows M and closes the screen, S "2" shows M
                // and keeps the screen open, and any other value shows nothing; the progress
                // dialog is closed afterwards.
                override fun onSuccess(code: String?, data: String?) {
                    var jsonObject: JSONObject? = null
                    if (data != null) {
                        jsonObject = JSONObject(data)
                    }
                    if (jsonObject != null) {
                        if (jsonObject.optString("S") == "1") {
                            ToastUtils.show(jsonObject.optString("M"))
                            finish()
                        } else if (jsonObject.optString("S") == "2") {
                            ToastUtils.show(jsonObject.optString("M"))
                        }
                    }
                    cancelProgress()
                }
            }
        )
    }

    private fun requestAddress() {
        // Sets up a location client in the app's language and ties it to this activity's lifecycle
        // through addObserver.
        locationManager = LocationManager(mContext).apply {
            setLanguage(App.instance.getLanguage()) // 设置语言
            setOnLocationListener(object : LocationManager.OnLocationListener {
                // On failure, location updates stop and the no-permission tip is shown.
                override fun onLocationFailed(resultCode: Int, msg: String) {
                    locationManager!!.stopLocation()
                    ToastUtils.show(R.string.no_location_permission_tip)
                }

                override fun onLocationChanged(aMapLocation: AMapLocation) {
                    // Each fix updates lat and lng and starts a POI search around the fix in its
                    // city. The result goes to
                    // InformationProvidedActivityRequestAddressSuccessClosure1x1 together with the
                    // fix.
                    lat = aMapLocation.latitude
                    lng = aMapLocation.longitude
                    val manager = PoiSearchManager(
                        this@InformationProvidedActivity,
                        "", aMapLocation.cityCode, lat, lng, "10"
                    )
                    manager.setCallback(
                        InformationProvidedActivityRequestAddressSuccessClosure1x1(this@InformationProvidedActivity, aMapLocation)
                    )
                    manager.search()
                }
            })
        }
        lifecycle.addObserver(locationManager!!)
    }

    private fun requestPermission(permiss: Array<IPermission>) {
        // Asks for the permissions with the app's interceptor and description. Location starts
        // only when nothing is denied, so a partial grant leaves it off.
        XXPermissions.with(mContext).permissions(permiss)
            .interceptor(PermissionInterceptor())
            .description(PermissionDescription())
            .request { grantedList, deniedList ->
                if (deniedList.isEmpty()) {
                    requestAddress()
                }
            }
    }

    private fun setListener() {
        // The keyboard's search action forward-geocodes the typed text within cityCode and
        // consumes the event. Any other action falls through unhandled.
        mBinding.inputField.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
            //搜索功能在此处理，比如调用搜索方法
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                initGeoCode(mBinding.inputField.text.toString(), cityCode)
                return@OnEditorActionListener true
            }
            false
        })
        mBinding.actionButton.setOnClickListener {
            // Both builders are cleared first so a repeated tap does not append to an earlier
            // attempt. copyImgResult is then loaded with every picked list to serve as the upload
            // queue.
            questionBuilder.clear()
            imgBuilder.clear()
            copyImgResult.putAll(imgResult)
            //只判断主父级
            for (bean in allQuestion) {
                if (bean.isMust == 1) {
                    // When nothing has been answered at all, the first required question is named
                    // at once.
                    if (selectResult.isEmpty()) {
                        ToastUtils.show("请输入" + bean.title)
                        return@setOnClickListener
                    }
                    // A required question with no answer blocks submission when it is shown from
                    // the start or is in showResult, which onOk fills from the last radio choice.
                    // A sublist is checked through its sub-questions, and picked pictures are in
                    // imgResult.
                    if (!selectResult.containsKey(bean.id) && bean.type != "sublist" &&
                        (bean.type != "pics" || imgResult[bean.id].isNullOrEmpty())) {
                        //是否出发
                        if (bean.joinId == 0 || showResult.any { it is ShopBean && it.id == bean.id }) {
                            when (bean.type) {
                                "input", "num", "phone", "email", "float", "textarea" -> {
                                    ToastUtils.show("请输入" + bean.title)
                                }
                                "pics" -> {
                                    ToastUtils.show("请至少选择一张图片")
                                }
                                else -> {
                                    ToastUtils.show("请选择" + bean.title)
                                }
                            }
                            return@setOnClickListener
                        }
                    }
                    // Required sub-questions of a required parent are checked here. A missing one
                    // blocks the submit when it is visible from the start (parent and sub-question
                    // both with joinId 0) or listed in showResult. A phone or email answer that is
                    // present must pass the format check in Tools.
                    if (bean.subQuestion.isNotEmpty()) {
                        for (subQuestion in bean.subQuestion) {
                            if (subQuestion.isMust == 1) {
                                //判断选中的键值是否包含表达包含的键
                                if (!selectResult.containsKey(subQuestion.id)) {
                                    if (bean.joinId == 0 && subQuestion.joinId == 0 ||
                                        showResult.any { it is SubQuestion && it.id == subQuestion.id }) {
                                        when (subQuestion.type) {
                                            "input", "num", "phone", "email", "float" -> {
                                                ToastUtils.show("请输入" + subQuestion.title)
                                            }
                                            else -> {
                                                ToastUtils.show("请选择" + subQuestion.title)
                                            }
                                        }
                                        return@setOnClickListener
                                    }
                                } else {
                                    when (subQuestion.type) {
                                        "phone" -> {
                                            val phone = selectResult[subQuestion.id] as String
                                            if (!Tools.isPhone(phone)) {
                                                ToastUtils.show("请检查${subQuestion.title}是否填写正确")
                                                return@setOnClickListener
                                            }
                                        }
                                        "email" -> {
                                            val email = selectResult[subQuestion.id] as String
                                            if (!Tools.isEmail(email)) {
                                                ToastUtils.show("请检查${subQuestion.title}是否填写正确")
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
            //判断二级
            for (bean in allQuestion) {
                // A second pass covers every question, required or not, with the same sub-question
                // rules. Here phone and email are checked only when the stored answer is a String.
                if (bean.subQuestion.isNotEmpty()) {
                    for (subQuestion in bean.subQuestion) {
                        if (subQuestion.isMust == 1) {
                            //判断选中的键值是否包含表达包含的键
                            if (!selectResult.containsKey(subQuestion.id)) {
                                if (bean.joinId == 0 && subQuestion.joinId == 0 ||
                                    showResult.any { it is SubQuestion && it.id == subQuestion.id }) {
                                    when (subQuestion.type) {
                                        "input", "num", "phone", "email", "float" -> {
                                            ToastUtils.show("请输入" + subQuestion.title)
                                        }
                                        else -> {
                                            ToastUtils.show("请选择" + subQuestion.title)
                                        }
                                    }
                                    return@setOnClickListener
                                }
                            } else {
                                when (subQuestion.type) {
                                    "phone" -> {
                                        if (selectResult[subQuestion.id] is String) {
                                            val phone = selectResult[subQuestion.id] as String
                                            if (!Tools.isPhone(phone)) {
                                                ToastUtils.show("请检查${subQuestion.title}是否填写正确")
                                                return@setOnClickListener
                                            }
                                        }
                                    }
                                    "email" -> {
                                        if (selectResult[subQuestion.id] is String) {
                                            val email = selectResult[subQuestion.id] as String
                                            if (!Tools.isEmail(email)) {
                                                ToastUtils.show("请检查${subQuestion.title}是否填写正确")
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
            // Serializes every answer in selectResult's order. Example: {12: "abc", 15: 5} becomes
            // 12((##--***answer***--##))abc((##--***question***--##))15((##--***answer***--##))5((##--***question***--##)).
            for (entry in selectResult.entries) {
                questionBuilder.append(entry.key).append("((##--***answer***--##))")
                    .append(entry.value).append("((##--***question***--##))")
            }
            // The progress dialog stays up until a callback in onSubmitData closes it.
            showProgress(getString(R.string.please_wait))
            // Without pictures the text answers are sent right away. Otherwise the uploads start
            // on a background thread, and uploadImage calls onSubmitData once every picture
            // question is done.
            if (imgResult.isEmpty()) {
                answerStr = questionBuilder.toString()
                onSubmitData()
                return@setOnClickListener
            }
            //获取选中图片 并上传， 放在上传问题后面拼接 图片上传后使用的key是ID
            thread { uploadImage(0) }
        }
    }

    /**
     * 设置一些amap的属性
     */
    private fun setUpMap() {
        // Turns off the zoom buttons, rotate and tilt gestures, and the my-location button and
        // layer. It also sets the map language to the app's and routes taps to onMapClick.
        aMap?.let {
            val uiSettings: UiSettings? = it.uiSettings
            uiSettings?.isZoomControlsEnabled = false
            uiSettings?.isRotateGesturesEnabled = false
            uiSettings?.isTiltGesturesEnabled = false
            uiSettings?.isMyLocationButtonEnabled = false
            it.isMyLocationEnabled = false
            it.setMapLanguage(App.instance.getLanguage())
            it.setOnMapClickListener(this)
        }
    }

    private fun showFullDialog(title: String?, url: String?) {
        // Image dialog that only the iv_close view can dismiss; back presses and outside taps are
        // ignored. When the layer initializes, the title goes into textView and Coil loads url
        // into imageView.
        val dialog = DialogLayer(mContext)
        dialog.run {
            contentView(R.layout.dialog_show_plastic_image)
            backgroundDimDefault()
            cancelableOnTouchOutside(false)
            cancelableOnClickKeyBack(false)
            onClickToDismiss(R.id.iv_close)
            onInitialize {
                val textView: TextView = requireViewById(R.id.textView)
                val imageView: ImageView = requireViewById(R.id.imageView)
                textView.text = title
                val imageLoader = Coil.imageLoader(imageView.context)
                val request = ImageRequest.Builder(imageView.context)
                    .data(url)
                    .target(imageView)
                    .build()
                imageLoader.enqueue(request)
            }
            show()
        }
    }

    /**
     * One step of the picture upload chain. While index is below the number of entries in
     * imgResult, it records index in count, starts uploading the first queued list and removes
     * that entry from the queue. Example: with two picture questions the chain runs
     * uploadImage(0), then uploadImage(1), then uploadImage(2), which submits.
     */
    private fun uploadImage(index: Int) {
        if (index < imgResult.size) {
            count = index
            for (entry in copyImgResult.entries.iterator()) {
                uploadImageList(0, entry.value, entry.key)
                copyImgResult.remove(entry.key)
                break
            }
            return
        }
        // The final step runs on the UI thread because the chain starts on a background thread.
        // The answer string is the text part followed by the picture part.
        runOnUiThread {
            answerStr = questionBuilder.toString() + imgBuilder.toString()
            onSubmitData()
        }
    }

    /**
     * Index 0 opens the question's segment with its key and the answer separator. Each index below
     * the list size launches one upload on lifecycleScope through
     * InformationProvidedActivityUploadImageListClosure. An index equal to the size closes the
     * segment with the question separator and moves on to the next question.
     */
    fun uploadImageList(index: Int, list: List<LocalMedia>, key: Int) {
        if (index == 0) {
            imgBuilder.append(key).append("((##--***answer***--##))")
        }
        if (index < list.size) {
            lifecycleScope.launch(block = InformationProvidedActivityUploadImageListClosure(list, index, this, key))
        } else {
            imgBuilder.append("((##--***question***--##))")
            uploadImage(count + 1)
        }
    }

    /**
     * Returns the same LayoutParams object as params and is used for the top-level question views.
     */
    val params_2: LinearLayout.LayoutParams
        get() = params

    override fun initDate(savedInstanceState: Bundle?) {
        // The saved state reaches initMap, which hands it to the MapView's onCreate.
        super.initDate(savedInstanceState)
        // 在activity执行onCreate时执行mapView.onCreate(savedInstanceState)，创建地图
        initMap(savedInstanceState)
    }

    /**
     * The profile is read first because initView uses it, then the title bar and listeners are set
     * up. Questions load only with a network and only while contentLayout is empty, so views are
     * not added twice. Location starts at once when fine and coarse location are both granted, and
     * otherwise only after a request that grants both.
     */
    override fun initViews() {
        super.initViews()
        initData()
        initView()
        initTitleBar()
        setListener()
        if (NetWorkUtils.isNetworkAvailable(this)) {
            if (mBinding.contentLayout.childCount == 0) {
                loadDatas()
            }
        } else {
            ToastUtils.show(getString(R.string.net_error_tip))
        }
        if (XXPermissions.isGrantedPermissions(mContext,
                    arrayOf(
                            PermissionLists.getAccessFineLocationPermission(),
                            PermissionLists.getAccessCoarseLocationPermission()
                    ))) {
            requestAddress()
        } else {
            requestPermission(
                    arrayOf(
                            PermissionLists.getAccessFineLocationPermission(),
                            PermissionLists.getAccessCoarseLocationPermission()
                    )
            )
        }
    }

    override fun onDestroy() {
        // The MapView follows the activity's destroy, pause, resume and save calls, which are
        // forwarded here and in the overrides below.
        super.onDestroy()
        // 在activity执行onDestroy时执行mapView.onDestroy()，销毁地图
        mBinding.mapView.onDestroy()
    }

    override fun onMapClick(latLng: LatLng?) {
        // A tap moves the marker, lat and lng to the tapped point and fills the search field with
        // its address. A null point is ignored.
        if (latLng != null) {
            initMyMark(latLng.latitude, latLng.longitude)
            initGeoCode(latLng.latitude, latLng.longitude)
        }
    }

    override fun onPause() {
        super.onPause()
        // 在activity执行onPause时执行mapView.onPause ()
        mBinding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        // 在activity执行onResume时执行mapView.onResume ()
        mBinding.mapView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        // 在activity执行onSaveInstanceState时执行mapView.onSaveInstanceState (outState)；保存地图当前的状态
        mBinding.mapView.onSaveInstanceState(outState)
    }

    override fun getViewBinding(): IpeInformationProvidedLayoutBinding =
        IpeInformationProvidedLayoutBinding.inflate(layoutInflater)

    private fun initGeoCode(editable: String?, cityCode: String?) {
        val manager = GeocodeManager(mContext)
        // Forward-geocodes the typed text within cityCode. Errors are ignored, leaving the marker
        // and lat/lng unchanged.
        manager.geocode(editable, cityCode, object : GeocodeManager.OnGeocodeSearchListener {
            override fun onGeocodeSearched(geocodeResult: GeocodeResult?) {
                if (geocodeResult != null) {
                    // Only the first geocode hit is used. An empty list leaves the marker where it
                    // is.
                    val address = geocodeResult.geocodeAddressList?.firstOrNull() ?: return
                    initMyMark(address.latLonPoint.latitude, address.latLonPoint.longitude)
                }
            }

            override fun onError(errorCode: Int) {
            }
        })
    }
}
