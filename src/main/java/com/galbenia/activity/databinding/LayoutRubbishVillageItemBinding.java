/*
 * Binds layout_rubbish_village_item, a RelativeLayout root holding two ImageViews,
 * ibtn_description and img_knowledge, and a TextView, tv_tips. bind looks up the three children in
 * that order and fails on the first absent one. It passes the root into the constructor twice, so
 * the private field root and the public field rootView refer to the same RelativeLayout.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class LayoutRubbishVillageItemBinding implements ViewBinding {
  /**
   * Same view as the public rootView field; getRoot returns this one.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView ibtnDescription;

  @NonNull
  public final ImageView imgKnowledge;

  /**
   * Not found by id: bind stores the root itself here, so it is identical to the object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvTips;

  private LayoutRubbishVillageItemBinding(@NonNull RelativeLayout root,
      @NonNull ImageView ibtnDescription, @NonNull ImageView imgKnowledge,
      @NonNull RelativeLayout rootView, @NonNull TextView tvTips) {
    this.root = root;
    this.ibtnDescription = ibtnDescription;
    this.imgKnowledge = imgKnowledge;
    this.rootView = rootView;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutRubbishVillageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRubbishVillageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_rubbish_village_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRubbishVillageItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ibtn_description;
      ImageView ibtnDescription = ViewBindings.findChildViewById(rootView, id);
      if (ibtnDescription == null) {
        break missingId;
      }

      id = R.id.img_knowledge;
      ImageView imgKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (imgKnowledge == null) {
        break missingId;
      }

      // The root is cast, not looked up, so this step cannot fail on a missing view, only with
      // ClassCastException if the root is not a RelativeLayout. Placing it between the lookups
      // does not change which id a failure reports.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The same RelativeLayout is passed as both root and rootView_.
      return new LayoutRubbishVillageItemBinding((RelativeLayout) rootView, ibtnDescription,
          imgKnowledge, rootView_, tvTips);
    }
    // id holds whichever of the three identifiers was tried last; for example, with tv_tips absent
    // it is R.id.tv_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
