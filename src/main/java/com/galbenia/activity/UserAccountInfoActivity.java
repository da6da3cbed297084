/*
 * Shows the logged-in user's account kind and name. initView reads the stored user through UserDao
 * and uses its type code to pick both the label and the field to display.
 */
package com.galbenia.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galbenia.activity.bean.UserInfo;
import com.galbenia.activity.db.UserDao;

public class UserAccountInfoActivity extends Activity {

	private TextView mAccountType;
	private TextView mAccountName;
	private ImageView mBackIv;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_account_info);
		
		mAccountType = (TextView)findViewById(R.id.user_account_info_type_tv);
		mAccountName = (TextView)findViewById(R.id.user_account_info_name_tv);
		mBackIv = (ImageView)findViewById(R.id.user_account_info_back2);
		mBackIv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		initView();
		
	}

	private void initView(){
		// Requires a logged-in user: a null result here, or a null type, makes the calls below
		// throw NullPointerException.
		UserInfo mUserInfo = UserDao._getInstance().getUserInfo(UserAccountInfoActivity.this);
		
		String accountType = mUserInfo.getType();
		// Type "0" shows the email, and types "1" and "2" show the nickname. Any other code leaves
		// both TextViews at their layout defaults.
		if(accountType.equals("0")){//邮箱注册用户
			mAccountType.setText("注册邮箱");
			mAccountName.setText(mUserInfo.getEmail());
		}else if(accountType.equals("1")){//新浪用户
			mAccountType.setText("新浪微博");
			mAccountName.setText(mUserInfo.getNickname());
		}else if(accountType.equals("2")){//QQ用户
			mAccountType.setText("腾讯QQ");
			mAccountName.setText(mUserInfo.getNickname());
		}
	 }
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.user_account_info, menu);
		return true;
	}

}
