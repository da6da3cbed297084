/*
 * Binds layout ipe_record_empty_view_layout: a ConstraintLayout root with an image view, imgTips,
 * and a text view, tvTips. bind, reached from both inflate overloads, finds the two children by id
 * and also exposes the root itself as itemRoot.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeRecordEmptyViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgTips;

  /**
   * Same object as getRoot(); bind sets it from the root view, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final TextView tvTips;

  private IpeRecordEmptyViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgTips, @NonNull ConstraintLayout itemRoot, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.imgTips = imgTips;
    this.itemRoot = itemRoot;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeRecordEmptyViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeRecordEmptyViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but attached only through addView below.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.ipe_record_empty_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeRecordEmptyViewLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id set.
    int id;
    missingId: {
      id = R.id.img_tips;
      ImageView imgTips = ViewBindings.findChildViewById(rootView, id);
      if (imgTips == null) {
        break missingId;
      }

      // itemRoot needs no lookup and cannot be missing. The cast throws ClassCastException if the
      // root is not a ConstraintLayout, after img_tips was found and before tv_tips is checked.
      ConstraintLayout itemRoot = (ConstraintLayout) rootView;

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new IpeRecordEmptyViewLayoutBinding((ConstraintLayout) rootView, imgTips, itemRoot,
          tvTips);
    }
    // id holds img_tips or tv_tips, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
