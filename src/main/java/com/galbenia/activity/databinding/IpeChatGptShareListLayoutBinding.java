/*
 * Wraps the share-list layout, whose only exposed view is its ConstraintLayout root. bind performs
 * no child lookups, so any non-null ConstraintLayout is accepted.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galbenia.activity.R;

public final class IpeChatGptShareListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private IpeChatGptShareListLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeChatGptShareListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeChatGptShareListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only the root's layout params; adding the root to it happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ipe_chat_gpt_share_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeChatGptShareListLayoutBinding bind(@NonNull View rootView) {
    // With no id lookups, this null check is the only test bind makes before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type.
    return new IpeChatGptShareListLayoutBinding((ConstraintLayout) rootView);
  }
}
