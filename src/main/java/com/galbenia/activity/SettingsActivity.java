/*
 * Settings screen where one shared click listener handles a back button and five tappable rows,
 * and each branch either opens another screen or acts in place. The logout row reads the stored
 * user from UserDao. When a user exists, it calls the third-party logout, broadcasts the
 * "logout_nofity" action to any registered receiver, and blanks the two saved login-type strings
 * in SharedUtil.
 */
package com.galbenia.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.galbenia.activity.bean.UserInfo;
import com.galbenia.activity.db.UserDao;
import com.galbenia.activity.utils.SharedUtil;
import com.galbenia.activity.utils.ThirdPartyLoginUtil;
import com.galbenia.activity.ui.mine.setting.FankuiActivity;

public class SettingsActivity extends Activity {

	
	private Button btnBack;//返回按钮
	
	private RelativeLayout layoutJS;
	private RelativeLayout layoutGY;
	private RelativeLayout layoutFK;
	private RelativeLayout layoutYHMZ;
	private RelativeLayout layoutTCDL;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		
		
		initView();
	}

	private void initView() {
		btnBack = (Button)findViewById(R.id.btnBack);
		btnBack.setOnClickListener(new ViewClickListener());
		
		// Layout ids do not match the field names, and ViewClickListener switches on these ids, so
		// a row's behaviour follows its id rather than its field.
		layoutJS = (RelativeLayout)findViewById(R.id.lineLSPM);
		layoutGY = (RelativeLayout)findViewById(R.id.lineWCCJRW);
		layoutFK = (RelativeLayout)findViewById(R.id.lineFX);
		layoutYHMZ = (RelativeLayout)findViewById(R.id.lineDWWRY);
		layoutTCDL = (RelativeLayout) findViewById(R.id.lineCYBH);
		// Each view gets its own listener instance, but the listener holds no state, so they all
		// behave identically.
		layoutJS.setOnClickListener(new ViewClickListener());
		layoutGY.setOnClickListener(new ViewClickListener());
		layoutFK.setOnClickListener(new ViewClickListener());
		layoutYHMZ.setOnClickListener(new ViewClickListener());
		layoutTCDL.setOnClickListener(new ViewClickListener());
	}

	/**
	 * Inner (non-static) class, so it can call finish() and use SettingsActivity.this as the
	 * Context for intents, toasts and broadcasts.
	 */
	class ViewClickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			Intent intentAbount;
			Intent intentFankui;
			Intent intentYHMZ;
			switch (v.getId()) {
			case R.id.btnBack:
				finish();
				break;
			case R.id.lineLSPM://重新打开欢迎页
				Intent intent=new Intent(SettingsActivity.this,WelcomeActivity.class);
				// setFlags replaces every existing flag with NEW_TASK and CLEAR_TASK. CLEAR_TASK
				// only takes effect with FLAG_ACTIVITY_NEW_TASK beside it, so the back stack is
				// cleared.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK); 
				SettingsActivity.this.startActivity(intent);
				finish();
				break;
			case R.id.lineWCCJRW://关于
				intentAbount = new Intent(SettingsActivity.this,AboutActivity.class);
				SettingsActivity.this.startActivity(intentAbount);
				break;
			case R.id.lineFX://反馈
				intentFankui = new Intent(SettingsActivity.this,FankuiActivity.class);
				SettingsActivity.this.startActivity(intentFankui);
				break;
			case R.id.lineDWWRY://用户免责声明
				intentYHMZ = new Intent(SettingsActivity.this,UserDisclaimerActivity.class);
				SettingsActivity.this.startActivity(intentYHMZ);
				break;
			case R.id.lineCYBH:
				//如果是登录用户则退出登录
				UserInfo mUserInfo = UserDao._getInstance().getUserInfo(
						SettingsActivity.this);
				// A null user means nobody is logged in, so nothing is cleared and only a toast is
				// shown.
				if (mUserInfo == null) {
					Toast.makeText(SettingsActivity.this, "您尚未登录", Toast.LENGTH_LONG).show();
				} else {
					ThirdPartyLoginUtil.Logout(SettingsActivity.this);
					Intent it = new Intent();
					it.setAction("logout_nofity");
					// Implicit broadcast with no extras: only receivers registered for exactly
					// this action string will hear it.
					SettingsActivity.this.sendBroadcast(it);
					// Both login keys are overwritten with an empty string rather than removed.
					SharedUtil.getInstance(SettingsActivity.this).saveString("user_login_type", "");
					SharedUtil.getInstance(SettingsActivity.this).saveString("user_login_type_value", "");
					Toast.makeText(SettingsActivity.this, "已退出登录", Toast.LENGTH_LONG).show();
				}
				break;

			default:
				break;
			}
		}
		
	}
}
