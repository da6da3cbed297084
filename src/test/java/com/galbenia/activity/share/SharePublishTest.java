/*
 * Drives the photo-sharing screens end to end and checks one edge case of the render screen. The
 * first test signs in and waits for the picker to show its gallery. It then starts the render
 * screen itself with the picked path, adds the frame and presses next, and picks the editor intent
 * out of the activities the render screen started. It starts the editor with that intent, types
 * text and sends, then finds the stored post by its text and checks its picture and author. The
 * second test saves a default city whose AQI is empty and checks that the air marker still lands
 * on the photo.
 */
package com.galbenia.activity.share;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bm.pollutionmap.bean.AirBean;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.galbenia.activity.AppTest;
import com.galbenia.activity.R;
import com.galbenia.activity.account.Accounts;
import com.galbenia.activity.base.App;
import com.galbenia.activity.ui.common.PictureSelectorActivity;
import com.galbenia.activity.ui.share.EditableActivity;
import com.galbenia.activity.ui.share.ImageRenderActivity;
import com.lanravex.view.ImageStickerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.Db;

/** Publishing a photo report: picked, framed and watermarked, its text and picture reach the server under the signed-in user. */
public class SharePublishTest extends AppTest {

    @Test
    public void publishingAPhotoReport() throws Exception {
        String me = Accounts.codeLogin("13800000038");
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class).setup().get();
        waitFor("the gallery", () -> ((ViewGroup) picker.findViewById(R.id.saContainer)).getChildCount() > 0);

        // the picked photo, as the share tab hands it on: its first page gets the crop frame, a watermark, then "next"
        ArrayList<String> paths = new ArrayList<>(List.of(photo()));
        // The render screen is handed the path list under select_result and Flag "0", the extras
        // it reads when opened from the share tab.
        ImageRenderActivity render = Robolectric.buildActivity(ImageRenderActivity.class, new Intent(RuntimeEnvironment.getApplication(), ImageRenderActivity.class)
                .putStringArrayListExtra("select_result", paths).putExtra("Flag", "0")).setup().get();
        View hint = render.findViewById(R.id.tv_header_label_text);
        // A left margin of at least 50 on the hint label is taken to mean the crop frame has been
        // laid out. The taps below then act on a page that is ready.
        waitFor("the crop frame's hint", () -> ((RelativeLayout.LayoutParams) hint.getLayoutParams()).leftMargin >= 50);
        render.getMBinding().iconA.performClick();
        ((View) findText(render, render.getString(R.string.next)).getParent()).performClick();
        Intent[] edit = new Intent[1];
        waitFor("the editor", () -> {
            // Drains every intent the render screen has started since the last poll and keeps the
            // last explicit one aimed at the editor. Intents carrying an action are skipped.
            for (Intent i; (i = shadowOf(render).getNextStartedActivity()) != null; ) if (i.getAction() == null && EditableActivity.class.getName().equals(i.getComponent().getClassName())) edit[0] = i;
            return edit[0] != null;
        });
        EditableActivity a = Robolectric.buildActivity(EditableActivity.class, edit[0]).setup().get();
        a.getMBinding().etShareText.setText("傍晚的晴空");
        ((View) findText(a, a.getString(R.string.send)).getParent()).performClick();
        // One-element arrays let the polling lambdas hand a value back, since a lambda can only
        // use effectively final locals.
        Map<String, Object>[] row = new Map[1];
        waitFor("the published post with its picture", () -> {
            // Iterates a copy of the table, so rows added while the wait polls don't disturb the
            // loop.
            for (Map<String, Object> r : new ArrayList<>(Db.table("shares"))) if ("傍晚的晴空".equals(r.get("desc"))) row[0] = r;
            // Requiring exactly one picture makes the wait end only after both the text and the
            // image of the post are stored.
            return row[0] != null && ((List<?>) row[0].get("pics")).size() == 1;
        });
        assertEquals(me, row[0].get("uid"));
    }

    @Test
    public void anAirMarkerWhileTheCityHasNoAqiYetIsAdded() throws Exception {
        // The city is saved as the local city before the render screen opens, so the screen reads
        // an AQI that is the empty string rather than a number.
        CityBean city = App.getInstance().getDefaultCity();
        city.aqi = new AirBean();
        city.aqi.setAQI("");
        city.aqi.setMajorPollutant("PM2.5");
        PreferenceUtil.setLocalCity(App.getInstance(), city);
        ImageRenderActivity render = Robolectric.buildActivity(ImageRenderActivity.class, new Intent(RuntimeEnvironment.getApplication(), ImageRenderActivity.class)
                .putStringArrayListExtra("select_result", new ArrayList<>(List.of(photo()))).putExtra("Flag", "0")).setup().get();
        // The pager's first page carries view id 0; its sticker view exists only once that page is
        // built.
        waitFor("the page", () -> render.getMBinding().imagePager.findViewById(0) != null);
        render.getMBinding().iconT.performClick();
        ImageStickerView stickers = render.getMBinding().imagePager.findViewById(0).findViewById(R.id.stickerView);
        // The sticker bank is keyed by the id of the button that added the sticker, so R.id.iconT
        // marks the air marker.
        waitFor("the air marker on the photo", () -> stickers.getBank().containsKey(R.id.iconT));
    }
}
