/*
 * Binds the views of a form layout rooted in a LinearLayout: a title text, a CheckBox, two
 * EditTexts, a Button, a nested title bar and two more TextViews. inflate creates the layout and
 * passes its root to bind. bind resolves each child in a fixed order, stops at the first absent
 * one and throws with its resource name, and otherwise hands all views to the constructor in one
 * call. Every field is final, so a binding stays tied to the one view tree it was built from.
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

import com.mobile.auth.R;

public final class ActivityCompanyActivationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox activationAgreementCb;

  @NonNull
  public final EditText activationCodeEt;

  @NonNull
  public final EditText activationNameEt;

  @NonNull
  public final Button activationSubmitBtn;

  @NonNull
  public final TextView activationTitleTv;

  @NonNull
  public final IpeCommonTitlebarLayoutBinding title;

  @NonNull
  public final TextView tvRegistrationHint;

  @NonNull
  public final TextView tvStatus;

  /**
   * Parameters come in the order bind finds the views, which differs from the field order:
   * activationNameEt precedes activationCodeEt here, so swapping these two same-typed EditText
   * arguments would compile but cross the fields.
   */
  public ActivityCompanyActivationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activationTitleTv, @NonNull CheckBox activationAgreementCb,
      @NonNull EditText activationNameEt, @NonNull EditText activationCodeEt,
      @NonNull Button activationSubmitBtn, @NonNull IpeCommonTitlebarLayoutBinding title,
      @NonNull TextView tvRegistrationHint, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.activationAgreementCb = activationAgreementCb;
    this.activationCodeEt = activationCodeEt;
    this.activationNameEt = activationNameEt;
    this.activationSubmitBtn = activationSubmitBtn;
    this.activationTitleTv = activationTitleTv;
    this.title = title;
    this.tvRegistrationHint = tvRegistrationHint;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root for bind; when
    // attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(2131492972, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyActivationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = 2131296591;
      TextView activationTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (activationTitleTv == null) {
        break missingId;
      }

      id = 2131296709;
      CheckBox activationAgreementCb = ViewBindings.findChildViewById(rootView, id);
      if (activationAgreementCb == null) {
        break missingId;
      }

      id = 2131296824;
      EditText activationNameEt = ViewBindings.findChildViewById(rootView, id);
      if (activationNameEt == null) {
        break missingId;
      }

      id = 2131296826;
      EditText activationCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (activationCodeEt == null) {
        break missingId;
      }

      id = 2131299210;
      Button activationSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (activationSubmitBtn == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The raw title view is not kept; the field stores the binding produced from it, so title
      // bar children are reached through title.
      IpeCommonTitlebarLayoutBinding binding_title = IpeCommonTitlebarLayoutBinding.bind(title);

      id = 2131299376;
      TextView tvRegistrationHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistrationHint == null) {
        break missingId;
      }

      id = 2131299491;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // All eight lookups passed by this point; the cast requires the root to be a LinearLayout.
      return new ActivityCompanyActivationBinding((LinearLayout) rootView, activationTitleTv,
          activationAgreementCb, activationNameEt, activationCodeEt, activationSubmitBtn,
          binding_title, tvRegistrationHint, tvStatus);
    }
    // id still holds the failing lookup; for example, if tvStatus is absent, id was last set just
    // before that lookup, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
