/*
 * Exercises the black-odorous river pages against rows kept in Db tables: a river's detail page,
 * following a river, comments and replies, the exit dialog and the report form. Each test sets its
 * own login through Accounts before it builds any activity. It then judges the outcome by the next
 * started Intent, by visible text, or by rows written to tables such as hch_follows, hch_comments
 * and hch_reports. Every asynchronous load is awaited with waitFor polling rather than fixed
 * delays.
 */
package com.galbenia.activity.map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.bm.pollutionmap.bean.CommentBean;
import com.bm.pollutionmap.util.Tools;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galbenia.activity.AppTest;
import com.galbenia.activity.R;
import com.galbenia.activity.account.Accounts;
import com.galbenia.activity.databinding.AcHchRiverCommentListBinding;
import com.galbenia.activity.databinding.IpeStinkingRiverReportLayoutBinding;
import com.galbenia.activity.ui.login.QuickLoginActivity;
import com.galbenia.activity.ui.river.HCHWaterDetailActivity2;
import com.galbenia.activity.ui.river.HCH_MainActivity;
import com.galbenia.activity.ui.river.HCH_ObserveDetailActivity;
import com.galbenia.activity.ui.river.HCH_RiverCommentActivity;
import com.galbenia.activity.ui.river.HCH_RiverDetailActivity;
import com.galbenia.activity.ui.river.StinkingRiverReportActivity;
import com.galbenia.activity.utils.SpUtils;
import com.galbenia.activity.utils.amp.LocationResult;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import standin.Db;

/** A black-odorous river's page, its comments and a report of a river. */
public class RiverTest extends AppTest {
    /** A river of Hefei (city 35) in the stand-in's numbering. */
    static final int RIVER = 363501;

    @Test
    public void riverPageShowsTheRiverAndGuestCommentOpensLogin() {
        // The river_name extra is only "河", so the city name awaited below can only come from the
        // loaded river data.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), HCH_RiverDetailActivity.class)
                .putExtra("Mid", RIVER).putExtra("river_name", "河").putExtra("lat", 31.82).putExtra("lon", 117.23);
        Activity a = Robolectric.buildActivity(HCH_RiverDetailActivity.class, i).setup().get();
        ListView list = a.findViewById(R.id.listview);
        TextView name = list.getAdapter().getView(0, null, list).findViewById(R.id.hch_name);
        waitFor("the river", () -> name.getText().toString().contains("合肥"));
        // No login is set in this test, so the comment button sends the guest to
        // QuickLoginActivity instead of opening a comment box.
        a.findViewById(R.id.comment).performClick();
        assertEquals(QuickLoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void followingAnObservationWhoseDetailFailedFollowsIt() {
        Accounts.loggedIn("map123456");
        // "none" is not a usable observation id, so the detail load fails; the follow button must
        // still work with the id it was given.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), HCH_ObserveDetailActivity.class).putExtra(HCH_ObserveDetailActivity.EXTRA_MID, "none");
        HCH_ObserveDetailActivity a = Robolectric.buildActivity(HCH_ObserveDetailActivity.class, i).setup().get();
        a.findViewById(R.id.hch_focus).performClick();
        TextView focus = a.findViewById(R.id.focus_text);
        // contentEquals compares the CharSequence from getText with the resource string without
        // converting it first.
        waitFor("the follow", () -> a.getString(R.string.hch_focused).contentEquals(focus.getText()));
    }

    @Test
    public void riverFollowedOnItsWaterPageCountsItsFollower() {
        // codeLogin returns the user id, and the follow row below is matched against it.
        String user = Accounts.codeLogin("13900000117");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), HCHWaterDetailActivity2.class).putExtra("blackWaterId", String.valueOf(RIVER));
        Robolectric.buildActivity(HCHWaterDetailActivity2.class, i).setup().get().findViewById(R.id.btnFocus).performClick();
        // The follow is sent asynchronously; waiting for this user's row ensures it is stored
        // before the main screen reads the counts.
        waitFor("the follow", () -> Db.table("hch_follows").stream().anyMatch(f -> user.equals(f.get("userid"))));
        HCH_MainActivity a = Robolectric.buildActivity(HCH_MainActivity.class).setup().get();
        ((CompoundButton) a.findViewById(R.id.ibtn_toggle)).setChecked(true);
        // typeReportAndObserve exists only after list mode has inflated its views, so it is
        // awaited before the click.
        waitFor("the list", () -> a.findViewById(R.id.typeReportAndObserve) != null);
        a.findViewById(R.id.typeReportAndObserve).performClick();
        // This is the text for a count of one follower, so the list must show the river followed
        // above with that count.
        waitFor("the followed river and its follower", () -> findText(a, "1人关注") != null);
    }

