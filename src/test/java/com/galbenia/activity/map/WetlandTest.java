/*
 * Drives the wetland screens against rows put into Db before each screen is built, so the first
 * load finds them. One test covers the ranking, built from walked tracks and their likes, and the
 * report that a ranking row opens. Another toggles the report's like, and a third saves a survey
 * with species rows and pictures. Where an answer must arrive late, withRoute wraps the real
 * handler and a CountDownLatch holds the request until the screen is destroyed.
 */
package com.galbenia.activity.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.bm.pollutionmap.bean.WetTopbean;
import com.bm.pollutionmap.util.Tools;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galbenia.activity.AppTest;
import com.galbenia.activity.R;
import com.galbenia.activity.account.Accounts;
import com.galbenia.activity.ui.map.ecology.ObserveReportActivity;
import com.galbenia.activity.ui.map.ecology.SurveyReportActivity;
import com.galbenia.activity.ui.map.ecology.WetTopActivity;
import com.galbenia.activity.ui.map.ecology.WetlandReportDetailsActivity;
import com.galbenia.activity.utils.SpUtils;
import com.hjq.permissions.Permission;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import standin.Db;

/** The wetland ranking lists the walked tracks by their likes; a row opens its track's report. */
public class WetlandTest extends AppTest {
    @Test
    public void rankingRowOpensItsTracksReport() {
        // Db.insert returns the stored row; its generated "id" is the track id that the praise row
        // targets and the intent extras carry.
        String track = Db.insert("tracks", new HashMap<>(Map.of("userid", "501", "batches", new ArrayList<>(List.of("120.15|30.25;120.1502|30.2504#")),
                "submitted", true, "time", "2026-12-01 08:00:00", "views", 0, "name", "西溪湿地晨走", "distance", 52))).get("id").toString();
        // A like of kind "guiji" from a second user gives the track a like count of one in the
        // ranking.
        Db.insert("praises", new HashMap<>(Map.of("kind", "guiji", "target", track, "userid", "502")));
        WetTopActivity a = Robolectric.buildActivity(WetTopActivity.class).setup().get();
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) a.getMBinding().recyclerView.getAdapter();
        // The ranking loads asynchronously; until the adapter has data, get(0) would throw.
        waitFor("the ranking", () -> !list.getData().isEmpty());
        WetTopbean first = (WetTopbean) list.getData().get(0);
        assertEquals(track, first.id);
        assertEquals("1", first.zanNum);

