/*
 * Tests the rubbish layer's screens under Robolectric: the city ranking and the login a city page
 * needs, the partner list shown by CooperativePartnerController, and a case's details. The
 * controller is built with the ranking activity and a new RubbishMapFragment; setSpace then sets
 * what it lists, and show attaches its list to the activity's content view. The case test calls
 * ApiRubbishUtils directly and collects the callback's data before it opens the details screen.
 */
package com.galbenia.activity.field;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.bm.pollutionmap.bean.RubbishIndexBean;
import com.bm.pollutionmap.browser.BrowserActivity;
import com.bm.pollutionmap.http.ApiRubbishUtils;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.galbenia.activity.R;
import com.galbenia.activity.account.Accounts;
import com.galbenia.activity.base.App;
import com.galbenia.activity.bean.PartnerBean;
import com.galbenia.activity.bean.CaseBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galbenia.activity.ui.login.QuickLoginActivity;
import com.galbenia.activity.ui.map.rubbish.CaseDetailsActivity;
import com.galbenia.activity.ui.map.rubbish.CityRankingActivityActivity;
import com.galbenia.activity.ui.map.rubbish.CooperativePartnerController;
import com.galbenia.activity.ui.map.rubbish.PartnerDetailsActivity;
import com.galbenia.activity.ui.map.rubbish.RubbishMapFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** The rubbish index ranks the cities (best first) and opens a city's page (for logged-in users); the partner list opens a partner's details; cases show theirs. */
public class RubbishLayerTest extends FieldTest {

    @Test
    public void cityIndexRanksAndOpensCityAndPartnerShows() {
        // The logged-in user's id must end up in the city page's address.
        String user = Accounts.codeLogin("13900000028");
        CityRankingActivityActivity ranking = Robolectric.buildActivity(CityRankingActivityActivity.class).setup().get();
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) ranking.getMBinding().recyclerView.getAdapter();
        // The index holds 20 cities. The first two are compared to check the best-first order.
        waitFor("the index", () -> list.getData().size() == 20);
        RubbishIndexBean first = (RubbishIndexBean) list.getData().get(0), second = (RubbishIndexBean) list.getData().get(1);
        // Scores arrive as strings and are parsed; a value that is not a number would throw
        // NumberFormatException.
        assertTrue(Integer.parseInt(first.getFinalScore()) >= Integer.parseInt(second.getFinalScore()));
        tapRow(ranking, first.getCityName());
        String url = started(ranking, BrowserActivity.class).getStringExtra("browser_url");
        // The address must end with the user id and then the first city's id.
        assertTrue(url, url.endsWith("userid=" + user + "&cityid=" + first.getCityId()));

        // The partner list the rubbish map shows in its partner mode (its list toggle), here over the ranking screen.
        CooperativePartnerController partners = new CooperativePartnerController(ranking, new RubbishMapFragment());
        // setSpace gets no city and 3 before show places the list over the activity's content
        // view.
        partners.setSpace(null, 3, false);
        partners.show(ranking.findViewById(android.R.id.content));
        tapRow(ranking, "零废弃社区联盟");
        // The details screen, built from the started intent, must show the partner's name and the
        // text 垃圾分类与减塑行动.
        PartnerDetailsActivity partner = Robolectric.buildActivity(PartnerDetailsActivity.class, started(ranking, PartnerDetailsActivity.class)).setup().get();
        see(partner, "零废弃社区联盟");
        see(partner, "垃圾分类与减塑行动");
    }

    /** The partner list of a city holds that city's partners only. */
    @Test
    public void partnerListOfACityHoldsItsPartners() {
        CityRankingActivityActivity host = Robolectric.buildActivity(CityRankingActivityActivity.class).setup().get();
        CooperativePartnerController partners = new CooperativePartnerController(host, new RubbishMapFragment());
        partners.setSpace(null, 3, false);
        partners.show(host.findViewById(android.R.id.content));
        // The adapter is reached through the controller's own view, because the list is not part
        // of the activity's binding.
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) ((RecyclerView) partners.getView(host.getLayoutInflater()).findViewById(R.id.recycler_view)).getAdapter();
        // With no city set, the list holds 4 partners. The first partner's area then picks the
        // city, and the filtered list must be non-empty, shorter than 4, and hold only that area.
        waitFor("all partners", () -> list.getData().size() == 4);
        String city = ((PartnerBean) list.getData().get(0)).getArea();
        partners.setSpace(App.getInstance().findCityByName(city), 1, false);
        waitFor("the city's partners", () -> list.getData().size() < 4 && !list.getData().isEmpty() && list.getData().stream().allMatch(p -> city.equals(((PartnerBean) p).getArea())));
    }

    @Test
    public void cityPageNeedsALogin() {
        CityRankingActivityActivity ranking = Robolectric.buildActivity(CityRankingActivityActivity.class).setup().get();
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) ranking.getMBinding().recyclerView.getAdapter();
        waitFor("the index", () -> !list.getData().isEmpty());
        // With no login, tapping a city must start QuickLoginActivity instead of the page.
        tapRow(ranking, ((RubbishIndexBean) list.getData().get(0)).getCityName());
        started(ranking, QuickLoginActivity.class);
    }

    @Test
    public void caseOnTheMapOpensItsDetails() {
        List<CaseBean> found = new ArrayList<>();
        // The arguments 0, "0" and "33" are passed as they stand. onSuccess adds the cases to
        // found, which the wait then checks.
        ApiRubbishUtils.loadCaseMapList(0, "0", "33", new BaseV2Api.INetCallback<List<CaseBean>>() {
            @Override
            public void onSuccess(String sign, List<CaseBean> data) {
                found.addAll(data);
            }
        });
        waitFor("the cases", () -> !found.isEmpty());
        // The first case's id is sent as dataId. Its details screen must show the case's project
        // name and the 所在地 label.
        CaseDetailsActivity details = Robolectric.buildActivity(CaseDetailsActivity.class, new Intent().putExtra("dataId", found.get(0).getId())).setup().get();
        see(details, found.get(0).getProjectName());
        see(details, "所在地");
    }
}
