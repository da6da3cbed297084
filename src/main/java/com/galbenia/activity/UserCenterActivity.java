/*
 * Shows the user center screen, switching between a login-choice panel and a profile panel
 * depending on whether a user is stored locally. Each onResume re-logs the stored user in through
 * doGetDataFromServer. A successful reply is parsed into result, copied into string fields by
 * initArgs, and drawn by doUpdateValue, which also maps the sun value onto a level progress image.
 * Third-party login runs through authorize, whose platform callbacks save a local user and post
 * MSG_LOGIN through UIHandler to handleMessage, which repeats the server call. A receiver
 * registered in onCreate and removed in onDestroy keeps the fields in step with edits, head icon
 * changes and logout sent from other screens.
 */
package com.galbenia.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.utils.UIHandler;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;

import com.galbenia.activity.bean.UserInfo;
import com.galbenia.activity.data.UserLoginResult;
import com.galbenia.activity.db.UserDao;
import com.galbenia.activity.http.AsyncHttpResponseHandler;
import com.galbenia.activity.http.HttpUtil;
import com.galbenia.activity.http.RequestParams;
import com.galbenia.activity.utils.CommonUtil;
import com.galbenia.activity.utils.DialogUtil;
import com.galbenia.activity.utils.HeadImageLoader;
import com.galbenia.activity.utils.ScreenShot;
import com.galbenia.activity.utils.SharedUtil;
import com.galbenia.activity.utils.ThirdPartyLoginUtil;
import com.galbenia.activity.view.MyProgressView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

//用户中心界面
public class UserCenterActivity extends Activity implements Handler.Callback, View.OnClickListener, PlatformActionListener {
	private RelativeLayout mUserInfo;	//用户头像点击区域
	private View mUserProgressInfo;
	private RelativeLayout mGreenBrandArea;	//环保品牌
	private RelativeLayout mSuperTaskArea;	//超级任务
	private RelativeLayout mWeiboDiscussArea;	//微博看点
	private TextView mUserNameTv;	// 用户名
	private TextView mUserLevelTv;	//用户级别
	private TextView mCurrentSunValueTv;	//当前阳光值
	private TextView mNextLevelNameTv;	//下一级名称
	private TextView mNextLevelNeedValueTv;	//下一级需要阳光值
	private TextView mShareNumTv;	//分享次数
	private TextView mShareScoreTv;	//分享积分
	private RelativeLayout mNextLevelInfoLayout;	//下一级信息展示
	private TextView mThirdLevelAreaTv;	//第三等级区域提示
	private Button mShareBtn;	//分享按钮
	private Button mShareCenterBtn;	//第二页分享按钮
	private Button btn_sina_login;	//新浪微博登陆按钮
	private Button btn_qq_login;	//腾讯QQ登陆按钮
	private Button mRegistBtn;	//注册按钮
	private Button mLoginBtn;	//登陆按钮
	/**
	 * handleMessage acts on MSG_USERID_FOUND, MSG_LOGIN and MSG_AUTH_ERROR; any other code falls
	 * through the switch, and handleMessage returns false.
	 */
	private static final int MSG_USERID_FOUND = 1;
	private static final int MSG_LOGIN = 2;
	private static final int MSG_AUTH_CANCEL = 3;
	private static final int MSG_AUTH_ERROR = 4;
	private static final int MSG_AUTH_COMPLETE = 5;
	private ImageView mBackListIv;	//返回键
	private ImageView user_center_back2;	//返回键
	private ImageView user_center_back12;	//返回键
	private RelativeLayout mUserSelectLoginInclude;
	private RelativeLayout mUserCenterInclude;
	private MyProgressView mProgressPic;	//自定义进度图片
	private Button btnLogout;
	private ScrollView mScrollView;
	private LinearLayout mShareAreaLinear;
	private ProgressDialog progressDialog;
	private ImageView mHeadIcon;
	/**
	 * Reloaded from UserDao in onCreate, onResume, initArgs and the MSG_LOGIN branch; null means
	 * no stored user, which onResume treats as logged out.
	 */
	private UserInfo mUserInfomation;	//本地用户用户信息 -----需根据数据库 之前保存的用户信息来显示当前用户名
	/**
	 * Last accepted server login reply, set in onSuccess or by a user_info_intent broadcast whose
	 * from extra is 1; initArgs(1) reads every profile field from it.
	 */
	private UserLoginResult result;
	private String mUserName;
	/**
	 * Kept as text but parsed with Integer.valueOf in initArgs and doUpdateValue, so it must hold
	 * a whole number or those methods stop at the parse.
	 */
	private String mCurrentSunValue;
	private String mCurrentLevelName;
	private String mNextLevelName;
	private String mNextLevelSunValue;
	private String mShareNum;
	private String mShareScore;
	private String mBindThirdAccount;
	private String mSex;
	private String mLocation;
	private String mPicUrl;
	private String mNeedScore;
	private String mAchievementPercent; // 成就超过百分比
	/**
	 * Read from the launch intent in onCreate; the back icons use it to pick which drawer to
	 * toggle, and any value other than 0 or 1 makes them do nothing.
	 */
	private int source = 0;	//标示来源界面 0-mainActivity , 1-welcomeactivity
	private String picurl = "";

