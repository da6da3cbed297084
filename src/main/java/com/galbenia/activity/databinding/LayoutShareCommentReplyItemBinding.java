/*
 * Binds the views of the layout_share_comment_reply_item layout, whose root is a LinearLayout, to
 * typed fields. inflate builds the tree, optionally adds it to a parent, and hands the root to
 * bind. bind looks up four TextViews by ID and either returns a binding or throws, naming the
 * first one missing.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class LayoutShareCommentReplyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idLinear;

  @NonNull
  public final TextView idReply;

  @NonNull
  public final TextView idReplyContent;

  @NonNull
  public final TextView idReplyName1;

  @NonNull
  public final TextView idReplyName2;

  private LayoutShareCommentReplyItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idLinear, @NonNull TextView idReply,
      @NonNull TextView idReplyContent, @NonNull TextView idReplyName1,
      @NonNull TextView idReplyName2) {
    this.rootView = rootView;
    this.idLinear = idLinear;
    this.idReply = idReply;
    this.idReplyContent = idReplyContent;
    this.idReplyName1 = idReplyName1;
    this.idReplyName2 = idReplyName2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareCommentReplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareCommentReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters. Attaching is done by addView below,
    // which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_share_comment_reply_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareCommentReplyItemBinding bind(@NonNull View rootView) {
    // The root view itself serves as idLinear; the remaining views are looked up by ID.
    LinearLayout idLinear = (LinearLayout) rootView;
    int id;
    missingId: {
      id = R.id.id_reply;
      TextView idReply = ViewBindings.findChildViewById(rootView, id);
      if (idReply == null) {
        break missingId;
      }

      id = R.id.id_reply_content;
      TextView idReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (idReplyContent == null) {
        break missingId;
      }

      id = R.id.id_reply_name_1;
      TextView idReplyName1 = ViewBindings.findChildViewById(rootView, id);
      if (idReplyName1 == null) {
        break missingId;
      }

      id = R.id.id_reply_name_2;
      TextView idReplyName2 = ViewBindings.findChildViewById(rootView, id);
      if (idReplyName2 == null) {
        break missingId;
      }

      // idLinear and rootView are the same object, so getRoot and the idLinear field return one
      // view.
      return new LayoutShareCommentReplyItemBinding((LinearLayout) rootView, idLinear, idReply,
          idReplyContent, idReplyName1, idReplyName2);
    }
    // id still holds the ID whose lookup broke out of the block, so the message names that view.
    // For example, it ends in :id/id_reply_content if that TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
