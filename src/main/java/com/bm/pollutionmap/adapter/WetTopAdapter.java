/*
 * Binds a ranking of users, showing rank, name, time, like count and avatar. The first three
 * layout positions each get their own background image, white bold text and a white like icon.
 * Every later row gets a white background, normal-weight coloured text and a red icon. Row views
 * are recycled, so each branch sets the same full set of styles and a top-three look never carries
 * over to a lower row.
 */
package com.bm.pollutionmap.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.pollutionmap.bean.WetTopbean;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;

public class WetTopAdapter extends BaseQuickAdapter<WetTopbean, BaseViewHolder> {
    /**
     * Kept from the constructor and used for resources and avatar loading instead of the adapter's
     * own context.
     */
    private final Context context;

    public WetTopAdapter(Context context) {
        super(R.layout.layout_wet_top_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WetTopbean item) {
        RelativeLayout relat = helper.getView(R.id.id_relative);
        TextView tvSort = helper.getView(R.id.id_sort);
        TextView tvName = helper.getView(R.id.id_name);
        TextView tvTime = helper.getView(R.id.id_time);
        TextView tvZanNum = helper.getView(R.id.id_zan_num);
        ImageView img = helper.getView(R.id.img_zan);
        ImageView imgHead = helper.getView(R.id.id_user_touxiang);
        // The rank text comes from the bean, while the styling below is chosen only by position.
        tvSort.setText(item.getSort());
        tvName.setText(item.getName());
        tvTime.setText(item.getTime());
        // An empty like count skips setText, so the view keeps whatever text it already held.
        if (!TextUtils.isEmpty(item.getZanNum())) {//不为空
            tvZanNum.setText(item.getZanNum());
        }
        // The avatar goes through ImageLoadManager's head-image path, not the plain image loader.
        ImageLoadManager.getInstance().displayHeadImage(context, item.getUserUrl(), imgHead);
//        不能直接设置这里的内容。。。要根据实际的来设置。。。
        if (helper.getLayoutPosition() == 0) {//第一项。。
            relat.setBackgroundResource(R.mipmap.bg_wet_top_one);
            tvSort.setTextColor(context.getResources().getColor(R.color.color_white));
            // Fake bold is set on each TextView's paint, so the branch for lower rows must turn it
            // off again.
            tvSort.getPaint().setFakeBoldText(true);
            tvName.setTextColor(context.getResources().getColor(R.color.color_white));
            tvTime.setTextColor(context.getResources().getColor(R.color.color_white));
            tvZanNum.setTextColor(context.getResources().getColor(R.color.color_white));
            tvZanNum.getPaint().setFakeBoldText(true);
            img.setImageResource(R.mipmap.wet_top_white_zan);

        } else if (1 == helper.getLayoutPosition()) {//第二个。。
            relat.setBackgroundResource(R.mipmap.bg_wet_top_two);
            tvSort.setTextColor(context.getResources().getColor(R.color.color_white));
            tvSort.getPaint().setFakeBoldText(true);
            tvName.setTextColor(context.getResources().getColor(R.color.color_white));
            tvTime.setTextColor(context.getResources().getColor(R.color.color_white));
            tvZanNum.setTextColor(context.getResources().getColor(R.color.color_white));
            tvZanNum.getPaint().setFakeBoldText(true);
            img.setImageResource(R.mipmap.wet_top_white_zan);

        } else if (2 == helper.getLayoutPosition()) {//第三
            relat.setBackgroundResource(R.mipmap.bg_wet_top_three);
            tvSort.setTextColor(context.getResources().getColor(R.color.color_white));
            tvSort.getPaint().setFakeBoldText(true);
            tvName.setTextColor(context.getResources().getColor(R.color.color_white));
            tvTime.setTextColor(context.getResources().getColor(R.color.color_white));
            tvZanNum.setTextColor(context.getResources().getColor(R.color.color_white));
            tvZanNum.getPaint().setFakeBoldText(true);
            img.setImageResource(R.mipmap.wet_top_white_zan);
        } else {//后面的
            // Lower rows use a solid colour instead of a background image.
            relat.setBackgroundColor(context.getResources().getColor(R.color.color_white));
            tvSort.setTextColor(context.getResources().getColor(R.color.wet_top_sort));
            tvSort.getPaint().setFakeBoldText(false);
            tvName.setTextColor(context.getResources().getColor(R.color.wet_top_black));
            tvTime.setTextColor(context.getResources().getColor(R.color.text_color_light));
            tvZanNum.setTextColor(context.getResources().getColor(R.color.wet_top_sort));
            tvZanNum.getPaint().setFakeBoldText(false);
            img.setImageResource(R.mipmap.wet_top_red_zan);
        }
    }
}
