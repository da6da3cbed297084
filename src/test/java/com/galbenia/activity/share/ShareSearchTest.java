/*
 * Exercises ShareSearchActivity, whose car and city pages exist from the start and whose users
 * page joins once its tab is tapped; page() picks a page by fragment class. The city and users
 * pages each keep a hot list (list2) apart from a result list (list1). Tests type into a page's
 * search box and wait on adapter counts. Taps into ShareTabListActivity are followed by taking the
 * started Intent from the shadow activity and building it. withRoute wraps a named server route,
 * so a request can be held on a CountDownLatch and answered late. This checks that late answers
 * neither overwrite what an emptied box shows nor reach a destroyed page.
 */
package com.galbenia.activity.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.pollutionmap.bean.ShareBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galbenia.activity.AppTest;
import com.galbenia.activity.R;
import com.galbenia.activity.account.Accounts;
import com.galbenia.activity.databinding.LayoutShareSearchCarFragmentBinding;
import com.galbenia.activity.ui.share.ShareSearchActivity;
import com.galbenia.activity.ui.share.ShareSearchCarFragment;
import com.galbenia.activity.ui.share.ShareSearchCityFragment;
import com.galbenia.activity.ui.share.ShareSearchUserFragment;
import com.galbenia.activity.ui.share.list.ShareTabListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import standin.Db;

/** Searching the share wall for cities, users and tags (a post the user liked shows in its own row), following a user found, and a car with no match saying so under the search box. */
public class ShareSearchTest extends AppTest {

    /**
     * The unchecked cast is sound because isInstance has already matched the type.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T page(ShareSearchActivity a, Class<T> type) {
        // The first fragment of the type wins. If there is none, the AssertionError names the
        // missing page's class, so the failure says which page was absent.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return (T) f;
        throw new AssertionError(type.getSimpleName());
    }

    /** The search screen turned to its users page, as a tap on the tab does. */
    private static ShareSearchUserFragment usersPage() {
        ShareSearchActivity a = Robolectric.buildActivity(ShareSearchActivity.class).setup().get();
        findText(a, a.getString(R.string.rank_clock_style_visiter)).performClick();
        // The car and city pages are present from the start, so a third fragment means the users
        // page has been added.
        waitFor("the users page", () -> a.getSupportFragmentManager().getFragments().size() == 3);
        ShareSearchUserFragment users = page(a, ShareSearchUserFragment.class);
        return users;
    }

    /**
     * Types the keyword, empties the box while the server holds the named search (hot-list requests, with no keyword,
     * answer at once), then lets the search answer late.
     */
    private static void emptyTheBoxWhileSearching(String name, TextView input, String keyword, BooleanSupplier answered) {
        // The latch holds the keyword request until the box is emptied; asked records that the
        // held request has reached the route.
        CountDownLatch answer = new CountDownLatch(1);
        AtomicBoolean asked = new AtomicBoolean();
        withRoute(name, real -> req -> {
            // Only requests with a keyword are held. Hot-list requests, sent with an empty
            // keyword, go straight to the real handler, so the page's hot list still loads.
            if (!req.p("keyword").isEmpty()) {
                asked.set(true);
                // The test thread goes on to empty the box while this waits, so the route's
                // handler must run on another thread; otherwise the test would hang here.
                answer.await();
            }
            return real.handle(req);
        }, () -> {
            try {
                // Setting the text alone must start the search; no editor action is sent.
                input.setText(keyword);
                waitFor("the search asked", asked::get);
                // The box is emptied while the keyword request is still held, then the request is
                // released.
                input.setText("");
                answer.countDown();
                waitFor("the late answer", answered);
            } finally {
                // Counting down again covers a failure before the first release, so the held
                // server thread is not left blocked; counting down a released latch does nothing.
                answer.countDown();
            }
        });
    }

