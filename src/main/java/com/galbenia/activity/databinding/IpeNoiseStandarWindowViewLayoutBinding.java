/*
 * Binds the layout of a callout window to typed fields: a SoundPointCalloutView, an info container
 * with an icon, a detail container and seven text views. Both inflate overloads inflate the layout
 * and pass its root to bind. bind resolves eleven child ids one by one in field order. The
 * instance is built only when every id resolves; otherwise bind stops at the first missing one and
 * throws a NullPointerException carrying its resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;
import com.galbenia.activity.ui.map.noise.SoundPointCalloutView;

public final class IpeNoiseStandarWindowViewLayoutBinding implements ViewBinding {
  /**
   * The layout root, which getRoot returns as is. It is typed as ConstraintLayout because bind
   * casts the root view to that class.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SoundPointCalloutView calloutView;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final TextView standardText;

  @NonNull
  public final TextView standardText2;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView valueText3;

  @NonNull
  public final TextView valueText4;

  /**
   * Does no lookup or checking of its own. Only bind guarantees that every field came from
   * rootView's hierarchy.
   */
  public IpeNoiseStandarWindowViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SoundPointCalloutView calloutView, @NonNull ConstraintLayout infoLayout,
      @NonNull ImageView iconImage, @NonNull LinearLayout detailLayout,
      @NonNull TextView standardText, @NonNull TextView standardText2, @NonNull TextView textView22,
      @NonNull TextView textView25, @NonNull TextView valueText, @NonNull TextView valueText3,
      @NonNull TextView valueText4) {
    this.rootView = rootView;
    this.calloutView = calloutView;
    this.infoLayout = infoLayout;
    this.iconImage = iconImage;
    this.detailLayout = detailLayout;
    this.standardText = standardText;
    this.standardText2 = standardText2;
    this.textView22 = textView22;
    this.textView25 = textView25;
    this.valueText = valueText;
    this.valueText3 = valueText3;
    this.valueText4 = valueText4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeNoiseStandarWindowViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, which leaves the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeNoiseStandarWindowViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, a given parent only supplies layout params here. addView
    // below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.ipe_noise_standar_window_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeNoiseStandarWindowViewLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // The lookups run in the same order as the fields, so when several views are absent the error
    // names the earliest one. For example, if iconImage and valueText3 are both missing, the
    // message names iconImage, because the break at iconImage skips the later lookups.
    missingId: {
      id = R.id.calloutView;
      SoundPointCalloutView calloutView = ViewBindings.findChildViewById(rootView, id);
      if (calloutView == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.detailLayout;
      LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.standardText;
      TextView standardText = ViewBindings.findChildViewById(rootView, id);
      if (standardText == null) {
        break missingId;
      }

      id = R.id.standardText2;
      TextView standardText2 = ViewBindings.findChildViewById(rootView, id);
      if (standardText2 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.valueText3;
      TextView valueText3 = ViewBindings.findChildViewById(rootView, id);
      if (valueText3 == null) {
        break missingId;
      }

      id = R.id.valueText4;
      TextView valueText4 = ViewBindings.findChildViewById(rootView, id);
      if (valueText4 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new IpeNoiseStandarWindowViewLayoutBinding((ConstraintLayout) rootView, calloutView,
          infoLayout, iconImage, detailLayout, standardText, standardText2, textView22, textView25,
          valueText, valueText3, valueText4);
    }
    // id holds the lookup that failed, and its resource name, as package:id/entry, completes the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
