/*
 * Binds the layout_share_recommend_item layout, whose LinearLayout root holds thirty-one required
 * children, to typed final fields. The children are fifteen TextViews, five LinearLayouts, eight
 * ImageViews, two GifImageViews and one ViewPager. inflate always routes through bind. bind looks
 * the IDs up one at a time in alphabetical order of their names and stops at the first miss,
 * throwing NullPointerException with that ID's resource name. The fields, the constructor
 * parameters and the lookups all follow that same order. An instance exists only if every child
 * was found and the root really is a LinearLayout.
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

import com.galbenia.activity.R;

import pl.droidsonroids.gif.GifImageView;

public final class LayoutShareRecommendItemBinding implements ViewBinding {
  /**
   * Root view of the bound tree, returned by getRoot. It is typed LinearLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idComment;

  /**
   * Typed LinearLayout, not TextView. bind assigns the looked-up view to this type, so if the
   * layout tag is a different class, bind fails with ClassCastException instead of the
   * missing-view exception.
   */
  @NonNull
  public final LinearLayout idCommentLine;

  /**
   * The one/three/two ordering here and in the lookups comes from sorting the ID names
   * alphabetically, not from on-screen position. idLineTwo is declared after idLineThree.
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
   * Bound from its own ID, id_recommend_desc1. It is a separate view from idRecommendDesc, and a
   * missing copy of either fails bind independently.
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
  public final ImageView idTabRecommendCalendar;

  @NonNull
  public final ImageView idTabRecommendComment;

  @NonNull
  public final TextView idTabRecommendCommentNum;

  /**
   * GifImageView from the pl.droidsonroids.gif library, an ImageView subclass that can play
   * animated GIFs. Keeping this type lets callers use its GIF methods without a cast.
   */
  @NonNull
  public final GifImageView idTabRecommendPagerGif;

  @NonNull
  public final ImageView idTabRecommendShare;

  @NonNull
  public final ImageView idTabRecommendZan;

  /**
   * Also a GifImageView. The layout must declare it with that class for the assignment in bind to
   * succeed.
   */
  @NonNull
  public final GifImageView idTabRecommendZanGif;

  @NonNull
  public final TextView idTabRecommendZanNum;

  @NonNull
  public final ImageView idTouxiangOne;

  @NonNull
  public final ImageView idTouxiangThree;

  @NonNull
  public final ImageView idTouxiangTwo;

  /**
   * androidx ViewPager bound from view_pager, the only ID here without the id_ prefix. It is
   * looked up last because of that alphabetical ordering.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind. Many neighbouring parameters share a type (runs of
   * TextView and ImageView), so reordering these parameters or the arguments in bind would still
   * compile but would wire the wrong view into a field.
   */
  private LayoutShareRecommendItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idComment, @NonNull LinearLayout idCommentLine,
      @NonNull LinearLayout idLineOne, @NonNull LinearLayout idLineThree,
      @NonNull LinearLayout idLineTwo, @NonNull TextView idLookAll, @NonNull TextView idNameOne,
      @NonNull TextView idNameThree, @NonNull TextView idNameTwo, @NonNull TextView idPage,
      @NonNull TextView idPageAll, @NonNull LinearLayout idPageLinear,
      @NonNull TextView idRecommendDesc, @NonNull TextView idRecommendDesc1,
      @NonNull TextView idRecommendUserAdress, @NonNull TextView idRecommendUserFoucs,
      @NonNull TextView idRecommendUserName, @NonNull TextView idRecommendUserTime,
      @NonNull ImageView idRecommendUserTouxiang, @NonNull ImageView idTabRecommendCalendar,
      @NonNull ImageView idTabRecommendComment, @NonNull TextView idTabRecommendCommentNum,
      @NonNull GifImageView idTabRecommendPagerGif, @NonNull ImageView idTabRecommendShare,
      @NonNull ImageView idTabRecommendZan, @NonNull GifImageView idTabRecommendZanGif,
      @NonNull TextView idTabRecommendZanNum, @NonNull ImageView idTouxiangOne,
      @NonNull ImageView idTouxiangThree, @NonNull ImageView idTouxiangTwo,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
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
    this.idTabRecommendCalendar = idTabRecommendCalendar;
    this.idTabRecommendComment = idTabRecommendComment;
    this.idTabRecommendCommentNum = idTabRecommendCommentNum;
    this.idTabRecommendPagerGif = idTabRecommendPagerGif;
    this.idTabRecommendShare = idTabRecommendShare;
    this.idTabRecommendZan = idTabRecommendZan;
    this.idTabRecommendZanGif = idTabRecommendZanGif;
    this.idTabRecommendZanNum = idTabRecommendZanNum;
    this.idTouxiangOne = idTouxiangOne;
    this.idTouxiangThree = idTouxiangThree;
    this.idTouxiangTwo = idTouxiangTwo;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container-supplied layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. Passing parent only lets the inflater derive
    // layout params for the root, and the explicit addView below does the attaching. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_share_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the root was attached, bind checks the same tree, so attaching never affects
    // which views are found.
    return bind(root);
  }

  @NonNull
  public static LayoutShareRecommendItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the ID that
    // failed. The code after the block reads it to build the message.
    int id;
    missingId: {
      // Each lookup sets id first and then breaks on null. The first missing ID in this order is
      // the one reported. For example, if both id_name_two and id_page are absent, the exception
      // names id_name_two, because it is checked earlier.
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

      // id_page, id_page_all and id_page_linear are three separate required views, bound to a
      // TextView, a TextView and a LinearLayout.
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

      // The two GifImageView lookups use the same null check as the others, so a plain ImageView
      // in the layout under this ID passes the null check but fails the typed assignment.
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

      // This is the last of thirty-one lookups. Reaching it means every earlier child was found.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only when no lookup returned null. The cast to LinearLayout throws ClassCastException
      // if the root is any other class.
      return new LayoutShareRecommendItemBinding((LinearLayout) rootView, idComment, idCommentLine,
          idLineOne, idLineThree, idLineTwo, idLookAll, idNameOne, idNameThree, idNameTwo, idPage,
          idPageAll, idPageLinear, idRecommendDesc, idRecommendDesc1, idRecommendUserAdress,
          idRecommendUserFoucs, idRecommendUserName, idRecommendUserTime, idRecommendUserTouxiang,
          idTabRecommendCalendar, idTabRecommendComment, idTabRecommendCommentNum,
          idTabRecommendPagerGif, idTabRecommendShare, idTabRecommendZan, idTabRecommendZanGif,
          idTabRecommendZanNum, idTouxiangOne, idTouxiangThree, idTouxiangTwo, viewPager);
    }
    // Turns the failing int ID into its full resource name (package:type/entry form), so the
    // message names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
