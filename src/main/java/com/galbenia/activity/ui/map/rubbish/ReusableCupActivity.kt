/*
 * Runs a shop check-in form. Locating the user comes first, after asking for the system location
 * switch and the permission when needed. A nearby POI then fills the shop name and address, and
 * the server's question list for menuId becomes views in the form. Chosen options go to
 * selectResult and photos to imgResult, both keyed by question id, and picking an option shows or
 * hides the questions linked to it by joinId. Submitting serialises the choices, walks the photo
 * groups through a chain of calls that writes into imgBuilder, and finally posts everything with
 * the address fields. A success message finishes the screen once it is dismissed.
 */
package com.galbenia.activity.ui.map.rubbish

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.amap.api.location.AMapLocation
import com.amap.api.services.core.PoiItemV2
import com.bm.pollutionmap.http.ApiPlasticUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.util.DensityUtil
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.util.Tools
import com.bm.pollutionmap.util.spannable.SimpleText
import com.drake.serialize.intent.bundle
import com.dylanc.activityresult.launcher.EnableLocationLauncher
import com.galbenia.activity.R
import com.galbenia.activity.adapter.GridImageAdapter
import com.galbenia.activity.adapter.PlasticAnswerAdapter
import com.galbenia.activity.adapter.PlasticAnswerHAdapter
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.bean.Options
import com.galbenia.activity.bean.ShopBean
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.databinding.IpeReusableCupSendLayoutBinding
import com.galbenia.activity.databinding.IpeShopPunchClockItemPics2LayoutBinding
import com.galbenia.activity.databinding.IpeShopPunchClockItemPics3LayoutBinding
import com.galbenia.activity.databinding.IpeShopPunchClockItemPicsLayoutBinding
import com.galbenia.activity.databinding.IpeShopPunchClockItemRadioHLayoutBinding
import com.galbenia.activity.databinding.IpeShopPunchClockItemRadioLayoutBinding
import com.galbenia.activity.databinding.IpeShopPunchClockTitleLayoutBinding
import com.galbenia.activity.engineImpl.MeSandboxFileEngine
import com.galbenia.activity.eventbus.LiveDataBus
import com.galbenia.activity.ext.initSoftInput
import com.galbenia.activity.ext.isLocationEnabled
import com.galbenia.activity.permission.PermissionDescription
import com.galbenia.activity.permission.PermissionInterceptor
import com.galbenia.activity.ui.map.plastic.SelectShopActivity
import com.galbenia.activity.ui.map.plastic.view.ImageAndTextSelectView
import com.galbenia.activity.widget.item.FullyGridLayoutManager
import com.galbenia.activity.widget.item.GridSpacingItemDecoration
import com.galbenia.activity.widget.itemdecoration.DividerItemDecoration
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.util.TextInfo
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.mibelix.amap.location.LocationManager
import com.mibelix.amap.poi.PoiSearchManager
import org.json.JSONObject
import kotlinx.coroutines.launch
import kotlin.concurrent.thread

/**
 * Reusable-cup check-in: the server's question form for menu [menuId] ("7"), the shop found near
 * the user's position (or picked by hand), photos per question, and a submit that uploads the
 * photos one by one before sending the answers. A caller gets the check-in photo back as "imgPath".
 */
class ReusableCupActivity : BaseActivity<IpeReusableCupSendLayoutBinding>() {

    /**
     * Read through the intent-extras delegate; the question request and the final submit both send
     * it.
     */
    private var menuId: String by bundle("7")
    /**
     * Created as a field so it is registered while the activity is being constructed, before it
     * starts, as activity-result launchers require.
     */
    private val enableLocationLauncher = EnableLocationLauncher(this)
    /**
     * Stays 0.0 until a location fix or a hand-picked shop arrives; the shop picker and the submit
     * send whatever is stored here.
     */
    var lat = 0.0
    var lng = 0.0
    /**
     * Comes from the location fix and stays null if locating fails; it is passed to the shop
     * picker and the POI search.
     */
    private var cityCode: String? = null
    /**
     * Every added question view; onOk and onCancel search it by view id to show or hide
     * dependents.
     */
    private val questionView = mutableListOf<View>()

    /** Question id to the key of the chosen option. */
    private val selectResult = mutableMapOf<Int, Int>()

