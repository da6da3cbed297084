/*
 * Renders a photo-count ranking in which each row shows its sort number, name, photo count and
 * unit. The top three rows get a crown, a dedicated background image, white text and a taller row.
 * Styling is chosen from the item's sort value alone. Each branch sets every styled property, so a
 * recycled row never keeps a previous rank's look.
 */
package com.bm.pollutionmap.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bm.pollutionmap.bean.CorporationBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;

public class CorporationRankingAdapter extends BaseQuickAdapter<CorporationBean, BaseViewHolder> {
    public CorporationRankingAdapter(){
        super(R.layout.ipe_corporation_ranking_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, CorporationBean item) {
        // The row root's own layout params are edited in place and then set back on it, so each
        // branch's height change is applied through the existing params object.
        ConstraintLayout linearLayout = helper.getView(R.id.id_relative);
        ViewGroup.LayoutParams lp = linearLayout.getLayoutParams();
        ImageView imgCrown = helper.getView(R.id.img_crown);        /*皇冠logo*/
        TextView tvIndexNumber = helper.getView(R.id.tv_index);      /*排名*/
        TextView tvName = helper.getView(R.id.tv_name);              /*名称*/
        ImageView imgIcon = helper.getView(R.id.img_icon);          /*icon*/
        TextView tvNumber = helper.getView(R.id.tv_num);              /*数量*/
        TextView tvUnit = helper.getView(R.id.tv_unit);              /*单位*/
        // A trailing space is appended to the rank, and the bold look comes from fake bold on the
        // paint rather than from a change of typeface.
        tvIndexNumber.setText(item.getSort()+" ");
        tvIndexNumber.getPaint().setFakeBoldText(true);
        tvName.setText(item.getName());
        tvNumber.setText(item.getPhotoNumber()+"");
        // The crown test is sort below 4, while the styling tests the exact values 1, 2 and 3. A
        // sort of 0 or less therefore shows a crown with the ordinary styling.
        if (item.getSort() < 4 ){
            imgCrown.setVisibility(View.VISIBLE);
        }else{
            imgCrown.setVisibility(View.GONE);
        }
        // Ranks 1 to 3 differ only in their background image; all three use white text, the green
        // camera icon and the dp_65 height. For example, sort 2 gets icon_ranking_item_bg2 at
        // dp_65.
        if (item.getSort() == 1){
            linearLayout.setBackgroundResource(R.mipmap.icon_ranking_item_bg1);
            tvIndexNumber.setTextColor(getContext().getResources().getColor(R.color.color_white));
            tvName.setTextColor(getContext().getResources().getColor(R.color.color_white));
            tvNumber.setTextColor(getContext().getResources().getColor(R.color.color_white));
            tvUnit.setTextColor(getContext().getResources().getColor(R.color.color_white));
            imgIcon.setImageResource(R.mipmap.icon_camera_green);
            lp.height = getContext().getResources().getDimensionPixelSize(R.dimen.dp_65);
            linearLayout.setLayoutParams(lp);
        }else if (item.getSort() == 2){
            linearLayout.setBackgroundResource(R.mipmap.icon_ranking_item_bg2);
            tvIndexNumber.setTextColor(getContext().getResources().getColor(R.color.color_white));
            tvName.setTextColor(getContext().getResources().getColor(R.color.color_white));
            tvNumber.setTextColor(getContext().getResources().getColor(R.color.color_white));
            tvUnit.setTextColor(getContext().getResources().getColor(R.color.color_white));
            imgIcon.setImageResource(R.mipmap.icon_camera_green);
            lp.height = getContext().getResources().getDimensionPixelSize(R.dimen.dp_65);
            linearLayout.setLayoutParams(lp);
        }else if (item.getSort() == 3){
            linearLayout.setBackgroundResource(R.mipmap.icon_ranking_item_bg3);
            tvIndexNumber.setTextColor(getContext().getResources().getColor(R.color.color_white));
            tvName.setTextColor(getContext().getResources().getColor(R.color.color_white));
            tvNumber.setTextColor(getContext().getResources().getColor(R.color.color_white));
            tvUnit.setTextColor(getContext().getResources().getColor(R.color.color_white));
            imgIcon.setImageResource(R.mipmap.icon_camera_green);
            lp.height = getContext().getResources().getDimensionPixelSize(R.dimen.dp_65);
            linearLayout.setLayoutParams(lp);
        }else {
            linearLayout.setBackgroundColor(getContext().getResources().getColor(R.color.color_white));
            tvIndexNumber.setTextColor(getContext().getResources().getColor(R.color.garbge_ranking_name));
            tvName.setTextColor(getContext().getResources().getColor(R.color.garbge_ranking_name));
            tvNumber.setTextColor(getContext().getResources().getColor(R.color.garbge_ranking_num));
            tvUnit.setTextColor(getContext().getResources().getColor(R.color.garbge_ranking_num));
            imgIcon.setImageResource(R.mipmap.icon_camera_red);
            lp.height = getContext().getResources().getDimensionPixelSize(R.dimen.dp_50);
            linearLayout.setLayoutParams(lp);
        }

    }
}
