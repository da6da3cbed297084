/*
 * Shows a scrolling info page whose back, share and source controls are matched in onClick by
 * comparing the clicked view with the stored fields. CommonUtil.doBaikeAchievement runs during
 * onCreate, before the swipe listener is attached. A drag on the scroll view that travels more
 * than 100 pixels right, and further horizontally than vertically, finishes the activity. Sharing
 * sends a screenshot path, a fixed text, an empty URL and the short class name to
 * WRDTShareActivity. The source control opens a fixed address in WebViewActivity.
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

public class BaiKeAboutActivity extends Activity implements View.OnClickListener{

	private LinearLayout mShareArea;			//通用分享区		
	/**
	 * An ImageView, not a Button, serves as the back control here; onClick only compares
	 * references, so the type does not matter there.
	 */
	private ImageView mBackBtn;
	private Button mShareBtn;
	private ImageView mContentSrc;
	Boolean listMouseDown=false;
	Boolean isMenuShow=true;
	/**
	 * Gesture coordinates shared between successive calls of the scroll view's touch listener.
	 */
	float _x_start=0;
	float _x_end=0;
	float _y_start=0;
	float _y_end=0;
	private ScrollView scrollView1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bai_ke_about);
		
		mBackBtn = (ImageView)findViewById(R.id.baike_about_back_btn);
		mBackBtn.setOnClickListener(this);
		mShareBtn = (Button)findViewById(R.id.baike_about_share_btn2);
		mShareBtn.setOnClickListener(this);
		mContentSrc = (ImageView)findViewById(R.id.baike_about_src_btn);
		mContentSrc.setOnClickListener(this);
		mShareArea=(LinearLayout)this.findViewById(R.id.baike_about_share_area);
		// 百科页面成就处理
		CommonUtil.doBaikeAchievement(this);
		
		scrollView1=(ScrollView) this.findViewById(R.id.scrollView1);
		// 向右滑动超过100像素时关闭页面
		scrollView1.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Each down event resets the start point, so every gesture is measured from where
				// it began.
				if(event.getAction()==MotionEvent.ACTION_DOWN){
					listMouseDown=true;
					_x_start = event.getX();
		            _y_start = event.getY();
				}else if(event.getAction()==MotionEvent.ACTION_UP || event.getAction()==MotionEvent.ACTION_CANCEL){
					listMouseDown=false;
				}else{
						if(event.getAction()==MotionEvent.ACTION_MOVE){
				        	_x_end = event.getX();
				            _y_end = event.getY();
				        	// Worked example: starting at x 30 and moving to x 140 with y changing
				        	// by 20 gives dx 110 > dy 20 and 110 > 100, so the activity finishes.
				        	// A 90-pixel rightward drag stays in the empty branch.
				        	if(Math.abs(_y_end-_y_start)>=Math.abs(_x_end-_x_start) || (_x_end-_x_start)<=100){
				        	}else{
				        		BaiKeAboutActivity.this.finish();
				        	}
				        }
				}
				// Returning false keeps normal scrolling intact.
				return false;
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.bai_ke_about, menu);
		return true;
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		// Buttons are matched by reference against the fields assigned in onCreate, so those
		// fields must be set before any click arrives.
		if(v==mBackBtn){
			finish();
		}else if(v==mShareBtn){
			String picpath = ScreenShot.saveBaikeShot(mShareArea);
			String picurl = "";
			String content = "#污染地图# 分享知识，保护健康！详见污染地图APP。";
			Intent intentShare=new Intent(this,WRDTShareActivity.class);
			// The from extra is the class name from its last dot on, for example
			// ".BaiKeAboutActivity".
			intentShare.putExtra("share_intent_from_extra",this.getClass().getName().substring(this.getClass().getName().lastIndexOf(".")));
			intentShare.putExtra("share_intent_content_extra",content);
			intentShare.putExtra("share_intent_path_extra",picpath);
			intentShare.putExtra("share_intent_url_extra",picurl);
			startActivity(intentShare);
		}else if(v==mContentSrc){
			// The source address reaches WebViewActivity as the intent's data URI.
			Uri content_url = Uri.parse("http://thenounproject.tumblr.com/post/12554806140/the-noun-projects-attribution-requirements");
			intent = new Intent(this, WebViewActivity.class);
			intent.setData(content_url);
			startActivity(intent);
		}
	}
}
