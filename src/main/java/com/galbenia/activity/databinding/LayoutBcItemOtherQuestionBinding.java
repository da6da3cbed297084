/*
 * Exposes the views of the layout_bc_item_other_question item under a RelativeLayout root: a
 * content text, the message_question_list LinearLayout, a time text and a header image. Inflation
 * goes through the overloads into bind, and bind on its own can wrap a view that is already
 * inflated. All four children must exist; the first absent one aborts binding with a
 * NullPointerException naming it.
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

public final class LayoutBcItemOtherQuestionBinding implements ViewBinding {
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

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private LayoutBcItemOtherQuestionBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutBcItemOtherQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBcItemOtherQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent helps build layout params but is not attached to here. addView below does that,
    // so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_bc_item_other_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBcItemOtherQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups in order: message_content, message_question_list, message_time, user_header.
    // Each sets id first, so if message_content and message_question_list resolve but message_time
    // does not, the exception names message_time.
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

      return new LayoutBcItemOtherQuestionBinding((RelativeLayout) rootView, messageContent,
          messageQuestionList, messageTime, userHeader);
    }
    // Only a break gets here; id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
