/*
 * Binds the activity_rubbish_city_map_list layout: a top bar holding a type label, and a
 * RecyclerView inside a SmartRefreshLayout pull-to-refresh container. inflate builds the tree and
 * hands it to bind. bind resolves the four children in order and throws a NullPointerException
 * naming the first missing one. A returned binding therefore has all fields set.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityRubbishCityMapListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lltTop;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A pull-to-refresh container from the SmartRefreshLayout library. The lookup must find that
   * type or a subclass, or the cast on assignment fails.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvType;

  private ActivityRubbishCityMapListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lltTop, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.lltTop = lltTop;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRubbishCityMapListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRubbishCityMapListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only during inflation. Attachment happens below when attachToParent is true,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_rubbish_city_map_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRubbishCityMapListBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its ID.
    int id;
    // id names the current lookup, so after a break it names the missing view. For example, if
    // tv_type is absent, id stays at R.id.tv_type.
    missingId: {
      id = R.id.llt_top;
      LinearLayout lltTop = ViewBindings.findChildViewById(rootView, id);
      if (lltTop == null) {
        break missingId;
      }

      // These two IDs are camelCase in the layout and are matched exactly as written.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Otherwise this cast throws ClassCastException after all
      // children were found.
      return new ActivityRubbishCityMapListBinding((LinearLayout) rootView, lltTop, recyclerView,
          refreshLayout, tvType);
    }
    // Converts the last attempted ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
