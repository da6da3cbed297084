/*
 * Adds carbon snapshots and comments through Db, replaces a server answer with withRoute, and
 * walks the carbon screens. These are the list, the car ranking, the user's footprint, the share
 * tab's low-carbon page, one kind's waterfall and the post details. FieldTest's helpers are used
 * throughout: tapRow taps a row by its text, see waits for text, and started returns the intent
 * started for a given activity class. Each next screen is built by hand from the intent the
 * previous one started, so the test follows the app's navigation step by step. A like is checked
 * twice: once as kept across a rebuilt waterfall, and once as not drawn on a recycled card that
 * has moved on to another post.
 */
package com.galbenia.activity.field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bm.pollutionmap.util.PreferenceUtil;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;
import com.galbenia.activity.account.Accounts;
import com.galbenia.activity.adapter.CarbonWaterfallAdapter;
import com.galbenia.activity.ui.MainActivity;
import com.galbenia.activity.ui.carbon.CarbonCarRankingActivity;
import com.galbenia.activity.ui.carbon.CarbonComputedActivity;
import com.galbenia.activity.ui.carbon.CarbonListSearchActivity;
import com.galbenia.activity.ui.carbon.CarbonRecordActivity;
import com.galbenia.activity.ui.carbon.CarbonWaterfallActivity;
import com.galbenia.activity.ui.mine.CarbonFootprintListActivity;
import com.galbenia.activity.ui.share.CarbonListActivity;
import com.galbenia.activity.ui.share.ShareCarbonDetailsActivity;
import com.galbenia.activity.ui.share.ShareDetailsCalendarActivity;
import com.galbenia.activity.ui.share.ShareFragment;
import com.galbenia.activity.ui.share.ShareTabContentFragment;
import com.galbenia.activity.utils.SpUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.kongzue.dialogx.interfaces.BaseDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import standin.Db;

/** A user's carbon snapshot shows in the carbon list (opening its post), in their own footprint under its counts, ranks its author, and on the 低碳生活 page its kind opens that kind's waterfall, where a like on it is kept and a card opens its post (text, photo, comments); the calculator lists things by class and works out one's footprint. */
public class CarbonFootprintTest extends FieldTest {