    /** Question id to the photos taken for it. */
    var imgResult = mutableMapOf<Int, MutableList<LocalMedia>>()
    /**
     * A working copy of imgResult that the upload chain empties one group at a time.
     */
    private val copyImgResult = mutableMapOf<Int, MutableList<LocalMedia>>()

    /** The check-in photo (a question of picture style 1), handed back to the caller. */
    var imgPath: String? = null
    var province: String? = null
    var city: String? = null
    var area: String? = null
    var address: String? = null
    var poiTypeCode: String? = null
    var locationManager: LocationManager? = null
    /**
     * Index of the photo group now uploading; uploadImageList continues the outer chain with count
     * + 1.
     */
    private var count = 0
    /**
     * The choice answers followed by the photo answers, assembled just before the final submit.
     */
    private var answerStr: String? = null
    /**
     * Collects one block per photo group, each headed by its question id and separators in the
     * same shape as the choice answers.
     */
    val imgBuilder = StringBuilder()
    private val questionBuilder = StringBuilder()

    override fun getViewBinding() = IpeReusableCupSendLayoutBinding.inflate(layoutInflater)

    override fun initViews() {
        super.initViews()
        mBinding.titleBar.titleBar.setTitleMainText(getString(R.string.punchIn))
        mBinding.titleBar.titleBar.setOnLeftTextClickListener { finish() }
        // There are three start paths. With the switch off, the settings prompt opens. With the
        // switch on but no permission, the permission is requested. With both present, locating
        // begins at once.
        if (isLocationEnabled(mContext)) {
            if (XXPermissions.isGrantedPermissions(
                    mContext,
                    PermissionLists.getAccessFineLocationPermission(),
                    PermissionLists.getAccessCoarseLocationPermission()
                )
            ) {
                requestAddress()
            } else {
                requestPermission()
            }
        } else {
            showLocationService()
        }
        // A shop picked by hand replaces the located address.
        LiveDataBus.with("shop_address").observe(this, ReusableCupActivitySamAndroidxLifecycleObserverClosure0 {
            // The bus delivers an untyped value, so anything other than a PoiItemV2 on this
            // channel fails the cast.
            val poi = it as PoiItemV2
            poiTypeCode = poi.typeDes
            province = poi.provinceName
            city = poi.cityName
            area = poi.adName
            // When adCode is "-10" the snippet alone becomes the address. Otherwise the province
            // and city names are prefixed: province P, city C and snippet S give "PCS".
            address = if (poi.adCode == "-10") poi.snippet else poi.provinceName + poi.cityName + poi.snippet
            lat = poi.latLonPoint.latitude
            lng = poi.latLonPoint.longitude
            updateAddress(poi)
            // Hides the failure banner that locating or a denied permission may have shown, since
            // an address is now known.
            mBinding.locationFailedView.visibility = View.GONE
        })
        initSoftInput(mBinding.scrollView, setPadding = true)
    }

    override fun initEvents() {
        super.initEvents()
        // Opens the shop picker around the current position and city. Its choice comes back
        // through the "shop_address" bus observed in initViews, not as an activity result.
        mBinding.thirdText.setOnClickListener {
            val intent = Intent(mContext, SelectShopActivity::class.java)
            intent.putExtra("city_code", cityCode)
            intent.putExtra("lat", lat)
            intent.putExtra("lng", lng)
            intent.putExtra("isHotel", true)
            startActivity(intent)
        }
        mBinding.button.setOnClickListener {
            // The quoted shop name is inserted into the prompt and then found again by all(tip) to
            // be styled, so the quotes must match in both places.
            val tip = "\"" + mBinding.fifthText.text + "\""
            val message = SimpleText.from(String.format(getString(R.string.punchInTip), tip))
                .all(tip).bold().textColorRes(R.color.market_title).size(16)
            MessageDialog.build()
                .setTitle(getString(R.string.ts_str))
                .setMessage(message)
                .setOkButton(getString(R.string.confirm_operation))
                .setCancelButton(getString(R.string.ls_quxiao))
                .setOkTextInfo(TextInfo().apply { fontColor = Color.parseColor("#ff437ede") })
                .setOkButtonClickListener { dialog, _ ->
                    if (!mBinding.checkBox.isChecked) {
                        ToastUtils.show(getString(R.string.read_agree_agreement))
                    } else {
                        onSubmitEvent()
                        dialog.dismiss()
                    }
                    // Both branches return true, and the dialog is dismissed only after a submit.
                    // An unchecked agreement therefore leaves the prompt open with a toast.
                    true
                }
                .show()
        }
    }

