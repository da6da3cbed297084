/*
 * Holds typed references to the punch-clock screen under a ConstraintLayout root: a submit button,
 * a checkbox, a container, a remark input, left and right LinearLayouts, a scroll view, a nested
 * title-bar binding, and text views for start time, end time, date, status, address, distance and
 * hint. Both inflate overloads end in bind; the one-argument form passes a null parent and false.
 * bind performs fifteen lookups in a fixed order. It wraps the title view in its own binding
 * before continuing, and throws a NullPointerException naming the first missing id.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.auth.R;

public final class IpeShopPunchClockLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button submit;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText remarkInput;

  @NonNull
  public final LinearLayout layoutRight;

  @NonNull
  public final LinearLayout layoutLeft;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * title is not a raw view but a nested binding over the title-bar view, so its inner views are
   * reached through this object.
   */
  @NonNull
  public final IpeCommonTitlebarLayoutBinding title;

  @NonNull
  public final TextView timeStart;

  @NonNull
  public final TextView timeEnd;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView hint;

  public IpeShopPunchClockLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button submit,
      @NonNull AppCompatCheckBox checkbox, @NonNull ConstraintLayout container,
      @NonNull EditText remarkInput, @NonNull LinearLayout layoutRight,
      @NonNull LinearLayout layoutLeft, @NonNull NestedScrollView scrollView,
      @NonNull IpeCommonTitlebarLayoutBinding title, @NonNull TextView timeStart,
      @NonNull TextView timeEnd, @NonNull TextView date, @NonNull TextView status,
      @NonNull TextView address, @NonNull TextView distance, @NonNull TextView hint) {
    this.rootView = rootView;
    this.submit = submit;
    this.checkbox = checkbox;
    this.container = container;
    this.remarkInput = remarkInput;
    this.layoutRight = layoutRight;
    this.layoutLeft = layoutLeft;
    this.scrollView = scrollView;
    this.title = title;
    this.timeStart = timeStart;
    this.timeEnd = timeEnd;
    this.date = date;
    this.status = status;
    this.address = address;
    this.distance = distance;
    this.hint = hint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeShopPunchClockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false returns a detached root; the caller must add getRoot() to a
    // container or use it as content itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeShopPunchClockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; attaching is done by addView below, and
    // only when attachToParent is true.
    View root = inflater.inflate(2131493644, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeShopPunchClockLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before searching, so a break leaves id naming the first view that was
      // not found. With both submit and hint missing, the message names the submit id.
      id = 2131296617;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = 2131296684;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = 2131296740;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131296999;
      EditText remarkInput = ViewBindings.findChildViewById(rootView, id);
      if (remarkInput == null) {
        break missingId;
      }

      id = 2131298381;
      LinearLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      id = 2131298419;
      LinearLayout layoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = 2131299013;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // This id comes from com.mobile.auth.R rather than from an integer literal like the other
      // lookups, so it resolves through that package's R class.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The found view is passed to IpeCommonTitlebarLayoutBinding.bind, and the nested holder is
      // built before any of the remaining text views are checked. At this point id still holds the
      // title id.
      IpeCommonTitlebarLayoutBinding binding_title = IpeCommonTitlebarLayoutBinding.bind(title);

      id = 2131299690;
      TextView timeStart = ViewBindings.findChildViewById(rootView, id);
      if (timeStart == null) {
        break missingId;
      }

      id = 2131299941;
      TextView timeEnd = ViewBindings.findChildViewById(rootView, id);
      if (timeEnd == null) {
        break missingId;
      }

      id = 2131299959;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = 2131299961;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = 2131300019;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = 2131300020;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = 2131300027;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException. The
      // constructor takes binding_title in place of the raw title view.
      return new IpeShopPunchClockLayoutBinding((ConstraintLayout) rootView, submit, checkbox,
          container, remarkInput, layoutRight, layoutLeft, scrollView, binding_title, timeStart,
          timeEnd, date, status, address, distance, hint);
    }
    // Only reached through a break, so id is the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
