/*
 * Builds a shop check-in form from server-supplied questions, collects answers and photos, and
 * submits them with the shop's location. loadData turns each ShopBean into a view whose id is the
 * question id. onOk and onCancel then show or hide dependent questions through bit masks and
 * record choices in selectResult. Location comes from a device fix and POI search, or from a shop
 * picked on another screen over the shop_address bus. On submit, uploadImage and uploadImageList
 * walk the photo groups one after another and assemble answerStr for onSubmitData. The server's
 * reply sets the share text and the photo that goes back as the activity result.
 */
package com.galbenia.activity.ui.map.plastic

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.amap.api.location.AMapLocation
import com.amap.api.services.core.PoiItemV2
import com.mibelix.amap.location.LocationManager
import com.mibelix.amap.poi.PoiSearchManager
import com.bm.pollutionmap.http.ApiPlasticUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.share.UmengLoginShare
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
import com.galbenia.activity.databinding.IpeShopPunchClockItemPics2LayoutBinding
import com.galbenia.activity.databinding.IpeShopPunchClockItemPics3LayoutBinding
import com.galbenia.activity.databinding.IpeShopPunchClockItemPicsLayoutBinding
import com.galbenia.activity.databinding.IpeShopPunchClockItemRadioHLayoutBinding
import com.galbenia.activity.databinding.IpeShopPunchClockItemRadioLayoutBinding
import com.galbenia.activity.databinding.IpeShopPunchClockLayoutBinding
import com.galbenia.activity.databinding.IpeShopPunchClockTitleLayoutBinding
import com.galbenia.activity.engineImpl.MeSandboxFileEngine
import com.galbenia.activity.eventbus.LiveDataBus
import com.galbenia.activity.ext.initSoftInput
import com.galbenia.activity.ext.isLocationEnabled
import com.galbenia.activity.permission.PermissionDescription
import com.galbenia.activity.permission.PermissionInterceptor
import com.galbenia.activity.ui.map.plastic.view.ImageAndTextSelectView
import com.galbenia.activity.utils.LocaleHelper
import com.galbenia.activity.widget.item.FullyGridLayoutManager
import com.galbenia.activity.widget.item.GridSpacingItemDecoration
import com.galbenia.activity.widget.itemdecoration.DividerItemDecoration
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.style.IOSStyle
import com.kongzue.dialogx.util.TextInfo
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlinx.coroutines.launch
import kotlin.concurrent.thread
import org.json.JSONObject
import per.goweii.layer.core.ktx.onClickToDismiss
import per.goweii.layer.core.ktx.onInitialize
import per.goweii.layer.dialog.DialogLayer
import per.goweii.layer.dialog.ktx.backgroundDimDefault
import per.goweii.layer.dialog.ktx.cancelableOnClickKeyBack
import per.goweii.layer.dialog.ktx.cancelableOnTouchOutside
import per.goweii.layer.dialog.ktx.contentView
import java.io.File

class ShopPunchClockActivity : BaseActivity<IpeShopPunchClockLayoutBinding>() {
    /**
     * Menu id sent with both the question request and the submission, read from the launch extras
     * and defaulting to "5" when absent.
     */
    private var menuId: String by bundle("5")
    /**
     * Created as a field so it is registered with the activity before it starts;
     * showLocationService launches it to ask for the system location switch.
     */
    private val enableLocationLauncher = EnableLocationLauncher(this)
    /**
     * Latitude and longitude stay 0.0 until a location fix arrives or a shop is picked; the last
     * of those two sources wins, and the values are sent on submit.
     */
    var lat = 0.toDouble()
    var lng = 0.toDouble()
    /**
     * Set only from a successful location fix; it is passed to the POI search and to the shop
     * picker, and stays null when no fix has arrived.
     */
    private var cityCode: String? = null
    /**
     * Every question view built by loadData, searched by view id when a parent answer shows or
     * hides a dependent question.
     */
    private var questionView = mutableListOf<View>()
    /**
     * Maps question id to the key of its chosen option, so each question has at most one entry.
     * onOk overwrites the entry and onCancel removes it.
     */
    private var selectResult = mutableMapOf<Int, Int>()
    /**
     * Photo groups keyed by an int. share, onResultOk and the upload chain read it, and its size
     * bounds how many groups uploadImage processes.
     */
    var imgResult = mutableMapOf<Int, MutableList<LocalMedia>>()
    /**
     * Working copy filled from imgResult at submit time; uploadImage removes each group from it
     * once that group has been handed to uploadImageList.
     */
    private var copyImgResult = mutableMapOf<Int, MutableList<LocalMedia>>()
    /**
     * province, city, area, address and poiTypeCode are filled only from a picked shop, so they
     * stay null when the address comes only from the location fix.
     */
    var province: String? = null
    var city: String? = null
    var area: String? = null
    var address: String? = null
    var poiTypeCode: String? = null
    /**
     * Share text taken from the "SM" field of a successful submit reply and passed to the share
     * call.
     */
    private var shareResult: String? = null
    /**
     * Added as a lifecycle observer in requestAddress; each call to requestAddress replaces it
     * with a new instance.
     */
    var locationManager: LocationManager? = null

    /**
     * Index of the photo group being uploaded; uploadImageList moves on with count + 1 once a
     * group is finished.
     */
    private var count = 0
    /**
     * Key of the photo group whose first image is returned as the result. A submit reply
     * overwrites it from TongBuImg and falls back to 86 when that field is missing.
     */
    private var imgKey = 86
    /**
     * Final answer payload: the question part followed by the image part, built on the UI thread
     * right before onSubmitData.
     */
    private var answerStr: String? = null
    /**
     * Image part of the answer. For each group it holds the group key, the answer separator,
     * whatever the upload step adds, and then the question separator.
     */
    val imgBuilder = StringBuilder()
    /**
     * Question part of the answer, rebuilt from selectResult each time the form is submitted.
     */
    private val questionBuilder = StringBuilder()

