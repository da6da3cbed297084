/*
 * Shows a scrolling info page with back, share and source controls, matched in onClick by
 * comparing the clicked view with the stored fields. The scroll view's touch listener finishes the
 * activity on a rightward drag of more than 100 pixels that is more horizontal than vertical.
 * CommonUtil.doBaikeAchievement is called at the end of onCreate, after the listener is attached.
 * Sharing saves a screenshot of the share area and starts WRDTShareActivity with its path, a fixed
 * text, an empty URL and the short class name. The source control opens a fixed address in
 * WebViewActivity.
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

public class BaiKeCOActivity extends Activity implements View.OnClickListener {
	
	private LinearLayout mShareArea;			//通用分享区		
	private ImageView mBackBtn;
	private Button mShareBtn;
	private ImageView mContentSrc;
	Boolean listMouseDown=false;
	Boolean isMenuShow=true;
	/**
	 * Start and latest coordinates of the current touch gesture, shared across listener calls.
	 */
	float _x_start=0;
	float _x_end=0;
	float _y_start=0;
	float _y_end=0;
	private ScrollView scrollView1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bai_ke_co);
		mBackBtn = (ImageView)findViewById(R.id.baike_co_back_btn);
		mBackBtn.setOnClickListener(this);
		mShareBtn = (Button)findViewById(R.id.baike_co_share_btn2);
		mShareBtn.setOnClickListener(this);
		mContentSrc = (ImageView)findViewById(R.id.baike_co_src_btn);
		mContentSrc.setOnClickListener(this);
		mShareArea=(LinearLayout)this.findViewById(R.id.baike_co_share_area);
		
		scrollView1=(ScrollView) this.findViewById(R.id.scrollView1);
		// 向右滑动超过100像素时关闭页面
		scrollView1.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// The start point comes from the down event; move events compare against it.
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
				        	// The activity closes only if dx exceeds |dy| and dx is over 100
				        	// pixels. For example, x 20 to 150 and y 300 to 330 gives dx 130 and
				        	// dy 30, so it closes. At exactly dx 100 it stays open.
				        	if(Math.abs(_y_end-_y_start)>=Math.abs(_x_end-_x_start) || (_x_end-_x_start)<=100){
				        	}else{
								BaiKeCOActivity.this.finish();
				        	}
				        }
				}
				// The event is not consumed, so the scroll view keeps scrolling.
				return false;
			}
		});
		
		// 百科页面成就处理
		CommonUtil.doBaikeAchievement(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.bai_ke_co, menu);
		return true;
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		// Each control is identified by reference equality with the fields set in onCreate.
		if (v == mBackBtn) {
			finish();
		} else if (v == mShareBtn) {
			String picpath = ScreenShot.saveBaikeShot(mShareArea);
			String picurl = "";
			String content = "#污染地图# 分享知识，保护健康！详见污染地图APP。";
			Intent intentShare=new Intent(this,WRDTShareActivity.class);
			// The extra is the class name from its last dot on, here ".BaiKeCOActivity".
			intentShare.putExtra("share_intent_from_extra",this.getClass().getName().substring(this.getClass().getName().lastIndexOf(".")));
			intentShare.putExtra("share_intent_content_extra",content);
			intentShare.putExtra("share_intent_path_extra",picpath);
			intentShare.putExtra("share_intent_url_extra",picurl);
			startActivity(intentShare);
		} else if (v == mContentSrc) {
			// The address is handed to WebViewActivity as the intent's data URI.
			Uri content_url = Uri.parse("http://www.zhb.gov.cn/hjjc09/xcd/200604/t20060421_76033.htm");
			intent = new Intent(this, WebViewActivity.class);
			intent.setData(content_url);
			startActivity(intent);
		}
	}
}
