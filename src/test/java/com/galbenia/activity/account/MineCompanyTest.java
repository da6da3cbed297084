package com.galbenia.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bm.pollutionmap.util.PreferenceUtil;
import com.galbenia.activity.AppTest;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.MainActivity;
import com.galbenia.activity.ui.calendar.OtherUserNewCenterCalendar;
import com.galbenia.activity.ui.mine.enterprise.FeedBackListActivity;
import com.galbenia.activity.ui.mine.setting.SettingsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J45: a company user's mine tab is the company page with its entry grid (its first entry opens the own calendar) and tools; after logout it is the common page. */
public class MineCompanyTest extends AppTest {

    @Test
    public void companyUserSeesTheCompanyPage() {
        Accounts.companyLoggedIn("绿源环保科技");
        assertTrue(PreferenceUtil.isCompanyUser(RuntimeEnvironment.getApplication()));
        MainActivity main = MineTabTest.mineTab();
        waitFor("the company's name", () -> findText(main, "绿源环保科技") != null);
        RecyclerView grid = main.findViewById(R.id.rv_content);
        assertTrue(grid.getAdapter().getItemCount() > 1);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1000);
        grid.getLayoutManager().findViewByPosition(0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(OtherUserNewCenterCalendar.class.getName(), next.getComponent().getClassName());
        assertEquals(PreferenceUtil.getUserId(main), next.getStringExtra("EXTRA_USERID"));

        // the supervised companies' count is the tool's entry: tapping it opens the feedback inbox
        TextView supervise = main.findViewById(R.id.id_user_company_supervise);
        waitFor("the supervised count", () -> supervise.getText().toString().matches(main.getString(R.string.regulatorys) + " \\d+"));
        ((View) supervise.getParent()).performClick();
        assertEquals(FeedBackListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void afterLogoutTheCompanyFlagLeftBehindGivesTheCommonPage() {
        Accounts.companyLoggedIn("绿源环保科技");
        SettingsActivity settings = Accounts.logOut();
        assertTrue(PreferenceUtil.isCompanyUser(settings));
        MainActivity main = MineTabTest.mineTab();
        waitFor("the login entry of the common page", () -> main.findViewById(R.id.mine_species_login) != null);
    }
}
