/*
 * Opens MainActivity on its share tab, after setting the agreement and first-open flags. It checks
 * the feed built from the replies: seven tabs, a nine-item grid for the first tab and four nearby
 * posts, with the tabs placed above the bottom bar. It then taps each entry and reads the intent
 * it starts from the shadow activity. The second test swaps the ShareWallTab_V1 reply for an empty
 * list with withRoute, which runs the given block with that reply in place.
 */
package com.galbenia.activity.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bm.pollutionmap.util.PreferenceUtil;
import com.donkingliang.consecutivescroller.ConsecutiveViewPager2;
import com.galbenia.activity.AppTest;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.MainActivity;
import com.galbenia.activity.ui.river.HCH_MainActivity;
import com.galbenia.activity.ui.share.ShareDetailsCalendarActivity;
import com.galbenia.activity.ui.share.ShareFragment;
import com.galbenia.activity.ui.share.ShareSearchActivity;
import com.galbenia.activity.utils.SpUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;



/** The share tab shows the server's tabs, each tab's grid and the nearby posts; a nearby post opens its detail; the search, district list and river entries open theirs; a video banner plays its video. */
public class ShareFeedTest extends AppTest {

    @Test
    public void shareTabShowsTabsGridAndNearbyPosts() {
        SpUtils.getInstance().put("is_agree", true);
        PreferenceUtil.savefirstopen(RuntimeEnvironment.getApplication(), false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.nav_share);
        waitFor("the share tabs", () -> findText(main, "动植物") != null);
        TabLayout tabs = main.findViewById(R.id.tab_r);
        // The tab count is read only after the tab text "动植物" has appeared, and it must be seven.
        assertEquals(7, tabs.getTabCount());
        assertNotNull(findText(main, "低碳生活"));
        RecyclerView nearby = main.findViewById(R.id.sxf_follow);
        // The nearby list must hold four posts.
        waitFor("nearby posts", () -> nearby.getAdapter().getItemCount() == 4);
        RecyclerView grid = main.findViewById(R.id.recycler_view_09fa);
        waitFor("the first tab's grid", () -> grid != null && grid.getAdapter().getItemCount() == 9);
        // Positions are read only once no layout is pending on the tabs or the nearby list, so
        // they are the final ones.
        waitFor("the page laid out", () -> !tabs.isLayoutRequested() && !nearby.isLayoutRequested());
        int[] tabsAt = new int[2], navAt = new int[2];
        tabs.getLocationInWindow(tabsAt);
        main.findViewById(R.id.bottom_nav).getLocationInWindow(navAt);
        // tabsAt[1] is the top of the tabs in the window, so top plus height at or above the nav's
        // top means the tabs fit above the bottom bar.
        assertTrue("the tabs on the first screen", tabsAt[1] + tabs.getHeight() <= navAt[1]);

        // Share.row lays the nearby list out so that row 0 exists to be clicked.
        Share.row(nearby, 0).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ShareDetailsCalendarActivity.class.getName(), detail.getComponent().getClassName());
        // A nearby post opens its detail on the day tab.
        assertEquals("TAG_DAY", detail.getStringExtra("EXTRA_TAG"));

        View feed = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ShareFragment).findFirst().get().requireView();
        assertNotNull(findText(feed, main.getString(R.string.search)));
        assertNotNull(findText(feed, main.getString(R.string.publish)));
        feed.findViewById(R.id.imageView3).performClick();
        assertEquals(ShareSearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        feed.findViewById(R.id.textView4).performClick();
        // The district list entry passes tabId "200".
        assertEquals("200", shadowOf(main).getNextStartedActivity().getStringExtra("tabId"));
        feed.findViewById(R.id.linearLayout).performClick();
        assertEquals(HCH_MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        View banner = feed.findViewById(R.id.banner);
        waitFor("the video banner's play button", () -> {
            // The banner is measured and laid out on every poll, which gives its pages a size so
            // the play thumb can be found once the banner data are in.
            banner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
            banner.layout(0, 0, 1080, 600);
            return banner.findViewById(R.id.vBannerPlayerThumb) != null;
        });
        banner.findViewById(R.id.vBannerPlayerThumb).performClick();
        // The play thumb starts an intent carrying the banner's video URL under browserUrl.
        assertEquals("https://assets.example/video/banner201.mp4", shadowOf(main).getNextStartedActivity().getStringExtra("browserUrl"));
    }

    /** A tab request that answers with no tabs leaves the share tab open, with no tabs. */
    @Test
    public void anEmptyTabListLeavesTheShareTabOpen() {
        // Every tab request is answered with S "1", an empty L and X "0" while the block runs.
        withRoute("ShareWallTab_V1", shareTabs -> req -> "{\"S\":\"1\",\"L\":[],\"X\":\"0\"}", () -> {
            SpUtils.getInstance().put("is_agree", true);
            PreferenceUtil.savefirstopen(RuntimeEnvironment.getApplication(), false);
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.nav_share);
            // Idling the main looper runs the posted work, so the share fragment is attached
            // before it is looked up.
            shadowOf(main.getMainLooper()).idle();
            View feed = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ShareFragment).findFirst().get().requireView();
            ConsecutiveViewPager2 pager = feed.findViewById(R.id.viewPager);
            waitFor("the empty tab list", () -> pager.getViewPager2().getAdapter() != null);
            // Another second of looper time lets delayed work after the empty reply run before the
            // tab count and visibility are checked.
            shadowOf(main.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            assertEquals(0, ((TabLayout) feed.findViewById(R.id.tab_r)).getTabCount());
            assertTrue(feed.isShown());
        });
    }
}
