/*
 * Binds garbage search results to a list row: the item's name fills one text view, and up to two
 * tag views show entries from its description list. The first tag gets a rounded background whose
 * colour depends on which of five fixed category labels its value matches. Any other label turns
 * the tag gray. The second tag is always gray.
 */
package com.bm.pollutionmap.activity.map.rubbish;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bm.pollutionmap.activity.map.rubbish.bean.GarbageCategory;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;

/**
 * Only the row layout is passed to the base adapter here, so items must be supplied later through
 * the base adapter's own data methods.
 */
public class GarbageCategoryAdapter extends BaseQuickAdapter<GarbageCategory, BaseViewHolder> {
    public GarbageCategoryAdapter() {
        super(R.layout.ipe_garbage_search_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, GarbageCategory item) {
        helper.setText(R.id.tv_garbage_name, item.getGarbageName());
        TextView tvCategory = helper.getView(R.id.tv_garbage_category);
        TextView tvCategory2 = helper.getView(R.id.tv_garbage_category2);
        GarbageCategory.GarbageDes garbageDes;
        // An empty description list hides both tags. Exactly one description entry hides the
        // second tag; any other size reads entries 0 and 1, so the list must hold at least two
        // entries there.
        if (item.getGarbageDes().isEmpty()) {
            tvCategory.setVisibility(View.GONE);
            tvCategory2.setVisibility(View.GONE);
            return;
        }
        tvCategory.setVisibility(View.VISIBLE);
        if (item.getGarbageDes().size() == 1) {
            garbageDes = item.getGarbageDes().get(0);
            helper.setText(R.id.tv_garbage_category, garbageDes.getValues());
            tvCategory2.setVisibility(View.GONE);
        } else {
            garbageDes = item.getGarbageDes().get(0);
            helper.setText(R.id.tv_garbage_category, garbageDes.getValues());
            GarbageCategory.GarbageDes garbageDes2 = item.getGarbageDes().get(1);
            // The text is set before the visibility check, so an entry with an empty key still
            // gets text, such as ":value", but the view is then hidden.
            tvCategory2.setText(garbageDes2.getKey()+":"+garbageDes2.getValues());
            if (TextUtils.isEmpty(garbageDes2.getValues())||TextUtils.isEmpty(garbageDes2.getKey())){
                tvCategory2.setVisibility(View.GONE);
            }else{
                tvCategory2.setVisibility(View.VISIBLE);
            }
            // This background is set whenever a second entry exists, even when the tag is hidden.
            tvCategory2.setBackground(getRoundRectDrawable(80, Color.parseColor("#8b9799")));
        }

        // In both branches garbageDes holds entry 0, so the first tag's colour comes from the
        // first entry only. The match is exact string equality, so any extra whitespace falls
        // through to the gray default.
        if (garbageDes.getValues().equals("厨余垃圾")) {
            tvCategory.setBackground(getRoundRectDrawable(80, Color.rgb(83, 168, 73)));
        } else if (garbageDes.getValues().equals("有害垃圾")) {
            tvCategory.setBackground(getRoundRectDrawable(80, Color.rgb(226, 65, 63)));
        } else if (garbageDes.getValues().equals("可回收物")) {
            tvCategory.setBackground(getRoundRectDrawable(80, Color.rgb(29, 107, 180)));
        } else if (garbageDes.getValues().equals("其他垃圾")) {
            tvCategory.setBackground(getRoundRectDrawable(80, Color.rgb(114, 113, 113)));
        }else if (garbageDes.getValues().equals("大件垃圾")) {
            tvCategory.setBackground(getRoundRectDrawable(80, Color.rgb(47, 47, 79)));
        } else {
            // An unmatched first label also repaints the second tag gray. In the single-entry case
            // that tag is already hidden, so this has no visible effect.
            tvCategory.setBackground(getRoundRectDrawable(80, Color.parseColor("#8b9799")));
            tvCategory2.setBackground(getRoundRectDrawable(80, Color.parseColor("#8b9799")));
        }
    }

    /**
     * Returns a new drawable on each call, so the views never share a background instance.
     */
    private GradientDrawable getRoundRectDrawable(int radius, int Color) {
        // GradientDrawable takes eight values here, an x and y radius for each of the four
        // corners. Repeating the same value gives every corner a circular radius of that size, for
        // example 80 for all the tags.
        float[] outerR = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadii(outerR);
        gradientDrawable.setColor(Color);
        Rect rect = new Rect();
        rect.set(10, 5, 10, 5);
        gradientDrawable.setBounds(rect);
        return gradientDrawable;
    }
}
