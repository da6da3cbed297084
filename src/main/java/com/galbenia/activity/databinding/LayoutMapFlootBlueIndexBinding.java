/*
 * Holds typed references to the views of the layout_map_floot_blue_index layout: a LinearLayout
 * root with an image, a label, an AutoLayoutViewGroup, two buttons and their containers. inflate
 * builds the view tree and passes it to bind. bind finds each required child by id and fails fast
 * on the first one that is absent. Callers read the public fields instead of searching the tree
 * themselves.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.AutoLayoutViewGroup;
import com.galbenia.activity.R;

public final class LayoutMapFlootBlueIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView blueIndexSample;

  @NonNull
  public final LinearLayout bottomBtnLayout;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AutoLayoutViewGroup indexItemLayout;

  @NonNull
  public final TextView indexLabel;

  /**
   * The constructor is private, so bind is the only way to make an instance. Every field is set
   * once, from views bind has already checked for null.
   */
  private LayoutMapFlootBlueIndexBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView blueIndexSample, @NonNull LinearLayout bottomBtnLayout,
      @NonNull Button btnCancel, @NonNull Button btnCommit, @NonNull LinearLayout contentLayout,
      @NonNull AutoLayoutViewGroup indexItemLayout, @NonNull TextView indexLabel) {
    this.rootView = rootView;
    this.blueIndexSample = blueIndexSample;
    this.bottomBtnLayout = bottomBtnLayout;
    this.btnCancel = btnCancel;
    this.btnCommit = btnCommit;
    this.contentLayout = contentLayout;
    this.indexItemLayout = indexItemLayout;
    this.indexLabel = indexLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapFlootBlueIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapFlootBlueIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params for the root. Attaching happens only below, so a
    // true attachToParent needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.layout_map_floot_blue_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapFlootBlueIndexBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so when a search returns null the break leaves
    // id pointing at the missing view. Checks run in this order, starting at blue_index_sample, so
    // when several views are absent only the first is reported.
    missingId: {
      id = R.id.blue_index_sample;
      ImageView blueIndexSample = ViewBindings.findChildViewById(rootView, id);
      if (blueIndexSample == null) {
        break missingId;
      }

      id = R.id.bottom_btn_layout;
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

      id = R.id.index_item_layout;
      AutoLayoutViewGroup indexItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (indexItemLayout == null) {
        break missingId;
      }

      id = R.id.index_label;
      TextView indexLabel = ViewBindings.findChildViewById(rootView, id);
      if (indexLabel == null) {
        break missingId;
      }

      // Reached only when all seven children were found. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new LayoutMapFlootBlueIndexBinding((LinearLayout) rootView, blueIndexSample,
          bottomBtnLayout, btnCancel, btnCommit, contentLayout, indexItemLayout, indexLabel);
    }
    // getResourceName gives the full package:type/entry name, so a missing btn_cancel yields a
    // message ending in id/btn_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
