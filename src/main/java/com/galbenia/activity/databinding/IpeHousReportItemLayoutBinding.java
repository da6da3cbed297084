/*
 * Binds the views of the ipe_hous_report_item_layout resource to typed fields, so callers reach
 * them without repeated lookups. Either inflate overload creates the view tree and hands it to
 * bind. bind looks up seven children by id in a fixed order and, only when all are found, builds a
 * holder around the RelativeLayout root. A caller that already has an inflated view can call bind
 * directly. The first id not found stops binding with a NullPointerException that names the
 * resource, so no instance ever holds a null view.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.activity.map.rubbish.ninegrid.NineGridView;
import com.galbenia.activity.R;

public final class IpeHousReportItemLayoutBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the passed view to RelativeLayout, so a
   * root of another type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCrown;

  @NonNull
  public final ImageView imgState;

  @NonNull
  public final ImageView imgUserHead;

  @NonNull
  public final NineGridView nineGrid;

  @NonNull
  public final TextView tvUserNickname;

  @NonNull
  public final TextView tvUserReportTime;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private IpeHousReportItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCrown, @NonNull ImageView imgState, @NonNull ImageView imgUserHead,
      @NonNull NineGridView nineGrid, @NonNull TextView tvUserNickname,
      @NonNull TextView tvUserReportTime, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgCrown = imgCrown;
    this.imgState = imgState;
    this.imgUserHead = imgUserHead;
    this.nineGrid = nineGrid;
    this.tvUserNickname = tvUserNickname;
    this.tvUserReportTime = tvUserReportTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeHousReportItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeHousReportItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here and attaches by hand below, so the parent only resolves layout params;
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.ipe_hous_report_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing child id throws while the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static IpeHousReportItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_crown;
      ImageView imgCrown = ViewBindings.findChildViewById(rootView, id);
      if (imgCrown == null) {
        break missingId;
      }

      id = R.id.img_state;
      ImageView imgState = ViewBindings.findChildViewById(rootView, id);
      if (imgState == null) {
        break missingId;
      }

      id = R.id.img_user_head;
      ImageView imgUserHead = ViewBindings.findChildViewById(rootView, id);
      if (imgUserHead == null) {
        break missingId;
      }

      id = R.id.nineGrid;
      NineGridView nineGrid = ViewBindings.findChildViewById(rootView, id);
      if (nineGrid == null) {
        break missingId;
      }

      id = R.id.tv_user_nickname;
      TextView tvUserNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNickname == null) {
        break missingId;
      }

      id = R.id.tv_user_report_time;
      TextView tvUserReportTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUserReportTime == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; findChildViewById searches the descendants of
      // rootView, not rootView itself.
      return new IpeHousReportItemLayoutBinding((RelativeLayout) rootView, imgCrown, imgState,
          imgUserHead, nineGrid, tvUserNickname, tvUserReportTime, viewLine);
    }
    // id still holds the value of the lookup that failed, so a layout lacking img_state reports
    // that resource name; getResourceName throws NotFoundException if these resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
