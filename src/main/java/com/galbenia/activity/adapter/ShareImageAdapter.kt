/*
 * Shows share posts in one of three row layouts. If the adapter is built with tabId "200", every
 * row uses the cover layout. Otherwise a row uses the like layout when the item's isPraise is
 * true, and the text-badge layout when it is false. convert sends each holder to the bind method
 * for its view type. The like row's LikeButton sends ShareZanApi or ShareZanRemoveApi requests
 * carrying cacheKey, and the callbacks keep bean.isFocus, bean.zanCount and the count label in
 * step with the heart, putting the heart back if the request fails.
 */
package com.galbenia.activity.adapter

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation

import com.bm.pollutionmap.bean.ShareBean
import com.bm.pollutionmap.http.api.BaseApi
import com.bm.pollutionmap.http.api.share.ShareZanApi
import com.bm.pollutionmap.http.api.share.ShareZanRemoveApi
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drake.spannable.addSpan
import com.drake.spannable.span.CenterImageSpan
import com.drake.spannable.span.ColorSpan
import com.galbenia.activity.R
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.ui.login.QuickLoginActivity
import com.galbenia.activity.widget.link.LikeButton
import com.galbenia.activity.widget.link.OnLikeListener
import com.galbenia.activity.widget.powerspinner.internals.dp2Px
import com.hjq.toast.ToastUtils

class ShareImageAdapter(tabId: String) : BaseDelegateMultiAdapter<ShareBean, BaseViewHolder>() {
    /**
     * Sent with every like and unlike request. It is read when the user taps, not when the row is
     * bound, so a later setCacheKey also applies to rows already on screen.
     */
    private var cacheKey = ""
    fun setCacheKey(cacheKey: String) {
        this.cacheKey = cacheKey
    }

    init {
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<ShareBean>() {
            override fun getItemType(data: List<ShareBean>, position: Int): Int {
                return when {
                    // The tab check comes first, so for tab "200" isPraise is ignored and every
                    // row gets the cover layout.
                    tabId == "200" -> {
                        2
                    }
                    data[position].isPraise -> {
                        0
                    }
                    else -> {
                        1
                    }
                }
            }

        })
        // The literals 0, 1 and 2 returned by getItemType must stay equal to TYPE_LIKE, TYPE_TEXT
        // and TYPE_COVER, or rows will inflate the wrong layout.
        getMultiTypeDelegate()?.addItemType(TYPE_TEXT, R.layout.adapter_squre_img_item)?.addItemType(TYPE_LIKE, R.layout.adapter_squre_img_item_like)?.addItemType(TYPE_COVER, R.layout.adapter_squre_img_item_top)

