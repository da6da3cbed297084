/*
 * Binds the share_search_user_fragment_header layout, whose LinearLayout root must contain an
 * AutoLayoutViewGroup with ID hot_tag_group. inflate builds the tree and passes its root to bind.
 * bind looks that one child up, then either wraps it together with the root or throws a
 * NullPointerException naming the missing ID.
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

import com.bm.pollutionmap.view.AutoLayoutViewGroup;
import com.galbenia.activity.R;

public final class ShareSearchUserFragmentHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by ID beneath the root. If the view with this ID is not an AutoLayoutViewGroup, the
   * lookup's cast throws ClassCastException.
   */
  @NonNull
  public final AutoLayoutViewGroup hotTagGroup;

  private ShareSearchUserFragmentHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AutoLayoutViewGroup hotTagGroup) {
    this.rootView = rootView;
    this.hotTagGroup = hotTagGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareSearchUserFragmentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareSearchUserFragmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's own root as the return value for bind; parent only shapes its
    // layout params, and a null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.share_search_user_fragment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareSearchUserFragmentHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.hot_tag_group;
      AutoLayoutViewGroup hotTagGroup = ViewBindings.findChildViewById(rootView, id);
      if (hotTagGroup == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException even though
      // the child was found.
      return new ShareSearchUserFragmentHeaderBinding((LinearLayout) rootView, hotTagGroup);
    }
    // Reached only through the break above, so id is always hot_tag_group here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
