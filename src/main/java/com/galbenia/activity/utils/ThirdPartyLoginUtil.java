/*
 * Logs out of the ShareSDK QZone and SinaWeibo platforms, removing each account only when that
 * platform reports it is valid, then deletes the locally stored user info through UserDao.
 */
package com.galbenia.activity.utils;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;

import com.galbenia.activity.db.UserDao;

public class ThirdPartyLoginUtil {
	public static void SinaLogin(Context context){
	}
	
	public static void QQLogin(Context context){
	}

	
	public static void Logout(Context context) {
		// 退出QQ
		Platform mPlat = ShareSDK.getPlatform(context, QZone.NAME);
		if(mPlat.isValid()){//QQZ已经登录
			mPlat.removeAccount();
		}
		// 退出微博
		mPlat = ShareSDK.getPlatform(context, SinaWeibo.NAME);
		if (mPlat.isValid()) {// sina已经登录
			mPlat.removeAccount();
		}
		// 清除记录
		UserDao._getInstance().deleteUserInfo(context);
		
	}
	
	
	
}