	/**
	 * Built without a Looper argument, so it runs on the thread that creates the activity; it only
	 * accepts what 0, the scaled bitmap posted by LoadHeaderImageAsyn.
	 */
	Handler handler = new Handler() {
        public void handleMessage(Message msg) {
        	try{
        		if (msg.what == 0) {                                                                                             	
	                Bitmap bmp = (Bitmap)msg.obj;
	                mHeadIcon.setImageBitmap(bmp);
	                // MATRIX draws the 50 by 50 bitmap at its own size from the top-left corner
	                // instead of stretching it to the view.
	                mHeadIcon.setScaleType(ImageView.ScaleType.MATRIX);
        		}
        		
        	}catch(Exception e){
        		
        	}
        	
        }
	};
	
	
	
	
	/**
	 * Binds views and listeners only; which panel is visible is decided in onResume, which always
	 * runs after this.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_first_page);
		// Must come before the ShareSDK.getPlatform calls made from the login buttons in onClick.
		ShareSDK.initSDK(this);
		// A missing extra gives 0, so the back icons then toggle the main screen's drawer.
		this.source = getIntent().getIntExtra("extra_source_to_mainpage", 0); // 获取来源 0: 主界面  1. 欢迎界面
		mUserSelectLoginInclude = (RelativeLayout)findViewById(R.id.user_select_login_include);
		mUserCenterInclude = (RelativeLayout)findViewById(R.id.activity_user_center_include);
		mUserInfo = (RelativeLayout)findViewById(R.id.user_center_layout_01);
		mUserInfo.setOnClickListener(this);
		mUserProgressInfo = findViewById(R.id.user_progress_info_area);
		mUserProgressInfo.setOnClickListener(this);
		mGreenBrandArea = (RelativeLayout)findViewById(R.id.user_center_green_brand_area);
		mGreenBrandArea.setOnClickListener(this);
		mSuperTaskArea = (RelativeLayout)findViewById(R.id.user_center_super_task_area);
		mSuperTaskArea.setOnClickListener(this);
		mWeiboDiscussArea = (RelativeLayout)findViewById(R.id.user_center_weibo_discuss_area);
		mWeiboDiscussArea.setOnClickListener(this);
		mUserNameTv = (TextView)findViewById(R.id.user_center_name);
		mUserLevelTv = (TextView)findViewById(R.id.user_level);
		mCurrentSunValueTv = (TextView)findViewById(R.id.user_center_current_sun_value);
		mNextLevelNameTv = (TextView)findViewById(R.id.user_center_text_02);
		mNextLevelNeedValueTv = (TextView)findViewById(R.id.user_center_text_13);
		mShareNumTv = (TextView)findViewById(R.id.user_center_share_cishu);
		mShareScoreTv = (TextView)findViewById(R.id.user_center_share_score_area);
		mNextLevelInfoLayout = (RelativeLayout)findViewById(R.id.next_level_info_area);
		mThirdLevelAreaTv = (TextView)findViewById(R.id.third_level_score_area);
		btn_sina_login = (Button)findViewById(R.id.btn_sina_login);
		btn_sina_login.setOnClickListener(this);
		btn_qq_login = (Button)findViewById(R.id.btn_qq_login);
		btn_qq_login.setOnClickListener(this);
		mRegistBtn = (Button)findViewById(R.id.user_select_registe_btn);
		mRegistBtn.setOnClickListener(this);
		mLoginBtn = (Button)findViewById(R.id.user_select_login_btn);
		mLoginBtn.setOnClickListener(this);
		mShareBtn = (Button)findViewById(R.id.user_center_add2);
		mShareBtn.setOnClickListener(this);
		mBackListIv = (ImageView)findViewById(R.id.user_center_back2);
		mBackListIv.setOnClickListener(this);
		mShareCenterBtn = (Button)findViewById(R.id.user_center_second_share_btn);
		mShareCenterBtn.setOnClickListener(this);
		mProgressPic = (MyProgressView)findViewById(R.id.user_leverl_progress);
		mScrollView = (ScrollView)findViewById(R.id.user_center_scrollview);
		mShareAreaLinear = (LinearLayout)findViewById(R.id.user_center_share_area);
		
		// One dialog serves every server request: each request shows it in onStart and dismisses
		// it in onFinish.
		progressDialog = DialogUtil.createLoadDataProgressDialog(UserCenterActivity.this, R.string.load_data_title, R.string.load_data_content);
		btnLogout = (Button)this.findViewById(R.id.btnLogout);
		btnLogout.setOnClickListener(this);
		
		// Looks up the same id as mBackListIv, so both fields hold one view and the back branch in
		// onClick matches through either.
		user_center_back2 = (ImageView)this.findViewById(R.id.user_center_back2);
		user_center_back2.setOnClickListener(this);
		user_center_back12 = (ImageView)this.findViewById(R.id.user_center_back12);
		user_center_back12.setOnClickListener(this);
		
		mUserInfomation = UserDao._getInstance().getUserInfo(this);
		
		IntentFilter intentf = new IntentFilter();
		intentf.addAction("user_select_back_intent");
		intentf.addAction("user_info_intent");
		intentf.addAction("user_modify_sex_action");
		intentf.addAction("user_modify_username_action");
		intentf.addAction("user_head_icon_modify_intent");
		intentf.addAction("logout_nofity");
		// Each listed action is handled in receiver; it must be unregistered in onDestroy, or the
		// receiver keeps this activity alive after it closes.
		registerReceiver(receiver, new IntentFilter(intentf));
		
	}
	
	@Override
	protected void onDestroy() {
		// unregisterReceiver throws if the receiver is not registered; catching here lets the
		// remaining cleanup and super.onDestroy still run.
		try{
        	Log.i("0000", "usercenter onDestory ");
        	unregisterReceiver(receiver);
        }catch(Exception e){}
        
        try{
        	if(mHeadIcon != null){
        		// Recycling frees the head bitmap's pixels right away; any failure, such as a
        		// drawable that is not a BitmapDrawable, is swallowed so super.onDestroy is still
        		// reached.
        		BitmapDrawable drawable = (BitmapDrawable) mHeadIcon.getDrawable();
        		if(drawable != null){
        			Bitmap bmp = drawable.getBitmap();
        			if(bmp != null && !bmp.isRecycled()){
        				bmp.recycle();
        			}
        		}
        	}
		}catch(Exception e){}
        
        try{
        	System.gc();
        }catch(Exception e){}
		
        super.onDestroy();
	}
	
	/**
	 * Ends the analytics page and session opened by onPageStart and onResume in onResume; the two
	 * calls must stay paired.
	 */
	@Override
	public void onPause() { 
		super.onPause();
        try{
			MobclickAgent.onPageEnd("UserCenterActivity");
			MobclickAgent.onPause(this);
        }catch(Exception e){}
  	
	}

