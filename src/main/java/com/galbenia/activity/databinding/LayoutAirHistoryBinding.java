/*
 * Binds an AirHistoryLayout root to its divider, data view, pop view, two FrameLayout side areas,
 * a MyHorizontalScrollView and a TextView. Only bind is offered, taking a view that already
 * exists. It resolves each child in a fixed order and, on the first absent one, throws a
 * NullPointerException naming that id's resource. contentLayout and rootView refer to the same
 * root object, so code may use either.
 */
package com.galbenia.activity.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.MyHorizontalScrollView;
import com.bm.pollutionmap.view.weather.AirHistoryDataView;
import com.bm.pollutionmap.view.weather.AirHistoryDividerView;
import com.bm.pollutionmap.view.weather.AirHistoryLayout;
import com.bm.pollutionmap.view.weather.AirHistoryPopView;

public final class LayoutAirHistoryBinding implements ViewBinding {
  @NonNull
  public final AirHistoryLayout rootView;

  @NonNull
  public final AirHistoryDividerView dividerView;

  @NonNull
  public final AirHistoryLayout contentLayout;

  @NonNull
  public final AirHistoryDataView dataView;

  @NonNull
  public final AirHistoryPopView popView;

  @NonNull
  public final FrameLayout scrollLayoutLeft;

  @NonNull
  public final FrameLayout scrollLayoutRight;

  @NonNull
  public final MyHorizontalScrollView scrollView;

  @NonNull
  public final TextView textView;

  public LayoutAirHistoryBinding(@NonNull AirHistoryLayout rootView,
      @NonNull AirHistoryDividerView dividerView, @NonNull AirHistoryLayout contentLayout,
      @NonNull AirHistoryDataView dataView, @NonNull AirHistoryPopView popView,
      @NonNull FrameLayout scrollLayoutLeft, @NonNull FrameLayout scrollLayoutRight,
      @NonNull MyHorizontalScrollView scrollView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.contentLayout = contentLayout;
    this.dataView = dataView;
    this.popView = popView;
    this.scrollLayoutLeft = scrollLayoutLeft;
    this.scrollLayoutRight = scrollLayoutRight;
    this.scrollView = scrollView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public AirHistoryLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAirHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The divider lookup comes before the root cast, so a missing divider is reported even if
      // the root is also of the wrong class; a cast error only surfaces once the divider is found.
      id = 2131296387;
      AirHistoryDividerView dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root serves as both rootView and contentLayout because findChildViewById only searches
      // descendants; a root that is not an AirHistoryLayout throws ClassCastException here.
      AirHistoryLayout contentLayout = (AirHistoryLayout) rootView;

      id = 2131296394;
      AirHistoryDataView dataView = ViewBindings.findChildViewById(rootView, id);
      if (dataView == null) {
        break missingId;
      }

      id = 2131296411;
      AirHistoryPopView popView = ViewBindings.findChildViewById(rootView, id);
      if (popView == null) {
        break missingId;
      }

      id = 2131297101;
      FrameLayout scrollLayoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayoutLeft == null) {
        break missingId;
      }

      id = 2131299258;
      FrameLayout scrollLayoutRight = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayoutRight == null) {
        break missingId;
      }

      id = 2131299260;
      // The scroll view must be a MyHorizontalScrollView; a plain HorizontalScrollView under this
      // id fails the assignment cast instead of taking the missing-id path.
      MyHorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131299591;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new LayoutAirHistoryBinding((AirHistoryLayout) rootView, dividerView, contentLayout,
          dataView, popView, scrollLayoutLeft, scrollLayoutRight, scrollView, textView);
    }
    // Reached only through a break, with id left at the value of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
