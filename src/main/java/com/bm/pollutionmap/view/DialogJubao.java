/*
 * Adds nothing to BaseDialog; the constructor only passes the context through.
 */
package com.bm.pollutionmap.view;

import android.content.Context;

/**
 * The prompt asking to confirm a report against a user's content.
 */
public class DialogJubao extends BaseDialog {

    public DialogJubao(Context context) {
        super(context);
    }
}
