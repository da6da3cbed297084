/*
 * Backs a ListView with a list of cities, showing each city's name in a reused row view.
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
 * 类描述：	用户所在地选择列表的适配器, one region name per row.
 */
public class UserCitySelectAdapter extends BaseAdapter {

	private final Context mContext;
	private final List<UserCityInfo> mList;

	public UserCitySelectAdapter(Context context, List<UserCityInfo> list) {
		mContext = context;
		mList = list;
	}

	@Override
	public int getCount() {
		// A null list shows zero rows, but getItem and getView still index mList directly.
		return mList == null ? 0 : mList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the UserCityInfo at that position.
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position itself serves as the id, so ids are not stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A row is inflated only when the ListView has none to recycle; otherwise the old view is
		// rebound.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_search_citylist, parent, false);
		}
		((TextView) convertView.findViewById(R.id.title)).setText(mList.get(position).getName());
		return convertView;
	}
}
