/*
 * Shows a scrolling info page with back, share and source-link controls, and calls
 * CommonUtil.doBaikeAchievement once the views are set up. A touch listener on the scroll view
 * closes the page on a drag that moves more than 100 pixels right and more horizontally than
 * vertically. Sharing saves a screenshot of the share area through ScreenShot and starts
 * WRDTShareActivity with that path, a fixed text, an empty URL and the short class name. The
 * source control opens a fixed address in WebViewActivity.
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

public class BaiKeAQIActivity extends Activity implements View.OnClickListener {
	
	private LinearLayout mShareArea;			//通用分享区
	private Button mBackBtn;
	private Button mShareBtn;
	private ImageView mContentSrc;
	private ScrollView scrollView1;
	Boolean listMouseDown=false;
	Boolean isMenuShow=true;
	/**
	 * Start and latest coordinates of the current touch gesture, kept across calls of the touch
	 * listener.
	 */
	float _x_start=0;
	float _x_end=0;
	float _y_start=0;
	float _y_end=0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bai_ke_aqi);
		initView();
		// 百科页面成就处理
		CommonUtil.doBaikeAchievement(this);
	}
	
	private void initView(){
		mBackBtn = (Button) findViewById(R.id.btnBack);
		mBackBtn.setOnClickListener(this);
		mShareBtn = (Button) findViewById(R.id.btnShare);
		mShareBtn.setOnClickListener(this);
		mContentSrc = (ImageView) findViewById(R.id.btnLink);
		mContentSrc.setOnClickListener(this);
		mShareArea = (LinearLayout) findViewById(R.id.lineShare);
		scrollView1=(ScrollView) this.findViewById(R.id.scrollView1);
		// 向右滑动超过100像素时关闭页面
		scrollView1.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// The down event records the start point that every later move event of the
				// gesture is measured against.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					listMouseDown = true;
					_x_start = event.getX();
					_y_start = event.getY();
				} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
					listMouseDown = false;
				} else {
					if (event.getAction() == MotionEvent.ACTION_MOVE) {
						_x_end = event.getX();
						_y_end = event.getY();
						
						// The page closes only when the horizontal travel exceeds the vertical
						// travel and the rightward travel is over 100 pixels. For example, a move
						// from (50,200) to (170,240) gives dx 120 and dy 40, so it closes. A
						// leftward or mostly vertical drag falls into the empty branch.
						if (Math.abs(_y_end - _y_start) >= Math.abs(_x_end - _x_start) || (_x_end - _x_start) <= 100) {
						} else {
							BaiKeAQIActivity.this.finish();
						}
					}
				}
				// The event is not consumed, so the scroll view still scrolls normally.
				return false;
			}
		});
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.bai_ke_aqi, menu);
		return true;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.btnBack:
			finish();
			break;
		case R.id.btnShare:
			// The share area is captured before the share screen starts, so the image reflects
			// this page as currently shown.
			String picpath = ScreenShot.saveBaikeShot(mShareArea);
			String picurl = "";
			String content = "#污染地图# 分享知识，保护健康！详见污染地图APP。";
			Intent intentShare=new Intent(this,WRDTShareActivity.class);
			// The extra holds the class name from its last dot onward, dot included, e.g.
			// ".BaiKeAQIActivity".
			intentShare.putExtra("share_intent_from_extra",this.getClass().getName().substring(this.getClass().getName().lastIndexOf(".")));
			intentShare.putExtra("share_intent_content_extra",content);
			intentShare.putExtra("share_intent_path_extra",picpath);
			intentShare.putExtra("share_intent_url_extra",picurl);
			startActivity(intentShare);
			break;
		case R.id.btnLink:
			// The address is passed as the intent's data URI rather than as an extra.
			Uri content_url = Uri.parse("http://kjs.mep.gov.cn/hjbhbz/bzwb/dqhjbh/jcgfffbz/201203/W020120410332725219541.pdf");
			intent = new Intent(this, WebViewActivity.class);
			intent.setData(content_url);
			startActivity(intent);
			break;
		}
	}
}
