/*
 * Gives typed access to the activity_account_report layout, whose root must be a LinearLayout.
 * inflate builds the tree and calls bind, which requires the children apply_id, create_time, icon
 * and title, checked in that order. bind wraps title in IpeCommonTitlebarLayoutBinding and builds
 * the binding, and the first missing id is reported in a NullPointerException.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class ActivityAccountReportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView applyId;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final ImageView icon;

  /**
   * A nested binding, not a View; the title bar's own children are reached through it.
   */
  @NonNull
  public final IpeCommonTitlebarLayoutBinding title;

  public ActivityAccountReportBinding(@NonNull LinearLayout rootView, @NonNull TextView applyId,
      @NonNull TextView createTime, @NonNull ImageView icon,
      @NonNull IpeCommonTitlebarLayoutBinding title) {
    this.rootView = rootView;
    this.applyId = applyId;
    this.createTime = createTime;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is added to parent before bind runs, so parent must not
   * be null in that case.
   */
  @NonNull
  public static ActivityAccountReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountReportBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.apply_id;
      TextView applyId = ViewBindings.findChildViewById(rootView, id);
      if (applyId == null) {
        break missingId;
      }

      id = R.id.create_time;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Checked last, so a layout missing both icon and title reports icon.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IpeCommonTitlebarLayoutBinding binding_title = IpeCommonTitlebarLayoutBinding.bind(title);

      return new ActivityAccountReportBinding((LinearLayout) rootView, applyId, createTime, icon,
          binding_title);
    }
    // id still holds the id of the failed lookup, because each break leaves the block right after
    // its own null check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
