/*
 * Binds the ac_register_company layout to fifteen typed fields: edit texts, text views, a
 * checkbox, a submit button, and the root again under a second name. bind looks up each child id
 * in a fixed order and throws a NullPointerException naming the first one missing. Only when every
 * lookup succeeds does the private constructor store them. The inflate overloads create the tree
 * from the layout resource and route it through bind, so every path to an instance runs the same
 * checks.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class AcRegisterCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnGetCode;

  @NonNull
  public final CheckBox ckAgree;

  @NonNull
  public final TextView companyAddress;

  @NonNull
  public final EditText companyCode;

  @NonNull
  public final EditText companyEmail;

  @NonNull
  public final TextView companyFromIndustry;

  @NonNull
  public final EditText companyName;

  @NonNull
  public final EditText companyPassword;

  @NonNull
  public final EditText companyPasswordAgain;

  @NonNull
  public final EditText companyPhone;

  @NonNull
  public final TextView companyType;

  /**
   * It is the same object as rootView, because bind assigns the cast root instead of looking up a
   * child.
   */
  @NonNull
  public final LinearLayout idRootView;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView tvAgreeLabel;

  @NonNull
  public final TextView tvCheckRule;

  /**
   * Stores references only; callers reach it through bind, which has already proved every argument
   * non-null.
   */
  private AcRegisterCompanyBinding(@NonNull LinearLayout rootView, @NonNull TextView btnGetCode,
      @NonNull CheckBox ckAgree, @NonNull TextView companyAddress, @NonNull EditText companyCode,
      @NonNull EditText companyEmail, @NonNull TextView companyFromIndustry,
      @NonNull EditText companyName, @NonNull EditText companyPassword,
      @NonNull EditText companyPasswordAgain, @NonNull EditText companyPhone,
      @NonNull TextView companyType, @NonNull LinearLayout idRootView, @NonNull Button submit,
      @NonNull TextView tvAgreeLabel, @NonNull TextView tvCheckRule) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.ckAgree = ckAgree;
    this.companyAddress = companyAddress;
    this.companyCode = companyCode;
    this.companyEmail = companyEmail;
    this.companyFromIndustry = companyFromIndustry;
    this.companyName = companyName;
    this.companyPassword = companyPassword;
    this.companyPasswordAgain = companyPasswordAgain;
    this.companyPhone = companyPhone;
    this.companyType = companyType;
    this.idRootView = idRootView;
    this.submit = submit;
    this.tvAgreeLabel = tvAgreeLabel;
    this.tvCheckRule = tvCheckRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcRegisterCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attachment, so the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcRegisterCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects; with
    // true the inflater would return parent.
    View root = inflater.inflate(R.layout.ac_register_company, parent, false);
    // parent is dereferenced directly here, so callers passing attachToParent true must also pass
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcRegisterCompanyBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress; after a break, the error message reports this id.
    int id;
    missingId: {
      id = R.id.btn_get_code;
      TextView btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.ck_agree;
      CheckBox ckAgree = ViewBindings.findChildViewById(rootView, id);
      if (ckAgree == null) {
        break missingId;
      }

      id = R.id.company_address;
      TextView companyAddress = ViewBindings.findChildViewById(rootView, id);
      if (companyAddress == null) {
        break missingId;
      }

      id = R.id.company_code;
      EditText companyCode = ViewBindings.findChildViewById(rootView, id);
      if (companyCode == null) {
        break missingId;
      }

      id = R.id.company_email;
      EditText companyEmail = ViewBindings.findChildViewById(rootView, id);
      if (companyEmail == null) {
        break missingId;
      }

      id = R.id.company_from_industry;
      TextView companyFromIndustry = ViewBindings.findChildViewById(rootView, id);
      if (companyFromIndustry == null) {
        break missingId;
      }

      id = R.id.company_name;
      EditText companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.company_password;
      EditText companyPassword = ViewBindings.findChildViewById(rootView, id);
      if (companyPassword == null) {
        break missingId;
      }

      id = R.id.company_password_again;
      EditText companyPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (companyPasswordAgain == null) {
        break missingId;
      }

      id = R.id.company_phone;
      EditText companyPhone = ViewBindings.findChildViewById(rootView, id);
      if (companyPhone == null) {
        break missingId;
      }

      id = R.id.company_type;
      TextView companyType = ViewBindings.findChildViewById(rootView, id);
      if (companyType == null) {
        break missingId;
      }

      // No lookup happens for this field: the root is cast and reused, so this step can never
      // trigger the missing-id exit. A root that is not a LinearLayout throws ClassCastException
      // here, after the eleven earlier lookups and before submit is checked.
      LinearLayout idRootView = (LinearLayout) rootView;

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tv_agree_label;
      TextView tvAgreeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeLabel == null) {
        break missingId;
      }

      id = R.id.tv_check_rule;
      TextView tvCheckRule = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckRule == null) {
        break missingId;
      }

      return new AcRegisterCompanyBinding((LinearLayout) rootView, btnGetCode, ckAgree,
          companyAddress, companyCode, companyEmail, companyFromIndustry, companyName,
          companyPassword, companyPasswordAgain, companyPhone, companyType, idRootView, submit,
          tvAgreeLabel, tvCheckRule);
    }
    // Worked case: if tv_check_rule alone is absent, every earlier lookup passes, id is
    // R.id.tv_check_rule, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
