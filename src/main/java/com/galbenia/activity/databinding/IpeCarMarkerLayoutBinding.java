/*
 * Binds the ipe_car_marker_layout resource, whose LinearLayout root is exposed twice: through
 * getRoot and as the idBobao field. bind takes idBobao straight from the root by cast, then looks
 * up llt_top and three TextViews by id. If any of these is absent, it throws with the first
 * missing id's name. inflate builds the tree and always ends in bind, so every path applies the
 * same checks.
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

import com.galbenia.activity.R;

public final class IpeCarMarkerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same LinearLayout object as rootView, not a separate child view.
   */
  @NonNull
  public final LinearLayout idBobao;

  @NonNull
  public final LinearLayout lltTop;

  @NonNull
  public final TextView tvCarbonUnit;

  @NonNull
  public final TextView tvCarbonValue;

  @NonNull
  public final TextView tvCategoryName;

  private IpeCarMarkerLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout idBobao,
      @NonNull LinearLayout lltTop, @NonNull TextView tvCarbonUnit,
      @NonNull TextView tvCarbonValue, @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.idBobao = idBobao;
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
  public static IpeCarMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeCarMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView; the inflater itself never attaches.
    View root = inflater.inflate(R.layout.ipe_car_marker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeCarMarkerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the id_bobao container
      LinearLayout idBobao = (LinearLayout) rootView;

      // From here lookups use findChildViewById, which looks through the root's children and their
      // descendants; idBobao is taken by cast because that search never matches the root view
      // itself.
      id = R.id.llt_top;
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

      return new IpeCarMarkerLayoutBinding((LinearLayout) rootView, idBobao, lltTop, tvCarbonUnit,
          tvCarbonValue, tvCategoryName);
    }
    // id at this point is one of llt_top, tv_carbon_unit, tv_carbon_value or tv_category_name,
    // since the idBobao cast sets no id and fails by ClassCastException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
