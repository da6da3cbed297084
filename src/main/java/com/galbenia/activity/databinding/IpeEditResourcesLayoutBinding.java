/*
 * Binds a resource-editing screen under a ConstraintLayout root. It covers two header layouts, a
 * nested title bar, six image views, a RecyclerView, ten text views and a list layout. bind looks
 * up the first twenty in a fixed order and throws on the first one missing. The title bar is
 * wrapped in IpeCommonTitlebarLayoutBinding. The last view, listLayout, is looked up by a named R
 * constant without a null check. The inflate overloads inflate the layout and pass it to bind.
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

public final class IpeEditResourcesLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headTop;

  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * Holds a nested binding, not a view; its children are reached through that binding.
   */
  @NonNull
  public final IpeCommonTitlebarLayoutBinding titleBar;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivTwo;

  @NonNull
  public final ImageView ivThree;

  @NonNull
  public final ImageView ivFour;

  @NonNull
  public final ImageView ivFive;

  @NonNull
  public final ImageView ivSix;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvFour;

  @NonNull
  public final TextView tvFive;

  @NonNull
  public final TextView tvSix;

  @NonNull
  public final TextView tvSeven;

  @NonNull
  public final TextView tvEight;

  @NonNull
  public final TextView tvNine;

  @NonNull
  public final TextView tvTen;

  /**
   * Filled from R.id.edit_resources_nickname_layout after every checked lookup has succeeded. It
   * gets whatever findChildViewById returns, with no break-out on null.
   */
  @NonNull
  public final ConstraintLayout listLayout;

  /**
   * The parameter order matches the field order: headers, title bar, images, list, text views,
   * then listLayout. Callers must keep to it, because most parameters share the types ImageView
   * and TextView and a swap would still compile.
   */
  public IpeEditResourcesLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headTop, @NonNull ConstraintLayout headerLayout,
      @NonNull IpeCommonTitlebarLayoutBinding titleBar,
      @NonNull ImageView ivOne, @NonNull ImageView ivTwo, @NonNull ImageView ivThree,
      @NonNull ImageView ivFour, @NonNull ImageView ivFive, @NonNull ImageView ivSix,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvOne, @NonNull TextView tvTwo,
      @NonNull TextView tvThree, @NonNull TextView tvFour, @NonNull TextView tvFive,
      @NonNull TextView tvSix, @NonNull TextView tvSeven, @NonNull TextView tvEight,
      @NonNull TextView tvNine, @NonNull TextView tvTen, @NonNull ConstraintLayout listLayout) {
    this.rootView = rootView;
    this.headTop = headTop;
    this.headerLayout = headerLayout;
    this.titleBar = titleBar;
    this.ivOne = ivOne;
    this.ivTwo = ivTwo;
    this.ivThree = ivThree;
    this.ivFour = ivFour;
    this.ivFive = ivFive;
    this.ivSix = ivSix;
    this.recyclerView = recyclerView;
    this.tvOne = tvOne;
    this.tvTwo = tvTwo;
    this.tvThree = tvThree;
    this.tvFour = tvFour;
    this.tvFive = tvFive;
    this.tvSix = tvSix;
    this.tvSeven = tvSeven;
    this.tvEight = tvEight;
    this.tvNine = tvNine;
    this.tvTen = tvTen;
    this.listLayout = listLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeEditResourcesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeEditResourcesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. When attachToParent is true, parent must be
    // non-null for the addView call.
    View root = inflater.inflate(2131493360, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeEditResourcesLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // Each lookup sets id first, so a break out of this block always carries the ID of the first
    // view that was not found. Views after that point are never searched.
    missingId: {
      id = 2131296738;
      ConstraintLayout headTop = ViewBindings.findChildViewById(rootView, id);
      if (headTop == null) {
        break missingId;
      }

      id = 2131296796;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // The title bar here uses a numeric ID, not an R constant.
      id = 2131296821;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The raw title view is handed to IpeCommonTitlebarLayoutBinding.bind; only the resulting
      // binding is kept.
      IpeCommonTitlebarLayoutBinding binding_titleBar = IpeCommonTitlebarLayoutBinding.bind(titleBar);

      // The six image lookups each cast to ImageView. A view of another class throws
      // ClassCastException instead of the missing-view error.
      id = 2131297835;
      ImageView ivOne = ViewBindings.findChildViewById(rootView, id);
      if (ivOne == null) {
        break missingId;
      }

      id = 2131297836;
      ImageView ivTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivTwo == null) {
        break missingId;
      }

      id = 2131297837;
      ImageView ivThree = ViewBindings.findChildViewById(rootView, id);
      if (ivThree == null) {
        break missingId;
      }

      id = 2131297838;
      ImageView ivFour = ViewBindings.findChildViewById(rootView, id);
      if (ivFour == null) {
        break missingId;
      }

      id = 2131297839;
      ImageView ivFive = ViewBindings.findChildViewById(rootView, id);
      if (ivFive == null) {
        break missingId;
      }

      id = 2131297898;
      ImageView ivSix = ViewBindings.findChildViewById(rootView, id);
      if (ivSix == null) {
        break missingId;
      }

      id = 2131298810;
      // The result is cast to RecyclerView; setting up its adapter and layout manager is left to
      // the caller.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The ten text-view lookups follow the same pattern. For example, if the view for tvThree is
      // absent, id is that view's ID when the block breaks, and the message names it.
      id = 2131299360;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = 2131299361;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      id = 2131299560;
      TextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = 2131299562;
      TextView tvFour = ViewBindings.findChildViewById(rootView, id);
      if (tvFour == null) {
        break missingId;
      }

      id = 2131299893;
      TextView tvFive = ViewBindings.findChildViewById(rootView, id);
      if (tvFive == null) {
        break missingId;
      }

      id = 2131299894;
      TextView tvSix = ViewBindings.findChildViewById(rootView, id);
      if (tvSix == null) {
        break missingId;
      }

      id = 2131300075;
      TextView tvSeven = ViewBindings.findChildViewById(rootView, id);
      if (tvSeven == null) {
        break missingId;
      }

      id = 2131300076;
      TextView tvEight = ViewBindings.findChildViewById(rootView, id);
      if (tvEight == null) {
        break missingId;
      }

      id = 2131300150;
      TextView tvNine = ViewBindings.findChildViewById(rootView, id);
      if (tvNine == null) {
        break missingId;
      }

      id = 2131300153;
      TextView tvTen = ViewBindings.findChildViewById(rootView, id);
      if (tvTen == null) {
        break missingId;
      }

      // This lookup uses the named constant and has no null check, so an absent view does not
      // reach the exception below. Whatever the call returns is passed straight to the
      // constructor.
      ConstraintLayout listLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.edit_resources_nickname_layout);
      // Twenty-two arguments in constructor order. The root cast requires a ConstraintLayout.
      return new IpeEditResourcesLayoutBinding((ConstraintLayout) rootView, headTop, headerLayout,
          binding_titleBar, ivOne, ivTwo, ivThree, ivFour, ivFive, ivSix, recyclerView,
          tvOne, tvTwo, tvThree, tvFour, tvFive, tvSix, tvSeven, tvEight, tvNine, tvTen, listLayout);
    }
    // Reached only through a break above. getResourceName converts the last ID tried into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
