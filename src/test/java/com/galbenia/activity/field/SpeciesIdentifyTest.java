/*
 * Follows a photo from the image editor, through species identification, to the species post. The
 * editor's last title-bar action starts SpeciesIdentifyActivity with the photo path and a crop
 * file that has content. That Intent builds the identify screen, whose adapter must list three
 * species. Choosing the first species passes its name as aiResult, together with the unchanged
 * photo path, to SpeciesSendActivity. Posting there adds a row in Db's shares table whose species
 * is that name.
 */
package com.galbenia.activity.field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.bm.pollutionmap.bean.IdentifyBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galbenia.activity.R;
import com.galbenia.activity.account.Accounts;
import com.galbenia.activity.ui.common.EditImageActivity;
import com.galbenia.activity.ui.map.ecology.SpeciesIdentifyActivity;
import com.galbenia.activity.ui.map.ecology.SpeciesSendActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import standin.Db;

/** The edited photo and its crop go to identification (the three best species shown); choosing one carries the photo to the species post, which is recorded under that species. */
public class SpeciesIdentifyTest extends FieldTest {

    @Test
    public void photoIsIdentifiedAndChosenSpeciesPosted() throws Exception {
        String user = Accounts.codeLogin("13900000027");
        Intent edit = new Intent().putStringArrayListExtra("imageList", new ArrayList<>(List.of(photo())));
        EditImageActivity editor = Robolectric.buildActivity(EditImageActivity.class, edit).setup().get();
        LinearLayout actions = editor.getMBinding().titleBar.titleBar.getLinearLayout(Gravity.END);
        // Waits until the crop view is visible, which shows the photo has loaded, before pressing
        // the action.
        waitFor("the photo", () -> editor.getMBinding().viewpagerImage.findViewById(R.id.crop_image).getVisibility() == View.VISIBLE);
        // The last child of the end-side title actions is pressed.
        actions.getChildAt(actions.getChildCount() - 1).performClick();
        // The identify screen starts some time after the press, so the test polls for any started
        // activity before reading it.
        waitFor("the identification", () -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent i = started(editor, SpeciesIdentifyActivity.class);
        String photo = i.getStringExtra("imagePath");
        // The crop must have been written to a file with content.
        assertTrue(new File(i.getStringExtra("cropImagePath")).length() > 0);

        SpeciesIdentifyActivity identify = Robolectric.buildActivity(SpeciesIdentifyActivity.class, i).setup().get();
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) identify.getMBinding().recycler.getAdapter();
        waitFor("the species", () -> list.getData().size() == 3);
        String first = ((IdentifyBean) list.getData().get(0)).getName();
        View row = findText(identify, first);
        while (row.findViewById(R.id.tv_this) == null) row = (View) row.getParent();
        row.findViewById(R.id.tv_this).performClick();
        Intent post = started(identify, SpeciesSendActivity.class);
        assertEquals(first, post.getStringExtra("aiResult"));
        assertEquals(photo, post.getStringExtra("imagePath"));

        // The post, with a label and a note typed beside the species, is titled by the species.
        SpeciesSendActivity send = Robolectric.buildActivity(SpeciesSendActivity.class, post).setup().get();
        waitFor("the labels", () -> send.getMBinding().tagLayout.getChildCount() > 0);
        send.getMBinding().tagLayout.getChildAt(0).performClick();
        // Tapping the first label must change its fill, so it differs from the second, untapped
        // label.
        assertNotEquals(fill(send.getMBinding().tagLayout.getChildAt(0).findViewById(R.id.tv_tag)), fill(send.getMBinding().tagLayout.getChildAt(1).findViewById(R.id.tv_tag)));
        send.getMBinding().nameInput.setText("湖边");
        LinearLayout sendActions = send.getMBinding().titleBar.titleBar.getLinearLayout(Gravity.END);
        // The last title action posts. The record then appears asynchronously in the shares table.
        sendActions.getChildAt(sendActions.getChildCount() - 1).performClick();
        waitFor("the record", () -> Db.table("shares").stream().anyMatch(p -> user.equals(p.get("uid"))));
        assertEquals(first, Db.table("shares").stream().filter(p -> user.equals(p.get("uid"))).findFirst().get().get("species"));
    }
}
