/*
 * Binds the fragment_share_detail layout, gathering seventeen required descendants of its
 * LinearLayout root: a ViewPager with a ViewPagerIndicator, an ExtraListView, an
 * AutoLayoutViewGroup, a HorizontalScrollView, two LinearLayouts and ten TextViews. inflate builds
 * the layout and hands its root to bind. bind looks the views up in a fixed order and passes them
 * positionally to the private constructor, whose parameter order must match. A binding is returned
 * only when all seventeen are found and the root casts to LinearLayout.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bm.pollutionmap.view.AutoLayoutViewGroup;
import com.bm.pollutionmap.view.ExtraListView;
import com.bm.pollutionmap.view.ViewPagerIndicator;
import com.galbenia.activity.R;

/**
 * Every public field is non-null after bind; ten are TextViews, so mixing up two of them in the
 * constructor call would still compile.
 */
public final class FragmentShareDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoLayoutViewGroup layoutShareLabel;

  @NonNull
  public final HorizontalScrollView layoutZanUser;

  /**
   * Typed ExtraListView, so the list_view node in this layout must be that class; the same id is
   * typed ListView in other layouts, and a plain ListView here makes bind fail with
   * ClassCastException.
   */
  @NonNull
  public final ExtraListView listView;

  @NonNull
  public final ViewPagerIndicator pageIndicator;

  @NonNull
  public final TextView shareBtnShare;

  @NonNull
  public final TextView shareCommentCount;

  @NonNull
  public final TextView shareCommentEmptyLabel;

  @NonNull
  public final TextView shareCommentLabel;

  @NonNull
  public final LinearLayout shareCommentLabelLayout;

  @NonNull
  public final TextView shareDelete;

  @NonNull
  public final TextView shareDesc;

  @NonNull
  public final TextView shareTime;

  @NonNull
  public final TextView shareUserAddress;

  @NonNull
  public final TextView shareViewCount;

  @NonNull
  public final TextView shareZanCount;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final LinearLayout zanContainer;

  /**
   * Parameter order is the order bind passes values in; when a view is added or removed, this list
   * and the call at the end of bind must change together.
   */
  private FragmentShareDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AutoLayoutViewGroup layoutShareLabel,
      @NonNull HorizontalScrollView layoutZanUser, @NonNull ExtraListView listView,
      @NonNull ViewPagerIndicator pageIndicator, @NonNull TextView shareBtnShare,
      @NonNull TextView shareCommentCount, @NonNull TextView shareCommentEmptyLabel,
      @NonNull TextView shareCommentLabel, @NonNull LinearLayout shareCommentLabelLayout,
      @NonNull TextView shareDelete, @NonNull TextView shareDesc, @NonNull TextView shareTime,
      @NonNull TextView shareUserAddress, @NonNull TextView shareViewCount,
      @NonNull TextView shareZanCount, @NonNull ViewPager viewPager,
      @NonNull LinearLayout zanContainer) {
    this.rootView = rootView;
    this.layoutShareLabel = layoutShareLabel;
    this.layoutZanUser = layoutZanUser;
    this.listView = listView;
    this.pageIndicator = pageIndicator;
    this.shareBtnShare = shareBtnShare;
    this.shareCommentCount = shareCommentCount;
    this.shareCommentEmptyLabel = shareCommentEmptyLabel;
    this.shareCommentLabel = shareCommentLabel;
    this.shareCommentLabelLayout = shareCommentLabelLayout;
    this.shareDelete = shareDelete;
    this.shareDesc = shareDesc;
    this.shareTime = shareTime;
    this.shareUserAddress = shareUserAddress;
    this.shareViewCount = shareViewCount;
    this.shareZanCount = shareZanCount;
    this.viewPager = viewPager;
    this.zanContainer = zanContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached and gets no container layout params.
   */
  @NonNull
  public static FragmentShareDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root; an attaching inflate would return the
    // parent instead.
    View root = inflater.inflate(R.layout.fragment_share_detail, parent, false);
    // When true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves with its id.
    int id;
    // If share_desc is missing, the ten lookups before it succeed and their results are dropped;
    // id holds R.id.share_desc when the block exits, and no later view is checked.
    missingId: {
      id = R.id.layout_share_label;
      AutoLayoutViewGroup layoutShareLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareLabel == null) {
        break missingId;
      }

      id = R.id.layout_zan_user;
      HorizontalScrollView layoutZanUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutZanUser == null) {
        break missingId;
      }

      id = R.id.list_view;
      ExtraListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      ViewPagerIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.share_btn_share;
      TextView shareBtnShare = ViewBindings.findChildViewById(rootView, id);
      if (shareBtnShare == null) {
        break missingId;
      }

      id = R.id.share_comment_count;
      TextView shareCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (shareCommentCount == null) {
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

      id = R.id.view_pager;
      // The pager and page_indicator are looked up independently; bind does not connect them to
      // each other.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.zan_container;
      LinearLayout zanContainer = ViewBindings.findChildViewById(rootView, id);
      if (zanContainer == null) {
        break missingId;
      }

      // Arguments are positional, and several share the type TextView, so their order must mirror
      // the constructor's; the root cast runs only after all seventeen lookups succeed.
      return new FragmentShareDetailBinding((LinearLayout) rootView, layoutShareLabel,
          layoutZanUser, listView, pageIndicator, shareBtnShare, shareCommentCount,
          shareCommentEmptyLabel, shareCommentLabel, shareCommentLabelLayout, shareDelete, shareDesc,
          shareTime, shareUserAddress, shareViewCount, shareZanCount, viewPager, zanContainer);
    }
    // getResourceName turns the id left by the break into a readable package:type/entry name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
