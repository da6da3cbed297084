/*
 * Binds member items into rows, each showing a head image loaded by ImageLoadManager from the
 * item's image URL and the user's name as the title.
 */
package com.bm.pollutionmap.adapter;

import android.widget.ImageView;

import com.bm.pollutionmap.bean.PersonageBean;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;

public class CorporationMemberAdapter extends BaseQuickAdapter<PersonageBean.PersonageItem, BaseViewHolder> {
    public CorporationMemberAdapter(){
        super(R.layout.ipe_corporation_member_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonageBean.PersonageItem item) {
        ImageView imgIcon = helper.getView(R.id.img_icon);
        ImageLoadManager.getInstance().displayHeadImage(getContext(),item.getImgUrl(),imgIcon);
        helper.setText(R.id.tv_title,item.getUserName());
    }
}
