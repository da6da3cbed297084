/*
 * Connects the views of the ac_water_other_detial_header layout to typed final fields. inflate
 * builds the tree from R.layout.ac_water_other_detial_header, optionally adds it to a parent, and
 * passes the root to bind. bind looks up each required id in turn and either returns a complete
 * instance or throws, naming the first id it could not find. The root must be a LinearLayout,
 * since bind casts it and also exposes it as rlAll.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class AcWaterOtherDetialHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView basicLabel;

  @NonNull
  public final Button btnFocus;

  @NonNull
  public final TextView historyLabel;

  @NonNull
  public final TextView monitorLabel;

  /**
   * The same object as the root. bind casts rootView instead of looking up an id, so this field
   * can never trigger the missing-view error.
   */
  @NonNull
  public final LinearLayout rlAll;

  @NonNull
  public final TextView tvPointName;

  @NonNull
  public final LinearLayout waterBasicLayout;

  @NonNull
  public final TextView waterDetialBlue;

  @NonNull
  public final TextView waterDetialRed;

  @NonNull
  public final LinearLayout waterHistoryLayout;

  /**
   * Wraps the water_history_view child in its own LayoutWaterHistoryBinding, which bind builds
   * from that child.
   */
  @NonNull
  public final LayoutWaterHistoryBinding waterHistoryView;

  @NonNull
  public final LinearLayout waterIndexLayout;

  @NonNull
  public final LinearLayout waterMonitorLayout;

  @NonNull
  public final LinearLayout waterProblemListLayout;

  /**
   * Only bind calls this, after every reference has been found, and it copies them into the final
   * fields unchanged.
   */
  private AcWaterOtherDetialHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView basicLabel, @NonNull Button btnFocus, @NonNull TextView historyLabel,
      @NonNull TextView monitorLabel, @NonNull LinearLayout rlAll, @NonNull TextView tvPointName,
      @NonNull LinearLayout waterBasicLayout, @NonNull TextView waterDetialBlue,
      @NonNull TextView waterDetialRed, @NonNull LinearLayout waterHistoryLayout,
      @NonNull LayoutWaterHistoryBinding waterHistoryView, @NonNull LinearLayout waterIndexLayout,
      @NonNull LinearLayout waterMonitorLayout, @NonNull LinearLayout waterProblemListLayout) {
    this.rootView = rootView;
    this.basicLabel = basicLabel;
    this.btnFocus = btnFocus;
    this.historyLabel = historyLabel;
    this.monitorLabel = monitorLabel;
    this.rlAll = rlAll;
    this.tvPointName = tvPointName;
    this.waterBasicLayout = waterBasicLayout;
    this.waterDetialBlue = waterDetialBlue;
    this.waterDetialRed = waterDetialRed;
    this.waterHistoryLayout = waterHistoryLayout;
    this.waterHistoryView = waterHistoryView;
    this.waterIndexLayout = waterIndexLayout;
    this.waterMonitorLayout = waterMonitorLayout;
    this.waterProblemListLayout = waterProblemListLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcWaterOtherDetialHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcWaterOtherDetialHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, and a non-null parent only shapes the root's layout
    // params. Attaching, when requested, happens on the next lines before bind runs, so a bind
    // failure leaves the view already added.
    View root = inflater.inflate(R.layout.ac_water_other_detial_header, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go from basic_label to water_problem_list_layout. The first one that returns null
   * breaks out of the labeled block with id still set to it, skipping the return and reaching the
   * throw below.
   */
  @NonNull
  public static AcWaterOtherDetialHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.basic_label;
      TextView basicLabel = ViewBindings.findChildViewById(rootView, id);
      if (basicLabel == null) {
        break missingId;
      }

      id = R.id.btn_focus;
      Button btnFocus = ViewBindings.findChildViewById(rootView, id);
      if (btnFocus == null) {
        break missingId;
      }

      id = R.id.history_label;
      TextView historyLabel = ViewBindings.findChildViewById(rootView, id);
      if (historyLabel == null) {
        break missingId;
      }

      id = R.id.monitor_label;
      TextView monitorLabel = ViewBindings.findChildViewById(rootView, id);
      if (monitorLabel == null) {
        break missingId;
      }

      // A non-LinearLayout root fails here with ClassCastException rather than the missing-view
      // error, because id is not updated for this step.
      LinearLayout rlAll = (LinearLayout) rootView;

      id = R.id.tv_point_name;
      TextView tvPointName = ViewBindings.findChildViewById(rootView, id);
      if (tvPointName == null) {
        break missingId;
      }

      id = R.id.water_basic_layout;
      LinearLayout waterBasicLayout = ViewBindings.findChildViewById(rootView, id);
      if (waterBasicLayout == null) {
        break missingId;
      }

      id = R.id.water_detial_blue;
      TextView waterDetialBlue = ViewBindings.findChildViewById(rootView, id);
      if (waterDetialBlue == null) {
        break missingId;
      }

      id = R.id.water_detial_red;
      TextView waterDetialRed = ViewBindings.findChildViewById(rootView, id);
      if (waterDetialRed == null) {
        break missingId;
      }

      id = R.id.water_history_layout;
      LinearLayout waterHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (waterHistoryLayout == null) {
        break missingId;
      }

      id = R.id.water_history_view;
      View waterHistoryView = ViewBindings.findChildViewById(rootView, id);
      if (waterHistoryView == null) {
        break missingId;
      }
      // Reached only once the child exists. The nested binding replaces the raw view in the
      // constructor call.
      LayoutWaterHistoryBinding binding_waterHistoryView = LayoutWaterHistoryBinding.bind(waterHistoryView);

      id = R.id.water_index_layout;
      LinearLayout waterIndexLayout = ViewBindings.findChildViewById(rootView, id);
      if (waterIndexLayout == null) {
        break missingId;
      }

      id = R.id.water_monitor_layout;
      LinearLayout waterMonitorLayout = ViewBindings.findChildViewById(rootView, id);
      if (waterMonitorLayout == null) {
        break missingId;
      }

      id = R.id.water_problem_list_layout;
      LinearLayout waterProblemListLayout = ViewBindings.findChildViewById(rootView, id);
      if (waterProblemListLayout == null) {
        break missingId;
      }

      return new AcWaterOtherDetialHeaderBinding((LinearLayout) rootView, basicLabel, btnFocus,
          historyLabel, monitorLabel, rlAll, tvPointName, waterBasicLayout, waterDetialBlue,
          waterDetialRed, waterHistoryLayout, binding_waterHistoryView, waterIndexLayout,
          waterMonitorLayout, waterProblemListLayout);
    }
    // getResourceName gives a name such as package:id/tv_point_name for the failed id, and the
    // message below appends it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
