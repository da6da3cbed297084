/*
 * Builds and submits a report: it locates the device, picks a nearby place as the report address,
 * loads a questionnaire from the server, collects answers and photos, then uploads and shares the
 * result. Location goes through requestAddress, then onSuccess, which fills reportBean's address
 * fields and shows the place name; the address picker can overwrite those fields later. loadData
 * inflates one view per question and keeps the views, the beans and the ticked answers in shared
 * lists that onOk, onCancel and checkAnswer read and change. A submit runs checkData, then a
 * confirm dialog, then submitReportData, then uploadImageList once per image, then
 * updateReportData, and on success showShare, which finishes the activity.
 */
package com.galbenia.activity.ui.map.rubbish

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.text.style.CharacterStyle
import android.text.style.StyleSpan
import android.view.View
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
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItemV2
import com.mibelix.amap.poi.PoiSearchManager
import com.bm.pollutionmap.http.ApiHousUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.http.api.UploadImageV2Api
import com.bm.pollutionmap.share.UmengLoginShare
import com.bm.pollutionmap.util.DensityUtil
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.util.Tools
import com.bm.pollutionmap.util.spannable.SimpleText
import com.drake.spannable.addSpan
import com.drake.spannable.movement.ClickableMovementMethod
import com.drake.spannable.replaceSpan
import com.drake.spannable.span.CenterImageSpan
import com.drake.spannable.span.ColorSpan
import com.drake.spannable.span.HighlightSpan
import com.dylanc.activityresult.launcher.EnableLocationLauncher
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.galbenia.activity.R
import com.galbenia.activity.adapter.AnswerAdapter
import com.galbenia.activity.adapter.AnswerNewAdapter
import com.galbenia.activity.adapter.GridImageAdapter
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.bean.An
import com.galbenia.activity.bean.QuestionBean
import com.galbenia.activity.bean.ReportBean
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.databinding.IpeSnapshotReport1LayoutBinding
import com.galbenia.activity.databinding.IpeSnapshotReportItemLayoutBinding
import com.galbenia.activity.databinding.IpeSnapshotReportNewItemLayoutBinding
import com.galbenia.activity.ext.isLocationEnabled
import com.galbenia.activity.ext.requestLocation
import com.galbenia.activity.ext.reverseGeocode
import com.galbenia.activity.ext.setSafeClick
import com.galbenia.activity.ext.setWindowSoftInput
import com.galbenia.activity.ext.windowW
import com.galbenia.activity.permission.PermissionDescription
import com.galbenia.activity.permission.PermissionInterceptor
import com.galbenia.activity.ui.common.PictureSelectorActivity
import com.galbenia.activity.utils.BitmapUtils
import com.galbenia.activity.utils.amp.LocationManager
import com.galbenia.activity.utils.amp.LocationResult
import com.galbenia.activity.utils.amp.ReverseGeocodeResult
import com.galbenia.activity.widget.item.FullyGridLayoutManager
import com.galbenia.activity.widget.item.GridSpacingItemDecoration
import com.galbenia.activity.widget.powerspinner.internals.dp2Px
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.style.IOSStyle
import com.kongzue.dialogx.util.TextInfo
import com.luck.picture.lib.entity.LocalMedia
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import java.io.File
import java.util.ArrayList
import java.util.HashMap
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

class SnapshotReportActivity : BaseActivity<IpeSnapshotReport1LayoutBinding>() {

    /**
     * Starts in initDate with the user id and type 1. The location callbacks and the address
     * picker fill its address fields, submitReportData adds the text, answers and picture ids, and
     * updateReportData sends it. It is also passed to AddressSelectActivity.
     */
    private lateinit var reportBean: ReportBean

    private val startActivityLauncher = StartActivityLauncher(this)
    private val enableLocationLauncher = EnableLocationLauncher(this)
    /**
     * Grows with every batch returned by the picker and is handed whole to gridImageAdapter.
     * Uploads read the adapter's data rather than this list.
     */
    private var mLocalMediaList: MutableList<LocalMedia> = mutableListOf()
    private var gridImageAdapter: GridImageAdapter? = null
    private lateinit var locationManager: LocationManager
    /**
     * checkData refuses to submit while this is false.
     */
    private var isConnect = true
    /**
     * Makes requestAddress show the location-failure toast only once for each activity instance.
     */
    private var isFirstError = true
    /**
     * Holds the formatted "Des" text from a successful submit response and is used as the text of
     * the share.
     */
    private var shareResult: String = ""
    /**
     * Holds the answers ticked across every question, not only the current one. onOk's hc
     * exclusion test and both adapters' select listeners read and change it.
     */
    var selectAnswer: MutableList<An> = mutableListOf()
    /**
     * Holds every question returned by loadData. checkAnswer matches visible views back to these
     * beans by num.
     */
    var allQuestion: MutableList<QuestionBean> = mutableListOf()
    /**
     * Holds the questions whose views were visible at the last check. checkAnswer appends to it,
     * the submit click clears it first, and submitReportData serializes it.
     */
    private var showQuestion: MutableList<QuestionBean> = mutableListOf()
    /**
     * Holds the root view of each inflated question. Each view's id is its bean's num, which lets
     * onOk show or hide dependent questions and checkAnswer find which ones are visible.
     */
    private val questionView: MutableList<View> = mutableListOf()
    /**
     * Maps a question's view id (its num) to its AnswerNewAdapter so that checkAnswer can redraw
     * those lists after marking missing choices.
     */
    private val refreshSet: HashMap<Int, AnswerNewAdapter> = hashMapOf()

    override fun initDate(savedInstanceState: Bundle?) {
        super.initDate(savedInstanceState)
        reportBean = ReportBean()
        reportBean.userId = PreferenceUtil.getUserId(this)
        reportBean.type = 1
    }

