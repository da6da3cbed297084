/*
 * Shows the air-quality detail for one city or monitoring point: current AQI and pollutant
 * readings, weather, haze warning, trend charts and a ranked list of monitoring points. onCreate
 * reads an initial AirIndexDetailResult from the launching Intent, initView wires the views, and
 * configViewData renders that result. Picking a monitoring point, switching the pollutant
 * indicator or pressing refresh calls doGetDataFromServer_new, which replaces airDetailResult and
 * re-runs configViewData when the request finishes. The chart mode is held in currentQSTag and
 * currentTimeTag and applied by updateKqzlZBView. The handler swaps in a cached background image
 * written by downloadImg and also runs the share flow.
 */
package com.galbenia.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.galbenia.activity.adapter.KQZLZBAdapter;
import com.galbenia.activity.baike.BaiKeAQIActivity;
import com.galbenia.activity.bean.UserInfo;
import com.galbenia.activity.data.AirIndexDetailResult;
import com.galbenia.activity.data.CityMonitorPointData;
import com.galbenia.activity.db.CityAttentionDao;
import com.galbenia.activity.db.UserDao;
import com.galbenia.activity.http.AsyncHttpResponseHandler;
import com.galbenia.activity.http.BinaryHttpResponseHandler;
import com.galbenia.activity.http.HttpUtil;
import com.galbenia.activity.http.RequestParams;
import com.galbenia.activity.location.LocationHelper;
import com.galbenia.activity.utils.Constants;
import com.galbenia.activity.utils.DialogUtil;
import com.galbenia.activity.utils.ResourceUtil;
import com.galbenia.activity.utils.ScreenShot;
import com.galbenia.activity.utils.SharedUtil;
import com.galbenia.activity.utils.StringUtil;
import com.galbenia.activity.view.CustomHScrollView;
import com.galbenia.activity.view.SelfKQZLScoreView;
import com.galbenia.activity.view.SelfKQZLView1;
import com.galbenia.myinterface.IPM25DataChanged;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also receives Y-axis label changes from the chart view through IPM25DataChanged and forwards
 * them to the score view beside it.
 */
public class KQZLLHMActivity extends Activity implements IPM25DataChanged {

	SelfApplication app;
	private RelativeLayout mainLayout;
	private Button btnMenu;
	private Button btnKQZLWarn;
	private Button btnRefresh;
	private LinearLayout shareLayout;
	private RelativeLayout lineTopTool;
	private Context mContext;
	private LinearLayout layoutTime;
	private LinearLayout layoutLastHours24;
	private View lineLastHours24;
	private LinearLayout layoutLastDays30;
	private View lineLastDays30;
	private LinearLayout layoutQS;
	private ScrollView kqzlScrollView;
	private ProgressDialog progressDialog;
	MainNewLHMActivity mainActivity;

	/* =================================== */
	private ImageView imgTipCity;
	private TextView txtCity;
	private TextView txtCelsius;
	private ImageView imgQuality;
	private TextView txtQuality;
	private ImageView txtWRLevel; // 质量等级
	private TextView txtPM2_5;
	private TextView txtPM10;
	private TextView txtSO2;
	private TextView txtNO2;
	private TextView txtO3;
	private TextView txtCO;
	private TextView txtCurrentDate;
	private TextView txtCurrentAddress;
	private ImageView imgWeather;
	private TextView txtWeather;
	private TextView txtWendu;
	private SelfKQZLScoreView selfKQZLScoreView;
	private SelfKQZLView1 selfKQZLView;
	private ImageView imgQSAQI;
	private ImageView imgQSPM2_5;

	private AirIndexDetailResult airDetailResult;

	/**
	 * Chart series tags, stored as view tags on the two series buttons and compared against
	 * currentQSTag.
	 */
	private String[] qsTags = { "aqi", "pm2_5" };

	/**
	 * Chart time ranges. The same strings are sent to the server as IndexCount, so "24" or "30"
	 * both picks the tab and sizes the request.
	 */
	private String[] timeTags = { "24", "30" };

	/**
	 * Starts on the 24-hour tab. This matches the layout's initial underline, and btnRefresh
	 * resets to it.
	 */
	private String currentTimeTag = timeTags[0];

	private Resources res;
	private LayoutInflater inflater;
	private String cityName = "";
	private LinearLayout lastContentLayout;
	/* 监测点所在城市Id */
	private String cityId;
	private String lat;
	private String lng;
	/* 监测点id */
	private String mid;
	/* 当前点击的监测点污染信息指标下标 */
	private int kqzlzbCurrentIndex = 0;
	/* 监测点污染信息指标 */
	private String txtKqzlArray[] = { "AQI", "PM2.5(ug/m3)", "PM10(ug/m3)",
			"O3(ug/m3)", "SO2(ug/m3)", "NO2(ug/m3)", "CO(mg/m3)" };

	/**
	 * Server indicator names. Index i here lines up with txtKqzlArray[i] and images[i], so all
	 * three arrays must stay the same length and order (7 entries).
	 */
	private String[] kqzlZB = { "aqi", "pm2_5", "pm10", "o3",
			"so2", "no2", "co" };
	
