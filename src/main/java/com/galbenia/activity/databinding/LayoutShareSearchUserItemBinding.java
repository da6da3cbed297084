/*
 * Binds the layout_share_search_user_item layout, a RelativeLayout root with two ImageViews and
 * two TextViews, to final fields set once by a private constructor. Both inflate overloads end in
 * bind. bind looks up the four IDs in a fixed order and stops at the first one that is absent.
 * That ID's resource name then becomes the NullPointerException message, so no partly filled
 * instance is ever created.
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

public final class LayoutShareSearchUserItemBinding implements ViewBinding {
  /**
   * Root view returned by getRoot. bind casts the incoming view to RelativeLayout before storing
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idShareSearchUserFocus;

  @NonNull
  public final TextView idShareSearchUserName;

  @NonNull
  public final TextView idShareSearchUserNum;

  @NonNull
  public final ImageView idShareSearchUserTouxiang;

  private LayoutShareSearchUserItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView idShareSearchUserFocus, @NonNull TextView idShareSearchUserName,
      @NonNull TextView idShareSearchUserNum, @NonNull ImageView idShareSearchUserTouxiang) {
    this.rootView = rootView;
    this.idShareSearchUserFocus = idShareSearchUserFocus;
    this.idShareSearchUserName = idShareSearchUserName;
    this.idShareSearchUserNum = idShareSearchUserNum;
    this.idShareSearchUserTouxiang = idShareSearchUserTouxiang;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareSearchUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareSearchUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the real attach happens in the next step.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_share_search_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareSearchUserItemBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so it still holds the ID that failed after a break. For
    // example, if only id_share_search_user_num is missing, id ends as
    // R.id.id_share_search_user_num.
    int id;
    missingId: {
      id = R.id.id_share_search_user_focus;
      ImageView idShareSearchUserFocus = ViewBindings.findChildViewById(rootView, id);
      if (idShareSearchUserFocus == null) {
        break missingId;
      }

      id = R.id.id_share_search_user_name;
      TextView idShareSearchUserName = ViewBindings.findChildViewById(rootView, id);
      if (idShareSearchUserName == null) {
        break missingId;
      }

      id = R.id.id_share_search_user_num;
      TextView idShareSearchUserNum = ViewBindings.findChildViewById(rootView, id);
      if (idShareSearchUserNum == null) {
        break missingId;
      }

      id = R.id.id_share_search_user_touxiang;
      ImageView idShareSearchUserTouxiang = ViewBindings.findChildViewById(rootView, id);
      if (idShareSearchUserTouxiang == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new LayoutShareSearchUserItemBinding((RelativeLayout) rootView, idShareSearchUserFocus,
          idShareSearchUserName, idShareSearchUserNum, idShareSearchUserTouxiang);
    }
    // Resolves the failing ID to its full resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
