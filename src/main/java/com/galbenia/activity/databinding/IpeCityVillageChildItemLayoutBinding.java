/*
 * Provides typed access to three TextViews inside a ConstraintLayout item. Callers use either
 * inflate overload or call bind on an existing view, and every path reaches bind. bind looks up
 * tv_update_time, tv_village_name and tv_village_status in that order and throws a
 * NullPointerException naming the first one absent.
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

public final class IpeCityVillageChildItemLayoutBinding implements ViewBinding {
  /**
   * Root held privately and returned by getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final TextView tvVillageName;

  @NonNull
  public final TextView tvVillageStatus;

  private IpeCityVillageChildItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvUpdateTime, @NonNull TextView tvVillageName,
      @NonNull TextView tvVillageStatus) {
    this.rootView = rootView;
    this.tvUpdateTime = tvUpdateTime;
    this.tvVillageName = tvVillageName;
    this.tvVillageStatus = tvVillageStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeCityVillageChildItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout parameters and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeCityVillageChildItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachToParent only controls the addView call below.
    View root = inflater.inflate(R.layout.ipe_city_village_child_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeCityVillageChildItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be reported by name.
    int id;
    missingId: {
      // A view with this id found among the root's descendants satisfies the lookup.
      id = R.id.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = R.id.tv_village_name;
      TextView tvVillageName = ViewBindings.findChildViewById(rootView, id);
      if (tvVillageName == null) {
        break missingId;
      }

      id = R.id.tv_village_status;
      TextView tvVillageStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVillageStatus == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null, so every public field of the result
      // is set.
      return new IpeCityVillageChildItemLayoutBinding((ConstraintLayout) rootView, tvUpdateTime,
          tvVillageName, tvVillageStatus);
    }
    // For example, if only tv_village_status is missing, the first two lookups pass and the
    // message names tv_village_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
