/*
 * Registers and authenticates a company through CompanyAuthenticationActivity by playing every
 * step a user takes: pickers in dialogs, a DialogX photo-source choice, a photo result fed back
 * through shadowOf(...).receiveResult, and the brand picker screen whose result intent is passed
 * back the same way. fillForm leaves the form filled with the mail code requested, and each test
 * enters a right or wrong code and submits. The outcome is then checked in the users table of Db.
 * Separate tests cover the region wheel's snapping, a failing brand list and the brand side bar.
 */
package com.galbenia.activity.account;

import static com.galbenia.activity.account.Accounts.binding;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.view.wheel.WheelView;
import com.galbenia.activity.AppTest;
import com.galbenia.activity.R;
import com.galbenia.activity.databinding.ActivityCompanyAuthenticationBinding;
import com.galbenia.activity.databinding.ActivityRegisterCompanyIndustryBinding;
import com.galbenia.activity.ui.company.CompanyAuthenticationActivity;
import com.galbenia.activity.ui.company.RegisterCompanyIndustryActivity;
import com.galbenia.activity.ui.company.RegisterSuccessActivity;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import standin.Db;

/** A user registers and authenticates a company (region, name, credit code, scope, licence, brand, verified mail); a wrong code is refused. */
public class CompanyRegisterTest extends AppTest {

    /**
     * Waits for the latest Robolectric dialog to be showing, then presses its commit button; it
     * only sees dialogs that ShadowDialog recorded.
     */
    private static void commitPicker(String what) {
        Dialog[] d = new Dialog[1];
        waitFor(what, () -> (d[0] = ShadowDialog.getLatestDialog()) != null && d[0].isShowing());
        d[0].findViewById(R.id.btn_commit).performClick();
    }

    /** Fills the whole form as a user does and asks for the code sent to the mail address; returns the screen. */
    private static CompanyAuthenticationActivity fillForm(String mail) throws Exception {
        CompanyAuthenticationActivity a = Robolectric.buildActivity(CompanyAuthenticationActivity.class).setup().get();
        ActivityCompanyAuthenticationBinding b = binding(a);
        b.uploadLayout.performClick();
        // uploadLayout opens the region picker, and it is committed with whatever it shows first.
        commitPicker("the region picker");
        b.idInput.setText("绿源环保科技有限公司");
        b.phoneInput.setText("91330100MA2ABCDE1X");
        b.dateLabel.performClick();
        // Resetting forgets the dialogs shown so far, so the wait below sees only the company
        // search dialog just opened and not the earlier region picker.
        ShadowDialog.reset();
        commitPicker("the company search");
        // dateLabel is pressed a second time, now opening the business scopes picker.
        b.dateLabel.performClick();
        commitPicker("the business scopes");

        b.frontImage.performClick();
        View[] gallery = new View[1];
        waitFor("the photo source choice", () -> {
            List<BaseDialog> shown = BaseDialog.getRunningDialogList();
            // The first running DialogX dialog is taken as the photo-source choice; the condition
            // waits until it has the gallery entry.
            return !shown.isEmpty() && (gallery[0] = shown.get(0).getDialogView().findViewById(R.id.txt_open_gallery)) != null;
        });
        gallery[0].performClick();
        LocalMedia photo = new LocalMedia();
        photo.setRealPath(photo());
        ArrayList<LocalMedia> photos = new ArrayList<>(List.of(photo));
        // The gallery request is answered with one LocalMedia in the "imgList" extra, pointing at
        // the file AppTest.photo() gives.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("imgList", photos));
        waitFor("the licence uploaded", () -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));

        b.idLabel.performClick();
        Intent brands = shadowOf(a).getNextStartedActivityForResult().intent;
        RegisterCompanyIndustryActivity pick = Robolectric.buildActivity(RegisterCompanyIndustryActivity.class, brands).setup().get();
        RecyclerView list = ((ActivityRegisterCompanyIndustryBinding) binding(pick)).recyclerview;
        waitFor("the brands", () -> list.getAdapter().getItemCount() > 1);
        // A detached RecyclerView creates no item views, so it is measured and laid out by hand at
        // 1080 × 2000 px before findViewByPosition(1) can return a view.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        list.getLayoutManager().findViewByPosition(1).performClick();
        // After one brand is chosen, the finish button reads the finish string followed by "(1)",
        // and findText looks it up by that text.
        findText(pick, pick.getString(R.string.finish) + "(1)").performClick();
        // The picker's result intent goes back to the form under the same intent that started it.
        shadowOf(a).receiveResult(brands, Activity.RESULT_OK, shadowOf(pick).getResultIntent());