    override fun getViewBinding(): IpeShopPunchClockLayoutBinding {
        return IpeShopPunchClockLayoutBinding.inflate(layoutInflater)
    }

    /**
     * Wires two actions: picking a different shop, and submitting through a confirmation dialog
     * that checks the agreement box.
     */
    override fun initEvents() {
        super.initEvents()
        // Opens the shop picker centred on the current fix, passing 0.0 coordinates and a null
        // city code if no fix has arrived yet.
        mBinding.timeEnd.setOnClickListener {
            val intent = Intent(mContext, SelectShopActivity::class.java)
            intent.putExtra("city_code", cityCode)
            intent.putExtra("lat", lat)
            intent.putExtra("lng", lng)
            intent.putExtra("isHotel", true)
            startActivity(intent)
        }
        mBinding.submit.setOnClickListener {
            val text1 = TextInfo().apply {
                fontColor = Color.rgb(0, 0, 0)
                isBold = true
                fontSize = 16
            }
            val warnInfo2 = TextInfo().apply {
                fontColor = Color.parseColor("#ff437ede")
                fontSize = 17
            }
            val warnInfo3 = TextInfo().apply {
                fontColor = Color.parseColor("#333333")
                fontSize = 17
            }
            val warnInfo4 = TextInfo().apply {
                fontColor = Color.parseColor("#333333")
                fontSize = 14
            }


            // Quotes the shop name currently shown in status and puts it into the punchInTip
            // message in bold, using market_title colour.
            val tip = "\"" + mBinding.status.text + "\""
            val text2 = SimpleText.from(String.format(getString(R.string.punchInTip), tip))
                .all(tip)
                .bold()
                .textColorRes(R.color.market_title)
                .size(16)
            // Confirmation dialog; only its OK button leads to onSubmitEvent.
            MessageDialog.build()
                .setStyle(IOSStyle.style())
                .setTheme(DialogX.THEME.LIGHT)
                .setTitle(getString(R.string.ts_str)).setTitleTextInfo(text1)
                .setMessage(text2).setMessageTextInfo(warnInfo4)
                .setOkButton(getString(R.string.confirm_operation))
                .setCancelButton(getString(R.string.ls_quxiao))
                .setCancelTextInfo(warnInfo3)
                .setOkTextInfo(warnInfo2)
                .setOkButtonClickListener { dialog, _ ->
                    if (!mBinding.checkbox.isChecked) {
                        // With the agreement box unchecked the toast is shown and the dialog is
                        // not dismissed, so the user can tick the box and confirm again.
                        ToastUtils.show(getString(R.string.read_agree_agreement))
                    } else {
                        // Submission starts before the dialog closes; onSubmitEvent shows its own
                        // progress indicator.
                        onSubmitEvent()
                        dialog.dismiss()
                    }
                    // Returning true tells DialogX not to close the dialog by itself, so only the
                    // explicit dismiss call above closes it.
                    true
                }
                .show()

        }
    }

