/*
 * Shows a content page with back and share buttons, six source links that each open a different
 * fixed document, and a right swipe that closes the page. onCreate inflates the layout, makes this
 * activity the click listener for all eight views, and adds a scroll view touch listener. That
 * listener keeps the last down point in shared fields and calls finish on a mostly horizontal
 * rightward move. onClick compares the clicked view against each field in turn. Back finishes,
 * share sends a ScreenShot path and fixed text to WRDTShareActivity, and each source view starts
 * WebViewActivity with its own URI as intent data.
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

public class BaiKePM25StandardActivity extends Activity implements View.OnClickListener {
	private ImageView mBackBtn;
	private Button mShareBtn;
	private ImageView mContentSrc;
	/**
	 * mContentSrc through mContentSrc5 each map to exactly one document URI in onClick; adding a
	 * source needs a field, a lookup and listener in onCreate, and a branch there.
	 */
	private ImageView mContentSrc1;
	private ImageView mContentSrc2;
	private ImageView mContentSrc3;
	private ImageView mContentSrc4;
	private ImageView mContentSrc5;
	private LinearLayout mShareArea;
	private ScrollView scrollView1;
	
	/**
	 * Gesture state shared with the touch listener below; listMouseDown is true between a down
	 * event and the matching up or cancel.
	 */
	Boolean listMouseDown = false, isMenuShow = true;
	/**
	 * Coordinates of the last ACTION_DOWN (start) and latest ACTION_MOVE (end), in pixels relative
	 * to the scroll view.
	 */
	float _x_start = 0, _x_end = 0, _y_start = 0,_y_end = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before the lookups below, since findViewById searches the inflated layout and
		// would otherwise return null.
		setContentView(R.layout.activity_bai_ke_pm25_standard);
		mBackBtn = (ImageView) findViewById(R.id.baike_standard_back_btn);
		mBackBtn.setOnClickListener(this);
		
		mShareBtn = (Button) findViewById(R.id.baike_standard_share_btn2);
		mShareBtn.setOnClickListener(this);
		
		mContentSrc = (ImageView) findViewById(R.id.baike_standard_src_btn);
		mContentSrc.setOnClickListener(this);
		
		mContentSrc1 = (ImageView) findViewById(R.id.baike_standard_src_btn1);
		mContentSrc1.setOnClickListener(this);
		
		mContentSrc2 = (ImageView) findViewById(R.id.baike_standard_src_btn2);
		mContentSrc2.setOnClickListener(this);
		
		mContentSrc3 = (ImageView) findViewById(R.id.baike_standard_src_btn3);
		mContentSrc3.setOnClickListener(this);
		
		mContentSrc4 = (ImageView) findViewById(R.id.baike_standard_src_btn4);
		mContentSrc4.setOnClickListener(this);
		
		mContentSrc5 = (ImageView) findViewById(R.id.baike_standard_src_btn5);
		mContentSrc5.setOnClickListener(this);
		
		mShareArea = (LinearLayout)findViewById(R.id.baike_standard_share_area);
		
		scrollView1 = (ScrollView) findViewById(R.id.scrollView1);
		scrollView1.setOnTouchListener(new View.OnTouchListener(){
	        @Override
	        public boolean onTouch(View v, MotionEvent event) {
	        	// A new down overwrites the start point, so each gesture is measured from its own
	        	// touch-down.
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
            			// Example: a down at (30, 500) and a move to (180, 560) give dx 150 > 100
            			// and |dy| 60 < 150, so the page closes; a leftward move never does
            			// because dx is then negative.
            			finish();
            		}
	            }
	        	// Not consuming the event lets the ScrollView keep handling vertical scrolling.
	        	return false;
	        }
		});
		
	    // Called once per creation, after all views and the listener are set up.
	    CommonUtil.doBaikeAchievement(this);
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.bai_ke_pm25_standard, menu);
		// Returning true lets the menu inflated from the resource be shown.
		return true;
	}
	@Override
	 public void onClick(View view) {
		// The checks run in order and stop at the first identical view; a click from any
		// unregistered view falls through with no effect.
		if(view == mBackBtn){
			this.finish();
		}
		else if(view == mShareBtn){
			String picurl = "";
			// The screenshot path returned for the share area becomes the path extra; the URL
			// extra is left empty.
			String picpath = ScreenShot.saveBaikeShot(mShareArea);
			String content = "#污染地图# 分享知识，保护健康！详见污染地图APP。";
			Intent intentShare = new Intent(this, WRDTShareActivity.class);
			// Everything after the last dot is kept including the dot, for example
			// .BaiKePM25StandardActivity.
			intentShare.putExtra("share_intent_from_extra",this.getClass().getName()
					.substring(this.getClass().getName().lastIndexOf(".")));
			intentShare.putExtra("share_intent_content_extra", content);  
			intentShare.putExtra("share_intent_path_extra", picpath);
			intentShare.putExtra("share_intent_url_extra", picurl);
			startActivity(intentShare);
		}
		else if(view == mContentSrc){	
			// Each source branch builds the same kind of intent and differs only in the URI it
			// sets as data.
			Uri content_url = Uri.parse("http://apps.who.int/iris/bitstream/10665/69477/3/WHO_SDE_PHE_OEH_06.02_chi.pdf");
			Intent intent = new Intent(this, WebViewActivity.class);
		    intent.setData(content_url);
		    startActivity(intent);
		}
		else if(view == mContentSrc1){	
			Uri content_url = Uri.parse("http://www.epa.gov/pm/2012/decfsstandards.pdf");
			Intent intent = new Intent(this, WebViewActivity.class);
		    intent.setData(content_url);
		    startActivity(intent);
		}
		else if(view == mContentSrc2){	
			Uri content_url = Uri.parse("http://ec.europa.eu/environment/air/quality/standards.htm");
			Intent intent = new Intent(this, WebViewActivity.class);
		    intent.setData(content_url);
		    startActivity(intent);
		}
		else if(view == mContentSrc3){	
			Uri content_url = Uri.parse("http://www.environment.gov.au/topics/environment-protection/air-quality/air-quality-standards");
			Intent intent = new Intent(this, WebViewActivity.class);
		    intent.setData(content_url);
		    startActivity(intent);
		}
		else if(view == mContentSrc4){	
			Uri content_url = Uri.parse("http://www.env.go.jp/air/osen/pm/info.html");
			Intent intent = new Intent(this, WebViewActivity.class);
		    intent.setData(content_url);
		    startActivity(intent);
		}
		else if(view == mContentSrc5){	
			Uri content_url = Uri.parse("http://www.zzemc.cn/em_aw/Content/GB3095-2012.pdf");
			Intent intent = new Intent(this, WebViewActivity.class);
		    intent.setData(content_url);
		    startActivity(intent);
		}
	}
}
