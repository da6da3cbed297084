/*
 * Binds a ConstraintLayout-rooted list layout, with a title bar, four text views, a ViewPager2, a
 * list and a refresh layout, to typed references. inflate builds the tree and calls bind. bind
 * checks seven children in order and throws on the first missing one, then looks up the list and
 * refresh layout without any check. For that reason recyclerView and refreshLayout may hold null
 * while every other field is non-null.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.mobile.auth.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class IpeReductionPlasticListLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final RelativeLayout relativeLayout;

    /**
     * Sub-binding built from the child with the title ID, through which the title bar's own views
     * are reached.
     */
    public final IpeCommonTitlebarLayoutBinding titleBar;

    public final TextView textView1;

    public final TextView textView2;

    public final TextView textView3;

    public final TextView textView4;

    public final ViewPager2 viewPager;

    /**
     * Set from an unchecked lookup, so it is null when no descendant has that ID.
     */
    public final SwipeRecyclerView recyclerView;

    /**
     * Also set from an unchecked lookup, so it can be null in the same way as recyclerView.
     */
    public final SmartRefreshLayout refreshLayout;

    public IpeReductionPlasticListLayoutBinding(ConstraintLayout constraintLayout, RelativeLayout relativeLayout, IpeCommonTitlebarLayoutBinding ipeCommonTitlebarLayoutBinding, TextView textView, TextView textView2, TextView textView3, TextView textView4, ViewPager2 viewPager2, SwipeRecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        this.rootView = constraintLayout;
        this.relativeLayout = relativeLayout;
        this.titleBar = ipeCommonTitlebarLayoutBinding;
        this.textView1 = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.viewPager = viewPager2;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Nested lookups run in order, each only after the previous one succeeded, with i tracking the
     * ID in progress for the error message.
     */
    public static IpeReductionPlasticListLayoutBinding bind(View view) {
        // i keeps the ID of the view being looked up so a missing one can be reported
        int i = 2131298906;
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
        if (relativeLayout != null) {
            i = R.id.title;
            View titleView = ViewBindings.findChildViewById(view, i);
            if (titleView != null) {
                // The title child is wrapped in its own binding before the text views are checked.
                IpeCommonTitlebarLayoutBinding bind = IpeCommonTitlebarLayoutBinding.bind(titleView);
                i = 2131299596;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = 2131299626;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        i = 2131299722;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView3 != null) {
                            i = 2131299981;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView4 != null) {
                                i = 2131300265;
                                ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, i);
                                if (viewPager2 != null) {
                                    // These two lookups use named IDs and skip the null check, so
                                    // a missing list or refresh layout does not throw; the null is
                                    // passed on to the constructor.
                                    SwipeRecyclerView recyclerView = (SwipeRecyclerView) ViewBindings.findChildViewById(view, R.id.reduction_plastic_list_recycler);
                                    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, R.id.reduction_plastic_list_refresh);
                                    // Casting view to ConstraintLayout here throws
                                    // ClassCastException if the root is another type.
                                    return new IpeReductionPlasticListLayoutBinding((ConstraintLayout) view, relativeLayout, bind, textView, textView2, textView3, textView4, viewPager2, recyclerView, refreshLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only if one of the seven checked lookups returned null. The two unchecked
        // lookups never lead here; for example, if only the ViewPager2 is missing, i holds its ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static IpeReductionPlasticListLayoutBinding inflate(LayoutInflater layoutInflater) {
        // No parent, so the root gets no parent-derived layout params and is not attached.
        return inflate(layoutInflater, null, false);
    }

    public static IpeReductionPlasticListLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated with attachToRoot false; the parent, if given, only shapes layout params, and
        // the addView below does the attaching.
        View inflate = layoutInflater.inflate(2131493559, viewGroup, false);
        // A true z with a null viewGroup makes addView throw.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
