/*
 * Binds the ipe_wetland_report_details_biology_item_layout resource: a ConstraintLayout root with
 * one ImageView and four TextViews, all required. inflate builds the view tree and hands it to
 * bind. bind looks up the five ids in a fixed order and builds the binding only when all are
 * found. Otherwise it throws a NullPointerException carrying the resource name of the first absent
 * id.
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
 * The private constructor is reached only from bind, so every field is a non-null view from the
 * tree under getRoot().
 */
public final class IpeWetlandReportDetailsBiologyItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAnimPic;

  @NonNull
  public final TextView tvAnimName;

  @NonNull
  public final TextView tvAnimName2;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLabel2;

  private IpeWetlandReportDetailsBiologyItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgAnimPic, @NonNull TextView tvAnimName, @NonNull TextView tvAnimName2,
      @NonNull TextView tvLabel, @NonNull TextView tvLabel2) {
    this.rootView = rootView;
    this.imgAnimPic = imgAnimPic;
    this.tvAnimName = tvAnimName;
    this.tvAnimName2 = tvAnimName2;
    this.tvLabel = tvLabel;
    this.tvLabel2 = tvLabel2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeWetlandReportDetailsBiologyItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is detached and lacks any container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeWetlandReportDetailsBiologyItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root; the parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.ipe_wetland_report_details_biology_item_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since the view is attached by
      // hand.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeWetlandReportDetailsBiologyItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id always holds the last id tried, so the throw below reports the first absent view in
    // lookup order. If tv_anim_name2 and tv_label2 are both missing, tv_anim_name2 is named
    // because it is checked earlier.
    missingId: {
      id = R.id.img_anim_pic;
      ImageView imgAnimPic = ViewBindings.findChildViewById(rootView, id);
      if (imgAnimPic == null) {
        break missingId;
      }

      id = R.id.tv_anim_name;
      TextView tvAnimName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimName == null) {
        break missingId;
      }

      id = R.id.tv_anim_name2;
      TextView tvAnimName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimName2 == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_label2;
      TextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel2 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view given to bind is not a
      // ConstraintLayout.
      return new IpeWetlandReportDetailsBiologyItemLayoutBinding((ConstraintLayout) rootView,
          imgAnimPic, tvAnimName, tvAnimName2, tvLabel, tvLabel2);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows the
    // missing view's id by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
