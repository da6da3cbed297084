// Plain stand-in for the old Baidu location SDK (com.baidu.location), a native location service that can't run here: keeps its listeners and option; started, it gets no fix, so no listener is called.
package com.baidu.location;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Context mContext;
    private final List<BDLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption;
    private boolean mStarted;

    public LocationClient(Context pContext) {
        mContext = pContext;
    }

    public void registerLocationListener(BDLocationListener pListener) {
        mListeners.add(pListener);
    }

    public void setLocOption(LocationClientOption pOption) {
        mOption = pOption;
    }

    public void start() {
        mStarted = true;
    }

    public void stop() {
        mStarted = false;
    }
}
