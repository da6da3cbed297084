/*
 * Only passes true for CommentAdapter's flag; all row binding and clicks come from CommentAdapter.
 */
package com.bm.pollutionmap.adapter;

import android.content.Context;

/**
 * Comments under an activity news item; shown like the other comment lists.
 */
public class ActivityNewsDetailAdapter extends CommentAdapter {

    public ActivityNewsDetailAdapter(Context context) {
        super(context, true);
    }
}