    @Test
    public void citySearchListsHotCitiesAndFindsOneByName() {
        ShareSearchActivity a = Robolectric.buildActivity(ShareSearchActivity.class).setup().get();
        // Every test waits for the car page's series before using the pages, as a sign that the
        // screen's first loads have run.
        RecyclerView series = page(a, ShareSearchCarFragment.class).getMBinding().list;
        waitFor("the car page's series", () -> series.getAdapter().getItemCount() > 0);
        ShareSearchCityFragment cities = page(a, ShareSearchCityFragment.class);
        RecyclerView hot = cities.getMBinding().list2, found = cities.getMBinding().list1;
        // The hot list starts with four cities; the later test relies on this count too.
        waitFor("hot cities", () -> hot.getAdapter().getItemCount() == 4);
        assertNotNull(findText(Share.row(hot, 0), "北京"));
        cities.getMBinding().searchInput.setText("杭州");
        // IME_ACTION_SEARCH runs the search as the keyboard's search key would.
        cities.getMBinding().searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the found city", () -> found.getAdapter().getItemCount() == 1);
        View row = Share.row(found, 0);
        assertNotNull(findText(row, "中国，浙江"));
        row.performClick();
        // getNextStartedActivity takes the intent the row tap started; building
        // ShareTabListActivity from it shows the city's posts.
        Intent posts = shadowOf(a).getNextStartedActivity();
        assertEquals(ShareTabListActivity.class.getName(), posts.getComponent().getClassName());
        RecyclerView grid = Robolectric.buildActivity(ShareTabListActivity.class, posts).setup().get().findViewById(R.id.recycler_view_09fa);
        waitFor("the city's posts", () -> grid.getAdapter().getItemCount() > 0);
        // The adapter's item count can include rows beyond the data, such as headers or footers,
        // so the posts are counted through getData.
        assertEquals(1, ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().size()); // the city's one post
        assertNotNull(Share.row(grid, 0).findViewById(R.id.item_head));
    }

    /** Emptying the box while a city search is still answering leaves the hot cities as they were. */
    @Test
    public void aCitySearchAnsweredAfterTheBoxIsEmptiedStaysOutOfTheHotCities() {
        ShareSearchActivity a = Robolectric.buildActivity(ShareSearchActivity.class).setup().get();
        RecyclerView series = page(a, ShareSearchCarFragment.class).getMBinding().list;
        waitFor("the car page's series", () -> series.getAdapter().getItemCount() > 0);
        ShareSearchCityFragment cities = page(a, ShareSearchCityFragment.class);
        RecyclerView hot = cities.getMBinding().list2, found = cities.getMBinding().list1;
        waitFor("hot cities", () -> hot.getAdapter().getItemCount() == 4);
        // The city search route is held for the keyword 杭州. Afterwards the hot list must still
        // hold its four cities, with the same first row.
        emptyTheBoxWhileSearching("GetCity_ForShareWall", cities.getMBinding().searchInput, "杭州",
                () -> found.getAdapter().getItemCount() == 1 || hot.getAdapter().getItemCount() != 4);
        assertEquals(4, hot.getAdapter().getItemCount());
        assertNotNull(findText(Share.row(hot, 0), "北京"));
    }

    @Test
    public void unknownCarFindsNoModel() {
        ShareSearchActivity a = Robolectric.buildActivity(ShareSearchActivity.class).setup().get();
        // The binding is read once; its views stay the ones the page shows.
        LayoutShareSearchCarFragmentBinding cars = page(a, ShareSearchCarFragment.class).getMBinding();
        waitFor("the car page's series", () -> cars.list.getAdapter().getItemCount() > 0);
        cars.searchInput.setText("无此车型");
        cars.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The no-match line must sit below the search box and above the list, not merely exist.
        waitFor("the empty line under the search box", () -> findText(cars.emptyText, "未搜索到车辆信息") != null
                && cars.emptyText.getTop() >= cars.searchInput.getBottom() && cars.emptyText.getBottom() <= cars.list.getTop());
    }

    @Test
    public void signedInUserFindsAndFollowsAUser() throws Exception {
        String me = Accounts.codeLogin("13800000037");
        ShareSearchUserFragment users = usersPage();
        // The user search starts on text change; no editor action is sent.
        users.getMBinding().searchInput.setText("观鸟");
        RecyclerView found = users.getMBinding().list1;
        waitFor("the found user", () -> found.getAdapter().getItemCount() == 1);
        assertNotNull(findText(Share.row(found, 0), "观鸟人"));
        // Tapping the row's follow control must switch its label to R.string.followed.
        Share.row(found, 0).findViewById(R.id.txtFocusStatus).performClick();
        waitFor("the follow", () -> findText(Share.row(found, 0), users.getString(R.string.followed)) != null);
        // Exactly one follow row for this user, so a follow sent twice would fail here.
        assertEquals(1, Db.table("follows").stream().filter(f -> me.equals(String.valueOf(f.get("userid")))).count());
    }

