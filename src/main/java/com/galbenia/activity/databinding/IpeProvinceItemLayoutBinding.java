/*
 * Wraps the ConstraintLayout root of ipe_province_item_layout along with its tvProvinceName text
 * view. Inflation flows into bind, which resolves tv_province_name by id and, when it is absent,
 * fails with a NullPointerException naming the id.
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

public final class IpeProvinceItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvProvinceName;

  private IpeProvinceItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvProvinceName) {
    this.rootView = rootView;
    this.tvProvinceName = tvProvinceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeProvinceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeProvinceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipe_province_item_layout, parent, false);
    // Requires a non-null parent. The root is added here so that inflate's return value stays the
    // layout root for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeProvinceItemLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id set.
    int id;
    missingId: {
      id = R.id.tv_province_name;
      TextView tvProvinceName = ViewBindings.findChildViewById(rootView, id);
      if (tvProvinceName == null) {
        break missingId;
      }

      // tvProvinceName is non-null here, but the cast still requires the root to be a
      // ConstraintLayout.
      return new IpeProvinceItemLayoutBinding((ConstraintLayout) rootView, tvProvinceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName supplies the readable name of the missing id for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
