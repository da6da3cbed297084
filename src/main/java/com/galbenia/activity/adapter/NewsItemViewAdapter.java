/*
 * Feeds a ListView from the caller's news list and picks one of two layouts per row from how many
 * picture URLs the item has. getItemViewType decides the layout, and ListView hands back recycled
 * views only of the same type, which is why getViewTypeCount reports two. Each bind fills the
 * title with the keyword highlighted, the source, the two mark views, the pictures and the click
 * handler.
 */
package com.galbenia.activity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bm.pollutionmap.bean.NewsBean;
import com.bm.pollutionmap.http.ApiNewsUtils;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.home.news.OnNewsItemClickListener;

/**
 * News rows of a ListView: a three-picture row when all three pictures are set, otherwise a
 * one-picture row; the search keyword is highlighted in titles. The list is shared with the
 * caller, who calls notifyDataSetChanged after changing it. A tap goes to the listener, if any.
 */
public class NewsItemViewAdapter extends BaseAdapter {
	/**
	 * ListView needs the values from getItemViewType to run from 0 to getViewTypeCount() - 1,
	 * which these two do.
	 */
	private static final int TYPE_ONE = 0;
	private static final int TYPE_THREE = 1;

	private final Context mContext;
	private final ApiNewsUtils.NewsList mList;
	private final OnNewsItemClickListener mListener;
	/**
	 * Read on every getView, so a new keyword shows only after the list is redrawn.
	 */
	private String keyword;

	public NewsItemViewAdapter(Context context, ApiNewsUtils.NewsList list, OnNewsItemClickListener listener) {
		mContext = context;
		mList = list;
		mListener = listener;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	@Override
	public int getCount() {
		return mList.list.size();
	}

	@Override
	public NewsBean getItem(int position) {
		return mList.list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		NewsBean bean = getItem(position);
		// One empty URL is enough to choose the one-picture row: an item with imageUrl and
		// imageUrl2 but no imageUrl3 gets TYPE_ONE.
		return TextUtils.isEmpty(bean.imageUrl) || TextUtils.isEmpty(bean.imageUrl2) || TextUtils.isEmpty(bean.imageUrl3)
				? TYPE_ONE : TYPE_THREE;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
		// A recycled convertView already has this row's layout, because ListView passes back only
		// views of the same type.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					type == TYPE_THREE ? R.layout.fragment_news_three : R.layout.fragment_news_one, parent, false);
		}
		NewsBean bean = getItem(position);
		((TextView) convertView.findViewById(R.id.news_title)).setText(
				Tools.matcherSearchText(ContextCompat.getColor(mContext, R.color.color_yellow), bean.title, keyword));
		TextView from = convertView.findViewById(R.id.news_from);
		from.setVisibility(TextUtils.isEmpty(bean.source) ? View.GONE : View.VISIBLE);
		from.setText(bean.source);
		convertView.findViewById(R.id.news_top).setVisibility(bean.isTopOrSun == 1 ? View.VISIBLE : View.GONE);
		convertView.findViewById(R.id.news_sun).setVisibility(bean.isTopOrSun == 2 ? View.VISIBLE : View.GONE);
		showImage(convertView.findViewById(R.id.news_image1), bean.imageUrl);
		if (type == TYPE_THREE) {
			showImage(convertView.findViewById(R.id.news_image2), bean.imageUrl2);
			showImage(convertView.findViewById(R.id.news_image3), bean.imageUrl3);
		}
		// Setting null when there is no listener also clears a handler left on a recycled view.
		convertView.setOnClickListener(mListener == null ? null : v -> mListener.onListItemInteraction(bean));
		return convertView;
	}

	private void showImage(ImageView image, String url) {
		// Hiding the view for an empty URL stops a recycled view from showing an earlier row's
		// picture.
		image.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
		if (!TextUtils.isEmpty(url)) ImageLoadManager.getInstance().displayImage(mContext, url, image);
	}
}
