/*
 * Tests the login and register screens against the server's routes. Each test builds an activity
 * with Robolectric, types into its view binding or clicks its views, and then polls with waitFor
 * for a finished activity, a toast or a visibility change, because the server's answers arrive
 * asynchronously. Success is read from the result code, the next started Activity and the user id
 * kept by PreferenceUtil. Refusals are read from the latest toast and from the screen staying
 * open. Accounts supplies new phone numbers, accounts, the sent codes and the logged-in check.
 */
package com.galbenia.activity.account;

import static com.galbenia.activity.account.Accounts.binding;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.bm.pollutionmap.util.PreferenceUtil;
import com.galbenia.activity.AppTest;
import com.galbenia.activity.R;
import com.galbenia.activity.databinding.AcLoginUserBinding;
import com.galbenia.activity.databinding.AcRegisterAccountBinding;
import com.galbenia.activity.databinding.ActivityQuickLoginBinding;
import com.galbenia.activity.ui.MainActivity;
import com.galbenia.activity.ui.login.LoginActivity;
import com.galbenia.activity.ui.login.QuickLoginActivity;
import com.galbenia.activity.ui.login.RegisterAccountActivity;
import com.galbenia.activity.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Log in (password, SMS code, one-key, third-party) and register an account. */
public class LoginTest extends AppTest {

    /**
     * String.valueOf turns a missing toast (null) into "null", so the check stays false instead of
     * throwing until the exact text is shown.
     */
    private static void waitForToast(String text) {
        waitFor("the toast " + text, () -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void passwordLoginStoresTheUserAndReturnsOk() {
        String phone = Accounts.newPhone();
        Accounts.createAccount(phone, "abc12345");
        LoginActivity login = Accounts.submitLogin(phone, "abc12345");
        waitFor("the login", login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(Accounts.isLoggedIn());
        // parseInt throws if the stored id is not a number, and the test also requires it to be
        // above zero.
        assertTrue(Integer.parseInt(PreferenceUtil.getUserId(login)) > 0);
    }

    @Test
    public void wrongPasswordIsRefusedAndNothingIsStored() {
        String phone = Accounts.newPhone();
        Accounts.createAccount(phone, "abc12345");
        // The account from above is used with a different password, so only the password is wrong.
        LoginActivity login = Accounts.submitLogin(phone, "abc99999");
        waitForToast("密码错误");
        // A refusal leaves the screen open and stores no login.
        assertFalse(login.isFinishing());
        assertFalse(Accounts.isLoggedIn());
    }

    @Test
    public void withoutTheAgreementOrAThirdPartyAppNoLoginStarts() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AcLoginUserBinding b = binding(login);
        // The phone number goes into passwordEdit and the password into accountEdit; the test
        // relies on that pairing of fields.
        b.passwordEdit.setText(Accounts.newPhone());
        b.accountEdit.setText("abc12345");
        // The agreement box is still unticked, so the submit stops at the t_desc_8 toast and no
        // request is made.
        b.submitButton.performClick();
        waitForToast(login.getString(R.string.t_desc_8));
        b.rememberCheckBox.setChecked(true);
        // With rememberCheckBox ticked, hintText goes on to the third-party sign-in, which ends at
        // the no-install toast because the test device has no such app.
        b.hintText.performClick();
        waitForToast(login.getString(R.string.no_qq_install_tint));
        assertFalse(login.isFinishing());
        assertFalse(Accounts.isLoggedIn());
    }

    @Test
    public void codeLoginNeedsTheSentCode() throws Exception {
        QuickLoginActivity quick = Robolectric.buildActivity(QuickLoginActivity.class).setup().get();
        String phone = Accounts.newPhone();
        // abcdef is not the code that was sent, so the server refuses it and nothing is stored.
        Accounts.codeLogin(quick, phone, "abcdef");
        waitForToast("验证码错误");
        assertFalse(Accounts.isLoggedIn());
        // The second try is made on the same screen, with null as the code, and this time the
        // login has to finish with RESULT_OK.
        Accounts.codeLogin(quick, phone, null);
        waitFor("the code login", quick::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(quick).getResultCode());
        assertTrue(Accounts.isLoggedIn());
    }

    @Test
    public void quickLoginsOtherWaysAnswer() {
        QuickLoginActivity quick = Robolectric.buildActivity(QuickLoginActivity.class).setup().get();
        ((ActivityQuickLoginBinding) binding(quick)).checkBox.setChecked(true);
        quick.findViewById(R.id.tv_login_qq).performClick();
        waitForToast(quick.getString(R.string.please_install_qq));
        quick.findViewById(R.id.tv_login_zhifubao).performClick();
        waitForToast("请先安装支付宝客户端");
        quick.findViewById(R.id.id_ac_quick_login).performClick();
        // The remaining entry does not log in at all: it only opens the password login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(quick).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void olderQuickLoginStartsNoAlipaySignInWithoutTheAgreement() {
        // Even with is_agree stored as true in SpUtils, the older screen answers the Alipay tap
        // with the agreement toast and starts nothing.
        SpUtils.getInstance().put("is_agree", true);
        com.bm.pollutionmap.activity.login.QuickLoginActivity quick =
                Robolectric.buildActivity(com.bm.pollutionmap.activity.login.QuickLoginActivity.class).setup().get();
        quick.findViewById(R.id.tv_login_zhifubao).performClick();
        waitForToast(quick.getString(R.string.login_agree_private_service));
        assertNull(shadowOf(quick).getNextStartedActivity());
    }

    @Test
    public void oneKeyLoginIsHiddenWhenTheOperatorRefuses() {
        QuickLoginActivity quick = Robolectric.buildActivity(QuickLoginActivity.class).setup().get();
        ActivityQuickLoginBinding b = binding(quick);
        // The operator's answer arrives later, so the test polls until tvWelcomeHome is GONE.
        waitFor("one-key login hidden", () -> b.tvWelcomeHome.getVisibility() == View.GONE);
        assertFalse(quick.isFinishing());
        assertFalse(Accounts.isLoggedIn());
    }

    @Test
    public void registeringWithTheSmsCodeLogsInAndOpensTheMainScreen() {
        String phone = Accounts.newPhone();
        RegisterAccountActivity register = Robolectric.buildActivity(RegisterAccountActivity.class).setup().get();
        AcRegisterAccountBinding b = binding(register);
        assertEquals(register.getString(R.string.i_agree), b.textView4.getText().toString()); // the agreement names both texts it links
        b.editText3.setText(phone);
        b.textView1.performClick();
        b.editText2.setText(Accounts.codeSentTo(phone));
        // substring(7) keeps the characters from index 7 on; for an 11-character number such as
        // 13800001234 this gives 1234, so the nickname is Tester1234.
        b.editText1.setText("Tester" + phone.substring(7));
        b.editText4.setText("abc12345");
        assertTrue(b.editText4.getTransformationMethod() instanceof PasswordTransformationMethod); // the password is hidden as typed
        b.checkBox.setChecked(true);
        b.button.performClick();
        waitFor("the login after registering", register::isFinishing);
        assertTrue(Accounts.isLoggedIn());
        // After registering, the screen finishes and starts MainActivity instead of returning a
        // result.
        assertEquals(MainActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        // The stored user id has to differ from "-1" once registering has logged the user in.
        assertNotEquals("-1", PreferenceUtil.getUserId(RuntimeEnvironment.getApplication()));
    }
}
