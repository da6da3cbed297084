/*
 * Shows one news video with its comment thread and lets the user collect the item, share it, and
 * post, reply to or delete comments. The NewsBean read from the intent bundle supplies the title,
 * video URL, cover image, id and type to every request. Comment actions go through shared fields:
 * isP, shareCommentBean and topId are set by the click handlers and read later when the reply
 * dialog submits. After any successful add or delete, loadData refetches the list and hands it to
 * the adapter, and lifecycle callbacks pause, resume and release the player.
 */
package com.galbenia.activity.ui.home.news

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.bm.pollutionmap.adapter.PopularCommentListAdapter
import com.bm.pollutionmap.bean.NewsBean
import com.bm.pollutionmap.bean.PopularCommentBean
import com.bm.pollutionmap.http.ApiNewsUtils
import com.bm.pollutionmap.http.api.BaseApi
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.share.UmengLoginShare
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.util.spannable.ContextProvider
import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.drake.serialize.intent.bundle
import com.dueeeke.videocontroller.StandardVideoController
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.config.WebUrl
import com.galbenia.activity.databinding.IpeVideoDetailsLayoutBinding
import com.galbenia.activity.ext.showSoftInput
import com.galbenia.activity.ui.login.QuickLoginActivity
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.style.MaterialStyle
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements the adapter's reply listener, so both onReplyClick overloads and onDeleteClick are
 * called from list rows.
 */
@SuppressLint("MissingInflatedId")
class VideoDetailsActivity : BaseActivity<IpeVideoDetailsLayoutBinding>(), PopularCommentListAdapter.ReplyClickListener{
    /**
     * Flips as soon as a request is sent, whatever the reply, so the next tap sends the opposite
     * request.
     */
    private var isPraiseStatus: Boolean = true// true：点击时收藏，false：点击时取消收藏
    /**
     * Holds the most recent comment list from loadData; it is replaced wholesale on each reload.
     */
    private var plist: List<PopularCommentBean>? = null
    /**
     * Set only by the group/child reply overload and used as the current-comment id when isP is
     * false.
     */
    var topId: String? = null
    /**
     * Read from the launching intent's extras, falling back to a fresh NewsBean when the extra is
     * absent.
     */
    var newsBean: NewsBean by bundle(NewsBean())
        private set
    /**
     * The comment being replied to; replyComment stores it here and the dialog's send button reads
     * it back with !!.
     */
    var shareCommentBean: PopularCommentBean? = null
    private var adapter: PopularCommentListAdapter? = null
    private var controller: StandardVideoController<*>? = null
    /**
     * Chooses how senComment receives ids: true sends this comment's topCommentId and id, false
     * sends its id as the top id and topId as the current id.
     */
    var isP = true


    override fun getViewBinding(): IpeVideoDetailsLayoutBinding {
        return IpeVideoDetailsLayoutBinding.inflate(layoutInflater)
    }

    /**
     * Builds the views in this order: title bar, player, then the list adapter, which loadData
     * dereferences with !!.
     */
    override fun initViews() {
        super.initViews()

        initTitleBar()
        initVideoPlay()
        initListView()
    }
    private fun initTitleBar() {
            mBinding.titlebar.titleBar.setTitleMainText(newsBean.title);
            mBinding.titlebar.titleBar.setOnLeftTextClickListener {  finish()  }
    }
    /**
     * The controller is created before the video view receives it, and its thumbnail view is the
     * target for the cover image.
     */
    private fun initVideoPlay(){
        controller = StandardVideoController(this)
        mBinding.videoView.setUrl(newsBean.url)
        mBinding.videoView.setVideoController(controller)

        //加载视频封面
        ImageLoadManager.getInstance().loadImage(ContextProvider.context,newsBean.imageUrl,controller!!.getThumb())

    }
    private fun initListView() {

        adapter = PopularCommentListAdapter(this, newsBean.id, newsBean.type)
        adapter!!.setOnItemReplyClickListener(this)
        mBinding.listView.adapter = adapter
    }
    /**
     * Fetches comments for this news id and current user and replaces the adapter's data with the
     * result; errors change nothing on screen.
     */
    override fun loadData() {
        super.loadData()
        ApiNewsUtils.getCommentList(AppConfig.userId, newsBean.id, object : BaseApi.INetCallback<List<PopularCommentBean>> {
            override fun onSuccess(message: String?, s: List<PopularCommentBean>?) {
                plist = s
                adapter!!.setData(plist)
            }

            override fun onError(code: String?, msg: String?) {

            }
        })
    }