    override fun loadData() {
        super.loadData()
        // Clears views from an earlier load so a repeated load does not stack questions twice.
        mBinding.linearLayout.removeAllViews()
        ApiPlasticUtils.getShopQuestions(menuId, object : BaseV2Api.INetCallback<List<ShopBean>?> {
            override fun onSuccess(sign: String?, data: List<ShopBean>?) {
                // The whole list goes with each question so it can find the questions that depend
                // on it.
                data?.forEach { addQuestion(it, data) }
            }

            override fun onError(sign: String?, errorMsg: String?) {
                ToastUtils.show(errorMsg)
            }
        })
    }

    /** Questions with a joinId stay hidden until an option they depend on is chosen. */
    private fun addQuestion(shopBean: ShopBean, data: List<ShopBean>) {
        val root = mBinding.linearLayout
        // Unknown question types leave through the early return in the else branch, so they get no
        // view, no id and no entry in questionView.
        val view: View = when (shopBean.type) {
            "title" -> IpeShopPunchClockTitleLayoutBinding.inflate(layoutInflater, root, false).also {
                it.title.text = questionTitle(shopBean)
                it.icon.visibility = View.GONE
            }.root

            "radio_h" -> if (shopBean.trType == "5") {
                // A radio_h question with trType "5" uses ImageAndTextSelectView. Its callback
                // reports select or deselect directly instead of toggling through onOption.
                ImageAndTextSelectView(mContext).also {
                    it.setData(shopBean, this)
                    it.setOnCallbackListener { isSelect, select ->
                        if (isSelect) onOk(select, shopBean, data) else onCancel(select, shopBean, data)
                    }
                }
            } else {
                IpeShopPunchClockItemRadioHLayoutBinding.inflate(layoutInflater, root, false).also {
                    it.label.text = questionTitle(shopBean)
                    it.icon.visibility = View.GONE
                    val adapter = PlasticAnswerHAdapter(shopBean.options)
                    it.list.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                    it.list.addItemDecoration(DividerItemDecoration(mContext, 9))
                    it.list.adapter = adapter
                    it.value.visibility = if (shopBean.tip.isBlank()) View.GONE else View.VISIBLE
                    it.value.text = shopBean.tip
                    adapter.setOnItemClickListener { a, _, position ->
                        onOption(a.getItem(position) as Options, shopBean, data)
                        // Every row is redrawn because onOk may have cleared the check on a
                        // different option.
                        adapter.notifyDataSetChanged()
                    }
                }.root
            }

            "radio" -> IpeShopPunchClockItemRadioLayoutBinding.inflate(layoutInflater, root, false).also {
                it.label.text = questionTitle(shopBean)
                it.icon.visibility = View.GONE
                val adapter = PlasticAnswerAdapter(shopBean.options)
                it.list.layoutManager = LinearLayoutManager(mContext)
                it.list.adapter = adapter
                it.value.visibility = if (shopBean.tip.isBlank()) View.GONE else View.VISIBLE
                it.value.text = shopBean.tip
                adapter.setOnItemClickListener { a, _, position ->
                    onOption(a.getItem(position) as Options, shopBean, data)
                    // Every row is redrawn because choosing one option clears the checks of the
                    // others.
                    adapter.notifyDataSetChanged()
                }
            }.root

            "pics" -> when (shopBean.trType) {
                "1" -> IpeShopPunchClockItemPics3LayoutBinding.inflate(layoutInflater, root, false).also {
                    it.text.visibility = if (shopBean.title.isBlank()) View.GONE else View.VISIBLE
                    it.text.text = shopBean.title
                    val list = arrayListOf<LocalMedia>()
                    // This style and the default style allow up to 6 photos; the trType "6" style
                    // allows 3.
                    val adapter = photoGrid(it.recyclerView, 6)
                    // Each question keeps its own list and adapter, which go into the camera
                    // result callback, so photos of different questions stay apart.
                    adapter.setOnAddPicClickListener {
                        openCamera().forResult(ReusableCupActivityAddPicsStyle3ViewDataClosure1x1(list, this, adapter, shopBean))
                    }
                }.root

                "6" -> IpeShopPunchClockItemPics2LayoutBinding.inflate(layoutInflater, root, false).also {
                    it.image.load(shopBean.icon)
                    val list = arrayListOf<LocalMedia>()
                    val adapter = photoGrid(it.recyclerView, 3)
                    adapter.setItemStyle(2)
                    adapter.setOnAddPicClickListener {
                        openCamera().forResult(ReusableCupActivityAddPicsStyle2ViewDataClosure1x1(list, adapter, this, shopBean))
                    }
                    // The info text is server HTML; it is passed through Tools.formatHtml and then
                    // rendered in compact mode.
                    it.text.text = HtmlCompat.fromHtml(Tools.formatHtml(shopBean.info), HtmlCompat.FROM_HTML_MODE_COMPACT)
                }.root

                else -> IpeShopPunchClockItemPicsLayoutBinding.inflate(layoutInflater, root, false).also {
                    it.hint.visibility = if (shopBean.title.isBlank()) View.GONE else View.VISIBLE
                    it.hint.text = shopBean.title
                    val list = arrayListOf<LocalMedia>()
                    val adapter = photoGrid(it.picList, 6)
                    adapter.setOnAddPicClickListener {
                        openCamera().forResult(ReusableCupActivityAddPicsViewDataClosure2x1(list, adapter, this, shopBean))
                    }
                }.root
            }

            else -> return
        }
        // The view id is the question id, which onOk and onCancel use to find dependent questions.
        view.id = shopBean.id
        // A joinId of 0 marks an independent question that shows at once; the others wait for onOk
        // to reveal them.
        view.visibility = if (shopBean.joinId == 0) View.VISIBLE else View.GONE
        root.addView(view, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        questionView.add(view)
    }

    private fun questionTitle(shopBean: ShopBean): CharSequence {
        // Without a mandatory tip the plain title is used. Otherwise the tip follows two spaces
        // and is styled at size 17, bold, in mustColor, which must be a string Color.parseColor
        // accepts.
        if (shopBean.mustTip.isBlank()) return shopBean.title
        return SimpleText.from(shopBean.title + "  " + shopBean.mustTip)
            .all(shopBean.mustTip).size(17).bold().textColor2(Color.parseColor(shopBean.mustColor))
    }

    private fun photoGrid(list: androidx.recyclerview.widget.RecyclerView, max: Int): GridImageAdapter {
        // Lays out a fixed three-column grid with 8dp gaps; max caps how many photos the adapter
        // accepts.
        list.layoutManager = FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false)
        list.addItemDecoration(GridSpacingItemDecoration(3, DensityUtil.dip2px(mContext, 8f), false))
        val adapter = GridImageAdapter(mContext)
        adapter.setSelectMax(max)
        adapter.setShowSelectNum(true)
        list.adapter = adapter
        return adapter
    }

