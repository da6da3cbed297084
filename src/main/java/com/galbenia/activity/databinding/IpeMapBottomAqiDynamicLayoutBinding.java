/*
 * Gives typed access to the nine child views of the ipe_map_bottom_aqi_dynamic_layout layout and
 * to its ConstraintLayout root. inflate creates the view tree from the layout resource and always
 * finishes in bind, while bind alone wraps a tree that already exists. bind resolves each id in
 * turn and stops at the first one it cannot find, throwing with that id's resource name. Because
 * of this, a returned instance never holds a null field.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mibelix.common.widget.labelview.StackLabel;
import com.galbenia.activity.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class IpeMapBottomAqiDynamicLayoutBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which keeps the ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgLegend;

  /**
   * Typed as StackLabel, so the view found under R.id.label must be that class or bind throws
   * ClassCastException on the assignment.
   */
  @NonNull
  public final StackLabel label;

  @NonNull
  public final ShapeLinearLayout sltAqi;

  @NonNull
  public final ShapeLinearLayout sltAqiLevel;

  @NonNull
  public final TextView tvLegend;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  private IpeMapBottomAqiDynamicLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgClose, @NonNull ImageView imgLegend, @NonNull StackLabel label,
      @NonNull ShapeLinearLayout sltAqi, @NonNull ShapeLinearLayout sltAqiLevel,
      @NonNull TextView tvLegend, @NonNull TextView tvRanking, @NonNull TextView tvTitle,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgLegend = imgLegend;
    this.label = label;
    this.sltAqi = sltAqi;
    this.sltAqiLevel = sltAqiLevel;
    this.tvLegend = tvLegend;
    this.tvRanking = tvRanking;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeMapBottomAqiDynamicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller is responsible for placing getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeMapBottomAqiDynamicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout root for bind; parent, if
    // given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.ipe_map_bottom_aqi_dynamic_layout, parent, false);
    // A true flag with a null parent fails on this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeMapBottomAqiDynamicLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so after a break it names the view that was missing. If
    // img_close and img_legend resolve but label does not, the exception names label.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_legend;
      ImageView imgLegend = ViewBindings.findChildViewById(rootView, id);
      if (imgLegend == null) {
        break missingId;
      }

      id = R.id.label;
      StackLabel label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.slt_aqi;
      ShapeLinearLayout sltAqi = ViewBindings.findChildViewById(rootView, id);
      if (sltAqi == null) {
        break missingId;
      }

      id = R.id.slt_aqi_level;
      ShapeLinearLayout sltAqiLevel = ViewBindings.findChildViewById(rootView, id);
      if (sltAqiLevel == null) {
        break missingId;
      }

      id = R.id.tv_legend;
      TextView tvLegend = ViewBindings.findChildViewById(rootView, id);
      if (tvLegend == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      TextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, otherwise this cast throws.
      return new IpeMapBottomAqiDynamicLayoutBinding((ConstraintLayout) rootView, imgClose, imgLegend,
          label, sltAqi, sltAqiLevel, tvLegend, tvRanking, tvTitle, tvUnit);
    }
    // Only a break reaches this line; the numeric id becomes a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
