/*
 * Binds the views of the item_blue_index_detail layout to typed fields, so callers reach them
 * without repeated id lookups. The two inflate methods build the view tree from the layout and
 * hand its root to bind. bind finds each required child and fails on the first one that is absent.
 * Otherwise it builds an immutable binding that holds all of them. The root must be a
 * LinearLayout, and contentLayout is that same root rather than a child.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class ItemBlueIndexDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. The same object is also exposed as
   * contentLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnFeedback;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageButton itemArrow;

  @NonNull
  public final TextView itemDetail;

  @NonNull
  public final TextView itemLevel;

  @NonNull
  public final TextView itemLevelLabel;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final LinearLayout itemTitleLayout;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ItemBlueIndexDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnFeedback, @NonNull LinearLayout contentLayout,
      @NonNull View dividerView, @NonNull ImageButton itemArrow, @NonNull TextView itemDetail,
      @NonNull TextView itemLevel, @NonNull TextView itemLevelLabel, @NonNull TextView itemTitle,
      @NonNull LinearLayout itemTitleLayout) {
    this.rootView = rootView;
    this.btnFeedback = btnFeedback;
    this.contentLayout = contentLayout;
    this.dividerView = dividerView;
    this.itemArrow = itemArrow;
    this.itemDetail = itemDetail;
    this.itemLevel = itemLevel;
    this.itemLevelLabel = itemLevelLabel;
    this.itemTitle = itemTitle;
    this.itemTitleLayout = itemTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlueIndexDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlueIndexDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root receives layout params suited to it. Attaching happens
    // separately below, which is why attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_blue_index_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlueIndexDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.btn_feedback;
      TextView btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      // Not a lookup: the root itself is cast. A root that is not a LinearLayout fails here with
      // ClassCastException rather than with the missing-view error, and contentLayout ends up
      // identical to rootView.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.item_arrow;
      ImageButton itemArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemArrow == null) {
        break missingId;
      }

      id = R.id.item_detail;
      TextView itemDetail = ViewBindings.findChildViewById(rootView, id);
      if (itemDetail == null) {
        break missingId;
      }

      id = R.id.item_level;
      TextView itemLevel = ViewBindings.findChildViewById(rootView, id);
      if (itemLevel == null) {
        break missingId;
      }

      id = R.id.item_level_label;
      TextView itemLevelLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemLevelLabel == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.item_title_layout;
      LinearLayout itemTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleLayout == null) {
        break missingId;
      }

      return new ItemBlueIndexDetailBinding((LinearLayout) rootView, btnFeedback, contentLayout,
          dividerView, itemArrow, itemDetail, itemLevel, itemLevelLabel, itemTitle,
          itemTitleLayout);
    }
    // id still holds the last id tried. If item_arrow was the first absent view, the message names
    // item_arrow as a resource name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
