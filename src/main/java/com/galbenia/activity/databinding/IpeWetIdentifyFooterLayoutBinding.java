/*
 * Binds the ipe_wet_identify_footer_layout resource: a single ImageView under a LinearLayout root.
 * inflate builds the tree and passes it to bind, which checks the one child and constructs the
 * binding.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeWetIdentifyFooterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSelect;

  private IpeWetIdentifyFooterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgSelect) {
    this.rootView = rootView;
    this.imgSelect = imgSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeWetIdentifyFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeWetIdentifyFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attachToParent set to true needs a non-null parent, or
    // addView throws.
    View root = inflater.inflate(R.layout.ipe_wet_identify_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeWetIdentifyFooterLayoutBinding bind(@NonNull View rootView) {
    // With one child there is no labeled block: the lookup, the null check and the error are
    // inline. The LinearLayout cast runs only after img_select is found, so a missing image is
    // reported before a wrong root type.
    int id = R.id.img_select;
    ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
    if (imgSelect == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new IpeWetIdentifyFooterLayoutBinding((LinearLayout) rootView, imgSelect);
  }
}
