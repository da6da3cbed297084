/*
 * Binds a layout with a Guideline, a PowerSpinnerView and a TextView under a ConstraintLayout
 * root. inflate takes a parent and an attach flag, reads the resource unattached and passes the
 * result to bind. bind resolves the three children in order or throws a NullPointerException
 * naming the first id not found.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.widget.powerspinner.PowerSpinnerView;

public final class IpePlasticSubSelectLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final PowerSpinnerView powerSpinnerView;

  @NonNull
  public final TextView textView;

  public IpePlasticSubSelectLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull PowerSpinnerView powerSpinnerView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.powerSpinnerView = powerSpinnerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpePlasticSubSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind receives it directly. An attachToParent of true with
    // a null parent fails at addView.
    View root = inflater.inflate(2131493540, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpePlasticSubSelectLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in id.
    int id;
    missingId: {
      id = 2131297163;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = 2131299165;
      // The cast to PowerSpinnerView throws ClassCastException if a different view type sits under
      // this id.
      PowerSpinnerView powerSpinnerView =
          (PowerSpinnerView) ViewBindings.findChildViewById(rootView, id);
      if (powerSpinnerView == null) {
        break missingId;
      }

      id = 2131300027;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when the guideline, the spinner and the text view were all found.
      return new IpePlasticSubSelectLayoutBinding((ConstraintLayout) rootView, guideline,
          powerSpinnerView, textView);
    }
    // For example, if only the spinner is missing, id holds the spinner's id, and the text view
    // lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
