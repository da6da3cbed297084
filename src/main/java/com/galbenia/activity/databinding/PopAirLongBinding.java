/*
 * Wraps the pop_air_long layout, a FrameLayout root with a close ImageButton and two TextViews,
 * subtitle and title. inflate builds the tree and passes it to bind, which finds the three
 * children and throws if any is absent, so a returned binding holds them all.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class PopAirLongBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton ibtnClose;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private PopAirLongBinding(@NonNull FrameLayout rootView, @NonNull ImageButton ibtnClose,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.ibtnClose = ibtnClose;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAirLongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAirLongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the layout root; it is attached to parent only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_air_long, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAirLongBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The same IDs are used by other bindings in this package; that does not clash because each
      // lookup searches only under the given rootView.
      id = R.id.ibtn_close;
      ImageButton ibtnClose = ViewBindings.findChildViewById(rootView, id);
      if (ibtnClose == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is handed a root that is not a FrameLayout.
      return new PopAirLongBinding((FrameLayout) rootView, ibtnClose, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
