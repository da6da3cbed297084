/*
 * Gives typed access to the views of one inflated layout: a button, a text input, a list, a scroll
 * area, several text views and two divider views. inflate() creates the tree from a layout
 * resource and passes the root to bind(). bind() finds each child by id in a fixed order and hands
 * them to the constructor, after which getRoot() returns the root. Every looked-up view is
 * required, and the first one missing stops binding with an exception naming its id. contentLayout
 * is not looked up at all; it is the root itself, cast again.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Field values are fixed at construction. When built by bind(), rootLayout and contentLayout refer
 * to the same view object.
 */
public final class IpeSnapshotReport1LayoutBinding implements ViewBinding {
    public final Button button;
    /**
     * Nested binding made from the included title view rather than the raw view.
     */
    public final IpeCommonTitlebarLayoutBinding titleBar;
    public final EditText editText;
    public final LinearLayout linearLayout;
    public final TextView text1;
    public final RelativeLayout panelLayout;
    public final ConstraintLayout rootLayout;
    /**
     * Not a separate child: bind() sets this to the root view, so anything done through it also
     * affects rootLayout.
     */
    public final ConstraintLayout contentLayout;
    public final RecyclerView recyclerView;
    public final NestedScrollView scrollView;
    public final TextView text2;
    public final TextView text3;
    public final TextView text4;
    public final TextView text5;
    public final TextView text6;
    public final TextView text7;
    public final TextView text8;
    public final TextView text9;
    /**
     * Typed only as View, so any view class carrying the right id satisfies the lookup for these
     * two dividers.
     */
    public final View divider1;
    public final View divider2;

    /**
     * Arguments are positional and many share the TextView type, so bind() must keep exactly this
     * order or views end up in the wrong fields without any error.
     */
    public IpeSnapshotReport1LayoutBinding(
            ConstraintLayout rootView,
            Button button,
            IpeCommonTitlebarLayoutBinding titleBar,
            EditText editText,
            LinearLayout linearLayout,
            TextView text1,
            RelativeLayout panelLayout,
            ConstraintLayout contentLayout,
            RecyclerView recyclerView,
            NestedScrollView scrollView,
            TextView text2,
            TextView text3,
            TextView text4,
            TextView text5,
            TextView text6,
            TextView text7,
            TextView text8,
            TextView text9,
            View divider1,
            View divider2

    ) {
        // rootView becomes rootLayout, which getRoot() returns.
        this.rootLayout = rootView;
        this.button = button;
        this.titleBar = titleBar;
        this.editText = editText;
        this.linearLayout = linearLayout;
        this.text1 = text1;
        this.panelLayout = panelLayout;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.text9 = text9;
        this.divider1 = divider1;
        this.divider2 = divider2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static IpeSnapshotReport1LayoutBinding inflate(LayoutInflater inflater) {
        // Detached inflate with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    public static IpeSnapshotReport1LayoutBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // attach is forced to false so that bind() receives the inflated root rather than the
        // parent, which LayoutInflater would return when attaching. The parent only supplies
        // layout params.
        View root = inflater.inflate(2131493656, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static IpeSnapshotReport1LayoutBinding bind(View rootView) {
        // Tracks the id currently being looked up, so the failure message names the first missing
        // view.
        int id;
        id = 2131296617;
        Button button = ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = 2131296821;
            // The title is fetched as a plain View and wrapped by the title bar binding before the
            // next lookup. Any exception thrown by that bind propagates out of this method
            // unchanged.
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                IpeCommonTitlebarLayoutBinding titleBar = IpeCommonTitlebarLayoutBinding.bind(title);
                id = 2131296997;
                EditText editText = ViewBindings.findChildViewById(rootView, id);
                if (editText != null) {
                    id = 2131298419;
                    LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
                    if (linearLayout != null) {
                        id = 2131298637;
                        TextView text1 = ViewBindings.findChildViewById(rootView, id);
                        if (text1 != null) {
                            id = 2131298912;
                            RelativeLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
                            if (panelLayout != null) {
                                // No lookup happens here: the root is cast and reused as
                                // contentLayout, and id keeps the panel id from the previous step.
                                // A root that is not a ConstraintLayout fails with
                                // ClassCastException at this point, before the remaining lookups
                                // run.
                                ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                                id = 2131298949;
                                // The lookup chain resumes from the root, so the list is found
                                // anywhere under it, not only inside contentLayout.
                                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                                if (recyclerView != null) {
                                    id = 2131299000;
                                    NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                                    if (scrollView != null) {
                                        id = 2131299297;
                                        TextView text2 = ViewBindings.findChildViewById(rootView, id);
                                        if (text2 != null) {
                                            id = 2131299566;
                                            TextView text3 = ViewBindings.findChildViewById(rootView, id);
                                            if (text3 != null) {
                                                id = 2131299608;
                                                TextView text4 = ViewBindings.findChildViewById(rootView, id);
                                                if (text4 != null) {
                                                    id = 2131299673;
                                                    TextView text5 = ViewBindings.findChildViewById(rootView, id);
                                                    if (text5 != null) {
                                                        id = 2131299768;
                                                        TextView text6 = ViewBindings.findChildViewById(rootView, id);
                                                        if (text6 != null) {
                                                            id = 2131300028;
                                                            TextView text7 = ViewBindings.findChildViewById(rootView, id);
                                                            if (text7 != null) {
                                                                id = 2131300030;
                                                                TextView text8 = ViewBindings.findChildViewById(rootView, id);
                                                                if (text8 != null) {
                                                                    id = 2131300056;
                                                                    TextView text9 = ViewBindings.findChildViewById(rootView, id);
                                                                    if (text9 != null) {
                                                                        id = 2131300279;
                                                                        // The divider lookups come last. A layout lacking
                                                                        // only the second divider still fails, but only
                                                                        // after every other view has been found, and the
                                                                        // message reports that divider's id.
                                                                        View divider1 = ViewBindings.findChildViewById(rootView, id);
                                                                        if (divider1 != null) {
                                                                            id = 2131300282;
                                                                            View divider2 = ViewBindings.findChildViewById(rootView, id);
                                                                            if (divider2 != null) {
                                                                                // The root is cast a second time for rootLayout, and
                                                                                // both casts yield the same object.
                                                                                return new IpeSnapshotReport1LayoutBinding(
                                                                                        (ConstraintLayout) rootView,
                                                                                        button,
                                                                                        titleBar,
                                                                                        editText,
                                                                                        linearLayout,
                                                                                        text1,
                                                                                        panelLayout,
                                                                                        contentLayout,
                                                                                        recyclerView,
                                                                                        scrollView,
                                                                                        text2,
                                                                                        text3,
                                                                                        text4,
                                                                                        text5,
                                                                                        text6,
                                                                                        text7,
                                                                                        text8,
                                                                                        text9,
                                                                                        divider1,
                                                                                        divider2
                                                                                );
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
            }
        }
        // Reached from any null lookup. getResourceName converts the last id into its
        // package:type/entry name.
        String resourceName = rootView.getResources().getResourceName(id);
        // Binding fails with a NullPointerException, and no partial binding is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
