/*
 * Binds the ipe_carbon_bottom_view_layout layout. Its RelativeLayout root is also exposed as
 * airMapControllerLayout, and it holds one required child, a CarbonYearSeekBar with id
 * carbon_progress_bar. inflate creates the tree, and bind finds the seek bar by id, throwing a
 * NullPointerException with the id's name if it is absent.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.CarbonYearSeekBar;
import com.galbenia.activity.R;

public final class IpeCarbonBottomViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final RelativeLayout airMapControllerLayout;

  @NonNull
  public final CarbonYearSeekBar carbonProgressBar;

  private IpeCarbonBottomViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout airMapControllerLayout,
      @NonNull CarbonYearSeekBar carbonProgressBar) {
    this.rootView = rootView;
    this.airMapControllerLayout = airMapControllerLayout;
    this.carbonProgressBar = carbonProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeCarbonBottomViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeCarbonBottomViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; attaching happens afterwards, and only when
    // the flag is true and the parent is non-null.
    View root = inflater.inflate(R.layout.ipe_carbon_bottom_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeCarbonBottomViewLayoutBinding bind(@NonNull View rootView) {
    // The root view itself is the controller layout.
    RelativeLayout airMapControllerLayout = (RelativeLayout) rootView;

    // id is assigned only once, with carbon_progress_bar, so that is the only id the exception can
    // ever name.
    int id;
    missingId: {
      id = R.id.carbon_progress_bar;
      CarbonYearSeekBar carbonProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (carbonProgressBar == null) {
        break missingId;
      }

      // The rootView and airMapControllerLayout arguments are the same view, cast to
      // RelativeLayout twice; a root of another type throws ClassCastException before this point.
      return new IpeCarbonBottomViewLayoutBinding((RelativeLayout) rootView, airMapControllerLayout,
          carbonProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
