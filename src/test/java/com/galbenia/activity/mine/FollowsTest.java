/*
 * Seeds a follow row in Db, opens MyFocusActivity, and checks that the follow is listed and can be
 * undone on screen and in the table. The company case uses the third pager page and sees
 * already_focus turn into add_focus. The person case stays on the default page and waits for
 * focus_cancel to turn into focus.
 */
package com.galbenia.activity.mine;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.galbenia.activity.R;
import com.galbenia.activity.ui.mine.dynamic.MyFocusActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.Db;

/** A followed company or person is listed under my follows and can be unfollowed there. */
public class FollowsTest extends MineTest {

    @Test
    public void aFollowedCompanyIsListedAndUnfollowed() {
        Db.insert("company_focus", row("company", "403501", "userid", userId));
        MyFocusActivity follows = Robolectric.buildActivity(MyFocusActivity.class).setup().get();
        // Index 2 is the pager page where followed companies are listed. false skips the scroll
        // animation.
        follows.getMBinding().viewPager.setCurrentItem(2, false);
        shown(follows, "合肥");
        TextView focus = shown(follows, follows.getString(R.string.already_focus));
        focus.performClick();
        shown(follows, follows.getString(R.string.add_focus));
        assertTrue(Db.table("company_focus").stream().noneMatch(f -> userId.equals(f.get("userid"))));
    }

    @Test
    public void aFollowedPersonIsListedAndUnfollowed() {
        Db.insert("follows", row("userid", userId, "otheruserid", "502"));
        MyFocusActivity follows = Robolectric.buildActivity(MyFocusActivity.class).setup().get();
        shown(follows, "清水河");
        TextView focus = shown(follows, follows.getString(R.string.focus_cancel));
        focus.performClick();
        waitFor("the unfollow", () -> Db.table("follows").stream().noneMatch(f -> userId.equals(f.get("userid"))));
        waitFor("the follow button", () -> follows.getString(R.string.focus).contentEquals(focus.getText()));
    }
}
