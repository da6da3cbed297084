/*
 * Binds a ConstraintLayout-rooted layout with three TextViews found by tv_conversion,
 * tv_prize_name and tv_time. The inflate overloads build the view and pass it to bind, which can
 * also be used on a view inflated elsewhere. bind checks the three ids in that order and either
 * returns the binding or throws naming the first id not found.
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

public final class IpeScoreItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvConversion;

  @NonNull
  public final TextView tvPrizeName;

  @NonNull
  public final TextView tvTime;

  private IpeScoreItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvConversion, @NonNull TextView tvPrizeName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvConversion = tvConversion;
    this.tvPrizeName = tvPrizeName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeScoreItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is inflated standalone with no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeScoreItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens in the branch below, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.ipe_score_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeScoreItemLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Order matters for the error: with tv_conversion present and both tv_prize_name and tv_time
      // absent, id stops at tv_prize_name and that is the name reported.
      id = R.id.tv_conversion;
      TextView tvConversion = ViewBindings.findChildViewById(rootView, id);
      if (tvConversion == null) {
        break missingId;
      }

      id = R.id.tv_prize_name;
      TextView tvPrizeName = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizeName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // ClassCastException results if the bound root is not a ConstraintLayout.
      return new IpeScoreItemLayoutBinding((ConstraintLayout) rootView, tvConversion, tvPrizeName,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
