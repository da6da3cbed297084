/*
 * Gives typed access to the views of the dialog_date_picker layout: a title, a DatePickerView and
 * two buttons in a bottom row. inflate creates the tree and forwards the root to bind; bind can
 * also be called alone on an existing tree. bind resolves the five children one by one and throws
 * at the first one not found, otherwise it builds the binding through the private constructor. All
 * references are final and fixed at construction.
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

import com.bm.pollutionmap.view.datapicker.DatePickerView;
import com.galbenia.activity.R;

public final class DialogDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomBtnLayout;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final DatePickerView datePickerView;

  @NonNull
  public final TextView title;

  private DialogDatePickerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBtnLayout, @NonNull Button btnCancel, @NonNull Button btnCommit,
      @NonNull DatePickerView datePickerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomBtnLayout = bottomBtnLayout;
    this.btnCancel = btnCancel;
    this.btnCommit = btnCommit;
    this.datePickerView = datePickerView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes cannot be turned into layout params, so the
    // caller, for example a dialog setting this root as its content, supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToParent false keeps the parent-derived layout params while
    // deferring attachment to the explicit addView below; true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatePickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Order fixes which id is reported. If bottom_btn_layout and btn_cancel resolve but btn_commit
    // does not, the block is left with id equal to R.id.btn_commit, and date_picker_view and title
    // are never searched.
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

      id = R.id.date_picker_view;
      DatePickerView datePickerView = ViewBindings.findChildViewById(rootView, id);
      if (datePickerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root throws ClassCastException after all
      // lookups succeed.
      return new DialogDatePickerBinding((LinearLayout) rootView, bottomBtnLayout, btnCancel,
          btnCommit, datePickerView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
