package com.galbenia.activity.map;

import static org.junit.Assert.assertEquals;

import com.bm.pollutionmap.bean.WetTopbean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galbenia.activity.AppTest;
import com.galbenia.activity.ui.map.ecology.WetTopActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J25: the wetland photographers' ranking lists the users by their wetland posts. */
public class WetlandTest extends AppTest {
    @Test
    public void rankingListsPhotographersInOrder() {
        WetTopActivity a = Robolectric.buildActivity(WetTopActivity.class).setup().get();
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) a.getMBinding().recyclerView.getAdapter();
        waitFor("the ranking", () -> !list.getData().isEmpty());
        WetTopbean first = (WetTopbean) list.getData().get(0);
        assertEquals("1", first.sort);
    }
}
