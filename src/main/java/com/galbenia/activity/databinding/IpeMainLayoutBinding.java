/*
 * Binds the main container layout to a fragment host frame, a bottom navigation view and a popup
 * frame, all under one ConstraintLayout root. inflate creates the view tree from the layout
 * resource and bind resolves the three looked-up children by id. The root is cast once and used
 * both as rootView and as contentLayout, so those two fields always refer to the same view. A
 * missing child stops bind and throws with the resource name of the missing id.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class IpeMainLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout fragmentContainer;

    /**
     * Same object as rootView; bind passes the cast root for both.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final BottomNavigationView bottomNav;

    @NonNull
    public final FrameLayout popupContainer;

    public IpeMainLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout fragmentContainer, @NonNull ConstraintLayout contentLayout,
            @NonNull BottomNavigationView bottomNav, @NonNull FrameLayout popupContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.contentLayout = contentLayout;
        this.bottomNav = bottomNav;
        this.popupContainer = popupContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IpeMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attachment; getRoot() must be attached by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IpeMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding by hand gives the root the parent's layout
        // params. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(2131493445, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IpeMainLayoutBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block and is reported by its resource id.
        int id;
        missingId: {
            id = 2131298470;
          FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
          if (fragmentContainer == null) {
            break missingId;
          }

          // No lookup is needed, because the content layout is the root itself. This is why the
          // step has no break and no possible missing-id error.
          ConstraintLayout contentLayout = (ConstraintLayout) rootView;

          id = 2131298603;
          BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
          if (bottomNav == null) {
            break missingId;
          }

          id = 2131300352;
          FrameLayout popupContainer = ViewBindings.findChildViewById(rootView, id);
          if (popupContainer == null) {
            break missingId;
          }

          // contentLayout fills both the root and content parameters, keeping getRoot() and
          // contentLayout identical.
          return new IpeMainLayoutBinding(contentLayout, fragmentContainer,
              contentLayout, bottomNav, popupContainer);
        }
        // id holds the last id tried, so the message names the first missing child. For example,
        // if the fragment container and navigation were found but the popup frame was not, the
        // popup frame's id is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
