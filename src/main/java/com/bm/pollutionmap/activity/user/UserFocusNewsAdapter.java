/*
 * Adapts the NewsBean list of an ApiNewsUtils.NewsList to a ListView, using a RecyclerView-style
 * holder that getView creates and binds. Each row's layout is chosen by getItemViewType: an item
 * with all three image URLs gets the three-image layout, and any other item gets the one-image
 * layout. The chosen layout has its divider removed and is wrapped in a FrameLayout item. The
 * holder is stored as the row view's tag so recycled rows are rebound without inflating.
 */
package com.bm.pollutionmap.activity.user;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.bm.pollutionmap.activity.news.NewsDragViewHolder;
import com.bm.pollutionmap.application.App;
import com.bm.pollutionmap.bean.NewsBean;
import com.bm.pollutionmap.http.ApiNewsUtils;
import com.galbenia.activity.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public class UserFocusNewsAdapter extends BaseAdapter {

    /**
     * The adapter reads mValues.list on every call and keeps no list of its own.
     */
    private final ApiNewsUtils.NewsList mValues;

    /**
     * View types must lie in 0 to getViewTypeCount() - 1, which is why the two types are 0 and 1.
     */
    private static final int TYPE_ONE = 0;
    private static final int TYPE_THREE = 1;

    public UserFocusNewsAdapter(ApiNewsUtils.NewsList items) {
        mValues = items;
    }

    @Override
    public int getCount() {
        return mValues.list.size();
    }

    @Override
    public Object getItem(int position) {
        return mValues.list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NewsDragViewHolder holder;
        // ListView only hands back a convertView of the same view type, so the holder in its tag
        // matches this position's layout.
        if (convertView == null) {
            holder = onCreateViewHolder(parent, getItemViewType(position));
            convertView = holder.itemView;
            convertView.setTag(holder);
        } else {
            holder = (NewsDragViewHolder) convertView.getTag();
        }
        onBindViewHolder(holder, position);
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        NewsBean newsBean = mValues.list.get(position);
        // All three URLs must be non-empty; an item with two images, for example, gets the
        // one-image layout.
        if (!TextUtils.isEmpty(newsBean.imageUrl) && !TextUtils.isEmpty(newsBean.imageUrl2) &&!TextUtils.isEmpty(newsBean.imageUrl3)) {
            return TYPE_THREE;
        }
        return TYPE_ONE;
    }

    public NewsDragViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View dragView;
        if (viewType == TYPE_THREE) {
            dragView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_news_three, parent, false);
        } else {
            dragView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_news_one, parent, false);
        }
        // The layout's own divider is removed, and the background set next provides the separation
        // instead.
        View line = dragView.findViewById(R.id.divider_line);
        ((ViewGroup) dragView).removeView(line);
        dragView.setBackgroundResource(R.drawable.bg_item_with_divider);
        // Inflated without a parent, then the news view is added filling its width and wrapping
        // its height.
        FrameLayout view = (FrameLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_news_focus_item, null);
        view.addView(dragView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The holder keeps both the wrapper, as the row view, and the inner news view.
        return new NewsDragViewHolder(view, dragView);
    }

    public void onBindViewHolder(final NewsDragViewHolder holder, final int position) {
        NewsBean mItem = mValues.list.get(position);
        holder.mTitleView.setText(mValues.list.get(position).title);
        // The source line is hidden when empty, so recycled rows do not keep an earlier source.
        if (!TextUtils.isEmpty(mValues.list.get(position).source)) {
            holder.mFromView.setVisibility(View.VISIBLE);
            holder.mFromView.setText(mValues.list.get(position).source);
        } else {
            holder.mFromView.setVisibility(View.GONE);
        }
        // The first image view is shown only when the first URL is non-empty.
        if (!TextUtils.isEmpty(mItem.imageUrl)) {
            holder.imageView1.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(mItem.imageUrl, holder.imageView1, App.getInstance().getDefaultDisplayOpts());
        } else {
            holder.imageView1.setVisibility(View.GONE);
        }

        // Only the three-image layout has these views, hence the null check. Rows of that type
        // always have all three URLs, so the load always runs there.
        if (!TextUtils.isEmpty(mItem.imageUrl2) && holder.imageView2 != null) {
            ImageLoader.getInstance().displayImage(mItem.imageUrl2, holder.imageView2, App.getInstance().getDefaultDisplayOpts());
        }

        if (!TextUtils.isEmpty(mItem.imageUrl3) && holder.imageView3 != null) {
            ImageLoader.getInstance().displayImage(mItem.imageUrl3, holder.imageView3, App.getInstance().getDefaultDisplayOpts());
        }
    }


}
