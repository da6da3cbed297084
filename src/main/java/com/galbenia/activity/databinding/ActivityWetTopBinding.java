/*
 * Gives typed access to a RelativeLayout root holding an image view, a recycler view, a refresh
 * layout and a title bar. The inflate overloads create the layout and pass its root to bind. bind
 * looks up each child in turn and throws a NullPointerException naming the first one absent. The
 * root is exposed twice, as rootView and as contentLayout.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.auth.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityWetTopBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind fills it from the root itself rather than from a child
   * lookup.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final IpeCommonTitlebarLayoutBinding title;

  public ActivityWetTopBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull ImageView imageView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull IpeCommonTitlebarLayoutBinding title) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWetTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWetTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and attachToParent is applied afterwards by hand, so
    // passing true with a null parent throws at addView.
    View root = inflater.inflate(2131493020, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWetTopBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Taken before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException instead of the missing-view error.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = 2131298001;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The recycler and refresh layout ids are the same ones the user-center binding looks up, so
      // each layout must declare its views under those exact ids for bind to succeed.
      id = 2131298810;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131298815;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IpeCommonTitlebarLayoutBinding titleBinding = IpeCommonTitlebarLayoutBinding.bind(title);

      return new ActivityWetTopBinding((RelativeLayout) rootView, contentLayout, imageView,
          recyclerView, refreshLayout, titleBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
