/*
 * Binds the views of ipe_fgt_carbon_layout: a RelativeLayout root with a container frame, a
 * TextureMapView, a bottom bar, two images and several text views. inflate builds the tree and
 * passes it to bind. bind resolves the children one by one in a fixed order and stops at the first
 * missing one, reporting it by resource name; otherwise it calls the constructor. References are
 * kept in public final fields, and getRoot returns the root that bind received.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.galbenia.activity.R;

public final class IpeFgtCarbonLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView imgBottomLeft;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ImageView mivSetting;

  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final AppCompatTextView tietCo2EmissionStart;

  @NonNull
  public final TextView tvCo2emission;

  @NonNull
  public final AppCompatTextView tvCo2emissionTitle;

  @NonNull
  public final AppCompatTextView tvCo2emissionType;

  @NonNull
  public final AppCompatTextView tvStartTitle;

  @NonNull
  public final AppCompatTextView tvStartingRange;

  @NonNull
  public final AppCompatTextView tvVehicleType;

  /**
   * Assigns the views as given without any checks; only bind verifies that each one was found.
   */
  public IpeFgtCarbonLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView imgBottomLeft,
      @NonNull LinearLayout llBottom, @NonNull ImageView mivSetting,
      @NonNull TextureMapView mapView, @NonNull AppCompatTextView tietCo2EmissionStart,
      @NonNull TextView tvCo2emission, @NonNull AppCompatTextView tvCo2emissionTitle,
      @NonNull AppCompatTextView tvCo2emissionType, @NonNull AppCompatTextView tvStartTitle,
      @NonNull AppCompatTextView tvStartingRange, @NonNull AppCompatTextView tvVehicleType) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.imgBottomLeft = imgBottomLeft;
    this.llBottom = llBottom;
    this.mivSetting = mivSetting;
    this.mapView = mapView;
    this.tietCo2EmissionStart = tietCo2EmissionStart;
    this.tvCo2emission = tvCo2emission;
    this.tvCo2emissionTitle = tvCo2emissionTitle;
    this.tvCo2emissionType = tvCo2emissionType;
    this.tvStartTitle = tvStartTitle;
    this.tvStartingRange = tvStartingRange;
    this.tvVehicleType = tvVehicleType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists here, so callers always state a parent and whether to
   * attach. The tree is inflated unattached and added by hand, which returns the layout root
   * itself; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static IpeFgtCarbonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipe_fgt_carbon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws while the root is already inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static IpeFgtCarbonLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      // This first id comes from the com.mobile.auth.R class instead of the app's R, so
      // flContainer is whatever view in this tree carries that library id.
      id = com.mobile.auth.R.id.container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = 2131297915;
      ImageView imgBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgBottomLeft == null) {
        break missingId;
      }

      id = 2131298369;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = 2131298460;
      ImageView mivSetting = ViewBindings.findChildViewById(rootView, id);
      if (mivSetting == null) {
        break missingId;
      }

      id = 2131298474;
      // mapView is a TextureMapView from the AMap SDK. The binding only holds the reference and
      // makes no map lifecycle calls; those are left to whoever owns this binding.
      TextureMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = 2131299447;
      AppCompatTextView tietCo2EmissionStart = ViewBindings.findChildViewById(rootView, id);
      if (tietCo2EmissionStart == null) {
        break missingId;
      }

      id = 2131299512;
      TextView tvCo2emission = ViewBindings.findChildViewById(rootView, id);
      if (tvCo2emission == null) {
        break missingId;
      }

      id = 2131299598;
      AppCompatTextView tvCo2emissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCo2emissionTitle == null) {
        break missingId;
      }

      id = 2131299656;
      AppCompatTextView tvCo2emissionType = ViewBindings.findChildViewById(rootView, id);
      if (tvCo2emissionType == null) {
        break missingId;
      }

      id = 2131299712;
      AppCompatTextView tvStartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTitle == null) {
        break missingId;
      }

      id = 2131299860;
      AppCompatTextView tvStartingRange = ViewBindings.findChildViewById(rootView, id);
      if (tvStartingRange == null) {
        break missingId;
      }

      id = 2131299984;
      AppCompatTextView tvVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleType == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires a RelativeLayout root;
      // otherwise ClassCastException is thrown rather than the missing-view error.
      return new IpeFgtCarbonLayoutBinding((RelativeLayout) rootView, flContainer, imgBottomLeft,
          llBottom, mivSetting, mapView, tietCo2EmissionStart, tvCo2emission, tvCo2emissionTitle,
          tvCo2emissionType, tvStartTitle, tvStartingRange, tvVehicleType);
    }
    // id still holds the lookup that failed, so getResourceName yields that view's entry name. An
    // id unknown to these resources would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
