/*
 * Binds the ac_confirm_address layout. inflate inflates it, optionally adds it to a parent, and
 * passes the root to bind. bind finds the confirm button and two LinearLayouts by id and builds
 * the binding only if all three exist; otherwise it throws with the missing id's resource name.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class AcConfirmAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llResult;

  private AcConfirmAddressBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llResult) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.llAddress = llAddress;
    this.llResult = llResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcConfirmAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcConfirmAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_confirm_address, parent, false);
    if (attachToParent) {
      // Runs before bind, and throws NullPointerException if attachToParent is true while parent
      // is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcConfirmAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_result;
      LinearLayout llResult = ViewBindings.findChildViewById(rootView, id);
      if (llResult == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so another root type throws ClassCastException
      // even though all three children were found.
      return new AcConfirmAddressBinding((LinearLayout) rootView, btnConfirm, llAddress, llResult);
    }
    // id holds whichever lookup broke out first; with ll_address and ll_result both missing,
    // ll_address is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
