/*
 * Binds a list-item layout whose ConstraintLayout root holds one ImageView and two TextViews,
 * exposed as final fields so holders can fill them without repeated lookups. inflate builds the
 * view tree and passes it to bind. bind finds each child by id in a fixed order and constructs the
 * binding only once all three are found. Otherwise it reports the first missing id.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeCarbonRightListItemLayoutBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ImageView imgCover;

  @NonNull public final TextView tvCategory;

  @NonNull public final TextView tvValue;

  private IpeCarbonRightListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCover, @NonNull TextView tvCategory, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.tvCategory = tvCategory;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeCarbonRightListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeCarbonRightListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipe_carbon_right_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeCarbonRightListItemLayoutBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so breaking out of the labeled block
    // leaves it naming the view that was not found.
    int id;
    missingId: {
      id = R.id.img_cover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new IpeCarbonRightListItemLayoutBinding((ConstraintLayout) rootView, imgCover,
          tvCategory, tvValue);
    }
    // Example: with img_cover present but tv_category absent, the second break fires with id set
    // to R.id.tv_category. getResourceName turns that id into a name of the form
    // package:id/tv_category for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
