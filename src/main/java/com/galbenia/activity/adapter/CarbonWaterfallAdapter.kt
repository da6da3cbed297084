/*
 * Builds waterfall cards for shares and delegates the like button to bindPraise. After a
 * successful request, bindPraise writes the new like state back into the CarbonItem, so later
 * rebinds show it.
 */
package com.galbenia.activity.adapter

import android.content.Intent
import com.bm.pollutionmap.http.api.BaseApi
import com.bm.pollutionmap.http.api.share.ShareZanApi
import com.bm.pollutionmap.http.api.share.ShareZanRemoveApi
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.CarbonItem
import com.galbenia.activity.ui.login.QuickLoginActivity
import com.hjq.toast.ToastUtils
import com.mibelix.common.widget.link.LikeButton

/**
 * Two-column waterfall of carbon shares: cover, category, amount, sharer and the like button.
 */
class CarbonWaterfallAdapter : BaseQuickAdapter<CarbonItem, BaseViewHolder>(R.layout.ipe_carbon_waterfall_item_layout) {
    /**
     * Key handed to the like and unlike requests; null is stored as "".
     */
    private var cache = ""

    fun setCache(cache: String?) {
        this.cache = cache ?: ""
    }

    override fun convert(holder: BaseViewHolder, item: CarbonItem) {
        ImageLoadManager.getInstance().displayImage(context, item.coverImg, holder.getView(R.id.img_carbon), 6)
        ImageLoadManager.getInstance().loadAvatar(context, item.userHead, holder.getView(R.id.img_head))
        holder.setText(R.id.carbon_name, item.name)
            .setText(R.id.tv_values, item.xiShu)
            .setText(R.id.tv_unit, item.unit)
            .setText(R.id.user_name, item.userName)
        // The callback copies the confirmed state into the item, so a scrolled-away card comes
        // back with the right like state and count.
        bindPraise(holder, item.id, cache, item.isPraise == 1, item.praiseCount) { praised, count ->
            item.isPraise = if (praised) 1 else 0
            item.praiseCount = count
        }
    }
}

/**
 * Shows a share's like state and count (lb_zan, tv_zan_count) and sends the like / unlike request
 * on tap; signed-out users are sent to log in. [onChanged] gets the new state after the server
 * accepted it.
 */
internal fun bindPraise(
    holder: BaseViewHolder, shareId: String, cacheKey: String, praised: Boolean, count: Int,
    onChanged: (Boolean, Int) -> Unit,
) {
    val likeButton = holder.getView<LikeButton>(R.id.lb_zan)
    val context = likeButton.context
    // Draws the state passed in by the caller. Nothing changes on tap until the server answers.
    likeButton.isSelected = praised
    // The tag records which share this recycled button currently belongs to; the success callback
    // checks it.
    likeButton.tag = shareId
    holder.setText(R.id.tv_zan_count, count.toString())
    likeButton.setOnClickListener {
        if (!PreferenceUtil.getLoginStatus(context)) {
            context.startActivity(Intent(context, QuickLoginActivity::class.java))
            return@setOnClickListener
        }
        val userId = PreferenceUtil.getUserId(context)
        // The request type follows the state captured at bind time: an already-liked share sends
        // the unlike request.
        val api: BaseApi<BaseApi.Response> =
            if (praised) ShareZanRemoveApi(shareId, userId, cacheKey) else ShareZanApi(shareId, userId, cacheKey)
        api.setCallback(object : BaseApi.INetCallback<BaseApi.Response> {
            override fun onSuccess(sign: String?, response: BaseApi.Response?) {
                // A like adds one. An unlike subtracts one but never goes below 0, so a count of 0
                // stays 0.
                val newCount = if (praised) maxOf(0, count - 1) else count + 1
                onChanged(!praised, newCount)
                // Rebinds only if the button still belongs to this share. Rebinding also installs
                // a new click listener with the flipped state, so the next tap sends the opposite
                // request.
                if (likeButton.tag == shareId) bindPraise(holder, shareId, cacheKey, !praised, newCount, onChanged)
            }

            override fun onFail(sign: String?, msg: String?) {
                // On failure the button and count stay as they were, and only a message is shown.
                ToastUtils.show(if (praised) R.string.str_zan_failed_1 else R.string.str_zan_failed)
            }
        })
        api.request()
    }
}
