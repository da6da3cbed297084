/*
 * Wraps the ipe_carbon_marker_layout tree in an object with typed fields. Its LinearLayout root is
 * exposed both as rootView and as idBobao, together with an image view, a ConstraintLayout lltTop
 * and three text views. inflate creates the tree and hands it to bind. bind casts the root, then
 * resolves each child id in order and throws a NullPointerException naming the first missing one.
 * The fields mirror IpeCarbonMarkerLayout2Binding except that lltTop is a ConstraintLayout here.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeCarbonMarkerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * idBobao is the root view itself, not a child, so it always equals the value returned by
   * getRoot().
   */
  @NonNull
  public final LinearLayout idBobao;

  @NonNull
  public final ImageView imgCarbon;

  @NonNull
  public final ConstraintLayout lltTop;

  @NonNull
  public final TextView tvCarbonUnit;

  @NonNull
  public final TextView tvCarbonValue;

  @NonNull
  public final TextView tvCategoryName;

  private IpeCarbonMarkerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idBobao, @NonNull ImageView imgCarbon,
      @NonNull ConstraintLayout lltTop, @NonNull TextView tvCarbonUnit,
      @NonNull TextView tvCarbonValue, @NonNull TextView tvCategoryName) {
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
  public static IpeCarbonMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent, so it has no container layout params and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeCarbonMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. Only the explicit addView below attaches, and it
    // throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.ipe_carbon_marker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeCarbonMarkerLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any id is set, so a root of the wrong type raises ClassCastException
      // instead of a missing-id NullPointerException.
      LinearLayout idBobao = (LinearLayout) rootView;

      id = R.id.img_carbon;
      ImageView imgCarbon = ViewBindings.findChildViewById(rootView, id);
      if (imgCarbon == null) {
        break missingId;
      }

      id = R.id.llt_top;
      // The generic lookup casts at this assignment. If llt_top in the layout is a LinearLayout,
      // as IpeCarbonMarkerLayout2Binding expects, this line throws ClassCastException.
      ConstraintLayout lltTop = ViewBindings.findChildViewById(rootView, id);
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

      return new IpeCarbonMarkerLayoutBinding((LinearLayout) rootView, idBobao, imgCarbon, lltTop,
          tvCarbonUnit, tvCarbonValue, tvCategoryName);
    }
    // id keeps the value from the failed lookup; if img_carbon is missing, for example, the
    // message names img_carbon and nothing after it is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
