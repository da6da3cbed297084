/*
 * Opens the living-index list for the default city and toggles the follow mark on 穿衣. It then
 * checks that a freshly opened list shows the same mark. Next it opens that index's detail page
 * and switches to the second day tab. The mark is the visibility of icon_view in the row holding
 * the index name, compared before and after rather than against a fixed value.
 */
package com.galbenia.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.bm.pollutionmap.bean.LivingBean;
import com.galbenia.activity.AppTest;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;
import com.galbenia.activity.databinding.AcIndexDetailBinding;
import com.galbenia.activity.ui.home.live.LivingIndexDetailActivity;
import com.galbenia.activity.ui.home.live.LivingIndexListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The living indices of a city; tapping one adds it to or removes it from the home page's set; an index's page by day. */
public class LivingIndexTest extends AppTest {

    /**
     * Each call builds a new activity that loads the indices again, so a second call checks the
     * toggled state against a fresh load.
     */
    private static LivingIndexListActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingIndexListActivity.class).putExtra("currentCity", App.getInstance().getDefaultCity());
        LivingIndexListActivity list = Robolectric.buildActivity(LivingIndexListActivity.class, intent).setup().get();
        waitFor("the indices", () -> findText(list, "穿衣") != null);
        return list;
    }

    private static int mark(LivingIndexListActivity list) {
        // The icon is looked up in the text's direct parent, so the row layout must keep the two
        // as siblings.
        return ((View) findText(list, "穿衣").getParent()).findViewById(R.id.icon_view).getVisibility();
    }

    @Test
    public void tappingAnIndexTogglesItsFollowAndTheServerKeepsIt() {
        Home.agreed();
        LivingIndexListActivity list = open();
        int before = mark(list);
        Home.tap(findText(list, "穿衣"));
        waitFor("the follow mark toggled", () -> findText(list, "穿衣") != null && mark(list) != before);
        // A fresh list showing the same mark as the toggled one shows the change outlived the
        // first screen.
        assertEquals(mark(list), mark(open()));

        // the index's page, as the home page opens it: tomorrow's tab moves the day marker under it
        LivingBean dress = list.getAdapter().getData().stream().filter(i -> "穿衣".equals(i.name)).findFirst().get();
        Intent page = new Intent(list, LivingIndexDetailActivity.class).putExtra("EXTRA_CITY", App.getInstance().getDefaultCity()).putExtra("EXTRA_INDEX_ID", dress);
        AcIndexDetailBinding b = Robolectric.buildActivity(LivingIndexDetailActivity.class, page).setup().get().getMBinding();
        waitFor("the index's advice", () -> b.subtitleText.length() > 0);
        b.radioSecond.performClick();
        // The marker's left margin must lie past the left edge of the second tab.
        assertTrue(((RelativeLayout.LayoutParams) b.backImage.getLayoutParams()).leftMargin > b.radioSecond.getLeft());
    }
}
