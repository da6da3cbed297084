/*
 * Exposes a LinearLayout root with one TextView, two EditTexts, an ImageView and a nested title
 * bar binding, all checked, plus two more EditTexts found by R.id names. inflate yields a detached
 * root, optionally attaches it and calls bind. bind checks the first five children in order and
 * throws NullPointerException naming the first absent one. The last two lookups pass their results
 * straight to the constructor.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.auth.R;

public final class ActivityRegisterCompanyMsgBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView selectLogo;

  @NonNull
  public final TextView textView53;

  @NonNull
  public final EditText textview2;

  @NonNull
  public final EditText textview3;

  @NonNull
  public final IpeCommonTitlebarLayoutBinding title;

  @NonNull
  public final EditText numberEdit;

  @NonNull
  public final EditText nameEdit;

  /**
   * Parameter order differs from field order: textView53, textview2 and textview3 come before
   * selectLogo, so callers must match the parameter list, not the declarations.
   */
  public ActivityRegisterCompanyMsgBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textView53, @NonNull EditText textview2, @NonNull EditText textview3,
      @NonNull ImageView selectLogo, @NonNull IpeCommonTitlebarLayoutBinding title, @NonNull EditText numberEdit, @NonNull EditText nameEdit) {
    this.rootView = rootView;
    this.selectLogo = selectLogo;
    this.textView53 = textView53;
    this.textview2 = textview2;
    this.textview3 = textview3;
    this.title = title;
    this.numberEdit = numberEdit;
    this.nameEdit = nameEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterCompanyMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterCompanyMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned itself because attach is false; the parent only contributes
    // layout params.
    View root = inflater.inflate(2131493003, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterCompanyMsgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is set before its lookup; a missing ImageView, for example, leaves id at
      // 2131297810 and stops before the title lookup.
      id = 2131296598;
      TextView textView53 = ViewBindings.findChildViewById(rootView, id);
      if (textView53 == null) {
        break missingId;
      }

      id = 2131296971;
      EditText textview2 = ViewBindings.findChildViewById(rootView, id);
      if (textview2 == null) {
        break missingId;
      }

      id = 2131296972;
      EditText textview3 = ViewBindings.findChildViewById(rootView, id);
      if (textview3 == null) {
        break missingId;
      }

      id = 2131297810;
      ImageView selectLogo = ViewBindings.findChildViewById(rootView, id);
      if (selectLogo == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IpeCommonTitlebarLayoutBinding binding_title = IpeCommonTitlebarLayoutBinding.bind(title);

      // Unlike the lookups above, these two neither assign id nor break out of the block, so the
      // missing-id message never names them, and their results reach the constructor as returned.
      EditText numberEdit = (EditText) ViewBindings.findChildViewById(rootView, R.id.register_company_number_edit);
      EditText nameEdit = (EditText) ViewBindings.findChildViewById(rootView, R.id.register_company_name_edit);
      // Arguments follow the constructor's order, with selectLogo fifth, after rootView and the
      // three text fields.
      return new ActivityRegisterCompanyMsgBinding((LinearLayout) rootView, textView53, textview2,
          textview3, selectLogo, binding_title, numberEdit, nameEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
