/*
 * Shares text and an image to social platforms and, after a successful share, reports a score to a
 * server. Sina and Tencent Weibo go through the OnekeyShare dialog, WeChat shares call
 * Platform.share directly, and Laiwang messages go through the Laiwang API. The singleton keeps
 * the last context and score id in fields that each Weibo or WeChat share overwrites, so the
 * success path reports whichever of those ran last. onComplete hands off to mHandler, which shows
 * a toast and sends the score request. The Laiwang methods set neither field nor this listener.
 */
package com.galbenia.activity.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.galbenia.activity.R;
import com.galbenia.activity.bean.UserInfo;
import com.galbenia.activity.db.UserDao;
import com.galbenia.activity.http.AsyncHttpResponseHandler;
import com.galbenia.activity.http.HttpUtil;
import com.galbenia.activity.http.RequestParams;
import com.galbenia.activity.onekeyshare.OnekeyShare;
import com.galbenia.activity.onekeyshare.ShareContentCustomizeCallback;
import com.laiwang.sdk.message.IILWMessage;
import com.laiwang.sdk.openapi.ILWAPI;
import com.laiwang.sdk.openapi.LWAPIFactory;

import java.io.File;
import java.util.HashMap;

public class ThirdPartyShare implements PlatformActionListener{

	/**
	 * Created on the first getInstance call. mHandler is bound to the looper of the thread making
	 * that call, because new Handler() with no arguments uses the current thread's looper.
	 */
	private static ThirdPartyShare mInstance = null;
	private Context mContext;
	private ILWAPI mILWAPI;
	/**
	 * An empty value means no score is sent after a share.
	 */
	private String mScoreId="";
	public static ThirdPartyShare getInstance(){
		if(mInstance == null){
			mInstance = new ThirdPartyShare();
		}
		return mInstance;
	}
	
	private ThirdPartyShare(){}
	