    override fun initEvents() {
        super.initEvents()

        // The list is cleared first because checkAnswer, reached through checkData, appends
        // visible questions to showQuestion rather than replacing them.
        mBinding.button.setSafeClick {
            showQuestion.clear()
            if (checkData()) {
                val titleInfo = TextInfo()
                    .setFontColor(Color.rgb(0, 0, 0))
                    .setBold(true)
                    .setFontSize(16)
                val ok = TextInfo()
                    .setFontColor(Color.parseColor("#ff437ede"))
                    .setFontSize(17)

                val cancel = TextInfo()
                    .setFontColor(Color.parseColor("#333333"))
                    .setFontSize(17)

                val showInfo = TextInfo()
                    .setFontColor(Color.parseColor("#333333"))
                    .setFontSize(14)

                // Puts the community name shown in text5, wrapped in quotes, into the confirm
                // message. The next line finds that same quoted text and makes it bold, colored
                // and larger.
                val message = String.format(
                    getString(2131954646),
                    "\"" + mBinding.text5.text + "\""
                )
                val content = SimpleText.from(message).first("\"" + mBinding.text5.text + "\"").bold()
                    .textColor(2131101080).size(16)
                MessageDialog
                    .build()
                    .setStyle(IOSStyle.style())
                    .setTheme(DialogX.THEME.LIGHT)
                    .setTitle(getString(2131951784))
                    .setTitleTextInfo(titleInfo)
                    .setMessage(content)
                    .setMessageTextInfo(showInfo)
                    .setOkButton(getString(2131954640))
                    .setCancelButton(getString(2131952065))
                    .setCancelTextInfo(cancel)
                    .setOkTextInfo(ok)
                    .setOkButtonClickListener { dialog, _ ->
                        submitReportData()
                        dialog.dismiss()
                        true
                    }
                    .show()
            }
        }

        // Opens the address picker with the current reportBean. A returned "address" place
        // overwrites the address fields, the coordinates and the community name, starts a new
        // street lookup and updates the labels. Cancelling leaves everything unchanged.
        mBinding.text6.setOnClickListener {
            val intent = Intent(this, AddressSelectActivity::class.java)
            intent.putExtra("reportBean", reportBean)
            startActivityLauncher.launch(intent) { resultCode, data ->
                if (resultCode == RESULT_OK) {
                    data?.let {
                        val address = IntentCompat.getParcelableExtra(
                            it,
                            "address",
                            PoiItemV2::class.java
                        )
                        address?.let { v ->
                            reportBean.address = v.snippet
                            reportBean.province = v.provinceName
                            reportBean.city = v.cityName
                            reportBean.area = v.adName
                            reportBean.lat = v.latLonPoint.latitude
                            reportBean.lng = v.latLonPoint.longitude
                            reportBean.xiaoqu = v.title
                            getAddressInfo(v.latLonPoint)
                            updateAddress(v)
                        }

                    }
                }
            }
        }

    }

    /**
     * 提交报告数据
     */
    private fun submitReportData() {
        // Turns the ticked answers into a string of "questionId/answerIds" segments joined by "|".
        // For example, if question 5 has answers 11 and 12 ticked, and 12 has sub-answer 31 ticked
        // under subQId "7", the result is "5/11,12|7/31". All answer segments come before all
        // sub-answer segments.
        reportBean.info = mBinding.editText.text.toString()
        var answers = ""
        var answer = ""
        var sub = ""
        // A question with nothing ticked leaves qid empty, so it adds no segment. answers is
        // rebuilt after each question, so if showQuestion is empty the final string is empty.
        for (bean in showQuestion) {
            val questId = bean.qid
            val items = bean.ans?.filter { d -> d.isCheck }
            var text = ""
            //问题ID
            var qid: String = ""
            //答案ID
            items?.forEach {
                qid = questId.toString()
                text += ("" + it.anId + ",")
            }
            val result = text.dropLast(1)
            if (qid.isNotEmpty()) {
                answer += "$qid/$result|"
            }

            val tt = bean.ans?.filter { d -> d.isCheck }

            //答案数据
            var subText = ""
            //问题ID
            var subQID = ""

            // Sub-answer ids from every ticked answer go into one segment, and that segment is
            // labelled with the subQId of the last answer that had a ticked sub-answer.
            tt?.forEach {
                if (it.sub.isNotEmpty()) {
                    val subIds = it.sub.filter { d -> d.isCheck }

                    subIds.forEach { d ->
                        subQID = it.subQId
                        subText += ("" + d.subAnId + ",")
                    }
                }
            }
            val subResult = subText.dropLast(1)
            if (subQID.isNotEmpty()) {
                sub += "$subQID/$subResult|"
            }
            answers = answer + sub
        }


        // Removes the trailing "|" left by the last segment.
        val wenjuanstr = answers.dropLast(1)
        reportBean.wenjuanstr = wenjuanstr
        showProgress(getString(2131953089))

        // Clears the image-id buffer so that ids from an earlier, failed attempt are not sent
        // again. The upload chain then starts at index 0.
        builder.setLength(0)
        thread {
            uploadImageList(0)
        }
    }


    /**
     * Collects the returned image ids as "id1,id2,", which keeps a trailing comma. It is cleared
     * before each submission starts its uploads.
     */
    val builder = StringBuilder()

