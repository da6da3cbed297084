/*
 * Binds a LinearLayout-rooted screen with an inner linear layout, a RecyclerView, a
 * SmartRefreshLayout, five TextViews and a title bar held as a nested binding. inflate, with or
 * without a parent, builds the tree and calls bind. bind resolves the views in field order and
 * stops at the first one missing, throwing with that resource's name. The title bar is found as a
 * plain view and then handed to IpeCommonTitlebarLayoutBinding.bind, so the title bar's own
 * children are resolved by a separate call in the middle of this sequence.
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

import com.mobile.auth.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class IpeTrackListLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Holds the result of IpeCommonTitlebarLayoutBinding.bind applied to the view found under
   * R.id.title, so the title bar's views are reached through this object rather than through
   * direct fields here.
   */
  @NonNull
  public final IpeCommonTitlebarLayoutBinding titlebar;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  /**
   * The constructor stores its arguments without checks; only bind guarantees that each one was
   * actually found in the same view tree.
   */
  public IpeTrackListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout1,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull IpeCommonTitlebarLayoutBinding titlebar, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView5) {
    this.rootView = rootView;
    this.linearLayout1 = linearLayout1;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titlebar = titlebar;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeTrackListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root has no parent-derived layout params until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeTrackListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the new root, not parent; attaching by hand
    // afterwards requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(2131493692, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeTrackListLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131298424;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = 2131298810;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131298814;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Unlike the other lookups, this ID is the constant R.id.title from the imported R class
      // rather than an integer literal; a null result is still reported by resource name like any
      // other.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested bind runs outside any null check, so if it throws, the exception propagates
      // unchanged and the text view lookups below never run.
      IpeCommonTitlebarLayoutBinding binding_titlebar = IpeCommonTitlebarLayoutBinding.bind(title);

      id = 2131299596;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131299722;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131299931;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = 2131299932;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = 2131299981;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast throws ClassCastException if the
      // inflated root is not a LinearLayout.
      return new IpeTrackListLayoutBinding((LinearLayout) rootView, linearLayout1,
          recyclerView, refreshLayout, binding_titlebar, textView1, textView2, textView3,
          textView4, textView5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
