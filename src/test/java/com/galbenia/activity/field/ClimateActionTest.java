package com.galbenia.activity.field;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.galbenia.activity.R;
import com.galbenia.activity.account.Accounts;
import com.galbenia.activity.ui.climate.ClimateActionRuleActivity;
import com.galbenia.activity.ui.climate.ClimateActionStatisticsActivity;
import com.galbenia.activity.ui.climate.ClimateMainActivity;
import com.galbenia.activity.ui.climate.ClimateRankingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J34: climate action home (groups, total), its rules, per-group statistics and the ranking. */
public class ClimateActionTest extends FieldTest {

    @Test
    public void homeOpensRulesStatisticsAndRanking() {
        ClimateMainActivity main = Robolectric.buildActivity(ClimateMainActivity.class).setup().get();
        see(main, "绿色出行");
        see(main, "kg");
        main.getMBinding().addImage.performClick();
        ClimateActionRuleActivity rules = Robolectric.buildActivity(ClimateActionRuleActivity.class, started(main, ClimateActionRuleActivity.class)).setup().get();
        see(rules, "拍摄本人完成的低碳行动照片并提交");
        see(rules, "请勿上传网络图片或他人照片");

        View row = findText(main, "绿色出行");
        while (row.getId() != R.id.img_arrow && row.findViewById(R.id.img_arrow) == null) row = (View) row.getParent();
        row.findViewById(R.id.img_arrow).performClick();
        Intent stats = started(main, ClimateActionStatisticsActivity.class);
        assertEquals(0, stats.getIntExtra("position", -1));
        see(Robolectric.buildActivity(ClimateActionStatisticsActivity.class, stats).setup().get(), "绿色出行");

        main.getMBinding().titleBarView.getTextView(Gravity.END).performClick();
        started(main, ClimateRankingActivity.class);
    }

    @Test
    public void rankingHeadsWithTheLoggedInUser() {
        String user = Accounts.codeLogin("13900000034");
        see(Robolectric.buildActivity(ClimateRankingActivity.class).setup().get(), "用户" + user);
    }
}
