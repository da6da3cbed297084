/*
 * Checks the statistics screen, which opens on the default city and gives its company counts.
 * Those counts lead to StatisticsIndustryListActivity, whose list must fill with the city's
 * companies even when its sort is tapped before its data arrive. The annual view fixes the
 * pollutant, and another province's city can be picked through the province and district choosers.
 * Every check waits on text the screen draws, because the replies come in later.
 */
package com.galbenia.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Gravity;
import android.widget.ListView;

import com.galbenia.activity.R;
import com.galbenia.activity.databinding.AcTongjiBinding;
import com.galbenia.activity.ui.address.MoreDistrictActivity;
import com.galbenia.activity.ui.address.MoreProvinceActivity;
import com.galbenia.activity.ui.mine.blueservice.StatisticsActivity;
import com.galbenia.activity.ui.mine.blueservice.StatisticsIndustryListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The statistics of the default city's province, and the companies behind the city's counts; another province's city can be chosen. */
public class StatisticsTest extends MineTest {

    @Test
    public void theCityCountsLeadToItsCompanies() {
        StatisticsActivity stats = Robolectric.buildActivity(StatisticsActivity.class).setup().get();
        // The default city appears with a leading "+".
        shown(stats, "+北京");
        // Beijing has three companies with data, but the list opened below holds only two of them.
        shown(stats, "北京共3家企业，3家有在线监测数据");
        stats.getMBinding().qyxx.performClick();
        StatisticsIndustryListActivity list = next(stats, StatisticsIndustryListActivity.class);
        ListView rows = list.findViewById(R.id.frag_airsource_list);
        // The list is of waste water companies (type 1): Beijing's two paper mills, not its cement works.
        waitFor("the city's waste water companies", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
    }

    @Test
    public void sortingBeforeTheCompaniesArriveIsIgnored() {
        StatisticsActivity stats = Robolectric.buildActivity(StatisticsActivity.class).setup().get();
        shown(stats, "北京共3家企业，3家有在线监测数据");
        stats.getMBinding().qyxx.performClick();
        // The sort label is tapped right after the screen is made, before the list's reply is handled.
        ActivityController<StatisticsIndustryListActivity> c =
                Robolectric.buildActivity(StatisticsIndustryListActivity.class, shadowOf(stats).getNextStartedActivity()).create().start();
        c.get().findViewById(R.id.frag_index_sort).performClick();
        // The rest of the lifecycle runs only after the click, so the list's reply is handled on a
        // screen whose sort was already tapped. Two rows must still show.
        StatisticsIndustryListActivity list = c.postCreate(null).resume().visible().get();
        ListView rows = list.findViewById(R.id.frag_airsource_list);
        waitFor("the city's waste water companies", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
    }

    @Test
    public void theAnnualViewHasOnlyPm25() {
        StatisticsActivity stats = Robolectric.buildActivity(StatisticsActivity.class).setup().get();
        AcTongjiBinding b = stats.getMBinding();
        shown(stats, "北京共3家企业");
        // Checking annual_btn sets the pollutant to PM2.5 and disables its chooser. Checking
        // year_btn enables the chooser again.
        b.ll111.check(R.id.annual_btn);
        assertEquals("PM2.5", b.hour.getText().toString());
        assertFalse(b.hour.isEnabled());
        b.ll111.check(R.id.year_btn);
        assertTrue(b.hour.isEnabled());
    }

    @Test
    public void aCityOfAnotherProvinceCanBeChosen() {
        StatisticsActivity stats = Robolectric.buildActivity(StatisticsActivity.class).setup().get();
        AcTongjiBinding b = stats.getMBinding();
        shown(stats, "北京共3家企业");
        // The province chooser is opened from the centre part of the title bar.
        pick(stats, b.zt.titleBar.getLinearLayout(Gravity.CENTER), MoreProvinceActivity.class, R.id.recycler_view_09fa, "浙江");
        // Picking a province sets the city field to that province's first city, so the field is
        // awaited before a city is picked from it.
        waitFor("浙江's first city", () -> "杭州".contentEquals(b.else1.getText()));
        // The city field opens MoreDistrictActivity, whose cityList holds the province's cities.
        pick(stats, b.else1, MoreDistrictActivity.class, R.id.cityList, "宁波");
        // The counts line now begins with the chosen city.
        shown(stats, "宁波共");
    }
}
