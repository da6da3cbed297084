/*
 * Base for the app's activities: on create it draws edge to edge with transparent bars, registers
 * a weak reference with AppManager and, for subclasses annotated with BindEventBus, joins the
 * event bus, which onDestroy undoes along with the location client. Request results posted to
 * handler_request reach the requestSuccess and requestFail hooks while the wait dialog is closed.
 * One AMap location client is held at a time, and its fixes pass through a fixed internal listener
 * to whichever caller listener startLocation last stored. Other helpers cover dialogs, keyboard,
 * fragment swapping, back handling, window insets, fades and a tap-through sequence of full-screen
 * overlays.
 */
package com.bm.pollutionmap.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bm.pollutionmap.R;
import com.bm.pollutionmap.share.UmengLoginShare;
import com.bm.pollutionmap.util.AppManager;
import com.bm.pollutionmap.util.event.BindEventBus;
import com.bm.pollutionmap.util.event.EventBusUtils;
import com.galbenia.activity.manager.AppStatusManager;
import com.hjq.toast.ToastUtils;
import com.kongzue.dialogx.dialogs.WaitDialog;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity {

    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    /**
     * Shared by every instance: onResume sets it true and onPause sets it false. When one activity
     * replaces another, the old one pauses before the new one resumes, so it stays true.
     */
    public static boolean isForeground = false;
    public WeakReference<Activity> mActivity;
    public Context mContext;
    public boolean isTranslateStatus = false;
    private AMapLocationClient mLocationClient;
    AMapLocationListener aMapLocationListener;
    /**
     * Bound to the looper of the thread that builds the activity, so messages are handled there.
     * what == 1 means success and any other value means failure. The hooks get obj's toString as
     * the flag and the message's Bundle as data. On success the hook runs before the dialog
     * closes; on failure it runs after.
     */
    public Handler handler_request = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                requestSuccess(msg.obj.toString(), msg.getData());
                cancelProgress();
            } else {
                cancelProgress();
                requestFail(msg.obj.toString(), msg.getData());
            }
        }
    };

    /**
     * Gives true for a null, finishing or destroyed activity; only a live activity that is not
     * finishing gives false.
     */
    public static boolean isDestroy(Activity mActivity) {
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Stops updates without destroying the client and clears the caller listener, so any fix still
     * delivered is dropped by locationListener.
     */
    public void stopLocation() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
        aMapLocationListener = null;
    }

    /**
     * This one listener is set on every client, and it forwards to the current caller listener, so
     * stopLocation can detach the caller without touching the client.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocationListener != null)
                aMapLocationListener.onLocationChanged(aMapLocation);
        }
    };

    /**
     * Destroys any previous client first, so a new call replaces both the client and the listener.
     * isOnce true asks for a single, latest fix; false keeps reporting every 2000 ms.
     */
    public void startLocation(boolean isOnce, AMapLocationListener listener) {
        this.aMapLocationListener = listener;
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        // 初始化定位
        try {
            // The constructor can throw: the error is printed, mLocationClient stays null, no
            // location starts and the listener is never called.
            mLocationClient = new AMapLocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mLocationClient != null) {
            // 设置定位回调监听
            mLocationClient.setLocationListener(locationListener);

            AMapLocationClientOption option = getDefaultOption(isOnce);
            option.setOnceLocation(isOnce);
            option.setOnceLocationLatest(isOnce);
            option.setWifiScan(false);
            option.setSensorEnable(false);
            mLocationClient.setLocationOption(option);

            // 启动定位
            mLocationClient.startLocation();
        }
    }

    /**
     * Builds options for high accuracy without waiting on GPS, with a 30 s network timeout,
     * address lookup, no cache and mock locations allowed. startLocation then sets the once flags
     * a second time and turns Wi-Fi scanning and sensors off.
     */
    private AMapLocationClientOption getDefaultOption(boolean isOnce) {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        // 选择高精度定位模式
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 不优先返回GPS定位结果
        mOption.setGpsFirst(false);
        // 设置网络请求超时时间。单位毫秒。
        mOption.setHttpTimeOut(30000);
        // 设置定位间隔。单位毫秒
        mOption.setInterval(2000);
        // 设置是否选取逆地址信息。
        mOption.setNeedAddress(true);
        // 设置是否单次定位
        mOption.setOnceLocation(isOnce);
        // 单次定位最新
        mOption.setOnceLocationLatest(isOnce);
        // 设置是否开启缓存
        mOption.setLocationCacheEnable(false);
        // 设置是否允许模拟位置
        mOption.setMockEnable(true);
        return mOption;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this, SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT), SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT));
        mActivity = new WeakReference<>(this);
        //添加该activity进入堆栈
        AppManager.getInstance().addActivity(mActivity);
        mContext = this;
        AppStatusManager.Companion.getInstance().checkAppStatus();
        // The check runs on the runtime subclass, and onDestroy repeats the same test, so
        // registering and unregistering stay paired.
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBusUtils.register(this);
        }
    }

    @Override
    protected void onDestroy() {
        // 在对应生命周期执行对应manager的销毁方法
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }
        super.onDestroy();
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBusUtils.unregister(this);
        }
    }

    /**
     * 获取dimens中的尺寸值
     */
    public int getDimen(int id) {
        // getDimensionPixelSize rounds the value and returns at least 1 pixel for any non-zero
        // size; the resources come from the overridden getResources.
        return getResources().getDimensionPixelSize(id);
    }

    /**
     * 同步请求显示加载提示语
     */
    public void showProgress() {
        showProgress(getString(R.string.loading));
    }

    /**
     * @param msg 显示对话框及提示文字
     */
    public void showProgress(String msg) {
        // A null or empty message falls back to the loading string; the two-argument overload does
        // the same and then applies cancelability.
        if (TextUtils.isEmpty(msg))
            WaitDialog.show(getString(R.string.loading));
        else
            WaitDialog.show(msg);
    }

    /**
     * @param msg       显示对话框及提示文字
     * @param canCancel 对话框是否可取消
     */
    public void showProgress(String msg, boolean canCancel) {
        if (TextUtils.isEmpty(msg))
            WaitDialog.show(getString(R.string.loading)).setCancelable(canCancel);
        else
            WaitDialog.show(msg).setCancelable(canCancel);
    }

    /**
     * 关闭对话框
     */
    public void cancelProgress() {
        WaitDialog.dismiss();
    }

    /**
     * toast显示
     *
     * @param msg 显示时提示内容
     */
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    @SuppressLint("GestureBackNavigation")
    @Override
    public void onBackPressed() {
        // Only the fragments of this activity's own manager are checked, not nested children. The
        // first visible BaseFragment whose onBackPressed returns true consumes the press; if none
        // does, the default back handling runs.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments.size() > 0) {
            boolean onBackPressed = false;
            for (Fragment fragment : fragments) {
                if (fragment instanceof BaseFragment) {
                    BaseFragment baseFragment = (BaseFragment) fragment;
                    if (baseFragment.isVisible() && baseFragment.onBackPressed()) {
                        onBackPressed = true;
                        break;
                    }
                }
            }
            if (onBackPressed) return;
        }

        super.onBackPressed();
    }

    /**
     * 退出当前activity
     */
    public void finishSelf() {
        finish();
    }

    /**
     * 隐藏键盘
     */
    public void hideSoftInputMethod(Activity activity) {
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE. peekDecorView returns null
        // before the window's view exists, and then nothing is hidden.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService("input_method");
        View view = activity.getWindow().peekDecorView();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Example: 10 dp at density 2.75 gives 27.5, which the cast truncates to 27 rather than
     * rounding.
     */
    public int getPxSize(int dp) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dp * scale);
    }

    @Override
    public Resources getResources() {
        // A non-default font scale makes these resources take a fresh default configuration, so
        // text sizes ignore the system font-size setting. setToDefaults resets every field, not
        // only fontScale.
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        if (config.fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    protected void onResume() {
        isForeground = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    public Fragment startFragment(int container_id, String fragment, Bundle bundle) {
        return startFragment(container_id, fragment, bundle, true);
    }

    /**
     * 加载fragment
     */
    public Fragment startFragment(int container_id, String fragment, Bundle bundle, boolean isHistory) {
        // The class-name string is used three ways: as the name the fragment factory instantiates,
        // as the container tag and as the back-stack entry. Example: isHistory false replaces the
        // container content without a back-stack entry. executePendingTransactions runs the commit
        // at once, so the returned fragment is already added.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragmentObj = fragmentManager.getFragmentFactory()
                .instantiate(getClassLoader(), fragment);
        fragmentObj.setArguments(bundle);

        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

        transaction.replace(container_id, fragmentObj, fragment);
        if (isHistory) transaction.addToBackStack(fragment);
        transaction.commit();
        fragmentManager.executePendingTransactions();

        return fragmentObj;
    }

    /**
     * Hooks called by handler_request; they do nothing unless a subclass overrides them.
     */
    protected void requestSuccess(String flag, Bundle data) {
    }

    protected void requestFail(String flag, Bundle data) {
    }

    /**
     * 根据系统栏尺寸设置DecorView的内边距，applyBottom为true时同时留出底部
     */
    public void setupWindowInsets(Boolean applyBottom) {
        // Top padding is always 0, so content stays under the status bar. The side insets are
        // always applied, and the bottom inset only when applyBottom is true.
        ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), (view, insetsCompat) -> {
            Insets insets = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
            view.setPadding(insets.left, 0, insets.right, applyBottom ? insets.bottom : 0);
            return insetsCompat;
        });
    }

    /**
     * 处理城市id，为空时默认33，大于1000000时取除以1000000后的值
     */
    public String parseCityId(String cityID) {
        // A null or empty id becomes "33". Ids above 1000000 are divided with integer division:
        // 110000000 gives 110 and 1234567 gives 1, while 1000000 itself is kept. Non-numeric text
        // makes Long.parseLong throw NumberFormatException.
        if (TextUtils.isEmpty(cityID)) cityID = "33";
        long cityIdl = Long.parseLong(cityID);
        if (cityIdl > 1000000) {
            cityIdl = cityIdl / 1000000;
        }
        return String.valueOf(cityIdl);
    }

    public void hideSoftInputMethod(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showSoftInputMethod(View view) {
        if (view != null) {
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // If showSoftInput returns false, the fallback forces a toggle 200 ms later,
                // posted through the view.
                if (!imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)) {
                    view.postDelayed(() -> imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0), 200);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UmengLoginShare.onActivityResult(this, requestCode, resultCode, data);

    }

    /**
     * Returns early when the view is already visible, so a repeat call does not restart the fade.
     */
    public void alphaIn(View view) {
        if (view.getVisibility() == View.VISIBLE) {
            return;
        }
        Animation alphaInAnimation = AnimationUtils.loadAnimation(this, R.anim.alpha_in);
        view.setVisibility(View.VISIBLE);
        view.startAnimation(alphaInAnimation);
    }

    /**
     * gone is the visibility to end in, such as View.GONE or View.INVISIBLE. It is set only when
     * the fade ends, so the view stays visible while fading, and the call is skipped when the view
     * already has it.
     */
    public void alphaOut(View view, int gone) {
        if (view.getVisibility() == gone) {
            return;
        }
        Animation alphaOutAnimation = AnimationUtils.loadAnimation(this, R.anim.alpha_out);
        alphaOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(gone);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(alphaOutAnimation);
    }

    /**
     * Fades out the tapped overlay, detaches it from its parent and shows the overlay for the next
     * index. With two drawables, index 0 leads to index 1, and the step after that reaches
     * position 2, which ends the sequence.
     */
    public static void runFlingAnimation(final BaseActivity activity, final int[] drawableIds, final int position,
                                         final OnFlingFinishListener listener, final View view) {
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.alpha_out);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
                ((ViewGroup) view.getParent()).removeView(view);
                activity.showFlingView(drawableIds, position + 1, null);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animation);
    }

    public void showFlingView(int[] drawableIds, int position) {
        showFlingView(drawableIds, position, null);
    }

    /**
     * Each overlay is a full-screen view added over the content, with a click listener that
     * carries the array, the index and the listener. A position at or past the array length ends
     * the sequence and calls onFinish if a listener was given, so an empty array finishes at once.
     */
    public void showFlingView(final int[] drawableIds, final int position, final OnFlingFinishListener listener) {
        if (position >= drawableIds.length) {
            if (listener != null) listener.onFinish();
            return;
        }

        View mView = new View(this);
        mView.setBackgroundResource(drawableIds[position]);
        mView.setOnClickListener(new ActivityActionClickListener(this, drawableIds, position, listener));
        addContentView(mView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.alpha_in);
        mView.startAnimation(animation);
    }


    public interface OnFlingFinishListener {
        void onFinish();
    }
}
