/*
 * Binds a list of news items to three row layouts (video, one image, three images) and handles
 * taps on the share, comment and praise views inside rows. A delegate picks each row's view type
 * from the item's isUrl flag and image URLs, and convert sends the holder to the matching bind
 * method. Taps on registered child views reach onItemChildClick, which opens the share board,
 * opens VideoDetailsActivity or toggles praise. Praise and share first check the login status and
 * open QuickLoginActivity instead when logged out. Praise results are written back into the
 * NewsBean, so later rebinds show the same state.
 */
package com.galbenia.activity.adapter

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.mibelix.videoplay.JCVideoPlayer
import com.mibelix.videoplay.JCVideoPlayerStandard
import com.bm.pollutionmap.activity.news.NewsDataManager
import com.bm.pollutionmap.activity.news.VideoDetailsActivity
import com.bm.pollutionmap.bean.NewsBean
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.share.UmengLoginShare
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.util.spannable.ContextProvider
import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.ui.login.QuickLoginActivity
import com.hjq.toast.ToastUtils
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

import java.io.Serializable

import org.json.JSONException
import org.json.JSONObject

/**
 * 新闻资讯适配器
 */
class NewsListAdapter : BaseDelegateMultiAdapter<NewsBean, BaseViewHolder>(), OnItemChildClickListener {

    /**
     * Only stores the value and does not refresh the list, so new highlighting shows on rows bound
     * after the call.
     */
    fun setKeyword(keyword: String?) {
        this.keyword = keyword
    }

    /**
     * Space-separated words that setKeyWord highlights in titles; null or empty means no
     * highlighting.
     */
    private var keyword: String? = null

    /**
     * These ints are the view types returned by the delegate, registered with layouts in init and
     * matched in convert, so all three places must use the same values.
     */
    companion object {

        /*type:2*/
        private const val IMG_TXT_ONE = 2
        /*type:3*/
        private const val IMG_TXT_THREE = 3
        /*type:1*/
        private const val VIDEO = 1


    }


