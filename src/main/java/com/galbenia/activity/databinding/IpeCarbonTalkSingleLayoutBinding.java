/*
 * Binds the ipe_carbon_talk_single_layout resource: a title bar, two text views, a list and a
 * refresh container under a ConstraintLayout root. inflate always finishes in bind. bind resolves
 * each required id in turn, wraps the included title bar in its own binding, and builds the
 * instance only when every view is present. Otherwise it throws a NullPointerException naming the
 * first id that was missing.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class IpeCarbonTalkSingleLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding for the included title bar. It is taken from the view under R.id.title_layout.
   */
  @NonNull
  public final IpeCommonTitlebarLayoutBinding titleLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private, so every instance has passed bind's checks, and no field can be null.
   */
  private IpeCarbonTalkSingleLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull
      IpeCommonTitlebarLayoutBinding titleLayout, @NonNull TextView tvTitle,
      @NonNull TextView tvCount, @NonNull RecyclerView recyclerView, @NonNull
      SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.tvTitle = tvTitle;
    this.tvCount = tvCount;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Narrows ViewBinding's View return type to the ConstraintLayout that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeCarbonTalkSingleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached, with parent used only for layout params. The root is
   * added by hand when attachToParent is true, and a null parent then fails with
   * NullPointerException at addView.
   */
  @NonNull
  public static IpeCarbonTalkSingleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipe_carbon_talk_single_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeCarbonTalkSingleLayoutBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the error code after the block can name exactly the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The nested binding is made right after its view is found, before tv_title and the later
      // ids are checked.
      IpeCommonTitlebarLayoutBinding binding_titleLayout = IpeCommonTitlebarLayoutBinding.bind(titleLayout);

      // The checks run in the order tv_title, tv_count, recyclerView, refreshLayout. With tv_count
      // and refreshLayout both missing, the exception names tv_count.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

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

      // The root cast to ConstraintLayout comes last, so a wrong root type surfaces as
      // ClassCastException only once every child is found.
      return new IpeCarbonTalkSingleLayoutBinding((ConstraintLayout) rootView, binding_titleLayout, tvTitle, tvCount, recyclerView,
          refreshLayout);
    }
    // The numeric id is turned into its package:type/entry resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
