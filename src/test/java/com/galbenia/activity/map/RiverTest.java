package com.galbenia.activity.map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.pollutionmap.bean.CommentBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galbenia.activity.AppTest;
import com.galbenia.activity.R;
import com.galbenia.activity.account.Accounts;
import com.galbenia.activity.databinding.AcHchRiverCommentListBinding;
import com.galbenia.activity.ui.login.QuickLoginActivity;
import com.galbenia.activity.ui.river.HCH_RiverCommentActivity;
import com.galbenia.activity.ui.river.HCH_RiverDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** J17: a black-odorous river's page and its comments. */
public class RiverTest extends AppTest {
    /** A river of Hefei (city 35) in the stand-in's numbering. */
    static final int RIVER = 363501;

    @Test
    public void riverPageShowsTheRiverAndGuestCommentOpensLogin() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), HCH_RiverDetailActivity.class)
                .putExtra("Mid", RIVER).putExtra("river_name", "河").putExtra("lat", 31.82).putExtra("lon", 117.23);
        Activity a = Robolectric.buildActivity(HCH_RiverDetailActivity.class, i).setup().get();
        ListView list = a.findViewById(R.id.listview);
        TextView name = list.getAdapter().getView(0, null, list).findViewById(R.id.hch_name);
        waitFor("the river", () -> name.getText().toString().contains("合肥"));
        a.findViewById(R.id.comment).performClick();
        assertEquals(QuickLoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedInCommentShowsInTheList() {
        Accounts.loggedIn("map123456");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), HCH_RiverCommentActivity.class)
                .putExtra("riverId", RIVER).putExtra("riverName", "河");
        HCH_RiverCommentActivity a = Robolectric.buildActivity(HCH_RiverCommentActivity.class, i).setup().get();
        AcHchRiverCommentListBinding b = a.getMBinding();
        b.commentInput.setText("河面有油污");
        b.submitButton.performClick();
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) b.recyclerView.getAdapter();
        waitFor("the comment", () -> list.getData().stream().anyMatch(c -> "河面有油污".contentEquals(((CommentBean) c).comment)));
    }
}
