/*
 * Shows a two-column grid of share circles loaded from the server, and opens a circle's detail
 * screen when its cell is tapped. onCreateView binds ImageAdapter to the grid and calls
 * getShareList. That request's callback fills bg_image and name from the second returned circle
 * and replaces the adapter's list. The "more" label opens the nearby share list, and refreshData
 * forces a new request. The fetched list lives only in the adapter, so clicks index into
 * adapter.getList() so that they match the cells on screen.
 */
package com.bm.pollutionmap.activity.share.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.pollutionmap.activity.BaseFragment;
import com.bm.pollutionmap.application.App;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.http.ApiShareUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.ToastUtils;
import com.bm.pollutionmap.view.weather.IndexGridLayout;
import com.galbenia.activity.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ShareQuanZiFragment extends BaseFragment implements
		ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener,
		View.OnClickListener {

	IndexGridLayout gridLayout;
	ImageAdapter adapter;
	List<ApiShareUtils.QuanziBean> list;
	public static final int DEFAULT_SIZE = 4;
	TextView moreBtn;

	/**
	 * Background image of the circle at index 1 of the last successful response; null until a
	 * response with at least two circles arrives.
	 */
	private String bg_image;

	private String name;

	public String getName() {
		return name;
	}

	public String getBg_image() {
		return bg_image;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_share_quanzi, container,
				false);
		moreBtn = (TextView) view.findViewById(R.id.label_more);
		moreBtn.setOnClickListener(this);
		gridLayout = (IndexGridLayout) view.findViewById(R.id.grid_layout);
		gridLayout.setColumnCount(2);
		gridLayout.setOnItemClickListener(this);
		gridLayout.setNeedDividerLine(false);
		adapter = new ImageAdapter(getActivity());
		// list may still be null here; getCount then reports 0, so the grid stays empty until the
		// request returns.
		adapter.setData(list);
		gridLayout.setAdapter(adapter);
		getShareList(false);
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position comes from the grid, which renders the adapter's current list, so the same list
		// is indexed here rather than the list field.
		ApiShareUtils.QuanziBean bean = adapter.getList().get(position);
		Intent intent = new Intent(getActivity(), ShareQuanZiActivity.class);
		intent.putExtra("classid", bean.id);
		intent.putExtra("bg_image", bean.bg_image);
		intent.putExtra("title", bean.name);
		startActivityForResult(intent, 0x107);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {}

	@Override
	public void onPageScrollStateChanged(int state) {}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.label_more) {
			// Opens the tab list under the "nearby" title with the distance tag.
			startActivity(ShareTabListActivity.createIntent(getActivity(), "0"
					,getString(R.string.nearby), true, "TAG_DISTANCE"));
		}
	}

	/**
	 * With needRefresh false, the request is skipped when the list field already holds items;
	 * refreshData passes true, which always fetches.
	 */
	private void getShareList(boolean needRefresh) {
		if (!needRefresh && list != null && !list.isEmpty()) return;
		CityBean cityBean = PreferenceUtil.getLocalCity(getActivity());
		double Latitude = 0;
		double Longitude = 0;
		if (cityBean != null) {
			Latitude = cityBean.getLatitude();
			Longitude = cityBean.getLongitude();
		}
		String UserID = PreferenceUtil.getUserId(getActivity());
		ApiShareUtils.getShareQuanZi("", new BaseApi.INetCallback<List<ApiShareUtils.QuanziBean>>()  {

			@Override
			public void onSuccess(String code, List<ApiShareUtils.QuanziBean> data) {
				// The response can arrive after the fragment has left its activity, so nothing is
				// touched once the activity is gone or finishing.
				if (getActivity() == null || getActivity().isFinishing()) return;
				cancelProgress();

				// Needs at least two circles: with three, index 1 supplies bg_image and name; with
				// one or none, the previous values are kept.
				if (data != null && data.size() > 1) {
					ApiShareUtils.QuanziBean back = data.get(1);
					bg_image = back.bg_image;
					name = back.name;
				}
				// A null result empties the grid, because getCount treats a null list as zero
				// items.
				adapter.setData(data);
			}

			@Override
			public void onFail(String code, String error) {
				if (getActivity() == null || getActivity().isFinishing()) return;
				ToastUtils.showShort(getActivity(), error);
				cancelProgress();
			}
		});
		// The progress indicator is shown after the request is queued; both callbacks dismiss it.
		showProgress();
	}

	class ImageAdapter extends BaseAdapter {

		Context context;
		LayoutInflater inflater;
		List<ApiShareUtils.QuanziBean> mList;
		int padding = 0;

		public ImageAdapter(Context c) {
			this.context = c;
			// Converts 2dp to pixels, e.g. density 3.0 gives 6.
			padding = (int) (2 * getResources().getDisplayMetrics().density);
			inflater = LayoutInflater.from(getActivity());
		}

		public List<ApiShareUtils.QuanziBean> getList() {
			return mList;
		}

		public void setData(List<ApiShareUtils.QuanziBean> data) {
			mList = data;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return mList == null ? 0 : mList.size();
		}

		@Override
		public Object getItem(int pos) {
			return mList.get(pos);
		}

		@Override
		public long getItemId(int pos) {
			return pos;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// A new cell is inflated only when there is no recycled view, and its ViewHolder is
			// stored as the tag so reuse skips findViewById.
			if (convertView == null) {
				convertView = inflater
						.inflate(R.layout.item_share_quanzi_image, null);
				holder = new ViewHolder();
				holder.converImage = ((ImageView) convertView
						.findViewById(R.id.share_cover_image));
				holder.title = ((TextView) convertView
						.findViewById(R.id.title));
				convertView.setTag(holder);
			} else
				holder = (ViewHolder) convertView.getTag();

			ApiShareUtils.QuanziBean bean = mList.get(position);
			// The image loads asynchronously with the app's default options, and every bind
			// reassigns it, so a recycled cell never keeps the previous circle's picture.
			ImageLoader.getInstance().displayImage(bean.image,
					holder.converImage, App.getInstance().getDefaultDisplayOpts());
			holder.title.setText(bean.name);

			return convertView;
		}
	}

	class ViewHolder {
		ImageView converImage;
		TextView title;
	}
	
	public void refreshData(){
		getShareList(true);
	}
}
