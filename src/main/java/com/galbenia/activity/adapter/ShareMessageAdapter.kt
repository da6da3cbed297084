/*
 * Shows comment notifications as either a message row or an empty row, depending on each item's
 * itemType. A message row shows a circular avatar, the commenter's name, the comment text, the
 * time, a post-type label and a rounded post thumbnail; the empty row binds nothing. Taps on
 * item_user_layout are reported as child clicks.
 */
package com.galbenia.activity.adapter

import android.text.Html
import android.widget.ImageView

import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation

import com.bm.pollutionmap.bean.ShareMyMessage
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R

class ShareMessageAdapter : BaseDelegateMultiAdapter<ShareMyMessage, BaseViewHolder>() {

    init {
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<ShareMyMessage>() {
            override fun getItemType(data: List<ShareMyMessage>, position: Int): Int {
                return when {
                    // Only itemType 0 gets the message layout; any other value, such as 1 or -1,
                    // gets the empty layout.
                    data[position].itemType == 0 -> {
                        0
                    }
                    else -> {
                        1
                    }
                }
            }

        })
        getMultiTypeDelegate()?.addItemType(0, R.layout.adapter_share_messages)?.addItemType(1, R.layout.adapter_share_messages_empty)
        addChildClickViewIds(R.id.item_user_layout)
    }

    override fun convert(holder: BaseViewHolder, item: ShareMyMessage) {
        when (holder.itemViewType) {
            0 -> bindMessageHolder(holder, item)
            1 -> bindEmptyHolder()
        }
    }


    fun bindMessageHolder(holder: BaseViewHolder, item: ShareMyMessage) {

        //item_user_header
        val img = holder.getView<ImageView>(R.id.item_user_header)
        val imageLoader = Coil.imageLoader(img.context)
        // A circle crop on the avatar, with the same default head image shown while loading, on
        // error and for a null URL.
        val request = ImageRequest.Builder(img.context).data(item.userTouxiang).target(img)
            .transformations(CircleCropTransformation())
            .placeholder(R.mipmap.`self_headLacement`)
            .error(R.mipmap.`self_headLacement`)
            .fallback(R.mipmap.`self_headLacement`)
        imageLoader.enqueue(request.build())
        holder.setText(R.id.item_user_name, item.commentUserName)
        var commentText = item.commentContent
        // For comments containing ♥, the trimmed first character is drawn in color and the rest is
        // left plain; for example, " ♥ nice" becomes "♥ nice" with only ♥ colored.
        if (commentText.contains("♥")) {
            commentText = commentText.trim()
            val commentChars = commentText.toCharArray()
            // The text is set only when more than one character is left after trimming.
            if (commentChars.size > 1) {
                var result = ""
                // Copies characters from index 1 to the end to form the uncolored tail.
                for (i in 1 until commentChars.size) {
                    result += commentChars[i]
                }
                holder.setText(
                    R.id.item_news_content,
                    Html.fromHtml(
                        "<font color=#ED6C30>" +
                                commentChars[0] + "</font>" + result, Html.FROM_HTML_MODE_LEGACY
                    )
                )
            }
        } else {
            holder.setText(R.id.item_news_content, item.commentContent)
        }

        // Slashes become hyphens, so "a/b/c" is shown as "a-b-c".
        holder.setText(R.id.item_header_time, item.commentTime.replace("/", "-"))
        val tieziType = item.tieziType
        // Only "1" and "2" set the type label; any other value leaves the label's current text in
        // place.
        if (tieziType.equals("1")) {
            holder.setText(R.id.item_user_type, context.getString(R.string.bm_share_news_1))
        } else if (tieziType.equals("2")) {
            holder.setText(R.id.item_user_type, context.getString(R.string.bm_share_news_2))
        }

        val imgView = holder.getView<ImageView>(R.id.item_desc_img)
        val imageLoader2 = Coil.imageLoader(imgView.context)
        // This thumbnail request sets no placeholder, error or fallback image, only 8px rounded
        // corners.
        val request2 = ImageRequest.Builder(imgView.context).data(item.tieziImg).target(imgView)
            .transformations(RoundedCornersTransformation(8f))
        imageLoader2.enqueue(request2.build())
    }

    fun bindEmptyHolder() {

    }

    companion object
}
