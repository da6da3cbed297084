/*
 * Binds a ConstraintLayout-rooted layout containing a CardView found by card_submit and a TextView
 * found by tv_tips. Callers inflate the layout or pass an existing view to bind. bind resolves
 * both ids in order and returns a binding only if both exist; otherwise it throws with the
 * resource name of the first missing one.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeScoreEmptyViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardSubmit;

  @NonNull
  public final TextView tvTips;

  private IpeScoreEmptyViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardSubmit, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.cardSubmit = cardSubmit;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeScoreEmptyViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeScoreEmptyViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not left to the inflater; the check below adds the root and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ipe_score_empty_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeScoreEmptyViewLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.card_submit;
      // A missing card_submit stops the search before tv_tips is checked, so only the first absent
      // id is ever reported.
      CardView cardSubmit = ViewBindings.findChildViewById(rootView, id);
      if (cardSubmit == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, else ClassCastException.
      return new IpeScoreEmptyViewLayoutBinding((ConstraintLayout) rootView, cardSubmit, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
