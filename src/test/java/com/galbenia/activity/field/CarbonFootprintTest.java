package com.galbenia.activity.field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.galbenia.activity.R;
import com.galbenia.activity.account.Accounts;
import com.galbenia.activity.ui.carbon.CarbonCarRankingActivity;
import com.galbenia.activity.ui.carbon.CarbonComputedActivity;
import com.galbenia.activity.ui.carbon.CarbonListSearchActivity;
import com.galbenia.activity.ui.carbon.CarbonRecordActivity;
import com.galbenia.activity.ui.mine.CarbonFootprintListActivity;
import com.galbenia.activity.ui.share.CarbonListActivity;
import com.galbenia.activity.ui.share.ShareDetailsCalendarActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import standin.Db;

/** J32: a user's carbon snapshot shows in the carbon list (opening its post), in their own footprint under its counts, and ranks its author; the calculator lists things by class and works out one's footprint. */
public class CarbonFootprintTest extends FieldTest {

    @Test
    public void snapshotIsListedAndRanked() {
        String user = Accounts.codeLogin("13900000032");
        Db.insert("carbon", new HashMap<>(Map.of("userid", user, "name", "牛肉", "xishu", "27", "class", "食品")));

        CarbonListActivity list = Robolectric.buildActivity(CarbonListActivity.class).setup().get();
        tapRow(list, "牛肉");
        assertEquals(user, started(list, ShareDetailsCalendarActivity.class).getStringExtra("EXTRA_USERID"));

        list.getMBinding().carRanking.performClick();
        CarbonCarRankingActivity ranking = Robolectric.buildActivity(CarbonCarRankingActivity.class, started(list, CarbonCarRankingActivity.class)).setup().get();
        tapRow(ranking, "用户" + user);
        assertEquals(user, started(ranking, CarbonRecordActivity.class).getStringExtra("userId"));

        CarbonFootprintListActivity footprint = Robolectric.buildActivity(CarbonFootprintListActivity.class).setup().get();
        see(footprint, "拍摄次数 1 次");
        RecyclerView mine = footprint.findViewById(R.id.recycler_view_09fa);
        waitFor("the footprint", () -> mine.getChildCount() > 0);
        assertTrue(mine.getHeight() > mine.getChildAt(0).getHeight());
    }

    @Test
    public void searchNeedsAKeywordAndFilters() {
        Db.insert("carbon", new HashMap<>(Map.of("userid", "0", "name", "纸杯", "xishu", "0.01", "class", "一次性用品")));
        Db.insert("carbon", new HashMap<>(Map.of("userid", "0", "name", "T恤", "xishu", "7", "class", "服装")));
        CarbonListActivity list = Robolectric.buildActivity(CarbonListActivity.class).setup().get();
        see(list, "T恤");
        list.getMBinding().tvSearch.performClick();
        waitFor("the keyword hint", () -> list.getString(R.string.input_the_keyword_hint).equals(ShadowToast.getTextOfLatestToast()));
        list.getMBinding().etSearch.setText("纸杯");
        list.getMBinding().tvSearch.performClick();
        waitFor("the search", () -> findText(list, "T恤") == null);
        see(list, "纸杯");
    }

    @Test
    public void calculatorListsThingsByClassAndOpensOne() {
        CarbonListSearchActivity calculator = Robolectric.buildActivity(CarbonListSearchActivity.class).setup().get();
        tapRow(calculator, "塑料瓶");
        CarbonComputedActivity bottle = Robolectric.buildActivity(CarbonComputedActivity.class, started(calculator, CarbonComputedActivity.class)).setup().get();
        see(bottle, "kg/个");
        assertNull(findText(bottle, "纸杯"));
    }
}
