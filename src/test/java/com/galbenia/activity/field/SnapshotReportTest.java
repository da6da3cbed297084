/*
 * Fills in the snapshot report form once and checks what is stored. Activity results stand in for
 * the picture selector and the area picker: the photo comes back as a LocalMedia list and the area
 * as a PoiItemV2. The test then taps the first choice of two questions and confirms through a
 * dialog. It reads the user's row from Db's rubbish table to check the area, the answers string
 * and the single picture. button searches the whole window, so the dialog's copy of the confirm
 * text wins over any copy on the screen.
 */
package com.galbenia.activity.field;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import com.galbenia.activity.R;
import com.galbenia.activity.account.Accounts;
import com.galbenia.activity.databinding.IpeSnapshotReportItemLayoutBinding;
import com.galbenia.activity.ui.common.PictureSelectorActivity;
import com.galbenia.activity.ui.map.rubbish.AddressSelectActivity;
import com.galbenia.activity.ui.map.rubbish.SnapshotReportActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.Db;

/** A sorting snapshot: shoot a photo, pick the residential area, answer, confirm; the report is kept for the user. */
public class SnapshotReportTest extends FieldTest {

    @Test
    public void photoAreaAndAnswersAreReported() throws Exception {
        String user = Accounts.codeLogin("13900000229");
        SnapshotReportActivity a = Robolectric.buildActivity(SnapshotReportActivity.class).setup().get();
        // The first question's text shows that the form has loaded.
        see(a, "桶内垃圾是否混投");

        RecyclerView pics = a.getMBinding().recyclerView;
        // The first cell of the picture grid opens the picker. Its result is delivered back
        // through receiveResult, under the imgList extra.
        pics.getChildAt(0).findViewById(R.id.image_view).performClick();
        LocalMedia shot = new LocalMedia();
        shot.setSandboxPath(photo());
        // Sandbox and real path both point at the same file.
        shot.setRealPath(shot.getSandboxPath());
        shadowOf(a).receiveResult(started(a, PictureSelectorActivity.class), Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("imgList", new ArrayList<>(List.of(shot))));

        a.getMBinding().text6.performClick();
        PoiItemV2 area = new PoiItemV2("B0", new LatLonPoint(39.91, 116.41), "幸福家园", "北京路1号");
        area.setProvinceName("北京");
        area.setCityName("北京");
        area.setAdName("东城区");
        // The area comes back as a PoiItemV2 under "address". Province, city and district are set
        // on it before it is sent, and the area name must then show in text5.
        shadowOf(a).receiveResult(started(a, AddressSelectActivity.class), Activity.RESULT_OK, new Intent().putExtra("address", area));
        waitFor("the area", () -> "幸福家园".equals(a.getMBinding().text5.getText().toString()));

        ViewGroup questions = a.getMBinding().linearLayout;
        // Taps the first option of each of the first two questions.
        for (int i = 0; i < 2; i++) IpeSnapshotReportItemLayoutBinding.bind(questions.getChildAt(i)).recyclerView.getChildAt(0).performClick();
        a.getMBinding().button.performClick();
        see(a, a.getString(2131954640));
        // The confirm text is expected twice, so button picks its last match in tree order, which
        // is the dialog's.
        button(a.getWindow().getDecorView(), a.getString(2131954640)).performClick();
        waitFor("the report", () -> Db.table("rubbish").stream().anyMatch(r -> user.equals(r.get("userid"))));
        Map<String, Object> report = Db.table("rubbish").stream().filter(r -> user.equals(r.get("userid"))).findFirst().get();
        assertEquals("幸福家园", report.get("xiaoqu"));
        // Both tapped choices end up in one answers string, joined by a bar.
        assertEquals("1/11|2/21", report.get("answers"));
        assertEquals(1, ((List<?>) report.get("pics")).size());
    }

    /** The view whose text is exactly the text, the last in the tree (the dialog's over the screen's). */
    private static TextView button(View root, String text) {
        // Checks the root itself first, then each child depth-first. A later match overwrites an
        // earlier one, so the last match in tree order is returned. The result is null when
        // nothing matches.
        TextView found = root instanceof TextView && text.equals(((TextView) root).getText().toString()) ? (TextView) root : null;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = button(((ViewGroup) root).getChildAt(i), text);
                if (t != null) found = t;
            }
        }
        return found;
    }
}
