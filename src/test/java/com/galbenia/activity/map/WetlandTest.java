package com.galbenia.activity.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bm.pollutionmap.bean.WetTopbean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galbenia.activity.AppTest;
import com.galbenia.activity.ui.map.ecology.ObserveReportActivity;
import com.galbenia.activity.ui.map.ecology.WetTopActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J25: the wetland photographers' ranking lists the users by their wetland posts; a row opens its report. */
public class WetlandTest extends AppTest {
    @Test
    public void rankingListsPhotographersInOrder() {
        WetTopActivity a = Robolectric.buildActivity(WetTopActivity.class).setup().get();
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) a.getMBinding().recyclerView.getAdapter();
        waitFor("the ranking", () -> !list.getData().isEmpty());
        WetTopbean first = (WetTopbean) list.getData().get(0);
        assertEquals("1", first.sort);

        RecyclerView rows = a.getMBinding().recyclerView;
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 2000);
        rows.getChildAt(0).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(Integer.parseInt(first.id), open.getIntExtra("guijiid", 0));
        ObserveReportActivity report = Robolectric.buildActivity(ObserveReportActivity.class, open).setup().get();
        assertFalse(report.isFinishing());
    }
}
