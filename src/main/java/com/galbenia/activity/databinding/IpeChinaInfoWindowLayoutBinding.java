/*
 * Binds the ipe_china_info_window_layout resource, a ConstraintLayout with three TextViews and a
 * view typed as plain View. The inflate methods create the tree and delegate to bind. bind
 * resolves tv_country, tv_search, tv_year and view_line in order, and only a tree holding all four
 * becomes an instance; otherwise a NullPointerException names the first missing id.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeChinaInfoWindowLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvYear;

  /**
   * Declared as View, so any view class carrying the view_line id is accepted.
   */
  @NonNull
  public final View viewLine;

  private IpeChinaInfoWindowLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCountry, @NonNull TextView tvSearch, @NonNull TextView tvYear,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvCountry = tvCountry;
    this.tvSearch = tvSearch;
    this.tvYear = tvYear;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates without a parent, so the root is not attached and gets no container
   * layout params.
   */
  @NonNull
  public static IpeChinaInfoWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent shapes the root's layout params even when it is not attached; attachToParent true
   * with a null parent fails at addView.
   */
  @NonNull
  public static IpeChinaInfoWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipe_china_info_window_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are searched below rootView, not on it; rootView itself must be the ConstraintLayout
   * root for the final cast to succeed.
   */
  @NonNull
  public static IpeChinaInfoWindowLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // All four children were found by this point, so every constructor argument is non-null.
      return new IpeChinaInfoWindowLayoutBinding((ConstraintLayout) rootView, tvCountry, tvSearch,
          tvYear, viewLine);
    }
    // Uses the id left by the break to build the exception message, for example naming tv_year
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
