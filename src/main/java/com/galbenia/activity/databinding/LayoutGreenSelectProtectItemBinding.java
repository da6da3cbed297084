/*
 * Binds the layout_green_select_protect_item layout: a LinearLayout root holding an ImageView and
 * a TextView, both required. Either inflate overload inflates without attaching, optionally adds
 * the root to the parent, and passes it to bind. bind looks up the logo first and the name second.
 * It returns a binding when both exist and otherwise throws a NullPointerException naming the
 * first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class LayoutGreenSelectProtectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idGreenSelectProtectLogo;

  @NonNull
  public final TextView idGreenSelectProtectName;

  private LayoutGreenSelectProtectItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idGreenSelectProtectLogo, @NonNull TextView idGreenSelectProtectName) {
    this.rootView = rootView;
    this.idGreenSelectProtectLogo = idGreenSelectProtectLogo;
    this.idGreenSelectProtectName = idGreenSelectProtectName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGreenSelectProtectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGreenSelectProtectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated layout root as the returned view, which bind casts to
    // LinearLayout; with true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.layout_green_select_protect_item, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGreenSelectProtectItemBinding bind(@NonNull View rootView) {
    int id;
    // If both ids are absent, the break happens at the logo lookup, so the name lookup never runs
    // and only the logo id is reported.
    missingId: {
      id = R.id.id_green_select_protect_logo;
      ImageView idGreenSelectProtectLogo = ViewBindings.findChildViewById(rootView, id);
      if (idGreenSelectProtectLogo == null) {
        break missingId;
      }

      id = R.id.id_green_select_protect_name;
      TextView idGreenSelectProtectName = ViewBindings.findChildViewById(rootView, id);
      if (idGreenSelectProtectName == null) {
        break missingId;
      }

      return new LayoutGreenSelectProtectItemBinding((LinearLayout) rootView,
          idGreenSelectProtectLogo, idGreenSelectProtectName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
