/*
 * Opens the province picker, brings one named province into view, taps it, and checks that the
 * activity ends with RESULT_OK and returns that province as a Space extra.
 */
package com.galbenia.activity.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.bm.pollutionmap.bean.Space;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galbenia.activity.AppTest;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.address.MoreProvinceActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/** The province picker lists the provinces and hands the tapped one back. */
public class PickerTest extends AppTest {

    @Test
    public void tappedProvinceIsReturned() {
        Home.agreed();
        MoreProvinceActivity picker = Robolectric.buildActivity(MoreProvinceActivity.class).setup().get();
        RecyclerView list = picker.findViewById(R.id.recycler_view_09fa);
        // Waiting for more than one item makes sure the loaded list has arrived, not just a single
        // early row.
        waitFor("the provinces", () -> list.getAdapter().getItemCount() > 1);
        List<?> provinces = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        // A RecyclerView only creates views for rows near the screen, so findText could not see an
        // item far down the list until it is scrolled to. If no name matches, nothing scrolls and
        // the next wait times out.
        for (int i = 0; i < provinces.size(); i++) if ("北京".equals(((Space) provinces.get(i)).getName())) list.scrollToPosition(i);
        waitFor("北京 in view", () -> findText(picker, "北京") != null);
        Home.tap(findText(picker, "北京"));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The returned Space is read back from the serializable extra under EXTRA_RESULT, and its
        // name must equal the tapped text.
        assertEquals("北京", ((Space) shadowOf(picker).getResultIntent().getSerializableExtra(MoreProvinceActivity.EXTRA_RESULT)).getName());
    }
}
