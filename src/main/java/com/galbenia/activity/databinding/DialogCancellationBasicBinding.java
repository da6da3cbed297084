/*
 * Binds dialog_cancellation_basic, a LinearLayout root with six required children: a button bar,
 * cancel and commit buttons, content and title TextViews and a plain View line. It has the same
 * children as DialogBasicBinding minus the ImageView. inflate builds the tree and passes it to
 * bind. bind looks up each child in field order and either constructs the binding or throws a
 * NullPointerException naming the first missing id.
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

import com.galbenia.activity.R;

public final class DialogCancellationBasicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomBtnLayout;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Plain View reference; cast it before using subclass methods.
   */
  @NonNull
  public final View viewLine;

  /**
   * Reached only from bind once all six children are found.
   */
  private DialogCancellationBasicBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBtnLayout, @NonNull Button btnCancel, @NonNull Button btnCommit,
      @NonNull TextView dialogContent, @NonNull TextView dialogTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.bottomBtnLayout = bottomBtnLayout;
    this.btnCancel = btnCancel;
    this.btnCommit = btnCommit;
    this.dialogContent = dialogContent;
    this.dialogTitle = dialogTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancellationBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancellationBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false in the inflater call even when attachToParent is true; the later addView
    // does the attaching and fails on a null parent.
    View root = inflater.inflate(R.layout.dialog_cancellation_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancellationBasicBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds the missing view's id.
    int id;
    // Six lookups run in fixed order; for example, with both dialog_title and view_line missing,
    // the break happens at dialog_title and view_line is never searched.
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

      id = R.id.dialog_content;
      TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogCancellationBasicBinding((LinearLayout) rootView, bottomBtnLayout, btnCancel,
          btnCommit, dialogContent, dialogTitle, viewLine);
    }
    // id still holds the failed lookup's value because the break leaves before any later
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
