/*
 * Backs a list of users with rows that show each user's name and avatar. setList swaps in a new
 * list and asks the attached view to redraw. getView fills a row from the list entry at its
 * position and loads the avatar through the shared ImageLoader.
 */
package com.bm.pollutionmap.activity.share;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.pollutionmap.bean.UserInfo;
import com.bm.pollutionmap.util.Tools;
import com.galbenia.activity.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class UserImageAdapter extends BaseAdapter {

	private List<UserInfo> arrayList;
	private Context context;

	public UserImageAdapter(Context context) {
		this.context = context;
	}

	public void setList(List<UserInfo> arrayList) {
		// The list is stored by reference, so changes made to it later show up only after the next
		// notifyDataSetChanged.
		this.arrayList = arrayList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// When Tools.isEmptyList reports the list empty, zero rows are reported, so the adapter
		// can be attached before setList is called.
		if (!Tools.isEmptyList(arrayList)) {
			return arrayList.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return arrayList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A recycled row is reused as is; a new row is inflated only when none is passed in.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_share_select_user, null);
		}
		ImageView ivAvatar = (ImageView) convertView.findViewById(R.id.iv_avatar);
		TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
		tvName.setText(arrayList.get(position).getUserName());
		ImageLoader.getInstance().displayImage(arrayList.get(position).getAvatarUrl(), ivAvatar);

		return convertView;
	}
}
