/*
 * Connects to HMS push through one HuaweiApiClient kept across calls and, once connected, asks for
 * a push token on a background thread. register builds the client the first time it is called,
 * with this object as its connection listener; later calls only reconnect if the client is
 * disconnected. A suspended connection is reconnected, a failed one is logged with its error code,
 * and destroy disconnects. pausePush and resumePush do nothing.
 */
package com.bm.pollutionmap.push;

import android.content.Context;
import android.util.Log;

import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.ResultCallback;
import com.huawei.hms.support.api.push.HuaweiPush;
import com.huawei.hms.support.api.push.TokenResult;

public class HWPushApi implements IPushApi,
        HuaweiApiClient.ConnectionCallbacks,
        HuaweiApiClient.OnConnectionFailedListener{

    public static final String TAG = "HuaWeiPush";

    /**
     * Created on the first register call and reused afterwards; onConnectionSuspended and destroy
     * both work on this same instance.
     */
    HuaweiApiClient client;
    Context context;

    @Override
    public void register(Context context) {
        this.context = context;

        if (client == null){
            client = new HuaweiApiClient.Builder(context)
                    .addApi(HuaweiPush.PUSH_API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .build();

            client.connect();
        }else if (!client.isConnected()){
            client.connect();
        }

    }

    @Override
    public void destroy() {
        if (client != null && client.isConnected()){
            client.disconnect();
        }
    }

    @Override
    public void pausePush(Context mContext) {
    }

    @Override
    public void resumePush(Context mContext) {
    }

    @Override
    public void onConnected() {
        Log.i(TAG, "onConnected");
        // getToken runs on a new thread; the callback leaves the result unused, and
        // HWPushReceiver.onToken is where a token is passed to PushManager.
        new Thread(){
            @Override
            public void run() {
                Log.i(TAG, "同步接口获取push token");
                HuaweiPush.HuaweiPushApi.getToken(client).setResultCallback(new ResultCallback<TokenResult>() {
                    @Override
                    public void onResult(TokenResult tokenResult) {
                    }
                });
            }
        }.start();
    }

    /**
     * Reconnects the same client; the int reason is not examined.
     */
    @Override
    public void onConnectionSuspended(int i) {
        //重连
        client.connect();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.i(TAG, "HuaweiApiClient连接失败，错误码：" + connectionResult.getErrorCode());
        HuaweiApiAvailability.getInstance().isUserResolvableError(connectionResult.getErrorCode());
    }

}
