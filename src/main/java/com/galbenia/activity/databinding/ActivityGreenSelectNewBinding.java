/*
 * Gives typed access to the views of R.layout.activity_green_select_new, where the root is a
 * ConstraintLayout. The views checked include an AppBarLayout, a CoordinatorLayout, three
 * RecyclerViews and a SmartRefreshLayout from the scwang refresh library. Inflate always hands off
 * to bind, and bind requires every one of its twelve lookups to succeed before it builds the
 * instance. The first lookup that fails stops the sequence and is reported by resource name. The
 * title bar is kept as a nested binding.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public final class ActivityGreenSelectNewBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; bind casts the given root to ConstraintLayout to fill it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final RecyclerView recyclerView3;

  /**
   * Refresh container from the scwang library; this class only holds the reference and sets no
   * refresh behaviour.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Built from the view under R.id.title through IpeCommonTitlebarLayoutBinding.bind, so title bar
   * children are reached through it.
   */
  @NonNull
  public final IpeCommonTitlebarLayoutBinding titlebar;

  /**
   * Assigns the given references without checks; bind is what confirms each one was found.
   */
  public ActivityGreenSelectNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView recyclerView1,
      @NonNull RecyclerView recyclerView2, @NonNull ImageView imageView,
      @NonNull RelativeLayout relativeLayout1, @NonNull TextView textView1,
      @NonNull RelativeLayout relativeLayout2, @NonNull TextView textView2,
      @NonNull RecyclerView recyclerView3, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull IpeCommonTitlebarLayoutBinding titlebar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.imageView = imageView;
    this.relativeLayout1 = relativeLayout1;
    this.textView1 = textView1;
    this.relativeLayout2 = relativeLayout2;
    this.textView2 = textView2;
    this.recyclerView3 = recyclerView3;
    this.refreshLayout = refreshLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGreenSelectNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGreenSelectNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent's layout params still apply, then adds the root by
    // hand; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_green_select_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGreenSelectNewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // Lookups run in declaration order, from appBarLayout to titlebar, and the first null one
    // exits with id still set to the id that failed.
    missingId: {
      id = 2131296435;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = 2131297152;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = 2131297248;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = 2131297461;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131297462;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = 2131297463;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131297464;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = 2131297467;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131298810;
      RecyclerView recyclerView3 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView3 == null) {
        break missingId;
      }

      id = 2131298815;
      // Typed as SmartRefreshLayout, so findChildViewById's generic result is cast on assignment,
      // and a view of another class at this id throws ClassCastException.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131298917;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.title;
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      // The nested binding is created only after the title bar view is confirmed present.
      IpeCommonTitlebarLayoutBinding binding_titlebar = IpeCommonTitlebarLayoutBinding.bind(titlebar);

      // Casting the root throws ClassCastException if bind is given a root of another type.
      return new ActivityGreenSelectNewBinding((ConstraintLayout) rootView, appBarLayout,
          recyclerView1, recyclerView2, imageView, relativeLayout1, textView1, relativeLayout2,
          textView2, recyclerView3, refreshLayout, coordinatorLayout, binding_titlebar);
    }
    // Converts the failing id to its resource name for the message that follows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
