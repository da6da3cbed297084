/*
 * Gives typed access to the layout_bc_item_user_question item under a RelativeLayout root: a
 * content text, the message_question_list LinearLayout, a time text and a header image. The
 * inflate overloads inflate the resource and pass the root to bind, and bind can also wrap a view
 * that was inflated elsewhere. It resolves all four ids beneath the root and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class LayoutBcItemUserQuestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView messageContent;

  @NonNull
  public final LinearLayout messageQuestionList;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final ImageView userHeader;

  private LayoutBcItemUserQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView messageContent, @NonNull LinearLayout messageQuestionList,
      @NonNull TextView messageTime, @NonNull ImageView userHeader) {
    this.rootView = rootView;
    this.messageContent = messageContent;
    this.messageQuestionList = messageQuestionList;
    this.messageTime = messageTime;
    this.userHeader = userHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBcItemUserQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container is involved and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBcItemUserQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false. Attaching happens only through addView below, and then only
    // with a non-null parent.
    View root = inflater.inflate(R.layout.layout_bc_item_user_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBcItemUserQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Searches message_content, message_question_list, message_time, user_header in that order.
    // For example, with message_question_list absent, the message names it and the two later
    // lookups never run.
    missingId: {
      id = R.id.message_content;
      TextView messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.message_question_list;
      LinearLayout messageQuestionList = ViewBindings.findChildViewById(rootView, id);
      if (messageQuestionList == null) {
        break missingId;
      }

      id = R.id.message_time;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.user_header;
      ImageView userHeader = ViewBindings.findChildViewById(rootView, id);
      if (userHeader == null) {
        break missingId;
      }

      return new LayoutBcItemUserQuestionBinding((RelativeLayout) rootView, messageContent,
          messageQuestionList, messageTime, userHeader);
    }
    // Only reachable through break, with id holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
