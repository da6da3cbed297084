/*
 * Binds the climate-action snapshot layout and exposes its views as fields: an input field, an
 * image, a sticker panel, a scroll container, share check boxes and text views. The included title
 * bar is exposed as its own binding. The inflate methods create the layout and hand the root to
 * bind. bind looks up every child by id in a fixed order and builds the binding only when all are
 * found; the first missing id aborts with an exception naming it.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;
import com.lanravex.view.ImageStickerView;

public final class IpeClimateActionSnapshotLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cltMarker;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView imgClimate;

  @NonNull
  public final NestedScrollView scrollerLayout;

  @NonNull
  public final LinearLayout shareGroup;

  /**
   * One of four share check boxes, and bind requires all four to be present.
   */
  @NonNull
  public final AppCompatCheckBox shareQqzone;

  @NonNull
  public final AppCompatCheckBox shareSina;

  @NonNull
  public final AppCompatCheckBox shareWeichat;

  @NonNull
  public final AppCompatCheckBox shareWeixin;

  @NonNull
  public final ImageStickerView stickerPanel;

  /**
   * A binding for the title bar, built in bind from the view with id title rather than holding
   * that view directly.
   */
  @NonNull
  public final IpeCommonTitlebarLayoutBinding title;

  @NonNull
  public final TextView tvShareTitle;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private IpeClimateActionSnapshotLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cltMarker, @NonNull EditText etInput, @NonNull ImageView imgClimate,
      @NonNull NestedScrollView scrollerLayout, @NonNull LinearLayout shareGroup,
      @NonNull AppCompatCheckBox shareQqzone, @NonNull AppCompatCheckBox shareSina,
      @NonNull AppCompatCheckBox shareWeichat, @NonNull AppCompatCheckBox shareWeixin,
      @NonNull ImageStickerView stickerPanel, @NonNull IpeCommonTitlebarLayoutBinding title,
      @NonNull TextView tvShareTitle, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    // Only stores the views; all lookups and checks happen in bind before this constructor runs.
    this.rootView = rootView;
    this.cltMarker = cltMarker;
    this.etInput = etInput;
    this.imgClimate = imgClimate;
    this.scrollerLayout = scrollerLayout;
    this.shareGroup = shareGroup;
    this.shareQqzone = shareQqzone;
    this.shareSina = shareSina;
    this.shareWeichat = shareWeichat;
    this.shareWeixin = shareWeixin;
    this.stickerPanel = stickerPanel;
    this.title = title;
    this.tvShareTitle = tvShareTitle;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeClimateActionSnapshotLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and not attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeClimateActionSnapshotLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ipe_climate_action_snapshot_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeClimateActionSnapshotLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the missing view.
    // Views are checked in field order, and only the first missing one is reported.
    missingId: {
      id = R.id.clt_marker;
      ConstraintLayout cltMarker = ViewBindings.findChildViewById(rootView, id);
      if (cltMarker == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.img_climate;
      ImageView imgClimate = ViewBindings.findChildViewById(rootView, id);
      if (imgClimate == null) {
        break missingId;
      }

      id = R.id.scrollerLayout;
      NestedScrollView scrollerLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollerLayout == null) {
        break missingId;
      }

      id = R.id.share_group;
      LinearLayout shareGroup = ViewBindings.findChildViewById(rootView, id);
      if (shareGroup == null) {
        break missingId;
      }

      id = R.id.share_qqzone;
      AppCompatCheckBox shareQqzone = ViewBindings.findChildViewById(rootView, id);
      if (shareQqzone == null) {
        break missingId;
      }

      id = R.id.share_sina;
      AppCompatCheckBox shareSina = ViewBindings.findChildViewById(rootView, id);
      if (shareSina == null) {
        break missingId;
      }

      id = R.id.share_weichat;
      AppCompatCheckBox shareWeichat = ViewBindings.findChildViewById(rootView, id);
      if (shareWeichat == null) {
        break missingId;
      }

      id = R.id.share_weixin;
      AppCompatCheckBox shareWeixin = ViewBindings.findChildViewById(rootView, id);
      if (shareWeixin == null) {
        break missingId;
      }

      id = R.id.sticker_panel;
      ImageStickerView stickerPanel = ViewBindings.findChildViewById(rootView, id);
      if (stickerPanel == null) {
        break missingId;
      }

      id = R.id.title;
      // Looked up as a plain View because the title bar is exposed through its own binding rather
      // than as a widget type.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested binding is built before the remaining text views are checked, so its bind runs
      // even when a later lookup fails.
      IpeCommonTitlebarLayoutBinding binding_title = IpeCommonTitlebarLayoutBinding.bind(title);

      id = R.id.tv_share_title;
      TextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Because of this cast, bind accepts only a ConstraintLayout root.
      return new IpeClimateActionSnapshotLayoutBinding((ConstraintLayout) rootView, cltMarker,
          etInput, imgClimate, scrollerLayout, shareGroup, shareQqzone, shareSina, shareWeichat,
          shareWeixin, stickerPanel, binding_title, tvShareTitle, tvTips, tvTitle);
    }
    // getResourceName turns the numeric id into its resource name for the message, for example
    // package:id/tv_tips when tv_tips was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
