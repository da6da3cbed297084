/*
 * Edits the user's name. An empty entry is refused with a toast, an unchanged name is broadcast
 * back at once with no request, and a new name is sent to the server by doModifyUserInfo. On
 * success the local UserDao record is rewritten, user_modify_username_action is broadcast so
 * UserInfoActivity can update its labels, and the screen closes. A reply whose IsSuccess is not 1
 * shows a name-taken toast and keeps the screen open.
 */
package com.galbenia.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.galbenia.activity.bean.UserInfo;
import com.galbenia.activity.db.UserDao;
import com.galbenia.activity.http.AsyncHttpResponseHandler;
import com.galbenia.activity.http.HttpUtil;
import com.galbenia.activity.http.RequestParams;
import com.galbenia.activity.utils.DialogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoModifyNameActivity extends Activity implements
		View.OnClickListener
{

	private EditText mUserNameEd;
	private Button mSaveButtonBtn;
	private String mCurrentName;

	private ImageView mBackIv;
	private ProgressDialog progressDialog;

	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_info_modify_name);
		
		// This extra must be present, because its length places the cursor below.
		mCurrentName = getIntent().getStringExtra("user_current_name");
		
		mUserNameEd = (EditText) findViewById(R.id.user_modify_name_ed);
		mSaveButtonBtn = (Button) findViewById(R.id.user_modify_name_btn);
		mSaveButtonBtn.setOnClickListener(this);
		
		mBackIv = (ImageView) findViewById(R.id.user_modify_name_back2);
		mBackIv.setOnClickListener(this);
		
		mUserNameEd.setText(mCurrentName);
		mUserNameEd.setSelection(mCurrentName.length());
		
		// Shown from the request's onStart and dismissed in its onFinish, so it covers the whole
		// request.
		progressDialog = DialogUtil.createLoadDataProgressDialog(this, R.string.load_data_title, R.string.load_data_content);
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.user_info_modify_name, menu);
		return true;
	}

	@Override
	public void onClick(View v)
	{
		if (v == mSaveButtonBtn)
		{
			// Only length zero is refused; a name of spaces passes this check.
			if (mUserNameEd.getText().toString().length() == 0)
			{
				Toast.makeText(UserInfoModifyNameActivity.this, "请输入用户名",
						Toast.LENGTH_LONG).show();
			}
			else if (mUserNameEd.getText().toString().equals(mCurrentName))
			{
				Intent it = new Intent();
				it.setAction("user_modify_username_action");
				it.putExtra("user_modify_username_value", mUserNameEd.getText().toString());
				sendBroadcast(it);
				finish();
			}
			else
			{
				doModifyUserInfo("1", mUserNameEd.getText().toString());
			}
		}
		else if (v == mBackIv)
		{
			finish();
		}
	}
	
	/**
	 * Hold the field code and value of the last request for the response callback; this screen
	 * always passes index "1".
	 */
	private String mIndex;
	private String mValue;
	private void doModifyUserInfo(String index, final String value)
	{
		mIndex = index;
		mValue = value;
		UserInfo info = UserDao._getInstance().getUserInfo(this);
		RequestParams param = new RequestParams();
		param.add("Uid", info.getUid());
		param.add("Index", index);
		param.add("F_Val", value);
		param.add("miyao", "YOUR_SECRET_KEY");

		final String url = "http://mobile.service.example/app/app.asmx/UserModifyDetail";
		HttpUtil.get(url, param, new AsyncHttpResponseHandler()
		{
			@Override
			public void onStart()
			{
				super.onStart();
				progressDialog.show();
			}

			@Override
			public void onFinish()
			{
				super.onFinish();
				progressDialog.dismiss();
			}

			@Override
			public void onFailure(Throwable error, String content)
			{
				super.onFailure(error, content);
			}

			@Override
			public void onSuccess(int statusCode, String content)
			{
				super.onSuccess(statusCode, content);
				if (mIndex.equals("1"))
				{
					try
					{
						JSONObject o = new JSONObject(content);
						int isSuccess = o.getInt("IsSuccess");
						if (1 == isSuccess)
						{
							UserInfo info = UserDao._getInstance()
									.getUserInfo(UserInfoModifyNameActivity.this);
							UserInfo info1 = new UserInfo();
							info1.setUsername(mValue);
							info1.setUid(info.getUid());
							info1.setType(info.getType());
							info1.setPassword(info.getPassword());
							info1.setNickname(info.getNickname());
							info1.setEmail(info.getEmail());
							UserDao._getInstance().updateUserInfo(
									UserInfoModifyNameActivity.this, info1);
							
							Intent it = new Intent();
							it.setAction("user_modify_username_action");
							// The value is read from the edit field when the response arrives, not
							// from mValue, so text typed while waiting is what gets broadcast.
							it.putExtra("user_modify_username_value", mUserNameEd.getText().toString());
							sendBroadcast(it);
							
							finish();
						}
						else
						{
							Toast.makeText(UserInfoModifyNameActivity.this, "用户名已被占用", Toast.LENGTH_LONG).show();
						}

					}
					catch (JSONException e)
					{
						e.printStackTrace();
					}
				}
			}
		});
	}

}
