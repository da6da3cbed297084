/*
 * Gives the user 100 score points, opens MyMedalActivity for that user and waits until the medal
 * count reads 1. It then opens the score medal's MedalForActivity and claims it, checks that there
 * is exactly one medal_claims row for the user, and rebuilds the same intent to see the completed
 * state.
 */
package com.galbenia.activity.mine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.galbenia.activity.R;
import com.galbenia.activity.databinding.IpeMyMedalLayoutBinding;
import com.galbenia.activity.ui.mine.shop.MedalForActivity;
import com.galbenia.activity.ui.mine.shop.MyMedalActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.Db;

/** A medal earned with score shows in my medals and is claimed on its detail page. */
public class MedalTest extends MineTest {

    @Test
    public void anEarnedMedalIsCountedAndClaimed() {
        addScore(100);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyMedalActivity.class).putExtra("user_id", userId).putExtra("user_name", "T");
        MyMedalActivity medals = Robolectric.buildActivity(MyMedalActivity.class, open).setup().get();
        IpeMyMedalLayoutBinding b = medals.getMBinding();
        // replaceAll drops every non-digit, so only the digits of the count label are compared.
        waitFor("the medal count", () -> "1".equals(b.countText.getText().toString().replaceAll("\\D", "")));
        // Scrolling to position 3 binds the score medal's row so its text can be found.
        b.recycleView.scrollToPosition(3);
        clickRow(shown(medals, "环保积分"));
        MedalForActivity detail = next(medals, MedalForActivity.class);
        shown(detail, "100/100");
        shown(detail, detail.getString(R.string.get_medal)).performClick();
        toasted("领取成功");
        assertEquals(1, Db.table("medal_claims").stream().filter(c -> userId.equals(c.get("userid"))).count());
        MedalForActivity again = Robolectric.buildActivity(MedalForActivity.class, detail.getIntent()).setup().get();
        shown(again, again.getString(R.string.completed)); // the claimed medal reads as earned
    }
}
