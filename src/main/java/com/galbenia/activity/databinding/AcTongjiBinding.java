/*
 * Binds a layout that combines two included sub-layouts, a radio group with four radio buttons,
 * several text views and linear layouts, and a title bar. The inflate overloads create the root
 * and pass it to bind, which finds each required child by id, wraps included layouts in their own
 * bindings, and uses the root itself for one field. The first missing id stops binding with a
 * NullPointerException naming it; otherwise the result holds final references for the life of the
 * layout.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.auth.R;

public final class AcTongjiBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds a nested binding created from the included view's root rather than the raw view;
   * historyLayout below is built the same way.
   */
  @NonNull
  public final LayoutAirCityLayoutBinding cityLayout;

  @NonNull
  public final TextView else1;

  @NonNull
  public final LayoutAirHistoryBinding historyLayout;

  @NonNull
  public final TextView hour;

  /**
   * Bound by its own id; the four RadioButton fields are looked up separately, each by its own id.
   */
  @NonNull
  public final RadioGroup ll111;

  @NonNull
  public final TextView oneTitle;

  @NonNull
  public final LinearLayout pageContentLayout;

  @NonNull
  public final TextView qiye;

  @NonNull
  public final TextView qiye1;

  @NonNull
  public final TextView qiye2;

  @NonNull
  public final TextView qiye3;

  @NonNull
  public final LinearLayout qyxx;

  @NonNull
  public final TextView textHour;

  /**
   * Refers to the same object as rootView, so changes made through either field affect the same
   * view.
   */
  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final RadioButton tongjio;

  @NonNull
  public final RadioButton tongjit;

  @NonNull
  public final RadioButton tongjithree;

  @NonNull
  public final RadioButton tongjitwo;

  @NonNull
  public final IpeCommonTitlebarLayoutBinding zt;

  /**
   * Stores the references without checks; bind guarantees each one was found before calling this.
   */
  public AcTongjiBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutAirCityLayoutBinding cityLayout, @NonNull TextView else1,
      @NonNull LayoutAirHistoryBinding historyLayout, @NonNull TextView hour,
      @NonNull RadioGroup ll111, @NonNull TextView oneTitle,
      @NonNull LinearLayout pageContentLayout, @NonNull TextView qiye, @NonNull TextView qiye1,
      @NonNull TextView qiye2, @NonNull TextView qiye3, @NonNull LinearLayout qyxx,
      @NonNull TextView textHour, @NonNull LinearLayout timeLayout,
      @NonNull RadioButton tongjio, @NonNull RadioButton tongjit,
      @NonNull RadioButton tongjithree, @NonNull RadioButton tongjitwo,
      @NonNull IpeCommonTitlebarLayoutBinding zt) {
    this.rootView = rootView;
    this.cityLayout = cityLayout;
    this.else1 = else1;
    this.historyLayout = historyLayout;
    this.hour = hour;
    this.ll111 = ll111;
    this.oneTitle = oneTitle;
    this.pageContentLayout = pageContentLayout;
    this.qiye = qiye;
    this.qiye1 = qiye1;
    this.qiye2 = qiye2;
    this.qiye3 = qiye3;
    this.qyxx = qyxx;
    this.textHour = textHour;
    this.timeLayout = timeLayout;
    this.tongjio = tongjio;
    this.tongjit = tongjit;
    this.tongjithree = tongjithree;
    this.tongjitwo = tongjitwo;
    this.zt = zt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcTongjiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; attaching after inflation keeps root
   * pointing at the layout so bind can search it.
   */
  @NonNull
  public static AcTongjiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131492946, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcTongjiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // On a failed lookup, break leaves id holding the failing value; if the history include is
    // missing, for example, id is 2131296393 when the exception message is built.
    missingId: {
      id = 2131296382;
      View cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }
      // The nested bind is called only after the raw view was found, so a missing include is
      // reported under the outer id rather than inside the nested binding.
      LayoutAirCityLayoutBinding binding_cityLayout = LayoutAirCityLayoutBinding.bind(cityLayout);

      id = 2131296384;
      TextView else1 = ViewBindings.findChildViewById(rootView, id);
      if (else1 == null) {
        break missingId;
      }

      id = 2131296393;
      View historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }
      LayoutAirHistoryBinding binding_historyLayout = LayoutAirHistoryBinding.bind(historyLayout);

      id = 2131296397;
      TextView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = 2131297231;
      RadioGroup ll111 = ViewBindings.findChildViewById(rootView, id);
      if (ll111 == null) {
        break missingId;
      }

      id = 2131298042;
      TextView oneTitle = ViewBindings.findChildViewById(rootView, id);
      if (oneTitle == null) {
        break missingId;
      }

      id = 2131298043;
      LinearLayout pageContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageContentLayout == null) {
        break missingId;
      }

      id = 2131298044;
      TextView qiye = ViewBindings.findChildViewById(rootView, id);
      if (qiye == null) {
        break missingId;
      }

      id = 2131298049;
      TextView qiye1 = ViewBindings.findChildViewById(rootView, id);
      if (qiye1 == null) {
        break missingId;
      }

      id = 2131298055;
      TextView qiye2 = ViewBindings.findChildViewById(rootView, id);
      if (qiye2 == null) {
        break missingId;
      }

      id = 2131298065;
      TextView qiye3 = ViewBindings.findChildViewById(rootView, id);
      if (qiye3 == null) {
        break missingId;
      }

      id = 2131298066;
      LinearLayout qyxx = ViewBindings.findChildViewById(rootView, id);
      if (qyxx == null) {
        break missingId;
      }

      id = 2131298751;
      TextView textHour = ViewBindings.findChildViewById(rootView, id);
      if (textHour == null) {
        break missingId;
      }

      // The time layout is the root view itself.
      LinearLayout timeLayout = (LinearLayout) rootView;

      // The lookups resume after the root assignment because that step has no id and cannot fail.
      id = 2131299233;
      RadioButton tongjio = ViewBindings.findChildViewById(rootView, id);
      if (tongjio == null) {
        break missingId;
      }

      id = 2131299234;
      RadioButton tongjit = ViewBindings.findChildViewById(rootView, id);
      if (tongjit == null) {
        break missingId;
      }

      id = 2131299236;
      RadioButton tongjithree = ViewBindings.findChildViewById(rootView, id);
      if (tongjithree == null) {
        break missingId;
      }

      id = 2131299238;
      RadioButton tongjitwo = ViewBindings.findChildViewById(rootView, id);
      if (tongjitwo == null) {
        break missingId;
      }

      id = R.id.title;
      View ztView = ViewBindings.findChildViewById(rootView, id);
      if (ztView == null) {
        break missingId;
      }
      IpeCommonTitlebarLayoutBinding zt = IpeCommonTitlebarLayoutBinding.bind(ztView);

      // The cast requires a LinearLayout root; arguments must follow the constructor's order,
      // since many share the TextView or RadioButton type and a swap would compile.
      return new AcTongjiBinding((LinearLayout) rootView, binding_cityLayout, else1,
          binding_historyLayout, hour, ll111, oneTitle, pageContentLayout, qiye, qiye1, qiye2,
          qiye3, qyxx, textHour, timeLayout, tongjio, tongjit, tongjithree, tongjitwo, zt);
    }
    // Converts the failing id to its resource name for the message; this is reached only through a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
