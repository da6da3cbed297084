/*
 * Records a walk on the wetland track screen and posts a photo on it. Pressing start creates the
 * user's track in Db. Location fixes are posted as AMapLocation events on the default EventBus,
 * and pausing sends them as one batch string. The photo's Intent carries the track id and the last
 * fix to the crop screen, and from there to TrailPhotoActivity, whose post is stored with the
 * track id. The test then checks the go-on dialog on leaving and the summary after naming and
 * ending the walk. The second test shows that an empty photo file ends the save with a message.
 */
package com.galbenia.activity.field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.location.LocationManager;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.amap.api.location.AMapLocation;
import com.bm.pollutionmap.activity.map.water.CropImageActivity;
import com.bm.pollutionmap.activity.map.water.TrailPhotoActivity;
import com.bm.pollutionmap.activity.map.water.WetlindTrackFragment;
import com.galbenia.activity.R;
import com.galbenia.activity.account.Accounts;
import com.galbenia.activity.ui.map.ecology.WetlandTrackActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.Db;

/** A walk is recorded (start gets a track, location fixes draw it, pausing sends the points) and a watermarked photo is posted on it. */
public class WetlandTrackTest extends FieldTest {

    private static void walkTo(double lat, double lng) {
        // A fix is built by hand with error code 0, which the code treats as a good fix, then
        // posted to every EventBus subscriber.
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setErrorCode(0);
        EventBus.getDefault().post(fix);
        waitFor("the fix", () -> true);
    }

    @Test
    public void walkIsRecordedOnTheUsersTrackWithAPhoto() throws Exception {
        String user = Accounts.codeLogin("13900000026");
        // Turns on the GPS provider in Robolectric's LocationManager before the screen is built,
        // so the screen starts with location enabled.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        WetlandTrackActivity a = Robolectric.buildActivity(WetlandTrackActivity.class).setup().get();
        // Building the screen must not start another copy of it.
        assertNull("a second track screen", shadowOf(a).getNextStartedActivity());
        a.findViewById(R.id.img_start).performClick();
        // Pressing start must create a tracks row for this user.
        waitFor("the track", () -> Db.table("tracks").stream().anyMatch(t -> user.equals(t.get("userid"))));
        // Three close fixes. Each appears in the batch as lng|lat, separated by semicolons and
        // ended by #; for example, 30.25,120.15 becomes 120.15|30.25.
        walkTo(30.25, 120.15);
        walkTo(30.2502, 120.1501);
        walkTo(30.2504, 120.1502);
        a.findViewById(R.id.img_pause).performClick();

        // The row map is read once and then polled, because the batches are added to it
        // asynchronously.
        Map<String, Object> track = Db.table("tracks").stream().filter(t -> user.equals(t.get("userid"))).findFirst().get();
        waitFor("the points", () -> !((List<?>) track.get("batches")).isEmpty());
        assertEquals("120.15|30.25;120.1501|30.2502;120.1502|30.2504#", ((List<?>) track.get("batches")).get(0));

        // The photo taken on the walk is watermarked on the crop screen, then labelled, described and posted on the track.
        Intent shot = new Intent(a, CropImageActivity.class).putStringArrayListExtra("select_result", new ArrayList<>(List.of(photo())))
                .putExtra("guijiId", track.get("id").toString()).putExtra("lat", 30.2504).putExtra("lng", 120.1502);
        // The crop screen gets the photo, the track id as guijiId, and the coordinates of the last
        // fix.
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, shot).setup().get();
        waitFor("the photo", () -> ((ImageView) crop.findViewById(R.id.item_image)).getDrawable() != null);
        // Turns the watermark logo on. tv_skip then saves the image and moves on.
        crop.findViewById(R.id.share_mark_logo).performClick();
        crop.findViewById(R.id.tv_skip).performClick();
        Intent[] next = new Intent[1];
        waitFor("the trail photo screen", () -> {
            // Drains every started Intent and keeps only the one without an action that targets
            // TrailPhotoActivity. Other starts are passed over.
            for (Intent i; (i = shadowOf(crop).getNextStartedActivity()) != null; ) if (i.getAction() == null && TrailPhotoActivity.class.getName().equals(i.getComponent().getClassName())) next[0] = i;
            return next[0] != null;
        });
        TrailPhotoActivity photo = Robolectric.buildActivity(TrailPhotoActivity.class, next[0]).setup().get();
        ViewGroup labels = photo.findViewById(R.id.all_label_layout);
        waitFor("the labels", () -> labels.getChildCount() > 0);
        labels.getChildAt(0).performClick();
        // Tapping the first label must change its fill against the untapped second label.
        assertNotEquals(fill(labels.getChildAt(0)), fill(labels.getChildAt(1)));
        ((EditText) photo.findViewById(R.id.id_edit)).setText("白鹭");
        photo.findViewById(R.id.id_my_feedback).performClick();
        // The screen finishing marks the post as done.
        waitFor("the photo post", photo::isFinishing);
        // The share is matched by the track id stored as guiji and by the typed species text.
        assertTrue(Db.table("shares").stream().anyMatch(p -> track.get("id").toString().equals(p.get("guiji")) && "白鹭".equals(p.get("species"))));

        // Leaving the walk asks whether to go on: 继续记录 reads on its button.
        a.onBackPressed();
        Button goOn = ShadowDialog.getLatestDialog().findViewById(R.id.btn_commit);
        assertEquals(a.getString(R.string.trail_go_record), goOn.getText().toString());
        assertNotEquals(goOn.getCurrentTextColor(), goOn.getBackgroundTintList().getDefaultColor());

        // Ending the named walk tells its length (48 m) in kilometres; the map's screenshot (native, none here) is handed on as a picture.
        WetlindTrackFragment f = (WetlindTrackFragment) a.getSupportFragmentManager().findFragmentByTag("wetTrack");
        // showDialog opens the naming form, and submitting it starts the end of the walk.
        f.showDialog();
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.id_edit)).setText("湖边");
        form.findViewById(R.id.id_submit).performClick();
        // uploadImage is private, so it is called reflectively with the walk's name and a photo
        // path, in place of the map screenshot.
        ReflectionHelpers.callInstanceMethod(f, "uploadImage", ClassParameter.from(String.class, "湖边"), ClassParameter.from(String.class, photo()));
        waitFor("the done dialog", () -> ShadowDialog.getLatestDialog() != form);
        // 48 m is 0.048 km, which reads as 0.05 with two decimals.
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "本次共记录0.05公里，"));
    }

    /** A photo the crop screen can't show (its file holds no picture yet) is not saved: the save ends with 保存失败 and its wait dialog goes. */
    @Test
    public void photoNotShownEndsTheSaveWithAMessage() throws Exception {
        // A fresh temp file with no bytes stands in as a photo that cannot be decoded.
        File empty = File.createTempFile("photo", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
        Intent shot = new Intent().putStringArrayListExtra("select_result", new ArrayList<>(List.of(empty.getPath())))
                .putExtra("guijiId", "1").putExtra("lat", 30.2504).putExtra("lng", 120.1502);
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, shot).setup().get();
        crop.findViewById(R.id.tv_skip).performClick();
        waitFor("保存失败", () -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));
        waitFor("the wait dialog to go", () -> findText(crop, "正在保存图片") == null);
        // Drains all started Intents; none may target TrailPhotoActivity. A null component is
        // compared as null, so an implicit Intent passes.
        for (Intent i; (i = shadowOf(crop).getNextStartedActivity()) != null; )
            assertNotEquals(TrailPhotoActivity.class.getName(), i.getComponent() == null ? null : i.getComponent().getClassName());
    }
}
