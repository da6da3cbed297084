/*
 * Presents an encyclopedia page that offers two separate source links besides the back and share
 * controls. onCreate binds four clickable views to one onClick dispatcher, attaches a scroll-view
 * touch listener that finishes the page on a clear rightward swipe, and then calls
 * CommonUtil.doBaikeAchievement. Share saves the share area through ScreenShot and passes the path
 * with a fixed caption to WRDTShareActivity. Each source icon opens its own URI in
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

/**
 * Acts as its own click listener; every clickable view registered in onCreate is routed through
 * onClick.
 */
public class BaiKeNiWenActivity extends Activity implements View.OnClickListener{
	private ImageView mBackBtn;
	private Button mShareBtn;
	private LinearLayout mShareArea;
	/**
	 * Two independent source icons, each tied to a different document in onClick.
	 */
	private ImageView mContentSrc,mContentSrc1;
	
	//向右横滑关闭页面
	private ScrollView scrollView1;
	Boolean listMouseDown=false;
	Boolean isMenuShow=true;
	/**
	 * Touch coordinates in view pixels, written by the DOWN and MOVE branches and compared only in
	 * the MOVE branch.
	 */
	float _x_start=0;
	float _x_end=0;
	float _y_start=0;
	float _y_end=0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bai_ke_ni_wen);
		
		mBackBtn=(ImageView)findViewById(R.id.baike_niwen_back_btn);
		mBackBtn.setOnClickListener(this);
		
		mShareBtn=(Button)findViewById(R.id.baike_niwen_share_btn2);
		mShareBtn.setOnClickListener(this);
		
		mContentSrc=(ImageView)findViewById(R.id.baike_niwen_src_btn);
		mContentSrc.setOnClickListener(this);
		
		mShareArea=(LinearLayout)findViewById(R.id.baike_niwen_share_area);
		
		// Bound after the share area, but binding order does not matter as long as it precedes the
		// first click.
		mContentSrc1=(ImageView)findViewById(R.id.baike_niwen_src_btn1);
		mContentSrc1.setOnClickListener(this);
		
		scrollView1=(ScrollView) findViewById(R.id.scrollView1);
		scrollView1.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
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
					
					// Rightward drag over 100 pixels with horizontal travel exceeding vertical
					// closes the page. Start (20, 100), now (150, 160): dx 130, |dy| 60, so finish
					// runs; a vertical scroll such as (25, 400) has dx 5 and is ignored.
					if (Math.abs(_y_end-_y_start)<Math.abs(_x_end-_x_start) && _x_end-_x_start>100) {
						finish();
					}
				}
				// The event is left unconsumed so normal scrolling continues.
				return false;
			}
		});
		
		CommonUtil.doBaikeAchievement(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.bai_ke_ni_wen, menu);
		return true;
	}

	@Override
	public void onClick(View arg0) {
		// Each branch matches one registered view by identity; a click from any other view does
		// nothing.
		if (arg0==mBackBtn) {
			finish();
		}else if (arg0==mShareBtn) {
			
			String picpath=ScreenShot.saveBaikeShot(mShareArea);
			String picurl="";
			String content="#污染地图# 分享知识，保护健康！详见污染地图APP。";
			
			Intent intentShare=new Intent(this,WRDTShareActivity.class);
			// The leading dot survives the substring, so the origin extra is
			// ".BaiKeNiWenActivity".
			intentShare.putExtra("share_intent_from_extra", this.getClass().getName().substring(this.getClass().getName().lastIndexOf(".")));
			intentShare.putExtra("share_intent_content_extra", content);
			intentShare.putExtra("share_intent_path_extra", picpath);
			intentShare.putExtra("share_intent_url_extra",picurl);
			
			startActivity(intentShare);
		}else if (arg0==mContentSrc) {
			Uri content_url = Uri.parse("http://www.cma.gov.cn/2011qxfw/2011qqxkp/2011qqxsy/201110/t20111027_126366.html"); 
			
			Intent intent = new Intent(BaiKeNiWenActivity.this,WebViewActivity.class);  
			intent.setData(content_url);
			startActivity(intent);
		}else if (arg0==mContentSrc1) {
			// Same launch pattern as the first source icon, differing only in the target URI.
			Uri content_url = Uri.parse("http://www.cma.gov.cn/kppd/kppdqxyr/kppdjsqx/201212/t20121210_195097.html");  
			
			Intent intent = new Intent(BaiKeNiWenActivity.this,WebViewActivity.class);  
			intent.setData(content_url);
			startActivity(intent);
		}
	}

}
