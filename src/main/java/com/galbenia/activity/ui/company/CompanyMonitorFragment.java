/*
 * Shows a company's online monitoring data as a list, one row per item with its point name, index
 * name, unit and a chart. Two checkboxes pick the granularity (day or hour) and act as an
 * exclusive pair. Three radio buttons pick a range back from now. Every change runs loadData,
 * which turns the current checks into startTime and endTime and requests the data. The result is
 * kept in dataList, which the inner adapter reads together with type on each call. Views must be
 * bound in onCreateView before the first loadData in onViewCreated, because calculateDate reads
 * dayCheck and timeGroup.
 */
package com.galbenia.activity.ui.company;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bm.pollutionmap.activity.BaseFragment;
import com.bm.pollutionmap.bean.CompanyOnlineDataBean;
import com.bm.pollutionmap.http.ApiCompanyUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.util.DateUtils;
import com.galbenia.activity.R;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 企业实时监测数据
 */
public class CompanyMonitorFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener {
	private static final String ARG_PARAM1 = "param1";
	private static final int TYPE_HOUR = 1;
	private static final int TYPE_DAY = 2;
	/**
	 * Null until the first successful load; the adapter treats null as an empty list.
	 */
	private List<CompanyOnlineDataBean> dataList;
	private String mCompanyId;
	private String startTime, endTime;
	/**
	 * Starts as day to match the day box checked in onCreateView; it is sent to the API and picks
	 * the chart mode in getView.
	 */
	private int type = TYPE_DAY; // 按小时，按天
	private CheckBox dayCheck;
	private CheckBox hourCheck;
	private RadioGroup timeGroup;
	private ListView listView;
	private RadioButton radioButton1, radioButton2, radioButton3;
	private OnlineDataAdapter dataAdater;
	
	public CompanyMonitorFragment() {
	
	}
	
