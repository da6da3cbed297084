/*
 * Binds brand entries to list rows showing rank, score, name, description and an icon fetched
 * through ImageLoader. The row count comes from the Count given to the constructor rather than
 * from the list, so the caller must keep it no larger than the list's size or getView will fail on
 * a missing index. The list is held by reference, and getImageLoader exposes the loader to the
 * owning screen.
 */
package com.galbenia.activity.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galbenia.activity.R;
import com.galbenia.activity.bean.BrandInfo;
import com.galbenia.activity.cache.ImageLoader;

import java.util.ArrayList;

public class MyBrandLoaderAdapter extends BaseAdapter {

	private static final String TAG = "LoaderAdapter";
	private ArrayList<BrandInfo> brandArrays;
	/**
	 * Fixed at construction; nothing in this class changes it.
	 */
	private int mCount;
	private ImageLoader mImageLoader;
	private Context mContext;
	private boolean mBusy = false;

	public MyBrandLoaderAdapter(int Count,Context context,ArrayList<BrandInfo> mBrandList) {
		mCount = Count;
		mContext = context;
		// Kept by reference, so changes the caller makes to this list are seen on the next
		// getView.
		brandArrays = mBrandList;
		mImageLoader = new ImageLoader(context);
	}

	public void setFlagBusy(boolean busy) {
		this.mBusy = busy;
	}

	public ImageLoader getImageLoader() {
		return mImageLoader;
	}

	@Override
	public int getCount() {
		return mCount;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.mybrand_list_item,
					null);
			viewHolder = new ViewHolder();
			viewHolder.mImageView = (ImageView) convertView
					.findViewById(R.id.iv_image);
			viewHolder.TextView_Brand_Rank = (TextView) convertView.findViewById(R.id.brand_rank);
			viewHolder.TextView_Brand_Score = (TextView) convertView.findViewById(R.id.brand_score);
			viewHolder.TextView_Brand_Name = (TextView) convertView.findViewById(R.id.brand_name);
			viewHolder.TextView_Brand_Desc = (TextView) convertView.findViewById(R.id.brand_desc);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		String url = brandArrays.get(position).getIconUrl();
		Log.i("0000", "brand url is "+url);
		
		// The default icon is set before loading so a recycled row does not keep showing the
		// previous brand's image while the new one loads.
		viewHolder.mImageView.setImageResource(R.drawable.ipe_brand_default);
		viewHolder.TextView_Brand_Rank.setText(brandArrays.get(position).getBrandPaiMing());
		viewHolder.TextView_Brand_Score.setText(brandArrays.get(position).getHuanBaoFenShu());
		viewHolder.TextView_Brand_Name.setText(brandArrays.get(position).getBrandName());
		// An empty info string shows fixed placeholder text instead; a null info would throw here.
		if(brandArrays.get(position).getInfo().equals("")){
			viewHolder.TextView_Brand_Desc.setText("暂无介绍");
		}else{
			viewHolder.TextView_Brand_Desc.setText(brandArrays.get(position).getInfo());
		}
		
		if (!mBusy) {
			mImageLoader.DisplayImage(url, viewHolder.mImageView, false);
		} else {
			mImageLoader.DisplayImage(url, viewHolder.mImageView, false);
		}
		return convertView;
	}

	static class ViewHolder {
		TextView TextView_Brand_Rank;
		TextView TextView_Brand_Score;
		ImageView mImageView;
		TextView TextView_Brand_Name;
		TextView TextView_Brand_Desc;
	}

}
