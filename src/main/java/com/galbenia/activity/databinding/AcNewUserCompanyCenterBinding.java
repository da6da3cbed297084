/*
 * Binds the ac_new_user_company_center layout to typed fields, so callers reach its views without
 * repeated lookups. Either inflate overload builds the view tree and hands it to bind. bind looks
 * up each of fifteen required ids in a fixed order and, once all are found, passes them with the
 * root to the private constructor. A missing id stops the lookups and raises a
 * NullPointerException naming that id, so a binding either holds every view or is never created.
 * The fields are final and set once, so the object mirrors only the tree it was bound to.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.ExtraListView;
import com.galbenia.activity.R;

public final class AcNewUserCompanyCenterBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is private and exposed through getRoot to meet the ViewBinding
   * contract.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and the other public fields are the children found under the root; each is non-null once
   * construction succeeds, because bind refuses to build the object otherwise.
   */
  @NonNull
  public final TextView companyFocusTabel;

  @NonNull
  public final TextView companyMsgCountFeedback;

  @NonNull
  public final TextView companyMsgCountGca;

  @NonNull
  public final TextView companyMsgCountRecord;

  @NonNull
  public final TextView companyMsgPushFeedback;

  @NonNull
  public final TextView companyMsgPushGca;

  @NonNull
  public final TextView companyMsgPushRecord;

  @NonNull
  public final ImageButton ibtnBack;

  @NonNull
  public final ExtraListView listView;

  @NonNull
  public final Button userCompanyFeedback;

  @NonNull
  public final ImageView userCompanyHeader;

  @NonNull
  public final ImageView userCompanyHeaderBackgournd;

  @NonNull
  public final TextView userCompanyIndustryName;

  @NonNull
  public final TextView userCompanyName;

  @NonNull
  public final Button userLogout;

  /**
   * Private, so instances come only through bind, which has already checked every argument; the
   * constructor only stores references and does no lookups.
   */
  private AcNewUserCompanyCenterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView companyFocusTabel, @NonNull TextView companyMsgCountFeedback,
      @NonNull TextView companyMsgCountGca, @NonNull TextView companyMsgCountRecord,
      @NonNull TextView companyMsgPushFeedback, @NonNull TextView companyMsgPushGca,
      @NonNull TextView companyMsgPushRecord, @NonNull ImageButton ibtnBack,
      @NonNull ExtraListView listView, @NonNull Button userCompanyFeedback,
      @NonNull ImageView userCompanyHeader, @NonNull ImageView userCompanyHeaderBackgournd,
      @NonNull TextView userCompanyIndustryName, @NonNull TextView userCompanyName,
      @NonNull Button userLogout) {
    this.rootView = rootView;
    this.companyFocusTabel = companyFocusTabel;
    this.companyMsgCountFeedback = companyMsgCountFeedback;
    this.companyMsgCountGca = companyMsgCountGca;
    this.companyMsgCountRecord = companyMsgCountRecord;
    this.companyMsgPushFeedback = companyMsgPushFeedback;
    this.companyMsgPushGca = companyMsgPushGca;
    this.companyMsgPushRecord = companyMsgPushRecord;
    this.ibtnBack = ibtnBack;
    this.listView = listView;
    this.userCompanyFeedback = userCompanyFeedback;
    this.userCompanyHeader = userCompanyHeader;
    this.userCompanyHeaderBackgournd = userCompanyHeaderBackgournd;
    this.userCompanyIndustryName = userCompanyIndustryName;
    this.userCompanyName = userCompanyName;
    this.userLogout = userLogout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcNewUserCompanyCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcNewUserCompanyCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, because LayoutInflater
    // would then return the parent instead of the inflated view, and bind needs the layout's own
    // root. Passing parent still lets the inflater derive layout params for the root.
    View root = inflater.inflate(R.layout.ac_new_user_company_center, parent, false);
    // Attaching is done by hand after inflation, and addView is called on parent directly, so
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcNewUserCompanyCenterBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; when a lookup fails it still names the failing view,
    // which the throw below reports.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the throw, so the
    // first missing id wins and no later lookups run. For example, if user_logout is the only
    // absent id, the fourteen earlier lookups succeed, id ends as R.id.user_logout, and the
    // message names that entry.
    missingId: {
      id = R.id.company_focus_tabel;
      TextView companyFocusTabel = ViewBindings.findChildViewById(rootView, id);
      if (companyFocusTabel == null) {
        break missingId;
      }

      id = R.id.company_msg_count_feedback;
      TextView companyMsgCountFeedback = ViewBindings.findChildViewById(rootView, id);
      if (companyMsgCountFeedback == null) {
        break missingId;
      }

      id = R.id.company_msg_count_gca;
      TextView companyMsgCountGca = ViewBindings.findChildViewById(rootView, id);
      if (companyMsgCountGca == null) {
        break missingId;
      }

      id = R.id.company_msg_count_record;
      TextView companyMsgCountRecord = ViewBindings.findChildViewById(rootView, id);
      if (companyMsgCountRecord == null) {
        break missingId;
      }

      id = R.id.company_msg_push_feedback;
      TextView companyMsgPushFeedback = ViewBindings.findChildViewById(rootView, id);
      if (companyMsgPushFeedback == null) {
        break missingId;
      }

      id = R.id.company_msg_push_gca;
      TextView companyMsgPushGca = ViewBindings.findChildViewById(rootView, id);
      if (companyMsgPushGca == null) {
        break missingId;
      }

      id = R.id.company_msg_push_record;
      TextView companyMsgPushRecord = ViewBindings.findChildViewById(rootView, id);
      if (companyMsgPushRecord == null) {
        break missingId;
      }

      id = R.id.ibtn_back;
      ImageButton ibtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ibtnBack == null) {
        break missingId;
      }

      id = R.id.list_view;
      ExtraListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.user_company_feedback;
      Button userCompanyFeedback = ViewBindings.findChildViewById(rootView, id);
      if (userCompanyFeedback == null) {
        break missingId;
      }

      id = R.id.user_company_header;
      ImageView userCompanyHeader = ViewBindings.findChildViewById(rootView, id);
      if (userCompanyHeader == null) {
        break missingId;
      }

      id = R.id.user_company_header_backgournd;
      ImageView userCompanyHeaderBackgournd = ViewBindings.findChildViewById(rootView, id);
      if (userCompanyHeaderBackgournd == null) {
        break missingId;
      }

      id = R.id.user_company_industry_name;
      TextView userCompanyIndustryName = ViewBindings.findChildViewById(rootView, id);
      if (userCompanyIndustryName == null) {
        break missingId;
      }

      id = R.id.user_company_name;
      TextView userCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (userCompanyName == null) {
        break missingId;
      }

      id = R.id.user_logout;
      Button userLogout = ViewBindings.findChildViewById(rootView, id);
      if (userLogout == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type fails
      // here with ClassCastException rather than the missing-view exception.
      return new AcNewUserCompanyCenterBinding((LinearLayout) rootView, companyFocusTabel,
          companyMsgCountFeedback, companyMsgCountGca, companyMsgCountRecord,
          companyMsgPushFeedback, companyMsgPushGca, companyMsgPushRecord, ibtnBack, listView,
          userCompanyFeedback, userCompanyHeader, userCompanyHeaderBackgournd,
          userCompanyIndustryName, userCompanyName, userLogout);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
