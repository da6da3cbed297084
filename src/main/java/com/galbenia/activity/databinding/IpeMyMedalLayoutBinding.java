/*
 * Binds a layout with a CoordinatorLayout root containing an app bar, toolbar, title bar, several
 * image and text views, a PartClickImageView, and a RecyclerView inside a RelativeLayout. bind
 * makes fifteen null-checked child lookups one after another and casts the root. It then looks up
 * three more text and image views without checking them and passes everything to the constructor.
 * inflate creates the tree from a layout resource and delegates to bind.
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
import com.galbenia.activity.widget.PartClickImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.galbenia.activity.R;

public final class IpeMyMedalLayoutBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ImageView ipeMyMedalShareImage;

    @NonNull
    public final ImageView ipeMyMedalTabImage;

    @NonNull
    public final ImageView moreImage;

    /**
     * bind casts the view under this ID to the app's PartClickImageView, so a plain ImageView
     * there would fail with ClassCastException.
     */
    @NonNull
    public final PartClickImageView moreImage2;

    @NonNull
    public final RecyclerView recycleView;

    @NonNull
    public final RelativeLayout recycleViewLayout;

    /**
     * The same object as rootView, obtained by casting the root inside bind.
     */
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final TextView showTitleText;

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

    @NonNull
    public final View topView;

    /**
     * This field and the next two are filled by lookups that bind does not check. They hold null
     * if the layout has no view with the matching ID, unlike the other fields, which bind fills
     * only with found views.
     */
    @NonNull
    public final TextView scoreText;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final TextView countText;

    /**
     * Only stores the arguments. Null checks happen in bind, which passes every checked view
     * followed by the three unchecked ones in this order.
     */
    public IpeMyMedalLayoutBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
            @NonNull ImageView backImage, @NonNull ImageView ipeMyMedalShareImage,
            @NonNull ImageView ipeMyMedalTabImage, @NonNull ImageView moreImage, @NonNull PartClickImageView moreImage2,
            @NonNull RecyclerView recycleView, @NonNull RelativeLayout recycleViewLayout,
            @NonNull CoordinatorLayout root, @NonNull TextView showTitleText, @NonNull TitleBarView titleBar,
            @NonNull Toolbar toolbar, @NonNull TextView topTitleText, @NonNull TextView topTimeText,
            @NonNull TextView topValueText, @NonNull View topView, @NonNull TextView scoreText, @NonNull ImageView thirdImage, @NonNull TextView countText) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.backImage = backImage;
        this.ipeMyMedalShareImage = ipeMyMedalShareImage;
        this.ipeMyMedalTabImage = ipeMyMedalTabImage;
        this.moreImage = moreImage;
        this.moreImage2 = moreImage2;
        this.recycleView = recycleView;
        this.recycleViewLayout = recycleViewLayout;
        this.root = root;
        this.showTitleText = showTitleText;
        this.titleBar = titleBar;
        this.toolbar = toolbar;
        this.topTitleText = topTitleText;
        this.topTimeText = topTimeText;
        this.topValueText = topValueText;
        this.topView = topView;
        this.scoreText = scoreText;
        this.thirdImage = thirdImage;
        this.countText = countText;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up fifteen views under nested null checks in the order written, so the first missing
     * one in that order is the one reported. Each check sets id just before its lookup. For
     * example, if every view up to the toolbar is found but the toolbar is missing, id holds the
     * toolbar's ID when control reaches the throw.
     */
    @NonNull
    public static IpeMyMedalLayoutBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported
        int id;
        missingId:
        {
            id = 2131296435;
            AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, 2131296435);
            if (appbar != null) {
                id = 2131297898;
                ImageView backImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131297898);
                if (backImage != null) {
                    id = 2131297908;
                    ImageView ipeMyMedalShareImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131297908);
                    if (ipeMyMedalShareImage != null) {
                        id = 2131297914;
                        ImageView ipeMyMedalTabImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131297914);
                        if (ipeMyMedalTabImage != null) {
                            id = 2131297943;
                            ImageView moreImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131297943);
                            if (moreImage != null) {
                                id = 2131297948;
                                // Follows the same cast-then-check pattern as the other lookups,
                                // but casts to the app's own view type.
                                PartClickImageView moreImage2 = (PartClickImageView) ViewBindings.findChildViewById(rootView, 2131297948);
                                if (moreImage2 != null) {
                                    id = 2131298810;
                                    RecyclerView recycleView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131298810);
                                    if (recycleView != null) {
                                        id = 2131298908;
                                        RelativeLayout recycleViewLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131298908);
                                        if (recycleViewLayout != null) {
                                            // The root is cast, not searched. This happens only
                                            // after the first eight lookups succeed, so a root of
                                            // the wrong type raises ClassCastException only if
                                            // those views exist.
                                            CoordinatorLayout root = (CoordinatorLayout) rootView;
                                            id = 2131299296;
                                            TextView showTitleText = (TextView) ViewBindings.findChildViewById(rootView, 2131299296);
                                            if (showTitleText != null) {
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
                                                                        // These three lookups neither update id nor are
                                                                        // checked for null, so their absence never triggers
                                                                        // the exception below. Whatever findChildViewById
                                                                        // returns, view or null, goes into the constructor.
                                                                        TextView scoreText = (TextView) ViewBindings.findChildViewById(rootView, R.id.my_medal_score_text);
                                                                        ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.my_medal_third_image);
                                                                        TextView countText = (TextView) ViewBindings.findChildViewById(rootView, R.id.my_medal_count_text);
                                                                        return new IpeMyMedalLayoutBinding((CoordinatorLayout) rootView, appbar, backImage, ipeMyMedalShareImage, ipeMyMedalTabImage, moreImage, moreImage2, recycleView, recycleViewLayout, root, showTitleText, titleBar, toolbar, topTitleText, topTimeText, topValueText, topView, scoreText, thirdImage, countText);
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
        }
        // id names the checked lookup that returned null; the three unchecked lookups can never be
        // the cause.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent and leaves the root unattached.
     */
    @NonNull
    public static IpeMyMedalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, attaches only when asked, and binds last. A missing view
     * therefore throws after attachment has already happened, and attachToParent true requires a
     * non-null parent.
     */
    @NonNull
    public static IpeMyMedalLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(2131493478, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
