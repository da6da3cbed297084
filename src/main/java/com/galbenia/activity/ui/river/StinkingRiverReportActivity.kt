/*
 * Builds a polluted-river report from four parts: a location fix, tag levels picked in radio
 * groups, up to three camera photos and a written description. The submit button checks the form,
 * clears imgUrls and calls uploadImageList(0) on a worker thread. Each photo is compressed and
 * uploaded with a callback built from the activity and its index. When uploadImageList is reached
 * with an index at or past the photo count, sendReportData posts the report. A success reply
 * stores the report id in waterId and may share the photos and text, and the share listener then
 * finishes the activity. tagSelectMap is the shared state: the tag group picks currentTag, the
 * level and sewage groups store a button id under it, and the three feeling groups store 1 to 3.
 */
package com.galbenia.activity.ui.river

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.bm.pollutionmap.http.api.UploadImageV2Api
import com.bm.pollutionmap.share.UmengLoginShare
import com.bm.pollutionmap.util.DensityUtil
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.util.Tools
import com.bm.pollutionmap.view.BaseDialog
import com.drake.net.utils.scopeNetLife
import com.dylanc.activityresult.launcher.EnableLocationLauncher
import com.galbenia.activity.R
import com.galbenia.activity.adapter.GridImageAdapter
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.databinding.IpeStinkingRiverReportLayoutBinding
import com.galbenia.activity.engineImpl.MeSandboxFileEngine
import com.galbenia.activity.ext.isLocationEnabled
import com.galbenia.activity.ext.startLocation
import com.galbenia.activity.net.RiverUtils
import com.galbenia.activity.permission.PermissionDescription
import com.galbenia.activity.permission.PermissionInterceptor
import com.galbenia.activity.utils.BitmapUtils
import com.galbenia.activity.utils.amp.LocationManager
import com.galbenia.activity.utils.amp.LocationResult
import com.galbenia.activity.widget.item.FullyGridLayoutManager
import com.galbenia.activity.widget.item.GridSpacingItemDecoration
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.util.TextInfo
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import java.io.File
import kotlin.concurrent.thread
import kotlinx.coroutines.launch
import org.json.JSONObject

