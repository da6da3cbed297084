package com.galbenia.activity.field;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bm.pollutionmap.bean.UserInfo;
import com.bm.pollutionmap.http.GetQuickLoginApi;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.http.api.GetQuickCodeApi;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.galbenia.activity.AppTest;
import com.galbenia.activity.config.AppConfig;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import standin.Db;

/** Shared bits of the field-job tests: log in through the app's code login, wait for a text. */
public abstract class FieldTest extends AppTest {

    /** Logs a phone in with the code the server "sent" to it, through the calls and stores of QuickLoginActivity's code login. */
    static String login(String phone) {
        new GetQuickCodeApi(phone).execute();
        waitFor("the sms code", () -> code(phone) != null);
        UserInfo[] user = new UserInfo[1];
        new GetQuickLoginApi(phone, code(phone)).setCallback(new BaseV2Api.INetCallback<UserInfo>() {
            @Override
            public void onSuccess(String sign, UserInfo data) {
                user[0] = data;
            }
        }).execute();
        waitFor("the login", () -> user[0] != null);
        Context c = RuntimeEnvironment.getApplication();
        String id = String.valueOf(user[0].getId());
        AppConfig.INSTANCE.setUserId(id);
        AppConfig.INSTANCE.setLogin(true);
        PreferenceUtil.saveUserId(c, id);
        PreferenceUtil.saveUserMiYAO(c, user[0].getUsermiyao());
        PreferenceUtil.saveLoginStatus(c, true);
        return id;
    }

    private static String code(String phone) {
        String code = null;
        synchronized (Db.class) {
            for (Map<String, Object> c : Db.table("codes")) if (phone.equals(c.get("target"))) code = (String) c.get("code");
        }
        return code;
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
