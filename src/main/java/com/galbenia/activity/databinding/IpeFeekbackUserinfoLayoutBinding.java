/*
 * Wraps the views of the ipe_feekback_userinfo_layout layout in final fields, so callers reach
 * them without doing their own lookups. Both inflate overloads end in bind. bind finds the four
 * child views by id and then either builds the binding or throws. The private constructor is
 * reached only from bind, so every field of a returned binding is non-null.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeFeekbackUserinfoLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree. getRoot hands it back so a caller can add it to a screen or a list.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCompany;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final TextView tvFeedbackNum;

  @NonNull
  public final TextView tvUserName;

  private IpeFeekbackUserinfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCompany, @NonNull ImageView imgHead, @NonNull TextView tvFeedbackNum,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.imgCompany = imgCompany;
    this.imgHead = imgHead;
    this.tvFeedbackNum = tvFeedbackNum;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeFeekbackUserinfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeFeekbackUserinfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent supply layout params to the inflated root without attaching
    // it. Attaching is done by hand below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.ipe_feekback_userinfo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeFeekbackUserinfoLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.img_company;
      ImageView imgCompany = ViewBindings.findChildViewById(rootView, id);
      if (imgCompany == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.tv_feedback_num;
      TextView tvFeedbackNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackNum == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new IpeFeekbackUserinfoLayoutBinding((ConstraintLayout) rootView, imgCompany, imgHead,
          tvFeedbackNum, tvUserName);
    }
    // id still holds the id of the lookup that failed. For example, if img_company is found but
    // img_head is not, the message names img_head.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
