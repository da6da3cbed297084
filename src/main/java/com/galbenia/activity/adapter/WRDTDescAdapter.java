/*
 * Displays a fixed legend of nine rows, each pairing the drawable in imgIds with the string in
 * txtIds at the same index. getView reads both arrays by position while getCount follows txtIds.
 * The two arrays must therefore keep the same length and order, or a row shows a mismatched icon
 * or goes out of bounds.
 */
package com.galbenia.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galbenia.activity.R;

public class WRDTDescAdapter extends BaseAdapter {
	/**
	 * Parallel to txtIds: entry i is the icon shown beside text i.
	 */
	private int[] imgIds = new int[]{R.drawable.wrdt_mode_dt,R.drawable.wrdt_desc_2,R.drawable.wrdt_desc_4,R.drawable.wrnd_icon_1,
			R.drawable.wrnd_icon_0,R.drawable.wrnd_icon_2,R.drawable.pfl_level_4,R.drawable.pfl_level_1,R.drawable.pfl_level_2};
	private int[] txtIds = new int[]{R.string.wrdt_desc_line_txt1,R.string.wrdt_desc_line_txt2,R.string.wrdt_desc_line_txt4,R.string.wrdt_desc_line_txt5,
			R.string.wrdt_desc_line_txt6,R.string.wrdt_desc_line_txt7,R.string.wrdt_desc_line_txt8,R.string.wrdt_desc_line_txt9,R.string.wrdt_desc_line_txt10};
	private LayoutInflater inflater;
	
	public WRDTDescAdapter(Context context){
		inflater = LayoutInflater.from(context);
	}
	@Override
	public int getCount() {
		return txtIds.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the string resource id, boxed as an Integer.
		return txtIds[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder holder;
		// Views are inflated only for new rows; recycled rows reuse the cached holder.
		if(convertView == null){
			holder = new Holder();
			convertView = inflater.inflate(R.layout.activity_wrdt_desc_item, null);
			holder.imgTip = (ImageView) convertView.findViewById(R.id.tipImg);
			holder.txtTip = (TextView) convertView.findViewById(R.id.tipTxt);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// The icon is set as the background, so it is stretched to the view's bounds.
		holder.imgTip.setBackgroundResource(imgIds[position]);
		// The int overload of setText resolves the id as a string resource.
		holder.txtTip.setText(txtIds[position]);
		return convertView;
	}
	
	class Holder {
		ImageView imgTip;
		TextView txtTip;
	}
}
