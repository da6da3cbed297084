/*
 * Builds the content of the reply bottom dialog for BaseCommentActivity2. The field's hint is a
 * string resource formatted with the replied-to comment's userName, and the field is focused and
 * passed to showSoftInputMethod. Tapping send passes the typed text and the activity's
 * replyCommentId to sendComment, then dismisses the dialog.
 */
package com.bm.pollutionmap.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.bm.pollutionmap.bean.CommentBean;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;

class BaseCommentActivity2$2 extends OnBindView<BottomDialog> {
  public final BaseCommentActivity2 activity;
  public final CommentBean commentBean;
  
  public BaseCommentActivity2$2(BaseCommentActivity2 activity, @LayoutRes int layoutId, CommentBean commentBean) {
    super(layoutId);
    this.activity = activity;
    this.commentBean = commentBean;
  }

    @Override
  public void onBind(BottomDialog d, View v) {
    TextView confirmTextView = v.findViewById(com.mobile.auth.R.id.tv_send);

    final EditText editText = (EditText) v.findViewById(com.mobile.auth.R.id.edittext);
    editText.setHint(String.format(activity.getString(com.mobile.auth.R.string.txt_1829), commentBean.userName));
    editText.requestFocus();
    activity.showSoftInputMethod(editText);
    confirmTextView.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        String content = editText.getText().toString();
        // replyCommentId is read at tap time; replyComment set it to this comment's id before it
        // built the dialog.
        activity.sendComment(content, activity.replyCommentId);
        d.dismiss();
      }

    });
  }
}
