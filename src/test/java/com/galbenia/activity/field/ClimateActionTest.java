/*
 * Walks the climate action screens and checks that a posted action is counted and can be deleted.
 * The home screen opens the rules, a group's statistics (by position) and the ranking. In the
 * posting test the mine tab's banner list is scanned for the banner whose category names
 * ClimateActionSendActivity. The helper send() feeds that screen a picked photo and presses its
 * button. Rows in the Db table "climate" confirm each post, and card() finds a post's view on the
 * 低碳生活 feed by its id.
 */
package com.galbenia.activity.field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bm.pollutionmap.http.ApiUserUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galbenia.activity.R;
import com.galbenia.activity.account.Accounts;
import com.galbenia.activity.bean.ClimateItem;
import com.galbenia.activity.ui.MainActivity;
import com.galbenia.activity.ui.climate.ClimateActionSendActivity;
import com.galbenia.activity.ui.climate.ClimateActionRuleActivity;
import com.galbenia.activity.ui.climate.ClimateActionStatisticsActivity;
import com.galbenia.activity.ui.climate.ClimateMainActivity;
import com.galbenia.activity.ui.climate.ClimateRankingActivity;
import com.galbenia.activity.ui.common.PictureSelectorActivity;
import com.galbenia.activity.ui.share.ShareCarbonDetailsActivity;
import com.galbenia.activity.ui.share.ShareDetailsCalendarActivity;
import com.galbenia.activity.utils.SpUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.Db;

/** Climate action home (groups, total), its rules, per-group statistics and the ranking; an action posted from the mine tab's banner counts in the statistics, and a second of its kind shows its typed words on its post page, where its author deletes it. */
public class ClimateActionTest extends FieldTest {

    @Test
    public void homeOpensRulesStatisticsAndRanking() {
        ClimateMainActivity main = Robolectric.buildActivity(ClimateMainActivity.class).setup().get();
        see(main, "绿色出行");
        see(main, "kg");
        // addImage is the control that starts the rules screen, which is then built from the
        // intent it started.
        main.getMBinding().addImage.performClick();
        ClimateActionRuleActivity rules = Robolectric.buildActivity(ClimateActionRuleActivity.class, started(main, ClimateActionRuleActivity.class)).setup().get();
        see(rules, "拍摄本人完成的低碳行动照片并提交");
        see(rules, "请勿上传网络图片或他人照片");

        // Climbs from the group label until reaching either the arrow itself or a view that
        // contains it, which is that group's row.
        View row = findText(main, "绿色出行");
        while (row.getId() != R.id.img_arrow && row.findViewById(R.id.img_arrow) == null) row = (View) row.getParent();
        row.findViewById(R.id.img_arrow).performClick();
        Intent stats = started(main, ClimateActionStatisticsActivity.class);
        // The first group, 绿色出行, is sent as position 0; -1 would mean the extra is missing.
        assertEquals(0, stats.getIntExtra("position", -1));
        see(Robolectric.buildActivity(ClimateActionStatisticsActivity.class, stats).setup().get(), "绿色出行");

        main.getMBinding().titleBarView.getTextView(Gravity.END).performClick();
        // started() only checks that the next launch is the ranking screen; the ranking content is
        // covered by the next test.
        started(main, ClimateRankingActivity.class);
    }

    @Test
    public void rankingHeadsWithTheLoggedInUser() {
        String user = Accounts.codeLogin("13900000034");
        // The ranking lists the user as "用户" followed by the id that codeLogin returned.
        see(Robolectric.buildActivity(ClimateRankingActivity.class).setup().get(), "用户" + user);
    }

