/*
 * Opens MainActivity on the mine tab and waits until the profile cached under user_info has ngoId
 * "0". It then opens NGOSearchListActivity, picks an organisation and joins it from
 * NGODetailsActivity. The join is checked by toast and by the user's ngoId in Db. Pressing the
 * same button again as a member opens a name dialog, whose add button joins again.
 */
package com.galbenia.activity.mine;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bm.pollutionmap.bean.UserCenterBean;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.MainActivity;
import com.galbenia.activity.ui.mine.ngo.NGODetailsActivity;
import com.galbenia.activity.ui.mine.ngo.NGOSearchListActivity;

import com.galbenia.activity.utils.SpUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.Db;

/** Joining an organisation picked from the organisation list. */
public class NgoTest extends MineTest {

    @Test
    public void joiningAnOrganisationFromItsDetailPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.nav_mine);
        waitFor("the profile", () -> {
            UserCenterBean me = (UserCenterBean) SpUtils.getInstance().getObject("user_info", UserCenterBean.class);
            return me != null && "0".equals(me.ngoId);
        });
        NGOSearchListActivity list = Robolectric.buildActivity(NGOSearchListActivity.class).setup().get();
        RecyclerView rows = list.getMBinding().recyclerView;
        waitFor("the organisations", () -> rows.getAdapter().getItemCount() > 1);
        assertEquals(View.GONE, list.getMBinding().tvNoQueuingMessage.getVisibility()); // no "nothing found" under a full list
        // Scrolling to position 1 makes sure the organisation's row is bound before it is looked
        // up by name.
        rows.scrollToPosition(1);
        clickRow(shown(list, "绿色江河志愿团"));
        NGODetailsActivity detail = next(list, NGODetailsActivity.class);
        shown(detail, "上游小组");
        detail.getMBinding().firstBtn.performClick();
        toasted("加入成功");
        assertEquals("801", Db.table("users").stream().filter(u -> userId.equals(u.get("id").toString())).findFirst().get().get("ngoId"));

        // a member picks how the name shows in the dialog, then joins again
        ShadowToast.reset();
        detail.getMBinding().firstBtn.performClick();
        View[] add = new View[1];
        // The dialog's button is looked up under the activity's decor view until it appears.
        waitFor("the name dialog", () -> (add[0] = detail.getWindow().getDecorView().findViewById(R.id.add_ngo_and_organization)) != null);
        add[0].performClick();
        toasted("加入成功");
    }
}
