/*
 * Binds a layout whose root is a CoordinatorLayout. The root holds an app bar, a toolbar, a title
 * bar, three header text views, a plain top view, a count text, a content LinearLayout, a title
 * text and a RecyclerView inside a RelativeLayout. inflate builds the view tree from a layout
 * resource and hands it to bind. bind looks up every child by ID in a fixed order and calls the
 * constructor only after all of them are found, so a binding made by bind holds every view it
 * names. Callers read the public final fields directly and use getRoot to place the tree.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aries.ui.view.title.TitleBarView;
import com.google.android.material.appbar.AppBarLayout;
import android.widget.LinearLayout;
import com.galbenia.activity.R;

/**
 * Holds direct references to the views of one inflated layout, so callers reach them through
 * fields instead of repeated findViewById calls. Every field is final and set once by the
 * constructor.
 */
public final class IpeMedalRecordLayoutBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ImageView moreImage;

    @NonNull
    public final RecyclerView recycleView;

    @NonNull
    public final RelativeLayout recycleViewLayout;

    /**
     * Refers to the same CoordinatorLayout object as rootView. bind casts the root view once for
     * this field and again for the constructor's first argument, and casting makes no copy, so the
     * two fields are equal under ==.
     */
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final TitleBarView titleBar;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView topTitleText;

    @NonNull
    public final TextView topTimeText;

    @NonNull
    public final TextView topValueText;

    /**
     * Typed as plain View, so bind needs no cast for it and accepts any widget class under that
     * ID.
     */
    @NonNull
    public final View topView;

    @NonNull
    public final TextView countText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Only assigns the arguments and does no lookup or null check of its own. The guarantee that
     * each field is present comes from bind, not from here.
     */
    public IpeMedalRecordLayoutBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
            @NonNull ImageView backImage, @NonNull ImageView moreImage, @NonNull RecyclerView recycleView,
            @NonNull RelativeLayout recycleViewLayout, @NonNull CoordinatorLayout root, @NonNull TitleBarView titleBar,
            @NonNull Toolbar toolbar, @NonNull TextView topTitleText, @NonNull TextView topTimeText,
            @NonNull TextView topValueText, @NonNull View topView, @NonNull TextView countText, @NonNull LinearLayout contentLayout, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.backImage = backImage;
        this.moreImage = moreImage;
        this.recycleView = recycleView;
        this.recycleViewLayout = recycleViewLayout;
        this.root = root;
        this.titleBar = titleBar;
        this.toolbar = toolbar;
        this.topTitleText = topTitleText;
        this.topTimeText = topTimeText;
        this.topValueText = topValueText;
        this.topView = topView;
        this.countText = countText;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }

    /**
     * Returns the root passed to the constructor, typed as CoordinatorLayout to narrow the View
     * return type of ViewBinding.getRoot.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up each required child of rootView by ID, one after another, and constructs the
     * binding only if every lookup returns a view. The order of the nested checks decides which ID
     * is reported: the first missing view in this sequence is named in the exception, even if
     * later views are also absent. For example, if the app bar is present but the back image is
     * absent, the second if fails, id still holds the back image's ID, and that name appears in
     * the message.
     */
    @NonNull
    public static IpeMedalRecordLayoutBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported
        int id;
        // No statement breaks out of this labelled block. A failed null check skips the rest of
        // the nesting, execution leaves the block, and it reaches the throw below.
        missingId:
        {
            id = 2131296435;
            AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, 2131296435);
            if (appbar != null) {
                id = 2131297898;
                ImageView backImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131297898);
                if (backImage != null) {
                    id = 2131297948;
                    ImageView moreImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131297948);
                    if (moreImage != null) {
                        id = 2131298810;
                        RecyclerView recycleView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131298810);
                        if (recycleView != null) {
                            id = 2131298908;
                            RelativeLayout recycleViewLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131298908);
                            if (recycleViewLayout != null) {
                                // The root is not searched for; it is cast directly. A rootView
                                // that is not a CoordinatorLayout therefore fails here with
                                // ClassCastException rather than with the missing-view exception.
                                // This happens only after the five lookups above have succeeded.
                                CoordinatorLayout root = (CoordinatorLayout) rootView;
                                id = 2131299300;
                                TitleBarView titleBar = (TitleBarView) ViewBindings.findChildViewById(rootView, 2131299300);
                                if (titleBar != null) {
                                    id = 2131299314;
                                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, 2131299314);
                                    if (toolbar != null) {
                                        id = 2131299742;
                                        TextView topTitleText = (TextView) ViewBindings.findChildViewById(rootView, 2131299742);
                                        if (topTitleText != null) {
                                            id = 2131299769;
                                            TextView topTimeText = (TextView) ViewBindings.findChildViewById(rootView, 2131299769);
                                            if (topTimeText != null) {
                                                id = 2131300083;
                                                TextView topValueText = (TextView) ViewBindings.findChildViewById(rootView, 2131300083);
                                                if (topValueText != null) {
                                                    id = 2131300270;
                                                    View topView = ViewBindings.findChildViewById(rootView, 2131300270);
                                                    if (topView != null) {
                                                        // From here on, the IDs come from the R class rather
                                                        // than from numeric literals. Each value is still
                                                        // stored in id before its lookup, so the error
                                                        // report stays correct.
                                                        id = R.id.medal_record_count_text;
                                                        TextView countText = (TextView) ViewBindings.findChildViewById(rootView, R.id.medal_record_count_text);
                                                        if (countText != null) {
                                                            id = R.id.medal_record_content_layout;
                                                            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.medal_record_content_layout);
                                                            if (contentLayout != null) {
                                                                id = R.id.medal_record_title_text;
                                                                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.medal_record_title_text);
                                                                if (titleText != null) {
                                                                    // This is reached only when all fourteen child lookups
                                                                    // have succeeded.
                                                                    return new IpeMedalRecordLayoutBinding((CoordinatorLayout) rootView, appbar, backImage, moreImage, recycleView, recycleViewLayout, root, titleBar, toolbar, topTitleText, topTimeText, topValueText, topView, countText, contentLayout, titleText);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message uses the resource name of the ID left in id, which is easier to match
        // against the layout than the raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Creates the view tree with no parent and does not attach it. The caller must add getRoot()
     * to a view hierarchy itself.
     */
    @NonNull
    public static IpeMedalRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent without attaching, so a non-null parent can still supply layout
     * parameters for the root. It then attaches manually only if asked. Passing attachToParent
     * true with a null parent ends in a NullPointerException at addView.
     */
    @NonNull
    public static IpeMedalRecordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(2131493465, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so if a child view is missing, the exception is thrown
        // after the root has already been added to parent.
        return bind(root);
    }
}
