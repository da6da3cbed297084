/*
 * Wraps one inflated share-detail layout tree, whose root is a LinearLayout, and exposes that root
 * plus twenty named child views as final fields. Callers either go through inflate, which loads
 * the layout and passes the new tree to bind, or hand an existing tree straight to bind. bind
 * looks up each child id in a fixed order and builds the object only when all twenty are found, so
 * a returned binding never holds a null view. The first id with no matching view ends the lookups,
 * and its resource name is reported in a NullPointerException.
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
import androidx.viewpager.widget.ViewPager;

import com.bm.pollutionmap.view.ViewPagerIndicator;
import com.galbenia.activity.R;

/**
 * Instances come only from bind, because the constructor is private; every field is final and set
 * once there.
 */
public final class LayoutShareDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and read through getRoot, which declares the narrower
   * LinearLayout type instead of View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutShareLabel;

  @NonNull
  public final HorizontalScrollView layoutZanUser;

  @NonNull
  public final ViewPagerIndicator pageIndicator;

  @NonNull
  public final TextView shareCommentEmptyLabel;

  @NonNull
  public final TextView shareCommentLabel;

  @NonNull
  public final LinearLayout shareCommentLabelLayout;

  @NonNull
  public final TextView shareDesc;

  @NonNull
  public final TextView shareDistance;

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

  @NonNull
  public final ImageView shareUserImage;

  @NonNull
  public final TextView shareUserName;

  @NonNull
  public final TextView shareViewCount;

  @NonNull
  public final TextView shareZanCount;

  /**
   * Bound as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final LinearLayout zanContainer;

  /**
   * Stores the references as given; bind has already checked that each one is non-null before it
   * calls this.
   */
  private LayoutShareDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutShareLabel, @NonNull HorizontalScrollView layoutZanUser,
      @NonNull ViewPagerIndicator pageIndicator, @NonNull TextView shareCommentEmptyLabel,
      @NonNull TextView shareCommentLabel, @NonNull LinearLayout shareCommentLabelLayout,
      @NonNull TextView shareDesc, @NonNull TextView shareDistance, @NonNull TextView shareLabel1,
      @NonNull TextView shareLabel2, @NonNull TextView shareLabelContent,
      @NonNull TextView shareTime, @NonNull TextView shareUserAddress,
      @NonNull ImageView shareUserImage, @NonNull TextView shareUserName,
      @NonNull TextView shareViewCount, @NonNull TextView shareZanCount, @NonNull View view2,
      @NonNull ViewPager viewPager, @NonNull LinearLayout zanContainer) {
    this.rootView = rootView;
    this.layoutShareLabel = layoutShareLabel;
    this.layoutZanUser = layoutZanUser;
    this.pageIndicator = pageIndicator;
    this.shareCommentEmptyLabel = shareCommentEmptyLabel;
    this.shareCommentLabel = shareCommentLabel;
    this.shareCommentLabelLayout = shareCommentLabelLayout;
    this.shareDesc = shareDesc;
    this.shareDistance = shareDistance;
    this.shareLabel1 = shareLabel1;
    this.shareLabel2 = shareLabel2;
    this.shareLabelContent = shareLabelContent;
    this.shareTime = shareTime;
    this.shareUserAddress = shareUserAddress;
    this.shareUserImage = shareUserImage;
    this.shareUserName = shareUserName;
    this.shareViewCount = shareViewCount;
    this.shareZanCount = shareZanCount;
    this.view2 = view2;
    this.viewPager = viewPager;
    this.zanContainer = zanContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and never attaches, so layout attributes on the root element are not
   * resolved against any parent.
   */
  @NonNull
  public static LayoutShareDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the inflater build layout params for the root
    // from parent without attaching it; attaching happens below only when asked.
    View root = inflater.inflate(R.layout.layout_share_detail, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated tree goes through the same checks as a caller-supplied view.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all twenty ids; the root itself must be a LinearLayout,
   * or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static LayoutShareDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.layout_share_label;
      // findChildViewById yields null when no view under rootView has this id; it does not check
      // the type, so a view of another class with this id fails with ClassCastException at this
      // assignment.
      LinearLayout layoutShareLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareLabel == null) {
        break missingId;
      }

      id = R.id.layout_zan_user;
      HorizontalScrollView layoutZanUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutZanUser == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      ViewPagerIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.share_comment_empty_label;
      TextView shareCommentEmptyLabel = ViewBindings.findChildViewById(rootView, id);
      if (shareCommentEmptyLabel == null) {
        break missingId;
      }

      id = R.id.share_comment_label;
      TextView shareCommentLabel = ViewBindings.findChildViewById(rootView, id);
      if (shareCommentLabel == null) {
        break missingId;
      }

      id = R.id.share_comment_label_layout;
      LinearLayout shareCommentLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareCommentLabelLayout == null) {
        break missingId;
      }

      id = R.id.share_desc;
      TextView shareDesc = ViewBindings.findChildViewById(rootView, id);
      if (shareDesc == null) {
        break missingId;
      }

      id = R.id.share_distance;
      TextView shareDistance = ViewBindings.findChildViewById(rootView, id);
      if (shareDistance == null) {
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
      ImageView shareUserImage = ViewBindings.findChildViewById(rootView, id);
      if (shareUserImage == null) {
        break missingId;
      }

      id = R.id.share_user_name;
      TextView shareUserName = ViewBindings.findChildViewById(rootView, id);
      if (shareUserName == null) {
        break missingId;
      }

      id = R.id.share_view_count;
      TextView shareViewCount = ViewBindings.findChildViewById(rootView, id);
      if (shareViewCount == null) {
        break missingId;
      }

      id = R.id.share_zan_count;
      TextView shareZanCount = ViewBindings.findChildViewById(rootView, id);
      if (shareZanCount == null) {
        break missingId;
      }

      id = R.id.view2;
      // Any View subclass matches here, since the variable is declared as View.
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.zan_container;
      LinearLayout zanContainer = ViewBindings.findChildViewById(rootView, id);
      if (zanContainer == null) {
        break missingId;
      }

      // Reached only after every lookup above succeeded; the order of the checks decides which id
      // is reported when several are absent, e.g. with both share_desc and share_time missing, the
      // message names share_desc because it is checked first.
      return new LayoutShareDetailBinding((LinearLayout) rootView, layoutShareLabel, layoutZanUser,
          pageIndicator, shareCommentEmptyLabel, shareCommentLabel, shareCommentLabelLayout,
          shareDesc, shareDistance, shareLabel1, shareLabel2, shareLabelContent, shareTime,
          shareUserAddress, shareUserImage, shareUserName, shareViewCount, shareZanCount, view2,
          viewPager, zanContainer);
    }
    // Only reached through a break, so id still holds the id whose lookup failed; getResourceName
    // turns it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled by this exception rather than by a null return, so callers never
    // get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
