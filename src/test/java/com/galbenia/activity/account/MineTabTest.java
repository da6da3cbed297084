/*
 * Drives the main screen's mine tab and the settings screens under Robolectric, checking what a
 * logged-in or logged-out user sees and where each tap leads. Most tests first set up an account
 * through Accounts, then build a screen with mineTab or Robolectric.buildActivity, tap a view, and
 * read the intent the shadow activity recorded or the latest toast. RecyclerViews are given an
 * explicit measure and layout so that their rows exist before they are searched. The notification
 * tests share repliesSwitch and repliesSwitchIn to reach the replies row's switch, and one of them
 * swaps the PushSettingSet route with withRoute to count requests.
 */
package com.galbenia.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bm.pollutionmap.util.PreferenceUtil;
import com.galbenia.activity.AppTest;
import com.galbenia.activity.R;
import com.galbenia.activity.adapter.MinePictureAdapter;
import com.galbenia.activity.databinding.IpeNotificationSettingLayoutBinding;
import com.galbenia.activity.ui.MainActivity;
import com.galbenia.activity.ui.login.QuickLoginActivity;
import com.galbenia.activity.ui.mine.about.AboutMeActivity;
import com.galbenia.activity.ui.map.ecology.ranking.SpeciesRecordActivity;
import com.galbenia.activity.ui.mine.setting.FankuiActivity;
import com.galbenia.activity.ui.mine.setting.NotificationSettingActivity;
import com.galbenia.activity.ui.mine.setting.SettingsActivity;
import com.galbenia.activity.utils.SpUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The mine tab (its login shows the user, its entry to the species records) and settings (notifications, feedback, log out). */
public class MineTabTest extends AppTest {

    /** The main screen of a returning user, on its mine tab. */
    static MainActivity mineTab() {
        // Both flags are written before the activity is built, because setup reads them as the
        // screen starts. They are the only way the returning user of the javadoc is set up.
        SpUtils.getInstance().put("is_agree", true);
        PreferenceUtil.savefirstopen(RuntimeEnvironment.getApplication(), false);
        // setup runs create, start and resume, so the bottom bar exists by the time the next line
        // selects the mine item.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.nav_mine);
        return main;
    }

    @Test
    public void loggedInMineTabShowsTheUsersName() {
        Accounts.loggedIn("abc12345");
        MainActivity main = mineTab();
        // The shown name is built from the stored user id, so it is read after login instead of
        // being written into the test. For example, id 42 gives 用户42.
        String name = "用户" + PreferenceUtil.getUserId(main);
        // The name appears only after the tab has loaded, so the test waits for it rather than
        // asserting at once.
        waitFor("the user's name", () -> findText(main, name) != null);
    }

    @Test
    public void speciesEntryOpensTheUsersOwnRecords() {
        Accounts.loggedIn("abc12345");
        MainActivity main = mineTab();
        String name = "用户" + PreferenceUtil.getUserId(main);
        waitFor("the user's name", () -> findText(main, name) != null);
        // A RecyclerView binds no rows here until it is measured and laid out. So it is scrolled
        // to position 5 and then forced to 1080 by 2000 pixels, which binds the species entry's
        // row.
        RecyclerView grid = main.findViewById(R.id.rv_my_dynamic);
        grid.scrollToPosition(5);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 2000);
        // findText returns the label only. The loop climbs from it to the grid's direct child, the
        // row view that takes the click.
        View entry = findText(grid, main.getString(R.string.mine_common_report_species));
        while (!(entry.getParent() instanceof RecyclerView)) entry = (View) entry.getParent();
        entry.performClick();
        // The records screen is built from the intent the tab started, so it gets the same extras.
        // Finding the user's name there shows that the records belong to that user.
        SpeciesRecordActivity records = Robolectric.buildActivity(SpeciesRecordActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor("the records' owner", () -> findText(records, name) != null);
    }

