package com.galbenia.activity.field;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galbenia.activity.AppTest;
import com.galbenia.activity.account.Accounts;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** Shared bits of the field-job tests: log in through the app's code login, wait for a text. */
public abstract class FieldTest extends AppTest {

    /** Logs a phone in through the app's code login. */
    static String login(String phone) {
        return Accounts.codeLogin(phone);
    }

    /** A JPEG photo in the app's cache, as the picture picker hands it on. */
    static String photo() throws Exception {
        File f = File.createTempFile("photo", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f.getPath();
    }

    static void see(Activity a, String text) {
        waitFor(text, () -> findText(a, text) != null);
    }

    /** Clicks the list row (the RecyclerView child) that shows the text. */
    static void tapRow(Activity a, String text) {
        see(a, text);
        View v = findText(a, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
    }

    static Intent started(Activity a, Class<?> type) {
        Intent i = shadowOf(a).getNextStartedActivity();
        org.junit.Assert.assertEquals(type.getName(), i.getComponent().getClassName());
        return i;
    }
}
