/*
 * Binds the ac_hch_observe_selector layout, which holds three RadioGroups, nine RadioButtons and
 * one EditText, to typed fields. inflate builds the view tree and passes it to bind, which looks
 * up all thirteen children by id in alphabetical order of their id names, then casts the root and
 * calls the private constructor. The root LinearLayout is held both as rootView_ for getRoot and
 * as the public rootView field, and both are the same reference. Binding is all or nothing: the
 * first missing id throws a NullPointerException naming the resource, and no partial binding is
 * returned.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class AcHchObserveSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;
  @NonNull
  public final LinearLayout rootView;

  /**
   * The three groups and nine buttons are bound as separate fields; bind checks only that each id
   * exists under the root, not which group contains which button.
   */
  @NonNull
  public final RadioGroup observeChange;

  @NonNull
  public final RadioGroup observeRenovate;

  @NonNull
  public final RadioGroup observeSatisfaction;

  @NonNull
  public final RadioButton rbDimness;

  @NonNull
  public final RadioButton rbHad;

  @NonNull
  public final RadioButton rbHave;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbNoSee;

  @NonNull
  public final RadioButton rbObvious;

  @NonNull
  public final RadioButton rbOk;

  @NonNull
  public final RadioButton rbOrdinary;

  @NonNull
  public final RadioButton rbSome;

  /**
   * Required like the radio views: a layout without report_detail makes bind throw even when every
   * group and button is present.
   */
  @NonNull
  public final EditText reportDetail;

  /**
   * Takes fifteen views in lookup order; the first and last LinearLayout parameters receive the
   * same root object, which ends up in both rootView_ and rootView.
   */
  private AcHchObserveSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup observeChange, @NonNull RadioGroup observeRenovate,
      @NonNull RadioGroup observeSatisfaction, @NonNull RadioButton rbDimness,
      @NonNull RadioButton rbHad, @NonNull RadioButton rbHave, @NonNull RadioButton rbNo,
      @NonNull RadioButton rbNoSee, @NonNull RadioButton rbObvious, @NonNull RadioButton rbOk,
      @NonNull RadioButton rbOrdinary, @NonNull RadioButton rbSome,
      @NonNull EditText reportDetail, @NonNull LinearLayout rootView2) {
    this.rootView_ = rootView;
    this.observeChange = observeChange;
    this.observeRenovate = observeRenovate;
    this.observeSatisfaction = observeSatisfaction;
    this.rbDimness = rbDimness;
    this.rbHad = rbHad;
    this.rbHave = rbHave;
    this.rbNo = rbNo;
    this.rbNoSee = rbNoSee;
    this.rbObvious = rbObvious;
    this.rbOk = rbOk;
    this.rbOrdinary = rbOrdinary;
    this.rbSome = rbSome;
    this.reportDetail = reportDetail;
    this.rootView = rootView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static AcHchObserveSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcHchObserveSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that a given parent still provides layout params, then adds
    // the root explicitly if asked; attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.ac_hch_observe_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcHchObserveSelectorBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks here with id still set to the id just tried, which the code after the
    // block turns into a resource name.
    missingId: {
      id = R.id.observe_change;
      RadioGroup observeChange = ViewBindings.findChildViewById(rootView, id);
      if (observeChange == null) {
        break missingId;
      }

      id = R.id.observe_renovate;
      RadioGroup observeRenovate = ViewBindings.findChildViewById(rootView, id);
      if (observeRenovate == null) {
        break missingId;
      }

      id = R.id.observe_satisfaction;
      RadioGroup observeSatisfaction = ViewBindings.findChildViewById(rootView, id);
      if (observeSatisfaction == null) {
        break missingId;
      }

      id = R.id.rb_dimness;
      RadioButton rbDimness = ViewBindings.findChildViewById(rootView, id);
      if (rbDimness == null) {
        break missingId;
      }

      id = R.id.rb_had;
      RadioButton rbHad = ViewBindings.findChildViewById(rootView, id);
      if (rbHad == null) {
        break missingId;
      }

      id = R.id.rb_have;
      RadioButton rbHave = ViewBindings.findChildViewById(rootView, id);
      if (rbHave == null) {
        break missingId;
      }

      id = R.id.rb_no;
      RadioButton rbNo = ViewBindings.findChildViewById(rootView, id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rb_no_see;
      RadioButton rbNoSee = ViewBindings.findChildViewById(rootView, id);
      if (rbNoSee == null) {
        break missingId;
      }

      id = R.id.rb_obvious;
      RadioButton rbObvious = ViewBindings.findChildViewById(rootView, id);
      if (rbObvious == null) {
        break missingId;
      }

      id = R.id.rb_ok;
      RadioButton rbOk = ViewBindings.findChildViewById(rootView, id);
      if (rbOk == null) {
        break missingId;
      }

      id = R.id.rb_ordinary;
      RadioButton rbOrdinary = ViewBindings.findChildViewById(rootView, id);
      if (rbOrdinary == null) {
        break missingId;
      }

      id = R.id.rb_some;
      RadioButton rbSome = ViewBindings.findChildViewById(rootView, id);
      if (rbSome == null) {
        break missingId;
      }

      id = R.id.report_detail;
      EditText reportDetail = ViewBindings.findChildViewById(rootView, id);
      if (reportDetail == null) {
        break missingId;
      }

      // This cast runs only after all thirteen lookups succeed, so a root of another type throws
      // ClassCastException only when every child is present.
      LinearLayout rootView2 = (LinearLayout) rootView;

      // The same root reference is passed twice, as the first and last argument.
      return new AcHchObserveSelectorBinding((LinearLayout) rootView, observeChange, observeRenovate, observeSatisfaction, rbDimness, rbHad, rbHave, rbNo, rbNoSee, rbObvious, rbOk, rbOrdinary, rbSome, reportDetail, rootView2);
    }
    // For example, if rb_no_see is absent, id was last set to R.id.rb_no_see before the break, so
    // the message names it, and rb_obvious through report_detail are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
