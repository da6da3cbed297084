/*
 * Binds the ipe_address_select_item_layout layout: a RelativeLayout root with two text views,
 * tv_address_describe and tv_search_address. bind is the only place where children are found; the
 * inflate overloads only create the tree and pass it on. A missing child causes a
 * NullPointerException naming its resource id, rather than a holder with a null field.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeAddressSelectItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAddressDescribe;

  @NonNull
  public final TextView tvSearchAddress;

  /**
   * Private, so a holder exists only after both lookups in bind have succeeded.
   */
  private IpeAddressSelectItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvAddressDescribe, @NonNull TextView tvSearchAddress) {
    this.rootView = rootView;
    this.tvAddressDescribe = tvAddressDescribe;
    this.tvSearchAddress = tvSearchAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeAddressSelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeAddressSelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipe_address_select_item_layout, parent, false);
    // A true flag with a null parent fails here, because addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeAddressSelectItemLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // tv_address_describe is checked first; if it is missing, tv_search_address is never searched
    // and the message names tv_address_describe.
    missingId: {
      id = R.id.tv_address_describe;
      TextView tvAddressDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDescribe == null) {
        break missingId;
      }

      id = R.id.tv_search_address;
      TextView tvSearchAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchAddress == null) {
        break missingId;
      }

      return new IpeAddressSelectItemLayoutBinding((RelativeLayout) rootView, tvAddressDescribe,
          tvSearchAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
