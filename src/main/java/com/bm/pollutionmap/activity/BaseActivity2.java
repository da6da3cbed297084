/*
 * Base for fragment-based screens that adds shared helpers. It sets a translucent status bar from
 * KitKat on, wraps the base context through LocaleHelper and keeps a static foreground flag.
 * Request results posted as Messages to handler_request reach subclasses through requestSuccess or
 * requestFail, while a progress dialog shows after a short delay and is cancelled around those
 * hooks. One AMap location client is built on the first startLocation, reused by later calls and
 * destroyed in onDestroy, and each fix is relayed to whichever listener the latest startLocation
 * supplied. Other helpers replace fragments, convert sizes, toggle the keyboard and run fade and
 * full-screen picture sequences.
 */
package com.bm.pollutionmap.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bm.pollutionmap.util.LocaleHelper;
import com.bm.pollutionmap.util.Tools;
import com.galbenia.activity.R;

import java.util.List;

public abstract class BaseActivity2 extends FragmentActivity {
    private ProgressDialog progressDialog;
    /**
     * True once onCreate has applied the translucent status flag; it stays false below KitKat.
     */
    public boolean isTranslateStatus = false;
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";

    /**
     * Static, so one value is shared by every screen built on this class: set in onResume and
     * cleared in onPause.
     */
    public static boolean isForeground = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams winParams = getWindow().getAttributes();
            // FLAG_TRANSLUCENT_STATUS lets the content draw behind the status bar, and
            // FLAG_LAYOUT_IN_SCREEN lays the window out over the whole screen.
            int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            winParams.flags |= bits;
            winParams.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
            getWindow().setAttributes(winParams);
            isTranslateStatus = true;
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Every resource lookup of this activity goes through the context that
        // LocaleHelper.onAttach returns.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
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

    //-------------------------------------高德定位--------------------
    AMapLocationListener aMapLocationListener;
    /**
     * Built on the first startLocation and reused by later calls; it stays null if no location was
     * ever requested, so onDestroy checks it.
     */
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mOption;

    @Override
    protected void onDestroy() {
        //销毁定位客户端
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * 显示提示
     *
     * @param msg
     */
    public void showToast(String msg) {
        Tools.Toast(this, msg);
    }

    @Override
    public void onBackPressed() {
        // Offers the back press to each visible BaseFragment in turn. The first one returning true
        // consumes it, and the activity's default back handling is skipped.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null && fragments.size() > 0) {
            for (Fragment fragment : fragments) {
                if (fragment != null && fragment instanceof BaseFragment) {
                    BaseFragment baseFragment = (BaseFragment) fragment;
                    if (baseFragment.isVisible()) {
                        if (baseFragment.onBackPressed()) {
                            return;
                        }
                    }
                }
            }
        }
        super.onBackPressed();
    }