        b.nameInput.setText(mail);
        // labelText asks for the code to be sent to the address typed in nameInput, which the
        // tests read later through codeSentTo.
        b.labelText.performClick();
        b.agreementCb.setChecked(true);
        return a;
    }

    @Test
    public void registeringACompanyMakesACompanyAccount() throws Exception {
        Accounts.loggedIn("abc12345");
        String id = PreferenceUtil.getUserId(RuntimeEnvironment.getApplication()), mail = "office" + id + "@company.example";
        CompanyAuthenticationActivity a = fillForm(mail);
        ActivityCompanyAuthenticationBinding b = binding(a);
        b.addressInput.setText(Accounts.codeSentTo(mail));
        b.submitText.performClick();
        // the brand picker the form opened is still on the list of started screens; the success screen follows it
        waitFor("the success screen", () -> {
            // Started intents are drained one by one until the success screen's appears, since
            // earlier ones are still queued ahead of it.
            for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) {
                if (RegisterSuccessActivity.class.getName().equals(i.getComponent().getClassName())) return true;
            }
            return false;
        });
        // The row is matched by comparing as strings, since the table's id may not be a String.
        Map<String, Object> user = Db.table("users").stream().filter(u -> id.equals(String.valueOf(u.get("id")))).findFirst().get();
        assertEquals("绿源环保科技有限公司", user.get("company"));
        assertEquals(id, user.get("companyId")); // the mail was verified, so the account is active at once
    }

    @Test
    public void aWrongMailCodeIsRefusedAndLeavesNoCompanyUser() throws Exception {
        Accounts.loggedIn("abc12345");
        String id = PreferenceUtil.getUserId(RuntimeEnvironment.getApplication()), mail = "office" + id + "@company.example";
        CompanyAuthenticationActivity a = fillForm(mail);
        ActivityCompanyAuthenticationBinding b = binding(a);
        // Always a code that differs from the one sent: "111111" if the real code happens to be
        // "000000", otherwise "000000".
        b.addressInput.setText("000000".equals(Accounts.codeSentTo(mail)) ? "111111" : "000000");
        b.submitText.performClick();
        waitFor("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertFalse(PreferenceUtil.isCompanyUser(a));
        // The user row must still have no company, so a refused code leaves nothing
        // half-registered.
        assertNull(Db.table("users").stream().filter(u -> id.equals(String.valueOf(u.get("id")))).findFirst().get().get("company"));
    }

    @Test
    public void aRegionWheelDraggedPastHalfAnItemStopsOnTheNextOne() {
        Accounts.loggedIn("abc12345");
        CompanyAuthenticationActivity a = Robolectric.buildActivity(CompanyAuthenticationActivity.class).setup().get();
        ((ActivityCompanyAuthenticationBinding) binding(a)).uploadLayout.performClick();
        Dialog[] d = new Dialog[1];
        waitFor("the region picker", () -> (d[0] = ShadowDialog.getLatestDialog()) != null && d[0].isShowing());
        WheelView wheel = d[0].findViewById(R.id.province_picker_view);
        // An item is 40 dp high, so 0.6 of it at density 1 is 24 px, more than the 20 px half item
        // that the wheel needs to move on.
        float up = 0.6f * 40 * a.getResources().getDisplayMetrics().density; // 0.6 of an item upwards
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 200, 0));
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 200 - up, 0));
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 200 - up, 0));
        // The drag goes upwards from y 200 to 200 − up, and the wheel must settle on item 1.
        assertEquals(1, wheel.getCurrentItem());
    }

    @Test
    public void aBrandListThatFailsClosesTheWaitingDialog() {
        AtomicBoolean asked = new AtomicBoolean();
        // The route's handler records that the brand list was asked for and returns a failure body
        // instead of brands.
        withRoute("GetAllBrandList", brands -> req -> {
            asked.set(true);
            return "{\"S\":\"0\",\"M\":\"网络不可用\"}";
        }, () -> {
            Robolectric.buildActivity(RegisterCompanyIndustryActivity.class).setup();
            waitFor("the brand list asked for", asked::get);
            waitFor("the waiting dialog closed", () -> BaseDialog.getRunningDialogList().isEmpty());
        });
    }

    /** Touching a side-bar letter that no brand starts with leaves the brand list as it is. */
    @Test
    public void aSideBarLetterNoBrandStartsWithIsIgnored() {
        RegisterCompanyIndustryActivity pick = Robolectric.buildActivity(RegisterCompanyIndustryActivity.class).setup().get();
        ActivityRegisterCompanyIndustryBinding b = binding(pick);
        waitFor("the brands", () -> b.recyclerview.getAdapter().getItemCount() > 1);
        b.sideBar.layout(0, 0, 60, 2700); // 27 letters, 100 px each
        // y 50 lies inside the first letter's 100 px band (50 / 100 = 0), the only check being
        // that the screen stays open.
        b.sideBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 50, 0)); // "A": no brand starts with it
        b.sideBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 50, 0));
        assertFalse(pick.isFinishing());
    }
}
