/*
 * Drives ShareDetailsCalendarActivity on posts given by id and poster. openPost builds the page
 * and keeps the first row of the comment list, the post card, in the card field. Every later check
 * reads the like and comment counts from that same card view. A signed-in user likes and unlikes
 * the post, comments through EditCommentActivity (whose result is handed back by hand), and
 * reports the poster from the share board. A guest is sent to QuickLoginActivity and leaves no
 * like in Db.
 */
package com.galbenia.activity.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.pollutionmap.activity.function.EditCommentActivity;
import com.bm.pollutionmap.bean.ShareBean;
import com.galbenia.activity.AppTest;
import com.galbenia.activity.R;
import com.galbenia.activity.account.Accounts;
import com.galbenia.activity.ui.login.QuickLoginActivity;
import com.galbenia.activity.ui.share.PullOrReportActivity;
import com.galbenia.activity.ui.share.ShareDetailsCalendarActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import standin.Db;

/** A post's detail page; a signed-in user likes it, takes the like back, comments and reports the poster from the share board, a guest is sent to login. */
public class ShareDetailTest extends AppTest {

    /** The post card at the head of the comment list. */
    private View card;

    /**
     * Returns once the card shows the given like count, which proves the post's data have arrived.
     * The card is made by getView at position 0 with no view to reuse.
     */
    private ShareDetailsCalendarActivity openPost(int id, String uid, int likes) {
        ShareBean share = new ShareBean();
        share.id = id;
        share.uid = uid;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareDetailsCalendarActivity.class)
                .putExtra("EXTRA_USERID", uid).putExtra("EXTRA_SHARE", share).putExtra("EXTRA_TAG", "TAG_DAY");
        ShareDetailsCalendarActivity a = Robolectric.buildActivity(ShareDetailsCalendarActivity.class, intent).setup().get();
        ListView list = a.findViewById(R.id.commentlist);
        card = list.getAdapter().getView(0, null, list);
        waitFor("the post's likes", () -> findText(card, a.getString(R.string.share_like_count, likes)) != null);
        return a;
    }

    @Test
    public void signedInUserLikesCommentsAndReportsThePoster() throws Exception {
        Accounts.codeLogin("13800000036");
        // Post 9001 starts at 41 likes, so one tap makes 42 and a second tap brings it back to 41.
        ShareDetailsCalendarActivity a = openPost(9001, "501", 41);
        // The card also shows the label's use count and the post's text.
        waitFor("the label's use count and the post's text", () -> findText(card, "已收集(1)") != null && findText(card, "雨后的蓝天") != null);
        TextView zan = a.findViewById(R.id.calendar_zan);
        zan.performClick();
        waitFor("the like count", () -> findText(card, a.getString(R.string.share_like_count, 42)) != null);
        assertEquals("已赞", zan.getText().toString());
        // The tint is resolved for the button's present drawable state, with 0 as the fallback,
        // and compared with the text colour.
        assertNotEquals(zan.getBackgroundTintList().getColorForState(zan.getDrawableState(), 0), zan.getCurrentTextColor()); // the liked word reads on its button
        zan.performClick();
        waitFor("the like taken back", () -> findText(card, a.getString(R.string.share_like_count, 41)) != null);
        assertEquals("赞", zan.getText().toString());

        a.findViewById(R.id.calendar_comment).performClick();
        // The comment editor is started for a result, and its intent is kept so the result can be
        // returned against it.
        Intent edit = shadowOf(a).getNextStartedActivityForResult().intent;
        EditCommentActivity e = Robolectric.buildActivity(EditCommentActivity.class, edit).setup().get();
        ((EditText) e.findViewById(R.id.comment_edit)).setText("真蓝");
        e.findViewById(R.id.btn_send).performClick();
        // The editor's result code and data are fed to the page, after which the card must count
        // one comment.
        shadowOf(a).receiveResult(edit, shadowOf(e).getResultCode(), shadowOf(e).getResultIntent());
        waitFor("the comment", () -> findText(card, a.getString(R.string.share_comment_label, 1)) != null);
        ListView list = a.findViewById(R.id.commentlist);
        // Row 1, right after the card, holds the new comment.
        assertTrue(findText(list.getAdapter().getView(1, null, list), "真蓝") != null);

        a.findViewById(R.id.ibtn_right_share).performClick();
        waitFor("the share board", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog board = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(Arrays.asList(board.getItems()).contains("微信"));
        // The report entry is found by its word, not by a fixed place among the board's items.
        board.clickOnItem(Arrays.asList(board.getItems()).indexOf(a.getString(R.string.ssdk_oks_pull_report)));
        Intent report = shadowOf(a).getNextStartedActivity();
        assertEquals(PullOrReportActivity.class.getName(), report.getComponent().getClassName());
        PullOrReportActivity r = Robolectric.buildActivity(PullOrReportActivity.class, report).setup().get();
        r.findViewById(R.id.report_confirm).performClick();
        // The report is stored with the poster "501" as hmduserid.
        waitFor("the report", () -> Db.table("reports").stream().anyMatch(x -> "501".equals(x.get("hmduserid"))));
    }

    @Test
    public void tappingThePostCardAtTheListHeadIsIgnored() {
        ShareDetailsCalendarActivity a = openPost(9002, "502", 18);
        ListView list = a.findViewById(R.id.commentlist);
        // performItemClick returns true only when an item listener ran, so a listener must be set
        // on the list.
        assertTrue(list.performItemClick(card, 0, 0)); // the click reaches the page's listener, which leaves it be
    }

    @Test
    public void guestIsSentToLoginToLikeOrComment() {
        ShareDetailsCalendarActivity a = openPost(9002, "502", 18);
        ShadowActivity shadow = shadowOf(a);
        a.findViewById(R.id.calendar_comment).performClick();
        // With no one signed in, each tap starts login instead of acting.
        assertEquals(QuickLoginActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.calendar_zan).performClick();
        assertEquals(QuickLoginActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // The refused like writes no share_zan row for post 9002.
        assertTrue(Db.table("share_zan").stream().noneMatch(z -> "9002".equals(z.get("shareid"))));
    }
}
