/*
 * Passes the layout id to OnBindView, whose onBind then receives the inflated view. Every step
 * writes to or calls the fragment, so the fragment's et points at the field of the dialog bound
 * most recently. The same fragment both opens the keyboard and sends the text.
 */
package com.galbenia.activity.ui.calendar;

import android.view.View;
import android.widget.TextView;

import com.galbenia.activity.R;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;

/**
 * Binds the comment input bottom dialog: focuses the input, shows the keyboard
 * and sends the typed comment on confirm.
 */
class OtherUserCenterCalendarFragmentCommentInputBinder extends OnBindView<BottomDialog> {

        public final OtherUserCenterCalendarFragment calendarFragment;
        public final String hint;

        /**
         * resId must name a layout that holds tv_confirm and et_content. If either is absent,
         * findViewById gives null and onBind throws.
         */
        public OtherUserCenterCalendarFragmentCommentInputBinder(OtherUserCenterCalendarFragment calendarFragment, int resId, String hint) {
            super(resId);
            this.calendarFragment = calendarFragment;
            this.hint = hint;
        }

        @Override
        public void onBind(BottomDialog dialog, View v) {
            TextView confirm = v.findViewById(R.id.tv_confirm);
            // The edit text is stored on the fragment rather than kept local, so code outside this
            // binder can reach the input while the dialog is open.
            this.calendarFragment.et = v.findViewById(R.id.et_content);
            // A blank hint leaves the layout's own hint in place; hint must not be null, or
            // isBlank throws.
            if (!hint.isBlank()) {
                this.calendarFragment.et.setHint(hint);
            }
            // Focus is requested before the keyboard is shown, because the keyboard attaches to
            // whichever view currently holds focus.
            this.calendarFragment.et.setFocusable(true);
            this.calendarFragment.et.setFocusableInTouchMode(true);
            this.calendarFragment.et.requestFocus();
            this.calendarFragment.showSoftInputMethod(this.calendarFragment.et);

            // The click reads fragment.et at click time and sends its text as typed, even when
            // empty. The dialog closes whatever sendComment does.
            confirm.setOnClickListener(view -> {
                calendarFragment.sendComment(this.calendarFragment.et.getText().toString());
                dialog.dismiss();
            });
        }
    }
