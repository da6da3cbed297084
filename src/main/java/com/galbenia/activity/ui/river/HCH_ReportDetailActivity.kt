/*
 * Shows one report and its comments in a single list whose header holds the report, a small map,
 * the pictures and the official replies. loadData starts the detail and comment requests together,
 * and the reply list is requested only after the detail arrives. Until then reportBean is null, so
 * following and showing on the map return early, and sharing leaves out the city. One input box
 * serves both new comments and answers: replyCommentId holds "0" until replyComment stores a
 * comment's id, and cancelReplyComment puts "0" back.
 */
package com.galbenia.activity.ui.river

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.bm.pollutionmap.adapter.CommentAdapter
import com.bm.pollutionmap.bean.BlackReportBean
import com.bm.pollutionmap.bean.BlackReportReplyBean
import com.bm.pollutionmap.bean.CommentBean
import com.bm.pollutionmap.http.api.BaseApi
import com.bm.pollutionmap.http.api.hch.AddHCHCommentApi
import com.bm.pollutionmap.http.api.hch.GetHCHCommentListApi
import com.bm.pollutionmap.http.api.hch.GetHCHReplyContentApi
import com.bm.pollutionmap.http.api.hch.GetHCHReportDetailApi
import com.bm.pollutionmap.http.api.hch.GetReportListOthFollowAPI
import com.bm.pollutionmap.http.api.hch.GetReportListOthUnFollowAPI
import com.bm.pollutionmap.http.api.share.DeleteCommentApi
import com.bm.pollutionmap.share.UmengLoginShare
import com.bm.pollutionmap.util.BitmapUtils
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.util.Tools
import com.bm.pollutionmap.view.CustomListDialog
import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.drake.serialize.delegate.lazyField
import com.galbenia.activity.R
import com.galbenia.activity.base.App
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.AcHchReportDetialBinding
import com.galbenia.activity.databinding.AcHchReportDetialHeaderBinding
import com.galbenia.activity.ext.hideSoftInput
import com.galbenia.activity.ext.showSoftInput
import com.galbenia.activity.ui.common.PhotoViewActivity
import com.galbenia.activity.ui.login.QuickLoginActivity
import com.hjq.toast.ToastUtils
import com.umeng.analytics.MobclickAgent

/**
 * 举报详情: one black-smelly-water report ("reportWaterId" extra): who sent it, where, what was
 * wrong, its pictures and the official replies, then the comments; it can be followed, commented,
 * answered and shared.
 */
class HCH_ReportDetailActivity : BaseActivity<AcHchReportDetialBinding>() {

    /**
     * Every request and the share link on this screen use this id.
     */
    private val reportWaterId: String by lazyField(HCHReportDetailActivitySpecialInlinedBundleDefaultClosure(null, "0"))
    lateinit var headerBinding: AcHchReportDetialHeaderBinding
    /**
     * Nullable even though initViews sets it; the callbacks reach it with ?. so a missing adapter
     * only skips the update.
     */
    var commentAdapter: CommentAdapter? = null
    private var reportBean: BlackReportBean? = null
    /**
     * Sent with every comment. It is "0" until replyComment stores the id of the comment being
     * answered, and cancelReplyComment puts "0" back.
     */
    private var replyCommentId = "0"
    /**
     * Set in initViews from the header's map view; every camera move, marker and screenshot goes
     * through it.
     */
    private lateinit var aMap: AMap

    override fun getViewBinding(): AcHchReportDetialBinding = AcHchReportDetialBinding.inflate(layoutInflater)

