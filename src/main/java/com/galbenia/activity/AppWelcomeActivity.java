/*
 * Splash screen that checks for a network connection, gets a location, fetches air-quality data
 * for the matching city and then opens MainNewLHMActivity with that data. getData runs on a worker
 * thread and does one of three things: it posts a no-network message, it posts a message that
 * broadcasts "com.my.get.location" when a usable cached location exists, or it starts a fresh
 * locate. The activity's own UpdateDataReceiver catches that broadcast, maps the cached city to an
 * id and calls doGetDataFromServer_new. That method's response handler either launches the main
 * screen or loops back into getData. The receiver must be registered before getData starts, and
 * tryCount, ok, isTip and result carry state across these steps.
 */
package com.galbenia.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;

import com.galbenia.activity.bean.UserInfo;
import com.galbenia.activity.data.AirIndexDetailResult;
import com.galbenia.activity.db.MyCityDao;
import com.galbenia.activity.db.UserDao;
import com.galbenia.activity.http.AsyncHttpResponseHandler;
import com.galbenia.activity.http.HttpUtil;
import com.galbenia.activity.http.RequestParams;
import com.galbenia.activity.location.LocationHelper;
import com.galbenia.activity.location.MyLocation;
import com.galbenia.activity.onekeyshare.Laiwang;
import com.galbenia.activity.utils.Network;

import org.json.JSONException;
import org.json.JSONObject;

public class AppWelcomeActivity extends Activity{

	/**
	 * Set to this in onCreate, before getData runs, so the worker thread and the receiver can pass
	 * the activity as a Context.
	 */
	private com.galbenia.activity.AppWelcomeActivity activity;
	private UpdateDataReceiver updateReceiver;
	private AirIndexDetailResult result;
	
