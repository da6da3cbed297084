/*
 * Wraps one AMap location client and reports fixes to an OnLocationListener: error code 0 goes
 * down the success chain, any other code goes down the error chain, and null results are dropped.
 * Options are built when createClient runs, so language and onceLocation must be set before that
 * call. As a lifecycle observer it creates and starts the client on ON_CREATE and releases it on
 * ON_DESTROY, while other events leave updates running. startLocation and stopLocation do nothing
 * while there is no client.
 */
package com.mibelix.amap.location;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 使用带有生命周期LifecycleObserver的高德定位管理类
 */
public class LocationManager implements LifecycleEventObserver {
    public final Context context;
    public AMapLocationClient locationClient = null; //声明AMapLocationClient类对象
    public boolean onceLocation = false;//是否单次定位
    public AMapLocationClientOption clientOption = null;

    /**
     * Only "zh" selects Chinese reverse-geocoding and any other value selects English. buildOption
     * reads it, so a change affects only the next client created.
     */
    public String language = "zh";
    public OnLocationListener listener;

    /**
     * Results are routed by error code: 0 goes to `onLocationChanged2` and anything else goes to
     * `onError`. Each name hands on to the next, so whichever a listener overrides is reached.
     */
    public interface OnLocationListener {
        default void onLocationChanged2(AMapLocation aMapLocation) { onLocationChanged(aMapLocation); }
        default void onError(int errorCode,String errorInfo){ onLocationError(errorCode, errorInfo); }

        default void onLocationChanged(AMapLocation location) { success(location); }

        /**
         * Overriding a name in either chain ends the hand-off there, so the names after it are not
         * called. success() and error() end the chains and do nothing.
         */
        default void success(AMapLocation location) {}

        default void onLocationError(int errorCode, String errorInfo) { onLocationFailed(errorCode, errorInfo); }

        default void onLocationFailed(int errorCode, String errorInfo) { failure(errorCode, errorInfo); }

        default void failure(int errorCode, String errorInfo) { error(errorCode, errorInfo); }

        default void error(int errorCode, String errorInfo) { error(); }

        default void error() {}
    }

    /** A listener of the fixes only. */
    public interface OnLocationSuccessListener {
        void success(AMapLocation location);
    }

    public LocationManager(Context context) {
        this.context = context;
    }

    /**
     * createClient sets this on each new client and release unregisters it. listener is read at
     * every fix, so setListener can swap it while updates run.
     */
    public AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    if (listener != null) listener.onLocationChanged2(aMapLocation);
                } else {
                    if (listener != null) listener.onError(aMapLocation.getErrorCode(),aMapLocation.getErrorInfo());
                }
            }
        }
    };
    /**
     * 在生命周期OnDestroy时，将LocationClient释放掉
     */
    public void release() {
        // Clears both fields after destroying the client, so a second call does nothing and
        // startLocation stays idle until createClient builds a new client.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.onDestroy();
            locationClient = null;
            clientOption = null;
        }
    }

    /**
     * *启动定位
     */
    public void startLocation() {
        if (locationClient != null) {
            locationClient.startLocation();
        }
    }

    /**
     * *停止定位
     */
    public void stopLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setListener(OnLocationListener listener) {
        this.listener = listener;
    }

    public void setOnLocationListener(OnLocationListener listener) {
        setListener(listener);
    }

    /**
     * Adapts a success-only listener by overriding success alone, so failures fall through to the
     * empty error() default.
     */
    public void setOnLocationListener(OnLocationSuccessListener listener) {
        setListener(new OnLocationListener() {
            @Override
            public void success(AMapLocation location) {
                listener.success(location);
            }
        });
    }

    public void destroyLocation() {
        release();
    }

    public void onStopLocation() {
        stopLocation();
    }

    public void initLocation() {
        createClient();
    }

    /**
     * *创建LocationClient
     */
    public void createClient() {
        // The client gets the application context, not the given one. If the constructor throws,
        // the error is printed and locationClient keeps its previous value, which is null on first
        // use.
        try {
            //初始化定位
            locationClient = new AMapLocationClient(context.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (locationClient != null) {
            //设置定位参数及回调监听
            locationClient.setLocationOption(buildOption());
            locationClient.setLocationListener(locationListener);

        }
    }


    /**
     * 获取定位参数
     */
    public final AMapLocationClientOption buildOption() {

        // Stores the new options in clientOption as well as returning them. GPS results come first
        // and Wi-Fi scanning is active here.
        clientOption = new AMapLocationClientOption();
        //选择高精度定位模式
        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //优先返回GPS定位结果
        clientOption.setGpsFirst(true);
        //设置网络请求超时时间。单位毫秒。
        clientOption.setHttpTimeOut(30000);
        //设置定位间隔。单位毫秒
        clientOption.setInterval(2000);
        //设置是否选取逆地址信息。
        clientOption.setNeedAddress(true);
        //设置是否允许模拟位置
        clientOption.setMockEnable(true);
        //是否单次定位
        clientOption.setOnceLocation(onceLocation);
        //单次定位最新
        clientOption.setOnceLocationLatest(onceLocation);
        //请求定位国家语言类型参数
        if (language.equals("zh")) clientOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.ZH);
        else clientOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.EN);
        // setLocationProtocol is static, so HTTPS applies to all AMap location clients in the
        // process, not only this one.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS);
        //设置是否开启传感器
        clientOption.setSensorEnable(false);
        //设置是否开启wifi主动扫描
        clientOption.setWifiScan(true);
        //设置网络定位是否缓存
        clientOption.setLocationCacheEnable(false);
        return clientOption;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (event) {
            case ON_DESTROY: {
                release();
                break;
            }
            case ON_CREATE:
                createClient();
                startLocation();
                break;
            default:
                break;

        }
    }
}
