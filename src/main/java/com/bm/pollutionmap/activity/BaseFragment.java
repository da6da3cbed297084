/*
 * Base fragment that gives subclasses shared plumbing. IAreaController objects added here receive
 * this fragment's view-created, resume, pause, destroy-view and destroy callbacks in list order. A
 * BindEventBus annotation on the subclass registers it with the event bus when the view is created
 * and unregisters it on destroy. Location requests go to the host BaseActivity when there is one;
 * otherwise they go to a client owned here, which onDestroy releases. It also wraps a wait dialog
 * with an optional delayed show, keyboard helpers, back-press and show/hide propagation to child
 * fragments, and small parsing helpers.
 */
package com.bm.pollutionmap.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bm.pollutionmap.bean.AirBean;
import com.bm.pollutionmap.bean.WeatherBean;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.event.BindEventBus;
import com.bm.pollutionmap.util.event.EventBusUtils;
import com.galbenia.activity.base.App;
import com.galbenia.activity.ui.MainActivity;
import com.galbenia.activity.ui.home.weather.WeatherFeedBackActivity;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.umeng.analytics.MobclickAgent;

import org.andengine.entity.util.ScreenCapture;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BaseFragment extends Fragment {

    public Context mContext;

    /**
     * Used to post and cancel progressDelayCallback, so a delayed progress dialog can be withdrawn
     * before it appears.
     */
    protected Handler handler = new Handler();

    /**
     * Ordered and without duplicates. Each lifecycle callback below walks it front to back, so
     * insertion order, including the indexed add, decides which controller is notified first.
     */
    private final List<IAreaController> mControllerList = new ArrayList<>();

    protected IWeatherEngineWrapper engineWrapper;

    protected AMapLocationClient mLocationClient;
    protected AMapLocationClientOption mOption;
    /**
     * Current target for fixes from this fragment's own client; startLocation swaps it and
     * stopLocation clears it.
     */
    protected AMapLocationListener aMapLocationListener;

    /**
     * Kept as a single instance so cancelProgress can remove exactly the runnable that
     * showProgressDelay posted.
     */
    private final Runnable progressDelayCallback = () -> showProgress();

    /**
     * Registered on each client this fragment creates, and forwards to whatever
     * aMapLocationListener holds at callback time, so after stopLocation late fixes are dropped by
     * the null check instead of reaching the old listener.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocationListener != null) {
                aMapLocationListener.onLocationChanged(aMapLocation);
            }
        }
    };

    /**
     * Contract for something that drives a weather rendering engine: pause and resume it, feed it
     * weather and air data with a boolean result, and capture a screen rectangle to a file,
     * reporting through the callback.
     */
    public interface IWeatherEngineWrapper {
        void resumeEngine();

        void pauseEngine();

        boolean updateWeatherEngine(WeatherBean weatherBean, AirBean airBean);

        void captureEngineScreen(int x, int y, int width, int height, String filePath, ScreenCapture.IScreenCaptureCallback callback);
    }

    /**
     * Baseline client options: high-accuracy mode, 30 s HTTP timeout, 2 s between fixes, address
     * lookup on, no sensor data, no cached fixes, mock locations allowed; isOnceLocation switches
     * both single-fix flags together.
     */
    private AMapLocationClientOption getDefaultOption(boolean isOnceLocation) {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mOption.setHttpTimeOut(30000);
        mOption.setInterval(2000);
        mOption.setNeedAddress(true);
        mOption.setOnceLocation(isOnceLocation);
        mOption.setOnceLocationLatest(isOnceLocation);
        mOption.setSensorEnable(false);
        mOption.setLocationCacheEnable(false);
        mOption.setMockEnable(true);
        return mOption;
    }

    public void addAreaController(IAreaController aerialController) {
        // Null and already-present controllers are ignored, so adding the same one twice does not
        // double its callbacks.
        if (aerialController != null && !mControllerList.contains(aerialController)) {
            mControllerList.add(aerialController);
        }
    }

    public void cancelProgress() {
        // The pending callback is removed before dismissing; otherwise a delayed show still queued
        // would bring the dialog back afterwards.
        handler.removeCallbacks(progressDelayCallback);
        WaitDialog.dismiss();
    }

    public int getDimen(int id) {
        // Returns 0 instead of reading resources when there is no host or the host is finishing.
        return isAttached() ? getResources().getDimensionPixelSize(id) : 0;
    }

    public WeatherFeedBackActivity getFeedbackActivity() {
        FragmentActivity ac = getActivity();
        if (ac instanceof WeatherFeedBackActivity) {
            return (WeatherFeedBackActivity) ac;
        }
        return null;
    }

    public boolean getLanguage() {
        String lang = PreferenceUtil.getLanguage(getActivity());
        // True whenever the stored language is not English, including when nothing is stored,
        // since null compares unequal to "en".
        return !TextUtils.equals(lang, Locale.ENGLISH.getLanguage());
    }

    public MainActivity getMainActivity() {
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            return (MainActivity) activity;
        }
        return null;
    }

    public void hideSoftInputMethod(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView gives null before the window's decor exists; then there is no window token
        // and nothing is hidden.
        View localView = activity.getWindow().peekDecorView();
        if (null != localView) {
            inputMethodManager.hideSoftInputFromWindow(localView.getWindowToken(), 0);
        }
    }

    public void hideSoftInputMethod(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public boolean isAttached() {
        // A finishing host counts as detached, so callers skip resource and dialog work during
        // teardown.
        return getActivity() != null && !getActivity().isFinishing();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    public boolean onBackPressed() {
        FragmentManager manager = getChildFragmentManager();

        // Visible BaseFragment children get the first chance, recursively, so the deepest visible
        // fragment handles back first. Then this fragment pops its own child back stack. False
        // means nothing was consumed and the caller must handle back itself.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof BaseFragment) {
                BaseFragment baseFragment = (BaseFragment) fragment;
                if (baseFragment.isVisible() && baseFragment.onBackPressed()) {
                    return true;
                }
            }
        }

        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Controllers are destroyed and the list cleared, and the owned location client is
        // released, so none of them outlive the fragment.
        for (IAreaController controller : mControllerList) {
            controller.onDestroy();
        }
        mControllerList.clear();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        // Matches the registration in onViewCreated; only annotated subclasses were put on the
        // bus.
        if (this.getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBusUtils.unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        for (IAreaController controller : mControllerList) {
            controller.onDestroyView();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Turns fragment-transaction hide and show into the onHide and onShow hooks.
        if (hidden) {
            onHide();
        } else {
            onShow();
        }
    }

    public void onHide() {
        if (isAdded()) {
            // Ends the analytics page named after the concrete class, then repeats onHide down
            // through every BaseFragment child; nothing happens while the fragment is not added.
            MobclickAgent.onPageEnd(getClass().getName());
            List<Fragment> fragments = getChildFragmentManager().getFragments();
            if (fragments != null) {
                for (Fragment temp : fragments) {
                    if (temp instanceof BaseFragment) {
                        BaseFragment fragment = (BaseFragment) temp;
                        fragment.onHide();
                    }
                }
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        for (IAreaController controller : mControllerList) {
            controller.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        for (IAreaController controller : mControllerList) {
            controller.onResume();
        }
    }

    public void onShow() {
        if (isAdded()) {
            // Counterpart of onHide: starts the analytics page and walks the same child tree.
            MobclickAgent.onPageStart(getClass().getName());
            List<Fragment> fragments = getChildFragmentManager().getFragments();
            if (fragments != null) {
                for (Fragment temp : fragments) {
                    if (temp instanceof BaseFragment) {
                        BaseFragment fragment = (BaseFragment) temp;
                        fragment.onShow();
                    }
                }
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (this.getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBusUtils.register(this);
        }
        for (IAreaController controller : mControllerList) {
            controller.onViewCreated(view);
        }
    }

    public void pauseEngine() {

    }

    public String parseCityId(String cityId) {
        // Null or empty becomes "0". Parsing through Long strips leading zeros, e.g. "0101" gives
        // "101"; non-numeric text throws NumberFormatException.
        cityId = TextUtils.isEmpty(cityId) ? "0" : cityId;
        return String.valueOf(Long.parseLong(cityId));
    }

    public String parseProvinceName(String province) {
        if (!TextUtils.isEmpty(province)) {
            // Keeps the short province name: three characters for the two names listed, two for
            // any other, e.g. "广东省" gives "广东" and "黑龙江省" gives "黑龙江". Null or empty is returned
            // unchanged, and input shorter than the cut throws StringIndexOutOfBoundsException.
            if (province.contains("内蒙古") || province.contains("黑龙江")) {
                province = province.substring(0, 3);
            } else {
                province = province.substring(0, 2);
            }
        }
        return province;
    }

    public void removeAreaController(IAreaController aerialController) {
        if (aerialController != null) {
            // Removing a controller that is not in the list changes nothing.
            mControllerList.remove(aerialController);
        }
    }

    public void resumeEngine() {

    }

    public void setWeatherEngineWrapper(IWeatherEngineWrapper wrapper) {

    }

    public void showProgress(String message) {
        // A null or empty message falls back to a fixed string resource; this form is always
        // cancelable.
        if (TextUtils.isEmpty(message)) {
            WaitDialog.show(getString(2131954267)).setCancelable(true);
        } else {
            WaitDialog.show(message).setCancelable(true);
        }
    }

    public void showProgress(String message,boolean cancelable) {
        // Same fallback, but the caller chooses whether the dialog can be cancelled.
        if (TextUtils.isEmpty(message)) {
            WaitDialog.show(getString(2131954267)).setCancelable(cancelable);
        } else {
            WaitDialog.show(message).setCancelable(cancelable);
        }
    }

    public void showProgressDelay(long delayMillis) {
        // Shows the dialog through progressDelayCallback after the delay; cancelProgress called
        // before then stops it from appearing.
        handler.postDelayed(progressDelayCallback, delayMillis);
    }

    public void showSoftInputMethod(View view) {
        if (view != null) {
            WindowInsetsControllerCompat compat = ViewCompat.getWindowInsetsController(view);
            // With an insets controller whose system-bar behavior is not 2, the IME is shown
            // through the insets API; otherwise the request is posted to the view's queue and sent
            // through InputMethodManager.
            if(compat != null && compat.getSystemBarsBehavior() != 2){
                ViewCompat.getWindowInsetsController(view).show(WindowInsetsCompat.Type.ime());
                //弹出键盘
            }
            else{
                view.post(() ->{
                    InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(view, 0);
                });
            }

        }
    }

    public void showProgress() {
        // Checked first because this form also runs from the delayed callback, possibly after the
        // host is gone, and getString needs an attached context.
        if (isAttached()) {
            showProgress(getString(2131954267));
        }
    }

    public void startFeedbackFragment(String name, Bundle arg) {
        // Defaults popCurrent to true.
        startFeedbackFragment(name, arg, true);
    }

    public void startFeedbackFragment(String name, Bundle arg, boolean popCurrent) {
        // Acts only when hosted by WeatherFeedBackActivity; any other host ignores the request.
        if (getFeedbackActivity() != null) {
            getFeedbackActivity().startFragment(name, arg, popCurrent);
        }
    }

    public void startFragment(String name, Bundle arg) {
        startFragment(name, arg, true);
    }

    public void startFragment(String name, Bundle arg, boolean popCurrent) {
        getMainActivity();
    }


    /**
     * 往这个Fragment添加一个Controller
     */
    public void addAreaController(int index, IAreaController aerialController) {
        // Same null and duplicate checks as the single-argument form, but inserts at index; an
        // index outside 0..size throws IndexOutOfBoundsException.
        if (aerialController != null && !mControllerList.contains(aerialController)) {
            mControllerList.add(index, aerialController);
        }
    }

    public void startLocation(boolean isOnceLocation, AMapLocationListener listener) {
        FragmentActivity activity = getActivity();
        // A BaseActivity host owns location, so the listener goes to it and this fragment's own
        // client is not created.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).startLocation(isOnceLocation, listener);
            return;
        }
        aMapLocationListener = listener;
        // An earlier client is stopped and destroyed first, so the fragment holds at most one
        // client.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        try {
            // Client creation may throw; the failure is only logged, and mLocationClient stays
            // null.
            mLocationClient = new AMapLocationClient(App.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mLocationClient != null) {
            mLocationClient.setLocationListener(locationListener); //设置定位监听
            // The once flags repeat what getDefaultOption already set; Wi-Fi scanning is turned
            // off on top of the defaults.
            mOption = getDefaultOption(isOnceLocation);
            mOption.setOnceLocation(isOnceLocation); //设置定位模式
            mOption.setOnceLocationLatest(isOnceLocation); //定位模式设置对应的缓存策略开关
            mOption.setWifiScan(false);
             mOption.setSensorEnable(false);
            mLocationClient.setLocationOption(mOption); //设置定位参数
            mLocationClient.startLocation();
        }
    }

    public void stopLocation() {
        FragmentActivity activity = getActivity();
        // Mirrors startLocation: a BaseActivity host is told to stop and the local client is left
        // untouched.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).stopLocation();
            return;
        }
        if (mLocationClient != null) {
            // 停止定位
            mLocationClient.stopLocation();
        }
        aMapLocationListener = null;
    }

    public boolean updateWeatherEngine(WeatherBean weatherBean, AirBean airBean) {
        // Returns false here; the wrapper field is never consulted.
        return false;
    }

}
