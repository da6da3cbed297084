/*
 * Binds observation records in one of two modes chosen at construction. With listType 1 a row
 * shows the record name, a state icon and the cover image. With any other value it shows the user
 * name and imgUrl. Both modes show the formatted add time and a circle-cropped image that uses
 * login_icon as placeholder, error and fallback.
 */
package com.galbenia.activity.adapter

import android.widget.ImageView
import coil.load
import coil.transform.CircleCropTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.PlasticObserveBean

class UserObserveListAdapter(val listType: Int) :
    BaseQuickAdapter<PlasticObserveBean, BaseViewHolder>(R.layout.item_observe_trash) {
    override fun convert(holder: BaseViewHolder, item: PlasticObserveBean) {

        if (listType == 1) {
            holder.setText(R.id.title, item.name)
            val declarationType = item.state
            // State 0 maps to the normal icon and 1 to the error icon. Any other value, for
            // example 2, maps to the not-reviewed icon.
            val typeResId = if (declarationType == 0) {
                R.drawable.status_icon_normal//正常
            } else {
                if (declarationType == 1) {
                    R.drawable.status_icon_error//异常
                } else {
                    R.drawable.status_icon_no_review// 未审核
                }
            }

            // In the other mode this adapter never touches the state view.
            holder.getView<ImageView>(R.id.state).load(typeResId)

        } else {
            holder.setText(R.id.title, item.userName)
        }


        // user_time is a format string, and its placeholder receives addTime.
        holder.setText(
            R.id.time, String.format(context.getString(R.string.user_time), item.addTime)
        )

        holder.getView<ImageView>(R.id.image).load(if (listType == 1) item.coverImage else item.imgUrl) {
            placeholder(R.drawable.login_icon)
            error(R.drawable.login_icon)
            fallback(R.drawable.login_icon)
            transformations(CircleCropTransformation())
        }


    }

}
