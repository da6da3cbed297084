/*
 * Binds layout_share_header, a FrameLayout root holding a CircleIndicatorView, a TextView and a
 * ViewPager. inflate creates the tree and hands it to bind. bind looks up the three children,
 * reuses the root itself for the layoutShareHeader field, and throws a NullPointerException naming
 * the first missing id.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.mibelix.common.widget.indicator.CircleIndicatorView;
import com.galbenia.activity.R;

public final class LayoutShareHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleIndicatorView circleIndicator;

  /**
   * Refers to the same object as rootView, because bind fills it from the root rather than by a
   * lookup.
   */
  @NonNull
  public final FrameLayout layoutShareHeader;

  @NonNull
  public final TextView recommentTitle;

  @NonNull
  public final ViewPager viewpager;

  private LayoutShareHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull CircleIndicatorView circleIndicator, @NonNull FrameLayout layoutShareHeader,
      @NonNull TextView recommentTitle, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.circleIndicator = circleIndicator;
    this.layoutShareHeader = layoutShareHeader;
    this.recommentTitle = recommentTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_share_header, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareHeaderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block, and the throw below reports id.
    missingId: {
      id = R.id.circle_indicator;
      CircleIndicatorView circleIndicator = (CircleIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (circleIndicator == null) {
        break missingId;
      }

      // No lookup is done here because findChildViewById skips the root and this reference is the
      // root; id is not updated, so a failure here would be a ClassCastException rather than the
      // missing-view error.
      FrameLayout layoutShareHeader = (FrameLayout) rootView;

      id = R.id.recomment_title;
      TextView recommentTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (recommentTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // rootView is passed twice: once as the private root and once as layoutShareHeader.
      return new LayoutShareHeaderBinding((FrameLayout) rootView, circleIndicator,
          layoutShareHeader, recommentTitle, viewpager);
    }
    // For example, a missing viewpager leaves id equal to R.id.viewpager, and the message ends
    // with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
