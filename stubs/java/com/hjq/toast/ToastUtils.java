// Stand-in for ToastUtils (com.hjq.toast), which no registry here serves: shows an android.widget.Toast on the main thread.
package com.hjq.toast;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Context sContext;
    private static Toast sToast;

    private ToastUtils() {
    }

    public static void init(Application application) {
        sContext = application;
    }

    public static void show(CharSequence text) {
        // Before init() this stub silently shows nothing, where ToastUtils throws an
        // IllegalStateException.
        if (sContext == null || text == null) {
            return;
        }
        HANDLER.post(() -> {
            if (sToast != null) {
                sToast.cancel();
            }
            sToast = Toast.makeText(sContext, text, Toast.LENGTH_SHORT);
            sToast.show();
        });
    }

    public static void show(int resId) {
        if (sContext != null) {
            show(sContext.getText(resId));
        }
    }

    public static void cancel() {
        HANDLER.post(() -> {
            if (sToast != null) {
                sToast.cancel();
                sToast = null;
            }
        });
    }
}
