/*
 * Gives typed access to the views of a space picker dialog: a title, three WheelView instances for
 * province, city and district, and a bottom bar with cancel and commit buttons. inflate builds the
 * view tree and delegates to bind. bind resolves all seven children in a fixed order and throws
 * naming the first one it cannot find, so a caller gets either every field set or no instance at
 * all.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.wheel.WheelView;
import com.galbenia.activity.R;

public final class DialogSpacePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomBtnLayout;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final WheelView cityPickerView;

  @NonNull
  public final WheelView districtPickerView;

  @NonNull
  public final WheelView provincePickerView;

  @NonNull
  public final TextView title;

  private DialogSpacePickerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBtnLayout, @NonNull Button btnCancel, @NonNull Button btnCommit,
      @NonNull WheelView cityPickerView, @NonNull WheelView districtPickerView,
      @NonNull WheelView provincePickerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomBtnLayout = bottomBtnLayout;
    this.btnCancel = btnCancel;
    this.btnCommit = btnCommit;
    this.cityPickerView = cityPickerView;
    this.districtPickerView = districtPickerView;
    this.provincePickerView = provincePickerView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpacePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpacePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the return value is the dialog's own root. The parent only
    // supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_space_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpacePickerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order with id assigned first. For example, a layout missing both
    // city_picker_view and title reports city_picker_view, because the search stops at the first
    // failure.
    missingId: {
      id = R.id.bottom_btn_layout;
      LinearLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.city_picker_view;
      // The type comes from generic inference, so a view with this id but of another class fails
      // with a ClassCastException at this assignment rather than breaking out.
      WheelView cityPickerView = ViewBindings.findChildViewById(rootView, id);
      if (cityPickerView == null) {
        break missingId;
      }

      id = R.id.district_picker_view;
      WheelView districtPickerView = ViewBindings.findChildViewById(rootView, id);
      if (districtPickerView == null) {
        break missingId;
      }

      id = R.id.province_picker_view;
      WheelView provincePickerView = ViewBindings.findChildViewById(rootView, id);
      if (provincePickerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every lookup succeeds; a different root type
      // throws a ClassCastException here.
      return new DialogSpacePickerBinding((LinearLayout) rootView, bottomBtnLayout, btnCancel,
          btnCommit, cityPickerView, districtPickerView, provincePickerView, title);
    }
    // The message carries the full resource name of the missing id. getResourceName itself throws
    // if that id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
