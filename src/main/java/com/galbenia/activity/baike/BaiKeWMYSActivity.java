/*
 * Shows one more encyclopedia article with the same wiring. onCreate stores the back image, share
 * button, source image and share area, then routes clicks to onClick. It makes a rightward
 * horizontal drag on the scroll view finish the activity, and calls CommonUtil.doBaikeAchievement
 * once. onClick handles back by finishing and sharing by capturing the share area for
 * WRDTShareActivity. The source image loads a fixed page in WebViewActivity, passed as intent
 * data.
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

public class BaiKeWMYSActivity extends Activity implements View.OnClickListener {

	private ImageView mBackBtn;
	private Button mShareBtn;
	private LinearLayout mShareArea;
	private ImageView mContentSrc;
	
	private ScrollView scrollView1;
	Boolean listMouseDown = false;//标记手指是否按在ScrollView上
	Boolean isMenuShow = true;
	float _x_start = 0;
	float _x_end = 0;
	float _y_start = 0;
	/**
	 * These four floats are shared between the listener's down and move branches across separate
	 * touch events.
	 */
	float _y_end = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bai_ke_wmys);
		
		mBackBtn=(ImageView)this.findViewById(R.id.baike_wmys_back_btn);
		mBackBtn.setOnClickListener(this);
		
		mShareBtn=(Button)this.findViewById(R.id.baike_wmys_share_btn2);
		mShareBtn.setOnClickListener(this);
		
		mContentSrc=(ImageView)this.findViewById(R.id.baike_wmys_src_btn);
		mContentSrc.setOnClickListener(this);
		
		mShareArea=(LinearLayout)this.findViewById(R.id.baike_wmys_share_area);
		
		scrollView1 = (ScrollView) this.findViewById(R.id.scrollView1);
		scrollView1.setOnTouchListener(new View.OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					listMouseDown = true;
					_x_start = event.getX();
					_y_start = event.getY();
				}else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL){
					listMouseDown = false;
				}else if(event.getAction() == MotionEvent.ACTION_MOVE){
					/*****自定义手势监听操作******/
					_x_end = event.getX();
					_y_end = event.getY();
					/**横向滑动且向右超过100时关闭页面**/
					if(Math.abs(_y_end-_y_start)<Math.abs(_x_end-_x_start)){						
						// Signed comparison: a leftward drag of any length never closes the page.
						// A rightward one closes it once dx tops 100, e.g. from x 20 to x 125 with
						// dy 10.
						if((_x_end-_x_start)>100){//Left to Right
							finish();
						}
					}
				}
				return false;//返回false，让ScrollView继续处理touch事件
			}});	
		
		CommonUtil.doBaikeAchievement(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.bai_ke_wmy, menu);
		// Returning true lets the inflated menu be shown.
		return true;
	}

	@Override
	public void onClick(View arg0) {
		if(arg0 == mBackBtn)
		{
			finish();
		}
		else if(arg0 == mShareBtn)
		{
			// The capture is taken at click time, so it reflects the share area as currently laid
			// out.
			String picpath = ScreenShot.saveBaikeShot(mShareArea);
			String picurl = "";
			String content = "#污染地图# 分享知识，保护健康！详见污染地图APP。";
			Intent intentShare = new Intent(this, WRDTShareActivity.class);
			// The extras are read by WRDTShareActivity. The source extra here is
			// ".BaiKeWMYSActivity", with the dot kept.
			intentShare.putExtra("share_intent_from_extra", this.getClass().getName().substring(this.getClass().getName().lastIndexOf(".")));
			intentShare.putExtra("share_intent_content_extra",content);
			intentShare.putExtra("share_intent_path_extra",picpath);
			intentShare.putExtra("share_intent_url_extra",picurl);
			this.startActivity(intentShare);
		}
		else if(arg0 == mContentSrc)
		{
			Uri content_url = Uri.parse("http://www.zhb.gov.cn/tpl/201302/U020130216546107900131.pdf");
			Intent intent = new Intent(this,WebViewActivity.class);
			intent.setData(content_url);
			this.startActivity(intent);
		}
	}	
}
