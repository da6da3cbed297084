/*
 * Runs one JUnit test under Robolectric as a program. The test starts StandInServer, launches
 * WelcomeAc, advances the clock, then prints the visible view tree of the activity and of any
 * showing dialog, and can save a PNG of the activity. The process exits with 0 only when the test
 * passed.
 */
package com.galbenia.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galbenia.activity.ui.WelcomeAc;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

import standin.StandInServer;

/** The start: runs the app under Robolectric with the stand-in server, launches WelcomeAc and prints what it shows. */
public class RunApp {
    public static void main(String[] args) {
        // the app's users' device: China's time, as the tests' JVM has it (pom.xml)
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Shanghai"));
        System.exit(JUnitCore.runClasses(Start.class).wasSuccessful() ? 0 : 1);
    }

    /**
     * NATIVE graphics mode makes drawing produce real pixels, which the screenshot needs.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Start {
        @Test
        public void start() throws Exception {
            StandInServer.start();
            // setup() takes the activity through creation to resumed and visible.
            Activity activity = Robolectric.buildActivity(WelcomeAc.class).setup().get();
            // the splash shows the privacy dialog after a second
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500));
            System.out.println("launched " + activity.getClass().getName() + " in " + activity.getApplication().getClass().getName());
            print(activity.getWindow().getDecorView(), "");
            // Only the latest dialog is checked, and it is printed only while it is showing.
            android.app.Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("dialog:");
                print(dialog.getWindow().getDecorView(), "  ");
            }
            // Set with -Dscreenshot=<path>; without it no image is written.
            String png = System.getProperty("screenshot");
            if (png != null) {
                View root = activity.getWindow().getDecorView();
                // At least 1×1, since createBitmap rejects a zero width or height, as a view has
                // before layout.
                Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                try (FileOutputStream out = new FileOutputStream(png)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("screenshot: " + png);
            }
        }

        private static void print(View v, String indent) {
            // Hidden views and all their children are left out.
            if (v.getVisibility() != View.VISIBLE) return;
            // Views without a positive id print no name; a positive id is looked up as a resource
            // entry name.
            String id = v.getId() > 0 ? " #" + v.getResources().getResourceEntryName(v.getId()) : "";
            // Empty text prints nothing; other text is quoted, giving a line such as TextView
            // "Hello".
            String text = v instanceof TextView && ((TextView) v).getText().length() > 0 ? " \"" + ((TextView) v).getText() + "\"" : "";
            System.out.println(indent + v.getClass().getSimpleName() + id + text);
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), indent + "  ");
            }
        }
    }
}
