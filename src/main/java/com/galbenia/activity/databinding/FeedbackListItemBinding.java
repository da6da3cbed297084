/*
 * Binds one row of the feedback list: a LinearLayout holding five text views for state, time and
 * type. Either inflate overload inflates the row and passes the root to bind. bind resolves the
 * five views in order and throws naming the first missing id, so every field of a returned binding
 * is set.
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

public final class FeedbackListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idFeedbackListItemState;

  @NonNull
  public final TextView idFeedbackListItemTime;

  @NonNull
  public final TextView idFeedbackListItemTimeTv;

  @NonNull
  public final TextView idFeedbackListItemType;

  @NonNull
  public final TextView idFeedbackListItemTypeTv;

  private FeedbackListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idFeedbackListItemState, @NonNull TextView idFeedbackListItemTime,
      @NonNull TextView idFeedbackListItemTimeTv, @NonNull TextView idFeedbackListItemType,
      @NonNull TextView idFeedbackListItemTypeTv) {
    this.rootView = rootView;
    this.idFeedbackListItemState = idFeedbackListItemState;
    this.idFeedbackListItemTime = idFeedbackListItemTime;
    this.idFeedbackListItemTimeTv = idFeedbackListItemTimeTv;
    this.idFeedbackListItemType = idFeedbackListItemType;
    this.idFeedbackListItemTypeTv = idFeedbackListItemTypeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the row gets no container layout params. The three-argument overload
    // with a parent and attachToParent false gives it those params without adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row's own root is returned. A non-null parent is needed only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.feedback_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order with id stored first. For example, if state and time are found
    // but id_feedback_list_item_time_tv is not, the message names id_feedback_list_item_time_tv
    // and the two type views are never checked.
    missingId: {
      id = R.id.id_feedback_list_item_state;
      TextView idFeedbackListItemState = ViewBindings.findChildViewById(rootView, id);
      if (idFeedbackListItemState == null) {
        break missingId;
      }

      id = R.id.id_feedback_list_item_time;
      TextView idFeedbackListItemTime = ViewBindings.findChildViewById(rootView, id);
      if (idFeedbackListItemTime == null) {
        break missingId;
      }

      id = R.id.id_feedback_list_item_time_tv;
      TextView idFeedbackListItemTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (idFeedbackListItemTimeTv == null) {
        break missingId;
      }

      id = R.id.id_feedback_list_item_type;
      TextView idFeedbackListItemType = ViewBindings.findChildViewById(rootView, id);
      if (idFeedbackListItemType == null) {
        break missingId;
      }

      id = R.id.id_feedback_list_item_type_tv;
      TextView idFeedbackListItemTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (idFeedbackListItemTypeTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five text views exist; a row layout with
      // another root type throws a ClassCastException here.
      return new FeedbackListItemBinding((LinearLayout) rootView, idFeedbackListItemState,
          idFeedbackListItemTime, idFeedbackListItemTimeTv, idFeedbackListItemType,
          idFeedbackListItemTypeTv);
    }
    // getResourceName turns the failing id into its full name for the message, and throws if the
    // id is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
