/*
 * Helpers shared by the field tests: waiting for text, clicking list rows, reading a label's fill
 * colour and taking started intents.
 */
package com.galbenia.activity.field;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galbenia.activity.AppTest;

/** Shared bits of the field tests: wait for a text, tap a row. */
public abstract class FieldTest extends AppTest {

    static void see(Activity a, String text) {
        // Waits until findText locates the text anywhere in the activity.
        waitFor(text, () -> findText(a, text) != null);
    }

    /** Clicks the list row (the RecyclerView child) that shows the text. */
    static void tapRow(Activity a, String text) {
        // The text must sit inside a RecyclerView item; the loop climbs to the recycler's direct
        // child, which receives the click.
        see(a, text);
        View v = findText(a, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
    }

    /** The colour a label's background shows in its present state. */
    static int fill(View label) {
        // getCurrent picks the state-list layer now showing; it must be a GradientDrawable with a
        // colour set.
        return ((GradientDrawable) label.getBackground().getCurrent()).getColor().getDefaultColor();
    }

    static Intent started(Activity a, Class<?> type) {
        // getNextStartedActivity removes the intent from the queue, so repeated calls walk
        // launches in order; the assert fails if the next launch is another class.
        Intent i = shadowOf(a).getNextStartedActivity();
        org.junit.Assert.assertEquals(type.getName(), i.getComponent().getClassName());
        return i;
    }
}
