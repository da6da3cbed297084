/*
 * Lists area names and highlights the row at currentIndex. Until updateAreaArray is called the
 * rows are the 25 string resources in zbs; once an SZPFData array is supplied the rows show its
 * entries instead, greyed out when their count is 0. Passing null to updateAreaArray falls back to
 * the built-in strings.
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
import com.galbenia.activity.data.SZPFData;

public class SZWRcityzbAdapter extends BaseAdapter {

	Context context;
	/**
	 * Null means no data has been supplied; getCount, getItem and getView all test it to choose
	 * between this array and zbs.
	 */
	private SZPFData[] areaArray = null;
	private int[] zbs = new int[] { R.string.area_txt_1, R.string.area_txt_2,
			R.string.area_txt_3, R.string.area_txt_4, R.string.area_txt_5,
			R.string.area_txt_6, R.string.area_txt_7, R.string.area_txt_8,
			R.string.area_txt_9, R.string.area_txt_10, R.string.area_txt_11,
			R.string.area_txt_12, R.string.area_txt_13, R.string.area_txt_25,
			R.string.area_txt_26, R.string.area_txt_27, R.string.area_txt_29,
			R.string.area_txt_30, R.string.area_txt_31, R.string.area_txt_32,
			R.string.area_txt_33, R.string.area_txt_34, R.string.area_txt_35,
			R.string.area_txt_36, R.string.area_txt_37 };
	private LayoutInflater inflater;
	private int currentIndex = 0;

	public SZWRcityzbAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * The array is stored by reference, not copied.
	 */
	public void updateAreaArray(SZPFData[] newArray) {
		areaArray = newArray;
		notifyDataSetChanged();
	}

	public void updateSelected(int index) {
		currentIndex = index;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return areaArray != null ? areaArray.length : zbs.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns an SZPFData when data is loaded, otherwise a boxed string resource id, so
		// callers must check the type.
		return areaArray != null ? areaArray[position] : zbs[position];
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
			// Both branches set the background, which clears
			// highlighting on recycled rows.
			holder.zbLine.setBackgroundColor(Color.WHITE);
		}
		if (areaArray != null) {
			holder.txtValue.setText(areaArray[position].getName());
			// Example: an entry with count 0 is drawn gray and any other count black; the color is
			// set in both cases because a recycled row keeps its last color.
			if(areaArray[position].getCount() == 0){
				holder.txtValue.setTextColor(context.getResources().getColor(R.color.gray));
			}else{
				holder.txtValue.setTextColor(context.getResources().getColor(R.color.color_black));
			}
		} else {
			// The int overload of setText treats the value as a string resource id, not as text.
			holder.txtValue.setText(zbs[position]);
		}
		return convertView;
	}

	class Holder {
		LinearLayout zbLine;
		TextView txtValue;
	}

}
