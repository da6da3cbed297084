/*
 * Holds typed references to the radio buttons, radio groups and two labels of the
 * pop_industry_fliter layout, so callers reach them without their own lookups. An instance comes
 * from either inflate overload, which inflates the layout and passes its root to bind, or from
 * calling bind on a root inflated elsewhere. bind resolves all nineteen IDs one after another and
 * builds the instance only when every one is found; otherwise it throws, so every public field of
 * a constructed instance is non-null. The class keeps no state beyond these final references and
 * sets no checked state or listener on any view.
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

public final class PopIndustryFliterBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; bind casts the root it receives to LinearLayout, so the
     * layout's top element must be a LinearLayout or bind ends in ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadioButton industryDataDefault;

    /**
     * Bound as a RadioGroup from industry_data_layout; the RadioButton fields whose names share
     * the industryData prefix are separate references, each looked up on its own.
     */
    @NonNull
    public final RadioGroup industryDataLayout;

    @NonNull
    public final RadioButton industryDataNo;

    @NonNull
    public final RadioButton industryDataYes;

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
     * TextView found under pop_fliter_data_label; PopMapSourceStandardTextBinding binds an ID of
     * the same name, but there it is the root itself rather than a child.
     */
    @NonNull
    public final TextView popFliterDataLabel;

    /**
     * pop_title is the last ID checked in bind, so a missing title is reported only after all
     * eighteen other views were found.
     */
    @NonNull
    public final TextView popTitle;

    /**
     * Private, so instances come only from bind, which passes views it has already checked for
     * null; the parameters follow the same order as the fields and the lookups.
     */
    private PopIndustryFliterBinding(@NonNull LinearLayout rootView,
            @NonNull RadioButton industryDataDefault, @NonNull RadioGroup industryDataLayout,
            @NonNull RadioButton industryDataNo, @NonNull RadioButton industryDataYes,
            @NonNull RadioButton industryIndustry1, @NonNull RadioButton industryIndustry2,
            @NonNull RadioButton industryIndustry3, @NonNull RadioButton industryIndustryAll,
            @NonNull RadioGroup industryIndustryLayout,
            @NonNull RadioButton industryOverDefault, @NonNull RadioGroup industryOverLayout,
            @NonNull RadioButton industryOverNo, @NonNull RadioButton industryOverYes,
            @NonNull RadioGroup industryReformLayout, @NonNull RadioButton industryReformNo,
            @NonNull RadioButton industryReformOver, @NonNull RadioButton industryReformYes,
            @NonNull TextView popFliterDataLabel, @NonNull TextView popTitle) {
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
        this.popTitle = popTitle;
    }

    /**
     * Returns the same root that was passed to bind, already typed as LinearLayout so callers need
     * no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and is not
     * attached; the caller must add getRoot() to a view hierarchy itself.
     */
    @NonNull
    public static PopIndustryFliterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used to supply layout params during inflation and, when attachToParent is
     * true, as the target of addView, so true requires a non-null parent.
     */
    @NonNull
    public static PopIndustryFliterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's own root rather than parent; bind
        // needs that root, and with true it would get parent instead and search for the IDs from
        // there.
        View root = inflater.inflate(R.layout.pop_industry_fliter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child by ID in name order and passes them to the constructor; the
     * labeled block lets any failed lookup skip straight past the return to the error path.
     */
    @NonNull
    public static PopIndustryFliterBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before searching, so a break leaves id holding the first
        // missing view. Example: if industry_data_default and industry_data_layout are found but
        // industry_data_no is not, the block exits at the third check, the later sixteen IDs are
        // never searched, and the message ends with the resource name of industry_data_no.
        missingId: {
            id = R.id.industry_data_default;
            // findChildViewById searches the root's descendants and returns null when no view has
            // this ID; a view of another type under this ID would instead fail the cast to
            // RadioButton with ClassCastException.
            RadioButton industryDataDefault = ViewBindings.findChildViewById(rootView, id);
            if (industryDataDefault == null) {
                break missingId;
            }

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

            id = R.id.pop_title;
            TextView popTitle = ViewBindings.findChildViewById(rootView, id);
            if (popTitle == null) {
                break missingId;
            }

            // Reached only after all nineteen lookups succeeded; the LinearLayout cast happens
            // here, after the lookups, so a wrong root type surfaces as ClassCastException rather
            // than the missing-view message.
            return new PopIndustryFliterBinding((LinearLayout) rootView, industryDataDefault,
                    industryDataLayout, industryDataNo, industryDataYes, industryIndustry1,
                    industryIndustry2, industryIndustry3, industryIndustryAll, industryIndustryLayout,
                    industryOverDefault, industryOverLayout, industryOverNo, industryOverYes,
                    industryReformLayout, industryReformNo, industryReformOver, industryReformYes,
                    popFliterDataLabel, popTitle);
        }
        // getResourceName turns the integer ID into its package:type/entry form, such as something
        // ending in id/pop_title, so the exception names the view instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // No partial binding is ever returned; the caller gets either a fully resolved instance or
        // this NullPointerException with the resource name appended.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
