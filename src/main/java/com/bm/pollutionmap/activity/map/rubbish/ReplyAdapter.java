/*
 * Binds each reply to a row as one styled text: the commenter's name in a fixed colour, a
 * full-width colon, then the reply text, rendered through Html.fromHtml.
 */
package com.bm.pollutionmap.activity.map.rubbish;

import android.text.Html;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;

import java.util.List;

public class ReplyAdapter extends BaseQuickAdapter<ReportCommentBean.SubComment, BaseViewHolder> {

    public ReplyAdapter(@Nullable List<ReportCommentBean.SubComment> data) {
        super(R.layout.ipe_sub_comment_item_layout, data);
        // Registers the name view, so taps on it reach the item-child click listener that
        // ReportCommentAdapter attaches.
        addChildClickViewIds(R.id.tv_sub_name);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportCommentBean.SubComment item) {
        helper.setText(R.id.tv_sub_name, Html.fromHtml("<font color=#263b6e>" + item.getComName() + "</font>" + "：" + item.getCommentText()));
    }
}