class StinkingRiverReportActivity :
    BaseActivity<IpeStinkingRiverReportLayoutBinding>(),
    CompoundButton.OnCheckedChangeListener {
    /**
     * Built as a field, so it exists before any click. showLocationDialog launches it and gets
     * back a Boolean telling whether the system location switch was turned on.
     */
    private val enableLocationLauncher = EnableLocationLauncher(this)

    /**
     * Assigned only by initLocation. If the location switch stays off or permission is denied, it
     * is never set.
     */
    private lateinit var locationManager: LocationManager
    /**
     * Photos returned by the camera are appended here. The submit button refuses to go on while
     * this list is empty. Uploads and shares read the adapter's data instead of this list.
     */
    private var mLocalMediaList: MutableList<LocalMedia?> = mutableListOf()
    /**
     * These three hold the feeling answers from 1 to 3. sendReportData copies them from
     * tagSelectMap only when the matching group has a choice, so an unanswered group is sent as 0.
     */
    private var isSatisfied = 0
    private var isConstruction = 0
    private var isChange = 0
    /**
     * Created in initRecyclerView with room for three photos. share and uploadImageList
     * dereference it with !!, so they must only run after initViews.
     */
    private var gridImageAdapter: GridImageAdapter? = null

    /**
     * Runs when the adapter's add tile is tapped. With both the camera and the read-media-images
     * permission granted, the camera opens at once. Otherwise requestPermission explains, asks,
     * and opens the camera after a full grant.
     */
    private val onAddPicClickListener: GridImageAdapter.onAddPicClickListener =
        GridImageAdapter.onAddPicClickListener {

            if (!XXPermissions.isGrantedPermissions(
                    applicationContext,
                    arrayOf<IPermission>(
                        PermissionLists.getCameraPermission(),
                        PermissionLists.getReadMediaImagesPermission()
                    )
                )
            ) {
                requestPermission()
                return@onAddPicClickListener
            }
            showCameraAction()
        }

    /**
     * Filled with uploaded photo URLs and cleared by the submit button before the first upload.
     * sendReportData uses at most the first three entries.
     */
    val imgUrls = mutableListOf<String>()

    /**
     * Copies each chosen photo into the app's external files directory under its own file name,
     * then shares those copies with the text from getContent. onResult, onError and onCancel all
     * call finish, so the page closes whatever the outcome.
     */
    private fun share(media: SHARE_MEDIA) {
        val imgPaths: MutableList<String?> = mutableListOf()
        for (localMedia in gridImageAdapter!!.getData()) {
            val sourceFile = File(localMedia.realPath)
            val filePath =
                "${getExternalFilesDir(null)?.absolutePath}${File.separator}${File(localMedia.realPath).name}"
            val destFile = File(filePath)
            // Overwrite is true, so a copy left by an earlier share of the same file name is
            // replaced instead of making copyTo throw.
            val path = sourceFile.copyTo(destFile, true).absolutePath
            imgPaths.add(path)
        }

        UmengLoginShare.shareTextAndImage(
            this,
            imgPaths,
            getContent(),
            media,
            false,
            object : UMShareListener {
                override fun onStart(media: SHARE_MEDIA?) {
                }

                override fun onResult(media: SHARE_MEDIA?) {
                    finish()
                }

                override fun onError(media: SHARE_MEDIA?, p1: Throwable?) {
                    finish()
                }

                override fun onCancel(p0: SHARE_MEDIA?) {
                    finish()
                }
            }
        )
    }

    /**
     * Turns the levels set in sendReportData into labelled phrases, each ending in a semicolon.
     * smell, color and rubbish take 1 to 3, and sewage takes 1 or 2. A value outside these cases
     * adds nothing. For example, smell 2, color 1, rubbish 3 and sewage 2 give four phrases in
     * that order.
     */
    private fun getReportText(): String {
        val sb = StringBuilder()
        when (smell) {
            1 -> sb.append("气味:还行;")
            2 -> sb.append("气味:有点臭;")
            3 -> sb.append("气味:太臭了;")
        }
        when (color) {
            1 -> sb.append("颜色:还行;")
            2 -> sb.append("颜色:有点黑;")
            3 -> sb.append("颜色:太黑了;")
        }
        when (rubbish) {
            1 -> sb.append("垃圾:还行;")
            2 -> sb.append("垃圾:有点;")
            3 -> sb.append("垃圾:太多了;")
        }
        when (sewage) {
            1 -> sb.append("无污水乱排;")
            2 -> sb.append("有污水乱排;")
        }
        return sb.toString()
    }

    /**
     * Each of the four shareTo methods repeats the checkbox test, so it does nothing if called
     * while its box is unchecked. The WeChat circle method uses WEIXIN_CIRCLE and the QQ method
     * uses QZONE.
     */
    private fun shareToSina() {
        if (!mBinding.cbSina.isChecked) return
        ToastUtils.show(R.string.ip_share_to_sina)
        share(SHARE_MEDIA.SINA)
    }

    private fun shareToWeiXin() {
        if (!mBinding.cbWeiXin.isChecked) return
        ToastUtils.show(R.string.ip_share_to_weixin)
        share(SHARE_MEDIA.WEIXIN)
    }

    private fun shareToWeiChat() {
        if (!mBinding.cbWeChatCircle.isChecked) return
        ToastUtils.show(R.string.ip_share_to_wechat)
        share(SHARE_MEDIA.WEIXIN_CIRCLE)
    }

    private fun shareToQQZone() {
        if (!mBinding.cbQQZone.isChecked) return
        ToastUtils.show(R.string.ip_share_to_qq)
        share(SHARE_MEDIA.QZONE)
    }

    /**
     * Returns true when a share target is ticked, and the share has then started. sendReportData
     * calls finish itself only on false, because the share listener finishes the activity in the
     * other case.
     */
    private fun checkShare(): Boolean {
        if (mBinding.cbSina.isChecked || mBinding.cbWeiXin.isChecked || mBinding.cbWeChatCircle.isChecked || mBinding.cbQQZone.isChecked) {
            shareToThirdPlatform()
            return true
        }
        return false
    }

    /**
     * onCheckedChanged leaves at most one box checked, so this picks that one. The fixed order of
     * Sina, WeiXin, circle and QQZone would only decide if several were checked.
     */
    private fun shareToThirdPlatform() {
        if (mBinding.cbSina.isChecked) {
            shareToSina()
            return
        }
        if (mBinding.cbWeiXin.isChecked) {
            shareToWeiXin()
            return
        }
        if (mBinding.cbWeChatCircle.isChecked) {
            shareToWeiChat()
            return
        }
        if (mBinding.cbQQZone.isChecked) {
            shareToQQZone()
            return
        }
    }

    /**
     * Builds the share text in this order: a fixed lead-in, the current time formatted to the
     * hour, the address shown in tvAddress, the river name with a trailing comma, the
     * getReportText phrases, the description, and a report-detail link. A blank river name is left
     * out together with its comma.
     */
    private fun getContent(): String {
        val sb = StringBuilder()
        sb.append("我在#清流观察#分享了一条黑臭水体,")
        sb.append(
            Tools.formatTimestamp(
                System.currentTimeMillis().toString() + "",
                "yyyy年MM月dd日HH点"
            )
        )
        sb.append("，")
        sb.append(mBinding.tvAddress.getText().toString())
        sb.append(",")
        var detail = mBinding.etRiverName.text.toString()
        if (detail.isNotBlank()) {
            detail += ","
            sb.append(detail)
        }
        sb.append(getReportText())
        sb.append(mBinding.etDescription.text.toString())
        // The link's id parameter takes waterId. sendReportData sets waterId from the reply's R
        // field before checkShare can lead here.
        val link = String.format(
            "http://api.clearstream.example/reportDetail.html?hchid=%1s&userid=0",
            waterId
        )
        sb.append(" \n$link \n")
        return sb.toString()
    }

    /**
     * Receives the back callback so the dialog can re-enable it. The OK handler dismisses the
     * dialog first and then replays back. Because onDismiss checks isFinishing, the callback stays
     * disabled once that replay is finishing the activity.
     */
    private fun showExitConfirmationDialog(callback: OnBackPressedCallback) {
        MessageDialog
            .show(getString(R.string.app_tips), getString(R.string.dialog_exit))
            .setCancelButton(R.string.common_cancel)
            .setOkButton(
                R.string.common_confirm
            ) { dialog, _ ->
                dialog?.dismiss()
                onBackPressedDispatcher.onBackPressed()
                return@setOkButton true
            }
            .setOkTextInfo(TextInfo().apply { fontColor = Color.parseColor("#ff9529") })
            .setCancelTextInfo(TextInfo().apply { fontColor = Color.parseColor("#333333") })
            // Closed without leaving (Cancel, back or a tap outside), the dialog lets back ask again.
            .setDialogLifecycleCallback(object : DialogLifecycleCallback<MessageDialog>() {
                override fun onDismiss(dialog: MessageDialog) {
                    if (!isFinishing) callback.isEnabled = true
                }
            })
    }

    /**
     * The location fields start at 0.0 or empty and are filled only by a successful result in
     * initLocation. When no fix is obtained, sendReportData sends these defaults.
     */
    private var lat = 0.0
    private var lng = 0.0
    private var adCode = ""
    private var provinceName = ""
    private var cityName = ""
    private var areaName = ""
    private var street = ""

    /**
     * Starts location through the startLocation extension and stops the manager on the first
     * result, success or not, so each call yields at most one fix. The callback reads
     * locationManager, which is assigned from startLocation's return value, so it relies on
     * results arriving after that return.
     */
    private fun initLocation() {
        locationManager = startLocation(false) {
            when (it) {
                is LocationResult.Success -> {
                    locationManager.onStop(this@StinkingRiverReportActivity)
                    lat = it.location.latitude
                    lng = it.location.longitude
                    adCode = it.location.adCode
                    provinceName = it.location.province
                    cityName = it.location.city
                    areaName = it.location.district
                    street = it.location.street
                    // Only the displayed address goes into tvAddress. getContent later reads it
                    // from there, while the structured fields above go to the report itself.
                    mBinding.tvAddress.text = it.location.address
                }

                else -> {
                    cancelProgress()
                    locationManager.onStop(this@StinkingRiverReportActivity)
                    ToastUtils.show(R.string.ip_location_failure)
                }
            }
        }
    }

    /**
     * Shows an explanation dialog with only an agree button. On agree it requests the camera and
     * read-media-images permissions. Any denied permission shows a toast and stops, and a full
     * grant opens the camera.
     */
    private fun requestPermission() {
        object : BaseDialog(this) {
            override fun onCommitClick() {
                super.onCommitClick()
                XXPermissions
                    .with(this@StinkingRiverReportActivity)
                    .permissions(
                        arrayOf<IPermission>(
                            PermissionLists.getCameraPermission(),
                            PermissionLists.getReadMediaImagesPermission()
                        )
                    )
                    .request { _, deniedList ->
                        if (deniedList.isNotEmpty()) {
                            ToastUtils.show("请开启相机权限")
                            return@request
                        }
                        showCameraAction()
                    }
            }
        }.apply {
            setTitle(getString(R.string.ip_permission_title))
            setOkBtnVisible(true)
            showTopIcon(true)
            setCancelBtnVisible(false)
            setContent(getString(R.string.ip_camera_desc))
            content.gravity = Gravity.START
            setOkBtnText(getString(R.string.ip_dialog_btn_agree))
            setOkBtnTextColor(R.color.color_primary_green)
        }.show()
    }

    /**
     * Shown when the system location switch is off. Go to settings launches
     * enableLocationLauncher. The dialog is dismissed straight after the launch call, and the
     * result arrives later in the lambda.
     */
    private fun showLocationDialog() {
        object : BaseDialog(this@StinkingRiverReportActivity) {
            override fun onCommitClick() {
                enableLocationLauncher.launch { result ->
                    if (result) {
                        initLocation()
                    } else {
                        ToastUtils.show("未开启定位服务，不能获取河流位置信息")
                    }
                }
                dismiss()
            }

            override fun onCancelClick() {
                dismiss()
            }
        }.apply {
            setTitle("定位服务")
            setOkBtnText("去设置")
            setCancelBtnText("暂不开启")
            setContent("需要打开系统定位开关，用于提供精准的定位")
        }.show()
    }

    /**
     * Maps a problem-tag key to its button in rgTags and gives 0 for any other key. Callers pass
     * currentTag, which the rgTags listener only ever sets to one of the four problem tags.
     */
    private fun getTagIdByTagName(tagName: String): Int {
        if (TAG_SMELL == tagName) {
            return R.id.rbBlackRiverTagSmell
        }
        if (TAG_COLOR == tagName) {
            return R.id.rbBlackRiverTagColor
        }
        if (TAG_RUBBISH == tagName) {
            return R.id.rbBlackRiverTagRubbish
        }
        if (TAG_SEWAGE == tagName) {
            return R.id.rbBlackRiverTagSewage
        }
        return 0
    }

    /**
     * The left title text goes through the dispatcher, so it meets the same exit confirmation as
     * the system back button.
     */
    private fun initTitleBar() {
        mBinding.titleBar.titleBar.setTitleMainText(R.string.ip_map_stinking_river_report)
        mBinding.titleBar.titleBar.setOnLeftTextClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * The callback is registered with the activity as its lifecycle owner and starts enabled.
     * Every back press therefore opens the exit dialog first.
     */
    private fun onCallback() {
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Disabled before the dialog opens, so the confirm button's back call is not
                    // caught here again. If the dialog closes otherwise, the callback is enabled again.
                    isEnabled = false
                    showExitConfirmationDialog(this)
                }
            }
        )
    }

    /**
     * Sets up a three-column grid with 8dp spacing. The adapter gets the add-tile listener and a
     * maximum of three photos.
     */
    private fun initRecyclerView() {
        val manager =
            FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        mBinding.recyclerView.layoutManager = manager
        mBinding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                DensityUtil.dip2px(this, 8f),
                false
            )
        )
        gridImageAdapter = GridImageAdapter(applicationContext, onAddPicClickListener)
        gridImageAdapter!!.setSelectMax(3)
        mBinding.recyclerView.adapter = gridImageAdapter
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showCameraAction() {
        val mode = PictureSelector
            .create(this)
            .openCamera(SelectMimeType.ofImage())
        if (!AppConfig.isBlackRiver) {
            mode.setOutputCameraDir(getExternalFilesDir(null)?.absolutePath)
        }
        mode.isOriginalControl(true)
        mode.setSandboxFileEngine(MeSandboxFileEngine())

        mode.forResult(
            object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>?) {
                    if (result != null) {
                        if (result.isNotEmpty()) {
                            // Each returned item is appended to mLocalMediaList, and the adapter
                            // is handed that same list again, so earlier photos stay in the grid.
                            for (localMedia in result) {
                                mLocalMediaList.add(localMedia)
                                gridImageAdapter?.setList(mLocalMediaList)
                                gridImageAdapter?.notifyDataSetChanged()
                            }
                        }
                    }
                }

                override fun onCancel() {
                    // 取消
                }
            }
        )
    }

    /**
     * These levels stay 0 until sendReportData converts tagSelectMap. getReportText reads them
     * afterwards.
     */
    private var color = 0
    private var rubbish = 0
    private var sewage = 0
    private var smell = 0
    /**
     * Set from the reply's R field after a successful post. It is null before that.
     */
    private var waterId: String? = null
    /**
     * Takes 1 to 4 from rgSewageDischarge and is 0 until one is chosen. The submit button blocks
     * re-corrected sewage while this is 0.
     */
    private var wasteWaterDischarge = 0

    /**
     * Both groups share the same scale: level one or sewage "corrected" give 1, level two or
     * "re-corrected" give 2, and level three gives 3.
     */
    private fun getReportNumberByTagId(tagId: Int?): Int {
        // A missing tag and any id not matched below both fall back to 1. For example, a color tag
        // stored as rbLevelThree's id gives 3.
        if (tagId == null) return 1
        when (tagId) {
            mBinding.rbLevelOne.id, R.id.rbWaterBlackCorrectedIsSewageCorrected -> {
                return 1
            }

            mBinding.rbLevelTwo.id, R.id.rbWaterBlackCorrectedIsSewageReCorrected -> {
                return 2
            }

            mBinding.rbLevelThree.id -> {
                return 3
            }
        }
        return 1
    }

    /**
     * The problem tag now being edited. It is null until a tag button is first checked, and the
     * level and sewage listeners ignore changes while it is null.
     */
    private var currentTag: String? = null
    /**
     * For smell, color, rubbish and sewage it holds the checked button id from rgLevel or
     * rgSewage. For the three feeling tags it holds 1 to 3. The whole map is also passed to
     * rightImageView.setImageTags after each problem-tag change.
     */
    private val tagSelectMap: HashMap<String, Int> = HashMap()

    /**
     * Shows progress and runs the post inside scopeNetLife. It splits imgUrls into three picture
     * parameters, converts the tags, and sends everything through
     * RiverUtils.fetchBlackRiverReport. The finally block hides progress whether the post
     * succeeds, fails or throws.
     */
    private fun sendReportData() {
        showProgress(getString(R.string.ip_commit_loading))
        scopeNetLife {
            var p0 = ""
            var p1 = ""
            var p2 = ""
            // Missing slots stay empty. For example, two URLs fill p0 and p1 and leave p2 as "",
            // and a fourth URL would be ignored.
            for (i in imgUrls.indices) {
                when (i) {
                    0 -> p0 = imgUrls[i]
                    1 -> p1 = imgUrls[i]
                    2 -> p2 = imgUrls[i]
                }
            }
            smell = getReportNumberByTagId(tagSelectMap[TAG_SMELL])
            color = getReportNumberByTagId(tagSelectMap[TAG_COLOR])
            rubbish = getReportNumberByTagId(tagSelectMap[TAG_RUBBISH])
            // The sewage tag stores an rgSewage button id, so this gives 1 for "corrected" and 2
            // for "re-corrected", which getReportText shares as no sewage and sewage.
            sewage = getReportNumberByTagId(tagSelectMap[TAG_SEWAGE])
            // A feeling group with no choice keeps the field's earlier value, which starts at 0.
            if (tagSelectMap.containsKey(TAG_SATISFACTION)) {
                isSatisfied =
                    (tagSelectMap[TAG_SATISFACTION])!!
            }
            if (tagSelectMap.containsKey(TAG_RENOVATE)) {
                isConstruction =
                    (tagSelectMap[TAG_RENOVATE])!!
            }
            if (tagSelectMap.containsKey(TAG_CHANGE)) {
                isChange =
                    (tagSelectMap[TAG_CHANGE])!!
            }
            val result = RiverUtils.fetchBlackRiverReport(
                AppConfig.userId,
                mBinding.etRiverName.text.toString(),
                lat,
                lng,
                adCode,
                provinceName,
                cityName,
                areaName,
                street,
                smell,
                color,
                rubbish,
                sewage,
                wasteWaterDischarge,
                mBinding.etDescription.text.toString(),
                p0,
                p1,
                p2,
                isSatisfied,
                isConstruction,
                isChange
            )
            // If the reply is not a JSON object, this constructor throws. The rest of the block is
            // then skipped, and the finally block still hides progress.
            val jsonObject = JSONObject(result)
            // optInt gives 0 when S is missing, so only an explicit 1 counts as success. optString
            // gives "" when R is missing.
            if (1 == jsonObject.optInt("S")) {
                waterId = jsonObject.optString("R")
                if (!checkShare()) {
                    finish()
                }
            }
            // The server message is shown whether or not the post succeeded, including when the
            // activity is about to finish.
            val msg = jsonObject.optString("msg")
            if (msg.isNotBlank()) {
                ToastUtils.show(msg)
            }
        }.`finally` { cancelProgress() }
    }

    /**
     * This is internal rather than private, so it can be called from outside the class. With two
     * photos, calls with 0 and 1 start uploads and a call with 2 posts the report. An index at or
     * past the end goes to sendReportData through runOnUiThread, because the first call comes from
     * a worker thread.
     */
    internal fun uploadImageList(index: Int) {
        val size = gridImageAdapter!!.getData().size
        if (index >= size) {
            runOnUiThread { sendReportData() }
        } else {
            lifecycleScope.launch {
                val media = gridImageAdapter!!.getData()[index]
                val userId = PreferenceUtil.getUserId(mContext)
                // This reads originalPath, while share reads realPath. The compressed file is what
                // gets uploaded.
                val compressFile = File(media.originalPath)
                val outputFile = BitmapUtils.compressFile(mContext, compressFile, 200)
                val uploadPhoto = UploadImageV2Api(
                    outputFile.absolutePath,
                    userId,
                    false
                ).apply {
                    this.setCallback(
                        StinkingRiverReportActivityUploadImageListClosure1x1(this@StinkingRiverReportActivity, index)
                    )
                }
                uploadPhoto.execute()
            }
        }
    }

    /**
     * Makes the four share boxes behave like one choice that may also be empty. Unchecking the
     * others calls back in with isChecked false, which returns at once, so there is no loop.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (!isChecked) return
        when (buttonView) {
            mBinding.cbSina -> {
                mBinding.apply {
                    cbWeiXin.isChecked = false
                    cbWeChatCircle.isChecked = false
                    cbQQZone.isChecked = false
                }
            }

            mBinding.cbWeiXin -> {
                mBinding.apply {
                    cbSina.isChecked = false
                    cbWeChatCircle.isChecked = false
                    cbQQZone.isChecked = false
                }
            }

            mBinding.cbWeChatCircle -> {
                mBinding.apply {
                    cbSina.isChecked = false
                    cbWeiXin.isChecked = false
                    cbQQZone.isChecked = false
                }
            }

            mBinding.cbQQZone -> {
                mBinding.apply {
                    cbSina.isChecked = false
                    cbWeiXin.isChecked = false
                    cbWeChatCircle.isChecked = false
                }
            }
        }
    }

    override fun getViewBinding(): IpeStinkingRiverReportLayoutBinding {
        return IpeStinkingRiverReportLayoutBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Wires all listeners. problem tags go through rgTags, levels through rgLevel or rgSewage, the
     * discharge amount through rgSewageDischarge, and the feeling answers through
     * observeCheckListener.
     */
    override fun initEvents() {
        super.initEvents()
        mBinding.cbSina.setOnCheckedChangeListener(this)
        mBinding.cbWeiXin.setOnCheckedChangeListener(this)
        mBinding.cbWeChatCircle.setOnCheckedChangeListener(this)
        mBinding.cbQQZone.setOnCheckedChangeListener(this)
        mBinding.rgTags.setOnCheckedChangeListener { _: RadioGroup, checkedId: Int ->
            if ((findViewById<View>(checkedId) as RadioButton).isChecked) {
                // The level controls are refreshed for the new tag before currentTag changes.
                updateLevelUIByTag(checkedId)
                // currentTag still names the tag being left here. Its row is marked selected only
                // if a level was stored for it.
                if (currentTag != null) {
                    val checkTag = tagSelectMap[currentTag]
                    var parentTagView: View? = null
                    when (currentTag) {
                        TAG_SMELL -> {
                            parentTagView = mBinding.layoutTagSmell
                        }

                        TAG_COLOR -> {
                            parentTagView = mBinding.layoutTagColor
                        }

                        TAG_RUBBISH -> {
                            parentTagView = mBinding.layoutTagRubbish
                        }

                        TAG_SEWAGE -> {
                            parentTagView = mBinding.layoutTagSewage
                        }
                    }
                    parentTagView?.isSelected = (checkTag != null)
                }
                when (checkedId) {
                    R.id.rbBlackRiverTagSmell -> {
                        currentTag = TAG_SMELL
                    }

                    R.id.rbBlackRiverTagColor -> {
                        currentTag = TAG_COLOR
                    }

                    R.id.rbBlackRiverTagRubbish -> {
                        currentTag = TAG_RUBBISH
                    }

                    R.id.rbBlackRiverTagSewage -> {
                        currentTag = TAG_SEWAGE
                    }
                }
                if (currentTag != null) {
                    // Restores the saved choice for the new tag. With none saved, check(0) clears
                    // the group, and the rgLevel listener ignores id 0, so nothing is stored.
                    mBinding.rgLevel.check(tagSelectMap[currentTag] ?: 0)
                }
                // updateLevelUIByTag always hides the discharge row. Returning to sewage with
                // re-corrected already checked shows it again.
                if (currentTag == TAG_SEWAGE && mBinding.rbSewageReCorrected.isChecked) {
                    mBinding.layoutSewageDischarge.visibility = View.VISIBLE
                }
            }
        }
        mBinding.rgLevel.setOnCheckedChangeListener { _: RadioGroup, checkedId: Int ->
            if (!((findViewById<View>(checkedId) == null || (findViewById<View>(checkedId) as RadioButton).isChecked) && checkedId != 0)) return@setOnCheckedChangeListener

            if (currentTag != null) {
                (findViewById<View>(getTagIdByTagName(currentTag!!)) as RadioButton).isSelected = true
                tagSelectMap[currentTag!!] = checkedId
                mBinding.rightImageView.setImageTags(tagSelectMap)
            }
        }
        // This group is visible only while the sewage tag is current. It shows or hides the
        // discharge row and stores the chosen id under currentTag.
        mBinding.rgSewage.setOnCheckedChangeListener { _: RadioGroup, checkedId: Int ->
            if (findViewById<View>(checkedId) != null && !(findViewById<View>(checkedId) as RadioButton).isChecked) return@setOnCheckedChangeListener
            when (checkedId) {
                R.id.rbWaterBlackCorrectedIsSewageCorrected -> {
                    mBinding.layoutSewageDischarge.visibility = View.GONE
                }

                R.id.rbWaterBlackCorrectedIsSewageReCorrected -> {
                    mBinding.layoutSewageDischarge.visibility = View.VISIBLE
                    // Checking the first option fires the rgSewageDischarge listener, which sets
                    // wasteWaterDischarge to 1. That lets the submit check pass at once.
                    mBinding.rgSewageDischarge.check(R.id.rbWaterBlackCorrectedIsSewageOne)
                }
            }
            if (currentTag != null) {
                (findViewById<View>(getTagIdByTagName(currentTag!!)) as RadioButton).isSelected = true
                tagSelectMap[currentTag!!] = checkedId
                mBinding.rightImageView.setImageTags(tagSelectMap)
            }
        }
        // Maps the four discharge buttons to 1 to 4. Any other id leaves the value unchanged.
        mBinding.rgSewageDischarge.setOnCheckedChangeListener { _: RadioGroup, checkedId: Int ->
            if (findViewById<View>(checkedId) != null && !(findViewById<View>(checkedId) as RadioButton).isChecked) return@setOnCheckedChangeListener

            when (checkedId) {
                R.id.rbWaterBlackCorrectedIsSewageOne -> {
                    wasteWaterDischarge = 1
                }

                R.id.rbWaterBlackCorrectedIsSewageTwo -> {
                    wasteWaterDischarge = 2
                }

                R.id.rbWaterBlackCorrectedIsSewageThree -> {
                    wasteWaterDischarge = 3
                }

                R.id.rbWaterBlackCorrectedIsSewageFour -> {
                    wasteWaterDischarge = 4
                }
            }
        }
        // One listener serves all three feeling groups and tells them apart by button id.
        mBinding.rgObserveFeeling.setOnCheckedChangeListener(observeCheckListener)
        mBinding.rgChangeFeeling.setOnCheckedChangeListener(observeCheckListener)
        mBinding.rgObserveRenovate.setOnCheckedChangeListener(observeCheckListener)
        // Checks in this order: all four problem tags, a discharge amount when sewage is
        // re-corrected, a non-blank description, and at least one photo. The first failure shows a
        // toast and stops.
        mBinding.submitButton.setOnClickListener {
            if (!tagSelectMap.containsKey(TAG_SMELL)) {
                ToastUtils.show("请选择观察到的问题-气味")
                return@setOnClickListener
            }
            if (!tagSelectMap.containsKey(TAG_COLOR)) {
                ToastUtils.show("请选择观察到的问题-颜色")
                return@setOnClickListener
            }
            if (!tagSelectMap.containsKey(TAG_RUBBISH)) {
                ToastUtils.show("请选择观察到的问题-垃圾")
                return@setOnClickListener
            }
            if (!tagSelectMap.containsKey(TAG_SEWAGE)) {
                ToastUtils.show("请选择观察到的问题-污水")
                return@setOnClickListener
            }
            if (tagSelectMap.containsKey(TAG_SEWAGE)) {
                val sewage = tagSelectMap[TAG_SEWAGE]
                if (sewage != null) {
                    if (sewage == R.id.rbWaterBlackCorrectedIsSewageReCorrected && wasteWaterDischarge == 0) {
                        ToastUtils.show(R.string.ip_blackriver_report_hint0)
                        return@setOnClickListener
                    }
                }
            }
            if (mBinding.etDescription.getText().toString().isBlank()) {
                ToastUtils.show(R.string.ip_blackriver_report_hint5)
                return@setOnClickListener
            }
            if (mLocalMediaList.isEmpty()) {
                ToastUtils.show(R.string.ip_blackriver_report_hint_6)
                return@setOnClickListener
            }
            showProgress(getString(R.string.app_uploading))
            imgUrls.clear()
            // The chain starts on a new thread. uploadImageList itself moves its work onto
            // lifecycleScope or the UI thread.
            thread {
                uploadImageList(0)
            }
        }
    }

    /**
     * Every call first shows rgLevel and hides both sewage groups. Smell, color and rubbish then
     * relabel the same three level buttons and change their icons, while sewage swaps rgLevel for
     * rgSewage.
     */
    private fun updateLevelUIByTag(tagId: Int) {
        mBinding.rgLevel.visibility = View.VISIBLE
        mBinding.layoutSewageDischarge.visibility = View.GONE
        mBinding.rgSewage.visibility = View.GONE
        when (tagId) {
            R.id.rbBlackRiverTagSmell -> {
                mBinding.rbLevelOne.setText(getString(R.string.ip_blackriver_report_smell_one))
                mBinding.rbLevelTwo.setText(R.string.ip_blackriver_report_smell_two)
                mBinding.rbLevelThree.setText(R.string.ip_blackriver_report_smell_three)
                changeIcon(R.drawable.ic_smell_one, R.drawable.ic_smell_two, R.drawable.ic_smell_three)
            }

            R.id.rbBlackRiverTagColor -> {
                mBinding.rbLevelOne.text = getString(R.string.ip_blackriver_report_smell_one)
                mBinding.rbLevelTwo.setText(R.string.ip_blackriver_report_color_two)
                mBinding.rbLevelThree.setText(R.string.ip_blackriver_report_color_three)
                changeIcon(R.drawable.ic_smell_one, R.drawable.ic_smell_two, R.drawable.ic_color_three)
            }

            R.id.rbBlackRiverTagRubbish -> {
                mBinding.rbLevelOne.setText(getString(R.string.ip_blackriver_report_smell_one))
                mBinding.rbLevelTwo.setText(R.string.ip_blackriver_report_rubbish_two)
                mBinding.rbLevelThree.setText(R.string.ip_blackriver_report_rubbish_three)
                changeIcon(R.drawable.ic_smell_one, R.drawable.ic_rubbish_two, R.drawable.ic_rubbish_three)
            }

            R.id.rbBlackRiverTagSewage -> {
                mBinding.layoutSewageDischarge.visibility = View.GONE
                mBinding.rgLevel.visibility = View.GONE
                mBinding.rgSewage.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Each drawable is placed on the left of its button. The zeros remove any top, right or bottom
     * drawable.
     */
    private fun changeIcon(one: Int, two: Int, three: Int) {
        mBinding.rbLevelOne.setCompoundDrawablesWithIntrinsicBounds(one, 0, 0, 0)
        mBinding.rbLevelTwo.setCompoundDrawablesWithIntrinsicBounds(two, 0, 0, 0)
        mBinding.rbLevelThree.setCompoundDrawablesWithIntrinsicBounds(three, 0, 0, 0)
    }

    /**
     * As a property, it is built when the activity object is constructed, so it already exists
     * when initEvents passes it to the three groups. In the change group, MuchGood gives 1 and
     * Good gives 2, the reverse of the other two groups.
     */
    private val observeCheckListener = RadioGroup.OnCheckedChangeListener { _: RadioGroup, i: Int ->
        when (i) {
            R.id.rbObserveFeelingGood -> {
                tagSelectMap[TAG_SATISFACTION] = 1
            }
            R.id.rbObserveFeelingMuchGood -> {
                tagSelectMap[TAG_SATISFACTION] = 2
            }
            R.id.rbObserveFeelingNone -> {
                tagSelectMap[TAG_SATISFACTION] = 3
            }
            R.id.rbChangeFeelingMuchGood -> {
                tagSelectMap[TAG_CHANGE] = 1
            }
            R.id.rbChangeFeelingGood -> {
                tagSelectMap[TAG_CHANGE] = 2
            }
            R.id.rbChangeFeelingNone -> {
                tagSelectMap[TAG_CHANGE] = 3
            }
            R.id.rbObserveRenovateGood -> {
                tagSelectMap[TAG_RENOVATE] = 1
            }
            R.id.rbObserveRenovateMuchGood -> {
                tagSelectMap[TAG_RENOVATE] = 2
            }
            R.id.rbObserveRenovateNone -> {
                tagSelectMap[TAG_RENOVATE] = 3
            }
        }
    }

    /**
     * With the location switch on, it checks the coarse and fine location permissions, requesting
     * them if needed, before initLocation. With the switch off, it shows showLocationDialog. It
     * then clears the Sina box and registers the back callback.
     */
    override fun initViews() {
        super.initViews()
        initTitleBar()
        initRecyclerView()

        if (isLocationEnabled()) {
            if (!XXPermissions.isGrantedPermissions(
                    this,
                    arrayOf<IPermission>(
                        PermissionLists.getAccessCoarseLocationPermission(),
                        PermissionLists.getAccessFineLocationPermission()
                    )
                )
            ) {
                XXPermissions.with(mContext)
                    .permissions(
                        arrayOf<IPermission>(
                            PermissionLists.getAccessCoarseLocationPermission(),
                            PermissionLists.getAccessFineLocationPermission()
                        )
                    )
                    .interceptor(PermissionInterceptor())
                    .description(PermissionDescription())
                    .request { _, deniedList ->
                        if (deniedList.isNotEmpty()) {
                            ToastUtils.show("请开启定位权限，才能使用此服务")
                        } else {
                            initLocation()
                        }
                    }
            } else {
                initLocation()
            }
        } else {
            showLocationDialog()
        }
        mBinding.cbSina.isChecked = false
        onCallback()
        // 判断指定平台是否已经安装应用
        if (!UMShareAPI().isInstall(
                this,
                SHARE_MEDIA.SINA
            )
        ) {
            mBinding.cbSina.visibility = View.GONE
        }
        // A missing WeiXin app hides both WeChat boxes. The QQ check below decides the QZone box.
        if (!UMShareAPI().isInstall(
                this,
                SHARE_MEDIA.WEIXIN
            )
        ) {
            mBinding.cbWeiXin.visibility = View.GONE
            mBinding.cbWeChatCircle.visibility = View.GONE
        }
        if (!UMShareAPI().isInstall(
                this,
                SHARE_MEDIA.QQ
            )
        ) {
            mBinding.cbQQZone.visibility = View.GONE
        }
    }

    /**
     * These are the keys of tagSelectMap. The first four are the problem tags tied to rgTags
     * buttons through getTagIdByTagName, and the last three are the feeling answers.
     */
    companion object {
        const val TAG_SMELL = "TAG_SMELL"
        const val TAG_COLOR = "TAG_COLOR"
        const val TAG_RUBBISH = "TAG_RUBBISH"
        const val TAG_SEWAGE = "TAG_SEWAGE"
        const val TAG_SATISFACTION = "TAG_SATISFACTION"
        const val TAG_CHANGE = "TAG_CHANGE"
        const val TAG_RENOVATE = "TAG_RENOVATE"
    }
}
