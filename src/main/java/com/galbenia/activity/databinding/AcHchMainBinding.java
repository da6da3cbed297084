/*
 * Binds the ac_hch_main layout to typed fields. inflate builds the view tree and passes it to
 * bind, which finds six required children by id in alphabetical order of their id names, then
 * hands them and the root to the private constructor. The root RelativeLayout is stored twice,
 * privately for getRoot and as the public rootView field, and both hold the same instance. A
 * missing child aborts binding with a NullPointerException that names its resource.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class AcHchMainBinding implements ViewBinding {
  /**
   * Backs getRoot; bind fills it and rootView with the same cast root reference, so either can be
   * used.
   */
  @NonNull
  private final RelativeLayout rootView_;
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ibtnBack;

  @NonNull
  public final RelativeLayout mapTitleLayout;

  @NonNull
  public final TextView titleAreaText;

  @NonNull
  public final ImageButton titleBtnShare;

  @NonNull
  public final ToggleButton titleBtnToggle;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; rootView and
   * rootView2 receive the same object.
   */
  private AcHchMainBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageView ibtnBack, @NonNull RelativeLayout mapTitleLayout,
      @NonNull RelativeLayout rootView2, @NonNull TextView titleAreaText,
      @NonNull ImageButton titleBtnShare, @NonNull ToggleButton titleBtnToggle) {
    this.rootView_ = rootView;
    this.container = container;
    this.ibtnBack = ibtnBack;
    this.mapTitleLayout = mapTitleLayout;
    this.rootView = rootView2;
    this.titleAreaText = titleAreaText;
    this.titleBtnShare = titleBtnShare;
    this.titleBtnToggle = titleBtnToggle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static AcHchMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to no parent and no attach, so the inflated root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcHchMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so a given parent still
    // supplies layout params while the add happens explicitly below; attachToParent true with a
    // null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.ac_hch_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcHchMainBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, with id
    // still holding the id that failed; a full pass returns from inside the block.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ibtn_back;
      ImageView ibtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ibtnBack == null) {
        break missingId;
      }

      id = R.id.map_title_layout;
      RelativeLayout mapTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapTitleLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a RelativeLayout, and only once the
      // first three lookups have passed.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      id = R.id.title_area_text;
      TextView titleAreaText = ViewBindings.findChildViewById(rootView, id);
      if (titleAreaText == null) {
        break missingId;
      }

      id = R.id.title_btn_share;
      ImageButton titleBtnShare = ViewBindings.findChildViewById(rootView, id);
      if (titleBtnShare == null) {
        break missingId;
      }

      id = R.id.title_btn_toggle;
      ToggleButton titleBtnToggle = ViewBindings.findChildViewById(rootView, id);
      if (titleBtnToggle == null) {
        break missingId;
      }

      return new AcHchMainBinding((RelativeLayout) rootView, container, ibtnBack, mapTitleLayout,
          rootView2, titleAreaText, titleBtnShare, titleBtnToggle);
    }
    // For example, with only title_btn_share absent, id still holds R.id.title_btn_share,
    // title_btn_toggle is never searched, and the message ends with the full name in
    // package:id/title_btn_share form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
