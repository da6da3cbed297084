/*
 * Binds a LinearLayout item made of village text fields, a category title, a divider view and a
 * nested RecyclerView. Every inflate path ends in bind, which checks six required children in a
 * fixed order. bind then either constructs the binding or throws a NullPointerException naming the
 * first child that is missing. The binding only stores references; nothing here sets text or list
 * contents.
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

public final class IpeCityVillageItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested list inside the item; the binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvChild;

  @NonNull
  public final TextView tvCategoryTitle;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final TextView tvVillageName;

  @NonNull
  public final TextView tvVillageStatus;

  /**
   * Typed only as View, so a view of any class with id view_line satisfies bind.
   */
  @NonNull
  public final View viewLine;

  private IpeCityVillageItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvChild, @NonNull TextView tvCategoryTitle,
      @NonNull TextView tvUpdateTime, @NonNull TextView tvVillageName,
      @NonNull TextView tvVillageStatus, @NonNull View viewLine) {
    this.rootView = rootView;
    this.rvChild = rvChild;
    this.tvCategoryTitle = tvCategoryTitle;
    this.tvUpdateTime = tvUpdateTime;
    this.tvVillageName = tvVillageName;
    this.tvVillageStatus = tvVillageStatus;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeCityVillageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view is created detached, with no parent
    // supplying layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeCityVillageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. When attachToParent is true the addView call below does,
    // and a null parent then fails there.
    View root = inflater.inflate(R.layout.ipe_city_village_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeCityVillageItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be reported by name.
    int id;
    missingId: {
      // Order matters only for the error: the first null among rv_child, tv_category_title,
      // tv_update_time, tv_village_name, tv_village_status and view_line is the one reported.
      id = R.id.rv_child;
      RecyclerView rvChild = ViewBindings.findChildViewById(rootView, id);
      if (rvChild == null) {
        break missingId;
      }

      id = R.id.tv_category_title;
      TextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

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

      // A missing view_line on its own still throws, even when every text and list view was found.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The LinearLayout cast is the last check, so a root of another type fails with
      // ClassCastException only after all six lookups succeed.
      return new IpeCityVillageItemLayoutBinding((LinearLayout) rootView, rvChild, tvCategoryTitle,
          tvUpdateTime, tvVillageName, tvVillageStatus, viewLine);
    }
    // getResourceName maps the id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
