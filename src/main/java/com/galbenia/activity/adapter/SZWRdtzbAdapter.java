/*
 * Shows a fixed two-row menu of string resources and highlights the row at currentIndex, which
 * starts at 0 and changes only through updateSelected, which also redraws the list.
 */
package com.galbenia.activity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbenia.activity.R;

public class SZWRdtzbAdapter extends BaseAdapter {

	/**
	 * Row order follows this array: position 0 shows wrdt_txt_pfnd and position 1 shows
	 * wrdt_txt_pfl, so a selected index maps to these strings.
	 */
	private int[] zbs = new int[] { R.string.wrdt_txt_pfnd, R.string.wrdt_txt_pfl };
	private LayoutInflater inflater;
	private int currentIndex = 0;

	public SZWRdtzbAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	/**
	 * No range check: an index other than 0 or 1 leaves both rows white.
	 */
	public void updateSelected(int index) {
		currentIndex = index;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return zbs.length;
	}

	@Override
	public Object getItem(int position) {
		return zbs[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.szwr_dtzb_list_item, null);
			holder = new Holder();
			holder.zbLine = (LinearLayout) convertView.findViewById(R.id.zbLine);
			holder.txtValue = (TextView) convertView.findViewById(R.id.txtValue);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		if (currentIndex == position) {
			holder.zbLine.setBackgroundResource(R.drawable.szwr_line_bg);
		} else {
			// White must be set back here because a recycled row may
			// have been highlighted.
			holder.zbLine.setBackgroundColor(Color.WHITE);
		}

		// The int overload of setText looks the text up as a string resource.
		holder.txtValue.setText(zbs[position]);
		return convertView;
	}

	class Holder {
		LinearLayout zbLine;
		TextView txtValue;
	}

}