	/**
	 * 新浪微博分享
	 * @param context
	 */
	public void SinaShare(Context context,String shareReason,String scorePath,String path,String scoreid){
		this.mScoreId = scoreid;
		this.mContext = context;
		OnekeyShare oks = new OnekeyShare();
		oks.setTitle("污染地图");
		oks.setText(shareReason);

		// A non-empty scorePath shares that local image file, and otherwise path is used as an
		// image URL. scorePath must not be null, because equals is called on it.
		if(!scorePath.equals("")){
			oks.setImagePath(scorePath);// 确保SDcard下面存在此张图片
		}else{
			oks.setImageUrl(path);
		}
		oks.setSilent(false);
		oks.setPlatform("SinaWeibo");
		// The customize callback runs before the post goes out; it routes the result to this class,
		// which records the score and shows the success toast once the post completes.
		oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());
		oks.show(mContext);
	}
	
	/**
	 * 来往分享
	 * @param context
	 */
	public void LaiWangShare(Context context,String shareReason,String scorePath,String path,String scoreid){
		// Sends a Laiwang message whose image is scorePath and whose last argument is SMS.
		// mScoreId and mContext are left untouched, so no success toast or score report follows
		// from this class.
		String pn = context.getPackageName();
		String appName = context.getResources().getString(R.string.app_name);
		mILWAPI = LWAPIFactory.createLWAPI(context, Config.sXiamiAppToken, Config.sXiamiAppTokenS, 538181889, pn, appName);
		
		File bmpFile = new File(scorePath);
		if (bmpFile.exists()) {
			BitmapFactory.decodeFile(scorePath);
		}
		IILWMessage iLWMessage = LWAPIFactory.createComMessage(
				appName, 
				shareReason, 
				"", 
				"http://www.pollutionmap.example/PollutionMapApp_DownLoad.aspx", 
				null, 
				null, 
				scorePath, 
				"来自"+appName, 
				"SMS");
		iLWMessage.setMessageActiviy("laiwang.share.sdk.1111");
		mILWAPI.transactData(context, iLWMessage, 538120227);
	}
	public void LaiWangShare1(Context context,String shareReason,String scorePath,String path,String scoreid){
		// Identical to LaiWangShare except that the last message argument is DYNAMIC2 instead of
		// SMS.
		String pn = context.getPackageName();
		String appName = context.getResources().getString(R.string.app_name);
		mILWAPI = LWAPIFactory.createLWAPI(context, Config.sXiamiAppToken, Config.sXiamiAppTokenS, 538181889, pn, appName);
		
		File bmpFile = new File(scorePath);
		if (bmpFile.exists()) {
			BitmapFactory.decodeFile(scorePath);
		}
		IILWMessage iLWMessage = LWAPIFactory.createComMessage(
				appName, 
				shareReason, 
				"", 
				"http://www.pollutionmap.example/PollutionMapApp_DownLoad.aspx", 
				null, 
				null, 
				scorePath, 
				"来自"+appName, 
				"DYNAMIC2");
		iLWMessage.setMessageActiviy("laiwang.share.sdk.1111");
		mILWAPI.transactData(context, iLWMessage, 538120227);
	}
	/**
	 * 腾讯微博分享
	 * @param context
	 */
	public void TecentWeiboShare(Context context,String shareReason,String scorePath,String path,String scoreid){
		this.mScoreId = scoreid;
		this.mContext = context;
		OnekeyShare oks = new OnekeyShare();
		oks.setTitle("污染地图");
		oks.setText(shareReason);
		if(!scorePath.equals("")){
			oks.setImagePath(scorePath);// 确保SDcard下面存在此张图片
		}else{
			oks.setImageUrl(path);
		}
		oks.setSilent(false);
		oks.setPlatform("TencentWeibo");
		oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());
		oks.show(context);
	}
	
	/**
	 * 微信好友分享
	 * @param context
	 */
	public void WeixinShare(Context context,String shareReason,String scorePath,String path,String scoreid){
		mScoreId = scoreid;
		Log.i("0000", "weixn share scoreid is "+mScoreId);
		this.mContext = context;
		Platform plat = ShareSDK.getPlatform(context, "Wechat");
		
		Platform.ShareParams sp;
		// Type 1 puts scorePath into imagePath, and type 3 puts path into imageUrl. Both make this
		// an image share.
		if(!scorePath.equals("")){
			sp = getWechatShareParams(context,shareReason, scorePath, 1);
		}else{
			sp = getWechatShareParams(context,shareReason, path, 3);
		}
	       //指定分享平台和分享数据后就可以直接分享了
		plat.setPlatformActionListener(this);
        plat.share(sp);
	}
	
	/**
	 * 微信朋友圈分享
	 * @param context
	 */
	public void WeixinCircleShare(Context context,String shareReason,String scorePath,String path,String scoreid){
		 this.mScoreId = scoreid;
		 this.mContext = context;
	       Platform plat = ShareSDK.getPlatform(context, "WechatMoments");
	       Platform.ShareParams sp;
	       if(!scorePath.equals("")){
	    	   sp = getWechatMomentsShareParams(context, shareReason, scorePath, 1);
	       }else{
	    	   sp = getWechatMomentsShareParams(context, shareReason, path, 3);
	       }
	       //指定分享平台和分享数据后就可以直接分享了
	       plat.setPlatformActionListener(this);
	       plat.share(sp);
	}
	
	 public class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {
			@Override
			public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
				// paramsToShare is left unchanged; only the listener is attached.
				platform.setPlatformActionListener(ThirdPartyShare.this);
			}

		}

	 
	/**
	 * Starts as a text share and switches to an image share for types 1 to 3. Type 1 uses picsrc
	 * as a local path, type 2 ignores picsrc and decodes the launcher icon, and type 3 uses picsrc
	 * as a URL. Any other type stays text only.
	 */
	private Platform.ShareParams getWechatShareParams(Context context,String content,String picsrc,int type) {
		Wechat.ShareParams sp = new Wechat.ShareParams();
		sp.title = "污染地图";
		sp.text = content;
		sp.shareType = Platform.SHARE_TEXT;
		switch(type) {
			case 1:
				// 图片分享
				sp.shareType = Platform.SHARE_IMAGE;
				sp.imagePath = picsrc;
				break;
			case 2:
				// 资源图片分享
				sp.shareType = Platform.SHARE_IMAGE;
				sp.imageData = BitmapFactory.decodeResource(context.getResources(),
						R.drawable.ic_launcher);
				break;
			case 3:
				// url图片分享
				sp.shareType = Platform.SHARE_IMAGE;
				sp.imageUrl = picsrc;
				break;
			default:
				break;
		}
		return sp;
	}
	
	/**
	 * Same type mapping as getWechatShareParams, but it builds WechatMoments parameters.
	 */
	private Platform.ShareParams getWechatMomentsShareParams(Context context,String content,String picsrc, int type) {
		WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
		sp.title = "污染地图";
		sp.text = content;
		sp.shareType = Platform.SHARE_TEXT;
		switch(type) {
			case 1:
				// 图片分享
				sp.shareType = Platform.SHARE_IMAGE;
				sp.imagePath = picsrc;
				break;
			case 2:
				// 资源图片分享
				sp.shareType = Platform.SHARE_IMAGE;
				sp.imageData = BitmapFactory.decodeResource(context.getResources(),
						R.drawable.ic_launcher);
				break;
			case 3:
				// url图片分享
				sp.shareType = Platform.SHARE_IMAGE;
				sp.imageUrl = picsrc;
				break;
			default:
				break;
		}
		return sp;
	}

	/**
	 * A cancelled or failed share shows nothing and reports no score; only onComplete does.
	 */
	@Override
	public void onCancel(Platform platform, int arg1) {
	}

	@Override
	public void onComplete(Platform platform, int arg1, HashMap<String, Object> arg2) {
		// Hands the work to mHandler, so the toast and request run on the looper the handler is
		// bound to rather than on the thread that delivers this callback.
		mHandler.sendEmptyMessage(0);
	}

	@Override
	public void onError(Platform platform, int arg1, Throwable arg2) {
	}


	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// mContext is the context from the most recent Sina, Tencent or WeChat share call.
			Toast.makeText(mContext, "分享成功", Toast.LENGTH_LONG).show();
			doGetDataFromServer();
		}
	};
	
	/**
	 * Sends the score only when mScoreId is non-empty and a stored user exists. The request
	 * carries UserId, ScoreId and a fixed key. Every response callback only calls its super
	 * method, so success or failure has no visible effect here.
	 */
	private void doGetDataFromServer(){
		if(mScoreId.equals("")){
			return ;
		}
		
		RequestParams param = new RequestParams();
		UserInfo user = UserDao._getInstance().getUserInfo(mContext);
		if(user == null){
			return ;
		}
		param.add("UserId", user.getUid());
		param.add("ScoreId", mScoreId);
		param.add("miyao", "MIYAO_PLACEHOLDER");
		
		HttpUtil.get("http://mobile.pollutionmap.example/app/app.asmx/User_Score_Add_18", param,
				new AsyncHttpResponseHandler() {

					@Override
					public void onStart() {
						super.onStart();
					}

					@Override
					public void onFinish() {
						super.onFinish();
					}

					@Override
					public void onFailure(Throwable error, String content) {
						super.onFailure(error, content);
					}

					@Override
					public void onSuccess(int statusCode, String loginjson) {
						super.onSuccess(statusCode, loginjson);
					}
				});
	}

}
