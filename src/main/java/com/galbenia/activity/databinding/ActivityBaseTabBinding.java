/*
 * Binds a layout with a ConstraintLayout root that contains a RecyclerView, a SlidingTabLayout, a
 * ViewPager and an included title view. inflate builds the tree and passes it to bind. bind casts
 * the root, resolves the children one at a time and wraps the included view in its own binding. It
 * then returns the assembled object, or throws with the resource name of the first missing ID.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bm.pollutionmap.view.slidetab.SlidingTabLayout;
import com.galbenia.activity.R;

/**
 * A view Binding object that can always be used to reference the root view of the associated layout.
 */
public final class ActivityBaseTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SlidingTabLayout tabpageIndicator;

  @NonNull
  public final IpeCommonTitlebarLayoutBinding titleLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityBaseTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView recyclerView,
      @NonNull SlidingTabLayout tabpageIndicator,
      @NonNull IpeCommonTitlebarLayoutBinding titleLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.recyclerView = recyclerView;
    this.tabpageIndicator = tabpageIndicator;
    this.titleLayout = titleLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params. Attaching is done separately, so both overloads
    // end in the same bind call. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_base_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseTabBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The root is cast first, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any child lookup. The public constraintLayout field and getRoot
      // therefore refer to the same view.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      // findChildViewById returns null when no view under the root has this ID. Its generic result
      // is cast to RecyclerView on assignment, so a view of another type with this ID throws
      // ClassCastException rather than taking the missing-ID path.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tabpage_indicator;
      SlidingTabLayout tabpageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabpageIndicator == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The field stores the nested binding rather than the raw View, so callers reach the
      // included view's children through titleLayout. That nested bind runs only after the include
      // itself has been found.
      IpeCommonTitlebarLayoutBinding binding_titleLayout = IpeCommonTitlebarLayoutBinding.bind(titleLayout);

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityBaseTabBinding((ConstraintLayout) rootView, constraintLayout, recyclerView,
          tabpageIndicator, binding_titleLayout, viewPager);
    }
    // Reached only through a break. getResourceName turns the integer ID into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
