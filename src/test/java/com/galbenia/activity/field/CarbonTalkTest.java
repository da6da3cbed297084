/*
 * Tests the carbon talk channel under Robolectric. It checks reaching the channel from the mine
 * tab's grid, switching its spinner from videos to articles, and opening an article's collection
 * and then a page. It also covers two edge cases of that switch. Spinner index 1 selects the
 * articles. The Carbon_NewsList route serves both lists, told apart by typeId, and the overrides
 * here treat typeId 2 as the articles. withRoute swaps that route's reply only inside the block it
 * wraps.
 */
package com.galbenia.activity.field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bm.pollutionmap.util.PreferenceUtil;
import com.galbenia.activity.R;
import com.galbenia.activity.browser.BrowserActivity;
import com.galbenia.activity.ui.MainActivity;
import com.galbenia.activity.ui.carbon.CarbonTalkActivity;
import com.galbenia.activity.ui.carbon.CarbonTalkSingleActivity;
import com.galbenia.activity.utils.SpUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/** The mine tab's 碳教育 opens the carbon talk channel; it lists its videos, or its articles; one opens its collection, an item its page; a switch that fails leaves none of the other kind shown, and after a switch a full page loads more. */
public class CarbonTalkTest extends FieldTest {

    @Test
    public void articlesOpenTheirCollectionAndPage() {
        // These are the same flags as a returning user's mine tab, stored before the activity is
        // built.
        SpUtils.getInstance().put("is_agree", true);
        PreferenceUtil.savefirstopen(RuntimeEnvironment.getApplication(), false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.nav_mine);
        // The grid is waited for, measured with AT_MOST so it takes its own height, and laid out
        // so that its rows are bound before findText searches them.
        waitFor("the mine tab", () -> main.findViewById(R.id.rv_blue_server) != null);
        RecyclerView grid = main.findViewById(R.id.rv_blue_server);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        View entry = findText(grid, "碳教育");
        while (!(entry.getParent() instanceof RecyclerView)) entry = (View) entry.getParent();
        entry.performClick();
        CarbonTalkActivity talk = Robolectric.buildActivity(CarbonTalkActivity.class, started(main, CarbonTalkActivity.class)).setup().get();
        // Videos are the first list shown. No article appears until the spinner is switched.
        see(talk, "视频：候鸟迁徙季");
        assertNull(findText(talk, "多地空气质量持续改善"));
        talk.getMBinding().spinner.selectItemByIndex(1);
        tapRow(talk, "多地空气质量持续改善");
        Intent i = started(talk, CarbonTalkSingleActivity.class);
        // The tapped article must pass its id, 7001, on as newsId.
        assertEquals(7001, i.getIntExtra("newsId", 0));

        // The collection screen is built from that intent. Tapping one of its items opens a page
        // whose browserTitle is that item's text.
        CarbonTalkSingleActivity single = Robolectric.buildActivity(CarbonTalkSingleActivity.class, i).setup().get();
        tapRow(single, "城市河道整治取得进展");
        Intent page = started(single, BrowserActivity.class);
        assertEquals("城市河道整治取得进展", page.getStringExtra("browserTitle"));
    }

    @Test
    public void aFailedSwitchToArticlesLeavesNoVideos() {
        CarbonTalkActivity talk = Robolectric.buildActivity(CarbonTalkActivity.class).setup().get();
        see(talk, "视频：候鸟迁徙季");
        // Only the article request fails. The videos must still be cleared, so no list of the
        // other kind is left on screen.
        withRoute("Carbon_NewsList", real -> req -> "2".equals(req.p("typeId")) ? "{\"S\":\"0\",\"M\":\"网络不可用\"}" : real.handle(req), () -> {
            talk.getMBinding().spinner.selectItemByIndex(1);
            waitFor("the videos gone", () -> findText(talk, "视频：候鸟迁徙季") == null);
        });
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aFullPageOfArticlesAfterTheVideosEndedLoadsMore() {
        CarbonTalkActivity talk = Robolectric.buildActivity(CarbonTalkActivity.class).setup().get();
        see(talk, "视频：候鸟迁徙季");
        withRoute("Carbon_NewsList", real -> req -> {
            // The real reply is padded with copies of its first article until the article list
            // holds 20, a full page. Video replies pass through unchanged.
            Map<String, Object> reply = (Map<String, Object>) real.handle(req);
            List<Object> l = (List<Object>) reply.get("L");
            while ("2".equals(req.p("typeId")) && l.size() < 20) l.add(l.get(0));
            return reply;
        }, () -> {
            talk.getMBinding().spinner.selectItemByIndex(1);
            see(talk, "多地空气质量持续改善");
            // autoLoadMore must start a load. A full page of articles leaves more to fetch, even
            // though the video list had ended before the switch.
            assertTrue(((SmartRefreshLayout) talk.findViewById(R.id.refreshLayout)).autoLoadMore());
        });
    }
}