        RecyclerView rows = a.getMBinding().recyclerView;
        // Without an explicit measure and layout the RecyclerView has no children, and
        // getChildAt(0) would be null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 2000);
        rows.getChildAt(0).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        // The row passes the id as an int extra "guijiid"; the stored string id is parsed to
        // compare, and 0 is what a missing extra would give.
        assertEquals(Integer.parseInt(first.id), open.getIntExtra("guijiid", 0));
        // The report is built from the very intent the row started, so it is opened with whatever
        // the row passed.
        ObserveReportActivity report = Robolectric.buildActivity(ObserveReportActivity.class, open).setup().get();
        TextView name = report.findViewById(R.id.tv_wet_title);
        waitFor("the track's report", () -> "西溪湿地晨走".equals(name.getText().toString()));
        // The stored time is shown without its seconds and followed by 上传.
        assertEquals("2026-12-01 08:00上传", ((TextView) report.findViewById(R.id.tv_wet_time)).getText().toString());
    }

    /** A second tap on the report's heart takes the like back: the track loses it and the count goes down again. */
    @Test
    public void secondTapOnTheHeartTakesTheLikeBack() {
        // The like is tied to this logged-in user, whose id is matched against the praises table
        // at the end.
        String user = Accounts.codeLogin("13900000125");
        String track = Db.insert("tracks", new HashMap<>(Map.of("userid", "501", "batches", new ArrayList<>(List.of("120.15|30.25;120.1502|30.2504#")),
                "submitted", true, "time", "2026-12-01 08:00:00", "views", 0, "name", "西溪湿地晨走", "distance", 52))).get("id").toString();
        // Opens the report directly with the int track id, the same extra a ranking row sends.
        Intent open = new Intent().putExtra("guijiid", Integer.parseInt(track));
        ObserveReportActivity report = Robolectric.buildActivity(ObserveReportActivity.class, open).setup().get();
        TextView name = report.findViewById(R.id.tv_wet_title);
        waitFor("the track's report", () -> "西溪湿地晨走".equals(name.getText().toString()));
        TextView heart = report.findViewById(R.id.tv_wet_praise);
        heart.performClick();
        // The heart's text is the like count: the first tap makes it 1, the second brings it back
        // to 0.
        waitFor("the like", () -> "1".equals(heart.getText().toString()));
        heart.performClick();
        waitFor("the like taken back", () -> "0".equals(heart.getText().toString()));
        // The second tap must remove this user's praise row itself, not only lower the shown
        // count.
        assertEquals(0, Db.table("praises").stream().filter(p -> track.equals(p.get("target")) && user.equals(p.get("userid"))).count());
    }

    /** A survey report closed while it is still loading: the late answer finds the screen gone and is dropped. */
    @Test
    public void aSurveyReportAnsweredAfterItsScreenIsClosedIsDropped() {
        String report = Db.insert("wet_reports", new HashMap<>(Map.of("userid", "501", "name", "西溪湿地", "remember", "水很清", "address", "",
                "jianyi", "", "pics", "", "nowwz", "", "historywz", "", "lat", "30.25", "lng", "120.15"))).get("id").toString();
        CountDownLatch answer = new CountDownLatch(1);
        AtomicBoolean asked = new AtomicBoolean();
        // Every Wet_ReportDetail request marks that it was asked and then blocks until the latch
        // opens.
        withRoute("Wet_ReportDetail", real -> req -> {
            asked.set(true);
            answer.await();
            return real.handle(req);
        }, () -> {
            ActivityController<WetlandReportDetailsActivity> details = Robolectric.buildActivity(WetlandReportDetailsActivity.class,
                    new Intent().putExtra("reportid", Integer.parseInt(report))).setup();
            // Waiting for the request before destroying makes sure the answer can only arrive
            // after the screen is gone.
            waitFor("the report asked", asked::get);
            // The controller walks the usual lifecycle order, pause, stop, destroy, before the
            // answer is let through.
            details.pause().stop().destroy();
            answer.countDown();
            // Nothing is asserted afterwards; what is checked is that handling the answer after
            // the destroy does not fail the test.
            waitForLateAnswer();
        });
    }

    /** A survey's species picture goes with the row it was picked for, and a named row without a picture is still sent. */
    @Test
    public void surveySpeciesPictureGoesWithItsRow() throws Exception {
        // Login, the privacy flag, Tools.onPrivacyAgreed and the camera and image permissions are
        // all set before the survey screen is built.
        String user = Accounts.codeLogin("13900000525");
        SpUtils.getInstance().put("is_agree", true);
        Tools.onPrivacyAgreed(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permission.CAMERA, Permission.READ_MEDIA_IMAGES);
        SurveyReportActivity a = Robolectric.buildActivity(SurveyReportActivity.class).setup().get();
        // Lets the screen's startup answers arrive before the fields are filled in.
        waitForLateAnswer();
        ((EditText) a.findViewById(R.id.et_intput_name)).setText("西溪湿地");
        ((EditText) a.findViewById(R.id.et_input_remember)).setText("水很清");
        // The location button starts a picker; its answer is delivered by hand as a PoiItem under
        // "address", with city and district set.
        a.findViewById(R.id.tv_user_my_location).performClick();
        PoiItem place = new PoiItem("1", new LatLonPoint(30.25, 120.15), "西溪", "天目山路");
        place.setCityName("杭州市");
        place.setAdName("西湖区");
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("address", place));
        // img_now_status starts the picture picker, which pick answers with a photo.
        a.findViewById(R.id.img_now_status).performClick();
        pick(a);
        // llt_details1 opens the species section whose rows are filled below.
        a.findViewById(R.id.llt_details1).performClick();
        RecyclerView rows = a.findViewById(R.id.biology_recyclerView);
        String[] names = {"白鹭", "芦苇"};
        // Row 0 already exists; each further name first adds a row with img_add_biology. The list
        // is laid out again each time so getChildAt(i) finds the new row. Each row gets its name
        // and the first tag of its flow_tag2.
        for (int i = 0; i < names.length; i++) {
            if (i > 0) a.findViewById(R.id.img_add_biology).performClick();
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1080, 2000);
            ((EditText) rows.getChildAt(i).findViewById(R.id.et_input_anim_name)).setText(names[i]);
            ((ViewGroup) rows.getChildAt(i).findViewById(R.id.flow_tag2)).getChildAt(0).performClick();
        }
        // Only row 1 (芦苇) gets a picture; row 0 (白鹭) is sent without one.
        rows.getChildAt(1).findViewById(R.id.img_add_pic).performClick();
        pick(a);
        a.findViewById(R.id.btn_submit).performClick();
        // Saving is asynchronous, so the test waits until a wet_reports row of this user appears.
        waitFor("the survey", () -> Db.table("wet_reports").stream().anyMatch(r -> user.equals(r.get("userid"))));
        String species = (String) Db.table("wet_reports").stream().filter(r -> user.equals(r.get("userid"))).findFirst().get().get("nowwz");
        // nowwz must list the row with a picture first, as its image path, @芦苇@ and a number, then
        // after a comma @白鹭@ and a number with nothing before the @, e.g.
        // .../img/img3.jpg@芦苇@2,@白鹭@1.
        assertTrue(species, species.matches("\\S*/img/img\\d+\\.jpg@芦苇@\\d+,@白鹭@\\d+"));
    }

    /** The picture picker (the last screen started) answers with a new photo. */
    private static void pick(Activity a) throws Exception {
        // Answers the last started activity with RESULT_OK and one photo path in the
        // "select_result" string list.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(List.of(photo()))));
    }
}
