/*
 * Binds a layout rooted in a LinearLayout to a RecyclerView, three TextViews and a nested
 * title-bar binding. inflate builds the tree from a fixed resource and forwards it to bind. bind
 * checks the required children one by one and either builds the binding or throws with the id of
 * the first one missing.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.auth.R;

public final class AcAirCitySortBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final RecyclerView recyclerView;

    /**
     * Not a separate child: bind fills it with rootView itself, so root and rootView refer to the
     * same object.
     */
    public final LinearLayout root;

    public final IpeCommonTitlebarLayoutBinding title;

    public final TextView tv1;

    public final TextView tv2;

    public final TextView tv3;

    public AcAirCitySortBinding(LinearLayout rootView, RecyclerView recyclerView,
            LinearLayout root, IpeCommonTitlebarLayoutBinding title, TextView tv1,
            TextView tv2, TextView tv3) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.root = root;
        this.title = title;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AcAirCitySortBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AcAirCitySortBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added to parent only when attachToParent is true; that path
        // needs a non-null parent.
        View root = inflater.inflate(2131492895, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AcAirCitySortBinding bind(View rootView) {
        // Views are looked up in turn; the id of the first missing one is reported.
        int id;
        missingId: {
            id = 2131298810;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // No lookup or null check is needed because this is the view passed in; the cast
            // throws ClassCastException before the title lookup if the root is not a LinearLayout.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.title;
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The nested bind runs before tv1 is checked, so any failure inside it comes first.
            IpeCommonTitlebarLayoutBinding binding_title = IpeCommonTitlebarLayoutBinding.bind(title);

            id = 2131299499;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = 2131299681;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = 2131299970;
            TextView tv3 = ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            // rootView is cast again for the first argument, yielding the same reference already
            // held in root.
            return new AcAirCitySortBinding((LinearLayout) rootView, recyclerView, root,
                    binding_title, tv1, tv2, tv3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
