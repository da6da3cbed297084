/*
 * Drives the map panel that lists air-quality readings, either for the monitoring points of one
 * city or for every city when the id is "0". Every load path ends in getAQIList or
 * getCitySoftList: setData, setSpace, show and the pollutant tabs all lead there. Each callback
 * stores the rows in resultList, hands them to the adapter and fills the average row. Column
 * clicks re-sort that same resultList in place and push it to the adapter again. The share text is
 * built from requestType, shareContent and countryCount, which the tab, click and fetch handlers
 * leave behind.
 */
package com.bm.pollutionmap.activity.map.air;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bm.pollutionmap.activity.home.adapter.MonitorPointListAdapter;
import com.bm.pollutionmap.activity.map.BaseMapFragment;
import com.bm.pollutionmap.activity.map.IMapTarget;
import com.bm.pollutionmap.activity.map.MapAreaController;
import com.bm.pollutionmap.bean.AirBean;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.db.DatabaseInitialize;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.GetAQICityMonitorPointApi;
import com.bm.pollutionmap.http.api.GetAirAVGCityListApi;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.util.UIUtils;
import com.galbenia.activity.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AirMapPointListController extends MapAreaController implements
        RadioGroup.OnCheckedChangeListener, View.OnClickListener, AdapterView.OnItemClickListener {
	/**
	 * Values of index that pick the column the comparator sorts by: current, yesterday or the
	 * 30-day average.
	 */
	private static final int SORTINDEX = 1;
	private static final int SORTYESTERDAY = 2;
	private static final int SORTMOUTH = 3;
	private MonitorPointListAdapter adapter;
	private RadioGroup tabLayout;
	private RadioGroup tabUnitLayout;
	private String cityId;
	private TextView tv_mouth_sort,tv_current,tv_yesterday;
	private LinearLayout tv_mouth;
	private ListView monitoringPointList;
	private View view;
	private CityBean deFaultbean;

	private ImageView mIndicatorImage;
	/**
	 * Starts as "aqi", which is not a key of indexMap; the tab handler replaces it with a label
	 * that is a key.
	 */
	private String requestType = "aqi";
	/**
	 * Maps a tab label to the index name sent to the APIs. The SO2, NO2 and O3 keys come from the
	 * same string resources that onCheckedChanged uses, so its lookups match.
	 */
	private Map<String, String> indexMap;
	private TextView avgPoint,avgCurrent, avgYesterday, avgMouth;
	private LinearLayout ll_city_avg;
	private List<AirBean> resultList;
	/**
	 * Starts true, but every sort click flips it before sorting, so the first click on a column
	 * sorts ascending.
	 */
	private boolean isDecs = true;
	private RadioButton button;

	private final LayoutInflater mInflater;
	private final BaseMapFragment mContext;
	private int index;
	/**
	 * countryCount is set only by the nationwide fetch and used only in the nationwide share text.
	 */
	private String shareContent, countryCount;
	public AirMapPointListController(Context context, BaseMapFragment fragment) {
		super(context);
		this.mContext = fragment;
		this.mInflater = LayoutInflater.from(fragment.getActivity());
		deFaultbean = new CityBean();
		deFaultbean.setCityId("33");
		deFaultbean.setCityName(context.getString(R.string.city_default));
		indexMap = new HashMap<>();
		indexMap.put("AQI", "aqi");
		indexMap.put("PM2.5", "PM2_5");
		indexMap.put("PM10", "PM10");
		indexMap.put("CO", "CO");
		indexMap.put(context.getString(R.string.text_SO2), "SO2");
		indexMap.put(context.getString(R.string.text_NO2), "NO2");
		indexMap.put(context.getString(R.string.text_O3), "O3");
		adapter = new MonitorPointListAdapter(fragment.getActivity());
		// Inflated without a parent; show() attaches it to the container it is given.
		view = mInflater.inflate(R.layout.layout_map_environment_list, null);
		initView();
	}

	private void initView() {
		ll_city_avg = (LinearLayout) view.findViewById(R.id.ll_city_avg);
		avgPoint = (TextView) view.findViewById(R.id.tv_avg);
		avgCurrent = (TextView) view.findViewById(R.id.tv_avg_current);
		avgYesterday = (TextView) view.findViewById(R.id.tv_avg_yesterday);
		tv_mouth_sort = (TextView) view.findViewById(R.id.tv_mouth_sort);
		avgMouth = (TextView) view.findViewById(R.id.tv_avg_mouth);

		mIndicatorImage = (ImageView) view.findViewById(R.id.index_indicator);
		tabUnitLayout = (RadioGroup) view.findViewById(R.id.map_tab_unit_layout);
		tabLayout = (RadioGroup) view.findViewById(R.id.map_tab_layout);
		// The listener is registered before check, so a selection change made here runs
		// onCheckedChanged. cityId is still null then, so no request is sent.
		tabLayout.setOnCheckedChangeListener(this);
		tabLayout.check(R.id.tab_1);

		tv_current = (TextView) view.findViewById(R.id.tv_current);
		tv_yesterday = (TextView) view.findViewById(R.id.tv_yesterday);
		tv_mouth = (LinearLayout) view.findViewById(R.id.tv_mouth);


		monitoringPointList = (ListView) view.findViewById(R.id.list_view);

		tv_current.setOnClickListener(this);
		tv_yesterday.setOnClickListener(this);
		tv_mouth.setOnClickListener(this);

		monitoringPointList.setAdapter(adapter);
		monitoringPointList.setOnItemClickListener(this);
	}

	/**
	 * Loads the monitoring points of one city for the given index. The progress dialog opened here
	 * is closed by both callbacks.
	 */
	private void getAQIList(final String IndexName, String cityId) {
		mContext.showProgress();
		GetAQICityMonitorPointApi api = new GetAQICityMonitorPointApi(IndexName, cityId);
		api.setCallback(new BaseApi.INetCallback<List<AirBean>>() {
			@Override
			public void onSuccess(String sign, List<AirBean> data) {
				// Drops the result once the fragment is detached, so no view is updated after
				// that.
				if (!mContext.isAttached()) {
					return;
				}
				resultList = data;
				adapter.setList(IndexName, data,false);
				setAvg(data);
				mContext.cancelProgress();
			}

			@Override
			public void onFail(String sign, String errorInfo) {
				mContext.cancelProgress();
			}
		});
		api.execute();
	}

	/**
	 * Loads the nationwide city list; the row count becomes countryCount for the share text.
	 */
	private void getCitySoftList(final String index) {
		mContext.showProgress();
		GetAirAVGCityListApi api = new GetAirAVGCityListApi(index);
		api.setCallback(new BaseApi.INetCallback<List<AirBean>>() {
			@Override
			public void onSuccess(String sign, List<AirBean> data) {
				resultList = data;
				countryCount = String.valueOf(data.size());
				adapter.setList(index, data,true);
				setAvg(data);
				mContext.cancelProgress();
			}

			@Override
			public void onFail(String sign, String errorInfo) {
				mContext.cancelProgress();
			}
		});
		api.execute();
	}


	/**
	 * Averages the current, yesterday and 30-day readings over all rows, counting empty values as
	 * 0 and truncating to an int. For example, AQI "50", "75" and "" give 125/3 = 41.67, shown as
	 * "41". An empty list returns early and leaves the previous text.
	 */
	protected void setAvg(List<AirBean> data) {
		if (data.size() == 0) {
			return;
		}
		float avg1 = 0f,	avg2 = 0f,	avg3 = 0f;
		for (AirBean s : data) {
			try {
			 avg1 += Float.parseFloat(TextUtils.isEmpty(s.getAQI())?"0":s.getAQI());
				avg2 += Float.parseFloat(TextUtils.isEmpty(s.getYesterdayAQI())?"0":s.getYesterdayAQI());
				avg3 += Float.parseFloat(TextUtils.isEmpty(s.getMouthAvgAQI())?"0":s.getMouthAvgAQI());
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}


		String avgCurrent1 = String.valueOf((int)(avg1 / data.size()));
		String avgyesday = String.valueOf((int)(avg2 / data.size()));
		String avgMouth1 = String.valueOf((int)(avg3 / data.size()));


		// A zero average is shown as "-" instead of "0".
		avgCurrent.setText(avgCurrent1.equals("0")?"-":avgCurrent1);
		avgYesterday.setText(avgyesday.equals("0")?"-":avgyesday);
		avgMouth.setText(avgMouth1.equals("0")?"-":avgMouth1);
		// Colours are applied only while the fragment still has a context.
		if(mContext.getContext() != null) {
			UIUtils.setColor(avgCurrent1, avgCurrent,mContext.getContext());
			UIUtils.setColor(avgyesday, avgYesterday,mContext.getContext());
			UIUtils.setColor(avgMouth1, avgMouth,mContext.getContext());
		}

	}

	public View getView() {
		return view;
	}
	
	/**
	 * The city-average row is shown only when the id is found in the local city table. Each call
	 * reloads with the "aqi" index.
	 */
	public void setData(String cityId) {
		this.cityId = cityId;
		List<CityBean> cityBeen = DatabaseInitialize.getAppDatabase().cityDao().findCityById2(cityId);
		if (cityBeen != null && cityBeen.size() > 0){
			ll_city_avg.setVisibility(View.VISIBLE);
		}else {
			ll_city_avg.setVisibility(View.GONE);
		}

		if (cityId.trim().equals("0")){
			getCitySoftList("aqi");
		}else {
			getAQIList("aqi", cityId);
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.tab_1:
			tabUnitLayout.check(R.id.tab_unit_1);
			button = (RadioButton) group.getChildAt(0);
			requestType = "AQI";
			break;
		case R.id.tab_2:
			tabUnitLayout.check(R.id.tab_unit_2);
			button = (RadioButton) group.getChildAt(1);
			requestType = "PM2.5";
			break;
		case R.id.tab_3:
			tabUnitLayout.check(R.id.tab_unit_3);
			button = (RadioButton) group.getChildAt(2);
			requestType = "PM10";
			break;
		case R.id.tab_4:
			tabUnitLayout.check(R.id.tab_unit_4);
			button = (RadioButton) group.getChildAt(3);
			requestType = getString(R.string.text_O3);
			break;
		case R.id.tab_5:
			tabUnitLayout.check(R.id.tab_unit_5);
			button = (RadioButton) group.getChildAt(4);
			requestType = "CO";
			break;
		case R.id.tab_6:
			tabUnitLayout.check(R.id.tab_unit_6);
			button = (RadioButton) group.getChildAt(5);
			requestType = getString(R.string.text_SO2);
			break;
		case R.id.tab_7:
			tabUnitLayout.check(R.id.tab_unit_7);
			button = (RadioButton) group.getChildAt(6);
			requestType = getString(R.string.text_NO2);
			break;
		default:
			break;
		}
		updateIndicator(button);
		if (cityId == null) {
			return;
		}
		String indexName = indexMap.get(requestType);
		if (cityId.trim().equals("0")){
			getCitySoftList(indexName);
		}else {
			getAQIList(indexName, cityId);
		}

	}



	/**
	 * Centres the indicator under the tab. For example, a tab at left 100 in a group at left 0,
	 * with tab width 120 and indicator width 40, gives 100 + 60 - 20 = 140. Before layout the
	 * group width is 0, so the call does nothing.
	 */
	private void updateIndicator(RadioButton tabItem) {
		if (tabLayout.getWidth() == 0)
			return;
		int left = tabItem.getLeft() + tabLayout.getLeft(); // 得到左边距
		int w = tabItem.getWidth(); // 得到TabItem的宽度
		int w2 = mIndicatorImage.getWidth(); // 得到指示器的宽度
		int left2 = left + (w /2) - (w2 / 2); // 减去指示器宽度的一半
		mIndicatorImage.setTranslationX(left2);
	}

	/**
	 * Unlike the String overload, this also records the city in the fragment and does not change
	 * the visibility of the average row.
	 */
	public void setData(CityBean data) {
		mContext.setSyncCity(data);
		this.cityId = data.getCityId();
		if (data.getCityId().equals("0")){
			getCitySoftList("aqi");
		} else {
			getAQIList("aqi", data.getCityId());
		}
	}

	@Override
	public View getView(LayoutInflater inflater) {
		return view;
	}

	@Override
	public void show(ViewGroup parent) {
		Space space = mContext.getSyncCity();
		if (space != null) {
			setData(space.getId());
		}
		parent.addView(getView());
		parent.setVisibility(View.VISIBLE);
	}

	@Override
	public void setSpace(Space space, int zoomLevel, boolean isQU) {
		super.setSpace(space, zoomLevel, isQU);
		setData(space.getId());
	}

	@Override
	public void mapAreaShare(IMapTarget.OnMapShareContentAddedListener listener) {
		super.mapAreaShare(listener);
		String time = Tools.parse("" + System.currentTimeMillis(), "yyyy年MM月dd日HH点") + "，";
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(time);
		String name = mContext.getSyncCity().getName();
		if (name.equals(context.getString(R.string.all_country))){
			stringBuilder.append(name).append(countryCount).append("城市").append(getShareContent());
		}else {
			stringBuilder.append(name).append("各监测站点").append(getShareContent());
		}

		listener.onContentComplete(stringBuilder.toString());
	}

	/**
	 * Before any column is clicked shareContent is unset, so the current-ranking wording for the
	 * active pollutant is used.
	 */
	public String getShareContent() {
		return (!Tools.isNull(shareContent) ? shareContent : getString(R.string.time_current) + requestType + getString(R.string.ranking_index));
	}


	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_current:
				if (requestType.equalsIgnoreCase("aqi")) {
					shareContent = getString(R.string.time_current) + requestType + getString(R.string.ranking_index);
				} else {
					shareContent = getString(R.string.time_current) + requestType + getString(R.string.ranking_conc);
				}

				isDecs = !isDecs;
				index = SORTINDEX;
				setdefaultIcon();
				updatePointAdapter((TextView) view);
				break;
			case R.id.tv_yesterday:
				if (requestType.equalsIgnoreCase("aqi")) {
					shareContent = getString(R.string.yesterday) + requestType + getString(R.string.ranking_index);
				} else {
					shareContent = getString(R.string.yesterday) + requestType + getString(R.string.ranking_conc);
				}

				isDecs = !isDecs;
				index = SORTYESTERDAY;
				setdefaultIcon();
				updatePointAdapter((TextView) view);
				break;
			case R.id.tv_mouth:
				if (requestType.equalsIgnoreCase("aqi")) {
					shareContent = getString(R.string.time_last_30_days) + requestType + getString(R.string.ranking_index_average);
				} else {
					shareContent = getString(R.string.time_last_30_days) + requestType + getString(R.string.ranking_conc_average);
				}
				isDecs = !isDecs;
				index = SORTMOUTH;
				setdefaultIcon();
				// The 30-day header is a LinearLayout, so the arrow goes on its inner text view.
				updatePointAdapter(tv_mouth_sort);
				break;

		}
	}

	private void setdefaultIcon() {
		tv_current.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_sort_default, 0);
		tv_mouth_sort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_sort_default, 0);
		tv_yesterday.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_sort_default, 0);
	}

	/**
	 * Sorts the stored rows in place by the recorded column and direction, then passes them to the
	 * adapter again. If no fetch has finished yet, it sorts an empty list.
	 */
	private void updatePointAdapter(final TextView textView){
		if (resultList == null) {
			resultList = new ArrayList<>();
		}
		if (isDecs) {
			textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_sort_desc, 0);
		} else {
			textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_sort_asc, 0);
		}
		Collections.sort(resultList, new Comparator<AirBean>() {
			@Override
			public int compare(AirBean o1, AirBean o2) {
				if (isDecs) {
					if (index == SORTINDEX) {
						return Double.compare(sortValue(o2.getAQI()), sortValue(o1.getAQI()));

					} else if (index == SORTYESTERDAY) {
						return Double.compare(sortValue(o2.getYesterdayAQI()), sortValue(o1.getYesterdayAQI()));
					} else {
						return Double.compare(sortValue(o2.getMouthAvgAQI()), sortValue(o1.getMouthAvgAQI()));
					}

				} else {
					if (index == SORTINDEX) {

						return Double.compare(sortValue(o1.getAQI()), sortValue(o2.getAQI()));

					} else if (index == SORTYESTERDAY) {
						return Double.compare(sortValue(o1.getYesterdayAQI()), sortValue(o2.getYesterdayAQI()));
					} else {
						return Double.compare(sortValue(o1.getMouthAvgAQI()), sortValue(o2.getMouthAvgAQI()));
					}
				}
			}
		});

		String indexName = indexMap.get(requestType);
		adapter.setList(indexName, resultList);
	}

	/**
	 * Empty or null readings sort as 0, so in descending order they fall to the end.
	 */
	private static double sortValue(String value) {
		return TextUtils.isEmpty(value) ? 0d : Double.parseDouble(value);
	}

	/**
	 * Row taps are registered in initView, but this handler does nothing with them.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}

	/**
	 * Nothing is set up here; the view is built and wired in the constructor.
	 */
	@Override
	public void onViewCreated(View view) {

	}
}