    /**
     * Chooses a location path. If the location service is on and permission is held, it fetches
     * the address. If the service is on but permission is missing, it asks for permission. If the
     * service is off, it asks the user to turn it on. The bus listener and keyboard handling are
     * set up on every path.
     */
    override fun initViews() {
        super.initViews()
        initTitleBar()
        if (isLocationEnabled(mContext)) {
            if (
                XXPermissions.isGrantedPermissions(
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
        // Registered whatever the location state, so a shop picked from SelectShopActivity updates
        // the form even when no fix was ever obtained.
        getSelectShopAddress()

        initKeyboard()
    }

    /**
     * Asks for the questions of menuId and appends one view per supported question to layoutRight,
     * in the order the server returned them.
     */
    override fun loadData() {
        super.loadData()
        // Clears views left over from an earlier load so a reload does not show the questions
        // twice.
        mBinding.layoutRight.removeAllViews()
        ApiPlasticUtils.getShopQuestions(menuId, object : BaseV2Api.INetCallback<List<ShopBean>?> {
            override fun onSuccess(requestFunctionName: String?, data: List<ShopBean>?) {
                // A null list adds nothing and shows no message; the form stays empty.
                if (data != null) {
                    val p = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    // Type, and for some types trType, decides the layout. "title" gets a heading.
                    // "radio_h" gets ImageAndTextSelectView when trType is "5" and the horizontal
                    // option list otherwise. "radio" gets the vertical option list. "pics" gets
                    // style 3 for "1", style 2 for "6" and the plain grid otherwise. Any other
                    // type gets no view.
                    data.forEachIndexed { _, shopBean ->
                        when (shopBean.type) {
                            "title" -> {
                                val itemTitle =
                                    IpeShopPunchClockTitleLayoutBinding.inflate(
                                        layoutInflater,
                                        mBinding.root,
                                        false
                                    )
                                // The view id must equal the question id, because onOk and
                                // onCancel find dependent questions by comparing view ids with
                                // ShopBean ids.
                                itemTitle.root.id = shopBean.id
                                // joinId 0 marks a top-level question. Any other value names a
                                // parent question, and this view stays hidden until an answer to
                                // that parent reveals it.
                                if (shopBean.joinId == 0) itemTitle.root.visibility = View.VISIBLE
                                else itemTitle.root.visibility = View.GONE
                                mBinding.layoutRight.addView(itemTitle.root, p)
                                questionView.add(itemTitle.root)
                                addTitleView(shopBean, itemTitle)
                            }
                            "radio_h" -> {
                                // Custom image-and-text picker; its callback sends a selection to
                                // onOk and a deselection to onCancel, the same as the list
                                // adapters do.
                                if (shopBean.trType == "5") {
                                    val imageAndTextSelectView = ImageAndTextSelectView(mContext)
                                    imageAndTextSelectView.id = shopBean.id
                                    imageAndTextSelectView.setData(shopBean, this@ShopPunchClockActivity)
                                    if (shopBean.joinId == 0) imageAndTextSelectView.visibility =
                                        View.VISIBLE
                                    else imageAndTextSelectView.visibility = View.GONE

                                    imageAndTextSelectView.setOnCallbackListener { isSelect, select ->
                                        if (isSelect) {
                                            onOk(select, shopBean, data)
                                        } else {
                                            onCancel(select, shopBean, data)
                                        }
                                    }
                                    mBinding.layoutRight.addView(imageAndTextSelectView, p)
                                    questionView.add(imageAndTextSelectView)

                                } else {
                                    // Inflates the horizontal-list binding and fills it through
                                    // addRadioViewData.
                                    val itemTitle =
                                        IpeShopPunchClockItemRadioHLayoutBinding.inflate(
                                            layoutInflater,
                                            mBinding.root,
                                            false
                                        )
                                    itemTitle.root.id = shopBean.id
                                    if (shopBean.joinId == 0) itemTitle.root.visibility =
                                        View.VISIBLE
                                    else itemTitle.root.visibility = View.GONE
                                    mBinding.layoutRight.addView(itemTitle.root, p)
                                    questionView.add(itemTitle.root)
                                    addRadioViewData(shopBean, itemTitle, data)
                                }
                            }
                            "radio" -> {
                                // Inflates the vertical-list binding and fills it through
                                // addRadioHViewData.
                                val itemTitle =
                                    IpeShopPunchClockItemRadioLayoutBinding.inflate(
                                        layoutInflater,
                                        mBinding.root,
                                        false
                                    )
                                itemTitle.root.id = shopBean.id
                                if (shopBean.joinId == 0) itemTitle.root.visibility = View.VISIBLE
                                else itemTitle.root.visibility = View.GONE
                                mBinding.layoutRight.addView(itemTitle.root, p)
                                questionView.add(itemTitle.root)
                                addRadioHViewData(shopBean, itemTitle, data)
                            }
                            "pics" -> {
                                // Picks one of three photo layouts by trType, each wired to the
                                // camera through its own result closure.
                                when (shopBean.trType) {
                                    "1" -> {
                                        val itemTitle =
                                            IpeShopPunchClockItemPics3LayoutBinding.inflate(
                                                layoutInflater,
                                                mBinding.root,
                                                false
                                            )
                                        itemTitle.root.id = shopBean.id
                                        if (shopBean.joinId == 0) itemTitle.root.visibility =
                                            View.VISIBLE
                                        else itemTitle.root.visibility = View.GONE
                                        mBinding.layoutRight.addView(itemTitle.root, p)
                                        questionView.add(itemTitle.root)
                                        addPicsStyle3ViewData(shopBean, itemTitle)
                                    }
                                    "6" -> {
                                        val itemTitle =
                                            IpeShopPunchClockItemPics2LayoutBinding.inflate(
                                                layoutInflater,
                                                mBinding.root,
                                                false
                                            )
                                        itemTitle.root.id = shopBean.id
                                        if (shopBean.joinId == 0) itemTitle.root.visibility =
                                            View.VISIBLE
                                        else itemTitle.root.visibility = View.GONE
                                        mBinding.layoutRight.addView(itemTitle.root, p)
                                        questionView.add(itemTitle.root)
                                        addPicsStyle2ViewData(shopBean, itemTitle)
                                    }
                                    else -> {
                                        val itemTitle =
                                            IpeShopPunchClockItemPicsLayoutBinding.inflate(
                                                layoutInflater,
                                                mBinding.root,
                                                false
                                            )
                                        itemTitle.root.id = shopBean.id
                                        if (shopBean.joinId == 0) itemTitle.root.visibility =
                                            View.VISIBLE
                                        else itemTitle.root.visibility = View.GONE
                                        mBinding.layoutRight.addView(itemTitle.root, p)
                                        questionView.add(itemTitle.root)
                                        addPicsViewData(shopBean, itemTitle)
                                    }
                                }

                            }
                        }
                    }
                }
            }

            // A failed load shows the error text and leaves layoutRight empty, because it was
            // cleared before the request.
            override fun onError(requestFunctionName: String?, errorMsg: String?) {
                ToastUtils.show(errorMsg)
            }
        })
    }

    /**
     * Lets the scroll view react to the soft keyboard by padding, so inputs near the bottom such
     * as remarkInput are not covered.
     */
    private fun initKeyboard() {
        initSoftInput(
            mBinding.scrollView,
            setPadding = true
        )
    }

    /**
     * Listens on the shop_address bus for as long as this activity's lifecycle allows, and copies
     * the picked POI into the fields sent on submit.
     */
    private fun getSelectShopAddress() {
        LiveDataBus.with("shop_address").observe(this) { poi: PoiItemV2 ->
            poiTypeCode = poi.typeDes
            province = poi.provinceName
            city = poi.cityName
            area = poi.adName
            // When adCode is "-10" the snippet alone is used; otherwise province and city names
            // are put in front of it, for example province "A", city "B", snippet "C" gives "ABC".
            address = if (poi.adCode == "-10") {
                poi.snippet
            } else {
                poi.provinceName + poi.cityName + poi.snippet
            }
            // Overwrites the coordinates from the location fix, so a picked shop's position is
            // what gets submitted.
            lat = poi.latLonPoint.latitude
            lng = poi.latLonPoint.longitude
            updateAddress(poi)
        }
    }

    /**
     * Shows the title. When mustTip is present, it is appended after two spaces and styled at size
     * 17, bold, in mustColor. mustColor must be a string Color.parseColor accepts, such as
     * "#RRGGBB", or the call throws.
     */
    private fun addTitleView(shopBean: ShopBean, binding: IpeShopPunchClockTitleLayoutBinding) {
        if (shopBean.mustTip.isBlank()) {
            binding.title.text = shopBean.title
        } else {
            // all(mustTip) styles every occurrence of the mustTip text, so the same text inside
            // the title is styled too.
            val text = SimpleText.from(shopBean.title + "  " + shopBean.mustTip)
            text.all(shopBean.mustTip)
                .size(17).bold()
                .textColor2(Color.parseColor(shopBean.mustColor))
            binding.title.text = text
        }
        if (shopBean.trType == "1") binding.icon.visibility =
            View.GONE else binding.icon.visibility = View.GONE
    }

    /**
     * Fills the vertical single-choice question: styled label, option list, an optional tip that
     * opens a detail dialog, and toggle handling of the options.
     */
    private fun addRadioHViewData(
        shopBean: ShopBean,
        binding: IpeShopPunchClockItemRadioLayoutBinding,
        data: List<ShopBean>
    ) {
        if (shopBean.mustTip.isBlank()) {
            binding.label.text = shopBean.title
        } else {
            val text = SimpleText.from(shopBean.title + "  " + shopBean.mustTip)
            text.all(shopBean.mustTip)
                .size(17).bold()
                .textColor2(Color.parseColor(shopBean.mustColor))
            binding.label.text = text
        }
        if (shopBean.trType == "3") binding.icon.visibility =
            View.GONE else binding.icon.visibility = View.GONE

        // The adapter shares the options list with shopBean, so the isCheck flags set by onOk and
        // onCancel are exactly what the list draws.
        val adapter = PlasticAnswerAdapter(shopBean.options)
        binding.list.layoutManager = LinearLayoutManager(mContext)
        binding.list.adapter = adapter
        // A blank tip hides the value view, but the click listener below is still attached.
        if (shopBean.tip.isBlank()) binding.value.visibility = View.GONE
        else {
            binding.value.visibility = View.VISIBLE
            binding.value.text = shopBean.tip
        }
        binding.value.setOnClickListener {
            showFullDialog(shopBean.tip, shopBean.tipImg)
        }
        // Clicking a checked option clears it through onCancel, and clicking an unchecked one
        // selects it through onOk. For example, clicking option B while A is checked leaves only B
        // checked.
        adapter.setOnItemClickListener { baseAdapter, _, position ->
            val select = baseAdapter.getItem(position) as Options
            if (select.isCheck) {
                onCancel(select, shopBean, data)
            } else {
                onOk(select, shopBean, data)
            }
            // The whole list is redrawn because onOk can uncheck a different row from the one
            // clicked.
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Same as addRadioHViewData but with a horizontal option list, and the tip is placed in value
     * for Chinese locales and in subtitle for all others.
     */
    private fun addRadioViewData(
        shopBean: ShopBean,
        binding: IpeShopPunchClockItemRadioHLayoutBinding,
        data: List<ShopBean>
    ) {
        if (shopBean.mustTip.isBlank()) {
            binding.label.text = shopBean.title
        } else {
            val text = SimpleText.from(shopBean.title + "  " + shopBean.mustTip)
            text.all(shopBean.mustTip)
                .size(17).bold()
                .textColor2(Color.parseColor(shopBean.mustColor))
            binding.label.text = text
        }
        if (shopBean.trType == "1") binding.icon.visibility =
            View.GONE else binding.icon.visibility = View.GONE

        val adapter = PlasticAnswerHAdapter(shopBean.options)
        // Options scroll sideways; the divider decoration is given 9 as its extra argument.
        binding.list.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        binding.list.addItemDecoration(DividerItemDecoration(mContext, 9))
        binding.list.adapter = adapter
        // Only the view chosen for the current locale gets the tip and the click handler; the
        // other keeps its layout defaults.
        if (LocaleHelper.isChinese(mContext)) {
            if (shopBean.tip.isBlank()) binding.value.visibility = View.GONE
            else {
                binding.value.visibility = View.VISIBLE
                binding.value.text = shopBean.tip
            }
            binding.value.setOnClickListener {
                showFullDialog(shopBean.tip, shopBean.tipImg)
            }
        } else {
            if (shopBean.tip.isBlank()) binding.subtitle.visibility = View.GONE
            else {
                binding.subtitle.visibility = View.VISIBLE
                binding.subtitle.text = shopBean.tip
            }
            binding.subtitle.setOnClickListener {
                showFullDialog(shopBean.tip, shopBean.tipImg)
            }
        }
        // Same toggle rule as the vertical list: a checked item goes to onCancel and an unchecked
        // one to onOk.
        adapter.setOnItemClickListener { baseAdapter, _, position ->
            val select = baseAdapter.getItem(position) as Options
            if (select.isCheck) {
                onCancel(select, shopBean, data)
            } else {
                onOk(select, shopBean, data)
            }
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Plain photo question: an optional hint, a three-column grid spaced 8 dp apart, and an add
     * button that opens the camera for up to six images.
     */
    private fun addPicsViewData(
        shopBean: ShopBean,
        binding: IpeShopPunchClockItemPicsLayoutBinding
    ) {
        if (shopBean.title.isBlank()) binding.hint.visibility =
            View.GONE else {
            binding.hint.visibility = View.VISIBLE
            binding.hint.text = shopBean.title
        }
        // FullyGridLayoutManager is used because the grid sits inside the page's scroll view.
        val gridLayoutManager = FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false)
        binding.picList.layoutManager = gridLayoutManager
        binding.picList.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                DensityUtil.dip2px(mContext, 8f),
                false
            )
        )
        val adapter = GridImageAdapter(mContext)
        val picList = arrayListOf<LocalMedia>()
        // Each tap on the add tile opens the camera for still images only; the result goes to a
        // closure that gets this grid's own picList, its adapter, the activity and the question.
        adapter.setOnAddPicClickListener {
            val model = PictureSelector.create(mContext)
                .openCamera(SelectMimeType.ofImage())
            // The camera output folder is set to the app's external files folder only when
            // AppConfig.isPlastic is false; otherwise the library default is kept.
            if (!AppConfig.isPlastic) {
                model.setOutputCameraDir(mContext.getExternalFilesDir(null)?.absolutePath)
            }
            model.isOriginalControl(true)
            model.setSandboxFileEngine(MeSandboxFileEngine())
            // The closure holds references to this question's list and adapter, so results from
            // one grid do not go to another.
            model.forResult(
                ShopPunchClockActivityAddPicsViewDataClosure1x1(picList, adapter, this@ShopPunchClockActivity, shopBean)
            )
        }
        // At most six images, and the selection count is shown.
        adapter.setSelectMax(6)
        adapter.setShowSelectNum(true)
        binding.picList.adapter = adapter
    }

    /**
     * Photo question for trType "1"; it has the same camera flow and six-image limit as
     * addPicsViewData but uses the style 3 layout and its own result closure.
     */
    private fun addPicsStyle3ViewData(shopBean: ShopBean, binding: IpeShopPunchClockItemPics3LayoutBinding) {
        if (shopBean.title.isBlank()) binding.text.visibility =
            View.GONE else {
            binding.text.visibility = View.VISIBLE
            binding.text.text = shopBean.title
        }
        val gridLayoutManager = FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = gridLayoutManager
        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                DensityUtil.dip2px(mContext, 8f),
                false
            )
        )
        val adapter = GridImageAdapter(mContext)
        val picList = arrayListOf<LocalMedia>()
        // Camera set-up is the same as in the other photo builders; only the closure class that
        // receives the result differs.
        adapter.setOnAddPicClickListener {
            val model = PictureSelector.create(mContext)
                .openCamera(SelectMimeType.ofImage())
            if (!AppConfig.isPlastic) {
                model.setOutputCameraDir(mContext.getExternalFilesDir(null)?.absolutePath)
            }
            model.isOriginalControl(true)
            model.setSandboxFileEngine(MeSandboxFileEngine())
            model.forResult(
                ShopPunchClockActivityAddPicsStyle3ViewDataClosure1x1(picList, adapter, this@ShopPunchClockActivity, shopBean)
            )
        }
        adapter.setSelectMax(6)
        adapter.setShowSelectNum(true)
        binding.recyclerView.adapter = adapter
    }

    /**
     * Photo question for trType "6": loads the icon image, allows at most three photos, uses item
     * style 2, and shows info as compact HTML below the grid.
     */
    private fun addPicsStyle2ViewData(shopBean: ShopBean, binding: IpeShopPunchClockItemPics2LayoutBinding) {
        // Coil loads the icon URL asynchronously into the image view.
        binding.image.load(shopBean.icon)
        val gridLayoutManager = FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = gridLayoutManager
        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                DensityUtil.dip2px(mContext, 8f),
                false
            )
        )
        val adapter = GridImageAdapter(mContext)
        // Style 2 changes how the adapter draws its items; the other photo layouts keep the
        // adapter default.
        adapter.setItemStyle(2)
        val picList = arrayListOf<LocalMedia>()
        adapter.setOnAddPicClickListener {
            val model = PictureSelector.create(mContext)
                .openCamera(SelectMimeType.ofImage())
            if (!AppConfig.isPlastic) {
                model.setOutputCameraDir(mContext.getExternalFilesDir(null)?.absolutePath)
            }
            model.isOriginalControl(true)
            model.setSandboxFileEngine(MeSandboxFileEngine())
            model.forResult(
                ShopPunchClockActivityAddPicsStyle2ViewDataClosure1x1(picList, adapter, this@ShopPunchClockActivity, shopBean)
            )
        }
        adapter.setSelectMax(3)
        adapter.setShowSelectNum(true)
        binding.recyclerView.adapter = adapter
        // Tools.formatHtml prepares info before HtmlCompat parses it in compact mode, so line
        // breaks between block elements stay tight.
        binding.text.text = HtmlCompat.fromHtml(Tools.formatHtml(shopBean.info), HtmlCompat.FROM_HTML_MODE_COMPACT)
    }

