/*
 * Binds item_activity_vote: a RelativeLayout root holding a LinearLayout, a ProgressBar, a
 * RadioButton and a TextView, all required. inflate builds the tree unattached and passes its root
 * to bind. bind looks up the four children in order, stops at the first one missing and reports it
 * by name; otherwise it wraps all four in a new binding.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class ItemActivityVoteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llContetn;

  @NonNull
  public final ProgressBar pbPercent;

  @NonNull
  public final RadioButton rbButton;

  @NonNull
  public final TextView tvPercent;

  private ItemActivityVoteBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llContetn, @NonNull ProgressBar pbPercent,
      @NonNull RadioButton rbButton, @NonNull TextView tvPercent) {
    this.rootView = rootView;
    this.llContetn = llContetn;
    this.pbPercent = pbPercent;
    this.rbButton = rbButton;
    this.tvPercent = tvPercent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated RelativeLayout instead of the parent, which the
    // cast in bind relies on. Attaching below requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_activity_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityVoteBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup sets id before searching, so a break carries out the id of the first failure.
    // For example, with pb_percent and tv_percent both absent, the break at pb_percent wins and
    // tv_percent is never checked.
    missingId: {
      id = R.id.ll_contetn;
      LinearLayout llContetn = ViewBindings.findChildViewById(rootView, id);
      if (llContetn == null) {
        break missingId;
      }

      id = R.id.pb_percent;
      ProgressBar pbPercent = ViewBindings.findChildViewById(rootView, id);
      if (pbPercent == null) {
        break missingId;
      }

      id = R.id.rb_button;
      RadioButton rbButton = ViewBindings.findChildViewById(rootView, id);
      if (rbButton == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      // All four children are non-null here; the root must still be a RelativeLayout or this cast
      // throws.
      return new ItemActivityVoteBinding((RelativeLayout) rootView, llContetn, pbPercent, rbButton,
          tvPercent);
    }
    // getResourceName gives a "package:id/name" string for the failed id, which is appended to the
    // fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
