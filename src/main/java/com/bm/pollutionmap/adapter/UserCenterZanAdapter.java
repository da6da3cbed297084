/*
 * Renders like notifications. Each row shows the liker's avatar, a line with the liker's bolded
 * name and one of two action labels, the like time, and the cover image of the liked item.
 */
package com.bm.pollutionmap.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bm.pollutionmap.bean.UserCenterZanBean;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;

public class UserCenterZanAdapter extends BaseQuickAdapter<UserCenterZanBean, BaseViewHolder> {



    public UserCenterZanAdapter() {
        super(R.layout.user_center_zan_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UserCenterZanBean content) {

        ImageView user_center_zan_item_touxiang =  baseViewHolder.getView(R.id.user_center_zan_item_touxiang);
        ImageLoadManager.getInstance().displayHeadImage(getContext(),content.getZan_peole_touxiang(),
                user_center_zan_item_touxiang);

        // Type "1" selects the user_center_zan_shaishai label; any other value, including null,
        // selects user_center_zan_tiezi.
        baseViewHolder.setText(R.id.user_center_zan_item_name, Html.fromHtml(TextUtils.equals("1",content.getType()) ?
                "<font color=#437ede><b>" + content.getZan_people_name() + "</b>&nbsp</font>" + getContext().getString(R.string.user_center_zan_shaishai)
                :
                "<font color=#437ede><b>" + content.getZan_people_name() + "</b>&nbsp</font>" + getContext().getString(R.string.user_center_zan_tiezi)));
        // Each "/" in the time becomes "-", so "a/b/c" shows as "a-b-c".
        baseViewHolder.setText(R.id.user_center_zan_item_time,content.getZan_time().replace("/","-"));

        ImageView user_center_zan_item_img = baseViewHolder.getView(R.id.user_center_zan_item_img);
        // The cover uses displayImage while the avatar uses displayHeadImage, so each goes through
        // its own loading call.
        ImageLoadManager.getInstance().displayImage(getContext(),content.getCoverImage(),user_center_zan_item_img);

    }
}