    @Test
    public void mineBannerOpensThePostingScreenAndAnActionIsPosted() throws Exception {
        String user = Accounts.codeLogin("13900000134");
        SpUtils.getInstance().put("is_agree", true);
        PreferenceUtil.savefirstopen(RuntimeEnvironment.getApplication(), false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.nav_mine);
        // A one-element array lets the lambda store the banner's index; -1 means not found yet.
        int[] at = {-1};
        waitFor("the posting banner", () -> {
            RecyclerView rv = main.findViewById(R.id.rv_image);
            BaseQuickAdapter<?, ?> ads = rv == null ? null : (BaseQuickAdapter<?, ?>) rv.getAdapter();
            if (ads == null) return false;
            // A banner's category holds an activity class name. The loop does not stop early, so
            // the last matching banner wins.
            for (int i = 0; i < ads.getData().size(); i++) if (ClimateActionSendActivity.class.getName().equals(((ApiUserUtils.Advertisement) ads.getData().get(i)).getCategory())) at[0] = i;
            return at[0] >= 0;
        });
        RecyclerView banners = main.findViewById(R.id.rv_image);
        // After scrolling, measuring at 1080 px wide and at most 600 px tall and laying out makes
        // the holder at at[0] exist; without a layout, findViewHolderForAdapterPosition gives
        // null.
        banners.scrollToPosition(at[0]);
        banners.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST));
        banners.layout(0, 0, 1080, banners.getMeasuredHeight());
        banners.findViewHolderForAdapterPosition(at[0]).itemView.performClick();

        Intent opened = started(main, ClimateActionSendActivity.class);
        send(Robolectric.buildActivity(ClimateActionSendActivity.class, opened).setup().get());
        // The new row is matched by user id and by actionid "101", both as strings.
        waitFor("the action", () -> Db.table("climate").stream().anyMatch(r -> user.equals(r.get("userid")) && "101".equals(r.get("actionid"))));
        ClimateActionStatisticsActivity stats = Robolectric.buildActivity(ClimateActionStatisticsActivity.class, new Intent().putExtra("position", 0)).setup().get();
        see(stats, "步行代替开车");
        TextView done = ((View) findText(stats, "步行代替开车").getParent()).findViewById(R.id.tvText);
        // Every non-digit is stripped before parsing, so "x3y" gives 3. A count text with no
        // digits would throw, and the message shows the raw text.
        assertTrue(done.getText().toString(), Integer.parseInt(done.getText().toString().replaceAll("\\D", "")) > 0);

        // a second action of the kind (its send screen now lists the first as a case) shows the typed words on its post page, where its author deletes it
        ClimateActionSendActivity again = Robolectric.buildActivity(ClimateActionSendActivity.class, opened).setup().get();
        again.getMBinding().editText.setText("走路去上班");
        send(again);
        String[] id = new String[1];
        // peek records the row's id as the stream passes it; count == 1 means exactly one row
        // carries the typed words.
        waitFor("the second action", () -> Db.table("climate").stream().filter(r -> "走路去上班".equals(r.get("describe1"))).peek(r -> id[0] = r.get("id").toString()).count() == 1);
        ShareCarbonDetailsActivity feed = Robolectric.buildActivity(ShareCarbonDetailsActivity.class).setup().get();
        // card() gives null until the row is bound, so the test waits rather than asserting
        // straight away.
        waitFor("its card", () -> card(feed, id[0]) != null);
        card(feed, id[0]).performClick();
        ShareDetailsCalendarActivity post = Robolectric.buildActivity(ShareDetailsCalendarActivity.class, started(feed, ShareDetailsCalendarActivity.class)).setup().get();
        ListView page = post.findViewById(R.id.commentlist);
        // The post body is position 0 of the comment list; getView builds it directly, without
        // laying out the list.
        View body = page.getAdapter().getView(0, null, page);
        waitFor("the typed words", () -> findText(body, "走路去上班") != null);
        body.findViewById(R.id.remove).performClick();
        View[] ok = new View[1];
        // The assignment inside the predicate keeps the positive button of the first running
        // dialog that has one, for the click below.
        waitFor("the delete prompt", () -> BaseDialog.getRunningDialogList().stream().anyMatch(d -> (ok[0] = d.getDialogView().findViewById(R.id.btn_selectPositive)) != null));
        ok[0].performClick();
        waitFor("the post page closed", post::isFinishing);
        ShareCarbonDetailsActivity after = Robolectric.buildActivity(ShareCarbonDetailsActivity.class).setup().get();
        // Waiting for the first action's card proves the new feed has loaded. Without it, the
        // assertNull below could pass on a list that is still empty.
        waitFor("the list with the first action", () -> card(after, Db.table("climate").get(0).get("id").toString()) != null);
        assertNull(card(after, id[0]));
    }

    /** The card of a post on the 低碳生活 page's first tab. */
    private static View card(Activity feed, String id) {
        // A card is returned only when both its id matches and its holder is bound; rows off
        // screen, or a feed with no list yet, give null.
        RecyclerView cards = feed.findViewById(R.id.recyclerView);
        List<?> data = cards == null ? List.of() : ((BaseQuickAdapter<?, ?>) cards.getAdapter()).getData();
        for (int k = 0; k < data.size(); k++) {
            if (id.equals(((ClimateItem) data.get(k)).getId()) && cards.findViewHolderForAdapterPosition(k) != null) return cards.findViewHolderForAdapterPosition(k).itemView;
        }
        return null;
    }

    /** Picks a photo on the send screen and sends the action. */
    private static void send(ClimateActionSendActivity send) throws Exception {
        see(send, "步行代替开车");
        send.getMBinding().optionsLayout.performClick();
        // peekNextStartedActivity leaves the picker intent queued, so started() below can still
        // take and check it.
        waitFor("the picker", () -> shadowOf(send).peekNextStartedActivity() != null);
        LocalMedia shot = new LocalMedia();
        shot.setSandboxPath(photo());
        shot.setRealPath(shot.getSandboxPath());
        // The result arrives as if from the picker: RESULT_OK with one LocalMedia under "imgList",
        // whose sandbox and real paths are both the test photo.
        shadowOf(send).receiveResult(started(send, PictureSelectorActivity.class), Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("imgList", new ArrayList<>(List.of(shot))));
        long picked = System.currentTimeMillis();
        // Lets more than one second of wall-clock time pass after the result before the send
        // button is pressed.
        waitFor("the photo's mark", () -> System.currentTimeMillis() - picked > 1000);
        send.getMBinding().primaryButton.performClick();
    }
}
