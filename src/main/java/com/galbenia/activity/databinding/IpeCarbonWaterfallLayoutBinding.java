/*
 * Binds the ipe_carbon_waterfall_layout resource: a title bar, a list inside a refresh container,
 * and a publish button under a ConstraintLayout root. Both inflate methods finish in bind. bind
 * resolves the ids in a fixed order and turns the included title bar into a nested binding. It
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class IpeCarbonWaterfallLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding for the included title bar. It is built from the view found under
   * R.id.titlebar.
   */
  @NonNull
  public final IpeCommonTitlebarLayoutBinding titlebar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * A plain Button found under R.id.publish_button. bind only checks that it is present.
   */
  @NonNull
  public final Button publishButton;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private IpeCarbonWaterfallLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull
      IpeCommonTitlebarLayoutBinding titlebar, @NonNull
      RecyclerView recyclerView, @NonNull SmartRefreshLayout
      refreshLayout, @NonNull Button publishButton) {
    this.rootView = rootView;
    this.titlebar = titlebar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.publishButton = publishButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeCarbonWaterfallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params. The root is added afterwards when attachToParent is
   * true, and a null parent then throws at addView.
   */
  @NonNull
  public static IpeCarbonWaterfallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipe_carbon_waterfall_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeCarbonWaterfallLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as a forward jump. A break leaves id naming the failed lookup and skips
    // the constructor call.
    missingId: {
      id = R.id.titlebar;
      // Fetched as a plain View so the typed title bar binding can be built from it. Only
      // descendants of rootView are searched.
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      IpeCommonTitlebarLayoutBinding binding_titlebar = IpeCommonTitlebarLayoutBinding.bind(titlebar);

      // Lookups go recyclerView, refreshLayout, then publish_button. With both refreshLayout and
      // publish_button missing, the exception names refreshLayout.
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

      id = R.id.publish_button;
      Button publishButton = ViewBindings.findChildViewById(rootView, id);
      if (publishButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout last. A different root type gives ClassCastException
      // only after all four children are found.
      return new IpeCarbonWaterfallLayoutBinding((ConstraintLayout) rootView, binding_titlebar,
          recyclerView, refreshLayout, publishButton);
    }
    // Converts the failed numeric id into its package:type/entry resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
