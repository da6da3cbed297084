/*
 * Exposes the views of the ac_index_detail_title layout through final fields. These include three
 * RadioButtons, a RadioGroup, several TextViews, two ImageViews and an inner RelativeLayout. Both
 * inflate overloads build the tree and pass it to bind. bind resolves all eleven children before
 * calling the private constructor, so an instance exists only when every view was found. The
 * binding adds no behaviour; callers work with the views directly.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class AcIndexDetailTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final TextView indexCityName;

  /**
   * indexDay1 to indexDay3 and indexDayGroup are separate lookups, and the binding itself does not
   * connect the buttons to the group.
   */
  @NonNull
  public final RadioButton indexDay1;

  @NonNull
  public final RadioButton indexDay2;

  @NonNull
  public final RadioButton indexDay3;

  @NonNull
  public final RadioGroup indexDayGroup;

  @NonNull
  public final TextView indexDetail;

  @NonNull
  public final RelativeLayout indexDetailLayout;

  @NonNull
  public final ImageView indexLogo;

  @NonNull
  public final TextView indexSummary;

  @NonNull
  public final TextView indexWeather;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private AcIndexDetailTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageArrow, @NonNull TextView indexCityName,
      @NonNull RadioButton indexDay1, @NonNull RadioButton indexDay2,
      @NonNull RadioButton indexDay3, @NonNull RadioGroup indexDayGroup,
      @NonNull TextView indexDetail, @NonNull RelativeLayout indexDetailLayout,
      @NonNull ImageView indexLogo, @NonNull TextView indexSummary, @NonNull TextView indexWeather) {
    this.rootView = rootView;
    this.imageArrow = imageArrow;
    this.indexCityName = indexCityName;
    this.indexDay1 = indexDay1;
    this.indexDay2 = indexDay2;
    this.indexDay3 = indexDay3;
    this.indexDayGroup = indexDayGroup;
    this.indexDetail = indexDetail;
    this.indexDetailLayout = indexDetailLayout;
    this.indexLogo = indexLogo;
    this.indexSummary = indexSummary;
    this.indexWeather = indexWeather;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcIndexDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcIndexDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here because attach is false. The addView
    // below does the attaching, and a true attachToParent with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.ac_index_detail_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcIndexDetailTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in alphabetical order of ID name, from image_arrow to index_weather. id keeps
    // the latest one, so a break reports the first absent view in that order. If both index_logo
    // and index_weather are missing, the message names index_logo.
    missingId: {
      id = R.id.image_arrow;
      ImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.index_city_name;
      TextView indexCityName = ViewBindings.findChildViewById(rootView, id);
      if (indexCityName == null) {
        break missingId;
      }

      id = R.id.index_day_1;
      RadioButton indexDay1 = ViewBindings.findChildViewById(rootView, id);
      if (indexDay1 == null) {
        break missingId;
      }

      id = R.id.index_day_2;
      RadioButton indexDay2 = ViewBindings.findChildViewById(rootView, id);
      if (indexDay2 == null) {
        break missingId;
      }

      id = R.id.index_day_3;
      RadioButton indexDay3 = ViewBindings.findChildViewById(rootView, id);
      if (indexDay3 == null) {
        break missingId;
      }

      id = R.id.index_day_group;
      RadioGroup indexDayGroup = ViewBindings.findChildViewById(rootView, id);
      if (indexDayGroup == null) {
        break missingId;
      }

      id = R.id.index_detail;
      TextView indexDetail = ViewBindings.findChildViewById(rootView, id);
      if (indexDetail == null) {
        break missingId;
      }

      id = R.id.index_detail_layout;
      RelativeLayout indexDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (indexDetailLayout == null) {
        break missingId;
      }

      id = R.id.index_logo;
      ImageView indexLogo = ViewBindings.findChildViewById(rootView, id);
      if (indexLogo == null) {
        break missingId;
      }

      id = R.id.index_summary;
      TextView indexSummary = ViewBindings.findChildViewById(rootView, id);
      if (indexSummary == null) {
        break missingId;
      }

      id = R.id.index_weather;
      TextView indexWeather = ViewBindings.findChildViewById(rootView, id);
      if (indexWeather == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups succeed; a root that is not a
      // RelativeLayout then throws ClassCastException.
      return new AcIndexDetailTitleBinding((RelativeLayout) rootView, imageArrow, indexCityName,
          indexDay1, indexDay2, indexDay3, indexDayGroup, indexDetail, indexDetailLayout,
          indexLogo, indexSummary, indexWeather);
    }
    // Only reached through a break; getResourceName turns id into a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
