/*
 * Activates a company account by its mail address on CompanyActivationActivity, then logs in with
 * that address and the password set earlier. The test types the address, asks for the code, reads
 * it from Db through codeSentTo and submits, expecting RESULT_OK. Logging in with the mail must
 * land on the same user id as the account that was logged in before activation.
 */
package com.galbenia.activity.account;

import static com.galbenia.activity.account.Accounts.binding;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.bm.pollutionmap.util.PreferenceUtil;
import com.galbenia.activity.AppTest;
import com.galbenia.activity.databinding.ActivityCompanyActivationBinding;
import com.galbenia.activity.ui.company.CompanyActivationActivity;
import com.galbenia.activity.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Activate a company account by its e-mail address. */
public class CompanyTest extends AppTest {

    @Test
    public void activatingBindsTheMailSoItLogsIn() {
        Accounts.loggedIn("abc12345");
        String id = PreferenceUtil.getUserId(RuntimeEnvironment.getApplication()), mail = "office" + id + "@company.example";
        CompanyActivationActivity activate = Robolectric.buildActivity(CompanyActivationActivity.class).setup().get();
        ActivityCompanyActivationBinding b = binding(activate);
        b.activationCodeEt.setText(mail); // the screen reads the address from this field and the code from activationNameEt
        // This click asks for the code; codeSentTo then waits for it to reach the codes table.
        b.activationTitleTv.performClick();
        b.activationNameEt.setText(Accounts.codeSentTo(mail));
        b.activationSubmitBtn.performClick();
        waitFor("the activation", activate::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activate).getResultCode());

        LoginActivity login = Accounts.submitLogin(mail, "abc12345");
        waitFor("the login by mail", login::isFinishing);
        assertEquals(id, PreferenceUtil.getUserId(login));
    }
}
