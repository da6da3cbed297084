/*
 * Binds the ipe_share_plastic_dialog_layout layout. inflate loads the layout and hands its root to
 * bind, which resolves seven required child views by id: a ConstraintLayout, two FrameLayouts,
 * three ImageViews and a TextView. They are stored with the ConstraintLayout root in final fields
 * that callers read directly. bind either returns a fully populated binding or throws naming the
 * first absent id. Its fields and ids match IpeShareTypeDialogLayoutBinding, but it inflates a
 * different layout resource.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeSharePlasticDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cltTop;

  @NonNull
  public final FrameLayout fltCarbon;

  @NonNull
  public final FrameLayout fltClimate;

  @NonNull
  public final ImageView imgCarbonSelect;

  @NonNull
  public final ImageView imgClimateSelect;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvDialogTile;

  private IpeSharePlasticDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cltTop, @NonNull FrameLayout fltCarbon,
      @NonNull FrameLayout fltClimate, @NonNull ImageView imgCarbonSelect,
      @NonNull ImageView imgClimateSelect, @NonNull ImageView imgClose,
      @NonNull TextView tvDialogTile) {
    this.rootView = rootView;
    this.cltTop = cltTop;
    this.fltCarbon = fltCarbon;
    this.fltClimate = fltClimate;
    this.imgCarbonSelect = imgCarbonSelect;
    this.imgClimateSelect = imgClimateSelect;
    this.imgClose = imgClose;
    this.tvDialogTile = tvDialogTile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeSharePlasticDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeSharePlasticDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; attaching is left to addView below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.ipe_share_plastic_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeSharePlasticDialogLayoutBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id for the error message.
    int id;
    // The seven lookups run in field order and each sets id first, so a break leaves id at the
    // view that failed; if clt_top, flt_carbon and flt_climate are found but img_carbon_select is
    // not, the message names img_carbon_select and the last three are never searched.
    missingId: {
      id = R.id.clt_top;
      ConstraintLayout cltTop = ViewBindings.findChildViewById(rootView, id);
      if (cltTop == null) {
        break missingId;
      }

      id = R.id.flt_carbon;
      FrameLayout fltCarbon = ViewBindings.findChildViewById(rootView, id);
      if (fltCarbon == null) {
        break missingId;
      }

      id = R.id.flt_climate;
      FrameLayout fltClimate = ViewBindings.findChildViewById(rootView, id);
      if (fltClimate == null) {
        break missingId;
      }

      id = R.id.img_carbon_select;
      ImageView imgCarbonSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgCarbonSelect == null) {
        break missingId;
      }

      id = R.id.img_climate_select;
      ImageView imgClimateSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgClimateSelect == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tv_dialog_tile;
      TextView tvDialogTile = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTile == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root cast raises ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new IpeSharePlasticDialogLayoutBinding((ConstraintLayout) rootView, cltTop, fltCarbon,
          fltClimate, imgCarbonSelect, imgClimateSelect, imgClose, tvDialogTile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
