/*
 * Gives typed access to the ten child views of the pop_blue_index_industry layout and its
 * FrameLayout root. Both inflate methods build the root from that layout and then call bind, so an
 * inflated root and an existing one go through the same checks. bind looks up each view by id in a
 * fixed order and builds the binding through the private constructor only if all ten are present.
 * If one is missing, bind stops at it and throws an exception that names its id.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.bubble.BubbleButton;
import com.galbenia.activity.R;

public final class PopBlueIndexIndustryBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot, whose return type is narrowed to FrameLayout
   * so callers get the concrete root without a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BubbleButton btnFeedback;

  @NonNull
  public final BubbleButton btnXiangqing;

  @NonNull
  public final ImageButton ibtnClose;

  @NonNull
  public final LinearLayout recordLayout;

  @NonNull
  public final TextView tvIndustry;

  @NonNull
  public final TextView tvNewRecord;

  @NonNull
  public final TextView tvNewRecordLabel;

  @NonNull
  public final TextView tvRecordCount;

  @NonNull
  public final TextView tvRecordCountLabel;

  @NonNull
  public final TextView tvTitle;

  private PopBlueIndexIndustryBinding(@NonNull FrameLayout rootView,
      @NonNull BubbleButton btnFeedback, @NonNull BubbleButton btnXiangqing,
      @NonNull ImageButton ibtnClose, @NonNull LinearLayout recordLayout,
      @NonNull TextView tvIndustry, @NonNull TextView tvNewRecord,
      @NonNull TextView tvNewRecordLabel, @NonNull TextView tvRecordCount,
      @NonNull TextView tvRecordCountLabel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnFeedback = btnFeedback;
    this.btnXiangqing = btnXiangqing;
    this.ibtnClose = ibtnClose;
    this.recordLayout = recordLayout;
    this.tvIndustry = tvIndustry;
    this.tvNewRecord = tvNewRecord;
    this.tvNewRecordLabel = tvNewRecordLabel;
    this.tvRecordCount = tvRecordCount;
    this.tvRecordCountLabel = tvRecordCountLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopBlueIndexIndustryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBlueIndexIndustryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root matching layout parameters.
    // Attaching is always false here, and the flag is honoured by the addView call below. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.pop_blue_index_industry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopBlueIndexIndustryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Any failed check can break out of this labeled block, which skips the constructor call and
    // lands on the error path with id still set.
    missingId: {
      // id is assigned before each lookup, so after a null result it still names the failing view.
      // For example, if btn_feedback is found but btn_xiangqing is not, the break leaves id at
      // R.id.btn_xiangqing and the later eight lookups never run.
      id = R.id.btn_feedback;
      BubbleButton btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btn_xiangqing;
      BubbleButton btnXiangqing = ViewBindings.findChildViewById(rootView, id);
      if (btnXiangqing == null) {
        break missingId;
      }

      id = R.id.ibtn_close;
      ImageButton ibtnClose = ViewBindings.findChildViewById(rootView, id);
      if (ibtnClose == null) {
        break missingId;
      }

      id = R.id.record_layout;
      LinearLayout recordLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordLayout == null) {
        break missingId;
      }

      id = R.id.tv_industry;
      TextView tvIndustry = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustry == null) {
        break missingId;
      }

      id = R.id.tv_new_record;
      TextView tvNewRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvNewRecord == null) {
        break missingId;
      }

      id = R.id.tv_new_record_label;
      TextView tvNewRecordLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNewRecordLabel == null) {
        break missingId;
      }

      id = R.id.tv_record_count;
      TextView tvRecordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordCount == null) {
        break missingId;
      }

      id = R.id.tv_record_count_label;
      TextView tvRecordCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordCountLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast throws ClassCastException if rootView
      // is not a FrameLayout, even when every child exists.
      return new PopBlueIndexIndustryBinding((FrameLayout) rootView, btnFeedback, btnXiangqing,
          ibtnClose, recordLayout, tvIndustry, tvNewRecord, tvNewRecordLabel, tvRecordCount,
          tvRecordCountLabel, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, such as
    // com.galbenia.activity:id/btn_xiangqing. The message can then point at the missing layout
    // entry instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
