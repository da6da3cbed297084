/*
 * Binds the ipe_address_search_layout tree to typed fields. The root is a FrameLayout holding an
 * ImageView img_clear and a RadiusEditText ret_search. inflate builds the tree and calls bind,
 * which finds both children and builds the holder, or throws naming the first one missing.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aries.ui.view.radius.RadiusEditText;
import com.galbenia.activity.R;

public final class IpeAddressSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final RadiusEditText retSearch;

  private IpeAddressSearchLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgClear, @NonNull RadiusEditText retSearch) {
    this.rootView = rootView;
    this.imgClear = imgClear;
    this.retSearch = retSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeAddressSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeAddressSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the FrameLayout itself, which is the view bind
    // expects to search.
    View root = inflater.inflate(R.layout.ipe_address_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeAddressSearchLayoutBinding bind(@NonNull View rootView) {
    int id;
    // img_clear is looked up first, so a layout missing both views reports img_clear.
    missingId: {
      ImageView imgClear = ViewBindings.findChildViewById(rootView, R.id.img_clear);
      if (imgClear == null) {
        id = R.id.img_clear;
        break missingId;
      }

      RadiusEditText retSearch = ViewBindings.findChildViewById(rootView, R.id.ret_search);
      if (retSearch == null) {
        id = R.id.ret_search;
        break missingId;
      }

      // getRoot() later returns this same FrameLayout reference that was passed in.
      return new IpeAddressSearchLayoutBinding((FrameLayout) rootView, imgClear, retSearch);
    }
    // The id left by the failed lookup becomes a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
