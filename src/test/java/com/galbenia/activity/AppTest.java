package com.galbenia.activity;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bm.pollutionmap.http.api.BaseApi;
import com.galbenia.activity.base.App;
import com.galbenia.activity.utils.SpUtils;
import com.kongzue.dialogx.interfaces.BaseDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;
import java.util.function.UnaryOperator;

import standin.StandInServer;

/** Base of the app's tests: the stand-in server runs and the app's hosts point at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @Before
    public void startServer() throws Exception {
        StandInServer.start();
    }

    /** Each test gets a new App: the app's write-once instance, its store and DialogX's main thread are let go. */
    @After
    public void forgetApp() {
        ReflectionHelpers.setField(ReflectionHelpers.getStaticField(App.class, "instance$delegate"), "value", null);
        ReflectionHelpers.setStaticField(SpUtils.class, "instance", null);
        BaseDialog.cleanContext();
        ReflectionHelpers.setStaticField(BaseDialog.class, "mMainHandler", null);
        ReflectionHelpers.setStaticField(BaseDialog.class, "uiThread", null);
    }

    /** Runs body while the named stand-in route answers through what stand makes of the real one, which is put back after. */
    public static void withRoute(String name, UnaryOperator<StandInServer.Handler> stand, Runnable body) {
        Map<String, StandInServer.Handler> routes = ReflectionHelpers.getStaticField(StandInServer.class, "ROUTES");
        StandInServer.Handler real = routes.get(name);
        StandInServer.route(name, stand.apply(real));
        try {
            body.run();
        } finally {
            StandInServer.route(name, real);
        }
    }

    /** A JPEG photo in the app's cache, as the picture picker or the camera hands it on. */
    public static String photo() throws Exception {
        File f = File.createTempFile("photo", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f.getPath();
    }

    /** Runs the main looper (and lets background requests finish) until the condition holds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Waits until the app's request worker has no request left, then runs what the answers posted to the main thread. */
    public static void waitForLateAnswer() {
        ThreadPoolExecutor requests = ReflectionHelpers.getStaticField(BaseApi.class, "WORKER");
        waitFor("the late answer", () -> requests.getActiveCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first visible view under root whose text contains the given text, or null. */
    public static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = findText(g.getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The dialog's button: the last view whose text is exactly the text (the page or the message above it may hold the same word). */
    public static View exact(View root, String text) {
        View found = root instanceof TextView && text.equals(((TextView) root).getText().toString()) ? root : null;
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            View v = exact(((ViewGroup) root).getChildAt(i), text);
            if (v != null) found = v;
        }
        return found;
    }

    public static TextView findText(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text);
    }
}
