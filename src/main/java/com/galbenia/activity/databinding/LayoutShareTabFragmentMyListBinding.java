/*
 * Binds the layout_share_tab_fragment_my_list layout to typed fields: two TextViews, the
 * LinearLayout around them, and a PullToRefreshRecyclerView, all under a FrameLayout root. The
 * inflate overloads create the tree and call bind, and bind finds each child by id and builds the
 * binding only when all four exist. A caller holding an inflated root can call bind directly. Any
 * view that is not found stops construction with a NullPointerException naming its resource, so no
 * instance ever holds a null field.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.refresh.PullToRefreshRecyclerView;
import com.galbenia.activity.R;

public final class LayoutShareTabFragmentMyListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView idShareLogin;

  @NonNull
  public final LinearLayout idShareLoginLinear;

  @NonNull
  public final TextView idShareRegister;

  @NonNull
  public final PullToRefreshRecyclerView recyclerView;

  private LayoutShareTabFragmentMyListBinding(@NonNull FrameLayout rootView,
      @NonNull TextView idShareLogin, @NonNull LinearLayout idShareLoginLinear,
      @NonNull TextView idShareRegister, @NonNull PullToRefreshRecyclerView recyclerView) {
    this.rootView = rootView;
    this.idShareLogin = idShareLogin;
    this.idShareLoginLinear = idShareLoginLinear;
    this.idShareRegister = idShareRegister;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareTabFragmentMyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareTabFragmentMyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps parent from receiving the view here; parent still provides layout params
    // for the root, and attaching is left to the check below.
    View root = inflater.inflate(R.layout.layout_share_tab_fragment_my_list, parent, false);
    if (attachToParent) {
      // Adds the root only on request; with attachToParent true and a null parent this throws
      // NullPointerException, which the one-argument overload avoids by passing false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareTabFragmentMyListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the fixed order id_share_login, id_share_login_linear, id_share_register,
    // recycler_view; id is set before each search, so a break leaves it holding the first missing
    // one.
    missingId: {
      id = R.id.id_share_login;
      TextView idShareLogin = ViewBindings.findChildViewById(rootView, id);
      if (idShareLogin == null) {
        break missingId;
      }

      id = R.id.id_share_login_linear;
      LinearLayout idShareLoginLinear = ViewBindings.findChildViewById(rootView, id);
      if (idShareLoginLinear == null) {
        break missingId;
      }

      id = R.id.id_share_register;
      TextView idShareRegister = ViewBindings.findChildViewById(rootView, id);
      if (idShareRegister == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      PullToRefreshRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; rootView must be a FrameLayout, otherwise
      // the cast throws ClassCastException.
      return new LayoutShareTabFragmentMyListBinding((FrameLayout) rootView, idShareLogin,
          idShareLoginLinear, idShareRegister, recyclerView);
    }
    // Resolves id, the first view not found, to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
