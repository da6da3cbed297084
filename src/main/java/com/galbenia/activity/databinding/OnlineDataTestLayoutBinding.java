/*
 * Wraps the online_data_test_layout layout: a LinearLayout root and six required TextViews exposed
 * as final fields. inflate builds the view tree from the resource and hands it to bind, which can
 * also be called on a tree inflated elsewhere. bind looks each child up once and throws
 * NullPointerException naming the first absent ID, so a returned binding never holds a null view.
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

public final class OnlineDataTestLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idOnlineDataDetail;

  @NonNull
  public final TextView idOnlineDataMultiple;

  @NonNull
  public final TextView idOnlineDataName;

  @NonNull
  public final TextView idOnlineDataPollutant;

  @NonNull
  public final TextView idOnlineDataPotency;

  @NonNull
  public final TextView idOnlineDataTime;

  /**
   * Private so bind is the only way to create an instance, which guarantees every argument was
   * found in the tree.
   */
  private OnlineDataTestLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idOnlineDataDetail, @NonNull TextView idOnlineDataMultiple,
      @NonNull TextView idOnlineDataName, @NonNull TextView idOnlineDataPollutant,
      @NonNull TextView idOnlineDataPotency, @NonNull TextView idOnlineDataTime) {
    this.rootView = rootView;
    this.idOnlineDataDetail = idOnlineDataDetail;
    this.idOnlineDataMultiple = idOnlineDataMultiple;
    this.idOnlineDataName = idOnlineDataName;
    this.idOnlineDataPollutant = idOnlineDataPollutant;
    this.idOnlineDataPotency = idOnlineDataPotency;
    this.idOnlineDataTime = idOnlineDataTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineDataTestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineDataTestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's own root rather than parent, while a non-null
    // parent still supplies layout params; attaching, if asked for, happens next and then needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.online_data_test_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineDataTestLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view: if the detail
    // view is found but id_online_data_multiple is not, the message names that ID and the last
    // four lookups never run.
    missingId: {
      id = R.id.id_online_data_detail;
      TextView idOnlineDataDetail = ViewBindings.findChildViewById(rootView, id);
      if (idOnlineDataDetail == null) {
        break missingId;
      }

      id = R.id.id_online_data_multiple;
      TextView idOnlineDataMultiple = ViewBindings.findChildViewById(rootView, id);
      if (idOnlineDataMultiple == null) {
        break missingId;
      }

      id = R.id.id_online_data_name;
      TextView idOnlineDataName = ViewBindings.findChildViewById(rootView, id);
      if (idOnlineDataName == null) {
        break missingId;
      }

      id = R.id.id_online_data_pollutant;
      TextView idOnlineDataPollutant = ViewBindings.findChildViewById(rootView, id);
      if (idOnlineDataPollutant == null) {
        break missingId;
      }

      id = R.id.id_online_data_potency;
      TextView idOnlineDataPotency = ViewBindings.findChildViewById(rootView, id);
      if (idOnlineDataPotency == null) {
        break missingId;
      }

      id = R.id.id_online_data_time;
      TextView idOnlineDataTime = ViewBindings.findChildViewById(rootView, id);
      if (idOnlineDataTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind gets a root that is not a LinearLayout.
      return new OnlineDataTestLayoutBinding((LinearLayout) rootView, idOnlineDataDetail,
          idOnlineDataMultiple, idOnlineDataName, idOnlineDataPollutant, idOnlineDataPotency,
          idOnlineDataTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
