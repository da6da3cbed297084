/*
 * Wraps the inflated calendar_month_bubble layout and keeps typed references to its views. The
 * root is a LinearLayout. It holds four numbered TableRows, four title TextViews and four time
 * TextViews, plus a plus_more TextView. Callers either inflate the layout through one of the
 * inflate overloads or pass an existing view to bind. Both paths end in bind, which looks up every
 * child by id and fails as a whole if any one is absent. The private constructor is called only
 * from bind, so every field on an instance is set and non-null.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class CalendarMonthBubbleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the root view, because bind casts the root itself instead of
   * looking up a child for it.
   */
  @NonNull
  public final LinearLayout bubbleLayout;

  @NonNull
  public final TextView eventTitle0;

  @NonNull
  public final TextView eventTitle1;

  @NonNull
  public final TextView eventTitle2;

  @NonNull
  public final TextView eventTitle3;

  @NonNull
  public final TableRow itemLayout0;

  @NonNull
  public final TableRow itemLayout1;

  @NonNull
  public final TableRow itemLayout2;

  @NonNull
  public final TableRow itemLayout3;

  @NonNull
  public final TextView plusMore;

  @NonNull
  public final TextView time0;

  @NonNull
  public final TextView time1;

  @NonNull
  public final TextView time2;

  @NonNull
  public final TextView time3;

  private CalendarMonthBubbleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bubbleLayout, @NonNull TextView eventTitle0,
      @NonNull TextView eventTitle1, @NonNull TextView eventTitle2, @NonNull TextView eventTitle3,
      @NonNull TableRow itemLayout0, @NonNull TableRow itemLayout1, @NonNull TableRow itemLayout2,
      @NonNull TableRow itemLayout3, @NonNull TextView plusMore, @NonNull TextView time0,
      @NonNull TextView time1, @NonNull TextView time2, @NonNull TextView time3) {
    this.rootView = rootView;
    this.bubbleLayout = bubbleLayout;
    this.eventTitle0 = eventTitle0;
    this.eventTitle1 = eventTitle1;
    this.eventTitle2 = eventTitle2;
    this.eventTitle3 = eventTitle3;
    this.itemLayout0 = itemLayout0;
    this.itemLayout1 = itemLayout1;
    this.itemLayout2 = itemLayout2;
    this.itemLayout3 = itemLayout3;
    this.plusMore = plusMore;
    this.time0 = time0;
    this.time1 = time1;
    this.time2 = time2;
    this.time3 = time3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarMonthBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container, and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarMonthBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params can be built from it, but attach is false
    // so inflate returns this layout's own root and not the parent. Attaching, when asked for, is
    // done by hand on the next lines.
    View root = inflater.inflate(R.layout.calendar_month_bubble, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarMonthBubbleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails here with
      // ClassCastException and never reaches the missing-id message.
      LinearLayout bubbleLayout = (LinearLayout) rootView;

      id = R.id.event_title0;
      // findChildViewById searches only below rootView. If a view with this id exists but is not a
      // TextView, the assignment throws ClassCastException.
      TextView eventTitle0 = ViewBindings.findChildViewById(rootView, id);
      if (eventTitle0 == null) {
        break missingId;
      }

      id = R.id.event_title1;
      TextView eventTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (eventTitle1 == null) {
        break missingId;
      }

      id = R.id.event_title2;
      TextView eventTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (eventTitle2 == null) {
        break missingId;
      }

      id = R.id.event_title3;
      TextView eventTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (eventTitle3 == null) {
        break missingId;
      }

      id = R.id.item_layout0;
      TableRow itemLayout0 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout0 == null) {
        break missingId;
      }

      id = R.id.item_layout1;
      TableRow itemLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout1 == null) {
        break missingId;
      }

      id = R.id.item_layout2;
      TableRow itemLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout2 == null) {
        break missingId;
      }

      id = R.id.item_layout3;
      TableRow itemLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout3 == null) {
        break missingId;
      }

      id = R.id.plus_more;
      TextView plusMore = ViewBindings.findChildViewById(rootView, id);
      if (plusMore == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so only the first missing id is named. For example, if time1
      // and time3 are both absent, the message names time1 and time3 is never checked.
      id = R.id.time0;
      TextView time0 = ViewBindings.findChildViewById(rootView, id);
      if (time0 == null) {
        break missingId;
      }

      id = R.id.time1;
      TextView time1 = ViewBindings.findChildViewById(rootView, id);
      if (time1 == null) {
        break missingId;
      }

      id = R.id.time2;
      TextView time2 = ViewBindings.findChildViewById(rootView, id);
      if (time2 == null) {
        break missingId;
      }

      id = R.id.time3;
      TextView time3 = ViewBindings.findChildViewById(rootView, id);
      if (time3 == null) {
        break missingId;
      }

      return new CalendarMonthBubbleBinding((LinearLayout) rootView, bubbleLayout, eventTitle0,
          eventTitle1, eventTitle2, eventTitle3, itemLayout0, itemLayout1, itemLayout2, itemLayout3,
          plusMore, time0, time1, time2, time3);
    }
    // Reached only through a break, with id holding the last id tried. getResourceName turns it
    // into package:type/entry form, so a missing plus_more gives a name ending in id/plus_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
