/*
 * Binds a ConstraintLayout-rooted panel made of one MaterialButton, an icon, four StackLabel
 * views, a LinearLayout and five text views, and exposes each as a final field. inflate builds the
 * view tree from a layout resource, adds it to a parent if asked, and hands the root to bind. bind
 * resolves the twelve children one at a time in a fixed order, nesting each lookup inside the
 * previous one's null check. It builds the binding only once every child has been found; otherwise
 * it throws NullPointerException whose message names the resource of the first missing id.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.widget.labelview.StackLabel;
import com.google.android.material.button.MaterialButton;

public final class IpeAroundBottomViewLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final MaterialButton button;

    public final ImageView icon;

    public final StackLabel labelOne;

    public final StackLabel labelTwo;

    public final StackLabel labelThree;

    public final StackLabel labelFour;

    /**
     * A separate child that bind looks up by its own id, distinct from rootLayout.
     */
    public final LinearLayout container;

    public final TextView textOne;

    public final TextView textTwo;

    public final TextView textThree;

    public final TextView textFour;

    public final TextView textFive;

    /**
     * Stores the views as given without checks; bind calls this only after every lookup has
     * returned a non-null view.
     */
    public IpeAroundBottomViewLayoutBinding(
            ConstraintLayout rootView, 
            MaterialButton button, 
            ImageView icon, 
            StackLabel labelOne, 
            StackLabel labelTwo, 
            StackLabel labelThree, 
            StackLabel labelFour, 
            LinearLayout container, 
            TextView textOne, 
            TextView textTwo, 
            TextView textThree, 
            TextView textFour, 
            TextView textFive
    ) {
        this.rootLayout = rootView;
        this.button = button;
        this.icon = icon;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.container = container;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static IpeAroundBottomViewLayoutBinding bind(View view) {
        // id always holds the id of the lookup being attempted. It starts at the button's id and
        // is reassigned just before each later lookup, so when a lookup returns null, control
        // drops out of the nested ifs to the throw with that id still set. For example, if the
        // button, icon and first label are found but the second label is missing, the message
        // names the second label's id and no later child is searched.
        int id = 2131296577;
        MaterialButton button = ViewBindings.findChildViewById(view, 2131296577);
        if (button != null) {
            id = 2131297871;
            ImageView icon = ViewBindings.findChildViewById(view, 2131297871);
            if (icon != null) {
                id = 2131298161;
                // findChildViewById searches the children of view for the id and returns the match
                // cast to the assigned type, or null when nothing matches.
                StackLabel labelOne = ViewBindings.findChildViewById(view, 2131298161);
                if (labelOne != null) {
                    id = 2131298162;
                    StackLabel labelTwo = ViewBindings.findChildViewById(view, 2131298162);
                    if (labelTwo != null) {
                        id = 2131298165;
                        StackLabel labelThree = ViewBindings.findChildViewById(view, 2131298165);
                        if (labelThree != null) {
                            id = 2131298169;
                            StackLabel labelFour = ViewBindings.findChildViewById(view, 2131298169);
                            if (labelFour != null) {
                                id = 2131299138;
                                LinearLayout container = ViewBindings.findChildViewById(view, 2131299138);
                                if (container != null) {
                                    id = 2131299519;
                                    TextView textOne = ViewBindings.findChildViewById(view, 2131299519);
                                    if (textOne != null) {
                                        id = 2131299609;
                                        TextView textTwo = ViewBindings.findChildViewById(view, 2131299609);
                                        if (textTwo != null) {
                                            id = 2131299808;
                                            TextView textThree = ViewBindings.findChildViewById(view, 2131299808);
                                            if (textThree != null) {
                                                id = 2131300027;
                                                TextView textFour = ViewBindings.findChildViewById(view, 2131300027);
                                                if (textFour != null) {
                                                    id = 2131300099;
                                                    TextView textFive = ViewBindings.findChildViewById(view, 2131300099);
                                                    if (textFive != null) {
                                                        // The root is cast to ConstraintLayout here, so bind
                                                        // also requires the passed view to be of that type;
                                                        // otherwise a ClassCastException results, but only
                                                        // after all twelve children have been found.
                                                        return new IpeAroundBottomViewLayoutBinding(
                                                                (ConstraintLayout) view,
                                                                button,
                                                                icon,
                                                                labelOne,
                                                                labelTwo,
                                                                labelThree,
                                                                labelFour,
                                                                container,
                                                                textOne,
                                                                textTwo,
                                                                textThree,
                                                                textFour,
                                                                textFive
                                                        );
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
        // Reached only when some lookup returned null; getResourceName turns the numeric id into
        // its package:type/name string for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static IpeAroundBottomViewLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attached) {
        // attachToRoot is false, so inflate returns the layout root itself; when attached is true
        // the root is added to viewGroup afterwards, and bind runs on it either way.
        View view = layoutInflater.inflate(2131493181, viewGroup, false);
        if (attached) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
