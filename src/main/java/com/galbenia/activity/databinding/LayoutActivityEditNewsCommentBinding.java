/*
 * Binds the layout_activity_edit_news_comment layout, whose ConstraintLayout root holds a Button,
 * an EditText, a LinearLayout and a plain View, all looked up by id. inflate creates the tree and
 * delegates to bind, which resolves the children and builds the binding. getRoot and the public
 * rootView field refer to the same ConstraintLayout object.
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

public final class LayoutActivityEditNewsCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText commentEdit;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View shadowView;

  private LayoutActivityEditNewsCommentBinding(@NonNull ConstraintLayout rootView_,
      @NonNull Button btnSend, @NonNull EditText commentEdit, @NonNull LinearLayout commentLayout,
      @NonNull ConstraintLayout rootView, @NonNull View shadowView) {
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
  public static LayoutActivityEditNewsCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityEditNewsCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the first file's inflate, the parent only supplies layout params here, and a true
    // attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.layout_activity_edit_news_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityEditNewsCommentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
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

      // findChildViewById skips the view it is given, so the root cannot be found by a lookup and
      // is taken by casting instead. The cast runs before shadow_view is looked up, so a root that
      // is not a ConstraintLayout throws ClassCastException even when shadow_view is also missing.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.shadow_view;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      // The first and fifth arguments are the same object, cast once here and once into rootView_.
      return new LayoutActivityEditNewsCommentBinding((ConstraintLayout) rootView, btnSend,
          commentEdit, commentLayout, rootView_, shadowView);
    }
    // id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
