/*
 * Gives typed access to the views of the activity_company_detail layout. inflate creates the tree
 * from that layout, and bind collects the children by id and passes them to the constructor. The
 * root view is stored twice, as rootView and as collapsingToolbar. The title bar is wrapped in its
 * own nested binding rather than kept as a plain view.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.slidetab.SlidingTabLayout;
import com.donkingliang.consecutivescroller.ConsecutiveViewPager;
import com.galbenia.activity.R;

public final class ActivityCompanyDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final TextView centerTitle;

  /**
   * Holds the same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout collapsingToolbar;

  @NonNull
  public final ImageView goodsImage;

  @NonNull
  public final ImageView goodsSharing;

  @NonNull
  public final LinearLayout inforMation;

  @NonNull
  public final LinearLayout llTabPagerTab;

  @NonNull
  public final LinearLayout menuBurrow;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SlidingTabLayout stlTab;

  @NonNull
  public final IpeCommonTitlebarLayoutBinding titleBar;

  @NonNull
  public final ConsecutiveViewPager viewPager;

  /**
   * Filled from the id company_detail_tabs_layout, a name unlike the field's.
   */
  @NonNull
  public final LinearLayout tabsLayout;

  public ActivityCompanyDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button backBtn, @NonNull TextView centerTitle,
      @NonNull ConstraintLayout collapsingToolbar, @NonNull ImageView goodsImage,
      @NonNull ImageView goodsSharing, @NonNull LinearLayout inforMation,
      @NonNull LinearLayout llTabPagerTab, @NonNull LinearLayout menuBurrow,
      @NonNull RecyclerView recycler, @NonNull SlidingTabLayout stlTab,
      @NonNull IpeCommonTitlebarLayoutBinding titleBar,
      @NonNull ConsecutiveViewPager viewPager, @NonNull LinearLayout tabsLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.centerTitle = centerTitle;
    this.collapsingToolbar = collapsingToolbar;
    this.goodsImage = goodsImage;
    this.goodsSharing = goodsSharing;
    this.inforMation = inforMation;
    this.llTabPagerTab = llTabPagerTab;
    this.menuBurrow = menuBurrow;
    this.recycler = recycler;
    this.stlTab = stlTab;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
    this.tabsLayout = tabsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static ActivityCompanyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout's own root rather than parent; parent only
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_company_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order and throws on the first missing one, naming it. For example,
   * with stlTab and viewPager both absent, the message names stlTab.
   */
  @NonNull
  public static ActivityCompanyDetailBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.backBtn;
      Button backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.centerTitle;
      TextView centerTitle = ViewBindings.findChildViewById(rootView, id);
      if (centerTitle == null) {
        break missingId;
      }

      // The root itself serves as collapsingToolbar, so no lookup is needed. The cast runs before
      // the later lookups, so a root of another class throws a ClassCastException even when views
      // are also missing.
      ConstraintLayout constraintlayout = (ConstraintLayout) rootView;

      id = R.id.goodsImage;
      ImageView goodsImage = ViewBindings.findChildViewById(rootView, id);
      if (goodsImage == null) {
        break missingId;
      }

      id = R.id.goodsSharing;
      ImageView goodsSharing = ViewBindings.findChildViewById(rootView, id);
      if (goodsSharing == null) {
        break missingId;
      }

      id = R.id.inforMation;
      LinearLayout inforMation = ViewBindings.findChildViewById(rootView, id);
      if (inforMation == null) {
        break missingId;
      }

      id = R.id.llTabPagerTab;
      LinearLayout llTabPagerTab = ViewBindings.findChildViewById(rootView, id);
      if (llTabPagerTab == null) {
        break missingId;
      }

      id = R.id.menuBurrow;
      LinearLayout menuBurrow = ViewBindings.findChildViewById(rootView, id);
      if (menuBurrow == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.stlTab;
      SlidingTabLayout stlTab = ViewBindings.findChildViewById(rootView, id);
      if (stlTab == null) {
        break missingId;
      }

      // Found under the id title and bound below as a nested title bar binding, which is stored as
      // titleBar.
      id = R.id.title;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      IpeCommonTitlebarLayoutBinding binding_titleBar = IpeCommonTitlebarLayoutBinding.bind(titleBar);

      id = R.id.viewPager;
      ConsecutiveViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Resolved with its id constant written inline rather than through id, so this id is never
      // the one named by the error message below.
      LinearLayout tabsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.company_detail_tabs_layout);
      // rootView and collapsingToolbar both receive the root, once through a fresh cast and once
      // through constraintlayout.
      return new ActivityCompanyDetailBinding((ConstraintLayout) rootView, backBtn, centerTitle,
          constraintlayout, goodsImage, goodsSharing, inforMation, llTabPagerTab, menuBurrow,
          recycler, stlTab, binding_titleBar, viewPager, tabsLayout);
    }
    // Builds the message from the resource name of whichever id was assigned last before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