	public static CompanyMonitorFragment newInstance(String companyId) {
		CompanyMonitorFragment fragment = new CompanyMonitorFragment();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, companyId);
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			mCompanyId = getArguments().getString(ARG_PARAM1);
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_company_monitor, container, false);
		dayCheck = (CheckBox) view.findViewById(R.id.checkbox_day);
		hourCheck = (CheckBox) view.findViewById(R.id.checkbox_hour);
		timeGroup = (RadioGroup) view.findViewById(R.id.radiogroup_time);
		listView = (ListView) view.findViewById(R.id.listview_online_data);
		dataAdater = new OnlineDataAdapter();
		listView.setAdapter(dataAdater);
		// 默认按天
		dayCheck.setChecked(true);
		timeGroup.check(R.id.radiobutton1);
		radioButton1 = (RadioButton) view.findViewById(R.id.radiobutton1);
		radioButton2 = (RadioButton) view.findViewById(R.id.radiobutton2);
		radioButton3 = (RadioButton) view.findViewById(R.id.radiobutton3);
		dayCheck.setOnCheckedChangeListener(this);
		hourCheck.setOnCheckedChangeListener(this);
		timeGroup.setOnCheckedChangeListener(this);
		return view;
	}
	
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
	}
	
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		loadData();
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Unchecking a box never leaves both unchecked: it is re-checked, and that re-check
		// re-enters this method with isChecked true and reloads. When the user checks hour, the
		// dayCheck.setChecked(false) below calls back here with false; hour is already checked, so
		// it only returns, and there is a single reload.
		if (!isChecked) {
			if (!dayCheck.isChecked() && !hourCheck.isChecked()) {
				buttonView.setChecked(true);
			}
			return;
		}
		if (buttonView == dayCheck) {
			hourCheck.setChecked(false);
			type = TYPE_DAY;
		} else if (buttonView == hourCheck) {
			dayCheck.setChecked(false);
			type = TYPE_HOUR;
		}
		setTimeGroupText(type);
		loadData();
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// An id of 0 is ignored; any other selection reloads with the range read back from
		// timeGroup in calculateDate.
		if (checkedId == 0) {
			return;
		}
		loadData();
	}
	
	/**
	 * Only the labels change; the button ids stay the same, so calculateDate maps radiobutton1 to
	 * 3 as 24/48/72 hours or 1/3/6 months depending on the day box.
	 */
	private void setTimeGroupText(int dataType) {
		// 24小时，48小时，72小时
		if (dataType == TYPE_HOUR) {
			radioButton1.setText(R.string.hour_24);
			radioButton2.setText(R.string.hour_48);
			radioButton3.setText(R.string.hour_72);
		} else if (dataType == TYPE_DAY) {
			radioButton1.setText(R.string.month_1);
			radioButton2.setText(R.string.month_3);
			radioButton3.setText(R.string.month_6);
		}
		
	}
	
	private void loadData() {
		// Must run first, since the request reads the startTime and endTime fields it sets.
		calculateDate();
		ApiCompanyUtils.getCompanyOnlineData(mCompanyId, type, startTime, endTime,
				new BaseApi.INetCallback<List<CompanyOnlineDataBean>>() {
					
					@Override
					public void onFail(String errorMessage, String errorCode) {
						// On failure, rows already shown are cleared rather than kept, but only
						// while the fragment is attached.
						if (!isAttached()) {
							return;
						}
						if (dataList != null) {
							dataList.clear();
							dataAdater.notifyDataSetChanged();
						}
					}
					
					@Override
					public void onSuccess(String info, List<CompanyOnlineDataBean> bean) {
						// The returned list replaces dataList outright; a null result shows zero
						// rows through getCount.
						dataList = bean;
						dataAdater.notifyDataSetChanged();
					}
				});
	}
	
	private void calculateDate() {
		Calendar instance = Calendar.getInstance();
		// The end is captured before the calendar is shifted; getTime returns a separate Date, so
		// the shifts below do not move it.
		Date endDate = instance.getTime();
		
		Date beginDate = new Date();
		// Calendar is lenient by default, so negative fields roll over. In February (MONTH 1),
		// minus 3 gives -2, which becomes November of the previous year. HOUR is the 12-hour
		// field: at 10 o'clock, 10 - 24 = -14 normalises to the same time one day earlier. If none
		// of the three ids is checked, nothing is shifted and start equals end.
		if (dayCheck.isChecked()) {
			switch (timeGroup.getCheckedRadioButtonId()) {
				case R.id.radiobutton1:
					instance.set(Calendar.MONTH, instance.get(Calendar.MONTH) - 1);
					break;
				case R.id.radiobutton2:
					instance.set(Calendar.MONTH, instance.get(Calendar.MONTH) - 3);
					break;
				case R.id.radiobutton3:
					instance.set(Calendar.MONTH, instance.get(Calendar.MONTH) - 6);
					break;
			}
		} else {
			switch (timeGroup.getCheckedRadioButtonId()) {
				case R.id.radiobutton1:
					instance.set(Calendar.HOUR, instance.get(Calendar.HOUR) - 24);
					break;
				case R.id.radiobutton2:
					instance.set(Calendar.HOUR, instance.get(Calendar.HOUR) - 48);
					break;
				case R.id.radiobutton3:
					instance.set(Calendar.HOUR, instance.get(Calendar.HOUR) - 72);
					break;
			}
		}
		// beginDate is built as now and then overwritten with the shifted instant.
		beginDate.setTime(instance.getTimeInMillis());
		// FIXME: 时间格式
		startTime = DateUtils.dateFormat.format(beginDate);
		endTime = DateUtils.dateFormat.format(endDate);
	}
	
	/**
	 * Holds no data of its own; it reads the fragment's dataList and type, so notifyDataSetChanged
	 * after replacing dataList is enough to refresh it.
	 */
	public class OnlineDataAdapter extends BaseAdapter {
		public LayoutInflater inflater;
		
		public OnlineDataAdapter() {
			// Uses the fragment's context, which is available because the adapter is built in
			// onCreateView.
			inflater = LayoutInflater.from(getContext());
		}
		
		@Override
		public int getCount() {
			if (dataList == null) {
				return 0;
			}
			return dataList.size();
		}
		
		@Override
		public Object getItem(int position) {
			// Reached only for positions below getCount, which is non-zero only when dataList is
			// non-null.
			return dataList.get(position);
		}
		
		@Override
		public long getItemId(int position) {
			return position;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A recycled row reuses the child views cached in its tag instead of looking them up
			// again.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.item_company_online, null);
				holder.pointName = (TextView) convertView.findViewById(R.id.text_point_name);
				holder.indexName = (TextView) convertView.findViewById(R.id.text_index_name);
				holder.indexUnit = (TextView) convertView.findViewById(R.id.text_index_unit);
				holder.chart = (CompanyOnlineLayout) convertView.findViewById(R.id.chart_online);
				convertView.setTag(holder);
			} else holder = (ViewHolder) convertView.getTag();
			
			CompanyOnlineDataBean item = dataList.get(position);
			holder.pointName.setText(item.pointName);
			holder.indexName.setText("(" + item.indexName + ")");
			holder.indexUnit.setText(getString(R.string.unit) + item.indexUnit);
			// Mode 2 for day and 1 for hour, the same numbers as TYPE_DAY and TYPE_HOUR. It uses
			// the current type, not the type of the request that produced the row.
			holder.chart.setHistoryData(item, type == TYPE_DAY ? 2 : 1);
			return convertView;
		}
	}
	
	/**
	 * Caches one row's four child views; it is stored as the row view's tag in getView.
	 */
	public class ViewHolder {
		public TextView pointName;
		public TextView indexName;
		public TextView indexUnit;
		public CompanyOnlineLayout chart;
		
	}
}
