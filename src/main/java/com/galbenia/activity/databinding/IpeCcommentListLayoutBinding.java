/*
 * Wraps a list layout rooted in a LinearLayout with a RecyclerView and a SmartRefreshLayout.
 * inflate builds the view tree and passes it to bind, which looks up both children and builds the
 * binding only when both exist. The binding stores those views and the root, nothing else.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class IpeCcommentListLayoutBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    private final LinearLayout rootView;

    private IpeCcommentListLayoutBinding(LinearLayout rootView,
                                         RecyclerView recyclerView,
                                         SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static IpeCcommentListLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IpeCcommentListLayoutBinding inflate(LayoutInflater inflater,
                                                       ViewGroup parent,
                                                       boolean attachToParent) {
        // The parent lends layout params only; attachment follows when attachToParent is true,
        // which then needs a non-null parent.
        View root = inflater.inflate(R.layout.ipe_ccomment_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IpeCcommentListLayoutBinding bind(View rootView) {
        // id is set before each of the two lookups. If recyclerView is missing, the exception
        // names recyclerView and refreshLayout is never searched; if only refreshLayout is
        // missing, id holds refreshLayout.
        int id = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout != null) {
                // The root cast requires a LinearLayout at the top of the layout, the type getRoot
                // returns.
                return new IpeCcommentListLayoutBinding((LinearLayout) rootView, recyclerView, refreshLayout);
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
