/*
 * Keeps typed references to the three text views of layout ipe_plastic_sub_inpt_list_layout and to
 * its ConstraintLayout root. Both inflate overloads build the view tree and pass it to bind, which
 * looks each child up by id and builds the holder. A view inflated elsewhere can go straight to
 * bind.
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

public final class IpePlasticSubInptListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMh;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private IpePlasticSubInptListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMh, @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvMh = tvMh;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpePlasticSubInptListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpePlasticSubInptListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root layout params sized for that parent, and
    // attaching by hand afterwards keeps the returned view the layout root. With attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.ipe_plastic_sub_inpt_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpePlasticSubInptListLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id set.
    int id;
    // Ids are checked in field order, so the exception names the first missing one among tv_mh,
    // tv_title and tv_value.
    missingId: {
      id = R.id.tv_mh;
      TextView tvMh = ViewBindings.findChildViewById(rootView, id);
      if (tvMh == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout.
      return new IpePlasticSubInptListLayoutBinding((ConstraintLayout) rootView, tvMh, tvTitle,
          tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
