/*
 * Binds item_activity_qurestion, a FrameLayout root with one required RadioButton child. inflate
 * builds the tree unattached and passes the root to bind, which returns the binding or throws with
 * the missing id's name.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class ItemActivityQurestionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioButton rbButton;

  private ItemActivityQurestionBinding(@NonNull FrameLayout rootView,
      @NonNull RadioButton rbButton) {
    this.rootView = rootView;
    this.rbButton = rbButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityQurestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityQurestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the FrameLayout root that bind casts. A
    // true attachToParent then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.item_activity_qurestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityQurestionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.rb_button;
      RadioButton rbButton = ViewBindings.findChildViewById(rootView, id);
      if (rbButton == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast even when rb_button exists.
      return new ItemActivityQurestionBinding((FrameLayout) rootView, rbButton);
    }
    // With rb_button as the only lookup, the message always ends in id/rb_button when this line
    // runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
