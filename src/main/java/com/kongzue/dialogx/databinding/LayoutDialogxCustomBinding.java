/*
 * Binds the minimal custom-dialog layout, whose DialogXBaseRelativeLayout root holds one
 * MaxRelativeLayout for caller content. inflate creates the layout and passes its root to bind,
 * which looks up that single child, reuses the root as boxRoot, and throws a NullPointerException
 * naming the child's id if it is absent.
 */
package com.kongzue.dialogx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kongzue.dialogx.R;
import com.kongzue.dialogx.util.views.DialogXBaseRelativeLayout;
import com.kongzue.dialogx.util.views.MaxRelativeLayout;

public final class LayoutDialogxCustomBinding implements ViewBinding {
  @NonNull
  private final DialogXBaseRelativeLayout rootView;

  @NonNull
  public final MaxRelativeLayout boxCustom;

  /**
   * Same object as rootView; bind assigns the root here instead of searching for it.
   */
  @NonNull
  public final DialogXBaseRelativeLayout boxRoot;

  private LayoutDialogxCustomBinding(@NonNull DialogXBaseRelativeLayout rootView,
      @NonNull MaxRelativeLayout boxCustom, @NonNull DialogXBaseRelativeLayout boxRoot) {
    this.rootView = rootView;
    this.boxCustom = boxCustom;
    this.boxRoot = boxRoot;
  }

  @Override
  @NonNull
  public DialogXBaseRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogxCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogxCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment is left to the branch below so bind gets
    // the inflated root, not the parent.
    View root = inflater.inflate(R.layout.layout_dialogx_custom, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogxCustomBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.box_custom;
      MaxRelativeLayout boxCustom = ViewBindings.findChildViewById(rootView, id);
      if (boxCustom == null) {
        break missingId;
      }

      // Cast of the root itself; a root of any other type fails here with ClassCastException.
      DialogXBaseRelativeLayout boxRoot = (DialogXBaseRelativeLayout) rootView;

      return new LayoutDialogxCustomBinding((DialogXBaseRelativeLayout) rootView, boxCustom,
          boxRoot);
    }
    // box_custom is the only id ever assigned before the break, so this message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