    /**
     * Deselects an option. If no option of the question is still checked afterwards, it hides
     * every dependent question whose joinType shares a bit with the cancelled key, whatever
     * isChuFaJoin says.
     */
    private fun onCancel(select: Options, shopBean: ShopBean, data: List<ShopBean>?) {
        select.isCheck = false
        // Removes the question's recorded answer, so it is left out of the answer string on
        // submit.
        if (selectResult.containsKey(shopBean.id)) {
            selectResult.remove(shopBean.id)
        }
        // Checks whether any option is still checked; only an empty selection hides the
        // dependents.
        val sList = shopBean.options
        var isNotEmpty = false
        sList.forEach {
            if (it.isCheck) isNotEmpty = true
        }
        // data is null only if a caller passes null; then nothing is hidden.
        if (!isNotEmpty && data != null) {
            for (item in data) {
                if (item.joinId == shopBean.id) {
                    // Bit test example: a dependent with joinType 6 (binary 110) is hidden when
                    // key 2 is cancelled (6 and 2 = 2), and it stays as it was when key 1 is
                    // cancelled (6 and 1 = 0).
                    if ((item.joinType and select.key) > 0) {
                        questionView.forEach {
                            if (it.id == item.id) {
                                it.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Single-choice select: clears every option of the question, checks the chosen one, and
     * records its key in selectResult, replacing any earlier answer.
     */
    private fun onOk(select: Options, shopBean: ShopBean, data: List<ShopBean>?) {
        // Unchecking all siblings first is what keeps at most one option checked per question.
        shopBean.options.forEach {
            it.isCheck = false
        }
        select.isCheck = true
        selectResult[shopBean.id] = select.key
        // Only when isChuFaJoin is 1 does a selection change which dependent questions are
        // visible; otherwise the answer is only recorded.
        if (shopBean.isChuFaJoin == 1) {
            data?.forEach { sonEntity ->
                if (sonEntity.joinId == shopBean.id) {
                    // Each dependent is shown when its joinType shares a bit with the chosen key
                    // and hidden otherwise. For example, joinType 5 (binary 101) is shown for key
                    // 1 or key 4 and hidden for key 2.
                    if ((sonEntity.joinType and select.key) > 0) {
                        questionView.forEach {
                            if (it.id == sonEntity.id) {
                                it.visibility = View.VISIBLE
                            }
                        }
                    } else {
                        questionView.forEach {
                            if (it.id == sonEntity.id) {
                                it.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the POI title in status and its snippet in date. status is also the shop name used in
     * the confirm dialog and in the submission.
     */
    fun updateAddress(v: PoiItemV2) {
        mBinding.status.text = v.title
        mBinding.date.text = v.snippet
    }

    /**
     * Starts a location request whose success triggers a nearby POI search; the search result is
     * handled by a closure that gets this activity and the fix.
     */
    private fun requestAddress() {
        locationManager = LocationManager(mContext)
        // The manager is created just above and is not null within this method, so the non-null
        // assertions hold on the paths shown.
        locationManager!!.setOnLocationListener(object : LocationManager.OnLocationListener {
            // On failure the location request is stopped and a toast tells the user no address
            // could be found; the coordinates stay as they were.
            override fun onError(code: Int, info: String) {
                locationManager!!.stopLocation()
                ToastUtils.show(R.string.address_empty)
            }

            // Stores the fix first, because both the POI search and a later shop picker launch
            // read lat, lng and cityCode.
            override fun success(amapLocation: AMapLocation) {
                lat = amapLocation.latitude
                lng = amapLocation.longitude
                cityCode = amapLocation.cityCode
                // Searches around the fix with an empty keyword, the fix's city code, the argument
                // "10" and a radius argument of 200.
                val poiSearchManager = PoiSearchManager(
                    this@ShopPunchClockActivity,
                    "",
                    cityCode,
                    lat,
                    lng,
                    "10",
                    200
                )
                poiSearchManager.setOnPoiSearchListener(
                    ShopPunchClockActivityRequestAddressSuccessClosure1x1(this@ShopPunchClockActivity, amapLocation)
                )
                poiSearchManager.searchPoi()
            }
        })
        // Adding it as a lifecycle observer lets the manager follow this activity's lifecycle
        // events.
        lifecycle.addObserver(locationManager!!)
    }

    /**
     * Requests fine and coarse location together; only when nothing was denied does it go on to
     * requestAddress, and a denial leaves the form without a fix.
     */
    private fun requestPermission() {
        XXPermissions.with(mContext)
            // 申请多个权限
            .permissions(
                PermissionLists.getAccessFineLocationPermission(),
                PermissionLists.getAccessCoarseLocationPermission()
            )
            // 设置权限请求拦截器（局部设置）
            .interceptor(PermissionInterceptor())
            .description(PermissionDescription())
            .request { _, deniedList ->
                if (deniedList.isEmpty()) {
                    // Reached only when deniedList is empty, meaning both permissions were
                    // granted.
                    requestAddress()
                }
            }
    }

    /**
     * 初始化顶部标题栏
     */
    private fun initTitleBar() {
        //设置Title文字
        mBinding.title.titleBar.setTitleMainText(getString(R.string.punchIn))
        //设置监听-左侧按钮
        mBinding.title.titleBar.setOnLeftTextClickListener {
            finish()
        }
    }

    /**
     * Explains that the system location switch is off. The OK button opens the system prompt; the
     * cancel button only closes the dialog.
     */
    private fun showLocationService() {
        val dialog = MessageDialog.show(
            "定位服务",
            "需要打开系统定位开关，用于提供精准的定位"
        )
            .setCancelButton(R.string.ls_quxiao)
            .setOkButton(R.string.go_settings) { dialog, _ ->
                dialog?.dismiss()
                // The launcher reports whether the switch ended up on. The same permission check
                // as initViews then runs, so the user can reach either requestAddress or
                // requestPermission from here.
                enableLocationLauncher.launch {
                    if (it) {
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
                        ToastUtils.show("未开启定位服务，不能获取小区位置信息")
                    }
                }
                // Returning true leaves closing to DialogX's listener rules; the dialog was
                // already dismissed just above.
                true
            }
        // Colours the OK and cancel texts after the dialog has been shown.
        dialog.setOkTextInfo(
            TextInfo().apply { fontColor = Color.parseColor("#ff9529") }
        ).setCancelTextInfo(
            TextInfo().apply { fontColor = Color.parseColor("#333333") }
        )

    }

    /**
     * Sends the form. The shop name comes from status and the remark from remarkInput. Location
     * fields come from the picked shop or the fix, and answerStr must already be built by
     * uploadImage.
     */
    private fun onSubmitData() {
        val uid = PreferenceUtil.getUserId(this)
        ApiPlasticUtils.submitShopPunchClock(
            menuId,
            uid,
            mBinding.status.text.toString(),
            province,
            city,
            area,
            address,
            lat,
            lng,
            answerStr,
            mBinding.remarkInput.text.toString(),
            poiTypeCode,
            object : BaseV2Api.INetCallback<String> {
                override fun onSuccess(requestFunctionName: String?, data: String?) {
                    // A null body is treated like an unknown status: nothing is shown, and the
                    // progress indicator is still cancelled.
                    val json = if (data != null) JSONObject(data) else null
                    if (json != null) {
                        // S "1" is success: M is shown in a success tip, SM becomes the share
                        // text, and TongBuImg selects the result photo group. S "2" only shows M;
                        // any other value does nothing.
                        if (json.optString("S") == "1") {
                            val str = json.optString("M")
                            shareResult = json.optString("SM")
                            // optInt returns 86 when TongBuImg is missing or not a number, so
                            // imgKey goes back to its starting value.
                            imgKey = json.optInt("TongBuImg", 86)
                            // The tip's lifecycle callback gets the activity, so what happens
                            // after the tip closes is handled by that closure.
                            TipDialog.show(
                                str,
                                WaitDialog.TYPE.SUCCESS
                            ).setDialogLifecycleCallback(
                                ShopPunchClockActivityOnSubmitDataOnSuccessClosure1x1x1(this@ShopPunchClockActivity)
                            )
                        } else if (json.optString("S") == "2") ToastUtils.show(json.optString("M"))
                    }
                    // Runs for every successful response, whatever S is, so the progress indicator
                    // never stays open after a reply.
                    cancelProgress()
                }

                // On a network error the builders are cleared; the next submit clears and rebuilds
                // them anyway in onSubmitEvent.
                override fun onError(requestFunctionName: String?, errorMsg: String?) {
                    ToastUtils.show(errorMsg)
                    questionBuilder.clear()
                    imgBuilder.clear()
                    cancelProgress()
                }

            })
    }

    /**
     * Share sheet that cannot be dismissed by outside taps. Close and done both set the result and
     * finish. Each target checks that its app is installed before sharing and shows a toast
     * otherwise.
     */
    fun showShare() {
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.layout_me_share) {
            override fun onBind(dialog: CustomDialog, v: View) {
                val img = v.findViewById<ImageView>(R.id.close_dialog)
                // onResultOk runs before finish so the result intent is set before the activity
                // closes.
                img.setOnClickListener {
                    onResultOk()
                    finish()
                    dialog.dismiss()
                }
                val save = v.findViewById<TextView>(R.id.done)
                save.setOnClickListener {
                    onResultOk()
                    finish()
                    dialog.dismiss()
                }
                val shareToSina = v.findViewById<LinearLayout>(R.id.share_to_sina)
                val shareToWeiXin = v.findViewById<LinearLayout>(R.id.share_to_weixin)
                val shareToWeChat = v.findViewById<LinearLayout>(R.id.share_to_we_chat)
                val shareToQQZone = v.findViewById<LinearLayout>(R.id.share_to_qq_zone)
                // A share button closes the sheet only when the app is installed; otherwise the
                // sheet stays open after the toast.
                shareToSina.setOnClickListener {
                    if (UMShareAPI.get(mContext).isInstall(this@ShopPunchClockActivity, SHARE_MEDIA.SINA)) {
                        shareToSina()
                        dialog.dismiss()
                    } else {
                        ToastUtils.show(R.string.uninstalled_weibo)
                    }
                }
                shareToWeiXin.setOnClickListener {
                    if (UMShareAPI.get(mContext).isInstall(this@ShopPunchClockActivity, SHARE_MEDIA.WEIXIN)) {
                        shareToWeiXin()
                        dialog.dismiss()
                    } else {
                        ToastUtils.show(R.string.uninstalled_we_chat)
                    }
                }
                // The timeline option checks the WEIXIN install, because it shares through the
                // same app as a chat share.
                shareToWeChat.setOnClickListener {
                    if (UMShareAPI.get(mContext).isInstall(this@ShopPunchClockActivity, SHARE_MEDIA.WEIXIN)) {
                        shareToWeiChat()
                        dialog.dismiss()
                    } else {
                        ToastUtils.show(R.string.uninstalled_we_chat)
                    }
                }
                shareToQQZone.setOnClickListener {
                    if (UMShareAPI.get(mContext).isInstall(this@ShopPunchClockActivity, SHARE_MEDIA.QQ)) {
                        shareToQQZone()
                        dialog.dismiss()
                    } else {
                        ToastUtils.show(R.string.uninstalled_qq)
                    }
                }
            }
        }).setCancelable(false).setMaskColor(Color.parseColor("#A6000000"))
    }

    /**
     * Each shareTo method shows its own toast and then shares to one SHARE_MEDIA target.
     */
    private fun shareToWeiXin() {
        ToastUtils.show(R.string.share_to_weixin)
        share(SHARE_MEDIA.WEIXIN)
    }

    private fun shareToWeiChat() {
        ToastUtils.show(R.string.share_to_weichat)
        share(SHARE_MEDIA.WEIXIN_CIRCLE)
    }

    private fun shareToSina() {
        ToastUtils.show(R.string.share_to_sina)
        share(SHARE_MEDIA.SINA)
    }

    private fun shareToQQZone() {
        ToastUtils.show(R.string.share_to_qq)
        share(SHARE_MEDIA.QZONE)
    }

    /**
     * Collects every picked photo path across all groups, then shares them with shareResult as the
     * text. Every share outcome (result, error or cancel) sets the result and finishes.
     */
    private fun share(media: SHARE_MEDIA) {
        val arr = arrayListOf<String>()
        for (entry in imgResult) {
            for (localMedia in entry.value) {
                // When AppConfig.isPlastic is true, each photo is copied into the app's external
                // files folder under its own file name before sharing; otherwise its realPath is
                // used directly.
                if (AppConfig.isPlastic) {
                    val srcFile = File(localMedia.realPath)
                    val destFile =
                        File(
                            getExternalFilesDir(null)?.absolutePath + File.separator + File(
                                localMedia.realPath
                            ).name
                        )
                    // overwrite = true lets a repeated share replace an earlier copy with the same
                    // name. Two photos with the same file name in different groups end up as one
                    // file.
                    val newFile = srcFile.copyTo(destFile, overwrite = true)
                    arr.add(newFile.absolutePath)
                } else {
                    arr.add(localMedia.realPath)
                }
            }
        }
        // Images are passed in map order, group by group, with the images inside each group in
        // list order.
        UmengLoginShare.shareTextAndImage(
            this,
            arr,
            shareResult,
            media, false,
            object : UMShareListener {
                override fun onStart(shareMedia: SHARE_MEDIA) {

                }

                // Success, error and cancel all end the same way, so the activity always closes
                // once the share call reports back.
                override fun onResult(shareMedia: SHARE_MEDIA) {
                    onResultOk()
                    finish()
                }

                override fun onError(shareMedia: SHARE_MEDIA, throwable: Throwable) {
                    onResultOk()
                    finish()
                }

                override fun onCancel(shareMedia: SHARE_MEDIA) {
                    onResultOk()
                    finish()
                }

            })
    }

    /**
     * Shows the tip text and image in a dimmed dialog that only the close button dismisses; back
     * and outside taps are ignored.
     */
    private fun showFullDialog(content: String?, imgUrl: String?) {
        // The layout must contain views named content, image and close_dialog, because
        // requireViewById throws when one is missing.
        DialogLayer(mContext).contentView(R.layout.dialog_text_with_pic)
            .backgroundDimDefault()
            .cancelableOnTouchOutside(false)
            .cancelableOnClickKeyBack(false)
            .onClickToDismiss(R.id.close_dialog)
            .onInitialize {
                val contentView = requireViewById<TextView>(R.id.content)
                val imageView = requireViewById<ImageView>(R.id.image)
                contentView.text = content
                imageView.load(imgUrl)
            }
            .show()
    }

    /**
     * Returns the first photo of the group keyed by imgKey as imgPath. The result is set only when
     * that path is not blank, so with no matching group the caller gets no result set here.
     */
    private fun onResultOk() {
        var path = ""
        // The whole map is scanned, so only the entry whose key equals imgKey supplies the path.
        imgResult.forEach { (i, list) ->
            if (i == imgKey) {
                path = list[0].realPath
            }
        }
        // The extra goes onto this activity's own launch intent, which is then handed back as the
        // result data.
        if (path.isNotBlank()) {
            intent.putExtra("imgPath", path)
            setResult(Activity.RESULT_OK, intent)
        }
    }

    /**
     * Starts a submission. It rebuilds the question part from selectResult, for example ids 12→3
     * and 15→1 give "12", answer separator, "3", question separator, then "15", answer separator,
     * "1", question separator. It then uploads the photo groups on a background thread and returns
     * false.
     */
    private fun onSubmitEvent(): Boolean {
        questionBuilder.clear()
        imgBuilder.clear()
        // putAll adds to whatever copyImgResult already holds, and each new submit refills it from
        // imgResult.
        copyImgResult.putAll(imgResult)
        showProgress(getString(R.string.data_upload))
        // 每道题按 题目id + 答案分隔符 + 选项key + 题目分隔符 拼接
        selectResult.forEach { (key, value) ->
            questionBuilder.append(key).append("((##--***answer***--##))").append(value).append("((##--***question***--##))")
        }
        // The upload chain starts off the main thread; uploadImage returns to the UI thread only
        // to build answerStr and submit.
        thread {
            uploadImage(0)
        }
        // The result is always false; the call in initEvents does not read it.
        return false
    }

    /**
     * Handles photo group number i. While i is below the number of groups it takes the first group
     * left in copyImgResult. Once i reaches that number it builds answerStr and submits. For
     * example, with two groups: 0 starts the first, 1 starts the second, and 2 submits.
     */
    private fun uploadImage(i: Int) {
        if (i < imgResult.size) {
            count = i
            // Only the first remaining entry is used in each call; the break stops the loop after
            // it.
            for (item in copyImgResult) {
                uploadImageList(0, item.value, item.key)
                // The group is removed after uploadImageList returns, so it is not taken again by
                // a later call.
                copyImgResult.remove(item.key)
                break
            }
        } else {
            // answerStr and onSubmitData touch views and dialogs, so they run on the UI thread.
            runOnUiThread {
                answerStr = "${questionBuilder}${imgBuilder}"
                onSubmitData()
            }
        }
    }

    /**
     * Processes image i of one group. The first call writes the group key and the answer
     * separator. Each image index below the list size starts a coroutine with the list, the index,
     * this activity and the key. Once i equals the size, the group is closed and the next group
     * starts.
     */
    fun uploadImageList(i: Int, imageList: List<LocalMedia>, selectPosition: Int) {
        // The key is written only on the first step, so each group opens its section exactly once.
        if (i == 0) {
            imgBuilder.append(selectPosition).append("((##--***answer***--##))")
        }
        // Each image is handled in a coroutine tied to this activity's lifecycle, so work still
        // running when the activity is destroyed is cancelled.
        if (i < imageList.size) {
            lifecycleScope.launch(
                block = ShopPunchClockActivityUploadImageListClosure(imageList, i, this, selectPosition)
            )
        } else {
            // Closes the group's section. An empty group gets the key and both separators with
            // nothing in between, and the next group starts right away.
            imgBuilder.append("((##--***question***--##))")
            uploadImage(count + 1)
        }
    }

}