    override fun initViews() {
        super.initViews()
        with(mBinding.titlebar.titleBar) {
            setTitleMainText(R.string.report_detail)
            setOnLeftTextClickListener { finish() }
            setRightTextDrawable(R.drawable.icon_share_white)
            setOnRightTextClickListener { if (loggedIn()) shareReport() }
        }
        headerBinding = AcHchReportDetialHeaderBinding.inflate(layoutInflater, null, false)
        mBinding.listView.addHeaderView(headerBinding.root)
        mBinding.listView.setHeaderDividersEnabled(false)
        commentAdapter = CommentAdapter(this, true)
        mBinding.listView.adapter = commentAdapter
        // The map view is created with a null state bundle; onResume, onPause and onDestroy below
        // forward the rest of its lifecycle.
        headerBinding.mapView.onCreate(null)
        aMap = headerBinding.mapView.map
        // Rotation gestures, zoom buttons and the scale bar are turned off, and the map language
        // follows the app's language.
        aMap.uiSettings.isRotateGesturesEnabled = false
        aMap.uiSettings.isZoomControlsEnabled = false
        aMap.uiSettings.isScaleControlsEnabled = false
        aMap.setMapLanguage(App.instance.getLanguage())
    }

    override fun initEvents() {
        super.initEvents()
        // List positions include the header row, so the header count is subtracted. A click on the
        // header gives a negative index, which onCommentClick ignores.
        mBinding.listView.setOnItemClickListener { _, _, position, _ -> onCommentClick(position - mBinding.listView.headerViewsCount) }
        // Following, sending and sharing all go through loggedIn; opening the input bar and
        // starting a reply do not.
        mBinding.frameLayout1.setOnClickListener { if (loggedIn()) focusClick() }
        mBinding.frameLayout2.setOnClickListener { showCommentLayout() }
        mBinding.bubbleImage.setOnClickListener { hideCommentLayout() }
        mBinding.button.setOnClickListener {
            if (loggedIn()) {
                MobclickAgent.onEvent(this, "EVENT_COUNT_SHARE_COMMENTS")
                sendComment()
            }
        }
        headerBinding.addressText.setOnClickListener { showOnMap() }
        // The root grows back when the keyboard closes; an empty box then drops the reply target.
        mBinding.contentLayout.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
            if (oldBottom in 1 until bottom) cancelReplyComment()
        }
    }

    override fun loadData() {
        // Detail and comments are requested together and may finish in either order, since each
        // one fills separate parts of the screen.
        getReportDetail()
        getReportComments()
    }

    /**
     * Returns true at once when the user is logged in. Otherwise it starts QuickLoginActivity and
     * returns false, so the caller drops the action rather than running it after login.
     */
    private fun loggedIn(): Boolean {
        if (PreferenceUtil.getLoginStatus(this)) return true
        startActivity(Intent(this, QuickLoginActivity::class.java))
        return false
    }

    private fun getReportDetail() {
        showProgress()
        // The current user id is sent along, and the detail's isFocused flag later sets the follow
        // button through showReport.
        GetHCHReportDetailApi(reportWaterId, PreferenceUtil.getUserId(this)).apply {
            setCallback(object : BaseApi.INetCallback<BlackReportBean> {
                override fun onSuccess(sign: String?, data: BlackReportBean) {
                    reportBean = data
                    showReport(data)
                    // The official replies are requested only after a successful detail load, so a
                    // failed detail leaves the reply section and status text untouched.
                    getReplyContent()
                    cancelProgress()
                }

                override fun onFail(sign: String?, msg: String?) {
                    // On failure reportBean stays null, which makes following and showing on the
                    // map return early.
                    cancelProgress()
                }
            })
        }.execute()
    }

    private fun showReport(data: BlackReportBean) {
        with(headerBinding) {
            ImageLoadManager.getInstance().displayHeadImage(mContext, data.userImage, mapIcon)
            mapInfoText.text = data.userName
            timeText.text = data.time
            // A report without a street is treated as unplaced: an error text is shown, the map is
            // hidden and no marker is added.
            if (data.street.isNullOrEmpty()) {
                addressText.setText(R.string.hch_report_location_error)
                mapView.visibility = View.GONE
            } else {
                addressText.text = data.street
                addMapPoint(data)
            }
            contentText.text = data.riverName
            // The first four problems make the summary line; every reported item gets its own row.
            val summary = mutableListOf<String>()
            // Each row is inflated into detailLayout with a 15dp top margin. colon appends the
            // desc_label suffix to the name and is false for the last four items.
            fun row(name: String, level: String?, colon: Boolean = true) {
                val item = layoutInflater.inflate(R.layout.item_hch_report_type, detailLayout, false)
                item.findViewById<TextView>(R.id.hch_report_type_desc_label)?.text = name + if (colon) getString(R.string.desc_label) else ""
                item.findViewById<TextView>(R.id.hch_report_type_desc)?.text = level
                detailLayout.addView(item, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { topMargin = getDimen(R.dimen.dp_15) })
            }
            // A non-zero flag counts as reported. For example, with smell and rubbish set, two
            // rows appear and the summary is those two names joined by a comma and a space.
            if (data.smell != 0) getString(R.string.hch_type_qiwei).let { summary += it; row(it, data.smellLevel) }
            if (data.color != 0) getString(R.string.hch_type_yanse).let { summary += it; row(it, data.colorLevel) }
            if (data.rubbish != 0) getString(R.string.hch_type_laji).let { summary += it; row(it, data.rubbishLevel) }
            if (data.sewage != 0) getString(R.string.hch_type_wushui).let { summary += it; row(it, data.sewageLevel) }
            if (data.sewageStream != 0) row(getString(R.string.hch_level_sewage_yes), data.sewageStreamLevel, false)
            if (data.isSatisfied != 0) row(getString(R.string.satisfaction), data.satisfactionLevel, false)
            if (data.isConstruction != 0) row(getString(R.string.renovate), data.renovateLevel, false)
            if (data.isChange != 0) row(getString(R.string.renovateChange), data.changeLevel, false)
            detailText.text = summary.joinToString(", ")
            descriptionText.text = data.otherOpinions
            descriptionText.visibility = if (data.otherOpinions.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        // The follow button and the pictures are set outside the header scope, because the button
        // lives in the main layout.
        updateFocusBtn(data.isFocused)
        updateImages(data.images)
    }

    private fun addMapPoint(data: BlackReportBean) {
        val latLng = LatLng(data.latitude, data.longitude)
        // The camera animates to the report at zoom 15, and the marker icon is rendered from an
        // ImageView at least 35dp square.
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
        val marker = ImageView(this).apply {
            minimumWidth = getDimen(R.dimen.dp_35)
            minimumHeight = getDimen(R.dimen.dp_35)
            scaleType = ImageView.ScaleType.FIT_CENTER
            setImageResource(R.drawable.icon_hch_camera_report)
        }
        aMap.addMarker(MarkerOptions().icon(BitmapDescriptorFactory.fromView(marker)).position(latLng))
        // The map is made visible here because showReport hides it only for reports without a
        // street.
        headerBinding.mapView.visibility = View.VISIBLE
    }

    private fun getReplyContent() {
        GetHCHReplyContentApi(reportWaterId).apply {
            setCallback(object : BaseApi.INetCallback<List<BlackReportReplyBean>> {
                override fun onSuccess(sign: String?, data: List<BlackReportReplyBean>?) {
                    val container = headerBinding.summaryLayout
                    container.visibility = View.VISIBLE
                    // Old reply rows are removed before new ones are added, so a repeated load
                    // shows each reply once.
                    container.removeAllViews()
                    // A null list and an empty list both count as no reply: the section stays
                    // visible but empty, and the status shows the waiting text.
                    if (data.isNullOrEmpty()) {
                        headerBinding.statusText.setText(R.string.hch_report_wait_reply)
                        return
                    }
                    headerBinding.statusText.setText(R.string.hch_report_reply)
                    data.forEach { reply ->
                        val view = layoutInflater.inflate(R.layout.hch_item_report_reply, container, false)
                        view.findViewById<TextView>(R.id.hch_reply_content)?.text = reply.content
                        view.findViewById<TextView>(R.id.hch_reply_time)?.text = reply.time
                        container.addView(view)
                    }
                }

                override fun onFail(sign: String?, msg: String?) {
                    // A failed request hides the section entirely, whereas an empty answer leaves
                    // it visible.
                    headerBinding.summaryLayout.visibility = View.GONE
                    headerBinding.statusText.setText(R.string.hch_report_wait_reply)
                }
            })
        }.execute()
    }

    private fun updateImages(images: List<String>?) {
        // With no pictures, the strip is hidden and nothing else changes.
        if (images.isNullOrEmpty()) {
            headerBinding.imageScrollView.visibility = View.GONE
            return
        }
        val size = resources.getDimensionPixelOffset(R.dimen.dp_75)
        val margin = resources.getDimensionPixelOffset(R.dimen.dp_10)
        headerBinding.imageLayout.removeAllViews()
        images.forEachIndexed { i, url ->
            val image = ImageView(this).apply {
                // Thumbnails are 75dp squares, and every one after the first gets a 10dp left gap.
                layoutParams = LinearLayout.LayoutParams(size, size).apply { if (i != 0) leftMargin = margin }
                scaleType = ImageView.ScaleType.CENTER_CROP
                setImageResource(R.mipmap.icon_default_image)
                // Each thumbnail opens the photo viewer on the full list at its own index; for
                // example, tapping the third one opens position 2.
                setOnClickListener {
                    startActivity(Intent(this@HCH_ReportDetailActivity, PhotoViewActivity::class.java)
                        .putExtra(PhotoViewActivity.EXTRA_SHARE_IMAGES, ArrayList(images))
                        .putExtra(PhotoViewActivity.EXTRA_POSITION, i))
                }
            }
            ImageLoadManager.getInstance().displaySmallImage2(mContext, url, image)
            headerBinding.imageLayout.addView(image)
        }
    }

    /**
     * Both showReport and focusClick call this, so the button text and icon always change
     * together.
     */
    private fun updateFocusBtn(focused: Boolean) {
        mBinding.textView.setText(if (focused) R.string.focus_cancel else R.string.focus)
        mBinding.textView.setCompoundDrawablesWithIntrinsicBounds(
            if (focused) R.drawable.icon_hch_detail_unfocus_p else R.drawable.icon_hch_detail_focus_p, 0, 0, 0)
    }

    private fun getReportComments() {
        GetHCHCommentListApi(reportWaterId, TYPE_REPORT).apply {
            setCallback(object : BaseApi.INetCallback<List<CommentBean>> {
                override fun onSuccess(sign: String?, data: List<CommentBean>) {
                    // The whole list is replaced on each load, which is how a new comment appears
                    // after sendComment calls this again.
                    commentAdapter?.setList(data)
                    // titleText is shown for an empty or failed load and hidden once there is at
                    // least one comment.
                    headerBinding.titleText.visibility = if (data.isNotEmpty()) View.GONE else View.VISIBLE
                }

                override fun onFail(sign: String?, msg: String?) {
                    headerBinding.titleText.visibility = View.VISIBLE
                }
            })
        }.execute()
    }

    private fun sendComment() {
        val content = mBinding.editText.text.toString()
        // An empty box only shows the hint text as a toast and sends nothing; whitespace alone
        // still counts as content.
        if (content.isEmpty()) {
            ToastUtils.show(R.string.comment_hint)
            return
        }
        showProgress(getString(R.string.comment_sending))
        AddHCHCommentApi(reportWaterId, PreferenceUtil.getUserId(this), TYPE_REPORT, replyCommentId, content).apply {
            setCallback(object : BaseApi.INetCallback<BaseApi.Response> {
                override fun onSuccess(sign: String?, data: BaseApi.Response?) {
                    cancelProgress()
                    ToastUtils.show(R.string.recomment_success)
                    mBinding.editText.setText("")
                    // With the box now empty, closing the keyboard lets the layout listener in
                    // initEvents reset the reply target when the root grows back.
                    hideSoftInput()
                    getReportComments()
                }

                override fun onFail(sign: String?, msg: String?) {
                    cancelProgress()
                    // On failure the text stays in the box, so it can be sent again.
                    ToastUtils.show(R.string.recomment_failed)
                }
            })
        }.execute()
    }

    /** Follows or unfollows the report; the button shows the asked-for state until the answer. */
    private fun focusClick() {
        // Nothing happens until the detail has loaded.
        val report = reportBean ?: return
        val focused = report.isFocused
        showProgress()
        val userId = PreferenceUtil.getUserId(this)
        // The request type depends on the state at the moment of the tap, and focused is captured
        // here so both callbacks compare against that same value.
        val api: BaseApi<*> = if (focused) GetReportListOthUnFollowAPI(userId, reportWaterId, "0") else GetReportListOthFollowAPI(userId, reportWaterId, "0")
        updateFocusBtn(!focused)
        @Suppress("UNCHECKED_CAST")
        (api as BaseApi<Any?>).setCallback(object : BaseApi.INetCallback<Any?> {
            override fun onSuccess(sign: String?, data: Any?) {
                cancelProgress()
                ToastUtils.show(if (focused) R.string.focus_cancel_success else R.string.focus_success)
                // The stored flag changes only after the server agrees, so the next tap picks the
                // opposite request.
                report.isFocused = !focused
            }

            override fun onFail(sign: String?, msg: String?) {
                cancelProgress()
                ToastUtils.show(msg)
                updateFocusBtn(focused)
            }
        })
        api.execute()
    }

    private fun showOnMap() {
        val report = reportBean ?: return
        // A zero latitude or longitude is taken as no location, so nothing opens.
        if (report.longitude == 0.0 || report.latitude == 0.0) return
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing HCH_MainActivity in this task to the front
        // and closes the screens above it; the action and the coordinates travel with the intent.
        startActivity(Intent(this, HCH_MainActivity::class.java)
            .setAction("com.bm.pollutionmap.activity.hch.handleAction.SHOW_MAP")
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtra("latitude", report.latitude)
            .putExtra("longitude", report.longitude))
    }

    /** Shares the report with the city it lies in (when it has a place). */
    private fun shareReport() {
        val report = reportBean
        // Without a loaded report, or with a non-positive coordinate, the lookup is skipped and
        // the text is shared without a city.
        if (report == null || report.longitude <= 0 || report.latitude <= 0) {
            addShareContent("")
            return
        }
        showProgress()
        val search = GeocodeSearch(this)
        search.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(result: RegeocodeResult?, code: Int) {
                cancelProgress()
                val address = result?.regeocodeAddress
                // The city is used, or the province when the city is empty. Any error code or
                // missing address gives an empty name, so sharing still goes ahead.
                addShareContent(if (code == AMapException.CODE_AMAP_SUCCESS && address != null) address.city.ifEmpty { address.province } else "")
            }

            override fun onGeocodeSearched(result: GeocodeResult?, code: Int) {}
        })
        // Reverse geocoding runs asynchronously with a 1000 radius and the autonavi coordinate
        // type, and progress stays up until the listener answers.
        search.getFromLocationAsyn(RegeocodeQuery(LatLonPoint(report.latitude, report.longitude), 1000f, "autonavi"))
    }

    private fun addShareContent(city: String) {
        val street = reportBean?.street.orEmpty()
        // Tools.parse receives the current time in milliseconds and the pattern shown, and the
        // city and street are then placed into the fixed text.
        val content = Tools.parse(System.currentTimeMillis().toString(), "yyyy年MM月dd日HH点") + "，分享#示例应用#上一条关于" +
            city + street + "的黑臭河的举报。"
        val url = String.format("http://api.report-share.example/reportDetail.html?hchid=%1s&userid=0", reportWaterId)
        // The map screenshot is used only while the map is shown and the header is still at least
        // partly in view; otherwise the whole content layout is drawn to a bitmap.
        if (headerBinding.mapView.visibility == View.VISIBLE && mBinding.listView.firstVisiblePosition < mBinding.listView.headerViewsCount) {
            aMap.getMapScreenShot(object : AMap.OnMapScreenShotListener {
                override fun onMapScreenShot(bitmap: Bitmap) {
                    val scaled = UmengLoginShare.getScalerOiginalImagePath(this@HCH_ReportDetailActivity, bitmap)
                    // The source bitmap is recycled right after getScalerOiginalImagePath returns,
                    // and only that result is shared.
                    BitmapUtils.recycleBitmap(bitmap)
                    showShare(scaled, content, url)
                }

                override fun onMapScreenShot(bitmap: Bitmap, status: Int) {}
            })
        } else {
            val original = BitmapUtils.getViewBitmap(mBinding.contentLayout)
            val scaled = UmengLoginShare.getScalerOiginalImagePath(this, original)
            BitmapUtils.recycleBitmap(original)
            showShare(scaled, content, url)
        }
    }

    private fun showShare(bitmap: Bitmap?, summary: String, link: String) {
        UmengLoginShare.ShowShareBoard(this, bitmap, link, "示例应用", summary, 2, HCHReportDetailActivityShowShareClosure(bitmap))
    }

    /** An empty box forgets the comment being answered; returns whether it did. */
    private fun cancelReplyComment(): Boolean {
        // For example, with the box empty, a layout whose bottom grows from 900 to 1600 resets the
        // target to "0" and the hint to comment_hint; any typed text keeps the reply target.
        if (mBinding.editText.text.isNotEmpty()) return false
        replyCommentId = "0"
        mBinding.editText.setHint(R.string.comment_hint)
        return true
    }

    /**
     * Slides the input bar sideways by its own width over 400 ms: going from 1 to 0 slides it in,
     * and from 0 to 1 slides it out. The bar is made visible first so it can be seen while moving,
     * and end runs only when the animation finishes.
     */
    private fun slide(from: Float, to: Float, end: (() -> Unit)? = null) {
        mBinding.linearLayout.visibility = View.VISIBLE
        mBinding.linearLayout.startAnimation(TranslateAnimation(Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to,
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f).apply {
            duration = 400
            end?.let {
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {}
                    override fun onAnimationEnd(animation: Animation?) = it()
                    override fun onAnimationRepeat(animation: Animation?) {}
                })
            }
        })
    }

    private fun showCommentLayout() {
        // A bar that is already visible is left alone, so repeated taps do not replay the
        // animation.
        if (mBinding.linearLayout.visibility != View.VISIBLE) slide(1f, 0f)
    }

    private fun hideCommentLayout() {
        // GONE is set only in the end callback, so the bar stays visible while it slides out.
        if (mBinding.linearLayout.visibility != View.GONE) slide(0f, 1f) { mBinding.linearLayout.visibility = View.GONE }
    }

    /**
     * Takes an adapter position; a missing item, or one that is not a CommentBean, is ignored.
     */
    fun replyComment(pos: Int) {
        val comment = commentAdapter?.getItem(pos) as? CommentBean ?: return
        replyCommentId = comment.id
        mBinding.editText.hint = String.format(getString(R.string.reply_comment), comment.userName)
        // The box is cleared so earlier text is not sent as the reply, and then focus, the input
        // bar and the keyboard follow so the user can type at once.
        mBinding.editText.setText("")
        mBinding.editText.requestFocus()
        showCommentLayout()
        showSoftInput(mBinding.editText)
    }

    /** A comment offers reply, and delete to its author. */
    private fun onCommentClick(pos: Int) {
        if (pos < 0) return
        val comment = commentAdapter?.getItem(pos) as? CommentBean ?: return
        val uid = PreferenceUtil.getUserId(this)
        // Delete is offered only when the comment's uid matches the logged-in user id, so menu
        // index 1 is always delete.
        val items = if (comment.uid == uid) arrayOf(getString(R.string.reply), getString(R.string.delete)) else arrayOf(getString(R.string.reply))
        val dialog = Fragment.instantiate(this, CustomListDialog::class.java.name, Bundle().apply { putStringArray("items", items) }) as CustomListDialog
        dialog.show(supportFragmentManager, "CustomListDialog")
        dialog.setOnItemClickListener { item ->
            if (item == 0) {
                // The reply waits 100 ms, and pos is the adapter position captured at the click,
                // not the menu index.
                mBinding.contentLayout.postDelayed({ replyComment(pos) }, 100)
            } else {
                // Any other item deletes; the closure receives the activity and the same position.
                DeleteCommentApi(comment.id, uid, "3").apply { setCallback(HCHReportDetailActivityOnItemClickClosure1x2(this@HCH_ReportDetailActivity, pos)) }.execute()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        headerBinding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        headerBinding.mapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // headerBinding is checked because onDestroy can run before initViews has set it.
        if (::headerBinding.isInitialized) headerBinding.mapView.onDestroy()
        UmengLoginShare.release(this)
    }

    companion object {
        const val TYPE_REPORT = 0
    }
}