    private fun openCamera() = PictureSelector.create(mContext).openCamera(SelectMimeType.ofImage()).apply {
        // Outside the plastic configuration, photos are written under the app's external files
        // directory; getExternalFilesDir can return null when that storage is unavailable.
        if (!AppConfig.isPlastic) {
            setOutputCameraDir(mContext.getExternalFilesDir(null)?.absolutePath)
        }
        isOriginalControl(true)
        setSandboxFileEngine(MeSandboxFileEngine())
    }

    private fun onOption(select: Options, shopBean: ShopBean, data: List<ShopBean>) {
        // Tapping a checked option clears it, and tapping any other option checks it and clears
        // the rest, as in a single-choice list.
        if (select.isCheck) onCancel(select, shopBean, data) else onOk(select, shopBean, data)
    }

    private fun onCancel(select: Options, shopBean: ShopBean, data: List<ShopBean>) {
        select.isCheck = false
        // Only one answer is stored per question, so removing the id clears that question's answer
        // entirely.
        selectResult.remove(shopBean.id)
        // Dependents of the option are hidden once no option of the question is checked.
        if (shopBean.options.none { it.isCheck }) {
            // joinType is a bit mask over option keys. With key 2, a dependent whose joinType is 3
            // matches because 3 and 2 gives 2, while a joinType of 4 gives 0 and stays as it was.
            data.filter { it.joinId == shopBean.id && (it.joinType and select.key) > 0 }
                .forEach { item -> questionView.filter { it.id == item.id }.forEach { it.visibility = View.GONE } }
        }
    }

