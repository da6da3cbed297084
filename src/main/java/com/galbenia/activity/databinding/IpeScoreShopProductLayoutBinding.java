/*
 * Binds a ConstraintLayout-rooted layout holding an ImageView found by img_product_icon and
 * TextViews found by tv_name and tv_score. Either inflate overload builds the view and passes it
 * to bind, or a caller binds an existing view. bind checks the three ids in that order and either
 * returns a binding holding them all or throws with the first missing id's resource name.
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

public final class IpeScoreShopProductLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgProductIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  private IpeScoreShopProductLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgProductIcon, @NonNull TextView tvName, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.imgProductIcon = imgProductIcon;
    this.tvName = tvName;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeScoreShopProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeScoreShopProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the check below adds the root and requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ipe_score_shop_product_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeScoreShopProductLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_product_icon;
      // img_product_icon is checked first, so if every child is absent the error names it.
      ImageView imgProductIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgProductIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      return new IpeScoreShopProductLayoutBinding((ConstraintLayout) rootView, imgProductIcon,
          tvName, tvScore);
    }
    // id holds the failed lookup; for example, a missing tv_score gives a name ending in
    // id/tv_score.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
