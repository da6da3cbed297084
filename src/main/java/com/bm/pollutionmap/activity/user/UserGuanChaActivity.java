/*
 * Lists the signed-in user's water observations and opens the detail screen for the one tapped.
 * Each onResume reloads the list through ApiHCHUtils, so returning from the detail screen
 * refreshes it. waterObserveCallback receives the result and stores the same list object in
 * mListData and in the adapter. Keeping that one list in both places lets onListItemClick look up
 * the tapped row by index in mListData.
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
import com.bm.pollutionmap.bean.BlackObserveBean;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.http.ApiHCHUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.util.DateUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.galbenia.activity.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.List;

public class UserGuanChaActivity extends BaseListActivity {

	/**
	 * Set only by waterObserveCallback.onSuccess and read by onListItemClick, so it matches what
	 * the adapter is showing.
	 */
	private List<BlackObserveBean> mListData;
	private GuanChaAdapter mAdapter;
	
	/**
	 * Builds the adapter and attaches it through BaseListActivity. Row spacing comes from the item
	 * layout, because the divider is removed here.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.user_guancha_hch);
		mAdapter = new GuanChaAdapter(this);
		setAdapter(mAdapter);
		mListView.setDivider(null);
		mListView.setDividerHeight(0);
	}
	
	protected void onResume() {
		super.onResume();
		// Runs on every resume, not only on the first one, so a list can be requested again while
		// an earlier reply is still pending.
		loadData(super.userId);
	}
	
	@Override
	public void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
		super.onListItemClick(parent, view, position, id);
		// List positions count header views, so they are subtracted to get an index into
		// mListData. For example, with one header, position 3 becomes index 2.
		int i = position - getListView().getHeaderViewsCount();
		BlackObserveBean info = mListData.get(i);
		Intent intent = new Intent(this,HCH_ObserveDetailActivity.class);
		// The detail screen reads the observation id from the "Mid" extra.
		intent.putExtra("Mid", info.getId());
		startActivity(intent);
	}

	protected void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * Only userId varies between calls. The other arguments are fixed values whose meaning is set
	 * by ApiHCHUtils.GetWaterObserveApi, and the reply is delivered to waterObserveCallback.
	 */
	private void loadData(String userId){
		showProgress();
		ApiHCHUtils.GetWaterObserveApi(Integer.MAX_VALUE,
				1,
				"0",
				userId, 
				"0", 
				"0",
 				"0", "",  
 				waterObserveCallback);
	}
	
	class GuanChaAdapter extends BaseAdapter {
		Context context;
		List<BlackObserveBean> list;
		DisplayImageOptions displayOptions;
		float density;
		int width;
		CityBean city;

		/**
		 * Reads the local city and screen metrics once, when the adapter is created.
		 */
		public GuanChaAdapter(Context context) {
			this.context = context;
			city = PreferenceUtil.getLocalCity(context);
			density = getResources().getDisplayMetrics().density;
			// One third of the screen width minus 4dp. For example, at 1080px and a density of 3
			// this gives 360 − 12 = 348px.
			width = getResources().getDisplayMetrics().widthPixels / 3 - (int) (4 * density);
		}

		/**
		 * Replaces the list reference, not its contents, then tells the ListView to rebind its
		 * rows.
		 */
		public void setList(List<BlackObserveBean> list) {
			this.list = list;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			// A null list, before the first load succeeds, shows as an empty list instead of
			// failing.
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
			// New rows are inflated and their child views are cached in a ViewHolder tag. Recycled
			// rows reuse that tag, which avoids repeating findViewById for every row.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.item_user_report_hch, null);
				holder.userImage = (ImageView) convertView.findViewById(R.id.report_user_image);
				holder.userName = (TextView) convertView.findViewById(R.id.report_user_name);
				holder.time = (TextView) convertView.findViewById(R.id.report_time);
				holder.reportLocation = (TextView) convertView.findViewById(R.id.report_location);
				holder.reportTitle = (TextView) convertView.findViewById(R.id.report_name);
				holder.reportReply = (TextView) convertView.findViewById(R.id.report_reply);
				
				holder.forcusCount = (TextView) convertView.findViewById(R.id.report_focus_count);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			BlackObserveBean bean = list.get(position);
			// The image options are built lazily, the first time any row is bound, and then shared
			// by all rows.
			if (displayOptions == null) {
				displayOptions = getOpts();
			}
			ImageLoader.getInstance().displayImage(bean.getUserImage(), holder.userImage, displayOptions);
			holder.userName.setText(bean.getUserName());
			holder.time.setText(DateUtils.convertTimeToFormat(bean.getTime()));
			holder.reportTitle.setText(bean.getRiverName());
			// If the street is empty or null, a localized "unknown address" text is shown instead.
			holder.reportLocation.setText(TextUtils.isEmpty(bean.getStreet()) ? getString(R.string.unkown_address) : bean.getStreet());
			String replyContent = bean.getReplyContent();
			// Every branch sets the text, so a recycled row never keeps the previous item's reply.
			if (TextUtils.isEmpty(replyContent) ) {
				holder.reportReply.setText(R.string.waiting_for_official_reply);
			} else {
				holder.reportReply.setText(String.format(getString(R.string.official_reply_format), replyContent));
			}
			
			holder.forcusCount.setText(String.format(getString(R.string.focus_count_format), bean.getFocusCount()));
			return convertView;
		}

		class ViewHolder {
			ImageView userImage;
			TextView userName;
			TextView time;
			TextView reportTitle;
			TextView reportLocation;
			TextView reportReply;
			TextView forcusCount;
		}

		/**
		 * Stores the options in the field as well as returning them. It uses a placeholder for
		 * loading, empty URIs and failures, caches in memory and on disk, and decodes to RGB_565
		 * to use less memory.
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
	
	BaseApi.INetCallback<List<BlackObserveBean>> waterObserveCallback=new BaseApi.INetCallback<List<BlackObserveBean>>() {

        @Override
        public void onSuccess(String sign, List<BlackObserveBean> data) {
            // cancelProgress runs before the list is stored, so the spinner closes even if binding
            // the list fails.
            cancelProgress();
            cancelProgress();
            mListData=data;
            mAdapter.setList(data);
        }

        @Override
        public void onFail(String sign, String msg) {
            cancelProgress();
        }
    };
}
