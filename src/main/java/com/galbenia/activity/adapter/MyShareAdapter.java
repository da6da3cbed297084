/*
 * Adjusts the ShareSDK authorization page on creation, hiding its logo and pop-up animation and
 * retitling it for QZone only.
 */
package com.galbenia.activity.adapter;

import cn.sharesdk.framework.TitleLayout;
import cn.sharesdk.framework.authorize.AuthorizeAdapter;

public class MyShareAdapter extends AuthorizeAdapter {

	@Override
	public void onCreate() {
		hideShareSDKLogo();
		disablePopUpAnimation();
		TitleLayout llTitle = getTitleLayout();
		if(getPlatformName().equals("QZone")){
			llTitle.getTvTitle().setText("QQ登录");//设置授权页标题栏文字
		}
	}
	
	
}
