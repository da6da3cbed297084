/*
 * Renders reply notifications. Each row has an avatar and a styled line with the replier's name, a
 * reply label and the reply text. A second line holds the original content, and the row also shows
 * the reply time and the column.
 */
package com.bm.pollutionmap.adapter;

import android.text.Html;
import android.widget.ImageView;

import com.bm.pollutionmap.bean.UserCenterReplyBean;
import com.bm.pollutionmap.util.DateUtils;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;

public class UserCenterReplyAdapter extends BaseQuickAdapter<UserCenterReplyBean, BaseViewHolder> {

    public UserCenterReplyAdapter() {
        super(R.layout.user_center_reply_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UserCenterReplyBean content) {

        ImageView user_center_reply_item_touxiang = baseViewHolder.getView(R.id.user_center_reply_item_touxiang);

        ImageLoadManager.getInstance().displayHeadImage(getContext(),content.getReplyPersonTouxing(),
                user_center_reply_item_touxiang);
        // Html.fromHtml turns the font tags into coloured spans and bolds the name, and &nbsp
        // keeps a space between the parts; any markup inside the name or the texts is interpreted
        // as well.
        baseViewHolder.setText(R.id.user_center_reply_item_name,
                Html.fromHtml("<font color=#437ede><b>" + content.getReplyPersonName() + "</b>&nbsp</font><font color=#999999>" +
                        getContext().getString(R.string.user_center_reply) + "&nbsp</font>"+ content.getReplyContent()));

        // The comment label comes first, then the original content in grey.
        baseViewHolder.setText(R.id.user_center_reply_item_content,
                Html.fromHtml(getContext().getString(R.string.user_center_reply_coment) + "&nbsp<font color=#666666>" + content.getContent() + "</font>"));
        baseViewHolder.setText(R.id.user_center_reply_item_time, DateUtils.convertTimeToFormat(content.getReplyTime()));
        baseViewHolder.setText(R.id.user_center_reply_item_type,content.getColumn());

    }
}
