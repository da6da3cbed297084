/*
 * Holds direct references to the views of the item_lvse_content layout so callers reach them
 * without repeated lookups. Callers start with one of the inflate overloads, which inflate the
 * layout and pass its root to bind; a view that is already inflated can go straight to bind. bind
 * looks up ten child views by id in a fixed order. It either builds the binding from all of them
 * or throws, naming the first id it could not find. The root must be a LinearLayout, because bind
 * casts it before construction.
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

public final class ItemLvseContentBinding implements ViewBinding {
  /**
   * The layout's top view, cast from the view handed to bind; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is set once in the constructor and is never null, because bind throws
   * rather than build a binding with a gap.
   */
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
   * Private, so the only way to get an instance is through bind, which has already checked every
   * view.
   */
  private ItemLvseContentBinding(@NonNull LinearLayout rootView,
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

  @NonNull
  public static ItemLvseContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLvseContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, which is
    // the view bind needs; a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.item_lvse_content, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLvseContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just tried,
    // so control skips the return and reaches the throw below.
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

      // Reached only when all ten lookups found a view; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemLvseContentBinding((LinearLayout) rootView, idGreenSelectLine, idGreenSelectZan,
          idTime, logoLayout, pinpaiDesc, pinpaiDetailBtn, pinpaiImage, pinpaiLogo, pinpaiLogoTag,
          pinpaiName);
    }
    // Turns the numeric id into its resource name for the message; for example, if id_time and
    // pinpai_name are both absent, the checks stop at id_time and the message ends with a name of
    // the form package:id/id_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
