/*
 * Displays an encyclopedia page with back, share and source controls and closes it on a rightward
 * swipe. onCreate binds the three views to one click handler, installs a touch listener on the
 * scroll view that compares start and current pointer positions, and finally calls
 * CommonUtil.doBaikeAchievement. On share, the share area is saved through ScreenShot and the
 * resulting path, a fixed caption and the sender's short class name are sent to WRDTShareActivity.
 * On source, a document URI is opened in WebViewActivity.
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

/**
 * 百科NOX简介
 */
public class BaiKeNOXActivity extends Activity implements View.OnClickListener{
	private ImageView mBackBtn;
	private Button mShareBtn;
	private LinearLayout mShareArea;
	private ImageView mContentSrc;
	
	//向右横滑关闭页面
	private ScrollView scrollView1;
	Boolean listMouseDown=false;
	Boolean isMenuShow=true;
	/**
	 * Pointer positions in view pixels; DOWN sets the start pair and each MOVE refreshes the end
	 * pair before the swipe test reads both.
	 */
	float _x_start=0;
	float _x_end=0;
	float _y_start=0;
	float _y_end=0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bai_ke_nox);
		
		mBackBtn=(ImageView)findViewById(R.id.baike_no_back_btn);
		mBackBtn.setOnClickListener(this);
		
		mShareBtn=(Button)findViewById(R.id.baike_no_share_btn2);
		mShareBtn.setOnClickListener(this);
		
		mContentSrc=(ImageView)findViewById(R.id.baike_no_src_btn);
		mContentSrc.setOnClickListener(this);
		
		mShareArea=(LinearLayout)findViewById(R.id.baike_no_share_area);
		
		//向右横滑关闭页面
		scrollView1=(ScrollView) findViewById(R.id.scrollView1);
		scrollView1.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// The raw action is compared directly, so only DOWN, UP, CANCEL and MOVE are
				// handled and any other action falls through untouched.
				if (event.getAction()==MotionEvent.ACTION_DOWN) {
					listMouseDown=true;
					_x_start=event.getX();
					_y_start=event.getY();
				}else if (event.getAction()==MotionEvent.ACTION_UP ||
						event.getAction()==MotionEvent.ACTION_CANCEL
						) {
					listMouseDown=false;
				}else if (event.getAction()==MotionEvent.ACTION_MOVE) {
					_x_end=event.getX();
					_y_end=event.getY();
					
					// Needs rightward travel above 100 pixels and more horizontal than vertical
					// movement. Start (30, 400), now (140, 480): dx 110, |dy| 80, so finish is
					// called; at (140, 520) |dy| is 120 and the page stays.
					if (Math.abs(_y_end-_y_start)<Math.abs(_x_end-_x_start) && _x_end-_x_start>100) {
						finish();
					}
				}
				// Not consuming the event lets the ScrollView scroll as usual alongside the swipe
				// check.
				return false;
			}
		});
		
		CommonUtil.doBaikeAchievement(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.bai_ke_nox, menu);
		return true;
	}

	@Override
	public void onClick(View arg0) {
		// Dispatch is by view identity against the three fields bound in onCreate.
		if (arg0==mBackBtn) {
			finish();
		}else if (arg0==mShareBtn) {
			String picpath=ScreenShot.saveBaikeShot(mShareArea);
			String picurl="";
			String content="#污染地图# 分享知识，保护健康！详见污染地图APP。";
			Intent intentShare=new Intent(this,WRDTShareActivity.class);
			// Substring from the last dot keeps that dot, yielding ".BaiKeNOXActivity" as the
			// origin extra.
			intentShare.putExtra("share_intent_from_extra", this.getClass().getName().substring(this.getClass().getName().lastIndexOf(".")));
			intentShare.putExtra("share_intent_content_extra", content);
			intentShare.putExtra("share_intent_path_extra", picpath);
			intentShare.putExtra("share_intent_url_extra",picurl);
			startActivity(intentShare);
		}else if (arg0==mContentSrc) {
			Uri content_url = Uri.parse("http://www.zhb.gov.cn/hjjc09/xcd/200604/t20060421_76034.htm"); 
			
			// The URI travels as the intent data for WebViewActivity to load.
			Intent intent = new Intent(BaiKeNOXActivity.this,WebViewActivity.class);  
			intent.setData(content_url);
			startActivity(intent);
		}
	}

}
