package com.galbenia.activity.field;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.bm.pollutionmap.bean.IdentifyBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.map.ecology.SpeciesIdentifyActivity;
import com.galbenia.activity.ui.map.ecology.SpeciesSendActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J27: a photo is identified (the three best species shown); choosing one carries it to the species post. */
public class SpeciesIdentifyTest extends FieldTest {

    @Test
    public void photoIsIdentifiedAndChosenSpeciesPosted() throws Exception {
        String photo = photo();
        Intent i = new Intent().putExtra("imagePath", photo).putExtra("cropImagePath", photo);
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
    }
}
