/*
 * Binds a fragment layout whose root is a StateLayout, exposing that root, a nested title bar
 * binding and a ViewPager2. inflate loads the layout detached, adds it to the parent on request
 * and passes the root to bind. bind casts the root first, then looks up the title bar and the
 * pager, and throws a NullPointerException naming the first one absent.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.drake.statelayout.StateLayout;
import com.mobile.auth.R;

public final class IpeHomeFgtLayoutBinding implements ViewBinding {
    @NonNull
    public final StateLayout rootView;

    /**
     * The same object as rootView: bind passes the one cast root for both constructor arguments.
     */
    @NonNull
    public final StateLayout contentStateLayout;

    @NonNull
    public final IpeCommonTitlebarLayoutBinding titleBar;

    @NonNull
    public final ViewPager2 viewPager;

    public IpeHomeFgtLayoutBinding(@NonNull StateLayout rootView, @NonNull StateLayout contentStateLayout,
            @NonNull IpeCommonTitlebarLayoutBinding titleBar, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.contentStateLayout = contentStateLayout;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public StateLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IpeHomeFgtLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so bind gets the layout's own root. With attachToParent true,
        // parent must be non-null for addView. There is no inflater-only overload in this class.
        View root = inflater.inflate(2131493406, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IpeHomeFgtLayoutBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // The cast comes before any lookup, so a root of the wrong type fails with a
            // ClassCastException ahead of any missing-view check.
            StateLayout stateLayout = (StateLayout) rootView;

            id = R.id.title;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            IpeCommonTitlebarLayoutBinding binding_titleBar = IpeCommonTitlebarLayoutBinding.bind(titleBar);

            // If this lookup fails, id is left at 2131300358 and the exception below names that
            // resource.
            id = 2131300358;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new IpeHomeFgtLayoutBinding((StateLayout) rootView, stateLayout, binding_titleBar, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
