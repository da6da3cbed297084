/*
 * Binds the three TextViews of the ipe_importtant_infowindow_layout resource, exposed as
 * tvWetLoaction, tvWetName and tvWetRank, under a RelativeLayout root. inflate creates the layout
 * and passes it to bind. bind checks the ids in field order and either returns a holder with all
 * three set or throws a NullPointerException naming the first id not found.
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

public final class IpeImporttantInfowindowLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvWetLoaction;

  @NonNull
  public final TextView tvWetName;

  @NonNull
  public final TextView tvWetRank;

  /**
   * Called only from bind, once all three text views are non-null.
   */
  private IpeImporttantInfowindowLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvWetLoaction, @NonNull TextView tvWetName, @NonNull TextView tvWetRank) {
    this.rootView = rootView;
    this.tvWetLoaction = tvWetLoaction;
    this.tvWetName = tvWetName;
    this.tvWetRank = tvWetRank;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeImporttantInfowindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeImporttantInfowindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so root is the layout's top view; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.ipe_importtant_infowindow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeImporttantInfowindowLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // If this lookup fails, id still holds tv_wet_loaction when control leaves the block, and
      // that is the name reported.
      id = R.id.tv_wet_loaction;
      TextView tvWetLoaction = ViewBindings.findChildViewById(rootView, id);
      if (tvWetLoaction == null) {
        break missingId;
      }

      id = R.id.tv_wet_name;
      TextView tvWetName = ViewBindings.findChildViewById(rootView, id);
      if (tvWetName == null) {
        break missingId;
      }

      id = R.id.tv_wet_rank;
      TextView tvWetRank = ViewBindings.findChildViewById(rootView, id);
      if (tvWetRank == null) {
        break missingId;
      }

      return new IpeImporttantInfowindowLayoutBinding((RelativeLayout) rootView, tvWetLoaction,
          tvWetName, tvWetRank);
    }
    // getResourceName gives the package-qualified name, so the message identifies exactly which
    // entry was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
