/*
 * Binds the activity_edit_comment layout: a ConstraintLayout root with a send Button, a
 * LinearLayout around it, an edit field, a comment container and a shadow view. Either inflate
 * overload inflates the layout and calls bind. bind looks up the five children by id in a fixed
 * order and throws on the first one absent. The root is held both in the private rootLayout
 * returned by getRoot and in the public rootView field, and the two are the same object.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class ActivityEditCommentBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind supplies the same cast root for this field and for rootView.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final Button btnSend;

  /**
   * A LinearLayout with its own id, looked up separately from btn_send; both must exist for bind
   * to succeed.
   */
  @NonNull
  public final LinearLayout btnSendL;

  @NonNull
  public final EditText commentEdit;

  @NonNull
  public final LinearLayout commentLayout;

  /**
   * Always the same object as rootLayout. It shares a name with bind's parameter but is a field.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View shadowView;

  private ActivityEditCommentBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Button btnSend, @NonNull LinearLayout btnSendL, @NonNull EditText commentEdit,
      @NonNull LinearLayout commentLayout, @NonNull ConstraintLayout rootView,
      @NonNull View shadowView) {
    this.rootLayout = rootLayout;
    this.btnSend = btnSend;
    this.btnSendL = btnSendL;
    this.commentEdit = commentEdit;
    this.commentLayout = commentLayout;
    this.rootView = rootView;
    this.shadowView = shadowView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityEditCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root, and a non-null parent only lends
    // layout params. The manual attach below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditCommentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_send_l;
      LinearLayout btnSendL = ViewBindings.findChildViewById(rootView, id);
      if (btnSendL == null) {
        break missingId;
      }

      id = R.id.comment_edit;
      EditText commentEdit = ViewBindings.findChildViewById(rootView, id);
      if (commentEdit == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      // The cast runs only after four children are found, so a missing child is reported before a
      // wrong root type could raise ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.shadow_view;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      // The cast root fills both the first and the sixth constructor argument.
      return new ActivityEditCommentBinding(rootLayout, btnSend, btnSendL, commentEdit,
          commentLayout, rootLayout, shadowView);
    }
    // id is still set to the lookup that returned null, and its resource name ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
