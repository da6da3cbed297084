/*
 * Binds the climate-action item layout: a ConstraintLayout root with four TextViews, held in
 * public final fields for callers to set. inflate creates the tree from
 * R.layout.ipe_climate_action_item_layout and defers to bind. bind resolves title, tv_add, tv_time
 * and tv_value in that order and returns a binding only when every one exists. A missing view
 * aborts with a NullPointerException naming its resource id.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeClimateActionItemLayoutBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final TextView title;

  @NonNull public final TextView tvAdd;

  @NonNull public final TextView tvTime;

  @NonNull public final TextView tvValue;

  private IpeClimateActionItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView title, @NonNull TextView tvAdd, @NonNull TextView tvTime,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.title = title;
    this.tvAdd = tvAdd;
    this.tvTime = tvTime;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeClimateActionItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeClimateActionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipe_climate_action_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeClimateActionItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, and returning from inside it is the only way to
    // skip the throw below. The lookup order decides which id is reported when several are absent.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new IpeClimateActionItemLayoutBinding((ConstraintLayout) rootView, title, tvAdd,
          tvTime, tvValue);
    }
    // Example: if both tv_time and tv_value are absent, tv_time is checked first, so the message
    // names tv_time and never tv_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
