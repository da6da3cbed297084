// Plain stand-in for the old Huawei HMS push API (com.huawei.hms), whose device service can't run here: a client whose connect() fails with SERVICE_MISSING.
package com.huawei.hms.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class HuaweiApiClient {
    private final List<Api> mApis;
    private final List<ConnectionCallbacks> mConnectionCallbacks;
    private final List<OnConnectionFailedListener> mFailedListeners;

    private HuaweiApiClient(Builder pBuilder) {
        mApis = pBuilder.mApis;
        mConnectionCallbacks = pBuilder.mConnectionCallbacks;
        mFailedListeners = pBuilder.mFailedListeners;
    }

    public void connect() {
        // The failure reaches the listeners synchronously inside connect(), on the caller's
        // thread, and no ConnectionCallbacks are ever called, whereas HMS reports the connection
        // result asynchronously.
        for (OnConnectionFailedListener listener : mFailedListeners) {
            listener.onConnectionFailed(new ConnectionResult(ConnectionResult.SERVICE_MISSING));
        }
    }

    public boolean isConnected() {
        return false;
    }

    public void disconnect() {
    }

    public interface ConnectionCallbacks {
        void onConnected();

        void onConnectionSuspended(int pCause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult pResult);
    }

    public static class Builder {
        private final Context mContext;
        private final List<Api> mApis = new ArrayList<>();
        private final List<ConnectionCallbacks> mConnectionCallbacks = new ArrayList<>();
        private final List<OnConnectionFailedListener> mFailedListeners = new ArrayList<>();

        public Builder(Context pContext) {
            mContext = pContext;
        }

        public Builder addApi(Api pApi) {
            mApis.add(pApi);
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks pCallbacks) {
            mConnectionCallbacks.add(pCallbacks);
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener pListener) {
            mFailedListeners.add(pListener);
            return this;
        }

        public HuaweiApiClient build() {
            return new HuaweiApiClient(this);
        }
    }
}
