/*
 * Binds the views of one list row, an image dot beside a name text, inside a root RelativeLayout.
 * inflate builds the row from the layout resource, adds it to a parent only when attachToParent is
 * true, and passes the root to bind. bind looks up img_dot and then tv_name, and either returns a
 * binding that holds both views or throws naming the first missing id.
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

public final class IpeDialogRbListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDot;

  @NonNull
  public final TextView tvName;

  private IpeDialogRbListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgDot, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgDot = imgDot;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeDialogRbListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeDialogRbListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater with attach set to false, so the row gets layout params
    // that suit the parent without being added; the addView below happens only on request and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.ipe_dialog_rb_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeDialogRbListLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks out of the block while id still holds that view's id, and the code
    // after the block turns it into the exception message. For example, a missing tv_name with a
    // present img_dot reports tv_name.
    missingId: {
      id = R.id.img_dot;
      ImageView imgDot = ViewBindings.findChildViewById(rootView, id);
      if (imgDot == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new IpeDialogRbListLayoutBinding((RelativeLayout) rootView, imgDot, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
