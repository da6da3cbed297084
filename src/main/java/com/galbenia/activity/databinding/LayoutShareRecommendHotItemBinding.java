/*
 * Holds typed references to the views of the layout_share_recommend_hot_item layout: a
 * LinearLayout root and one HListView. Either inflate overload creates the view tree and passes it
 * to bind. bind looks up the required child and throws if it is absent, so every instance it
 * returns has both fields non-null.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

import it.sephiroth.android.library.widget.HListView;

public final class LayoutShareRecommendHotItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HListView horizonUserListlview;

  private LayoutShareRecommendHotItemBinding(@NonNull LinearLayout rootView,
      @NonNull HListView horizonUserListlview) {
    this.rootView = rootView;
    this.horizonUserListlview = horizonUserListlview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareRecommendHotItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareRecommendHotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. parent, if given, only supplies layout parameters, and the
    // attaching is done just below, so bind always receives the inflated root itself. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_share_recommend_hot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareRecommendHotItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to the error path with id still holding the ID
    // that was searched for.
    missingId: {
      id = R.id.horizon_user_listlview;
      HListView horizonUserListlview = ViewBindings.findChildViewById(rootView, id);
      if (horizonUserListlview == null) {
        break missingId;
      }

      return new LayoutShareRecommendHotItemBinding((LinearLayout) rootView, horizonUserListlview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
