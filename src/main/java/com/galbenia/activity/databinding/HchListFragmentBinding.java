/*
 * Holds typed references to the views of the hch_list_fragment layout: a frame container, a radio
 * group and three radio buttons under a LinearLayout root. inflate inflates the layout and hands
 * the root to bind, and bind can also be called on a tree already built from that layout. bind
 * resolves each required child by ID and either returns an instance with every field set or
 * throws.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class HchListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RadioButton hchObserve;

  @NonNull
  public final RadioButton hchTypeHch;

  @NonNull
  public final RadioButton hchTypeReport;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioGroup typeGroup;

  private HchListFragmentBinding(@NonNull LinearLayout rootView_,
      @NonNull FrameLayout container, @NonNull RadioButton hchObserve,
      @NonNull RadioButton hchTypeHch, @NonNull RadioButton hchTypeReport,
      @NonNull LinearLayout rootView, @NonNull RadioGroup typeGroup) {
    this.rootView_ = rootView_;
    this.container = container;
    this.hchObserve = hchObserve;
    this.hchTypeHch = hchTypeHch;
    this.hchTypeReport = hchTypeReport;
    this.rootView = rootView;
    this.typeGroup = typeGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static HchListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HchListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so parent only supplies layout params; the add below runs
    // only on request, and with attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.hch_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HchListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so when one returns null the break
    // leaves id holding that view's ID for the error below.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.hch_observe;
      RadioButton hchObserve = ViewBindings.findChildViewById(rootView, id);
      if (hchObserve == null) {
        break missingId;
      }

      id = R.id.hch_type_hch;
      RadioButton hchTypeHch = ViewBindings.findChildViewById(rootView, id);
      if (hchTypeHch == null) {
        break missingId;
      }

      id = R.id.hch_type_report;
      RadioButton hchTypeReport = ViewBindings.findChildViewById(rootView, id);
      if (hchTypeReport == null) {
        break missingId;
      }

      // This cast runs only after four lookups succeed, so a root that is not a LinearLayout
      // raises ClassCastException at this point rather than the missing-view error.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.type_group;
      RadioGroup typeGroup = ViewBindings.findChildViewById(rootView, id);
      if (typeGroup == null) {
        break missingId;
      }

      return new HchListFragmentBinding((LinearLayout) rootView, container, hchObserve,
          hchTypeHch, hchTypeReport, rootView2, typeGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
