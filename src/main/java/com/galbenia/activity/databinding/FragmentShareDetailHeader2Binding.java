/*
 * Binds the view tree of the fragment_share_detail_header2 layout to 27 typed final fields, so
 * callers read child views from fields instead of searching the tree. Both inflate overloads end
 * in bind, which looks up every required id in a fixed order and builds the binding only when all
 * are present; otherwise it throws, naming the first id it could not find. The root view must be a
 * LinearLayout, because bind casts it. Each field is set once in the private constructor, so a
 * binding stays tied to the single tree it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bm.pollutionmap.view.AutoLayoutViewGroup;
import com.bm.pollutionmap.view.ViewPagerIndicator;
import com.galbenia.activity.R;

public final class FragmentShareDetailHeader2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a LinearLayout rather than the
   * plain View that ViewBinding declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cltCar;

  @NonNull
  public final ConstraintLayout cltImg;

  @NonNull
  public final ImageView imgCar;

  @NonNull
  public final AutoLayoutViewGroup layoutShareLabel;

  @NonNull
  public final HorizontalScrollView layoutZanUser;

  @NonNull
  public final ViewPagerIndicator pageIndicator;

  @NonNull
  public final RecyclerView rvImg;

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
  public final TextView shareTime;

  @NonNull
  public final TextView shareUserAddress;

  @NonNull
  public final TextView shareViewCount;

  @NonNull
  public final TextView shareZanCount;

  @NonNull
  public final TextView tvCarTips;

  @NonNull
  public final TextView tvCarbonTitle;

  @NonNull
  public final TextView tvClickLook;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvShareContent;

  @NonNull
  public final TextView tvShareDesc;

  /**
   * Typed only as View, so callers get just the base View methods on these two; bind accepts any
   * view class under these ids.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineCar;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final LinearLayout zanContainer;

  /**
   * Private, so instances come only from bind. Arguments are matched by position, and many share
   * the TextView type, so swapping two of them in the call inside bind still compiles but attaches
   * the wrong view to a field.
   */
  private FragmentShareDetailHeader2Binding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cltCar, @NonNull ConstraintLayout cltImg,
      @NonNull ImageView imgCar, @NonNull AutoLayoutViewGroup layoutShareLabel,
      @NonNull HorizontalScrollView layoutZanUser, @NonNull ViewPagerIndicator pageIndicator,
      @NonNull RecyclerView rvImg, @NonNull TextView shareBtnShare,
      @NonNull TextView shareCommentCount, @NonNull TextView shareCommentEmptyLabel,
      @NonNull TextView shareCommentLabel, @NonNull LinearLayout shareCommentLabelLayout,
      @NonNull TextView shareDelete, @NonNull TextView shareTime, @NonNull TextView shareUserAddress,
      @NonNull TextView shareViewCount, @NonNull TextView shareZanCount,
      @NonNull TextView tvCarTips, @NonNull TextView tvCarbonTitle, @NonNull TextView tvClickLook,
      @NonNull TextView tvContent, @NonNull TextView tvShareContent, @NonNull TextView tvShareDesc,
      @NonNull View viewLine, @NonNull View viewLineCar, @NonNull ViewPager viewPager,
      @NonNull LinearLayout zanContainer) {
    this.rootView = rootView;
    this.cltCar = cltCar;
    this.cltImg = cltImg;
    this.imgCar = imgCar;
    this.layoutShareLabel = layoutShareLabel;
    this.layoutZanUser = layoutZanUser;
    this.pageIndicator = pageIndicator;
    this.rvImg = rvImg;
    this.shareBtnShare = shareBtnShare;
    this.shareCommentCount = shareCommentCount;
    this.shareCommentEmptyLabel = shareCommentEmptyLabel;
    this.shareCommentLabel = shareCommentLabel;
    this.shareCommentLabelLayout = shareCommentLabelLayout;
    this.shareDelete = shareDelete;
    this.shareTime = shareTime;
    this.shareUserAddress = shareUserAddress;
    this.shareViewCount = shareViewCount;
    this.shareZanCount = shareZanCount;
    this.tvCarTips = tvCarTips;
    this.tvCarbonTitle = tvCarbonTitle;
    this.tvClickLook = tvClickLook;
    this.tvContent = tvContent;
    this.tvShareContent = tvShareContent;
    this.tvShareDesc = tvShareDesc;
    this.viewLine = viewLine;
    this.viewLineCar = viewLineCar;
    this.viewPager = viewPager;
    this.zanContainer = zanContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareDetailHeader2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated with no parent to resolve its layout
    // parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareDetailHeader2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are built for that parent type, but
    // attachToRoot stays false because LayoutInflater would then return the parent itself, and
    // bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_share_detail_header2, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareDetailHeader2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that failed. The
    // block ends in a return, so the code after it runs only through a break. Lookups run top to
    // bottom: if share_time and tv_content are both absent, the exception names share_time, and
    // tv_content is never checked.
    missingId: {
      id = R.id.clt_car;
      // findChildViewById returns null when no view under rootView carries the id, and that null
      // is what triggers the break.
      ConstraintLayout cltCar = ViewBindings.findChildViewById(rootView, id);
      if (cltCar == null) {
        break missingId;
      }

      id = R.id.clt_img;
      ConstraintLayout cltImg = ViewBindings.findChildViewById(rootView, id);
      if (cltImg == null) {
        break missingId;
      }

      id = R.id.img_car;
      ImageView imgCar = ViewBindings.findChildViewById(rootView, id);
      if (imgCar == null) {
        break missingId;
      }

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

      id = R.id.page_indicator;
      ViewPagerIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.rv_img;
      RecyclerView rvImg = ViewBindings.findChildViewById(rootView, id);
      if (rvImg == null) {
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

      id = R.id.tv_car_tips;
      TextView tvCarTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCarTips == null) {
        break missingId;
      }

      id = R.id.tv_carbon_title;
      TextView tvCarbonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCarbonTitle == null) {
        break missingId;
      }

      id = R.id.tv_click_look;
      TextView tvClickLook = ViewBindings.findChildViewById(rootView, id);
      if (tvClickLook == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_share_content;
      TextView tvShareContent = ViewBindings.findChildViewById(rootView, id);
      if (tvShareContent == null) {
        break missingId;
      }

      id = R.id.tv_share_desc;
      TextView tvShareDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvShareDesc == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Looked up as a plain View, so any widget with this id satisfies the check.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line_car;
      View viewLineCar = ViewBindings.findChildViewById(rootView, id);
      if (viewLineCar == null) {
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

      // Reached only when all 27 lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new FragmentShareDetailHeader2Binding((LinearLayout) rootView, cltCar, cltImg, imgCar,
          layoutShareLabel, layoutZanUser, pageIndicator, rvImg, shareBtnShare, shareCommentCount,
          shareCommentEmptyLabel, shareCommentLabel, shareCommentLabelLayout, shareDelete, shareTime,
          shareUserAddress, shareViewCount, shareZanCount, tvCarTips, tvCarbonTitle, tvClickLook,
          tvContent, tvShareContent, tvShareDesc, viewLine, viewLineCar, viewPager, zanContainer);
    }
    // Converts the numeric id into its full resource name, ending in id/ and the layout's id text,
    // so the message is readable in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, so a caller that wants to recover from a mismatched
    // layout has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