    /**
     * Uploads the adapter's images one at a time. Each success appends the returned id and calls
     * this again with position + 1. Once position reaches the count, it moves to the main thread,
     * stores the ids in pics and submits. For example, with 3 images, calls 0, 1 and 2 upload and
     * call 3 submits "a,b,c,". A failure hides the progress, shows the error and stops the chain.
     */
    fun uploadImageList(position: Int) {
        if (position >= gridImageAdapter!!.getData().size) {
            runOnUiThread {
                reportBean.pics = builder.toString()
                updateReportData()
            }

        } else {

            lifecycleScope.launch {
                val media = gridImageAdapter!!.getData()[position]
                val userId = PreferenceUtil.getUserId(mContext)
                val file = File(media.sandboxPath)
                // Uploads a compressed copy of the sandbox file, with 200 passed as the size
                // argument. The copy is deleted only after a successful upload.
                val newFile = BitmapUtils.compressImage(mContext, file, 200)
                val api = UploadImageV2Api(newFile.absolutePath, userId, false)
                api.setCallback(object : BaseV2Api.INetCallback<String> {
                    override fun onSuccess(s: String?, t: String?) {
                        builder.append(t).append(",")
                        newFile.delete()
                        uploadImageList(position + 1)
                    }

                    override fun onFail(s: String?, e: String?) {
                        cancelProgress()
                        ToastUtils.show(e)
                    }
                })
                api.execute()
            }
        }
    }

    /**
     * Sends the collected report. reallat and reallng are the device's own location fix, while lat
     * and lng are the coordinates of the chosen place.
     */
    private fun updateReportData() {
        ApiHousUtils.submitReport(
            reportBean.userId,
            reportBean.province,
            reportBean.city,
            reportBean.area,
            reportBean.reallat,
            reportBean.reallng,
            reportBean.xiaoqu,
            reportBean.wenjuanstr,
            reportBean.address,
            reportBean.info,
            reportBean.pics,
            reportBean.hcs,
            reportBean.sharewalldes,
            reportBean.lat,
            reportBean.lng,
            reportBean.street,
            1,
            object : BaseV2Api.INetCallback<String> {
                override fun onFail(s: String?, e: String?) {
                    cancelProgress()
                    ToastUtils.show(e)
                }

                override fun onSuccess(s: String?, t: String?) {
                    cancelProgress()
                    // An empty body and a non-success "S" both show the same failure toast. The
                    // share dialog opens only after the success tip has been dismissed.
                    if (!t.isNullOrEmpty()) {
                        val json = JSONObject(t)
                        // S == 1 marks success. Any other value shows a failure toast.
                        if (json.optInt("S") == 1) {
                            shareResult = Tools.formatText(json.optString("Des"))
                            TipDialog.show(getString(2131951849), WaitDialog.TYPE.SUCCESS)
                                .setDialogLifecycleCallback(object : DialogLifecycleCallback<WaitDialog>() {
                                    override fun onDismiss(dialog: WaitDialog) {
                                        showShare()
                                    }
                                })
                        } else {
                            ToastUtils.show(getString(2131951847))
                        }
                    } else {
                        ToastUtils.show(getString(2131951847))
                    }
                }
            })
    }


    /**
     * Location is requested only when system location is on and the fine and coarse location
     * permissions are granted. If location is off, a dialog asks the user to turn it on. If
     * permission is missing, it is requested first.
     */
    override fun initViews() {
        super.initViews()
        initTitleBar()
        initRecyclerView()
        if (isLocationEnabled()) {
            if (!XXPermissions.isGrantedPermissions(
                    mContext,
                    arrayOf<IPermission>(
                        PermissionLists.getAccessFineLocationPermission(),
                        PermissionLists.getAccessCoarseLocationPermission()
                    )
                )
            ) {
                requestPermission()
            } else {
                requestAddress()
            }
        } else {
            showLocationDialog()
        }
        initKeyboard()
    }

    private fun initKeyboard() {
        setWindowSoftInput(float = mBinding.scrollView, margin = 50, setPadding = true)
    }

    /**
     * Clears the views, the adapters and all question state before fetching, so a reload does not
     * leave duplicate questions or stale selections.
     */
    override fun loadData() {
        super.loadData()
        refreshSet.clear()
        mBinding.linearLayout.removeAllViews()
        allQuestion.clear()
        questionView.clear()
        selectAnswer.clear()
        ApiHousUtils.getQuestionList(
            1,
            object : BaseV2Api.INetCallback<ArrayList<QuestionBean>> {
                override fun onFail(s: String?, e: String?) {
                    ToastUtils.show(e)
                }

                override fun onSuccess(s: String?, t: ArrayList<QuestionBean>?) {
                    if (!t.isNullOrEmpty()) {
                        allQuestion.addAll(t)
                        // Each question's view gets its bean's num as its id. Questions with
                        // joinId > 0 start hidden and are revealed by onOk once the answer they
                        // depend on is ticked. Other cTypes get no view, so checkAnswer never sees
                        // them and they are never submitted.
                        t.forEachIndexed { index, bean ->
                            when (bean.cType) {
                                "ad_must", "ad", "sel", "sel_must" -> {
                                    val childBinding =
                                        IpeSnapshotReportItemLayoutBinding.inflate(layoutInflater, mBinding.root, false)
                                    childBinding.root.id = bean.num
                                    childBinding.root.visibility =
                                        if (bean.joinId > 0) View.GONE else View.VISIBLE

                                    mBinding.linearLayout.addView(childBinding.root)
                                    questionView.add(childBinding.root)
                                    // The server list t is passed on, and onOk and onCancel later
                                    // move beans within it.
                                    addItemData(childBinding, bean, t)
                                }

                                "ad_must_sf" -> {
                                    val childBinding =
                                        IpeSnapshotReportNewItemLayoutBinding.inflate(layoutInflater, mBinding.root, false)
                                    childBinding.root.id = bean.num
                                    childBinding.root.visibility =
                                        if (bean.joinId > 0) View.GONE else View.VISIBLE

                                    mBinding.linearLayout.addView(childBinding.root)
                                    questionView.add(childBinding.root)
                                    addNewItemData(childBinding, bean)
                                }

                                else -> {
                                }
                            }

                        }
                    }
                }

            })
    }

    /**
     * 添加题目
     */

