package com.galbenia.activity.utils;

import android.app.ProgressDialog;
import android.content.Context;

/** Loading dialogs of the legacy screens. */
public class DialogUtil {

    /** An indeterminate, non-cancelable-by-touch progress dialog; shown by the caller. */
    public static ProgressDialog createLoadDataProgressDialog(Context context, int titleRes, int messageRes) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setTitle(titleRes);
        dialog.setMessage(context.getString(messageRes));
        dialog.setIndeterminate(true);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
