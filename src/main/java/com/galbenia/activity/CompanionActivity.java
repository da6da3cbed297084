/*
 * Lists either partner or institution images in a vertical group, chosen by the "companion" intent
 * extra: 0 shows the partner images with click-through links, 1 shows the institution images
 * without links, and any other value shows nothing. initView inflates one row per drawable and
 * collects each image button in mHuoBanList. addListener then links each button by its index to
 * mHuoBanUrl and opens non-empty URLs in WebViewActivity.
 */
package com.galbenia.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class CompanionActivity extends Activity{
	private Button btnBack;
	private Context mContext;
	//商和机构背景
	private int[] mJiGouId = new int[]{
			R.drawable.companion1,R.drawable.companion2,R.drawable.companion3};
	//合作伙伴背景
	private int[] mHuoBanId = new int[]{
			R.drawable.companion4,R.drawable.companion5};
	
	/**
	 * Matched by index to mHuoBanId, so both arrays must keep the same length and order; an empty
	 * entry means the image has no link.
	 */
	private String[] mHuoBanUrl = new String[]{
			"","http://www.wwfchina.org/"};
	private LinearLayout lViewGroup;
	private List<View> mHuoBanList;
	private ImageView imgHead;
	
	
	Boolean listMouseDown = false;
    Boolean isMenuShow = true;
    float _x_start=0,_x_end=0,_y_start=0,_y_end=0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		setContentView(R.layout.activity_companion);
		btnBack = (Button) findViewById(R.id.btnBack);
		btnBack.setOnClickListener(new ViewClickListener());
		mHuoBanList = new ArrayList<View>();
		lViewGroup = (LinearLayout)findViewById(R.id.companion_group);
		// A missing extra defaults to -1 and falls to the default case, leaving the group empty.
		final int lcompanionType = getIntent().getIntExtra("companion", -1);
		switch (lcompanionType) {
		case 0:
			initView(mHuoBanId);
			// Must run after initView, because it iterates the buttons that initView collected.
			addListener();
			break;
		case 1:
			initView(mJiGouId);
			break;
		default:
			break;
		}
	}
	
	private void initView(int[] lBitmapId){
		for (int i = 0; i < lBitmapId.length; i++) {
			View lView = View.inflate(mContext, R.layout.activity_companion_item, null);
			ImageButton lButton = (ImageButton)lView.findViewById(R.id.companion_item);
			lButton.setBackgroundResource(lBitmapId[i]);
			mHuoBanList.add(lButton);
			lViewGroup.addView(lView);
			// Hides the bar view on the last row only, so bars appear between rows but not after
			// the final one.
			if(i==lBitmapId.length-1){
				lView.findViewById(R.id.companipn_bar).setVisibility(View.INVISIBLE);
			}
		}
	}
	
	private void addListener(){
		for(int i=0;i<mHuoBanList.size();i++){
			final int lIndex = i;
			mHuoBanList.get(i).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String url=mHuoBanUrl[lIndex];
					// The first partner's URL is empty, so tapping it does nothing.
					if(!url.equals("")){
						Uri content_url=Uri.parse(url);
						Intent intent=new Intent(CompanionActivity.this, WebViewActivity.class);
						intent.setData(content_url);
						startActivity(intent);
					}
				}
			});
		}
	}
	
	/**
	 * Handles only the back button; clicks on other views are ignored.
	 */
	class ViewClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btnBack:
				finish();
				break;
			default:
				break;
			}
		}
	}
	
}
