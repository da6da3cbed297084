/*
 * Wraps the ipe_identify_item_layout resource in a holder whose public fields give typed access to
 * an icon image and five text views under a ConstraintLayout root. Both inflate overloads produce
 * the view tree and pass it to bind, and bind can also be called on a view inflated elsewhere.
 * Lookups run in declaration order and stop at the first id that is absent, so a holder exists
 * only when every field is non-null.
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

public final class IpeIdentifyItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSimilarity;

  @NonNull
  public final TextView tvSimilarityValue;

  @NonNull
  public final TextView tvThis;

  /**
   * Only bind calls this, after it has checked each argument for null.
   */
  private IpeIdentifyItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgIcon, @NonNull TextView tvDes, @NonNull TextView tvName,
      @NonNull TextView tvSimilarity, @NonNull TextView tvSimilarityValue,
      @NonNull TextView tvThis) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.tvDes = tvDes;
    this.tvName = tvName;
    this.tvSimilarity = tvSimilarity;
    this.tvSimilarityValue = tvSimilarityValue;
    this.tvThis = tvThis;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeIdentifyItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater cannot apply layout params from a container, and the root is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeIdentifyItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's own top view rather than the parent, which the
    // cast in bind needs; the parent is attached separately below and must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ipe_identify_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeIdentifyItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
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

      // The cast assumes the layout's top element is a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new IpeIdentifyItemLayoutBinding((ConstraintLayout) rootView, imgIcon, tvDes, tvName,
          tvSimilarity, tvSimilarityValue, tvThis);
    }
    // Turns the numeric id of the failed lookup into its resource name for the message, so a
    // layout lacking tv_name gets a message ending in that entry's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
