/*
 * Holds typed references to the views of one inflated layout whose root is a ConstraintLayout, so
 * callers read final fields instead of searching by id. The inflate overloads build the view tree
 * from a fixed layout resource and pass its root to bind. bind looks up seventeen child views by
 * id in a fixed sequence and hands them, with the root, to the constructor. A lookup that returns
 * null aborts the whole binding with a NullPointerException naming that id, so a returned binding
 * has every field set.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

import com.aries.ui.view.title.TitleBarView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AcIndexDetailBinding implements ViewBinding {
    /**
     * The layout's root, returned by getRoot; bind passes this same object again as contentRoot.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RadioButton radioFirst;

    @NonNull
    public final RadioButton radioSecond;

    @NonNull
    public final RadioButton radioThird;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView leftText;

    @NonNull
    public final TextView rightText;

    /**
     * Not found by id: bind fills it by casting the root view, so it is the same object as
     * rootView.
     */
    @NonNull
    public final ConstraintLayout contentRoot;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final TitleBarView titleBar;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Parameters come in bind's lookup order, not field order. Several share a type (three
     * RadioButtons, four TextViews, two ImageViews, two ConstraintLayouts), so a swapped argument
     * would compile and silently wire the wrong view.
     */
    public AcIndexDetailBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout,
            @NonNull ImageView backImage, @NonNull TextView titleText, @NonNull RadioButton radioFirst,
            @NonNull RadioButton radioSecond, @NonNull RadioButton radioThird, @NonNull RadioGroup radioGroup,
            @NonNull TextView subtitleText, @NonNull RelativeLayout headerLayout, @NonNull ImageView iconImage,
            @NonNull TextView leftText, @NonNull TextView rightText, @NonNull ConstraintLayout contentRoot,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull CoordinatorLayout coordinatorLayout, @NonNull TitleBarView titleBar, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.backImage = backImage;
        this.titleText = titleText;
        this.radioFirst = radioFirst;
        this.radioSecond = radioSecond;
        this.radioThird = radioThird;
        this.radioGroup = radioGroup;
        this.subtitleText = subtitleText;
        this.headerLayout = headerLayout;
        this.iconImage = iconImage;
        this.leftText = leftText;
        this.rightText = rightText;
        this.contentRoot = contentRoot;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.titleBar = titleBar;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root view gets no layout params from the inflater; whoever adds it to a
     * container must supply them.
     */
    @NonNull
    public static AcIndexDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, so it returns the layout's own root, which bind
     * needs, rather than the parent. Passing parent still lets it build layout params for the
     * root. When attachToParent is true, parent must be non-null because addView is called on it.
     */
    @NonNull
    public static AcIndexDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(2131492924, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups run in a fixed order and stop at the first failure. For example, if the app bar
     * is found but the back image is not, the message names the back image's id and none of the
     * later views are searched.
     */
    @NonNull
    public static AcIndexDetailBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = 2131296435;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = 2131297796;
            ImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = 2131298011;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131298013;
            RadioButton radioFirst = ViewBindings.findChildViewById(rootView, id);
            if (radioFirst == null) {
                break missingId;
            }

            id = 2131298014;
            RadioButton radioSecond = ViewBindings.findChildViewById(rootView, id);
            if (radioSecond == null) {
                break missingId;
            }

            id = 2131298015;
            RadioButton radioThird = ViewBindings.findChildViewById(rootView, id);
            if (radioThird == null) {
                break missingId;
            }

            id = 2131298016;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = 2131298018;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131298019;
            RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = 2131298023;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131298033;
            TextView leftText = ViewBindings.findChildViewById(rootView, id);
            if (leftText == null) {
                break missingId;
            }

            id = 2131298035;
            TextView rightText = ViewBindings.findChildViewById(rootView, id);
            if (rightText == null) {
                break missingId;
            }

            // The cast comes after twelve lookups have succeeded; a root that is not a
            // ConstraintLayout throws ClassCastException here instead of the missing-view error.
            ConstraintLayout contentRoot = (ConstraintLayout) rootView;

            id = 2131298810;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131298815;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = 2131298917;
            CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (coordinatorLayout == null) {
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

            // Reached only when all seventeen lookups succeeded; the root is passed twice, as
            // rootView and as contentRoot.
            return new AcIndexDetailBinding((ConstraintLayout) rootView, appBarLayout, backImage, titleText,
                    radioFirst, radioSecond, radioThird, radioGroup, subtitleText, headerLayout, iconImage, leftText,
                    rightText, contentRoot, recyclerView, refreshLayout, coordinatorLayout, titleBar, toolbar);
        }
        // id still holds the value set just before the failed lookup; getResourceName turns it
        // into a package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
