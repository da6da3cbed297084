/*
 * Holds typed references to the views of one list screen layout: a content container, an image, a
 * placeholder view, a recycler list inside a refresh container, a nested title bar binding and
 * three text views. Callers either inflate the layout through inflate, which hands the new root to
 * bind, or call bind on a root view they already have. bind looks up each required child by id in
 * a fixed order and builds the binding only once every lookup succeeds. The first missing child
 * ends the search with a NullPointerException naming that id, so a returned binding never holds a
 * null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class IpeOwnSnapshotListLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; bind casts the given root to
   * ConstraintLayout, so a root of another type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View placeholderView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * A nested binding built by IpeCommonTitlebarLayoutBinding.bind from the child found under the
   * title bar id, not the raw view itself.
   */
  @NonNull
  public final IpeCommonTitlebarLayoutBinding titlebar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView countText;

  public IpeOwnSnapshotListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView imageView,
      @NonNull View placeholderView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull IpeCommonTitlebarLayoutBinding titlebar,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView countText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.placeholderView = placeholderView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titlebar = titlebar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeOwnSnapshotListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeOwnSnapshotListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // left false here and done by hand below, so the root is added at most once. When
    // attachToParent is true the parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(2131493510, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeOwnSnapshotListLayoutBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    // Returning from inside this labeled block means success; leaving it by break goes to the
    // error path, and id still holds the value of the lookup that failed.
    missingId: {
      id = 2131296750;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131297898;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131298319;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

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

      id = 2131299300;
      // Found as a plain View and only checked for presence here; its own contents are handled by
      // IpeCommonTitlebarLayoutBinding.bind on the next step.
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      IpeCommonTitlebarLayoutBinding binding_titlebar = IpeCommonTitlebarLayoutBinding.bind(titlebar);

      id = 2131299796;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131299797;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131300087;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      return new IpeOwnSnapshotListLayoutBinding((ConstraintLayout) rootView, contentLayout,
          imageView, placeholderView, recyclerView, refreshLayout, binding_titlebar, titleText,
          subtitleText, countText);
    }
    // Example: if the recycler lookup returns null, id still holds 2131298810 and the message
    // names that resource; getResourceName throws Resources.NotFoundException instead if the id is
    // unknown to the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
