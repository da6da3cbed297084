/*
 * Binds the ipe_address_footer_view_layout tree to typed fields so callers can read the edit text
 * and handle the button directly. The root is a ConstraintLayout holding a Button, an
 * AppCompatEditText, a LinearLayout and a tips TextView. inflate builds the tree and calls bind.
 * bind checks btn_submit, et_address, llt_bottom and tv_tips in that order and returns a holder
 * only when all four exist.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeAddressFooterViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final AppCompatEditText etAddress;

  @NonNull
  public final LinearLayout lltBottom;

  @NonNull
  public final TextView tvTips;

  private IpeAddressFooterViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubmit, @NonNull AppCompatEditText etAddress,
      @NonNull LinearLayout lltBottom, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAddress = etAddress;
    this.lltBottom = lltBottom;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeAddressFooterViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeAddressFooterViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns this root rather than the parent;
    // attachment, if requested, happens below through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ipe_address_footer_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeAddressFooterViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that misses stores its id and breaks out, skipping the constructor; for example,
    // a layout lacking both llt_bottom and tv_tips fails with llt_bottom.
    missingId: {
      Button btnSubmit = ViewBindings.findChildViewById(rootView, R.id.btn_submit);
      if (btnSubmit == null) {
        id = R.id.btn_submit;
        break missingId;
      }

      AppCompatEditText etAddress = ViewBindings.findChildViewById(rootView, R.id.et_address);
      if (etAddress == null) {
        id = R.id.et_address;
        break missingId;
      }

      LinearLayout lltBottom = ViewBindings.findChildViewById(rootView, R.id.llt_bottom);
      if (lltBottom == null) {
        id = R.id.llt_bottom;
        break missingId;
      }

      TextView tvTips = ViewBindings.findChildViewById(rootView, R.id.tv_tips);
      if (tvTips == null) {
        id = R.id.tv_tips;
        break missingId;
      }

      return new IpeAddressFooterViewLayoutBinding((ConstraintLayout) rootView, btnSubmit, etAddress,
          lltBottom, tvTips);
    }
    // Reached only by a break; the resource name of the recorded id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