    override fun initEvents() {
        super.initEvents()

        mBinding.imageButton2.setOnClickListener {
            onShare()
        }
        mBinding.imageButton1.setOnClickListener {
            onPraise()
        }
        // The comment box only opens for logged-in users; others are sent to the quick login
        // screen instead.
        mBinding.textView.setOnClickListener{
            if (AppConfig.isLogin) {
                // Creates a new bean with id and topCommentId "0", which become the ids sent for a
                // new comment, and passes it on; replyComment then stores it in the field.
                val shareCommentBean = PopularCommentBean()
                isP=true
                shareCommentBean.id = "0"
                shareCommentBean.topCommentId = "0"
                shareCommentBean.commentUserName = ""
                replyComment(shareCommentBean)
            } else {
                startActivity(Intent(mContext, QuickLoginActivity::class.java))
            }
        }

    }

    // 收藏
    private fun onPraise() {
        // Chooses collect or cancel from the flag; each branch sets the button icon only when the
        // JSON reply has "S" equal to 1.
        if (isPraiseStatus) {
            NewsDataManager.getInstance().collect(newsBean, object : BaseV2Api.INetCallback<String> {
                override fun onError(code: String?, msg: String?) {
                    ToastUtils.show(mContext.getString(R.string.collection_failed))
                }

                override fun onSuccess(message: String?, s: String) {
                    try {
                        val json = JSONObject(s)
                        val result = json.optInt("S")
                        if (result == 1) {
                            ToastUtils.show(mContext.getString(R.string.collected))
                            mBinding.imageButton1.setImageResource(R.drawable.play_ic_active)
                        } else {
                            ToastUtils.show(mContext.getString(R.string.collection_failed))
                        }
                    } catch (e: Exception) {
                    }
                }
            })
            isPraiseStatus = false
        } else {
            NewsDataManager.getInstance().cancelCollect(newsBean, object : BaseV2Api.INetCallback<String> {
                override fun onError(code: String?, msg: String?) {
                    ToastUtils.show(mContext.getString(R.string.collection_failed))
                }

                override fun onSuccess(message: String?, s: String) {
                    try {
                        val json = JSONObject(s)
                        val result = json.optInt("S")
                        if (result == 1) {
                            ToastUtils.show(mContext.getString(R.string.cancel_collect))
                            mBinding.imageButton1.setImageResource(R.drawable.play_ic_disenable)
                        } else {
                            ToastUtils.show(mContext.getString(R.string.collection_failed))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
            isPraiseStatus = true
        }
    }

    // 分享
    private fun onShare() {
            // Fills the share URL template with the video URL and then the cover image URL, in
            // that order.
            val url = String.format(WebUrl.getNEWS_SHARE(), newsBean.url, newsBean.imageUrl)
            val title = newsBean.title
            // The share text joins the title in quotes, a hashtag and the link on a new line.
            val shareTitle = "对话绿色生活：\"" + title + "\"#蔚蓝地图#\n" + url
            UmengLoginShare.ShowShareBoard2(this, newsBean.imageUrl, url, title, shareTitle, object : UMShareListener {
                override fun onStart(share_media: SHARE_MEDIA) {}
                override fun onResult(share_media: SHARE_MEDIA) {}
                override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {}
                override fun onCancel(share_media: SHARE_MEDIA) {}
            })
    }
    /**
     * Opens a bottom sheet whose hint names the replied-to user; the text is checked only when the
     * send button is pressed.
     */
    private fun replyComment(shareCommentBean: PopularCommentBean?) {
        this.shareCommentBean = shareCommentBean
        val placeHolder = getString(R.string.reply_x) + this.shareCommentBean!!.commentUserName
        BottomDialog.build(object : OnBindView<BottomDialog>(R.layout.comment_details_menu_view) {
            override fun onBind(dialog: BottomDialog, v: View) {
                val contentTx = v.findViewById<EditText>(R.id.contentTv)
                val textView = v.findViewById<TextView>(R.id.tv)
                contentTx.hint = placeHolder
                contentTx.showSoftInput()
                textView.setOnClickListener { view: View ->
                    if (contentTx.text.toString().trim().length == 0) {
                        ToastUtils.show("评论内容不能为空")
                        return@setOnClickListener
                    }
                    val content = contentTx.text.toString().trim()
                    // isP is read at send time, so the value set by the last click handler decides
                    // which ids are sent.
                    if (isP) {
                        senComment(newsBean.id, AppConfig.userId, this@VideoDetailsActivity.shareCommentBean!!.topCommentId, this@VideoDetailsActivity.shareCommentBean!!.id, content)
                    } else {
                        senComment(newsBean.id, AppConfig.userId, this@VideoDetailsActivity.shareCommentBean!!.id, topId, content)
                    }
                    dialog.dismiss()
                }
            }
        })
                .setStyle(MaterialStyle.style())
                .setAllowInterceptTouch(false)
                .setCancelable(true)
                .setRootPadding(0, 0, 0, 0)
                .show()
    }
    /**
     * Posts a comment with the item type and fixed arguments 1 and 10; on success it reloads the
     * whole list before showing the confirmation toast.
     */
    fun senComment(id: String?, userId: String?, topCommentId: String?, currentId: String?, contentTx: String?) {
        ApiNewsUtils.addComment(userId, id, topCommentId, currentId, contentTx, newsBean.type, 1, 10, object : BaseApi.INetCallback<BaseApi.Response> {
            override fun onError(code: String?, msg: String?) {
                ToastUtils.show(msg)
            }

            override fun onSuccess(s: String?, response: BaseApi.Response?) {
                loadData()
                ToastUtils.show(getString(R.string.pgg_true))
            }
        })
    }
    //pause
    override fun onPause() {
        super.onPause()
        mBinding.videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.videoView.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.videoView.release()
    }

    /**
     * Reply from a row inside a thread: it clears isP and keeps the thread's topId for senComment.
     */
    override fun onReplyClick(v: View?, groupPosition: Int, childPosition: Int, data: PopularCommentBean?, topId: String?) {
        isP=false
        if (data!=null) {
            shareCommentBean = data
            this.topId = topId
            // The user's own comment that is not itself a reply gets the reply/delete menu; any
            // other comment opens the reply dialog directly.
            if (TextUtils.equals(data.commentUserId, AppConfig.userId) && TextUtils.isEmpty(data.replyUserName)) {
                delete(data.id, groupPosition, data)
            } else {
                replyComment(data)
            }
        }
    }

    /**
     * Reply from a top-level row: it sets isP, and compares the author with the id stored in
     * preferences rather than AppConfig.userId.
     */
    override fun onReplyClick(
        view: View?,
        position: Int,
        shareCommentBean: PopularCommentBean
    ) {
        isP=true
        val currentUserId = PreferenceUtil.getUserId(this)
        if (TextUtils.equals(shareCommentBean.commentUserId, currentUserId) && TextUtils.isEmpty(shareCommentBean.replyUserName)) {
            delete(shareCommentBean.id,position,shareCommentBean)
        } else {
            replyComment(shareCommentBean)
        }
    }
    /**
     * Shows a two-item menu: index 0 reopens the reply dialog, index 1 deletes the comment.
     */
    private fun delete(id: String, position: Int, shareCommentBean: PopularCommentBean) {
        BottomMenu.show(arrayOf(getString(R.string.reply_x), getString(R.string._del))).setOnMenuItemClickListener { dialog, text, which ->
            if(which==0) {
                // The reply dialog opens 100 ms later, posted on the list view, not inside the
                // menu callback.
                mBinding.listView.postDelayed({replyComment(shareCommentBean)},100)
            } else if(which==1){
                    // A successful delete from this menu reloads the list and shows a toast, as
                    // onDeleteClick does.
                    ApiNewsUtils.deleteComment(
                        shareCommentBean.commentUserId,
                        newsBean.id,
                        shareCommentBean.id,
                        newsBean.type,
                        newsBean.pageIndex,
                        10,
                        object : BaseApi.INetCallback<BaseApi.Response> {
                            override fun onSuccess(message: String?, s: BaseApi.Response?) {
                                loadData()
                                ToastUtils.show(R.string.comment_removed)
                            }

                            override fun onError(code: String?, msg: String?) {
                                ToastUtils.show(msg)
                            }
                        })

            }
            false
        }.setCancelButton(getString(R.string.cancel))

    }

    /**
     * Deletes at once without a menu, sending the comment author, news id, comment id, type, the
     * bean's page index and a size of 10.
     */
    override fun onDeleteClick(v: View?, groupPosition: Int, data: PopularCommentBean) {
        ApiNewsUtils.deleteComment(
            data.commentUserId,
            newsBean.id,
            data.id,
            newsBean.type,
            newsBean.pageIndex,
            10,
            object : BaseApi.INetCallback<BaseApi.Response> {
                override fun onSuccess(message: String?, s: BaseApi.Response?) {
                    loadData()
                    ToastUtils.show(R.string.comment_removed)
                }
                override fun onError(code: String?, msg: String?) {
                    ToastUtils.show(msg)
                }
            })
    }

}
