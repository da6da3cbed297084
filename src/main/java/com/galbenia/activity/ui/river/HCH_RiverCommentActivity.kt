/*
 * Shows the comments on one river, fetched by the river id from the launching intent. It lets a
 * logged-in user post a comment or a reply, delete their own comments, and share a screenshot with
 * a link. Tapping a row opens a dialog. Choosing reply stores that row in replyComment, and
 * sendComment then reads it to pick the target. After a post succeeds, the input is cleared, reply
 * mode is reset and the list is fetched again. The adapter picks one of two layouts for each row
 * from the comment's bodyType.
 */
package com.galbenia.activity.ui.river

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import coil.load
import coil.transform.CircleCropTransformation

import com.bm.pollutionmap.bean.CommentBean
import com.bm.pollutionmap.http.api.BaseApi
import com.bm.pollutionmap.http.api.hch.AddHCHCommentApi
import com.bm.pollutionmap.http.api.hch.GetHCHCommentListApi
import com.bm.pollutionmap.http.api.share.DeleteCommentApi
import com.bm.pollutionmap.share.UmengLoginShare
import com.bm.pollutionmap.util.BitmapUtils
import com.bm.pollutionmap.util.DateUtils
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.util.Tools
import com.bm.pollutionmap.view.CustomListDialog
import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drake.serialize.intent.bundle
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.databinding.AcHchRiverCommentListBinding
import com.galbenia.activity.ext.ImageExt
import com.galbenia.activity.ext.hideSoftInput
import com.galbenia.activity.ext.setWindowSoftInput
import com.galbenia.activity.ext.setup
import com.galbenia.activity.ext.showSoftInput
import com.galbenia.activity.ui.login.QuickLoginActivity
import com.hjq.toast.ToastUtils
import com.umeng.analytics.MobclickAgent

import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

//河长湖长评论列表
class HCH_RiverCommentActivity : BaseActivity<AcHchRiverCommentListBinding>() {
    /**
     * The comment being answered. While it is null, sendComment posts a top-level comment on the
     * river. It is set by replyComment(position) and cleared by cancelReplyComment.
     */
    var replyComment: CommentBean? = null

    /**
     * Both values are filled from the launching intent's extras and default to 0 and an empty
     * string. The companion keys below are spelled the same as these property names.
     */
    private var riverId: Int by bundle(0)
    private var riverName: String by bundle("")

    companion object {
        @JvmField
        var EXTRA_RIVER_ID = "riverId"
        @JvmField
        var EXTRA_RIVER_NAME = "riverName"

        const val SHARE_COMMENT_1 = 0
        const val SHARE_COMMENT_2 = 1
    }

    /**
     * Lazy, so initRecyclerView and initEvents both use this one instance.
     */
    private val adapter by lazy { CommentAdapter() }

    override fun initViews() {
        super.initViews()

        initTitleBar()
        initRecyclerView()
        initKeyboard()
    }

    override fun loadData() {
        super.loadData()

        getCommentList()
    }

    private fun initKeyboard() {
        setWindowSoftInput(mBinding.commentListLayout, null, null, 0, true)
    }

    private fun initRecyclerView() {
        mBinding.recyclerView.setup()
        mBinding.recyclerView.adapter = adapter
    }

