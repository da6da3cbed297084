/*
 * Binds the view_navigate_tabbar layout, a LinearLayout root with an inner LinearLayout, an icon
 * and a title, to typed public fields. Both inflate overloads funnel into bind, and bind is the
 * only caller of the private constructor, so every binding carries all three children.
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

public final class ViewNavigateTabbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child LinearLayout, looked up by llt_red; it is a separate view from the root.
   */
  @NonNull
  public final LinearLayout lltRed;

  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public final TextView tabTitle;

  private ViewNavigateTabbarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lltRed,
      @NonNull ImageView tabIcon, @NonNull TextView tabTitle) {
    this.rootView = rootView;
    this.lltRed = lltRed;
    this.tabIcon = tabIcon;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNavigateTabbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNavigateTabbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned view is the layout root; addView below
    // attaches it when requested.
    View root = inflater.inflate(R.layout.view_navigate_tabbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNavigateTabbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks llt_red, tab_icon, tab_title in that order. If tab_icon is missing, llt_red is found,
    // id holds tab_icon's id at the break, and tab_title is skipped.
    missingId: {
      id = R.id.llt_red;
      LinearLayout lltRed = ViewBindings.findChildViewById(rootView, id);
      if (lltRed == null) {
        break missingId;
      }

      id = R.id.tab_icon;
      ImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.tab_title;
      TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout top view.
      return new ViewNavigateTabbarBinding((LinearLayout) rootView, lltRed, tabIcon, tabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
