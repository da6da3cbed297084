/*
 * Holds typed references to the views of the fragment_other_user_calendar_day layout so callers
 * reach them without casting or id lookups. A binding comes from inflate, which builds the layout
 * and hands its root to bind, or from bind on a view the caller already inflated. bind resolves
 * all seven required descendants, casts the root to RelativeLayout and passes everything to the
 * private constructor, so the final fields are set exactly once.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances are created only through bind, so every public field is non-null once a binding is
 * returned.
 */
public final class FragmentOtherUserCalendarDayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout calendarFrame;

  @NonNull
  public final ConstraintLayout cltEmpty;

  @NonNull
  public final NestedScrollView detailFrame;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final View line;

  @NonNull
  public final ListView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentOtherUserCalendarDayBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout calendarFrame, @NonNull ConstraintLayout cltEmpty,
      @NonNull NestedScrollView detailFrame, @NonNull Guideline guidelineTop, @NonNull View line,
      @NonNull ListView listView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.calendarFrame = calendarFrame;
    this.cltEmpty = cltEmpty;
    this.detailFrame = detailFrame;
    this.guidelineTop = guidelineTop;
    this.line = line;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static FragmentOtherUserCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtherUserCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding by hand keeps bind's argument the layout root itself; an
    // attaching inflate would return the parent instead, while passing parent here still lets the
    // inflater read layout params from it.
    View root = inflater.inflate(R.layout.fragment_other_user_calendar_day, parent, false);
    // When this is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtherUserCalendarDayBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves with its id.
    int id;
    // A break leaves id holding the view that was not found: if detail_frame is absent,
    // calendar_frame and clt_empty are found, id becomes R.id.detail_frame, and the block exits
    // before guideline_top is tried.
    missingId: {
      id = R.id.calendar_frame;
      FrameLayout calendarFrame = ViewBindings.findChildViewById(rootView, id);
      if (calendarFrame == null) {
        break missingId;
      }

      id = R.id.clt_empty;
      ConstraintLayout cltEmpty = ViewBindings.findChildViewById(rootView, id);
      if (cltEmpty == null) {
        break missingId;
      }

      id = R.id.detail_frame;
      NestedScrollView detailFrame = ViewBindings.findChildViewById(rootView, id);
      if (detailFrame == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new FragmentOtherUserCalendarDayBinding((RelativeLayout) rootView, calendarFrame,
          cltEmpty, detailFrame, guidelineTop, line, listView, refreshLayout);
    }
    // getResourceName gives the package:type/entry form, such as <package>:id/detail_frame, so the
    // message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
