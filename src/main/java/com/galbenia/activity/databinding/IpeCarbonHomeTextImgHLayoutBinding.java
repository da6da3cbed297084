/*
 * Binds the ipe_carbon_home_text_img_h_layout layout, exposing a ShapeFrameLayout, a ranking
 * image, a ShapeTextView and two text views. inflate builds the tree and delegates to bind. bind
 * looks up the five children in field order and constructs the holder only if each one is present;
 * otherwise it throws a NullPointerException naming the first missing ID.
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
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.view.ShapeTextView;

public final class IpeCarbonHomeTextImgHLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeFrameLayout cardSnapshot;

  @NonNull
  public final ImageView imgRanking;

  @NonNull
  public final TextView tvContentDes;

  /**
   * Declared as ShapeTextView, so the tv_look view in the layout must be that class or a subclass.
   * A plain TextView with this ID would make bind throw ClassCastException.
   */
  @NonNull
  public final ShapeTextView tvLook;

  @NonNull
  public final TextView tvTitle;

  private IpeCarbonHomeTextImgHLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeFrameLayout cardSnapshot, @NonNull ImageView imgRanking,
      @NonNull TextView tvContentDes, @NonNull ShapeTextView tvLook, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardSnapshot = cardSnapshot;
    this.imgRanking = imgRanking;
    this.tvContentDes = tvContentDes;
    this.tvLook = tvLook;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeCarbonHomeTextImgHLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater cannot create layout parameters for the root, so the root's
    // own layout width and height attributes are not applied until it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeCarbonHomeTextImgHLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipe_carbon_home_text_img_h_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeCarbonHomeTextImgHLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ShapeFrameLayout cardSnapshot = ViewBindings.findChildViewById(rootView, R.id.card_snapshot);
      if (cardSnapshot == null) {
        id = R.id.card_snapshot;
        break missingId;
      }

      ImageView imgRanking = ViewBindings.findChildViewById(rootView, R.id.img_ranking);
      if (imgRanking == null) {
        id = R.id.img_ranking;
        break missingId;
      }

      // The tv_content_des and tv_title IDs also appear in other layouts of this package. Lookups
      // are scoped to this root, so a view with the same ID elsewhere in the app does not count.
      TextView tvContentDes = ViewBindings.findChildViewById(rootView, R.id.tv_content_des);
      if (tvContentDes == null) {
        id = R.id.tv_content_des;
        break missingId;
      }

      ShapeTextView tvLook = ViewBindings.findChildViewById(rootView, R.id.tv_look);
      if (tvLook == null) {
        id = R.id.tv_look;
        break missingId;
      }

      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      return new IpeCarbonHomeTextImgHLayoutBinding((ConstraintLayout) rootView, cardSnapshot,
          imgRanking, tvContentDes, tvLook, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
