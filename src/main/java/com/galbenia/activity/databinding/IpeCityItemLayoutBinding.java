/*
 * Binds a LinearLayout item that holds a RecyclerView and a title TextView, giving typed access to
 * both. Inflation goes through the three-argument inflate into bind, which fails with a
 * NullPointerException naming the first required child that cannot be found.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeCityItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The nested list view; this class only holds the reference and configures nothing on it.
   */
  @NonNull
  public final RecyclerView rvCity;

  @NonNull
  public final TextView tvTitle;

  private IpeCityItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvCity,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvCity = rvCity;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeCityItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeCityItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The view is added with addView only when it is
    // true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.ipe_city_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeCityItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be reported by name.
    int id;
    missingId: {
      // rv_city is checked before tv_title, so when both are absent the message names rv_city.
      id = R.id.rv_city;
      RecyclerView rvCity = ViewBindings.findChildViewById(rootView, id);
      if (rvCity == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only at this point, after both lookups succeed.
      return new IpeCityItemLayoutBinding((LinearLayout) rootView, rvCity, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
