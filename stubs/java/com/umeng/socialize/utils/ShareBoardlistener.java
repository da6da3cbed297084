// Plain stand-in for UMeng Share (com.umeng.socialize), a vendor share/sign-in service that can't run here: told which share-board button was pressed.
package com.umeng.socialize.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

public interface ShareBoardlistener {
    void onclick(SnsPlatform pSnsPlatform, SHARE_MEDIA pShareMedia);
}
