/*
 * Binds a ConstraintLayout-rooted form layout to final fields: a button, an inner
 * ConstraintLayout, an EditText, a LinearLayout, a NestedScrollView, a nested title-bar binding,
 * eight text views, a CheckBox and a view stored as locationFailedView. Both inflate overloads
 * create the tree and hand its root to bind, and bind can also take an existing root. bind
 * performs fourteen lookups in order, setting id before each one, and throws naming the first
 * missing view. The check box and the locationFailedView lookups run only after all fourteen have
 * succeeded.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.auth.R;

public final class IpeReusableCupSendLayoutBinding implements ViewBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final EditText editText;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final NestedScrollView scrollView;
    /**
     * Holds the object returned by IpeCommonTitlebarLayoutBinding.bind for the view with the title
     * id, not that view itself.
     */
    @NonNull
    public final IpeCommonTitlebarLayoutBinding titleBar;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final TextView fifthText;
    @NonNull
    public final TextView sixthText;
    @NonNull
    public final TextView seventhText;
    @NonNull
    public final TextView eighthText;
    @NonNull
    public final CheckBox checkBox;
    /**
     * Kept as a plain View, so callers see only View methods on it.
     */
    @NonNull
    public final View locationFailedView;

    /**
     * Stores all seventeen references as given and does no checks of its own; bind is the path
     * that performs the lookups.
     */
    public IpeReusableCupSendLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button button, @NonNull ConstraintLayout constraintLayout, @NonNull EditText editText, @NonNull LinearLayout linearLayout, @NonNull NestedScrollView scrollView, @NonNull IpeCommonTitlebarLayoutBinding titleBar, @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText, @NonNull TextView fifthText, @NonNull TextView sixthText, @NonNull TextView seventhText, @NonNull TextView eighthText, @NonNull CheckBox checkBox, @NonNull View locationFailedView) {
        this.rootView = rootView;
        this.button = button;
        this.constraintLayout = constraintLayout;
        this.editText = editText;
        this.linearLayout = linearLayout;
        this.scrollView = scrollView;
        this.titleBar = titleBar;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
        this.checkBox = checkBox;
        this.locationFailedView = locationFailedView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static IpeReusableCupSendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IpeReusableCupSendLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's own root rather than the parent.
        View root = inflater.inflate(2131493574, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IpeReusableCupSendLayoutBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress; if the first seven views are found and
        // the second text view is not, for example, id holds that text view's id when control
        // reaches the throw.
        int id = 2131296617;
        Button button = (Button) ViewBindings.findChildViewById(rootView, 2131296617);
        if (button != null) {
            id = 2131296740;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131296740);
            if (constraintLayout != null) {
                id = 2131296999;
                EditText editText = (EditText) ViewBindings.findChildViewById(rootView, 2131296999);
                if (editText != null) {
                    id = 2131298419;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131298419);
                    if (linearLayout != null) {
                        id = 2131299013;
                        NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, 2131299013);
                        if (scrollView != null) {
                            // The title id comes from the imported R class, as in the details
                            // binding, and the found view is wrapped through the title-bar binding
                            // below.
                            id = R.id.title;
                            View viewByTitle = ViewBindings.findChildViewById(rootView, R.id.title);
                            if (viewByTitle != null) {
                                IpeCommonTitlebarLayoutBinding titleBar = IpeCommonTitlebarLayoutBinding.bind(viewByTitle);
                                id = 2131299690;
                                TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, 2131299690);
                                if (firstText != null) {
                                    id = 2131299871;
                                    TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, 2131299871);
                                    if (secondText != null) {
                                        id = 2131299941;
                                        TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, 2131299941);
                                        if (thirdText != null) {
                                            id = 2131299959;
                                            TextView fourthText = (TextView) ViewBindings.findChildViewById(rootView, 2131299959);
                                            if (fourthText != null) {
                                                id = 2131299961;
                                                TextView fifthText = (TextView) ViewBindings.findChildViewById(rootView, 2131299961);
                                                if (fifthText != null) {
                                                    id = 2131300019;
                                                    TextView sixthText = (TextView) ViewBindings.findChildViewById(rootView, 2131300019);
                                                    if (sixthText != null) {
                                                        id = 2131300020;
                                                        TextView seventhText = (TextView) ViewBindings.findChildViewById(rootView, 2131300020);
                                                        if (seventhText != null) {
                                                            id = 2131300027;
                                                            TextView eighthText = (TextView) ViewBindings.findChildViewById(rootView, 2131300027);
                                                            if (eighthText != null) {
                                                                // id is not updated for this lookup or the next one,
                                                                // so the exception below can never name either view.
                                                                CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.reusable_cup_agree_check);
                                                                View locationFailedView = ViewBindings.findChildViewById(rootView, R.id.reusable_cup_location_failed);
                                                                // The root is cast to ConstraintLayout, so a root of
                                                                // another type throws ClassCastException here.
                                                                return new IpeReusableCupSendLayoutBinding((ConstraintLayout) rootView, button, constraintLayout, editText, linearLayout, scrollView, titleBar, firstText, secondText, thirdText, fourthText, fifthText, sixthText, seventhText, eighthText, checkBox, locationFailedView);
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
                }
            }
        }
        // Reached only when one of the fourteen checked lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
