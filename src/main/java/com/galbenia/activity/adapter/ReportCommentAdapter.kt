/*
 * Binds each top-level comment and builds a nested reply list inside the same row. Reply taps go
 * to the listener with both the reply and the comment that owns it. Child clicks on the name and
 * the reply button go through the base adapter's child-click mechanism.
 */
package com.galbenia.activity.adapter

import android.text.Html
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bm.pollutionmap.util.DateUtils
import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.ReportCommentBean

/**
 * Comments of a rubbish report: avatar, name, text and time, with their replies listed below. The
 * name and reply button are child clicks; tapping a reply goes to the SubItemOnClickListener with
 * its parent comment.
 */
class ReportCommentAdapter : BaseQuickAdapter<ReportCommentBean, BaseViewHolder>(R.layout.ipe_report_comment_item_layout) {

    /**
     * Set through setSubItemOnClickListener; while none is set, reply taps do nothing.
     */
    interface SubItemOnClickListener {
        fun onSubItemClick(bean: ReportCommentBean?, subComment: ReportCommentBean.SubComment?)
    }

    private var subItemOnClickListener: SubItemOnClickListener? = null

    init {
        // Registers these views so that taps on them reach the base adapter's child-click listener
        // rather than the row click.
        addChildClickViewIds(R.id.tv_nick_name, R.id.llt_reply)
    }

    fun setSubItemOnClickListener(listener: SubItemOnClickListener) {
        subItemOnClickListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: ReportCommentBean) {
        ImageLoadManager.getInstance().loadAvatar(context, item.commUserAvatar, holder.getView(R.id.img_avatar))
        holder.setText(R.id.tv_nick_name, item.commNickName)
            .setText(R.id.tv_comment, item.commentText)
            .setText(R.id.tv_comm_time, DateUtils.convertTimeToFormat(item.commTime))
        // A null subComms counts as no replies.
        val replies = item.subComms.orEmpty()
        val recyclerView = holder.getView<RecyclerView>(R.id.replyRv)
        // Visibility is set on every bind because row holders are recycled, and a row that showed
        // replies may be reused for a comment with none.
        recyclerView.visibility = if (replies.isEmpty()) android.view.View.GONE else android.view.View.VISIBLE
        if (replies.isEmpty()) return
        // A new inner adapter is made on each bind from a copy of the replies, so the indexes in
        // the reply list line up with the replies list.
        val replyAdapter = object : BaseQuickAdapter<ReportCommentBean.SubComment, BaseViewHolder>(
            R.layout.ipe_sub_comment_item_layout, replies.toMutableList()) {
            override fun convert(holder: BaseViewHolder, item: ReportCommentBean.SubComment) {
                // The replier's name is coloured, followed by a full-width colon and the reply
                // text.
                holder.setText(R.id.tv_sub_name,
                    Html.fromHtml("<font color=#263b6e>${item.comName}</font>：${item.commentText}"))
            }
        }
        // Captures this bind's comment and replies, so a tap at position 2 reports replies[2]
        // together with its parent comment.
        replyAdapter.setOnItemClickListener { _, _, position ->
            subItemOnClickListener?.onSubItemClick(item, replies[position])
        }
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = replyAdapter
    }
}
