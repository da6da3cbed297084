/*
 * Binds an energy layout under a ConstraintLayout root. It covers a CarbonYearSeekBar, a content
 * area, a RelativeLayout header, five text views and four plain line views. bind searches for the
 * thirteen children in a fixed order and throws on the first one absent. The inflate overloads
 * inflate the layout and pass the root to bind. Every field is final and set once in the
 * constructor.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.CarbonYearSeekBar;

public final class IpeEnergyLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  /**
   * The four line fields are typed as plain View, so their lookups accept any view class.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final RelativeLayout oneTop;

  /**
   * A CarbonYearSeekBar, stored as found; configuring it is left to the code holding this binding.
   */
  @NonNull
  public final CarbonYearSeekBar seekBar;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvDaySEC;

  @NonNull
  public final AppCompatTextView tvFour;

  @NonNull
  public final AppCompatTextView tvTrend;

  @NonNull
  public final AppCompatTextView tvWeekSEC;

  /**
   * The parameters start with seekBar and put the lines last, an order different from the field
   * declarations. Callers must use this order; the four View parameters are interchangeable at
   * compile time, so a swap would go unnoticed.
   */
  public IpeEnergyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CarbonYearSeekBar seekBar, @NonNull ConstraintLayout content,
      @NonNull RelativeLayout oneTop, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvDaySEC, @NonNull AppCompatTextView tvFour,
      @NonNull AppCompatTextView tvTrend, @NonNull AppCompatTextView tvWeekSEC,
      @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull View line4) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.content = content;
    this.oneTop = oneTop;
    this.tvContent = tvContent;
    this.tvDaySEC = tvDaySEC;
    this.tvFour = tvFour;
    this.tvTrend = tvTrend;
    this.tvWeekSEC = tvWeekSEC;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeEnergyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeEnergyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView runs only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(2131493364, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeEnergyLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // The lookups run in the order written, starting with the seek bar. The first one that fails
    // leaves its ID in id for the error.
    missingId: {
      id = 2131296653;
      // The found view is cast to CarbonYearSeekBar. A view of another class throws
      // ClassCastException here, not the missing-view error.
      CarbonYearSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = 2131296741;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = 2131298901;
      // Cast to RelativeLayout, unlike the ConstraintLayout used for the content area above.
      RelativeLayout oneTop = ViewBindings.findChildViewById(rootView, id);
      if (oneTop == null) {
        break missingId;
      }

      id = 2131299511;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = 2131299537;
      AppCompatTextView tvDaySEC = ViewBindings.findChildViewById(rootView, id);
      if (tvDaySEC == null) {
        break missingId;
      }

      id = 2131299589;
      AppCompatTextView tvFour = ViewBindings.findChildViewById(rootView, id);
      if (tvFour == null) {
        break missingId;
      }

      id = 2131299772;
      AppCompatTextView tvTrend = ViewBindings.findChildViewById(rootView, id);
      if (tvTrend == null) {
        break missingId;
      }

      id = 2131300041;
      AppCompatTextView tvWeekSEC = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekSEC == null) {
        break missingId;
      }

      // The four line lookups use the plain View type, so they fail only when the view is absent.
      id = 2131300279;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = 2131300282;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = 2131300283;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = 2131300284;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, not the field order. The root must be a
      // ConstraintLayout for the cast.
      return new IpeEnergyLayoutBinding((ConstraintLayout) rootView, seekBar, content, oneTop,
          tvContent, tvDaySEC, tvFour, tvTrend, tvWeekSEC, line1, line2, line3, line4);
    }
    // Runs only after a break, and turns the ID of the first missing view into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
