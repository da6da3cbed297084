/*
 * Drives the snapshot-ranking screens end to end: report files a report through the
 * upload-then-submit chain, and the tests open the ranking, the user's area list, the area's
 * report list and a report's detail page, each built from the Intent the previous screen started.
 * Other cases replace the ranking route's answer through withRoute to check the fallback to all
 * places and the end of paging. The comment cases read the Db threads and rubbish tables to check
 * what was stored. The tests that log in each use a different phone number, so their reports stay
 * apart.
 */
package com.galbenia.activity.field;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import com.bm.pollutionmap.bean.GarbagePaiHangBean;
import com.bm.pollutionmap.bean.OwnSnapshotBean;
import com.bm.pollutionmap.bean.RubbishVillageCoverBean;
import com.bm.pollutionmap.http.ApiHousUtils;
import com.bm.pollutionmap.http.ApiMapUtils;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.http.api.UploadImageV2Api;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bm.pollutionmap.db.entities.CityBean;
import com.galbenia.activity.R;
import com.galbenia.activity.account.Accounts;
import com.galbenia.activity.base.App;
import com.galbenia.activity.ui.map.rubbish.HousReportListActivity;
import com.galbenia.activity.ui.map.rubbish.OwnSnapshotListActivity;
import com.galbenia.activity.ui.map.rubbish.PersonageRankingActivityActivity;
import com.galbenia.activity.ui.map.rubbish.ReportDetailsActivity;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.BaseDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import standin.Db;

/** A user's snapshot reports rank them; their list shows the areas reported, each opening its reports (on the map, and listed with their times). */
public class SnapshotRankingTest extends FieldTest {

    /** Uploads a photo and submits a report at the position, as SnapshotReportActivity does. */
    private static void report(String user, double lat, double lng) throws Exception {
        // A one-slot array lets the inner callback hand back the submit result; it stays null
        // until the submit answers, and that is what the wait at the end checks.
        String[] done = new String[1];
        // The submit runs only from the upload's success callback, so the photo path it files is
        // the one the upload answered with.
        UploadImageV2Api up = new UploadImageV2Api(photo(), user, false);
        up.setCallback(new BaseV2Api.INetCallback<String>() {
            @Override
            public void onSuccess(String s, String path) {
                // The same latitude and longitude are passed in both coordinate pairs, and the
                // uploaded path gets a trailing comma; the area name 幸福家园 is what the area list is
                // later expected to show.
                ApiHousUtils.submitReport(user, "北京", "33", "东城区", lat, lng, "幸福家园", "", "北京路1号", "", path + ",", "", "", lat, lng, "", 1,
                        new BaseV2Api.INetCallback<String>() {
                            @Override
                            public void onSuccess(String s, String t) {
                                // Only the success callbacks are overridden here, so only a
                                // successful submit sets the slot and ends the wait.
                                done[0] = t;
                            }
                        });
            }
        });
        // execute starts the chain, and report returns only after the wait sees the submit result,
        // so callers can count on the report being filed.
        up.execute();
        waitFor("the report", () -> done[0] != null);
    }

    @Test
    public void reportsRankTheUserAndListTheirAreas() throws Exception {
        String user = Accounts.codeLogin("13900000029");
        // Two reports at the same point by one user: the ranking is still expected to show num "1"
        // for them, and the area list a single area.
        report(user, 39.91, 116.41);
        report(user, 39.91, 116.41);
        // The ranking reads the local city from preferences, so the default city is set before the
        // activity is built.
        PreferenceUtil.setLocalCity(App.getInstance(), App.getInstance().getDefaultCity());

        PersonageRankingActivityActivity ranking = Robolectric.buildActivity(PersonageRankingActivityActivity.class).setup().get();
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) ranking.getMBinding().recyclerView.getAdapter();
        // The rows arrive asynchronously; each is cast to the item bean because the adapter is
        // typed with wildcards.
        waitFor("the ranking", () -> rows.getData().stream().anyMatch(r -> user.equals(((GarbagePaiHangBean.GarbagePaiHangBeanItem) r).getId())));
        // A linear search for the user's row; the loop ends because the wait above showed that a
        // matching row exists.
        int at = 0;
        while (!user.equals(((GarbagePaiHangBean.GarbagePaiHangBeanItem) rows.getData().get(at)).getId())) at++;
        GarbagePaiHangBean.GarbagePaiHangBeanItem mine = (GarbagePaiHangBean.GarbagePaiHangBeanItem) rows.getData().get(at);
        assertEquals("1", mine.getNum());
        // A RecyclerView lays out only the rows in view, so the list is scrolled to the row before
        // the row is tapped by its name.
        ranking.getMBinding().recyclerView.scrollToPosition(at);
        tapRow(ranking, mine.getName());

