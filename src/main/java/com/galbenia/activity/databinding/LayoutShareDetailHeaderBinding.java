/*
 * Wraps the inflated share-detail header tree, a LinearLayout root, and exposes it with sixteen
 * named child views as final fields. inflate loads the layout and passes the tree to bind; bind
 * looks each child id up in a fixed order and constructs the binding only after all sixteen are
 * found. The first absent id stops the lookups and is named in a NullPointerException, so a
 * returned binding never holds a null view. Several ids match those in the share-detail layout,
 * but each lookup searches only the tree passed to bind.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.RoundImageView;
import com.bm.pollutionmap.view.weather.IndexGridLayout;
import com.galbenia.activity.R;

/**
 * Created only by bind, through the private constructor; fields are final and assigned once.
 */
public final class LayoutShareDetailHeaderBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnFocus;

  @NonNull
  public final LinearLayout layoutShareLabel;

  @NonNull
  public final TextView shareCommentCount;

  @NonNull
  public final LinearLayout shareContentLayout;

  @NonNull
  public final TextView shareContentShowAll;

  @NonNull
  public final TextView shareDelete;

  @NonNull
  public final TextView shareDesc;

  @NonNull
  public final IndexGridLayout shareImageGrid;

  @NonNull
  public final TextView shareLabel1;

  @NonNull
  public final TextView shareLabel2;

  @NonNull
  public final TextView shareLabelContent;

  @NonNull
  public final TextView shareTime;

  @NonNull
  public final TextView shareUserAddress;

  /**
   * Declared as RoundImageView, so the view with this id in this layout must be of that class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final RoundImageView shareUserImage;

  @NonNull
  public final TextView shareUserName;

  @NonNull
  public final TextView shareZanCount;

  /**
   * Takes references that bind has already checked to be non-null and stores them unchanged.
   */
  private LayoutShareDetailHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView btnFocus,
      @NonNull LinearLayout layoutShareLabel, @NonNull TextView shareCommentCount,
      @NonNull LinearLayout shareContentLayout, @NonNull TextView shareContentShowAll,
      @NonNull TextView shareDelete, @NonNull TextView shareDesc,
      @NonNull IndexGridLayout shareImageGrid, @NonNull TextView shareLabel1,
      @NonNull TextView shareLabel2, @NonNull TextView shareLabelContent,
      @NonNull TextView shareTime, @NonNull TextView shareUserAddress,
      @NonNull RoundImageView shareUserImage, @NonNull TextView shareUserName,
      @NonNull TextView shareZanCount) {
    this.rootView = rootView;
    this.btnFocus = btnFocus;
    this.layoutShareLabel = layoutShareLabel;
    this.shareCommentCount = shareCommentCount;
    this.shareContentLayout = shareContentLayout;
    this.shareContentShowAll = shareContentShowAll;
    this.shareDelete = shareDelete;
    this.shareDesc = shareDesc;
    this.shareImageGrid = shareImageGrid;
    this.shareLabel1 = shareLabel1;
    this.shareLabel2 = shareLabel2;
    this.shareLabelContent = shareLabelContent;
    this.shareTime = shareTime;
    this.shareUserAddress = shareUserAddress;
    this.shareUserImage = shareUserImage;
    this.shareUserName = shareUserName;
    this.shareZanCount = shareZanCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root's layout attributes are not
   * resolved against a parent.
   */
  @NonNull
  public static LayoutShareDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only to build layout params; false keeps the inflater from attaching,
    // and addView below does it when asked.
    View root = inflater.inflate(R.layout.layout_share_detail_header, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a LinearLayout, or the cast in the return throws ClassCastException
   * after all lookups succeed.
   */
  @NonNull
  public static LayoutShareDetailHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.btn_focus;
      // A null result means no view under rootView has this id and sends control to the report
      // after the block.
      TextView btnFocus = ViewBindings.findChildViewById(rootView, id);
      if (btnFocus == null) {
        break missingId;
      }

      id = R.id.layout_share_label;
      LinearLayout layoutShareLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareLabel == null) {
        break missingId;
      }

      id = R.id.share_comment_count;
      TextView shareCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (shareCommentCount == null) {
        break missingId;
      }

      id = R.id.share_content_layout;
      LinearLayout shareContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareContentLayout == null) {
        break missingId;
      }

      id = R.id.share_content_show_all;
      TextView shareContentShowAll = ViewBindings.findChildViewById(rootView, id);
      if (shareContentShowAll == null) {
        break missingId;
      }

      id = R.id.share_delete;
      TextView shareDelete = ViewBindings.findChildViewById(rootView, id);
      if (shareDelete == null) {
        break missingId;
      }

      id = R.id.share_desc;
      TextView shareDesc = ViewBindings.findChildViewById(rootView, id);
      if (shareDesc == null) {
        break missingId;
      }

      id = R.id.share_image_grid;
      // A view with this id of another class fails here with ClassCastException, since
      // findChildViewById does not check the type.
      IndexGridLayout shareImageGrid = ViewBindings.findChildViewById(rootView, id);
      if (shareImageGrid == null) {
        break missingId;
      }

      id = R.id.share_label1;
      TextView shareLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (shareLabel1 == null) {
        break missingId;
      }

      id = R.id.share_label2;
      TextView shareLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (shareLabel2 == null) {
        break missingId;
      }

      id = R.id.share_label_content;
      TextView shareLabelContent = ViewBindings.findChildViewById(rootView, id);
      if (shareLabelContent == null) {
        break missingId;
      }

      id = R.id.share_time;
      TextView shareTime = ViewBindings.findChildViewById(rootView, id);
      if (shareTime == null) {
        break missingId;
      }

      id = R.id.share_user_address;
      TextView shareUserAddress = ViewBindings.findChildViewById(rootView, id);
      if (shareUserAddress == null) {
        break missingId;
      }

      id = R.id.share_user_image;
      RoundImageView shareUserImage = ViewBindings.findChildViewById(rootView, id);
      if (shareUserImage == null) {
        break missingId;
      }

      id = R.id.share_user_name;
      TextView shareUserName = ViewBindings.findChildViewById(rootView, id);
      if (shareUserName == null) {
        break missingId;
      }

      id = R.id.share_zan_count;
      TextView shareZanCount = ViewBindings.findChildViewById(rootView, id);
      if (shareZanCount == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; if several ids are absent, the earliest
      // in this order is reported, e.g. btn_focus before share_delete.
      return new LayoutShareDetailHeaderBinding((LinearLayout) rootView, btnFocus, layoutShareLabel,
          shareCommentCount, shareContentLayout, shareContentShowAll, shareDelete, shareDesc,
          shareImageGrid, shareLabel1, shareLabel2, shareLabelContent, shareTime,
          shareUserAddress, shareUserImage, shareUserName, shareZanCount);
    }
    // id is still the value set just before the failed lookup, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
