/*
 * Maps the pop_water_bobao layout, a FrameLayout root holding four ImageViews and one
 * RelativeLayout, to final public fields. inflate builds the tree and delegates to bind. bind
 * walks five ids in a fixed order, stops at the first lookup that returns null and throws a
 * NullPointerException that names it. Because the constructor is private and reached only after
 * every lookup succeeds, any existing binding has all five views set.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class PopWaterBobaoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView idBobaoInfoWindowImg;

  @NonNull
  public final ImageView idPopBobaoComment;

  @NonNull
  public final ImageView idPopBobaoTou;

  @NonNull
  public final RelativeLayout idPopBobaoTouLinear;

  @NonNull
  public final ImageView idPopBobaoZan;

  private PopWaterBobaoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView idBobaoInfoWindowImg, @NonNull ImageView idPopBobaoComment,
      @NonNull ImageView idPopBobaoTou, @NonNull RelativeLayout idPopBobaoTouLinear,
      @NonNull ImageView idPopBobaoZan) {
    this.rootView = rootView;
    this.idBobaoInfoWindowImg = idBobaoInfoWindowImg;
    this.idPopBobaoComment = idPopBobaoComment;
    this.idPopBobaoTou = idPopBobaoTou;
    this.idPopBobaoTouLinear = idPopBobaoTouLinear;
    this.idPopBobaoZan = idPopBobaoZan;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWaterBobaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWaterBobaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; if attachToParent is true,
    // parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.pop_water_bobao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWaterBobaoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.id_bobao_InfoWindow_img;
      ImageView idBobaoInfoWindowImg = ViewBindings.findChildViewById(rootView, id);
      if (idBobaoInfoWindowImg == null) {
        break missingId;
      }

      id = R.id.id_pop_bobao_comment;
      ImageView idPopBobaoComment = ViewBindings.findChildViewById(rootView, id);
      if (idPopBobaoComment == null) {
        break missingId;
      }

      id = R.id.id_pop_bobao_tou;
      ImageView idPopBobaoTou = ViewBindings.findChildViewById(rootView, id);
      if (idPopBobaoTou == null) {
        break missingId;
      }

      id = R.id.id_pop_bobao_tou_linear;
      // The generic lookup takes its type from this declaration, so assigning a found view of
      // another class throws ClassCastException here.
      RelativeLayout idPopBobaoTouLinear = ViewBindings.findChildViewById(rootView, id);
      if (idPopBobaoTouLinear == null) {
        break missingId;
      }

      id = R.id.id_pop_bobao_zan;
      ImageView idPopBobaoZan = ViewBindings.findChildViewById(rootView, id);
      if (idPopBobaoZan == null) {
        break missingId;
      }

      return new PopWaterBobaoBinding((FrameLayout) rootView, idBobaoInfoWindowImg,
          idPopBobaoComment, idPopBobaoTou, idPopBobaoTouLinear, idPopBobaoZan);
    }
    // For example, if id_pop_bobao_tou_linear is absent, the first three lookups pass, id was last
    // set to R.id.id_pop_bobao_tou_linear, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
