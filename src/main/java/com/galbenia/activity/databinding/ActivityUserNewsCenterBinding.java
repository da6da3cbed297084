/*
 * Binds the eight child views of the activity_user_news_center layout, whose root is a
 * LinearLayout, into final fields. Either inflate overload inflates the layout and hands its root
 * to bind. bind checks each id in a fixed order and throws, naming the first id it cannot find;
 * when all are present, it builds the binding through the private constructor.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class ActivityUserNewsCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox ckAllSelect;

  @NonNull
  public final ImageButton ibtnBack;

  /**
   * Typed as ImageView, so any ImageView subclass under ibtn_setting, including ImageButton,
   * passes the cast in bind.
   */
  @NonNull
  public final ImageView ibtnSetting;

  /**
   * Typed as RelativeLayout, so the element with id ll_setting must be a RelativeLayout or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout llSetting;

  @NonNull
  public final ListView lv;

  @NonNull
  public final TextView newsCancel;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDelete;

  private ActivityUserNewsCenterBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox ckAllSelect, @NonNull ImageButton ibtnBack, @NonNull ImageView ibtnSetting,
      @NonNull RelativeLayout llSetting, @NonNull ListView lv, @NonNull TextView newsCancel,
      @NonNull TextView title, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.ckAllSelect = ckAllSelect;
    this.ibtnBack = ibtnBack;
    this.ibtnSetting = ibtnSetting;
    this.llSetting = llSetting;
    this.lv = lv;
    this.newsCancel = newsCancel;
    this.title = title;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserNewsCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserNewsCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; when attachToParent is true, the root is added to parent
    // by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_user_news_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child view is missing, the exception is thrown after the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityUserNewsCenterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // ck_allSelect is looked up first. If it is absent, the id already holds it when the block
      // is left, so the error names ck_allSelect and none of the other seven ids are searched.
      id = R.id.ck_allSelect;
      CheckBox ckAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (ckAllSelect == null) {
        break missingId;
      }

      id = R.id.ibtn_back;
      ImageButton ibtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ibtnBack == null) {
        break missingId;
      }

      id = R.id.ibtn_setting;
      ImageView ibtnSetting = ViewBindings.findChildViewById(rootView, id);
      if (ibtnSetting == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      RelativeLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.lv;
      ListView lv = ViewBindings.findChildViewById(rootView, id);
      if (lv == null) {
        break missingId;
      }

      id = R.id.news_cancel;
      TextView newsCancel = ViewBindings.findChildViewById(rootView, id);
      if (newsCancel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // The root is cast last; a root that is not a LinearLayout throws ClassCastException here,
      // after all eight lookups have passed.
      return new ActivityUserNewsCenterBinding((LinearLayout) rootView, ckAllSelect, ibtnBack,
          ibtnSetting, llSetting, lv, newsCancel, title, tvDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
