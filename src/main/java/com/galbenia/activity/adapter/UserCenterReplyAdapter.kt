/*
 * Renders a reply notification row with the replier's avatar, the formatted reply time and the
 * column name. It also builds two HTML lines. The first has the replier's name in bold blue, a
 * grey reply_me label and the reply text. The second has the reply label and then the replied-to
 * content in grey. Each &nbsp puts a non-breaking space between the parts.
 */
package com.galbenia.activity.adapter

import android.text.Html
import com.bm.pollutionmap.bean.UserCenterReplyBean
import com.bm.pollutionmap.util.DateUtils
import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R

class UserCenterReplyAdapter :
    BaseQuickAdapter<UserCenterReplyBean, BaseViewHolder>(R.layout.layout_message_item) {
    override fun convert(helper: BaseViewHolder, item: UserCenterReplyBean) {
        ImageLoadManager.getInstance().loadAvatar(context, item.replyPersonTouxing, helper.getView(R.id.image))

        helper.setText(
            R.id.tvConnent,
            Html.fromHtml(
                "<font color=#437ede><b>${item.replyPersonName}</b>&nbsp</font><font color=#999999>${context.getString(R.string.reply_me)}&nbsp</font>${item.replyContent}",
                Html.FROM_HTML_MODE_LEGACY
            )
        )

        helper.setText(
            R.id.tvReply, Html.fromHtml(
                "${context.getString(R.string.reply)}&nbsp<font color=#666666>${item.content}</font>",
                Html.FROM_HTML_MODE_LEGACY
            )
        )

        helper.setText(R.id.time, DateUtils.formatReplyTime(item.replyTime))

        helper.setText(R.id.tvReplyColumn,item.column)

    }
}
