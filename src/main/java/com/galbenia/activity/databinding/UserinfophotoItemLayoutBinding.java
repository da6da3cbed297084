/*
 * Binds the userinfophoto_item_layout layout: a LinearLayout root holding an ExtraGridView, an
 * inner LinearLayout and three text views. inflate builds the tree, attaches it to the parent only
 * on request, and passes the root to bind, which looks up all five children before it builds the
 * immutable binding. Any missing child stops bind with a NullPointerException that names the
 * resource.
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

import com.bm.pollutionmap.view.ExtraGridView;
import com.galbenia.activity.R;

public final class UserinfophotoItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ExtraGridView, so the view under grid_view must be that class or a subclass, or the
   * lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final ExtraGridView gridView;

  /**
   * A child LinearLayout found by id, separate from the LinearLayout root returned by getRoot.
   */
  @NonNull
  public final LinearLayout idLayout;

  @NonNull
  public final TextView idPhotoItemMore;

  @NonNull
  public final TextView idPhotoItemNum;

  @NonNull
  public final TextView idPhotoItemTime;

  private UserinfophotoItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ExtraGridView gridView, @NonNull LinearLayout idLayout,
      @NonNull TextView idPhotoItemMore, @NonNull TextView idPhotoItemNum,
      @NonNull TextView idPhotoItemTime) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.idLayout = idLayout;
    this.idPhotoItemMore = idPhotoItemMore;
    this.idPhotoItemNum = idPhotoItemNum;
    this.idPhotoItemTime = idPhotoItemTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserinfophotoItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserinfophotoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, which is what bind expects.
    View root = inflater.inflate(R.layout.userinfophoto_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserinfophotoItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks grid_view, id_layout, id_photo_item_more, id_photo_item_num and id_photo_item_time in
    // that order. With only id_photo_item_num missing, the first three are found, the block exits
    // holding that id, and id_photo_item_time is never searched.
    missingId: {
      id = R.id.grid_view;
      ExtraGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.id_layout;
      LinearLayout idLayout = ViewBindings.findChildViewById(rootView, id);
      if (idLayout == null) {
        break missingId;
      }

      id = R.id.id_photo_item_more;
      TextView idPhotoItemMore = ViewBindings.findChildViewById(rootView, id);
      if (idPhotoItemMore == null) {
        break missingId;
      }

      id = R.id.id_photo_item_num;
      TextView idPhotoItemNum = ViewBindings.findChildViewById(rootView, id);
      if (idPhotoItemNum == null) {
        break missingId;
      }

      id = R.id.id_photo_item_time;
      TextView idPhotoItemTime = ViewBindings.findChildViewById(rootView, id);
      if (idPhotoItemTime == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout top view; any other type throws ClassCastException.
      return new UserinfophotoItemLayoutBinding((LinearLayout) rootView, gridView, idLayout,
          idPhotoItemMore, idPhotoItemNum, idPhotoItemTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
