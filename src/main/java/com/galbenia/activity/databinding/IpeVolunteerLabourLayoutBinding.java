/*
 * Binds the volunteer-labour layout, exposing a card, an image, two RecyclerViews, a title bar and
 * two text views as public final fields. Both inflate overloads create the view tree and delegate
 * to bind. bind checks each child in turn and throws a NullPointerException naming the first
 * missing ID, so a binding it builds never holds a null field.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.auth.R;

public final class IpeVolunteerLabourLayoutBinding implements ViewBinding {
    public final CardView cardView;
    public final TextView countText;
    public final ImageView image;
    /**
     * Top of the inflated tree; bind sets it by casting its argument, so the layout root has to be
     * a ConstraintLayout.
     */
    public final ConstraintLayout rootView;
    public final RecyclerView recyclerFirst;
    public final RecyclerView recyclerSecond;
    public final TextView nameText;
    public final IpeCommonTitlebarLayoutBinding titlebar;

    /**
     * Positional mapping: the first RecyclerView becomes recyclerFirst and the second
     * recyclerSecond, then nameText and countText. This order has to match the call in bind.
     */
    public IpeVolunteerLabourLayoutBinding(ConstraintLayout constraintLayout, CardView cardView, ImageView imageView, RecyclerView recyclerView, RecyclerView recyclerView2, IpeCommonTitlebarLayoutBinding ipeCommonTitlebarLayoutBinding, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.cardView = cardView;
        this.image = imageView;
        this.recyclerFirst = recyclerView;
        this.recyclerSecond = recyclerView2;
        this.titlebar = ipeCommonTitlebarLayoutBinding;
        this.nameText = textView;
        this.countText = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * No parent is given, so the root carries no container layout params and stays detached.
     */
    public static IpeVolunteerLabourLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true, viewGroup must be non-null, since it receives addView.
     */
    public static IpeVolunteerLabourLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated with attachToRoot false so the returned view is the layout root that bind
        // expects, while a non-null viewGroup still supplies layout params.
        View inflate = layoutInflater.inflate(2131493707, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Looks up each child in a fixed order and returns a binding only when all of them exist.
     */
    public static IpeVolunteerLabourLayoutBinding bind(View view) {
        // i tracks the ID being searched so the exception can name it; e.g. a missing second
        // RecyclerView leaves i at 2131298967.
        int i = 2131296891;
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, 2131296891);
        if (cardView != null) {
            i = 2131297862;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131297862);
            if (imageView != null) {
                i = 2131298934;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131298934);
                if (recyclerView != null) {
                    i = 2131298967;
                    RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, 2131298967);
                    if (recyclerView2 != null) {
                        i = R.id.title;
                        View titleView = ViewBindings.findChildViewById(view, R.id.title);
                        if (titleView != null) {
                            // The included title view is wrapped in its own binding, which is kept
                            // in place of the raw view.
                            IpeCommonTitlebarLayoutBinding bind = IpeCommonTitlebarLayoutBinding.bind(titleView);
                            i = 2131299667;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131299667);
                            if (textView != null) {
                                i = 2131299668;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131299668);
                                if (textView2 != null) {
                                    // The cast of view to ConstraintLayout happens only after
                                    // every child has been found.
                                    return new IpeVolunteerLabourLayoutBinding((ConstraintLayout) view, cardView, imageView, recyclerView, recyclerView2, bind, textView, textView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup; getResourceName converts i into a readable resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