    private fun onOk(select: Options, shopBean: ShopBean, data: List<ShopBean>) {
        // Single choice: all options are cleared before the new one is checked, and the stored
        // answer is overwritten.
        shopBean.options.forEach { it.isCheck = false }
        select.isCheck = true
        selectResult[shopBean.id] = select.key
        // Only questions flagged isChuFaJoin == 1 control dependents; choosing an option elsewhere
        // leaves linked questions untouched.
        if (shopBean.isChuFaJoin == 1) {
            data.filter { it.joinId == shopBean.id }.forEach { son ->
                val shown = (son.joinType and select.key) > 0
                // Dependents whose mask misses the key are hidden, so switching options swaps the
                // follow-ups. For example, key 4 shows joinType 6 and hides joinType 1.
                questionView.filter { it.id == son.id }.forEach { it.visibility = if (shown) View.VISIBLE else View.GONE }
            }
        }
    }

    fun updateAddress(v: PoiItemV2) {
        // fifthText holds the shop name that the confirmation prompt quotes and the submit sends.
        mBinding.fifthText.text = v.title
        mBinding.fourthText.text = v.snippet
    }

    private fun requestAddress() {
        // On error the spinner is closed here; on success, closing it is left to the POI search
        // callback.
        showProgress()
        val manager = LocationManager(mContext)
        locationManager = manager
        manager.setOnLocationListener(object : LocationManager.OnLocationListener {
            override fun onError(code: Int, info: String) {
                // Stops locating after the first error so the banner and toast are not repeated.
                manager.stopLocation()
                cancelProgress()
                mBinding.locationFailedView.visibility = View.VISIBLE
                ToastUtils.show(R.string.address_empty)
            }

            override fun success(amapLocation: AMapLocation) {
                lat = amapLocation.latitude
                lng = amapLocation.longitude
                cityCode = amapLocation.cityCode
                // Searches POIs around the fix within the located city. The listener also receives
                // the location, for filling the address fields.
                val poiSearchManager = PoiSearchManager(this@ReusableCupActivity, "", cityCode, lat, lng, "10", 200)
                poiSearchManager.setOnPoiSearchListener(ReusableCupActivityRequestAddressSuccessClosure1x1(this@ReusableCupActivity, amapLocation))
                poiSearchManager.searchPoi()
            }
        })
        // Registering the manager as a lifecycle observer lets it follow this activity's
        // lifecycle.
        lifecycle.addObserver(manager)
    }

    private fun requestPermission() {
        // Requests both fine and coarse location. Any denial shows the failure banner, which
        // leaves the shop picker as the way to set an address.
        XXPermissions.with(mContext)
            .permissions(PermissionLists.getAccessFineLocationPermission(), PermissionLists.getAccessCoarseLocationPermission())
            .interceptor(PermissionInterceptor())
            .description(PermissionDescription())
            .request { _, deniedList ->
                if (deniedList.isEmpty()) {
                    requestAddress()
                } else {
                    mBinding.locationFailedView.visibility = View.VISIBLE
                }
            }
    }

    private fun showLocationService() {
        MessageDialog.show("定位服务", "需要打开系统定位开关，用于提供精准的定位")
            .setCancelButton(R.string.ls_quxiao)
            .setOkButton(R.string.go_settings) { dialog, _ ->
                dialog?.dismiss()
                // The launcher reports whether location was turned on. Only then is the permission
                // requested, and granting it starts locating.
                enableLocationLauncher.launch {
                    if (it) {
                        requestPermission()
                    } else {
                        mBinding.locationFailedView.visibility = View.VISIBLE
                    }
                }
                true
            }
    }