    @Test
    public void aReportBannerWithAQueryGetsTheUserIdAsItsOwnParameter() {
        Accounts.loggedIn("abc12345");
        MainActivity main = mineTab();
        RecyclerView[] banners = new RecyclerView[1];
        // A one-element array lets the lambda keep the view it finds. The wait needs the view, its
        // adapter and at least one item.
        waitFor("the report banner", () -> (banners[0] = main.findViewById(R.id.rv_image)) != null && banners[0].getAdapter() != null && banners[0].getAdapter().getItemCount() > 0);
        ((MinePictureAdapter) banners[0].getAdapter()).getItem(0).link += "?lang=cn";
        // AT_MOST 600 lets the banner list pick its own height, which layout then uses.
        banners[0].measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST));
        banners[0].layout(0, 0, 1080, banners[0].getMeasuredHeight());
        banners[0].findViewHolderForAdapterPosition(0).itemView.performClick();
        String url = shadowOf(main).getNextStartedActivity().getStringExtra("browser_url");
        // The url is also the failure message, so a failed check shows the whole address.
        assertTrue(url, url.contains("annualReport/index.html?lang=cn&userid=" + PreferenceUtil.getUserId(main) + "&cityid="));
    }

    @Test
    public void loggedOutTabOffersLogin() {
        MainActivity main = mineTab();
        View[] login = new View[1];
        // The login entry is looked up by id only; the logged-out tab has it.
        waitFor("the login entry", () -> (login[0] = main.findViewById(R.id.mine_species_login)) != null);
        login[0].performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(QuickLoginActivity.class.getName(), next.getComponent().getClassName());
        // A code login for a fresh phone is completed on the screen built from the started intent.
        // The main screen, still open, must then show the new user's name.
        Accounts.codeLogin(Robolectric.buildActivity(QuickLoginActivity.class, next).setup().get(), Accounts.newPhone(), null);
        waitFor("the user's name", () -> findText(main, "用户" + PreferenceUtil.getUserId(main)) != null);
    }

    @Test
    public void logOutClearsTheUser() {
        Accounts.loggedIn("abc12345");
        // Accounts.logOut returns the settings screen it used. That screen must close with
        // RESULT_OK, and the stored user id must become -1.
        SettingsActivity settings = Accounts.logOut();
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        assertFalse(Accounts.isLoggedIn());
        assertEquals("-1", PreferenceUtil.getUserId(settings));
    }

    @Test
    public void anAboutRowReadsTheTitleOfThePageItOpens() {
        AboutMeActivity about = Robolectric.buildActivity(AboutMeActivity.class).setup().get();
        String terms = about.getString(R.string.setting_aboutus_service);
        ((View) findText(about, terms).getParent()).performClick();
        assertEquals(terms, shadowOf(about).getNextStartedActivity().getStringExtra("browser_title"));
    }

    @Test
    public void feedbackWithoutWordsIsRefusedWithItsFieldsHint() {
        Accounts.loggedIn("abc12345");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        RecyclerView rows = settings.findViewById(R.id.recycler_view_09fa);
        // At 1080 by 4000 pixels, row 6 (the one that opens FankuiActivity) is bound. Without this
        // layout, findViewByPosition would return null and the click would throw.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        rows.getLayoutManager().findViewByPosition(6).performClick();
        FankuiActivity feedback = Robolectric.buildActivity(FankuiActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        // Committing with nothing typed must be refused with a toast equal to the content field's
        // hint string.
        feedback.getMBinding().btnCommit.performClick();
        waitFor("the hint as the refusal", () -> feedback.getString(R.string.fankui_content_hint).equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Builds a new notification settings screen on each call and waits until more than one setting
     * group is listed. It then scrolls to group 1 and returns the switch in the 评论与回复 row. Because
     * the screen is new each time, a second call shows the state that was kept, not the state left
     * on an old view.
     */
    private static CompoundButton repliesSwitch() {
        NotificationSettingActivity a = Robolectric.buildActivity(NotificationSettingActivity.class).setup().get();
        RecyclerView groups = ((IpeNotificationSettingLayoutBinding) Accounts.binding(a)).recyclerView;
        waitFor("the setting groups", () -> groups.getAdapter().getItemCount() > 1);
        groups.scrollToPosition(1);
        TextView[] row = new TextView[1];
        waitFor("the replies setting", () -> (row[0] = findText(a, "评论与回复")) != null);
        return ((View) row[0].getParent()).findViewById(R.id.switchButton);
    }

    @Test
    public void turningANotificationOffIsKept() {
        Accounts.loggedIn("abc12345");
        CompoundButton replies = repliesSwitch();
        assertTrue(replies.isChecked());
        replies.performClick();
        // The toast 已关闭 is the server's answer to turning the setting off. Checking the switch
        // before it arrives could read a state that is not yet stored.
        waitFor("the server's answer", () -> "已关闭".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // This reads a new screen, so an unchecked switch means the off state was kept.
        assertFalse(repliesSwitch().isChecked());
    }

    /**
     * Unlike repliesSwitch, this searches an existing view tree without waiting. If findText
     * returns null, getParent throws, so callers check for the label first.
     */
    private static CompoundButton repliesSwitchIn(View root) {
        return ((View) findText(root, "评论与回复").getParent()).findViewById(R.id.switchButton);
    }

    @Test
    public void aTurnedOffNotificationStaysOffWhenItsRowIsBoundAgain() {
        Accounts.loggedIn("abc12345");
        CompoundButton replies = repliesSwitch();
        replies.performClick();
        waitFor("the server's answer", () -> "已关闭".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        View root = replies.getRootView();
        ((RecyclerView) root.findViewById(R.id.recyclerView)).getAdapter().notifyDataSetChanged();
        waitFor("the row bound again", () -> findText(root, "评论与回复") != null && repliesSwitchIn(root) != replies);
        assertFalse(repliesSwitchIn(root).isChecked());
    }

    @Test
    public void aRefusedNotificationChangeIsTurnedBackWithoutAskingAgain() {
        Accounts.loggedIn("abc12345");
        AtomicInteger asked = new AtomicInteger();
        // For the length of the block, every PushSettingSet request is counted and answered with S
        // of 0 and the message 网络不可用.
        withRoute("PushSettingSet", real -> req -> {
            asked.incrementAndGet();
            return "{\"S\":\"0\",\"M\":\"网络不可用\"}";
        }, () -> {
            CompoundButton replies = repliesSwitch();
            View root = replies.getRootView();
            replies.performClick();
            // The refusal's message must show, and the replies switch must be checked again.
            waitFor("the switch turned back on", () -> "网络不可用".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))
                    && findText(root, "评论与回复") != null && repliesSwitchIn(root).isChecked());
            // The sleep and the idle main looper give any second request time to run. A count of
            // exactly 1 shows that turning the switch back did not send the change again.
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals(1, asked.get());
        });
    }
}
