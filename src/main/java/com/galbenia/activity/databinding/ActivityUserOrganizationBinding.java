/*
 * Binds the views of the activity_user_organization layout, whose root is a ConstraintLayout, into
 * final fields. inflate produces the view tree and passes it to bind, which looks up each of
 * fourteen ids in a fixed order and throws, naming the first one that is missing. The view with id
 * title is not stored as a view: bind hands it to IpeCommonTitlebarLayoutBinding.bind and keeps
 * the object that call returns in the title field. The finished binding only holds references and
 * is not changed after construction.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class ActivityUserOrganizationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ConstraintLayout cltCenter;

  @NonNull
  public final ConstraintLayout cltType;

  @NonNull
  public final TextView label;

  /**
   * Kept as a plain View, so any view class with id line1 passes; bind checks only that it is
   * present.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final RelativeLayout rltBottom;

  @NonNull
  public final RelativeLayout rltNgo;

  @NonNull
  public final TextView showLabel;

  @NonNull
  public final RadioGroup showSelector;

  /**
   * This and showUserNameAndOrg are looked up from the root, not from showSelector, so bind does
   * not check that they sit inside that RadioGroup.
   */
  @NonNull
  public final RadioButton showUserName;

  @NonNull
  public final RadioButton showUserNameAndOrg;

  /**
   * Holds the nested binding built from the title view, not the view itself. Although it uses the
   * same R.id.title, it is a different type from the TextView field named title in
   * ActivityUserNewsCenterBinding.
   */
  @NonNull
  public final IpeCommonTitlebarLayoutBinding title;

  @NonNull
  public final TextView tvOrganization;

  @NonNull
  public final TextView tvSelectCorporation;

  /**
   * Receives the nested title binding already built, so construction does no lookups.
   */
  private ActivityUserOrganizationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull ConstraintLayout cltCenter,
      @NonNull ConstraintLayout cltType, @NonNull TextView label, @NonNull View line1,
      @NonNull RelativeLayout rltBottom, @NonNull RelativeLayout rltNgo,
      @NonNull TextView showLabel, @NonNull RadioGroup showSelector,
      @NonNull RadioButton showUserName, @NonNull RadioButton showUserNameAndOrg,
      @NonNull IpeCommonTitlebarLayoutBinding title, @NonNull TextView tvOrganization,
      @NonNull TextView tvSelectCorporation) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cltCenter = cltCenter;
    this.cltType = cltType;
    this.label = label;
    this.line1 = line1;
    this.rltBottom = rltBottom;
    this.rltNgo = rltNgo;
    this.showLabel = showLabel;
    this.showSelector = showSelector;
    this.showUserName = showUserName;
    this.showUserNameAndOrg = showUserNameAndOrg;
    this.title = title;
    this.tvOrganization = tvOrganization;
    this.tvSelectCorporation = tvSelectCorporation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; when attachToParent is true, the root is added below, and parent
    // must then be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_user_organization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws while the root stays added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityUserOrganizationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Lookups stop at the first failure; for example, if clt_type is absent, btn_confirm and
      // clt_center have been found, the error names clt_type, and label through
      // tv_select_corporation are never searched.
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.clt_center;
      ConstraintLayout cltCenter = ViewBindings.findChildViewById(rootView, id);
      if (cltCenter == null) {
        break missingId;
      }

      id = R.id.clt_type;
      ConstraintLayout cltType = ViewBindings.findChildViewById(rootView, id);
      if (cltType == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.rlt_bottom;
      RelativeLayout rltBottom = ViewBindings.findChildViewById(rootView, id);
      if (rltBottom == null) {
        break missingId;
      }

      id = R.id.rlt_ngo;
      RelativeLayout rltNgo = ViewBindings.findChildViewById(rootView, id);
      if (rltNgo == null) {
        break missingId;
      }

      id = R.id.show_label;
      TextView showLabel = ViewBindings.findChildViewById(rootView, id);
      if (showLabel == null) {
        break missingId;
      }

      id = R.id.show_selector;
      RadioGroup showSelector = ViewBindings.findChildViewById(rootView, id);
      if (showSelector == null) {
        break missingId;
      }

      id = R.id.show_user_name;
      RadioButton showUserName = ViewBindings.findChildViewById(rootView, id);
      if (showUserName == null) {
        break missingId;
      }

      id = R.id.show_user_name_and_org;
      RadioButton showUserNameAndOrg = ViewBindings.findChildViewById(rootView, id);
      if (showUserNameAndOrg == null) {
        break missingId;
      }

      id = R.id.title;
      // Looked up as a plain View because only the nested binding built from it is stored; a null
      // here breaks out like any other missing view.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Runs before tv_organization is checked, so the nested bind happens even if a later view
      // turns out to be missing. Any exception thrown inside it propagates unchanged instead of
      // going through the missing-view message below.
      IpeCommonTitlebarLayoutBinding binding_title = IpeCommonTitlebarLayoutBinding.bind(title);

      id = R.id.tv_organization;
      TextView tvOrganization = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganization == null) {
        break missingId;
      }

      id = R.id.tv_select_corporation;
      TextView tvSelectCorporation = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCorporation == null) {
        break missingId;
      }

      // The root is cast only after all fourteen lookups pass; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ActivityUserOrganizationBinding((ConstraintLayout) rootView, btnConfirm, cltCenter,
          cltType, label, line1, rltBottom, rltNgo, showLabel, showSelector, showUserName,
          showUserNameAndOrg, binding_title, tvOrganization, tvSelectCorporation);
    }
    // The id still holds the failed lookup, and its resource name, in package:id/entry form, ends
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
