/*
 * Binds the views of the activity_edit_message_comment layout to typed fields. inflate builds the
 * view tree from that layout and passes its root to bind, which looks up the send text view, the
 * comment edit box, its surrounding linear layout and a shadow view by id, then builds the binding
 * through the private constructor. An instance exists only when every lookup succeeded, so each
 * public field is non-null. A missing view ends in a NullPointerException that names it.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class ActivityEditMessageCommentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills this field and the public rootView with the same cast root
   * object, so both refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final EditText commentEdit;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View shadowView;

  private ActivityEditMessageCommentBinding(@NonNull ConstraintLayout rootView_,
      @NonNull TextView btnSend, @NonNull EditText commentEdit,
      @NonNull LinearLayout commentLayout, @NonNull ConstraintLayout rootView,
      @NonNull View shadowView) {
    this.rootView_ = rootView_;
    this.btnSend = btnSend;
    this.commentEdit = commentEdit;
    this.commentLayout = commentLayout;
    this.rootView = rootView;
    this.shadowView = shadowView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityEditMessageCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditMessageCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is what
    // bind needs, while parent still supplies layout params. Attaching is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_message_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditMessageCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_send;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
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

      // The cast comes before the shadow_view lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException even when shadow_view is also absent.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.shadow_view;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      return new ActivityEditMessageCommentBinding((ConstraintLayout) rootView, btnSend,
          commentEdit, commentLayout, rootView_, shadowView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
