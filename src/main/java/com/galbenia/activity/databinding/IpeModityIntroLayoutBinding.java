/*
 * Binds a layout with a ConstraintLayout root holding an EditText, an included title bar and a
 * word count TextView. bind looks up the EditText, then the title view, and wraps the title view
 * in IpeCommonTitlebarLayoutBinding. It then looks up the word count and constructs this binding
 * only when all three were found. inflate creates the tree and delegates to bind.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.auth.R;

public final class IpeModityIntroLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EditText intro;

    @NonNull
    public final IpeCommonTitlebarLayoutBinding modifyIntroTitlebar;

    @NonNull
    public final TextView wordCount;

    public IpeModityIntroLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull EditText intro,
            @NonNull IpeCommonTitlebarLayoutBinding modifyIntroTitlebar, @NonNull TextView wordCount) {
        this.rootView = rootView;
        this.intro = intro;
        this.modifyIntroTitlebar = modifyIntroTitlebar;
        this.wordCount = wordCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IpeModityIntroLayoutBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported
        int id;
        // Leaving this block without a return means one lookup returned null, and id then holds
        // that view's ID.
        missingId:
        {
            id = 2131297006;
            EditText intro = (EditText) ViewBindings.findChildViewById(rootView, 2131297006);
            if (intro != null) {
                id = R.id.title;
                View title = ViewBindings.findChildViewById(rootView, R.id.title);
                if (title != null) {
                    // Runs before the word count lookup, so the nested binding is built even when
                    // that lookup later fails.
                    IpeCommonTitlebarLayoutBinding titlebinding = IpeCommonTitlebarLayoutBinding.bind(title);
                    id = 2131299966;
                    TextView wordCount = (TextView) ViewBindings.findChildViewById(rootView, 2131299966);
                    if (wordCount != null) {
                        return new IpeModityIntroLayoutBinding((ConstraintLayout) rootView, intro,
                                titlebinding, wordCount);
                    }
                }
            }
        }
        // For example, if the EditText and title are found but the word count is not, id still
        // holds the word count's ID and that name is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static IpeModityIntroLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, optionally attaches to parent, then binds. attachToParent true
     * requires a non-null parent.
     */
    @NonNull
    public static IpeModityIntroLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(2131493474, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
