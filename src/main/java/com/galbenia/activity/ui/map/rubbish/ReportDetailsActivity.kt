/*
 * Shows one rubbish report, fetched by report id and user id from the intent extras: its photos,
 * issue list, advice, review feedback and a paged list of comments that the user can reply to,
 * delete or add to. initViews builds the views and adapters that initEvents and the callbacks
 * later use through `!!`, so it must run first. Reply targeting lives in shared fields: comment
 * taps and bottom menus fill isReply, replyID, replyUserID, replyRootID and reportUserID, and
 * sendComment reads them. pagerIndex is the shared page cursor. Load-more raises it, a failure or
 * empty page lowers it again, and a successful send or delete resets it to 1 so the list is
 * replaced.
 */
package com.galbenia.activity.ui.map.rubbish

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import coil.transform.CircleCropTransformation
import com.bm.pollutionmap.bean.HousDetailsBean
import com.bm.pollutionmap.http.ApiHousUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.share.UmengLoginShare
import com.bm.pollutionmap.util.BitmapUtils
import com.bm.pollutionmap.util.DateUtils
import com.bm.pollutionmap.util.DensityUtil
import com.bm.pollutionmap.util.PreferenceUtil
import com.drake.serialize.intent.bundle
import com.galbenia.activity.R
import com.galbenia.activity.adapter.GridImageAdapter2
import com.galbenia.activity.adapter.IssueAdapter
import com.galbenia.activity.adapter.ReportCommentAdapter
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.bean.ReportCommentBean
import com.bm.pollutionmap.activity.map.rubbish.bean.IssueBean
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.databinding.IpeEmptyViewBinding
import com.galbenia.activity.databinding.IpeReportDetailsLayoutBinding
import com.galbenia.activity.ext.ImageExt
import com.galbenia.activity.ext.hideSoftInput
import com.galbenia.activity.ext.rootView
import com.galbenia.activity.ext.setupRecyclerView
import com.galbenia.activity.ext.setupSoftInput
import com.galbenia.activity.ext.showSoftInput
import com.galbenia.activity.ui.common.PhotoViewActivity
import com.galbenia.activity.ui.login.QuickLoginActivity
import com.galbenia.activity.widget.item.FullyGridLayoutManager
import com.galbenia.activity.widget.item.GridSpacingItemDecoration
import com.galbenia.activity.widget.powerspinner.internals.dpToPx
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.style.IOSStyle
import com.kongzue.dialogx.util.TextInfo
import java.io.File
import java.io.Serializable
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

class ReportDetailsActivity : BaseActivity<IpeReportDetailsLayoutBinding>() {
    /**
     * Delegated to the launching intent's extras; when the extra is absent the value is "0", which
     * is then sent as-is to every request below.
     */
    private var reportId: String by bundle(null, "0")

    private var userId: String by bundle(null, "0")

    //城市名
    private var cityName: String by bundle(null, "")

    /**
     * Stays null until the details request succeeds. Until then shareTakePicture does nothing and
     * button2's dialog gets a null message.
     */
    private var detailsBean: HousDetailsBean? = null

    /**
     * The one list instance shared with the grid adapter and passed whole to PhotoViewActivity.
     * updateDetailsInfo only appends to it and never clears it.
     */
    private val imageurls: MutableList<String> = ArrayList()

    private var issueAdapter: IssueAdapter? = null
    private var mAdapter: GridImageAdapter2? = null
    private var commentAdapter: ReportCommentAdapter? = null
    //评论页
    private var pagerIndex = 1

    //回复总评论id
    private var replyID: String? = "0"

    //回复谁 userId
    private var replyUserID: String? = "0"

    //回复根评论id
    private var replyRootID: String? = "0"

    //报的那个垃圾reportID
    private var reportUserID: String? = "0"

    /**
     * When false, sendComment sends "0" for reply id, reply user and root id, which makes a
     * top-level comment. reportUserID is sent either way.
     */
    private var isReply = false

