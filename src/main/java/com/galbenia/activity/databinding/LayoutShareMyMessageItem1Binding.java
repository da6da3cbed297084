/*
 * Binds the layout_share_my_message_item_1 layout, whose RelativeLayout root must contain a
 * TextView with id id_look_message_more. The inflate overloads inflate the layout and pass its
 * root to bind. bind throws a NullPointerException naming that id if the view is absent.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class LayoutShareMyMessageItem1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView idLookMessageMore;

  private LayoutShareMyMessageItem1Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView idLookMessageMore) {
    this.rootView = rootView;
    this.idLookMessageMore = idLookMessageMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareMyMessageItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareMyMessageItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the new root. parent only provides layout
    // params, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_share_my_message_item_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareMyMessageItem1Binding bind(@NonNull View rootView) {
    // With only one required view, the id is used directly in both the lookup and the error
    // message, so no labeled block is needed.
    TextView idLookMessageMore =
        ViewBindings.findChildViewById(rootView, R.id.id_look_message_more);
    if (idLookMessageMore == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.id_look_message_more);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws a ClassCastException if the root is not a RelativeLayout, even when the
    // child was found.
    return new LayoutShareMyMessageItem1Binding((RelativeLayout) rootView, idLookMessageMore);
  }
}
