/*
 * Shows one encyclopedia article page in a scroll view with back, share and source-document
 * controls. onCreate binds those views and routes their taps to this activity's onClick. It
 * attaches a touch listener to the scroll view that finishes the activity when the finger moves
 * far enough to the right, mostly horizontally. Sharing saves a screenshot of the share area and
 * starts the sharing screen with its path and fixed text. The source control opens a document in
 * the in-app web view, and each onCreate calls CommonUtil.doBaikeAchievement.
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

public class BaiKeGangTieQTActivity extends Activity implements View.OnClickListener {

	private ImageView mBackBtn;
	private Button mShareBtn;
	private ImageView mContentSrc;
	private LinearLayout mShareArea;
	Boolean listMouseDown = false;
	Boolean isMenuShow=true;
	private ScrollView scrollView1;
	/**
	 * Touch start coordinates set on ACTION_DOWN; each ACTION_MOVE replaces the end coordinates,
	 * and the swipe test measures from this start.
	 */
	float _x_start=0;
	float _x_end=0;
	float _y_start=0;
	float _y_end=0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bai_ke_gang_tie_qt);
		
		mBackBtn = (ImageView) findViewById(R.id.baike_gtqt_back_btn);
		mBackBtn.setOnClickListener(this);
		
		mShareBtn = (Button) findViewById(R.id.baike_gtqt_share_btn2);
		mShareBtn.setOnClickListener(this);
		
		mContentSrc = (ImageView) findViewById(R.id.baike_gtqt_src_btn);
		mContentSrc.setOnClickListener(this);
		
		mShareArea = (LinearLayout) findViewById(R.id.baike_gtqt_share_area);
		
		 //s增加滑动返回事件
		  scrollView1 =(ScrollView) findViewById(R.id.scrollView1);
		  // Returning false on every event keeps normal ScrollView scrolling working while the
		  // gesture is observed.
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
		            	// A swipe needs more horizontal than vertical travel and a rightward
		            	// distance above 100 pixels. For example, from (30,100) to (140,130) gives
		            	// dx 110 and dy 30, which closes the page; from (30,100) to (140,250)
		            	// gives dy 150, so nothing happens.
		            	if(Math.abs(_y_end-_y_start)<Math.abs(_x_end-_x_start)){
			            	if(_x_end-_x_start>100){
			            		finish();
			            	}
		            	}
		            }
		            return false;
		            }
		  });
		  
		 // Invoked once per onCreate, after the touch listener is installed.
		 CommonUtil.doBaikeAchievement(BaiKeGangTieQTActivity.this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.bai_ke_gang_tie_qt, menu);
		return true;
	}

	@Override
	public void onClick(View v) {
		if(v == mBackBtn){
			finish();
		}else if(v == mShareBtn){
			// The picture comes from capturing mShareArea, and the returned path becomes the path
			// extra for the share screen.
			String picpath = ScreenShot.saveBaikeShot(mShareArea);
			String picurl = "";
			String content="#污染地图# 分享知识，保护健康！详见污染地图APP。";
			Intent intentShare = new Intent(BaiKeGangTieQTActivity.this,WRDTShareActivity.class);
			// Sends the class name from its last dot onward, dot kept, e.g.
			// ".BaiKeGangTieQTActivity", as the share source.
			intentShare.putExtra("share_intent_from_extra", this.getClass().getName().substring(this.getClass().getName().lastIndexOf(".")));
			intentShare.putExtra("share_intent_content_extra", content);
			intentShare.putExtra("share_intent_path_extra", picpath);
			// The URL extra is always empty for this page.
			intentShare.putExtra("share_intent_url_extra", picurl);
			startActivity(intentShare);
		}else if(v == mContentSrc){
			// The document address is given to WebViewActivity as the intent data.
			Uri content_url = Uri.parse("http://www.mep.gov.cn/info/bgw/bbgth/200901/W020090106321356068839.pdf");   
			Intent intent = new Intent(BaiKeGangTieQTActivity.this,WebViewActivity.class);
			intent.setData(content_url);
			startActivity(intent);
		}
	}
}