    @Test
    public void snapshotIsListedAndRanked() {
        // codeLogin returns the new user's id, which becomes the snapshot's userid and is later
        // expected in names and extras.
        String user = Accounts.codeLogin("13900000032");
        // Db.insert returns the stored row together with its generated id; Map.of takes at most
        // ten pairs and these ten use them all, so describe is set afterwards on the returned row
        // with put.
        Map<String, Object> snapshot = Db.insert("carbon", new HashMap<>(Map.of("userid", user, "name", "牛肉", "xishu", "27", "class", "食品", "unit", "千克",
                "fmurl", "https://assets.example/img/carbon/1103.png", "width", 64, "height", 48, "city", "北京", "time", "2024-09-20 12:00:00")));
        snapshot.put("describe", "少吃一顿牛肉");
        // The comment targets the snapshot by its id as a string and has parentid "0"; it must
        // appear later as the second row of the post's list.
        Db.insert("share_comments", new HashMap<>(Map.of("target", snapshot.get("id").toString(), "userid", "501", "parentid", "0", "content", "好样的", "time", "2024-09-20 13:00:00")));

        CarbonListActivity list = Robolectric.buildActivity(CarbonListActivity.class).setup().get();
        tapRow(list, "牛肉");
        // Tapping the snapshot's row opens the author's calendar, which must carry their id as
        // EXTRA_USERID.
        assertEquals(user, started(list, ShareDetailsCalendarActivity.class).getStringExtra("EXTRA_USERID"));

        list.getMBinding().carRanking.performClick();
        CarbonCarRankingActivity ranking = Robolectric.buildActivity(CarbonCarRankingActivity.class, started(list, CarbonCarRankingActivity.class)).setup().get();
        // The ranking lists the author as the name prefix plus their id, and that row must open
        // their carbon record with userId set.
        tapRow(ranking, "用户" + user);
        assertEquals(user, started(ranking, CarbonRecordActivity.class).getStringExtra("userId"));

        CarbonFootprintListActivity footprint = Robolectric.buildActivity(CarbonFootprintListActivity.class).setup().get();
        // With one snapshot for this user, the shot count must read 1.
        see(footprint, "拍摄次数 1 次");
        RecyclerView mine = footprint.findViewById(R.id.recycler_view_09fa);
        waitFor("the footprint", () -> mine.getChildCount() > 0);
        // The list must be taller than its first item, so that it does not shrink to a single row.
        assertTrue(mine.getHeight() > mine.getChildAt(0).getHeight());

        // The same returning-user flags as in mineTab are stored before MainActivity is built.
        SpUtils.getInstance().put("is_agree", true);
        PreferenceUtil.savefirstopen(RuntimeEnvironment.getApplication(), false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.nav_share);
        waitFor("the 低碳生活 tab", () -> findText(main, "低碳生活") != null);
        TabLayout tabs = main.findViewById(R.id.tab_r);
        // The tabs use custom views, so the low-carbon tab is found by searching each tab's custom
        // view for its title, and select() then switches to it.
        for (int k = 0; k < tabs.getTabCount(); k++) if (findText(tabs.getTabAt(k).getCustomView(), "低碳生活") != null) tabs.getTabAt(k).select();
        Fragment share = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ShareFragment).findFirst().get();
        RecyclerView[] grid = new RecyclerView[1];
        waitFor("the tab's grid with its more cell", () -> {
            // Takes the ShareFragment child whose tabId argument is "12" and whose view exists;
            // the grid is looked up again on every poll because that fragment may be created only
            // later.
            share.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof ShareTabContentFragment && "12".equals(f.requireArguments().getString("tabId"))
                    && f.getView() != null).findFirst().ifPresent(f -> grid[0] = f.requireView().findViewById(R.id.recycler_view_09fa));
            // The wait holds until position 8, the more cell, is bound; the low-carbon details
            // page is opened by tapping it.
            return grid[0] != null && grid[0].findViewHolderForAdapterPosition(8) != null;
        });
        grid[0].findViewHolderForAdapterPosition(8).itemView.performClick();
        ShareCarbonDetailsActivity lowCarbon = Robolectric.buildActivity(ShareCarbonDetailsActivity.class, started(main, ShareCarbonDetailsActivity.class)).setup().get();
        see(lowCarbon, "牛肉");
        findText(lowCarbon, "牛肉").performClick();
        // The waterfall's intent is kept so that a second waterfall can be built from the same
        // kind later.
        android.content.Intent kind = started(lowCarbon, CarbonWaterfallActivity.class);
        CarbonWaterfallActivity waterfall = Robolectric.buildActivity(CarbonWaterfallActivity.class, kind).setup().get();
        see(waterfall, "用户" + user);
        View card = findText(waterfall, "用户" + user);
        while (!(card.getParent() instanceof RecyclerView)) card = (View) card.getParent();
        card.findViewById(R.id.lb_zan).performClick();
        TextView likes = card.findViewById(R.id.tv_zan_count);
        // After the like, the card's count must read 1.
        waitFor("the like kept", () -> "1".equals(likes.getText().toString()));
        // A second waterfall built from the same intent loads again, so a count of 1 there shows
        // the like was kept and not only drawn.
        CarbonWaterfallActivity again = Robolectric.buildActivity(CarbonWaterfallActivity.class, kind).setup().get();
        see(again, "用户" + user);
        View served = findText(again, "用户" + user);
        while (!(served.getParent() instanceof RecyclerView)) served = (View) served.getParent();
        assertEquals("1", ((TextView) served.findViewById(R.id.tv_zan_count)).getText().toString());
        served.performClick();
        ShareDetailsCalendarActivity post = Robolectric.buildActivity(ShareDetailsCalendarActivity.class, started(again, ShareDetailsCalendarActivity.class)).setup().get();
        ListView page = post.findViewById(R.id.commentlist);
        // Row 0 of the comment list is built here as the post body, with its text and photo pager;
        // a list count of 2 means the body plus exactly one comment.
        View body = page.getAdapter().getView(0, null, page);
        waitFor("the post's text, photo and comment", () -> findText(body, "少吃一顿牛肉") != null && ((ViewPager) body.findViewById(R.id.viewpager)).getAdapter().getCount() == 1
                && page.getAdapter().getCount() == 2 && findText(page.getAdapter().getView(1, null, page), "好样的") != null);
    }

    @Test
    public void likeAnsweredAfterItsCardShowsAnotherPostLeavesThatPost() {
        Accounts.codeLogin("13900000033");
        // Two posts of the same kind by users 501 and 502 give the grid two cards, at positions 0
        // and 1.
        for (String u : new String[]{"501", "502"}) Db.insert("carbon", new HashMap<>(Map.of("userid", u, "name", "纸杯", "xishu", "0.01", "unit", "个", "class", "一次性用品",
                "fmurl", "https://assets.example/img/carbon/1102.png", "width", 64, "height", 48, "time", "2024-09-20 12:00:00")));
        CarbonWaterfallActivity waterfall = Robolectric.buildActivity(CarbonWaterfallActivity.class, new android.content.Intent(RuntimeEnvironment.getApplication(), CarbonWaterfallActivity.class)
                .putExtra("name", "纸杯").putExtra("type_id", "0").putExtra("user_id", "0")).setup().get();
        RecyclerView grid = waterfall.getMBinding().recyclerView;
        CarbonWaterfallAdapter posts = (CarbonWaterfallAdapter) grid.getAdapter();
        waitFor("both posts", () -> grid.findViewHolderForAdapterPosition(1) != null);
        // The first card's holder is kept so that it can be rebound to the other post.
        BaseViewHolder card = (BaseViewHolder) grid.findViewHolderForAdapterPosition(0);
        card.itemView.findViewById(R.id.lb_zan).performClick();
        posts.onBindViewHolder(card, 1); // the card shows the other post before the like is answered
        // The late answer must still mark item 0, the post that was liked.
        waitFor("the like kept", () -> posts.getItem(0).isPraise() == 1);
        // The rebound card must show item 1's own count and an unselected like, so the answer for
        // item 0 was not written onto the reused card.
        assertEquals(String.valueOf(posts.getItem(1).getPraiseCount()), ((TextView) card.itemView.findViewById(R.id.tv_zan_count)).getText().toString());
        assertFalse(card.itemView.findViewById(R.id.lb_zan).isSelected());
    }

    @Test
    public void waterfallShareOpensTheShareBoard() {
        CarbonWaterfallActivity waterfall = Robolectric.buildActivity(CarbonWaterfallActivity.class, new android.content.Intent(RuntimeEnvironment.getApplication(), CarbonWaterfallActivity.class)
                .putExtra("name", "纸杯").putExtra("type_id", "0").putExtra("user_id", "0")).setup().get();
        // The share action is the end-side text of the title bar.
        waterfall.getMBinding().titlebar.titleBar.getTextView(Gravity.END).performClick();
        waitFor("the share board", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
    }

    @Test
    public void searchNeedsAKeywordAndFilters() {
        Db.insert("carbon", new HashMap<>(Map.of("userid", "0", "name", "纸杯", "xishu", "0.01", "class", "一次性用品")));
        Db.insert("carbon", new HashMap<>(Map.of("userid", "0", "name", "T恤", "xishu", "7", "class", "服装")));
        CarbonListActivity list = Robolectric.buildActivity(CarbonListActivity.class).setup().get();
        // Waiting for the clothing row first means the unfiltered list has loaded both things.
        see(list, "T恤");
        list.getMBinding().tvSearch.performClick();
        // Searching with an empty keyword is refused with the keyword hint toast.
        waitFor("the keyword hint", () -> list.getString(R.string.input_the_keyword_hint).equals(ShadowToast.getTextOfLatestToast()));
        list.getMBinding().etSearch.setText("纸杯");
        list.getMBinding().tvSearch.performClick();
        // The search counts as done once the non-matching row disappears, and the matching row
        // must still be listed.
        waitFor("the search", () -> findText(list, "T恤") == null);
        see(list, "纸杯");
    }

    @Test
    public void aListThatFailsClosesTheWaitingDialog() {
        AtomicBoolean asked = new AtomicBoolean();
        // withRoute replaces the answer for this action only while the block runs; the answer has
        // "S" set to "0" and a message, so the list request fails.
        withRoute("ShareList_V4_2_Carbon_Count", carbon -> req -> {
            asked.set(true);
            return "{\"S\":\"0\",\"M\":\"网络不可用\"}";
        }, () -> {
            // The activity is built but not kept, since only the request and the dialogs are
            // checked.
            Robolectric.buildActivity(CarbonListActivity.class).setup();
            waitFor("the list asked for", asked::get);
            // DialogX keeps its open dialogs in getRunningDialogList, so an empty list means the
            // waiting dialog closed after the failure.
            waitFor("the waiting dialog closed", () -> BaseDialog.getRunningDialogList().isEmpty());
        });
    }

    @Test
    public void calculatorListsThingsByClassAndOpensOne() {
        CarbonListSearchActivity calculator = Robolectric.buildActivity(CarbonListSearchActivity.class).setup().get();
        tapRow(calculator, "塑料瓶");
        // The calculator screen is built from the intent that the bottle row started.
        CarbonComputedActivity bottle = Robolectric.buildActivity(CarbonComputedActivity.class, started(calculator, CarbonComputedActivity.class)).setup().get();
        // The per-piece unit must appear, and another thing's name must not, so the screen shows
        // only the thing that was tapped.
        see(bottle, "kg/个");
        assertNull(findText(bottle, "纸杯"));
    }
}
