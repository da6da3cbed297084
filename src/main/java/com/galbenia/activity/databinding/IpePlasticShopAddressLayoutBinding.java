/*
 * Wraps ipe_plastic_shop_address_layout, a ConstraintLayout with one bound TextView,
 * tv_search_address. Both inflate overloads end in bind, which finds that TextView and either
 * returns the binding or throws a NullPointerException naming the missing id, so tvSearchAddress
 * is never null in a binding that is returned.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpePlasticShopAddressLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSearchAddress;

  private IpePlasticShopAddressLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSearchAddress) {
    this.rootView = rootView;
    this.tvSearchAddress = tvSearchAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpePlasticShopAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpePlasticShopAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ipe_plastic_shop_address_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpePlasticShopAddressLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_search_address;
      TextView tvSearchAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchAddress == null) {
        break missingId;
      }

      // The root is cast, so the layout's top-level element must be a ConstraintLayout, or this
      // throws ClassCastException.
      return new IpePlasticShopAddressLayoutBinding((ConstraintLayout) rootView, tvSearchAddress);
    }
    // id still holds tv_search_address here and is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
