/*
 * Wraps a layout rooted at a ConstraintLayout that holds one required TextView, and exposes that
 * view as a typed field. Both inflate overloads build the view tree and pass it to bind. bind
 * looks the text view up by id and builds the wrapper, so a caller that already has an inflated
 * root can call bind directly.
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

public final class IpeReusableCupDetailsHeadLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvObserveRecord;

  private IpeReusableCupDetailsHeadLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvObserveRecord) {
    this.rootView = rootView;
    this.tvObserveRecord = tvObserveRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeReusableCupDetailsHeadLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeReusableCupDetailsHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, so parent only supplies layout params here; attaching is
    // done in the next step, and only when asked for.
    View root = inflater.inflate(R.layout.ipe_reusable_cup_details_head_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeReusableCupDetailsHeadLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup skip the constructor and go to the error path, with
    // id still set to the id that was not found.
    missingId: {
      id = R.id.tv_observe_record;
      TextView tvObserveRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvObserveRecord == null) {
        break missingId;
      }

      // A root of any other view class makes this cast throw ClassCastException.
      return new IpeReusableCupDetailsHeadLayoutBinding((ConstraintLayout) rootView,
          tvObserveRecord);
    }
    // getResourceName turns the numeric id into a "package:id/tv_observe_record" style name, so
    // the exception message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
