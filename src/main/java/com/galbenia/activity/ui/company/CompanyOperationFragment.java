/*
 * Shows a company's operation data: an address, a value with a unit, and an update time. The
 * company id comes from the arguments in onCreate. onCreateView binds the three text views and
 * then sends the request. The success callback fills the views only while the fragment is
 * attached; a failure leaves them as inflated. showOperation takes the same fill path from
 * outside.
 */
package com.galbenia.activity.ui.company;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bm.pollutionmap.activity.BaseFragment;
import com.bm.pollutionmap.bean.OperationBean;
import com.bm.pollutionmap.http.ApiCompanyUtils;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.galbenia.activity.R;

import java.text.DecimalFormat;

/**
 * 企业排污口基本信息
 */
public class CompanyOperationFragment extends BaseFragment {
	private static final String ARG_PARAM1 = "param1";
	private View view;
	
	private TextView tvAddress;
	private TextView tvVal;
	private TextView tvTime;
	private String companyId;
	
	public CompanyOperationFragment() {
		// Required empty public constructor
	}
	
	public static CompanyOperationFragment newInstance(String param1) {
		CompanyOperationFragment fragment = new CompanyOperationFragment();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, param1);
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initData(getArguments());
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_company_operation, container, false);
		initView();
		// Requested after initView because the callback writes into the views it binds.
		loadData();
		return view;
	}
	
	private void initView() {
		tvAddress = (TextView) view.findViewById(R.id.tv_address);// 排污口名称,地址
		tvVal = (TextView) view.findViewById(R.id.tv_val);
		tvTime = (TextView) view.findViewById(R.id.tv_time);// 数据更新时间
	}
	
	private void initData(Bundle bundle) {
		if (bundle != null) {
			// A missing key gives "", while a null bundle leaves companyId null.
			companyId = bundle.getString(ARG_PARAM1, "");
		}
	}
	
	/**
	 * 请求数据
	 */
	private void loadData() {
		ApiCompanyUtils.getCompanyOperation(companyId, new BaseV2Api.INetCallback<OperationBean>() {
			@Override
			public void onFail(String message, String lit) {
			}
			
			@Override
			public void onSuccess(String dataTime, OperationBean pollutionBean) {
				// Skips the update after detach, when getString in updateView would have no
				// context.
				if (!isAttached()) {
					return;
				}
				updateView(pollutionBean);
			}
		});
	}
	
	/**
	 * 填充控件
	 */
	private void updateView(OperationBean operationBean) {
		tvAddress.setText(operationBean.getAddress());
		// The pattern keeps one decimal and drops a zero integer part: 12.34 becomes "12.3", and
		// 0.5 becomes ".5", followed by the rubbish_unit string.
		DecimalFormat decimalFormat = new java.text.DecimalFormat("#.0");
		// A value that is no number (empty or missing for a plant without data) is shown as sent.
		try {
			double avg = Double.parseDouble(operationBean.getVal());
			tvVal.setText(decimalFormat.format(avg) + getString(R.string.rubbish_unit));
		} catch (NumberFormatException | NullPointerException e) {
			tvVal.setText(operationBean.getVal());
		}
		tvTime.setText(operationBean.getTime());
	}
	
	/**
	 * Calls updateView directly, so the fragment's view must already be created, or the text view
	 * fields are still null.
	 */
	public static void showOperation(CompanyOperationFragment object1, OperationBean object2) {
		object1.updateView(object2);
	}
}
