/*
 * Binds followed users to rows showing name, sun value and avatar. Each row has a follow button
 * whose text, background and text color reflect whether that user is followed. Taps on the button
 * go to the adapter's child click listener.
 */
package com.bm.pollutionmap.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bm.pollutionmap.bean.UserInfo;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;

public class FocusPeopleAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> {

    public FocusPeopleAdapter() {
        super(R.layout.item_focus_people);
        // Registering the button id lets taps on it reach the child click listener set by the
        // owner of this adapter.
        addChildClickViewIds(R.id.focus_cancel_btn);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UserInfo userInfo) {
        TextView textView = baseViewHolder.getView(R.id.focus_cancel_btn);
        // Followed users get the cancel label on a light style. Others get the follow label on an
        // orange style with white text, so a recycled row never keeps the other state.
        if(userInfo.isFocus()){
            textView.setText(R.string.focus_cancel);
            textView.setBackgroundResource(R.drawable.item_company_focus_shape);
            textView.setTextColor(getContext().getResources().getColor(R.color.text_color_light));
        }else {
            textView.setText(R.string.focus);
            textView.setBackgroundResource(R.drawable.item_company_focus_orange_shape);
            textView.setTextColor(getContext().getResources().getColor(R.color.color_white));
        }

        baseViewHolder.setText(R.id.focus_user_name, userInfo.getUserName());
        baseViewHolder.setText(R.id.focus_user_integral, userInfo.getSunValue());

        ImageView avatarImg = baseViewHolder.getView(R.id.focus_user_image);
        ImageLoadManager.getInstance().displayHeadImage(getContext(),userInfo.getAvatarUrl(),avatarImg);
    }

}
