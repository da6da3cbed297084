/*
 * Binds the ipe_ai_chat_left_layout tree to typed fields. The root is a ConstraintLayout holding a
 * ProgressBar and three TextViews: tv_content, tv_think and tv_think_content. inflate builds the
 * tree and passes its root to bind. bind must find all four children before it builds the holder;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeAiChatLeftLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvThink;

  @NonNull
  public final TextView tvThinkContent;

  private IpeAiChatLeftLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progress, @NonNull TextView tvContent, @NonNull TextView tvThink,
      @NonNull TextView tvThinkContent) {
    this.rootView = rootView;
    this.progress = progress;
    this.tvContent = tvContent;
    this.tvThink = tvThink;
    this.tvThinkContent = tvThinkContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeAiChatLeftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeAiChatLeftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipe_ai_chat_left_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeAiChatLeftLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order progress, tv_content, tv_think, tv_think_content; the first null
    // records its id and breaks out, leaving later views unresolved.
    missingId: {
      ProgressBar progress = ViewBindings.findChildViewById(rootView, R.id.progress);
      if (progress == null) {
        id = R.id.progress;
        break missingId;
      }

      TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
      if (tvContent == null) {
        id = R.id.tv_content;
        break missingId;
      }

      TextView tvThink = ViewBindings.findChildViewById(rootView, R.id.tv_think);
      if (tvThink == null) {
        id = R.id.tv_think;
        break missingId;
      }

      // tv_think_content is a separate id from tv_think, so a layout with only tv_think still
      // fails here.
      TextView tvThinkContent = ViewBindings.findChildViewById(rootView, R.id.tv_think_content);
      if (tvThinkContent == null) {
        id = R.id.tv_think_content;
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new IpeAiChatLeftLayoutBinding((ConstraintLayout) rootView, progress, tvContent,
          tvThink, tvThinkContent);
    }
    // id holds the id of the failed lookup, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
