/*
 * Binds the share_mark_label_null layout, a LinearLayout root holding a single TextView with id
 * container_layout. inflate builds the tree and attaches it to a parent on request. bind performs
 * the one lookup and either returns the binding or throws a NullPointerException with that id's
 * resource name.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class ShareMarkLabelNullBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed TextView here although the same id is bound to other view classes elsewhere; a view of
   * another class under this id makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final TextView containerLayout;

  private ShareMarkLabelNullBinding(@NonNull LinearLayout rootView,
      @NonNull TextView containerLayout) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareMarkLabelNullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareMarkLabelNullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root; with attachToParent true a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.share_mark_label_null, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareMarkLabelNullBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container_layout;
      TextView containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new ShareMarkLabelNullBinding((LinearLayout) rootView, containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
