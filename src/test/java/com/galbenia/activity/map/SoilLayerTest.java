/*
 * Checks the map's soil layer through the Layers helpers: the test opens the layer, settles the
 * camera, reads the per-province count markers, then searches companies and taps one.
 * companyWindow serves both tests and leaves a company's info window open with its facts loaded.
 * The query button in that window sends a guest to login and a signed-in user to a browser page.
 */
package com.galbenia.activity.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.model.Marker;
import com.bm.pollutionmap.bean.LayerCountBean;
import com.bm.pollutionmap.browser.BrowserActivity;
import com.bm.pollutionmap.http.ApiMapUtils;
import com.galbenia.activity.AppTest;
import com.galbenia.activity.R;
import com.galbenia.activity.account.Accounts;
import com.galbenia.activity.databinding.FragmentMapSoilBinding;
import com.galbenia.activity.ui.login.QuickLoginActivity;
import com.galbenia.activity.ui.map.BaseMapFragment;

import org.junit.Test;

/** The soil layer counts the monitored companies by province, opens the companies' list, finds companies by name. */
public class SoilLayerTest extends AppTest {
    @Test
    public void provincesShowTheirCountsAndSearchShowsCompanies() {
        BaseMapFragment layer = Layers.open(R.string.waste);
        Layers.settle(layer, 34, 108, 4);
        // One count marker is expected per province, 34 in all.
        waitFor("a count for each province", () -> Layers.markers(layer).size() == 34);
        // Each marker carries a CountBean, and a province with a count of zero fails the check.
        assertTrue(Layers.markers(layer).stream().allMatch(m -> ((LayerCountBean.CountBean) m.getObject()).getCount() > 0));

        FragmentMapSoilBinding.bind(layer.getView()).textView2.performClick();
        // textView2 opens the companies' list in BrowserActivity.
        assertEquals(BrowserActivity.class.getName(), shadowOf(layer.requireActivity()).getNextStartedActivity().getComponent().getClassName());

        companyWindow(layer).findViewById(R.id.btn_query).performClick();
        // No login is set here, so the query button leads to QuickLoginActivity.
        assertEquals(QuickLoginActivity.class.getName(), shadowOf(layer.requireActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    /** Searches the companies of Hefei and taps the first found; returns its window once the company's facts are in. */
    private static View companyWindow(BaseMapFragment layer) {
        EditText search = layer.requireActivity().findViewById(R.id.search_edit);
        search.setText("合肥");
        // Calling onEditorAction with IME_ACTION_SEARCH starts the search the way the keyboard's
        // search key would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Marker[] company = new Marker[1];
        // Only markers that carry a PollutionPoint are companies, so the province count markers
        // are skipped.
        waitFor("the companies", () -> (company[0] = Layers.markers(layer).stream().filter(m -> m.getObject() instanceof ApiMapUtils.PollutionPoint).findFirst().orElse(null)) != null);
        View window = Layers.tap(layer, company[0]);
        TextView name = window.findViewById(R.id.txt_inspect_company_name);
        // The name arrives with the company's facts, so the window is returned only once they are
        // filled in.
        waitFor("the company's name", () -> name.getText().toString().startsWith("合肥"));
        assertEquals(View.VISIBLE, window.findViewById(R.id.header).getVisibility());
        assertNotNull(((ImageView) window.findViewById(R.id.img_close)).getDrawable()); // its close shows its sign
        return window;
    }

    @Test
    public void loggedInUserOpensTheCompanysPage() {
        Accounts.loggedIn("map123456");
        BaseMapFragment layer = Layers.open(R.string.waste);
        companyWindow(layer).findViewById(R.id.btn_query).performClick();
        Intent next = shadowOf(layer.requireActivity()).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());
        // A signed-in user gets a browser page with a non-empty URL instead of the login screen.
        assertTrue(next.getStringExtra("browser_url").length() > 0);
    }
}
