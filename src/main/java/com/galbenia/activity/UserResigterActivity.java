/*
 * Registers a new account with a username, password and email, then logs the user in locally.
 * onClick runs a chain of checks and calls doGetDataFromServer only when all of them pass. The
 * asynchronous handler shows a progress dialog while the request runs. On IsSuccess equal to 1 it
 * builds a UserInfo from the submitted values and the returned uid, saves it through UserDao, and
 * writes the same preference keys a login writes. It then broadcasts with origin 0 and closes;
 * otherwise the server's Message is shown.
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
import android.widget.Toast;

import com.galbenia.activity.bean.UserInfo;
import com.galbenia.activity.data.UserRegisteResult;
import com.galbenia.activity.db.UserDao;
import com.galbenia.activity.http.AsyncHttpResponseHandler;
import com.galbenia.activity.http.HttpUtil;
import com.galbenia.activity.http.RequestParams;
import com.galbenia.activity.utils.DialogUtil;
import com.galbenia.activity.utils.SharedUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class UserResigterActivity extends Activity implements View.OnClickListener{

	private EditText mInputUserName;
	private EditText mInputPassword;
	private EditText mInput2Password;
	private EditText mInputEmail;
	private Button mRegisteButton;
	
	private ProgressDialog progressDialog;
	
	/**
	 * These hold the submitted values so onSuccess can build the saved UserInfo after the request
	 * returns.
	 */
	private String mUserName = "";
	private String mPassword = "";
	private String mEmail = "";
	private UserRegisteResult result;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_resigter);
		
		mRegisteButton = (Button) findViewById(R.id.user_register_regist_btn1);
		mRegisteButton.setOnClickListener(this);
		progressDialog = DialogUtil.createLoadDataProgressDialog(UserResigterActivity.this, R.string.load_data_title, R.string.load_data_content);
		
		mInputUserName = (EditText) findViewById(R.id.input_username_ed);
		mInputPassword = (EditText) findViewById(R.id.input_password_ed);
		mInput2Password = (EditText) findViewById(R.id.input_2_password_ed);
		mInputEmail = (EditText) findViewById(R.id.input_email_ed);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.user_resigter, menu);
		return true;
	}


	@Override
	public void onClick(View v) {
		if(v == mRegisteButton){
			// The first failing check shows its toast and stops. Example: all fields filled but
			// passwords "abc" and "abd" gives the mismatch prompt, and the email format is checked
			// only after the passwords match.
			if(mInputUserName.getText().toString().equals("")){
				Toast.makeText(UserResigterActivity.this, "请输入用户名", Toast.LENGTH_LONG).show();
			}else if(mInputPassword.getText().toString().equals("")){
				Toast.makeText(UserResigterActivity.this, "请输入密码", Toast.LENGTH_LONG).show();
			}else if(mInput2Password.getText().toString().equals("")){
				Toast.makeText(UserResigterActivity.this, "请确认密码", Toast.LENGTH_LONG).show();
			}else if(mInputEmail.getText().toString().equals("")){
				Toast.makeText(UserResigterActivity.this, "请输入邮箱", Toast.LENGTH_LONG).show();
			}else if(!(mInputPassword.getText().toString().equals(mInput2Password.getText().toString()))){
				Toast.makeText(UserResigterActivity.this, "请确认输入密码是否一致", Toast.LENGTH_LONG).show();
			}else if(!isEmail(mInputEmail.getText().toString())){
				Toast.makeText(UserResigterActivity.this, "请确认输入邮箱格式是否正确", Toast.LENGTH_LONG).show();
			}else{
				doGetDataFromServer(mInputUserName.getText().toString(), mInputPassword.getText().toString(), mInputEmail.getText().toString());
			}
		}
	}
	
	public static boolean isEmail(String strEmail) {
		String strPattern = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
		Pattern p = Pattern.compile(strPattern);
		 Matcher m = p.matcher(strEmail);
		 return m.matches();
	}
	
	private void doGetDataFromServer(String username, String password, String email){
		// The values are stored first because the callback reads them later to fill the UserInfo.
		mUserName = username;
		mPassword = password;
		mEmail = email;
		RequestParams param = new RequestParams();
		param.add("Email", email);
		param.add("Name", username);
		param.add("Pwd", password);
		param.add("miyao", "YOUR_API_KEY");
		HttpUtil.get("http://mobile.envdata.example/app/app.asmx/User_Register_10", param, new AsyncHttpResponseHandler(){
			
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
				// A transport failure shows the throwable's message; no account is saved and the
				// form stays open.
				Toast.makeText(UserResigterActivity.this, error.getMessage(), Toast.LENGTH_LONG).show();
			}
			@Override
			public void onSuccess(int statusCode, final String content) {
				super.onSuccess(statusCode, content);
				try {
					JSONObject jsonObject = new JSONObject(content);
					// A missing IsSuccess throws JSONException, which is only printed, so the
					// dialog closes silently.
					int isSuccess = jsonObject.getInt("IsSuccess");
					if(1 == isSuccess){
						result = new UserRegisteResult(jsonObject);
						
						UserInfo info = new UserInfo();
						// The uid comes from the parsed result, while the preference below stores
						// the raw "returnid" field.
						info.setUid(result.getUid());
						info.setUsername(mUserName);
						info.setPassword(mPassword);
						info.setType("0");
						// The nickname is set to the username, because this path reads no name
						// from the response.
						info.setNickname(mUserName);
						info.setEmail(mEmail);
						
						UserDao._getInstance().saveUserInfo(UserResigterActivity.this, info);
						
						// The same keys a login writes, so a successful registration also leaves
						// the user recorded as logged in with type "0".
						SharedUtil.getInstance(UserResigterActivity.this).saveString("user_login_type", "0");
						SharedUtil.getInstance(UserResigterActivity.this).saveString("user_login_type_value", jsonObject.getString("returnid"));


						Intent intent = new Intent();
						intent.setAction("user_info_intent");
						// Origin 0 and no result extra, unlike the login screen, which sends 1
						// with its result.
						intent.putExtra("inten_user_center_from",0);
						sendBroadcast(intent);

						Intent intent1 = new Intent();
						intent1.setAction("user_guanzhu_city_intent");
						intent1.putExtra("inten_user_center_from", 0);
						sendBroadcast(intent1);
						// The screen closes only after saving and broadcasting.
						UserResigterActivity.this.finish();
					}else{
						Toast.makeText(UserResigterActivity.this, jsonObject.getString("Message"), Toast.LENGTH_LONG).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

}
