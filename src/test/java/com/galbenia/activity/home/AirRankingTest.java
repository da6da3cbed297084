/*
 * Opens the city air ranking two ways and checks it. One test opens it through a station's air
 * detail, the way the map does; the other opens it directly by city id. Both wait until the list
 * shows the city's row, then switch the title's filter popup to its third entry, the 120-city
 * list, which is reached through the private popFilterIndex field. The first test checks the help
 * dialog for that list, which must have no cancel or OK text. The second flips the sort order and
 * checks that the private addShareText reports the same rank as the city's row.
 */
package com.galbenia.activity.home;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bm.pollutionmap.activity.home.air.AirDetailNewActivity;
import com.bm.pollutionmap.activity.home.city.AirCitySortListActivity;
import com.bm.pollutionmap.db.entities.CityBean;
import com.galbenia.activity.AppTest;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** A station's air detail (as the map opens it) leads to the city AQI ranking, which lists all cities scrolled to that one; the 120 cities' help tells what they are. */
public class AirRankingTest extends AppTest {

    @Test
    public void detailOpensTheRanking() {
        Home.agreed();
        CityBean city = App.getInstance().getDefaultCity();
        // The city is passed as the "city" extra, the way the map opens the detail.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AirDetailNewActivity.class).putExtra("city", city);
        AirDetailNewActivity detail = Robolectric.buildActivity(AirDetailNewActivity.class, intent).setup().get();
        TextView rank = detail.findViewById(R.id.tv_LevelMsg);
        waitFor("the city's rank", () -> rank.getText().length() > 0);
        // The city's rank is tapped, and the Intent it starts builds the ranking screen.
        rank.performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        AirCitySortListActivity ranking = Robolectric.buildActivity(AirCitySortListActivity.class, next).setup().get();
        ListView list = ranking.findViewById(R.id.air_city_list);
        // More than 300 rows means the full list loaded, and the city's name being laid out shows
        // the list scrolled to it.
        waitFor("the ranking scrolled to the city", () -> findText(list, city.getCityName()) != null && list.getAdapter().getCount() > 300);

        // the 120 cities from the title's list: the help sign opens their help, with no buttons under it
        ranking.findViewById(R.id.title).performClick();
        ((ListView) ((PopupWindow) ReflectionHelpers.getField(ranking, "popFilterIndex")).getContentView().findViewById(R.id.lv)).performItemClick(null, 2, 2);
        ImageView help = ranking.findViewById(R.id.btn_help);
        // The 120-city list shows a help icon with an image set.
        assertNotNull(help.getDrawable());
        help.performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(findText(dialog, ranking.getString(R.string.all_city_help_120)));
        // The help dialog has no cancel or OK buttons.
        assertNull(findText(dialog, "取消"));
        assertNull(findText(dialog, "确定"));
    }

    /** In ascending order too, the shared text ranks the city as its row does. */
    @Test
    public void sharedRankIsTheListedOne() {
        Home.agreed();
        CityBean city = App.getInstance().getDefaultCity();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AirCitySortListActivity.class).putExtra("cityid", city.getCityId());
        AirCitySortListActivity ranking = Robolectric.buildActivity(AirCitySortListActivity.class, intent).setup().get();
        ListView list = ranking.findViewById(R.id.air_city_list);
        waitFor("the ranking scrolled to the city", () -> findText(list, city.getCityName()) != null);
        // the 120 cities: an even count, so no row ranks the same in both orders
        ranking.findViewById(R.id.title).performClick();
        ((ListView) ((PopupWindow) ReflectionHelpers.getField(ranking, "popFilterIndex")).getContentView().findViewById(R.id.lv)).performItemClick(null, 2, 2);
        // Waits for exactly 120 rows, with the city's row laid out.
        waitFor("the 120 cities scrolled to the city", () -> list.getAdapter().getCount() == 120 && findText(list, city.getCityName()) != null);
        String rank = null;
        // Only laid-out children are searched. This works because the list was scrolled to the
        // city.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (city.getCityName().equals(((TextView) row.findViewById(R.id.tv_city_name)).getText().toString())) {
                rank = ((TextView) row.findViewById(R.id.tv_sort)).getText().toString();
            }
        }
        assertNotNull(rank);
        // Tapping the sort header flips the order. Idling the main looper runs the re-sort before
        // the share text is built.
        ranking.findViewById(R.id.tv_sort).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String text = ReflectionHelpers.callInstanceMethod(ranking, "addShareText");
        // The share text must say 排名, then the rank read from the row, then 位.
        assertTrue(text, text.contains("排名" + rank + "位"));
    }
}
