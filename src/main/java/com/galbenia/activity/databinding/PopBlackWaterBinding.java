/*
 * Wraps the pop_black_water layout: a FrameLayout root holding an ImageView btnClose, a Button
 * btnDetial, a LinearLayout llTimeLayout and eleven TextViews, fourteen child views in all.
 * inflate turns the layout resource into a view tree and passes it to bind, the only path to the
 * private constructor. bind resolves the children in a fixed order and throws NullPointerException
 * naming the first one absent, so every public field of a returned binding is non-null and can be
 * read without checks.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class PopBlackWaterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnDetial;

  @NonNull
  public final LinearLayout llTimeLayout;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDuty;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvSeconds;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Eleven parameters are TextViews, so swapping two in the call from bind would compile and
   * silently bind the wrong views; the argument order must follow this list.
   */
  private PopBlackWaterBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose,
      @NonNull Button btnDetial, @NonNull LinearLayout llTimeLayout, @NonNull TextView tv3,
      @NonNull TextView tvDay, @NonNull TextView tvDuty, @NonNull TextView tvHour,
      @NonNull TextView tvLevel, @NonNull TextView tvMinute, @NonNull TextView tvRemind,
      @NonNull TextView tvSeconds, @NonNull TextView tvState, @NonNull TextView tvTitle,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDetial = btnDetial;
    this.llTimeLayout = llTimeLayout;
    this.tv3 = tv3;
    this.tvDay = tvDay;
    this.tvDuty = tvDuty;
    this.tvHour = tvHour;
    this.tvLevel = tvLevel;
    this.tvMinute = tvMinute;
    this.tvRemind = tvRemind;
    this.tvSeconds = tvSeconds;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopBlackWaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBlackWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than parent; attachment follows only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_black_water, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopBlackWaterBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the fourteen lookups, so when a lookup returns null and the
    // block is left, id names that view; with tv_hour missing, for example, the message names
    // tv_hour and the seven lookups after it never run.
    missingId: {
      id = R.id.btn_close;
      // findChildViewById is generic, so the result is cast to ImageView on assignment; a view of
      // an unrelated class under this ID would throw ClassCastException here instead of reaching
      // the null check.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_detial;
      Button btnDetial = ViewBindings.findChildViewById(rootView, id);
      if (btnDetial == null) {
        break missingId;
      }

      id = R.id.ll_time_layout;
      LinearLayout llTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTimeLayout == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_duty;
      TextView tvDuty = ViewBindings.findChildViewById(rootView, id);
      if (tvDuty == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tv_seconds;
      TextView tvSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvSeconds == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a root that is not a FrameLayout.
      return new PopBlackWaterBinding((FrameLayout) rootView, btnClose, btnDetial, llTimeLayout,
          tv3, tvDay, tvDuty, tvHour, tvLevel, tvMinute, tvRemind, tvSeconds, tvState, tvTitle,
          tvType);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
