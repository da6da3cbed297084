/*
 * Gives typed access to the three buttons of the pop_share_edit layout under its LinearLayout
 * root. Callers either use inflate, optionally attaching to a parent, or call bind on a view that
 * is already inflated. Both paths end in bind, which checks share_edit_change, share_edit_delete
 * and share_edit_set_first in that order. It throws on the first one missing, so the constructor
 * only ever receives non-null views.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class PopShareEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button shareEditChange;

  @NonNull
  public final Button shareEditDelete;

  @NonNull
  public final Button shareEditSetFirst;

  private PopShareEditBinding(@NonNull LinearLayout rootView, @NonNull Button shareEditChange,
      @NonNull Button shareEditDelete, @NonNull Button shareEditSetFirst) {
    this.rootView = rootView;
    this.shareEditChange = shareEditChange;
    this.shareEditDelete = shareEditDelete;
    this.shareEditSetFirst = shareEditSetFirst;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Yields a detached root; with no parent the inflater has no container to build layout params
   * from.
   */
  @NonNull
  public static PopShareEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopShareEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_share_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopShareEditBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so the failure path after it can read which lookup failed.
    int id;
    missingId: {
      id = R.id.share_edit_change;
      Button shareEditChange = ViewBindings.findChildViewById(rootView, id);
      if (shareEditChange == null) {
        break missingId;
      }

      id = R.id.share_edit_delete;
      Button shareEditDelete = ViewBindings.findChildViewById(rootView, id);
      if (shareEditDelete == null) {
        break missingId;
      }

      id = R.id.share_edit_set_first;
      Button shareEditSetFirst = ViewBindings.findChildViewById(rootView, id);
      if (shareEditSetFirst == null) {
        break missingId;
      }

      // All three buttons were found; the cast still throws ClassCastException if the layout's
      // root is not a LinearLayout.
      return new PopShareEditBinding((LinearLayout) rootView, shareEditChange, shareEditDelete,
          shareEditSetFirst);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