	/**
	 * Icons for the indicator drop-down, in kqzlZB order, passed straight to KQZLZBAdapter.
	 */
	int images[] = {
		R.drawable.img_data_aqi,
		R.drawable.img_data_pm25,
		R.drawable.img_data_pm10,
		R.drawable.img_data_o3,
		R.drawable.img_data_so2,
		R.drawable.img_data_no2,
		R.drawable.img_data_co
	};

	/** 当前的监测点污染信息指标 */
	private String currentKQZLTag = kqzlZB[0];
	/**
	 * Display label paired with currentKQZLTag. Both are always updated together with
	 * kqzlzbCurrentIndex.
	 */
	private String txtCurrentKQZLTag = txtKqzlArray[0];

	private ListView kqzlzbListView;
	// 空气质量指标
	private KQZLZBAdapter kqzlzbAdapter;
	private CustomHScrollView cusHScrollView1;
	private CustomHScrollView cusHScrollView2;
	private RelativeLayout relativeLayout_kqzl_jiancedian_unit;
	private TextView tv_kqzl_jiancedian_unit;

	/**
	 * The unit lookup has to run after initView, because it uses tv_kqzl_jiancedian_unit and
	 * kqzlzbAdapter. It has to run before configViewData so the first render already reflects the
	 * chosen indicator.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the static main activity reference, which the menu button and touch listeners use
		// to control its drawer and pager.
		mainActivity = MainNewLHMActivity.mainActivity;
		mContext = this;
		setContentView(R.layout.main_content_kqzl_activity_lhm);
		inflater = LayoutInflater.from(this);
		res = getResources();
		Intent intent = getIntent();
		airDetailResult = (AirIndexDetailResult) intent
				.getSerializableExtra("intent_data_air_indexs");
		cityName = intent.getStringExtra("CityName");
		cityId = intent.getStringExtra("Cityid");
		lat = intent.getStringExtra("Lat");
		lng = intent.getStringExtra("Lng");
		mid = intent.getStringExtra("mid");
		String unit = intent.getStringExtra("location_data_kqzl_unit_my_temp");
		initView();
		// A null unit also enters this block. It then matches no entry, index stays -1 and the
		// defaults (AQI) are kept.
		if (!"".equals(unit)) {
			int index = -1;
			for (int i = 0; i < kqzlZB.length; i++) {
				if (kqzlZB[i].equals(unit)) {
					index = i;
					break;
				}
			}
			Log.d("my", "unit = " + unit + "  index= " + index);
			// For example, unit "o3" gives index 3. The label becomes "O3(ug/m3)" and row 3 of the
			// drop-down is marked selected.
			if (index != -1) {
				tv_kqzl_jiancedian_unit.setText(txtKqzlArray[index]);
				currentKQZLTag = kqzlZB[index];
				txtCurrentKQZLTag = txtKqzlArray[index];
				kqzlzbCurrentIndex = index;
				kqzlzbAdapter.updateSelected(index);
			}
		}
		configViewData();
	}

	@Override
	protected void onStart() {
		super.onStart();

	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("KQZLLHMActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("KQZLLHMActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * Dismissing the dialog prevents a leaked window. The background drawable's callback is
	 * cleared so it no longer holds the layout, and a garbage collection is requested to release
	 * the image.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mainActivity = null;
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		if (mainLayout != null) {
			try {
				Drawable draw = mainLayout.getBackground();
				mainLayout.setBackgroundDrawable(null);
				if (draw != null) {
					draw.setCallback(null);
					System.gc();
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Finds and wires every view. It must run before any method that touches these fields, since
	 * they are all null until it has run.
	 */
	private void initView() {
		progressDialog = DialogUtil.createLoadDataProgressDialog(this,
				R.string.load_data_title, R.string.load_data_content);

		mainLayout = (RelativeLayout) findViewById(R.id.mainLayout);
		btnMenu = (Button) findViewById(R.id.btnControlMenu);
		btnShare = (Button) findViewById(R.id.btnShare);
		lineTopTool = (RelativeLayout) findViewById(R.id.lineTopTool);
		btnMenu.setOnClickListener(new ViewClickListener());
		btnShare.setOnClickListener(new ViewClickListener());
		// shareDialog is created here, but the share paths show and dismiss progressDialog
		// instead.
		shareDialog = DialogUtil.createLoadDataProgressDialog(this,
				R.string.load_data_title, R.string.loading_share_data);
		RelativeLayout llayout = (RelativeLayout) findViewById(R.id.lineTopTool);
		LinearLayout layout1 = (LinearLayout) findViewById(R.id.cacheLayout1);
		LinearLayout layout2 = (LinearLayout) findViewById(R.id.cacheLayout2);
		LinearLayout layout3 = (LinearLayout) findViewById(R.id.cacheLayout3);
		LinearLayout layout4 = (LinearLayout) findViewById(R.id.cacheLayout4);
		LinearLayout layout5 = (LinearLayout) findViewById(R.id.lastContentLayout);
		shareLayout = (LinearLayout) findViewById(R.id.shareLayout);

		kqzlScrollView = (ScrollView) findViewById(R.id.kqzlScrollView);
		// This listener returns false, so the scroll view still scrolls normally.
		kqzlScrollView.setOnTouchListener(new ScrollTouchListener());
		btnKQZLWarn = (Button) findViewById(R.id.btnKQZLWarn);
		btnKQZLWarn.setOnClickListener(new ViewClickListener());
		btnRefresh = (Button) findViewById(R.id.btnRefresh);
		btnRefresh.setOnClickListener(new ViewClickListener());

		// 空气质量
		imgTipCity = (ImageView) findViewById(R.id.imgTipCity);
		txtCity = (TextView) findViewById(R.id.txtCity);
		// Reaches the pager through the static instance rather than the mainActivity field.
		MainNewLHMActivity.mainActivity.mViewPager.setScanScroll(true);
		txtCelsius = (TextView) findViewById(R.id.txtCelsius);// 空气质量指数
		imgQuality = (ImageView) findViewById(R.id.imgQuality);// 空气质量等级背景
		txtQuality = (TextView) findViewById(R.id.txtQuality);// 空气质量等级描述
		txtQuality.setOnClickListener(new View.OnClickListener() {// 点击后进入百科

					@Override
					public void onClick(View v) {

						Intent intent = new Intent(KQZLLHMActivity.this,
								BaiKeAQIActivity.class);
						startActivity(intent);
					}
				});
		txtWRLevel = (ImageView) findViewById(R.id.txtWRLevel);
		txtPM2_5 = (TextView) findViewById(R.id.txtPM2_5);
		txtPM10 = (TextView) findViewById(R.id.txtPM10);
		txtSO2 = (TextView) findViewById(R.id.txtSO2);
		txtNO2 = (TextView) findViewById(R.id.txtNO2);
		txtO3 = (TextView) findViewById(R.id.txtO3);
		txtCO = (TextView) findViewById(R.id.txtCO);
		txtCurrentDate = (TextView) findViewById(R.id.txtCurrentDate);
		txtCurrentAddress = (TextView) findViewById(R.id.txtCurrentAddress);
		imgWeather = (ImageView) findViewById(R.id.imgWeather);
		txtWeather = (TextView) findViewById(R.id.txtWeather);
		txtWendu = (TextView) findViewById(R.id.txtWendu);
		selfKQZLScoreView = (SelfKQZLScoreView) findViewById(R.id.leftScoreView);
		selfKQZLView = (SelfKQZLView1) findViewById(R.id.selfKqzlView);
		/** 设置数据变化回调接口 */
		selfKQZLView.setOnPM25DataChanged(this);

		layoutTime = (LinearLayout) findViewById(R.id.layoutTime);
		layoutLastHours24 = (LinearLayout) findViewById(R.id.layoutLastHours24);
		lineLastHours24 = findViewById(R.id.lineLastHours24);
		layoutLastDays30 = (LinearLayout) findViewById(R.id.layoutLastDays30);
		lineLastDays30 = findViewById(R.id.lineLastDays30);
		// The view tag holds the time range, so the shared click handler can compare it with
		// currentTimeTag.
		layoutLastHours24.setTag(timeTags[0]);
		layoutLastHours24.setOnClickListener(new ViewClickListener());
		layoutLastDays30.setTag(timeTags[1]);
		layoutLastDays30.setOnClickListener(new ViewClickListener());
		layoutQS = (LinearLayout) findViewById(R.id.layoutQS);
		imgQSAQI = (ImageView) findViewById(R.id.imgQSAQI);
		imgQSPM2_5 = (ImageView) findViewById(R.id.imgQSPM2_5);
		imgQSAQI.setTag(qsTags[0]);
		imgQSPM2_5.setTag(qsTags[1]);
		imgQSAQI.setOnClickListener(new ViewClickListener());
		imgQSPM2_5.setOnClickListener(new ViewClickListener());
		cusHScrollView1 = (CustomHScrollView) findViewById(R.id.cusHScrollView1);
		cusHScrollView2 = (CustomHScrollView) findViewById(R.id.cusHScrollView2);
		// Both horizontal chart scrollers and the trend area use one listener, which changes the
		// drawer's touch mode while a chart is being dragged.
		cusHScrollView1.setOnTouchListener(new ScrollViewTouchListener());
		cusHScrollView2.setOnTouchListener(new ScrollViewTouchListener());
		layoutQS.setOnTouchListener(new ScrollViewTouchListener());
		lastContentLayout = (LinearLayout) findViewById(R.id.lastContentLayout);

		relativeLayout_kqzl_jiancedian_unit = (RelativeLayout)findViewById(R.id.relativeLayout_kqzl_jiancedian_unit);
		// Toggles the indicator drop-down. When it opens, focus is forced onto it so the focus
		// listener below can hide it again once focus moves elsewhere.
		relativeLayout_kqzl_jiancedian_unit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(kqzlzbListView.getVisibility() == View.VISIBLE){
					kqzlzbListView.setVisibility(View.INVISIBLE);
				}else{
					kqzlzbListView.setVisibility(View.VISIBLE);
					kqzlzbListView.setFocusable(true);
					kqzlzbListView.setFocusableInTouchMode(true);
					kqzlzbListView.requestFocus();
					kqzlzbListView.requestFocusFromTouch();
				}
			}
		});
		tv_kqzl_jiancedian_unit = (TextView) findViewById(R.id.img_kqzl_jiancedian_unit);
		kqzlzbListView = (ListView) findViewById(R.id.kqzlzbListView);
		// Adapter rows use the icons in kqzlZB order, plus a translucent light grey colour that
		// the adapter is given.
		kqzlzbAdapter = new KQZLZBAdapter(this,images, Color.argb(100, 230, 230, 230));
		kqzlzbListView.setAdapter(kqzlzbAdapter);
		// Hidden at start. The header toggle only ever switches it between VISIBLE and INVISIBLE
		// afterwards, and a new selection sets it back to GONE.
		kqzlzbListView.setVisibility(View.GONE);
		kqzlzbListView.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					v.setVisibility(View.INVISIBLE);
				}
			}
		});
		kqzlzbListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int index,
					long id) {
				// Choosing the row that is already selected does nothing: no request is made and
				// the list stays open.
				if (kqzlzbCurrentIndex != index) {
					kqzlzbAdapter.updateSelected(index);
					kqzlzbCurrentIndex = index;
					kqzlzbListView.setVisibility(View.GONE);
					tv_kqzl_jiancedian_unit.setText(txtKqzlArray[index]);
					currentKQZLTag = kqzlZB[index];
					txtCurrentKQZLTag = txtKqzlArray[index];
					// Every row of lastContentLayout comes from wrdt_list_item in configViewData,
					// so each one has a txtValue. Values show "..." until the new indicator's data
					// arrives.
					for (int i = 0; i < lastContentLayout.getChildCount(); i++) {
						TextView textView = (TextView) lastContentLayout
								.getChildAt(i).findViewById(R.id.txtValue);
						textView.setText("...");
					}
					// Refetches with the current time range and point. The response re-renders the
					// whole page for the new indicator.
					doGetDataFromServer_new(currentTimeTag, cityId, lat, lng,
							currentKQZLTag, mid);
				}
			}
		});
	}

	/**
	 * Renders airDetailResult into every view and rebuilds the monitoring-point list. It is called
	 * once from onCreate and again after each server request, so it must be safe to repeat: the
	 * list is cleared before it is refilled.
	 */
	@SuppressLint("NewApi")
	private void configViewData() {
		updateKqzlZBView();
		txtCelsius.setText(airDetailResult.getAqi());
		// An empty or missing city name falls back to a fixed placeholder, which is also the value
		// used in the share text.
		if (cityName == null || "".equals(cityName)) {
			cityName = "未知";
		}
		txtCity.setText(cityName);

		/************************************ 当前定位城市 **********************************/
		String currentCityName = LocationHelper.getInstance()
				.getCacheGPSLocation(getApplicationContext()).getCity();
		// The location marker is a prefix match. For example, a cached city "Xiamen City" marks a
		// cityName of "Xiamen", while a null cached city hides it.
		if (currentCityName != null && currentCityName.startsWith(cityName)) {
			imgTipCity.setVisibility(View.VISIBLE);
		} else {
			imgTipCity.setVisibility(View.GONE);
		}

		Bitmap bmp = ResourceUtil.getWeatherBmpFromAssets(this,
				airDetailResult.getDimg());
		if (bmp != null) {
			imgWeather.setImageBitmap(bmp);
		}

		// Levels 0 and 1 share the first icon. Any level outside 0 to 6 falls to the default pair.
		switch (airDetailResult.getConditionLevel()) {
		case 0:
		case 1:
			imgQuality.setBackgroundResource(R.drawable.kqzl_10_icon);
			txtWRLevel.setBackgroundResource(R.drawable.kqzl_10);
			break;
		case 2:
			imgQuality.setBackgroundResource(R.drawable.kqzl_11_icon);
			txtWRLevel.setBackgroundResource(R.drawable.kqzl_11);
			break;
		case 3:
			imgQuality.setBackgroundResource(R.drawable.kqzl_12_icon);
			txtWRLevel.setBackgroundResource(R.drawable.kqzl_12);
			break;
		case 4:
			imgQuality.setBackgroundResource(R.drawable.kqzl_13_icon);
			txtWRLevel.setBackgroundResource(R.drawable.kqzl_13);
			break;
		case 5:
			imgQuality.setBackgroundResource(R.drawable.kqzl_14_icon);
			txtWRLevel.setBackgroundResource(R.drawable.kqzl_14);
			break;
		case 6:
			imgQuality.setBackgroundResource(R.drawable.kqzl_15_icon);
			txtWRLevel.setBackgroundResource(R.drawable.kqzl_15);
			break;
		default:
			imgQuality.setBackgroundResource(R.drawable.kqzl_16_icon);
			txtWRLevel.setBackgroundResource(R.drawable.kqzl_16);
			break;

		}

		// 雾霾预警等级对应的按钮图标
		if (airDetailResult != null) {
			// The mapping runs in reverse: warning 1 uses icon_3 and warning 3 uses icon_1. Any
			// other value leaves the button's current background unchanged.
			final int hazeWarn = airDetailResult.getHazeWarning();
			if (1 == hazeWarn) {
				btnKQZLWarn.setBackgroundResource(R.drawable.kqzl_warn_icon_3);
			} else if (2 == hazeWarn) {
				btnKQZLWarn.setBackgroundResource(R.drawable.kqzl_warn_icon_2);
			} else if (3 == hazeWarn) {
				btnKQZLWarn.setBackgroundResource(R.drawable.kqzl_warn_icon_1);
			}
		}
		txtQuality.setText(airDetailResult.getWeatherLeval());
		txtPM2_5.setText(airDetailResult.getPm2_5());
		txtPM10.setText(airDetailResult.getPm10());
		txtSO2.setText(airDetailResult.getSo2());
		txtNO2.setText(airDetailResult.getNo2());
		txtO3.setText(airDetailResult.getO3());
		txtCO.setText(airDetailResult.getCo());
		txtCurrentDate.setText(airDetailResult.getPubTime());
		txtCurrentAddress.setText(airDetailResult.getMonitoringPointName());
		txtWeather.setText(airDetailResult.getWeatherMsg());

		// Builds "low-high" with the celsius suffix after each part. For example, low 3 and high
		// 12 give "3℃-12℃" if the resource is "℃".
		StringBuffer sb = new StringBuffer();
		sb.append(airDetailResult.getWeatherBotTem()).append(
				res.getString(R.string.kqzl_txt_celsius));
		sb.append("-").append(airDetailResult.getWeatherTopTem())
				.append(res.getString(R.string.kqzl_txt_celsius));
		txtWendu.setText(sb.toString());

		ArrayList<CityMonitorPointData> list = airDetailResult
				.getCityMonitorList();
		// A null list keeps the previously shown rows. An empty list clears them.
		if (list != null) {
			int len = list.size();
			lastContentLayout.removeAllViews();
			for (int i = 0; i < len; i++) {
				CityMonitorPointData mData = list.get(i);
				View itemView = inflater.inflate(R.layout.wrdt_list_item, null);
				// The point's data rides on the row view as its tag, so the shared click code
				// below reads the clicked point from v.getTag().
				itemView.setTag(mData);
				itemView.setBackgroundColor(Color.WHITE);
				TextView txtSort = (TextView) itemView
						.findViewById(R.id.txtSort);
				TextView txtCity = (TextView) itemView
						.findViewById(R.id.txtCity);
				TextView txtValue = (TextView) itemView
						.findViewById(R.id.txtValue);
				txtSort.setText(String.valueOf(i + 1));
				txtCity.setText(mData.getName());
				txtValue.setText(mData.getIndexValue());
				// States 5, 6 and 7 share the same background. Any other state keeps the layout's
				// default.
				switch (mData.getIndexState()) {
				case 1:
					txtValue.setBackgroundResource(R.drawable.kq_level_1);
					break;
				case 2:
					txtValue.setBackgroundResource(R.drawable.kq_level_2);
					break;
				case 3:
					txtValue.setBackgroundResource(R.drawable.kq_level_3);
					break;
				case 4:
					txtValue.setBackgroundResource(R.drawable.kq_level_4);
					break;
				case 5:
					txtValue.setBackgroundResource(R.drawable.kq_level_5);
					break;
				case 6:
					txtValue.setBackgroundResource(R.drawable.kq_level_5);
					break;
				case 7:
					txtValue.setBackgroundResource(R.drawable.kq_level_5);
					break;
				}
				// Tapping a row switches the page to that point. It scrolls to the top, adopts the
				// point's lat, lng and mid, and refetches. It keeps cityId, so the point is
				// assumed to belong to the same city.
				itemView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						try {
							kqzlScrollView.setScrollY(0);
							CityMonitorPointData mData = (CityMonitorPointData) v
									.getTag();
							lat = mData.getLat();
							lng = mData.getLng();
							mid = mData.getMonitoringPointIdOrCityId();
							doGetDataFromServer_new(currentTimeTag, cityId,
									lat, lng, currentKQZLTag, mid);
							// The choice is saved to shared preferences and the attention database
							// so it survives restarts. If lat or lng is not numeric,
							// Float.parseFloat throws here after the fetch has already started.
							// The exception is caught below and shown as a toast, and the
							// broadcast is skipped.
							SharedUtil spUtil = SharedUtil
									.getInstance(getApplicationContext());
							spUtil.saveString(
									"location_data_city_id", cityId);
							spUtil.saveString(
									"location_data_latitude", lat);
							spUtil.saveString(
									"location_data_longitude", lng);
							spUtil.saveString("location_data_mid",
									mid);
							// 更新数据库
							CityAttentionDao._getInstance()
									.updateCityLatAndLng(
											getApplicationContext(),
											Float.parseFloat(lat),
											Float.parseFloat(lng), mid, cityId);
							CityAttentionDao._getInstance().getUserCityInfo(
									getApplicationContext(), cityId);

							// Tells other components that the stored city data changed.
							Intent mIntent = new Intent();
							mIntent.setAction("intent_action_add_city");
							sendBroadcast(mIntent);

						} catch (Exception e) {
							Toast.makeText(KQZLLHMActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
						}

					}
				});
				lastContentLayout.addView(itemView, new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			}
			kqzlzbAdapter.notifyDataSetChanged();
		}
		// With more than seven daily points the 30-day chart is wider than the screen. After a
		// second it is scrolled to its right end so the newest days are visible.
		if (selfKQZLView.getDayList() != null
				&& selfKQZLView.getDayList().size() > 7) {
			handler.postDelayed(new Runnable() {

				@Override
				public void run() {
					cusHScrollView2.fullScroll(View.FOCUS_RIGHT);
				}
			}, 1000);
		}

		// Starts the background image load, which finishes asynchronously through handler message
		// 1.
		if (airDetailResult != null) {
			downloadImg(airDetailResult.getBackImg());
		}
	}

	/**
	 * One listener class serves every button and tab. It branches on the view id, so any view
	 * given this listener must use one of the ids below.
	 */
	class ViewClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btnShare: {
				progressDialog.show();
				// The short delay lets the progress dialog appear before the screenshot is taken.
				handler.postDelayed(new Runnable() {

					@Override
					public void run() {
						btnShare.setClickable(false);
						String picpath = ScreenShot
								.saveFirstPageGreenBrandShot(KQZLLHMActivity.this,
										lineTopTool, "share_kqzl");
						Intent intentShare = new Intent(KQZLLHMActivity.this,
								WRDTShareActivity.class);
						// Here getClass() is the anonymous Runnable, for example
						// "com.galbenia.activity.KQZLLHMActivity$ViewClickListener$1". Cutting
						// from the last '.' and then up to the first '$' gives ".KQZLLHMActivity",
						// the leading dot included.
						String currentName = getClass().getName();
						currentName = currentName
								.substring(currentName.lastIndexOf("."));
						currentName = currentName.substring(0,
								currentName.indexOf("$"));
						intentShare.putExtra(
								"share_intent_from_extra",
								currentName);
						StringBuffer sb = new StringBuffer();
						sb.append("#污染地图# ").append(cityName).append("，")
								.append(StringUtil.formatCNDateTime())
								.append("，当前站点空气质量数据。详见污染地图APP。");
						intentShare.putExtra(
								"share_intent_content_extra",
								sb.toString());
						intentShare.putExtra(
								"share_intent_path_extra", picpath);
						intentShare.putExtra(
								"share_intent_url_extra", "");
						startActivity(intentShare);
						btnShare.setClickable(true);
						progressDialog.dismiss();
					}
				}, 500L);

				break;
			}
			// Requires onCreate to have set mainActivity. onDestroy clears it.
			case R.id.btnControlMenu:
				mainActivity.mMenuDrawer.toggleMenu();
				break;
			case R.id.btnKQZLWarn:
				if (airDetailResult != null) {
					Intent intent = new Intent(KQZLLHMActivity.this,
							KQZLMaiActivity.class);
					intent.putExtra("HazeWarning",
							airDetailResult.getHazeWarning());
					intent.putExtra("HazeWarningDescribe",
							airDetailResult.getHazeWarningDescribe());
					startActivity(intent);
				}
				break;
			case R.id.layoutLastHours24:
			case R.id.layoutLastDays30:
				// 24小时 vs 30天
				String viewTag = v.getTag().toString();
				// Tapping the tab that is already active does nothing. Otherwise the underline
				// moves and the chart is redrawn from data already loaded, with no request.
				if (!viewTag.equals(currentTimeTag)) {
					if (viewTag.equals(timeTags[0])) {
						lineLastHours24.setVisibility(View.VISIBLE);
						lineLastDays30.setVisibility(View.INVISIBLE);
					} else if (viewTag.equals(timeTags[1])) {
						lineLastDays30.setVisibility(View.VISIBLE);
						lineLastHours24.setVisibility(View.INVISIBLE);
					}
					currentTimeTag = viewTag;
					updateKqzlZBView();
				}
				break;
			// Switching series only redraws from the lists already in airDetailResult.
			case R.id.imgQSAQI:
				if (!currentQSTag.equals(qsTags[0])) {
					imgQSAQI.setImageResource(R.drawable.aqi_black);
					imgQSPM2_5.setImageResource(R.drawable.pm2_5_white);
					currentQSTag = qsTags[0];
					updateKqzlZBView();
				}
				break;
			case R.id.imgQSPM2_5:
				if (!currentQSTag.equals(qsTags[1])) {
					imgQSAQI.setImageResource(R.drawable.aqi_white);
					imgQSPM2_5.setImageResource(R.drawable.pm2_5_black);
					currentQSTag = qsTags[1];
					updateKqzlZBView();
				}
				break;
			// Refresh restores the AQI and 24-hour chart state in the fields and icons. It keeps
			// the chosen indicator and point, then refetches.
			case R.id.btnRefresh:
				currentQSTag = qsTags[0];
				currentTimeTag = timeTags[0];
				imgQSAQI.setImageResource(R.drawable.aqi_black);
				imgQSPM2_5.setImageResource(R.drawable.pm2_5_white);
				lineLastHours24.setVisibility(View.VISIBLE);
				lineLastDays30.setVisibility(View.INVISIBLE);
				doGetDataFromServer_new(currentTimeTag, cityId, lat, lng,
						currentKQZLTag, mid);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Picks one of four series from currentQSTag and currentTimeTag. Any other tag value leaves
	 * the chart unchanged, and so does a null result.
	 */
	private void updateKqzlZBView() {
		if (airDetailResult != null) {
			if (qsTags[0].equals(currentQSTag)) {
				if (timeTags[0].equals(currentTimeTag)) {
					selfKQZLView.updateData(airDetailResult.getPmAQIList());
				} else if (timeTags[1].equals(currentTimeTag)) {
					selfKQZLView.updateData(airDetailResult.getPmAQIDayList());
				}
			} else if (qsTags[1].equals(currentQSTag)) {
				if (timeTags[0].equals(currentTimeTag)) {
					selfKQZLView.updateData(airDetailResult.getPm2_5List());
				} else if (timeTags[1].equals(currentTimeTag)) {
					selfKQZLView.updateData(airDetailResult.getPm2_5DayList());
				}
			}
		}
	}

	/**
	 * Called by selfKQZLView after it computes its axis labels, so the separately drawn score
	 * column matches the chart's scale.
	 */
	@Override
	public void onYAxleTextChanged(String[] yAxleText) {
		selfKQZLScoreView.setYAxleText(yAxleText);
	}

	/**
	 * Requests detail data for one point and indicator. The mid parameter is sent as given, while
	 * the other values are sent to the server with the names shown.
	 */
	private void doGetDataFromServer_new(final String zxZB,
			final String cityId, final String lat, final String lng,
			final String kqzlZhibiao, String mid) {
		RequestParams rpParams = new RequestParams();
		rpParams.add("Cityid", String.valueOf(cityId));
		rpParams.add("Lat", lat);
		rpParams.add("Lng", lng);
		// "0" is sent as Uid when no user is stored.
		String uid = "0";
		UserInfo mUserInfomation = UserDao._getInstance().getUserInfo(this);
		if (mUserInfomation != null) {
			uid = mUserInfomation.getUid();
		}
		rpParams.add("Uid", uid);
		// All seven indicator names are always listed. IndexName selects the one the ranked list
		// is sorted by, and IndexCount carries "24" or "30".
		rpParams.add("IndexNames", "aqi,pm2_5,pm10,o3,so2,no2,co");
		rpParams.add("IndexName", kqzlZhibiao);
		rpParams.add("IndexCount", zxZB);
		rpParams.add("mid", mid);// 监测点id
		rpParams.add("miyao", "YOUR_API_KEY");
		HttpUtil.get("http://mobile.airdata.example/app/app.asmx/Air_Index_Detail_1_1_a", rpParams,
				new AsyncHttpResponseHandler() {

					@Override
					public void onStart() {
						super.onStart();
						progressDialog.show();
					}

					@Override
					public void onSuccess(int statusCode, String content) {
						try {
							JSONObject jsonObject = new JSONObject(content);
							int isFlag = jsonObject.getInt("IsSuccess");
							if (1 == isFlag) {
								airDetailResult = new AirIndexDetailResult(
										jsonObject);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(Throwable error, String content) {
					}

					@Override
					public void onFinish() {
						super.onFinish();
						progressDialog.dismiss();
						if (airDetailResult != null) {
							configViewData();
						}
					}
				});
	}

	/**
	 * Runs on the main thread. Message 1 applies the cached background image. Message 2 runs the
	 * share flow immediately.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// imgName must already be set by downloadImg. A missing file is only logged.
			case 1: {
				if (mainLayout != null) {
					String rootPath = Environment.getExternalStorageDirectory()
							+ "/myimg/cache";
					File rootfile = new File(rootPath);
					if (!rootfile.exists()) {
						rootfile.mkdirs();
					}
					String filePath = rootPath + "/" + imgName;
					try {
						FileInputStream fis = new FileInputStream(filePath);
						if (fis != null) {
							try {
								// The old background is detached first so its callback no longer
								// holds the layout.
								Drawable draw = mainLayout.getBackground();
								mainLayout.setBackgroundDrawable(null);
								if (draw != null) {
									draw.setCallback(null);
									System.gc();
								}
							} catch (Exception e) {
							}
							// The BitmapDrawable is decoded straight from the stream.
							Drawable d = new BitmapDrawable(fis);
							mainLayout.setBackgroundDrawable(d);
						}

					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}
				}
				break;
			}
			// The same share sequence as the btnShare click, without the delay. Here getClass() is
			// the Handler's anonymous subclass, so the same substring cuts still yield
			// ".KQZLLHMActivity".
			case 2: {
				String picpath = ScreenShot
						.saveFirstPageGreenBrandShot(KQZLLHMActivity.this,
								lineTopTool, "share_kqzl");
				btnShare.setClickable(false);
				Intent intentShare = new Intent(KQZLLHMActivity.this,
						WRDTShareActivity.class);
				String currentName = getClass().getName();
				currentName = currentName
						.substring(currentName.lastIndexOf("."));
				currentName = currentName
						.substring(0, currentName.indexOf("$"));
				intentShare.putExtra(
						"share_intent_from_extra", currentName);
				StringBuffer sb = new StringBuffer();
				sb.append("#污染地图# ").append(cityName).append("，")
						.append(StringUtil.formatCNDateTime())
						.append("，当前站点空气质量数据。详见污染地图APP。");
				intentShare.putExtra("share_intent_content_extra",
						sb.toString());
				intentShare.putExtra("share_intent_path_extra", picpath);
				intentShare.putExtra("share_intent_url_extra", "");
				Log.e("a", "2");
				startActivity(intentShare);
				btnShare.setClickable(true);
				progressDialog.dismiss();

				break;
			}
			}

		}
	};
	/**
	 * File name of the current background image. downloadImg writes it, and handler message 1
	 * reads it.
	 */
	private String imgName = "";
	/**
	 * Declared after qsTags, so field initialisation order already gives it a value here.
	 */
	private String currentQSTag = qsTags[0];
	/**
	 * Running vertical offset for combineBitmap. Each call draws at this offset and then adds the
	 * foreground height, so successive calls stack images downward.
	 */
	private int lheight = 0;
	private int height;
	private int lMyheight;
	private ProgressDialog shareDialog;
	private Button btnShare;

	/** 处理滑动时图形区域的事件分发 */
	private class ScrollTouchListener implements View.OnTouchListener {

		/**
		 * On touch down inside the main scroll view, it re-enables pager swiping and sets the
		 * drawer to touch mode 2. It returns false so scrolling still proceeds.
		 */
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				mainActivity.mViewPager.setScanScroll(true);
				mainActivity.mMenuDrawer.setTouchMode(2);
				break;
			}
			return false;
		}
	}

	/**
	 * While a chart is pressed or dragged, the drawer is set to touch mode 0. Lifting the finger
	 * restores mode 2. It returns false so the chart still scrolls.
	 */
	class ScrollViewTouchListener implements View.OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				mainActivity.mMenuDrawer.setTouchMode(0);
				break;
			case MotionEvent.ACTION_UP:
				mainActivity.mMenuDrawer.setTouchMode(2);
				break;
			case MotionEvent.ACTION_MOVE:
				mainActivity.mMenuDrawer.setTouchMode(0);
				break;
			default:
				break;
			}
			return false;
		}

	}

	/**
	 * Shows the image at mimgURL as the page background, downloading it to the external cache
	 * directory only when it is not already saved there.
	 */
	private void downloadImg(String mimgURL) {

		// The cache key is the part after the last '/'. For example, ".../bg/a1.jpg" gives
		// "a1.jpg", which is also published in Constants.IMG_MAIN_PAGE.
		imgName = mimgURL.substring(mimgURL.lastIndexOf("/") + 1);
		Constants.IMG_MAIN_PAGE = imgName;
		String rootPath = Environment.getExternalStorageDirectory()
				+ "/myimg/cache";
		File rootfile = new File(rootPath);
		if (!rootfile.exists()) {
			rootfile.mkdirs();
		}
		String filePath = rootPath + "/" + imgName;

		final File imgFile = new File(filePath);
		// A cached file is applied at once through the handler, without any network request.
		if (imgFile.exists()) {
			Message msg = handler.obtainMessage(1);
			handler.sendMessage(msg);
		} else {
			HttpUtil.get(mimgURL, new BinaryHttpResponseHandler() {
				@SuppressWarnings("deprecation")
				@Override
				public void onSuccess(final byte[] imgs) {
					super.onSuccess(imgs);
					// The bytes are written off the main thread. The handler then applies them
					// back on the main thread. A failed download or write leaves the current
					// background in place.
					Thread saveImgThread = new Thread(new Runnable() {

						@Override
						public void run() {
							try {
								FileOutputStream fos = new FileOutputStream(
										imgFile);
								fos.write(imgs);
								fos.flush();
								fos.close();
								Message msg = handler.obtainMessage(1);
								handler.sendMessage(msg);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
					saveImgThread.start();

				}

				@Deprecated
				@Override
				public void onFailure(Throwable error, byte[] binaryData) {
					super.onFailure(error, binaryData);
				}

			});
		}

	}

	/**
	 * Returns the view's drawing cache as a bitmap, building it first.
	 */
	private Bitmap getCurrentScreen(View view) {
		view.setDrawingCacheEnabled(true);
		view.buildDrawingCache();
		return view.getDrawingCache();
	}

	/**
	 * Returns a new background-sized bitmap with foreground centred horizontally at the running
	 * lheight offset. For example, a 1080-wide background and a 720-wide foreground give x = 180.
	 * lheight grows by the foreground height after every call. A null background returns null
	 * without drawing.
	 */
	public Bitmap combineBitmap(Bitmap background, Bitmap foreground) {
		if (background == null) {
			return null;
		}
		int bgWidth = background.getWidth();
		int bgHeight = background.getHeight();
		int fgWidth = foreground.getWidth();
		int fgHeight = foreground.getHeight();
		Bitmap newmap = Bitmap.createBitmap(bgWidth, bgHeight,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(newmap);
		canvas.drawBitmap(background, 0, 0, null);
		canvas.drawBitmap(foreground, (bgWidth - fgWidth) / 2, lheight, null);
		Log.e("c", lheight + "=============ss");

		canvas.save(Canvas.ALL_SAVE_FLAG);
		canvas.restore();
		lheight += fgHeight;
		return newmap;
	}

	/**
	 * Scales bm by screen height divided by lMyheight and recycles bm, so the caller must not use
	 * it afterwards.
	 */
	private Bitmap scale(Bitmap bm, int type) {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		height = dm.heightPixels;
		// For example, a 1920 px screen and lMyheight 960 give a factor of 2.0 on both axes.
		float scaleWidth = (float) height / lMyheight;
		float scaleHeight = (float) height / lMyheight;
		Matrix matrix = new Matrix();
		if (type == 1) {
			// Type 1 stretches only the width, by (height + 200) / lMyheight. For 1920 and 960
			// that is 2120 / 960, about 2.21, while the height stays at 1.
			matrix.postScale(((float) height + 200) / lMyheight, 1);
		} else {
			matrix.postScale(scaleWidth, scaleHeight);
		}

		Bitmap newbm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(),
				bm.getHeight(), matrix, true);
		if (bm != null && !bm.isRecycled()) {
			bm.recycle(); // 释放bitmap对象
		}
		return newbm;
	}
}
