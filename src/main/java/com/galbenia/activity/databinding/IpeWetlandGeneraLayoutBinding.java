/*
 * Binds the ipe_wetland_genera_layout resource, a RelativeLayout with one required TextView
 * exposed as tvWetName. inflate builds the tree and hands it to bind, which throws a
 * NullPointerException naming tv_wet_name if the view is missing.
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

public final class IpeWetlandGeneraLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvWetName;

  private IpeWetlandGeneraLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvWetName) {
    this.rootView = rootView;
    this.tvWetName = tvWetName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeWetlandGeneraLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the returned root is detached and has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeWetlandGeneraLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; a true attachToParent needs a non-null parent, since
    // the view is added by hand below.
    View root = inflater.inflate(R.layout.ipe_wetland_genera_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeWetlandGeneraLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Only one id is ever tried here, so a failure always reports tv_wet_name.
    missingId: {
      id = R.id.tv_wet_name;
      TextView tvWetName = ViewBindings.findChildViewById(rootView, id);
      if (tvWetName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a RelativeLayout.
      return new IpeWetlandGeneraLayoutBinding((RelativeLayout) rootView, tvWetName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
