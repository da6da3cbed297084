/*
 * Before each test, a new user is inserted into the Db users table and signed in through
 * LoginActivity. This leaves userId for subclasses to key their rows by. The static helpers wrap
 * AppTest's waitFor and findText, so tests wait for text, toasts and rows rather than assume
 * timing. Each next screen is built from the last intent the previous one started.
 */
package com.galbenia.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galbenia.activity.AppTest;
import com.galbenia.activity.account.Accounts;
import com.galbenia.activity.ui.login.LoginActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.Db;

/** The mine tests: a fresh account on the stand-in server, signed in through the login screen. */
public abstract class MineTest extends AppTest {
    protected String userId;

    @Before
    public void logIn() {
        // The phone number grows with the size of the users table, so each test gets a new user.
        // With 3 users it is 13910000003. The same string is the password.
        String phone = "139" + (10_000_000 + Db.table("users").size());
        userId = Db.insert("users", row("phone", phone, "email", "", "password", phone, "nickname", "T" + phone, "avatar", "", "sex", "0",
                "des", "", "regTime", "2026-01-01 08:00:00", "usertype", 0, "volunteer", "")).get("id").toString();
        LoginActivity login = Accounts.submitLogin(phone, phone);
        // The login screen finishes on success, and the saved login status then confirms it.
        waitFor("the login", login::isFinishing);
        assertTrue(PreferenceUtil.getLoginStatus(RuntimeEnvironment.getApplication()));
    }

    /**
     * Builds a map from alternating key and value arguments: row("a", 1, "b", 2) gives {a=1, b=2}.
     * Keys must be Strings, and an odd count throws ArrayIndexOutOfBoundsException on the last
     * key.
     */
    protected static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** Gives the user score points, as the server's score tasks do. */
    protected void addScore(int points) {
        Db.insert("scores", row("userid", userId, "task", "test", "day", java.time.LocalDate.now().toString(), "points", points, "time", ""));
    }

    protected static TextView shown(Activity activity, String text) {
        TextView[] t = new TextView[1];
        // The one-element array carries the found view out of the lambda.
        waitFor(text, () -> (t[0] = findText(activity, text)) != null);
        return t[0];
    }

    protected static void toasted(String text) {
        waitFor("the toast " + text, () -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** Clicks the list row that holds the view. */
    protected static void clickRow(View inRow) {
        View v = inRow;
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
    }

    /** Opens the screen the activity started, checking it is of the type. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(type, i).setup().get();
    }

    /** Taps the named row of the picker the field opens and hands the picker's answer back to the screen. */
    protected static void pick(Activity screen, View field, Class<? extends Activity> type, int listId, String name) {
        field.performClick();
        // The intent is peeked before next consumes it, so the result can be delivered against the
        // request that started the picker.
        Intent asked = shadowOf(screen).peekNextStartedActivity();
        Activity picker = next(screen, type);
        RecyclerView list = picker.findViewById(listId);
        waitFor(name, () -> {
            List<?> rows = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
            for (int i = 0; i < rows.size(); i++) {
                Object r = rows.get(i);
                // A row is a CityBean or else a Space. Scrolling to the match binds its view so
                // findText can reach it.
                if (name.equals(r instanceof CityBean ? ((CityBean) r).getCityName() : ((Space) r).getName())) list.scrollToPosition(i);
            }
            return findText(picker, name) != null;
        });
        clickRow(findText(picker, name));
        // Hands back whatever result code and intent the picker set when its row was clicked.
        shadowOf(screen).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }
}
