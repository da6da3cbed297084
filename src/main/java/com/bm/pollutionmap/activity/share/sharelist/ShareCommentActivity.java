/*
 * Converts the share id extra to text before the comment screen starts, so callers may pass it as
 * a number or as a String.
 */
package com.bm.pollutionmap.activity.share.sharelist;

import android.os.Bundle;

import com.bm.pollutionmap.activity.share.list.CommentActivity;

/**
 * The comments of a share (the "shareid" extra, given as text or number), shown by the share
 * comment screen.
 */
public class ShareCommentActivity extends CommentActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        Bundle extras = getIntent().getExtras();
        Object shareId = extras == null ? null : extras.get(EXTRA_SHAREID);
        if (shareId != null) {
            // Overwrites the extra in the intent; for example, the int 42 becomes "42". This runs
            // before super.onCreate so the parent sees the String form.
            getIntent().putExtra(EXTRA_SHAREID, String.valueOf(shareId));
        }
        super.onCreate(bundle);
    }
}