    override fun initEvents() {
        super.initEvents()

        mBinding.submitButton.setOnClickListener {
            // A user who is not logged in is sent to the login screen. Nothing is posted, and the
            // typed text stays in the input.
            if (PreferenceUtil.getLoginStatus(this)) {
                MobclickAgent.onEvent(this, "EVENT_COUNT_SHARE_COMMENTS")
                sendComment()
            } else {
                startActivity(Intent(this, QuickLoginActivity::class.java))
            }
        }

        adapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as CommentBean
            val userId = PreferenceUtil.getUserId(this)
            val commentId = bean.id
            // For the user's own comment the dialog lists reply at index 0 and delete at index 1.
            // For anyone else's comment it lists only reply, so index 1 cannot be chosen.
            val showCopy = bean.uid == userId
            var itemsList: Array<String> = emptyArray()
            if (showCopy) {
                itemsList = itemsList.plus(getString(R.string.reply))
                itemsList = itemsList.plus(getString(R.string.delete))
            } else {
                itemsList = itemsList.plus(getString(R.string.reply))
            }

            val bundle = Bundle()
            // The dialog gets its entries through its arguments bundle under the key "items".
            bundle.putStringArray("items", itemsList)
            val dialogFrag = Fragment.instantiate(
                this,
                CustomListDialog::class.java.name,
                bundle
            ) as CustomListDialog
            dialogFrag.show(supportFragmentManager, "CustomListDialog")
            // The index `which` follows the order of itemsList, so reply and delete must stay at
            // indexes 0 and 1.
            dialogFrag.setOnItemClickListener { which ->
                if (which == 0) {
                    replyComment(position)
                } else if (which == 1) {
                    deleteComment(commentId, position)
                }
            }
        }
    }

    fun replyComment(position: Int) {
        // Negative positions such as -1 are ignored, and reply mode is left as it was.
        if (position < 0) {
            return
        }
        val bean = adapter.getItem(position)
        replyComment = bean

        // The hint names the user being answered. The text is cleared so the reply starts empty,
        // and the input is focused so the keyboard can open on it.
        mBinding.commentInput.hint = String.format(getString(R.string.reply_user), bean.userName)
        mBinding.commentInput.setText("")
        mBinding.commentInput.requestFocus()
        mBinding.commentInput.showSoftInput()
    }

    private fun initTitleBar() {
        mBinding.titleBar.titleBar.setTitleMainText(
            String.format(
                getString(R.string.river_name_comment),
                riverName
            )
        )
        mBinding.titleBar.titleBar.setOnLeftTextClickListener {
            this.finish()
        }
        mBinding.titleBar.titleBar.setRightTextDrawable(R.drawable.ic_title_share)
        mBinding.titleBar.titleBar.setOnRightTextClickListener {
            // Sharing requires AppConfig.isLogin. Otherwise the login screen opens instead.
            if (AppConfig.isLogin) {
                realShare()
            } else {
                startActivity(Intent(this, QuickLoginActivity::class.java))
            }
        }
    }

    private fun realShare() {
        val sb = StringBuilder()
        // The current time in milliseconds is passed as a string and formatted to the hour. It
        // leads the share text, followed by a full-width comma.
        val date =
            Tools.formatDate(System.currentTimeMillis().toString(), "yyyy年MM月dd日HH点")
        sb.append(date).append("，")

        sb.append("分享#蔚蓝地图#上一条关于").append(riverName).append("水体观察和举报的讨论。")

        // The river name is URL-encoded so it can go in the link's query string. If encoding
        // throws, the raw name is used instead.
        var encode = riverName
        try {
            encode = URLEncoder.encode(riverName, "utf-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        // The shared link carries the river id as hchid and the encoded name as RM, with userid
        // fixed at 0.
        val shareContent =
            String.format(
                "http://api.riverwatch.example/commentDetail.html?" +
                        "hchid=%1s&userid=0&RM=%2s", riverId, encode
            )

        // Captures the whole root view as a bitmap, runs it through UmengLoginShare and saves the
        // result to a file for the share board. The !! throws if no image comes back.
        val shareImage =
            UmengLoginShare.getScalerOiginalImagePath(this, BitmapUtils.getViewBitmap(mBinding.root))
        val path = ImageExt.saveBitmap(shareImage!!, mContext)
        UmengLoginShare.ShowShareBoard(
            this, File(path), shareContent, "", sb.toString(),
            2, null
        )
    }

    private fun deleteComment(commentId: String, position: Int) {
        val userId = PreferenceUtil.getUserId(this)
        // Uses the same literal type 3 that the list fetch and top-level posts use.
        val api: BaseApi<BaseApi.Response> =
            DeleteCommentApi(commentId, userId, "3")
        api.setCallback(object : BaseApi.INetCallback<BaseApi.Response> {
            override fun onFail(code: String?, message: String?) {
                ToastUtils.show(message)
            }

            override fun onSuccess(code: String?, response: BaseApi.Response?) {
                // On success the row is removed locally at the position captured when it was
                // tapped, and the list is not fetched again. On failure the server message is
                // shown as a toast.
                adapter.removeAt(position)
            }
        })
        api.request()
    }

    private fun sendComment() {
        val comment = mBinding.commentInput.text.toString()
        // Empty input shows a toast and sends nothing.
        if (TextUtils.isEmpty(comment)) {
            ToastUtils.show(R.string.content_must_not_be_null)
            return
        }
        // With no reply target, the post goes to the river itself with comment id "0" and type 3.
        // For example, riverId 42 gives bodyId "42". When replying, all three values are copied
        // from the stored comment instead.
        var bodyId = riverId.toString()
        var commentId = "0"
        var bodyType: Int = 3
        if (replyComment != null) {
            bodyId = replyComment!!.bodyId
            commentId = replyComment!!.id
            bodyType = replyComment!!.bodyType
        }

        // Both callbacks close this progress indicator. On failure the text and reply mode are
        // kept, so the user can send again.
        showProgress(getString(R.string.commit_ing))

        val api: BaseApi<BaseApi.Response> = AddHCHCommentApi(
            bodyId, PreferenceUtil.getUserId(this), bodyType,
            commentId, comment
        )
        api.setCallback(object : BaseApi.INetCallback<BaseApi.Response> {
            override fun onFail(code: String?, message: String?) {
                cancelProgress()
            }

            override fun onSuccess(code: String?, response: BaseApi.Response?) {
                cancelProgress()
                ToastUtils.show(R.string.commit_succeed)
                mBinding.commentInput.setText("")
                // The input is empty now, so reply mode is reset and later comments are top-level.
                cancelReplyComment()
                this@HCH_RiverCommentActivity.hideSoftInput()
                getCommentList()
            }
        })
        api.request()
    }

    /**
     * Reply mode is kept, and false returned, while the input still holds text. Otherwise the
     * target is dropped and the default hint restored.
     */
    private fun cancelReplyComment(): Boolean {
        if (mBinding.commentInput.text.isNotEmpty()) {
            return false
        }
        replyComment = null
        mBinding.commentInput.setHint(R.string.content_must_not_be_null)
        return true
    }


    private fun getCommentList() {
        // Fetches this river's comments with type 3. On success the whole adapter list is
        // replaced. On failure the rows already shown stay unchanged.
        val param = GetHCHCommentListApi(riverId.toString(), 3)
        param.setCallback(object : BaseApi.INetCallback<List<CommentBean>> {
            override fun onFail(code: String?, message: String?) {

            }

            override fun onSuccess(code: String?, commentBeen: List<CommentBean>) {
                adapter.setList(commentBeen)
            }
        })
        param.request()
    }

    inner class CommentAdapter :
        BaseDelegateMultiAdapter<CommentBean, BaseViewHolder>() {

        init {
            // 河流主体的评论用类型0，其他主体的评论用类型1
            setMultiTypeDelegate(object : BaseMultiTypeDelegate<CommentBean>() {
                override fun getItemType(data: List<CommentBean>, position: Int): Int {
                    // Example: a row whose bodyType equals BODY_TYPE_RIVER gets type 0, which uses
                    // item_river_comment_1 and bindCommentView. Any other bodyType gets type 1,
                    // which uses item_river_comment_2 and bindBodyView.
                    return if (data[position].bodyType == CommentBean.BODY_TYPE_RIVER) {
                        0
                    } else {
                        1
                    }
                }
            })
            // The type ids registered here must match the values returned by getItemType, or
            // convert binds the wrong layout.
            getMultiTypeDelegate()?.let {
                it.addItemType(0, R.layout.item_river_comment_1)
                    ?.addItemType(1, R.layout.item_river_comment_2)
            }

        }

        override fun convert(holder: BaseViewHolder, item: CommentBean) {
            // getItemType only returns 0 or 1, so every row reaches one of these branches.
            when (holder.itemViewType) {
                0 -> {
                    bindCommentView(holder, item)
                }
                1 -> {
                    bindBodyView(holder, item)
                }
            }
        }

        fun bindCommentView(holder: BaseViewHolder, bean: CommentBean) {
            // Coil loads the avatar with a circle crop. The placeholder image is shown while
            // loading, on error, and when the URL is null.
            holder.getView<ImageView>(R.id.avatarView).load(bean.userImage) {
                transformations(CircleCropTransformation())
                placeholder(R.mipmap.item_share_placeholder)
                error(R.mipmap.item_share_placeholder)
                fallback(R.mipmap.item_share_placeholder)
            }

            holder.setText(R.id.nameView, bean.userName)
            holder.setText(R.id.timeView, DateUtils.formatTime(bean.time))

            // A replyCommentId of "0" marks a top-level comment, matching the commentId "0" that
            // sendComment posts. Otherwise the text is formatted with the name of the user being
            // answered, followed by the comment.
            if ("0" == bean.replyCommentId) {
                holder.setText(R.id.commentView, bean.comment)
            } else {
                val commentReplyUser =
                    String.format(
                        getString(R.string.comment_content),
                        bean.replyUserName, bean.comment
                    )
                holder.setText(R.id.commentView, commentReplyUser)
            }
        }

        /**
         * The top of the row shows the body's author, time and up to three images. Below that, the
         * comment itself is shown in the comment* views.
         */
        fun bindBodyView(holder: BaseViewHolder, bean: CommentBean) {
            holder.getView<ImageView>(R.id.avatarView).load(bean.bodyUserImage) {
                transformations(CircleCropTransformation())
                placeholder(R.mipmap.item_share_placeholder)
                error(R.mipmap.item_share_placeholder)
                fallback(R.mipmap.item_share_placeholder)
            }

            holder.setText(R.id.nameView, bean.bodyUserName)
            holder.setText(R.id.timeView, DateUtils.formatTime(bean.bodyTime))

            // In this layout the comment text goes to commentContentView further down, so
            // commentView is hidden.
            holder.getView<TextView>(R.id.commentView).visibility = View.GONE

            val imageView1 = holder.getView<ImageView>(R.id.bodyImage1)
            val imageView2 = holder.getView<ImageView>(R.id.bodyImage2)
            val imageView3 = holder.getView<ImageView>(R.id.bodyImage3)
            // The whole image row is shown or hidden based only on whether the first image is
            // non-blank.
            if (bean.bodyImage1.isNotBlank()) {
                holder.getView<LinearLayout>(R.id.commentImageLayout).visibility = View.VISIBLE
                ImageLoadManager.getInstance().displayImage(
                    mContext, bean.bodyImage1, imageView1
                )
            } else {
                holder.getView<LinearLayout>(R.id.commentImageLayout).visibility = View.GONE
            }
            // A blank image 2 or 3 clears the image a recycled view held from an earlier row.
            if (bean.bodyImage2.isNotBlank()) {
                ImageLoadManager.getInstance().displayImage(
                    mContext, bean.bodyImage2, imageView2
                )
            } else {
                imageView2.setImageDrawable(null)
            }
            if (bean.bodyImage3.isNotBlank()) {
                ImageLoadManager.getInstance().displayImage(
                    mContext, bean.bodyImage3, imageView3
                )
            } else {
                imageView3.setImageDrawable(null)
            }

            // 评论者信息
            holder.getView<ImageView>(R.id.commentAvatarView).load(bean.userImage) {
                transformations(CircleCropTransformation())
                placeholder(R.mipmap.item_share_placeholder)
                error(R.mipmap.item_share_placeholder)
                fallback(R.mipmap.item_share_placeholder)
            }

            holder.setText(R.id.commentNameView, bean.userName)
            holder.setText(R.id.commentTimeView, bean.time)

            // Follows the same reply rule as bindCommentView, but writes to commentContentView.
            if ("0" == bean.replyCommentId) {
                holder.setText(R.id.commentContentView, bean.comment)
            } else {
                val commentReplyUser =
                    String.format(
                        getString(R.string.comment_content),
                        bean.replyUserName, bean.comment
                    )
                holder.setText(R.id.commentContentView, commentReplyUser)
            }
        }
    }

    override fun getViewBinding(): AcHchRiverCommentListBinding =
        AcHchRiverCommentListBinding.inflate(layoutInflater)

}
