/*
 * Binds an address-editing screen: two cards, a content area, an image, a LinearLayout, a
 * SwipeRecyclerView, a nested title bar and two text views. bind searches for them in a fixed
 * order and throws if any one is absent. The title bar is wrapped in its own
 * IpeCommonTitlebarLayoutBinding, not stored as a raw view. The inflate overloads create the
 * layout and pass it to bind.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.auth.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class IpeEditAddressLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView bottomCard;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout layoutTwo;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  /**
   * Holds the nested binding built from the title view, so callers reach the title bar's children
   * through it.
   */
  @NonNull
  public final IpeCommonTitlebarLayoutBinding titleBar;

  @NonNull
  public final CardView topCard;

  /**
   * The parameter order differs from the field declaration order (topCard comes second, and
   * titleBar comes before the text views), so callers must follow this signature rather than the
   * field list.
   */
  public IpeEditAddressLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView bottomCard, @NonNull CardView topCard,
      @NonNull ConstraintLayout content, @NonNull ImageView image,
      @NonNull LinearLayout layoutTwo, @NonNull SwipeRecyclerView recyclerView,
      @NonNull IpeCommonTitlebarLayoutBinding titleBar, @NonNull TextView tvFirst,
      @NonNull TextView tvSecond) {
    this.rootView = rootView;
    this.bottomCard = bottomCard;
    this.topCard = topCard;
    this.content = content;
    this.image = image;
    this.layoutTwo = layoutTwo;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeEditAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeEditAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; when attachToParent is true, parent must be
    // non-null before addView is called.
    View root = inflater.inflate(2131493357, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeEditAddressLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // Nine lookups run in sequence. The first null breaks out with id still set to the missing
    // view's ID, which the exception then reports.
    missingId: {
      id = 2131296657;
      // The result is cast to CardView. A view of another type throws ClassCastException here
      // instead of the missing-view error.
      CardView bottomCard = ViewBindings.findChildViewById(rootView, id);
      if (bottomCard == null) {
        break missingId;
      }

      id = 2131296660;
      CardView topCard = ViewBindings.findChildViewById(rootView, id);
      if (topCard == null) {
        break missingId;
      }

      id = 2131296740;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = 2131297830;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131298433;
      LinearLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = 2131298810;
      SwipeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Unlike the other lookups, the title bar's ID comes from the imported com.mobile.auth.R,
      // not a numeric literal.
      id = R.id.title;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The found view is handed to IpeCommonTitlebarLayoutBinding.bind, and that binding, not the
      // view, is passed to the constructor.
      IpeCommonTitlebarLayoutBinding binding_titleBar = IpeCommonTitlebarLayoutBinding.bind(titleBar);

      id = 2131299592;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = 2131300018;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, and the root cast requires a
      // ConstraintLayout.
      return new IpeEditAddressLayoutBinding((ConstraintLayout) rootView, bottomCard, topCard,
          content, image, layoutTwo, recyclerView, binding_titleBar, tvFirst, tvSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
