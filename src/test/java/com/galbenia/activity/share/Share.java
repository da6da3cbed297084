package com.galbenia.activity.share;

import static com.galbenia.activity.AppTest.waitFor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galbenia.activity.config.AppConfig;
import com.galbenia.activity.ui.login.QuickLoginActivity;

import org.robolectric.Robolectric;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

import standin.Db;

/** Shared steps of the share tests. */
final class Share {
    /** Lays a list out on a large screen and returns the row at a position. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Logs a phone in with the quick-login screen's own send-code and code-login steps (its buttons are wired to ids
     * its layout lacks, so the steps are called directly); the code is the one the server logged. Returns the user id.
     */
    static String logIn(String phone) throws Exception {
        QuickLoginActivity a = Robolectric.buildActivity(QuickLoginActivity.class).setup().get();
        call(a, "sendCode", "86," + phone);
        String[] code = new String[1];
        waitFor("the sms code", () -> {
            for (Map<String, Object> c : new ArrayList<>(Db.table("codes"))) if (phone.equals(c.get("target"))) code[0] = (String) c.get("code");
            return code[0] != null;
        });
        call(a, "login", "86," + phone, code[0]);
        waitFor("login", a::isFinishing);
        return AppConfig.INSTANCE.getUserId();
    }

    private static void call(Object o, String name, String... args) throws Exception {
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        Method m = o.getClass().getDeclaredMethod(name, types);
        m.setAccessible(true);
        m.invoke(o, (Object[]) args);
    }
}