	/**
	 * Runs every time the screen appears, so a stored user is checked against the server again on
	 * each visit.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		try{
			MobclickAgent.onPageStart("UserCenterActivity");
			MobclickAgent.onResume(this);
			
			mUserInfomation = UserDao._getInstance().getUserInfo(this);
			if (mUserInfomation == null) { // 未登陆
				mUserSelectLoginInclude.setVisibility(View.VISIBLE);
				mUserCenterInclude.setVisibility(View.GONE);
			} else {	//已登陆
				mHeadIcon = (ImageView)this.findViewById(R.id.user_center_layout_01_01);
				mUserSelectLoginInclude.setVisibility(View.GONE);
				// Both panels stay hidden while the request runs; onSuccess or onFailure then
				// makes exactly one of them visible.
				mUserCenterInclude.setVisibility(View.GONE);
				// onComplete writes "1" here after a third-party login, and logout writes an empty
				// string, so any other value takes the ordinary branch.
				String flag = SharedUtil.getInstance(this).getString("user_login_type");
				if(flag.equals("1")){
					// The saved platform user id is sent instead of the stored uid, because
					// onSuccess overwrites the stored uid with the server's return id.
					String logintvalue = SharedUtil.getInstance(this).getString("user_login_type_value");
					doGetDataFromServer(mUserInfomation.getUsername(), mUserInfomation.getPassword(), logintvalue, mUserInfomation.getType());
					
				} else {
					doGetDataFromServer(mUserInfomation.getUsername(), mUserInfomation.getPassword(), mUserInfomation.getUid(), mUserInfomation.getType());
						
				}
				
			}
		}catch(Exception e){
			// String.valueOf turns a null exception message into the text "null" instead of
			// passing null to Log.e.
			Log.e("My_Error",String.valueOf(e.getMessage()));
		}
		
	}
	
	/**
	 * Downloads mPicUrl on a new thread, scales it to 50 by 50 and posts it to handler as what 0;
	 * any failure is only printed and the icon keeps its old image.
	 */
	private void LoadHeaderImageAsyn(){
		new Thread(new Runnable() {
			
			public void run() {
				try{
					Bitmap bmp = CommonUtil.getImage(mPicUrl);
					Bitmap newBmp = CommonUtil.bitmapSizeTo(bmp, 50, 50);
	                // The downloaded bitmap is recycled after scaling, and newBmp is the one
	                // handed to the main thread.
	                bmp.recycle();
	                handler.obtainMessage(0, newBmp).sendToTarget();
				}catch(Exception er){
					er.printStackTrace();
				}
			}
		}).start();
	}
	
	
	
	
	/**
	 * Dispatches on the identity of the clicked view, and the first matching branch wins; any
	 * exception ends the click and is logged.
	 */
	public void onClick(View v) {
		try{
			if (v == mUserInfo) {	//用户信息点击区域  用户信息界面
				Intent it = new Intent(UserCenterActivity.this,	UserInfoActivity.class);
				// Passes the current field values, which stay null until the first successful
				// server load or an initArgs call fills them.
				it.putExtra("head_pic_url", mPicUrl);
				it.putExtra("user_name", mUserName);
				it.putExtra("level_name", mCurrentLevelName);
				it.putExtra("sun_value", mCurrentSunValue);
				it.putExtra("account", mBindThirdAccount);
				it.putExtra("sex", mSex);
				it.putExtra("area", mLocation);
				startActivity(it);
			} else if (v == mUserProgressInfo) {	//进度图片的点击区域
				Intent it = new Intent(UserCenterActivity.this, MyAchievementActivity.class);
				it.putExtra("level_name", mCurrentLevelName);
				it.putExtra("sun_value", mCurrentSunValue);
				it.putExtra("percent", mAchievementPercent);
				startActivity(it);
			} else if (v == mGreenBrandArea) {	//环保品牌点击区域
				Intent it = new Intent(UserCenterActivity.this, MyBrandActivity.class);
				startActivity(it);
			} else if (v == mSuperTaskArea) {	//超级任务点击区域
				Intent it = new Intent(UserCenterActivity.this, MySuperTaskActivity.class);
				startActivity(it);
			} else if (v == btn_sina_login) {	// 新浪微博登陆
				// An existing authorization is removed and the local user deleted first, so
				// authorize asks again and onComplete saves a fresh user.
				Platform sina = ShareSDK.getPlatform(this, SinaWeibo.NAME);
				if(sina.isValid()){	// 已授权则先移除
					sina.removeAccount();
				}
				
				UserDao._getInstance().deleteUserInfo(this);
				authorize(new SinaWeibo(this));
			} else if(v == btn_qq_login) {	// qq登陆
				Platform qzone = ShareSDK.getPlatform(this, QZone.NAME);
				if(qzone.isValid()){
					qzone.removeAccount();
				}
				
				UserDao._getInstance().deleteUserInfo(this);
				authorize(new QZone(this));
			} else if (v == mRegistBtn) {	// 注册按钮
				Intent it = new Intent(UserCenterActivity.this,	UserResigterActivity.class);
				it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(it);
			} else if (v == mLoginBtn) {	// 登陆按钮
				Intent it = new Intent(UserCenterActivity.this,	UserLoginActivity.class);
				startActivity(it);
			} else if(v == mShareBtn) {	// 第一页面分享按钮
				// The shared text embeds the current level name, and the screenshot of
				// mShareAreaLinear is passed to the share screen as a file path.
				String path = ScreenShot.saveUserCenterShot(this, mShareAreaLinear, "share_wdwrdtcj");
				String content = "#污染地图#我在空气污染地图获得了"+mCurrentLevelName+"称号，快来和我一起参与环境保护，争做蓝天英雄！";
				String url = "";
				Intent intentShare = new Intent(this, WRDTShareActivity.class);
				// substring starts at the last dot, so the extra keeps that dot:
				// com.galbenia.activity.UserCenterActivity gives ".UserCenterActivity".
				intentShare.putExtra("share_intent_from_extra", getClass().getName().substring(getClass().getName().lastIndexOf(".")));
				intentShare.putExtra("share_intent_content_extra", content);
				intentShare.putExtra("share_intent_path_extra", path);
				intentShare.putExtra("share_intent_url_extra", url);
				startActivity(intentShare);
			} else if(v == mBackListIv || v == user_center_back2 || v == user_center_back12) {	// 返回图标
				if(source == 1){
					// Needs the static welcomeActivity reference and its drawer to be set, because
					// the call is made straight through them.
					WelcomeActivity.welcomeActivity.mMenuDrawer.toggleMenu();
				}else if(source == 0){
					MainNewLHMActivity.mainActivity.mMenuDrawer.toggleMenu();
				}

			} else if(v == mWeiboDiscussArea) {	// 微博看点
				Intent it = new Intent(UserCenterActivity.this, WeiBoDiscussActivity.class);
				startActivity(it);
			} else if(v == mShareCenterBtn) {	// 第二页面分享按钮
				String path = ScreenShot.saveUserCenterShot(this, mShareAreaLinear, "share_wdwrdtcj");
				String content = "#污染地图#我在空气污染地图获得了"+mCurrentLevelName+"称号，快来和我一起参与环境保护，争做蓝天英雄！";
				String url = "";
				Intent intentShare = new Intent(this, WRDTShareActivity.class);
				intentShare.putExtra("share_intent_from_extra", getClass().getName().substring(getClass().getName().lastIndexOf(".")));
				intentShare.putExtra("share_intent_content_extra", content);
				intentShare.putExtra("share_intent_path_extra", path);
				intentShare.putExtra("share_intent_url_extra", url);
				startActivity(intentShare);
			}else if(v == btnLogout){
				// Logout only goes ahead when a user is stored; otherwise it just shows a toast.
				UserInfo info = UserDao._getInstance().getUserInfo(this);
				if (info != null) {
					// 退出登陆
					ThirdPartyLoginUtil.Logout(UserCenterActivity.this);
	            	Intent it = new Intent();
					// This activity's own receiver also handles logout_nofity and switches to the
					// login panel; user_state_changed goes out for other listeners.
					it.setAction("logout_nofity");
					this.sendBroadcast(it);
					
	            	Intent it2 = new Intent();
					it2.setAction("user_state_changed");
					this.sendBroadcast(it2);
					// Clearing both keys makes the next onResume take the ordinary-login branch.
					SharedUtil.getInstance(this).saveString("user_login_type", "");
					SharedUtil.getInstance(this).saveString("user_login_type_value", "");
					Toast.makeText(this, "已退出登录", Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(this, "您尚未登录", Toast.LENGTH_LONG).show();
				}
				
				
			}
		}catch(Exception e){
			Log.e("My_Error",e.getMessage());
		}
				
	}
	
	
	/**
	 * 初始化属性
	 * @param fromFlag 标志，0-未登录，1-网络获取
	 */
	private void initArgs(int fromFlag){
		// fromFlag 0 fills first-level defaults with zero progress, and fromFlag 1 copies from
		// result. Any other value changes no field, but the fields are still drawn.
		try{
			mUserInfomation = UserDao._getInstance().getUserInfo(this);
			if(fromFlag == 0){	// 未登录初始化数据
				// The defaults branch needs a stored user, because its name is read from
				// mUserInfomation.
				mUserName = mUserInfomation.getUsername();
				mCurrentSunValue = "0";		// 当前阳光值积分
				mNextLevelSunValue = "300"; // 下一级 需要的阳光值
				mCurrentLevelName = "蓝天守望者";	// 当前等级名称
				mNextLevelName = "蓝天守护者"; // 下一级别名称
				mShareNum = "0";			// 分享次数
				mShareScore = "0";			// 分享得到积分
				mBindThirdAccount = "0";		// 第三方账户
				mSex = "";					// 用户性别
				mLocation = "";				// 用户所在
				mPicUrl = "";				// 用户头像路径
				mNeedScore = "300"; 
				mAchievementPercent = "你的环保行动已经走在了0%的人前面了";
				
				// In this branch doUpdateValue runs twice, here and again after the if, and
				// mPicUrl is empty, so no image is fetched.
				doUpdateValue();
				
			}else if(fromFlag == 1){	// 网络请求获取数据
				mUserName = result.getUserName();
				mCurrentSunValue = result.getSunValue();
				// Levels are "1" below 300 sun, "2" up to 5000 and "3" above; an unknown level
				// keeps the previous names and need value.
				if(result.getIdentityLevel().equals("1")){	//蓝天守望者
					mCurrentLevelName = "蓝天守望者";
					mNextLevelName = "蓝天守护者";
					mNextLevelSunValue = "300";
					// For example, sun value 120 gives needscore 300 - 120 = 180; a non-numeric
					// sun value throws here, and the remaining fields are skipped.
					int needscore = Integer.valueOf("300") - Integer.valueOf(mCurrentSunValue);
					mNeedScore = String.valueOf(needscore);
					
				}else if(result.getIdentityLevel().equals("2")){	//蓝天守护者
					mCurrentLevelName = "蓝天守护者";
					mNextLevelName = "蓝天英雄";
					mNextLevelSunValue = "5000";
					// For example, sun value 1200 gives needscore 5000 - 1200 = 3800.
					int needscore = Integer.valueOf("5000") - Integer.valueOf(mCurrentSunValue);
					mNeedScore = String.valueOf(needscore);
					
				} else if(result.getIdentityLevel().equals("3")){	// 蓝天英雄
					mCurrentLevelName = "蓝天英雄";
					mNextLevelName = "蓝天英雄";
					// At the top level the target equals the current value, so the need is 0 and
					// doUpdateValue hides the next-level hint.
					mNextLevelSunValue = mCurrentSunValue;
					
					mNeedScore = "0";	// 需要积分
				}
				
				mShareNum = result.getShareNum();
				mShareScore = result.getShareTotalScore();
				mBindThirdAccount= result.getBindThirdAccout();
				mSex = result.getSex();
				mLocation = result.getCityId();
				mPicUrl = result.getPictureurl();
				// Relative paths get the server base prefix, for example "/upload/a.jpg" becomes
				// base + "/upload/a.jpg"; a string containing "http" anywhere is kept unchanged.
				if(!mPicUrl.equals("") && !mPicUrl.contains("http")){
	        		mPicUrl = "http://mobile.pollution-map.example" + mPicUrl;
	        	}
				// This broadcast also reaches this activity's receiver, which stores the url again
				// and starts LoadHeaderImageAsyn, so the head image is fetched both there and
				// through getPic.
				Intent it = new Intent();
				it.setAction("user_head_icon_modify_intent");
				it.putExtra("user_head_icon_local_path", mPicUrl);
				sendBroadcast(it);
				mAchievementPercent = "你的环保行动已经走在了"+result.getChengJiuChaoYueBaiFenBi()+"%的人前面了";
			}
			
			// An empty url skips the fetch, so the icon keeps whatever image it already shows.
			if(!mPicUrl.equals("")){
				getPic(mPicUrl);
			}
			doUpdateValue();
		}catch(Exception er){
			er.printStackTrace();
		}
		
	}
	
	private void doUpdateValue(){
		// Parses the sun value, draws the level progress, then fills the text views; a parse
		// failure stops everything after it, so the text views keep their old values.
		try{
			// 当前的阳光值和下一级别所需要的阳光值,都将影响到当前进度的显示效果
			// 根据不同的阳光值显示不同的进度
			int sunvalue;
			// Values over 5000 are drawn as 4999, so every ratio stays below 1; for example, 7000
			// is drawn as 4999/5000, which is about 0.9998.
			if (Integer.valueOf(mCurrentSunValue) > 5000) {	// 超过5000按4999计算进度
				sunvalue = 4999;
			} else {
				sunvalue = Integer.valueOf(mCurrentSunValue);
			}
			
			// 根据用户级别值来显示不同大小的进度的图片
			if (mCurrentLevelName.equals("蓝天守望者")) {
				// First-level fraction of 300; for example, 150 gives 0.5.
				float degree = sunvalue / 300.0f;
				mProgressPic.setProgress(degree,1);
				
			} else if (mCurrentLevelName.equals("蓝天守护者")) {
				// Below 300 the second-level progress is not set at all, so the image keeps its
				// previous state.
				if ((sunvalue - 300) >= 0) {
					// Maps 300..4999 onto about 0..1: 300 gives 1/4700 and 4999 gives 4700/4700 =
					// 1; for example, 2650 gives 2351/4700, which is about 0.5.
					float degree = (sunvalue - 299) / 4700.0f;
					mProgressPic.setProgress(degree,2);
				}

			} else if (mCurrentLevelName.equals("蓝天英雄")) {
				// The second argument tells the view which level's image to draw, here the top
				// level.
				float degree = sunvalue / 5000.0f;
				mProgressPic.setProgress(degree,3);
			}

			// 对页面上的数值进行赋值显示
			mUserNameTv.setText(mUserName);
			mUserLevelTv.setText(mCurrentLevelName);
			mCurrentSunValueTv.setText(mCurrentSunValue);
			mNextLevelNameTv.setText(mNextLevelName);
			mNextLevelNeedValueTv.setText(mNeedScore);
			// For example, "3" is shown as "3次".
			mShareNumTv.setText((mShareNum) + "次");
			mShareScoreTv.setText("获得积分" + mShareScore + "分");

			// The top level has nothing further to reach, so the next-level block is swapped for a
			// fixed title.
			if (mCurrentLevelName.equals("蓝天英雄")) {
				mNextLevelInfoLayout.setVisibility(View.GONE); // 隐藏下一级别提示
				mThirdLevelAreaTv.setVisibility(View.VISIBLE); // 显示第三空标题
				mThirdLevelAreaTv.setText("蓝天英雄"); // 显示蓝天英雄
			} else {
				mNextLevelInfoLayout.setVisibility(View.VISIBLE); // 显示下一级别提示
																
				mThirdLevelAreaTv.setVisibility(View.GONE); 
			}
			
		}catch(Exception er){
			er.printStackTrace();
		}
		
	}

	// 接收用户状态相关广播
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Each action updates a field or a panel; an exception from any branch is only logged.
			try{
				if (intent.getAction().equals("user_info_intent")) {
					// 来源标识，为1时携带登录结果
					int from = Integer.valueOf(intent.getIntExtra("inten_user_center_from", 2));
					mUserSelectLoginInclude.setVisibility(View.GONE);
					mUserCenterInclude.setVisibility(View.VISIBLE);
					if (from == 1) {
						result = (UserLoginResult) intent.getSerializableExtra("intent_data_user_info");
					}
					
					if(mUserInfomation != null){
						// This local mPicUrl shadows the field, so the field is not changed; a
						// non-empty url is saved under a key built from the user name.
						String mPicUrl = mUserInfomation.getPictureUrl();
			        	if(!mPicUrl.equals("") && !mPicUrl.contains("http")){
			        		mPicUrl = "http://mobile.pollution-map.example" + mPicUrl;
			        	}
						
						if(!mPicUrl.equals("")){
							SharedUtil share = SharedUtil.getInstance(context);
							share.saveString("user-icon-" + mUserInfomation.getUsername(), mPicUrl);
						}
					}
					
					Intent intentChanged = new Intent();
					intentChanged.setAction("user_state_changed");
					UserCenterActivity.this.sendBroadcast(intentChanged);
					
				} else if (intent.getAction().equals("user_select_back_intent")) { // 选择地市返回
					// Only the field changes, and its new value is handed to UserInfoActivity on
					// the next click on the user area.
					mLocation = intent.getStringExtra("user_select_city_id");
					
				} else if(intent.getAction().equals("user_modify_sex_action")){ // 性别相关
					mSex = intent.getStringExtra("user_modify_sex_value");
					
				} else if(intent.getAction().equals("user_modify_username_action")){
					mUserName = intent.getStringExtra("user_modify_username_value");
					mUserNameTv.setText(mUserName);
					
				} else if(intent.getAction().equals("user_head_icon_modify_intent")){
					// Stores the new path and reloads the icon on a worker thread through
					// LoadHeaderImageAsyn.
					mPicUrl = intent.getStringExtra("user_head_icon_local_path");
					LoadHeaderImageAsyn();
					
				} else if (intent.getAction().equals("logout_nofity")) { // 状态改成未登陆
					mUserSelectLoginInclude.setVisibility(View.VISIBLE);
					mUserCenterInclude.setVisibility(View.GONE);
					// Uses the head icon view assigned in onResume or handler2, and resets it to
					// the default picture.
					mHeadIcon.setImageResource(R.drawable.ipe_user_default);
					
					Intent intentChanged = new Intent();
					intentChanged.setAction("user_state_changed");
					UserCenterActivity.this.sendBroadcast(intentChanged);
				}
			}catch(Exception e){
				Log.e("My_Error",e.getMessage());
			}
			
			
		}
	};
	
	
	/** =======================================
	 * 第三方账户相关的登陆方法  
	 */
	/**
	 * 第三方登陆授权
	 */
	private void authorize(Platform plat) {
		// A null platform returns at once.
		if (plat == null) {	// 微博, QQ
			return;
		}
		
		try{
			// An already valid platform with a known user id skips the login UI and goes straight
			// to login, which posts MSG_LOGIN.
			if (plat.isValid()) {
			String userId = plat.getDb().getUserId();
			if (userId != null) {
				UIHandler.sendEmptyMessage(MSG_USERID_FOUND, this);
				login(plat.getName(), userId, null);
				return;
			}
			
		}
		// Makes this activity receive onComplete, onError and onCancel; showUser(null) asks for
		// the current user's info, and those callbacks come back with ACTION_USER_INFOR.
		plat.setPlatformActionListener(this);
			// true不使用SSO授权，false使用SSO授权
			plat.SSOSetting(true);
			// 获取用户信息
			plat.showUser(null);
		}catch(Exception er){
			er.printStackTrace();
		}
	}
	
	public void onCancel(Platform platform, int action) {
		// Only the user-info action is reported; cancels of other actions are ignored.
		if (action == Platform.ACTION_USER_INFOR) {
			try{
				UIHandler.sendEmptyMessage(MSG_AUTH_CANCEL, this);
			}catch(Exception er){
				er.printStackTrace();
			}
		}
	}

	/** 获取授权回来 */
	public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
		// Builds and saves a local user from the platform's stored account, marks the login as
		// third-party, then starts the server login.
		try{
			Log.i("0000", "onCompletetr is in ");
			if (action == Platform.ACTION_USER_INFOR) {
				
				UserInfo uinfo = new UserInfo();
				uinfo.setNickname(platform.getDb().getUserName());
				uinfo.setUsername(platform.getDb().getUserName());
				uinfo.setUid(platform.getDb().getUserId());
				// Type "1" is Sina Weibo and "2" is QZone; any other platform leaves the type
				// unset, and it is sent as Flag later.
				if(platform instanceof SinaWeibo){
					uinfo.setType("1");
				}else if(platform instanceof QZone){	// QQ登陆
					uinfo.setType("2");
				}
				
				// Together these let onResume repeat a third-party login with the platform user id
				// after the stored uid has been replaced.
				SharedUtil.getInstance(this).saveString("user_login_type", "1");   // 0  表示普通登陆  1 表示第三方登陆
				SharedUtil.getInstance(this).saveString("user_login_type_value", platform.getDb().getUserId());
				UserDao._getInstance().saveUserInfo(UserCenterActivity.this, uinfo);
				// login only posts MSG_LOGIN; handleMessage then reads back the user saved above
				// and calls the server.
				login(platform.getName(), platform.getDb().getUserId(), res);
				
				
				Intent intentChanged = new Intent();
				intentChanged.setAction("user_state_changed");
				UserCenterActivity.this.sendBroadcast(intentChanged);
			}
		}catch(Exception er){
			er.printStackTrace();
		}
	
	}

	/**
	 * Only user-info failures produce the toast; every error's stack trace is printed.
	 */
	public void onError(Platform platform, int action, Throwable t) {
		try{
			if (action == Platform.ACTION_USER_INFOR) {
				UIHandler.sendEmptyMessage(MSG_AUTH_ERROR, this);
			}
			t.printStackTrace();
		}catch(Exception er){
			er.printStackTrace();
		}
	
	}

	@SuppressWarnings("unchecked")
	public boolean handleMessage(Message msg) {
		// Always returns false, including after handling a code.
		try{
			switch(msg.what) {
		case MSG_USERID_FOUND:
			{

				if (mUserInfomation == null) {
					doGetDataFromServer(mUserInfomation.getUsername(), mUserInfomation.getPassword(), mUserInfomation.getUid(), mUserInfomation.getType());
					
				}
			}
			break;
		case MSG_LOGIN:
			{
				// Re-read because onComplete or authorize may have just saved a different user.
				mUserInfomation = UserDao._getInstance().getUserInfo(this);
				doGetDataFromServer(mUserInfomation.getUsername(), mUserInfomation.getPassword(), mUserInfomation.getUid(), mUserInfomation.getType());
				
			}
			break;
		case MSG_AUTH_ERROR:
			{
				Toast.makeText(this, "授权错误", Toast.LENGTH_SHORT).show();
			}
			break;
			}
		}catch(Exception er){
			er.printStackTrace();
		}
		
		return false;
	}
	
	/**
	 * Only plat is put in msg.obj; the MSG_LOGIN branch works from the stored user, not from the
	 * message.
	 */
	private void login(String plat, String userId, HashMap<String, Object> userInfo) {
		try {
			Message msg = new Message();
			msg.what = MSG_LOGIN;
			msg.obj = plat;
			UIHandler.sendMessage(msg, this);
		} catch (Exception er) {
			er.printStackTrace();
		}
	}
	
	/**
	 * Sends the credentials, uid and user type (Flag) as request parameters; the response
	 * callbacks drive the panels and the stored user.
	 */
	private void doGetDataFromServer(String name, String password, String uid, String type) {
		try {
			Log.i("0000", "auto login " + name + " " + uid + " " + type);
			RequestParams param = new RequestParams();
			param.add("EmailOrUserName", name);
			param.add("Pwd", password);
			param.add("Uid", uid);
			param.add("Flag", type);
			param.add("miyao", "YOUR_API_SECRET");
			HttpUtil.get("http://mobile.pollution-map.example/app/app.asmx/User_Login_11", param, new AsyncHttpResponseHandler() {

				@Override
				public void onStart() {
					super.onStart();
					// onStart and onFinish bracket every request, so the shared dialog is shown
					// and closed exactly once each time.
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
					try{
						// A network failure deletes the stored user, so the screen drops back to
						// logged out and the next onResume sends no request.
						UserDao._getInstance().deleteUserInfo(UserCenterActivity.this);
						mUserSelectLoginInclude.setVisibility(View.VISIBLE);
						mUserCenterInclude.setVisibility(View.GONE);
						
					}catch(Exception er){
						er.printStackTrace();
					}
				}

				@Override
				public void onSuccess(int statusCode, String content) {
					super.onSuccess(statusCode, content);
					Log.i("0000", "the content is " + content);
					JSONObject jsonObject;
					try {
						jsonObject = new JSONObject(content);
						int isSuccess = jsonObject.getInt("IsSuccess");
						// IsSuccess 1 means the server accepted the login; any other value is
						// treated as a rejection and clears the stored user.
						if (1 == isSuccess) {
							result = new UserLoginResult(jsonObject);
							// initArgs fills and draws the fields before the profile panel is made
							// visible.
							initArgs(1);
							mUserSelectLoginInclude.setVisibility(View.GONE);
							mUserCenterInclude.setVisibility(View.VISIBLE);
							UserInfo infos = UserDao._getInstance().getUserInfo(UserCenterActivity.this);
							// The stored uid is replaced by the server's return id, which is why
							// third-party logins keep their platform id in a separate preference.
							infos.setUid(result.getReturnid());
							UserDao._getInstance().saveUserInfo(UserCenterActivity.this, infos);
							
							if (result != null) {
								Intent intent = new Intent();
								intent.setAction("user_guanzhu_city_intent");
								// Other screens receive the login reply under
								// user_guanzhu_city_intent, with from marked as 2.
								intent.putExtra("inten_user_center_from", 2);
								intent.putExtra("intent_data_user_info", result);
								UserCenterActivity.this.sendBroadcast(intent);
							}
						} else {
							UserDao._getInstance().deleteUserInfo(UserCenterActivity.this);
							mUserSelectLoginInclude.setVisibility(View.VISIBLE);
							mUserCenterInclude.setVisibility(View.GONE);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					
				}
			});
		}catch(Exception er){
			er.printStackTrace();
		}
		
	}
	
	
	
	// 获取网络图片
	String fileName = "";
	/**
	 * Receives the head bitmap delivered by HeadImageLoader; the view is looked up here if
	 * onResume has not yet assigned it.
	 */
	Handler handler2 = new Handler() {
	@Override
	public void handleMessage(Message msg) {
		try{
			if( mHeadIcon == null ){
				mHeadIcon = (ImageView)findViewById(R.id.user_center_layout_01_01);
			}
			Bitmap bmp = (Bitmap) msg.obj;
			mHeadIcon.setImageBitmap(bmp);
		}catch(Exception er){
			er.printStackTrace();
		}
		
	}
	};
	
	/**
	 * True only while HeadImageLoader.load is being called and reset in finally, so it only blocks
	 * a call into getPic made while that call is running.
	 */
	Boolean isGetPic = false;
	private void getPic(String f) {

		if( !isGetPic ){
			try {
				isGetPic = true;
				String cacheDir = getCacheDir().getAbsolutePath();
				// Passes handler2 so the loaded bitmap reaches the main thread, with the app cache
				// directory and the url.
				HeadImageLoader.load(handler2, cacheDir, f, 0);

			} catch (Exception e) {}
			finally{
				isGetPic = false;
			}
		}
	}
	
	
}
