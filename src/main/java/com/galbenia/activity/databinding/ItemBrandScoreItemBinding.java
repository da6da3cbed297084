/*
 * Wraps the item_brand_score_item layout in an object that holds its LinearLayout root and two
 * TextViews, so callers set text through fields instead of searching the view tree. The inflate
 * overloads build the tree from the layout, add it to a parent if asked, and pass it to bind. bind
 * can also be called on a tree that already exists. It looks up each child once, and a missing
 * child stops construction with an exception.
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

public final class ItemBrandScoreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView brandScoreTitle;

  @NonNull
  public final TextView brandScoreTotalScore;

  private ItemBrandScoreItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView brandScoreTitle, @NonNull TextView brandScoreTotalScore) {
    this.rootView = rootView;
    this.brandScoreTitle = brandScoreTitle;
    this.brandScoreTotalScore = brandScoreTotalScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandScoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandScoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater uses parent only to build fitting layout params;
    // attaching, when requested, happens on the next line instead.
    View root = inflater.inflate(R.layout.item_brand_score_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandScoreItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it on the first child not found, and
    // the message below names that resource.
    missingId: {
      id = R.id.brand_score_title;
      TextView brandScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (brandScoreTitle == null) {
        break missingId;
      }

      id = R.id.brand_score_total_score;
      TextView brandScoreTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (brandScoreTotalScore == null) {
        break missingId;
      }

      return new ItemBrandScoreItemBinding((LinearLayout) rootView, brandScoreTitle,
          brandScoreTotalScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
