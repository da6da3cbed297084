/*
 * Binds ipe_snapsot_dialog_layout, whose ConstraintLayout root must hold one TextView,
 * tv_snashot_content; inflate creates the tree, and bind finds that view or throws a
 * NullPointerException naming its id.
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

public final class IpeSnapsotDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSnashotContent;

  private IpeSnapsotDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSnashotContent) {
    this.rootView = rootView;
    this.tvSnashotContent = tvSnashotContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeSnapsotDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeSnapsotDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipe_snapsot_dialog_layout, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeSnapsotDialogLayoutBinding bind(@NonNull View rootView) {
    // With only one view, no labeled block is needed; the null check below throws directly.
    int id = R.id.tv_snashot_content;
    TextView tvSnashotContent = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvSnashotContent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's top element to be a ConstraintLayout, or a ClassCastException
    // is thrown.
    return new IpeSnapsotDialogLayoutBinding((ConstraintLayout) rootView, tvSnashotContent);
  }
}
