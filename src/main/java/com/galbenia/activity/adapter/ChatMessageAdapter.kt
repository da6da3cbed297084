/*
 * Shows a chat conversation with three row kinds chosen from each message's type: 0 is a header
 * row, 1 is an incoming message, and any other value is an outgoing message. The delegate set in
 * init maps the type to a view type, and each view type has its own layout. convert then
 * dispatches on that view type to a binder. Incoming rows show a fixed bundled avatar and name,
 * and they install updateTextListener, which appends streamed text to the newest incoming message.
 * Outgoing rows read the cached user profile on every bind. Header rows bind nothing.
 */
package com.galbenia.activity.adapter

import android.widget.ImageView
import android.widget.TextView

import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation

import com.mibelix.common.utils.SpUtils
import com.bm.pollutionmap.bean.UserCenterBean
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.MessageBean
import com.galbenia.activity.ui.chat.UpdateTextListener

class ChatMessageAdapter :
    BaseDelegateMultiAdapter<MessageBean, BaseViewHolder>() {
    companion object {
        private const val CHAT_HEAD = 0
        private const val CHAT_LEFT = 1
        private const val CHAT_RIGHT = 2
    }

     /**
      * Null until the first incoming row is bound. Later incoming binds replace it with a closure
      * that behaves the same, because it uses only the adapter's data and not the bound holder or
      * item.
      */
     var updateTextListener : UpdateTextListener? = null
    init {
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<MessageBean>() {
            override fun getItemType(
                data: List<MessageBean>,
                position: Int
            ): Int {
                // Types other than 0 and 1, including negative ones, are all drawn as outgoing
                // messages.
                val viewType = when (data[position].type) {
                    0 -> CHAT_HEAD
                    1 -> CHAT_LEFT
                    else -> {
                        CHAT_RIGHT
                    }
                }
                return viewType
            }
        })

        getMultiTypeDelegate()?.let {
            it.addItemType(CHAT_HEAD, R.layout.ipe_spark_chat_head_layout)
                ?.addItemType(CHAT_LEFT, R.layout.ipe_spark_chat_left_layout)
                ?.addItemType(CHAT_RIGHT, R.layout.ipe_spark_chat_right_layout)
        }
    }

    override fun convert(holder: BaseViewHolder, item: MessageBean) {
        // Dispatches on the view type the delegate produced, not on item.type, so both stay
        // consistent with the mapping above.
        when (holder.itemViewType) {
            CHAT_HEAD -> {
               onHeadViewHolder()
            }
            CHAT_LEFT -> {
                onLeftViewHolder(holder,item)
            }
            CHAT_RIGHT -> {
                onRightViewHolder(holder,item)
            }
        }
    }

    private fun onLeftViewHolder(holder: BaseViewHolder, item: MessageBean) {
        val chatHead = holder.getView<ImageView>(R.id.my_head)
        // Every incoming row uses this same bundled icon, cropped to a circle.
        val appCompatImageView: Int = R.mipmap.blue_chat_head_icon
        val imageLoader = Coil.imageLoader(chatHead.context)
        val request = ImageRequest.Builder(chatHead.context)
            .data(appCompatImageView)
            .target(chatHead)
        request.transformations(CircleCropTransformation())
        val imageRequest = request.build()
        imageLoader.enqueue(imageRequest)
        holder.setText(R.id.tv_username,"Chat小蓝")
        val tvContent: TextView = holder.getView(R.id.tv_content)
        tvContent.text = item.content

        // Streamed text is appended to the last incoming message's content, and its row is rebound
        // from it, whichever row or view was bound last.
        updateTextListener = UpdateTextListener {
            // The comparison uses CHAT_LEFT against the raw message type, which works only while
            // CHAT_LEFT and the incoming type code are both 1.
            val last = data.indexOfLast { message -> message.type == CHAT_LEFT }
            if (last < 0) return@UpdateTextListener
            data[last].content += it
            // Header views come before the data rows, so the header count turns a data index into
            // an adapter position; with one header, data index 4 is position 5.
            notifyItemChanged(last + headerLayoutCount)
        }

    }

    /**
     * Outgoing messages use the stored user profile read on every bind; none is stored until a
     * profile screen has cached it, and then the default image and no name show.
     */
    private fun onRightViewHolder(holder: BaseViewHolder, item: MessageBean) {
        val userInfo:UserCenterBean?= SpUtils.getInstance().getObject("user_info", UserCenterBean::class.java)
        val chatHead = holder.getView<ImageView>(R.id.my_head)
        val appCompatImageView:Any?=userInfo?.Url
        val imageLoader = Coil.imageLoader(chatHead.context)
        val request = ImageRequest.Builder(chatHead.context)
            .data(appCompatImageView)
            .target(chatHead)
        // Coil shows the placeholder while the image loads, the error image when loading fails,
        // and the fallback when the profile or its Url is null.
        request.placeholder(R.mipmap.icon_default_user_image)
        request.error(R.mipmap.icon_default_user_image)
        request.fallback(R.mipmap.icon_default_user_image)
        request.transformations(CircleCropTransformation())
        val imageRequest = request.build()
        imageLoader.enqueue(imageRequest)
        holder.setText(R.id.tv_username,userInfo?.UserName)
        holder.setText(R.id.tv_content,item.content)
    }

    /**
     * Header rows take their content from the layout alone.
     */
    private fun onHeadViewHolder() {

    }


}