    private fun onSubmitEvent() {
        // Clearing the builders lets a repeated submit start from empty text.
        questionBuilder.clear()
        imgBuilder.clear()
        // imgResult stays intact so the photos survive a failed submit; only the copy is consumed
        // by the upload chain.
        copyImgResult.putAll(imgResult)
        showProgress(getString(R.string.data_upload))
        // Each answer: question id, answer separator, option key, question separator.
        selectResult.forEach { (key, value) ->
            questionBuilder.append(key).append("((##--***answer***--##))").append(value).append("((##--***question***--##))")
        }
        // With answers {3: 1, 5: 4}, questionBuilder holds 3, the answer separator, 1 and the
        // question separator, then the same for 5 and 4. Photo uploading starts on a plain
        // background thread at group 0.
        thread { uploadImage(0) }
    }

    /** Uploads the photo groups one after the other, then sends the answers. */
    private fun uploadImage(i: Int) {
        // The calls run 0, 1, 2 and onward. Once i reaches the number of photo groups, the answers
        // are joined on the UI thread and submitted, so a form with no photos submits straight
        // away.
        if (i < imgResult.size) {
            count = i
            // Each step takes whichever group is first in the copy and removes it, so every group
            // is visited once in the map's order.
            val entry = copyImgResult.entries.firstOrNull() ?: return
            copyImgResult.remove(entry.key)
            uploadImageList(0, entry.value, entry.key)
        } else {
            runOnUiThread {
                // Choice answers come before photo answers in the submitted string.
                answerStr = "$questionBuilder$imgBuilder"
                onSubmitData()
            }
        }
    }

    /** Uploads photo [i] of the group of question [mode]; each upload's callback goes on with i + 1. */
    fun uploadImageList(i: Int, imageList: List<LocalMedia>, mode: Int) {
        // A group's header is written before its first photo, so even an empty group yields its
        // id, the answer separator and the question separator.
        if (i == 0) {
            imgBuilder.append(mode).append("((##--***answer***--##))")
        }
        if (i < imageList.size) {
            // Launched on lifecycleScope, so an upload still running when the activity is
            // destroyed is cancelled.
            lifecycleScope.launch(block = ReusableCupActivityUploadImageListClosure(imageList, i, this, mode))
        } else {
            imgBuilder.append("((##--***question***--##))")
            // count was set by uploadImage before this group began, so count + 1 moves on to the
            // next group.
            uploadImage(count + 1)
        }
    }

    private fun onSubmitData() {
        // The shop name is read from the text view, so a located shop and a hand-picked one are
        // sent the same way.
        ApiPlasticUtils.submitShopPunchClock(
            menuId, PreferenceUtil.getUserId(this), mBinding.fifthText.text.toString(), province, city, area,
            address, lat, lng, answerStr, mBinding.editText.text.toString(), poiTypeCode,
            object : BaseV2Api.INetCallback<String> {
                override fun onSuccess(sign: String?, data: String?) {
                    cancelProgress()
                    // A null body ends here with the spinner already closed and no message shown.
                    val json = if (data != null) JSONObject(data) else return
                    // An S of "1" shows M as a success tip and finishes when it closes. An S of
                    // "2" only toasts M and leaves the form open for another try. Any other value
                    // shows nothing.
                    when (json.optString("S")) {
                        "1" -> TipDialog.show(json.optString("M"), WaitDialog.TYPE.SUCCESS)
                            .setDialogLifecycleCallback(object : DialogLifecycleCallback<WaitDialog>() {
                                override fun onDismiss(dialog: WaitDialog?) {
                                    onResultOk()
                                    finish()
                                }
                            })

                        "2" -> ToastUtils.show(json.optString("M"))
                    }
                }

                override fun onError(sign: String?, errorMsg: String?) {
                    ToastUtils.show(errorMsg)
                    // Clearing the builders lets the next attempt rebuild both strings from
                    // scratch.
                    questionBuilder.clear()
                    imgBuilder.clear()
                    cancelProgress()
                }
            })
    }

    private fun onResultOk() {
        // A result is set only when a non-blank check-in photo path exists; otherwise the caller
        // receives the default cancelled result.
        imgPath?.takeIf { it.isNotBlank() }?.let {
            // The launching intent is reused as the result data, so its own extras travel back
            // with "imgPath".
            intent.putExtra("imgPath", it)
            setResult(Activity.RESULT_OK, intent)
        }
    }
}
