/*
 * Shows a column of image rows, one per drawable id in zbs, and highlights the row whose position
 * equals currentIndex. Callers move the highlight with updateSelected, which forces a redraw. The
 * second constructor replaces the images and sets the color used for rows that are not
 * highlighted.
 */
package com.galbenia.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galbenia.activity.R;

public class KQZLZBAdapter extends BaseAdapter {

	private int[] zbs = new int[] { R.drawable.img_black_aqi,
			R.drawable.img_black_pm25, R.drawable.img_black_pm10,
			R.drawable.img_black_o3, R.drawable.img_black_so2,
			R.drawable.img_black_no2, R.drawable.img_black_co };
	private LayoutInflater inflater;
	private int currentIndex = 0;
	/**
	 * Background for unselected rows; with the one-argument constructor it stays -1, which as an
	 * ARGB int is opaque white (0xFFFFFFFF).
	 */
	int bg = -1;

	public KQZLZBAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	/**
	 * The supplied array is used as is, so its length sets getCount and its order sets the row
	 * order.
	 */
	public KQZLZBAdapter(Context context, int[] images, int bg) {
		zbs = images;
		this.bg = bg;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Any index is accepted; one outside 0 to count-1 simply leaves no row highlighted.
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
			convertView = inflater.inflate(R.layout.kqzl_zb_list_item, null);
			holder = new Holder();
			holder.zbLine = (LinearLayout) convertView.findViewById(R.id.zbLine);
			holder.image = (ImageView) convertView.findViewById(R.id.imgValue);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// Example: after updateSelected(2), row 2 gets the szwr_line_bg drawable and every other
		// row gets bg; setting both cases keeps a recycled row from carrying an old highlight.
		if (currentIndex == position) {
			holder.zbLine.setBackgroundResource(R.drawable.szwr_line_bg);
		} else {
			holder.zbLine.setBackgroundColor(bg);
		}
		holder.image.setImageResource(zbs[position]);
		return convertView;
	}

	class Holder {
		ImageView image;
		LinearLayout zbLine;
	}

}
