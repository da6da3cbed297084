/*
 * Builds the launch intent for this subclass of the older blue-index feedback screen. It stores
 * the blue index, the location text and the index under the extras "blueIndex", "location" and
 * "index"; all screen behaviour is inherited.
 */
package com.galbenia.activity.ui.map.risk;

import android.content.Context;
import android.content.Intent;

import com.bm.pollutionmap.activity.map.blueindex.BlueIndex;

/**
 * The blue-index feedback screen under the new package; the screen itself is the old one.
 */
public class BlueIndexFeedbackActivity extends com.bm.pollutionmap.activity.map.blueindex.BlueIndexFeedbackActivity {

    public static Intent createIntent(Context context, BlueIndex blueIndex, String location, int index) {
        Intent intent = new Intent(context, BlueIndexFeedbackActivity.class);
        intent.putExtra("blueIndex", blueIndex);
        intent.putExtra("location", location);
        intent.putExtra("index", index);
        return intent;
    }
}
