/*
 * Binds the ipe_bottom_city_layout resource, exposing a LinkagePickerView and two TextViews,
 * tv_cancel and tv_confirm, under a ConstraintLayout root. Callers get an instance either from
 * inflate, which builds and optionally attaches the tree, or from bind on a view already inflated.
 * Both paths end in the same id checks.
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
import com.zyyoona7.picker.LinkagePickerView;

public final class IpeBottomCityLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinkagePickerView linkagePicker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private IpeBottomCityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinkagePickerView linkagePicker, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.linkagePicker = linkagePicker;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeBottomCityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the result has default layout params until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeBottomCityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipe_bottom_city_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeBottomCityLayoutBinding bind(@NonNull View rootView) {
    int id;
    // There are three lookups, each guarded; the first null breaks out with id still set to that
    // view's id. For example, a layout lacking tv_confirm but holding the other two fails on
    // R.id.tv_confirm.
    missingId: {
      id = R.id.linkage_picker;
      LinkagePickerView linkagePicker = ViewBindings.findChildViewById(rootView, id);
      if (linkagePicker == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new IpeBottomCityLayoutBinding((ConstraintLayout) rootView, linkagePicker, tvCancel,
          tvConfirm);
    }
    // Reached only after a break, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
