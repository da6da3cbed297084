/*
 * Holds typed references to the views of the ipe_wet_identify_item_layout resource, so callers
 * need no findViewById calls of their own. Either inflate overload builds the view tree and passes
 * it to bind. bind looks up all eight child views by id and calls the private constructor only
 * after every lookup succeeds. A missing view ends in a NullPointerException that names its id.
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

/**
 * Only bind creates instances, so every public field is a non-null view from the same tree that
 * getRoot returns.
 */
public final class IpeWetIdentifyItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSimilarity;

  @NonNull
  public final TextView tvSimilarityValue;

  @NonNull
  public final TextView tvThis;

  @NonNull
  public final View view3;

  private IpeWetIdentifyItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgIcon, @NonNull TextView tvDes, @NonNull TextView tvMore,
      @NonNull TextView tvName, @NonNull TextView tvSimilarity,
      @NonNull TextView tvSimilarityValue, @NonNull TextView tvThis, @NonNull View view3) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.tvDes = tvDes;
    this.tvMore = tvMore;
    this.tvName = tvName;
    this.tvSimilarity = tvSimilarity;
    this.tvSimilarityValue = tvSimilarityValue;
    this.tvThis = tvThis;
    this.view3 = view3;
  }

  /**
   * The return type narrows ViewBinding's View to ConstraintLayout, matching the cast done in
   * bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static IpeWetIdentifyItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeWetIdentifyItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent; the parent only supplies layout params, and attaching is done by hand below. A
    // caller passing true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.ipe_wet_identify_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeWetIdentifyItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block gives every failed lookup one shared throw path, and id keeps the last id
    // tried. If tv_des and tv_name are both absent, the message names tv_des because it is checked
    // first.
    missingId: {
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_similarity;
      TextView tvSimilarity = ViewBindings.findChildViewById(rootView, id);
      if (tvSimilarity == null) {
        break missingId;
      }

      id = R.id.tv_similarity_value;
      TextView tvSimilarityValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSimilarityValue == null) {
        break missingId;
      }

      id = R.id.tv_this;
      TextView tvThis = ViewBindings.findChildViewById(rootView, id);
      if (tvThis == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new IpeWetIdentifyItemLayoutBinding((ConstraintLayout) rootView, imgIcon, tvDes,
          tvMore, tvName, tvSimilarity, tvSimilarityValue, tvThis, view3);
    }
    // Turns the numeric id into its resource name, so the message shows a readable id instead of
    // an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
