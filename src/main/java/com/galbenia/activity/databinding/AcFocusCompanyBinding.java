/*
 * Binds the ac_focus_company layout: a frame container, a radio group with four buttons, and the
 * included title bar, all held in final fields. inflate builds the hierarchy and passes its root
 * to bind. bind looks up each required child in order and stops at the first one that is absent.
 * contentLayout is never looked up; it is the root LinearLayout itself.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class AcFocusCompanyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioButton radioButton3;

  @NonNull
  public final RadioButton radioButton4;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * When built by bind this is the same object as rootView, so changes made through either field
   * affect the same view.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final IpeCommonTitlebarLayoutBinding titlebar;

  public AcFocusCompanyBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull RadioButton radioButton1, @NonNull RadioButton radioButton2,
      @NonNull RadioButton radioButton3, @NonNull RadioButton radioButton4,
      @NonNull RadioGroup radioGroup, @NonNull LinearLayout contentLayout,
      @NonNull IpeCommonTitlebarLayoutBinding titlebar) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.radioGroup = radioGroup;
    this.contentLayout = contentLayout;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcFocusCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcFocusCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root its layout parameters from that
    // parent. The actual attach is left to the addView call below.
    View root = inflater.inflate(R.layout.ac_focus_company, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true. The one-argument inflate
      // avoids this by passing null together with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcFocusCompanyBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, R.id.frameLayout);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.radioButton1;
      // Each button is cast to RadioButton at its assignment, so a view with this id but a
      // different class throws ClassCastException rather than being reported as missing.
      RadioButton radioButton1 = ViewBindings.findChildViewById(rootView, R.id.radioButton1);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.radioButton2;
      RadioButton radioButton2 = ViewBindings.findChildViewById(rootView, R.id.radioButton2);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.radioButton3;
      RadioButton radioButton3 = ViewBindings.findChildViewById(rootView, R.id.radioButton3);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.radioButton4;
      RadioButton radioButton4 = ViewBindings.findChildViewById(rootView, R.id.radioButton4);
      if (radioButton4 == null) {
        break missingId;
      }

      // The buttons are resolved before their group. If both a button and the group are absent,
      // the button is the one reported.
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, R.id.radioGroup);
      if (radioGroup == null) {
        break missingId;
      }

      // Reusing the root needs no id and cannot yield null, so it sits outside the id bookkeeping.
      // The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.title;
      // Only the presence of the include's root is checked. Its children are resolved inside
      // IpeCommonTitlebarLayoutBinding.bind.
      View titlebar = ViewBindings.findChildViewById(rootView, R.id.title);
      if (titlebar == null) {
        break missingId;
      }
      IpeCommonTitlebarLayoutBinding binding_titlebar = IpeCommonTitlebarLayoutBinding.bind(titlebar);

      return new AcFocusCompanyBinding((LinearLayout) rootView, frameLayout, radioButton1,
          radioButton2, radioButton3, radioButton4, radioGroup, contentLayout, binding_titlebar);
    }
    // Example: if all four buttons are found but radioGroup is not, id still holds
    // R.id.radioGroup, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
