package com.galbenia.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.Intent;

import com.galbenia.activity.R;
import com.galbenia.activity.ui.mine.activity.ActivityDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.Db;

/** J57: an open event's detail page prompts a new user to sign up, the sign-up is kept, and proofs are then let through. */
public class ActivityTest extends MineTest {

    @Test
    public void signingUpFromTheEventsPrompt() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ActivityDetailsActivity.class).putExtra("activityId", "501").putExtra("status", true);
        ActivityDetailsActivity detail = Robolectric.buildActivity(ActivityDetailsActivity.class, open).setup().get();
        shown(detail, "连续21天每天拍一张光盘照片");
        waitFor("the sign-up prompt", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertNotNull(findText(prompt.getWindow().getDecorView(), "报名后每天上传一张行动照片"));
        prompt.findViewById(R.id.btn_commit).performClick();
        toasted("报名成功");
        assertEquals(1, Db.table("applies").stream().filter(a -> userId.equals(a.get("userid"))).count());
        // Signed up, the proof button passes the server's check and asks for the payment-app authorisation first.
        detail.getMBinding().button.performClick();
        waitFor("the authorisation prompt", () -> ShadowDialog.getLatestDialog() != prompt && ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), detail.getString(R.string.go_accredit_tips)));
    }
}
