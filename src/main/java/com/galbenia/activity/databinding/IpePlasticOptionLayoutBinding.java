/*
 * Binds ipe_plastic_option_layout, a ConstraintLayout row with an ImageView checkBox and two
 * TextViews, img_icon and tv_answer. The inflate overloads build the tree from the resource and
 * hand it to bind. bind looks up the three children in order and either builds the binding or
 * throws naming the first id it could not find.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpePlasticOptionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkBox;

  /**
   * Typed as a TextView, not an ImageView, so the view under img_icon in the layout must be a
   * TextView or one of its subclasses.
   */
  @NonNull
  public final TextView imgIcon;

  @NonNull
  public final TextView tvAnswer;

  private IpePlasticOptionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkBox, @NonNull TextView imgIcon, @NonNull TextView tvAnswer) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.imgIcon = imgIcon;
    this.tvAnswer = tvAnswer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpePlasticOptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpePlasticOptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attaching is done by the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.ipe_plastic_option_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpePlasticOptionLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkBox;
      ImageView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.img_icon;
      // The result is assigned to a TextView, so a view of another type under img_icon fails with
      // ClassCastException here rather than in the null check.
      TextView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new IpePlasticOptionLayoutBinding((ConstraintLayout) rootView, checkBox, imgIcon,
          tvAnswer);
    }
    // id holds the failed lookup and is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
