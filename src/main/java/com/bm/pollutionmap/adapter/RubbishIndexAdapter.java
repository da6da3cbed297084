/*
 * Renders a ranked city list: each row shows the rank, the city name and a final score, above a
 * nested list of district scores. The first three rows get a crown, white text, a rank-specific
 * background and a 60dp header. All other rows get dark text, a red score, a white background and
 * a 48dp header. A row's nested list is shown and its triangle flipped when the bean's isShow flag
 * is set. img_triangle is registered as a child click view, so its taps reach the adapter's
 * child-click listener.
 */
package com.bm.pollutionmap.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.pollutionmap.bean.RubbishIndexBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;

public class RubbishIndexAdapter extends BaseQuickAdapter<RubbishIndexBean, BaseViewHolder> {
    public RubbishIndexAdapter() {
        super(R.layout.ipe_rubbish_index_item_layout);
        addChildClickViewIds(R.id.img_triangle);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RubbishIndexBean rubbishIndexBean) {
        TextView mIndexView = (TextView) baseViewHolder.getView(R.id.tv_index);
        // The rank is the binding position plus one, followed by a space. For example, position 2
        // shows "3 ".
        mIndexView.setText((baseViewHolder.getBindingAdapterPosition() + 1) + " ");
        mIndexView.getPaint().setFakeBoldText(true);
        TextView mMunicipalView = (TextView) baseViewHolder.getView(R.id.tv_city_name);
        mMunicipalView.setText(rubbishIndexBean.getCityName());
        TextView mScoreView = (TextView) baseViewHolder.getView(R.id.tv_score);
        mScoreView.setText(rubbishIndexBean.getFinalScore());
        TextView fen = baseViewHolder.getView(R.id.tv_fen);
        RecyclerView mRecyclerView = baseViewHolder.getView(R.id.rv_child);
        ImageView mTriangle = baseViewHolder.getView(R.id.img_triangle);
        ConstraintLayout mTopView = baseViewHolder.getView(R.id.clt_top);
        // Covers positions 0 to 2 only. Since views are recycled, both branches set every styled
        // property, including colors, icons, background and height, so that a reused top-three row
        // does not keep its look further down the list.
        if (baseViewHolder.getBindingAdapterPosition() == 0 || baseViewHolder.getBindingAdapterPosition() == 1 || baseViewHolder.getBindingAdapterPosition() == 2) {
            baseViewHolder.getView(R.id.img_crown).setVisibility(View.VISIBLE);
            mIndexView.setTextColor(Color.WHITE);
            mMunicipalView.setTextColor(Color.WHITE);
            mScoreView.setTextColor(Color.WHITE);
            fen.setTextColor(Color.WHITE);
            baseViewHolder.setImageResource(R.id.img_rubbish_star, R.mipmap.icon_start_light);
            baseViewHolder.setImageResource(R.id.img_triangle, R.mipmap.icon_triangle_white);
            if (baseViewHolder.getBindingAdapterPosition() == 0) {
                mTopView.setBackgroundResource(R.mipmap.bg_wet_top_one);
            } else if (baseViewHolder.getBindingAdapterPosition() == 1) {
                mTopView.setBackgroundResource(R.mipmap.bg_wet_top_two);
            } else if (baseViewHolder.getBindingAdapterPosition() == 2) {
                mTopView.setBackgroundResource(R.mipmap.bg_wet_top_three);
            }
            // Dimension resources are read in pixels and written into the existing layout params.
            // Calling setLayoutParams afterwards requests a new layout.
            int height = getContext().getResources().getDimensionPixelSize(R.dimen.dp_60);
            ViewGroup.LayoutParams params = mTopView.getLayoutParams();
            params.height = height;
            mTopView.setLayoutParams(params);
        } else {
            baseViewHolder.getView(R.id.img_crown).setVisibility(View.GONE);
            mIndexView.setTextColor(Color.parseColor("#1A1A1A"));
            mMunicipalView.setTextColor(Color.parseColor("#1A1A1A"));
            mScoreView.setTextColor(Color.parseColor("#FC4C4B"));
            fen.setTextColor(Color.parseColor("#FC4C4B"));
            baseViewHolder.setImageResource(R.id.img_rubbish_star, R.mipmap.icon_start_red);
            mTopView.setBackgroundColor(Color.WHITE);
            baseViewHolder.setImageResource(R.id.img_triangle, R.mipmap.icon_triangle_black);
            int height = getContext().getResources().getDimensionPixelSize(R.dimen.dp_48);
            ViewGroup.LayoutParams params = mTopView.getLayoutParams();
            params.height = height;
            mTopView.setLayoutParams(params);
        }

        // Rotating the triangle 180 degrees marks the expanded state, and 0 degrees marks the
        // collapsed state.
        if (rubbishIndexBean.isShow()) {
            mRecyclerView.setVisibility(View.VISIBLE);
            mTriangle.setRotation(180);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mTriangle.setRotation(0);
        }

        // A new child adapter and layout manager are built on every bind from this bean's district
        // data. The nested list therefore always matches the bound bean.
        RubbishIndexChildAdapter childAdapter = new RubbishIndexChildAdapter(rubbishIndexBean.getItemDatas());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(childAdapter);
    }
}
