/*
 * Binds the views of ipe_species_observation_record_layout to typed non-null fields. These are an
 * app bar, a content ConstraintLayout, a header image, a RecyclerView, a SmartRefreshLayout, a
 * CoordinatorLayout container, an included title bar and three text views. bind searches for each
 * under the root in a fixed order and stops at the first it cannot find, throwing a
 * NullPointerException that names that id's resource. The title container is bound again through
 * IpeCommonTitlebarLayoutBinding so its own children are reachable from the title field. inflate
 * produces the view tree and returns bind's result on its root.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class IpeSpeciesObservationRecordLayoutBinding implements ViewBinding {

   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final AppBarLayout appBars1;

   @NonNull
   public final ConstraintLayout contentLayout;

   @NonNull
   public final ImageView ivHead;

   @NonNull
   public final RecyclerView recycler;

   @NonNull
   public final SmartRefreshLayout refreshLayout;

   /**
    * Looked up by its own id beneath the root, so it is a separate view from rootView.
    */
   @NonNull
   public final CoordinatorLayout recyclerContainer;

   @NonNull
   public final IpeCommonTitlebarLayoutBinding title;

   @NonNull
   public final TextView tvAddress;

   @NonNull
   public final TextView tvName;

   @NonNull
   public final TextView tvUserName;

   public IpeSpeciesObservationRecordLayoutBinding(@NonNull ConstraintLayout rootView,
       @NonNull AppBarLayout appBars1, @NonNull ConstraintLayout contentLayout,
       @NonNull ImageView ivHead, @NonNull RecyclerView recycler,
       @NonNull SmartRefreshLayout refreshLayout, @NonNull CoordinatorLayout recyclerContainer,
       @NonNull IpeCommonTitlebarLayoutBinding title, @NonNull TextView tvAddress,
       @NonNull TextView tvName, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.appBars1 = appBars1;
    this.contentLayout = contentLayout;
    this.ivHead = ivHead;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.recyclerContainer = recyclerContainer;
    this.title = title;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Searches in field order. If tvAddress is missing, appBars1 through title have already been
   * found and bound, but the throw names tvAddress's id and tvName and tvUserName are never
   * searched.
   */
  @NonNull
  public static IpeSpeciesObservationRecordLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = 2131296435;
      AppBarLayout appBars1 = ViewBindings.findChildViewById(rootView, id);
      if (appBars1 == null) {
        break missingId;
      }

      id = 2131296793;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131297948;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = 2131298810;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = 2131298815;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131298917;
      CoordinatorLayout recyclerContainer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerContainer == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // This runs before the text views are searched, so a failure inside the title bar is raised
      // even when a later text view is also missing.
      IpeCommonTitlebarLayoutBinding binding_title = IpeCommonTitlebarLayoutBinding.bind(title);

      id = 2131299462;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = 2131299975;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = 2131300027;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new IpeSpeciesObservationRecordLayoutBinding((ConstraintLayout) rootView, appBars1,
          contentLayout, ivHead, recycler, refreshLayout, recyclerContainer, binding_title,
          tvAddress, tvName, tvUserName);
    }
    // id still holds the value set just before the failed lookup, so this resolves the name of the
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static IpeSpeciesObservationRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeSpeciesObservationRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the layout root and not the parent; when asked,
    // that root is attached below.
    View root = inflater.inflate(R.layout.ipe_species_observation_record_layout, parent, false);
    // Requires a non-null parent when true, because addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
