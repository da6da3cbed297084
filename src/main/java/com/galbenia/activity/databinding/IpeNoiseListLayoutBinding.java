/*
 * Binds a screen layout holding a SmartRefreshLayout, a RecyclerView, two guidelines and two text
 * views to typed fields, so callers skip repeated id lookups. Callers either inflate the layout
 * through one of the two inflate overloads or hand an existing root to bind, and both paths end in
 * bind. bind looks up each child id in a fixed order and builds the instance only when all seven
 * are present. The first absent id stops the lookups and raises a NullPointerException naming that
 * resource.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class IpeNoiseListLayoutBinding implements ViewBinding {
  /**
   * The inflated or supplied root, which getRoot returns unchanged. bind casts it to
   * ConstraintLayout, so a root of another type fails with ClassCastException after all lookups
   * succeed.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView tottipText;

  public IpeNoiseListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull Guideline guideline4,
      @NonNull Guideline guideline5, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView statusText,
      @NonNull TextView tottipText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusText = statusText;
    this.tottipText = tottipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeNoiseListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeNoiseListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout params and the view is not added.
    // The add happens below only on request, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.ipe_noise_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeNoiseListLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Every failed lookup breaks out of this block and skips the return, so control reaches the
    // throw with id still holding the failing resource. For example, if guideline5 is missing
    // after contentLayout and guideline4 were found, id is R.id.guideline5.
    missingId: {
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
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

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tottipText;
      TextView tottipText = ViewBindings.findChildViewById(rootView, id);
      if (tottipText == null) {
        break missingId;
      }

      return new IpeNoiseListLayoutBinding((ConstraintLayout) rootView, contentLayout, guideline4,
          guideline5, recyclerView, refreshLayout, statusText, tottipText);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
