/*
 * Shows one encyclopedia article page inside a scroll view and offers back, share and source
 * actions. onCreate wires the three controls to this activity's onClick and attaches a touch
 * listener that finishes the activity on a rightward horizontal swipe. A share tap captures a
 * screenshot of the share area and starts the sharing screen with fixed text. A source tap opens
 * the reference page in the in-app web view. Every creation calls CommonUtil.doBaikeAchievement.
 */
package com.galbenia.activity.baike;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.galbenia.activity.R;
import com.galbenia.activity.WRDTShareActivity;
import com.galbenia.activity.WebViewActivity;
import com.galbenia.activity.utils.CommonUtil;
import com.galbenia.activity.utils.ScreenShot;

public class BaiKeGZReasonActivity extends Activity implements View.OnClickListener {

	private ImageView mBackBtn;
	private Button mShareBtn;
	private ImageView mContentSrc;
	private LinearLayout mShareArea;
	Boolean listMouseDown = false;
	Boolean isMenuShow=true;
	private ScrollView scrollView1;
	/**
	 * Where the current touch began, recorded on ACTION_DOWN; the end fields are overwritten on
	 * each ACTION_MOVE so the test always uses the newest position.
	 */
	float _x_start=0;
	float _x_end=0;
	float _y_start=0;
	float _y_end=0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bai_ke_gzreason);
		
		mBackBtn = (ImageView) findViewById(R.id.baike_gzyy_back_btn);
		mBackBtn.setOnClickListener(this);
		
		mShareBtn = (Button) findViewById(R.id.baike_gzyy_share_btn2);
		mShareBtn.setOnClickListener(this);
		
		mContentSrc = (ImageView) findViewById(R.id.baike_gzyy_src_btn);
		mContentSrc.setOnClickListener(this);
		
		mShareArea = (LinearLayout) findViewById(R.id.baike_gzyy_share_area);
		
		 //s增加滑动返回事件
		  scrollView1 =(ScrollView) findViewById(R.id.scrollView1);
		  // The listener returns false for every event, so the ScrollView still receives and
		  // handles the touch for scrolling.
		  scrollView1.setOnTouchListener(new android.view.View.OnTouchListener() {
		            @Override
		            public boolean onTouch(View v, MotionEvent event) {
		            if(event.getAction()==MotionEvent.ACTION_DOWN){
		            	listMouseDown=true;
		            	_x_start=event.getX();
		            	_y_start=event.getY();
		            }else if(event.getAction()==MotionEvent.ACTION_UP || event.getAction()==MotionEvent.ACTION_CANCEL){
		            	listMouseDown=false;
		            }else if(event.getAction()==MotionEvent.ACTION_MOVE){
		            	_x_end=event.getX();
		            	_y_end=event.getY();
		            	// A move closes the page only when horizontal travel exceeds vertical
		            	// travel and rightward travel exceeds 100 pixels. For example, a start at
		            	// (40,200) and a move to (160,250) give dx 120 and dy 50, so finish is
		            	// called; dragging left never triggers it.
		            	if(Math.abs(_y_end-_y_start)<Math.abs(_x_end-_x_start)){
			            	if(_x_end-_x_start>100){
			            		finish();
			            	}
		            	}
		            }
		            return false;
		            }
		  });
		  
		 // Called on every creation of this page, after the views and listeners are ready.
		 CommonUtil.doBaikeAchievement(BaiKeGZReasonActivity.this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.bai_ke_gzreason, menu);
		return true;
	}

	@Override
	public void onClick(View v) {
		if(v == mBackBtn){
			finish();
		}else if(v == mShareBtn){
			// Only the mShareArea layout is captured, and the returned path is handed on as the
			// path extra.
			String picpath = ScreenShot.saveBaikeShot(mShareArea);
			String picurl = "";
			String content="#污染地图# 分享知识，保护健康！详见污染地图APP。";
			Intent intentShare = new Intent(BaiKeGZReasonActivity.this,WRDTShareActivity.class);
			// Tags the share with the simple class name including the leading dot, e.g.
			// ".BaiKeGZReasonActivity".
			intentShare.putExtra("share_intent_from_extra", this.getClass().getName().substring(this.getClass().getName().lastIndexOf(".")));
			intentShare.putExtra("share_intent_content_extra", content);
			intentShare.putExtra("share_intent_path_extra", picpath);
			// No URL is shared from this page; the extra is sent as an empty string.
			intentShare.putExtra("share_intent_url_extra", picurl);
			startActivity(intentShare);
		}else if(v == mContentSrc){
			// The reference page is passed to WebViewActivity as the intent's data URI, not
			// through an extra.
			Uri content_url = Uri.parse("http://zls.mep.gov.cn/hjtj/nb/2012tjnb/201312/t20131225_265552.htm");  
			Intent intent = new Intent(BaiKeGZReasonActivity.this,WebViewActivity.class);
			intent.setData(content_url);
			startActivity(intent);
		}
	}
}
