/*
 * Binds name/value pairs from UserBean into rows of an editable profile list, and marks two fixed
 * rows with an arrow.
 */
package com.bm.pollutionmap.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import com.bm.pollutionmap.bean.UserBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;

public class EditResourcesAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> {


    public EditResourcesAdapter() {
        super(R.layout.ipe_edit_resources_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UserBean userBean) {
        baseViewHolder.setText(R.id.tv_type_name, userBean.getName());
        TextView tv = baseViewHolder.getView(R.id.tv_type_value);
        tv.setText(userBean.getValue());
        // Only adapter positions 0 and 5 get the right arrow; the bounds are set first because
        // setCompoundDrawables draws nothing without them.
        if (baseViewHolder.getAbsoluteAdapterPosition() == 0 ||
            baseViewHolder.getAbsoluteAdapterPosition() == 5) {
            Drawable rightDrawable = getContext().getResources().getDrawable(R.mipmap.icon_user_arrow);
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            tv.setCompoundDrawables(null, null, rightDrawable, null);
            // A value equal to either placeholder string (unset or the intro hint) is drawn grey;
            // any real value is drawn dark.
            if (TextUtils.equals(userBean.getValue(), getContext().getString(R.string.unset)) ||
                TextUtils.equals(userBean.getValue(), getContext().getString(R.string.intro_tips))) {
                tv.setTextColor(Color.parseColor("#999999"));
            } else {
                tv.setTextColor(Color.parseColor("#333333"));
            }
        } else {
            // Holders are recycled, so every other row clears the arrow and colour that a reused
            // holder may still carry.
            tv.setCompoundDrawables(null, null, null, null);
            tv.setTextColor(Color.parseColor("#333333"));
        }
    }

}
