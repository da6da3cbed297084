/*
 * Binds the views of ipe_feekback_record_layout: a ConstraintLayout root holding a content area,
 * two images, a RecyclerView, a SmartRefreshLayout, an included title bar and two text views.
 * inflate creates the tree and passes its root to bind. bind looks each child up by id in a fixed
 * order and stops at the first one missing. It hands the title bar's root to that layout's own
 * binding before storing all references through the constructor.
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

import com.galbenia.activity.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class IpeFeekbackRecordLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Nested binding of the included title bar rather than a view.
   */
  @NonNull
  public final IpeCommonTitlebarLayoutBinding titleBar;

  @NonNull
  public final TextView txtCreate;

  @NonNull
  public final TextView txtFr;

  public IpeFeekbackRecordLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView firstImage,
      @NonNull ImageView imgEmpty, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull IpeCommonTitlebarLayoutBinding titleBar,
      @NonNull TextView txtCreate, @NonNull TextView txtFr) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.firstImage = firstImage;
    this.imgEmpty = imgEmpty;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.txtCreate = txtCreate;
    this.txtFr = txtFr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeFeekbackRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent without attaching, so the inflater has no parent from which to build
    // layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeFeekbackRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then adding by hand keeps the returned view the layout root itself;
    // with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.ipe_feekback_record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeFeekbackRecordLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = 2131296750;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131297873;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131297898;
      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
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

      id = 2131299303;
      // The title bar is looked up as a plain View and only then bound, so its own views are
      // resolved by the title bar binding rather than by the lookups in this method.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      IpeCommonTitlebarLayoutBinding binding_titleBar = IpeCommonTitlebarLayoutBinding.bind(titleBar);

      // This lookup runs after the nested bind, so any failure inside that bind happens before
      // txtCreate and txtFr are checked.
      id = 2131299620;
      TextView txtCreate = ViewBindings.findChildViewById(rootView, id);
      if (txtCreate == null) {
        break missingId;
      }

      id = 2131300083;
      TextView txtFr = ViewBindings.findChildViewById(rootView, id);
      if (txtFr == null) {
        break missingId;
      }

      // Reached only once every view was found. The root is cast to ConstraintLayout, so another
      // root type throws ClassCastException.
      return new IpeFeekbackRecordLayoutBinding((ConstraintLayout) rootView, contentLayout,
          firstImage, imgEmpty, recyclerView, refreshLayout, binding_titleBar, txtCreate, txtFr);
    }
    // id still holds the lookup that broke out, so the message names that view's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
