/*
 * Binds a layout whose RelativeLayout root holds a ConstraintLayout, two AppCompatTextViews and
 * two plain Views. inflate builds the tree, and bind locates the five children in a fixed order,
 * building the binding only after every lookup succeeds. Unlike most bindings in this package, the
 * root type is RelativeLayout. As a result, getRoot returns that type, and bind must be given a
 * RelativeLayout.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IpeDoubleCarbonLayoutBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final View firstLine;

    @NonNull
    public final View secondLine;

    public IpeDoubleCarbonLayoutBinding(@NonNull RelativeLayout rootView, @NonNull androidx.constraintlayout.widget.ConstraintLayout contentLayout, @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText, @NonNull View firstLine, @NonNull View secondLine) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.firstLine = firstLine;
        this.secondLine = secondLine;
    }

    @NonNull
    public static IpeDoubleCarbonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attachment; the caller is responsible for placing the
        // returned root in a hierarchy.
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static IpeDoubleCarbonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly.
        View root = inflater.inflate(2131493349, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static IpeDoubleCarbonLayoutBinding bind(@NonNull View view) {
        // The nested ifs form a chain: each lookup runs only if the previous one found its view,
        // and id holds the last attempted id when the chain breaks.
        int id = 2131298447;
        androidx.constraintlayout.widget.ConstraintLayout contentLayout = (androidx.constraintlayout.widget.ConstraintLayout)ViewBindings.findChildViewById(view, id);
        if (contentLayout != null) {
            id = 2131299498;
            AppCompatTextView firstText = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
            if (firstText != null) {
                id = 2131299868;
                AppCompatTextView secondText = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
                if (secondText != null) {
                    id = 2131300283;
                    // firstLine and secondLine are typed as plain View, so any view class with
                    // those ids satisfies the lookup without a cast.
                    View firstLine = ViewBindings.findChildViewById(view, id);
                    if (firstLine != null) {
                        id = 2131300301;
                        View secondLine = ViewBindings.findChildViewById(view, id);
                        if (secondLine != null) {
                            // Throws ClassCastException if the root is not a RelativeLayout;
                            // changing the layout's root type means changing rootView and
                            // getRoot's return type as well.
                            return new IpeDoubleCarbonLayoutBinding((RelativeLayout)view, contentLayout, firstText, secondText, firstLine, secondLine);
                        }
                    }
                }
            }
        }

        // The message names the first child not found, resolved from its numeric id.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
