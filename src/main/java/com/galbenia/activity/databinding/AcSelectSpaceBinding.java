/*
 * Wraps an inflated layout whose root is a ConstraintLayout, exposing a radio group with three
 * buttons, a label, a list, a SideBar and a nested title-bar binding. The inflate overloads load
 * the layout and pass the root to bind, which finds each child by ID in a fixed order and builds
 * the binding only after every lookup succeeds. The container field is the root itself, not a
 * separate child. A missing child makes bind throw NullPointerException naming that child's
 * resource.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.citylist.SideBar;
import com.mobile.auth.R;

public final class AcSelectSpaceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root once and passes it to the constructor both as
   * root and as container.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioButton radioButton3;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * SideBar is a custom view type from another package; bind assigns the generic lookup result
   * straight to this type.
   */
  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final IpeCommonTitlebarLayoutBinding titleBar;

  /**
   * Parameter order differs from the field order (textView and container come before
   * recyclerView), so direct callers must follow this signature.
   */
  public AcSelectSpaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton radioButton1, @NonNull RadioButton radioButton2,
      @NonNull RadioButton radioButton3, @NonNull RadioGroup radioGroup,
      @NonNull TextView textView, @NonNull ConstraintLayout container,
      @NonNull RecyclerView recyclerView, @NonNull SideBar sideBar,
      @NonNull IpeCommonTitlebarLayoutBinding titleBar) {
    this.rootView = rootView;
    this.container = container;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioGroup = radioGroup;
    this.recyclerView = recyclerView;
    this.sideBar = sideBar;
    this.textView = textView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcSelectSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcSelectSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so a given parent only supplies layout parameters; attaching below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(2131492941, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcSelectSpaceBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // Each lookup sets id first, so a break out of this labeled block leaves id at the ID of the
    // missing view for the error below.
    missingId: {
      id = 2131296444;
      RadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = 2131296445;
      RadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = 2131296446;
      RadioButton radioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = 2131296447;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = 2131296922;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // This cast happens midway through the lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException here and any missing recyclerView, sideBar or title view is
      // never reported.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = 2131298810;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131299127;
      // findChildViewById returns its generic type, so the cast to SideBar happens at this
      // assignment; a view with this ID of another class would throw ClassCastException here
      // rather than take the missing-view path.
      SideBar sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      // Uses the ID from the imported R class; the found view is wrapped by
      // IpeCommonTitlebarLayoutBinding.bind before the binding is built.
      id = R.id.title;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      IpeCommonTitlebarLayoutBinding binding_titleBar = IpeCommonTitlebarLayoutBinding.bind(titleBar);

      // Reached only when all eight lookups succeed; the root was already cast above, so this
      // second cast cannot fail.
      return new AcSelectSpaceBinding((ConstraintLayout) rootView, radioButton1, radioButton2,
          radioButton3, radioGroup, textView, container, recyclerView, sideBar, binding_titleBar);
    }
    // Resolves the failing ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
