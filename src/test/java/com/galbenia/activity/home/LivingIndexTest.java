package com.galbenia.activity.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.galbenia.activity.AppTest;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;
import com.galbenia.activity.ui.home.live.LivingIndexListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** J09: the living indices of a city; tapping one adds it to or removes it from the home page's set. */
public class LivingIndexTest extends AppTest {

    private static LivingIndexListActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingIndexListActivity.class).putExtra("currentCity", App.getInstance().getDefaultCity());
        LivingIndexListActivity list = Robolectric.buildActivity(LivingIndexListActivity.class, intent).setup().get();
        waitFor("the indices", () -> findText(list, "穿衣") != null);
        return list;
    }

    private static int mark(LivingIndexListActivity list) {
        return ((View) findText(list, "穿衣").getParent()).findViewById(R.id.icon_view).getVisibility();
    }

    @Test
    public void tappingAnIndexTogglesItsFollowAndTheServerKeepsIt() {
        Home.agreed();
        LivingIndexListActivity list = open();
        int before = mark(list);
        Home.tap(findText(list, "穿衣"));
        waitFor("the follow mark toggled", () -> findText(list, "穿衣") != null && mark(list) != before);
        assertEquals(mark(list), mark(open()));
    }
}
