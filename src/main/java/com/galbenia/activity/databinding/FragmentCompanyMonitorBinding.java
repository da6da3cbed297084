/*
 * Binds the fragment_company_monitor layout, rooted in a ConsecutiveScrollerLayout, to two check
 * boxes, three radio buttons, their radio group and a list view. inflate produces the tree and
 * sends it to bind, which can also wrap a tree built elsewhere. bind resolves all seven children
 * before constructing the binding. Callers therefore get either every field set or a
 * NullPointerException naming the missing id.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.galbenia.activity.R;

public final class FragmentCompanyMonitorBinding implements ViewBinding {
  @NonNull
  private final ConsecutiveScrollerLayout rootView;

  @NonNull
  public final CheckBox averageDay;

  @NonNull
  public final CheckBox averageHour;

  @NonNull
  public final RadioButton companyFeedbackTime1;

  @NonNull
  public final RadioButton companyFeedbackTime3;

  @NonNull
  public final RadioButton companyFeedbackTime6;

  @NonNull
  public final RadioGroup companyTimeGroup;

  @NonNull
  public final ListView listView;

  private FragmentCompanyMonitorBinding(@NonNull ConsecutiveScrollerLayout rootView,
      @NonNull CheckBox averageDay, @NonNull CheckBox averageHour,
      @NonNull RadioButton companyFeedbackTime1, @NonNull RadioButton companyFeedbackTime3,
      @NonNull RadioButton companyFeedbackTime6, @NonNull RadioGroup companyTimeGroup,
      @NonNull ListView listView) {
    this.rootView = rootView;
    this.averageDay = averageDay;
    this.averageHour = averageHour;
    this.companyFeedbackTime1 = companyFeedbackTime1;
    this.companyFeedbackTime3 = companyFeedbackTime3;
    this.companyFeedbackTime6 = companyFeedbackTime6;
    this.companyTimeGroup = companyTimeGroup;
    this.listView = listView;
  }

  @Override
  @NonNull
  public ConsecutiveScrollerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanyMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_company_monitor, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyMonitorBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the exception.
    int id;
    // Order matters only for error reporting: if both average_hour and list_view are missing, the
    // message names average_hour, because lookups stop at the first null.
    missingId: {
      id = R.id.average_day;
      CheckBox averageDay = ViewBindings.findChildViewById(rootView, id);
      if (averageDay == null) {
        break missingId;
      }

      id = R.id.average_hour;
      CheckBox averageHour = ViewBindings.findChildViewById(rootView, id);
      if (averageHour == null) {
        break missingId;
      }

      // The radio buttons are searched from the root like every other child, not from the radio
      // group, so they are found wherever they sit in the tree.
      id = R.id.company_feedback_time_1;
      RadioButton companyFeedbackTime1 = ViewBindings.findChildViewById(rootView, id);
      if (companyFeedbackTime1 == null) {
        break missingId;
      }

      id = R.id.company_feedback_time_3;
      RadioButton companyFeedbackTime3 = ViewBindings.findChildViewById(rootView, id);
      if (companyFeedbackTime3 == null) {
        break missingId;
      }

      id = R.id.company_feedback_time_6;
      RadioButton companyFeedbackTime6 = ViewBindings.findChildViewById(rootView, id);
      if (companyFeedbackTime6 == null) {
        break missingId;
      }

      id = R.id.company_time_group;
      RadioGroup companyTimeGroup = ViewBindings.findChildViewById(rootView, id);
      if (companyTimeGroup == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so the layout root must be a ConsecutiveScrollerLayout.
      return new FragmentCompanyMonitorBinding((ConsecutiveScrollerLayout) rootView, averageDay,
          averageHour, companyFeedbackTime1, companyFeedbackTime3, companyFeedbackTime6,
          companyTimeGroup, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
