/*
 * Binds an info window style layout: a RelativeLayout root with an icon, title, subtitle,
 * distance, value and unit texts and a separator line. inflate inflates without attaching,
 * optionally adds the root to the parent, and delegates to bind. bind resolves the seven children
 * in order and either builds the binding or throws naming the first id it could not find.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeWetlandInfowindowLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final View viewLine;

  public IpeWetlandInfowindowLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconImage, @NonNull TextView titleText, @NonNull TextView subTitleText,
      @NonNull TextView distanceText, @NonNull TextView valueText, @NonNull TextView unitText,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subTitleText = subTitleText;
    this.distanceText = distanceText;
    this.valueText = valueText;
    this.unitText = unitText;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeWetlandInfowindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the three-argument inflate is offered here, so callers always pass a parent argument,
    // which may be null when attachToParent is false.
    View root = inflater.inflate(R.layout.ipe_wetland_infowindow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeWetlandInfowindowLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order and a break leaves id at the failing lookup's value, so
      // the exception always names the first absent child.
      id = 2131297906;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131299564;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131299800;
      TextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = 2131300136;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = 2131300137;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131300141;
      TextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      id = 2131300279;
      // viewLine is fetched as a plain View, so only its presence is checked; the other children
      // are assigned to ImageView or TextView variables and throw ClassCastException on a type
      // mismatch rather than taking the missing-id path.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a RelativeLayout
      // fails with ClassCastException only once every child has been found.
      return new IpeWetlandInfowindowLayoutBinding((RelativeLayout) rootView, iconImage, titleText,
          subTitleText, distanceText, valueText, unitText, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
