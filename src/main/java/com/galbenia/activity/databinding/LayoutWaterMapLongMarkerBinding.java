package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Gives typed access to a map-marker layout with a FrameLayout root holding an icon, title and
 * subtitle texts, four value texts and a LinearLayout row. inflate builds the tree, including a
 * no-parent overload, and bind resolves all eight children in a fixed order. The binding is
 * created only when every lookup succeeds; otherwise bind throws a NullPointerException naming the
 * first missing resource. Fields are final and set once.
 */
public final class LayoutWaterMapLongMarkerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout detailsRow;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView value1Text;

  @NonNull
  public final TextView value2Text;

  @NonNull
  public final TextView value3Text;

  @NonNull
  public final TextView value4Text;

  /**
   * Parameters follow the order in which bind finds the views, with detailsRow between value2Text
   * and value3Text; all text views share a type, so a positional swap would compile but bind the
   * wrong views.
   */
  public LayoutWaterMapLongMarkerBinding(@NonNull FrameLayout root, @NonNull ImageView icon,
      @NonNull TextView subtitleText, @NonNull TextView titleText, @NonNull TextView value1Text,
      @NonNull TextView value2Text, @NonNull LinearLayout detailsRow, @NonNull TextView value3Text,
      @NonNull TextView value4Text) {
    this.root = root;
    this.detailsRow = detailsRow;
    this.icon = icon;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.value1Text = value1Text;
    this.value2Text = value2Text;
    this.value3Text = value3Text;
    this.value4Text = value4Text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and without attaching, so no parent layout parameters are applied to
   * the root.
   */
  @NonNull
  public static LayoutWaterMapLongMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWaterMapLongMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout's own root; a true attachToParent requires
    // a non-null parent.
    View root = inflater.inflate(2131493985, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWaterMapLongMarkerBinding bind(@NonNull View rootView) {
    int id;
    // A null at any step breaks out of this block, skipping the remaining lookups with id left at
    // the failed value. Example: if icon resolves but subtitleText does not, the message names the
    // resource for 2131296580.
    missingId: {
      id = 2131296574;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131296580;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131297691;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297692;
      TextView value1Text = ViewBindings.findChildViewById(rootView, id);
      if (value1Text == null) {
        break missingId;
      }

      id = 2131297693;
      TextView value2Text = ViewBindings.findChildViewById(rootView, id);
      if (value2Text == null) {
        break missingId;
      }

      // This id lies between those of the text views but is read as a LinearLayout, so the view
      // under it must be that type.
      id = 2131297694;
      LinearLayout detailsRow = ViewBindings.findChildViewById(rootView, id);
      if (detailsRow == null) {
        break missingId;
      }

      id = 2131297695;
      TextView value3Text = ViewBindings.findChildViewById(rootView, id);
      if (value3Text == null) {
        break missingId;
      }

      id = 2131297696;
      TextView value4Text = ViewBindings.findChildViewById(rootView, id);
      if (value4Text == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout.
      return new LayoutWaterMapLongMarkerBinding((FrameLayout) rootView, icon, subtitleText,
          titleText, value1Text, value2Text, detailsRow, value3Text, value4Text);
    }
    // Runs only after a break and turns the recorded id into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
