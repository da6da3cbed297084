/*
 * Builds the content of the new-comment bottom dialog for BaseCommentActivity2. On bind, it
 * focuses the text field and passes it to the activity's showSoftInputMethod. Tapping send passes
 * the typed text and the activity's current replyCommentId to sendComment, then dismisses the
 * dialog.
 */
package com.bm.pollutionmap.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;

class BaseCommentActivity2$1 extends OnBindView<BottomDialog> {
  public final BaseCommentActivity2 activity;
  
  public BaseCommentActivity2$1(BaseCommentActivity2 activity, @LayoutRes int layoutId) {
    super(layoutId);
    this.activity = activity;
  }

    @Override
  public void onBind(BottomDialog d, View v) {
    TextView confirmTextView = v.findViewById(com.mobile.auth.R.id.tv_send);

    final EditText editText = (EditText) v.findViewById(com.mobile.auth.R.id.edittext);
    editText.requestFocus();
    activity.showSoftInputMethod(editText);
    confirmTextView.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        String content = editText.getText().toString();
        activity.sendComment(content, activity.replyCommentId);
        d.dismiss();
      }

    });
  }
}
