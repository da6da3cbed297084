/*
 * Holds typed references to the views of the layout_map_floot_water_source layout. These are a
 * LinearLayout root, three index rows, seven sample TextViews, seven numbered water buttons plus
 * waterAll, labels, and a cancel and a commit button. inflate builds the tree and hands it to
 * bind, which looks up all 26 children by id. bind stops at the first absent child and throws a
 * NullPointerException naming it. Every field is final and set once, so an instance stays tied to
 * the one view tree it was bound to; binding a fresh tree means calling bind again.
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

public final class LayoutMapFlootWaterSourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomBtnLayout;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView indexLabel;

  @NonNull
  public final Button indexNo2;

  @NonNull
  public final LinearLayout layoutIndex1;

  @NonNull
  public final LinearLayout layoutIndex2;

  @NonNull
  public final LinearLayout layoutIndex3;

  /**
   * sample1 to sample7 and water1 to water7 share numbering, but this class keeps no link between
   * them. Any pairing is made by whoever reads the fields.
   */
  @NonNull
  public final TextView sample1;

  @NonNull
  public final TextView sample2;

  @NonNull
  public final TextView sample3;

  @NonNull
  public final TextView sample4;

  @NonNull
  public final TextView sample5;

  @NonNull
  public final TextView sample6;

  @NonNull
  public final TextView sample7;

  @NonNull
  public final Button water1;

  @NonNull
  public final Button water2;

  @NonNull
  public final Button water3;

  @NonNull
  public final Button water4;

  @NonNull
  public final Button water5;

  @NonNull
  public final Button water6;

  @NonNull
  public final Button water7;

  /**
   * waterAll is a separate Button, not derived from water1 to water7, and this class sets no state
   * on any button.
   */
  @NonNull
  public final Button waterAll;

  /**
   * waterFlootLabel and waterFlootText are both TextViews. bind only finds them; their text is up
   * to callers.
   */
  @NonNull
  public final TextView waterFlootLabel;

  @NonNull
  public final TextView waterFlootText;

  /**
   * Takes the root and 26 children in the same order bind finds them. The constructor is private,
   * so only bind creates instances.
   */
  private LayoutMapFlootWaterSourceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBtnLayout, @NonNull Button btnCancel, @NonNull Button btnCommit,
      @NonNull LinearLayout contentLayout, @NonNull TextView indexLabel, @NonNull Button indexNo2,
      @NonNull LinearLayout layoutIndex1, @NonNull LinearLayout layoutIndex2,
      @NonNull LinearLayout layoutIndex3, @NonNull TextView sample1, @NonNull TextView sample2,
      @NonNull TextView sample3, @NonNull TextView sample4, @NonNull TextView sample5,
      @NonNull TextView sample6, @NonNull TextView sample7, @NonNull Button water1,
      @NonNull Button water2, @NonNull Button water3, @NonNull Button water4, @NonNull Button water5,
      @NonNull Button water6, @NonNull Button water7, @NonNull Button waterAll,
      @NonNull TextView waterFlootLabel, @NonNull TextView waterFlootText) {
    this.rootView = rootView;
    this.bottomBtnLayout = bottomBtnLayout;
    this.btnCancel = btnCancel;
    this.btnCommit = btnCommit;
    this.contentLayout = contentLayout;
    this.indexLabel = indexLabel;
    this.indexNo2 = indexNo2;
    this.layoutIndex1 = layoutIndex1;
    this.layoutIndex2 = layoutIndex2;
    this.layoutIndex3 = layoutIndex3;
    this.sample1 = sample1;
    this.sample2 = sample2;
    this.sample3 = sample3;
    this.sample4 = sample4;
    this.sample5 = sample5;
    this.sample6 = sample6;
    this.sample7 = sample7;
    this.water1 = water1;
    this.water2 = water2;
    this.water3 = water3;
    this.water4 = water4;
    this.water5 = water5;
    this.water6 = water6;
    this.water7 = water7;
    this.waterAll = waterAll;
    this.waterFlootLabel = waterFlootLabel;
    this.waterFlootText = waterFlootText;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, typed so that callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapFlootWaterSourceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to take layout params from. The root's
    // layout_ attributes take effect only once it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapFlootWaterSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false here. Attaching, when requested, is done by addView below, after
    // the root has taken its params from parent.
    View root = inflater.inflate(R.layout.layout_map_floot_water_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapFlootWaterSourceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each search, so at a break it names exactly the view just found
    // missing.
    missingId: {
      id = R.id.bottom_btn_layout;
      // findChildViewById searches the views under rootView, not rootView itself. It returns null
      // rather than throwing when the id is absent, and the check below relies on that.
      LinearLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.index_label;
      TextView indexLabel = ViewBindings.findChildViewById(rootView, id);
      if (indexLabel == null) {
        break missingId;
      }

      id = R.id.index_no2;
      Button indexNo2 = ViewBindings.findChildViewById(rootView, id);
      if (indexNo2 == null) {
        break missingId;
      }

      id = R.id.layout_index_1;
      LinearLayout layoutIndex1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndex1 == null) {
        break missingId;
      }

      id = R.id.layout_index_2;
      LinearLayout layoutIndex2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndex2 == null) {
        break missingId;
      }

      id = R.id.layout_index_3;
      LinearLayout layoutIndex3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndex3 == null) {
        break missingId;
      }

      // Example: if a layout lacks both sample_4 and water_2, only sample_4 is reported. It is
      // searched first, and the break skips every later lookup.
      id = R.id.sample_1;
      TextView sample1 = ViewBindings.findChildViewById(rootView, id);
      if (sample1 == null) {
        break missingId;
      }

      id = R.id.sample_2;
      TextView sample2 = ViewBindings.findChildViewById(rootView, id);
      if (sample2 == null) {
        break missingId;
      }

      id = R.id.sample_3;
      TextView sample3 = ViewBindings.findChildViewById(rootView, id);
      if (sample3 == null) {
        break missingId;
      }

      id = R.id.sample_4;
      TextView sample4 = ViewBindings.findChildViewById(rootView, id);
      if (sample4 == null) {
        break missingId;
      }

      id = R.id.sample_5;
      TextView sample5 = ViewBindings.findChildViewById(rootView, id);
      if (sample5 == null) {
        break missingId;
      }

      id = R.id.sample_6;
      TextView sample6 = ViewBindings.findChildViewById(rootView, id);
      if (sample6 == null) {
        break missingId;
      }

      id = R.id.sample_7;
      TextView sample7 = ViewBindings.findChildViewById(rootView, id);
      if (sample7 == null) {
        break missingId;
      }

      id = R.id.water_1;
      Button water1 = ViewBindings.findChildViewById(rootView, id);
      if (water1 == null) {
        break missingId;
      }

      id = R.id.water_2;
      Button water2 = ViewBindings.findChildViewById(rootView, id);
      if (water2 == null) {
        break missingId;
      }

      id = R.id.water_3;
      Button water3 = ViewBindings.findChildViewById(rootView, id);
      if (water3 == null) {
        break missingId;
      }

      id = R.id.water_4;
      Button water4 = ViewBindings.findChildViewById(rootView, id);
      if (water4 == null) {
        break missingId;
      }

      id = R.id.water_5;
      Button water5 = ViewBindings.findChildViewById(rootView, id);
      if (water5 == null) {
        break missingId;
      }

      id = R.id.water_6;
      Button water6 = ViewBindings.findChildViewById(rootView, id);
      if (water6 == null) {
        break missingId;
      }

      id = R.id.water_7;
      Button water7 = ViewBindings.findChildViewById(rootView, id);
      if (water7 == null) {
        break missingId;
      }

      // waterAll is looked up after the seven numbered buttons, so a missing water_all is detected
      // only once all of them are present.
      id = R.id.water_all;
      Button waterAll = ViewBindings.findChildViewById(rootView, id);
      if (waterAll == null) {
        break missingId;
      }

      id = R.id.water_floot_label;
      TextView waterFlootLabel = ViewBindings.findChildViewById(rootView, id);
      if (waterFlootLabel == null) {
        break missingId;
      }

      id = R.id.water_floot_text;
      TextView waterFlootText = ViewBindings.findChildViewById(rootView, id);
      if (waterFlootText == null) {
        break missingId;
      }

      // Reached only after all 26 lookups succeed. The LinearLayout cast comes last, so a wrongly
      // typed root with every child present throws ClassCastException instead of the
      // NullPointerException below.
      return new LayoutMapFlootWaterSourceBinding((LinearLayout) rootView, bottomBtnLayout,
          btnCancel, btnCommit, contentLayout, indexLabel, indexNo2, layoutIndex1, layoutIndex2,
          layoutIndex3, sample1, sample2, sample3, sample4, sample5, sample6, sample7, water1,
          water2, water3, water4, water5, water6, water7, waterAll, waterFlootLabel,
          waterFlootText);
    }
    // Only the break path reaches this line. getResourceName turns the numeric id into a
    // package:type/entry name, so the message reads like ...:id/sample_4 rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
