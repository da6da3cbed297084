/*
 * Wraps a LinearLayout-rooted layout with one required child TextView. inflate builds the tree and
 * passes its root to bind, which finds that child by ID and throws with its resource name if it is
 * absent.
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

public final class SharePostDetailCommentEmptyHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyLabel;

  /**
   * Private, so instances exist only through bind, which supplies a non-null emptyLabel.
   */
  private SharePostDetailCommentEmptyHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyLabel) {
    this.rootView = rootView;
    this.emptyLabel = emptyLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharePostDetailCommentEmptyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharePostDetailCommentEmptyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so root is the layout's top view for bind; it is added to parent afterwards,
    // and attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.share_post_detail_comment_empty_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharePostDetailCommentEmptyHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The only lookup: a null result breaks out to the error path, otherwise the return inside the
    // block ends the method.
    missingId: {
      id = R.id.empty_label;
      TextView emptyLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptyLabel == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout, else ClassCastException.
      return new SharePostDetailCommentEmptyHeaderBinding((LinearLayout) rootView, emptyLabel);
    }
    // getResourceName turns the int ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
