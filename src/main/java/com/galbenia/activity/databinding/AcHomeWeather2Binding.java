/*
 * Gives typed access to the views of the ac_home_weather_2 layout, among them a custom
 * IndexGridLayout, a RecyclerView and an embedded 24-hour section bound through
 * LayoutWeather24HoursBinding. The inflate overloads create the tree and pass it to bind. bind
 * resolves each required child in a fixed order, stops at the first one absent and throws.
 * Otherwise it passes every reference to the private constructor. The instance keeps only these
 * final references and does no work of its own.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.weather.IndexGridLayout;
import com.galbenia.activity.R;

public final class AcHomeWeather2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IndexGridLayout homeLivingGrid;

  @NonNull
  public final LinearLayout homeMapViewLayout;

  @NonNull
  public final LayoutWeather24HoursBinding hourViewLayout;

  /**
   * Not a child lookup: bind assigns the root LinearLayout itself, so ll and getRoot() refer to
   * the same view.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RecyclerView rvAqi;

  @NonNull
  public final RelativeLayout temp24Layout;

  @NonNull
  public final LinearLayout weather5dayLayout;

  private AcHomeWeather2Binding(@NonNull LinearLayout rootView,
      @NonNull IndexGridLayout homeLivingGrid, @NonNull LinearLayout homeMapViewLayout,
      @NonNull LayoutWeather24HoursBinding hourViewLayout, @NonNull LinearLayout ll,
      @NonNull RecyclerView rvAqi, @NonNull RelativeLayout temp24Layout,
      @NonNull LinearLayout weather5dayLayout) {
    this.rootView = rootView;
    this.homeLivingGrid = homeLivingGrid;
    this.homeMapViewLayout = homeMapViewLayout;
    this.hourViewLayout = hourViewLayout;
    this.ll = ll;
    this.rvAqi = rvAqi;
    this.temp24Layout = temp24Layout;
    this.weather5dayLayout = weather5dayLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcHomeWeather2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcHomeWeather2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here because attach is false. The
    // explicit addView below attaches it. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.ac_home_weather_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcHomeWeather2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still set to that lookup, so the exception names the
    // first missing view. If home_living_grid is present but home_map_view_layout is absent, the
    // message names home_map_view_layout and no later view is checked.
    missingId: {
      id = R.id.home_living_grid;
      IndexGridLayout homeLivingGrid = ViewBindings.findChildViewById(rootView, id);
      if (homeLivingGrid == null) {
        break missingId;
      }

      id = R.id.home_map_view_layout;
      LinearLayout homeMapViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeMapViewLayout == null) {
        break missingId;
      }

      id = R.id.hour_view_layout;
      // Kept as a plain View because it only feeds the nested binding on the next line; a missing
      // view breaks out before that bind runs.
      View hourViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (hourViewLayout == null) {
        break missingId;
      }
      LayoutWeather24HoursBinding binding_hourViewLayout = LayoutWeather24HoursBinding.bind(hourViewLayout);

      // This cast runs before rv_aqi is checked, so a root that is not a LinearLayout throws
      // ClassCastException even if later views are also missing.
      LinearLayout ll = (LinearLayout) rootView;

      id = R.id.rv_aqi;
      RecyclerView rvAqi = ViewBindings.findChildViewById(rootView, id);
      if (rvAqi == null) {
        break missingId;
      }

      id = R.id.temp_24_layout;
      RelativeLayout temp24Layout = ViewBindings.findChildViewById(rootView, id);
      if (temp24Layout == null) {
        break missingId;
      }

      id = R.id.weather_5day_layout;
      LinearLayout weather5dayLayout = ViewBindings.findChildViewById(rootView, id);
      if (weather5dayLayout == null) {
        break missingId;
      }

      return new AcHomeWeather2Binding((LinearLayout) rootView, homeLivingGrid, homeMapViewLayout,
          binding_hourViewLayout, ll, rvAqi, temp24Layout, weather5dayLayout);
    }
    // Only reached through a break; the numeric ID is converted to its resource name so the
    // message shows the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
