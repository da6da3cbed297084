/*
 * Gives typed access to the snapshot card, icon and two text views of the home list layout. Both
 * inflate overloads end in bind, which resolves the four children in the order card_snapshot,
 * img_icon, tv_content_des, tv_title. A lookup that returns null stops the sequence and the method
 * throws with that ID's resource name, so later IDs are not checked.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeCarbonHomeListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CardView here, while another binding in this package exposes card_snapshot as a
   * ShapeFrameLayout. Each binding casts to the type its own layout declares.
   */
  @NonNull
  public final CardView cardSnapshot;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvContentDes;

  @NonNull
  public final TextView tvTitle;

  private IpeCarbonHomeListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardSnapshot, @NonNull ImageView imgIcon, @NonNull TextView tvContentDes,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardSnapshot = cardSnapshot;
    this.imgIcon = imgIcon;
    this.tvContentDes = tvContentDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeCarbonHomeListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeCarbonHomeListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource ID selects which layout XML is built; bind then expects exactly the IDs below
    // to exist in it.
    View root = inflater.inflate(R.layout.ipe_carbon_home_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeCarbonHomeListLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      CardView cardSnapshot = ViewBindings.findChildViewById(rootView, R.id.card_snapshot);
      if (cardSnapshot == null) {
        id = R.id.card_snapshot;
        break missingId;
      }

      ImageView imgIcon = ViewBindings.findChildViewById(rootView, R.id.img_icon);
      if (imgIcon == null) {
        id = R.id.img_icon;
        break missingId;
      }

      TextView tvContentDes = ViewBindings.findChildViewById(rootView, R.id.tv_content_des);
      if (tvContentDes == null) {
        id = R.id.tv_content_des;
        break missingId;
      }

      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      // Every field is set once here and all are final, so a binding reflects the views present at
      // bind time.
      return new IpeCarbonHomeListLayoutBinding((ConstraintLayout) rootView, cardSnapshot, imgIcon,
          tvContentDes, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
