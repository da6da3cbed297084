/*
 * Wraps a layout rooted at a ConstraintLayout with three required TextViews. inflate creates the
 * tree and passes it to bind. bind finds the three text views by id in a fixed order and returns
 * the wrapper, or throws NullPointerException naming the first id it could not find.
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

public final class IpeRubbishIndexChildItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDistrictName;

  @NonNull
  public final TextView tvFen;

  @NonNull
  public final TextView tvScore;

  private IpeRubbishIndexChildItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDistrictName, @NonNull TextView tvFen, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.tvDistrictName = tvDistrictName;
    this.tvFen = tvFen;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeRubbishIndexChildItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeRubbishIndexChildItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipe_rubbish_index_child_item_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeRubbishIndexChildItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order is tv_district_name, tv_fen, tv_score. If tv_fen and tv_score are both
      // absent, id is left at tv_fen's id, and only that name appears in the exception.
      id = R.id.tv_district_name;
      TextView tvDistrictName = ViewBindings.findChildViewById(rootView, id);
      if (tvDistrictName == null) {
        break missingId;
      }

      id = R.id.tv_fen;
      TextView tvFen = ViewBindings.findChildViewById(rootView, id);
      if (tvFen == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. A non-ConstraintLayout root throws
      // ClassCastException here.
      return new IpeRubbishIndexChildItemLayoutBinding((ConstraintLayout) rootView, tvDistrictName,
          tvFen, tvScore);
    }
    // Reached only through a break, so id is the id whose lookup returned null, and
    // getResourceName turns it into its "package:id/entry" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
