/*
 * Binds the views of a form layout rooted in a RelativeLayout to final fields, so the caller
 * reaches its TextViews, EditTexts, ImageViews, a CheckBox, two containers and a nested title bar
 * by name. inflate builds the layout and passes the root to bind. bind works in two stages:
 * twenty-four lookups, the title among them, are each null-tested and the first absent one stops
 * binding with an exception naming it; the remaining thirteen are read by R.id constants without a
 * test and passed straight through. The constructor only stores its thirty-eight arguments.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.auth.R;

public final class ActivityCompanyAuthenticationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The first view bind resolves; if it is absent the exception names its id before any other
   * lookup runs.
   */
  @NonNull
  public final TextView authenticationTitleTv;

  /**
   * The only CheckBox in the binding; it is null-tested in bind, so a binding returned by bind
   * holds one.
   */
  @NonNull
  public final CheckBox agreementCb;

  @NonNull
  public final TextView authenticationCreditCodeTv;

  @NonNull
  public final TextView authenticationDateTv;

  /**
   * findChildViewById is generic, so the declared type here decides the cast; a view of an
   * unrelated class under this id fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final TextView authenticationDownTv;

  @NonNull
  public final TextView authenticationEmailTv;

  @NonNull
  public final TextView authenticationNameTv;

  @NonNull
  public final TextView authenticationPhoneTv;

  @NonNull
  public final TextView authenticationReachTv;

  @NonNull
  public final TextView authenticationUpTv;

  /**
   * The four EditTexts starting here are null-tested in bind, unlike the later idInput,
   * phoneInput, nameInput and addressInput, which are not.
   */
  @NonNull
  public final EditText authenticationAddressEt;

  @NonNull
  public final EditText authenticationCreditCodeEt;

  @NonNull
  public final EditText authenticationNameEt;

  @NonNull
  public final EditText authenticationPhoneEt;

  @NonNull
  public final TextView authenticationWordTv;

  /**
   * Found by its own id, so it is a child of the root rather than the root itself, even though
   * both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout authenticationBottomRl;

  /**
   * authenticationImgDown and authenticationImgUp are the two ImageViews that bind null-tests;
   * frontImage and backImage, declared later, are not tested.
   */
  @NonNull
  public final ImageView authenticationImgDown;

  @NonNull
  public final ImageView authenticationImgUp;

  @NonNull
  public final TextView authenticationHintTv;

  /**
   * A LinearLayout child inside the RelativeLayout root, found by id and null-tested like its
   * neighbours.
   */
  @NonNull
  public final LinearLayout llAuthentication;

  /**
   * Holds the nested binding built from the title view, not the view; the title view must exist or
   * bind throws.
   */
  @NonNull
  public final IpeCommonTitlebarLayoutBinding title;

  @NonNull
  public final TextView legalPersonAuthTv1;

  @NonNull
  public final TextView legalPersonAuthTv2;

  @NonNull
  public final TextView legalPersonAuthTv3;

  /**
   * This field and the twelve after it are filled from lookups that bind does not test, so none of
   * them can trigger the missing-view exception.
   */
  @NonNull
  public final LinearLayout uploadLayout;

  @NonNull
  public final TextView uploadText;

  @NonNull
  public final EditText idInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText addressInput;

  @NonNull
  public final ImageView frontImage;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView footerText2;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView idLabel;

  /**
   * Takes the views in exactly the order bind passes them, which matches field declaration order;
   * many neighbours share a type in runs of TextView and EditText, so a reordered argument
   * compiles but fills the wrong field.
   */
  public ActivityCompanyAuthenticationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView authenticationTitleTv, @NonNull CheckBox agreementCb,
      @NonNull TextView authenticationCreditCodeTv, @NonNull TextView authenticationDateTv,
      @NonNull TextView authenticationDownTv, @NonNull TextView authenticationEmailTv,
      @NonNull TextView authenticationNameTv, @NonNull TextView authenticationPhoneTv,
      @NonNull TextView authenticationReachTv, @NonNull TextView authenticationUpTv,
      @NonNull EditText authenticationAddressEt, @NonNull EditText authenticationCreditCodeEt,
      @NonNull EditText authenticationNameEt, @NonNull EditText authenticationPhoneEt,
      @NonNull TextView authenticationWordTv, @NonNull RelativeLayout authenticationBottomRl,
      @NonNull ImageView authenticationImgDown, @NonNull ImageView authenticationImgUp,
      @NonNull TextView authenticationHintTv, @NonNull LinearLayout llAuthentication,
      @NonNull IpeCommonTitlebarLayoutBinding title, @NonNull TextView legalPersonAuthTv1,
      @NonNull TextView legalPersonAuthTv2, @NonNull TextView legalPersonAuthTv3, @NonNull LinearLayout uploadLayout, @NonNull TextView uploadText, @NonNull EditText idInput, @NonNull EditText phoneInput, @NonNull EditText nameInput, @NonNull EditText addressInput, @NonNull ImageView frontImage, @NonNull ImageView backImage, @NonNull TextView labelText, @NonNull TextView submitText, @NonNull TextView footerText2, @NonNull TextView dateLabel, @NonNull TextView idLabel) {
    this.rootView = rootView;
    this.authenticationTitleTv = authenticationTitleTv;
    this.agreementCb = agreementCb;
    this.authenticationCreditCodeTv = authenticationCreditCodeTv;
    this.authenticationDateTv = authenticationDateTv;
    this.authenticationDownTv = authenticationDownTv;
    this.authenticationEmailTv = authenticationEmailTv;
    this.authenticationNameTv = authenticationNameTv;
    this.authenticationPhoneTv = authenticationPhoneTv;
    this.authenticationReachTv = authenticationReachTv;
    this.authenticationUpTv = authenticationUpTv;
    this.authenticationAddressEt = authenticationAddressEt;
    this.authenticationCreditCodeEt = authenticationCreditCodeEt;
    this.authenticationNameEt = authenticationNameEt;
    this.authenticationPhoneEt = authenticationPhoneEt;
    this.authenticationWordTv = authenticationWordTv;
    this.authenticationBottomRl = authenticationBottomRl;
    this.authenticationImgDown = authenticationImgDown;
    this.authenticationImgUp = authenticationImgUp;
    this.authenticationHintTv = authenticationHintTv;
    this.llAuthentication = llAuthentication;
    this.title = title;
    this.legalPersonAuthTv1 = legalPersonAuthTv1;
    this.legalPersonAuthTv2 = legalPersonAuthTv2;
    this.legalPersonAuthTv3 = legalPersonAuthTv3;
    this.uploadLayout = uploadLayout;
    this.uploadText = uploadText;
    this.idInput = idInput;
    this.phoneInput = phoneInput;
    this.nameInput = nameInput;
    this.addressInput = addressInput;
    this.frontImage = frontImage;
    this.backImage = backImage;
    this.labelText = labelText;
    this.submitText = submitText;
    this.footerText2 = footerText2;
    this.dateLabel = dateLabel;
    this.idLabel = idLabel;
  }

  /**
   * Returns the same RelativeLayout given to the constructor; the covariant return type lets
   * callers skip a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand that inflates with no parent, so the root gets no layout params generated from a
   * parent and nothing is attached.
   */
  @NonNull
  public static ActivityCompanyAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root for bind even when a parent is
    // given; the parent only supplies layout params, and a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(2131492973, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyAuthenticationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in a fixed order, and each assigns id first so the throw after the block
      // reports whichever one failed; reordering keeps the message correct as long as each
      // assignment stays before its lookup.
      id = 2131296591;
      TextView authenticationTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (authenticationTitleTv == null) {
        break missingId;
      }

      id = 2131296709;
      CheckBox agreementCb = ViewBindings.findChildViewById(rootView, id);
      if (agreementCb == null) {
        break missingId;
      }

      id = 2131296822;
      TextView authenticationCreditCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (authenticationCreditCodeTv == null) {
        break missingId;
      }

      id = 2131296823;
      TextView authenticationDateTv = ViewBindings.findChildViewById(rootView, id);
      if (authenticationDateTv == null) {
        break missingId;
      }

      id = 2131296824;
      TextView authenticationDownTv = ViewBindings.findChildViewById(rootView, id);
      if (authenticationDownTv == null) {
        break missingId;
      }

      id = 2131296837;
      TextView authenticationEmailTv = ViewBindings.findChildViewById(rootView, id);
      if (authenticationEmailTv == null) {
        break missingId;
      }

      id = 2131296838;
      TextView authenticationNameTv = ViewBindings.findChildViewById(rootView, id);
      if (authenticationNameTv == null) {
        break missingId;
      }

      id = 2131296851;
      TextView authenticationPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (authenticationPhoneTv == null) {
        break missingId;
      }

      id = 2131296852;
      TextView authenticationReachTv = ViewBindings.findChildViewById(rootView, id);
      if (authenticationReachTv == null) {
        break missingId;
      }

      id = 2131296853;
      TextView authenticationUpTv = ViewBindings.findChildViewById(rootView, id);
      if (authenticationUpTv == null) {
        break missingId;
      }

      id = 2131296967;
      EditText authenticationAddressEt = ViewBindings.findChildViewById(rootView, id);
      if (authenticationAddressEt == null) {
        break missingId;
      }

      id = 2131296968;
      EditText authenticationCreditCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (authenticationCreditCodeEt == null) {
        break missingId;
      }

      id = 2131296969;
      EditText authenticationNameEt = ViewBindings.findChildViewById(rootView, id);
      if (authenticationNameEt == null) {
        break missingId;
      }

      id = 2131296990;
      EditText authenticationPhoneEt = ViewBindings.findChildViewById(rootView, id);
      if (authenticationPhoneEt == null) {
        break missingId;
      }

      id = 2131297318;
      TextView authenticationWordTv = ViewBindings.findChildViewById(rootView, id);
      if (authenticationWordTv == null) {
        break missingId;
      }

      id = 2131297319;
      RelativeLayout authenticationBottomRl = ViewBindings.findChildViewById(rootView, id);
      if (authenticationBottomRl == null) {
        break missingId;
      }

      id = 2131297556;
      ImageView authenticationImgDown = ViewBindings.findChildViewById(rootView, id);
      if (authenticationImgDown == null) {
        break missingId;
      }

      id = 2131297560;
      ImageView authenticationImgUp = ViewBindings.findChildViewById(rootView, id);
      if (authenticationImgUp == null) {
        break missingId;
      }

      id = 2131297641;
      TextView authenticationHintTv = ViewBindings.findChildViewById(rootView, id);
      if (authenticationHintTv == null) {
        break missingId;
      }

      id = 2131297642;
      LinearLayout llAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (llAuthentication == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // IpeCommonTitlebarLayoutBinding.bind runs only after the null test passes, and the
      // resulting binding object is what the title field keeps.
      IpeCommonTitlebarLayoutBinding binding_title = IpeCommonTitlebarLayoutBinding.bind(title);

      id = 2131299376;
      TextView legalPersonAuthTv1 = ViewBindings.findChildViewById(rootView, id);
      if (legalPersonAuthTv1 == null) {
        break missingId;
      }

      id = 2131299491;
      TextView legalPersonAuthTv2 = ViewBindings.findChildViewById(rootView, id);
      if (legalPersonAuthTv2 == null) {
        break missingId;
      }

      // legalPersonAuthTv3 is the last null-tested lookup; past here id is not reassigned, so a
      // failure message can only name one of the twenty-four checked views.
      id = 2131299833;
      TextView legalPersonAuthTv3 = ViewBindings.findChildViewById(rootView, id);
      if (legalPersonAuthTv3 == null) {
        break missingId;
      }

      // These thirteen lookups use R.id constants and no null test, so bind returns normally even
      // if one of them is absent, passing each lookup result unchanged into the constructor.
      LinearLayout uploadLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.company_auth_upload_layout);
      TextView uploadText = (TextView) ViewBindings.findChildViewById(rootView, R.id.company_auth_upload_text);
      EditText idInput = (EditText) ViewBindings.findChildViewById(rootView, R.id.company_auth_id_input);
      EditText phoneInput = (EditText) ViewBindings.findChildViewById(rootView, R.id.company_auth_phone_input);
      EditText nameInput = (EditText) ViewBindings.findChildViewById(rootView, R.id.company_auth_name_input);
      EditText addressInput = (EditText) ViewBindings.findChildViewById(rootView, R.id.company_auth_address_input);
      ImageView frontImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.company_auth_front_image);
      ImageView backImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.company_auth_back_image);
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, R.id.company_auth_label_text);
      TextView submitText = (TextView) ViewBindings.findChildViewById(rootView, R.id.company_auth_submit_text);
      TextView footerText2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.company_auth_footer_text2);
      TextView dateLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.company_auth_date_label);
      TextView idLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.company_auth_id_label);
      // The cast requires the inflated root to be a RelativeLayout; another type fails with
      // ClassCastException, not the missing-view message.
      return new ActivityCompanyAuthenticationBinding((RelativeLayout) rootView,
          authenticationTitleTv, agreementCb, authenticationCreditCodeTv, authenticationDateTv,
          authenticationDownTv, authenticationEmailTv, authenticationNameTv,
          authenticationPhoneTv, authenticationReachTv, authenticationUpTv,
          authenticationAddressEt, authenticationCreditCodeEt, authenticationNameEt,
          authenticationPhoneEt, authenticationWordTv, authenticationBottomRl,
          authenticationImgDown, authenticationImgUp, authenticationHintTv, llAuthentication,
          binding_title, legalPersonAuthTv1, legalPersonAuthTv2, legalPersonAuthTv3, uploadLayout, uploadText, idInput, phoneInput, nameInput, addressInput, frontImage, backImage, labelText, submitText, footerText2, dateLabel, idLabel);
    }
    // Example: if authenticationPhoneEt is absent, id was last set just before its lookup, so
    // getResourceName resolves that id and the thrown message ends with its package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
