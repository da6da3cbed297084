/*
 * Gives typed, non-null fields for the ten child views of the item_lvse_new_content layout and its
 * LinearLayout root, so callers can reach them without repeated id lookups. Both inflate overloads
 * build the view tree and hand it to bind. bind looks up every child by id and calls the private
 * constructor only once all of them are found. Callers first get an instance from inflate or bind,
 * then read the fields or call getRoot; the references stay fixed for the life of the binding.
 */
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

import com.galbenia.activity.R;

public final class ItemLvseNewContentBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot; bind fills it by casting the view it is
   * given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View idGreenSelectLine;

  @NonNull
  public final ImageView idGreenSelectZan;

  @NonNull
  public final TextView idTime;

  @NonNull
  public final FrameLayout logoLayout;

  @NonNull
  public final TextView pinpaiDesc;

  @NonNull
  public final TextView pinpaiDetailBtn;

  @NonNull
  public final ImageView pinpaiImage;

  @NonNull
  public final ImageView pinpaiLogo;

  @NonNull
  public final ImageView pinpaiLogoTag;

  @NonNull
  public final TextView pinpaiName;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup
   * returned a non-null view.
   */
  private ItemLvseNewContentBinding(@NonNull LinearLayout rootView,
      @NonNull View idGreenSelectLine, @NonNull ImageView idGreenSelectZan,
      @NonNull TextView idTime, @NonNull FrameLayout logoLayout, @NonNull TextView pinpaiDesc,
      @NonNull TextView pinpaiDetailBtn, @NonNull ImageView pinpaiImage,
      @NonNull ImageView pinpaiLogo, @NonNull ImageView pinpaiLogoTag,
      @NonNull TextView pinpaiName) {
    this.rootView = rootView;
    this.idGreenSelectLine = idGreenSelectLine;
    this.idGreenSelectZan = idGreenSelectZan;
    this.idTime = idTime;
    this.logoLayout = logoLayout;
    this.pinpaiDesc = pinpaiDesc;
    this.pinpaiDetailBtn = pinpaiDetailBtn;
    this.pinpaiImage = pinpaiImage;
    this.pinpaiLogo = pinpaiLogo;
    this.pinpaiLogoTag = pinpaiLogoTag;
    this.pinpaiName = pinpaiName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null root, LayoutInflater ignores the
   * root element's layout_ attributes, so the container the view is later added to must supply its
   * layout params.
   */
  @NonNull
  public static ItemLvseNewContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLvseNewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so that LayoutInflater builds layout params
    // for the root from it without adding it; adding is done separately below. When attachToParent
    // is true, parent must be non-null for addView to work.
    View root = inflater.inflate(R.layout.item_lvse_new_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLvseNewContentBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so after a break it still holds the id of the view that
    // was not found. The ten views are checked in a fixed order and the first one missing ends the
    // block; for example, if both pinpai_desc and pinpai_name are absent, only pinpai_desc is
    // reported.
    int id;
    missingId: {
      id = R.id.id_green_select_line;
      View idGreenSelectLine = ViewBindings.findChildViewById(rootView, id);
      if (idGreenSelectLine == null) {
        break missingId;
      }

      id = R.id.id_green_select_zan;
      ImageView idGreenSelectZan = ViewBindings.findChildViewById(rootView, id);
      if (idGreenSelectZan == null) {
        break missingId;
      }

      id = R.id.id_time;
      TextView idTime = ViewBindings.findChildViewById(rootView, id);
      if (idTime == null) {
        break missingId;
      }

      id = R.id.logo_layout;
      FrameLayout logoLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoLayout == null) {
        break missingId;
      }

      id = R.id.pinpai_desc;
      TextView pinpaiDesc = ViewBindings.findChildViewById(rootView, id);
      if (pinpaiDesc == null) {
        break missingId;
      }

      id = R.id.pinpai_detail_btn;
      TextView pinpaiDetailBtn = ViewBindings.findChildViewById(rootView, id);
      if (pinpaiDetailBtn == null) {
        break missingId;
      }

      id = R.id.pinpai_image;
      ImageView pinpaiImage = ViewBindings.findChildViewById(rootView, id);
      if (pinpaiImage == null) {
        break missingId;
      }

      id = R.id.pinpai_logo;
      ImageView pinpaiLogo = ViewBindings.findChildViewById(rootView, id);
      if (pinpaiLogo == null) {
        break missingId;
      }

      id = R.id.pinpai_logo_tag;
      ImageView pinpaiLogoTag = ViewBindings.findChildViewById(rootView, id);
      if (pinpaiLogoTag == null) {
        break missingId;
      }

      id = R.id.pinpai_name;
      TextView pinpaiName = ViewBindings.findChildViewById(rootView, id);
      if (pinpaiName == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast requires the view passed to bind to
      // be a LinearLayout; any other root type throws ClassCastException here.
      return new ItemLvseNewContentBinding((LinearLayout) rootView, idGreenSelectLine,
          idGreenSelectZan, idTime, logoLayout, pinpaiDesc, pinpaiDetailBtn, pinpaiImage,
          pinpaiLogo, pinpaiLogoTag, pinpaiName);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry),
    // so the message names the view, for example the id_time entry when that view is absent from
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
