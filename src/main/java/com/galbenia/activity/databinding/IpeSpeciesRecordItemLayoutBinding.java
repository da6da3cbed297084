/*
 * Binds the species record item layout: a ConstraintLayout root containing a top ConstraintLayout,
 * an arrow image, a child RecyclerView, number and title texts, and a plain View named viewLine.
 * itemRootView is not a separate child but the root itself, so getRoot() and itemRootView return
 * the same object. inflate creates the tree and delegates to bind. bind resolves the children in
 * order and throws naming the first one it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeSpeciesRecordItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cltTop;

  @NonNull
  public final ImageView imgArrow;

  /**
   * Same instance as rootView. bind assigns it from the root without any lookup, so it can never
   * be the missing view that gets reported.
   */
  @NonNull
  public final ConstraintLayout itemRootView;

  @NonNull
  public final RecyclerView rvChild;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  private IpeSpeciesRecordItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cltTop, @NonNull ImageView imgArrow,
      @NonNull ConstraintLayout itemRootView, @NonNull RecyclerView rvChild,
      @NonNull TextView tvNum, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.cltTop = cltTop;
    this.imgArrow = imgArrow;
    this.itemRootView = itemRootView;
    this.rvChild = rvChild;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeSpeciesRecordItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeSpeciesRecordItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; when attachToParent is true it is added with addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.ipe_species_record_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeSpeciesRecordItemLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one falls through to the error below.
    int id;
    missingId: {
      id = R.id.clt_top;
      ConstraintLayout cltTop = ViewBindings.findChildViewById(rootView, id);
      if (cltTop == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      // There is no lookup for the root's own id: the root is cast and reused, so this step cannot
      // break out of the block. A root of another type throws ClassCastException here, after
      // clt_top and img_arrow have already been found.
      ConstraintLayout itemRootView = (ConstraintLayout) rootView;

      id = R.id.rv_child;
      RecyclerView rvChild = ViewBindings.findChildViewById(rootView, id);
      if (rvChild == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new IpeSpeciesRecordItemLayoutBinding((ConstraintLayout) rootView, cltTop, imgArrow,
          itemRootView, rvChild, tvNum, tvTitle, viewLine);
    }
    // For example, with clt_top, img_arrow and rv_child present but tv_num absent, id equals
    // R.id.tv_num here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
