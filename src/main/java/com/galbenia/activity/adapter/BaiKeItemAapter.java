/*
 * Supplies a fixed list of 23 text entries to a list view, one row of the baike_list_item layout
 * per entry. The constructor fills the list through init, so the row count stays the same for the
 * adapter's whole life. getView reuses recycled rows through a ViewHolder kept in the view tag and
 * only rewrites the text.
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

import java.util.ArrayList;

public class BaiKeItemAapter extends BaseAdapter {

	private Context mContext;
	/**
	 * Built once by init and never changed afterwards; positions index straight into it, so the
	 * order of the add calls is the order shown on screen.
	 */
	private ArrayList<String> contentList;
	
	public BaiKeItemAapter(Context context){
		mContext = context;
		init();
	}
	/**
	 * Must run before the adapter is given to a list, because getCount reads the list created
	 * here.
	 */
	private void init() {
		contentList = new ArrayList<String>();
		contentList.add("空气质量指数(AQI)");
		contentList.add("二氧化硫(SO2)");
		contentList.add("氮氧化物");
		contentList.add("颗粒物(PM10和PM2.5)");
		contentList.add("\"雾\"与\"霾\"");
		contentList.add("什么是逆温和逆温层");
		contentList.add("PM2.5来源");
		contentList.add("雾和霾橙色、黄色、红色预警指什么");
		contentList.add("二次反应生成PM2.5");
		contentList.add("PM2.5重污染天气公众防护");
		contentList.add("碳氧化物");
		contentList.add("挥发性有机化合物(VOCS)");
		contentList.add("臭氧(O3)");
		contentList.add("颗粒物对健康的影响");
		contentList.add("形成雾霾的气象因素");
		contentList.add("世界卫生组织和主要国家PM2.5标准");
		contentList.add("为什么应关注工业排放源");
		contentList.add("燃煤电厂的大气污染物排放");
		contentList.add("燃气发电厂的大气污染物排放");
		contentList.add("钢铁烧结工艺的大气污染物排放");
		contentList.add("钢铁球团工艺的大气污染物排放");
		contentList.add("水泥生产的大气污染物排放");
		contentList.add("关于百科");

	}

	@Override
	public int getCount() {
		return contentList.size();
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
		if(convertView == null){
			convertView = LayoutInflater.from(mContext).inflate(R.layout.baike_list_item, null);
			viewHolder = new ViewHolder();
			viewHolder.TextView_Baike_item_text = (TextView) convertView.findViewById(R.id.baike_item_content_text);
			viewHolder.ImageView_Baike_Go_Icon = (ImageView) convertView.findViewById(R.id.baike_item_go_image);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.TextView_Baike_item_text.setText(contentList.get(position));
		return convertView;
	}
	
	/**
	 * Caches the child views of one row so findViewById runs only when that row is first inflated.
	 */
	static class ViewHolder{
		TextView TextView_Baike_item_text;
		ImageView ImageView_Baike_Go_Icon;
	}

}
