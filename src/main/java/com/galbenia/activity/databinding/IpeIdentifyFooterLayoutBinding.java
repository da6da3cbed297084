/*
 * Binds a LinearLayout-rooted footer holding one text view. inflate loads it detached and adds it
 * to the parent when asked. bind then looks up the text view and throws a NullPointerException
 * that names its resource if it is absent.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IpeIdentifyFooterLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView footerText;

    public IpeIdentifyFooterLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView footerText) {
        this.rootView = rootView;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IpeIdentifyFooterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so bind works on the footer's own root. With attachToParent true,
        // parent must be non-null.
        View root = inflater.inflate(2131493421, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IpeIdentifyFooterLayoutBinding bind(@NonNull View rootView) {
        // With a single child, no labeled block is needed and the check and throw sit inline. The
        // root is cast to LinearLayout only after the text view is found.
        int id = 2131299789;
        TextView footerText = ViewBindings.findChildViewById(rootView, id);
        if (footerText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new IpeIdentifyFooterLayoutBinding((LinearLayout) rootView, footerText);
    }
}
