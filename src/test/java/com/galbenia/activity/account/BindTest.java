/*
 * Binds a phone or a mail address to a logged-in account through the bind screens, then proves the
 * binding by logging in with the new identifier. bindPhone fills the phone, requests the code,
 * types the code read from Db and submits, and each test waits for the screen to finish. Binding
 * the phone of another existing account has a different outcome: the logged-in user ends up as
 * that account's holder. User ids are read from PreferenceUtil before and after to compare
 * identities.
 */
package com.galbenia.activity.account;

import static com.galbenia.activity.account.Accounts.binding;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.bm.pollutionmap.util.PreferenceUtil;
import com.galbenia.activity.AppTest;
import com.galbenia.activity.databinding.AcBindEmailBinding;
import com.galbenia.activity.databinding.AcBindPhoneBinding;
import com.galbenia.activity.ui.login.BindEmailActivity;
import com.galbenia.activity.ui.login.BindPhoneActivity;
import com.galbenia.activity.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.Db;

/** Bind a phone or a mail address. */
public class BindTest extends AppTest {

    @Test
    public void bindingANewPhoneLetsTheAccountLogInWithIt() {
        Accounts.loggedIn("abc12345");
        // The id is taken before binding so the later login with the new phone can be checked
        // against the same account.
        String id = PreferenceUtil.getUserId(RuntimeEnvironment.getApplication()), phone = Accounts.newPhone();
        BindPhoneActivity bind = bindPhone(phone);
        waitFor("the binding", bind::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());

        LoginActivity login = Accounts.submitLogin(phone, "abc12345");
        waitFor("the login with the bound phone", login::isFinishing);
        assertEquals(id, PreferenceUtil.getUserId(login));
    }

    @Test
    public void bindingAnotherAccountsPhoneMergesIntoItAndLogsInAsIt() {
        String phone = Accounts.newPhone();
        Accounts.createAccount(phone, "abc12345");
        // The holder's id is read from the users table by phone; get() throws if createAccount
        // left no such row.
        String holder = Db.table("users").stream().filter(u -> phone.equals(u.get("phone"))).findFirst().get().get("id").toString();
        Accounts.loggedIn("abc12345");
        BindPhoneActivity bind = bindPhone(phone);
        waitFor("the merge and the login", bind::isFinishing);
        // After the merge the stored user is the phone's previous holder, not the account that was
        // logged in when binding started.
        assertEquals(holder, PreferenceUtil.getUserId(bind));
    }

    @Test
    public void bindingAMailLetsTheAccountLogInWithIt() {
        Accounts.loggedIn("abc12345");
        // Embedding the user id keeps the address unique to this account.
        String id = PreferenceUtil.getUserId(RuntimeEnvironment.getApplication()), mail = "me" + id + "@mail.example";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindEmailActivity.class).putExtra("userId", id);
        BindEmailActivity bind = Robolectric.buildActivity(BindEmailActivity.class, intent).setup().get();
        AcBindEmailBinding b = binding(bind);
        b.et2.setText(mail);
        // The send click must come before codeSentTo, which waits for the code row that click
        // makes the server write.
        b.btSend.performClick();
        b.eitEmail.setText(Accounts.codeSentTo(mail));
        b.text1.performClick();
        waitFor("the binding", bind::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());

        LoginActivity login = Accounts.submitLogin(mail, "abc12345");
        waitFor("the login with the bound mail", login::isFinishing);
        assertEquals(id, PreferenceUtil.getUserId(login));
    }

    /** The logged-in user's bind-phone page, the phone typed, its code asked for and entered, and submitted. */
    private static BindPhoneActivity bindPhone(String phone) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class)
                .putExtra("userId", Integer.parseInt(PreferenceUtil.getUserId(RuntimeEnvironment.getApplication())));
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
        AcBindPhoneBinding b = binding(bind);
        b.et2.setText(phone);
        b.btSend.performClick();
        b.eitPhone.setText(Accounts.codeSentTo(phone));
        b.text1.performClick();
        return bind;
    }
}
