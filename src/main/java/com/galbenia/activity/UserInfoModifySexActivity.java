/*
 * Lets the user pick one of two rows and reports a changed choice by broadcast. onCreate reads the
 * current value from the launching intent and highlights the matching row. Tapping a row repaints
 * both rows and records "1" or "2" in mSelectSex. Save broadcasts the new value only when a row
 * was tapped and it differs from the current value, then closes. Back just closes.
 */
package com.galbenia.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class UserInfoModifySexActivity extends Activity implements View.OnClickListener{

	private RelativeLayout mNanArea;
	private TextView mModifySexNanTv;
	private ImageView mModifySexNanIv;
	private TextView mModifySexNvTv;
	private ImageView mModifySexNvIv;
	private RelativeLayout mNvArea;
	private Button mSaveBtn;
	private ImageView mBackIv;
	/**
	 * Loaded once in onCreate; blue marks the selected row and gray the unselected one.
	 */
	private ColorStateList mColorBlue;
	private ColorStateList mColorGray;
	
	/**
	 * Value received from the launching intent; compared with mSelectSex when saving.
	 */
	private String mCurrentSex;
	/**
	 * Stays null until a row is tapped, so null at save time means no choice was made.
	 */
	private String mSelectSex;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_info_modify_sex);
		
		mModifySexNanTv = (TextView) findViewById(R.id.user_modify_sex_nan_tv);
		mModifySexNvTv = (TextView) findViewById(R.id.user_modify_sex_nv_tv);
		mModifySexNanIv = (ImageView) findViewById(R.id.user_modify_sex_nan_iv);
		mModifySexNvIv = (ImageView) findViewById(R.id.user_modify_sex_nv_iv);
		
		mNanArea = (RelativeLayout) findViewById(R.id.user_modify_nan_area);
		mNanArea.setOnClickListener(this);
		mNvArea = (RelativeLayout) findViewById(R.id.user_modify_nv_area);
		mNvArea.setOnClickListener(this);
		
		mSaveBtn = (Button) findViewById(R.id.user_modify_sex_btn);
		mSaveBtn.setOnClickListener(this);
		mBackIv = (ImageView) findViewById(R.id.user_modify_sex_back2);
		mBackIv.setOnClickListener(this);
		
		// The color lists must be loaded before the set*View calls below, because those calls pass
		// them to setTextColor.
		Resources resource = getBaseContext().getResources();
		mColorGray = resource.getColorStateList(R.color.user_modify_sex_gray);
		mColorBlue = resource.getColorStateList(R.color.user_modify_sex_blue);
		
		// "1" highlights the nan row, "2" the nv row, and any other value leaves both rows
		// unselected.
		mCurrentSex = getIntent().getStringExtra("user_current_sex");
		
		if(mCurrentSex.equals("1")){
			setManView();
		}else if(mCurrentSex.equals("2")){
			setWomenView();
		}else{
			setSelectView();
		}
	}

	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.user_info_modify_sex, menu);
		return true;
	}
	
	/**
	 * Exactly one of the two images is visible after each set*View call except setSelectView,
	 * which hides both.
	 */
	private void setManView(){
		mModifySexNanTv.setTextColor(mColorBlue);
		mModifySexNvTv.setTextColor(mColorGray);
		mModifySexNanIv.setVisibility(View.VISIBLE);
		mModifySexNvIv.setVisibility(View.GONE);
	}
	private void setWomenView(){
		mModifySexNanTv.setTextColor(mColorGray);
		mModifySexNvTv.setTextColor(mColorBlue);
		mModifySexNanIv.setVisibility(View.GONE);
		mModifySexNvIv.setVisibility(View.VISIBLE);
	}
	private void setSelectView(){
		mModifySexNanTv.setTextColor(mColorGray);
		mModifySexNvTv.setTextColor(mColorGray);
		mModifySexNanIv.setVisibility(View.GONE);
		mModifySexNvIv.setVisibility(View.GONE);
	}
	
	@Override
	public void onClick(View v) {
		// Views are compared by identity with the stored fields, so only the four registered views
		// react.
		if(v == mNanArea){
			setManView();
			mSelectSex="1";
		}else if(v == mNvArea){
			setWomenView();
			mSelectSex="2";
		}else if(v== mSaveBtn){
			// Example: current "2", the user taps nan and then nv, so mSelectSex is "2" and equals
			// the current value, and the screen closes without a broadcast.
			if(mSelectSex == null || mCurrentSex.equals(mSelectSex)){
				finish();
			}else{
				Intent intent = new Intent();
				intent.setAction("user_modify_sex_action");
				// Receivers of user_modify_sex_action read the chosen "1" or "2" from this extra.
				intent.putExtra("user_modify_sex_value", mSelectSex);
				sendBroadcast(intent);
				finish();
			}
		}else if(v == mBackIv){
			finish();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
