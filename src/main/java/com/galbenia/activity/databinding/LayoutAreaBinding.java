/*
 * Wraps an inflated layout_area view tree in an object whose final fields hold its required child
 * views, so callers reach them without their own lookups. A caller either calls inflate, which
 * inflates the layout and hands the root to bind, or calls bind directly on a tree it already has.
 * bind looks up all thirteen children by id in a fixed order and builds the binding only when
 * every one is found. Otherwise it throws, naming the first id that was missing. The fields are
 * set once in the private constructor and never change.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.citylist.SideBar;
import com.galbenia.activity.R;

/**
 * View binding for layout/layout_area.xml.
 */
@SuppressWarnings({"unchecked", "deprecation", "all"})
public final class LayoutAreaBinding implements ViewBinding {
    // The top of the tree, kept private and handed out only through getRoot, which is what the
    // ViewBinding contract returns.
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView dialog;

    @NonNull
    public final ImageView ivQu;

    @NonNull
    public final ImageView ivSheng;

    @NonNull
    public final ImageView ivShi;

    @NonNull
    public final LinearLayout llHeader;

    @NonNull
    public final LinearLayout llQu;

    @NonNull
    public final LinearLayout llSheng;

    @NonNull
    public final LinearLayout llShi;

    @NonNull
    public final ListView lvArea;

    @NonNull
    public final SideBar sidrbar;

    @NonNull
    public final TextView tvQu;

    @NonNull
    public final TextView tvSheng;

    @NonNull
    public final TextView tvShi;

    // Only bind calls this, and only after every lookup succeeded, so none of these arguments is
    // null.
    private LayoutAreaBinding(@NonNull RelativeLayout rootView, @NonNull TextView dialog,
            @NonNull ImageView ivQu, @NonNull ImageView ivSheng, @NonNull ImageView ivShi,
            @NonNull LinearLayout llHeader, @NonNull LinearLayout llQu, @NonNull LinearLayout llSheng,
            @NonNull LinearLayout llShi, @NonNull ListView lvArea, @NonNull SideBar sidrbar,
            @NonNull TextView tvQu, @NonNull TextView tvSheng, @NonNull TextView tvShi) {
        this.rootView = rootView;
        this.dialog = dialog;
        this.ivQu = ivQu;
        this.ivSheng = ivSheng;
        this.ivShi = ivShi;
        this.llHeader = llHeader;
        this.llQu = llQu;
        this.llSheng = llSheng;
        this.llShi = llShi;
        this.lvArea = lvArea;
        this.sidrbar = sidrbar;
        this.tvQu = tvQu;
        this.tvSheng = tvSheng;
        this.tvShi = tvShi;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAreaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAreaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false, so the inflater can derive the root's
        // layout params from it without adding the view; the attach, if any, happens in the next
        // step. attachToParent true therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_area, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Attached or not, every path ends in the same id lookups.
        return bind(root);
    }

    @NonNull
    public static LayoutAreaBinding bind(@NonNull View rootView) {
        // On the first missing required view, leaves the block with its id.
        int id;
        missingId: {
            // id is overwritten before each lookup, so after a break it holds exactly the id that
            // failed. If iv_qu and tv_shi are both absent, the block is left at iv_qu, the second
            // lookup, and tv_shi is never searched.
            id = R.id.dialog;
            TextView dialog = ViewBindings.findChildViewById(rootView, id);
            if (dialog == null) {
                break missingId;
            }

            id = R.id.iv_qu;
            ImageView ivQu = ViewBindings.findChildViewById(rootView, id);
            if (ivQu == null) {
                break missingId;
            }

            id = R.id.iv_sheng;
            ImageView ivSheng = ViewBindings.findChildViewById(rootView, id);
            if (ivSheng == null) {
                break missingId;
            }

            id = R.id.iv_shi;
            ImageView ivShi = ViewBindings.findChildViewById(rootView, id);
            if (ivShi == null) {
                break missingId;
            }

            id = R.id.ll_header;
            LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
            if (llHeader == null) {
                break missingId;
            }

            id = R.id.ll_qu;
            LinearLayout llQu = ViewBindings.findChildViewById(rootView, id);
            if (llQu == null) {
                break missingId;
            }

            id = R.id.ll_sheng;
            LinearLayout llSheng = ViewBindings.findChildViewById(rootView, id);
            if (llSheng == null) {
                break missingId;
            }

            id = R.id.ll_shi;
            LinearLayout llShi = ViewBindings.findChildViewById(rootView, id);
            if (llShi == null) {
                break missingId;
            }

            id = R.id.lv_area;
            ListView lvArea = ViewBindings.findChildViewById(rootView, id);
            if (lvArea == null) {
                break missingId;
            }

            id = R.id.sidrbar;
            SideBar sidrbar = ViewBindings.findChildViewById(rootView, id);
            if (sidrbar == null) {
                break missingId;
            }

            id = R.id.tv_qu;
            TextView tvQu = ViewBindings.findChildViewById(rootView, id);
            if (tvQu == null) {
                break missingId;
            }

            id = R.id.tv_sheng;
            TextView tvSheng = ViewBindings.findChildViewById(rootView, id);
            if (tvSheng == null) {
                break missingId;
            }

            id = R.id.tv_shi;
            TextView tvShi = ViewBindings.findChildViewById(rootView, id);
            if (tvShi == null) {
                break missingId;
            }

            return new LayoutAreaBinding((RelativeLayout) rootView, dialog, ivQu, ivSheng, ivShi,
                    llHeader, llQu, llSheng, llShi, lvArea, sidrbar, tvQu, tvSheng, tvShi);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message shows a readable id rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
