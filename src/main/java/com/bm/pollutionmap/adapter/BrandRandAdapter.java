/*
 * Renders a brand ranking list with two row layouts, chosen per item through a multi-type
 * delegate. Items flagged remarkable get a highlighted card with logo, name and a year-prefixed
 * caption. The rest get a ranked row with a position badge, logo, rating bar and score. The
 * delegate's type ids must match both the addItemType registrations and the switch in convert,
 * because convert dispatches on the holder's view type.
 */
package com.bm.pollutionmap.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.mibelix.common.utils.ShapeUtils;
import com.mibelix.common.utils.StringUtils;
import com.bm.pollutionmap.bean.BrandBean;
import com.bm.pollutionmap.util.DateUtils;
import com.bm.pollutionmap.util.DensityUtil;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;

import java.util.List;

public class BrandRandAdapter extends BaseDelegateMultiAdapter<BrandBean, BaseViewHolder> {
    private static final int REMARKABLE_BRAND=0;
    private static final int BRAND=1;
    public BrandRandAdapter(){
        // The delegate reads the item at the given position each time it is asked, so the row type
        // follows isRemarkable at bind time rather than being stored anywhere.
        setMultiTypeDelegate(new BaseMultiTypeDelegate<BrandBean>() {
            @Override
            public int getItemType( List<? extends BrandBean> data,int position) {
                if (data.get(position).isRemarkable()){
                    return REMARKABLE_BRAND;
                }
                return BRAND;
            }
        });
        getMultiTypeDelegate().addItemType( REMARKABLE_BRAND , R.layout.ipe_remarkable_brand_rand_item_layout)
                .addItemType(BRAND, R.layout.ipe_brand_rand_item_layout);
    }
    @Override
    protected void convert( BaseViewHolder helper, BrandBean item) {
        switch (helper.getItemViewType()){
            case REMARKABLE_BRAND:
                onShowRemarkableViewHolder(helper,item);
                break;
            case BRAND:
                onShowBrandViewHolder(helper,item);
                break;
            default:
                break;
        }
    }

    private void onShowRemarkableViewHolder(BaseViewHolder helper, BrandBean item) {
        ImageView imgLogo = helper.getView(R.id.imgBrandLogo);
        TextView tvTips = helper.getView(R.id.tv_brand_tips);
        helper.setText(R.id.tvBrandName,item.getName());
        ImageLoadManager.getInstance().displayHeadImage(getContext(),item.getLogo(),imgLogo);
        // The caption is the current year from DateUtils joined directly to the brand_tips string,
        // with no separator between them.
        tvTips.setText(DateUtils.getCurrentYear()+getContext().getString(R.string.brand_tips));
        tvTips.setBackground(ShapeUtils.createRectangleDrawable(Color.parseColor("#825B20"),DensityUtil.dip2px(9.0F)));
    }

    private void onShowBrandViewHolder(BaseViewHolder helper, BrandBean item) {
        TextView tvSort = helper.getView(R.id.tv_brand_sort);
        ImageView imgLogo = helper.getView(R.id.img_logo);
        // An empty sort string counts as 0, and a non-numeric one throws NumberFormatException.
        // Ranks 1 to 3 get the bold white-on-green badge: "2" gets the badge, while "5" or ""
        // stays plain.
        int sort = TextUtils.isEmpty(item.getSort())?0:Integer.parseInt(item.getSort());
        if (sort > 0 && sort <=3){
            tvSort.setBackgroundResource(R.drawable.bg_green_type_order);
            tvSort.setTypeface(Typeface.DEFAULT_BOLD);
            tvSort.setTextColor(Color.WHITE);
        }else{
            // Each style property set in the top-three branch is reset here, because row views are
            // recycled and would otherwise keep a previous row's badge.
            tvSort.setBackgroundResource(0);
            tvSort.setTypeface(Typeface.DEFAULT);
            tvSort.setTextColor(getContext().getResources().getColor(R.color.color_black_p60));
        }
        tvSort.setText(item.getSort());
        ImageLoadManager.getInstance().displaySmallImage2(getContext(),item.getLogo(),imgLogo);
        helper.setText(R.id.tv_brand_name, Html.fromHtml(item.getName()));
        // Level is parsed with no empty check, so it must be an integer string; it becomes the
        // rating bar's progress directly.
        int level = Integer.parseInt(item.getLevel());
        RatingBar ratingBar = helper.getView(R.id.brand_level);
        ratingBar.setProgress(level);
        // A non-empty showStatus wins: if StringUtils.isAllChar returns false it is parsed as a
        // float and formatted through green_score_format, otherwise it is shown unchanged. An
        // empty showStatus falls back to formatting the score field.
        if (!item.getShowStatus().isEmpty()){
            if (!StringUtils.isAllChar(item.getShowStatus())){
                helper.setText(R.id.tv_score, String.format(getContext().getString(R.string.green_score_format), Float.parseFloat(item.getShowStatus())));
            }else{
                helper.setText(R.id.tv_score,item.getShowStatus());
            }
        }else{
            helper.setText(R.id.tv_score, String.format(getContext().getString(R.string.green_score_format), Float.parseFloat(item.getScore())));
        }
    }
}
