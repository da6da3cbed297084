/*
 * Covers deactivating the account and saving a volunteer code. Deactivation goes through two
 * dialogs in turn, first the confirmation and then a notice that the account is gone, each closed
 * with its btn_commit. It ends with a fresh login attempt to show the account no longer exists.
 * volunteer builds the volunteer screen with the code as an intent extra and taps next, leaving
 * the outcome to be read from toasts and from whether the screen finishes.
 */
package com.galbenia.activity.account;

import static com.galbenia.activity.account.Accounts.binding;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.bm.pollutionmap.util.PreferenceUtil;
import com.galbenia.activity.AppTest;
import com.galbenia.activity.R;
import com.galbenia.activity.databinding.ActivityDeactivationBinding;
import com.galbenia.activity.ui.login.LoginActivity;
import com.galbenia.activity.ui.mine.setting.user.DeactivationActivity;
import com.galbenia.activity.ui.mine.setting.user.VolunteerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Account profile: the volunteer code, deactivating the account. */
public class ProfileTest extends AppTest {

    @Test
    public void deactivatingRemovesTheAccountAndLogsOut() {
        String phone = Accounts.loggedIn("abc12345");
        DeactivationActivity deactivate = Robolectric.buildActivity(DeactivationActivity.class).setup().get();
        ((ActivityDeactivationBinding) binding(deactivate)).headerText.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(deactivate.getString(R.string.str_1303), ((TextView) confirm.findViewById(R.id.dialog_title)).getText().toString()); // the confirm says what it asks
        confirm.findViewById(R.id.btn_commit).performClick();
        // After the confirmation, the latest dialog is a second one, the notice; the wait holds
        // until that notice is showing.
        waitFor("the notice that the account is gone", () -> ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_commit).performClick();
        // Only committing the notice finishes the screen with RESULT_OK and clears the local
        // login.
        waitFor("the local logout", deactivate::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(deactivate).getResultCode());
        assertFalse(Accounts.isLoggedIn());
        assertEquals("-1", PreferenceUtil.getUserId(deactivate));

        // Logging in again with the old phone and password must be refused as an unknown account,
        // and the login screen stays open.
        LoginActivity login = Accounts.submitLogin(phone, "abc12345");
        waitFor("the login refused", () -> "账号不存在".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(login.isFinishing());
    }

    private static VolunteerActivity volunteer(String code) {
        // The code is given as the "code" extra, so the screen starts with it already filled in
        // and needs no typing.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VolunteerActivity.class).putExtra("code", code);
        VolunteerActivity a = Robolectric.buildActivity(VolunteerActivity.class, intent).setup().get();
        findText(a, a.getString(R.string.next)).performClick();
        return a;
    }

    @Test
    public void volunteerCodeIsSavedAndAShortOneRefused() {
        Accounts.loggedIn("abc12345");
        // A 5-digit code breaks the length rule: the strVolunteerMsg2 toast appears and the screen
        // stays open.
        VolunteerActivity shortCode = volunteer("12345");
        waitFor("the length rule", () -> shortCode.getString(R.string.strVolunteerMsg2).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(shortCode.isFinishing());
        // An 18-character code passes the rule, is saved, and the screen closes with a saved
        // notice.
        VolunteerActivity a = volunteer("110101199001011234");
        waitFor("the code saved", a::isFinishing);
        assertEquals("志愿者编号已保存", String.valueOf(ShadowToast.getTextOfLatestToast()));
    }
}
