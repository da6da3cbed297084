/*
 * Backs a ListView over the caller's list, which is kept and not copied. Recycled rows are reused,
 * and each row switches between its header view and its title view by the length of the name.
 */
package com.galbenia.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galbenia.activity.R;
import com.galbenia.activity.bean.UserCityInfo;

import java.util.List;

/**
 * 类描述：	添加城市列表的适配器; one-letter entries are drawn as letter headers, the rest as cities.
 */
public class CityListViewAdapter extends BaseAdapter {

	private final List<UserCityInfo> mList;
	private final Context mContext;

	public CityListViewAdapter(Context context, List<UserCityInfo> list) {
		mContext = context;
		mList = list;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_more_citylist, parent, false);
		}
		TextView catalog = convertView.findViewById(R.id.catalog);
		TextView title = convertView.findViewById(R.id.title);
		String name = mList.get(position).getName();
		// A name of exactly one character, such as "A", is a letter header, while null, empty or
		// longer names show as a city title. Both views get their text and visibility on every
		// call, because a recycled row may last have shown the other kind.
		boolean letter = name != null && name.length() == 1;
		catalog.setVisibility(letter ? View.VISIBLE : View.GONE);
		title.setVisibility(letter ? View.GONE : View.VISIBLE);
		catalog.setText(name);
		title.setText(name);
		return convertView;
	}
}
