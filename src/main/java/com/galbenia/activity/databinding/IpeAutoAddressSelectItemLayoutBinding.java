/*
 * Binds the ipe_auto_address_select_item_layout resource, whose RelativeLayout root must hold a
 * TextView with id tv_search_address. inflate creates the tree, and bind checks for that child
 * before building the instance, so tvSearchAddress is never null on a constructed binding.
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

public final class IpeAutoAddressSelectItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvSearchAddress;

  private IpeAutoAddressSelectItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvSearchAddress) {
    this.rootView = rootView;
    this.tvSearchAddress = tvSearchAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeAutoAddressSelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeAutoAddressSelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ipe_auto_address_select_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeAutoAddressSelectItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the only way out of this block is a missing tv_search_address, whose
    // resource name then goes into the exception.
    missingId: {
      id = R.id.tv_search_address;
      TextView tvSearchAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchAddress == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new IpeAutoAddressSelectItemLayoutBinding((RelativeLayout) rootView, tvSearchAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
