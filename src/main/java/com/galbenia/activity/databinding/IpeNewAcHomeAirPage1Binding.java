/*
 * Holds typed references to the views of the first air page layout, so callers reach each view
 * through a field instead of searching the tree. Both inflate overloads build the tree and pass it
 * to bind. bind looks up each required child in a fixed order, builds the two nested index
 * bindings through their own bind methods, and only then calls the private constructor. The first
 * child that is not found ends binding with a NullPointerException naming that child's resource,
 * so a returned binding has every field set.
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

public final class IpeNewAcHomeAirPage1Binding implements ViewBinding {
  /**
   * The inflated root; bind passes the same view for this field and for ll, so both refer to one
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView airCitySortAnimate;
  @NonNull
  public final LinearLayout airForcastLayout;
  /**
   * Nested binding over the air_index_layout child, created by
   * IpeNewAcHomeAirPage2IndexBinding.bind; its views are reached through this field.
   */
  @NonNull
  public final IpeNewAcHomeAirPage2IndexBinding airIndexLayout;
  /**
   * Nested binding over the air_index_layout1 child, created by
   * IpeNewAcHomeAirPage1IndexBinding.bind.
   */
  @NonNull
  public final IpeNewAcHomeAirPage1IndexBinding airIndexLayout1;
  @NonNull
  public final LinearLayout ll;
  @NonNull
  public final LinearLayout lltRankingContent;
  @NonNull
  public final TextView tvAirIndexCount;
  @NonNull
  public final TextView tvHumidity;
  @NonNull
  public final TextView tvLevelMsg;
  @NonNull
  public final TextView tvPollutionStatus;
  @NonNull
  public final TextView tvWind;

  /**
   * Private, so bind is the only source of instances, and bind calls it only after every lookup
   * has returned a view.
   */
  private IpeNewAcHomeAirPage1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView airCitySortAnimate, @NonNull LinearLayout airForcastLayout,
      @NonNull IpeNewAcHomeAirPage2IndexBinding airIndexLayout,
      @NonNull IpeNewAcHomeAirPage1IndexBinding airIndexLayout1, @NonNull LinearLayout ll,
      @NonNull LinearLayout lltRankingContent, @NonNull TextView tvAirIndexCount,
      @NonNull TextView tvHumidity, @NonNull TextView tvLevelMsg,
      @NonNull TextView tvPollutionStatus, @NonNull TextView tvWind) {
    this.rootView = rootView;
    this.airCitySortAnimate = airCitySortAnimate;
    this.airForcastLayout = airForcastLayout;
    this.airIndexLayout = airIndexLayout;
    this.airIndexLayout1 = airIndexLayout1;
    this.ll = ll;
    this.lltRankingContent = lltRankingContent;
    this.tvAirIndexCount = tvAirIndexCount;
    this.tvHumidity = tvHumidity;
    this.tvLevelMsg = tvLevelMsg;
    this.tvPollutionStatus = tvPollutionStatus;
    this.tvWind = tvWind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeNewAcHomeAirPage1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeNewAcHomeAirPage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it. Attaching is done
    // below instead, so bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.ipe_new_ac_home_air_page1, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeNewAcHomeAirPage1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if the first two lookups succeed and air_index_layout is absent, id still holds
    // R.id.air_index_layout at the break, and that resource name goes into the message.
    missingId: {
      id = R.id.air_city_sort_animate;
      // findChildViewById searches the root's descendants, not the root itself, which is why ll is
      // taken from the root directly.
      ImageView airCitySortAnimate = ViewBindings.findChildViewById(rootView, id);
      if (airCitySortAnimate == null) {
        break missingId;
      }

      id = R.id.air_forcast_layout;
      LinearLayout airForcastLayout = ViewBindings.findChildViewById(rootView, id);
      if (airForcastLayout == null) {
        break missingId;
      }

      id = R.id.air_index_layout;
      View airIndexLayout = ViewBindings.findChildViewById(rootView, id);
      if (airIndexLayout == null) {
        break missingId;
      }
      // This runs before any later lookup here, so an exception thrown by the nested bind for its
      // own missing child comes ahead of the remaining checks.
      IpeNewAcHomeAirPage2IndexBinding binding_airIndexLayout = IpeNewAcHomeAirPage2IndexBinding.bind(airIndexLayout);

      id = R.id.air_index_layout1;
      View airIndexLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (airIndexLayout1 == null) {
        break missingId;
      }
      IpeNewAcHomeAirPage1IndexBinding binding_airIndexLayout1 = IpeNewAcHomeAirPage1IndexBinding.bind(airIndexLayout1);

      // The root view itself is the "ll" layout.
      LinearLayout ll = (LinearLayout) rootView;

      id = R.id.llt_ranking_content;
      LinearLayout lltRankingContent = ViewBindings.findChildViewById(rootView, id);
      if (lltRankingContent == null) {
        break missingId;
      }

      id = R.id.tv_air_index_count;
      TextView tvAirIndexCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAirIndexCount == null) {
        break missingId;
      }

      id = R.id.tv_humidity;
      TextView tvHumidity = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidity == null) {
        break missingId;
      }

      id = R.id.tv_LevelMsg;
      TextView tvLevelMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelMsg == null) {
        break missingId;
      }

      id = R.id.tv_pollution_status;
      TextView tvPollutionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPollutionStatus == null) {
        break missingId;
      }

      id = R.id.tv_wind;
      TextView tvWind = ViewBindings.findChildViewById(rootView, id);
      if (tvWind == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails the cast with
      // ClassCastException.
      return new IpeNewAcHomeAirPage1Binding((LinearLayout) rootView, airCitySortAnimate,
          airForcastLayout, binding_airIndexLayout, binding_airIndexLayout1, ll, lltRankingContent,
          tvAirIndexCount, tvHumidity, tvLevelMsg, tvPollutionStatus, tvWind);
    }
    // Runs only after a break and turns the stored int id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