        // The area list is built from the Intent the ranking started, so it gets whatever extras
        // the tap put there.
        Intent own = started(ranking, OwnSnapshotListActivity.class);
        OwnSnapshotListActivity list = Robolectric.buildActivity(OwnSnapshotListActivity.class, own).setup().get();
        BaseQuickAdapter<?, ?> areas = (BaseQuickAdapter<?, ?>) list.getMBinding().recyclerView.getAdapter();
        waitFor("the areas", () -> areas.getData().size() == 1);
        OwnSnapshotBean area = (OwnSnapshotBean) areas.getData().get(0);
        assertEquals("幸福家园", area.getName());
        tapRow(list, area.getName());
        Intent reports = started(list, HousReportListActivity.class);
        // The bean's string id must arrive as the int extra "id"; 0 is the default, so a missing
        // extra fails the check unless the id itself is 0.
        assertEquals(Integer.parseInt(area.getId()), reports.getIntExtra("id", 0));

        // The area's page: its reports on the map and in the list, with their times; a report opens with its time.
        List<RubbishVillageCoverBean> covers = new ArrayList<>();
        // Zero bounds and "0" strings with the user and area id ask for that area's map covers;
        // two reports were filed, so at least two covers are awaited.
        ApiMapUtils.getRubbishVillageCover(0, 0, 0, 0, "0", "0", user, area.getId(), new BaseV2Api.INetCallback<List<RubbishVillageCoverBean>>() {
            @Override
            public void onSuccess(String s, List<RubbishVillageCoverBean> t) {
                covers.addAll(t);
            }
        });
        waitFor("the area's reports on the map", () -> covers.size() >= 2);
        HousReportListActivity village = Robolectric.buildActivity(HousReportListActivity.class, reports).setup().get();
        // Report rows show 举报时间： followed by the date, so today's date finds a row filed by this
        // test.
        tapRow(village, "举报时间：" + LocalDate.now());
        ReportDetailsActivity report = Robolectric.buildActivity(ReportDetailsActivity.class, started(village, ReportDetailsActivity.class)).setup().get();
        // The detail page's time must end with today's date, a space, and a two-digit hour and
        // minute separated by a colon.
        waitFor("the report's time", () -> report.getMBinding().textView6.getText().toString().matches(".*" + LocalDate.now() + " \\d{2}:\\d{2}"));
    }

    @Test
    public void cityWithoutReportsFallsBackToAllPlaces() throws Exception {
        String user = Accounts.codeLogin("13900000129");
        report(user, 39.91, 116.41);
        // The city is built by hand with only id, name and coordinates set, giving a city with no
        // reports from this user.
        CityBean shanghai = new CityBean();
        shanghai.setId("24");
        shanghai.setName("上海");
        shanghai.setLatitude(31.23);
        shanghai.setLongitude(121.47);
        PreferenceUtil.setLocalCity(App.getInstance(), shanghai);

        PersonageRankingActivityActivity ranking = Robolectric.buildActivity(PersonageRankingActivityActivity.class).setup().get();
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) ranking.getMBinding().recyclerView.getAdapter();
        waitFor("the ranking", () -> !rows.getData().isEmpty());
        // Once rows show, the city label must read the plaOfAll string, which shows that the
        // ranking left the empty city for all places.
        assertEquals(ranking.getString(R.string.plaOfAll), ranking.getMBinding().idSelectCity.getText().toString());
    }

    /** An empty city ranking falls back to all places once; an empty one of all places is not asked for again. */
    @Test
    public void emptyRankingOfAllPlacesIsAskedOnce() {
        // findCityByName takes Shanghai from the app's city list, used here as a city whose
        // ranking comes back empty.
        PreferenceUtil.setLocalCity(App.getInstance(), App.getInstance().findCityByName("上海"));
        AtomicInteger asked = new AtomicInteger();
        // Every ranking request is counted and answered with an empty item list, and the real
        // handler is never called.
        withRoute("GetWet_Garbage_PaiHang", real -> req -> {
            asked.incrementAndGet();
            return "{\"S\":\"1\",\"item\":[]}";
        }, () -> {
            PersonageRankingActivityActivity ranking = Robolectric.buildActivity(PersonageRankingActivityActivity.class).setup().get();
            // With no rows to wait for, the test waits a fixed two seconds so that any further
            // request has time to arrive.
            long until = System.currentTimeMillis() + 2000;
            waitFor("a while", () -> System.currentTimeMillis() > until);
            assertEquals(ranking.getString(R.string.plaOfAll), ranking.getMBinding().idSelectCity.getText().toString());
        });
        // Two requests are the city ranking and the one fallback to all places; a third would mean
        // the empty all-places answer was asked for again.
        assertEquals(2, asked.get());
    }

    /** A later page answered without its list ends the ranking and keeps the rows shown. */
    @Test
    public void laterPageWithoutItsListEndsTheRanking() {
        PreferenceUtil.setLocalCity(App.getInstance(), App.getInstance().getDefaultCity());
        StringBuilder page = new StringBuilder();
        // Builds twenty items with ids and names numbered 1 to 20 and num "1", joined by commas,
        // as the first page.
        for (int i = 1; i <= 20; i++) page.append(i > 1 ? "," : "").append("{\"id\":\"").append(i).append("\",\"name\":\"用户").append(i).append("\",\"num\":\"1\"}");
        // Page 1 gets the twenty items, and any other page gets a success with no item field at
        // all.
        withRoute("GetWet_Garbage_PaiHang", real -> req -> "1".equals(req.p("pageindex")) ? "{\"S\":\"1\",\"item\":[" + page + "]}" : "{\"S\":\"1\"}", () -> {
            PersonageRankingActivityActivity ranking = Robolectric.buildActivity(PersonageRankingActivityActivity.class).setup().get();
            BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) ranking.getMBinding().recyclerView.getAdapter();
            // Twenty rows show that the first page has fully landed before the next page is
            // requested.
            waitFor("the first page", () -> rows.getData().size() == 20);
            ranking.getMBinding().smartRefreshLayout.autoLoadMore();
            // The refresh layout's private mFooterNoMoreData flag is read by reflection; it turns
            // true once loading is marked finished.
            waitFor("the ranking ended", () -> ReflectionHelpers.<Boolean>getField(ranking.getMBinding().smartRefreshLayout, "mFooterNoMoreData"));
            // The answer without a list must neither clear the rows nor add any.
            assertEquals(20, rows.getData().size());
        });
    }

    /** Taps the item of the bottom menu that shows the text. */
    private static void tapMenu(ReportDetailsActivity page, String text) {
        // The search covers the activity's decor view, where the bottom menu's items are found.
        waitFor("the menu", () -> exact(page.getWindow().getDecorView(), text) != null);
        View item = exact(page.getWindow().getDecorView(), text);
        while (!(item.getParent() instanceof AdapterView)) item = (View) item.getParent();
        AdapterView<?> menu = (AdapterView<?>) item.getParent();
        menu.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, item.getX() + 1, item.getY() + 1, 0)); // the menu takes a tap that starts on it
        // performItemClick then fires the menu's item listener with the row's position.
        menu.performItemClick(item, menu.getPositionForView(item), 0);
    }

    /** The name on the comment row that shows the text. */
    private static View nickOf(View comments, String text) {
        // The text must be shown, because a null from findText would throw when the loop starts.
        View row = findText(comments, text);
        while (row.findViewById(R.id.tv_nick_name) == null) row = (View) row.getParent();
        return row.findViewById(R.id.tv_nick_name);
    }

    /** After a reply, a plain comment written once the own-comment menu was closed unchosen stands on its own. */
    @Test
    public void plainCommentAfterAClosedMenuIsNoReply() throws Exception {
        String user = Accounts.codeLogin("13900000429");
        report(user, 39.91, 116.41);
        // The report's id is read from the rubbish table by user id, since report does not return
        // it.
        String id = Db.table("rubbish").stream().filter(r -> user.equals(r.get("userid"))).findFirst().get().get("id").toString();
        ReportDetailsActivity page = Robolectric.buildActivity(ReportDetailsActivity.class, new Intent().putExtra("reportId", id).putExtra("userId", user)).setup().get();
        View comments = page.getMBinding().recyclerView3;
        page.getMBinding().editText.setText("桶边很干净");
        page.getMBinding().button1.performClick();
        waitFor("the comment", () -> findText(comments, "桶边很干净") != null);
        // Tapping the name on the user's own comment opens the menu, and choosing reply makes the
        // next send a reply to that comment.
        nickOf(comments, "桶边很干净").performClick();
        tapMenu(page, page.getString(R.string.reply));
        page.getMBinding().editText.setText("补一句");
        page.getMBinding().button1.performClick();
        waitFor("the reply", () -> findText(comments, "补一句") != null);
        // The menu is opened again; the wait for its delete entry shows that it opened, and it is
        // then closed with no choice made.
        nickOf(comments, "桶边很干净").performClick();
        waitFor("the menu", () -> exact(page.getWindow().getDecorView(), page.getString(R.string.delete)) != null);
        // The running dialog list is copied before dismissing, so it is not changed while it is
        // being iterated.
        for (BaseDialog d : new ArrayList<>(BaseDialog.getRunningDialogList())) if (d instanceof BottomMenu) ((BottomMenu) d).dismiss();
        waitFor("the menu closed", () -> exact(page.getWindow().getDecorView(), page.getString(R.string.delete)) == null);
        page.getMBinding().editText.setText("又来看了");
        page.getMBinding().button1.performClick();
        waitFor("the comment", () -> Db.table("threads").stream().anyMatch(c -> "又来看了".equals(c.get("content"))));
        // The new comment must be stored with rootid "0", as a top-level comment and not under the
        // comment replied to earlier.
        assertEquals("0", Db.table("threads").stream().filter(c -> "又来看了".equals(c.get("content"))).findFirst().get().get("rootid"));
    }

    /** A report's page: the user's only comment, once deleted, leaves the list. */
    @Test
    public void deletedOnlyCommentLeavesTheReport() throws Exception {
        String user = Accounts.codeLogin("13900000329");
        report(user, 39.91, 116.41);
        String id = Db.table("rubbish").stream().filter(r -> user.equals(r.get("userid"))).findFirst().get().get("id").toString();
        ReportDetailsActivity page = Robolectric.buildActivity(ReportDetailsActivity.class, new Intent().putExtra("reportId", id).putExtra("userId", user)).setup().get();
        // The comment is typed and sent through the page's own input and button, as a user would.
        page.getMBinding().editText.setText("桶边很干净");
        page.getMBinding().button1.performClick();
        View comments = page.getMBinding().recyclerView3;
        waitFor("the comment", () -> findText(comments, "桶边很干净") != null);
        nickOf(comments, "桶边很干净").performClick();
        // Choosing delete from the own comment's menu; the row must then leave the comment list.
        tapMenu(page, page.getString(R.string.delete));
        waitFor("the comment gone", () -> findText(comments, "桶边很干净") == null);
    }
}