	final static int NETWORK_DISCONTION_FLAG = 0;
	final static int SENDBRODCAST_FLAG = 1;
	/**
	 * Created as a field, so it is bound to the thread that constructs the activity, the main
	 * thread. getData's worker thread posts here so the dialog and the broadcast run on that
	 * thread. what 0 shows a dialog whose button finishes the activity, and what 1 sends the
	 * location broadcast; the false argument is carried as msg.obj and is not read.
	 */
	Handler myHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if(msg.what==NETWORK_DISCONTION_FLAG){
				try{
					new AlertDialog.Builder(com.galbenia.activity.AppWelcomeActivity.this)
					.setTitle("无网络连接")
					.setMessage("请先打开手机的WIFI/3G/2G网络，再重启污染地图")
					.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							com.galbenia.activity.AppWelcomeActivity.this.finish();
						}
					}).show();
				}catch(Exception e){e.printStackTrace();}
			}else if(msg.what==SENDBRODCAST_FLAG){
				// 定位成功，发出广播
				Intent intent = new Intent("com.my.get.location");
				// This broadcast is caught by this activity's own UpdateDataReceiver, which starts
				// the server request.
				com.galbenia.activity.AppWelcomeActivity.this.sendBroadcast(intent);
			}
		}
	};
	/**
	 * Counts failed requests across every retry of this launch; it is only incremented, never
	 * reset, so the limits in onFinish apply to the launch as a whole.
	 */
	int tryCount = 0;
	/**
	 * Becomes true only when a response had IsSuccess equal to 1; it is reset to false at the
	 * start of each request.
	 */
	Boolean ok = false;
	/**
	 * Keeps the retry toast to a single showing per launch, however many retries follow.
	 */
	Boolean isTip = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_app_welcome);
		activity = this;
		// Registered before getData is called, so the broadcast from the cached-location path
		// already has a receiver when it arrives.
		updateReceiver = new UpdateDataReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.my.get.location");
		filter.addAction("intent_action_add_city");
		filter.addAction("intent_action_city_geocode");
		registerReceiver(updateReceiver, filter);
		
		// 获取数据
		getData();
		
		ShareSDK.initSDK(activity);
		ShareSDK.registerPlatform(Laiwang.class);
		
	}

	private void getData() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Runs off the main thread; its results reach the UI only through myHandler
				// messages.
				boolean connectStatus = Network.getConnectedType(getApplicationContext());
				if(!connectStatus){// 没有网络
					myHandler.obtainMessage(NETWORK_DISCONTION_FLAG, false).sendToTarget();
				}else{
					MyLocation ml = LocationHelper.getInstance().getCacheGPSLocation(activity);
					// A cached location is used when it is non-null and its city, latitude and
					// longitude are not empty strings; otherwise a new locate is started. A null
					// field is not caught by these equals checks.
					if(null != ml && !"".equals(ml.getCity()) && !"".equals(ml.getLatitude()) && !"".equals(ml.getLongitude())){
						myHandler.obtainMessage(SENDBRODCAST_FLAG, false).sendToTarget();
					}else{
						Intent intent = new Intent();
						intent.setAction("com.my.get.location.my");
						LocationHelper.getInstance().initLocate(activity,intent);
						LocationHelper.getInstance().startLocate();
					}
				}
			}
		}).start();
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onDestroy()
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Matches the registration done in onCreate.
		if(updateReceiver!=null){
			unregisterReceiver(updateReceiver);
		}
	}
	
	/**
	 * Sends one GET with the city id, coordinates, a user id ("0" when no user info is stored),
	 * index names, an index count of 24 and mid. onSuccess sets ok and result only when IsSuccess
	 * is 1; any other value, a parse error or onFailure adds 1 to tryCount.
	 */
	private void doGetDataFromServer_new(final String mcityId,final String mcityName,final String mlat,  final String mlng,final String mid)
	{
		RequestParams param = new RequestParams();
		ok = false;
		param.add("Cityid", String.valueOf(mcityId));// 城市
		param.add("Lat", mlat);
		param.add("Lng", mlng);
		String uid = "0";
		UserInfo mUserInfomation = UserDao._getInstance().getUserInfo(com.galbenia.activity.AppWelcomeActivity.this);
		if(mUserInfomation!=null){
			uid = mUserInfomation.getUid();
		}
		param.add("Uid", uid);
		param.add("IndexNames", "aqi,pm2_5");
		param.add("IndexName", "aqi");
		param.add("IndexCount", "24");
		param.add("mid", mid);
		param.add("miyao", "YOUR_API_KEY");
		HttpUtil.get("http://api.example/app/app.asmx/Air_Index_Detail_1_1_a", param,	new AsyncHttpResponseHandler() {

						@Override
						public void onStart() {
							super.onStart();
						}

						@Override
						public void onSuccess(int statusCode,String content) {
							try {
								JSONObject jsonObject = new JSONObject(content);
								// getInt throws JSONException when IsSuccess is missing or not
								// numeric, and that case is counted as a failure just like a value
								// other than 1.
								int isSuccess = jsonObject.getInt("IsSuccess");
								if (1 == isSuccess)
								{
									result = new AirIndexDetailResult(jsonObject);
									ok = true;
								}
								else
								{
									// 不成功
									tryCount++;
								}
							} catch (JSONException e) {
								// 不成功
								tryCount++;
								e.printStackTrace();
							}
						}

						@Override
						public void onFailure(Throwable error, String content) {
							// 请求接口失败就重试几次
							tryCount++;
						}
						@Override
						public void onFinish() {
							// 接口响应结束后执行
							super.onFinish();
							// 请求数据成功
							if (ok)
							{
								// ok is true only when IsSuccess was 1 and result was set.
								Intent intent = new Intent(AppWelcomeActivity.this, MainNewLHMActivity.class);
								intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								intent.putExtra("intent_data_air_indexs", result);
								intent.putExtra("CityName", mcityName);
								intent.putExtra("Cityid", mcityId);
								intent.putExtra("Lat", mlat);
								intent.putExtra("Lng",	mlng);
								intent.putExtra("mid", mid);
								startActivity(intent);
								// Finishing here keeps the welcome screen from staying behind the
								// main screen.
								finish();
							}
							else
							{
								// Trace: after failures 1 and 2, getData simply runs again.
								// Failure 3 also replaces the cached location with a new
								// MyLocation first. Failure 4 makes tryCount 4, so this dialog is
								// shown and no further retry starts.
								if (tryCount > 3)
								{
									try{
										new AlertDialog.Builder(com.galbenia.activity.AppWelcomeActivity.this)
										.setTitle("连接服务器失败")
										.setMessage("请检查网络信号，再重启污染地图")
										.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												com.galbenia.activity.AppWelcomeActivity.this.finish();
											}
										}).show();
									}catch(Exception e){e.printStackTrace();}
								}
								else
								{
									// 重试3遍
									if (tryCount > 2)
									{
										// Overwrites the cached location that three requests have
										// already failed with, before the next getData reads the
										// cache.
										LocationHelper locationHelper = LocationHelper.getInstance();
										MyLocation ml = new MyLocation();
										locationHelper.setCacheGPSLocation(AppWelcomeActivity.this, ml);
									}

									if (!isTip)
									{
										isTip = true;
										StringBuffer sb = new StringBuffer();
										sb.append("正在尝试重新请求...");
										Toast.makeText(com.galbenia.activity.AppWelcomeActivity.this,sb.toString(), Toast.LENGTH_LONG).show();
									}
									// Restarts the whole chain, so a retry may use the cache again
									// or start a new locate, depending on what the cache now
									// holds.
									getData();
								}
							}
						}
					});
}

	public class UpdateDataReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if ("com.my.get.location".equals(action)) {
				// Reads the same cache that getData checked before sending the broadcast.
				MyLocation ml = LocationHelper.getInstance().getCacheGPSLocation(activity);
				
				String lat = ml.getLatitude();
				String lng = ml.getLongitude();
				String city = ml.getCity();
				String mid = ml.getMid();
				// mid falls back to "0" when it is null or empty.
				if(null == mid || "".equals(mid)){
					mid = "0";
				}
				int cityId = 0;
				// With no city name the id falls back to 33. Otherwise every "市" is removed before
				// the name-to-id lookup, so "北京市" is looked up as "北京". The name is then read back
				// from the id, so the request and the next screen use the database's name.
				if(null == city){
					cityId = 33;
				}else{
					city = city.replaceAll("市", "");
					cityId = MyCityDao._getInstance().queryCityIdFromCityName(activity, city);
				}
				String cityName = MyCityDao._getInstance().queryCityNameFromCityId(com.galbenia.activity.AppWelcomeActivity.this, String.valueOf(cityId));
				
				doGetDataFromServer_new(String.valueOf(cityId), cityName, lat, lng,mid);
			}else if("intent_action_add_city".equals(action)){// 添加城市
				
			}else if("intent_action_city_geocode".equals(action)){
				
			}
		}
	}
}
