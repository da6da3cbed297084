/*
 * Binds the views of the ipe_select_car_type_dialog_layout resource to typed final fields, so
 * callers reach them without doing their own lookups. Either inflate overload creates the layout
 * and passes its root to bind. bind looks up each of the seven required child views by ID and
 * builds the object only when all of them are found. A binding cannot be changed once built, and
 * getRoot returns the ConstraintLayout the other views sit under.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeSelectCarTypeDialogLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reached only through getRoot; bind requires it
   * to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cltTop;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  private IpeSelectCarTypeDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cltTop, @NonNull EditText etInput,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.cltTop = cltTop;
    this.etInput = etInput;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeSelectCarTypeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root is detached and carries no layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeSelectCarTypeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot stays false lets the parent supply layout params for the
    // root. The attach itself happens below, so attachToParent true needs a non-null parent or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.ipe_select_car_type_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeSelectCarTypeDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break out of this block leaves id holding the
    // first view that was not found. Lookups later in the order are never tried after that.
    missingId: {
      id = R.id.clt_top;
      ConstraintLayout cltTop = ViewBindings.findChildViewById(rootView, id);
      if (cltTop == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new IpeSelectCarTypeDialogLayoutBinding((ConstraintLayout) rootView, cltTop, etInput,
          recyclerView, tvCancel, tvConfirm, tvTitle, viewLine);
    }
    // Reached only by a break. It turns the numeric ID into its resource name, so a missing
    // clt_top, for example, is reported by name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
