/*
 * Binds message-category items into grid cells, choosing a large icon from the item id and showing
 * the item's name as the title.
 */
package com.bm.pollutionmap.adapter;

import android.widget.ImageView;

import com.bm.pollutionmap.http.ApiUserUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;

public class MessageGridAdapter extends BaseQuickAdapter<ApiUserUtils.NewsListBean, BaseViewHolder> {

    public MessageGridAdapter() {
        super(R.layout.ipe_mine_message_head_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ApiUserUtils.NewsListBean newsListBean) {
        ImageView imageView = baseViewHolder.getView(R.id.img_grid_icon);
        // Ids "1", "2" and "3" select the like, reply and system icons; any other id sets no image
        // in this method.
        if (newsListBean.getId().equals("1"))
            imageView.setImageResource(R.mipmap.msg_zan_big_icon);
        else if (newsListBean.getId().equals("2"))//回复
            imageView.setImageResource(R.mipmap.msg_reply_big_icon);
        else if (newsListBean.getId().equals("3"))//系统
            imageView.setImageResource(R.mipmap.msg_sys_big_icon);
        baseViewHolder.setText(R.id.tv_title_type, newsListBean.getName());
    }
}
