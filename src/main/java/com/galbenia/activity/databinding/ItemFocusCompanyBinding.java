/*
 * Binds the item_focus_company layout, a LinearLayout root holding a Button, an ImageView, a
 * nested LinearLayout and fifteen TextViews, to typed public fields. The inflate overloads build
 * the view tree, attach it by hand when asked, and pass the root to bind. bind resolves all
 * eighteen ids once, in the order the fields are declared. It either returns a binding whose every
 * field is non-null or throws with the resource name of the first id it cannot find.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class ItemFocusCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancelFocus;

  @NonNull
  public final ImageView ivCompany;

  /**
   * Typed as LinearLayout, so the view with the ll_change id must be a LinearLayout; a different
   * container there throws ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout llChange;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvDate;

  /**
   * tvDay and tvDayNum, like the hour, minute and seconds pairs below, are separate views with
   * separate ids. bind checks the first view of each pair before the one ending in Num.
   */
  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDayNum;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvHourNum;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvMinuteNum;

  @NonNull
  public final TextView tvReform;

  @NonNull
  public final TextView tvSeconds;

  @NonNull
  public final TextView tvSecondsNum;

  @NonNull
  public final TextView tvStandard;

  @NonNull
  public final TextView tvValue;

  /**
   * Private, with bind as its only caller, so an instance exists only after all eighteen lookups
   * succeeded. Adding a view means adding a field, a parameter here and a lookup in bind.
   */
  private ItemFocusCompanyBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancelFocus,
      @NonNull ImageView ivCompany, @NonNull LinearLayout llChange, @NonNull TextView tvChange,
      @NonNull TextView tvCompany, @NonNull TextView tvDate, @NonNull TextView tvDay,
      @NonNull TextView tvDayNum, @NonNull TextView tvHour, @NonNull TextView tvHourNum,
      @NonNull TextView tvIndex, @NonNull TextView tvMinute, @NonNull TextView tvMinuteNum,
      @NonNull TextView tvReform, @NonNull TextView tvSeconds, @NonNull TextView tvSecondsNum,
      @NonNull TextView tvStandard, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.btnCancelFocus = btnCancelFocus;
    this.ivCompany = ivCompany;
    this.llChange = llChange;
    this.tvChange = tvChange;
    this.tvCompany = tvCompany;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.tvDayNum = tvDayNum;
    this.tvHour = tvHour;
    this.tvHourNum = tvHourNum;
    this.tvIndex = tvIndex;
    this.tvMinute = tvMinute;
    this.tvMinuteNum = tvMinuteNum;
    this.tvReform = tvReform;
    this.tvSeconds = tvSeconds;
    this.tvSecondsNum = tvSecondsNum;
    this.tvStandard = tvStandard;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as LinearLayout, the type bind cast it to.
    return rootView;
  }

  @NonNull
  public static ItemFocusCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached item; with no parent, the inflater gives the root no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFocusCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the inflater returns the item root
    // that bind needs. The parent is used only to build layout params.
    View root = inflater.inflate(R.layout.item_focus_company, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFocusCompanyBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so after a break it still holds the id that came back
    // null.
    int id;
    missingId: {
      // The Button is resolved first; a layout missing it fails before any other view is checked.
      id = R.id.btn_cancel_focus;
      Button btnCancelFocus = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelFocus == null) {
        break missingId;
      }

      id = R.id.iv_company;
      ImageView ivCompany = ViewBindings.findChildViewById(rootView, id);
      if (ivCompany == null) {
        break missingId;
      }

      id = R.id.ll_change;
      LinearLayout llChange = ViewBindings.findChildViewById(rootView, id);
      if (llChange == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_day_num;
      TextView tvDayNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDayNum == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_hour_num;
      TextView tvHourNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHourNum == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_minute_num;
      TextView tvMinuteNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMinuteNum == null) {
        break missingId;
      }

      id = R.id.tv_reform;
      TextView tvReform = ViewBindings.findChildViewById(rootView, id);
      if (tvReform == null) {
        break missingId;
      }

      id = R.id.tv_seconds;
      TextView tvSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvSeconds == null) {
        break missingId;
      }

      id = R.id.tv_seconds_num;
      TextView tvSecondsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondsNum == null) {
        break missingId;
      }

      id = R.id.tv_standard;
      TextView tvStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvStandard == null) {
        break missingId;
      }

      // tv_value is the last of the eighteen checks; if both tv_index and tv_value are absent, the
      // message names tv_index only.
      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new ItemFocusCompanyBinding((LinearLayout) rootView, btnCancelFocus, ivCompany,
          llChange, tvChange, tvCompany, tvDate, tvDay, tvDayNum, tvHour, tvHourNum, tvIndex,
          tvMinute, tvMinuteNum, tvReform, tvSeconds, tvSecondsNum, tvStandard, tvValue);
    }
    // getResourceName gives a package:type/entry string, so a missing tv_reform ends the message
    // with id/tv_reform.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
