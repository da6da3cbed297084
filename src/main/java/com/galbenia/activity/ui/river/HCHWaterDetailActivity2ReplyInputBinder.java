/*
 * Fills the bottom reply dialog once its view is bound. The input hint names the user being
 * replied to, and the input is focused with the keyboard shown. The confirm label submits the
 * typed text through the same submitComment path as a new comment and then closes the dialog.
 */
package com.galbenia.activity.ui.river;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bm.pollutionmap.bean.CommentBean;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;

/**
 * Reply dialog binder; same as the plain comment dialog but hints the name of the user being
 * replied to.
 */
class HCHWaterDetailActivity2ReplyInputBinder extends OnBindView<BottomDialog> {
    public final HCHWaterDetailActivity2 activity;

    public final CommentBean comment;

    /**
     * The int is handed to the base binder; the comment is kept only to build the hint.
     */
    public HCHWaterDetailActivity2ReplyInputBinder(HCHWaterDetailActivity2 activity, int i, CommentBean commentBean) {
        super(i);
        this.activity = activity;
        this.comment = commentBean;
    }

    @Override 
    public void onBind(final BottomDialog dialog, View v) {
        View textView = (TextView) v.findViewById(R.id.sureTV);
        final EditText editText = (EditText) v.findViewById(R.id.et);
        // The myreply format string takes the replied-to user name as its argument.
        editText.setHint(String.format(this.activity.getString(R.string.myreply), this.comment.userName));
        editText.requestFocus();
        this.activity.showSoftInputMethod(editText);
        textView.setOnClickListener(v1 -> {
            // Only the text is passed on; the replied-to comment is used just for the hint here.
            HCHWaterDetailActivity2.submitComment(HCHWaterDetailActivity2ReplyInputBinder.this.activity, editText.getText().toString());
            // The dialog is dismissed after the submit call, whatever the text.
            dialog.dismiss();
        });
    }
}
