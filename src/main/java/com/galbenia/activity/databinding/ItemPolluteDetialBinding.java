/*
 * Binds the item_pollute_detial layout to eight child views found directly by id, plus one nested
 * LayoutChartHistoryBinding. Either inflate overload builds the view tree and hands it to bind.
 * bind checks the ids in a fixed order and stops at the first one absent. For air_history_layout,
 * bind passes the found child to LayoutChartHistoryBinding.bind. The views inside that section are
 * then reached through airHistoryLayout rather than through fields of this class.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class ItemPolluteDetialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the air_history_layout child; its inner views are read through this object, not through
   * fields here.
   */
  @NonNull
  public final LayoutChartHistoryBinding airHistoryLayout;

  @NonNull
  public final ImageView historyArrow;

  @NonNull
  public final LinearLayout historySelectorLayout;

  @NonNull
  public final Button historyTitle;

  @NonNull
  public final RelativeLayout historyTitleLayout;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final TextView tvSelector;

  @NonNull
  public final TextView tvTitle;

  private ItemPolluteDetialBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutChartHistoryBinding airHistoryLayout, @NonNull ImageView historyArrow,
      @NonNull LinearLayout historySelectorLayout, @NonNull Button historyTitle,
      @NonNull RelativeLayout historyTitleLayout, @NonNull LinearLayout ll1,
      @NonNull LinearLayout llHistory, @NonNull TextView tvSelector, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.airHistoryLayout = airHistoryLayout;
    this.historyArrow = historyArrow;
    this.historySelectorLayout = historySelectorLayout;
    this.historyTitle = historyTitle;
    this.historyTitleLayout = historyTitleLayout;
    this.ll1 = ll1;
    this.llHistory = llHistory;
    this.tvSelector = tvSelector;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPolluteDetialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPolluteDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item root; a non-null parent still
    // supplies its layout params. The view joins the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pollute_detial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPolluteDetialBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which goes into the error message.
    int id;
    missingId: {
      // The order of these lookups only decides which id is reported when several are missing,
      // because bind stops at the first null.
      id = R.id.air_history_layout;
      View airHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (airHistoryLayout == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found, before history_arrow is looked
      // up. If LayoutChartHistoryBinding.bind throws, none of the remaining ids are checked.
      LayoutChartHistoryBinding binding_airHistoryLayout = LayoutChartHistoryBinding.bind(airHistoryLayout);

      id = R.id.history_arrow;
      ImageView historyArrow = ViewBindings.findChildViewById(rootView, id);
      if (historyArrow == null) {
        break missingId;
      }

      id = R.id.history_selector_layout;
      LinearLayout historySelectorLayout = ViewBindings.findChildViewById(rootView, id);
      if (historySelectorLayout == null) {
        break missingId;
      }

      id = R.id.history_title;
      Button historyTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyTitle == null) {
        break missingId;
      }

      id = R.id.history_title_layout;
      RelativeLayout historyTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyTitleLayout == null) {
        break missingId;
      }

      // Example: if both ll_1 and tv_title are absent, the break happens here, so the message
      // names ll_1. The missing tv_title is reported only once ll_1 exists.
      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.tv_selector;
      TextView tvSelector = ViewBindings.findChildViewById(rootView, id);
      if (tvSelector == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All nine lookups succeeded; the root cast requires a LinearLayout, or a ClassCastException
      // is thrown instead of the missing-id error.
      return new ItemPolluteDetialBinding((LinearLayout) rootView, binding_airHistoryLayout,
          historyArrow, historySelectorLayout, historyTitle, historyTitleLayout, ll1, llHistory,
          tvSelector, tvTitle);
    }
    // id still holds the value of the lookup that broke out, and getResourceName turns it into the
    // package-qualified type/name form of that id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
