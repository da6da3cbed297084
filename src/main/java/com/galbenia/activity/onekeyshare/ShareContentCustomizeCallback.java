/*
 * Callback that receives a sharing platform and its mutable share parameters to change.
 */
package com.galbenia.activity.onekeyshare;

import cn.sharesdk.framework.Platform;

/**
 * 动态修改分享内容的接口
 * 
 *
 */

public interface ShareContentCustomizeCallback {
	public void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
