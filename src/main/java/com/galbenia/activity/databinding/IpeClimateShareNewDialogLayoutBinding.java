/*
 * Collects the FrameLayout root and nineteen required child views of
 * ipe_climate_share_new_dialog_layout into typed public fields. Both inflate overloads inflate the
 * layout unattached, optionally add it to the parent, and then delegate to bind. bind resolves the
 * nineteen IDs one after another and constructs the binding only when every lookup returns a view.
 * The first lookup that returns null ends the walk and raises a NullPointerException carrying that
 * ID's resource name. dialogView is not looked up; it is the root itself, so it is always the same
 * view getRoot returns.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.galbenia.activity.R;
import com.google.android.material.button.MaterialButton;

public final class IpeClimateShareNewDialogLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this field, and it is identical to dialogView.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final ConstraintLayout cltBottom;

  @NonNull
  public final FrameLayout dialogView;

  @NonNull
  public final ImageView imgClose;

  /**
   * This field is typed as ConstraintLayout, so callers get layout methods here, not ImageView
   * ones.
   */
  @NonNull
  public final ConstraintLayout imgContent;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageView imgSource;

  @NonNull
  public final LinearLayout lltClimateBottom;

  /**
   * The list view has no adapter or layout manager set here; whoever holds the binding must supply
   * both before it shows rows.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConsecutiveScrollerLayout scrollerLayout;

  @NonNull
  public final TextView tvActionTitle;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvUserName;

  /**
   * viewLine1 and viewLine2 are typed as plain View, so any view class under view_line1 or
   * view_line2 satisfies bind. For the typed fields, a view of the wrong class under the right ID
   * throws ClassCastException at assignment, not the missing-view error.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  /**
   * The constructor is private, so every instance comes from bind with all twenty references
   * already checked.
   */
  private IpeClimateShareNewDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnShare, @NonNull ConstraintLayout cltBottom,
      @NonNull FrameLayout dialogView, @NonNull ImageView imgClose,
      @NonNull ConstraintLayout imgContent, @NonNull ImageView imgHead, @NonNull ImageView imgLeft,
      @NonNull ImageView imgRight, @NonNull ImageView imgSource,
      @NonNull LinearLayout lltClimateBottom, @NonNull RecyclerView recyclerView,
      @NonNull ConsecutiveScrollerLayout scrollerLayout, @NonNull TextView tvActionTitle,
      @NonNull TextView tvCount, @NonNull TextView tvDes, @NonNull TextView tvTitle,
      @NonNull TextView tvTotal, @NonNull TextView tvUserName, @NonNull View viewLine1,
      @NonNull View viewLine2) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.cltBottom = cltBottom;
    this.dialogView = dialogView;
    this.imgClose = imgClose;
    this.imgContent = imgContent;
    this.imgHead = imgHead;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.imgSource = imgSource;
    this.lltClimateBottom = lltClimateBottom;
    this.recyclerView = recyclerView;
    this.scrollerLayout = scrollerLayout;
    this.tvActionTitle = tvActionTitle;
    this.tvCount = tvCount;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvUserName = tvUserName;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeClimateShareNewDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeClimateShareNewDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes this call return the dialog's own root. The parent
    // still supplies layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.ipe_climate_share_new_dialog_layout, parent, false);
    // attachToParent true with a null parent fails at addView, so callers that attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeClimateShareNewDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID to id before the lookup, so the break carries the missing ID out.
    // For example, with btn_share through img_head present but img_left absent, the throw names
    // img_left, and img_right onward are never searched.
    missingId: {
      id = R.id.btn_share;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.clt_bottom;
      ConstraintLayout cltBottom = ViewBindings.findChildViewById(rootView, id);
      if (cltBottom == null) {
        break missingId;
      }

      // The root is cast here, after btn_share and clt_bottom were found. A root that is not a
      // FrameLayout therefore throws ClassCastException only when those two exist, and before
      // img_close is checked.
      FrameLayout dialogView = (FrameLayout) rootView;

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_content;
      ConstraintLayout imgContent = ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_left;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.img_source;
      ImageView imgSource = ViewBindings.findChildViewById(rootView, id);
      if (imgSource == null) {
        break missingId;
      }

      id = R.id.llt_climate_bottom;
      LinearLayout lltClimateBottom = ViewBindings.findChildViewById(rootView, id);
      if (lltClimateBottom == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroller_layout;
      ConsecutiveScrollerLayout scrollerLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollerLayout == null) {
        break missingId;
      }

      id = R.id.tv_action_title;
      TextView tvActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTitle == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as dialogView. The argument order must match the
      // constructor's parameter list, because several neighbouring parameters share the same type.
      return new IpeClimateShareNewDialogLayoutBinding((FrameLayout) rootView, btnShare, cltBottom,
          dialogView, imgClose, imgContent, imgHead, imgLeft, imgRight, imgSource, lltClimateBottom,
          recyclerView, scrollerLayout, tvActionTitle, tvCount, tvDes, tvTitle, tvTotal, tvUserName,
          viewLine1, viewLine2);
    }
    // This is reached only via a break. getResourceName expands the stored numeric ID into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
