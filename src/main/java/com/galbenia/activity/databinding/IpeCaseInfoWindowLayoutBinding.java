/*
 * Holds the views of a layout rooted in a FrameLayout: four TextViews and a plain View, viewLine.
 * Both inflate overloads end in bind, which finds each child by id in a fixed order and stops at
 * the first one missing. It builds the binding only when all five are found. Each instance keeps
 * only the views passed to it.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeCaseInfoWindowLayoutBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView tvDetail;
    public final TextView tvDisposeMode;
    public final TextView tvExecuteNgo;
    public final TextView tvProjectName;
    public final View viewLine;

    /**
     * Private, so every instance comes from bind after all five children were found; the fields
     * are set once and never reassigned.
     */
    private IpeCaseInfoWindowLayoutBinding(FrameLayout rootView,
                                           TextView tvDetail,
                                           TextView tvDisposeMode,
                                           TextView tvExecuteNgo,
                                           TextView tvProjectName,
                                           View viewLine) {
        this.rootView = rootView;
        this.tvDetail = tvDetail;
        this.tvDisposeMode = tvDisposeMode;
        this.tvExecuteNgo = tvExecuteNgo;
        this.tvProjectName = tvProjectName;
        this.viewLine = viewLine;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static IpeCaseInfoWindowLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IpeCaseInfoWindowLayoutBinding inflate(LayoutInflater inflater,
                                                         ViewGroup parent,
                                                         boolean attachToParent) {
        // The parent is passed only for layout params, and attaching happens on the next lines
        // when asked. A true flag with a null parent therefore fails at addView.
        View root = inflater.inflate(R.layout.ipe_case_info_window_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups run in the order tv_detail, tv_dispose_mode, tv_execute_ngo, tv_project_name,
     * view_line, and id is overwritten before each one. If the first three are found and
     * tv_project_name is not, id still names tv_project_name when control falls through to the
     * throw.
     */
    public static IpeCaseInfoWindowLayoutBinding bind(View rootView) {
        int id = R.id.tv_detail;
        TextView tvDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvDetail != null) {
            id = R.id.tv_dispose_mode;
            TextView tvDisposeMode = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDisposeMode != null) {
                id = R.id.tv_execute_ngo;
                TextView tvExecuteNgo = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvExecuteNgo != null) {
                    id = R.id.tv_project_name;
                    TextView tvProjectName = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvProjectName != null) {
                        id = R.id.view_line;
                        // viewLine is kept as a plain View with no cast, so a view of any type
                        // with this id is accepted.
                        View viewLine = ViewBindings.findChildViewById(rootView, id);
                        if (viewLine != null) {
                            return new IpeCaseInfoWindowLayoutBinding((FrameLayout) rootView, tvDetail, tvDisposeMode, tvExecuteNgo, tvProjectName, viewLine);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
