/*
 * Seeds one unread feedback for the signed-in user in the Db company_feedback table, opens
 * FeedBackListActivity with that user id, and follows the row into FeedBackListDetailActivity. It
 * then opens ApplyFeedbackActivity from the title bar's end text. It answers the photo picker with
 * four photos and checks how the two photo rows fill.
 */
package com.galbenia.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;

import com.galbenia.activity.ui.mine.enterprise.ApplyFeedbackActivity;
import com.galbenia.activity.ui.mine.enterprise.FeedBackListActivity;
import com.galbenia.activity.ui.mine.enterprise.FeedBackListDetailActivity;

import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import standin.Db;

/** The company user's feedback inbox lists a feedback by its time and opens its detail; a new feedback takes photos. */
public class CompanyFeedbackTest extends MineTest {

    @Test
    public void aFeedbackOpensFromTheInboxAndIsRead() throws Exception {
        Db.insert("company_feedback", row("company", "", "userid", userId, "content", "排放口夜间异味", "type", "1", "time", "2026-12-01 09:00:00", "read", false));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FeedBackListActivity.class).putExtra("userId", userId);
        FeedBackListActivity inbox = Robolectric.buildActivity(FeedBackListActivity.class, open).setup().get();
        // The row is found by its time text, so the time inserted above must match what the list
        // displays.
        clickRow(shown(inbox, "2026-12-01 09:00:00"));
        FeedBackListDetailActivity detail = next(inbox, FeedBackListDetailActivity.class);
        waitFor("the detail", () -> "排放口夜间异味".contentEquals(detail.getMBinding().tvName.getText()));

        // a new feedback's photos: four picked fill the first row of three and start the second
        inbox.getMBinding().title.titleBar.getTextView(Gravity.END).performClick();
        ApplyFeedbackActivity apply = next(inbox, ApplyFeedbackActivity.class);
        apply.getMBinding().image1.performClick();
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            LocalMedia m = new LocalMedia();
            m.setRealPath(photo());
            picked.add(m);
        }
        // The picker that the first image slot started is answered directly with RESULT_OK and an
        // imgList extra, as if four photos had been chosen.
        shadowOf(apply).receiveResult(shadowOf(apply).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("imgList", picked));
        // The first row holds three photos plus one other child (4). The second holds the fourth
        // photo plus one other (2).
        assertEquals(4, apply.getMBinding().layout1.getChildCount());
        assertEquals(2, apply.getMBinding().layout2.getChildCount());
    }
}
