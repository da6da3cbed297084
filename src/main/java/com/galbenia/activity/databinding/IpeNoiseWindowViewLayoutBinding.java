/*
 * Binds a smaller callout window layout to typed fields: a SoundPointCalloutView, a LinearLayout
 * holding values and three text views. Inflation through either overload feeds the new root into
 * bind. bind checks five child ids in field order and constructs the binding only if all exist. On
 * the first absent id it stops and throws a NullPointerException whose message carries that id's
 * resource name.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;
import com.galbenia.activity.ui.map.noise.SoundPointCalloutView;

public final class IpeNoiseWindowViewLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this view, and the cast in bind requires it to be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SoundPointCalloutView calloutView;

  @NonNull
  public final LinearLayout valueLayout;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView valueText4;

  public IpeNoiseWindowViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SoundPointCalloutView calloutView, @NonNull LinearLayout valueLayout,
      @NonNull TextView textView22, @NonNull TextView valueText, @NonNull TextView valueText4) {
    this.rootView = rootView;
    this.calloutView = calloutView;
    this.valueLayout = valueLayout;
    this.textView22 = textView22;
    this.valueText = valueText;
    this.valueText4 = valueText4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeNoiseWindowViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attaching off, so the root is returned detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeNoiseWindowViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent only shapes layout params. attachToParent true
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.ipe_noise_window_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeNoiseWindowViewLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Each null check breaks to the throw below. For example, if only valueText is absent,
    // calloutView, valueLayout and textView22 pass, id becomes R.id.valueText, and valueText4 is
    // never looked up.
    missingId: {
      id = R.id.calloutView;
      SoundPointCalloutView calloutView = ViewBindings.findChildViewById(rootView, id);
      if (calloutView == null) {
        break missingId;
      }

      id = R.id.valueLayout;
      LinearLayout valueLayout = ViewBindings.findChildViewById(rootView, id);
      if (valueLayout == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.valueText4;
      TextView valueText4 = ViewBindings.findChildViewById(rootView, id);
      if (valueText4 == null) {
        break missingId;
      }

      return new IpeNoiseWindowViewLayoutBinding((ConstraintLayout) rootView, calloutView,
          valueLayout, textView22, valueText, valueText4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
