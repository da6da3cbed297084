/*
 * Wraps the ipe_carbon_marker_layout2 tree in an object with typed fields. Its LinearLayout root
 * is exposed both as rootView and as idBobao, alongside an image view, a LinearLayout lltTop and
 * three text views. inflate creates the tree and passes it to bind. bind casts the root first,
 * then checks each child id in order and throws a NullPointerException naming the first missing
 * one. A successful bind leaves every field final and non-null.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeCarbonMarkerLayout2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * idBobao refers to the root itself, so it and getRoot() return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout idBobao;

  @NonNull
  public final ImageView imgCarbon;

  @NonNull
  public final LinearLayout lltTop;

  @NonNull
  public final TextView tvCarbonUnit;

  @NonNull
  public final TextView tvCarbonValue;

  @NonNull
  public final TextView tvCategoryName;

  private IpeCarbonMarkerLayout2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idBobao, @NonNull ImageView imgCarbon, @NonNull LinearLayout lltTop,
      @NonNull TextView tvCarbonUnit, @NonNull TextView tvCarbonValue,
      @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.idBobao = idBobao;
    this.imgCarbon = imgCarbon;
    this.lltTop = lltTop;
    this.tvCarbonUnit = tvCarbonUnit;
    this.tvCarbonValue = tvCarbonValue;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeCarbonMarkerLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false gives a detached root whose layout params are left
    // for the caller's container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeCarbonMarkerLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params during inflation; addView below attaches on request and
    // requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.ipe_carbon_marker_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeCarbonMarkerLayout2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast before any id is recorded, so a root that is not a LinearLayout fails
      // here with ClassCastException rather than the missing-id message. No break can occur before
      // id is first assigned on the next step.
      LinearLayout idBobao = (LinearLayout) rootView;

      id = R.id.img_carbon;
      ImageView imgCarbon = ViewBindings.findChildViewById(rootView, id);
      if (imgCarbon == null) {
        break missingId;
      }

      id = R.id.llt_top;
      // Here lltTop must be a LinearLayout, while IpeCarbonMarkerLayoutBinding declares llt_top as
      // a ConstraintLayout. A view of the other type under this id throws ClassCastException at
      // this assignment.
      LinearLayout lltTop = ViewBindings.findChildViewById(rootView, id);
      if (lltTop == null) {
        break missingId;
      }

      id = R.id.tv_carbon_unit;
      TextView tvCarbonUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCarbonUnit == null) {
        break missingId;
      }

      id = R.id.tv_carbon_value;
      TextView tvCarbonValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCarbonValue == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      return new IpeCarbonMarkerLayout2Binding((LinearLayout) rootView, idBobao, imgCarbon, lltTop,
          tvCarbonUnit, tvCarbonValue, tvCategoryName);
    }
    // Only a break reaches this point, so id names the first absent child; for example, a missing
    // tv_carbon_unit is reported even if tv_category_name is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
