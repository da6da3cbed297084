/*
 * Fills the bottom comment dialog once its view is bound. It finds the confirm label and the input
 * field, focuses the input and shows the keyboard. It then wires the confirm label to submit the
 * typed text through the activity and close the dialog.
 */
package com.galbenia.activity.ui.river;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;

/**
 * Binds the bottom comment dialog: focuses the input, opens the keyboard and submits on confirm.
 */
class HCHWaterDetailActivity2CommentInputBinder extends OnBindView<BottomDialog> {
    public final HCHWaterDetailActivity2 activity;

    /**
     * The int is passed unchanged to the base binder.
     */
    public HCHWaterDetailActivity2CommentInputBinder(HCHWaterDetailActivity2 activity, int i) {
        super(i);
        this.activity = activity;
    }

    @Override 
    public void onBind(final BottomDialog dialog, View v) {
        // The confirm view is only used for its click listener, so it is held as a plain View.
        View textView = (TextView) v.findViewById(R.id.sureTV);
        final EditText editText = (EditText) v.findViewById(R.id.et);
        // Focus is requested before showing the soft input so the keyboard attaches to this field.
        editText.requestFocus();
        this.activity.showSoftInputMethod(editText);
        textView.setOnClickListener(v1 -> {
            // The text is submitted as typed, empty or not, and the dialog closes right after.
            HCHWaterDetailActivity2.submitComment(HCHWaterDetailActivity2CommentInputBinder.this.activity, editText.getText().toString());
            dialog.dismiss();
        });
    }
}
