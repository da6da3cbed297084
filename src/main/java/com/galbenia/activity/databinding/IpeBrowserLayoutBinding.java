/*
 * Binds a layout that is a single FrameLayout with no required children. bind only rejects null
 * and casts the root, while inflate and inflateWithParent first create that root from a layout
 * resource.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class IpeBrowserLayoutBinding implements ViewBinding {
    public final FrameLayout rootLayout;

    /**
     * bind supplies the root FrameLayout for this field as well, so views added to container are
     * added to the root.
     */
    public final FrameLayout container;

    public IpeBrowserLayoutBinding(FrameLayout rootView, FrameLayout container) {
        this.rootLayout = rootView;
        this.container = container;
    }

    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }

    public static IpeBrowserLayoutBinding bind(View rootView) {
        // No child lookups follow, so this check and the cast below are bind's only ways to fail.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        FrameLayout layout = (FrameLayout) rootView;
        return new IpeBrowserLayoutBinding(layout, layout);
    }

    public static IpeBrowserLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    public static IpeBrowserLayoutBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attached) {
        View view = layoutInflater.inflate(2131493190, viewGroup, false);
        if (attached) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
