/*
 * Shows a company's declaration records one year at a time. After the view is created, it requests
 * the record list with a stored verification value. On success it keeps the list, shows the first
 * record and writes the count. Showing a record sets the year text and title, then loads a web
 * page built from URL into the WebView after a 400 ms delay. Tapping the year opens a dropdown of
 * the list's years, and a pick shows that record. The static accessors let other code read or
 * replace the list and reach the views.
 */
package com.galbenia.activity.ui.company;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.bm.pollutionmap.activity.BaseFragment;
import com.bm.pollutionmap.bean.CompanyRecordBean;
import com.bm.pollutionmap.bean.IndexBean;
import com.bm.pollutionmap.http.ApiCompanyUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.interfaces.ActionInterfaceInt;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.view.ListPop;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;

import java.util.ArrayList;
import java.util.List;

/**
 * 申报登记数据
 */
public class CompanyRecordFragment extends BaseFragment implements View.OnClickListener {
	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";
	/**
	 * updateRecordContent fills its four conversions in argument order: record id, sd, mk and
	 * device id.
	 */
	public static final String URL = "https://www.pollution-records.example/IndustryRecord/SingleRecord.aspx?id=%s&sd=%1s&mk=%2s&udid_token=%3s";
	private TextView recordTitle;
	private TextView recordTotal;
	private TextView recordTime;
	private WebView recordContent;
	
	private String mCompanyId;
	
	/**
	 * Built on the first year tap from recordList as it was then, and reused on later taps.
	 */
	private ListPop yearListPop;
	/**
	 * Null until a successful load, and taps on the year are ignored while it is. Its order
	 * matches the dropdown's indexes.
	 */
	private List<CompanyRecordBean> recordList;
	
	public CompanyRecordFragment() {
		// Required empty public constructor
	}
	
	public static CompanyRecordFragment newInstance(String companyId) {
		CompanyRecordFragment fragment = new CompanyRecordFragment();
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
		View view = inflater.inflate(R.layout.fragment_company_record, container, false);
		recordTitle = (TextView) view.findViewById(R.id.text_title);
		recordTotal = (TextView) view.findViewById(R.id.text_count);
		recordTime = (TextView) view.findViewById(R.id.text_year);
		recordContent = (WebView) view.findViewById(R.id.web_content);
		
		recordTime.setOnClickListener(this);
		WebSettings settings = recordContent.getSettings();
		settings.setSupportZoom(true);          //支持缩放
		settings.setTextSize(WebSettings.TextSize.NORMAL);
		settings.setJavaScriptEnabled(true);  //开启JavaScript支持
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setBuiltInZoomControls(true);//启用内置缩放控制
		settings.setDisplayZoomControls(false);
		// Together with the wide viewport, fits the page to the screen width; pinch zoom works
		// while the on-screen zoom buttons stay hidden.
		settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
		settings.setUseWideViewPort(true);// 设置使用够大的窗口
		settings.setLoadsImagesAutomatically(true); //自动加载图片
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		recordContent.setScrollBarSize(0);
		
		// Both clients are field initialisers, so they already exist when the view is created.
		recordContent.setWebViewClient(webViewClient);
		recordContent.setWebChromeClient(webChromeClient);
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
		// The stored verification value is passed as the time argument of the request.
		loadRecordList(PreferenceUtil.getYanZheng(getActivity()));
	}
	
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.text_year) {// 年份选择
			if (recordList == null) return;
			if (yearListPop != null) {
				yearListPop.showAsDropDown(v);
				return;
			}
			ArrayList<IndexBean> list = new ArrayList<>();
			for (CompanyRecordBean recordBean : recordList) {
				// One entry per record in the same order, so index val in action maps straight
				// back to recordList.
				list.add(new IndexBean(recordBean.year, ""));
			}
			ActionInterfaceInt actionInterfaceInt = new ActionInterfaceInt() {
				@Override
				public void action(int val) {
					CompanyRecordBean companyRecordBean = recordList.get(val);
					showRecord(CompanyRecordFragment.this, companyRecordBean);
				}
			};
			yearListPop = new ListPop(getContext(), actionInterfaceInt, list);
			ListPop.ListPopAdapter timeListAdapter = new ListPop.ListPopAdapter(getContext());
			timeListAdapter.setList(list);
			// Marks the first year as chosen, matching the record shown after loading.
			timeListAdapter.setChoid(0);
			int width = getResources().getDimensionPixelSize(R.dimen.window_width);
			yearListPop.setWidth(2 * width);
			yearListPop.setAdapter(timeListAdapter);
			yearListPop.showAsDropDown(v);
		}
	}
	
	public String getCurrentRecordUrl() {
		// Because loading is delayed by 400 ms, this can still return the previous page's URL just
		// after a record is shown.
		return recordContent.getUrl();
	}
	
	public int getRecordCount() {
		if (recordList == null) return 0;
		return recordList.size();
	}
	
	/**
	 * Replaces the list only; it refreshes neither the views nor an already-built dropdown.
	 */
	public static void setRecordList(CompanyRecordFragment object1, List<CompanyRecordBean> object2) {
		object1.recordList = object2;
	}
	
	public static void showRecord(CompanyRecordFragment object1, CompanyRecordBean object2) {
		object1.updateRecordContent(object2);
	}
	
	public static List<CompanyRecordBean> getRecordList(CompanyRecordFragment object1) {
		return object1.recordList;
	}
	
	public void loadRecordList(String time) {
		ApiCompanyUtils.getCompanyRecordList(time, mCompanyId, new BaseApi.INetCallback<List<CompanyRecordBean>>() {
			
			@Override
			public void onFail(String errorMessage, String errorCode) {
			
			}
			
			@Override
			public void onSuccess(String info, List<CompanyRecordBean> bean) {
				if (!isAttached()) {
					return;
				}
				// Stored even when null; the count then shows 0 and no record is shown.
				recordList = bean;
				if (recordList != null && recordList.size() > 0) {
					showRecord(CompanyRecordFragment.this, recordList.get(0));
				}
				recordTotal.setText(String.format(getString(R.string.format_count), recordList == null ? 0 : recordList.size()));
			}
		});
	}
	
	private void updateRecordContent(CompanyRecordBean bean) {
		recordTime.setText(bean.year);
		recordTitle.setText(getResources().getString(R.string.record_title) + "(" + bean.year + ")");
		// sd and mk are read from preferences on every call, so the latest stored values go into
		// the URL.
		final String sd = PreferenceUtil.getSd(getActivity());
		final String mk = PreferenceUtil.getMk(getActivity());
		final String url = String.format(URL, bean.id, sd, mk, PreferenceUtil.getDeviceId(App.getInstance()));
		// Each call posts its own load with the same delay, so after quick successive picks the
		// page of the last pick is loaded last.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				recordContent.loadUrl(url);
			}
		}, 400);
	}
	
	private final WebViewClient webViewClient = new WebViewClient() {
		
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
		}
		
		@Override
		public void onPageFinished(WebView view, String url) {
		}
		
		
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning true after loading here keeps every followed link inside this WebView
			// instead of handing it to the system.
			view.loadUrl(url);
			return true;
		}
	};
	
	private final WebChromeClient webChromeClient = new WebChromeClient() {
		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
		}
	};
	
	/**
	 * Exposes the count view of the given fragment; it is null until that fragment's view is
	 * created.
	 */
	public static TextView getRecordTotal(CompanyRecordFragment object1) {
		return object1.recordTotal;
	}
	
	public static WebView getRecordContent(CompanyRecordFragment object1) {
		return object1.recordContent;
	}
}
