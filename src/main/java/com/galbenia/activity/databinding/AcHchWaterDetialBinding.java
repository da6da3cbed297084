/*
 * Binds a detail screen whose LinearLayout root holds an image button, a text view, a content
 * layout, a ListView and a title bar. inflate passes the new root to bind, which looks up each
 * child by ID in order and wraps the title bar in IpeCommonTitlebarLayoutBinding. The first ID it
 * cannot find makes it throw with that ID's resource name; otherwise the constructor only stores
 * the views.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.auth.R;

public final class AcHchWaterDetialBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton actionButton;

  /**
   * Typed as TextView, so any view at this ID that extends TextView, EditText included, binds
   * here.
   */
  @NonNull
  public final TextView commentInput;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ListView waterList;

  /**
   * Same object as rootView; bind fills both from one cast of the root.
   */
  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final IpeCommonTitlebarLayoutBinding titleBar;

  public AcHchWaterDetialBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionButton, @NonNull TextView commentInput,
      @NonNull LinearLayout contentLayout, @NonNull ListView waterList,
      @NonNull LinearLayout footerLayout, @NonNull IpeCommonTitlebarLayoutBinding titleBar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.commentInput = commentInput;
    this.contentLayout = contentLayout;
    this.waterList = waterList;
    this.footerLayout = footerLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcHchWaterDetialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcHchWaterDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that inflate returns the layout root rather than the parent; the root is
    // added by hand below.
    View root = inflater.inflate(2131492919, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcHchWaterDetialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131296614;
      ImageButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131296808;
      TextView commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = 2131296814;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131298330;
      ListView waterList = ViewBindings.findChildViewById(rootView, id);
      if (waterList == null) {
        break missingId;
      }

      // The cast sits between the ListView and title lookups, so a root that is not a LinearLayout
      // fails with ClassCastException at this point.
      LinearLayout footerLayout = (LinearLayout) rootView;

      id = R.id.title;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar view acts as the nested binding's root; a failure inside it propagates from
      // here.
      IpeCommonTitlebarLayoutBinding titleBarBinding = IpeCommonTitlebarLayoutBinding.bind(titleBar);

      return new AcHchWaterDetialBinding(footerLayout, actionButton, commentInput, contentLayout,
          waterList, footerLayout, titleBarBinding);
    }
    // For example, a missing ListView leaves 2131298330 in id, and that ID's name ends up in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
