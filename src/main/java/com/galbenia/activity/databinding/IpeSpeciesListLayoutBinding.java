/*
 * Binds ipe_species_list_layout, a ConstraintLayout with a SmartRefreshLayout, a RecyclerView and
 * an included title bar, to typed fields. bind finds the recycler first, then the refresh layout,
 * then the title container, which it wraps with IpeCommonTitlebarLayoutBinding.bind. The first
 * view not found makes bind throw a NullPointerException naming that id. inflate builds the tree
 * and passes its root to bind.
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

import com.galbenia.activity.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class IpeSpeciesListLayoutBinding implements ViewBinding {

   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final RecyclerView recycler;

   @NonNull
   public final SmartRefreshLayout refreshLayout;

   /**
    * Nested binding for the included title bar; its child views are reached through this object,
    * not through fields of this class.
    */
   @NonNull
   public final IpeCommonTitlebarLayoutBinding title;

   public IpeSpeciesListLayoutBinding(@NonNull ConstraintLayout rootView,
       @NonNull RecyclerView recycler, @NonNull SmartRefreshLayout refreshLayout,
       @NonNull IpeCommonTitlebarLayoutBinding title) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeSpeciesListLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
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

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Binds the title container's own children. Any exception from that call ends this method
      // before a binding is returned.
      IpeCommonTitlebarLayoutBinding binding_title = IpeCommonTitlebarLayoutBinding.bind(title);

      // The cast throws ClassCastException when the root passed to bind is not a ConstraintLayout.
      return new IpeSpeciesListLayoutBinding((ConstraintLayout) rootView, recycler, refreshLayout,
          binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static IpeSpeciesListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeSpeciesListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind gets the inflated root rather than the parent; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.ipe_species_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
