/*
 * Renders ranking rows with a rank number, name, optional location, count, avatar and crown. Ranks
 * "1" to "3" get image backgrounds with white text. The city id set through setCityId decides, for
 * every row, whether the location line shows. convert sets each styled property in every branch
 * because row views are reused, so a branch that skipped a property would keep the look of the row
 * bound before.
 */
package com.bm.pollutionmap.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.pollutionmap.bean.GarbagePaiHangBean;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;

public class SnapshotRankingAdapter extends BaseQuickAdapter<GarbagePaiHangBean.GarbagePaiHangBeanItem, BaseViewHolder> {

    /**
     * View for the count suffix, fetched again on every bind, so it always refers to the row bound
     * most recently.
     */
    private  TextView zan_num_e ;
    private final Context context;
    /**
     * Null until setCityId is called; only the value "0" turns on the location line.
     */
    private String cityId;

    public SnapshotRankingAdapter(Context context) {
        super(R.layout.ipe_snapshot_ranking_item_layout);
        this.context = context;
    }
    /**
     * Takes effect for rows bound after the call; rows already on screen keep their layout until
     * they are bound again.
     */
    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    @Override
    protected void convert(BaseViewHolder helper, GarbagePaiHangBean.GarbagePaiHangBeanItem item) {
        RelativeLayout id_relative = helper.getView(R.id.id_relative);
        TextView id_sort = helper.getView(R.id.id_sort);
        TextView id_name = helper.getView(R.id.id_name);
        TextView id_zan_num = helper.getView(R.id.id_zan_num);
        ImageView img_zan = helper.getView(R.id.img_zan);
        ImageView img_user_touxiang = helper.getView(R.id.id_user_touxiang);
        ImageView img_crown = helper.getView(R.id.crown);
        TextView id_location = helper.getView(R.id.id_location);
     zan_num_e = helper.getView(R.id.id_zan_num_e);

        id_sort.setText(item.getSort()+" ");
        id_sort.getPaint().setFakeBoldText(true);
        id_name.setText(item.getName());
        // With cityId "0" the location line is shown and the name loses its top padding; any other
        // value, including null, hides the location and pads the name down by dp_8.
        if(TextUtils.equals("0",cityId)){
            id_name.setPadding(0,0,0,0);
            id_location.setVisibility(View.VISIBLE);
            id_location.setText(item.getLocation());
        }else{
            id_name.setPadding(0,context.getResources().getDimensionPixelOffset(R.dimen.dp_8),0,0);
            id_location.setVisibility(View.GONE);
        }
        // The count is written only when num is non-empty; otherwise the text view keeps what it
        // already held.
        if(!TextUtils.isEmpty(item.getNum())){
            id_zan_num.setText(item.getNum()+" ");
        }
        // The crown depends on the row's layout position, not on its sort value, so rows 0, 1 and
        // 2 get it whatever rank their data holds.
        if(helper.getLayoutPosition()<3){
            img_crown.setVisibility(View.VISIBLE);
        }else{
            img_crown.setVisibility(View.GONE);
        }
        ImageLoadManager.getInstance().displayHeadImage(context,item.getImgUrl(),
                img_user_touxiang);

        // Sort is compared as a string: "1", "2" and "3" each get their own background image with
        // white text and a white icon, and any other value, such as "4" or "10", falls through to
        // the white-background branch.
        if (item.getSort().equals("1")) {
            id_relative.setBackgroundResource(R.mipmap.bg_wet_top_one);
            id_sort.setTextColor(context.getResources().getColor(R.color.color_white));
            id_name.setTextColor(context.getResources().getColor(R.color.color_white));
            id_location.setTextColor(context.getResources().getColor(R.color.color_white));
            id_zan_num.setTextColor(context.getResources().getColor(R.color.color_white));
            zan_num_e.setTextColor(context.getResources().getColor(R.color.color_white));
            img_zan.setImageResource(R.mipmap.snapshot_shot_white);
        }else if (item.getSort().equals("2")) {
            id_relative.setBackgroundResource(R.mipmap.bg_wet_top_two);
            id_sort.setTextColor(context.getResources().getColor(R.color.color_white));
            id_name.setTextColor(context.getResources().getColor(R.color.color_white));
            id_location.setTextColor(context.getResources().getColor(R.color.color_white));
            id_zan_num.setTextColor(context.getResources().getColor(R.color.color_white));
            zan_num_e.setTextColor(context.getResources().getColor(R.color.color_white));
            img_zan.setImageResource(R.mipmap.snapshot_shot_white);
        }else if (item.getSort().equals("3")) {
            id_relative.setBackgroundResource(R.mipmap.bg_wet_top_three);
            id_sort.setTextColor(context.getResources().getColor(R.color.color_white));
            id_name.setTextColor(context.getResources().getColor(R.color.color_white));
            id_location.setTextColor(context.getResources().getColor(R.color.color_white));
            id_zan_num.setTextColor(context.getResources().getColor(R.color.color_white));
            zan_num_e.setTextColor(context.getResources().getColor(R.color.color_white));
            img_zan.setImageResource(R.mipmap.snapshot_shot_white);
        }else {
            // Resets background, colours and icon to the plain style so that a reused top-three
            // row does not keep its image background.
            id_relative.setBackgroundColor(context.getResources().getColor(R.color.color_white));
            id_sort.setTextColor(context.getResources().getColor(R.color.garbge_ranking_name));
            id_name.setTextColor(context.getResources().getColor(R.color.garbge_ranking_name));
            id_location.setTextColor(context.getResources().getColor(R.color.garbge_ranking_location));
            id_zan_num.setTextColor(context.getResources().getColor(R.color.garbge_ranking_num));
            zan_num_e.setTextColor(context.getResources().getColor(R.color.garbge_ranking_num));
            img_zan.setImageResource(R.mipmap.snapshot_rank_red);
        }
    }
}
