/*
 * Holds the views of a list item layout rooted in a ConstraintLayout: two Guidelines and the
 * TextViews tvCityName, tvDisposeMode and tvProjectName. inflate builds the view tree and passes
 * it to bind. bind checks every child before constructing the binding, so a returned binding never
 * has a null field.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeCaseListItemLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * The Guidelines are looked up and required just like the TextViews, so a layout edit that
     * removes either one makes bind throw.
     */
    public final Guideline guideline;
    public final Guideline guideline2;
    public final TextView tvCityName;
    public final TextView tvDisposeMode;
    public final TextView tvProjectName;

    private IpeCaseListItemLayoutBinding(ConstraintLayout rootView,
                                         Guideline guideline,
                                         Guideline guideline2,
                                         TextView tvCityName,
                                         TextView tvDisposeMode,
                                         TextView tvProjectName) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.guideline2 = guideline2;
        this.tvCityName = tvCityName;
        this.tvDisposeMode = tvDisposeMode;
        this.tvProjectName = tvProjectName;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static IpeCaseListItemLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IpeCaseListItemLayoutBinding inflate(LayoutInflater inflater,
                                                       ViewGroup parent,
                                                       boolean attachToParent) {
        // Inflating against the parent with attach set to false gives the root the parent's layout
        // params. The optional addView then attaches it exactly once.
        View root = inflater.inflate(R.layout.ipe_case_list_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IpeCaseListItemLayoutBinding bind(View rootView) {
        // The lookups run guideline, guideline2, tv_city_name, tv_dispose_mode, tv_project_name,
        // and id is overwritten before each, so when the chain of checks ends early it still holds
        // the id that failed. For example, if every view is found except tv_dispose_mode, the
        // message names tv_dispose_mode.
        int id = R.id.guideline;
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
        if (guideline != null) {
            id = R.id.guideline2;
            Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline2 != null) {
                id = R.id.tv_city_name;
                TextView tvCityName = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvCityName != null) {
                    id = R.id.tv_dispose_mode;
                    TextView tvDisposeMode = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvDisposeMode != null) {
                        id = R.id.tv_project_name;
                        TextView tvProjectName = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvProjectName != null) {
                            return new IpeCaseListItemLayoutBinding((ConstraintLayout) rootView,
                                    guideline, guideline2, tvCityName, tvDisposeMode, tvProjectName);
                        }
                    }
                }
            }
        }
        // Reached only when a required child is null; getResourceName turns the numeric id into
        // its full resource name for the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
