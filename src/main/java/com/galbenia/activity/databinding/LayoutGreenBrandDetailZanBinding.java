/*
 * Binds layout_green_brand_detail_zan, a LinearLayout root holding the same four children as the
 * footer1 binding plus a brand_history_tag TextView. bind looks up six children in a fixed order,
 * stops at the first missing one and throws with its name, and otherwise returns a fully populated
 * binding. idFoot is not looked up but taken from the root itself, so the binding exposes the root
 * view under two fields.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class LayoutGreenBrandDetailZanBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout brandCaiLayout;

    @NonNull
    public final TextView brandDescription;

    @NonNull
    public final TextView brandHistoryTag;

    @NonNull
    public final LinearLayout brandZanLayout;

    @NonNull
    public final CheckBox cbDespise;

    @NonNull
    public final CheckBox cbFocus;

    /**
     * Same object as rootView, assigned in bind, so changes made through idFoot act on the root.
     */
    @NonNull
    public final LinearLayout idFoot;

    private LayoutGreenBrandDetailZanBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout brandCaiLayout, @NonNull TextView brandDescription,
            @NonNull TextView brandHistoryTag, @NonNull LinearLayout brandZanLayout,
            @NonNull CheckBox cbDespise, @NonNull CheckBox cbFocus, @NonNull LinearLayout idFoot) {
        this.rootView = rootView;
        this.brandCaiLayout = brandCaiLayout;
        this.brandDescription = brandDescription;
        this.brandHistoryTag = brandHistoryTag;
        this.brandZanLayout = brandZanLayout;
        this.cbDespise = cbDespise;
        this.cbFocus = cbFocus;
        this.idFoot = idFoot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGreenBrandDetailZanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutGreenBrandDetailZanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; attaching, when requested, is done by addView before
        // bind, so a parent is required whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_green_brand_detail_zan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutGreenBrandDetailZanBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        // Example: with brand_cai_layout and brand_description present but brand_history_tag
        // missing, id moves to R.id.brand_history_tag, the break skips the return, and the message
        // names brand_history_tag; brand_zan_layout, cb_despise and cb_focus are never searched.
        missingId: {
            id = R.id.brand_cai_layout;
            LinearLayout brandCaiLayout = ViewBindings.findChildViewById(rootView, id);
            if (brandCaiLayout == null) {
                break missingId;
            }

            id = R.id.brand_description;
            TextView brandDescription = ViewBindings.findChildViewById(rootView, id);
            if (brandDescription == null) {
                break missingId;
            }

            id = R.id.brand_history_tag;
            TextView brandHistoryTag = ViewBindings.findChildViewById(rootView, id);
            if (brandHistoryTag == null) {
                break missingId;
            }

            id = R.id.brand_zan_layout;
            LinearLayout brandZanLayout = ViewBindings.findChildViewById(rootView, id);
            if (brandZanLayout == null) {
                break missingId;
            }

            id = R.id.cb_despise;
            CheckBox cbDespise = ViewBindings.findChildViewById(rootView, id);
            if (cbDespise == null) {
                break missingId;
            }

            id = R.id.cb_focus;
            CheckBox cbFocus = ViewBindings.findChildViewById(rootView, id);
            if (cbFocus == null) {
                break missingId;
            }

            // The root gets no id check, unlike the children: it is reused directly, so only the
            // LinearLayout cast can fail for it.
            LinearLayout idFoot = (LinearLayout) rootView;

            return new LayoutGreenBrandDetailZanBinding((LinearLayout) rootView, brandCaiLayout,
                    brandDescription, brandHistoryTag, brandZanLayout, cbDespise, cbFocus, idFoot);
        }
        // Reached only through a break, so id is always the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
