/*
 * Shows a reference page whose content sits in a scroll view, with back, share and link buttons.
 * onCreate inflates the layout, wires the buttons through initView, installs a swipe-to-close
 * touch listener, and then calls CommonUtil.doBaikeAchievement every time the page is created.
 * onClick handles each button by its view id. Back finishes the page, share saves a snapshot of
 * the share area and hands it to WRDTShareActivity, and the image link opens a fixed page in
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

public class BaiKeYuJingActivity extends Activity implements View.OnClickListener {
	private Button mBackBtn;
	private Button mShareBtn;
	private ImageView mContentSrc;
	private LinearLayout mShareArea;
	private ScrollView scrollView1;
	Boolean listMouseDown = false;
	Boolean isMenuShow = true;
	float _x_start = 0;
	float _x_end = 0;
	float _y_start = 0;
	float _y_end = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bai_ke_yu_jing);

		initView();

		scrollView1 = (ScrollView) findViewById(R.id.scrollView1);

		// A horizontal swipe to the right closes the page
		scrollView1.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					listMouseDown = true;
					// The down position is the origin for every later move event until the next
					// down event.
					_x_start = event.getX();
					_y_start = event.getY();
				} else if (event.getAction() == MotionEvent.ACTION_UP
						|| event.getAction() == MotionEvent.ACTION_CANCEL) {
					listMouseDown = false;

				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					_x_end = event.getX();
					_y_end = event.getY();

					// Only a mostly horizontal drag to the right of more than 100 pixels closes
					// the page. For example, starting at (50,300) and moving to (160,320) gives dx
					// 110 and dy 20, so the page finishes. Moving to (160,450) instead gives dy
					// 150, so it is left as scrolling.
					if (Math.abs(_y_end - _y_start) < Math.abs(_x_end
							- _x_start)) {

						if (_x_end - _x_start > 100) {
							finish();
							return false;
						}

					}
				}
				// Returning false leaves the event to the ScrollView, so normal vertical scrolling
				// keeps working.
				return false;
			}
		});

		CommonUtil.doBaikeAchievement(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.bai_ke_yu_jing, menu);
		return true;
	}

	private void initView() {
		mBackBtn = (Button) findViewById(R.id.btnBack);
		mBackBtn.setOnClickListener(this);
		mShareBtn = (Button) findViewById(R.id.btnShare);
		mShareBtn.setOnClickListener(this);
		mContentSrc = (ImageView) findViewById(R.id.btnLink);
		mContentSrc.setOnClickListener(this);
		mShareArea = (LinearLayout) findViewById(R.id.lineShare);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnBack: {
			finish();
			break;
		}
		case R.id.btnShare: {
			// The snapshot covers only mShareArea, not the whole screen, and the returned path is
			// sent as the image extra.
			String picpath = ScreenShot.saveBaikeShot(mShareArea);
			String picurl = "";
			String content = "#污染地图# 分享知识，保护健康！详见污染地图APP。";
			Intent intentShare = new Intent(this, WRDTShareActivity.class);
			// The substring starts at the last dot, so the extra is the class name with a leading
			// dot, ".BaiKeYuJingActivity".
			intentShare.putExtra("share_intent_from_extra", this.getClass()
					.getName().substring(this.getClass().getName().lastIndexOf("."))); // 用来定位是那个界面
			intentShare.putExtra("share_intent_content_extra", content); // 分享的文字内容
			intentShare.putExtra("share_intent_path_extra", picpath); // 分享的图片路径
			intentShare.putExtra("share_intent_url_extra", picurl); // 分享的网页链接

			startActivity(intentShare);
			break;
		}
		case R.id.btnLink: {
			Uri content_url = Uri
					.parse("http://www.cma.gov.cn/2011xzt/20120816/2012081601_2/201208160104/");
			Intent intent = new Intent(this, WebViewActivity.class);
			// The page address is passed as the intent's data URI, not as an extra.
			intent.setData(content_url);
			startActivity(intent);
			break;
		}
		}
	}

}
