/*
 * Binds the activity_share_edit_comment layout and exposes its send button, comment field, the
 * layout around them and a shadow view as typed fields. inflate builds the tree and passes it to
 * bind. bind looks up the four child IDs in order and throws, naming the first one that is
 * missing. The root ConstraintLayout is stored twice: as the private root returned by getRoot and
 * as the public rootView field.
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

public final class ActivityShareEditCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final EditText commentEdit;

  @NonNull
  public final RelativeLayout commentLayout;

  /**
   * This is the same object as root. bind fills it from the cast root view rather than from an ID
   * lookup, so it can never be the missing view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View shadowView;

  private ActivityShareEditCommentBinding(@NonNull ConstraintLayout root, @NonNull TextView btnSend,
      @NonNull EditText commentEdit, @NonNull RelativeLayout commentLayout,
      @NonNull ConstraintLayout rootView, @NonNull View shadowView) {
    this.root = root;
    this.btnSend = btnSend;
    this.commentEdit = commentEdit;
    this.commentLayout = commentLayout;
    this.rootView = rootView;
    this.shadowView = shadowView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityShareEditCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareEditCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens afterwards through addView, so bind always receives the inflated layout
    // root. When parent is null and attachToParent is false, the view stays unattached for the
    // caller to place.
    View root = inflater.inflate(R.layout.activity_share_edit_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareEditCommentBinding bind(@NonNull View rootView) {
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
      RelativeLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, not the missing-view
      // exception, even though btn_send, comment_edit and comment_layout were already found.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.shadow_view;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      return new ActivityShareEditCommentBinding((ConstraintLayout) rootView, btnSend, commentEdit,
          commentLayout, rootView_, shadowView);
    }
    // id still holds the last ID tried; for example, it is R.id.comment_edit when btn_send was
    // found but comment_edit was not. getResourceName turns that ID into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
