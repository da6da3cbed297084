/*
 * Binds a LinearLayout root to its RecyclerView and a nested title bar binding. bind looks up both
 * children in order and throws with the resource name of the first one missing.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.auth.R;

public final class IpePrivacyLayoutBinding implements ViewBinding {
    public final RecyclerView recyclerView;

    public final LinearLayout rootLayout;

    public final IpeCommonTitlebarLayoutBinding titleBar;

    public IpePrivacyLayoutBinding(LinearLayout linearLayout, RecyclerView recyclerView2, IpeCommonTitlebarLayoutBinding ipeCommonTitlebarLayoutBinding) {
        this.rootLayout = linearLayout;
        this.recyclerView = recyclerView2;
        this.titleBar = ipeCommonTitlebarLayoutBinding;
    }

    public static IpePrivacyLayoutBinding bind(View view) {
        // If the RecyclerView lookup fails the message names its ID; if only the title view is
        // absent, i has moved on to R.id.title.
        int i = 2131298810;
        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, 2131298810);
        if (recyclerView2 != null) {
            i = R.id.title;
            View titleView = ViewBindings.findChildViewById(view, R.id.title);
            if (titleView != null) {
                // The unchecked cast requires the root to be a LinearLayout, or ClassCastException
                // is thrown after both children were found.
                return new IpePrivacyLayoutBinding((LinearLayout) view, recyclerView2, IpeCommonTitlebarLayoutBinding.bind(titleView));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static IpePrivacyLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static IpePrivacyLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The one-argument overload reaches here with a null viewGroup and z false, so the view is
        // inflated without a parent to derive layout parameters from and is never attached.
        View inflate = layoutInflater.inflate(2131493548, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
