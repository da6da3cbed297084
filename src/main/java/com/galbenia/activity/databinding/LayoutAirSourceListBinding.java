/*
 * Binds the views of layout_air_source_list: a LinearLayout root holding two AutoLayoutViewGroup
 * filters, a ListView and three text views. Both inflate overloads hand the inflated root to bind,
 * which finds the six children by id. It returns a binding only when all six are present;
 * otherwise it throws, naming the first id it could not find.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.AutoLayoutViewGroup;
import com.galbenia.activity.R;

/**
 * 源解析列表页面
 */
public final class LayoutAirSourceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoLayoutViewGroup airSourceFilter1;

  @NonNull
  public final AutoLayoutViewGroup airSourceFilter2;

  @NonNull
  public final ListView airSourceList;

  @NonNull
  public final TextView tvComponayName;

  @NonNull
  public final TextView tvLeibie;

  @NonNull
  public final TextView tvName;

  private LayoutAirSourceListBinding(@NonNull LinearLayout rootView,
      @NonNull AutoLayoutViewGroup airSourceFilter1, @NonNull AutoLayoutViewGroup airSourceFilter2,
      @NonNull ListView airSourceList, @NonNull TextView tvComponayName,
      @NonNull TextView tvLeibie, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.airSourceFilter1 = airSourceFilter1;
    this.airSourceFilter2 = airSourceFilter2;
    this.airSourceList = airSourceList;
    this.tvComponayName = tvComponayName;
    this.tvLeibie = tvLeibie;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAirSourceListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAirSourceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns this layout's root instead of parent; when
    // attachToParent is true, addView attaches it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_air_source_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAirSourceListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go in the order air_source_filter1, air_source_filter2, air_source_list,
    // tv_componay_name, tv_leibie, tv_name; a break leaves id on the first one that was missing,
    // for example tv_leibie when only that one is absent.
    missingId: {
      id = R.id.air_source_filter1;
      AutoLayoutViewGroup airSourceFilter1 = ViewBindings.findChildViewById(rootView, id);
      if (airSourceFilter1 == null) {
        break missingId;
      }

      id = R.id.air_source_filter2;
      AutoLayoutViewGroup airSourceFilter2 = ViewBindings.findChildViewById(rootView, id);
      if (airSourceFilter2 == null) {
        break missingId;
      }

      id = R.id.air_source_list;
      ListView airSourceList = ViewBindings.findChildViewById(rootView, id);
      if (airSourceList == null) {
        break missingId;
      }

      id = R.id.tv_componay_name;
      TextView tvComponayName = ViewBindings.findChildViewById(rootView, id);
      if (tvComponayName == null) {
        break missingId;
      }

      id = R.id.tv_leibie;
      TextView tvLeibie = ViewBindings.findChildViewById(rootView, id);
      if (tvLeibie == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new LayoutAirSourceListBinding((LinearLayout) rootView, airSourceFilter1,
          airSourceFilter2, airSourceList, tvComponayName, tvLeibie, tvName);
    }
    // getResourceName gives the full package:id/name string, so the message reads like "Missing
    // required view with ID: ...:id/tv_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
