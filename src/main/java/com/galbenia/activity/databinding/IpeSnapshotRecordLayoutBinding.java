/*
 * Gives typed access to the views of one inflated screen layout. inflate() builds the view tree
 * from a layout resource and passes its root to bind(), which looks up each child by id and hands
 * them all to the constructor. The fields are final and set once, and getRoot() returns the root
 * so it can be used as the content view. bind() needs every child except the audit-rules text view
 * and otherwise throws, naming the first missing id. The lookups run in a fixed order, and that
 * order decides which id the exception reports.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.mobile.auth.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot(). When built by
 * bind(), every public field refers to a view in the same tree, and all of them are non-null
 * except tvAuditRules.
 */
public final class IpeSnapshotRecordLayoutBinding implements ViewBinding {
    public final AppBarLayout appBar;
    public final ImageView image;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout contentLayout;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final RelativeLayout panelLayout;
    public final CoordinatorLayout coordinatorLayout;
    /**
     * Nested binding for the included title bar. It is built from the view found under R.id.title
     * rather than stored as a plain view reference.
     */
    public final IpeCommonTitlebarLayoutBinding titleBar;
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;
    public final TextView text4;
    public final TextView text5;
    public final TextView text6;

    /**
     * Can be null because bind() looks this view up without a presence check, so callers must test
     * it before use.
     */
    public final TextView tvAuditRules;
    public final TextView text7;

    /**
     * The root comes first, and the last two parameters run text7, tvAuditRules, which is not the
     * field order. bind() passes arguments by position, so swapping two TextView parameters would
     * wire views to the wrong fields without any error.
     */
    public IpeSnapshotRecordLayoutBinding(
            ConstraintLayout rootView,
            AppBarLayout appBar,
            ImageView image,
            ConstraintLayout contentLayout,
            RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout,
            RelativeLayout panelLayout,
            CoordinatorLayout coordinatorLayout,
            IpeCommonTitlebarLayoutBinding titleBar,
            TextView text1,
            TextView text2,
            TextView text3,
            TextView text4,
            TextView text5,
            TextView text6,
            TextView text7, TextView tvAuditRules) {
        this.appBar = appBar;
        this.image = image;
        // The root passed in is stored as rootLayout, which is what getRoot() returns.
        this.rootLayout = rootView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.panelLayout = panelLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.titleBar = titleBar;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.tvAuditRules = tvAuditRules;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static IpeSnapshotRecordLayoutBinding inflate(LayoutInflater inflater) {
        // Builds a detached tree: with no parent there are no container layout params and nothing
        // is added to a hierarchy.
        return inflate(inflater, null, false);
    }

    public static IpeSnapshotRecordLayoutBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates with attach set to false and adds the root by hand afterwards. LayoutInflater
        // returns the parent when attaching, so attaching here would hand bind() the parent and
        // its ConstraintLayout cast would see the wrong view. The parent is still passed so the
        // root gets layout params from it.
        View root = inflater.inflate(2131493655, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static IpeSnapshotRecordLayoutBinding bind(View rootView) {
        // id always holds the id of the most recent lookup. When a lookup fails and control falls
        // out of the nesting, the exception below therefore names the view that was missing.
        int id;
        id = 2131296435;
        // Each step goes deeper only if the previous view was found, so the first null ends the
        // chain. For example, if appBar is found but image is missing, id still holds the image id
        // when the throw runs.
        AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
        if (appBar != null) {
            id = 2131297898;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image != null) {
                id = 2131298402;
                ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                if (contentLayout != null) {
                    id = 2131298810;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        id = 2131298815;
                        SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
                        if (refreshLayout != null) {
                            id = 2131298906;
                            RelativeLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
                            if (panelLayout != null) {
                                id = 2131298917;
                                CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
                                if (coordinatorLayout != null) {
                                    // This id comes from the imported R class rather than a
                                    // literal. The view found here is handed to the title bar
                                    // binding before the text lookups continue.
                                    id = R.id.title;
                                    View title = ViewBindings.findChildViewById(rootView, id);
                                    if (title != null) {
                                        IpeCommonTitlebarLayoutBinding titleBar = IpeCommonTitlebarLayoutBinding.bind(title);
                                        id = 2131299424;
                                        TextView text1 = ViewBindings.findChildViewById(rootView, id);
                                        if (text1 != null) {
                                            id = 2131299462;
                                            TextView text2 = ViewBindings.findChildViewById(rootView, id);
                                            if (text2 != null) {
                                                id = 2131299596;
                                                TextView text3 = ViewBindings.findChildViewById(rootView, id);
                                                if (text3 != null) {
                                                    id = 2131299626;
                                                    TextView text4 = ViewBindings.findChildViewById(rootView, id);
                                                    if (text4 != null) {
                                                        id = 2131299721;
                                                        TextView text5 = ViewBindings.findChildViewById(rootView, id);
                                                        if (text5 != null) {
                                                            id = 2131299722;
                                                            TextView text6 = ViewBindings.findChildViewById(rootView, id);
                                                            if (text6 != null) {
                                                                id = 2131299981;
                                                                TextView text7 = ViewBindings.findChildViewById(rootView, id);
                                                                if (text7 != null) {
                                                                    // This lookup runs after all the required views and
                                                                    // its result is not checked. A missing audit-rules
                                                                    // view therefore gives null here instead of an
                                                                    // exception, and id is not updated for it.
                                                                    TextView tvAuditRules = (TextView) ViewBindings.findChildViewById(rootView, R.id.snapshot_record_audit_rules);
                                                                    // The cast throws ClassCastException if the root
                                                                    // passed in is not a ConstraintLayout.
                                                                    return new IpeSnapshotRecordLayoutBinding(
                                                                            (ConstraintLayout) rootView,
                                                                            appBar,
                                                                            image,
                                                                            contentLayout,
                                                                            recyclerView,
                                                                            refreshLayout,
                                                                            panelLayout,
                                                                            coordinatorLayout,
                                                                            titleBar,
                                                                            text1,
                                                                            text2,
                                                                            text3,
                                                                            text4,
                                                                            text5,
                                                                            text6,
                                                                            text7
                                                                    , tvAuditRules);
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
        // getResourceName turns the failed id into its full package:type/entry name for the
        // message.
        String resourceName = rootView.getResources().getResourceName(id);
        // Binding fails with a NullPointerException carrying that name, and no partly built
        // binding is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
