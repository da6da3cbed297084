/*
 * Exercises the password flows under Robolectric: reset by a phone or mail code, a first password
 * on a code-login account, the change screen's confirmation check, and the chooser that starts a
 * reset screen. Each test fills the screen's binding fields and taps its button. It then proves
 * the result by logging in through Accounts.submitLogin, or by reading the latest toast or the
 * chooser's result. Accounts creates the accounts and reads the codes sent to a phone or mail, so
 * no code is typed by hand.
 */
package com.galbenia.activity.account;

import static com.galbenia.activity.account.Accounts.binding;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.galbenia.activity.AppTest;
import com.galbenia.activity.R;
import com.galbenia.activity.databinding.AcForgetpasswordByBinding;
import com.galbenia.activity.databinding.AcForgetpasswordByEmailBinding;
import com.galbenia.activity.databinding.IpeSetingPasswordLayoutBinding;
import com.galbenia.activity.databinding.AcForgetpasswordByPhoneBinding;
import com.galbenia.activity.databinding.AcModifyPasswordBinding;
import com.galbenia.activity.ui.login.ForgetPasswordByActivity;
import com.galbenia.activity.ui.login.ForgetPasswordByEmailActivity;
import com.galbenia.activity.ui.login.ForgetPasswordByPhoneActivity;
import com.galbenia.activity.ui.login.LoginActivity;
import com.galbenia.activity.ui.login.ModifyPasswordActivity;
import com.galbenia.activity.ui.mine.setting.user.SettingPasswordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Forgot, set or change the password: the reset chooser, reset by phone or by mail, first password of a code account, the change's checks. */
public class PasswordTest extends AppTest {

    /** The new password's fields hide it as typed. */
    private static void hidden(EditText... fields) {
        // Every given field must use PasswordTransformationMethod; a call with no fields passes.
        for (EditText f : fields) assertTrue(f.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void resetByPhoneCodeSetsTheNewPassword() {
        String phone = Accounts.newPhone();
        Accounts.createAccount(phone, "abc12345");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForgetPasswordByPhoneActivity.class).putExtra(ForgetPasswordByPhoneActivity.TYPE, 1);
        ForgetPasswordByPhoneActivity reset = Robolectric.buildActivity(ForgetPasswordByPhoneActivity.class, intent).setup().get();
        AcForgetpasswordByPhoneBinding b = binding(reset);
        b.editText3.setText(phone);
        // Tapping textView asks for a code, so it must come before codeSentTo reads the code sent
        // to that phone.
        b.textView.performClick();
        b.editText1.setText(Accounts.codeSentTo(phone));
        b.editText4.setText("new12345");
        b.editText2.setText("new12345");
        hidden(b.editText2, b.editText4);
        b.button.performClick();
        // The reset screen finishing is the sign that the reset succeeded.
        waitFor("the reset", reset::isFinishing);

        // The old password must now be refused: the login screen stays open and its toast reads
        // 密码错误.
        LoginActivity old = Accounts.submitLogin(phone, "abc12345");
        waitFor("the old password refused", () -> !old.isFinishing() && "密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The new password must close the login screen and leave a user logged in.
        LoginActivity login = Accounts.submitLogin(phone, "new12345");
        waitFor("the login with the new password", login::isFinishing);
        assertTrue(Accounts.isLoggedIn());
    }

    @Test
    public void resetByMailCodeSetsTheNewPassword() {
        Accounts.loggedIn("abc12345");
        // Putting a new phone number inside the address gives each run a mail that is not yet
        // bound.
        String mail = "me" + Accounts.newPhone() + "@mail.example";
        // The mail is bound to the logged-in account first, so the reset has an account to find.
        Accounts.bindMail(mail);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForgetPasswordByEmailActivity.class).putExtra("title_type", 1);
        ForgetPasswordByEmailActivity reset = Robolectric.buildActivity(ForgetPasswordByEmailActivity.class, intent).setup().get();
        AcForgetpasswordByEmailBinding b = binding(reset);
        b.editText3.setText(mail);
        b.textView.performClick();
        b.editText1.setText(Accounts.codeSentTo(mail));
        b.editText2.setText("mail1234");
        b.editText4.setText("mail1234");
        hidden(b.editText2, b.editText4);
        b.button.performClick();
        waitFor("the reset", reset::isFinishing);
        LoginActivity login = Accounts.submitLogin(mail, "mail1234");
        waitFor("the login with the new password", login::isFinishing);
    }

    @Test
    public void codeAccountSetsAPasswordOnlyWhenBothEntriesMatch() throws Exception {
        // The returned phone belongs to an account that logged in by code and has no password yet;
        // it is used at the end to log in with the password.
        String phone = Accounts.loggedInByCode();
        SettingPasswordActivity set = Robolectric.buildActivity(SettingPasswordActivity.class).setup().get();
        IpeSetingPasswordLayoutBinding b = binding(set);
        b.passwordInput.setText("set12345");
        // The confirmation differs only in its last digit. The complete button must be refused
        // with the str_0833 toast, and the screen stays open for a second try.
        b.confirmInput.setText("set12346");
        hidden(b.passwordInput, b.confirmInput);
        findText(set, set.getString(R.string.complete)).performClick();
        waitFor("the mismatch refused", () -> set.getString(R.string.str_0833).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // With both entries equal, the same button finishes the screen, and the phone can then log
        // in with set12345.
        b.confirmInput.setText("set12345");
        findText(set, set.getString(R.string.complete)).performClick();
        waitFor("the password set", set::isFinishing);
        LoginActivity login = Accounts.submitLogin(phone, "set12345");
        waitFor("the login with the password", login::isFinishing);
    }

    @Test
    public void changingThePasswordWithADifferentConfirmationSaysTheyDiffer() {
        ModifyPasswordActivity change = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        AcModifyPasswordBinding b = binding(change);
        b.oldPasswordEdit.setText("abc12345");
        b.newPasswordEdit.setText("new12345");
        // The new and confirm fields differ in their last digit, so saving must show the
        // password_confirm toast.
        b.confirmEdit.setText("new12346");
        findText(change, change.getString(R.string.str_save)).performClick();
        waitFor("the mismatch refused", () -> change.getString(R.string.password_confirm).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void chooserOpensAResetScreenAndClosesOnlyAfterAReset() {
        ForgetPasswordByActivity choose = Robolectric.buildActivity(ForgetPasswordByActivity.class).setup().get();
        AcForgetpasswordByBinding b = binding(choose);
        b.button1.performClick();
        Intent byPhone = shadowOf(choose).getNextStartedActivityForResult().intent;
        assertEquals(ForgetPasswordByPhoneActivity.class.getName(), byPhone.getComponent().getClassName());
        // A cancelled result from the phone screen must leave the chooser open.
        shadowOf(choose).receiveResult(byPhone, Activity.RESULT_CANCELED, null);
        assertFalse(choose.isFinishing());
        b.button2.performClick();
        Intent byMail = shadowOf(choose).getNextStartedActivityForResult().intent;
        assertEquals(ForgetPasswordByEmailActivity.class.getName(), byMail.getComponent().getClassName());
        // An OK result from the mail screen closes the chooser and passes RESULT_OK on to its
        // caller.
        shadowOf(choose).receiveResult(byMail, Activity.RESULT_OK, null);
        assertTrue(choose.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
    }
}