        // Taps on the badge view are passed to the adapter's child click listener.
        addChildClickViewIds(R.id.item_top_time)
    }

    override fun convert(holder: BaseViewHolder, item: ShareBean) {
        when (holder.itemViewType) {
            TYPE_LIKE -> onShowShareViewHolder(holder, item)
            TYPE_TEXT -> bindTextHolder(holder, item)
            TYPE_COVER -> bindCoverHolder(holder, item)
        }
    }

    /**
     * Binds the like layout: rounded cover image, avatar, address, name, like count and a heart
     * whose state starts from bean.isFocus.
     */
    fun onShowShareViewHolder(holder: BaseViewHolder, bean: ShareBean) {
        val imgView = holder.getView<ImageView>(R.id.item_img)
        val imageLoader = Coil.imageLoader(imgView.context)
        // The same placeholder image is used while loading, on error and when the URL is null.
        val request = ImageRequest.Builder(imgView.context).data(bean.coverImageUrl).target(imgView)
            .transformations(RoundedCornersTransformation(10f))
            .error(R.mipmap.image_holdlacement)
            .placeholder(R.mipmap.image_holdlacement)
            .fallback(R.mipmap.image_holdlacement)
        imageLoader.enqueue(request.build())

        ImageLoadManager.getInstance().loadAvatar(context, bean.userImage, holder.getView(R.id.item_head))
        // TextUtils.isEmpty is true for both null and "", and either case shows the
        // bm_main_beijing string.
        if (TextUtils.isEmpty(bean.address)) {
            holder.setText(R.id.item_address, context.getString(R.string.bm_main_beijing))
        } else {
            holder.setText(R.id.item_address, bean.address)
        }
        holder.setText(R.id.item_name, bean.userName)
        // The count is turned into a String so setText does not take the Int as a string resource
        // id.
        holder.setText(R.id.item_circle_count, bean.zanCount.toString() + "")
        val likeView = holder.getView<LikeButton>(R.id.item_heart)
        likeView.isLiked = bean.isFocus
        // Every bind replaces the listener, so on a recycled view the taps act on the current bean
        // and holder.
        likeView.setOnLikeListener(object : OnLikeListener {
            override fun unLiked(likeButton: LikeButton) {
                //红心灰掉时调用
                val userId = PreferenceUtil.getUserId(context)
                val api: BaseApi<BaseApi.Response> = ShareZanRemoveApi(bean.id.toString(), userId, cacheKey)
                api.setCallback(object : BaseApi.INetCallback<BaseApi.Response> {
                    override fun onFail(sign: String, msg: String) {
                        ToastUtils.show(R.string.str_zan_failed_1)
                        // Failure undoes the tap: the heart and isFocus go back to liked, and the
                        // count is left unchanged.
                        likeButton.isLiked = true
                        bean.isFocus = true
                    }

                    override fun onSuccess(sign: String?, response: BaseApi.Response?) {
                        // Here the login check runs only after the request has succeeded; when
                        // logged out, it opens login and relights the heart without changing the
                        // count or isFocus.
                        if (!AppConfig.isLogin) {
                            //未登录 先跳出登录界面
                            val intent = Intent(context, QuickLoginActivity::class.java)
                            context.startActivity(intent)
                            likeButton.isLiked = true
                            return
                        }
                        // With zanCount 5 this becomes 4, and the label shows "4".
                        bean.zanCount -= 1
                        holder.setText(R.id.item_circle_count, bean.zanCount.toString() + "")
                        bean.isFocus = false
                        ToastUtils.show(R.string.str_cancel_zan_sussess)
                    }
                })
                api.request()
            }

            override fun liked(likeButton: LikeButton) {
                //红心点亮时调用
                if (!AppConfig.isLogin) {
                    //未登录 先跳出登录界面
                    val intent = Intent(context, QuickLoginActivity::class.java)
                    context.startActivity(intent)
                    // The button has already lit itself by the time liked is called, so it is
                    // switched back off before returning without any request.
                    likeButton.isLiked = false
                    return
                }

                val userId = PreferenceUtil.getUserId(context)
                val api: BaseApi<BaseApi.Response> = ShareZanApi(bean.id.toString(), userId, cacheKey)
                api.setCallback(object : BaseApi.INetCallback<BaseApi.Response> {
                    override fun onFail(sign: String, msg: String) {
                        ToastUtils.show(R.string.str_zan_failed)
                        likeButton.isLiked = false
                        bean.isFocus = false
                    }

                    override fun onSuccess(sign: String?, response: BaseApi.Response?) {
                        // With zanCount 5 this becomes 6, and isFocus is set only after the server
                        // accepts the like.
                        bean.zanCount += 1
                        holder.setText(R.id.item_circle_count, bean.zanCount.toString() + "")
                        bean.isFocus = true
                        ToastUtils.show(R.string.str_zan_sussess)
                    }
                })
                api.request()
            }
        })
    }

    /**
     * Binds the text layout. It loads the image, avatar, address and name the same way as the like
     * row, but has no heart; instead it builds a badge line from wordNum and imgType.
     */
    fun bindTextHolder(holder: BaseViewHolder, bean: ShareBean) {
        val imgView = holder.getView<ImageView>(R.id.item_img)
        val imageLoader = Coil.imageLoader(imgView.context)
        val request = ImageRequest.Builder(imgView.context).data(bean.coverImageUrl).target(imgView)
            .transformations(RoundedCornersTransformation(10f))
            .error(R.mipmap.image_holdlacement)
            .placeholder(R.mipmap.image_holdlacement)
            .fallback(R.mipmap.image_holdlacement)
        imageLoader.enqueue(request.build())

        ImageLoadManager.getInstance().loadAvatar(context, bean.userImage, holder.getView(R.id.item_head))
        if (TextUtils.isEmpty(bean.address)) {
            holder.setText(R.id.item_address, context.getString(R.string.bm_main_beijing))
        } else {
            holder.setText(R.id.item_address, bean.address)
        }
        holder.setText(R.id.item_name, bean.userName)
        val time = holder.getView<TextView>(R.id.item_top_time)
        // A wordNum of "0" hides the badge completely.
        if (bean.wordNum.equals("0")) {
            time.visibility = View.GONE
        } else {
            time.visibility = View.VISIBLE
            // These defaults remain for any imgType not matched below, including null.
            var timeTextColorStr = "#437EDE"
            var textRes = R.mipmap.type_default


            when (bean.imgType) {
                "Garbage_1" -> {
                    textRes = R.mipmap.kitchen_1
                    timeTextColorStr = "#57BF74"
                }
                "Garbage_4" -> {
                    textRes = R.mipmap.kejishou_1
                    timeTextColorStr = "#5B99F3"
                }
                "Garbage_2" -> {
                    textRes = R.mipmap.youhai
                    timeTextColorStr = "#E85A53"
                }

                "Garbage_3" -> {
                    textRes = R.mipmap.show_other
                    timeTextColorStr = "#F09837"
                }
                "Carbon_0" -> {
                    timeTextColorStr = "#437EDE"
                    textRes = R.mipmap.type_default
                }
                "Carbon_1" -> {
                    timeTextColorStr = "#437EDE"
                    textRes = R.mipmap.type_lv_1
                }

            }
            // Only Carbon_1 starts with the bm_post_mangsong word; every other type starts from an
            // empty string.
            val word = if (bean.imgType == "Carbon_1") context.getString(R.string.bm_post_mangsong) else ""
            val span =
                CenterImageSpan(context, textRes).setDrawableSize(context.dp2Px(14), context.dp2Px(14)).setMarginHorizontal(context.dp2Px(2))

            // Each "xxx" in wordTemplate is replaced by wordNum; for example, "xxx kg" with
            // wordNum "12" gives "12 kg".
            val word2 = bean.wordTemplate.replace("xxx", bean.wordNum)
            // The placeholder text "image" is drawn as the 14dp icon, so the badge reads: word,
            // icon, then word2 in the chosen color.
            holder.setText(
                R.id.item_top_time, word.addSpan("image", span)
                    .addSpan(word2, ColorSpan(Color.parseColor(timeTextColorStr)))
            )
        }
    }

    /**
     * The cover row shows only the image, loaded through ImageLoadManager instead of Coil.
     */
    fun bindCoverHolder(holder: BaseViewHolder, bean: ShareBean) {
        val imgView = holder.getView<ImageView>(R.id.item_img)
        ImageLoadManager.getInstance().loadImage(context, bean.coverImageUrl, imgView)
    }

    companion object {
        private const val TYPE_LIKE = 0
        private const val TYPE_TEXT = 1
        /**
         * TYPE_COVER is public while the other two ids are private.
         */
        const val TYPE_COVER = 2
    }
}