    private fun addItemData(
        childBinding: IpeSnapshotReportItemLayoutBinding,
        bean: QuestionBean,
        list: ArrayList<QuestionBean>
    ) {
        // A disabled root hides its options and greys the title.
        if (childBinding.root.isEnabled) {
            childBinding.recyclerView.visibility = View.VISIBLE
            childBinding.text.setTextColor(Color.parseColor("#000000"))
        } else {
            childBinding.recyclerView.visibility = View.GONE
            childBinding.text.setTextColor(Color.parseColor("#9E9E9E"))
        }
        // Picks the suffix appended after the title according to the question type.
        val text = when (bean.cType) {
            "ad" -> getString(2131954388)
            "ad_must" -> getString(2131954269)
            "sel" -> getString(2131954363)
            "sel_must" -> getString(2131954399)
            else -> getString(2131951711)
        }

        if (bean.cType == "ad_must_sf") {
            var msg = (bean.xuHao + " " + bean.title).addSpan(
                text,
                arrayOf<CharacterStyle>(ColorSpan("#D72229"), StyleSpan(Typeface.BOLD))
            )
            if (bean.tiGanTip.isNotBlank()) {

                msg = msg.addSpan(
                    "image",
                    CenterImageSpan(mContext, 2131231510).setDrawableSize(dp2Px(18), dp2Px(18))
                ).replaceSpan("image") {
                    HighlightSpan(null as Int?, null) {
                        showFullDialog("", bean.tiGanTip)
                    }
                }

            }

            childBinding.text.movementMethod = ClickableMovementMethod.getInstance()
            childBinding.text.text = msg
        } else if (bean.cType == "sel_must") {
            // Required question types show the suffix in bold red. When tiGanTip is set, an icon
            // is added after the title.
            var msg = (bean.xuHao + " " + bean.title).addSpan(
                text,
                arrayOf<CharacterStyle>(ColorSpan("#D72229"), StyleSpan(Typeface.BOLD))
            )
            if (bean.tiGanTip.isNotBlank()) {

                // addSpan inserts the text "image" drawn as an 18dp icon, and replaceSpan makes
                // that text clickable. Tapping it passes tiGanTip to showFullDialog as the image
                // URL.
                msg = msg.addSpan(
                    "image",
                    CenterImageSpan(mContext, 2131231510).setDrawableSize(dp2Px(18), dp2Px(18))
                ).replaceSpan("image") {
                    HighlightSpan(null as Int?, null) {
                        showFullDialog("", bean.tiGanTip)
                    }
                }

            }

            // Without ClickableMovementMethod the TextView would not send taps to the highlight
            // span.
            childBinding.text.movementMethod = ClickableMovementMethod.getInstance()
            childBinding.text.text = msg
        } else if (bean.cType == "ad_must") {
            var msg = (bean.xuHao + " " + bean.title).addSpan(
                text,
                arrayOf<CharacterStyle>(ColorSpan("#D72229"), StyleSpan(Typeface.BOLD))
            )
            if (bean.tiGanTip.isNotBlank()) {

                msg = msg.addSpan(
                    "image",
                    CenterImageSpan(mContext, 2131231510).setDrawableSize(dp2Px(18), dp2Px(18))
                ).replaceSpan("image") {
                    HighlightSpan(null as Int?, null) {
                        showFullDialog("", bean.tiGanTip)
                    }
                }

            }

            childBinding.text.movementMethod = ClickableMovementMethod.getInstance()
            childBinding.text.text = msg

        } else {
            // Optional question types append the suffix as plain text with no color.
            val data = bean.xuHao + " " + bean.title + text
            var msg: CharSequence = data
            if (bean.tiGanTip.isNotBlank()) {

                msg = data.addSpan(
                    "image",
                    CenterImageSpan(mContext, 2131231510).setDrawableSize(dp2Px(18), dp2Px(18))
                ).replaceSpan("image") {
                    HighlightSpan(null as Int?, null) {
                        showFullDialog("", bean.tiGanTip)
                    }
                }
            }

            childBinding.text.movementMethod = ClickableMovementMethod.getInstance()
            childBinding.text.text = msg
        }
        // If the question has no answers, the adapter is null: the list stays empty and no click
        // listeners are attached.
        val adapter = bean.ans?.let {
            AnswerAdapter(it)
        }

        childBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        childBinding.recyclerView.adapter = adapter

        // The child-click handler shows the answer's tipDes text with its tip as the image.
        adapter?.setOnItemChildClickListener { tAdapter, view, position ->
            val item = tAdapter.getItem(position) as An
            showFullDialog(item.tipDes, item.tip)
        }
        // Tapping a ticked answer unticks it. Tapping an unticked answer that has confirm text
        // asks first through showDialog; otherwise it is ticked through onOk. Every row is then
        // redrawn, because onOk may untick other answers in the same question.
        adapter?.setOnItemClickListener { tAdapter, view, position ->
            val item = tAdapter.getItem(position) as An
            if (item.isCheck) {
                onCancel(item, bean, position, list)
            } else {
                if (item.confirm.isNotEmpty()) {
                    showDialog(item, position, bean, adapter, list)
                } else {
                    onOk(item, position, bean, list)
                }
            }
            adapter.notifyItemRangeChanged(0, tAdapter.itemCount)
        }
    }


