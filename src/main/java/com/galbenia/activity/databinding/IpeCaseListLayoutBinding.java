/*
 * Holds the views of a list screen rooted in a ConstraintLayout: a top ConstraintLayout, two
 * Guidelines, a RecyclerView, a SmartRefreshLayout and three TextViews. inflate creates the view
 * tree from the layout and hands it to bind. bind looks up each child in turn and returns a
 * binding only when all eight are present. The binding only keeps references to these views and
 * exposes the root through getRoot.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class IpeCaseListLayoutBinding implements ViewBinding {
    public final ConstraintLayout cltTop;
    public final Guideline guideline;
    public final Guideline guideline2;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    /**
     * rootView stays private and is reached through getRoot, which returns it typed as a
     * ConstraintLayout rather than a View.
     */
    private final ConstraintLayout rootView;
    public final TextView tvCityName;
    public final TextView tvDisposeMode;
    public final TextView tvProjectName;

    /**
     * Private, so every instance comes from bind after all eight children were found non-null.
     */
    private IpeCaseListLayoutBinding(ConstraintLayout rootView,
                                     ConstraintLayout cltTop,
                                     Guideline guideline,
                                     Guideline guideline2,
                                     RecyclerView recyclerView,
                                     SmartRefreshLayout refreshLayout,
                                     TextView tvCityName,
                                     TextView tvDisposeMode,
                                     TextView tvProjectName) {
        this.rootView = rootView;
        this.cltTop = cltTop;
        this.guideline = guideline;
        this.guideline2 = guideline2;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvCityName = tvCityName;
        this.tvDisposeMode = tvDisposeMode;
        this.tvProjectName = tvProjectName;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static IpeCaseListLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IpeCaseListLayoutBinding inflate(LayoutInflater inflater,
                                                   ViewGroup parent,
                                                   boolean attachToParent) {
        // A non-null parent lends layout params to the inflated root without attaching it. Passing
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.ipe_case_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IpeCaseListLayoutBinding bind(View rootView) {
        // id is reassigned before each of the eight lookups, from clt_top through tv_project_name,
        // so when a check fails, id names that view and the later views are never looked up. For
        // example, if refreshLayout is missing, the first four lookups succeed, id holds
        // refreshLayout, and the exception names it.
        int id = R.id.clt_top;
        ConstraintLayout cltTop = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (cltTop != null) {
            id = R.id.guideline;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline != null) {
                id = R.id.guideline2;
                Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
                if (guideline2 != null) {
                    id = R.id.recyclerView;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        id = R.id.refreshLayout;
                        // The SmartRefreshLayout cast means a view with this id but of another
                        // type throws ClassCastException rather than the missing-view exception.
                        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
                        if (refreshLayout != null) {
                            id = R.id.tv_city_name;
                            TextView tvCityName = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvCityName != null) {
                                id = R.id.tv_dispose_mode;
                                TextView tvDisposeMode = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvDisposeMode != null) {
                                    id = R.id.tv_project_name;
                                    TextView tvProjectName = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvProjectName != null) {
                                        // The root cast requires the layout's top view to be a
                                        // ConstraintLayout, the type getRoot returns.
                                        return new IpeCaseListLayoutBinding((ConstraintLayout) rootView,
                                                cltTop, guideline, guideline2, recyclerView, refreshLayout, tvCityName, tvDisposeMode, tvProjectName);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
