/*
 * Lets the user pick a place near the stored local city and hands it back to the caller as the
 * activity result. On start, and whenever the search box is emptied, it asks AMap for points of
 * interest within 2000 m of the city's coordinates. An IME search action searches for the typed
 * keyword within 50000 m instead. Results arrive asynchronously in onPoiSearched, which fills
 * addressList and refreshes AddressAdapter, whose rows sit between a fixed city row and a fixed
 * "no location" row. Tapping a row puts a type code and an address string into the result intent
 * and closes the screen.
 */
package com.bm.pollutionmap.activity.share.create;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Utils;
import com.galbenia.activity.R;

import java.util.ArrayList;
import java.util.List;

public class SearchArroundAddressActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener,
		AdapterView.OnItemClickListener, View.OnClickListener {
	private EditText edit;
	private ListView listView;
	private TextView textTitle;
	private AddressAdapter adapter;
	/**
	 * Search results in the order they arrived; adapter rows 1 to size map to indices 0 to size-1.
	 */
	private List<PoiItem> addressList;
	/**
	 * 页数
	 */
	private int pageNumber = 0;
	/**
	 * 搜索关键字
	 */
	private String keyWord = "";
	/**
	 * 当前城市信息
	 */
	private CityBean mLocalCity;
	/**
	 * Values of the "type" extra that onItemClick sends back: the no-location row, the city row,
	 * or a search result.
	 */
	public static final int RESULT_TYPE_NULL = 1;
	public static final int RESULT_TYPE_CITY = 2;
	public static final int RESULT_TYPE_ADDRESS = 3;
	/**
	 * Search radius in metres, which doSearch sets according to whether keyWord is empty.
	 */
	int dis = 2000;
	
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		Utils.setStatusBar(this, true, false);
		setContentView(R.layout.ac_search_address);
		initView();
		init();
	}
	
	private void initView() {
		findViewById(R.id.ibtn_back).setOnClickListener(this);
		textTitle = (TextView)findViewById(R.id.title);
		edit = (EditText)findViewById(R.id.id_edit);
		edit.setOnClickListener(this);
		listView = (ListView)findViewById(R.id.listview);
	}
	
	protected void init() {
		textTitle.setText(R.string.location);
		addressList = new ArrayList<PoiItem>();
		// Read before doSearch, which dereferences it for the city name and the centre
		// coordinates.
		mLocalCity = PreferenceUtil.getLocalCity(this);
		listView.setOnItemClickListener(this);
		adapter = new AddressAdapter();
		listView.setAdapter(adapter);
		doSearch(false);
		// Only an emptied box starts a search here; typed text is searched only on the IME search
		// action below.
		edit.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s.toString().isEmpty()) {
					keyWord = "";
					doSearch(false);
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}
			
			@Override
			public void afterTextChanged(Editable arg0) {
			}
		});
		// Returning true consumes the search action; any other action falls through to the default
		// handling.
		edit.setOnEditorActionListener((TextView textView, int actionId, KeyEvent keyEvent) -> {
			boolean action = false;
			// 搜索
			if (actionId == EditorInfo.IME_ACTION_SEARCH) {
				hideSoftInputMethod(edit);
				keyWord = edit.getText().toString().trim();
				doSearch(false);
				action = true;
			}
			return action;
		});
	}
	
	private void doSearch(boolean isDown) {
		// false starts over at page 0; true asks for the page after the current one.
		pageNumber = isDown ? pageNumber + 1 : 0;
		PoiSearch.Query query = new PoiSearch.Query(keyWord, "地名地址信息|风景名胜", mLocalCity.getCityName());
		query.setPageSize(10);// 设置每页最多返回多少条poiitem
		query.setPageNum(pageNumber);// 设置查询页码
		query.setDistanceSort(true);
		try {
			PoiSearch poiSearch = new PoiSearch(this, query);
			poiSearch.setOnPoiSearchListener(this);
			// An empty keyword lists everything close by within 2000 m; a keyword widens the
			// circle to 50000 m so named places farther away can still match.
			if(TextUtils.isEmpty(keyWord)){
				dis = 2000;
			}else{
				dis = 50000;
			}
			poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(mLocalCity.getLatitude(), mLocalCity.getLongitude()),
					dis, true));// 设置附近dis米,搜索区域为圆形
			poiSearch.searchPOIAsyn();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onClick(View v) {
		int vId = v.getId();
		if (vId == R.id.ibtn_back) {
			finish();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes an OK result and its data unchanged to this screen's own caller, then closes.
		if (resultCode == Activity.RESULT_OK) {
			setResult(Activity.RESULT_OK, data);
			finish();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onPoiSearched(PoiResult poiResult, int errorCode) {
		if (errorCode == AMapException.CODE_AMAP_SUCCESS) {// 返回成功
			if (poiResult != null && poiResult.getPois() != null) {
				// The list is cleared only when the result reports page 1; results for any other
				// page number are appended to what is already shown.
				if (poiResult.getQuery().getPageNum() == 1) {
					addressList.clear();
				}
				addressList.addAll(poiResult.getPois());
				if (adapter == null) {
					adapter = new AddressAdapter();
					listView.setAdapter(adapter);
				}
				adapter.notifyDataSetChanged();
			}
		}
	}
	
	@Override
	public void onPoiItemSearched(PoiItem arg0, int arg1) {
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Converts the ListView position to an adapter position. With 3 results the count is 5, so
		// 0 is the city row, 4 is the no-location row, and 1 to 3 map to addressList 0 to 2.
		position = position - listView.getHeaderViewsCount();
		Intent intent = new Intent();
		if (position == 0) {
			intent.putExtra("type", RESULT_TYPE_CITY);
			intent.putExtra("address", mLocalCity.getCityName());
		} else if (position == adapter.getCount() - 1) {
			intent.putExtra("type", RESULT_TYPE_NULL);
			intent.putExtra("address", getString(R.string.location_no));
		} else if (position > 0) {
			intent.putExtra("type", RESULT_TYPE_ADDRESS);
			PoiItem item = addressList.get(position - 1);
			// The returned address is the POI's city name followed directly by its title, with no
			// separator.
			intent.putExtra("address", item.getCityName() + item.getTitle());
		}
		setResult(Activity.RESULT_OK, intent);
		finish();
	}
	
	class AddressAdapter extends BaseAdapter {
		LayoutInflater inflater;
		
		public AddressAdapter() {
			this.inflater = LayoutInflater.from(SearchArroundAddressActivity.this);
		}
		
		@Override
		public int getCount() {
			// Two fixed rows when a local city exists, one otherwise, plus one row for each search
			// result.
			int count = 0;
			if (mLocalCity != null) {
				count = 2;
			} else {
				count = 1;
			}
			if (addressList != null && !addressList.isEmpty()) {
				count = count + addressList.size();
			}
			return count;
		}
		
		@Override
		public Object getItem(int position) {
			return null;
		}
		
		@Override
		public long getItemId(int position) {
			return position;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder = null;
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = inflater.inflate(R.layout.item_search_address, parent, false);
				viewHolder.title = (TextView)convertView.findViewById(R.id.address_title);
				viewHolder.address = (TextView)convertView.findViewById(R.id.address_address);
				viewHolder.checkBox = (CheckBox)convertView.findViewById(R.id.checkbox);
				viewHolder.img = (ImageView)convertView.findViewById(R.id.img);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder)convertView.getTag();
			}
			// Row 0 is filled only when the city name is non-empty; otherwise a recycled view
			// keeps whatever it showed before.
			if (position == 0) {
				if (!TextUtils.isEmpty(mLocalCity.getCityName())) {// 当前位置
					viewHolder.title.setText(mLocalCity.getCityName());
					viewHolder.img.setImageResource(R.drawable.icon_red_local_address);
					viewHolder.address.setVisibility(View.GONE);
				}
			} else if (position == getCount() - 1) {
				viewHolder.title.setText(R.string.location_no);
				viewHolder.address.setVisibility(View.GONE);
			} else {
				// position - 1 skips the city row at the top.
				PoiItem item = addressList.get(position - 1);
				viewHolder.title.setText(item.getTitle());
				viewHolder.address.setText(item.getSnippet());
				viewHolder.address.setVisibility(View.VISIBLE);
			}
			return convertView;
		}
	}
	
	static class ViewHolder {
		TextView title;
		TextView address;
		CheckBox checkBox;
		ImageView img;
	}
}
