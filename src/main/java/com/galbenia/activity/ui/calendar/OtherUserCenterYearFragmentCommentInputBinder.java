/*
 * Follows the same flow as the calendar page's binder, but for the year page. OnBindView inflates
 * the layout id and hands the view to onBind. onBind writes the found edit field into fragment.et,
 * optionally sets the hint, focuses the field and opens the keyboard. It then makes the first
 * found view send the text and close the dialog.
 */
package com.galbenia.activity.ui.calendar;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;

/**
 * Binds the bottom comment-input dialog. It stores the input field on the fragment, so sendComment
 * and showSoftInputMethod work on the field of the dialog now shown.
 */
class OtherUserCenterYearFragmentCommentInputBinder extends OnBindView<BottomDialog> {
    public final OtherUserCenterYearFragment fragment;
    public final String hint;

    /**
     * layoutRes is the layout OnBindView inflates. str becomes the hint and must not be null.
     */
    public OtherUserCenterYearFragmentCommentInputBinder(OtherUserCenterYearFragment fragment, int layoutRes, String str) {
        super(layoutRes);
        this.fragment = fragment;
        this.hint = str;
    }

    @Override
    public void onBind(final BottomDialog bottomDialog, View view) {
        // Only setOnClickListener is used on this view, so it is kept as a plain View. Both
        // lookups return null if the layout lacks the ids, and the later calls would then throw.
        View findViewById = (TextView) view.findViewById(2131299948);
        this.fragment.et = (EditText) view.findViewById(2131296809);
        // A blank hint leaves the hint from the layout in place. A null hint would throw here.
        if (!this.hint.isBlank()) {
            this.fragment.et.setHint(this.hint);
        }
        // The field is made focusable and given focus before the soft keyboard is asked for, so
        // the keyboard opens on this field.
        this.fragment.et.setFocusable(true);
        this.fragment.et.setFocusableInTouchMode(true);
        this.fragment.et.requestFocus();
        OtherUserCenterYearFragment otherUserCenterYearFragment = this.fragment;
        otherUserCenterYearFragment.showSoftInputMethod(otherUserCenterYearFragment.et);
        findViewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is sent as typed, even when empty, and the dialog closes right after.
                // The send result does not affect the close.
                OtherUserCenterYearFragmentCommentInputBinder.this.fragment.sendComment(OtherUserCenterYearFragmentCommentInputBinder.this.fragment.et.getText().toString());
                bottomDialog.dismiss();
            }
        });
    }
}
