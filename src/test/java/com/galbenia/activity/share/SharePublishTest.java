package com.galbenia.activity.share;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.galbenia.activity.AppTest;
import com.galbenia.activity.R;
import com.galbenia.activity.account.Accounts;
import com.galbenia.activity.ui.share.EditableActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.Db;

/** J38: publishing a photo report: the text and the picture reach the server under the signed-in user. */
public class SharePublishTest extends AppTest {

    @Test
    public void publishingAPhotoReport() throws Exception {
        String me = Accounts.codeLogin("13800000038");
        ArrayList<String> paths = new ArrayList<>(List.of(photo()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditableActivity.class)
                .putStringArrayListExtra("select_image_source", paths).putStringArrayListExtra("EXTRA_SAVED_IMAGE_PATH", paths);
        EditableActivity a = Robolectric.buildActivity(EditableActivity.class, intent).setup().get();
        a.getMBinding().etShareText.setText("傍晚的晴空");
        ((View) findText(a, a.getString(R.string.send)).getParent()).performClick();
        Map<String, Object>[] row = new Map[1];
        waitFor("the published post with its picture", () -> {
            for (Map<String, Object> r : new ArrayList<>(Db.table("shares"))) if ("傍晚的晴空".equals(r.get("desc"))) row[0] = r;
            return row[0] != null && ((List<?>) row[0].get("pics")).size() == 1;
        });
        assertEquals(me, row[0].get("uid"));
    }
}
