/*
 * Binds the views of a comment-list screen whose root is a ConstraintLayout: a text input, a list
 * layout, a RecyclerView, a submit button and a title bar. inflate creates the tree and passes its
 * root to bind. bind finds each child by ID, wraps the title bar view in its own
 * IpeCommonTitlebarLayoutBinding, and throws with the resource name of the first ID it cannot
 * find; otherwise the object only holds these references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.auth.R;

public final class AcHchRiverCommentListBinding implements ViewBinding {
  /**
   * Same object as contentLayout; bind casts the root once and passes it in for both.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText commentInput;

  @NonNull
  public final LinearLayout commentListLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Button submitButton;

  /**
   * A nested binding rather than a View; the title bar's own children are reached through it.
   */
  @NonNull
  public final IpeCommonTitlebarLayoutBinding titleBar;

  public AcHchRiverCommentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText commentInput, @NonNull LinearLayout commentListLayout,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout contentLayout,
      @NonNull Button submitButton, @NonNull IpeCommonTitlebarLayoutBinding titleBar) {
    this.rootView = rootView;
    this.commentInput = commentInput;
    this.commentListLayout = commentListLayout;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.submitButton = submitButton;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcHchRiverCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcHchRiverCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here because passing true would make LayoutInflater return the parent
    // instead of the layout root that bind needs.
    View root = inflater.inflate(2131492916, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcHchRiverCommentListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131296808;
      EditText commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = 2131296814;
      LinearLayout commentListLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentListLayout == null) {
        break missingId;
      }

      id = 2131298329;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast before the submit button lookup, so a root of another type throws
      // ClassCastException here even if later views are missing.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = 2131299045;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // This ID comes from com.mobile.auth.R rather than a numeric literal; if it is absent, it is
      // still reported by its resource name.
      id = R.id.title;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The found view becomes the nested binding's root; anything that bind throws leaves this
      // method without a result.
      IpeCommonTitlebarLayoutBinding titleBarBinding = IpeCommonTitlebarLayoutBinding.bind(titleBar);

      return new AcHchRiverCommentListBinding(contentLayout, commentInput,
          commentListLayout, recyclerView, contentLayout, submitButton, titleBarBinding);
    }
    // For example, a missing RecyclerView leaves 2131298329 in id, and that ID's resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
