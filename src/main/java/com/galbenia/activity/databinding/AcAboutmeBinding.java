/*
 * Wraps the views of one inflated layout whose root is a LinearLayout, exposing seven LinearLayout
 * children and a nested title-bar binding as public final fields. Callers either go through
 * inflate, which builds the view tree and hands it to bind, or pass an existing tree directly to
 * bind. bind resolves every child before the constructor runs, so an instance returned by bind has
 * no null fields. If any child is absent, bind throws instead of returning a partial binding.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.auth.R;

public final class AcAboutmeBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout; getRoot returns it unchanged.
     */
    public final LinearLayout rootView;

    public final LinearLayout linearLayout1;

    public final LinearLayout linearLayout2;

    public final LinearLayout linearLayout3;

    public final LinearLayout linearLayout4;

    public final LinearLayout linearLayout5;

    public final LinearLayout linearLayout6;

    public final LinearLayout linearLayout7;

    /**
     * Holds the result of IpeCommonTitlebarLayoutBinding.bind applied to the view found under
     * R.id.title, not the raw view.
     */
    public final IpeCommonTitlebarLayoutBinding title;

    public AcAboutmeBinding(LinearLayout rootView, LinearLayout linearLayout1,
            LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4,
            LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7,
            IpeCommonTitlebarLayoutBinding title) {
        this.rootView = rootView;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.linearLayout5 = linearLayout5;
        this.linearLayout6 = linearLayout6;
        this.linearLayout7 = linearLayout7;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AcAboutmeBinding inflate(LayoutInflater inflater) {
        // A null parent means the root is created without a container, so it is attached nowhere.
        return inflate(inflater, null, false);
    }

    public static AcAboutmeBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself (third argument false); it is added below
        // only on request, so with attachToParent true and a null parent the call fails at
        // addView.
        View root = inflater.inflate(2131492892, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AcAboutmeBinding bind(View rootView) {
        // Views are looked up in turn; the id of the first missing one is reported.
        int id;
        missingId: {
            id = 2131296304;
            LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout1 == null) {
                break missingId;
            }

            id = 2131296305;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }

            id = 2131296306;
            LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout3 == null) {
                break missingId;
            }

            id = 2131296307;
            LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout4 == null) {
                break missingId;
            }

            id = 2131296308;
            LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout5 == null) {
                break missingId;
            }

            id = 2131296309;
            LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout6 == null) {
                break missingId;
            }

            id = 2131296310;
            LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout7 == null) {
                break missingId;
            }

            id = R.id.title;
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            IpeCommonTitlebarLayoutBinding binding_title = IpeCommonTitlebarLayoutBinding.bind(title);

            // The cast throws ClassCastException if the inflated root is not a LinearLayout.
            return new AcAboutmeBinding((LinearLayout) rootView, linearLayout1, linearLayout2,
                    linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7,
                    binding_title);
        }
        // id still holds the value set by the failing step; for example, a break at the third
        // lookup leaves 2131296306, and getResourceName turns it into a readable name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
