/*
 * Binds a LinearLayout root to an AustinTabView, a TitleBarView and a ViewPager2, all plain
 * library views rather than nested bindings. Both inflate overloads hand the detached root to
 * bind. bind finds the three children in that order and throws NullPointerException with the
 * resource name of the first one it cannot find.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.aries.ui.view.title.TitleBarView;

import me.austinng.austintab.AustinTabView;

public final class ActivityShareSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AustinTabView austinTabView;

  @NonNull
  public final TitleBarView shareTitle;

  @NonNull
  public final ViewPager2 viewPager2;

  public ActivityShareSearchBinding(@NonNull LinearLayout rootView,
      @NonNull AustinTabView austinTabView, @NonNull TitleBarView shareTitle,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.austinTabView = austinTabView;
    this.shareTitle = shareTitle;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent; attaching is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the inflated root is what bind receives; addView below attaches it only
    // when asked and needs a non-null parent.
    View root = inflater.inflate(2131493007, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the tab view is missing, id stays 2131296450, and neither the title bar nor the pager
      // is looked up.
      id = 2131296450;
      AustinTabView austinTabView = ViewBindings.findChildViewById(rootView, id);
      if (austinTabView == null) {
        break missingId;
      }

      id = 2131299300;
      TitleBarView shareTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareTitle == null) {
        break missingId;
      }

      id = 2131300297;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three lookups pass.
      return new ActivityShareSearchBinding((LinearLayout) rootView, austinTabView, shareTitle,
          viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
