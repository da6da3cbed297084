/*
 * Binds the item_brand_dynamic_story layout, a LinearLayout root with nine required children:
 * three LinearLayouts and six TextViews. inflate creates the view tree, optionally adds it to a
 * parent and passes the root to bind. bind resolves each child by id and constructs the binding
 * only when all are found. The fields are public, final and non-null, so holders read them
 * directly and cannot reassign them, and a missing id aborts with a NullPointerException carrying
 * that id's resource name.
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

public final class ItemBrandDynamicStoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView brandStoryDetail;

  @NonNull
  public final LinearLayout brandStoryDetailLayout;

  @NonNull
  public final LinearLayout brandStoryImageLayout;

  @NonNull
  public final TextView brandStoryLabel;

  @NonNull
  public final TextView brandStoryScore;

  @NonNull
  public final TextView brandStoryScoreLabel;

  @NonNull
  public final TextView brandStoryTitle;

  @NonNull
  public final TextView brandStoryTypeLabel;

  /**
   * Unlike the other fields, its id has no brand_story prefix; bind looks it up as title_layout,
   * the last of the nine.
   */
  @NonNull
  public final LinearLayout titleLayout;

  private ItemBrandDynamicStoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView brandStoryDetail, @NonNull LinearLayout brandStoryDetailLayout,
      @NonNull LinearLayout brandStoryImageLayout, @NonNull TextView brandStoryLabel,
      @NonNull TextView brandStoryScore, @NonNull TextView brandStoryScoreLabel,
      @NonNull TextView brandStoryTitle, @NonNull TextView brandStoryTypeLabel,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.brandStoryDetail = brandStoryDetail;
    this.brandStoryDetailLayout = brandStoryDetailLayout;
    this.brandStoryImageLayout = brandStoryImageLayout;
    this.brandStoryLabel = brandStoryLabel;
    this.brandStoryScore = brandStoryScore;
    this.brandStoryScoreLabel = brandStoryScoreLabel;
    this.brandStoryTitle = brandStoryTitle;
    this.brandStoryTypeLabel = brandStoryTypeLabel;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandDynamicStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandDynamicStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent through to the inflater would make it return the parent instead of
    // this layout's root; attaching separately keeps root valid for bind, but needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_brand_dynamic_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandDynamicStoryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      // Lookups run from brand_story_detail to title_layout; the first that returns null stops the
      // search, so id then holds exactly the value to report.
      id = R.id.brand_story_detail;
      TextView brandStoryDetail = ViewBindings.findChildViewById(rootView, id);
      if (brandStoryDetail == null) {
        break missingId;
      }

      id = R.id.brand_story_detail_layout;
      LinearLayout brandStoryDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandStoryDetailLayout == null) {
        break missingId;
      }

      id = R.id.brand_story_image_layout;
      LinearLayout brandStoryImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandStoryImageLayout == null) {
        break missingId;
      }

      id = R.id.brand_story_label;
      TextView brandStoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (brandStoryLabel == null) {
        break missingId;
      }

      id = R.id.brand_story_score;
      TextView brandStoryScore = ViewBindings.findChildViewById(rootView, id);
      if (brandStoryScore == null) {
        break missingId;
      }

      id = R.id.brand_story_score_label;
      TextView brandStoryScoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (brandStoryScoreLabel == null) {
        break missingId;
      }

      id = R.id.brand_story_title;
      TextView brandStoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (brandStoryTitle == null) {
        break missingId;
      }

      id = R.id.brand_story_type_label;
      TextView brandStoryTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (brandStoryTypeLabel == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Every lookup succeeded; the root must be a LinearLayout for this cast, and the arguments
      // must match the constructor's parameter order because six of them share the TextView type.
      return new ItemBrandDynamicStoryBinding((LinearLayout) rootView, brandStoryDetail,
          brandStoryDetailLayout, brandStoryImageLayout, brandStoryLabel, brandStoryScore,
          brandStoryScoreLabel, brandStoryTitle, brandStoryTypeLabel, titleLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form; for example, an absent
    // brand_story_score yields a message ending in id/brand_story_score.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
