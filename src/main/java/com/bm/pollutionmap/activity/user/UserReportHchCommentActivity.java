/*
 * Shows replies that others left on the user's black-and-smelly-water reports or observations,
 * chosen by the boolean extra EXTRA_IS_REPORT. That one flag, read once in onCreate, picks the
 * title, the API query, the "from" label on each row and the detail screen opened on tap. onResume
 * reloads through GetReportReplyCommentListApi, and its callback stores the same list in mListData
 * and in the adapter. Each row shows the reply above the user's own original item, and the user's
 * name and avatar come from preferences.
 */
package com.bm.pollutionmap.activity.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.pollutionmap.activity.BaseListActivity;
import com.bm.pollutionmap.activity.hch.HCH_ObserveDetailActivity;
import com.bm.pollutionmap.activity.hch.HCH_ReportDetailActivity;
import com.bm.pollutionmap.bean.BlackReportComment;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.hch.GetReportReplyCommentListApi;
import com.bm.pollutionmap.util.DateUtils;
import com.bm.pollutionmap.util.PreferenceUserUtils;
import com.galbenia.activity.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.List;

public class UserReportHchCommentActivity extends BaseListActivity {
	/**
	 * The key string differs from the field name, so callers must use this constant rather than a
	 * literal of their own.
	 */
	public static final String EXTRA_IS_REPORT = "is_guancha";
	private boolean isReport;
	private List<BlackReportComment> mListData;
	private ReportCommentAdapter mAdapter;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// With no extra the screen defaults to report mode, so the flag must be passed as false to
		// get observation replies.
		isReport = intent.getBooleanExtra(EXTRA_IS_REPORT, true);
		if (isReport) {
			setTitle(R.string.user_report_hch_comment);
		} else {
			setTitle(R.string.user_guancha_hch_comment);
		}
		mAdapter = new ReportCommentAdapter(this);
		setAdapter(mAdapter);
		mListView.setDivider(null);
		mListView.setDividerHeight(0);
	}
	
	protected void onResume() {
		super.onResume();
		loadData(super.userId);
	}
	
	@Override
	public void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
		super.onListItemClick(parent, view, position, id);
		// Header views are subtracted from the position to get an index into mListData. For
		// example, with one header, position 1 is index 0.
		int i = position - getListView().getHeaderViewsCount();
		BlackReportComment info = mListData.get(i);
		// The detail screen must match the mode the list was loaded in, because the id in "Mid"
		// belongs to a report or to an observation accordingly.
		if (isReport) {
			Intent intent = new Intent(UserReportHchCommentActivity.this, HCH_ReportDetailActivity.class);
			intent.putExtra("Mid", info.getId());
			startActivity(intent);
		} else {
			Intent intent = new Intent(UserReportHchCommentActivity.this, HCH_ObserveDetailActivity.class);
			intent.putExtra("Mid", info.getId());
			startActivity(intent);
		}
		
	}

	protected void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * The same isReport flag goes to the API, so the rows are of the same kind that
	 * onListItemClick later opens.
	 */
	private void loadData(String userId) {
		showProgress();
		GetReportReplyCommentListApi api = new GetReportReplyCommentListApi(
				userId, isReport);
		api.setCallback(new BaseApi.INetCallback<List<BlackReportComment>>() {
			@Override
			public void onSuccess(String sign, List<BlackReportComment> data) {
				cancelProgress();
				// The adapter keeps this same list object, so row indexes in the adapter and in
				// mListData stay the same.
				mListData = data;
				mAdapter.setList(mListData);
			}

			@Override
			public void onFail(String sign, String msg) {
				cancelProgress();
			}
		});
		api.execute();
	}
	
	class ReportCommentAdapter extends BaseAdapter {
		Context context;
		List<BlackReportComment> list;
		DisplayImageOptions displayOptions;
		String userName;
		String userImageUrl;

		/**
		 * The user's name and avatar URL are read once, when the adapter is created. A change made
		 * while this screen exists is not picked up until the activity is created again.
		 */
		public ReportCommentAdapter(Context context) {
			this.context = context;
			userImageUrl = PreferenceUserUtils.getUserImageURL(context);
			userName = PreferenceUserUtils.getUserName(context);
		}

		public void setList(List<BlackReportComment> list) {
			this.list = list;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			// Shows zero rows until the first successful load supplies a list.
			return list == null ? 0 : list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// New rows cache their child views in a ViewHolder tag, and recycled rows reuse that
			// tag.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_user_report_with_comment, null);
				holder.replyUserImage = (ImageView) convertView.findViewById(R.id.reply_user_image);
				holder.replyUserName = (TextView) convertView.findViewById(R.id.reply_user_name);
				holder.replyTime = (TextView) convertView.findViewById(R.id.reply_time);
				holder.replyFrom = (TextView) convertView.findViewById(R.id.reply_from);
				holder.replyContent = (TextView) convertView.findViewById(R.id.reply_content);
				
				holder.userImage = (ImageView) convertView
						.findViewById(R.id.report_user_image);
				holder.userName = (TextView) convertView
						.findViewById(R.id.report_user_name);
				holder.time = (TextView) convertView
						.findViewById(R.id.report_time);
				
				holder.reportTitle = (TextView) convertView
						.findViewById(R.id.report_river);
				holder.reportAddress = (TextView) convertView
						.findViewById(R.id.report_address);
				holder.forcusCount = (TextView) convertView.findViewById(R.id.report_focus_count);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			BlackReportComment bean = list.get(position);
			if (displayOptions == null) {
				displayOptions = getOpts();
			}
			// Two images are loaded per row: the replier's avatar from the comment, and the
			// current user's avatar for the original item.
			ImageLoader.getInstance().displayImage(bean.getUserImage(),
					holder.replyUserImage, displayOptions);
			ImageLoader.getInstance().displayImage(userImageUrl,
					holder.userImage, displayOptions);

			holder.replyUserName.setText(bean.getUserName());
			holder.replyTime.setText(DateUtils.convertTimeToFormat(bean.getReplyTime()));
			// The reply text is placed into a localized template addressed to the user.
			holder.replyContent.setText(String.format(getString(R.string.reply_you), bean.getReplyContent()));
			holder.reportTitle.setText(bean.getRiverName());
			holder.reportAddress.setText(bean.getStreet());
			// The source label follows the same mode flag as the title and the detail target.
			holder.replyFrom.setText(isReport ? R.string.data_from_hch : R.string.data_from_guancha);
			holder.userName.setText(userName);
			String time = bean.getTime();
			// An empty time explicitly clears the text, so a recycled row does not keep the
			// previous item's time.
			if (TextUtils.isEmpty(time)) {
				holder.time.setText("");
			}
			
			else{
				holder.time.setText(DateUtils.convertTimeToFormat(bean.getTime()));
			}
			holder.forcusCount.setText(String.format(getString(R.string.focus_count_format), bean.getFocusCount()));
			
			return convertView;
		}

		class ViewHolder {
			ImageView replyUserImage;
			TextView replyUserName;
			TextView replyTime;
			TextView replyFrom;
			TextView replyContent;
			
			ImageView userImage;
			TextView userName;
			TextView time;
			TextView reportTitle;
			TextView reportAddress;
			TextView forcusCount;
		}

		/**
		 * Stores the options in the field as well as returning them. It uses a placeholder for
		 * loading, empty URIs and failures, caches in memory and on disk, and decodes to RGB_565
		 * to reduce memory.
		 */
		private DisplayImageOptions getOpts() {
			displayOptions = new DisplayImageOptions.Builder()
					.displayer(new FadeInBitmapDisplayer(200))
					.showImageOnLoading(R.mipmap.icon_default_image)
					.showImageForEmptyUri(R.mipmap.icon_default_image)
					.showImageOnFail(R.mipmap.icon_default_image)
					.cacheInMemory(true).cacheOnDisk(true)
					.bitmapConfig(Bitmap.Config.RGB_565).build();
			return displayOptions;
		}
	}
}
