/*
 * Wraps the pop_air layout: a FrameLayout root with a close ImageButton, a LinearLayout rlContent
 * and five TextViews. inflate produces the view tree from the resource and routes it through bind,
 * which resolves all seven children in a fixed order and builds the binding only when every one is
 * present. Callers then read the public final fields without null checks.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class PopAirBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton ibtnClose;

  @NonNull
  public final LinearLayout rlContent;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvIndexUnit;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Several parameters share the TextView type, so the compiler cannot catch two of them swapped
   * in the call from bind; the argument order must match this list.
   */
  private PopAirBinding(@NonNull FrameLayout rootView, @NonNull ImageButton ibtnClose,
      @NonNull LinearLayout rlContent, @NonNull TextView tvIndex, @NonNull TextView tvIndexUnit,
      @NonNull TextView tvLevel, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ibtnClose = ibtnClose;
    this.rlContent = rlContent;
    this.tvIndex = tvIndex;
    this.tvIndexUnit = tvIndexUnit;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAirBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is not passed to the inflater; false makes it return the layout root, which
    // bind needs, and the addView below does the attaching, requiring a non-null parent.
    View root = inflater.inflate(R.layout.pop_air, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAirBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first missing view; id is updated before each
      // one, so after a break it names that view, e.g. a tree lacking tv_level but having all four
      // views before it reports tv_level and never checks tv_name or tv_time.
      id = R.id.ibtn_close;
      ImageButton ibtnClose = ViewBindings.findChildViewById(rootView, id);
      if (ibtnClose == null) {
        break missingId;
      }

      id = R.id.rl_content;
      LinearLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_index_unit;
      TextView tvIndexUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexUnit == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new PopAirBinding((FrameLayout) rootView, ibtnClose, rlContent, tvIndex, tvIndexUnit,
          tvLevel, tvName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
