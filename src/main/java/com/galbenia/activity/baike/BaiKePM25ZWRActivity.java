/*
 * Shows a content page with a back button, a share button, a source link and a right swipe that
 * closes the page. onCreate inflates the layout, registers this activity as click listener for the
 * three views, and adds a touch listener to the scroll view. That listener stores the down point
 * in shared fields and finishes on a long enough horizontal move. onClick picks an action by view
 * identity: back finishes, share forwards a ScreenShot path and fixed text to WRDTShareActivity,
 * and the source view opens a fixed document through WebViewActivity.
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

public class BaiKePM25ZWRActivity extends Activity implements View.OnClickListener {
	private ImageView mBackBtn;
	private Button mShareBtn;
	private ImageView mContentSrc;
	private LinearLayout mShareArea;
	private ScrollView scrollView1;
	
	/**
	 * Written only by the scroll view's touch listener; listMouseDown stays true from a down until
	 * the up or cancel.
	 */
	Boolean listMouseDown = false, isMenuShow = true;
	/**
	 * Start is the latest ACTION_DOWN point and end the latest ACTION_MOVE point, in pixels
	 * relative to the scroll view.
	 */
	float _x_start = 0, _x_end = 0, _y_start = 0,_y_end = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Setting the layout first is required; otherwise the findViewById calls return null and
		// the listener registrations throw.
		setContentView(R.layout.activity_bai_ke_pm25_zwr);
		mBackBtn = (ImageView) findViewById(R.id.baike_pm25zwr_back_btn);
		mBackBtn.setOnClickListener(this);
		
		mShareBtn = (Button) findViewById(R.id.baike_pm25zwr_share_btn2);
		mShareBtn.setOnClickListener(this);
		
		mContentSrc = (ImageView) findViewById(R.id.baike_pm25zwr_src_btn);
		mContentSrc.setOnClickListener(this);
		
		mShareArea = (LinearLayout)findViewById(R.id.baike_pm25zwr_share_area);
		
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
            			// Example: a down at (100, 300) and a move to (210, 340) give dx 110 and
            			// |dy| 40, so the page closes; a move to (190, 340) gives dx 90 and does
            			// not.
            			finish();
            		}
	            }
	        	// The event is left unconsumed so the ScrollView still scrolls normally.
	        	return false;
	        }
		});
		
	    // Runs once per creation, after the views and the touch listener are wired.
	    CommonUtil.doBaikeAchievement(this);
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.bai_ke_pm25_zwr, menu);
		// Returning true lets the inflated menu be displayed.
		return true;
	}
	@Override
	 public void onClick(View view) {
		// Compared by identity with the fields from onCreate; clicks from any other view are
		// ignored.
		if(view == mBackBtn){
			this.finish();
		}
		else if(view == mShareBtn){
			String picurl = "";
			// The path returned for the share area is passed as the path extra, and the URL extra
			// is empty.
			String picpath = ScreenShot.saveBaikeShot(mShareArea);
			String content = "#污染地图# 分享知识，保护健康！详见污染地图APP。";
			Intent intentShare = new Intent(this, WRDTShareActivity.class);
			// The leading dot is kept, so the class name reduces to .BaiKePM25ZWRActivity.
			intentShare.putExtra("share_intent_from_extra",this.getClass().getName()
					.substring(this.getClass().getName().lastIndexOf(".")));
			intentShare.putExtra("share_intent_content_extra", content);  
			intentShare.putExtra("share_intent_path_extra", picpath);
			intentShare.putExtra("share_intent_url_extra", picurl);
			startActivity(intentShare);
		}
		else if(view == mContentSrc){
			// The document address travels as intent data to WebViewActivity.
			Uri content_url = Uri.parse("http://www.zhb.gov.cn/tpl/201302/U020130216546107900131.pdf");
			Intent intent = new Intent(this, WebViewActivity.class);
		    intent.setData(content_url);
		    startActivity(intent);
		}
	}
}
