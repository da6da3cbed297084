/*
 * Binds the item_brand_dynamic layout, a LinearLayout root holding nine required children: three
 * nested LinearLayouts, five TextViews and one ImageView. inflate creates the tree and hands it to
 * bind, which looks the children up by id in a fixed order and calls the private constructor only
 * when every one was found. Because the constructor is private and bind checks each view, a
 * returned binding never holds a null field, and the final fields cannot be reassigned. A layout
 * lacking any of these ids makes bind throw instead of returning a partial binding.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class ItemBrandDynamicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout brandDynamicComponyTypeLayout;

  @NonNull
  public final TextView brandDynamicDesc;

  @NonNull
  public final TextView brandDynamicDetail;

  @NonNull
  public final LinearLayout brandDynamicDetailLayout;

  /**
   * The only ImageView among the children; the rest are TextViews or LinearLayouts, and each is
   * typed as the layout declares it.
   */
  @NonNull
  public final ImageView brandDynamicOperateType;

  @NonNull
  public final TextView brandDynamicSpace;

  @NonNull
  public final TextView brandDynamicTime;

  @NonNull
  public final LinearLayout brandDynamicTimeLayout;

  @NonNull
  public final TextView brandDynamicTitle;

  private ItemBrandDynamicBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout brandDynamicComponyTypeLayout, @NonNull TextView brandDynamicDesc,
      @NonNull TextView brandDynamicDetail, @NonNull LinearLayout brandDynamicDetailLayout,
      @NonNull ImageView brandDynamicOperateType, @NonNull TextView brandDynamicSpace,
      @NonNull TextView brandDynamicTime, @NonNull LinearLayout brandDynamicTimeLayout,
      @NonNull TextView brandDynamicTitle) {
    this.rootView = rootView;
    this.brandDynamicComponyTypeLayout = brandDynamicComponyTypeLayout;
    this.brandDynamicDesc = brandDynamicDesc;
    this.brandDynamicDetail = brandDynamicDetail;
    this.brandDynamicDetailLayout = brandDynamicDetailLayout;
    this.brandDynamicOperateType = brandDynamicOperateType;
    this.brandDynamicSpace = brandDynamicSpace;
    this.brandDynamicTime = brandDynamicTime;
    this.brandDynamicTimeLayout = brandDynamicTimeLayout;
    this.brandDynamicTitle = brandDynamicTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes are not turned into layout params, since
    // there is no parent to generate them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; attaching below keeps root pointing at this
    // layout's root, not the parent, so bind receives the right view.
    View root = inflater.inflate(R.layout.item_brand_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandDynamicBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.brand_dynamic_compony_type_layout;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view of another class under this id throws ClassCastException rather than being reported
      // as missing.
      LinearLayout brandDynamicComponyTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandDynamicComponyTypeLayout == null) {
        break missingId;
      }

      id = R.id.brand_dynamic_desc;
      TextView brandDynamicDesc = ViewBindings.findChildViewById(rootView, id);
      if (brandDynamicDesc == null) {
        break missingId;
      }

      id = R.id.brand_dynamic_detail;
      TextView brandDynamicDetail = ViewBindings.findChildViewById(rootView, id);
      if (brandDynamicDetail == null) {
        break missingId;
      }

      id = R.id.brand_dynamic_detail_layout;
      LinearLayout brandDynamicDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandDynamicDetailLayout == null) {
        break missingId;
      }

      id = R.id.brand_dynamic_operate_type;
      ImageView brandDynamicOperateType = ViewBindings.findChildViewById(rootView, id);
      if (brandDynamicOperateType == null) {
        break missingId;
      }

      id = R.id.brand_dynamic_space;
      TextView brandDynamicSpace = ViewBindings.findChildViewById(rootView, id);
      if (brandDynamicSpace == null) {
        break missingId;
      }

      id = R.id.brand_dynamic_time;
      TextView brandDynamicTime = ViewBindings.findChildViewById(rootView, id);
      if (brandDynamicTime == null) {
        break missingId;
      }

      id = R.id.brand_dynamic_time_layout;
      LinearLayout brandDynamicTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandDynamicTimeLayout == null) {
        break missingId;
      }

      id = R.id.brand_dynamic_title;
      TextView brandDynamicTitle = ViewBindings.findChildViewById(rootView, id);
      if (brandDynamicTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which is alphabetical by field name
      // and not necessarily the layout's order; swapping two TextViews here would still compile
      // but bind the wrong views.
      return new ItemBrandDynamicBinding((LinearLayout) rootView, brandDynamicComponyTypeLayout,
          brandDynamicDesc, brandDynamicDetail, brandDynamicDetailLayout, brandDynamicOperateType,
          brandDynamicSpace, brandDynamicTime, brandDynamicTimeLayout, brandDynamicTitle);
    }
    // For example, a layout missing both brand_dynamic_time and brand_dynamic_title reports only
    // brand_dynamic_time, the seventh lookup; the eighth and ninth are never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
