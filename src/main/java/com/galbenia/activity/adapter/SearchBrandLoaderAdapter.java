/*
 * Backs a list with a fixed row count, where each row is inflated from the brand item layout and
 * gets an image from a URL in the supplied array. Row positions wrap around that array, so the
 * count and the array length can differ. getView caches each row's child views in a ViewHolder
 * tag. It sets a default drawable first and then hands the image view to the adapter's single
 * ImageLoader.
 */
package com.galbenia.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galbenia.activity.R;
import com.galbenia.activity.cache.ImageLoader;

public class SearchBrandLoaderAdapter extends BaseAdapter {
	
	private static final String TAG = "LoaderAdapter";
	
	private ImageLoader mImageLoader; 
	/**
	 * Row count reported to the list, set once in the constructor and independent of
	 * urlArrays.length.
	 */
	private int mCount;
	private Context mContext;
	private String[] urlArrays;
	
	private boolean mBusy = false;  
	
	public SearchBrandLoaderAdapter(int count,Context context,String[] url){
		mCount = count;
		mContext = context;
		urlArrays = url;
		// One loader per adapter; getImageLoader returns this same instance to callers.
		mImageLoader=new ImageLoader(context); 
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
		// Rows carry no data object, so the position itself is returned as the item.
		return position;
	}

	@Override
	public long getItemId(int position) { 
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A row is inflated and its holder attached only when the list has no recycled view to
		// offer. The cast in the else branch relies on every recycled row having been built here.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.mybrand_list_item, null);
			viewHolder = new ViewHolder();
			viewHolder.mImageView = (ImageView) convertView.findViewById(R.id.iv_image);
			viewHolder.TextView_Brand_Rank = (TextView) convertView.findViewById(R.id.brand_rank);
			viewHolder.TextView_Brand_Score = (TextView) convertView.findViewById(R.id.brand_score);
			viewHolder.TextView_Brand_Name = (TextView) convertView.findViewById(R.id.brand_name);
			viewHolder.TextView_Brand_Desc = (TextView) convertView.findViewById(R.id.brand_desc);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// 获取图片的url
		String url = urlArrays[position % urlArrays.length];
        // 先显示默认图片，再异步加载
		viewHolder.mImageView.setImageResource(R.drawable.ipe_brand_default);
		// The URL picked just above wraps by position modulo array length: with 3 URLs, row 4 uses
		// index 1, and an empty array throws ArithmeticException. The default drawable is set
		// before each load so a recycled row does not keep its previous image.
		if (!mBusy) { 
			mImageLoader.DisplayImage(url, viewHolder.mImageView, false);  
        } else {
        	mImageLoader.DisplayImage(url, viewHolder.mImageView, false);  
        }  
		return convertView;
	}
	
	/**
	 * Holds the row's child views so recycled rows skip findViewById; getView writes only
	 * mImageView.
	 */
	static class ViewHolder {
		ImageView mImageView;
		TextView TextView_Brand_Rank;
		TextView TextView_Brand_Score;
		TextView TextView_Brand_Name;
		TextView TextView_Brand_Desc;
	}
}
