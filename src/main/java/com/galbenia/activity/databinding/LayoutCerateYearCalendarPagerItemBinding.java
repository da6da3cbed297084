/*
 * Wraps the tree of layout_cerate_year_calendar_pager_item, a LinearLayout root holding an
 * IndexYearGridLayout under grid_layout. inflate builds the tree and passes it to bind, which is
 * the only place the fields get set.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.weather.IndexYearGridLayout;
import com.galbenia.activity.R;

public final class LayoutCerateYearCalendarPagerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IndexYearGridLayout gridLayout;

  /**
   * Holds the root view itself, the same object getRoot() returns.
   */
  @NonNull
  public final LinearLayout idLinear;

  private LayoutCerateYearCalendarPagerItemBinding(@NonNull LinearLayout rootView,
      @NonNull IndexYearGridLayout gridLayout, @NonNull LinearLayout idLinear) {
    this.rootView = rootView;
    this.gridLayout = gridLayout;
    this.idLinear = idLinear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCerateYearCalendarPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCerateYearCalendarPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when asked to, then adds the root to parent by hand below;
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.layout_cerate_year_calendar_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCerateYearCalendarPagerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // grid_layout is the only id looked up, so when it is absent the exception always names
    // grid_layout.
    missingId: {
      id = R.id.grid_layout;
      IndexYearGridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      // idLinear is not searched for; it is the root cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      LinearLayout idLinear = (LinearLayout) rootView;

      return new LayoutCerateYearCalendarPagerItemBinding((LinearLayout) rootView, gridLayout,
          idLinear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
