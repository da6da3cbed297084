/*
 * Wraps a LinearLayout-rooted layout with one required child LinearLayout. inflate builds the tree
 * and hands its root to bind, which looks that child up by ID and builds the binding, or throws
 * naming the ID if it is absent.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class ShareQuanziDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idShareQuanziGuifan;

  /**
   * Private; bind is the only caller, and only after the child lookup succeeds.
   */
  private ShareQuanziDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idShareQuanziGuifan) {
    this.rootView = rootView;
    this.idShareQuanziGuifan = idShareQuanziGuifan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareQuanziDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareQuanziDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own view; attachToParent true then
    // adds it by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.share_quanzi_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareQuanziDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw below; a found view reaches the return.
    missingId: {
      id = R.id.id_share_quanzi_guifan;
      // The lookup searches the root's children; a view with this ID that is not a LinearLayout
      // throws ClassCastException on assignment.
      LinearLayout idShareQuanziGuifan = ViewBindings.findChildViewById(rootView, id);
      if (idShareQuanziGuifan == null) {
        break missingId;
      }

      return new ShareQuanziDetailHeaderBinding((LinearLayout) rootView, idShareQuanziGuifan);
    }
    // The int ID is turned into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
