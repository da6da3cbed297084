/*
 * Binds the cooperative partner screen layout: a RecyclerView and a SmartRefreshLayout under a
 * ConstraintLayout root. bind finds recyclerView first and refreshLayout second. The first view
 * that is absent stops the search and is named in a NullPointerException; otherwise both views are
 * stored in final fields for callers to configure.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class IpeCooperativePartnerLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final RecyclerView recyclerView;

    public final SmartRefreshLayout refreshLayout;

    private IpeCooperativePartnerLayoutBinding(ConstraintLayout rootView, RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static IpeCooperativePartnerLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches the root. Only a true attachToParent adds it, and then parent must
     * not be null.
     */
    public static IpeCooperativePartnerLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ipe_cooperative_partner_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IpeCooperativePartnerLayoutBinding bind(View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Leaving this block by break skips the return, so the code after the block runs only when
        // a lookup has failed.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            return new IpeCooperativePartnerLayoutBinding((ConstraintLayout) rootView, recyclerView,
                    refreshLayout);
        }
        // For example, a layout lacking refreshLayout gets past the recyclerView check and leaves
        // id as R.id.refreshLayout, so the message carries that id's package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
