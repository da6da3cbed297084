/*
 * Binds the activity_user_info_shai_shai layout, a CoordinatorLayout screen with an app bar, a
 * toolbar and a title bar, profile text and image views, action icons, a RecyclerView, a TabLayout
 * and a ViewPager2. inflate builds the tree and passes it to bind. bind resolves twenty-two child
 * IDs one after another and returns a binding only when every one is present. The root
 * CoordinatorLayout is held twice: privately as root for getRoot and publicly as rootView. The
 * binding keeps no state beyond these view references.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galbenia.activity.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityUserInfoShaiShaiBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * This field is typed only as View, so callers must cast it to use anything beyond the View API;
   * bind accepts whatever view class carries that ID.
   */
  @NonNull
  public final View idSharePostItemView;

  @NonNull
  public final ImageView idUserinfoAddChat;

  @NonNull
  public final ImageView idUserinfoAddFocus;

  @NonNull
  public final TextView idUserinfoFocusNum;

  @NonNull
  public final TextView idUserinfoName;

  @NonNull
  public final TextView idUserinfoShaishaiNum;

  @NonNull
  public final TextView idUserinfoSign;

  @NonNull
  public final ImageView idUserinfoTouxiang;

  @NonNull
  public final TextView idUserinfoZanNum;

  @NonNull
  public final LinearLayout idUserinfoZanNumLinear;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgRubbishTop;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the same object as root. bind fills it from the cast root rather than from an ID
   * lookup, so it is never the cause of a missing-view failure.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout scrollPanelTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEditResources;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityUserInfoShaiShaiBinding(@NonNull CoordinatorLayout root,
      @NonNull AppBarLayout appBar, @NonNull View idSharePostItemView,
      @NonNull ImageView idUserinfoAddChat, @NonNull ImageView idUserinfoAddFocus,
      @NonNull TextView idUserinfoFocusNum, @NonNull TextView idUserinfoName,
      @NonNull TextView idUserinfoShaishaiNum, @NonNull TextView idUserinfoSign,
      @NonNull ImageView idUserinfoTouxiang, @NonNull TextView idUserinfoZanNum,
      @NonNull LinearLayout idUserinfoZanNumLinear, @NonNull ImageView imgBack,
      @NonNull ImageView imgRubbishTop, @NonNull ImageView imgShare,
      @NonNull RecyclerView recyclerView, @NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout scrollPanelTitle, @NonNull TabLayout tabLayout,
      @NonNull ConstraintLayout titleBar, @NonNull Toolbar toolbar,
      @NonNull TextView tvEditResources, @NonNull TextView tvTitleName,
      @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.appBar = appBar;
    this.idSharePostItemView = idSharePostItemView;
    this.idUserinfoAddChat = idUserinfoAddChat;
    this.idUserinfoAddFocus = idUserinfoAddFocus;
    this.idUserinfoFocusNum = idUserinfoFocusNum;
    this.idUserinfoName = idUserinfoName;
    this.idUserinfoShaishaiNum = idUserinfoShaishaiNum;
    this.idUserinfoSign = idUserinfoSign;
    this.idUserinfoTouxiang = idUserinfoTouxiang;
    this.idUserinfoZanNum = idUserinfoZanNum;
    this.idUserinfoZanNumLinear = idUserinfoZanNumLinear;
    this.imgBack = imgBack;
    this.imgRubbishTop = imgRubbishTop;
    this.imgShare = imgShare;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.scrollPanelTitle = scrollPanelTitle;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.toolbar = toolbar;
    this.tvEditResources = tvEditResources;
    this.tvTitleName = tvTitleName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same object as the public rootView field.
    return root;
  }

  @NonNull
  public static ActivityUserInfoShaiShaiBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent. The result is detached, and the root's layout params
    // are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoShaiShaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from the parent, while the addView below attaches the view only on request. When
    // attachToParent is true, parent has to be non-null.
    View root = inflater.inflate(R.layout.activity_user_info_shai_shai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoShaiShaiBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup and never reset, so after a break it holds exactly the ID
    // whose lookup returned null.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if app_bar and
      // id_share_post_item_view resolve but id_userinfo_add_chat does not, the remaining nineteen
      // IDs are never searched and the exception names id_userinfo_add_chat.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.id_share_post_item_view;
      // findChildViewById is generic, so each result goes into its declared type without an
      // explicit cast. A view of the wrong class under a matching ID fails with ClassCastException
      // at the assignment, not through the break.
      View idSharePostItemView = ViewBindings.findChildViewById(rootView, id);
      if (idSharePostItemView == null) {
        break missingId;
      }

      id = R.id.id_userinfo_add_chat;
      ImageView idUserinfoAddChat = ViewBindings.findChildViewById(rootView, id);
      if (idUserinfoAddChat == null) {
        break missingId;
      }

      id = R.id.id_userinfo_add_focus;
      ImageView idUserinfoAddFocus = ViewBindings.findChildViewById(rootView, id);
      if (idUserinfoAddFocus == null) {
        break missingId;
      }

      id = R.id.id_userinfo_focus_num;
      TextView idUserinfoFocusNum = ViewBindings.findChildViewById(rootView, id);
      if (idUserinfoFocusNum == null) {
        break missingId;
      }

      id = R.id.id_userinfo_name;
      TextView idUserinfoName = ViewBindings.findChildViewById(rootView, id);
      if (idUserinfoName == null) {
        break missingId;
      }

      id = R.id.id_userinfo_shaishai_num;
      TextView idUserinfoShaishaiNum = ViewBindings.findChildViewById(rootView, id);
      if (idUserinfoShaishaiNum == null) {
        break missingId;
      }

      id = R.id.id_userinfo_sign;
      TextView idUserinfoSign = ViewBindings.findChildViewById(rootView, id);
      if (idUserinfoSign == null) {
        break missingId;
      }

      id = R.id.id_userinfo_touxiang;
      ImageView idUserinfoTouxiang = ViewBindings.findChildViewById(rootView, id);
      if (idUserinfoTouxiang == null) {
        break missingId;
      }

      id = R.id.id_userinfo_zan_num;
      TextView idUserinfoZanNum = ViewBindings.findChildViewById(rootView, id);
      if (idUserinfoZanNum == null) {
        break missingId;
      }

      id = R.id.id_userinfo_zan_num_linear;
      LinearLayout idUserinfoZanNumLinear = ViewBindings.findChildViewById(rootView, id);
      if (idUserinfoZanNumLinear == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_rubbish_top;
      ImageView imgRubbishTop = ViewBindings.findChildViewById(rootView, id);
      if (imgRubbishTop == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast in the middle of the chain. A root that is not a CoordinatorLayout throws
      // ClassCastException after the first fifteen lookups succeed and before scroll_panel_title
      // is checked.
      CoordinatorLayout rootView_ = (CoordinatorLayout) rootView;

      id = R.id.scroll_panel_title;
      RelativeLayout scrollPanelTitle = ViewBindings.findChildViewById(rootView, id);
      if (scrollPanelTitle == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_edit_resources;
      TextView tvEditResources = ViewBindings.findChildViewById(rootView, id);
      if (tvEditResources == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // This is the last required view; reaching the return below means all twenty-two lookups
      // succeeded.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The first argument and rootView_ are the same object, and together they fill both root and
      // rootView.
      return new ActivityUserInfoShaiShaiBinding((CoordinatorLayout) rootView, appBar,
          idSharePostItemView, idUserinfoAddChat, idUserinfoAddFocus, idUserinfoFocusNum,
          idUserinfoName, idUserinfoShaishaiNum, idUserinfoSign, idUserinfoTouxiang,
          idUserinfoZanNum, idUserinfoZanNumLinear, imgBack, imgRubbishTop, imgShare, recyclerView,
          rootView_, scrollPanelTitle, tabLayout, titleBar, toolbar, tvEditResources, tvTitleName,
          viewPager);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message shows
    // which layout entry is absent rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a layout that lost a required view fails at bind time
    // instead of leaving a null in a @NonNull field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
