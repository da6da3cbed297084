/*
 * Holds typed references to the child views of a report-detail header layout whose root is a
 * LinearLayout, so callers can set its texts, icons, image strip and map without their own ID
 * lookups. inflate builds the view tree from a layout resource and hands its root to bind. bind
 * looks up each required child by ID in a fixed order and stops at the first one it cannot find,
 * throwing with that ID's resource name. When every lookup succeeds, bind passes the views to the
 * constructor, which only stores them in public final fields, so the object never changes after it
 * is built.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.MyMapView;

public final class AcHchReportDetialHeaderBinding implements ViewBinding {
  /**
   * The view returned by getRoot; bind puts the very same object into headerLayout as well.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final HorizontalScrollView imageScrollView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final LinearLayout summaryLayout;

  @NonNull
  public final TextView summaryOneText;

  @NonNull
  public final TextView summaryTwoText;

  @NonNull
  public final TextView summaryThreeText;

  @NonNull
  public final TextView summaryFourText;

  @NonNull
  public final LinearLayout mapInfoLayout;

  @NonNull
  public final TextView mapInfoText;

  @NonNull
  public final ImageView mapIcon;

  @NonNull
  public final TextView mapLabelText;

  /**
   * MyMapView is a custom view class; bind finds it by ID like the plain widgets, so the view at
   * that ID must be of that class, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MyMapView mapView;

  /**
   * Not looked up by ID: bind fills it with the root view itself.
   */
  @NonNull
  public final LinearLayout headerLayout;

  public AcHchReportDetialHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView detailText, @NonNull LinearLayout detailLayout,
      @NonNull TextView titleText, @NonNull TextView timeText, @NonNull ImageView statusIcon,
      @NonNull TextView statusText, @NonNull TextView addressText,
      @NonNull LinearLayout imageLayout, @NonNull HorizontalScrollView imageScrollView,
      @NonNull TextView contentText, @NonNull TextView descriptionText,
      @NonNull LinearLayout summaryLayout, @NonNull TextView summaryOneText,
      @NonNull TextView summaryTwoText, @NonNull TextView summaryThreeText,
      @NonNull TextView summaryFourText, @NonNull LinearLayout mapInfoLayout,
      @NonNull TextView mapInfoText, @NonNull ImageView mapIcon,
      @NonNull TextView mapLabelText, @NonNull MyMapView mapView,
      @NonNull LinearLayout headerLayout) {
    this.rootView = rootView;
    this.detailText = detailText;
    this.detailLayout = detailLayout;
    this.titleText = titleText;
    this.timeText = timeText;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
    this.addressText = addressText;
    this.imageLayout = imageLayout;
    this.imageScrollView = imageScrollView;
    this.contentText = contentText;
    this.descriptionText = descriptionText;
    this.summaryLayout = summaryLayout;
    this.summaryOneText = summaryOneText;
    this.summaryTwoText = summaryTwoText;
    this.summaryThreeText = summaryThreeText;
    this.summaryFourText = summaryFourText;
    this.mapInfoLayout = mapInfoLayout;
    this.mapInfoText = mapInfoText;
    this.mapIcon = mapIcon;
    this.mapLabelText = mapLabelText;
    this.mapView = mapView;
    this.headerLayout = headerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Satisfies ViewBinding by returning the LinearLayout that bind received as its root.
    return rootView;
  }

  /**
   * This class has no single-argument inflate, so callers always pass a parent, which may be null,
   * and the attach flag.
   */
  @NonNull
  public static AcHchReportDetialHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, because LayoutInflater given
    // true returns the parent rather than the new layout root, and bind needs that root; the
    // parent is still passed so the root gets layout parameters from it.
    View root = inflater.inflate(2131492914, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind either binds every child or throws, so no partly bound object is returned.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the expected IDs, such as a root inflated elsewhere;
   * rootView itself must be a LinearLayout.
   */
  @NonNull
  public static AcHchReportDetialHeaderBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still names the view that was missing.
    int id;
    // Labeled block: a failed lookup breaks out to the throw below and skips the constructor, so
    // reaching the return means all 21 lookups passed.
    missingId: {
      id = 2131296810;
      // findChildViewById searches the children of rootView, not rootView itself, which is why the
      // root is taken by a cast further down rather than by ID.
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = 2131296813;
      LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      // For example, if titleText is absent, id still holds 2131297188 when the block is left,
      // that ID's name goes into the exception, and none of the later lookups run.
      id = 2131297188;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297189;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131297190;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = 2131297193;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131297194;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = 2131297195;
      LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = 2131297196;
      HorizontalScrollView imageScrollView = ViewBindings.findChildViewById(rootView, id);
      if (imageScrollView == null) {
        break missingId;
      }

      id = 2131297198;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = 2131297199;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = 2131297202;
      LinearLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = 2131297205;
      TextView summaryOneText = ViewBindings.findChildViewById(rootView, id);
      if (summaryOneText == null) {
        break missingId;
      }

      id = 2131297206;
      TextView summaryTwoText = ViewBindings.findChildViewById(rootView, id);
      if (summaryTwoText == null) {
        break missingId;
      }

      id = 2131297207;
      TextView summaryThreeText = ViewBindings.findChildViewById(rootView, id);
      if (summaryThreeText == null) {
        break missingId;
      }

      id = 2131297208;
      TextView summaryFourText = ViewBindings.findChildViewById(rootView, id);
      if (summaryFourText == null) {
        break missingId;
      }

      id = 2131297211;
      LinearLayout mapInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapInfoLayout == null) {
        break missingId;
      }

      id = 2131297212;
      TextView mapInfoText = ViewBindings.findChildViewById(rootView, id);
      if (mapInfoText == null) {
        break missingId;
      }

      id = 2131297213;
      ImageView mapIcon = ViewBindings.findChildViewById(rootView, id);
      if (mapIcon == null) {
        break missingId;
      }

      id = 2131297214;
      TextView mapLabelText = ViewBindings.findChildViewById(rootView, id);
      if (mapLabelText == null) {
        break missingId;
      }

      id = 2131298484;
      // The map view is looked up last, so a layout missing both it and an earlier view reports
      // the earlier one.
      MyMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // The root view is bound both as the root and as the header layout.
      LinearLayout headerLayout = (LinearLayout) rootView;

      // The cast just above runs only after every lookup succeeds, so a root of another type with
      // all children present throws ClassCastException there instead of the missing-view
      // exception.
      return new AcHchReportDetialHeaderBinding(headerLayout, detailText, detailLayout,
          titleText, timeText, statusIcon, statusText, addressText, imageLayout, imageScrollView,
          contentText, descriptionText, summaryLayout, summaryOneText, summaryTwoText,
          summaryThreeText, summaryFourText, mapInfoLayout, mapInfoText, mapIcon, mapLabelText,
          mapView, headerLayout);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, in keeping with the @NonNull return, so a missing view
    // shows up at bind time and not on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
