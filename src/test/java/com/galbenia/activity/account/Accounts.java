/*
 * Shared steps for the account tests, driving the app's own API classes and screens instead of
 * writing users directly. A fresh phone comes from a process-wide counter, and every verification
 * code is read back from the "codes" table of Db, which is where the server records what it sent.
 * run executes one API call and turns its failure message into an AssertionError, so helpers like
 * createAccount and bindMail fail fast on a server refusal. Login helpers fill and submit the real
 * login screens and wait for them to finish; codeLogin reaches the quick-login screen's private
 * steps by reflection. Logged-in state is read back through PreferenceUtil.
 */
package com.galbenia.activity.account;

import static com.galbenia.activity.AppTest.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bm.pollutionmap.http.ApiUserUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.http.api.BindEmailApi;
import com.bm.pollutionmap.http.api.BindEmailValidateCodeApi;
import com.bm.pollutionmap.http.api.GetBindEmailCodeApi;
import com.bm.pollutionmap.http.api.GetMailApi;
import com.bm.pollutionmap.http.api.GetRegisterCodeApi;
import com.bm.pollutionmap.http.api.RegisterApi;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.galbenia.activity.R;
import com.galbenia.activity.base.BaseActivity;
import com.galbenia.activity.databinding.AcLoginUserBinding;
import com.galbenia.activity.ui.login.LoginActivity;
import com.galbenia.activity.ui.login.QuickLoginActivity;
import com.galbenia.activity.ui.mine.setting.SettingsActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import standin.Db;

/** Shared steps of the account tests: a fresh phone, the code the server sent, an account, a login. */
public final class Accounts {
    /**
     * Seeded from nanoTime so separate runs start at different numbers; the atomic increment keeps
     * phones distinct within a run even across threads.
     */
    private static final AtomicInteger NEXT = new AtomicInteger((int) (System.nanoTime() % 10_000_000));

    static String newPhone() {
        // The modulo keeps the suffix to eight digits, so a counter of 1234568 gives
        // "13701234568", always 11 characters.
        return String.format("137%08d", NEXT.incrementAndGet() % 100_000_000);
    }

    /** The last code the server sent to a phone or address (what the user reads in the SMS or mail). */
    static String codeSentTo(String target) {
        String[] code = new String[1];
        waitFor("a code for " + target, () -> {
            // A copy of the table is scanned; every matching row overwrites code[0], so the last
            // code sent to the target is the one returned.
            for (Map<String, Object> c : new ArrayList<>(Db.table("codes"))) if (target.equals(c.get("target"))) code[0] = (String) c.get("code");
            return code[0] != null;
        });
        return code[0];
    }

    /** An account on the server, made through the app's own register calls (the app stays logged out). */
    static void createAccount(String phone, String password) {
        // The register code must be requested before RegisterApi, because codeSentTo waits for the
        // row that request creates.
        run(new GetRegisterCodeApi("86," + phone));
        run(new RegisterApi("86," + phone, password, "", codeSentTo(phone)));
    }

    /** Binds a mail address to the logged-in account through the app's own bind calls. */
    static void bindMail(String mail) {
        // The user id comes from the stored login, so a user must already be logged in; the three
        // calls request, verify, then bind, in that order.
        String id = PreferenceUtil.getUserId(RuntimeEnvironment.getApplication());
        run(new GetBindEmailCodeApi(mail, id));
        run(new BindEmailValidateCodeApi(mail, codeSentTo(mail)));
        run(new BindEmailApi(mail, id));
    }

    /** A new company account (registered by the app's own company calls with a verified mail), logged in; returns its phone. */
    static String companyLoggedIn(String company, String city) {
        // The account is made and logged in first because the company calls need its user id; the
        // mail address embeds that id so each run uses a new one.
        String phone = loggedIn("abc12345"), id = PreferenceUtil.getUserId(RuntimeEnvironment.getApplication()), mail = "office" + id + "@company.example";
        run(new GetMailApi(mail, id));
        String code = codeSentTo(mail);
        List<String> result = new ArrayList<>();
        // Unlike run, this callback's answer is only awaited, not checked.
        ApiUserUtils.registerCompany(id, company, city, "0", mail, code, "0", "1", "0", "91330100TEST" + id, "", "", new BaseApi.INetCallback<String>() {
            @Override
            public void onSuccess(String sign, String json) {
                result.add("ok");
            }

            @Override
            public void onFail(String sign, String msg) {
                result.add(msg);
            }
        });
        waitFor("the company registration", () -> !result.isEmpty());
        // Logging in again afterwards makes the stored login state pick up the company
        // registration.
        LoginActivity login = submitLogin(phone, "abc12345");
        waitFor("the login as a company", login::isFinishing);
        return phone;
    }

