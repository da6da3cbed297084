/*
 * Gives typed access to the five children of the item_baike_card layout, a LinearLayout holding
 * one ImageView and four TextViews. inflate builds the tree, optionally adds it to a parent and
 * passes it to bind. bind resolves each child by id and constructs the binding only when all five
 * exist, so the public fields are never null once an instance is returned.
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

public final class ItemBaikeCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView baikeCategory;

  @NonNull
  public final TextView baikeDetail;

  @NonNull
  public final ImageView baikeImage;

  @NonNull
  public final TextView baikeSummary;

  @NonNull
  public final TextView baikeTitle;

  private ItemBaikeCardBinding(@NonNull LinearLayout rootView, @NonNull TextView baikeCategory,
      @NonNull TextView baikeDetail, @NonNull ImageView baikeImage, @NonNull TextView baikeSummary,
      @NonNull TextView baikeTitle) {
    this.rootView = rootView;
    this.baikeCategory = baikeCategory;
    this.baikeDetail = baikeDetail;
    this.baikeImage = baikeImage;
    this.baikeSummary = baikeSummary;
    this.baikeTitle = baikeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaikeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaikeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the optional addView below does the attaching, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_baike_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaikeCardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      // Each lookup searches the views below rootView by id, and its result is cast to the
      // declared type on assignment.
      id = R.id.baike_category;
      TextView baikeCategory = ViewBindings.findChildViewById(rootView, id);
      if (baikeCategory == null) {
        break missingId;
      }

      id = R.id.baike_detail;
      TextView baikeDetail = ViewBindings.findChildViewById(rootView, id);
      if (baikeDetail == null) {
        break missingId;
      }

      id = R.id.baike_image;
      ImageView baikeImage = ViewBindings.findChildViewById(rootView, id);
      if (baikeImage == null) {
        break missingId;
      }

      id = R.id.baike_summary;
      TextView baikeSummary = ViewBindings.findChildViewById(rootView, id);
      if (baikeSummary == null) {
        break missingId;
      }

      id = R.id.baike_title;
      TextView baikeTitle = ViewBindings.findChildViewById(rootView, id);
      if (baikeTitle == null) {
        break missingId;
      }

      // All five lookups succeeded; rootView is cast to LinearLayout, which throws
      // ClassCastException if the layout root is another type.
      return new ItemBaikeCardBinding((LinearLayout) rootView, baikeCategory, baikeDetail,
          baikeImage, baikeSummary, baikeTitle);
    }
    // Only the first failing id in the order category, detail, image, summary, title is reported;
    // if both baike_image and baike_title are absent, the message names baike_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
