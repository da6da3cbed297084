/*
 * A list adapter that shows message beans as rows with a type label, time, content text, an unread
 * marker and a checkbox. setStatus switches an editing mode that shows or hides every row's
 * checkbox, and setLists swaps the data, marks each position unchecked in the selection map, then
 * redraws. getView reuses rows through a tag-held holder and reads the selection map, which
 * callers can fetch or replace, to check each row's box.
 */
package com.bm.pollutionmap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.pollutionmap.bean.MessageBean;
import com.galbenia.activity.R;

import java.util.HashMap;
import java.util.List;

public class NewsCenterAdapter extends BaseAdapter {
	private List<MessageBean> lists;
	private final Context context;
	private LayoutInflater inflater = null;
	private boolean isSetting;
	/**
	 * Keyed by row position, not by bean, so a checked state belongs to whatever message sits at
	 * that position in the current list.
	 */
	private HashMap<Integer, Boolean> isSelected;

	public NewsCenterAdapter(Context context, List<MessageBean> list) {
		this.context = context;
		this.lists = list;
		this.inflater = LayoutInflater.from(context);
		isSelected = new HashMap<Integer, Boolean>();
	}

	/**
	 * Puts false for positions 0 to size minus 1. Only setLists calls this, so the list passed to
	 * the constructor starts with an empty map.
	 */
	private void initDate() {
		for (int i = 0; i < lists.size(); i++) {
			getIsSelected().put(i, false);
		}
	}

	/**
	 * Redrawing is needed so rows already on screen show or hide their checkbox at once.
	 */
	public void setStatus(boolean isSetting) {
		this.isSetting = isSetting;
		notifyDataSetChanged();
	}

	public void setLists(List<MessageBean> lists) {
		this.lists = lists;
		initDate();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list gives an empty list view instead of an exception.
		return lists != null ? lists.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return lists.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids shift when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Lookups run only for new rows; recycled rows take the cached holder from their tag.
		if (convertView == null) {
			convertView = View
					.inflate(context, R.layout.layout_user_news_center_item, null);
			holder = new ViewHolder();
			holder.typeImage = (ImageView) convertView
					.findViewById(R.id.image_type);
			holder.tv_new_type_name = (TextView) convertView
					.findViewById(R.id.tv_new_type_name);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.tv_content = (TextView) convertView
					.findViewById(com.mibelix.common.R.id.tv_content);
			holder.readTag = (ImageView) convertView
					.findViewById(R.id.image_unread);
			holder.cb = (CheckBox) convertView.findViewById(R.id.ck_gou);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final MessageBean mb = lists.get(position);
		int type = mb.getMessageType();
		switch (type) {
			case 1:
				holder.tv_new_type_name
						.setText(R.string.message_type_mine);
				break;
			// Type 2 shows message_type_guanfang.
			case 2:
				holder.tv_new_type_name
						.setText(R.string.message_type_guanfang);
				mb.getMsgOprate();
				break;

			// Any type other than 1 or 2 gets the system label.
			default:
				holder.tv_new_type_name
						.setText(R.string.message_type_system);
				break;
		}
		holder.tv_time.setText(mb.getTime());
		holder.tv_content.setText(mb.getMessage());
		// Both branches set visibility because a recycled row keeps the marker state of the
		// message it showed before.
		if (mb.isRead()) {
			holder.readTag.setVisibility(View.GONE);
		} else {
			holder.readTag.setVisibility(View.VISIBLE);
		}
		if (isSetting) {
			holder.cb.setVisibility(View.VISIBLE);
		} else {
			holder.cb.setVisibility(View.GONE);
		}
		// positions not yet in the selection map count as unchecked
		Boolean selected = getIsSelected().get(position);
		holder.cb.setChecked(selected != null && selected);

		return convertView;

	}

	public class ViewHolder {
		ImageView typeImage;
		TextView tv_new_type_name;
		TextView tv_time;
		TextView tv_content;
		ImageView readTag;
		public CheckBox cb;
	}

	public HashMap<Integer, Boolean> getIsSelected() {
		return isSelected;
	}

	/**
	 * getView reads the new map only on the next redraw, so callers must refresh the list
	 * themselves.
	 */
	public void setIsSelected(HashMap<Integer, Boolean> isSelected) {
		this.isSelected = isSelected;
	}

}