    @Test
    public void tagChipListsThePostsCarryingTheTag() throws Exception {
        String me = Accounts.codeLogin("13800000137");
        Db.insert("share_zan", new HashMap<>(Map.of("shareid", "9001", "userid", me))); // the user liked the post before
        ShareSearchUserFragment users = usersPage();
        View chips = users.getMBinding().chips;
        waitFor("the tag chips", () -> findText(chips, "蓝天") != null);
        findText(chips, "蓝天").performClick();
        // The chip tap starts ShareTabListActivity from the fragment's activity, so its intent is
        // taken from that activity's shadow.
        ShareTabListActivity tag = Robolectric.buildActivity(ShareTabListActivity.class, shadowOf(users.requireActivity()).getNextStartedActivity()).setup().get();
        BaseQuickAdapter<?, ?> posts = (BaseQuickAdapter<?, ?>) ((RecyclerView) tag.findViewById(R.id.recycler_view_09fa)).getAdapter();
        waitFor("the tagged post", () -> posts.getData().size() == 1);
        // The tagged post is 9001, the same post the user liked above.
        assertEquals(9001, ((ShareBean) posts.getData().get(0)).id);
        assertNotNull(findText(Share.row((RecyclerView) tag.findViewById(R.id.recycler_view_09fa), 0), "绿野")); // a liked post's row
    }

    @Test
    public void unknownUserNameFindsNobody() {
        ShareSearchUserFragment users = usersPage();
        // Waiting for the chips first means the later null check proves they were hidden by the
        // search, not that they had not loaded yet.
        waitFor("the tag chips", () -> findText(users.getMBinding().chips, "蓝天") != null);
        users.getMBinding().searchInput.setText("无此人");
        RecyclerView found = users.getMBinding().list1;
        // No match shows as one row with the message, so the count is 1, not 0.
        waitFor("the empty result", () -> found.getAdapter().getItemCount() == 1 && findText(Share.row(found, 0), "未搜索到用户") != null);
        assertNull("the tags hide while searching", findText(users.requireView(), "蓝天"));
    }

    /** Emptying the box while a user search is still answering leaves the hot users as they were. */
    @Test
    public void aUserSearchAnsweredAfterTheBoxIsEmptiedStaysOutOfTheHotUsers() {
        ShareSearchUserFragment users = usersPage();
        RecyclerView hot = users.getMBinding().list2, found = users.getMBinding().list1;
        // The hot users are counted once there are more than one, and that number must hold after
        // the late answer.
        waitFor("the hot users", () -> hot.getAdapter().getItemCount() > 1);
        int hotUsers = hot.getAdapter().getItemCount();
        // Only keyword requests to this route are held, so the hot users load while the search
        // waits.
        emptyTheBoxWhileSearching("GetShareWallHotUsers_V2", users.getMBinding().searchInput, "观鸟",
                () -> found.getAdapter().getItemCount() == 1 || hot.getAdapter().getItemCount() != hotUsers);
        assertEquals(hotUsers, hot.getAdapter().getItemCount());
    }

    /** Leaving the older city search while its hot cities are still answering: the late answer finds no page and is dropped. */
    @Test
    public void hotCitiesAnsweredAfterTheOlderCitySearchIsLeftAreDropped() {
        CountDownLatch answer = new CountDownLatch(1);
        AtomicBoolean asked = new AtomicBoolean();
        // Every request to this route is held, not only those with a keyword, so the page's first
        // hot-cities load is the one that waits.
        withRoute("GetCity", real -> req -> {
            asked.set(true);
            answer.await();
            return real.handle(req);
        }, () -> {
            // Its own search screen's layout has lost the pager, so the page is shown in a plain screen.
            ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
            // commitNow attaches the page at once, so its first load starts before the wait below.
            host.get().getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new com.bm.pollutionmap.activity.share.sharelist.ShareSearchCityFragment()).commitNow();
            waitFor("the hot cities asked", asked::get);
            // The host is destroyed before the answer is released, so the answer arrives with no
            // page to fill.
            host.pause().stop().destroy();
            answer.countDown();
            // waitForLateAnswer lets the released answer be handled after the page is gone.
            waitForLateAnswer();
        });
    }
}