    /**
     * Builds the title the same way addItemData does, but tracks choices through the adapter's
     * select callbacks instead of item clicks. checkAnswer checks these questions through each
     * answer's isSelect flag. bean.ans must not be null here.
     */
    private fun addNewItemData(
        childBinding: IpeSnapshotReportNewItemLayoutBinding,
        bean: QuestionBean,
    ) {
        if (childBinding.root.isEnabled) {
            childBinding.recyclerView.visibility = View.VISIBLE
            childBinding.text.setTextColor(Color.parseColor("#000000"))
        } else {
            childBinding.recyclerView.visibility = View.GONE
            childBinding.text.setTextColor(Color.parseColor("#9E9E9E"))
        }
        val text = when (bean.cType) {
            "ad" -> getString(2131954388)
            "ad_must" -> getString(2131954269)
            "sel" -> getString(2131954363)
            "sel_must" -> getString(2131954399)
            else -> getString(2131951711)
        }

        // 选择题型拼接
        if (bean.cType == "ad_must_sf") {
            var msg = (bean.xuHao + " " + bean.title).addSpan(
                text,
                arrayOf<CharacterStyle>(ColorSpan("#D72229"), StyleSpan(Typeface.BOLD))
            )
            if (bean.tiGanTip.isNotBlank()) {

                msg = msg.addSpan(
                    "image",
                    CenterImageSpan(mContext, 2131231510).setDrawableSize(dp2Px(18), dp2Px(18))
                ).replaceSpan("image") {
                    HighlightSpan(null as Int?, null) {
                        showFullDialog("", bean.tiGanTip)
                    }
                }

            }

            childBinding.text.movementMethod = ClickableMovementMethod.getInstance()
            childBinding.text.text = msg
        } else if (bean.cType == "sel_must") {
            var msg = (bean.xuHao + " " + bean.title).addSpan(
                text,
                arrayOf<CharacterStyle>(ColorSpan("#D72229"), StyleSpan(Typeface.BOLD))
            )
            if (bean.tiGanTip.isNotBlank()) {

                msg = msg.addSpan(
                    "image",
                    CenterImageSpan(mContext, 2131231510).setDrawableSize(dp2Px(18), dp2Px(18))
                ).replaceSpan("image") {
                    HighlightSpan(null as Int?, null) {
                        showFullDialog("", bean.tiGanTip)
                    }
                }

            }

            childBinding.text.movementMethod = ClickableMovementMethod.getInstance()
            childBinding.text.text = msg
        } else if (bean.cType == "ad_must") {
            var msg = (bean.xuHao + " " + bean.title).addSpan(
                text,
                arrayOf<CharacterStyle>(ColorSpan("#D72229"), StyleSpan(Typeface.BOLD))
            )
            if (bean.tiGanTip.isNotBlank()) {

                msg = msg.addSpan(
                    "image",
                    CenterImageSpan(mContext, 2131231510).setDrawableSize(dp2Px(18), dp2Px(18))
                ).replaceSpan("image") {
                    HighlightSpan(null as Int?, null) {
                        showFullDialog("", bean.tiGanTip)
                    }
                }

            }

            childBinding.text.movementMethod = ClickableMovementMethod.getInstance()
            childBinding.text.text = msg
        } else {
            val data = bean.xuHao + " " + bean.title + text
            var msg: CharSequence = data
            if (bean.tiGanTip.isNotBlank()) {

                msg = data.addSpan(
                    "image",
                    CenterImageSpan(mContext, 2131231510).setDrawableSize(dp2Px(18), dp2Px(18))
                ).replaceSpan("image") {
                    HighlightSpan(null as Int?, null) {
                        showFullDialog("", bean.tiGanTip)
                    }
                }

            }

            childBinding.text.movementMethod = ClickableMovementMethod.getInstance()
            childBinding.text.text = msg

        }

        // 选项初始化
        val adapter = AnswerNewAdapter(bean.ans!!)
        // Registered under the question's num so that checkAnswer can refresh this list after
        // setting showTips.
        refreshSet[childBinding.root.id] = adapter
        childBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        childBinding.recyclerView.adapter = adapter
        adapter.setOnSelectListener(object : AnswerNewAdapter.OnSelectListener {
            override fun onSelected(item: An) {
                selectAnswer.add(item)
            }

            override fun onUnselected(item: An) {
                selectAnswer.remove(item)
            }

        })
    }

    /**
     * 取消选择
     */

    private fun onCancel(an: An, bean: QuestionBean, i: Int, list: ArrayList<QuestionBean>) {
        // Unticks the answer and all its sub-answers, removes it from selectAnswer and moves the
        // bean to the end of list. Every question's title then turns black and its options are
        // shown. Dependent questions keep their current visibility.
        selectAnswer.remove(an)
        list.remove(bean)
        bean.ans?.get(i)?.isCheck = false
        if (bean.ans?.get(i)?.sub.isNullOrEmpty().not()) {
            bean.ans!![i].sub.forEach {
                it.isCheck = false
            }
        }
        list.add(bean)
        for (view in questionView) {
            val linearLayout = view.findViewById<View>(R.id.recycler_view)
            val textView = view.findViewById<TextView>(R.id.text)

            textView.setTextColor(Color.parseColor("#000000"))
            linearLayout.visibility = View.VISIBLE
        }
    }

    /**
     * 点击选择
     */

