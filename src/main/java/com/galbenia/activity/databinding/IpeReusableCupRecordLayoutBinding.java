/*
 * Binds a CoordinatorLayout-rooted layout to typed fields for an app bar, an inner
 * ConstraintLayout, an image, a SwipeRecyclerView, a refresh layout and three text views. The
 * single inflate method creates the tree and passes its root to bind, which checks each required
 * child in order and throws, naming the first one missing. As in the ranking binding, the root
 * fills both rootView and contentLayout, so the two fields are one object.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class IpeReusableCupRecordLayoutBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ConstraintLayout constraintLayout;
    /**
     * Always the same object as rootView, because bind casts the root into this slot.
     */
    @NonNull
    public final CoordinatorLayout contentLayout;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final CoordinatorLayout rootView;
    /**
     * Typed as SwipeRecyclerView, so the view under this id in this layout must be of that type or
     * bind's cast throws ClassCastException.
     */
    @NonNull
    public final SwipeRecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;

    /**
     * bind passes the root in both the first and the seventh positions.
     */
    public IpeReusableCupRecordLayoutBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar, @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull SwipeRecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout, @NonNull CoordinatorLayout contentLayout, @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.constraintLayout = constraintLayout;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.contentLayout = contentLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static IpeReusableCupRecordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root itself, which bind needs.
        View root = inflater.inflate(2131493573, parent, false);
        // With attachToParent true and a null parent, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IpeReusableCupRecordLayoutBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a failure reports the view being sought; if only the
        // second text view is missing, for example, the message names it.
        int id = 2131296435;
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, 2131296435);
        if (appBar != null) {
            id = 2131296793;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131296793);
            if (constraintLayout != null) {
                id = 2131297948;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, 2131297948);
                if (imageView != null) {
                    id = 2131298810;
                    // The app bar, image, list and refresh layout use the same ids as the ranking
                    // binding, but the list here is cast to SwipeRecyclerView.
                    SwipeRecyclerView recyclerView = (SwipeRecyclerView) ViewBindings.findChildViewById(rootView, 2131298810);
                    if (recyclerView != null) {
                        id = 2131298815;
                        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, 2131298815);
                        if (refreshLayout != null) {
                            // The root is cast here with no lookup and no change to id, so a root
                            // of another type throws ClassCastException after five children were
                            // found.
                            CoordinatorLayout contentLayout = (CoordinatorLayout) rootView;
                            id = 2131299670;
                            TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, 2131299670);
                            if (firstText != null) {
                                id = 2131299802;
                                TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, 2131299802);
                                if (secondText != null) {
                                    id = 2131300027;
                                    TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, 2131300027);
                                    if (thirdText != null) {
                                        // contentLayout is passed both as the root and as the
                                        // content layout.
                                        return new IpeReusableCupRecordLayoutBinding(contentLayout, appBar, constraintLayout, imageView, recyclerView, refreshLayout, contentLayout, firstText, secondText, thirdText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a null lookup, with id naming that view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
