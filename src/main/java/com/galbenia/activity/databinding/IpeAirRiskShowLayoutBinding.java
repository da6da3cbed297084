/*
 * Binds the air-risk result screen. bind finds the action button, content and container layouts,
 * image, scroller, tabs, title bar, text and pager by ID, wraps the title bar in its own binding,
 * and passes everything to the constructor. At the first ID it cannot find, it throws a
 * NullPointerException naming that ID instead. Both inflate overloads create the layout and then
 * call bind, so every path yields the same checked object.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.donkingliang.consecutivescroller.ConsecutiveViewPager2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.mobile.auth.R;

public final class IpeAirRiskShowLayoutBinding implements ViewBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final FrameLayout containerFrame;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConsecutiveScrollerLayout scrollerLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final IpeCommonTitlebarLayoutBinding titleBar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ConsecutiveViewPager2 viewPager;

  /**
   * contentLayout precedes containerFrame here, though the fields are declared the other way
   * round; bind passes its arguments in this parameter order, not field order.
   */
  public IpeAirRiskShowLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull ConstraintLayout contentLayout,
      @NonNull FrameLayout containerFrame, @NonNull ImageView imageView,
      @NonNull ConsecutiveScrollerLayout scrollerLayout, @NonNull TabLayout tabLayout,
      @NonNull IpeCommonTitlebarLayoutBinding titleBar, @NonNull TextView textView,
      @NonNull ConsecutiveViewPager2 viewPager) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.containerFrame = containerFrame;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.scrollerLayout = scrollerLayout;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.textView = textView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public static IpeAirRiskShowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeAirRiskShowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, which bind then
    // receives; attaching to parent happens separately, just below.
    View root = inflater.inflate(2131493171, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, since addView is called on
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeAirRiskShowLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // id is set before each lookup, so a break out of this block leaves it naming the first view
    // not found.
    missingId: {
      id = 2131296611;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131296740;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131297108;
      FrameLayout containerFrame = ViewBindings.findChildViewById(rootView, id);
      if (containerFrame == null) {
        break missingId;
      }

      id = 2131297902;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131299012;
      ConsecutiveScrollerLayout scrollerLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollerLayout == null) {
        break missingId;
      }

      id = 2131299223;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Here R is com.mobile.auth.R through the import, so the title bar ID comes from that class;
      // the view found is then wrapped by IpeCommonTitlebarLayoutBinding.bind.
      id = R.id.title;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      IpeCommonTitlebarLayoutBinding binding_titleBar = IpeCommonTitlebarLayoutBinding.bind(titleBar);

      id = 2131300018;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131300265;
      ConsecutiveViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, and the arguments follow the
      // constructor's parameter order.
      return new IpeAirRiskShowLayoutBinding((ConstraintLayout) rootView, actionButton, contentLayout,
          containerFrame, imageView, scrollerLayout, tabLayout, binding_titleBar, textView,
          viewPager);
    }
    // getResourceName converts the failed ID into its resource name for the message, and would
    // itself throw if no such name existed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
