/*
 * Binds ipe_plastic_option_h_layout, a ConstraintLayout row with an ImageView checkBox and two
 * TextViews, tv_answer and tv_tips. Both inflate overloads inflate the resource and pass the root
 * to bind. bind resolves the three children in order and returns a binding only when all three
 * exist; otherwise it throws with the first missing id.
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

public final class IpePlasticOptionHLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvTips;

  private IpePlasticOptionHLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkBox, @NonNull TextView tvAnswer, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.tvAnswer = tvAnswer;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpePlasticOptionHLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpePlasticOptionHLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; the addView below does it and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.ipe_plastic_option_h_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpePlasticOptionHLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before it searches, so a break out of this block leaves id
    // pointing at the view that was missing. For example, if tv_answer and tv_tips are both
    // absent, the error names tv_answer.
    missingId: {
      id = R.id.checkBox;
      ImageView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout top-level element; any other type throws
      // ClassCastException.
      return new IpePlasticOptionHLayoutBinding((ConstraintLayout) rootView, checkBox, tvAnswer,
          tvTips);
    }
    // The int id is turned into its "package:id/name" string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
