/*
 * Maps the activity_post_detail layout onto typed fields for a screen with a title bar, a
 * background image frame, a bottom bar and a custom list view. inflate builds the tree and
 * delegates to bind. bind resolves each child by ID in declaration order and throws on the first
 * one that is missing. One field is not looked up at all: it is the root view itself, cast to its
 * layout type.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.BlueListView;
import com.galbenia.activity.R;

public final class ActivityPostDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. rlAll below refers to this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout browserBottomLayout;

  @NonNull
  public final ImageButton btnShare;

  @NonNull
  public final TextView commentContent;

  @NonNull
  public final ImageButton ibtnLeft;

  @NonNull
  public final ImageView idBgImage;

  @NonNull
  public final FrameLayout idBgImageFrame;

  @NonNull
  public final RelativeLayout idTitleRelative;

  /**
   * The custom list class from another package. The lookup must find a view of exactly this type
   * or a subclass.
   */
  @NonNull
  public final BlueListView listView;

  @NonNull
  public final RelativeLayout rlAll;

  private ActivityPostDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout browserBottomLayout, @NonNull ImageButton btnShare,
      @NonNull TextView commentContent, @NonNull ImageButton ibtnLeft,
      @NonNull ImageView idBgImage, @NonNull FrameLayout idBgImageFrame,
      @NonNull RelativeLayout idTitleRelative, @NonNull BlueListView listView,
      @NonNull RelativeLayout rlAll) {
    this.rootView = rootView;
    this.browserBottomLayout = browserBottomLayout;
    this.btnShare = btnShare;
    this.commentContent = commentContent;
    this.ibtnLeft = ibtnLeft;
    this.idBgImage = idBgImage;
    this.idBgImageFrame = idBgImageFrame;
    this.idTitleRelative = idTitleRelative;
    this.listView = listView;
    this.rlAll = rlAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no parent, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only when inflating and does not attach. The root is added to parent below only
    // if attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_post_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostDetailBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its ID.
    int id;
    // After any break, id still holds the ID of the failed lookup. For example, a missing
    // id_bg_image leaves id at R.id.id_bg_image, and the code below reports that name.
    missingId: {
      id = R.id.browser_bottom_layout;
      LinearLayout browserBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (browserBottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.comment_content;
      TextView commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.ibtn_left;
      ImageButton ibtnLeft = ViewBindings.findChildViewById(rootView, id);
      if (ibtnLeft == null) {
        break missingId;
      }

      id = R.id.id_bg_image;
      ImageView idBgImage = ViewBindings.findChildViewById(rootView, id);
      if (idBgImage == null) {
        break missingId;
      }

      id = R.id.id_bg_image_frame;
      FrameLayout idBgImageFrame = ViewBindings.findChildViewById(rootView, id);
      if (idBgImageFrame == null) {
        break missingId;
      }

      id = R.id.id_title_relative;
      RelativeLayout idTitleRelative = ViewBindings.findChildViewById(rootView, id);
      if (idTitleRelative == null) {
        break missingId;
      }

      id = R.id.list_view;
      // findChildViewById is generic, so the result is cast on assignment. A list_view that is not
      // a BlueListView throws ClassCastException here instead of producing null.
      BlueListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // No lookup is done: the root itself plays this role. rlAll and getRoot() therefore return
      // the same RelativeLayout, and a root of another type throws ClassCastException.
      RelativeLayout rlAll = (RelativeLayout) rootView;

      return new ActivityPostDetailBinding((RelativeLayout) rootView, browserBottomLayout, btnShare,
          commentContent, ibtnLeft, idBgImage, idBgImageFrame, idTitleRelative, listView, rlAll);
    }
    // Converts the failed ID to its full resource name for the exception message. This point is
    // reached only when a lookup above returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
