/*
 * Lists companies in a ListView, each row showing a name, an unread badge and a follow/unfollow
 * button. getView fills rows from the shared mCompanyList and stores the row position in the
 * button's tag. The adapter is also the button's click listener, so onClick reads that tag back
 * and sends a follow or cancel request for that company. On success it flips the bean's isFocused
 * flag and redraws the list.
 */
package com.bm.pollutionmap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.bm.pollutionmap.bean.CompanyBean;
import com.bm.pollutionmap.http.ApiCompanyUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.util.PreferenceUserUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.galbenia.activity.R;
import com.hjq.toast.ToastUtils;

import java.util.List;

public class CompanyAdapter extends BaseAdapter implements View.OnClickListener{

	Context context;

	List<CompanyBean> mCompanyList;


	/**
	 * Right padding for every row; getView always sets left, top and bottom padding to zero.
	 */
	int padding;

	/**
	 * Minimum row height; zero, the default, leaves each row's own height alone.
	 */
	int minHeight;



	public CompanyAdapter(Context context, List<CompanyBean> data){
		this.context = context;
		this.mCompanyList = data;

	}

	public void setPadding(int padding) {
		this.padding = padding;
	}

	public void setMinHeight(int minHeight) {
		this.minHeight = minHeight;
	}

	@Override
	public int getCount() {
		return mCompanyList.size();
	}

	@Override
	public Object getItem(int arg0) {
		return mCompanyList.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Rows are reused when the list recycles them, but the child views are looked up again on
		// every call because no holder is stored.
		if(convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_company_focus, null);
		}

		TextView mName = convertView.findViewById(R.id.focus_company_name);
		TextView unreadCount = convertView.findViewById(R.id.unread_record);
		Button mSubscibeCancelBtn = convertView.findViewById(R.id.focus_cancel_btn);
		convertView.setPadding(0, 0, padding, 0);
		if(minHeight != 0) {
			convertView.setMinimumHeight(minHeight);
		}


		CompanyBean bean = mCompanyList.get(position);
		// INVISIBLE rather than GONE keeps the badge's space, so rows line up whether or not they
		// have unread items.
		if(bean.unreadCount == 0) {
			unreadCount.setVisibility(View.INVISIBLE);
		}else{
			unreadCount.setVisibility(View.VISIBLE);
			unreadCount.setText(String.valueOf(bean.unreadCount));
		}

		String currCompanyId = PreferenceUserUtils.getUserCompanyId(context);
		// The user's own company gets no button; for any other company, the text and background
		// show the current follow state.
		if(bean.companyId.equals(currCompanyId)){
			mSubscibeCancelBtn.setVisibility(View.GONE);
		}else {
			mSubscibeCancelBtn.setVisibility(View.VISIBLE);
			if(bean.isFocused){
				mSubscibeCancelBtn.setText(R.string.company_user_subscribe_cancel);
				mSubscibeCancelBtn.setBackgroundResource(R.drawable.selector_btn_focus);
			}else{
				mSubscibeCancelBtn.setText(R.string.company_user_subscribe);
				mSubscibeCancelBtn.setBackgroundResource(R.drawable.selector_btn_orange_gray);
			}

		}

		mName.setText(bean.companyName);
		mSubscibeCancelBtn.setOnClickListener(this);
		mSubscibeCancelBtn.setTag(position);


		return convertView;
	}

	@Override
	public void onClick(View v) {
		// The tag set in getView gives the row position. The old state is captured before the
		// request, so the success callback stores its opposite: a followed company (true) sends a
		// cancel and becomes false.
		final int position = (int) v.getTag();
		CompanyBean company = mCompanyList.get(position);
		final boolean isFocused = company.isFocused;

		BaseApi.INetCallback<BaseApi.Response> callback = new BaseApi.INetCallback<BaseApi.Response>() {
			@Override
			public void onSuccess(String sign, BaseApi.Response response) {
				mCompanyList.get(position).isFocused = !isFocused;
				notifyDataSetChanged();
			}

			@Override
			public void onFail(String sign, String msg) {
				ToastUtils.show(msg);
			}
		};

		String useId = PreferenceUtil.getUserId(context);
		if(isFocused){
			ApiCompanyUtils.GetIndustryFocusCancel(useId, company.companyId, callback);
		}else{
			ApiCompanyUtils.GetIndustryFocus(useId, company.companyId, callback);
		}
	}
}
