/*
 * Binds a layout whose root is itself the only exposed view, a ConsecutiveScrollerLayout. Unlike
 * the bindings that have children, bind performs no id lookups. It checks rootView for null and
 * then uses the same object for both rootView and scroller.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.galbenia.activity.R;

public final class IpeSportsSectionLayout1Binding implements ViewBinding {
  @NonNull
  private final ConsecutiveScrollerLayout rootView;

  /**
   * Same object as rootView and as the value returned by getRoot().
   */
  @NonNull
  public final ConsecutiveScrollerLayout scroller;

  private IpeSportsSectionLayout1Binding(@NonNull ConsecutiveScrollerLayout rootView,
      @NonNull ConsecutiveScrollerLayout scroller) {
    this.rootView = rootView;
    this.scroller = scroller;
  }

  @Override
  @NonNull
  public ConsecutiveScrollerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeSportsSectionLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeSportsSectionLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipe_sports_section_layout1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeSportsSectionLayout1Binding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null argument at runtime. Without this check, the
    // casts below would accept null, since casting null does not throw, and the binding would hold
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IpeSportsSectionLayout1Binding((ConsecutiveScrollerLayout) rootView,
        (ConsecutiveScrollerLayout) rootView);
  }
}
