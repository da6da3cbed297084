/*
 * Binds the userinfo_shaishai_layout tree, a LinearLayout root, to twelve TextView fields. inflate
 * creates the tree and forwards its root to bind, and bind may also be given a root built
 * elsewhere. bind looks up the twelve IDs one after another in declaration order; if any is
 * missing it stops there and throws a NullPointerException naming that ID. Otherwise it passes all
 * twelve views to the private constructor, so every field of a returned binding is set.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class UserinfoShaishaiLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvNickName;

  /**
   * Looked up under tv_name, separate from tvUserName under tv_user_name; bind fails unless both
   * exist.
   */
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUserType;

  @NonNull
  public final TextView tvRegTime;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvBlueAccount;

  /**
   * Distinct from tvUserType: id_user_type and tv_user_type are two separate views, and bind
   * requires both.
   */
  @NonNull
  public final TextView idUserType;

  @NonNull
  public final TextView idUserRegisterTime;

  @NonNull
  public final TextView tvWetScore;

  @NonNull
  public final TextView idIndividualResume;

  private UserinfoShaishaiLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView
      tvNickName, @NonNull TextView tvName, @NonNull TextView
      tvUserType, @NonNull TextView tvRegTime, @NonNull TextView
      tvScore, @NonNull TextView tvIntro, @NonNull TextView
      tvUserName, @NonNull TextView tvBlueAccount, @NonNull
      TextView idUserType, @NonNull TextView idUserRegisterTime,
      @NonNull TextView tvWetScore, @NonNull TextView
      idIndividualResume) {
    this.rootView = rootView;
    this.tvNickName = tvNickName;
    this.tvName = tvName;
    this.tvUserType = tvUserType;
    this.tvRegTime = tvRegTime;
    this.tvScore = tvScore;
    this.tvIntro = tvIntro;
    this.tvUserName = tvUserName;
    this.tvBlueAccount = tvBlueAccount;
    this.idUserType = idUserType;
    this.idUserRegisterTime = idUserRegisterTime;
    this.tvWetScore = tvWetScore;
    this.idIndividualResume = idIndividualResume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserinfoShaishaiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserinfoShaishaiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns this layout's own LinearLayout root for bind, and passing the parent
    // still lets the XML layout params be built; addView attaches the root only when
    // attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.userinfo_shaishai_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserinfoShaishaiLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the error below names the first view not found; if tv_score
    // and tv_wet_score are both missing, the message reports tv_score, which is checked fifth, and
    // the lookups after it never run.
    missingId: {
      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_user_type;
      TextView tvUserType = ViewBindings.findChildViewById(rootView, id);
      if (tvUserType == null) {
        break missingId;
      }

      id = R.id.tv_reg_time;
      TextView tvRegTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRegTime == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_blue_account;
      TextView tvBlueAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvBlueAccount == null) {
        break missingId;
      }

      id = R.id.id_user_type;
      TextView idUserType = ViewBindings.findChildViewById(rootView, id);
      if (idUserType == null) {
        break missingId;
      }

      id = R.id.id_user_register_time;
      TextView idUserRegisterTime = ViewBindings.findChildViewById(rootView, id);
      if (idUserRegisterTime == null) {
        break missingId;
      }

      id = R.id.tv_wet_score;
      TextView tvWetScore = ViewBindings.findChildViewById(rootView, id);
      if (tvWetScore == null) {
        break missingId;
      }

      id = R.id.id_individual_resume;
      TextView idIndividualResume = ViewBindings.findChildViewById(rootView, id);
      if (idIndividualResume == null) {
        break missingId;
      }

      // The root is cast only after all twelve views are found; a root of another type throws
      // ClassCastException rather than the missing-ID error.
      return new UserinfoShaishaiLayoutBinding((LinearLayout) rootView, tvNickName, tvName,
          tvUserType, tvRegTime, tvScore, tvIntro, tvUserName, tvBlueAccount, idUserType,
          idUserRegisterTime, tvWetScore, idIndividualResume);
    }
    // getResourceName converts the failing numeric ID into its readable package:id/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
