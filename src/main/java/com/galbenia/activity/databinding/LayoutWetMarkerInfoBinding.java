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

import com.mobile.auth.R;

/**
 * Gives typed access to an info-card layout with a LinearLayout root: a ConstraintLayout card,
 * three icons, a LinearLayout row and eleven text views. inflate builds the view tree from a
 * layout resource and passes its root to bind. bind resolves all fifteen children in a fixed order
 * and constructs the binding only when every one is present. Two of the ids come from the imported
 * R class rather than numeric literals. The first missing child ends the lookups and raises a
 * NullPointerException naming its resource.
 */
public final class LayoutWetMarkerInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final LinearLayout detailsRow;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView value1Text;

  @NonNull
  public final TextView value2Text;

  @NonNull
  public final TextView value3Text;

  @NonNull
  public final TextView value4Text;

  @NonNull
  public final TextView value5Text;

  @NonNull
  public final TextView value6Text;

  /**
   * The sixteen parameters follow bind's lookup order, not the field order; many share the
   * TextView or ImageView type, so the compiler cannot catch a positional swap such as value4Text
   * and value5Text.
   */
  public LayoutWetMarkerInfoBinding(@NonNull LinearLayout root, @NonNull ImageView icon,
      @NonNull ConstraintLayout card, @NonNull TextView contentText, @NonNull TextView value1Text,
      @NonNull TextView value2Text, @NonNull TextView value3Text, @NonNull TextView value4Text,
      @NonNull ImageView icon2, @NonNull TextView value5Text, @NonNull TextView value6Text,
      @NonNull ImageView icon3, @NonNull TextView subtitleText, @NonNull LinearLayout detailsRow,
      @NonNull TextView timeText, @NonNull TextView footerText) {
    this.root = root;
    this.card = card;
    this.detailsRow = detailsRow;
    this.footerText = footerText;
    this.icon = icon;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.contentText = contentText;
    this.value1Text = value1Text;
    this.value2Text = value2Text;
    this.value3Text = value3Text;
    this.value4Text = value4Text;
    this.value5Text = value5Text;
    this.value6Text = value6Text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutWetMarkerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so it returns the new root rather than the parent; if
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(2131493992, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWetMarkerInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so a break from this block leaves id at the
    // failed lookup. Example: if the first seven views resolve but icon2 is null, the message
    // names the resource for 2131297664 and the seven later lookups never run.
    missingId: {
      id = 2131296722;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131296754;
      ConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // The id for this lookup is read from the imported R class, so it depends on that class's
      // value instead of a literal here.
      id = R.id.content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = 2131297316;
      TextView value1Text = ViewBindings.findChildViewById(rootView, id);
      if (value1Text == null) {
        break missingId;
      }

      id = 2131297317;
      TextView value2Text = ViewBindings.findChildViewById(rootView, id);
      if (value2Text == null) {
        break missingId;
      }

      id = 2131297503;
      TextView value3Text = ViewBindings.findChildViewById(rootView, id);
      if (value3Text == null) {
        break missingId;
      }

      id = 2131297644;
      TextView value4Text = ViewBindings.findChildViewById(rootView, id);
      if (value4Text == null) {
        break missingId;
      }

      id = 2131297664;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = 2131297665;
      TextView value5Text = ViewBindings.findChildViewById(rootView, id);
      if (value5Text == null) {
        break missingId;
      }

      id = 2131297748;
      TextView value6Text = ViewBindings.findChildViewById(rootView, id);
      if (value6Text == null) {
        break missingId;
      }

      id = 2131297817;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = 2131298159;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131298441;
      LinearLayout detailsRow = ViewBindings.findChildViewById(rootView, id);
      if (detailsRow == null) {
        break missingId;
      }

      // Like the content lookup, this id comes from the imported R class.
      id = R.id.time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131299565;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and the fifteen found views are passed in lookup
      // order.
      return new LayoutWetMarkerInfoBinding((LinearLayout) rootView, icon, card, contentText,
          value1Text, value2Text, value3Text, value4Text, icon2, value5Text, value6Text, icon3,
          subtitleText, detailsRow, timeText, footerText);
    }
    // Reached only through a break; the recorded id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
