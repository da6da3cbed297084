/*
 * Binds layout_industry_fliter, a LinearLayout root holding four RadioGroups, thirteen
 * RadioButtons and one TextView. bind resolves all eighteen children by id in the order the fields
 * are declared, and the first one missing ends the search with a NullPointerException naming it,
 * so a binding is built only when every child exists. Nothing here ties a RadioButton to its
 * RadioGroup or sets any checked state; the fields just expose the inflated views.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class LayoutIndustryFliterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadioButton industryDataDefault;

    /**
     * Like the other three RadioGroup fields, found by its own id search rather than through its
     * buttons, so bind does not confirm which buttons sit inside it.
     */
    @NonNull
    public final RadioGroup industryDataLayout;

    @NonNull
    public final RadioButton industryDataNo;

    @NonNull
    public final RadioButton industryDataYes;

    /**
     * The four industry_industry buttons are looked up one after another in bind, with the all
     * button last of the four.
     */
    @NonNull
    public final RadioButton industryIndustry1;

    @NonNull
    public final RadioButton industryIndustry2;

    @NonNull
    public final RadioButton industryIndustry3;

    @NonNull
    public final RadioButton industryIndustryAll;

    @NonNull
    public final RadioGroup industryIndustryLayout;

    @NonNull
    public final RadioButton industryOverDefault;

    @NonNull
    public final RadioGroup industryOverLayout;

    @NonNull
    public final RadioButton industryOverNo;

    @NonNull
    public final RadioButton industryOverYes;

    @NonNull
    public final RadioGroup industryReformLayout;

    @NonNull
    public final RadioButton industryReformNo;

    @NonNull
    public final RadioButton industryReformOver;

    @NonNull
    public final RadioButton industryReformYes;

    /**
     * The only non-radio child, and the last lookup in bind, so it is reported missing only when
     * all seventeen radio views were found.
     */
    @NonNull
    public final TextView popFliterDataLabel;

    /**
     * Private, so instances come only from bind after all eighteen lookups returned non-null
     * views; because many neighbouring parameters share the RadioButton type, a swapped argument
     * in bind's return would still compile, so the two orders must be kept in step.
     */
    private LayoutIndustryFliterBinding(@NonNull LinearLayout rootView,
            @NonNull RadioButton industryDataDefault, @NonNull RadioGroup industryDataLayout,
            @NonNull RadioButton industryDataNo, @NonNull RadioButton industryDataYes,
            @NonNull RadioButton industryIndustry1, @NonNull RadioButton industryIndustry2,
            @NonNull RadioButton industryIndustry3, @NonNull RadioButton industryIndustryAll,
            @NonNull RadioGroup industryIndustryLayout, @NonNull RadioButton industryOverDefault,
            @NonNull RadioGroup industryOverLayout, @NonNull RadioButton industryOverNo,
            @NonNull RadioButton industryOverYes, @NonNull RadioGroup industryReformLayout,
            @NonNull RadioButton industryReformNo, @NonNull RadioButton industryReformOver,
            @NonNull RadioButton industryReformYes, @NonNull TextView popFliterDataLabel) {
        this.rootView = rootView;
        this.industryDataDefault = industryDataDefault;
        this.industryDataLayout = industryDataLayout;
        this.industryDataNo = industryDataNo;
        this.industryDataYes = industryDataYes;
        this.industryIndustry1 = industryIndustry1;
        this.industryIndustry2 = industryIndustry2;
        this.industryIndustry3 = industryIndustry3;
        this.industryIndustryAll = industryIndustryAll;
        this.industryIndustryLayout = industryIndustryLayout;
        this.industryOverDefault = industryOverDefault;
        this.industryOverLayout = industryOverLayout;
        this.industryOverNo = industryOverNo;
        this.industryOverYes = industryOverYes;
        this.industryReformLayout = industryReformLayout;
        this.industryReformNo = industryReformNo;
        this.industryReformOver = industryReformOver;
        this.industryReformYes = industryReformYes;
        this.popFliterDataLabel = popFliterDataLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutIndustryFliterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutIndustryFliterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed with attachToRoot false so its layout params apply to the root, and the
        // explicit addView below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_industry_fliter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutIndustryFliterBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        // Example: if industry_over_layout is missing, the ten earlier lookups succeed, id is set
        // to R.id.industry_over_layout, the break jumps past the return, and the message names
        // that resource; the seven later ids are never searched.
        missingId: {
            id = R.id.industry_data_default;
            RadioButton industryDataDefault = ViewBindings.findChildViewById(rootView, id);
            if (industryDataDefault == null) {
                break missingId;
            }

            // Each lookup reassigns id before searching, which is what lets the code after the
            // block report the correct name.
            id = R.id.industry_data_layout;
            RadioGroup industryDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (industryDataLayout == null) {
                break missingId;
            }

            id = R.id.industry_data_no;
            RadioButton industryDataNo = ViewBindings.findChildViewById(rootView, id);
            if (industryDataNo == null) {
                break missingId;
            }

            id = R.id.industry_data_yes;
            RadioButton industryDataYes = ViewBindings.findChildViewById(rootView, id);
            if (industryDataYes == null) {
                break missingId;
            }

            id = R.id.industry_industry_1;
            RadioButton industryIndustry1 = ViewBindings.findChildViewById(rootView, id);
            if (industryIndustry1 == null) {
                break missingId;
            }

            id = R.id.industry_industry_2;
            RadioButton industryIndustry2 = ViewBindings.findChildViewById(rootView, id);
            if (industryIndustry2 == null) {
                break missingId;
            }

            id = R.id.industry_industry_3;
            RadioButton industryIndustry3 = ViewBindings.findChildViewById(rootView, id);
            if (industryIndustry3 == null) {
                break missingId;
            }

            id = R.id.industry_industry_all;
            RadioButton industryIndustryAll = ViewBindings.findChildViewById(rootView, id);
            if (industryIndustryAll == null) {
                break missingId;
            }

            // Checked after its four buttons, so a missing button is reported before a missing
            // group.
            id = R.id.industry_industry_layout;
            RadioGroup industryIndustryLayout = ViewBindings.findChildViewById(rootView, id);
            if (industryIndustryLayout == null) {
                break missingId;
            }

            id = R.id.industry_over_default;
            RadioButton industryOverDefault = ViewBindings.findChildViewById(rootView, id);
            if (industryOverDefault == null) {
                break missingId;
            }

            id = R.id.industry_over_layout;
            RadioGroup industryOverLayout = ViewBindings.findChildViewById(rootView, id);
            if (industryOverLayout == null) {
                break missingId;
            }

            id = R.id.industry_over_no;
            RadioButton industryOverNo = ViewBindings.findChildViewById(rootView, id);
            if (industryOverNo == null) {
                break missingId;
            }

            id = R.id.industry_over_yes;
            RadioButton industryOverYes = ViewBindings.findChildViewById(rootView, id);
            if (industryOverYes == null) {
                break missingId;
            }

            id = R.id.industry_reform_layout;
            RadioGroup industryReformLayout = ViewBindings.findChildViewById(rootView, id);
            if (industryReformLayout == null) {
                break missingId;
            }

            id = R.id.industry_reform_no;
            RadioButton industryReformNo = ViewBindings.findChildViewById(rootView, id);
            if (industryReformNo == null) {
                break missingId;
            }

            id = R.id.industry_reform_over;
            RadioButton industryReformOver = ViewBindings.findChildViewById(rootView, id);
            if (industryReformOver == null) {
                break missingId;
            }

            id = R.id.industry_reform_yes;
            RadioButton industryReformYes = ViewBindings.findChildViewById(rootView, id);
            if (industryReformYes == null) {
                break missingId;
            }

            id = R.id.pop_fliter_data_label;
            TextView popFliterDataLabel = ViewBindings.findChildViewById(rootView, id);
            if (popFliterDataLabel == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all eighteen children are found, so a
            // wrong root type surfaces as ClassCastException, not as a missing-view error.
            return new LayoutIndustryFliterBinding((LinearLayout) rootView, industryDataDefault,
                    industryDataLayout, industryDataNo, industryDataYes, industryIndustry1,
                    industryIndustry2, industryIndustry3, industryIndustryAll,
                    industryIndustryLayout, industryOverDefault, industryOverLayout, industryOverNo,
                    industryOverYes, industryReformLayout, industryReformNo, industryReformOver,
                    industryReformYes, popFliterDataLabel);
        }
        // id here always holds the id whose lookup returned null, since every path reaching this
        // line left the block through a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
