/*
 * Binds the video list screen's layout, either inflating it or wrapping an existing root view, and
 * exposes its recycler view, refresh container and title bar as fields. Both inflate overloads
 * funnel into bind, which looks up each child by id in a fixed order. It returns a fully populated
 * binding or throws naming the first id it could not find.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class IpeVideoListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final IpeCommonTitlebarLayoutBinding title;

  private IpeVideoListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refresh,
      @NonNull IpeCommonTitlebarLayoutBinding title) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeVideoListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeVideoListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the call returns the layout's own root rather than the
    // parent, and bind receives that root.
    View root = inflater.inflate(R.layout.ipe_video_list_layout, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeVideoListLayoutBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.title;
      // The title is fetched as a plain View because its children are bound by its own binding
      // class on the next step.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IpeCommonTitlebarLayoutBinding binding_title = IpeCommonTitlebarLayoutBinding.bind(title);

      // The cast requires the root to be a LinearLayout; any other root type fails with a
      // ClassCastException.
      return new IpeVideoListLayoutBinding((LinearLayout) rootView, recyclerView, refresh,
          binding_title);
    }
    // Reached only through a break, so id holds the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
