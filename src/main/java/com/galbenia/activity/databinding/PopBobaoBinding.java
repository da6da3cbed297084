/*
 * Maps the pop_bobao layout's FrameLayout root and eight child views (five ImageViews, two
 * TextViews, a LinearLayout and a RelativeLayout) onto final fields. The inflate methods build the
 * root from that layout and route it into bind. bind checks each view by id in a fixed order and
 * calls the private constructor only when all are present. The first missing view aborts with an
 * exception carrying its resource name.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class PopBobaoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView idBobaoInfoWindowImg;

  @NonNull
  public final TextView idPopBobaoAqi;

  @NonNull
  public final LinearLayout idPopBobaoAqiLinear;

  @NonNull
  public final ImageView idPopBobaoComment;

  @NonNull
  public final TextView idPopBobaoTemp;

  @NonNull
  public final ImageView idPopBobaoTou;

  /**
   * Declared as RelativeLayout, so the view under id_pop_bobao_tou_linear must be a RelativeLayout
   * or subclass; a different type throws ClassCastException in bind.
   */
  @NonNull
  public final RelativeLayout idPopBobaoTouLinear;

  @NonNull
  public final ImageView idPopBobaoZan;

  private PopBobaoBinding(@NonNull FrameLayout rootView, @NonNull ImageView idBobaoInfoWindowImg,
      @NonNull TextView idPopBobaoAqi, @NonNull LinearLayout idPopBobaoAqiLinear,
      @NonNull ImageView idPopBobaoComment, @NonNull TextView idPopBobaoTemp,
      @NonNull ImageView idPopBobaoTou, @NonNull RelativeLayout idPopBobaoTouLinear,
      @NonNull ImageView idPopBobaoZan) {
    // Plain assignments only; the constructor does no checks of its own and relies on bind having
    // found every view.
    this.rootView = rootView;
    this.idBobaoInfoWindowImg = idBobaoInfoWindowImg;
    this.idPopBobaoAqi = idPopBobaoAqi;
    this.idPopBobaoAqiLinear = idPopBobaoAqiLinear;
    this.idPopBobaoComment = idPopBobaoComment;
    this.idPopBobaoTemp = idPopBobaoTemp;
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
  public static PopBobaoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, leaving the root free for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBobaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater set the root's layout parameters from
    // that parent without adding it. The optional addView then attaches it, and throws if
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.pop_bobao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopBobaoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Every lookup follows the same pattern: record the id, look up the view, break on null. A
    // failed lookup therefore always leaves id naming that view.
    missingId: {
      // First in the order, so a layout missing both id_bobao_InfoWindow_img and any later view
      // reports only this one.
      id = R.id.id_bobao_InfoWindow_img;
      ImageView idBobaoInfoWindowImg = ViewBindings.findChildViewById(rootView, id);
      if (idBobaoInfoWindowImg == null) {
        break missingId;
      }

      id = R.id.id_pop_bobao_aqi;
      TextView idPopBobaoAqi = ViewBindings.findChildViewById(rootView, id);
      if (idPopBobaoAqi == null) {
        break missingId;
      }

      id = R.id.id_pop_bobao_aqi_linear;
      LinearLayout idPopBobaoAqiLinear = ViewBindings.findChildViewById(rootView, id);
      if (idPopBobaoAqiLinear == null) {
        break missingId;
      }

      id = R.id.id_pop_bobao_comment;
      ImageView idPopBobaoComment = ViewBindings.findChildViewById(rootView, id);
      if (idPopBobaoComment == null) {
        break missingId;
      }

      id = R.id.id_pop_bobao_temp;
      TextView idPopBobaoTemp = ViewBindings.findChildViewById(rootView, id);
      if (idPopBobaoTemp == null) {
        break missingId;
      }

      id = R.id.id_pop_bobao_tou;
      ImageView idPopBobaoTou = ViewBindings.findChildViewById(rootView, id);
      if (idPopBobaoTou == null) {
        break missingId;
      }

      id = R.id.id_pop_bobao_tou_linear;
      RelativeLayout idPopBobaoTouLinear = ViewBindings.findChildViewById(rootView, id);
      if (idPopBobaoTouLinear == null) {
        break missingId;
      }

      id = R.id.id_pop_bobao_zan;
      ImageView idPopBobaoZan = ViewBindings.findChildViewById(rootView, id);
      if (idPopBobaoZan == null) {
        break missingId;
      }

      // Reached after all eight lookups succeed. The FrameLayout cast fails with
      // ClassCastException if the layout's root is some other type.
      return new PopBobaoBinding((FrameLayout) rootView, idBobaoInfoWindowImg, idPopBobaoAqi,
          idPopBobaoAqiLinear, idPopBobaoComment, idPopBobaoTemp, idPopBobaoTou, idPopBobaoTouLinear,
          idPopBobaoZan);
    }
    // For example, if id_pop_bobao_zan alone is missing, id holds R.id.id_pop_bobao_zan here. The
    // message then ends with its com.galbenia.activity:id/… name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
