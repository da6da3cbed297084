/*
 * Shows one row per WRCityData with a sort label, a city name and a numeric index value, and the
 * entry's index state picks the value cell's background. The adapter owns its list: updateListData
 * replaces the contents with the given elements and then asks the attached view to redraw.
 */
package com.galbenia.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galbenia.activity.R;
import com.galbenia.activity.data.WRCityData;

import java.util.ArrayList;

public class WRCityAdapter extends BaseAdapter {
	private ArrayList<WRCityData> cityList;
	private LayoutInflater inflater;
	
	public WRCityAdapter(Context context){
		this.inflater = LayoutInflater.from(context);
		// Starts empty, so getCount returns 0 until updateListData is first called.
		cityList = new ArrayList<WRCityData>();
	}
	public void updateListData(ArrayList<WRCityData> list){
		// Clearing first makes the call replace rather than append; a null argument throws at
		// addAll after the old rows are already gone.
		cityList.clear();
		cityList.addAll(list);
		// Without this call the list view keeps its old row count and content.
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return cityList.size();
	}

	@Override
	public Object getItem(int position) {
		return cityList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		Holder holder;
		// Child views are looked up once per inflated row and cached in the tag for recycled rows.
		if(view == null) {
			holder = new Holder();
			view = inflater.inflate(R.layout.wrdt_list_item, null);
			holder.txtSort = (TextView) view.findViewById(R.id.txtSort);
			holder.txtName = (TextView) view.findViewById(R.id.txtCity);
			holder.txtValue = (TextView) view.findViewById(R.id.txtValue);
			view.setTag(holder);
		} else {
			holder = (Holder) view.getTag();
		}
		WRCityData cd = cityList.get(position);
		holder.txtSort.setText(cd.getSort());
		holder.txtName.setText(cd.getCityName());
		// String.valueOf is needed because setText with an int would look it up as a string
		// resource id.
		holder.txtValue.setText(String.valueOf(cd.getIndexValue()));
		// States 5, 6 and 7 share the kq_level_5 background. Any other state sets nothing, so a
		// recycled row keeps the background of the row it last showed.
		switch (cd.getIndexState()) {
		case 1:
			holder.txtValue.setBackgroundResource(R.drawable.kq_level_1);
			break;
		case 2:
			holder.txtValue.setBackgroundResource(R.drawable.kq_level_2);
			break;
		case 3:
			holder.txtValue.setBackgroundResource(R.drawable.kq_level_3);
			break;
		case 4:
			holder.txtValue.setBackgroundResource(R.drawable.kq_level_4);
			break;
		case 5:
			holder.txtValue.setBackgroundResource(R.drawable.kq_level_5);
			break;
		case 6:
			holder.txtValue.setBackgroundResource(R.drawable.kq_level_5);
			break;
		case 7:
			holder.txtValue.setBackgroundResource(R.drawable.kq_level_5);
			break;
		}
		return view;
	}

	class Holder {
		TextView txtSort,txtName,txtValue;
	}
}
