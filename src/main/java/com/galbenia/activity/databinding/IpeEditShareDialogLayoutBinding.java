/*
 * Binds the share dialog layout, R.layout.ipe_edit_share_dialog_layout, to typed fields. Both
 * inflate variants end in bind, which looks for nine required children under the root and builds
 * the binding through the private constructor. The fields include a nested ConstraintLayout,
 * several LinearLayout rows, two TextViews and a plain View, and each is final and set once. If
 * any lookup fails, bind throws a NullPointerException naming the first missing ID in lookup
 * order, so no partly filled binding is ever returned.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

/**
 * A view binding for a XML layout file.
 * It provides direct and type-safe access to Views from the view hierarchy.
 * It also contains a {@code getRoot()} method that returns a reference to the root View.
 * Most of the time you will want to use one of the static {@code inflate()} method variants to obtain a binding.
 */
public final class IpeEditShareDialogLayoutBinding implements ViewBinding {
  /**
   * Filled by casting the view given to bind, so the inflated root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cltShare;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout lltCircle;

  @NonNull
  public final LinearLayout lltQq;

  @NonNull
  public final LinearLayout lltSina;

  @NonNull
  public final LinearLayout lltWeichat;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvNotShare;

  /**
   * Declared as plain View, so any view type under view_line satisfies bind.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so only bind creates instances, and only after all nine views have been found.
   */
  private IpeEditShareDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cltShare, @NonNull ImageView imgClose,
      @NonNull LinearLayout lltCircle, @NonNull LinearLayout lltQq, @NonNull LinearLayout lltSina,
      @NonNull LinearLayout lltWeichat, @NonNull TextView title, @NonNull TextView tvNotShare,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.cltShare = cltShare;
    this.imgClose = imgClose;
    this.lltCircle = lltCircle;
    this.lltQq = lltQq;
    this.lltSina = lltSina;
    this.lltWeichat = lltWeichat;
    this.title = title;
    this.tvNotShare = tvNotShare;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeEditShareDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides later where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeEditShareDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only shapes the root's layout params. When
    // attachToParent is true, the root is added below, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.ipe_edit_share_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeEditShareDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it holds the ID that was not found;
    // for example, if llt_qq is absent, clt_share, img_close and llt_circle are found and the
    // error names llt_qq.
    missingId: {
      id = R.id.clt_share;
      // This is a ConstraintLayout nested under the root, separate from rootView. The lookup's
      // generic result is cast to the variable's type, so a view of another class under this ID
      // throws ClassCastException.
      ConstraintLayout cltShare = ViewBindings.findChildViewById(rootView, id);
      if (cltShare == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.llt_circle;
      LinearLayout lltCircle = ViewBindings.findChildViewById(rootView, id);
      if (lltCircle == null) {
        break missingId;
      }

      id = R.id.llt_qq;
      LinearLayout lltQq = ViewBindings.findChildViewById(rootView, id);
      if (lltQq == null) {
        break missingId;
      }

      id = R.id.llt_sina;
      LinearLayout lltSina = ViewBindings.findChildViewById(rootView, id);
      if (lltSina == null) {
        break missingId;
      }

      id = R.id.llt_weichat;
      LinearLayout lltWeichat = ViewBindings.findChildViewById(rootView, id);
      if (lltWeichat == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_not_share;
      TextView tvNotShare = ViewBindings.findChildViewById(rootView, id);
      if (tvNotShare == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views.
      return new IpeEditShareDialogLayoutBinding((ConstraintLayout) rootView, cltShare, imgClose,
          lltCircle, lltQq, lltSina, lltWeichat, title, tvNotShare, viewLine);
    }
    // Turns the leftover integer ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
