package com.galbenia.activity.field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.galbenia.activity.browser.BrowserActivity;
import com.galbenia.activity.ui.carbon.CarbonTalkActivity;
import com.galbenia.activity.ui.carbon.CarbonTalkSingleActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J33: the carbon talk channel lists its videos, or its articles; one opens its collection, an item its page. */
public class CarbonTalkTest extends FieldTest {

    @Test
    public void articlesOpenTheirCollectionAndPage() {
        CarbonTalkActivity talk = Robolectric.buildActivity(CarbonTalkActivity.class).setup().get();
        see(talk, "视频：候鸟迁徙季");
        assertNull(findText(talk, "多地空气质量持续改善"));
        talk.getMBinding().spinner.selectItemByIndex(1);
        tapRow(talk, "多地空气质量持续改善");
        Intent i = started(talk, CarbonTalkSingleActivity.class);
        assertEquals(7001, i.getIntExtra("newsId", 0));

        CarbonTalkSingleActivity single = Robolectric.buildActivity(CarbonTalkSingleActivity.class, i).setup().get();
        tapRow(single, "城市河道整治取得进展");
        Intent page = started(single, BrowserActivity.class);
        assertEquals("城市河道整治取得进展", page.getStringExtra("browserTitle"));
    }
}
