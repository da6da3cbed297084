/*
 * Binds the bobao_map_marker_icon layout, a LinearLayout root with three required children: a
 * RelativeLayout, an ImageView and a TextView. The inflate methods build the tree and pass it to
 * bind, which can also be called on an existing root. bind returns a binding only once all three
 * children are found.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class BobaoMapMarkerIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout idBobaoBg;

  @NonNull
  public final ImageView idBobaoMapIcon;

  @NonNull
  public final TextView idTitle;

  private BobaoMapMarkerIconBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout idBobaoBg, @NonNull ImageView idBobaoMapIcon,
      @NonNull TextView idTitle) {
    this.rootView = rootView;
    this.idBobaoBg = idBobaoBg;
    this.idBobaoMapIcon = idBobaoMapIcon;
    this.idTitle = idTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BobaoMapMarkerIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BobaoMapMarkerIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned root is the layout's LinearLayout and not the
    // parent.
    View root = inflater.inflate(R.layout.bobao_map_marker_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BobaoMapMarkerIconBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // If id_bobao_bg and id_title are both missing, the break here runs first and only
      // id_bobao_bg is reported.
      id = R.id.id_bobao_bg;
      RelativeLayout idBobaoBg = ViewBindings.findChildViewById(rootView, id);
      if (idBobaoBg == null) {
        break missingId;
      }

      id = R.id.id_bobao_map_icon;
      ImageView idBobaoMapIcon = ViewBindings.findChildViewById(rootView, id);
      if (idBobaoMapIcon == null) {
        break missingId;
      }

      id = R.id.id_title;
      TextView idTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new BobaoMapMarkerIconBinding((LinearLayout) rootView, idBobaoBg, idBobaoMapIcon,
          idTitle);
    }
    // Reached only through a break, when id names a child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
