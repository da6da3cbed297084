/*
 * Binds the report-submit label item: a ConstraintLayout root holding an EditText, a FlowTagLayout
 * and two TextViews, each exposed as a public final field. inflate builds the tree from
 * R.layout.ipe_report_submit_label_item_layout and hands it to bind, which must resolve all four
 * children by id before it constructs the binding. The returned object keeps direct references, so
 * callers read or fill these views without searching again.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.tag.FlowTagLayout;
import com.galbenia.activity.R;

public final class IpeReportSubmitLabelItemLayoutBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final EditText etInputAnimName;

  @NonNull public final FlowTagLayout flowTag2;

  @NonNull public final TextView tvAddAnimTitle;

  @NonNull public final TextView tvLabelName;

  private IpeReportSubmitLabelItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInputAnimName, @NonNull FlowTagLayout flowTag2,
      @NonNull TextView tvAddAnimTitle, @NonNull TextView tvLabelName) {
    this.rootView = rootView;
    this.etInputAnimName = etInputAnimName;
    this.flowTag2 = flowTag2;
    this.tvAddAnimTitle = tvAddAnimTitle;
    this.tvLabelName = tvLabelName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeReportSubmitLabelItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeReportSubmitLabelItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root.
    // Attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.ipe_report_submit_label_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeReportSubmitLabelItemLayoutBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so the error after the block can name whichever view was
    // missing.
    int id;
    missingId: {
      id = R.id.et_input_anim_name;
      EditText etInputAnimName = ViewBindings.findChildViewById(rootView, id);
      if (etInputAnimName == null) {
        break missingId;
      }

      id = R.id.flow_tag2;
      // The lookup goes by id only. A view found under flow_tag2 that is not a FlowTagLayout fails
      // with ClassCastException at this assignment, not with the missing-id error.
      FlowTagLayout flowTag2 = ViewBindings.findChildViewById(rootView, id);
      if (flowTag2 == null) {
        break missingId;
      }

      id = R.id.tv_add_anim_title;
      TextView tvAddAnimTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAnimTitle == null) {
        break missingId;
      }

      id = R.id.tv_label_name;
      TextView tvLabelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelName == null) {
        break missingId;
      }

      return new IpeReportSubmitLabelItemLayoutBinding((ConstraintLayout) rootView, etInputAnimName,
          flowTag2, tvAddAnimTitle, tvLabelName);
    }
    // Example: a missing et_input_anim_name stops at the first check, so the message names
    // et_input_anim_name even if other views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
