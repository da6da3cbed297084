/*
 * Drives the air-risk screen three ways: opened with no extras after the local city is stored,
 * opened with a city bean read from the database by id, and re-targeted by a city picked in the
 * selector it starts. Each follow-on screen is built from the intent the risk screen started,
 * taken from its shadow. Every check waits on a condition over the displayed texts rather than
 * asserting at once.
 */
package com.galbenia.activity.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bm.pollutionmap.db.DatabaseInitialize;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.galbenia.activity.AppTest;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;
import com.galbenia.activity.ui.address.SelectCityActivity;
import com.galbenia.activity.ui.home.risk.AirRiskCalculateActivity;
import com.galbenia.activity.ui.home.risk.AirRiskShowActivity;
import com.galbenia.activity.ui.home.risk.SportsSectionFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The air risk page of the local city shows its station's AQI; the sports tab of a city the map hands over (no station) shows its risk; a picked city takes both tabs. */
public class AirRiskTest extends AppTest {

    @Test
    public void riskPageShowsTheLocalCityAqi() {
        // The local city is stored before the activity is built, because the no-extras launch is
        // expected to show 北京 and its AQI.
        PreferenceUtil.setLocalCity(Home.agreed(), App.getInstance().getDefaultCity());
        AirRiskShowActivity risk = Robolectric.buildActivity(AirRiskShowActivity.class).setup().get();
        // The regex needs digits after the label, so a bare "AQI " or a dash placeholder keeps the
        // wait going.
        waitFor("the local city's AQI", () -> findText(risk, "北京") != null && findText(risk, "AQI ") != null
                && findText(risk, "AQI ").getText().toString().matches("AQI \\d+"));
    }

    @Test
    public void sportsTabOfACityWithoutAStationShowsItsMainPollutant() {
        // The bean is looked up by its id string in the app's database and handed over under the
        // city_bean extra key.
        Intent open = new Intent(Home.agreed(), AirRiskShowActivity.class).putExtra("city_bean", DatabaseInitialize.getInstance().cityDao().findByCityId("35"));
        AirRiskShowActivity risk = Robolectric.buildActivity(AirRiskShowActivity.class, open).setup().get();
        String label = risk.getString(R.string.main_pollution);
        // A text longer than the label alone means a pollutant name was appended to it.
        waitFor("合肥's main pollutant", () -> findText(risk, label) != null && findText(risk, label).getText().length() > label.length());
        // a healthy adult's risk (the app's health code 29) follows the air, it is not the top of the scale
        waitFor("the risk level", () -> findText(risk, "级-") != null);
        // The level text is also the failure message, so a failed check prints the level that was
        // shown.
        assertFalse(findText(risk, "级-").getText().toString(), findText(risk, "级-").getText().toString().startsWith("10+"));
        // the calculator opens with the person's 175 cm on its height slider
        risk.findViewById(R.id.text_eleven).performClick();
        AirRiskCalculateActivity calc = Robolectric.buildActivity(AirRiskCalculateActivity.class, shadowOf(risk).getNextStartedActivity()).setup().get();
        // drawnTexts collects every string the slider paints, so the height is checked as it is
        // rendered.
        assertTrue(Home.drawnTexts(((View) calc.findViewById(R.id.seek_bar_height))::draw).contains("175"));
    }

    @Test
    public void aPickedCityTakesTheSecondTabToo() {
        PreferenceUtil.setLocalCity(Home.agreed(), App.getInstance().getDefaultCity());
        AirRiskShowActivity risk = Robolectric.buildActivity(AirRiskShowActivity.class).setup().get();
        risk.getMBinding().actionButton.performClick();
        SelectCityActivity select = Robolectric.buildActivity(SelectCityActivity.class, shadowOf(risk).getNextStartedActivity()).setup().get();
        EditText search = select.findViewById(R.id.search_input_02f9);
        search.setText("杭州");
        // The search is fired through the editor action, as the keyboard's search key would fire
        // it.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = select.findViewById(R.id.recycler_view_09fa);
        waitFor("杭州 listed", () -> findText(list, "杭州") != null);
        // Clicking position 0 relies on 杭州 being the first listed result.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // f1 is the tag a ViewPager2 fragment adapter gives item 1, so the wait needs the second
        // tab, a sports fragment there, and the exact text 杭州 in its view.
        waitFor("最低风险排行 on 杭州", () -> risk.getMBinding().viewPager.getCurrentItem() == 1
                && risk.getSupportFragmentManager().findFragmentByTag("f1") instanceof SportsSectionFragment
                && exact(risk.getSupportFragmentManager().findFragmentByTag("f1").requireView(), "杭州") != null);
    }
}
