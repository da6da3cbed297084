/*
 * Binds a map screen layout: a root ConstraintLayout with a MapView and a nested title bar
 * binding. inflate builds the tree detached or adds it to a given parent, and then bind checks the
 * map first and the title bar second. The binding is built only when both are present, and the
 * root must be a ConstraintLayout for the final cast to succeed.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.mobile.auth.R;

public final class IpePartnerCityPointLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final IpeCommonTitlebarLayoutBinding titlebar;

  public IpePartnerCityPointLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MapView mapView, @NonNull IpeCommonTitlebarLayoutBinding titlebar) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpePartnerCityPointLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpePartnerCityPointLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and added by hand below; attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(2131493512, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpePartnerCityPointLayoutBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = 2131298484;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // This id comes from the imported R class rather than a number literal; if the map lookup
      // passed but this one fails, the error names this resource.
      id = R.id.title;
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      // The found view is wrapped in its own binding object, and the constructor stores that
      // object instead of the raw view.
      IpeCommonTitlebarLayoutBinding binding_titlebar = IpeCommonTitlebarLayoutBinding.bind(titlebar);

      return new IpePartnerCityPointLayoutBinding((ConstraintLayout) rootView, mapView,
          binding_titlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
