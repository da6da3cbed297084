/*
 * Binds the activity_dialog layout, rooted in a FrameLayout, to a close image, a content text, a
 * second image and a shadow view. bind looks up each child by id in field order and throws on the
 * first one missing. Both inflate overloads pass their inflated root into bind.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class ActivityDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView idContent;

  @NonNull
  public final ImageView idPullBlackSuccess;

  /**
   * Typed as plain View, so a view of any class that carries the shadow_view id satisfies the
   * lookup.
   */
  @NonNull
  public final View shadowView;

  private ActivityDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView idContent, @NonNull ImageView idPullBlackSuccess,
      @NonNull View shadowView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.idContent = idContent;
    this.idPullBlackSuccess = idPullBlackSuccess;
    this.shadowView = shadowView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root instead of the parent. Attaching happens below
    // and then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    // id is rewritten before each lookup, so the break leaves it on the view that failed. For
    // example, it holds R.id.id_content if btn_close exists but id_content does not.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.id_content;
      TextView idContent = ViewBindings.findChildViewById(rootView, id);
      if (idContent == null) {
        break missingId;
      }

      id = R.id.id_pull_black_success;
      ImageView idPullBlackSuccess = ViewBindings.findChildViewById(rootView, id);
      if (idPullBlackSuccess == null) {
        break missingId;
      }

      id = R.id.shadow_view;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed. A root that is not a FrameLayout
      // then fails with ClassCastException, not with the missing-view message.
      return new ActivityDialogBinding((FrameLayout) rootView, btnClose, idContent,
          idPullBlackSuccess, shadowView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