    private fun onOk(an: An, i: Int, bean: QuestionBean, list: ArrayList<QuestionBean>) {
        // Adds the answer to selectAnswer, ticks it (first clearing any answers in its hc group),
        // and moves the bean to the end of list. If hc has a part that is not an integer, toInt
        // throws NumberFormatException.
        selectAnswer.add(an)
        list.remove(bean)
        val arrAn = an.hc.split(",")
        val result = arrAn.filter { it.isNotBlank() }.map { it.toInt() }
        // hc lists, as comma-separated integers, the answer ids that exclude one another. Blank
        // parts are skipped, so an answer that conflicts with nothing may have an empty hc. For
        // example, with hc "1,2,4", ticking 2 after 1 clears 1 and 4 and leaves 2.
        if (selectAnswer.any { d -> result.contains(d.anId) }
                .not()) bean.ans?.get(i)?.isCheck = true
        // When any selected answer is in the hc group, every answer of this question in that group
        // is unticked and the tapped one is ticked again.
        selectAnswer.forEach {
            if (result.contains(it.anId)) {
                bean.ans?.forEach { d ->
                    if (result.contains(d.anId)) {
                        d.isCheck = false
                    }
                }
                bean.ans?.get(i)?.isCheck = true
            }
        }
        list.add(bean)

        // When this question triggers others, q1 adds up the ids of its ticked answers and is
        // tested against each dependent question's joinType as a bit mask. For example, with
        // answers 1 and 4 ticked, q1 = 5: joinType 4 gives 5 and 4 = 4, so the question is shown,
        // and joinType 2 gives 0, so it is hidden. The sum acts as a bit mask only when the ids
        // are distinct powers of two.
        if (bean.joinChuFa == 1) {
            for (y in list) {
                if (y.joinId == bean.qid) {
                    var q1 = 0
                    bean.ans?.forEach {
                        if (it.isCheck) {
                            q1 += it.anId
                        }
                    }
                    if ((y.joinType and q1) > 0) {
                        for (it in questionView) {
                            if (it.id == y.num) {
                                it.visibility = View.VISIBLE
                            }
                        }
                    } else {
                        for (it in questionView) {
                            if (it.id == y.num) {
                                it.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Lays out a four-column photo grid with 8dp spacing and at most 8 images. Tapping the add
     * tile opens the picker.
     */
    private fun initRecyclerView() {
        val manager = FullyGridLayoutManager(
            this, 4, GridLayoutManager.VERTICAL, false
        )
        mBinding.recyclerView.layoutManager = manager
        mBinding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(4, DensityUtil.dip2px(this, 8f), false)
        )
        gridImageAdapter = GridImageAdapter(applicationContext, onAddPicClickListener)
        gridImageAdapter?.setSelectMax(8)
        mBinding.recyclerView.adapter = gridImageAdapter
    }

    /**
     * Opens the picture picker in camera mode and asks for sandbox copies unless
     * AppConfig.isRubbish is set. uploadImageList uploads each item's sandboxPath. Returned items
     * are appended and the whole list is set on the adapter again.
     */
    private fun showCameraAction() {
        val intent = Intent(mContext, PictureSelectorActivity::class.java)
        intent.putExtra("isCamera", true)
        intent.putExtra("isSandbox", !AppConfig.isRubbish)
        startActivityLauncher.launch(intent) { resultCode, data ->
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    val list = IntentCompat.getParcelableArrayListExtra(
                        data,
                        "imgList",
                        LocalMedia::class.java
                    )
                    if (!list.isNullOrEmpty()) {
                        for (localMedia in list) {
                            mLocalMediaList.add(localMedia);
                            gridImageAdapter!!.setList(mLocalMediaList);
                            gridImageAdapter!!.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }


    private val onAddPicClickListener: GridImageAdapter.onAddPicClickListener = object :
        GridImageAdapter.onAddPicClickListener {
        override fun onAddPicClick() {
            showCameraAction()
        }
    }

    private fun initTitleBar() {
        mBinding.titleBar.titleBar.setTitleMainText(2131953905)
        mBinding.titleBar.titleBar.setOnLeftTextClickListener { finish() }
    }

    /**
     * Checks, in order: the connection flag, at least one photo, a city (set by location or the
     * picker), then the questionnaire. The first failure shows a toast and stops the submit. A
     * null adapter passes the photo check.
     */
    private fun checkData(): Boolean {
        if (!isConnect) {
            ToastUtils.show(getString(2131953741))
            return false
        }

        val list = gridImageAdapter?.getData()
        if (list?.isEmpty() == true) {
            ToastUtils.show(getString(2131954379))
            return false
        }
        if (TextUtils.isEmpty(reportBean.city)) {
            ToastUtils.show(getString(2131953730))
            return false
        }

        if (checkAnswer().isNotEmpty()) {
            ToastUtils.show(checkAnswer())
            return false
        }

        return true
    }


    /**
     * Fills showQuestion with the beans of visible question views, in view order, then returns the
     * first problem as a message, or "" when all checks pass. Each required single-choice or
     * multi-choice question needs at least one ticked answer, and each ticked answer that has
     * sub-answers needs one ticked sub-answer. For example, an unanswered required question with
     * xuHao "3" returns a message naming question 3.
     */
    private fun checkAnswer(): String {
        val tempManage = questionView.filter { d -> d.visibility == View.VISIBLE }
        tempManage.forEach {
            showQuestion.addAll(allQuestion.filter { d -> d.num == it.id })
        }

        val tempData = showQuestion.filter { d -> d.cType == "ad_must" || d.cType == "sel_must" }
        tempData.forEach {
            val data = it.ans?.filter { d -> d.isCheck }
            if (data.isNullOrEmpty()) return if (it.xuHao.isNotBlank()) {
                "第" + it.xuHao + "题为必选，请进行选择"
            } else {
                "有附加题为必选，请进行选择"
            }

            data.forEach { s ->
                if (s.sub.isNotEmpty()) {
                    if (s.sub.filter { d -> d.isCheck }.isEmpty()) {
                        val string = getString(2131954270)
                        return string
                    }
                }
            }
        }

        // 校验 ad_must_sf 题型的选项
        val tempNewData =
            showQuestion.filter { d -> d.cType == "ad_must_sf" }
        // For ad_must_sf questions, every answer must have isSelect. Each one that does not is
        // flagged with showTips, and the visible lists are redrawn so the flag shows. Any count
        // above zero returns one general message.
        var newCount = 0
        tempNewData.forEach {
            var newData = it.ans?.filter { d -> !d.isSelect }
            newData!!.forEach { s ->
                if (!s.isSelect) {
                    s.showTips = true
                    val manage = questionView.filter { d -> d.visibility == View.VISIBLE }
                    manage.forEach { v ->
                        refreshSet.forEach { (key, u) ->
                            if (v.id == key) {
                                u.notifyDataSetChanged()
                            }
                        }
                    }

                    newCount++
                }

            }
        }

        if (newCount != 0) {
            val string: String = getString(2131954315)
            return string
        }


        return ""

    }

    /**
     * 当前的地址信息
     * */
    private fun updateAddress(address: PoiItemV2) {
        // 具体地址
        mBinding.text3.text = address.snippet
        // 小区名称
        mBinding.text5.text = address.title

    }

    /**
     * Continues to requestAddress only when no permission was denied. A denial returns without any
     * message.
     */
    private fun requestPermission() {
        XXPermissions.with(mContext)
            // 申请多个权限
            .permissions(
                arrayOf<IPermission>(
                    PermissionLists.getAccessFineLocationPermission(),
                    PermissionLists.getAccessCoarseLocationPermission()
                )
            )
            .interceptor(PermissionInterceptor())
            .description(PermissionDescription())
            .request { grantedList, deniedList ->
                val allGranted =
                    deniedList.isEmpty()
                if (!allGranted) {
                    return@request
                }
                requestAddress()
            }

    }

    /**
     * The progress stays up until the place search ends. A successful fix stops location updates
     * before the search runs. Any other result hides the progress and shows a toast for the first
     * failure only.
     */
    private fun requestAddress() {
        showProgress(getString(2131953333), true)
        locationManager = requestLocation(false) { result ->
            when (result) {
                is LocationResult.Success -> {
                    locationManager.onStop(this)
                    onSuccess(result.location)
                }

                else -> {
                    cancelProgress()
                    // 定位失败
                    if (isFirstError) {
                        ToastUtils.show(2131953324)
                        isFirstError = false
                    }

                }

            }
        }
    }

    /**
     * Returns early if the fix has no city code. The raw fix is kept in reallat and reallng.
     * Nearby places of the listed type codes are searched, and the first result becomes the
     * address. If the search fails, the fix's own address fields are used, as long as it has a
     * city.
     */
    private fun onSuccess(location: AMapLocation) {
        if (location.cityCode.isBlank()) return
        reportBean.reallat = location.latitude
        reportBean.reallng = location.longitude
        val poiSearchManager =
            PoiSearchManager(
                this, "", location.cityCode, location.latitude, location.longitude,
                "141201|120000|120100|120200|120201|120202|120203|120300|120301|120302|120303|120304|11"
            )
        poiSearchManager.setOnPoiDataListener(object : PoiSearchManager.OnPoiDataListener {
            override fun onPoiSearched(poiItems: ArrayList<PoiItemV2>) {
                if (poiItems.isNotEmpty()) {
                    cancelProgress()
                    ToastUtils.show(getString(2131953336))
                    val poiItem: PoiItemV2 = poiItems[0]
                    reportBean.address = poiItem.snippet
                    reportBean.province = poiItem.provinceName
                    reportBean.city = poiItem.cityName
                    reportBean.area = poiItem.adName
                    reportBean.lat = poiItem.latLonPoint.latitude
                    reportBean.lng = poiItem.latLonPoint.longitude
                    reportBean.xiaoqu = poiItem.title
                    getAddressInfo(poiItem.latLonPoint)
                    updateAddress(poiItems[0])// 当前地址
                } else {
                    ToastUtils.show(getString(2131953726))
                }
            }

            override fun onPoiSearchFailed() {
                cancelProgress()
                if (!TextUtils.isEmpty(location.city)) {
                    ToastUtils.show(getString(2131953336))
                    // 具体地址
                    reportBean.address = location.address
                    reportBean.province = location.province
                    reportBean.city = location.city
                    reportBean.area = location.district
                    reportBean.lat = location.latitude
                    reportBean.lng = location.longitude
                    reportBean.xiaoqu = location.poiName
                    getAddressInfo(LatLonPoint(location.latitude, location.longitude))
                    mBinding.text5.text = location.poiName
                    mBinding.text3.text = location.address
                } else {
                    ToastUtils.show(getString(2131953726))
                }
            }
        })
        poiSearchManager.searchPoi()
    }

    /**
     * 获取该坐标所在的街道
     * */
    private fun getAddressInfo(latitude:LatLonPoint) {
        // Sets the street from the township when the lookup succeeds. A failure shows a toast and
        // leaves street at its previous value.
        reverseGeocode(latitude) {
            when (it) {
                is ReverseGeocodeResult.Success -> {
                    reportBean.street = it.address.township
                }

                else -> {
                    // 获取街道失败
                    ToastUtils.show("街道获取失败")
                }
            }

        }
    }
    /**
     * With AppConfig.isRubbish set, each photo is copied into the app's external files directory,
     * overwriting any file with the same name, and the copies are shared; otherwise the picker's
     * realPath is shared directly. copyTo throws if the source file is missing. Every share
     * outcome, including an error or a cancel, finishes the activity.
     */
    private fun share(platform: SHARE_MEDIA) {
        val image = arrayListOf<String>()
        gridImageAdapter!!.getData().forEach { e ->
            if (AppConfig.isRubbish) {
                val newFile = File(e.realPath)
                val targetFile = String
                    .format("%s/%s", getExternalFilesDir(null)?.absolutePath, File(e.realPath).name)
                val file = newFile.copyTo(File(targetFile), overwrite = true)
                image.add(file.absolutePath)
            } else {
                image.add(e.realPath)
            }
        }

        UmengLoginShare.shareTextAndImage(
            this,
            image,
            shareResult,
            platform,
            false,
            object : UMShareListener {
                override fun onStart(shareMedia: SHARE_MEDIA) {
                }

                override fun onResult(shareMedia: SHARE_MEDIA) {
                    finish()

                }


                override fun onError(shareMedia: SHARE_MEDIA, throwable: Throwable) {
                    finish()
                }

                override fun onCancel(shareMedia: SHARE_MEDIA) {
                    finish()

                }

            }
        )
    }


    /**
     * Opens a share dialog that cannot be cancelled. Both close controls finish the activity. Each
     * platform tile checks that its app is installed before sharing and dismissing, and otherwise
     * shows a toast. The moments tile checks the WEIXIN install, and the QQ tile shares to QZONE.
     */
    fun showShare() {
        CustomDialog.show(object : OnBindView<CustomDialog>(2131493361) {
            override fun onBind(dialog: CustomDialog, v: View) {

                val close = v.findViewById<ImageView>(R.id.iv_close_btn)
                close.setOnClickListener {
                    finish()
                    dialog.dismiss()
                }
                val close1 = v.findViewById<TextView>(R.id.close_btn)
                close1.setOnClickListener {
                    finish()
                    dialog.dismiss()
                }

                val linearLayout = v.findViewById<LinearLayout>(R.id.share_sina_ll)
                val shareWeiXinLl = v.findViewById<LinearLayout>(R.id.share_wechat_ll)
                val shareWeiChatLl = v.findViewById<LinearLayout>(R.id.share_wechat_pyq_ll)
                val shareQQ = v.findViewById<LinearLayout>(R.id.share_qq_ll)
                // 新浪微博
                linearLayout.setOnClickListener {
                    if (UMShareAPI.get(mContext).isInstall(this@SnapshotReportActivity,  SHARE_MEDIA.SINA)) {
                        shareToSina()
                        dialog.dismiss()
                    } else {
                        ToastUtils.show(2131953936)
                    }
                }
                // 微信
                shareWeiXinLl.setOnClickListener {
                    if (UMShareAPI.get(mContext).isInstall(this@SnapshotReportActivity, SHARE_MEDIA.WEIXIN)) {
                        shareToWeiXin()
                        dialog.dismiss()
                    } else {
                        ToastUtils.show(2131953935)
                    }
                }

                // 朋友圈
                shareWeiChatLl.setOnClickListener {
                    if (UMShareAPI.get(mContext).isInstall(this@SnapshotReportActivity, SHARE_MEDIA.WEIXIN)) {
                        shareToWeiChat()
                        dialog.dismiss()
                    } else {
                        ToastUtils.show(2131953935)
                    }
                }
                // qq
                shareQQ.setOnClickListener {
                    if (UMShareAPI.get(mContext).isInstall(this@SnapshotReportActivity, SHARE_MEDIA.QQ)) {
                        shareToQQZone()
                        dialog.dismiss()

                    } else {
                        ToastUtils.show(2131953934)
                    }
                }
            }
        }).setCancelable(false)
            .setMaskColor(Color.parseColor("#A6000000"))
    }

    /**
     * 分享到qq空间
     */
    private fun shareToQQZone() {
        ToastUtils.show(2131954519)
        share(SHARE_MEDIA.QZONE)
    }

    /**
     * 分享到微博
     */
    private fun shareToSina() {
        ToastUtils.show(2131954522)
        share(SHARE_MEDIA.SINA)
    }

    /**
     * 分享到微信好友
     */
    private fun shareToWeiXin() {
        ToastUtils.show(2131954520)
        share(SHARE_MEDIA.WEIXIN)
    }

    /**
     * 分享到微信朋友圈
     */
    private fun shareToWeiChat() {
        ToastUtils.show(2131954521)
        share(SHARE_MEDIA.WEIXIN_CIRCLE)
    }

    override fun getViewBinding(): IpeSnapshotReport1LayoutBinding {
        return IpeSnapshotReport1LayoutBinding.inflate(layoutInflater)
    }



    /**
     * Asks the user to turn on system location. When the settings screen reports it is on, the
     * address is requested; otherwise a toast explains the address cannot be located.
     */
    private fun showLocationDialog() {
        MessageDialog.show("定位服务", "需要打开系统定位开关，用于提供精准的定位")
            .setCancelButton("暂不开启")
            .setOkButton("去设置") { dialog, _ ->
                dialog?.dismiss()
                enableLocationLauncher.launch {
                    if (it) {
                        requestAddress()
                    } else {
                        ToastUtils.show("未开启定位服务，不能获取小区位置信息")
                    }
                }
                true
            }.setOkTextInfo(TextInfo().setFontColor(Color.parseColor("#ff9529")))
            .setCancelTextInfo(TextInfo().setFontColor(Color.parseColor("#333333")))
    }

    /**
     * Shows tip text above an image that Coil loads from url. Touching outside and the back key
     * are disabled, so only the close button dismisses it.
     */
    private fun showFullDialog(tip: String, url: String?) {
        DialogLayer(this)
            .contentView(2131493340)
            .backgroundDimDefault()
            .cancelableOnTouchOutside(false)
            .cancelableOnClickKeyBack(false)
            .onClickToDismiss(R.id.iv_close_btn)
            .onInitialize {
                val txt = requireViewById<TextView>(2131300018)
                val img = requireViewById<ImageView>(R.id.iv)
                txt.text = tip
                Coil.imageLoader(img.context).enqueue(
                    ImageRequest
                        .Builder(img.context)
                        .data(url)
                        .target(img)
                        .build()
                )
            }.show()

    }

    /**
     * Asks the answer's confirm question at 70% of the window width. Confirming ticks the answer
     * through onOk and redraws every row, since others may be unticked. Declining runs onCancel
     * and redraws only that row.
     */
    private fun showDialog(an: An, i: Int, bean: QuestionBean, adapter: AnswerAdapter, list: ArrayList<QuestionBean>) {
        val ok = TextInfo()
            .setFontColor(Color.parseColor("#ff437ede"))


        MessageDialog.show(getString(2131951784), an.confirm, getString(2131955280), getString(2131953720), )
            .setMaxWidth((windowW() * 0.7).toInt())
            .setOkTextInfo(ok)
            .setCancelTextInfo(ok)
            .setOkButtonClickListener { baseDialog, v ->
                onOk(an, i, bean, list)
                adapter.notifyDataSetChanged()
                baseDialog?.dismiss()
                true
            }
            .setCancelButtonClickListener { baseDialog, v ->
                onCancel(an, bean, i, list)
                adapter.notifyItemChanged(i)
                baseDialog?.dismiss()
                true
            }
    }
}
