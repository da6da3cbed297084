/*
 * Binds the views of a text-input dialog layout: a comment edit field inside a RelativeLayout and
 * a send text. inflate creates the tree from the layout resource, attaches it only when asked, and
 * passes the root to bind. bind looks up the edit field, its layout and the send view in that
 * order, and throws naming the first one missing. The public rootView field and the private
 * rootView_ that getRoot() returns are set from the same inflated root ConstraintLayout, so both
 * refer to one object.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and its views are fixed
 * once it is built.
 */
public final class IpeDialogInputTextMsgLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final EditText commentEdit;

  @NonNull
  public final RelativeLayout commentLayout;

  /**
   * This is the same object as the private rootView_ returned by getRoot(); it is exposed as a
   * field as well as through the getter.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSend;

  private IpeDialogInputTextMsgLayoutBinding(@NonNull ConstraintLayout rootView_,
      @NonNull EditText commentEdit, @NonNull RelativeLayout commentLayout,
      @NonNull ConstraintLayout rootView, @NonNull TextView tvSend) {
    this.rootView_ = rootView_;
    this.commentEdit = commentEdit;
    this.commentLayout = commentLayout;
    this.rootView = rootView;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static IpeDialogInputTextMsgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeDialogInputTextMsgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; the view is added to it below
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.ipe_dialog_input_text_msg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeDialogInputTextMsgLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.comment_edit;
      EditText commentEdit = ViewBindings.findChildViewById(rootView, id);
      if (commentEdit == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      RelativeLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      // The local is the method's root parameter cast to ConstraintLayout, not a child that was
      // looked up, so no id is checked for it. A root of another type throws ClassCastException.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The first argument fills the private rootView_ and the fourth fills the public rootView;
      // both are the same cast root.
      return new IpeDialogInputTextMsgLayoutBinding((ConstraintLayout) rootView, commentEdit,
          commentLayout, rootView_, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
