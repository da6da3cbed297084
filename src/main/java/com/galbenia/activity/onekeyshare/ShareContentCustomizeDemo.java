/*
 * Replaces the share text with a fixed string only when the platform reports the name Twitter;
 * other platforms pass through unchanged.
 */
package com.galbenia.activity.onekeyshare;

import cn.sharesdk.framework.Platform;

/**
 * 动态修改分享内容的接口的实现类
 * 
 */
public class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {

	@Override
	public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
		if ("Twitter".equals(platform.getName())) {
			paramsToShare.text = "默认";
		}
	}

}
