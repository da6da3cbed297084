/*
 * Wraps the view tree of layout_green_detail_head_fragment, a ConsecutiveScrollerLayout root
 * containing one required MyLinearLayoutGreenForListView. inflate creates the tree from the layout
 * resource, optionally attaches it, and calls bind. bind finds the list view by id and returns the
 * binding, or throws a NullPointerException carrying the id's resource name if the view is absent.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.activity.more.green.MyLinearLayoutGreenForListView;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.galbenia.activity.R;

public final class LayoutGreenDetailHeadFragmentBinding implements ViewBinding {
  @NonNull
  private final ConsecutiveScrollerLayout rootView;

  @NonNull
  public final MyLinearLayoutGreenForListView listView;

  private LayoutGreenDetailHeadFragmentBinding(@NonNull ConsecutiveScrollerLayout rootView,
      @NonNull MyLinearLayoutGreenForListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public ConsecutiveScrollerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGreenDetailHeadFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGreenDetailHeadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_green_detail_head_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGreenDetailHeadFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.list_view;
      // The generic lookup is assigned to the custom list type. A view under list_view of a
      // different class therefore fails here with a ClassCastException instead of reaching the
      // missing-view path.
      MyLinearLayoutGreenForListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The root must be a ConsecutiveScrollerLayout, the type getRoot returns.
      return new LayoutGreenDetailHeadFragmentBinding((ConsecutiveScrollerLayout) rootView,
          listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
