/*
 * Shows rows of PFLListData, each giving a sort value, an industry name and a city in the
 * pfl_list_item layout. Data arrives only through updateListData, which replaces the whole list
 * and redraws; until then the list is empty.
 */
package com.galbenia.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galbenia.activity.R;
import com.galbenia.activity.data.PFLListData;

import java.util.ArrayList;

public class PFLListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private ArrayList<PFLListData> pflList;

	public PFLListAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		pflList = new ArrayList<PFLListData>();
	}

	/**
	 * The entries are copied in, so the caller may reuse or change its list afterwards; a null
	 * argument throws from addAll.
	 */
	public void updateListData(ArrayList<PFLListData> data) {
		pflList.clear();
		pflList.addAll(data);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return pflList.size();
	}

	@Override
	public Object getItem(int arg0) {
		return pflList.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int index, View view, ViewGroup arg2) {
		Holder holder;
		if (view == null) {
			holder = new Holder();
			view = inflater.inflate(R.layout.pfl_list_item, null);
			holder.txtSort = (TextView) view.findViewById(R.id.txtSort);
			holder.txtQiye = (TextView) view.findViewById(R.id.txtQiye);
			holder.txtCity = (TextView) view.findViewById(R.id.txtCity);
			view.setTag(holder);
		} else {
			holder = (Holder) view.getTag();
		}
		// Every visible field is rewritten from the entry at index, so a recycled row never shows
		// values from its previous position.
		PFLListData data = pflList.get(index);
		holder.txtSort.setText(data.getSort());
		holder.txtQiye.setText(data.getIndustryName());
		holder.txtCity.setText(data.getCity());
		return view;
	}

	class Holder {
		TextView txtSort;
		TextView txtQiye;
		TextView txtCity;
	}
}
