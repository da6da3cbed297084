/*
 * Covers the daily sign-in on IntegralTaskActivity and the lottery on UserScoreActivity. Points
 * are seeded through addScore, and results are read back from the Db scores and draws tables. The
 * lottery tests wait until the score text matches the seeded points before tapping the draw image,
 * so the tap acts on the seeded balance. Two tests replace a server route with withRoute to make
 * the score sum or the prize list fail.
 */
package com.galbenia.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galbenia.activity.R;
import com.galbenia.activity.databinding.AcMineScoreBinding;
import com.galbenia.activity.databinding.IpeIntegralTaskLayoutBinding;
import com.galbenia.activity.ui.mine.shop.IntegralTaskActivity;
import com.galbenia.activity.ui.mine.shop.UserScoreActivity;
import com.galbenia.activity.ui.mine.shop.UserScoreDetailActivity;
import com.kongzue.dialogx.interfaces.BaseDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import standin.Db;

/** Daily sign-in on the score task screen (with the plastic check-in task), the score history, and the lottery's score rule: a draw costs 50, and the prize record sheet shows it; a win names its prize. */
public class ScoreTest extends MineTest {

    @Test
    public void signingInTodayAddsAPointThatTheHistoryLists() {
        IntegralTaskActivity tasks = Robolectric.buildActivity(IntegralTaskActivity.class).setup().get();
        IpeIntegralTaskLayoutBinding b = tasks.getMBinding();
        // A new user starts at zero: the weekly count ends in 0 and the coin text reads 0.
        waitFor("the week's sign list", () -> b.footerText.getText().toString().endsWith("0") && "0".contentEquals(b.coinText.getText()));
        b.subtitleText.performClick();
        waitFor("the sign-in", () -> tasks.getString(R.string.sign_done_text).contentEquals(b.subtitleText.getText()));
        waitFor("the new score", () -> "1".contentEquals(b.coinText.getText()));
        // One sign-in gives one point, so the weekly count string is formatted with "1".
        assertEquals(tasks.getString(R.string.current_week_scroe_count, "1"), b.footerText.getText().toString());
        b.taskList.scrollToPosition(3);
        shown(tasks, "上传塑料污染打卡照片");

        b.bonusText.performClick();
        shown(next(tasks, UserScoreDetailActivity.class), "每日签到");
    }

    @Test
    public void theLotteryRefusesADrawUnderFiftyPoints() {
        addScore(49);
        // A winning draw is seeded so the winners' ticker has an entry, which the wait below finds
        // by its prize text.
        Db.insert("draws", new java.util.HashMap<>(java.util.Map.of("userid", userId, "prize", "2", "win", "1", "time", "2026-12-01 08:00:00")));
        UserScoreActivity lottery = Robolectric.buildActivity(UserScoreActivity.class).setup().get();
        AcMineScoreBinding b = lottery.getMBinding();
        waitFor("the score", () -> "49".contentEquals(b.dateText.getText()));
        waitFor("the winners' ticker", () -> b.scrollText.getText().toString().contains("5积分"));
        assertTrue(b.prizeView.getHeight() > 200); // the wheel shows at its drawing's size
        // The draw word is found by exact match and must share a parent with the image that acts
        // as the draw button.
        assertSame(b.avatarImage.getParent(), exact(b.getRoot(), lottery.getString(R.string.btn_choujiang)).getParent()); // the draw button carries its word
        b.avatarImage.performClick();
        toasted(lottery.getString(R.string.str_score_unable));
        // 49 is one short of the 50 a draw costs, so the score is unchanged and the button stays
        // enabled.
        assertEquals("49", b.dateText.getText().toString());
        assertTrue(b.avatarImage.isEnabled());
    }

    @Test
    public void aDrawCostsFiftyPoints() {
        addScore(50);
        UserScoreActivity lottery = Robolectric.buildActivity(UserScoreActivity.class).setup().get();
        AcMineScoreBinding b = lottery.getMBinding();
        waitFor("the score", () -> "50".contentEquals(b.dateText.getText()));
        b.avatarImage.performClick();
        waitFor("the draw", () -> Db.table("draws").stream().anyMatch(d -> userId.equals(d.get("userid"))));
        // Sums every points row for the user. 50 minus the 50 spent is 0, plus 5 or 20 if a score
        // prize was won, so the rest must be 0, 5 or 20.
        int left = Db.table("scores").stream().filter(s -> userId.equals(s.get("userid"))).mapToInt(s -> (Integer) s.get("points")).sum();
        assertTrue(left + " points left", List.of(0, 5, 20).contains(left));
        b.firstButton.performClick();
        RecyclerView records = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view_09fa);
        // The record dialog's first row must be laid out and actually visible, not just present.
        waitFor("the prize record in sight", () -> records.getChildCount() > 0 && records.getChildAt(0).getGlobalVisibleRect(new Rect()));
    }

    @Test
    public void aWinNamesItsPrizeInTheResult() {
        addScore(50 * 20);
        UserScoreActivity lottery = Robolectric.buildActivity(UserScoreActivity.class).setup().get();
        AcMineScoreBinding b = lottery.getMBinding();
        waitFor("the score", () -> "1000".contentEquals(b.dateText.getText()));
        Map<String, Object> draw;
        do { // half the draws win; the points pay for twenty
            // This tap's draw is the row at the old table size, since it is appended.
            int before = Db.table("draws").size();
            b.avatarImage.performClick();
            waitFor("the result", () -> b.avatarImage.isEnabled() && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            draw = Db.table("draws").get(before);
            ShadowDialog.getLatestDialog().findViewById(R.id.resetButton).performClick();
        } while (!"1".equals(draw.get("win")));
        // Each prize code maps to the text the win dialog must show. Any other code would give
        // null and fail the comparison.
        String prize = Map.of("2", "5积分", "3", "20积分", "4", "环保帆布袋").get(draw.get("prize"));
        assertEquals(prize, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.winContent)).getText().toString());
    }

    @Test
    public void aTapWhenTheScoreFailedToLoadDrawsNothing() {
        addScore(50);
        AtomicBoolean asked = new AtomicBoolean();
        // The route reports an S of "0" with a message, and records that the score sum was asked
        // for.
        withRoute("UserCenter_ScoreSum", sum -> req -> {
            asked.set(true);
            return "{\"S\":\"0\",\"M\":\"网络不可用\"}";
        }, () -> {
            UserScoreActivity lottery = Robolectric.buildActivity(UserScoreActivity.class).setup().get();
            AcMineScoreBinding b = lottery.getMBinding();
            // Waits until the call has been made and no dialog owned by this activity is running,
            // so the failure is handled before the tap.
            waitFor("the failed score", () -> asked.get() && BaseDialog.getRunningDialogList().stream().noneMatch(d -> d.getOwnActivity() == lottery));
            b.avatarImage.performClick();
            assertTrue(b.avatarImage.isEnabled());
            assertTrue(Db.table("draws").stream().noneMatch(d -> userId.equals(d.get("userid"))));
        });
    }

    @Test
    public void aPrizeRecordThatFailsToLoadSaysSo() {
        // Only a userid of "0" is passed to the wrapped handler. The signed-in user's request gets
        // the failure, and its message must appear as a toast.
        withRoute("UserCenter_GetLuckList", luck -> req -> "0".equals(req.p("userid")) ? luck.handle(req) : "{\"S\":\"0\",\"M\":\"网络不可用\"}", () -> {
            UserScoreActivity lottery = Robolectric.buildActivity(UserScoreActivity.class).setup().get();
            lottery.getMBinding().firstButton.performClick();
            toasted("网络不可用");
        });
    }
}
