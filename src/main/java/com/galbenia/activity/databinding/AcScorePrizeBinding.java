/*
 * Binds the ac_score_prize layout to a LinearLayout root and three children: two text views and a
 * GridView. inflate creates the tree and hands it to bind, which looks the children up in order.
 * bind then either builds the binding or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class AcScorePrizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnChoujiang;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final TextView tvAdvertisement;

  private AcScorePrizeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnChoujiang,
      @NonNull GridView gridView, @NonNull TextView tvAdvertisement) {
    this.rootView = rootView;
    this.btnChoujiang = btnChoujiang;
    this.gridView = gridView;
    this.tvAdvertisement = tvAdvertisement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcScorePrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcScorePrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater read layout params from it while
    // still returning the inflated root; attaching, when asked, happens through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.ac_score_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcScorePrizeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_choujiang;
      TextView btnChoujiang = ViewBindings.findChildViewById(rootView, id);
      if (btnChoujiang == null) {
        break missingId;
      }

      id = R.id.gridView;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.tv_advertisement;
      TextView tvAdvertisement = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvertisement == null) {
        break missingId;
      }

      // Only reached when all three lookups succeed; the cast to LinearLayout fails with
      // ClassCastException if the layout's root is another view type.
      return new AcScorePrizeBinding((LinearLayout) rootView, btnChoujiang, gridView,
          tvAdvertisement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