    /**
     * 显示对话框
     *
     * @param msg
     */
    public void showProgress(String msg) {
        // The dialog is created once and reused; a null message keeps whatever text it showed
        // before.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        if (msg != null) {
            progressDialog.setMessage(msg);
        }
        // The dialog appears only after 400 ms, so a request that ends sooner with cancelProgress
        // never shows it. Repeated calls queue more runs, and the isShowing check keeps them from
        // showing it twice.
        handler_request.postDelayed(showDialogRunnable, 400);
    }

    /**
     * 显示对话框
     */
    public void showProgress() {
        showProgress(getString(R.string.request_data));
    }

    /**
     * 取消对话框显示
     */
    public void cancelProgress() {
        // A pending delayed show is removed first, so cancelling within 400 ms means the dialog
        // never appears.
        handler_request.removeCallbacks(showDialogRunnable);
        try {
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.cancel();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Built with the no-argument Handler constructor while the activity is created, so it runs on
     * the main thread. A what of 1 means success: requestSuccess runs, then the dialog is
     * cancelled. Any other value cancels first and then calls requestFail. msg.obj must be
     * non-null because toString is called on it.
     */
    public Handler handler_request = new Handler() {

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

    Runnable showDialogRunnable = new Runnable() {

        @Override
        public void run() {
            try {
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
            } catch (Exception e) {
            }
        }
    };

    /**
     * Empty hooks that subclasses override to receive the results dispatched by handler_request.
     */
    protected void requestSuccess(String data, Bundle extor) {
    }

    protected void requestFail(String msg, Bundle data) {
    }


    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    /**
     * 结束掉当前的Activity
     */
    public void finishSelf() {
        finish();
    }

    /**
     * Values above 1000000 are divided by 1000000 with long division, e.g. 123456789 becomes 123.
     * The value 1000000 and anything smaller come back unchanged. A non-numeric string throws
     * NumberFormatException from parseLong.
     */
    public String parseCityId(String cityId) {
        long cid = Long.parseLong(cityId);
        if (cid > 1000000) {
            cid = cid / 1000000;
        }
        return String.valueOf(cid);
    }

    public void showSoftInputMethod(View fouceView) {
        if (fouceView == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(fouceView, 0);
    }

    public void hideSoftInputMethod(View hideView) {
        if (hideView == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(hideView.getWindowToken(), 0);
    }

    /**
     * 启动一个fragment,并将bundle作为参数传给fragment
     */
    public Fragment startFragment(int rootViewID, String fragmentName, Bundle bundle) {
        // Adds the fragment to the back stack by default.
        return startFragment(rootViewID, fragmentName, bundle, true);
    }

    /**
     * 启动一个fragment,并将bundle作为参数传给fragment
     */
    public Fragment startFragment(int rootViewID, String fragmentName, Bundle bundle, boolean isAdToBack) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Instantiates the class named by fragmentName with bundle as its arguments; the same name
        // serves as the tag and as the back-stack entry name.
        Fragment fragment = Fragment.instantiate(this, fragmentName, bundle);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.replace(rootViewID, fragment, fragmentName);
        if (isAdToBack) {
            ft.addToBackStack(fragmentName);
        }
        ft.commit();
        // Runs the committed transaction at once, so the fragment is already attached when it is
        // returned.
        fm.executePendingTransactions();
        return fragment;
    }

    /**
     * 获取dimen文件定义的dp px值
     *
     * @param id
     * @return
     */
    public int getDimen(int id) {
        return getResources().getDimensionPixelSize(id);
    }

    /**
     * 获取dp值对应的px值
     *
     * @param dp
     * @return
     */
    public int getPxSize(int dp) {
        float density = getResources().getDisplayMetrics().density;
        // The product is truncated, e.g. 3 dp at density 2.75 gives 8.25 and returns 8.
        return (int) (dp * density);
    }

    /**
     * 开始定位
     */
    public void startLocation(boolean isOnceLocation, AMapLocationListener aMapLocationListener) {
        // The listener is replaced on every call, even when the client already exists. Only the
        // first call builds the client and its option, and later calls just change the
        // once-location flags before starting again.
        this.aMapLocationListener = aMapLocationListener;
        if (null == mLocationClient) {
            try {
            mLocationClient = new AMapLocationClient(this.getApplicationContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
            mOption = getDefaultOption(isOnceLocation);
            //设置定位监听
            mLocationClient.setLocationListener(locationListener);
        }
        //设置是否单次定位
        mOption.setOnceLocation(isOnceLocation);
        mOption.setOnceLocationLatest(isOnceLocation);

        //设置定位参数
        mLocationClient.setLocationOption(mOption);
        // 启动定位
        mLocationClient.startLocation();
    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        //停止定位
        if (mLocationClient != null)
            mLocationClient.stopLocation();
        // With the listener cleared, any fix still delivered after stopping is dropped by
        // locationListener.
        this.aMapLocationListener = null;
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption(boolean isOnceLocation) {
        // A fresh option on every call; startLocation keeps the returned object in its field and
        // reuses it.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
        mOption.setGpsFirst(false);//设置是否gps优先
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间为30秒
        // The 2000 ms interval governs continuous updates; when isOnceLocation is true, a single
        // fix is requested instead.
        mOption.setInterval(2000);//设置定位间隔为2秒
        mOption.setNeedAddress(true);//设置是否返回逆地理地址信息
        mOption.setOnceLocation(isOnceLocation);//设置是否单次定位
        mOption.setOnceLocationLatest(isOnceLocation);
        return mOption;
    }

    /**
     * 定位
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Fixes are forwarded only while a caller listener is set, i.e. between startLocation
            // and stopLocation.
            if (aMapLocationListener != null) {
                aMapLocationListener.onLocationChanged(aMapLocation);
            }
        }
    };

    private void initPush() {
    }

    public void showFlingView(final int[] resIds, final int index) {
        showFlingView(resIds, index, null);
    }

    /**
     * 依次显示全屏插画，点击后切换到下一张
     *
     * @param resIds
     * @param index    当前显示的页数
     * @param listener 全部显示完后的回调
     */
    public void showFlingView(final int[] resIds, final int index, final OnFlingFinishListener listener) {
        // The recursion ends once index runs past the last image: with three images, indices 0, 1
        // and 2 each show one view and index 3 calls onFinish. An empty array finishes at once.
        if (index >= resIds.length) {
            if (listener != null) listener.onFinish();
            return;
        }
        // Each image is a plain full-screen View laid over the content with addContentView. A tap
        // fades it out, removes it from its parent and then shows the next index.
        final View view = new View(this);
        view.setBackgroundResource(resIds[index]);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation anim = AnimationUtils.loadAnimation(BaseActivity2.this, R.anim.alpha_out);
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        view.setVisibility(View.GONE);
                        ((ViewGroup) view.getParent()).removeView(view);
                        showFlingView(resIds, index + 1, listener);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                view.startAnimation(anim);
            }
        });
        addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.alpha_in);
        view.startAnimation(anim);
    }

    /**
     * View渐变进入
     *
     * @param v
     */
    public void alphaIn(View v) {
        // An already visible view is left alone, so the fade-in does not replay.
        if (v.getVisibility() == View.VISIBLE) return;
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.alpha_in);
        v.setVisibility(View.VISIBLE);
        v.startAnimation(anim);
    }

    /**
     * View渐变退出
     *
     * @param v
     * @param visibility
     */
    public void alphaOut(final View v, final int visibility) {
        // Nothing happens if the view already has the target visibility. Otherwise the visibility
        // changes only when the fade ends, so the view stays on screen while it fades.
        if (v.getVisibility() == visibility) return;
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.alpha_out);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                v.setVisibility(visibility);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        v.startAnimation(anim);
    }

    public static interface OnFlingFinishListener {
        public void onFinish();
    }

}
