/*
 * Turns an annotated screen into a running one in onCreate: it sets the layout, fills the injected
 * fields and listeners, then runs every init method on the same instance. The remaining methods
 * are extra names that forward to the parent's progress, keyboard and dimension helpers.
 * Subclasses without the layout annotation get none of this and must set their own content.
 */
package com.bm.pollutionmap.activity.home;

import android.os.Bundle;
import android.view.View;

import com.android.pc.ioc.inject.InjectInit;
import com.android.pc.ioc.inject.InjectLayer;
import com.android.pc.ioc.inject.InjectView;
import com.android.pc.util.Handler_Inject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * The older screens' base activity: the shared base under the names those screens call
 * (loading dialog, keyboard, back). A screen annotated with {@link InjectLayer} gets its layout,
 * its {@link InjectView} fields and their listeners set, then its {@link InjectInit} methods run.
 */
public abstract class BaseActivity extends com.bm.pollutionmap.activity.BaseActivity {

    /** Told when the guide pictures have all been shown. */
    public interface GuideListener {
        void onFinish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InjectLayer layer = getClass().getAnnotation(InjectLayer.class);
        // Without the annotation nothing is injected or invoked, so such screens build their views
        // themselves.
        if (layer == null) return;
        setContentView(layer.value());
        // Injection runs against the whole window view tree after the layout is set, so the views
        // exist to be found, and before the init methods, so those methods can already use the
        // fields.
        Handler_Inject.injectFragment(this, getWindow().getDecorView());
        // getDeclaredMethods sees only the concrete class, not superclasses. Reflection gives no
        // fixed order, so several init methods must not depend on running in sequence.
        for (Method method : getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(InjectInit.class)) {
                try {
                    // Needed so that private init methods can be invoked.
                    method.setAccessible(true);
                    method.invoke(this);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    // Rethrows the init method's own exception as the cause instead of the
                    // reflective wrapper, so the real failure shows in the stack trace.
                    throw new RuntimeException(e.getCause());
                }
            }
        }
    }

    /**
     * This and the methods below only rename parent helpers; several pairs call the same helper.
     */
    public void goBack() {
        onBackPressed();
    }

    public int dimenToPx(int dimenId) {
        return getDimen(dimenId);
    }

    public void showLoadingDialog() {
        showProgress();
    }

    public void showLoadingDialog(String message) {
        showProgress(message);
    }

    public void showLoading(String message) {
        showProgress(message);
    }

    public void dismissLoadingDialog() {
        cancelProgress();
    }

    public void dismissProgress() {
        cancelProgress();
    }

    public void showKeyboard(View view) {
        showSoftInputMethod(view);
    }

    public void showSoftInput(View view) {
        showSoftInputMethod(view);
    }

    public void hideKeyboard(View view) {
        hideSoftInputMethod(view);
    }

    public void hideSoftInput(View view) {
        hideSoftInputMethod(view);
    }
}
