/*
 * Shows a content page with a back button, a share button, a source link and a right swipe that
 * closes the page. onCreate inflates the layout, makes this activity the click listener for the
 * three views, and adds a touch listener to the scroll view. That listener records the down point
 * in shared fields and finishes the activity on a qualifying move. onClick dispatches by view
 * identity: back finishes, share passes a saved screenshot path and fixed text to
 * WRDTShareActivity, and the source view opens a fixed document in WebViewActivity.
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

public class BaiKePM25ErCiActivity extends Activity implements View.OnClickListener {
	private ImageView mBackBtn;
	private Button mShareBtn;
	private ImageView mContentSrc;
	private LinearLayout mShareArea;
	private ScrollView scrollView1;
	
	/**
	 * Gesture state written only by the scroll view's touch listener; listMouseDown is true from a
	 * down event until its up or cancel.
	 */
	Boolean listMouseDown = false, isMenuShow = true;
	/**
	 * Start holds the point of the latest ACTION_DOWN and end the latest ACTION_MOVE, both in
	 * pixels relative to the scroll view.
	 */
	float _x_start = 0, _x_end = 0, _y_start = 0,_y_end = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById, otherwise the lookups return null and
		// the setOnClickListener calls throw.
		setContentView(R.layout.activity_bai_ke_pm25_er_ci);
		mBackBtn = (ImageView) findViewById(R.id.baike_twice_back_btn);
		mBackBtn.setOnClickListener(this);
		
		mShareBtn = (Button) findViewById(R.id.baike_twice_share_btn2);
		mShareBtn.setOnClickListener(this);
		
		mContentSrc = (ImageView) findViewById(R.id.baike_twice_src_btn);
		mContentSrc.setOnClickListener(this);
		
		mShareArea = (LinearLayout)findViewById(R.id.baike_twice_share_area);
		
		scrollView1 = (ScrollView) findViewById(R.id.scrollView1);
		scrollView1.setOnTouchListener(new View.OnTouchListener(){
	        @Override
	        public boolean onTouch(View v, MotionEvent event) {
	        	if (event.getAction() == MotionEvent.ACTION_DOWN) { 
	        		listMouseDown = true;
	        		_x_start = event.getX();
	        		_y_start = event.getY();	
	            } else if (event.getAction() == MotionEvent.ACTION_UP
	            		||event.getAction() == MotionEvent.ACTION_CANCEL) {  
	            	listMouseDown = false;
	            }else if (event.getAction() == MotionEvent.ACTION_MOVE) {  
	            	_x_end = event.getX();
	            	_y_end = event.getY();
	            	// A mostly horizontal swipe to the right closes the page
            		if(Math.abs(_y_end-_y_start)<Math.abs(_x_end-_x_start) &&
            				(_x_end-_x_start > 100)){
            			// Example: a down at (50, 200) and a move to (170, 230) give dx 120 and
            			// |dy| 30, so the page closes; a move to (140, 400) does not, since dx 90
            			// is under 100.
            			finish();
            		}
	            }
	        	// Returning false leaves the event unconsumed, so the ScrollView still scrolls
	        	// while the swipe check runs alongside it.
	        	return false;
	        }
		});
		
	    // Runs once per creation, after every view and the touch listener are wired.
	    CommonUtil.doBaikeAchievement(this);
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.bai_ke_pm25_er_ci, menu);
		// Returning true lets the inflated menu be displayed.
		return true;
	}
	@Override
	 public void onClick(View view) {
		// Views are matched by identity against the fields set in onCreate; a click on any other
		// view does nothing.
		if(view == mBackBtn){
			this.finish();
		}
		else if(view == mShareBtn){
			String picurl = "";
			// The path returned for the share area goes out as the path extra; the URL extra is
			// sent empty.
			String picpath = ScreenShot.saveBaikeShot(mShareArea);
			String content = "#污染地图# 分享知识，保护健康！详见污染地图APP。";
			Intent intentShare = new Intent(this, WRDTShareActivity.class);
			// The substring keeps the leading dot, so
			// com.galbenia.activity.baike.BaiKePM25ErCiActivity becomes .BaiKePM25ErCiActivity.
			intentShare.putExtra("share_intent_from_extra",this.getClass().getName()
					.substring(this.getClass().getName().lastIndexOf(".")));
			intentShare.putExtra("share_intent_content_extra", content);  
			intentShare.putExtra("share_intent_path_extra", picpath);
			intentShare.putExtra("share_intent_url_extra", picurl);
			startActivity(intentShare);
		}
		else if(view == mContentSrc){
			Uri content_url = Uri.parse("http://www.mep.gov.cn/info/bgw/bbgth/200901/W020090106316899086612.pdf");
			// WebViewActivity receives the document address as its intent data, not as an extra.
			Intent intent = new Intent(this, WebViewActivity.class);
		    intent.setData(content_url);
		    startActivity(intent);
		}
	}
}
