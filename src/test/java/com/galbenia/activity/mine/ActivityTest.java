/*
 * Covers the events section of the mine area: signing up from an event's detail page, uploading a
 * proof photo, and the proof's review state. MineTest supplies userId, the row builder and the
 * wait helpers, and the Db tables show what each step stored. The second test inserts the sign-up
 * itself, so it does not depend on the first.
 */
package com.galbenia.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.galbenia.activity.R;
import com.galbenia.activity.ui.mine.activity.ActivityDetailsActivity;
import com.galbenia.activity.ui.mine.activity.CheckResultActivity;
import com.galbenia.activity.ui.mine.activity.CheckStatusActivity;
import com.galbenia.activity.ui.mine.activity.SubmitEventActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import standin.Db;

/** An open event's detail page prompts a new user to sign up, the sign-up is kept, and proofs are then let through; a proof photo waits for review. */
public class ActivityTest extends MineTest {

    @Test
    public void signingUpFromTheEventsPrompt() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ActivityDetailsActivity.class).putExtra("activityId", "501").putExtra("status", true);
        ActivityDetailsActivity detail = Robolectric.buildActivity(ActivityDetailsActivity.class, open).setup().get();
        shown(detail, "连续21天每天拍一张光盘照片");
        // getLatestDialog tracks the last dialog created, so the prompt is awaited until it exists
        // and is showing.
        waitFor("the sign-up prompt", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertNotNull(findText(prompt.getWindow().getDecorView(), "报名后每天上传一张行动照片"));
        // btn_commit confirms the sign-up in the prompt.
        prompt.findViewById(R.id.btn_commit).performClick();
        toasted("报名成功");
        // Exactly one applies row for this user shows the sign-up was kept once.
        assertEquals(1, Db.table("applies").stream().filter(a -> userId.equals(a.get("userid"))).count());
        // Signed up, the proof button passes the server's check and asks for the payment-app authorisation first.
        detail.getMBinding().button.performClick();
        // Comparing against prompt ensures a new dialog is showing, not the sign-up prompt again.
        waitFor("the authorisation prompt", () -> ShadowDialog.getLatestDialog() != prompt && ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), detail.getString(R.string.go_accredit_tips)));
    }

    @Test
    public void aProofPhotoIsKeptAsAPictureAndWaitsForReview() throws Exception {
        // The inserted applies row makes the user signed up, so the submit page accepts the proof.
        Db.insert("applies", row("userid", userId, "activityid", "501", "time", ""));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SubmitEventActivity.class).putExtra("activityId", "501");
        SubmitEventActivity submit = Robolectric.buildActivity(SubmitEventActivity.class, open).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        submit.getMBinding().selectPhotoLayout.performClick();
        LocalMedia shot = new LocalMedia();
        shot.setRealPath(photo());
        // The photo comes back through receiveResult for the Intent the picker tap started, with
        // the shot in the imgList extra.
        shadowOf(submit).receiveResult(shadowOf(submit).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("imgList", new ArrayList<>(List.of(shot))));
        submit.getMBinding().submitButton.performClick();
        toasted("上传成功，等待审核");

        Intent mine = new Intent(RuntimeEnvironment.getApplication(), CheckResultActivity.class).putExtra("activityId", "501").putExtra("url", "");
        CheckResultActivity proofs = Robolectric.buildActivity(CheckResultActivity.class, mine).setup().get();
        // The parent of the publish-time label is the proof's row.
        View row = (View) shown(proofs, proofs.getString(R.string.publish_time)).getParent();
        photoWideStateSmall(row);
        clickRow(row);
        CheckStatusActivity status = next(proofs, CheckStatusActivity.class);
        shown(status, status.getString(R.string.str_status_waiting_top));
        photoWideStateSmall(status.getWindow().getDecorView());
        // app.server is read from system properties; the photo's URL must start with it followed
        // by /img/.
        assertTrue(status.getIntent().getStringExtra("imageUrl").startsWith(System.getProperty("app.server") + "/img/")); // the photo is served as a picture
    }

    /** The proof photo takes the page's width, its review state an icon's size. */
    private static void photoWideStateSmall(View page) {
        View photo = page.findViewById(R.id.img_check_icon), state = page.findViewById(R.id.img_check_status);
        // The photo must be more than ten times the state icon's width and also taller than it.
        assertTrue(photo.getWidth() > 10 * state.getWidth() && photo.getHeight() > state.getHeight());
    }
}
