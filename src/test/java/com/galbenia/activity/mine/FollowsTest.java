/*
 * Checks MyFocusActivity against Db follow rows for the logged-in userId. Companies sit on pager
 * page 2 and people on the page shown first; each is listed and then unfollowed, with both the
 * button text and the Db row checked. withRoute wraps the company requests to refuse a next page,
 * and to hold a company answer until the screen is destroyed. shown both waits for a text and
 * returns its TextView, which the tests then tap.
 */
package com.galbenia.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.galbenia.activity.R;
import com.galbenia.activity.ui.mine.dynamic.FocusCompanyFragment;
import com.galbenia.activity.ui.mine.dynamic.MyFocusActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import standin.Db;

/** A followed company or person is listed under my follows and can be unfollowed there. */
public class FollowsTest extends MineTest {

    @Test
    public void aFollowedCompanyIsListedAndUnfollowed() {
        // One company follow for this user, so the company page has a row to show.
        Db.insert("company_focus", row("company", "403501", "userid", userId));
        MyFocusActivity follows = Robolectric.buildActivity(MyFocusActivity.class).setup().get();
        // Page 2 holds the followed companies; false switches without animation.
        follows.getMBinding().viewPager.setCurrentItem(2, false);
        shown(follows, "合肥");
        TextView focus = shown(follows, follows.getString(R.string.already_focus));
        // Tapping already_focus unfollows; the same row then offers add_focus, and the
        // company_focus row must be gone.
        focus.performClick();
        shown(follows, follows.getString(R.string.add_focus));
        assertTrue(Db.table("company_focus").stream().noneMatch(f -> userId.equals(f.get("userid"))));
    }

    @Test
    public void aFollowedPersonIsListedAndUnfollowed() {
        Db.insert("follows", row("userid", userId, "otheruserid", "502"));
        MyFocusActivity follows = Robolectric.buildActivity(MyFocusActivity.class).setup().get();
        shown(follows, "清水河");
        // A followed person's button reads focus_cancel; after the tap, both the Db change and the
        // new label arrive asynchronously, hence the two waits.
        TextView focus = shown(follows, follows.getString(R.string.focus_cancel));
        focus.performClick();
        waitFor("the unfollow", () -> Db.table("follows").stream().noneMatch(f -> userId.equals(f.get("userid"))));
        waitFor("the follow button", () -> follows.getString(R.string.focus).contentEquals(focus.getText()));
    }

    /** A next page of companies that the server refuses ends the loading, and the next load-more asks that page again. */
    @Test
    @SuppressWarnings("unchecked")
    public void aRefusedNextPageOfCompaniesEndsTheLoadingAndIsAskedAgain() {
        Db.insert("company_focus", row("company", "403501", "userid", userId));
        List<String> pages = new ArrayList<>();
        // Records each requested pageindex. Any page other than 1 gets the refusal {"S":"0"}. Page
        // 1 gets the real reply with its list "L" padded to 20 entries by repeating the first,
        // which needs at least one entry, given here by the inserted follow.
        withRoute("GetIndustry_Industry_GZ_Industries_V3", real -> req -> {
            pages.add(req.p("pageindex"));
            if (!"1".equals(req.p("pageindex"))) return "{\"S\":\"0\",\"M\":\"网络不可用\"}";
            Map<String, Object> reply = (Map<String, Object>) real.handle(req);
            List<Object> l = (List<Object>) reply.get("L");
            while (l.size() < 20) l.add(l.get(0));
            return reply;
        }, () -> {
            MyFocusActivity follows = Robolectric.buildActivity(MyFocusActivity.class).setup().get();
            follows.getMBinding().viewPager.setCurrentItem(2, false);
            shown(follows, "合肥");
            SmartRefreshLayout refresh = follows.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FocusCompanyFragment)
                    .findFirst().get().requireView().findViewById(R.id.asrl_refresh);
            // autoLoadMore returns true when it starts a load; the refused page must bring the
            // state back to None before a second load-more can start.
            assertTrue(refresh.autoLoadMore());
            waitFor("the loading ended", () -> refresh.getState() == RefreshState.None);
            assertTrue(refresh.autoLoadMore());
            waitFor("the third request", () -> pages.size() == 3);
            // The refused page 2 is asked again rather than page 3, so the failure did not advance
            // the page index.
            assertEquals(List.of("1", "2", "2"), pages);
        });
    }

    /** A company row tapped just before its screen is left: the late answer finds no screen and is dropped. */
    @Test
    public void aCompanyAnsweredAfterMyFollowsAreLeftIsDropped() {
        Db.insert("company_focus", row("company", "403501", "userid", userId));
        CountDownLatch answer = new CountDownLatch(1);
        AtomicBoolean asked = new AtomicBoolean();
        // The company's state request marks that it was asked and blocks until the latch opens, so
        // it can only answer after the destroy below.
        withRoute("GetCompanyState", real -> req -> {
            asked.set(true);
            answer.await();
            return real.handle(req);
        }, () -> {
            ActivityController<MyFocusActivity> follows = Robolectric.buildActivity(MyFocusActivity.class).setup();
            follows.get().getMBinding().viewPager.setCurrentItem(2, false);
            // Tapping the company row sends GetCompanyState; the test waits for it before leaving
            // the screen.
            clickRow(shown(follows.get(), "合肥"));
            waitFor("the company asked", asked::get);
            follows.pause().stop().destroy();
            answer.countDown();
            // No assertion follows; the check is that the answer reaching a destroyed screen does
            // not fail the test.
            waitForLateAnswer();
        });
    }
}
