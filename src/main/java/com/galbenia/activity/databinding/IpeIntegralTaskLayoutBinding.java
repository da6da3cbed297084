/*
 * Binds a task screen layout rooted in a CoordinatorLayout, with an app bar, toolbar, title bar,
 * task list, scroller layout, two panels, an icon and six text views. inflate turns the layout
 * resource into a view tree and bind walks the required children in a fixed order, storing each
 * typed reference. The root serves twice, as rootView and as contentLayout, because bind casts it
 * once and passes the same object for both. Any absent child ends the walk early and raises a
 * NullPointerException naming that child's resource id, so a built instance never holds a null
 * view.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aries.ui.view.title.TitleBarView;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.android.material.appbar.AppBarLayout;

public final class IpeIntegralTaskLayoutBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final LinearLayout leftPanel;

    @NonNull
    public final LinearLayout rightPanel;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final RecyclerView taskList;

    @NonNull
    public final ConsecutiveScrollerLayout scrollerLayout;

    /**
     * Always the same object as rootView, because bind passes the cast root for both parameters.
     */
    @NonNull
    public final CoordinatorLayout contentLayout;

    @NonNull
    public final TitleBarView titleBar;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView rewardText;

    @NonNull
    public final TextView coinText;

    @NonNull
    public final TextView bonusText;

    /**
     * Assigns the sixteen views as given. Only bind ensures they are non-null and that
     * contentLayout equals rootView.
     */
    public IpeIntegralTaskLayoutBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBar, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView footerText,
            @NonNull LinearLayout leftPanel, @NonNull LinearLayout rightPanel,
            @NonNull ImageView iconImage, @NonNull RecyclerView taskList,
            @NonNull ConsecutiveScrollerLayout scrollerLayout,
            @NonNull CoordinatorLayout contentLayout, @NonNull TitleBarView titleBar,
            @NonNull Toolbar toolbar, @NonNull TextView rewardText, @NonNull TextView coinText,
            @NonNull TextView bonusText) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.iconImage = iconImage;
        this.taskList = taskList;
        this.scrollerLayout = scrollerLayout;
        this.contentLayout = contentLayout;
        this.titleBar = titleBar;
        this.toolbar = toolbar;
        this.rewardText = rewardText;
        this.coinText = coinText;
        this.bonusText = bonusText;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IpeIntegralTaskLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root has no parent layout params yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IpeIntegralTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so that attachment happens only through the explicit addView
        // below. That call needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(2131493432, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IpeIntegralTaskLayoutBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block and is reported by its resource id.
        int id;
        missingId: {
            // Lookups run top to bottom, and each overwrites id before it searches, which is what
            // lets the error path name the failing view.
            id = 2131296435;
          AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
          if (appBar == null) {
            break missingId;
          }

          id = 2131297492;
          TextView titleText = ViewBindings.findChildViewById(rootView, id);
          if (titleText == null) {
            break missingId;
          }

          id = 2131297668;
          TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
          if (subtitleText == null) {
            break missingId;
          }

          id = 2131297669;
          TextView footerText = ViewBindings.findChildViewById(rootView, id);
          if (footerText == null) {
            break missingId;
          }

          id = 2131297670;
          LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
          if (leftPanel == null) {
            break missingId;
          }

          id = 2131297744;
          LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
          if (rightPanel == null) {
            break missingId;
          }

          id = 2131297948;
          ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
          if (iconImage == null) {
            break missingId;
          }

          id = 2131298810;
          // Each generic lookup is cast to the declared type on assignment. A child with the right
          // id but another class throws ClassCastException instead of the missing-view error.
          RecyclerView taskList = ViewBindings.findChildViewById(rootView, id);
          if (taskList == null) {
            break missingId;
          }

          id = 2131298815;
          ConsecutiveScrollerLayout scrollerLayout = ViewBindings.findChildViewById(rootView, id);
          if (scrollerLayout == null) {
            break missingId;
          }

          // The root itself is the content layout, so this step has no lookup and no missing-id
          // case. The cast throws ClassCastException if the root is not a CoordinatorLayout.
          CoordinatorLayout contentLayout = (CoordinatorLayout) rootView;

          id = 2131299300;
          TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
          if (titleBar == null) {
            break missingId;
          }

          id = 2131299314;
          Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
          if (toolbar == null) {
            break missingId;
          }

          id = 2131299770;
          TextView rewardText = ViewBindings.findChildViewById(rootView, id);
          if (rewardText == null) {
            break missingId;
          }

          id = 2131299929;
          TextView coinText = ViewBindings.findChildViewById(rootView, id);
          if (coinText == null) {
            break missingId;
          }

          id = 2131299930;
          TextView bonusText = ViewBindings.findChildViewById(rootView, id);
          if (bonusText == null) {
            break missingId;
          }

          // contentLayout appears twice here, once as the root and once as the content layout, so
          // getRoot() and contentLayout return the same view.
          return new IpeIntegralTaskLayoutBinding(contentLayout, appBar, titleText,
              subtitleText, footerText, leftPanel, rightPanel, iconImage, taskList, scrollerLayout,
              contentLayout, titleBar, toolbar, rewardText, coinText, bonusText);
        }
        // id holds the id of the first view not found. For example, if the toolbar is missing, the
        // message names the toolbar's id, and the text views after it are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
