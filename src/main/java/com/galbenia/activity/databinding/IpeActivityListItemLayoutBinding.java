/*
 * Binds the ipe_activity_list_item_layout tree to typed fields for code that fills one list entry.
 * The root is a CardView holding an image plus title, content, time, status and tv_into text
 * views. inflate builds the tree and calls bind. bind looks up each child in a fixed order, then
 * either returns a holder with all seven views or throws, naming the first id it could not find.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeActivityListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgActivity;

  @NonNull
  public final CardView itemRootview;

  @NonNull
  public final TextView tvActivityContent;

  @NonNull
  public final AppCompatTextView tvActivityTime;

  @NonNull
  public final TextView tvActivityTitle;

  @NonNull
  public final TextView tvInto;

  @NonNull
  public final TextView tvStatus;

  private IpeActivityListItemLayoutBinding(@NonNull CardView rootView,
      @NonNull ImageView imgActivity, @NonNull CardView itemRootview,
      @NonNull TextView tvActivityContent, @NonNull AppCompatTextView tvActivityTime,
      @NonNull TextView tvActivityTitle, @NonNull TextView tvInto, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.imgActivity = imgActivity;
    this.itemRootview = itemRootview;
    this.tvActivityContent = tvActivityContent;
    this.tvActivityTime = tvActivityTime;
    this.tvActivityTitle = tvActivityTitle;
    this.tvInto = tvInto;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeActivityListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeActivityListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the card as the returned view so bind searches it; the parent, if given,
    // only supplies layout params until addView below.
    View root = inflater.inflate(R.layout.ipe_activity_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeActivityListItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id set.
    // Lookups run img_activity, tv_activity_content, tv_activity_time, tv_activity_title, tv_into,
    // tv_status, so if both tv_into and tv_status are missing, only tv_into is reported.
    missingId: {
      ImageView imgActivity = ViewBindings.findChildViewById(rootView, R.id.img_activity);
      if (imgActivity == null) {
        id = R.id.img_activity;
        break missingId;
      }

      // itemRootview is the root view itself, not a child, so it and getRoot() return the same
      // CardView; the cast throws ClassCastException if the layout root is any other type.
      CardView itemRootview = (CardView) rootView;

      TextView tvActivityContent = ViewBindings.findChildViewById(rootView, R.id.tv_activity_content);
      if (tvActivityContent == null) {
        id = R.id.tv_activity_content;
        break missingId;
      }

      AppCompatTextView tvActivityTime = ViewBindings.findChildViewById(rootView, R.id.tv_activity_time);
      if (tvActivityTime == null) {
        id = R.id.tv_activity_time;
        break missingId;
      }

      TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, R.id.tv_activity_title);
      if (tvActivityTitle == null) {
        id = R.id.tv_activity_title;
        break missingId;
      }

      TextView tvInto = ViewBindings.findChildViewById(rootView, R.id.tv_into);
      if (tvInto == null) {
        id = R.id.tv_into;
        break missingId;
      }

      TextView tvStatus = ViewBindings.findChildViewById(rootView, R.id.tv_status);
      if (tvStatus == null) {
        id = R.id.tv_status;
        break missingId;
      }

      return new IpeActivityListItemLayoutBinding((CardView) rootView, imgActivity, itemRootview,
          tvActivityContent, tvActivityTime, tvActivityTitle, tvInto, tvStatus);
    }
    // getResourceName turns the stored int id into its package:type/entry name for the message; it
    // runs only after a lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
