/*
 * Binds the views of a small info-window layout: a root RelativeLayout holding one image and three
 * text views. Only the three-argument inflate is offered, so every caller states a parent and
 * whether to attach. inflate passes the new root to bind, which finds the four children in order
 * and throws on the first missing one.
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

public final class IpeParkInfowindowLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  public IpeParkInfowindowLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView detailText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeParkInfowindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false and added by hand below; attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(2131493511, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeParkInfowindowLayoutBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    // The four lookups run in field order, and a break leaves id at the failing lookup's value.
    missingId: {
      id = 2131297906;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131299717;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131299724;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131299771;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // The root cast happens only after all four lookups pass, so a missing child is reported
      // before any ClassCastException from a root that is not a RelativeLayout.
      return new IpeParkInfowindowLayoutBinding((RelativeLayout) rootView, imageView, titleText,
          subtitleText, detailText);
    }
    // Example: if only the detail text is missing, the first three lookups pass, id is 2131299771,
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
