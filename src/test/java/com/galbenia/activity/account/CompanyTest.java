/*
 * Drives CompanyActivationActivity through its view binding. A logged-in user asks for a code for
 * a company address, types that code and submits, and the screen has to finish with RESULT_OK. The
 * first test then logs in with that address and the account's password and expects the same user
 * id back. The second test holds the server's code check open with two latches so that it can
 * change the address field during the request, and then expects the address that was checked to be
 * the one stored.
 */
package com.galbenia.activity.account;

import static com.galbenia.activity.account.Accounts.binding;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.bm.pollutionmap.util.PreferenceUserUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.galbenia.activity.AppTest;
import com.galbenia.activity.databinding.ActivityCompanyActivationBinding;
import com.galbenia.activity.ui.company.CompanyActivationActivity;
import com.galbenia.activity.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Activate a company account by its e-mail address. */
public class CompanyTest extends AppTest {

    @Test
    public void activatingBindsTheMailSoItLogsIn() {
        Accounts.loggedIn("abc12345");
        // Building the address from the account's user id ties it to this account alone, which the
        // login by mail checks.
        String id = PreferenceUtil.getUserId(RuntimeEnvironment.getApplication()), mail = "office" + id + "@company.example";
        CompanyActivationActivity activate = Robolectric.buildActivity(CompanyActivationActivity.class).setup().get();
        ActivityCompanyActivationBinding b = binding(activate);
        b.activationCodeEt.setText(mail); // the screen reads the address from this field and the code from activationNameEt
        // Tapping the title view requests a code for the address now in activationCodeEt;
        // codeSentTo then gives back the code sent to that address.
        b.activationTitleTv.performClick();
        b.activationNameEt.setText(Accounts.codeSentTo(mail));
        b.activationSubmitBtn.performClick();
        waitFor("the activation", activate::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activate).getResultCode());

        LoginActivity login = Accounts.submitLogin(mail, "abc12345");
        waitFor("the login by mail", login::isFinishing);
        assertEquals(id, PreferenceUtil.getUserId(login));
    }

    @Test
    public void theMailWhoseCodeWasCheckedIsBoundWhenTheFieldChangesMeanwhile() {
        Accounts.loggedIn("abc12345");
        String id = PreferenceUtil.getUserId(RuntimeEnvironment.getApplication()), mail = "office" + id + "@company.example";
        CompanyActivationActivity activate = Robolectric.buildActivity(CompanyActivationActivity.class).setup().get();
        ActivityCompanyActivationBinding b = binding(activate);
        b.activationCodeEt.setText(mail);
        b.activationTitleTv.performClick();
        b.activationNameEt.setText(Accounts.codeSentTo(mail));
        // checking opens once the route has received the code check; edited opens after the field
        // has been changed. Only then does the route answer, so the edit falls inside the request.
        CountDownLatch checking = new CountDownLatch(1), edited = new CountDownLatch(1);
        withRoute("ModifyUser_EmailValidateCode", real -> req -> {
            checking.countDown();
            // The wait is bounded at 20 seconds, so the route still answers through the real
            // handler if edited never opens.
            edited.await(20, TimeUnit.SECONDS);
            return real.handle(req);
        }, () -> {
            b.activationSubmitBtn.performClick();
            waitFor("the code check", () -> checking.getCount() == 0);
            b.activationCodeEt.setText("other" + id + "@company.example"); // the user edits the address while the code is checked
            edited.countDown();
            waitFor("the activation", activate::isFinishing);
        });
        assertEquals(Activity.RESULT_OK, shadowOf(activate).getResultCode());
        // The stored e-mail has to be the address that went out with the code, not the edited text
        // now in the field.
        assertEquals(mail, PreferenceUserUtils.getEmail(activate));
    }
}
