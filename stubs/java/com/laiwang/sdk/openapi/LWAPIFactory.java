// Plain stand-in for the Laiwang share SDK (com.laiwang.sdk), whose app and service can't run here: makes the API object and share messages.
package com.laiwang.sdk.openapi;

import android.content.Context;

import com.laiwang.sdk.message.IILWMessage;

public class LWAPIFactory {
    public static ILWAPI createLWAPI(Context pContext, String pAppToken, String pAppSecret, int pAppId, String pPackageName, String pAppName) {
        return (pCallerContext, pMessage, pRequestCode) -> false;
    }

    public static IILWMessage createComMessage(String pTitle, String pContent, String pThumbUrl, String pLinkUrl, String pPicUrl,
            String pPicPath, String pImagePath, String pSource, String pShareType) {
        // Drops every argument, so the message carries no title, content or links.
        return new IILWMessage();
    }
}
