/*
 * Binds the views of the layout_share_detail_item1 layout, whose root is a FrameLayout, to 41
 * typed fields: TextViews, ImageViews, LinearLayouts, GIF-capable image views, a ViewPager, a
 * ConstraintLayout and an AutoLayoutViewGroup. inflate turns the layout resource into a view tree,
 * optionally adds it to a parent, and passes the root to bind. bind resolves every child by ID in
 * sorted ID order and constructs the binding only when all 41 are present. Otherwise it throws a
 * NullPointerException naming the first absent ID. Callers then read the public final fields
 * directly and use getRoot to place the tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bm.pollutionmap.view.AutoLayoutViewGroup;
import com.galbenia.activity.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Instances are immutable holders. Each field is assigned once in the private constructor, and
 * bind is the only caller of that constructor, so a binding never exists with a null field.
 */
public final class LayoutShareDetailItem1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  /**
   * Typed as ConstraintLayout. If the view carrying empty_view is some other class, the assignment
   * in bind throws ClassCastException instead of reporting a missing view.
   */
  @NonNull
  public final ConstraintLayout emptyView;

  /**
   * AutoLayoutViewGroup comes from the com.bm.pollutionmap.view package, outside this binding's
   * package. bind only requires that the view with ID hot_tag_group is of that class.
   */
  @NonNull
  public final AutoLayoutViewGroup hotTagGroup;

  @NonNull
  public final TextView idAdress;

  @NonNull
  public final TextView idComment;

  @NonNull
  public final LinearLayout idCommentLine;

  @NonNull
  public final LinearLayout idLineOne;

  @NonNull
  public final LinearLayout idLineThree;

  @NonNull
  public final LinearLayout idLineTwo;

  @NonNull
  public final TextView idLookAll;

  @NonNull
  public final TextView idNameOne;

  @NonNull
  public final TextView idNameThree;

  @NonNull
  public final TextView idNameTwo;

  @NonNull
  public final TextView idPage;

  @NonNull
  public final TextView idPageAll;

  @NonNull
  public final LinearLayout idPageLinear;

  @NonNull
  public final TextView idRecommendDesc;

  @NonNull
  public final TextView idRecommendDesc1;

  @NonNull
  public final TextView idRecommendUserAdress;

  @NonNull
  public final TextView idRecommendUserFoucs;

  @NonNull
  public final TextView idRecommendUserName;

  @NonNull
  public final TextView idRecommendUserTime;

  @NonNull
  public final ImageView idRecommendUserTouxiang;

  @NonNull
  public final TextView idSeen;

  @NonNull
  public final ImageView idTabRecommendCalendar;

  @NonNull
  public final ImageView idTabRecommendComment;

  @NonNull
  public final TextView idTabRecommendCommentNum;

  /**
   * GifImageView is the image view of the pl.droidsonroids.gif library. Like idTabRecommendZanGif,
   * it is looked up as that type, so a plain ImageView under the same ID would make bind fail with
   * ClassCastException.
   */
  @NonNull
  public final GifImageView idTabRecommendPagerGif;

  @NonNull
  public final ImageView idTabRecommendShare;

  @NonNull
  public final ImageView idTabRecommendZan;

  @NonNull
  public final GifImageView idTabRecommendZanGif;

  @NonNull
  public final TextView idTabRecommendZanNum;

  @NonNull
  public final TextView idTagGroupTv;

  @NonNull
  public final TextView idTime;

  @NonNull
  public final ImageView idTouxiangOne;

  @NonNull
  public final ImageView idTouxiangThree;

  @NonNull
  public final ImageView idTouxiangTwo;

  /**
   * Field names follow the layout IDs. Underscores in an ID such as tv_send become camel case in
   * tvSend, while IDs already in camel case, like imageView7 and textView12, keep their spelling.
   */
  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView tvSend;

  /**
   * This is the androidx.viewpager ViewPager, so the view under view_pager must be that class or a
   * subclass.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind. Parameters arrive in the same order as the fields
   * are declared, which is sorted by layout ID.
   */
  private LayoutShareDetailItem1Binding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout contentView, @NonNull ConstraintLayout emptyView,
      @NonNull AutoLayoutViewGroup hotTagGroup, @NonNull TextView idAdress,
      @NonNull TextView idComment, @NonNull LinearLayout idCommentLine,
      @NonNull LinearLayout idLineOne, @NonNull LinearLayout idLineThree,
      @NonNull LinearLayout idLineTwo, @NonNull TextView idLookAll, @NonNull TextView idNameOne,
      @NonNull TextView idNameThree, @NonNull TextView idNameTwo, @NonNull TextView idPage,
      @NonNull TextView idPageAll, @NonNull LinearLayout idPageLinear,
      @NonNull TextView idRecommendDesc, @NonNull TextView idRecommendDesc1,
      @NonNull TextView idRecommendUserAdress, @NonNull TextView idRecommendUserFoucs,
      @NonNull TextView idRecommendUserName, @NonNull TextView idRecommendUserTime,
      @NonNull ImageView idRecommendUserTouxiang, @NonNull TextView idSeen,
      @NonNull ImageView idTabRecommendCalendar, @NonNull ImageView idTabRecommendComment,
      @NonNull TextView idTabRecommendCommentNum, @NonNull GifImageView idTabRecommendPagerGif,
      @NonNull ImageView idTabRecommendShare, @NonNull ImageView idTabRecommendZan,
      @NonNull GifImageView idTabRecommendZanGif, @NonNull TextView idTabRecommendZanNum,
      @NonNull TextView idTagGroupTv, @NonNull TextView idTime, @NonNull ImageView idTouxiangOne,
      @NonNull ImageView idTouxiangThree, @NonNull ImageView idTouxiangTwo,
      @NonNull ImageView imageView7, @NonNull TextView textView12, @NonNull TextView tvSend,
      @NonNull ViewPager viewPager) {
    // Each parameter is stored unchanged. Many parameters share a type, so swapping two same-typed
    // arguments here or in the call in bind would still compile but bind the wrong views.
    this.rootView = rootView;
    this.contentView = contentView;
    this.emptyView = emptyView;
    this.hotTagGroup = hotTagGroup;
    this.idAdress = idAdress;
    this.idComment = idComment;
    this.idCommentLine = idCommentLine;
    this.idLineOne = idLineOne;
    this.idLineThree = idLineThree;
    this.idLineTwo = idLineTwo;
    this.idLookAll = idLookAll;
    this.idNameOne = idNameOne;
    this.idNameThree = idNameThree;
    this.idNameTwo = idNameTwo;
    this.idPage = idPage;
    this.idPageAll = idPageAll;
    this.idPageLinear = idPageLinear;
    this.idRecommendDesc = idRecommendDesc;
    this.idRecommendDesc1 = idRecommendDesc1;
    this.idRecommendUserAdress = idRecommendUserAdress;
    this.idRecommendUserFoucs = idRecommendUserFoucs;
    this.idRecommendUserName = idRecommendUserName;
    this.idRecommendUserTime = idRecommendUserTime;
    this.idRecommendUserTouxiang = idRecommendUserTouxiang;
    this.idSeen = idSeen;
    this.idTabRecommendCalendar = idTabRecommendCalendar;
    this.idTabRecommendComment = idTabRecommendComment;
    this.idTabRecommendCommentNum = idTabRecommendCommentNum;
    this.idTabRecommendPagerGif = idTabRecommendPagerGif;
    this.idTabRecommendShare = idTabRecommendShare;
    this.idTabRecommendZan = idTabRecommendZan;
    this.idTabRecommendZanGif = idTabRecommendZanGif;
    this.idTabRecommendZanNum = idTabRecommendZanNum;
    this.idTagGroupTv = idTagGroupTv;
    this.idTime = idTime;
    this.idTouxiangOne = idTouxiangOne;
    this.idTouxiangThree = idTouxiangThree;
    this.idTouxiangTwo = idTouxiangTwo;
    this.imageView7 = imageView7;
    this.textView12 = textView12;
    this.tvSend = tvSend;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that was passed to bind, the top of the bound tree.
    return rootView;
  }

  @NonNull
  public static LayoutShareDetailItem1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_width and layout_height, and the tree
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareDetailItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the root is added by addView
    // below, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.layout_share_detail_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If a view is missing, the exception is thrown after the root
    // has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutShareDetailItem1Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    // Lookups run in the order of their layout IDs and stop at the first null. When several views
    // are absent, only the first in that order, starting with content_view, appears in the
    // message, and adding it back reveals the next.
    missingId: {
      id = R.id.content_view;
      // findChildViewById is generic and searches the root's children depth-first, returning the
      // first match. If two views share an ID, the one earlier in the tree is bound.
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.hot_tag_group;
      AutoLayoutViewGroup hotTagGroup = ViewBindings.findChildViewById(rootView, id);
      if (hotTagGroup == null) {
        break missingId;
      }

      id = R.id.id_adress;
      TextView idAdress = ViewBindings.findChildViewById(rootView, id);
      if (idAdress == null) {
        break missingId;
      }

      id = R.id.id_comment;
      TextView idComment = ViewBindings.findChildViewById(rootView, id);
      if (idComment == null) {
        break missingId;
      }

      id = R.id.id_comment_line;
      LinearLayout idCommentLine = ViewBindings.findChildViewById(rootView, id);
      if (idCommentLine == null) {
        break missingId;
      }

      // idLineOne, idLineThree and idLineTwo, like the matching name and image views, are each
      // required separately. Sorting by spelling makes each numbered set resolve in the order one,
      // three, two.
      id = R.id.id_line_one;
      LinearLayout idLineOne = ViewBindings.findChildViewById(rootView, id);
      if (idLineOne == null) {
        break missingId;
      }

      id = R.id.id_line_three;
      LinearLayout idLineThree = ViewBindings.findChildViewById(rootView, id);
      if (idLineThree == null) {
        break missingId;
      }

      id = R.id.id_line_two;
      LinearLayout idLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (idLineTwo == null) {
        break missingId;
      }

      id = R.id.id_look_all;
      TextView idLookAll = ViewBindings.findChildViewById(rootView, id);
      if (idLookAll == null) {
        break missingId;
      }

      id = R.id.id_name_one;
      TextView idNameOne = ViewBindings.findChildViewById(rootView, id);
      if (idNameOne == null) {
        break missingId;
      }

      id = R.id.id_name_three;
      TextView idNameThree = ViewBindings.findChildViewById(rootView, id);
      if (idNameThree == null) {
        break missingId;
      }

      id = R.id.id_name_two;
      TextView idNameTwo = ViewBindings.findChildViewById(rootView, id);
      if (idNameTwo == null) {
        break missingId;
      }

      id = R.id.id_page;
      TextView idPage = ViewBindings.findChildViewById(rootView, id);
      if (idPage == null) {
        break missingId;
      }

      id = R.id.id_page_all;
      TextView idPageAll = ViewBindings.findChildViewById(rootView, id);
      if (idPageAll == null) {
        break missingId;
      }

      id = R.id.id_page_linear;
      LinearLayout idPageLinear = ViewBindings.findChildViewById(rootView, id);
      if (idPageLinear == null) {
        break missingId;
      }

      id = R.id.id_recommend_desc;
      TextView idRecommendDesc = ViewBindings.findChildViewById(rootView, id);
      if (idRecommendDesc == null) {
        break missingId;
      }

      id = R.id.id_recommend_desc1;
      TextView idRecommendDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (idRecommendDesc1 == null) {
        break missingId;
      }

      id = R.id.id_recommend_user_adress;
      TextView idRecommendUserAdress = ViewBindings.findChildViewById(rootView, id);
      if (idRecommendUserAdress == null) {
        break missingId;
      }

      id = R.id.id_recommend_user_foucs;
      TextView idRecommendUserFoucs = ViewBindings.findChildViewById(rootView, id);
      if (idRecommendUserFoucs == null) {
        break missingId;
      }

      id = R.id.id_recommend_user_name;
      TextView idRecommendUserName = ViewBindings.findChildViewById(rootView, id);
      if (idRecommendUserName == null) {
        break missingId;
      }

      id = R.id.id_recommend_user_time;
      TextView idRecommendUserTime = ViewBindings.findChildViewById(rootView, id);
      if (idRecommendUserTime == null) {
        break missingId;
      }

      id = R.id.id_recommend_user_touxiang;
      ImageView idRecommendUserTouxiang = ViewBindings.findChildViewById(rootView, id);
      if (idRecommendUserTouxiang == null) {
        break missingId;
      }

      id = R.id.id_seen;
      TextView idSeen = ViewBindings.findChildViewById(rootView, id);
      if (idSeen == null) {
        break missingId;
      }

      id = R.id.id_tab_recommend_calendar;
      ImageView idTabRecommendCalendar = ViewBindings.findChildViewById(rootView, id);
      if (idTabRecommendCalendar == null) {
        break missingId;
      }

      id = R.id.id_tab_recommend_comment;
      ImageView idTabRecommendComment = ViewBindings.findChildViewById(rootView, id);
      if (idTabRecommendComment == null) {
        break missingId;
      }

      id = R.id.id_tab_recommend_comment_num;
      TextView idTabRecommendCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (idTabRecommendCommentNum == null) {
        break missingId;
      }

      id = R.id.id_tab_recommend_pager_gif;
      GifImageView idTabRecommendPagerGif = ViewBindings.findChildViewById(rootView, id);
      if (idTabRecommendPagerGif == null) {
        break missingId;
      }

      id = R.id.id_tab_recommend_share;
      ImageView idTabRecommendShare = ViewBindings.findChildViewById(rootView, id);
      if (idTabRecommendShare == null) {
        break missingId;
      }

      id = R.id.id_tab_recommend_zan;
      ImageView idTabRecommendZan = ViewBindings.findChildViewById(rootView, id);
      if (idTabRecommendZan == null) {
        break missingId;
      }

      id = R.id.id_tab_recommend_zan_gif;
      GifImageView idTabRecommendZanGif = ViewBindings.findChildViewById(rootView, id);
      if (idTabRecommendZanGif == null) {
        break missingId;
      }

      id = R.id.id_tab_recommend_zan_num;
      TextView idTabRecommendZanNum = ViewBindings.findChildViewById(rootView, id);
      if (idTabRecommendZanNum == null) {
        break missingId;
      }

      id = R.id.id_tag_group_tv;
      TextView idTagGroupTv = ViewBindings.findChildViewById(rootView, id);
      if (idTagGroupTv == null) {
        break missingId;
      }

      id = R.id.id_time;
      TextView idTime = ViewBindings.findChildViewById(rootView, id);
      if (idTime == null) {
        break missingId;
      }

      id = R.id.id_touxiang_one;
      ImageView idTouxiangOne = ViewBindings.findChildViewById(rootView, id);
      if (idTouxiangOne == null) {
        break missingId;
      }

      id = R.id.id_touxiang_three;
      ImageView idTouxiangThree = ViewBindings.findChildViewById(rootView, id);
      if (idTouxiangThree == null) {
        break missingId;
      }

      id = R.id.id_touxiang_two;
      ImageView idTouxiangTwo = ViewBindings.findChildViewById(rootView, id);
      if (idTouxiangTwo == null) {
        break missingId;
      }

      // Camel-case IDs are resolved the same way. The ID spelling only changes the resource name
      // in the error, which would end in :id/imageView7 here.
      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // view_pager is the last lookup, so its absence is reported only when all 40 earlier views
      // were found.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after all 41 lookups succeed. A root of another class
      // passes every lookup and then throws ClassCastException here.
      return new LayoutShareDetailItem1Binding((FrameLayout) rootView, contentView, emptyView,
          hotTagGroup, idAdress, idComment, idCommentLine, idLineOne, idLineThree, idLineTwo,
          idLookAll, idNameOne, idNameThree, idNameTwo, idPage, idPageAll, idPageLinear,
          idRecommendDesc, idRecommendDesc1, idRecommendUserAdress, idRecommendUserFoucs,
          idRecommendUserName, idRecommendUserTime, idRecommendUserTouxiang, idSeen,
          idTabRecommendCalendar, idTabRecommendComment, idTabRecommendCommentNum,
          idTabRecommendPagerGif, idTabRecommendShare, idTabRecommendZan, idTabRecommendZanGif,
          idTabRecommendZanNum, idTagGroupTv, idTime, idTouxiangOne, idTouxiangThree,
          idTouxiangTwo, imageView7, textView12, tvSend, viewPager);
    }
    // getResourceName turns the failing integer ID back into a name of the form package:id/entry.
    // For example, the name ends in :id/tv_send when that TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so code
    // that handles absent views must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
