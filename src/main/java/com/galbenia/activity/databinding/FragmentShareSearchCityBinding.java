/*
 * Binds the fragment_share_search_city layout, whose root must be a RelativeLayout, to four
 * required children: a LinearLayout, a NestedScrollView and two ListViews. The inflate overloads
 * inflate without attaching, optionally add the root to the parent, then pass it to bind. bind
 * checks ids in the order container_layout, list_view, scroll_view, search_list_view and throws a
 * NullPointerException naming the first one missing, so a single tree yields either a complete
 * binding or none.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class FragmentShareSearchCityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ListView listView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ListView searchListView;

  /**
   * listView and searchListView share a type, so the compiler would not catch a swap of these two
   * arguments in the call inside bind.
   */
  private FragmentShareSearchCityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull ListView listView,
      @NonNull NestedScrollView scrollView, @NonNull ListView searchListView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.listView = listView;
    this.scrollView = scrollView;
    this.searchListView = searchListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareSearchCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareSearchCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the root is attached separately below, so bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.fragment_share_search_city, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareSearchCityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.container_layout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      // If both ListViews are missing, the lookup order makes the exception report list_view.
      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.search_list_view;
      ListView searchListView = ViewBindings.findChildViewById(rootView, id);
      if (searchListView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires the layout's root to be a
      // RelativeLayout.
      return new FragmentShareSearchCityBinding((RelativeLayout) rootView, containerLayout,
          listView, scrollView, searchListView);
    }
    // getResourceName turns the failing numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