    @Test
    public void tapOnTheFooterBelowTheWaterPageCommentsOpensNothing() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), HCHWaterDetailActivity2.class).putExtra("blackWaterId", String.valueOf(RIVER));
        HCHWaterDetailActivity2 a = Robolectric.buildActivity(HCHWaterDetailActivity2.class, i).setup().get();
        ListView list = a.findViewById(R.id.list_view);
        // The last adapter position is the footer below the comments, so count minus one addresses
        // it.
        int footer = list.getCount() - 1;
        list.performItemClick(list.getAdapter().getView(footer, null, list), footer, 0);
        // A tap on a comment row would add the CustomListDialog fragment, so a null lookup shows
        // that the footer tap did nothing.
        assertEquals(null, a.getSupportFragmentManager().findFragmentByTag("CustomListDialog"));
    }

    @Test
    public void tappingTheRiverHeaderOpensNoReport() {
        // is_agree is stored as true before the activity is built, so the page finds it when it
        // starts.
        SpUtils.getInstance().put("is_agree", true);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), HCH_RiverDetailActivity.class)
                .putExtra("Mid", RIVER).putExtra("river_name", "河").putExtra("lat", 31.82).putExtra("lon", 117.23);
        Activity a = Robolectric.buildActivity(HCH_RiverDetailActivity.class, i).setup().get();
        ListView list = a.findViewById(R.id.listview);
        // Waiting until the count exceeds the header count ensures report rows exist, so the tap
        // at position 0 meets the header while real rows sit beside it.
        waitFor("the reports", () -> list.getAdapter().getCount() > list.getHeaderViewsCount());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // Null means the header tap started no activity.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void sharingAnEmptyListOfFollowsSharesNothing() {
        // A fresh number gives a user with no follows, which is why the list stays empty.
        Accounts.codeLogin("13900000118");
        HCH_MainActivity a = Robolectric.buildActivity(HCH_MainActivity.class).setup().get();
        ((CompoundButton) a.findViewById(R.id.ibtn_toggle)).setChecked(true);
        waitFor("the list", () -> a.findViewById(R.id.typeReportAndObserve) != null);
        a.findViewById(R.id.typeReportAndObserve).performClick();
        ListView follows = a.findViewById(R.id.listview);
        a.findViewById(R.id.ibtn_action).performClick();
        // Sharing with zero follows must not add entries, so the adapter count is still 0 after
        // the action.
        assertEquals(0, follows.getAdapter().getCount());
    }

    @Test
    public void aCommentAfterAReplyIsNoLongerAReply() {
        Accounts.loggedIn("map123456");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), HCH_RiverCommentActivity.class)
                .putExtra("riverId", RIVER).putExtra("riverName", "河");
        HCH_RiverCommentActivity a = Robolectric.buildActivity(HCH_RiverCommentActivity.class, i).setup().get();
        // getMBinding exposes the view binding, so the test types and clicks through its fields.
        AcHchRiverCommentListBinding b = a.getMBinding();
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) b.recyclerView.getAdapter();
        b.commentInput.setText("河边堆着垃圾");
        b.submitButton.performClick();
        waitFor("the comment", () -> list.getData().stream().anyMatch(c -> "河边堆着垃圾".contentEquals(((CommentBean) c).comment)));
        // replyComment takes the comment's adapter position; every matching comment is replied to,
        // which leaves the page in reply mode for the next submit.
        for (int n = 0; n < list.getData().size(); n++) if ("河边堆着垃圾".contentEquals(((CommentBean) list.getData().get(n)).comment)) a.replyComment(n);
        b.commentInput.setText("垃圾已经清走了");
        b.submitButton.performClick();
        waitFor("the reply", () -> list.getData().stream().anyMatch(c -> "垃圾已经清走了".contentEquals(((CommentBean) c).comment)));
        // This submit comes after a reply has been sent, so it shows whether the reply target was
        // cleared.
        b.commentInput.setText("今天水面变清了");
        b.submitButton.performClick();
        waitFor("the comment", () -> Db.table("hch_comments").stream().anyMatch(c -> "今天水面变清了".equals(c.get("content"))));
        // A parentid of "0" marks a top-level comment, which proves the earlier reply target did
        // not carry over.
        assertEquals("0", Db.table("hch_comments").stream().filter(c -> "今天水面变清了".equals(c.get("content"))).findFirst().get().get("parentid"));
    }

    @Test
    public void loggedInCommentShowsInTheList() {
        Accounts.loggedIn("map123456");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), HCH_RiverCommentActivity.class)
                .putExtra("riverId", RIVER).putExtra("riverName", "河");
        HCH_RiverCommentActivity a = Robolectric.buildActivity(HCH_RiverCommentActivity.class, i).setup().get();
        AcHchRiverCommentListBinding b = a.getMBinding();
        b.commentInput.setText("河面有油污");
        b.submitButton.performClick();
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) b.recyclerView.getAdapter();
        waitFor("the comment", () -> list.getData().stream().anyMatch(c -> "河面有油污".contentEquals(((CommentBean) c).comment)));
    }

    @Test
    public void backAfterCancellingTheExitDialogAsksAgain() {
        StinkingRiverReportActivity a = Robolectric.buildActivity(StinkingRiverReportActivity.class).setup().get();
        // Back goes through the OnBackPressedDispatcher, so the activity's registered callback
        // runs and shows the exit dialog instead of finishing.
        a.getOnBackPressedDispatcher().onBackPressed();
        waitFor("the exit dialog", () -> exact(a.getWindow().getDecorView(), a.getString(R.string.common_cancel)) != null);
        exact(a.getWindow().getDecorView(), a.getString(R.string.common_cancel)).performClick();
        // The second back press has to wait until the dialog is gone; otherwise it would hit the
        // dialog that is still open.
        waitFor("the dialog to close", () -> exact(a.getWindow().getDecorView(), a.getString(R.string.common_cancel)) == null);
        a.getOnBackPressedDispatcher().onBackPressed();
        // The activity is still not finishing, which shows the second back press raised the dialog
        // again rather than closing the page.
        assertFalse(a.isFinishing());
    }

    @Test
    public void reportSendsTheChosenLevelsAndRefusesMissingTags() throws Exception {
        String user = Accounts.codeLogin("13900000017");
        // Privacy consent and the location, camera and image permissions are in place before the
        // activity starts, so its setup runs with them.
        Tools.onPrivacyAgreed(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        StinkingRiverReportActivity a = Robolectric.buildActivity(StinkingRiverReportActivity.class).setup().get();
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(31.86);
        fix.setLongitude(117.28);
        fix.setAddress("合肥市庐阳区");
        // The location manager's private callback is a Kotlin Function1, and invoking it with
        // Success delivers a fixed position as if the device had reported it.
        Function1<LocationResult, ?> device = ReflectionHelpers.getField(ReflectionHelpers.getField(a, "locationManager"), "callback");
        device.invoke(new LocationResult.Success(fix));
        IpeStinkingRiverReportLayoutBinding b = a.getMBinding();
        b.etRiverName.setText("南淝河");
        b.etDescription.setText("水面发黑，有异味");
        // Name and description are filled in but no tag is chosen, so the first submit must be
        // refused with the smell prompt.
        b.submitButton.performClick();
        waitFor("the smell refusal", () -> ShadowToast.showedToast("请选择观察到的问题-气味"));

        int[][] tagLevel = {{R.id.rbBlackRiverTagSmell, R.id.rbBlackRiverTagStatusThree}, {R.id.rbBlackRiverTagColor, R.id.rbBlackRiverCorrectedStatusTwo},
                {R.id.rbBlackRiverTagRubbish, R.id.rbBlackRiverTagStatusOne}, {R.id.rbBlackRiverTagSewage, R.id.rbWaterBlackCorrectedIsSewageReCorrected},
                {R.id.rbWaterBlackCorrectedIsSewageThree, R.id.rbObserveFeelingNone}, {R.id.rbChangeFeelingMuchGood, R.id.rbObserveRenovateMuchGood}};
        // The twelve buttons are clicked row by row; the values array checked below is what these
        // choices store.
        for (int[] ids : tagLevel) for (int id : ids) a.findViewById(id).performClick();
        // The first child of the photo list is the cell that opens the picker.
        b.recyclerView.getChildAt(0).findViewById(R.id.image_view).performClick();
        LocalMedia shot = new LocalMedia();
        shot.setOriginalPath(photo());
        shot.setRealPath(shot.getOriginalPath());
        // The picker's result listener is called directly with one local photo, so the picker's
        // own screens never run.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(shot)));
        b.submitButton.performClick();

        // Matching on this user's id keeps other tests' reports out of the check.
        waitFor("the report", () -> Db.table("hch_reports").stream().anyMatch(r -> user.equals(r.get("userid"))));
        Map<String, Object> report = Db.table("hch_reports").stream().filter(r -> user.equals(r.get("userid"))).findFirst().get();
        assertEquals("南淝河", report.get("rivername"));
        assertArrayEquals(new int[]{3, 2, 1, 2, 3, 3, 2, 1}, (int[]) report.get("values"));
        // images holds the number of uploaded photos, which is 1 for the single shot.
        assertEquals(1, report.get("images"));
    }
}
