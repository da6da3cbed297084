/*
 * Binds the ipe_center_title_layout resource: a DotIndicatorView and a TextView inside a
 * LinearLayout root. inflate always ends in bind. bind finds the two children in order and throws
 * a NullPointerException naming the first missing id. Each child is exposed under two field names
 * that point to the same object.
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
import com.galbenia.activity.widget.DotIndicatorView;

/**
 * Binding for ipe_center_title_layout: the home title text with the city page dots under it.
 * magicIndicator and tvCenterTitle are the names the older home copy uses for the same views.
 */
public final class IpeCenterTitleLayoutBinding implements ViewBinding {
  /**
   * Private, unlike the view fields, so the root is reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DotIndicatorView indicator;

  @NonNull
  public final TextView title;

  /**
   * Same object as indicator, not a second view. Changes made through either field affect the one
   * DotIndicatorView.
   */
  @NonNull
  public final DotIndicatorView magicIndicator;

  @NonNull
  public final TextView tvCenterTitle;

  /**
   * Takes only two views. The constructor fills all four public fields from them.
   */
  private IpeCenterTitleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull DotIndicatorView indicator, @NonNull TextView title) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.title = title;
    // These two assignments make the aliases. magicIndicator == indicator and tvCenterTitle ==
    // title always hold for any instance.
    this.magicIndicator = indicator;
    this.tvCenterTitle = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeCenterTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params only. The root is added afterwards when attachToParent is true,
   * and that step throws if parent is null.
   */
  @NonNull
  public static IpeCenterTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipe_center_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeCenterTitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps straight to the error code, with id holding the failed lookup.
    missingId: {
      id = R.id.indicator;
      DotIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // R.id.title is also the id of the included title bar in ipe_carbon_snapshot_layout. The
      // search here covers only this rootView's descendants, so the two never collide.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found. Any other root type
      // raises ClassCastException.
      return new IpeCenterTitleLayoutBinding((LinearLayout) rootView, indicator, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
