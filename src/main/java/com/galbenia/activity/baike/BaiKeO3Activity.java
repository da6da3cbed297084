/*
 * Shows an encyclopedia page, lets the user share a capture of it or open its source, and closes
 * on a rightward swipe. onCreate binds the back, share and source views to one click handler,
 * installs a touch listener on the scroll view and then calls CommonUtil.doBaikeAchievement. Share
 * saves mShareArea through ScreenShot and sends the path and a fixed caption to WRDTShareActivity.
 * Source opens a page URI in WebViewActivity.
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
 * 百科O3简介
 */
public class BaiKeO3Activity extends Activity implements View.OnClickListener{
	private ImageView mBackBtn;
	private Button mShareBtn;
	private LinearLayout mShareArea;
	private ImageView mContentSrc;
	
	//向右横滑关闭页面
	private ScrollView scrollView1;
	Boolean listMouseDown=false;
	Boolean isMenuShow=true;
	/**
	 * Start and current pointer coordinates in view pixels; the start pair changes only on DOWN,
	 * so each MOVE is measured from the latest press.
	 */
	float _x_start=0;
	float _x_end=0;
	float _y_start=0;
	float _y_end=0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bai_ke_o3);
		
		mBackBtn=(ImageView)findViewById(R.id.baike_o3_back_btn);
		mBackBtn.setOnClickListener(this);
		
		mShareBtn=(Button)findViewById(R.id.baike_o3_share_btn2);
		mShareBtn.setOnClickListener(this);
		
		mContentSrc=(ImageView)findViewById(R.id.baike_o3_src_btn);
		mContentSrc.setOnClickListener(this);
		
		mShareArea=(LinearLayout)findViewById(R.id.baike_o3_share_area);
		
		//向右横滑关闭页面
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
					
					// A qualifying swipe moves right by more than 100 pixels and sideways more
					// than up or down. From (60, 300) to (200, 340): dx 140 beats |dy| 40, so
					// finish is called; exactly 100 pixels right fails the strict comparison.
					if (Math.abs(_y_end-_y_start)<Math.abs(_x_end-_x_start) && _x_end-_x_start>100) {
						finish();
					}
				}
				// False keeps the ScrollView handling the same events, so scrolling and swipe
				// detection coexist.
				return false;
			}
		});
		
		CommonUtil.doBaikeAchievement(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.bai_ke_o3, menu);
		return true;
	}

	@Override
	public void onClick(View arg0) {
		// Click handling selects by view identity among the three bound views.
		if (arg0==mBackBtn) {
			finish();
		}else if (arg0==mShareBtn) {
			String picpath=ScreenShot.saveBaikeShot(mShareArea);
			String picurl="";
			String content="#污染地图# 分享知识，保护健康！详见污染地图APP。";
			Intent intentShare=new Intent(this,WRDTShareActivity.class);
			// Cutting at the last dot keeps that dot, so the extra reads ".BaiKeO3Activity".
			intentShare.putExtra("share_intent_from_extra", this.getClass().getName().substring(this.getClass().getName().lastIndexOf(".")));
			intentShare.putExtra("share_intent_content_extra", content);
			intentShare.putExtra("share_intent_path_extra", picpath);
			intentShare.putExtra("share_intent_url_extra",picurl);
			startActivity(intentShare);
		}else if (arg0==mContentSrc) {
			Uri content_url = Uri.parse("http://www.bjmemc.com.cn/g335.aspx");
			
			// The page URI is delivered as intent data for WebViewActivity.
			Intent intent = new Intent(BaiKeO3Activity.this,WebViewActivity.class);  
			intent.setData(content_url);
			startActivity(intent);
		}
	}

}
