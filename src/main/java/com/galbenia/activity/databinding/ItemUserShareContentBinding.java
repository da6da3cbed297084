/*
 * Gives typed, final access to the twelve required children of item_user_share_content: two nested
 * LinearLayouts, an IndexGridLayout for images and nine TextViews. Callers either inflate the
 * layout through one of the two inflate overloads or pass an already inflated view to bind. Both
 * paths end in bind, which resolves every child in a fixed order. The result is either a fully
 * populated binding tied to that one view tree or a NullPointerException naming the first child id
 * that could not be found. A layout change that drops or renames a required child therefore
 * surfaces the moment a binding is created.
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

import com.bm.pollutionmap.view.weather.IndexGridLayout;
import com.galbenia.activity.R;

public final class ItemUserShareContentBinding implements ViewBinding {
  /**
   * Private, so only getRoot exposes it; its LinearLayout type comes from the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested container found below the root. Like every other child, it must exist for bind to
   * succeed, whether or not a caller uses it.
   */
  @NonNull
  public final LinearLayout layoutShareLabel;

  @NonNull
  public final LinearLayout shareContentLayout;

  @NonNull
  public final TextView shareContentShowAll;

  @NonNull
  public final TextView shareDelete;

  @NonNull
  public final TextView shareDesc;

  @NonNull
  public final TextView shareEdit;

  /**
   * bind casts the share_image_grid lookup to IndexGridLayout, so any other class at that id fails
   * binding with ClassCastException.
   */
  @NonNull
  public final IndexGridLayout shareImageGrid;

  @NonNull
  public final TextView shareLabel1;

  @NonNull
  public final TextView shareLabel2;

  @NonNull
  public final TextView shareLabelContent;

  @NonNull
  public final TextView shareTime;

  @NonNull
  public final TextView shareViewCount;

  /**
   * Private; bind calls it only after all twelve lookups returned views, so no field is null.
   */
  private ItemUserShareContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutShareLabel, @NonNull LinearLayout shareContentLayout,
      @NonNull TextView shareContentShowAll, @NonNull TextView shareDelete,
      @NonNull TextView shareDesc, @NonNull TextView shareEdit,
      @NonNull IndexGridLayout shareImageGrid, @NonNull TextView shareLabel1,
      @NonNull TextView shareLabel2, @NonNull TextView shareLabelContent,
      @NonNull TextView shareTime, @NonNull TextView shareViewCount) {
    this.rootView = rootView;
    this.layoutShareLabel = layoutShareLabel;
    this.shareContentLayout = shareContentLayout;
    this.shareContentShowAll = shareContentShowAll;
    this.shareDelete = shareDelete;
    this.shareDesc = shareDesc;
    this.shareEdit = shareEdit;
    this.shareImageGrid = shareImageGrid;
    this.shareLabel1 = shareLabel1;
    this.shareLabel2 = shareLabel2;
    this.shareLabelContent = shareLabelContent;
    this.shareTime = shareTime;
    this.shareViewCount = shareViewCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserShareContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves root layout parameters from XML unapplied until a container
    // adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserShareContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this item's root; parent is used only to
    // build layout parameters.
    View root = inflater.inflate(R.layout.item_user_share_content, parent, false);
    // Requires a non-null parent whenever attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserShareContentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Each failed check breaks out of this block with id still set to the id just searched,
    // skipping every later lookup and the constructor.
    missingId: {
      id = R.id.layout_share_label;
      LinearLayout layoutShareLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareLabel == null) {
        break missingId;
      }

      id = R.id.share_content_layout;
      LinearLayout shareContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareContentLayout == null) {
        break missingId;
      }

      id = R.id.share_content_show_all;
      TextView shareContentShowAll = ViewBindings.findChildViewById(rootView, id);
      if (shareContentShowAll == null) {
        break missingId;
      }

      id = R.id.share_delete;
      TextView shareDelete = ViewBindings.findChildViewById(rootView, id);
      if (shareDelete == null) {
        break missingId;
      }

      id = R.id.share_desc;
      TextView shareDesc = ViewBindings.findChildViewById(rootView, id);
      if (shareDesc == null) {
        break missingId;
      }

      id = R.id.share_edit;
      TextView shareEdit = ViewBindings.findChildViewById(rootView, id);
      if (shareEdit == null) {
        break missingId;
      }

      id = R.id.share_image_grid;
      IndexGridLayout shareImageGrid = ViewBindings.findChildViewById(rootView, id);
      if (shareImageGrid == null) {
        break missingId;
      }

      id = R.id.share_label1;
      TextView shareLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (shareLabel1 == null) {
        break missingId;
      }

      id = R.id.share_label2;
      TextView shareLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (shareLabel2 == null) {
        break missingId;
      }

      id = R.id.share_label_content;
      TextView shareLabelContent = ViewBindings.findChildViewById(rootView, id);
      if (shareLabelContent == null) {
        break missingId;
      }

      id = R.id.share_time;
      TextView shareTime = ViewBindings.findChildViewById(rootView, id);
      if (shareTime == null) {
        break missingId;
      }

      id = R.id.share_view_count;
      TextView shareViewCount = ViewBindings.findChildViewById(rootView, id);
      if (shareViewCount == null) {
        break missingId;
      }

      // Reached only if all twelve lookups succeeded; the cast requires the root element to be a
      // LinearLayout.
      return new ItemUserShareContentBinding((LinearLayout) rootView, layoutShareLabel,
          shareContentLayout, shareContentShowAll, shareDelete, shareDesc, shareEdit, shareImageGrid,
          shareLabel1, shareLabel2, shareLabelContent, shareTime, shareViewCount);
    }
    // Example: if share_desc is absent, the five lookups before it succeed and the break fires
    // with id equal to R.id.share_desc. The message then ends with that id's resource name, even
    // if share_time is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