    init {
        // The delegate runs before a row is bound and its result picks the layout, so a changed
        // item only changes layout once it is rebound.
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<NewsBean>() {
            override fun getItemType(data: List<NewsBean>, index: Int): Int {
                val itemBean: NewsBean = data[index]
                // isUrl is compared as a string, so only exactly "2" gives a video row; any other
                // value, including null, falls through to the image checks.
                return if (itemBean.isUrl == "2") {//判断是否是视频
                    VIDEO
                } else {
                    // One empty URL is enough for the one-image layout: with imageUrl and
                    // imageUrl2 set but imageUrl3 empty, the row is IMG_TXT_ONE, and only three
                    // non-empty URLs give IMG_TXT_THREE.
                    if (TextUtils.isEmpty(itemBean.imageUrl) || TextUtils.isEmpty(itemBean.imageUrl2) || TextUtils.isEmpty(itemBean.imageUrl3))
                        IMG_TXT_ONE// 一图模式
                    else
                        IMG_TXT_THREE// 三图模式
                }
            }
        })
        // Maps each view type to its layout; the type ints from the delegate have to be registered
        // here or the row has no layout.
        getMultiTypeDelegate()
            ?.addItemType(VIDEO, R.layout.ipe_news_video_item_layout)
            ?.addItemType(IMG_TXT_ONE, R.layout.fragment_news_one)
            ?.addItemType(IMG_TXT_THREE, R.layout.fragment_news_three)
        // The adapter is its own child-click listener, and the ids below are the views whose taps
        // reach onItemChildClick.
        setOnItemChildClickListener(this)
        addChildClickViewIds(R.id.tv_share, R.id.tv_comment, R.id.tv_praise)
    }

    override fun convert(holder: BaseViewHolder, item: NewsBean) {
        // Unknown types fall to the else branch and bind nothing.
        when (holder.itemViewType) {
            VIDEO -> onVideoViewHolder(holder, item)//视频加载
            IMG_TXT_ONE -> onImgTextOneViewHolder(holder, item)//单图片加载
            IMG_TXT_THREE -> onImgTextThreeViewHolder(holder, item)//三张图片加载
            else -> null
        }
    }

    /**
     * 三图新闻
     * */
    private fun onImgTextThreeViewHolder(
        helper: BaseViewHolder,
        itemBean: NewsBean
    ) {
        // Unlike the one-image row, this title is set as plain text and keywords are not
        // highlighted.
        helper.setText(R.id.news_title, itemBean.title)
        val fromView = helper.getView<TextView>(R.id.news_from)
        if (!TextUtils.isEmpty(itemBean.source)) {
            fromView.visibility = View.VISIBLE
            fromView.text = itemBean.source
        } else fromView.visibility = View.GONE
        // Both badges are set in every branch because holders are recycled and a view would
        // otherwise keep the visibility from an earlier item; 1 shows the top badge, 2 shows the
        // sun badge, any other value hides both.
        if (itemBean.isTopOrSun == 1) { //置顶
            helper.getView<View>(R.id.news_top).visibility = View.VISIBLE
            helper.getView<View>(R.id.news_sun).visibility = View.GONE
        } else if (itemBean.isTopOrSun == 2) { //置沉
            helper.getView<View>(R.id.news_sun).visibility = View.VISIBLE
            helper.getView<View>(R.id.news_top).visibility = View.GONE
        } else {
            helper.getView<View>(R.id.news_sun).visibility = View.GONE
            helper.getView<View>(R.id.news_top).visibility = View.GONE
        }
        // 加载图片
        val image1 = helper.getView<ImageView>(R.id.news_image1)
        val image2 = helper.getView<ImageView>(R.id.news_image2)
        val image3 = helper.getView<ImageView>(R.id.news_image3)
        // Each image is hidden when its URL is empty and shown again otherwise, so a recycled
        // holder never keeps an earlier item's image visible.
        if (!TextUtils.isEmpty(itemBean.imageUrl)) {
            image1.visibility = View.VISIBLE
            ImageLoadManager.getInstance()
                .displayImage(ContextProvider.context, itemBean.imageUrl, image1)
        } else image1.visibility = View.GONE
        if (!TextUtils.isEmpty(itemBean.imageUrl2)) {
            image2.visibility = View.VISIBLE
            ImageLoadManager.getInstance()
                .displayImage(ContextProvider.context, itemBean.imageUrl2, image2)
        } else image2.visibility = View.GONE
        if (!TextUtils.isEmpty(itemBean.imageUrl3)) {
            image3.visibility = View.VISIBLE
            ImageLoadManager.getInstance()
                .displayImage(ContextProvider.context, itemBean.imageUrl3, image3)
        } else image3.visibility = View.GONE
    }


    /**
     * 一图新闻
     * */
    private fun onImgTextOneViewHolder(
        helper: BaseViewHolder,
        itemBean: NewsBean
    ) {
        val title = itemBean.title
        // The title goes through setKeyWord, so any words from keyword that appear in it are
        // coloured.
        helper.setText(R.id.news_title, setKeyWord(title))
        val fromView = helper.getView<TextView>(R.id.news_from)
        if (!TextUtils.isEmpty(itemBean.source)) {
            fromView.visibility = View.VISIBLE
            fromView.text = itemBean.source
        } else fromView.visibility = View.GONE
        if (itemBean.isTopOrSun == 1) { //置顶
            helper.getView<View>(R.id.news_top).visibility = View.VISIBLE
            helper.getView<View>(R.id.news_sun).visibility = View.GONE
        } else if (itemBean.isTopOrSun == 2) { //置沉
            helper.getView<View>(R.id.news_sun).visibility = View.VISIBLE
            helper.getView<View>(R.id.news_top).visibility = View.GONE
        } else {
            helper.getView<View>(R.id.news_sun).visibility = View.GONE
            helper.getView<View>(R.id.news_top).visibility = View.GONE
        }
        // Only the first image URL is used in this layout, even when imageUrl2 is also set.
        val image = helper.getView<ImageView>(R.id.news_image1)
        if (!TextUtils.isEmpty(itemBean.imageUrl)) {// 加载图片
            image.visibility = View.VISIBLE
            ImageLoadManager.getInstance()
                .displayImage(ContextProvider.context, itemBean.imageUrl, image)
        } else image.visibility = View.GONE
    }

    /**
     * 视频新闻
     */
    private fun onVideoViewHolder(helper: BaseViewHolder, item: NewsBean) {
        helper.setText(R.id.tv_title, item.title)
        helper.setText(R.id.tv_source, item.source)
        val timeView = helper.getView<TextView>(R.id.tv_time)
        // The content field is shown as the time label; it is hidden when empty and later shown or
        // hidden again by the player listener below.
        val time = item.content
        if (TextUtils.isEmpty(time)) {
            timeView.visibility = View.GONE
        } else {
            timeView.visibility = View.VISIBLE
            helper.setText(R.id.tv_time, item.content)
        }
        // Both counts are set as strings taken directly from the bean, so clickPraise must update
        // sunZan for a rebind to show the new count.
        helper.setText(R.id.tv_comment, item.commentCount)
        helper.setText(R.id.tv_praise, item.sunZan)
        val tvPraise: TextView = helper.getView(R.id.tv_praise)
        // The icon and colour follow isZan, which clickPraise updates, so a rebind after a praise
        // or unpraise keeps the same look; setBounds is needed because setCompoundDrawables draws
        // nothing without bounds.
        if (item.isZan == true) {//已点赞
            val drawable1 = ContextCompat.getDrawable(context, R.drawable.icon_video_select_zan)
            drawable1?.setBounds(
                0, 0,
                drawable1.minimumWidth, drawable1.minimumHeight
            )
            tvPraise.setCompoundDrawables(drawable1, null, null, null)
            tvPraise.setTextColor(ContextCompat.getColor(context, R.color.bobao_30_35))
        } else {//未点赞
            val drawable2 = ContextCompat.getDrawable(context, R.drawable.icon_video_zan)
            drawable2?.setBounds(
                0, 0, drawable2.minimumWidth, drawable2.minimumHeight
            )
            tvPraise.setCompoundDrawables(drawable2, null, null, null)
            tvPraise.setTextColor(Color.parseColor("#010101"))
        }
        val videoPlayer = helper.getView<JCVideoPlayerStandard>(R.id.videoPlayer)
        val url: String? = item.url
        // The player is set up again on each bind, so a recycled holder plays the URL of the item
        // it now shows.
        videoPlayer.setUp(url, 0, "")
        // The cover image goes into the player's thumbnail view, which is shown before playback
        // starts.
        ImageLoadManager.getInstance()
            .displayImage(context, item.imageUrl, videoPlayer.thumbImageView)
        // The listener keeps timeView from this bind, so the time label is hidden while the video
        // prepares or plays and shown again when it pauses, ends or fails.
        videoPlayer.setOnPlayerListener(object : JCVideoPlayer.OnPlayerListener {
            override fun onPrepared() {//准备播放
                timeView.visibility = View.GONE;
            }

            override fun onStart() {//开始播放
                timeView.visibility = View.GONE;
            }

            override fun onPause() {//暂停
                timeView.visibility = View.VISIBLE;
            }

            override fun onCompletion() {//播放完成
                timeView.visibility = View.VISIBLE;
            }

            override fun onAutoCompletion() {//自动播放完成
                timeView.visibility = View.VISIBLE;
            }

            override fun onError() {//播放错误
                timeView.visibility = View.VISIBLE;
                // On an error, all player instances are released, not only this one.
                JCVideoPlayer.releaseAllVideos()
            }
        })
    }


    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The item is read from the adapter at the tapped position and cast to NewsBean, which
        // holds because this adapter only stores NewsBean items.
        val itemBean: NewsBean = adapter.getItem(position) as NewsBean
        when (view.id) {
            R.id.tv_share -> {//分享
                sendShare(itemBean)
            }
            R.id.tv_comment -> {//评论
                val intent = Intent(context, VideoDetailsActivity::class.java)
                // The bean travels as a Serializable extra under "newsbean", so the cast needs
                // NewsBean to implement Serializable and the receiving screen must read the same
                // key.
                intent.putExtra("newsbean", itemBean as Serializable)
                context.startActivity(intent)
            }
            R.id.tv_praise -> {//点赞
                clickPraise(itemBean, view as TextView)
            }
            else -> null
        }
    }


    /**
     * 视频分享
     */
    private fun sendShare(itemBean: NewsBean) {
        // When the user is logged out, the login screen opens and nothing is shared.
        if (!PreferenceUtil.getLoginStatus(context)) {//未登录
            val intent = Intent(context, QuickLoginActivity::class.java)
            context.startActivity(intent)
            return
        }
        // The share link is built by joining the item's video URL and cover URL into a query
        // string.
        val shareUrl = "http://www.video-portal.example/apphelp/videoShare/index.html?url=" + itemBean.url + "&cover=" + itemBean.imageUrl
        val shareText = """
                对话绿色生活："${itemBean.title}"#蔚蓝地图#
                $shareUrl
                """.trimIndent()
        // The context is cast to Activity, so the adapter must be attached to a list whose context
        // is an Activity.
        UmengLoginShare.ShowShareBoard2(
            context as Activity,
            itemBean.imageUrl,
            shareUrl,
            itemBean.title,
            shareText,
            object : UMShareListener {
                override fun onStart(share_media: SHARE_MEDIA) {
                }

                override fun onResult(share_media: SHARE_MEDIA) {
                }

                override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
                }

                override fun onCancel(share_media: SHARE_MEDIA) {
                }
            })
    }

    /**
     * 点赞
     */
    private fun clickPraise(itemBean: NewsBean, tvPraise: TextView) {
        // Same login gate as sendShare: a logged-out tap opens the login screen and no request is
        // sent.
        if (!PreferenceUtil.getLoginStatus(context)) {//未登录
            val intent = Intent(context, QuickLoginActivity::class.java)
            context.startActivity(intent)
            return
        }
        // isZan picks the request: false sends a praise, true removes it.
        if (!itemBean.isZan) {
            NewsDataManager.getInstance()
                .requestNewsPraise(itemBean, object : BaseV2Api.INetCallback<String> {
                    override fun onSuccess(sign: String, data: String?) {
                        try {
                            // data.toString() gives "null" for a null body, which JSONObject
                            // rejects, and the catch below then ends the handler without changing
                            // anything.
                            val jsonObject = JSONObject(data.toString())
                            // A status of 1 in the "S" field means success; any other value,
                            // including a missing field (optInt gives 0), shows the failure toast.
                            val status = jsonObject.optInt("S")
                            if (status == 1) {
                                ToastUtils.show(context.getString(R.string.focus_add_success))
                                val drawable =
                                    ContextCompat.getDrawable(context, R.drawable.icon_video_select_zan)
                                drawable?.setBounds(
                                    0, 0, drawable.minimumWidth, drawable.minimumHeight
                                )
                                tvPraise.setCompoundDrawables(drawable, null, null, null)
                                tvPraise.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.bobao_30_35
                                    )
                                )
                                // isZan is still false here because this branch runs only for an
                                // unpraised item, so the else branch runs.
                                if (itemBean.isZan) {//当前时点赞状态
                                    tvPraise.text = itemBean.sunZan
                                } else {
                                    if (!TextUtils.isEmpty(itemBean.sunZan)) {
                                        // The displayed count and sunZan both go up by one, for
                                        // example "12" becomes "13"; a non-numeric sunZan throws,
                                        // and the catch below ends the handler after the icon has
                                        // changed but before isZan is set.
                                        val tvlastTiem: Int = itemBean.sunZan.toInt() + 1
                                        tvPraise.text = "$tvlastTiem"
                                        itemBean.sunZan = "$tvlastTiem"

                                    }
                                }
                                // isZan is set last, so the next tap on this item takes the remove
                                // branch.
                                itemBean.isZan = true
                            } else {
                                ToastUtils.show(context.getString(R.string.focus_add_fail))
                            }
                        } catch (e: Exception) {
                        }
                    }

                    override fun onFail(sign: String, msg: String) {
                        ToastUtils.show(context.getString(R.string.focus_add_fail))
                    }
                })
        } else {//取消点赞
            // Mirrors the praise branch: on success it restores the plain icon and colour and
            // lowers the count.
            NewsDataManager.getInstance()
                .requestRemovePraise(itemBean, object : BaseV2Api.INetCallback<String> {
                    override fun onSuccess(sign: String?, data: String?) {
                        // A null body is ignored: no toast is shown and the icon and count stay
                        // unchanged.
                        if (data != null) {
                            try {
                                val jsonObject = JSONObject(data)
                                val status = jsonObject.optInt("S")
                                if (status == 1) {
                                    ToastUtils.show(context.getString(R.string.focus_remove_success))
                                    val drawable =
                                        ContextCompat.getDrawable(context, R.drawable.icon_video_zan)
                                    drawable?.setBounds(
                                        0,
                                        0,
                                        drawable.minimumWidth,
                                        drawable.minimumHeight
                                    )
                                    tvPraise.setCompoundDrawables(drawable, null, null, null)
                                    tvPraise.setTextColor(Color.parseColor("#010101"))
                                    // isZan is still true here, so the decrement branch always
                                    // runs. For example, a sunZan of "13" shows "12". sunZan
                                    // is updated with the new count, so a rebind shows the same
                                    // value.
                                    if (itemBean.isZan) {
                                        if (!TextUtils.isEmpty(itemBean.sunZan)) {
                                            val tvlastTiem: Int = itemBean.sunZan.toInt() - 1
                                            tvPraise.text = "$tvlastTiem"
                                            itemBean.sunZan = "$tvlastTiem"
                                        }
                                    } else {
                                        tvPraise.text = itemBean.sunZan
                                    }
                                    // Clearing isZan makes the next tap send a praise request
                                    // again and makes rebinds use the unpraised icon.
                                    itemBean.isZan = false
                                } else {
                                    ToastUtils.show(context.getString(R.string.focus_add_fail))
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                    }

                    override fun onFail(sign: String, msg: String) {
                        ToastUtils.show(context.getString(R.string.focus_add_fail))
                    }
                })
        }
    }


    /**
     * 设置高亮值
     */
    private fun setKeyWord(title: String): CharSequence {
        // TextUtils.isEmpty also returns true for null, so keyword!! below only runs on a
        // non-empty keyword.
        if (TextUtils.isEmpty(keyword)) {
            return title
        }
        // Splitting on a single space turns repeated spaces into empty strings, and the empty
        // check below skips them.
        val ks: Array<String> = keyword!!.split(" ").toTypedArray()
        val builder = SpannableStringBuilder(title)
        for (k in ks) {
            val highlight = k
            // Only the first occurrence of each word is coloured: with keyword "air water" and
            // title "air and water air", characters 0–3 and 8–13 are coloured and the second "air"
            // is not.
            if (!TextUtils.isEmpty(highlight) && title.contains(highlight)) {
                val s = title.indexOf(highlight)
                // Each match gets its own colour span; overlapping words are both coloured, and
                // INCLUSIVE_INCLUSIVE also extends a span over text inserted at its edges.
                builder.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            R.color.color_yellow
                        )
                    ),
                    s,
                    s + highlight.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        }
        return builder
    }
}
