/*
 * Gives typed access to the activity_apply_feedback layout, whose root must be a RelativeLayout.
 * inflate builds the tree from that layout and passes the root to bind. bind looks up thirteen
 * required children in a fixed order, wraps the title view in IpeCommonTitlebarLayoutBinding and
 * passes everything to the constructor. The first child not found ends bind with a
 * NullPointerException that names its resource, so bind never returns a binding with one of those
 * children missing.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.auth.R;

/**
 * All fields are final and set only by the constructor, so a binding stays tied to the tree it was
 * built from.
 */
public final class ActivityApplyFeedbackBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The view with id check must be a CheckBox, since the lookup result is cast to that type and
   * any other class throws ClassCastException.
   */
  @NonNull
  public final CheckBox check;

  @NonNull
  public final TextView contentNumTv;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  /**
   * issue1 and issue2 are checked before issueRg, so a layout missing a button and the group
   * reports the button.
   */
  @NonNull
  public final RadioButton issue1;

  @NonNull
  public final RadioButton issue2;

  @NonNull
  public final RadioGroup issueRg;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  /**
   * Wraps the view with id title; its inner views belong to the IpeCommonTitlebarLayoutBinding.
   */
  @NonNull
  public final IpeCommonTitlebarLayoutBinding title;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTips;

  /**
   * Stores arguments as given. There are two ImageViews, two RadioButtons, two LinearLayouts and
   * three TextViews among the parameters, so the order in the call from bind must match this list
   * or views end up in the wrong fields.
   */
  public ActivityApplyFeedbackBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox check,
      @NonNull TextView contentNumTv, @NonNull EditText editContent, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull RadioButton issue1, @NonNull RadioButton issue2,
      @NonNull RadioGroup issueRg, @NonNull LinearLayout layout1, @NonNull LinearLayout layout2,
      @NonNull IpeCommonTitlebarLayoutBinding title, @NonNull TextView tvSubmit,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.check = check;
    this.contentNumTv = contentNumTv;
    this.editContent = editContent;
    this.image1 = image1;
    this.image2 = image2;
    this.issue1 = issue1;
    this.issue2 = issue2;
    this.issueRg = issueRg;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.title = title;
    this.tvSubmit = tvSubmit;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; addView below does the attaching, and parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_apply_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyFeedbackBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // For example, if check, contentNum_tv and edit_content are found but image1 is absent, id is
    // R.id.image1 at the break, and image2 and the later views are never searched.
    missingId: {
      id = R.id.check;
      CheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.contentNum_tv;
      TextView contentNumTv = ViewBindings.findChildViewById(rootView, id);
      if (contentNumTv == null) {
        break missingId;
      }

      id = R.id.edit_content;
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.issue1;
      RadioButton issue1 = ViewBindings.findChildViewById(rootView, id);
      if (issue1 == null) {
        break missingId;
      }

      id = R.id.issue2;
      RadioButton issue2 = ViewBindings.findChildViewById(rootView, id);
      if (issue2 == null) {
        break missingId;
      }

      id = R.id.issue_rg;
      RadioGroup issueRg = ViewBindings.findChildViewById(rootView, id);
      if (issueRg == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IpeCommonTitlebarLayoutBinding binding_title = IpeCommonTitlebarLayoutBinding.bind(title);

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after every child was found, so a root of another
      // type throws ClassCastException at this point.
      return new ActivityApplyFeedbackBinding((RelativeLayout) rootView, check, contentNumTv,
          editContent, image1, image2, issue1, issue2, issueRg, layout1, layout2, binding_title,
          tvSubmit, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
