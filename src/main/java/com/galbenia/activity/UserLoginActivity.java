/*
 * Logs a user in with a name and password against a remote service, then stores the account
 * locally and notifies other screens. onClick checks that both fields are non-empty before
 * doGetDataFromServer sends the request. The asynchronous handler shows a progress dialog for the
 * request's lifetime. A response with IsSuccess equal to 1 becomes a UserLoginResult and a
 * UserInfo saved through UserDao, and the login type and returned id go to shared preferences. Two
 * broadcasts then carry the result and the screen closes; any other IsSuccess shows the server's
 * Message.
 */
package com.galbenia.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galbenia.activity.bean.UserInfo;
import com.galbenia.activity.data.UserLoginResult;
import com.galbenia.activity.db.UserDao;
import com.galbenia.activity.http.AsyncHttpResponseHandler;
import com.galbenia.activity.http.HttpUtil;
import com.galbenia.activity.http.RequestParams;
import com.galbenia.activity.utils.DialogUtil;
import com.galbenia.activity.utils.SharedUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class UserLoginActivity extends Activity implements View.OnClickListener{

	private TextView mForgetPassword;
	private Button mLoginBtn;
	private ImageView mBackBtn;
	
	private EditText mUserNameEd;
	private EditText mPasswordEd;
	
	/**
	 * Created once in onCreate and reused for every request; it is shown in onStart and dismissed
	 * in onFinish.
	 */
	private ProgressDialog progressDialog;
	
	/**
	 * These hold the submitted credentials so the later callback can copy them into the saved
	 * UserInfo, since the response does not supply them.
	 */
	private String mUserName = "";
	private String mPassword = "";
	/**
	 * Stays null until a successful response is parsed in onSuccess.
	 */
	private UserLoginResult result = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_login_input);
		
		mForgetPassword = (TextView) findViewById(R.id.user_login_forget_password);
		mForgetPassword.setOnClickListener(this);
		mLoginBtn = (Button) findViewById(R.id.user_register_regist_btn);
		mLoginBtn.setOnClickListener(this);
		mBackBtn = (ImageView) findViewById(R.id.user_login_back2);
		mBackBtn.setOnClickListener(this);
		
		mUserNameEd = (EditText) findViewById(R.id.user_login_username_ed);
		mPasswordEd = (EditText) findViewById(R.id.user_login_password_ed);
		
		progressDialog = DialogUtil.createLoadDataProgressDialog(UserLoginActivity.this, R.string.load_data_title, R.string.load_data_content);
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.user_login_input, menu);
		return true;
	}
	
	@Override
	protected void onDestroy() {
		try{
			System.gc();
		}catch(Exception e){
		}
		super.onDestroy();
	}


	@Override
	public void onClick(View v) {
		try{
			System.gc();
		}catch(Exception e){
		}
		if(v == mForgetPassword){
			Intent it = new Intent(UserLoginActivity.this, FindPasswordActivity.class);
			startActivity(it);
		}else if(v == mLoginBtn){
			try{
				// Checks run in order, username first and then password, and the request is sent
				// only when both are non-empty. Text is not trimmed, so a single space passes.
				if(mUserNameEd.getText().toString().equals("")){
					Toast.makeText(UserLoginActivity.this, "请输入用户名", Toast.LENGTH_LONG).show();
				}else if(mPasswordEd.getText().toString().equals("")){
					Toast.makeText(UserLoginActivity.this, "请输入密码", Toast.LENGTH_LONG).show();
				}else {
					doGetDataFromServer(mUserNameEd.getText().toString(), mPasswordEd.getText().toString());
				}
			}catch(Exception er){
				er.printStackTrace();
			}
		}else if(v == mBackBtn){
			finish();
		}
	}
	
	private void doGetDataFromServer(String username, String password){
		try{
			// Credentials are stored before the request because onSuccess runs later and reads
			// them from these fields.
			mUserName = username;
			mPassword = password;
			RequestParams param = new RequestParams();
			param.add("EmailOrUserName", username);
			param.add("Pwd", password);
			param.add("Uid", "0");
			param.add("Flag", "0");
			param.add("miyao", "YOUR_API_KEY");
			// The anonymous handler drives the whole result path: dialog in onStart and onFinish,
			// a toast in onFailure, and parsing and saving in onSuccess.
			HttpUtil.get("http://mobile.envdata.example/app/app.asmx/User_Login_11", param, new AsyncHttpResponseHandler(){
				
				@Override
				public void onStart() {
					super.onStart();
					progressDialog.show();
				}
				@Override
				public void onFinish() {
					super.onFinish();
					progressDialog.dismiss();
				}
				@Override
				public void onFailure(Throwable error, String content) {
					super.onFailure(error, content);
					// A transport failure shows only the throwable's message; nothing is saved and
					// the screen stays open.
					Toast.makeText(UserLoginActivity.this, error.getMessage(), Toast.LENGTH_LONG).show();
				}
				@Override
				public void onSuccess(int statusCode, final String content) {
					super.onSuccess(statusCode, content);
					Log.i("0000","the content is "+content);
					try {
						JSONObject jsonObject = new JSONObject(content);
						// getInt throws JSONException when IsSuccess is missing. The catch below
						// only prints it, so the dialog closes with no message to the user.
						int isSuccess = jsonObject.getInt("IsSuccess");
						if (1==isSuccess) {
							result = new UserLoginResult(jsonObject);
							
							UserInfo info = new UserInfo();
							// The uid comes from the raw "returnid" field and not from the parsed
							// result, the same value written to preferences below.
							info.setUid(jsonObject.getString("returnid"));
							info.setUsername(mUserName);
							info.setPassword(mPassword);
							// Type "0" matches the user_login_type value stored in preferences
							// below.
							info.setType("0");
							info.setPictureUrl(result.getPictureurl());
							info.setNickname(result.getUserName());
							info.setEmail(result.getEmail());
							
							UserDao._getInstance().saveUserInfo(UserLoginActivity.this, info);
							
							// Both keys are written on every successful login, so the stored login
							// type and id always reflect the most recent account.
							SharedUtil.getInstance(UserLoginActivity.this).saveString("user_login_type", "0");
							SharedUtil.getInstance(UserLoginActivity.this).saveString("user_login_type_value", jsonObject.getString("returnid"));
							// result was assigned a new object above, so this branch always runs
							// after a successful response.
							if (result!=null) {
								
								Intent intent = new Intent();
								intent.setAction("user_info_intent");
								// The origin flag 1, together with the result extra, lets
								// receivers tell a login apart from a registration, which sends 0
								// and no result.
								intent.putExtra("inten_user_center_from",1);
								intent.putExtra("intent_data_user_info", result);
								sendBroadcast(intent);
								
								Intent intent1 = new Intent();
								intent1.setAction("user_guanzhu_city_intent");
								intent1.putExtra("inten_user_center_from", 1);
								intent1.putExtra("intent_data_user_info", result);
								sendBroadcast(intent1);
								// The screen closes only after the account is saved and both
								// broadcasts are sent.
								UserLoginActivity.this.finish();
							} 
							
						}else {
							// Any IsSuccess other than 1 shows the server's Message and leaves the
							// fields for another attempt.
							Toast.makeText(UserLoginActivity.this, jsonObject.getString("Message"), Toast.LENGTH_LONG).show();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			});
		}catch(Exception e){
		}
	}

}
