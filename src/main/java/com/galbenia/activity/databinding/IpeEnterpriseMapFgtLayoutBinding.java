/*
 * Gives typed, direct access to the views of the ipe_enterprise_map_fgt_layout layout: a
 * RelativeLayout root holding a map view, a scale view, radio controls, images and a set of text
 * fields. inflate builds the view tree from that layout and passes its root to bind. bind finds
 * each required child by id in a fixed order and calls the constructor only after every lookup has
 * succeeded. The constructor stores the views in public final fields, so a binding stays tied to
 * the one tree it was built from, and getRoot hands back that tree's root.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.bm.pollutionmap.view.MapScaleView;
import com.galbenia.activity.R;

public final class IpeEnterpriseMapFgtLayoutBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to RelativeLayout; getRoot returns it so callers can
   * attach it or set it as content.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final MapScaleView scaleView;

  @NonNull
  public final FrameLayout temMap;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView txtId;

  @NonNull
  public final AppCompatTextView txtNum;

  @NonNull
  public final AppCompatTextView txtPersonNum;

  @NonNull
  public final AppCompatTextView txtRiskRate;

  @NonNull
  public final AppCompatTextView txtTime;

  @NonNull
  public final ImageView viewChang;

  @NonNull
  public final LinearLayout viewChoose;

  @NonNull
  public final ImageView viewNoauth;

  @NonNull
  public final TextureMapView viewpager;

  @NonNull
  public final RadioGroup viewpageGroup;

  @NonNull
  public final TextView viewpageText;

  @NonNull
  public final AppCompatTextView viewpagerName;

  @NonNull
  public final AppCompatTextView viewpagerNum;

  @NonNull
  public final RadioButton viewpagerRadiobutton;

  /**
   * Stores each reference as given and checks nothing. Only bind ensures that no argument is null,
   * so a caller using this constructor directly takes on that duty.
   */
  public IpeEnterpriseMapFgtLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton radioButton, @NonNull MapScaleView scaleView,
      @NonNull FrameLayout temMap, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView txtId, @NonNull AppCompatTextView txtNum,
      @NonNull AppCompatTextView txtPersonNum, @NonNull AppCompatTextView txtRiskRate,
      @NonNull AppCompatTextView txtTime, @NonNull ImageView viewChang,
      @NonNull LinearLayout viewChoose, @NonNull ImageView viewNoauth,
      @NonNull TextureMapView viewpager, @NonNull RadioGroup viewpageGroup,
      @NonNull TextView viewpageText, @NonNull AppCompatTextView viewpagerName,
      @NonNull AppCompatTextView viewpagerNum, @NonNull RadioButton viewpagerRadiobutton) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.scaleView = scaleView;
    this.temMap = temMap;
    this.titleText = titleText;
    this.txtId = txtId;
    this.txtNum = txtNum;
    this.txtPersonNum = txtPersonNum;
    this.txtRiskRate = txtRiskRate;
    this.txtTime = txtTime;
    this.viewChang = viewChang;
    this.viewChoose = viewChoose;
    this.viewNoauth = viewNoauth;
    this.viewpager = viewpager;
    this.viewpageGroup = viewpageGroup;
    this.viewpageText = viewpageText;
    this.viewpagerName = viewpagerName;
    this.viewpagerNum = viewpagerNum;
    this.viewpagerRadiobutton = viewpagerRadiobutton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false even when attaching, so the parent only supplies layout
   * params for the root and the inflater returns the layout's own root rather than the parent.
   * attachToParent true requires a non-null parent, because the explicit addView dereferences it.
   */
  @NonNull
  public static IpeEnterpriseMapFgtLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipe_enterprise_map_fgt_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The new root is bound whether or not it was attached, so a missing view throws after addView
    // has already put the root into the parent.
    return bind(root);
  }

  @NonNull
  public static IpeEnterpriseMapFgtLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // Only the first missing view in this order is reported: if both scaleView and txtTime were
    // absent, the break at scaleView ends the search and txtTime is never looked up. The block
    // ends in a return, so the code after it runs only when some break fired.
    missingId: {
      id = 2131296405;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = 2131296497;
      MapScaleView scaleView = ViewBindings.findChildViewById(rootView, id);
      if (scaleView == null) {
        break missingId;
      }

      id = 2131297133;
      FrameLayout temMap = ViewBindings.findChildViewById(rootView, id);
      if (temMap == null) {
        break missingId;
      }

      id = 2131297259;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297266;
      AppCompatTextView txtId = ViewBindings.findChildViewById(rootView, id);
      if (txtId == null) {
        break missingId;
      }

      id = 2131297271;
      AppCompatTextView txtNum = ViewBindings.findChildViewById(rootView, id);
      if (txtNum == null) {
        break missingId;
      }

      id = 2131297281;
      AppCompatTextView txtPersonNum = ViewBindings.findChildViewById(rootView, id);
      if (txtPersonNum == null) {
        break missingId;
      }

      id = 2131297282;
      AppCompatTextView txtRiskRate = ViewBindings.findChildViewById(rootView, id);
      if (txtRiskRate == null) {
        break missingId;
      }

      id = 2131297289;
      AppCompatTextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = 2131297915;
      ImageView viewChang = ViewBindings.findChildViewById(rootView, id);
      if (viewChang == null) {
        break missingId;
      }

      id = 2131298369;
      LinearLayout viewChoose = ViewBindings.findChildViewById(rootView, id);
      if (viewChoose == null) {
        break missingId;
      }

      id = 2131298460;
      ImageView viewNoauth = ViewBindings.findChildViewById(rootView, id);
      if (viewNoauth == null) {
        break missingId;
      }

      id = 2131298485;
      TextureMapView viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = 2131298725;
      RadioGroup viewpageGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewpageGroup == null) {
        break missingId;
      }

      id = 2131299512;
      TextView viewpageText = ViewBindings.findChildViewById(rootView, id);
      if (viewpageText == null) {
        break missingId;
      }

      id = 2131299626;
      AppCompatTextView viewpagerName = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerName == null) {
        break missingId;
      }

      id = 2131299984;
      AppCompatTextView viewpagerNum = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerNum == null) {
        break missingId;
      }

      id = 2131300348;
      RadioButton viewpagerRadiobutton = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerRadiobutton == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view. The cast then requires the root to be a
      // RelativeLayout; any other root type fails here with ClassCastException instead of the
      // missing-view error.
      return new IpeEnterpriseMapFgtLayoutBinding((RelativeLayout) rootView, radioButton,
          scaleView, temMap, titleText, txtId, txtNum, txtPersonNum, txtRiskRate, txtTime,
          viewChang, viewChoose, viewNoauth, viewpager, viewpageGroup, viewpageText, viewpagerName,
          viewpagerNum, viewpagerRadiobutton);
    }
    // Turns the numeric id into its full package:type/entry resource name for the message. An id
    // unknown to these resources makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException carrying that name, so
    // callers are not forced to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
