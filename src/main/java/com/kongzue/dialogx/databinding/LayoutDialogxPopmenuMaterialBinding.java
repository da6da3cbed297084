/*
 * Binds the views of the Material-style pop-up menu layout so callers get typed references instead
 * of repeated lookups. The inflate methods inflate that layout and pass the result to bind, which
 * resolves each required child and builds the binding, or throws if one is missing. The root view
 * is exposed both through getRoot and the boxRoot field.
 */
package com.kongzue.dialogx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kongzue.dialogx.R;
import com.kongzue.dialogx.util.views.DialogXBaseRelativeLayout;
import com.kongzue.dialogx.util.views.MaxRelativeLayout;
import com.kongzue.dialogx.util.views.PopMenuListView;

public final class LayoutDialogxPopmenuMaterialBinding implements ViewBinding {
    @NonNull
    private final DialogXBaseRelativeLayout rootView;
    @NonNull
    public final MaxRelativeLayout boxBody;
    @NonNull
    public final RelativeLayout boxCustom;
    /**
     * Holds the same object as rootView, since bind passes the cast root view for both.
     */
    @NonNull
    public final DialogXBaseRelativeLayout boxRoot;
    @NonNull
    public final PopMenuListView listMenu;

    private LayoutDialogxPopmenuMaterialBinding(@NonNull DialogXBaseRelativeLayout rootView, @NonNull MaxRelativeLayout boxBody, @NonNull RelativeLayout boxCustom, @NonNull DialogXBaseRelativeLayout boxRoot, @NonNull PopMenuListView listMenu) {
        this.rootView = rootView;
        this.boxBody = boxBody;
        this.boxCustom = boxCustom;
        this.boxRoot = boxRoot;
        this.listMenu = listMenu;
    }

    @NonNull
    public static LayoutDialogxPopmenuMaterialBinding bind(@NonNull View view) {
        // id is reassigned before each lookup so that, when a lookup returns null, the exception
        // below names exactly that view; for example, a missing box_custom leaves id at
        // R.id.box_custom.
        int id = R.id.box_body;
        MaxRelativeLayout maxRelativeLayout = (MaxRelativeLayout) ViewBindings.findChildViewById(view, id);
        if (maxRelativeLayout != null) {
            id = R.id.box_custom;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (relativeLayout != null) {
                // The root itself is cast rather than searched for, so a root of another type
                // throws ClassCastException here.
                DialogXBaseRelativeLayout rootView = (DialogXBaseRelativeLayout) view;
                id = R.id.listMenu;
                PopMenuListView listMenu = (PopMenuListView) ViewBindings.findChildViewById(view, id);
                if (listMenu != null) {
                    return new LayoutDialogxPopmenuMaterialBinding(rootView, maxRelativeLayout, relativeLayout, rootView, listMenu);
                }
            }
        }
        // Reached only when one of the three child lookups fails.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayoutDialogxPopmenuMaterialBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutDialogxPopmenuMaterialBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Always inflated unattached; attaching happens separately below so bind runs on the
        // inflated view itself.
        View inflate = layoutInflater.inflate(R.layout.layout_dialogx_popmenu_material, viewGroup, false);
        // When z is true, viewGroup must be non-null.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public DialogXBaseRelativeLayout getRoot() {
        return this.rootView;
    }
}
