/*
 * Binds a layout with a ConstraintLayout root and eleven required children: a WeiLanYearSeekBar,
 * five AppCompatTextViews, an ImageView, a nested ConstraintLayout, a RelativeLayout and two plain
 * Views. inflate produces the root and passes it to bind. bind walks the children in a fixed order
 * and constructs the binding only if all eleven are found. Several of the numeric ids here also
 * appear in other bindings in this package, for example 2131298447 and 2131299498. Lookups are
 * scoped to the view passed to bind, so those shared ids do not clash.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.WeiLanYearSeekBar;

/**
 * Immutable holder; every field is assigned exactly once in the constructor, and nothing in the
 * class changes them afterwards.
 */
public final class IpeEcologyEcotopeLayoutBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * Custom view type; the cast in bind requires the inflated view with this id to be a
     * WeiLanYearSeekBar or a subclass, otherwise ClassCastException is thrown.
     */
    @NonNull
    public final WeiLanYearSeekBar yearSeekBar;

    @NonNull
    public final AppCompatTextView yearText;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final AppCompatTextView thirdText;

    @NonNull
    public final View firstLine;

    @NonNull
    public final View secondLine;

    /**
     * Arguments are positional and many share the type AppCompatTextView. Swapping two of them,
     * such as firstText and secondText, would still compile but would bind the wrong views.
     */
    public IpeEcologyEcotopeLayoutBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull WeiLanYearSeekBar yearSeekBar, @NonNull AppCompatTextView yearText, @NonNull ImageView iconView, @NonNull androidx.constraintlayout.widget.ConstraintLayout contentLayout, @NonNull RelativeLayout titleLayout, @NonNull AppCompatTextView labelText, @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText, @NonNull AppCompatTextView thirdText, @NonNull View firstLine, @NonNull View secondLine) {
        this.rootView = rootView;
        this.yearSeekBar = yearSeekBar;
        this.yearText = yearText;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.titleLayout = titleLayout;
        this.labelText = labelText;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.firstLine = firstLine;
        this.secondLine = secondLine;
    }

    @NonNull
    public static IpeEcologyEcotopeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no container layout params and is not
        // attached.
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static IpeEcologyEcotopeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent throws NullPointerException at addView; parent is
        // otherwise used only for layout params.
        View root = inflater.inflate(2131493350, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static IpeEcologyEcotopeLayoutBinding bind(@NonNull View view) {
        // id is reassigned before each of the eleven lookups. If, say, the fourth lookup
        // (2131298447) fails, the later ones never run, and the exception names that fourth id.
        int id = 2131296966;
        WeiLanYearSeekBar yearSeekBar = (WeiLanYearSeekBar)ViewBindings.findChildViewById(view, id);
        if (yearSeekBar != null) {
            id = 2131297288;
            AppCompatTextView yearText = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
            if (yearText != null) {
                id = 2131297915;
                ImageView iconView = (ImageView)ViewBindings.findChildViewById(view, id);
                if (iconView != null) {
                    id = 2131298447;
                    androidx.constraintlayout.widget.ConstraintLayout contentLayout = (androidx.constraintlayout.widget.ConstraintLayout)ViewBindings.findChildViewById(view, id);
                    if (contentLayout != null) {
                        id = 2131298901;
                        // The cast fixes the child with this id to a RelativeLayout; a different
                        // container type in the layout would fail here.
                        RelativeLayout titleLayout = (RelativeLayout)ViewBindings.findChildViewById(view, id);
                        if (titleLayout != null) {
                            id = 2131299420;
                            AppCompatTextView labelText = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
                            if (labelText != null) {
                                // The same numeric id is bound as firstText in
                                // IpeDoubleCarbonLayoutBinding; findChildViewById only searches
                                // inside view, so each binding gets its own instance.
                                id = 2131299498;
                                AppCompatTextView firstText = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
                                if (firstText != null) {
                                    id = 2131299868;
                                    AppCompatTextView secondText = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
                                    if (secondText != null) {
                                        id = 2131299984;
                                        AppCompatTextView thirdText = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
                                        if (thirdText != null) {
                                            id = 2131300279;
                                            View firstLine = ViewBindings.findChildViewById(view, id);
                                            if (firstLine != null) {
                                                id = 2131300282;
                                                View secondLine = ViewBindings.findChildViewById(view, id);
                                                if (secondLine != null) {
                                                    // The root is cast last, after all children are
                                                    // found, and throws ClassCastException if it is not
                                                    // a ConstraintLayout.
                                                    return new IpeEcologyEcotopeLayoutBinding((androidx.constraintlayout.widget.ConstraintLayout)view, yearSeekBar, yearText, iconView, contentLayout, titleLayout, labelText, firstText, secondText, thirdText, firstLine, secondLine);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null; getResourceName converts the remembered id
        // into a readable name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return this.rootView;
    }
}
