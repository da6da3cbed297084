/*
 * Presents an encyclopedia page with back, share and source actions and a swipe-right gesture that
 * closes it. onCreate binds the three views to the shared onClick handler, hooks a touch listener
 * onto the scroll view that compares the press point with the current point, and calls
 * CommonUtil.doBaikeAchievement last. Share captures mShareArea via ScreenShot and forwards the
 * path plus a fixed caption to WRDTShareActivity. Source opens a document URI in WebViewActivity.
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
 * 百科PM2.5简介
 */
public class BaiKePM25Activity extends Activity implements View.OnClickListener{
	private ImageView mBackBtn;
	private Button mShareBtn;
	private LinearLayout mShareArea;
	private ImageView mContentSrc;
	
	//向右横滑关闭页面
	private ScrollView scrollView1;
	Boolean listMouseDown=false;
	Boolean isMenuShow=true;
	/**
	 * Pointer coordinates in view pixels; DOWN records the press point and MOVE records the
	 * current point used by the swipe test.
	 */
	float _x_start=0;
	float _x_end=0;
	float _y_start=0;
	float _y_end=0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bai_ke_pm25);
		
		mBackBtn=(ImageView)findViewById(R.id.baike_pmsrc_back_btn);
		mBackBtn.setOnClickListener(this);
		
		mShareBtn=(Button)findViewById(R.id.baike_pmsrc_share_btn2);
		mShareBtn.setOnClickListener(this);
		
		mContentSrc=(ImageView)findViewById(R.id.baike_pmsrc_src_btn);
		mContentSrc.setOnClickListener(this);
		
		mShareArea=(LinearLayout)findViewById(R.id.baike_pmsrc_share_area);
		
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
					
					// Finishes once the drag runs more than 100 pixels to the right and is more
					// horizontal than vertical. From (40, 250) to (160, 330): dx 120, |dy| 80, so
					// it closes; from (40, 250) to (160, 380) |dy| is 130 and it does not.
					if (Math.abs(_y_end-_y_start)<Math.abs(_x_end-_x_start) && _x_end-_x_start>100) {
						finish();
					}
				}
				// Returning false leaves scrolling to the ScrollView as usual.
				return false;
			}
		});
		
		CommonUtil.doBaikeAchievement(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.bai_ke_pm25, menu);
		return true;
	}

	@Override
	public void onClick(View arg0) {
		// Each branch matches one bound view by reference.
		if (arg0==mBackBtn) {
			finish();
		}else if (arg0==mShareBtn) {
			String picpath=ScreenShot.saveBaikeShot(mShareArea);
			String picurl="";
			String content="#污染地图# 分享知识，保护健康！详见污染地图APP。";
			Intent intentShare=new Intent(this,WRDTShareActivity.class);
			// The substring begins at the last dot, giving ".BaiKePM25Activity" with its leading
			// dot as the origin extra.
			intentShare.putExtra("share_intent_from_extra", this.getClass().getName().substring(this.getClass().getName().lastIndexOf(".")));
			intentShare.putExtra("share_intent_content_extra", content);
			intentShare.putExtra("share_intent_path_extra", picpath);
			intentShare.putExtra("share_intent_url_extra",picurl);
			startActivity(intentShare);
		}else if (arg0==mContentSrc) {
			Uri content_url = Uri.parse("http://www.zhb.gov.cn/tpl/201302/U020130216546107900131.pdf");
			
			// The document URI is handed to WebViewActivity as intent data.
			Intent intent = new Intent(BaiKePM25Activity.this,WebViewActivity.class);  
			intent.setData(content_url);
			startActivity(intent);
		}
	}

}
