/*
 * Renders a like or collect notification: a circular avatar of the person, a rounded cover image,
 * a title built from their name plus a message chosen by type, and the time. For both images Coil
 * shows the placeholder while loading, the error image when loading fails and the fallback when
 * the URL is null.
 */
package com.galbenia.activity.adapter

import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.widget.ImageView
import androidx.annotation.RequiresApi
import coil.load
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import com.bm.pollutionmap.bean.UserCenterZanBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R

class UserCenterZanAdapter :
    BaseQuickAdapter<UserCenterZanBean, BaseViewHolder>(R.layout.layout_good_message_item) {
    /**
     * The two-argument Html.fromHtml and FROM_HTML_MODE_LEGACY exist only from API 24, which is
     * why this annotation is here.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    override fun convert(helper: BaseViewHolder, item: UserCenterZanBean) {

        helper.getView<ImageView>(R.id.headImage).load(item.zan_peole_touxiang) {
            transformations(CircleCropTransformation())
            placeholder(R.drawable.login_icon)
            error(R.drawable.login_icon)
            fallback(R.drawable.login_icon)
        }

        helper.getView<ImageView>(R.id.image).load(item.coverImage) {
            // The corner radius of 10 is in pixels.
            transformations(RoundedCornersTransformation(10f))
            placeholder(R.drawable.default_image)
            error(R.drawable.default_image)
            fallback(R.drawable.default_image)
        }

        // Type "1" selects message_dianzan. Any other value, null included, selects
        // message_shoucang, because TextUtils.equals returns false when comparing null with "1".
        if (TextUtils.equals("1", item.type)) {
            helper.setText(
                R.id.tvTitle, Html.fromHtml(
                    "<font color=#437ede><b>${item.zan_people_name}</b>&nbsp</font>${context.getString(R.string.message_dianzan)}",
                    Html.FROM_HTML_MODE_LEGACY
                )
            )
        } else {
            helper.setText(
                R.id.tvTitle, Html.fromHtml(
                    "<font color=#437ede><b>${item.zan_people_name}</b>&nbsp</font>${context.getString(R.string.message_shoucang)}",
                    Html.FROM_HTML_MODE_LEGACY
                )
            )
        }


        // Every slash in the time string becomes a dash, so "a/b/c" shows as "a-b-c".
        helper.setText(R.id.time,item.zan_time.replace("/","-"))
    }
}
