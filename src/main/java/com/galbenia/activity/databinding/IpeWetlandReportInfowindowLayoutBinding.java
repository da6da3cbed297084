/*
 * Binds the info-window layout for a wetland report. inflate builds a RelativeLayout from its
 * resource, and bind resolves four children by ID: three TextViews and one plain View. The binding
 * exists only when all four are found. Otherwise bind throws a NullPointerException whose message
 * names the first missing ID, checked in the order detail, name, report time, line.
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

public final class IpeWetlandReportInfowindowLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvWetDetail;

  @NonNull
  public final TextView tvWetName;

  @NonNull
  public final TextView tvWetReportTime;

  @NonNull
  public final View viewLine;

  private IpeWetlandReportInfowindowLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvWetDetail, @NonNull TextView tvWetName,
      @NonNull TextView tvWetReportTime, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvWetDetail = tvWetDetail;
    this.tvWetName = tvWetName;
    this.tvWetReportTime = tvWetReportTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeWetlandReportInfowindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeWetlandReportInfowindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below. Passing true with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.ipe_wetland_report_infowindow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeWetlandReportInfowindowLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_wet_detail;
      TextView tvWetDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvWetDetail == null) {
        break missingId;
      }

      id = R.id.tv_wet_name;
      TextView tvWetName = ViewBindings.findChildViewById(rootView, id);
      if (tvWetName == null) {
        break missingId;
      }

      id = R.id.tv_wet_report_time;
      TextView tvWetReportTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWetReportTime == null) {
        break missingId;
      }

      // view_line is typed as a plain View, so a view of any class with this ID satisfies the
      // lookup.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The unchecked cast throws ClassCastException
      // if the root is not a RelativeLayout.
      return new IpeWetlandReportInfowindowLayoutBinding((RelativeLayout) rootView, tvWetDetail,
          tvWetName, tvWetReportTime, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
