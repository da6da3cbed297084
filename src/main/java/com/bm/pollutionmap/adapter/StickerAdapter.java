/*
 * Binds sticker beans through BaseQuickAdapter, which inflates the sticker item layout for each
 * row and calls convert to load the bean's local resource image into that row's image view.
 */
package com.bm.pollutionmap.adapter;

import android.widget.ImageView;

import com.bm.pollutionmap.bean.StickerBean;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;

import java.util.List;

public class StickerAdapter extends BaseQuickAdapter<StickerBean, BaseViewHolder> {

    public StickerAdapter(List<StickerBean> data) {
        super(R.layout.ipe_edit_sticker_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StickerBean item) {
        ImageView img_stiker = (ImageView) helper.getView(R.id.img_sticker);
        // The image source is a resource id taken from the bean.
        ImageLoadManager.getInstance().displayLocalImage(getContext(),item.getResId(),img_stiker);
    }
}
