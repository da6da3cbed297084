/*
 * Binds hch_item_report_reply, a LinearLayout root with three TextViews, hchReplyContent,
 * hchReplyTime and hchReportLabel, plus the root exposed again as itemWaterAdapter. Both inflate
 * overloads hand the inflated root to bind, which looks up the three TextViews in order and throws
 * for the first one absent.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class HchItemReportReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hchReplyContent;

  @NonNull
  public final TextView hchReplyTime;

  @NonNull
  public final TextView hchReportLabel;

  /**
   * Refers to the root LinearLayout, not a child view.
   */
  @NonNull
  public final LinearLayout itemWaterAdapter;

  private HchItemReportReplyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView hchReplyContent, @NonNull TextView hchReplyTime,
      @NonNull TextView hchReportLabel, @NonNull LinearLayout itemWaterAdapter) {
    this.rootView = rootView;
    this.hchReplyContent = hchReplyContent;
    this.hchReplyTime = hchReplyTime;
    this.hchReportLabel = hchReportLabel;
    this.itemWaterAdapter = itemWaterAdapter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HchItemReportReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HchItemReportReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToRoot false keeps the return value equal
    // to the layout root for bind.
    View root = inflater.inflate(R.layout.hch_item_report_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HchItemReportReplyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.hch_reply_content;
      TextView hchReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (hchReplyContent == null) {
        break missingId;
      }

      id = R.id.hch_reply_time;
      TextView hchReplyTime = ViewBindings.findChildViewById(rootView, id);
      if (hchReplyTime == null) {
        break missingId;
      }

      id = R.id.hch_report_label;
      TextView hchReportLabel = ViewBindings.findChildViewById(rootView, id);
      if (hchReportLabel == null) {
        break missingId;
      }

      // Unlike the item-list bindings, the root is cast only after all three lookups succeed, so a
      // missing TextView is reported even when the root is not a LinearLayout.
      LinearLayout itemWaterAdapter = (LinearLayout) rootView;

      return new HchItemReportReplyBinding((LinearLayout) rootView, hchReplyContent, hchReplyTime,
          hchReportLabel, itemWaterAdapter);
    }
    // With three lookups, id is one of hch_reply_content, hch_reply_time or hch_report_label,
    // whichever failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
