/*
 * Binds a ConstraintLayout root to a TextView, a RecyclerView, a SideBar and a nested title bar
 * binding, and also exposes the root a second time as layout. Both inflate overloads route through
 * bind. bind finds the children in a fixed order and throws NullPointerException naming the first
 * absent one.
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

import com.bm.pollutionmap.view.citylist.SideBar;
import com.mobile.auth.R;

public final class ActivitySnapshotSelectSpaceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final IpeCommonTitlebarLayoutBinding title;

  @NonNull
  public final TextView tv;

  /**
   * tv is the second parameter but the last field assigned; callers follow the parameter order
   * rootView, tv, layout, recyclerview, sideBar, title.
   */
  public ActivitySnapshotSelectSpaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tv, @NonNull ConstraintLayout layout,
      @NonNull RecyclerView recyclerview, @NonNull SideBar sideBar,
      @NonNull IpeCommonTitlebarLayoutBinding title) {
    this.rootView = rootView;
    // When built by bind, layout and rootView are the same object.
    this.layout = layout;
    this.recyclerview = recyclerview;
    this.sideBar = sideBar;
    this.title = title;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySnapshotSelectSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySnapshotSelectSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the root itself; the parent, if any, only shapes its
    // layout params.
    View root = inflater.inflate(2131493009, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySnapshotSelectSpaceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv is looked up before the root is cast, so a missing tv gives the NullPointerException
      // even when the root is the wrong type.
      id = 2131296922;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // the root view itself is exposed as layout
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // A root that is not a ConstraintLayout has already thrown ClassCastException at the cast
      // above, before any of these lookups run.
      id = 2131298938;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = 2131299127;
      SideBar sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IpeCommonTitlebarLayoutBinding binding_title = IpeCommonTitlebarLayoutBinding.bind(title);

      // The root is cast a second time here for rootView; layout already holds the same cast
      // reference.
      return new ActivitySnapshotSelectSpaceBinding((ConstraintLayout) rootView, tv, layout,
          recyclerview, sideBar, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
