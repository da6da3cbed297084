/*
 * Holds typed references to the views of the company-list selector dialog: a title, two radio
 * buttons in a radio group, and a bottom bar with cancel and commit buttons. Both inflate
 * overloads end in bind. bind looks up every required child by id, then either builds an instance
 * with all fields set or throws an exception naming the first id it could not find.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class DialogRegisterCompanyListSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomBtnLayout;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final RadioButton name1;

  @NonNull
  public final RadioButton name2;

  @NonNull
  public final RadioGroup nameGroup;

  private DialogRegisterCompanyListSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBtnLayout, @NonNull Button btnCancel, @NonNull Button btnCommit,
      @NonNull TextView dialogTitle, @NonNull RadioButton name1, @NonNull RadioButton name2,
      @NonNull RadioGroup nameGroup) {
    this.rootView = rootView;
    this.bottomBtnLayout = bottomBtnLayout;
    this.btnCancel = btnCancel;
    this.btnCommit = btnCommit;
    this.dialogTitle = dialogTitle;
    this.name1 = name1;
    this.name2 = name2;
    this.nameGroup = nameGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegisterCompanyListSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegisterCompanyListSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root is returned instead of the parent. When
    // attachToParent is true, the parent must be non-null, because it is then added to by hand.
    View root = inflater.inflate(R.layout.dialog_register_company_list_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegisterCompanyListSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out leaves id holding the first
    // missing view. For example, if bottom_btn_layout is found but btn_cancel is not, the message
    // names btn_cancel and the later ids are never checked.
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

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.name_1;
      RadioButton name1 = ViewBindings.findChildViewById(rootView, id);
      if (name1 == null) {
        break missingId;
      }

      id = R.id.name_2;
      RadioButton name2 = ViewBindings.findChildViewById(rootView, id);
      if (name2 == null) {
        break missingId;
      }

      id = R.id.name_group;
      RadioGroup nameGroup = ViewBindings.findChildViewById(rootView, id);
      if (nameGroup == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven children are found. A layout with a
      // different root type fails here with a ClassCastException instead of the missing-id
      // exception.
      return new DialogRegisterCompanyListSelectorBinding((LinearLayout) rootView,
          bottomBtnLayout, btnCancel, btnCommit, dialogTitle, name1, name2, nameGroup);
    }
    // getResourceName turns the int id into its full resource name for the message. It throws if
    // the id is unknown to this root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
