/*
 * Binds the item_brand_score_title layout: two TextViews and an inner LinearLayout reached by id.
 * inflate creates the views, and bind resolves the three children. bind either throws with the
 * first missing id or returns a binding that keeps the root for getRoot.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class ItemBrandScoreTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView brandScoreTitle;

  @NonNull
  public final TextView brandScoreTotalScore;

  /**
   * Looked up among the root's descendants by the item_view id. It is a separate view from
   * rootView, although both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout itemView;

  private ItemBrandScoreTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView brandScoreTitle, @NonNull TextView brandScoreTotalScore,
      @NonNull LinearLayout itemView) {
    this.rootView = rootView;
    this.brandScoreTitle = brandScoreTitle;
    this.brandScoreTotalScore = brandScoreTotalScore;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandScoreTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the returned root is detached and has no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandScoreTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_brand_score_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandScoreTitleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.brand_score_title;
      TextView brandScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (brandScoreTitle == null) {
        break missingId;
      }

      // Reached only when brand_score_title was found. Otherwise id still names brand_score_title
      // when the error is raised.
      id = R.id.brand_score_total_score;
      TextView brandScoreTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (brandScoreTotalScore == null) {
        break missingId;
      }

      id = R.id.item_view;
      LinearLayout itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      return new ItemBrandScoreTitleBinding((LinearLayout) rootView, brandScoreTitle,
          brandScoreTotalScore, itemView);
    }
    // getResourceName turns the int id into a readable name. It is evaluated only on the failure
    // path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
