/*
 * Binds the views of the ipe_audit_rules_dialog_layout resource to typed fields. inflate builds
 * the view tree and hands its root to bind. bind looks up six required children by id and passes
 * them, with the LinearLayout root, to the private constructor. Instances come only through bind,
 * so every public field is non-null once an instance exists. A missing child stops construction
 * with an exception.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeAuditRulesDialogLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to LinearLayout, so the layout's root must be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgVillage;

  @NonNull
  public final TextView tvAboutDes;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVillageContent;

  @NonNull
  public final TextView tvVillageDes;

  @NonNull
  public final TextView tvVillageType;

  private IpeAuditRulesDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgVillage, @NonNull TextView tvAboutDes, @NonNull TextView tvTitle,
      @NonNull TextView tvVillageContent, @NonNull TextView tvVillageDes,
      @NonNull TextView tvVillageType) {
    this.rootView = rootView;
    this.imgVillage = imgVillage;
    this.tvAboutDes = tvAboutDes;
    this.tvTitle = tvTitle;
    this.tvVillageContent = tvVillageContent;
    this.tvVillageDes = tvVillageDes;
    this.tvVillageType = tvVillageType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeAuditRulesDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeAuditRulesDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent's layout params while leaving
    // attachment to the explicit addView below; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.ipe_audit_rules_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeAuditRulesDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first missing
    // view's id in this order; for example, if tv_title and tv_village_type are both absent,
    // tv_title is the one reported.
    missingId: {
      id = R.id.img_village;
      ImageView imgVillage = ViewBindings.findChildViewById(rootView, id);
      if (imgVillage == null) {
        break missingId;
      }

      id = R.id.tv_about_des;
      TextView tvAboutDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutDes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_village_content;
      TextView tvVillageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVillageContent == null) {
        break missingId;
      }

      id = R.id.tv_village_des;
      TextView tvVillageDes = ViewBindings.findChildViewById(rootView, id);
      if (tvVillageDes == null) {
        break missingId;
      }

      id = R.id.tv_village_type;
      TextView tvVillageType = ViewBindings.findChildViewById(rootView, id);
      if (tvVillageType == null) {
        break missingId;
      }

      return new IpeAuditRulesDialogLayoutBinding((LinearLayout) rootView, imgVillage, tvAboutDes,
          tvTitle, tvVillageContent, tvVillageDes, tvVillageType);
    }
    // Turns the numeric id into its resource name so the message names the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
