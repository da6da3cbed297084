/*
 * Wraps a view that is itself a TitleBarView as a binding, with no inflation. bind rejects null,
 * casts the view, and stores it as both rootView and titleBar, so the two fields always hold the
 * same object.
 */
package com.galbenia.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.title.TitleBarView;

public final class IpeCommonTitlebarLayoutBinding implements ViewBinding {
    @NonNull
    public final TitleBarView rootView;

    @NonNull
    public final TitleBarView titleBar;

    public IpeCommonTitlebarLayoutBinding(@NonNull TitleBarView rootView,
            @NonNull TitleBarView titleBar) {
        this.rootView = rootView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public TitleBarView getRoot() {
        return rootView;
    }

    @NonNull
    public static IpeCommonTitlebarLayoutBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A view of any other class throws ClassCastException here.
        TitleBarView titleBar = (TitleBarView) rootView;
        return new IpeCommonTitlebarLayoutBinding((TitleBarView) rootView, titleBar);
    }
}
