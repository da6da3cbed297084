/*
 * Holds typed references to the views of the layout_share_detail_item layout, so callers can reach
 * them without their own findViewById calls. A caller gets an instance from an inflate overload,
 * which inflates the layout and passes the new root to bind, or calls bind directly on a view that
 * already holds this layout. bind looks up each required child by id in a fixed order and builds
 * the binding only when every one is found. The first absent id stops the build with a
 * NullPointerException that names it. The root must be a LinearLayout, and once built the instance
 * only exposes final fields and never looks views up again.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bm.pollutionmap.view.AutoLayoutViewGroup;
import com.galbenia.activity.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Every field is final and is set once by the private constructor, so the only way to get an
 * instance is through bind, directly or via inflate, and each view reference stays non-null for
 * the life of the binding.
 */
public final class LayoutShareDetailItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with the narrower LinearLayout
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind assigns the looked-up view to a local of this project type, so if the layout puts another
   * class under hot_tag_group, bind fails there with a ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final AutoLayoutViewGroup hotTagGroup;

  @NonNull
  public final TextView idAdress;

  @NonNull
  public final TextView idComment;

  @NonNull
  public final LinearLayout idCommentLine;

  /**
   * The idLine*, idName* and idTouxiang* groups are declared in the order One, Three, Two, which
   * follows the alphabetical order of their ids rather than the numeric one.
   */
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

  /**
   * A separate TextView bound to id_recommend_desc1; it is not a second reference to
   * idRecommendDesc.
   */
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
   * idTabRecommendPagerGif and idTabRecommendZanGif use the gif library's GifImageView, so the
   * layout must declare that class or a subclass for these ids.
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
   * This is androidx.viewpager.widget.ViewPager, not ViewPager2, so the layout must use this class
   * or a subclass under view_pager.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Takes the views in the same order that bind looks them up and does no null checks of its own,
   * because bind has already rejected every missing view before calling it.
   */
  private LayoutShareDetailItemBinding(@NonNull LinearLayout rootView,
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
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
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
    this.viewPager = viewPager;
  }

  /**
   * Returns the same LinearLayout that bind received, whether the binding came from inflate or
   * from a direct bind call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the root's layout_
   * attributes in the XML are not applied until a caller adds the view somewhere.
   */
  @NonNull
  public static LayoutShareDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call throws a NullPointerException.
   */
  @NonNull
  public static LayoutShareDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attachToParent is true. With true, inflate would
    // return parent instead of the new view, and bind would then search the wrong root. Passing
    // parent still lets the inflater build layout params of the parent's type from the root's XML
    // attributes.
    View root = inflater.inflate(R.layout.layout_share_detail_item, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, adds the root as the last child of parent with the layout
      // params built above.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all these ids, not only one freshly inflated by this
   * class, as long as rootView itself is a LinearLayout.
   */
  @NonNull
  public static LayoutShareDetailItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The success path returns from inside this block, so the code after it runs only when a break
    // has left id holding the id of the lookup that failed.
    missingId: {
      // Lookups run in alphabetical order of the id names, so when several views are missing only
      // the first in that order is reported.
      id = R.id.hot_tag_group;
      // findChildViewById searches the descendants of rootView, not rootView itself. If an id
      // appears more than once, the first match in child order is returned.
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

      // A separate lookup from id_recommend_desc; both ids must be present for bind to succeed.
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

      // As with the other typed lookups, a view of the wrong class here surfaces as a
      // ClassCastException on this assignment, not as a missing-view error.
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

      // This is the last lookup; getting past it means all 36 child views were found.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root that is not a LinearLayout
      // fails here with a ClassCastException, even though all its children are present.
      return new LayoutShareDetailItemBinding((LinearLayout) rootView, hotTagGroup, idAdress,
          idComment, idCommentLine, idLineOne, idLineThree, idLineTwo, idLookAll, idNameOne,
          idNameThree, idNameTwo, idPage, idPageAll, idPageLinear, idRecommendDesc, idRecommendDesc1,
          idRecommendUserAdress, idRecommendUserFoucs, idRecommendUserName, idRecommendUserTime,
          idRecommendUserTouxiang, idSeen, idTabRecommendCalendar, idTabRecommendComment,
          idTabRecommendCommentNum, idTabRecommendPagerGif, idTabRecommendShare, idTabRecommendZan,
          idTabRecommendZanGif, idTabRecommendZanNum, idTagGroupTv, idTime, idTouxiangOne,
          idTouxiangThree, idTouxiangTwo, viewPager);
    }
    // Example: if hot_tag_group is found but id_adress is not, id still holds R.id.id_adress here,
    // and getResourceName turns it into a full name of the form package:id/id_adress. If the id is
    // not known to rootView's resources, getResourceName throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that full resource name, so the log shows
    // exactly which id the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
