/*
 * Binds the ipe_share_item_layout layout: a ConstraintLayout root with an ImageView,
 * img_share_icon, and a TextView, tv_more. inflate loads the layout and bind resolves both views
 * in that order, storing them in final fields for callers; bind throws instead of returning a
 * partial binding.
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

public final class IpeShareItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgShareIcon;

  @NonNull
  public final TextView tvMore;

  private IpeShareItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgShareIcon, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.imgShareIcon = imgShareIcon;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeShareItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeShareItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the view is added separately below, so a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.ipe_share_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeShareItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id for the error message.
    int id;
    // Lookups run in field order and stop at the first miss; if img_share_icon is present but
    // tv_more is absent, id is left at R.id.tv_more and the message reports that name.
    missingId: {
      id = R.id.img_share_icon;
      ImageView imgShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgShareIcon == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      return new IpeShareItemLayoutBinding((ConstraintLayout) rootView, imgShareIcon, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
