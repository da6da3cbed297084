/*
 * Holds typed references to the views of the ac_user_info_company layout, so callers can reach
 * them without their own lookups. Either inflate method builds the view tree from that layout and
 * passes its root to bind. bind finds each child by its R.id constant, wraps the view with id
 * title in an IpeCommonTitlebarLayoutBinding, and passes everything to the constructor, which only
 * stores the references. When one of the checked views is absent, bind stops at the first such
 * view and throws a NullPointerException naming its resource, and no binding is returned.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.auth.R;

/**
 * Every field is final and set once in the constructor, so each inflated or bound tree needs its
 * own binding instance.
 */
public final class AcUserInfoCompanyBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so the layout's top element must be a
   * LinearLayout or binding fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView keyTv;

  @NonNull
  public final ImageView picIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView valueTv;

  /**
   * value1 through value11 are checked in numeric order in bind, and each must be a
   * RelativeLayout, since the generic lookup result is cast to the declared type.
   */
  @NonNull
  public final RelativeLayout value1;

  @NonNull
  public final RelativeLayout value2;

  @NonNull
  public final RelativeLayout value3;

  @NonNull
  public final RelativeLayout value4;

  @NonNull
  public final RelativeLayout value5;

  @NonNull
  public final RelativeLayout value6;

  @NonNull
  public final RelativeLayout value7;

  @NonNull
  public final RelativeLayout value8;

  @NonNull
  public final RelativeLayout value9;

  @NonNull
  public final RelativeLayout value10;

  @NonNull
  public final RelativeLayout value11;

  /**
   * This field is not looked up by id: bind sets it to the root view itself, so valueLl and
   * rootView are the same object and changes through either affect the same layout.
   */
  @NonNull
  public final LinearLayout valueLl;

  /**
   * Wraps the view whose id is R.id.title, not an id named after this field; that view's own
   * children are reached through this nested binding.
   */
  @NonNull
  public final IpeCommonTitlebarLayoutBinding viewTop;

  /**
   * bind checks these TextViews in the order website, website1, website10, website11, website2
   * through website9, then website12, and that order decides which id a failure reports.
   */
  @NonNull
  public final TextView website;

  @NonNull
  public final TextView website1;

  @NonNull
  public final TextView website10;

  @NonNull
  public final TextView website11;

  @NonNull
  public final TextView website2;

  @NonNull
  public final TextView website3;

  @NonNull
  public final TextView website4;

  @NonNull
  public final TextView website5;

  @NonNull
  public final TextView website6;

  @NonNull
  public final TextView website7;

  @NonNull
  public final TextView website8;

  @NonNull
  public final TextView website9;

  @NonNull
  public final TextView website12;

  /**
   * rowThird through rowEleventh come from ids row_third through row_eleventh; for example,
   * rowThird is looked up with R.id.row_third.
   */
  @NonNull
  public final RelativeLayout rowThird;

  @NonNull
  public final RelativeLayout rowFourth;

  @NonNull
  public final RelativeLayout rowFifth;

  @NonNull
  public final RelativeLayout rowSixth;

  @NonNull
  public final RelativeLayout rowSeventh;

  @NonNull
  public final RelativeLayout rowEighth;

  @NonNull
  public final RelativeLayout rowNinth;

  @NonNull
  public final RelativeLayout rowEleventh;

  /**
   * addressText through creditCodeText and licenseImage come from ids prefixed user_company_; for
   * example, addressText is looked up with R.id.user_company_address_text.
   */
  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView establishDateText;

  @NonNull
  public final TextView registeredCapitalText;

  @NonNull
  public final TextView websiteText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView businessScopeText;

  @NonNull
  public final TextView creditCodeText;

  @NonNull
  public final ImageView licenseImage;

  /**
   * Stores each argument in the field of the same name and performs no lookups or checks of its
   * own; bind is the method here that finds the views and calls it.
   */
  public AcUserInfoCompanyBinding(@NonNull LinearLayout rootView, @NonNull TextView keyTv,
      @NonNull ImageView picIv, @NonNull TextView titleTv, @NonNull TextView valueTv,
      @NonNull RelativeLayout value1, @NonNull RelativeLayout value2,
      @NonNull RelativeLayout value3, @NonNull RelativeLayout value4,
      @NonNull RelativeLayout value5, @NonNull RelativeLayout value6,
      @NonNull RelativeLayout value7, @NonNull RelativeLayout value8,
      @NonNull RelativeLayout value9, @NonNull RelativeLayout value10,
      @NonNull RelativeLayout value11, @NonNull LinearLayout valueLl,
      @NonNull IpeCommonTitlebarLayoutBinding viewTop, @NonNull TextView website,
      @NonNull TextView website1, @NonNull TextView website10, @NonNull TextView website11,
      @NonNull TextView website2, @NonNull TextView website3, @NonNull TextView website4,
      @NonNull TextView website5, @NonNull TextView website6, @NonNull TextView website7,
      @NonNull TextView website8, @NonNull TextView website9, @NonNull TextView website12, @NonNull RelativeLayout rowThird, @NonNull RelativeLayout rowFourth, @NonNull RelativeLayout rowFifth, @NonNull RelativeLayout rowSixth, @NonNull RelativeLayout rowSeventh, @NonNull RelativeLayout rowEighth, @NonNull RelativeLayout rowNinth, @NonNull RelativeLayout rowEleventh, @NonNull TextView addressText, @NonNull TextView phoneText, @NonNull TextView establishDateText, @NonNull TextView registeredCapitalText, @NonNull TextView websiteText, @NonNull TextView statusText, @NonNull TextView remarkText, @NonNull TextView businessScopeText, @NonNull TextView creditCodeText, @NonNull ImageView licenseImage) {
    // Many parameters share a type, so a swapped pair in the call from bind would still compile
    // but would bind the wrong view; the argument order there must match this list.
    this.rootView = rootView;
    this.keyTv = keyTv;
    this.picIv = picIv;
    this.titleTv = titleTv;
    this.valueTv = valueTv;
    this.value1 = value1;
    this.value2 = value2;
    this.value3 = value3;
    this.value4 = value4;
    this.value5 = value5;
    this.value6 = value6;
    this.value7 = value7;
    this.value8 = value8;
    this.value9 = value9;
    this.value10 = value10;
    this.value11 = value11;
    this.valueLl = valueLl;
    this.viewTop = viewTop;
    this.website = website;
    this.website1 = website1;
    this.website10 = website10;
    this.website11 = website11;
    this.website2 = website2;
    this.website3 = website3;
    this.website4 = website4;
    this.website5 = website5;
    this.website6 = website6;
    this.website7 = website7;
    this.website8 = website8;
    this.website9 = website9;
    this.website12 = website12;
    this.rowThird = rowThird;
    this.rowFourth = rowFourth;
    this.rowFifth = rowFifth;
    this.rowSixth = rowSixth;
    this.rowSeventh = rowSeventh;
    this.rowEighth = rowEighth;
    this.rowNinth = rowNinth;
    this.rowEleventh = rowEleventh;
    this.addressText = addressText;
    this.phoneText = phoneText;
    this.establishDateText = establishDateText;
    this.registeredCapitalText = registeredCapitalText;
    this.websiteText = websiteText;
    this.statusText = statusText;
    this.remarkText = remarkText;
    this.businessScopeText = businessScopeText;
    this.creditCodeText = creditCodeText;
    this.licenseImage = licenseImage;
  }

  /**
   * Returns LinearLayout, which is narrower than the View declared by ViewBinding, so the result
   * can be used as a LinearLayout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes produce no LayoutParams and the view is not
   * attached; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static AcUserInfoCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only so that the root's layout_ attributes become the
   * parent's LayoutParams, and addView below does the attaching. When attachToParent is true,
   * parent must not be null, because addView is called on it.
   */
  @NonNull
  public static AcUserInfoCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself; with true it would return parent,
    // and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.ac_user_info_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a tree that already exists. ViewBindings.findChildViewById searches the children of
   * rootView and their descendants, and its generic result is cast to the declared local type, so
   * a view of the wrong class throws ClassCastException rather than NullPointerException.
   */
  @NonNull
  public static AcUserInfoCompanyBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // Every break must follow an assignment to id, since the code after this block reads id for
    // its message; a new required view needs the same assign, find and check steps.
    missingId: {
      // For example, if keyTv is found but the layout has no picIv, id holds R.id.picIv at the
      // break, the exception names that resource, and the views after it are never searched.
      id = R.id.keyTv;
      TextView keyTv = ViewBindings.findChildViewById(rootView, id);
      if (keyTv == null) {
        break missingId;
      }

      id = R.id.picIv;
      ImageView picIv = ViewBindings.findChildViewById(rootView, id);
      if (picIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.valueTv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      id = R.id.value1;
      RelativeLayout value1 = ViewBindings.findChildViewById(rootView, id);
      if (value1 == null) {
        break missingId;
      }

      id = R.id.value2;
      RelativeLayout value2 = ViewBindings.findChildViewById(rootView, id);
      if (value2 == null) {
        break missingId;
      }

      id = R.id.value3;
      RelativeLayout value3 = ViewBindings.findChildViewById(rootView, id);
      if (value3 == null) {
        break missingId;
      }

      id = R.id.value4;
      RelativeLayout value4 = ViewBindings.findChildViewById(rootView, id);
      if (value4 == null) {
        break missingId;
      }

      id = R.id.value5;
      RelativeLayout value5 = ViewBindings.findChildViewById(rootView, id);
      if (value5 == null) {
        break missingId;
      }

      id = R.id.value6;
      RelativeLayout value6 = ViewBindings.findChildViewById(rootView, id);
      if (value6 == null) {
        break missingId;
      }

      id = R.id.value7;
      RelativeLayout value7 = ViewBindings.findChildViewById(rootView, id);
      if (value7 == null) {
        break missingId;
      }

      id = R.id.value8;
      RelativeLayout value8 = ViewBindings.findChildViewById(rootView, id);
      if (value8 == null) {
        break missingId;
      }

      id = R.id.value9;
      RelativeLayout value9 = ViewBindings.findChildViewById(rootView, id);
      if (value9 == null) {
        break missingId;
      }

      id = R.id.value10;
      RelativeLayout value10 = ViewBindings.findChildViewById(rootView, id);
      if (value10 == null) {
        break missingId;
      }

      id = R.id.value11;
      RelativeLayout value11 = ViewBindings.findChildViewById(rootView, id);
      if (value11 == null) {
        break missingId;
      }

      // valueLl needs no check because it is the root itself; if the root is not a LinearLayout,
      // this cast throws ClassCastException before any later lookup runs.
      LinearLayout valueLl = (LinearLayout) rootView;

      // Only the presence of the title view is checked here; its inner views are bound by
      // IpeCommonTitlebarLayoutBinding.bind, and any exception from that call leaves this method
      // at once.
      id = R.id.title;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }
      IpeCommonTitlebarLayoutBinding binding_viewTop = IpeCommonTitlebarLayoutBinding.bind(viewTop);

      id = R.id.website;
      TextView website = ViewBindings.findChildViewById(rootView, id);
      if (website == null) {
        break missingId;
      }

      id = R.id.website1;
      TextView website1 = ViewBindings.findChildViewById(rootView, id);
      if (website1 == null) {
        break missingId;
      }

      // Because website10 is checked before website2, a layout missing both reports website10.
      id = R.id.website10;
      TextView website10 = ViewBindings.findChildViewById(rootView, id);
      if (website10 == null) {
        break missingId;
      }

      id = R.id.website11;
      TextView website11 = ViewBindings.findChildViewById(rootView, id);
      if (website11 == null) {
        break missingId;
      }

      id = R.id.website2;
      TextView website2 = ViewBindings.findChildViewById(rootView, id);
      if (website2 == null) {
        break missingId;
      }

      id = R.id.website3;
      TextView website3 = ViewBindings.findChildViewById(rootView, id);
      if (website3 == null) {
        break missingId;
      }

      id = R.id.website4;
      TextView website4 = ViewBindings.findChildViewById(rootView, id);
      if (website4 == null) {
        break missingId;
      }

      id = R.id.website5;
      TextView website5 = ViewBindings.findChildViewById(rootView, id);
      if (website5 == null) {
        break missingId;
      }

      id = R.id.website6;
      TextView website6 = ViewBindings.findChildViewById(rootView, id);
      if (website6 == null) {
        break missingId;
      }

      id = R.id.website7;
      TextView website7 = ViewBindings.findChildViewById(rootView, id);
      if (website7 == null) {
        break missingId;
      }

      id = R.id.website8;
      TextView website8 = ViewBindings.findChildViewById(rootView, id);
      if (website8 == null) {
        break missingId;
      }

      id = R.id.website9;
      TextView website9 = ViewBindings.findChildViewById(rootView, id);
      if (website9 == null) {
        break missingId;
      }

      // This id is an R.id constant, so it keeps pointing at the same view when resource ids are
      // regenerated.
      id = R.id.website12;
      TextView website12 = ViewBindings.findChildViewById(rootView, id);
      if (website12 == null) {
        break missingId;
      }

      // From here on, each lookup passes its R.id constant directly and leaves id unchanged, so id
      // keeps R.id.website12 from the last checked view.
      RelativeLayout rowThird = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.row_third);

      RelativeLayout rowFourth = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.row_fourth);

      RelativeLayout rowFifth = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.row_fifth);

      RelativeLayout rowSixth = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.row_sixth);

      RelativeLayout rowSeventh = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.row_seventh);

      RelativeLayout rowEighth = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.row_eighth);

      RelativeLayout rowNinth = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.row_ninth);

      RelativeLayout rowEleventh = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.row_eleventh);

      TextView addressText = (TextView) ViewBindings.findChildViewById(rootView, R.id.user_company_address_text);

      TextView phoneText = (TextView) ViewBindings.findChildViewById(rootView, R.id.user_company_phone_text);

      TextView establishDateText = (TextView) ViewBindings.findChildViewById(rootView, R.id.user_company_establish_date_text);

      TextView registeredCapitalText = (TextView) ViewBindings.findChildViewById(rootView, R.id.user_company_registered_capital_text);

      TextView websiteText = (TextView) ViewBindings.findChildViewById(rootView, R.id.user_company_website_text);

      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, R.id.user_company_status_text);

      TextView remarkText = (TextView) ViewBindings.findChildViewById(rootView, R.id.user_company_remark_text);

      TextView businessScopeText = (TextView) ViewBindings.findChildViewById(rootView, R.id.user_company_business_scope_text);

      TextView creditCodeText = (TextView) ViewBindings.findChildViewById(rootView, R.id.user_company_credit_code_text);

      ImageView licenseImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.user_company_license_image);

      // The root is cast again for the rootView field, which is the same object as valueLl.
      return new AcUserInfoCompanyBinding((LinearLayout) rootView, keyTv, picIv, titleTv, valueTv,
          value1, value2, value3, value4, value5, value6, value7, value8, value9, value10, value11,
          valueLl, binding_viewTop, website, website1, website10, website11, website2, website3,
          website4, website5, website6, website7, website8, website9, website12, rowThird, rowFourth, rowFifth, rowSixth, rowSeventh, rowEighth, rowNinth, rowEleventh, addressText, phoneText, establishDateText, registeredCapitalText, websiteText, statusText, remarkText, businessScopeText, creditCodeText, licenseImage);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name so the message shows a readable resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
