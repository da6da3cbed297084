/*
 * Shows one water-body report: a header filled from a detail request, a comment list, a follow
 * toggle, comment posting and replies, and a share action. loadData fires the detail and comment
 * requests in parallel, and their callbacks write into the header binding and the adapter. The
 * header binding is lateinit and is inflated in initViews, so it must exist before
 * initRecyclerView, initEvents or any request callback touches it. The share text is read back
 * from header TextViews, so sharing only has real content after getWaterDetail has succeeded.
 * isFocused and replyCommentId carry state between the dialogs, the request callbacks and the
 * buttons.
 */
package com.galbenia.activity.ui.river

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.bm.pollutionmap.adapter.CommentAdapter
import com.bm.pollutionmap.bean.CommentBean
import com.bm.pollutionmap.http.api.BaseApi
import com.bm.pollutionmap.http.api.hch.AddHCHCommentApi
import com.bm.pollutionmap.http.api.hch.GetHCHCommentListApi
import com.bm.pollutionmap.http.api.hch.GetHCHWaterDeatailApi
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
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.AcBlackWaterDetialHeaderBinding
import com.galbenia.activity.databinding.AcHchWaterDetialBinding
import com.galbenia.activity.ext.ImageExt
import com.galbenia.activity.ext.hideSoftInput
import com.galbenia.activity.ext.showSoftInput
import com.galbenia.activity.ui.common.PhotoViewActivity
import com.galbenia.activity.ui.login.QuickLoginActivity
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.style.MaterialStyle
import com.umeng.analytics.MobclickAgent
import java.io.File
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class HCHWaterDetailActivity : BaseActivity<AcHchWaterDetialBinding>(), AdapterView.OnItemClickListener {
    /**
     * Report id used by every request in this screen and embedded in the share link.
     */
    private var blackWaterId: String by lazyField(HCHWaterDetailActivitySpecialInlinedBundleDefaultClosure(null, ""))
    /**
     * Header view placed on top of the comment ListView; any access before initViews inflates it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var headBinding: AcBlackWaterDetialHeaderBinding
    /**
     * Follow state seeded from IsGZ in the detail response and flipped only after a follow or
     * unfollow request succeeds.
     */
    private var isFocused = false
    private var shareContent = ""

    @JvmField
    var commentAdapter: CommentAdapter? = null

    /**
     * Holds "0" when no reply target is chosen, otherwise the id of the comment being answered;
     * sendComment passes it to AddHCHCommentApi.
     */
    var replyCommentId: String = "0"
    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        // ListView positions count header views too, so clicks on the header are ignored here.
        if (position < mBinding.waterList.headerViewsCount) {
            return
        }
        // Maps the list position to an adapter index; with one header, position 3 becomes comment
        // index 2.
        val truePosition = position - mBinding.waterList.headerViewsCount
        val commentBean = commentAdapter!!.getItem(truePosition) as CommentBean
        val userId = PreferenceUtil.getUserId(this)
        val cmtId = commentBean.id
        // The delete entry is offered only when the comment's uid equals the logged-in user id, so
        // index 1 can only be chosen for one's own comments.
        val items: Array<String> = if (commentBean.uid == userId) {
            arrayOf(getString(R.string.text_reply_comment), getString(R.string.delete))
        } else {
            arrayOf(getString(R.string.text_reply_comment))
        }
        val bundle = Bundle()
        bundle.putStringArray("items", items)
        val dialog =
            Fragment.instantiate(this, CustomListDialog::class.java.name, bundle) as CustomListDialog
        dialog.show(supportFragmentManager, "CustomListDialog")
        dialog.setOnItemClickListener { position ->
            when (position) {
                0 -> replyComment(truePosition)
                1 -> {
                    val deleteCommentApi = DeleteCommentApi(cmtId, userId, 3.toString())
                    // The callback receives truePosition, the adapter index of the comment being
                    // deleted.
                    deleteCommentApi.setCallback(HCHWaterDetailActivityOnItemClickClosure1x1(this@HCHWaterDetailActivity, truePosition))
                    deleteCommentApi.execute()
                }
            }
        }
    }

    private fun initTitleBar() {
        mBinding.titleBar.titleBar.setOnLeftTextClickListener { v: View? -> finish() }
        mBinding.titleBar.titleBar.setTitleMainText(R.string.water_detail)
    }

    override fun initEvents() {
        super.initEvents()
        mBinding.actionButton.setOnClickListener {
            // Unauthenticated users are sent to the login screen instead of sharing.
            if (PreferenceUtil.getLoginStatus(mContext)) {
                addShareContent()
            } else {
                startActivity(Intent(mContext, QuickLoginActivity::class.java))
            }
        }
        mBinding.commentInput.setOnClickListener {
            BottomDialog.build(HCHWaterDetailActivityInitEventsClosure2x1(this)).setStyle(MaterialStyle.style()).setAllowInterceptTouch(false)
                .setDialogLifecycleCallback(object : DialogLifecycleCallback<BottomDialog>() {
                    // Closing the comment sheet in any way also hides the keyboard.
                    override fun onDismiss(dialog: BottomDialog) = hideSoftInput(this@HCHWaterDetailActivity)
                }).setCancelable(true).setRootPadding(0, 0, 0, 0)
                .show()
        }
        headBinding.button.setOnClickListener {
            if (PreferenceUtil.getLoginStatus(this)) {
                MobclickAgent.onEvent(this, "EVENT_COUNT_SHARE_COMMENTS")
                focusClick()
            } else {
                startActivity(Intent(this, QuickLoginActivity::class.java))
            }
        }
    }

    /**
     * Updates the button before the request returns; on failure it is reset to the unchanged
     * isFocused, so the UI reverts. Example: isFocused false sends the follow API and shows the
     * cancel label; on success the toast uses the old false value to pick text_follow_ok, then
     * isFocused becomes true.
     */
    private fun focusClick() {
        showProgress()
        val userId = PreferenceUtil.getUserId(this)
        val baseApi: BaseApi<BaseApi.Response>
        if (isFocused) {
            baseApi = GetReportListOthUnFollowAPI(userId, blackWaterId, "1")
            updateFocusBtn(false)
        } else {
            baseApi = GetReportListOthFollowAPI(userId, blackWaterId, "1")
            updateFocusBtn(true)
        }
        baseApi.setCallback(object : BaseApi.INetCallback<BaseApi.Response> {
            override fun onFail(resultCode: String?, resultInfo: String?) {
                cancelProgress()
                ToastUtils.show(resultInfo)
                updateFocusBtn(isFocused)
            }

            override fun onSuccess(resultCode: String?, mBean: BaseApi.Response) {
                cancelProgress()
                ToastUtils.show(if (isFocused) R.string.text_cancel_follow_ok else R.string.text_follow_ok)
                isFocused = !isFocused
                updateFocusBtn(isFocused)
            }
        })
        baseApi.execute()
    }

    /**
     * Builds share text from the header TextViews, stripping their label prefixes, so it depends
     * on getWaterDetail having filled them. The time is formatted to hour precision.
     */
    private fun addShareContent() {
        val content = Tools.formatTime(System.currentTimeMillis().toString() + "", "yyyy年MM月dd日HH点") + "，" +
                headBinding.textView3.text.toString().replace("行政区划：", "") +
                mContext.getString(R.string.water_detail) +
                headBinding.textView11.text.toString().replace("黑臭程度：", "") +
                "黑臭" + "，" + "治理期限：" +
                headBinding.textView9.text + "，" + "责任人：" +
                headBinding.textView12.text + "。" + "#河湖观察#"
        val link = String.format("http://api.water-portal.example/reportDetail-gf.html?Mid=%1s&userid=0", blackWaterId)
        // Renders the whole root view, list and header included, into a bitmap that is saved to a
        // file for the share board; the bitmap itself is also handed to the closure.
        val bitmap = BitmapUtils.getViewBitmap(mBinding.root)!!
        val shareImageFile = ImageExt.saveBitmap(bitmap, mContext)
        UmengLoginShare.ShowShareBoard(
            this,
            File(shareImageFile),
            link,
            "河湖观察",
            content,
            2,
            HCHWaterDetailActivityAddShareContentClosure(bitmap)
        )
    }

    private fun initRecyclerView() {
        // The header must be added before the adapter is set, because ListView header views are
        // normally registered before setAdapter.
        mBinding.waterList.addHeaderView(headBinding.root)
        mBinding.waterList.setHeaderDividersEnabled(false)
        commentAdapter = CommentAdapter(this, true)
        mBinding.waterList.adapter = commentAdapter
        // Item clicks go to onItemClick on this activity.
        mBinding.waterList.onItemClickListener = this
    }

    /**
     * Detail and comments load independently; neither request waits for the other.
     */
    public override fun loadData() {
        super.loadData()
        getWaterDetail(blackWaterId)
        getBlackWaterComments(blackWaterId)
    }

    /**
     * Replaces the whole adapter list on each call, so it also serves as the refresh after a
     * comment is posted.
     */
    private fun getBlackWaterComments(blackWaterId: String) {
        val getBlackWaterCommentsApi = GetHCHCommentListApi(blackWaterId, 1)
        getBlackWaterCommentsApi.setCallback(object : BaseApi.INetCallback<List<CommentBean>> {
            override fun onFail(resultCode: String?, resultInfo: String?) {
                // On failure, or on success with an empty list, textView1 is shown.
                headBinding.textView1.visibility = View.VISIBLE
            }

            override fun onSuccess(resultCode: String?, mBean: List<CommentBean>) {
                commentAdapter!!.setList(mBean)
                headBinding.textView1.visibility =
                    if (mBean.isNotEmpty()) View.GONE else View.VISIBLE
            }
        })
        getBlackWaterCommentsApi.execute()
    }

    private fun getWaterDetail(blackWaterId: String) {
        showProgress()
        val userId = PreferenceUtil.getUserId(this)
        val getWaterDetailApi = GetHCHWaterDeatailApi(blackWaterId, userId)
        getWaterDetailApi.setCallback(object : BaseApi.INetCallback<String> {
            override fun onFail(resultCode: String?, resultInfo: String?) {
                cancelProgress()
            }

            // Maps single-letter and short JSON keys onto header fields; optString yields an empty
            // string for missing keys, but getString on Code and the ZB lookup throw
            // JSONException, which skips the rest of the header and lands in the catch.
            override fun onSuccess(resultCode: String?, mBean: String) {
                try {
                    var detailBusinesses = ""
                    val jsonObject = JSONObject(mBean)
                    headBinding.textView15.text = jsonObject.optString("N")
                    headBinding.textView11.text = jsonObject.optString("V")
                    headBinding.textView12.text = jsonObject.optString("L")
                    headBinding.textView9.text = jsonObject.optString("D")
                    headBinding.textView16.text = jsonObject.optString("G")
                    headBinding.textView13.text = jsonObject.optString("SP")
                    headBinding.textView19.text = jsonObject.optString("ST")
                    headBinding.textView8.text = jsonObject.optString("ED")
                    headBinding.textView10.text = jsonObject.optString("LEN")
                    // An empty MJ is shown as "-".
                    headBinding.textView3.text = if (TextUtils.isEmpty(jsonObject.optString("MJ"))) "-" else jsonObject.optString("MJ")
                    headBinding.textView20.text = jsonObject.optString("Phone")
                    headBinding.textView5.text = jsonObject.optString("LY")
                    headBinding.textView6.text = jsonObject.optString("ZZJD")
                    headBinding.textView4.text = jsonObject.getString("Code")
                    // Each ZB entry is itself an array whose index 0 is a label and index 1 a
                    // value. For example, ["pH", ""] or ["pH", null] becomes the line "pH : -".
                    val detail = jsonObject["ZB"] as JSONArray
                    if (detail.length() > 0) {
                        for (j in 0 until detail.length()) {
                            val detail_item = detail[j] as JSONArray
                            // A null or empty value at index 1 is shown as "-"; each entry adds a
                            // leading newline, so the text starts with a blank line.
                            val value = if (detail_item.isNull(1) || Tools.isEmpty(detail_item.optString(1))) "-" else detail_item.optString(1)
                            detailBusinesses = detailBusinesses + "\n" + detail_item[0] + " : " + value
                        }
                    }
                    // getJsonValue turns an empty D into "-", which the next check treats like a
                    // missing deadline.
                    val strD = getJsonValue(jsonObject, "D")
                    var sj = 0
                    if (!TextUtils.isEmpty(strD) && "-" != strD) {
                        // Whole days left until the deadline in D; the division truncates, so a
                        // deadline 10.5 days ahead gives 10, and a past deadline gives a negative
                        // number that is clamped to 0 below.
                        sj = ((Tools.parseTime(strD) - System.currentTimeMillis()) / 24 / 60 / 60 / 1000).toInt()
                    }
                    if (sj < 0) sj = 0
                    var colorId = R.color.black_water_16
                    // When textView6 holds the literal compared here, the colour stays
                    // black_water_16 regardless of sj.
                    if ("完工" != headBinding.textView6.text) {
                        // Branches are tried in order: sj 400 gives red_9925, 200 gives
                        // black_water_6, 100 gives color_FFD500, 30 gives black_water_14 and 0
                        // gives black_water_16. For 180 to 182 the second branch wins.
                        colorId = if (sj >= 366) R.color.red_9925 else if (sj in 180..365) R.color.black_water_6 else if (sj in 90..182) R.color.color_FFD500 else if (sj != 0) R.color.black_water_14 else R.color.black_water_16
                    }
                    headBinding.textView9.setTextColor(ContextCompat.getColor(mContext, colorId))
                    headBinding.textView6.setTextColor(ContextCompat.getColor(mContext, colorId))
                    val blackWaterLimitHint = resources.getString(R.string.black_water_limit_hint)
                    val string = String.format(blackWaterLimitHint, sj)
                    // The spans cover the first occurrence of the day count in the formatted hint;
                    // for sj 12 and a hint with no other digits, they cover exactly the two
                    // characters "12".
                    val start = string.indexOf(sj.toString())
                    val style = SpannableStringBuilder(string)
                    // Three spans on the same range: bold with a 50px text size, the deadline
                    // colour, and a 1.2x relative size.
                    style.setSpan(
                        TextAppearanceSpan(null, Typeface.BOLD, 50, null, null),
                        start,
                        start + sj.toString().length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    style.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(mContext, colorId)),
                        start,
                        start + sj.toString().length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    style.setSpan(
                        RelativeSizeSpan(1.2f),
                        start,
                        start + sj.toString().length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    headBinding.textView18.text = style
                    headBinding.textView17.text = detailBusinesses
                    shareContent = "" + headBinding.textView13.text + headBinding.textView15.text
                    // Only IsGZ equal to 1 counts as followed; a missing key gives 0.
                    isFocused = jsonObject.optInt("IsGZ") == 1
                    updateFocusBtn(isFocused)
                    updateImages(jsonObject.optJSONArray("PH"))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // Runs after both the success path and a caught JSONException, so the progress
                // indicator is always dismissed.
                cancelProgress()
            }
        })
        getWaterDetailApi.execute()
    }

    /**
     * Returns "-" instead of an empty string whenever Tools.isEmpty reports the value empty.
     */
    private fun getJsonValue(obj: JSONObject, name: String): String {
        var value = obj.optString(name)
        value = if (Tools.isEmpty(value)) "-" else value
        return value
    }

    /**
     * The text and background are set together, so the button label and style always match the
     * given state.
     */
    private fun updateFocusBtn(isFocused: Boolean) {
        if (isFocused) {
            headBinding.button.setText(R.string.water_cancel_favorite)
            headBinding.button.setBackgroundResource(R.drawable.cancel_favorite_bg)
        } else {
            headBinding.button.setText(R.string.water_favorite)
            headBinding.button.setBackgroundResource(R.drawable.text_follow_bg)
        }
    }

    private fun updateImages(detail: JSONArray?) {
        // A null or empty PH array hides the whole image strip.
        if (detail == null || detail.length() == 0) {
            headBinding.relativeLayout.visibility = View.GONE
            return
        }
        headBinding.relativeLayout.visibility = View.VISIBLE
        val marginLeft = resources.getDimensionPixelOffset(R.dimen.spacing_normal)
        val imgSize = resources.getDimensionPixelOffset(R.dimen.size_68)
        // Clears thumbnails from an earlier load so that reloading does not duplicate them.
        headBinding.linearLayout2.removeAllViews()
        val images = ArrayList<String>()
        for (i in 0 until detail.length()) {
            val picUrl = detail.optString(i)
            // Empty URLs are dropped before the views are built, so index i matches the list
            // passed to PhotoViewActivity.
            if (!TextUtils.isEmpty(picUrl)) images.add(picUrl)
        }
        for (i in images.indices) {
            val image = images[i]
            val img = ImageView(this)
            val lp = LinearLayout.LayoutParams(imgSize, imgSize)
            lp.leftMargin = marginLeft
            img.layoutParams = lp
            img.scaleType = ImageView.ScaleType.CENTER_CROP
            // The placeholder is visible until ImageLoadManager delivers the image.
            img.setImageResource(R.mipmap.img_default_logo)
            img.setOnClickListener {
                val intent = Intent(this@HCHWaterDetailActivity, PhotoViewActivity::class.java)
                intent.putExtra("EXTRA_SHARE_IMAGES", images)
                // The viewer opens on the tapped image within the full list.
                intent.putExtra("EXTRA_POSITION", i)
                startActivity(intent)
            }
            ImageLoadManager.getInstance().displayImage(mContext, image, img)
            headBinding.linearLayout2.addView(img)
        }
    }

    /**
     * Keeps the reply target and returns false while the input still has text; otherwise it resets
     * to a top-level comment. sendComment clears the input first, so its call always resets.
     */
    private fun cancelReplyComment(): Boolean {
        if (mBinding.commentInput.text.isNotEmpty()) return false
        replyCommentId = "0"
        mBinding.commentInput.setHint(R.string.please_enter_comment)
        return true
    }

    fun replyComment(position: Int) {
        // Negative indexes are ignored.
        if (position < 0) return
        val comment = commentAdapter!!.getItem(position) as CommentBean
        // From here on, any comment sent is posted as a reply to this comment until
        // cancelReplyComment resets it.
        replyCommentId = comment.id
        mBinding.commentInput.hint = String.format(getString(R.string.reply_hint), comment.userName)
        mBinding.commentInput.setText("")
        BottomDialog.build(object : OnBindView<BottomDialog>(R.layout.fragment_comment) {
            override fun onBind(dialog: BottomDialog, v: View) {
                val tvSend = v.findViewById<TextView>(R.id.tv_send)
                val commentEditText: EditText? = v.findViewById<EditText>(R.id.et_content)
                commentEditText?.hint = String.format(getString(R.string.reply_hint), comment.userName)
                commentEditText?.let { showSoftInput(it) }
                tvSend?.setOnClickListener { v1: View? ->
                    sendComment(commentEditText?.text.toString())
                    dialog.dismiss()
                }
            }
        }).setStyle(MaterialStyle.style()).setAllowInterceptTouch(false)
            .setDialogLifecycleCallback(object : DialogLifecycleCallback<BottomDialog>() {
                    override fun onDismiss(dialog: BottomDialog) = hideSoftInput(this@HCHWaterDetailActivity)
                }).setCancelable(true).setRootPadding(0, 0, 0, 0)
            .show()
    }

    fun sendComment(comment: String?) {
        // Empty or null text is rejected before any request is made.
        if (TextUtils.isEmpty(comment)) {
            ToastUtils.show(R.string.please_enter_comment)
            return
        }
        showProgress("正在发布评论")
        val baseApi: BaseApi<BaseApi.Response> =
            AddHCHCommentApi(blackWaterId, PreferenceUtil.getUserId(this), 1, replyCommentId, comment)
        baseApi.setCallback(object : BaseApi.INetCallback<BaseApi.Response> {
            override fun onFail(resultCode: String?, resultInfo: String?) {
                cancelProgress()
                ToastUtils.show(R.string.comment_ok_failed)
            }

            override fun onSuccess(resultCode: String?, mBean: BaseApi.Response?) {
                cancelProgress()
                ToastUtils.show(R.string.comment_ok_good)
                mBinding.commentInput.setText("")
                cancelReplyComment()
                hideSoftInput(this@HCHWaterDetailActivity)
                // Reloads the list so the new comment appears.
                getBlackWaterComments(blackWaterId)
            }
        })
        baseApi.execute()
    }

    override fun initViews() {
        super.initViews()
        // System bar insets go to the left and right padding of the decor view and the bottom
        // padding of contentLayout; the top is set to 0.
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { v: View, insets: WindowInsetsCompat ->
            val inset = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(inset.left, 0, inset.right, 0)
            mBinding.contentLayout.setPadding(0, 0, 0, inset.bottom)
            insets
        }
        // Inflated before initTitleBar and initRecyclerView, which need headBinding.
        headBinding = AcBlackWaterDetialHeaderBinding.inflate(layoutInflater)
        initTitleBar()
        initRecyclerView()
    }

    override fun getViewBinding(): AcHchWaterDetialBinding {
        return AcHchWaterDetialBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * Intent extra key for the report id.
         */
        const val EXTRA_MID = "blackWaterId"
        const val TYPE_REPORT = 0
    }
}
