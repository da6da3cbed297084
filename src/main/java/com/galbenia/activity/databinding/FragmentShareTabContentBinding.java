/*
 * Binds a layout whose root is a ConstraintLayout holding a MaterialButton, a nested
 * ConstraintLayout and a RecyclerView. inflate creates the tree and passes its root to bind, which
 * looks up the three children in order and throws a NullPointerException naming the first one
 * missing; the constructor just stores the references.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class FragmentShareTabContentBinding implements ViewBinding {
    public final MaterialButton button;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;

    public FragmentShareTabContentBinding(ConstraintLayout constraintLayout, MaterialButton materialButton, ConstraintLayout constraintLayout2, RecyclerView recyclerView) {
        this.rootLayout = constraintLayout;
        this.button = materialButton;
        this.contentLayout = constraintLayout2;
        this.recyclerView = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * id tracks the ID being looked up, so if the button is found but 2131296760 is not, the
     * message names 2131296760 rather than the button.
     */
    public static FragmentShareTabContentBinding bind(View view) {
        int id = 2131296595;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131296595);
        if (materialButton != null) {
            id = 2131296760;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131296760);
            if (constraintLayout != null) {
                id = 2131298810;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131298810);
                if (recyclerView != null) {
                    // The root is cast from the bind argument, not looked up, so a
                    // non-ConstraintLayout root fails here with ClassCastException.
                    return new FragmentShareTabContentBinding((ConstraintLayout) view, materialButton, constraintLayout, recyclerView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * viewGroup must be non-null when attachToParent is true; inflation itself does not attach, so
     * bind gets the new root, not the parent.
     */
    public static FragmentShareTabContentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(2131493123, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
