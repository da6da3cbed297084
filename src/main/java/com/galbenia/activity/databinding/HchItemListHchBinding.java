/*
 * Binds hch_item_list_hch, a LinearLayout root with a Button, an ImageView and four TextViews, and
 * exposes the root a second time as itemWaterAdapter. Inflation through either overload ends in
 * bind. bind checks btn_focus, position, tv_level, tv_name, tv_sort_num and tv_status in that
 * order and throws for the first one missing.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class HchItemListHchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFocus;

  /**
   * Holds the same LinearLayout as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout itemWaterAdapter;

  @NonNull
  public final ImageView position;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSortNum;

  @NonNull
  public final TextView tvStatus;

  private HchItemListHchBinding(@NonNull LinearLayout rootView, @NonNull Button btnFocus,
      @NonNull LinearLayout itemWaterAdapter, @NonNull ImageView position,
      @NonNull TextView tvLevel, @NonNull TextView tvName, @NonNull TextView tvSortNum,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnFocus = btnFocus;
    this.itemWaterAdapter = itemWaterAdapter;
    this.position = position;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvSortNum = tvSortNum;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HchItemListHchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HchItemListHchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hch_item_list_hch, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HchItemListHchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btn_focus;
      Button btnFocus = ViewBindings.findChildViewById(rootView, id);
      if (btnFocus == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it cannot be null and leaves id unchanged; a
      // root that is not a LinearLayout throws ClassCastException here, after btn_focus has
      // already been found.
      LinearLayout itemWaterAdapter = (LinearLayout) rootView;

      id = R.id.position;
      ImageView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sort_num;
      TextView tvSortNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSortNum == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // All six looked-up views are non-null at this point, and rootView and itemWaterAdapter both
      // receive the same cast root.
      return new HchItemListHchBinding((LinearLayout) rootView, btnFocus, itemWaterAdapter, position,
          tvLevel, tvName, tvSortNum, tvStatus);
    }
    // Because the root cast never breaks out of the block, id here names one of the six looked-up
    // views, the first found missing in order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
