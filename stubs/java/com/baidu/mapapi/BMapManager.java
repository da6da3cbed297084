// Plain stand-in for the old Baidu map SDK v2 (com.baidu.mapapi / com.baidu.platform), a native map service that can't run here: the map engine manager a search is set up with.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
    private final Context mContext;

    public BMapManager(Context pContext) {
        mContext = pContext;
    }
}