    /**
     * Assigned only in initViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var cacheKey: String

    override fun getViewBinding(): IpeReportDetailsLayoutBinding {
        return IpeReportDetailsLayoutBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
        initRecyclerView()
        initCommentRV()
        initTips()
        initKeyboard()

        // For example, userId "42" gives "APP_V3_Garbage_List_UserCenter_42_1".
        cacheKey = "APP_V3_Garbage_List_UserCenter_" + userId + "_1"
    }


    private fun initTitleBar() {
        mBinding.titleBar.titleBar.run {
            setTitleMainText(cityName)
            setOnLeftTextClickListener {
                finish()
            }
            setRightTextDrawable(R.drawable.app_ic_share_white)
            // Sharing needs a login; otherwise the login screen opens and nothing is shared.
            setOnRightTextClickListener {
                if (AppConfig.isLogin) {
                    shareTakePicture()
                } else {
                    startActivity(Intent(mContext, QuickLoginActivity::class.java))
                }
            }
        }
    }

    private fun initRecyclerView() {
        // Four columns; the span count given to the decoration below must match it.
        val manager = FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false)
        mBinding.recyclerView1.layoutManager = manager
        mBinding.recyclerView1.addItemDecoration(
            GridSpacingItemDecoration(
                4,
                DensityUtil.dip2px(this, 8f), false
            )
        )
        // The adapter gets the same imageurls instance. Its click handler sends the whole list
        // plus the tapped index, so PhotoViewActivity can open at that photo.
        mAdapter = GridImageAdapter2(applicationContext).apply {
            setList(imageurls)
        }.also {
            mBinding.recyclerView1.adapter = it
        }?.apply {
            setOnItemClickListener { index, view ->
                val intent = Intent(this@ReportDetailsActivity, PhotoViewActivity::class.java)
                // The cast holds because the backing ArrayList is Serializable.
                intent.putExtra("EXTRA_SHARE_IMAGES", imageurls as Serializable)
                intent.putExtra("EXTRA_POSITION", index)
                startActivity(intent)
            }
        }
    }

    private fun initTips() {
        with(mBinding.relativeLayout1) {
            rootView {
                color =
                    ContextCompat.getColorStateList(mContext, R.color.pollutant_ffffff)
                // Only the first and last pairs of the eight radii are 14dp. In GradientDrawable's
                // top-left, top-right, bottom-right, bottom-left order this rounds only the left
                // side.
                cornerRadii = floatArrayOf(
                    dpToPx(this@ReportDetailsActivity, 14).toFloat(),
                    dpToPx(this@ReportDetailsActivity, 14).toFloat(),
                    0f,
                    0f,
                    0f,
                    0f,
                    dpToPx(this@ReportDetailsActivity, 14).toFloat(),
                    dpToPx(this@ReportDetailsActivity, 14).toFloat()
                )
            }
        }
    }

    private fun initCommentRV() {
        commentAdapter = ReportCommentAdapter()
        mBinding.recyclerView3.run {
            setupRecyclerView(this)
            adapter = commentAdapter
        }
        // Shown whenever the adapter holds no items, for example after page 1 comes back empty.
        commentAdapter!!.setEmptyView(emptyDataView())
    }

    override fun loadData() {
        super.loadData()
        showProgress()
        // Only this details request drives the progress indicator; the comment request started
        // below runs alongside it without one.
        val httpCallBack: BaseV2Api.INetCallback<HousDetailsBean> =
            object : BaseV2Api.INetCallback<HousDetailsBean> {
                override fun onFail(sign: String, msg: String?) {
                    cancelProgress()
                    ToastUtils.show(msg)
                }

                override fun onSuccess(sign: String, housDetailsBean: HousDetailsBean) {
                    cancelProgress()
                    detailsBean = housDetailsBean
                    updateDetailsInfo(housDetailsBean)
                    // relativeLayout2 is shown only for an exact "2"; any other value, or null,
                    // hides it.
                    if (detailsBean?.isgys == "2") {
                        mBinding.relativeLayout2.visibility = View.VISIBLE
                    } else {
                        mBinding.relativeLayout2.visibility = View.GONE
                    }
                }
            }
        ApiHousUtils.getReportDetails(reportId, userId, httpCallBack)
        commentList()
    }

    override fun initEvents() {
        super.initEvents()
        // The index is raised before the request. commentList lowers it again on failure or an
        // empty page, so a failed page 3 leaves the index at 2 and the next pull retries page 3.
        mBinding.refreshLayout.setOnLoadMoreListener {
            pagerIndex++
            commentList()
        }

        commentAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            if (!PreferenceUtil.getLoginStatus(this)) {
                val intent = Intent(this, QuickLoginActivity::class.java)
                startActivity(intent)
                return@setOnItemChildClickListener
            }
            val bean = adapter.getItem(position) as ReportCommentBean
            // isReply is set here only when replying to someone else; for one's own comment the
            // menu's reply choice sets it. It is cleared after a successful send.
            val userId = AppConfig.userId
            // A tap on one's own comment opens the reply or delete menu; a tap on anyone else's
            // comment goes straight to typing a reply.
            if (userId == bean.commPerpId) {
                showSheetView(bean)
            } else {
                isReply = true
                //回复 我的评论 指定回复人
                mBinding.editText.showSoftInput()
                //回复总评论id
                replyID = bean.replyId
                //回复谁 userId
                replyUserID = bean.commPerpId
                //回复根评论id
                replyRootID = bean.commentId
                //报的那个垃圾reportID
                reportUserID = reportId
                mBinding.editText.hint = getString(R.string.reply_tip, bean.commNickName)
            }
        }

        commentAdapter!!.setSubItemOnClickListener(object : ReportCommentAdapter.SubItemOnClickListener {
            override fun onSubItemClick(bean: ReportCommentBean?, subComment: ReportCommentBean.SubComment?) {
                if (!PreferenceUtil.getLoginStatus(this@ReportDetailsActivity)) {
                    val intent = Intent(this@ReportDetailsActivity, QuickLoginActivity::class.java)
                    startActivity(intent)
                    return
                }
                // Set before the ownership check, so it is already true when the own-sub-comment
                // menu opens.
                isReply = true
                val userId = AppConfig.userId
                // Both arguments are required to be non-null here; a null from the adapter throws.
                if (userId == subComment!!.commPerpId) {
                    showSubSheetView(bean!!, subComment)
                } else {
                    mBinding.editText.showSoftInput()
                    replyID = subComment.replyId
                    replyUserID = subComment.commPerpId
                    replyRootID = subComment.commentId
                    //报的是 将要回复那个人的id
                    reportUserID = subComment.replyPerpId
                    mBinding.editText.hint = getString(R.string.reply_tip, subComment.replyName)
                }
            }
        })

        mBinding.relativeLayout1.setOnClickListener {
            // Sends the report id, user id and the key built in initViews; the outcome is handled
            // by the closure object given this activity.
            ApiHousUtils.readReportMessage(
                reportId, userId, cacheKey,
                ReportDetailsActivityInitEventsClosure4x1(this@ReportDetailsActivity)
            )
        }

        mBinding.button1.setOnClickListener {
            if (AppConfig.isLogin) {
                sendComment()
            } else {
                startActivity(Intent(mContext, QuickLoginActivity::class.java))
            }
        }
        mBinding.button2.setOnClickListener {
            // Shows the rejection reason, which is null until the details load.
            showDialog(detailsBean?.noPassReason)
        }
    }

    private fun initKeyboard() {
        setupSoftInput(mBinding.linearLayout, setPadding = true)
    }

    //评论列表
    private fun commentList() {
        // On success, page 1 replaces the list and later pages append. An empty later page rolls
        // the index back and marks the end, while an empty page 1 clears the list so the empty
        // view shows.
        val callBack: BaseV2Api.INetCallback<List<ReportCommentBean>> =
            object : BaseV2Api.INetCallback<List<ReportCommentBean>> {
                override fun onFail(sign: String, msg: String) {
                    // The index never drops below 1, so a failed first page is simply requested
                    // again as page 1.
                    if (pagerIndex > 1) {
                        pagerIndex--
                    }
                    mBinding.refreshLayout.finishLoadMore()
                    ToastUtils.show(msg)
                }

                override fun onSuccess(sign: String, beans: List<ReportCommentBean>) {
                    if (beans.isNotEmpty()) {
                        if (pagerIndex == 1) {
                            mBinding.refreshLayout.finishLoadMore()
                            commentAdapter?.setList(beans)
                        } else {
                            mBinding.refreshLayout.finishLoadMore()
                            commentAdapter?.addData(beans)
                        }
                    } else {
                        // Example: with pagerIndex 2 and an empty result, the index returns to 1
                        // and the footer shows that no more data remains.
                        if (pagerIndex > 1) {
                            pagerIndex--
                        } else {
                            commentAdapter?.setList(beans)
                        }
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
            }
        ApiHousUtils.getReportCommentList(reportId, pagerIndex, userId, callBack)
    }

    private fun emptyDataView(): View {
        val viewBinding = IpeEmptyViewBinding.inflate(layoutInflater, null, false)
        return viewBinding.root
    }

    private fun updateDetailsInfo(detailBean: HousDetailsBean) {
        // The tips banner appears only when isMessage is exactly "1".
        if(detailBean.isMessage() == "1"){
            mBinding.relativeLayout1.visibility = View.VISIBLE
        } else{
            mBinding.relativeLayout1.visibility = View.GONE
        }
        mBinding.roundImageView.load(detailBean.himg) {
            // The same drawable serves as placeholder, as the error image and as the fallback for
            // a null URL.
            placeholder(2131689794)
            error(2131689794)
            fallback(2131689794)
            transformations(CircleCropTransformation())
        }
        mBinding.textView7.text = detailBean.username
        // The server time is expected with slashes and seconds; it is shown with dashes and
        // without seconds.
        val inPutFormat: DateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA)
        val outputFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
        // A ParseException leaves textView6 unchanged. A null parse result would make checkNotNull
        // throw IllegalStateException, which this catch does not handle.
        try {
            val inputDate: Date? = inPutFormat.parse(detailBean.time)
            mBinding.textView6.text = String.format(getString(R.string.part_txt), outputFormat.format(checkNotNull(inputDate)))
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        mBinding.textView2.text = detailBean.xiaoqu
        mBinding.textView1.text = detailBean.address
        // The advice views are only ever made visible here. When the text is empty they keep
        // whatever visibility the layout gives them.
        if (!TextUtils.isEmpty(detailBean.tjjy)) {
            mBinding.textView5.visibility = View.VISIBLE
            mBinding.textView4.visibility = View.VISIBLE
            mBinding.textView4.text = detailBean.tjjy
        }
        if (detailBean.imageUrls != null && !detailBean.imageUrls.isEmpty()) {
            imageurls.addAll(detailBean.imageUrls)
        }
        // Refreshes the grid only when photos exist; the adapter already holds this list instance
        // from initRecyclerView.
        if (imageurls.isNotEmpty()) {
            mAdapter!!.setList(imageurls)
        }
        val list: MutableList<IssueBean> = ArrayList()
        // Each entry of describes becomes one IssueBean, and a fresh adapter and layout manager
        // are attached on every details load.
        for (i in 0 until detailBean.describes.size) {
            list.add(IssueBean(detailBean.describes[i].des))
        }
        issueAdapter = IssueAdapter(list)
        mBinding.recyclerView2.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView2.adapter = issueAdapter

        if (!TextUtils.isEmpty(detailBean.info)) {
            mBinding.constraintLayout.visibility = View.VISIBLE
            mBinding.textView3.text = detailBean.info
        } else {
            mBinding.constraintLayout.visibility = View.GONE
        }
    }

    private fun sendComment() {
        // The text is sent as typed; no emptiness check happens here.
        var content = mBinding.editText.text.toString()
        // The comment time is stamped on the device in the "yyyy-MM-dd HH:mm" pattern.
        val df = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
        val formattedDate = df.format(Date())
        val callBack: BaseV2Api.INetCallback<String> = object : BaseV2Api.INetCallback<String> {
            // Failures are silent: no toast, and the input text is kept.
            override fun onFail(sign: String, msg: String?) {

            }

            override fun onSuccess(sign: String, json: String) {
                if (!TextUtils.isEmpty(json)) {
                    try {
                        val jsonObject = JSONObject(json)
                        // Success is a JSON field "S" equal to "1". Anything else, or invalid
                        // JSON, leaves the input text and the reply state as they were.
                        val success = jsonObject.optString("S") == "1"
                        if (success) {
                            // Reloads from the first page, so the list is replaced.
                            pagerIndex = 1
                            commentList()
                            mBinding.editText.setText("")
                            hideSoftInput()
                            // Clearing it makes the next send a top-level comment unless a reply
                            // target is chosen again.
                            isReply = false
                            ToastUtils.show(R.string.reviews_success)

                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        }
        // Arguments are user id, time, report id, reply id, reply user, reportUserID, text and
        // root id. The three reply fields become "0" when not replying.
        ApiHousUtils.addReportComment(
            AppConfig.userId, formattedDate, reportId, if (isReply) replyID else "0",
            if (isReply) replyUserID else "0", reportUserID, content, if (isReply) replyRootID else "0",
            callBack
        )
    }

    /**
     * Deletes by the comment's cache value and id, then reloads from page 1 on success. Failures
     * are silent.
     */
    private fun deleteComment(bean: ReportCommentBean) {
        val callBack: BaseV2Api.INetCallback<String> = object : BaseV2Api.INetCallback<String> {
            override fun onFail(sign: String, msg: String?) {
            }

            override fun onSuccess(sign: String, json: String) {
                try {
                    val jsonObject = JSONObject(json)
                    val success = jsonObject.optString("S") == "1"
                    if (success) {
                        ToastUtils.show(getString(R.string.already_delete))
                        pagerIndex = 1
                        commentList()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
        // The same endpoint is used below for sub-comments, with the sub-comment's own cache value
        // and id.
        ApiHousUtils.deleteReportComment(AppConfig.userId, bean.commentCache, bean.commentId, callBack)
    }

    private fun deleteSubComment(comment: ReportCommentBean.SubComment) {
        val callBack: BaseV2Api.INetCallback<String> = object : BaseV2Api.INetCallback<String> {
            // Unlike deleteComment, a failure here shows the server message.
            override fun onFail(sign: String, msg: String?) {
                ToastUtils.show(msg)
            }

            override fun onSuccess(sign: String, json: String) {
                try {
                    val jsonObject = JSONObject(json)
                    val success = jsonObject.optString("S") == "1"
                    if (success) {
                        ToastUtils.show(getString(R.string.already_delete))
                        pagerIndex = 1
                        commentList()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
        ApiHousUtils.deleteReportComment(AppConfig.userId, comment.commentCache, comment.commentId, callBack)
    }

    /**
     * Menu index 0 is reply and index 1 is delete, matching the order of actions.
     */
    private fun showSheetView(bean: ReportCommentBean) {
        val actions = arrayOf(getString(R.string.reply), getString(R.string.delete))
        BottomMenu.show(actions)
            .setOnMenuItemClickListener { dialog, text, index ->
                if (index == 0) {
                    isReply = true
                    //回复总评论id
                    replyID = bean.replyId
                    //回复谁 userId
                    replyUserID = bean.commPerpId
                    //回复根评论id
                    replyRootID = bean.commentId
                    // For a reply to one's own comment, reportUserID is the current user's id.
                    reportUserID = AppConfig.userId
                    // The hint is the reply label, a full-width colon and the nickname.
                    mBinding.editText.hint =
                        java.lang.String.format(getString(R.string.reply) + "：%s", bean.commNickName)
                    // The keyboard is opened one second after the menu tap rather than at once.
                    mBinding.editText.postDelayed({ mBinding.editText.showSoftInput() }, 1000)
                }
                if (index == 1) {
                    // Any draft in the input is discarded before the delete request is sent.
                    mBinding.editText.setText("")
                    deleteComment(bean)
                }
                false
            }
            .setCancelButton(getString(R.string.cancel))
    }

    /**
     * Offers only a reply, since the single action is the only menu entry.
     */
    private fun showSubSheetView(
        bean: ReportCommentBean,
        subComment: ReportCommentBean.SubComment
    ) {
        val actions = arrayOf(
            getString(R.string.reply)
        )
        BottomMenu.show(actions)
            .setOnMenuItemClickListener { dialog, text, index ->
                isReply = true
                //回复总评论id
                replyID = bean.commentId
                //回复谁 userId
                replyUserID = subComment.commPerpId
                //回复根评论id
                replyRootID = bean.commentId
                // reportUserID takes the sub-comment's commentId in this path.
                reportUserID = subComment.commentId
                mBinding.editText.hint =
                    java.lang.String.format(getString(R.string.reply) + "：%s", subComment.comName)
                mBinding.editText.postDelayed({ mBinding.editText.showSoftInput() }, 1000)
                false
            }
            .setCancelButton(getString(R.string.cancel))
    }

    private fun showDialog(msg: String?) {
        val titleInfo = TextInfo()
            .setFontColor(Color.rgb(0, 0, 0))
            .setBold(true)
            .setFontSize(16)
        val button1Info = TextInfo()
            .setFontColor(Color.parseColor("#ff437ede"))
            .setFontSize(17)
        // A light iOS-style dialog with a bold title and one confirm button; a null msg is passed
        // through unchanged.
        MessageDialog.build().setStyle(IOSStyle.style())
            .setTheme(DialogX.THEME.LIGHT) //亮色主题
            .setTitle(getString(R.string.check_tips))
            .setTitleTextInfo(titleInfo)
            .setMessage(msg)
            .setOkButton(getString(R.string.confirm))
            .setOkTextInfo(button1Info)
            .show()
    }

    /**
     * 截图分享
     */
    fun shareTakePicture() {
        // Sharing needs loaded details; before the details request succeeds this returns without
        // doing anything.
        val detailsBean = detailsBean ?: return
        val desc = StringBuilder()
        desc.append("我在#示例应用##垃圾分类随手拍#,")
            .append(DateUtils.formatShareTime(detailsBean.time))
            .append(detailsBean.xiaoqu)
            .append("垃圾")
        // isfl must hold a numeric string, or toInt throws NumberFormatException; only 1 counts as
        // sorted.
        if (detailsBean.isfl.toInt() == 1) {
            desc.append("分类")
        } else {
            desc.append("未分类")
        }
        desc.append("@示例应用")
        // Captures the whole screen layout as a bitmap. It is saved through getScaleImagePath,
        // whose null result throws at the `!!`, and only then recycled.
        val s = BitmapUtils.captureView(mBinding.root)
        val toPath = UmengLoginShare.getScaleImagePath(this, s)!!
        val thumb = ImageExt.toFilePath(toPath, mContext)
        val file = File(thumb)
        BitmapUtils.recycle(s)
        // The caption carries the text; the two empty strings and the 1 are passed as they stand,
        // and the closure receives the saved image path.
        UmengLoginShare.ShowShareBoard(
            this,
            file,
            "",
            "",
            desc.toString(),
            1, ReportDetailsActivityShareTakePictureClosure(toPath)
        )
    }
}
