/*
 * Binds a LinearLayout-rooted layout with three child LinearLayouts and a nested title bar,
 * exposing them as final fields. The inflate overloads build the tree from a fixed layout resource
 * and call bind. bind finds the three layouts and the title view by id in that order and hands the
 * title view to IpeCommonTitlebarLayoutBinding.bind. The first missing view ends binding with a
 * NullPointerException naming its id.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.auth.R;

public final class AcNgopattenerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final LinearLayout thirdLayout;

    @NonNull
    public final IpeCommonTitlebarLayoutBinding titleBarBinding;

    /**
     * The three LinearLayout parameters are adjacent and share a type, so their order must match
     * bind's call exactly; a swap compiles without error.
     */
    public AcNgopattenerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout firstLayout,
            @NonNull LinearLayout secondLayout, @NonNull LinearLayout thirdLayout,
            @NonNull IpeCommonTitlebarLayoutBinding titleBarBinding) {
        this.rootView = rootView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.titleBarBinding = titleBarBinding;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AcNgopattenerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AcNgopattenerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the returned view is the layout's own root; addView below needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(2131492934, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcNgopattenerBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // Ids 2131298366 to 2131298368 are searched in order. If the second is missing, the
            // message names 2131298367's resource and the third is never searched.
            id = 2131298366;
            LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = 2131298367;
            LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }

            id = 2131298368;
            LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdLayout == null) {
                break missingId;
            }

            // Looked up through R.id.title from the com.mobile.auth R class; the nested bind that
            // follows resolves the title bar's inner views.
            id = R.id.title;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            IpeCommonTitlebarLayoutBinding binding_titleBar = IpeCommonTitlebarLayoutBinding.bind(titleBar);

            // The root is cast to LinearLayout only here, after every lookup has succeeded;
            // another root type throws ClassCastException.
            return new AcNgopattenerBinding((LinearLayout) rootView, firstLayout, secondLayout, thirdLayout,
                    binding_titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
