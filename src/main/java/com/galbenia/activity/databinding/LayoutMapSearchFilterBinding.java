/*
 * Wraps the layout_map_search_filter layout, a RelativeLayout root holding cancel and confirm
 * buttons, a title frame, a grid, a divider line, area containers and three labels. Inflation and
 * bind work as in the other bindings here: one inflate overload delegates to the other, which
 * hands the root to bind. bind checks every required child in a fixed order and stops at the first
 * one missing. A returned binding therefore has every field filled.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class LayoutMapSearchFilterBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final Button btnCancel;

    public final Button btnConfirm;

    public final FrameLayout frameTitle;

    public final GridView gvGridiew;

    public final View line;

    /**
     * 筛选区域：搜索弹框里的筛选item条目
     */
    public final RelativeLayout rlArea;

    /**
     * A child container found by id. This is not the root, unlike rlSearchView.
     */
    public final RelativeLayout rlSearchArea;

    /**
     * The same object as rootView and getRoot, not a separate child.
     */
    public final RelativeLayout rlSearchView;

    public final TextView tvArea;

    public final TextView tvChoice;

    public final TextView tvIndex;

    private LayoutMapSearchFilterBinding(RelativeLayout rootView, Button btnCancel, Button btnConfirm,
            FrameLayout frameTitle, GridView gvGridiew, View line, RelativeLayout rlArea,
            RelativeLayout rlSearchArea, RelativeLayout rlSearchView, TextView tvArea, TextView tvChoice,
            TextView tvIndex) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.frameTitle = frameTitle;
        this.gvGridiew = gvGridiew;
        this.line = line;
        this.rlArea = rlArea;
        this.rlSearchArea = rlSearchArea;
        this.rlSearchView = rlSearchView;
        this.tvArea = tvArea;
        this.tvChoice = tvChoice;
        this.tvIndex = tvIndex;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Detached inflation. The root gets no parent layout params and is not added anywhere.
     */
    public static LayoutMapSearchFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutMapSearchFilterBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is applied by hand after inflating rather than passed to the inflater.
        // That way the inflated layout root, not the parent, is what bind receives.
        View root = inflater.inflate(R.layout.layout_map_search_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutMapSearchFilterBinding bind(View rootView) {
        int id;
        // Ten child lookups run in this order, each setting id first. If, for example, btn_confirm
        // is missing, id still equals R.id.btn_confirm at the break, and the lookups from
        // frame_title on never run.
        missingId: {
            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.frame_title;
            FrameLayout frameTitle = ViewBindings.findChildViewById(rootView, id);
            if (frameTitle == null) {
                break missingId;
            }

            id = R.id.gv_gridiew;
            GridView gvGridiew = ViewBindings.findChildViewById(rootView, id);
            if (gvGridiew == null) {
                break missingId;
            }

            id = R.id.line;
            // Typed as plain View, so any widget with the id line satisfies the lookup.
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.rl_area;
            RelativeLayout rlArea = ViewBindings.findChildViewById(rootView, id);
            if (rlArea == null) {
                break missingId;
            }

            id = R.id.rl_search_area;
            RelativeLayout rlSearchArea = ViewBindings.findChildViewById(rootView, id);
            if (rlSearchArea == null) {
                break missingId;
            }

            // Placed between lookups but does not touch id. If tv_area is later missing, the error
            // still names tv_area. The cast throws if the root is not a RelativeLayout.
            RelativeLayout rlSearchView = (RelativeLayout) rootView;

            id = R.id.tv_area;
            TextView tvArea = ViewBindings.findChildViewById(rootView, id);
            if (tvArea == null) {
                break missingId;
            }

            id = R.id.tv_choice;
            TextView tvChoice = ViewBindings.findChildViewById(rootView, id);
            if (tvChoice == null) {
                break missingId;
            }

            id = R.id.tv_index;
            TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvIndex == null) {
                break missingId;
            }

            return new LayoutMapSearchFilterBinding((RelativeLayout) rootView, btnCancel, btnConfirm, frameTitle,
                    gvGridiew, line, rlArea, rlSearchArea, rlSearchView, tvArea, tvChoice, tvIndex);
        }
        // Only reached by a break. The id left from the failed step is resolved to its resource
        // name and reported in the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
