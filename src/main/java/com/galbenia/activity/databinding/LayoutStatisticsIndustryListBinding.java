/*
 * Binds the layout_statistics_industry_list tree, rooted at a LinearLayout, to typed references
 * for two Buttons, a ListView and five TextViews. Instances come from inflate, which loads the
 * resource and then calls bind, or from bind called directly on an existing tree. The constructor
 * is private and called only from bind, so every instance has passed bind's checks. The fields are
 * final and set once.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class LayoutStatisticsIndustryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button airSourceFilter1;

  @NonNull
  public final Button airSourceFilter2;

  @NonNull
  public final TextView airSourceFilterMessage;

  @NonNull
  public final ListView airSourceList;

  @NonNull
  public final TextView airSourceUnit;

  @NonNull
  public final TextView tvComponayName;

  @NonNull
  public final TextView tvLeibie;

  @NonNull
  public final TextView tvName;

  private LayoutStatisticsIndustryListBinding(@NonNull LinearLayout rootView,
      @NonNull Button airSourceFilter1, @NonNull Button airSourceFilter2,
      @NonNull TextView airSourceFilterMessage, @NonNull ListView airSourceList,
      @NonNull TextView airSourceUnit, @NonNull TextView tvComponayName,
      @NonNull TextView tvLeibie, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.airSourceFilter1 = airSourceFilter1;
    this.airSourceFilter2 = airSourceFilter2;
    this.airSourceFilterMessage = airSourceFilterMessage;
    this.airSourceList = airSourceList;
    this.airSourceUnit = airSourceUnit;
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
  public static LayoutStatisticsIndustryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root's layout_ attributes have no
    // parent to be applied against and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatisticsIndustryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view equal to the layout's own root, while passing true
    // would return parent; attaching is then done by addView.
    View root = inflater.inflate(R.layout.layout_statistics_industry_list, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatisticsIndustryListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Eight lookups run in declaration order. A missing tv_leibie, for instance, leaves id equal
    // to R.id.tv_leibie, skips the tv_name search and discards the six views already found.
    missingId: {
      id = R.id.air_source_filter1;
      Button airSourceFilter1 = ViewBindings.findChildViewById(rootView, id);
      if (airSourceFilter1 == null) {
        break missingId;
      }

      id = R.id.air_source_filter2;
      Button airSourceFilter2 = ViewBindings.findChildViewById(rootView, id);
      if (airSourceFilter2 == null) {
        break missingId;
      }

      id = R.id.air_source_filter_message;
      TextView airSourceFilterMessage = ViewBindings.findChildViewById(rootView, id);
      if (airSourceFilterMessage == null) {
        break missingId;
      }

      id = R.id.air_source_list;
      ListView airSourceList = ViewBindings.findChildViewById(rootView, id);
      if (airSourceList == null) {
        break missingId;
      }

      id = R.id.air_source_unit;
      TextView airSourceUnit = ViewBindings.findChildViewById(rootView, id);
      if (airSourceUnit == null) {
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

      // Reached only when all eight lookups found a view; the cast needs the root to be a
      // LinearLayout or it throws ClassCastException.
      return new LayoutStatisticsIndustryListBinding((LinearLayout) rootView, airSourceFilter1,
          airSourceFilter2, airSourceFilterMessage, airSourceList, airSourceUnit, tvComponayName,
          tvLeibie, tvName);
    }
    // Only a break from the block gets here, and id then holds the first missing view; its
    // resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