    private static <T> void run(BaseApi<T> api) {
        List<String> result = new ArrayList<>();
        api.setCallback(new BaseV2Api.INetCallback<T>() {
            @Override
            public void onSuccess(String sign, T t) {
                result.add("ok");
            }

            @Override
            public void onFail(String sign, String msg) {
                result.add(msg);
            }
        });
        // Only the first answer is used; any answer other than "ok" is the server's message and
        // becomes the assertion failure.
        api.execute();
        waitFor("the answer to " + api.getClass().getSimpleName(), () -> !result.isEmpty());
        if (!"ok".equals(result.get(0))) throw new AssertionError(result.get(0));
    }

    @SuppressWarnings("unchecked")
    static <B extends ViewBinding> B binding(Activity activity) {
        // The caller picks B by the type it assigns to, so a wrong binding type fails with
        // ClassCastException there, not here; the activity must extend BaseActivity.
        return (B) ((BaseActivity<?>) activity).getMBinding();
    }

    /** Types the account and password into the password login screen, ticks the agreement and submits. */
    public static LoginActivity submitLogin(String account, String password) {
        // Each call builds a new login screen, so the same helper can log in again after an
        // earlier login.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).setup().get();
        AcLoginUserBinding b = binding(login);
        b.passwordEdit.setText(account); // the screen sends this field as the user name, accountEdit as the password
        b.accountEdit.setText(password);
        // The agreement box must be ticked, otherwise the screen refuses with a toast (see
        // LoginTest).
        b.rememberCheckBox.setChecked(true);
        b.submitButton.performClick();
        return login;
    }

    /** A new account, logged in through the password login screen; returns its phone. */
    public static String loggedIn(String password) {
        String phone = newPhone();
        createAccount(phone, password);
        LoginActivity login = submitLogin(phone, password);
        waitFor("the login", login::isFinishing);
        return phone;
    }

    /** Asks for an SMS code and logs in with it (or with the given wrong code) through the quick-login screen's own steps. */
    static void codeLogin(QuickLoginActivity quick, String phone, String wrongCode) {
        try {
            // Both methods are private, so a rename or signature change surfaces as a
            // ReflectiveOperationException, rethrown below as an AssertionError.
            Method send = QuickLoginActivity.class.getDeclaredMethod("sendCode", String.class);
            Method login = QuickLoginActivity.class.getDeclaredMethod("login", String.class, String.class);
            send.setAccessible(true);
            login.setAccessible(true);
            send.invoke(quick, "86," + phone);
            // String.valueOf turns a missing toast into "null", so the wait keeps polling instead
            // of throwing.
            waitFor("the screen told of the code", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("验证码已发送"));
            String code = codeSentTo(phone);
            // A null wrongCode means the real code from the codes table is entered.
            login.invoke(quick, "86," + phone, wrongCode != null ? wrongCode : code);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs a phone in by SMS code through the quick-login screen; returns the user id. */
    public static String codeLogin(String phone) {
        QuickLoginActivity quick = Robolectric.buildActivity(QuickLoginActivity.class).setup().get();
        codeLogin(quick, phone, null);
        waitFor("the code login", quick::isFinishing);
        return PreferenceUtil.getUserId(RuntimeEnvironment.getApplication());
    }

    /** A new phone logged in by SMS code. */
    static String loggedInByCode() {
        String phone = newPhone();
        codeLogin(phone);
        return phone;
    }

    /** Logs out through the settings screen's last row; returns the settings screen. */
    static SettingsActivity logOut() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        RecyclerView list = settings.findViewById(R.id.recycler_view_09fa);
        // Scrolling to the last item makes the list bind the logout row, which otherwise may not
        // exist as a view yet.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        View[] logout = new View[1];
        waitFor("the logout row", () -> (logout[0] = settings.findViewById(R.id.tv_logout)) != null);
        logout[0].performClick();
        waitFor("the logout", settings::isFinishing);
        return settings;
    }

    static boolean isLoggedIn() {
        return PreferenceUtil.getLoginStatus(RuntimeEnvironment.getApplication());
    }
}
