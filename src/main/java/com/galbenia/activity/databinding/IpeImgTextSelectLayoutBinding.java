/*
 * Holds the two ImageViews and two TextViews of the ipe_img_text_select_layout resource under a
 * ConstraintLayout root. Either inflate variant inflates the layout and forwards it to bind. bind
 * resolves each id in turn and returns a holder only when all four are present; otherwise it fails
 * with the name of the first absent id.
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

public final class IpeImgTextSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Although named checkBox, this is bound through the ImageView type, and the lookup in bind
   * throws ClassCastException if the view with this id is not an ImageView.
   */
  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvCheckMore;

  @NonNull
  public final TextView tvTitle;

  private IpeImgTextSelectLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkBox, @NonNull ImageView imgIcon, @NonNull TextView tvCheckMore,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.imgIcon = imgIcon;
    this.tvCheckMore = tvCheckMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeImgTextSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeImgTextSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipe_img_text_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeImgTextSelectLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups search only the descendants of rootView, so if rootView is not a ViewGroup every
      // lookup returns null and bind throws on this first id.
      id = R.id.checkBox;
      ImageView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tv_check_more;
      TextView tvCheckMore = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All four views were found; rootView is cast to ConstraintLayout only here, after the
      // lookups.
      return new IpeImgTextSelectLayoutBinding((ConstraintLayout) rootView, checkBox, imgIcon,
          tvCheckMore, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
