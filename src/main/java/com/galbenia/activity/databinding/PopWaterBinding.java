/*
 * Binds the pop_water layout: bind searches the inflated tree for sixteen views by id, in
 * alphabetical order of the id names, and passes them with the FrameLayout root to the private
 * constructor, so callers read typed public fields instead of calling findViewById. The inflate
 * overloads differ only in whether a parent supplies layout params and receives the view. Any id
 * that cannot be found aborts binding with a NullPointerException naming that id, so no instance
 * is built with missing views.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class PopWaterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as ImageView even though the name starts with btn; the view under btn_close must be an
   * ImageView or a subclass such as ImageButton.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnDetial;

  @NonNull
  public final ImageButton ibtnGobaike;

  @NonNull
  public final LinearLayout llCity;

  @NonNull
  public final LinearLayout llRiver;

  @NonNull
  public final LinearLayout llStandard;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final LinearLayout lltLevel;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvObject;

  @NonNull
  public final TextView tvRiver;

  @NonNull
  public final TextView tvStandard;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTypeDrink;

  /**
   * Only bind calls this, after every lookup has returned a view, so each field set here is
   * non-null.
   */
  private PopWaterBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose,
      @NonNull Button btnDetial, @NonNull ImageButton ibtnGobaike, @NonNull LinearLayout llCity,
      @NonNull LinearLayout llRiver, @NonNull LinearLayout llStandard, @NonNull LinearLayout llType,
      @NonNull LinearLayout lltLevel, @NonNull TextView tvCity, @NonNull TextView tvLevel,
      @NonNull TextView tvObject, @NonNull TextView tvRiver, @NonNull TextView tvStandard,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvTypeDrink) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDetial = btnDetial;
    this.ibtnGobaike = ibtnGobaike;
    this.llCity = llCity;
    this.llRiver = llRiver;
    this.llStandard = llStandard;
    this.llType = llType;
    this.lltLevel = lltLevel;
    this.tvCity = tvCity;
    this.tvLevel = tvLevel;
    this.tvObject = tvObject;
    this.tvRiver = tvRiver;
    this.tvStandard = tvStandard;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTypeDrink = tvTypeDrink;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWaterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than the parent;
    // attaching follows separately.
    View root = inflater.inflate(R.layout.pop_water, parent, false);
    // Needs a non-null parent when true, because addView is invoked on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWaterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Each lookup sets id before searching, so on a break id still names the view that was not
    // found and later ids are skipped.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_detial;
      // The generic lookup result is cast to the variable's type, so a view with this id that is
      // not a Button fails with ClassCastException rather than producing a break.
      Button btnDetial = ViewBindings.findChildViewById(rootView, id);
      if (btnDetial == null) {
        break missingId;
      }

      id = R.id.ibtn_gobaike;
      ImageButton ibtnGobaike = ViewBindings.findChildViewById(rootView, id);
      if (ibtnGobaike == null) {
        break missingId;
      }

      id = R.id.ll_city;
      LinearLayout llCity = ViewBindings.findChildViewById(rootView, id);
      if (llCity == null) {
        break missingId;
      }

      id = R.id.ll_river;
      LinearLayout llRiver = ViewBindings.findChildViewById(rootView, id);
      if (llRiver == null) {
        break missingId;
      }

      id = R.id.ll_standard;
      LinearLayout llStandard = ViewBindings.findChildViewById(rootView, id);
      if (llStandard == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.llt_level;
      LinearLayout lltLevel = ViewBindings.findChildViewById(rootView, id);
      if (lltLevel == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_object;
      TextView tvObject = ViewBindings.findChildViewById(rootView, id);
      if (tvObject == null) {
        break missingId;
      }

      id = R.id.tv_river;
      TextView tvRiver = ViewBindings.findChildViewById(rootView, id);
      if (tvRiver == null) {
        break missingId;
      }

      id = R.id.tv_standard;
      TextView tvStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvStandard == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type_drink;
      TextView tvTypeDrink = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeDrink == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast to FrameLayout throws if the
      // root is any other class.
      return new PopWaterBinding((FrameLayout) rootView, btnClose, btnDetial, ibtnGobaike, llCity,
          llRiver, llStandard, llType, lltLevel, tvCity, tvLevel, tvObject, tvRiver, tvStandard,
          tvTime, tvTitle, tvTypeDrink);
    }
    // Example: a tree lacking only tv_time passes the first thirteen lookups, breaks at the
    // fourteenth, and the message carries the resource name of tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
