/*
 * Shows one encyclopedia article page in a scroll view with back and share controls and two
 * source-document links. onCreate binds these views and routes all four taps to onClick, which
 * picks the action by comparing the tapped view with each field. A touch listener on the scroll
 * view finishes the activity on a mostly horizontal rightward swipe. Sharing saves a screenshot of
 * the share area and starts the sharing screen with its path and fixed text. Each source link
 * opens its own document in the in-app web view, and every onCreate calls
 * CommonUtil.doBaikeAchievement.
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

public class BaiKeKLWActivity extends Activity implements View.OnClickListener {

	private ImageView mBackBtn;
	private Button mShareBtn;
	private ImageView mContentSrc;
	/**
	 * Second source link, handled alongside mContentSrc in onClick but opening a different
	 * document.
	 */
	private ImageView mContentSrc1;
	private LinearLayout mShareArea;
	Boolean listMouseDown = false;
	Boolean isMenuShow=true;
	private ScrollView scrollView1;
	/**
	 * Start of the current touch, taken on ACTION_DOWN; ACTION_MOVE overwrites the end fields so
	 * the swipe test uses the latest position.
	 */
	float _x_start=0;
	float _x_end=0;
	float _y_start=0;
	float _y_end=0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bai_ke_klw);
		
		mBackBtn = (ImageView) findViewById(R.id.baike_kyw_back_btn);
		mBackBtn.setOnClickListener(this);
		
		mShareBtn = (Button) findViewById(R.id.baike_kyw_share_btn2);
		mShareBtn.setOnClickListener(this);
		
		mContentSrc = (ImageView) findViewById(R.id.baike_kyw_src_btn);
		mContentSrc.setOnClickListener(this);
		
		mShareArea = (LinearLayout) findViewById(R.id.baike_kyw_share_area);
		
		mContentSrc1 = (ImageView) findViewById(R.id.baike_kyw_src_btn1);
		mContentSrc1.setOnClickListener(this);
		
		 //s增加滑动返回事件
		  scrollView1 =(ScrollView) findViewById(R.id.scrollView1);
		  // The listener returns false every time, so the ScrollView keeps its normal scrolling.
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
		            	// Horizontal travel must exceed vertical travel, and rightward travel must
		            	// exceed 100 pixels, before the page closes. For example, (20,300) to
		            	// (130,320) gives dx 110 and dy 20, so finish runs; (130,300) to (20,300)
		            	// moves left and is ignored.
		            	if(Math.abs(_y_end-_y_start)<Math.abs(_x_end-_x_start)){
			            	if(_x_end-_x_start>100){
			            		finish();
			            	}
		            	}
		            }
		            return false;
		            }
		  });
		  
		 // Runs once per onCreate, after both source links and the touch listener are set up.
		 CommonUtil.doBaikeAchievement(BaiKeKLWActivity.this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.bai_ke_klw, menu);
		return true;
	}

	@Override
	public void onClick(View v) {
		if(v == mBackBtn){
			finish();
		}else if(v == mShareBtn){
			// Only mShareArea is captured, and the returned path goes to the share screen as the
			// path extra.
			String picpath = ScreenShot.saveBaikeShot(mShareArea);
			String picurl = "";
			String content="#污染地图# 分享知识，保护健康！详见污染地图APP。";
			Intent intentShare = new Intent(BaiKeKLWActivity.this,WRDTShareActivity.class);
			// The share source is the class name from its last dot, dot included, e.g.
			// ".BaiKeKLWActivity".
			intentShare.putExtra("share_intent_from_extra", this.getClass().getName().substring(this.getClass().getName().lastIndexOf(".")));
			intentShare.putExtra("share_intent_content_extra", content);
			intentShare.putExtra("share_intent_path_extra", picpath);
			// This page shares no URL; the extra is an empty string.
			intentShare.putExtra("share_intent_url_extra", picurl);
			startActivity(intentShare);
		}else if(v == mContentSrc){
			// The first source document opens in WebViewActivity with its address as the intent
			// data.
			Uri content_url = Uri.parse("http://www.zhb.gov.cn/tpl/201302/U020130216546107900131.pdf");   
			Intent intent = new Intent(BaiKeKLWActivity.this,WebViewActivity.class);
			intent.setData(content_url);
			startActivity(intent);
		} else if(v == mContentSrc1){
			// The second source link works the same way as the first, with a different document
			// address.
			Uri content_url = Uri.parse("http://kjs.mep.gov.cn/hjbhbz/bzwb/dqhjbh/dqhjzlbz/201203/W020120410330232398521.pdf");   
			Intent intent = new Intent(BaiKeKLWActivity.this,WebViewActivity.class);
			intent.setData(content_url);
			startActivity(intent);
		}
	}
}
