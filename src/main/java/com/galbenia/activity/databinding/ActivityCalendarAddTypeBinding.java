/*
 * Wraps the views of the activity_calendar_add_type layout, whose root is a LinearLayout, in one
 * holder with typed fields for its four checkboxes, a text field and a submit button. Callers
 * either inflate the layout through one of the inflate overloads or pass an already inflated tree
 * to bind. Both paths end in bind, which looks up each child by resource id and then either builds
 * the holder or throws, naming the first view it could not find.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class ActivityCalendarAddTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is not looked up by id: bind casts the root view itself into it.
   */
  @NonNull
  public final LinearLayout activityCalendarCreate;

  @NonNull
  public final CheckBox ckBick;

  @NonNull
  public final CheckBox ckBuild;

  @NonNull
  public final CheckBox ckFollow;

  @NonNull
  public final CheckBox ckPark;

  @NonNull
  public final EditText content;

  @NonNull
  public final Button submit;

  private ActivityCalendarAddTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityCalendarCreate, @NonNull CheckBox ckBick,
      @NonNull CheckBox ckBuild, @NonNull CheckBox ckFollow, @NonNull CheckBox ckPark,
      @NonNull EditText content, @NonNull Button submit) {
    this.rootView = rootView;
    this.activityCalendarCreate = activityCalendarCreate;
    this.ckBick = ckBick;
    this.ckBuild = ckBuild;
    this.ckFollow = ckFollow;
    this.ckPark = ckPark;
    this.content = content;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarAddTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarAddTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout's own root and not the parent, while
    // a non-null parent still lends its layout params. Attaching is then done by hand below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_calendar_add_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarAddTypeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing child is reported.
      LinearLayout activityCalendarCreate = (LinearLayout) rootView;

      // Each id is stored before its lookup, so on a break id holds the one that failed. The
      // checks run in this order and only the first missing view is reported.
      id = R.id.ck_bick;
      CheckBox ckBick = ViewBindings.findChildViewById(rootView, id);
      if (ckBick == null) {
        break missingId;
      }

      id = R.id.ck_build;
      CheckBox ckBuild = ViewBindings.findChildViewById(rootView, id);
      if (ckBuild == null) {
        break missingId;
      }

      id = R.id.ck_follow;
      CheckBox ckFollow = ViewBindings.findChildViewById(rootView, id);
      if (ckFollow == null) {
        break missingId;
      }

      id = R.id.ck_park;
      CheckBox ckPark = ViewBindings.findChildViewById(rootView, id);
      if (ckPark == null) {
        break missingId;
      }

      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      return new ActivityCalendarAddTypeBinding((LinearLayout) rootView, activityCalendarCreate,
          ckBick, ckBuild, ckFollow, ckPark, content, submit);
    }
    // Runs only after a break. getResourceName turns the int id into a package:type/entry name,
    // for example one ending in id/submit if only the submit button were missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
