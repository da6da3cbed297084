/*
 * Binds a CoordinatorLayout-rooted layout, exposing its app bar, toolbar, title bar, buttons,
 * images, a scrolling container and custom widgets such as ScrollTextView and UserPrizeView as
 * final fields. The inflate overloads build the tree from a fixed layout resource and call bind.
 * bind looks up fourteen child views by id in a fixed sequence and passes them, with the root, to
 * the constructor. The root fills two fields, rootView and coordinatorLayout. Any null lookup ends
 * binding with a NullPointerException naming the id that failed.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aries.ui.view.title.TitleBarView;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.galbenia.activity.widget.ScrollTextView;
import com.galbenia.activity.widget.UserPrizeView;
import com.google.android.material.appbar.AppBarLayout;

public final class AcMineScoreBinding implements ViewBinding {
    /**
     * Returned by getRoot; the same object as coordinatorLayout.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LinearLayout listLayout;

    /**
     * Not found by id: bind sets it by casting the root, so it aliases rootView.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final UserPrizeView prizeView;

    @NonNull
    public final TextView scoreText;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final ConsecutiveScrollerLayout scrollerLayout;

    @NonNull
    public final ScrollTextView scrollText;

    @NonNull
    public final TitleBarView titleBar;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView dateText;

    /**
     * Parameters follow bind's lookup order, not field order. firstButton and secondButton are
     * adjacent Buttons, so swapping them compiles silently and wires each to the other's view.
     */
    public AcMineScoreBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView scoreText,
            @NonNull AppBarLayout appBarLayout, @NonNull ImageView avatarImage, @NonNull Button firstButton,
            @NonNull Button secondButton, @NonNull FrameLayout frameLayout, @NonNull ImageView iconImage,
            @NonNull UserPrizeView prizeView, @NonNull ConsecutiveScrollerLayout scrollerLayout,
            @NonNull CoordinatorLayout coordinatorLayout, @NonNull ScrollTextView scrollText,
            @NonNull TitleBarView titleBar, @NonNull Toolbar toolbar, @NonNull LinearLayout listLayout,
            @NonNull TextView dateText) {
        this.rootView = rootView;
        this.scoreText = scoreText;
        this.appBarLayout = appBarLayout;
        this.avatarImage = avatarImage;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.frameLayout = frameLayout;
        this.iconImage = iconImage;
        this.prizeView = prizeView;
        this.scrollerLayout = scrollerLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.scrollText = scrollText;
        this.titleBar = titleBar;
        this.toolbar = toolbar;
        this.listLayout = listLayout;
        this.dateText = dateText;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AcMineScoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches, so the returned view is the layout's root; a true
     * attachToParent needs a non-null parent for addView.
     */
    @NonNull
    public static AcMineScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(2131492929, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs nine lookups, then casts the root, then runs five more. A root that is not a
     * CoordinatorLayout therefore throws ClassCastException only after the first nine views were
     * found.
     */
    @NonNull
    public static AcMineScoreBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = 2131296412;
            TextView scoreText = ViewBindings.findChildViewById(rootView, id);
            if (scoreText == null) {
                break missingId;
            }

            // Ids 2131296435, 2131299300 and 2131299314 are the same ones AcIndexDetailBinding
            // reads for its app bar, title bar and toolbar.
            id = 2131296435;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = 2131296573;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = 2131296605;
            Button firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = 2131296607;
            Button secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = 2131297098;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = 2131297961;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131298740;
            UserPrizeView prizeView = ViewBindings.findChildViewById(rootView, id);
            if (prizeView == null) {
                break missingId;
            }

            // AcIndexDetailBinding reads this same id as a SmartRefreshLayout. Here the generic
            // result is cast to ConsecutiveScrollerLayout on assignment, so a view of another type
            // throws ClassCastException rather than breaking out.
            id = 2131298815;
            ConsecutiveScrollerLayout scrollerLayout = ViewBindings.findChildViewById(rootView, id);
            if (scrollerLayout == null) {
                break missingId;
            }

            // Same object as the root; it is passed to the constructor as both rootView and
            // coordinatorLayout.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = 2131299005;
            ScrollTextView scrollText = ViewBindings.findChildViewById(rootView, id);
            if (scrollText == null) {
                break missingId;
            }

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

            id = 2131299856;
            LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
            if (listLayout == null) {
                break missingId;
            }

            id = 2131299929;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded, so no argument is null.
            return new AcMineScoreBinding(coordinatorLayout, scoreText, appBarLayout, avatarImage,
                    firstButton, secondButton, frameLayout, iconImage, prizeView, scrollerLayout, coordinatorLayout,
                    scrollText, titleBar, toolbar, listLayout, dateText);
        }
        // getResourceName turns the failing id into a package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
