/*
 * Binds the share_dialog_layout view tree, a RelativeLayout root with a close ImageView, a content
 * TextView and a second ImageView. The constructor is private, so instances come only from inflate
 * or bind. bind finds btn_close, id_content and id_pull_black_success in that order. It throws on
 * the first one absent, building the message from that id's resource name.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class ShareDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView idContent;

  @NonNull
  public final ImageView idPullBlackSuccess;

  private ShareDialogLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView idContent, @NonNull ImageView idPullBlackSuccess) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.idContent = idContent;
    this.idPullBlackSuccess = idPullBlackSuccess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null; the root is added with addView after
   * inflation, at the end of parent's children.
   */
  @NonNull
  public static ShareDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.share_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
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

      // All three children were found; the root cast fails with ClassCastException if the layout's
      // top element is not a RelativeLayout.
      return new ShareDialogLayoutBinding((RelativeLayout) rootView, btnClose, idContent,
          idPullBlackSuccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
