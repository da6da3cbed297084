package com.galbenia.activity.mine;

import android.content.Intent;

import com.galbenia.activity.ui.mine.enterprise.FeedBackListActivity;
import com.galbenia.activity.ui.mine.enterprise.FeedBackListDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.Db;

/** J49: the company user's feedback inbox lists a feedback by its time and opens its detail. */
public class CompanyFeedbackTest extends MineTest {

    @Test
    public void aFeedbackOpensFromTheInboxAndIsRead() {
        Db.insert("company_feedback", row("company", "", "userid", userId, "content", "排放口夜间异味", "type", "1", "time", "2026-12-01 09:00:00", "read", false));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FeedBackListActivity.class).putExtra("userId", userId);
        FeedBackListActivity inbox = Robolectric.buildActivity(FeedBackListActivity.class, open).setup().get();
        clickRow(shown(inbox, "2026-12-01 09:00:00"));
        FeedBackListDetailActivity detail = next(inbox, FeedBackListDetailActivity.class);
        waitFor("the detail", () -> "排放口夜间异味".contentEquals(detail.getMBinding().tvName.getText()));
    }
}
